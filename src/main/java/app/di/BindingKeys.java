/*
 * Static lookup from binding ids 0 to 6 to their variable names, filled once when the class first
 * loads.
 */
package app.di;

import android.util.SparseArray;

public abstract class BindingKeys {
    public static final SparseArray<String> idToName = new SparseArray<>(7);

    static {
        idToName.put(0, "_all");
        idToName.put(1, "item");
        idToName.put(2, "page");
        idToName.put(3, "position");
        idToName.put(4, "selectedItem");
        idToName.put(5, "viewModel");
        idToName.put(6, "vm");
    }
}
