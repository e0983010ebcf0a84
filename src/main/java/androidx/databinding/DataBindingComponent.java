package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates it with one getter per
 * instance binding adapter; this app has none, so it declares no method.
 */
public interface DataBindingComponent {
}
