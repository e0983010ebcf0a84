// Stand-in for XPopup's popup options (com.lxj.xpopup.core.PopupInfo), which R8 merged into the class it named
// com.google.gson.internal.e; XPopup is served only from JitPack, not here. The callers switch off three options
// (q, p, o: dismissing on back or outside touch, and the shadow), which is how LoadingPopupView behaves anyway.
package com.google.gson.internal;

public final class e {
    /** The id R8 gave PopupInfo among the classes it merged here (7). */
    public final int kind;
    public boolean q = true;
    public boolean p = true;
    public boolean o = true;

    public e(int kind) {
        this.kind = kind;
    }
}
