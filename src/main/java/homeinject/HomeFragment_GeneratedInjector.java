/*
 * Declares no method, so app.fragment.FragmentBinder gains no member by extending it.
 */
package homeinject;

public interface HomeFragment_GeneratedInjector {}
