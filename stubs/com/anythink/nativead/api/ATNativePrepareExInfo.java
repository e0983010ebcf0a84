// Stand-in for the TopOn ad SDK's com.anythink.nativead.api.ATNativePrepareExInfo: which views of a native ad
// are clickable. The app names none, so the defaults hold.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
