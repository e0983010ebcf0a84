// Stand-in for the TopOn ad SDK's com.anythink.nativead.api.ATNativeEventListener: events of a shown native ad.
// The stand-in shows none, so it reports no event.
package com.anythink.nativead.api;

public interface ATNativeEventListener {
}
