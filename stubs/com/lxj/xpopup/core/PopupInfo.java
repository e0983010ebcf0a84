// Stand-in for XPopup's popup options com.lxj.xpopup.core.PopupInfo (li-xiaojun/XPopup, served only from JitPack,
// not here). The callers switch off dismissing on back or outside touch, and the shadow, which is how
// LoadingPopupView behaves anyway.
package com.lxj.xpopup.core;

public final class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
}
