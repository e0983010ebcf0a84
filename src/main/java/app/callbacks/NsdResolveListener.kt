/*
 * Finishes the resolution of a service found by NsdDiscoveryListener. On success it stores the
 * resolved NsdServiceInfo on SearchNewDeviceActivity and then posts a ServiceResolvedEvent on the
 * default EventBus. A failed resolve changes nothing.
 */
package app.callbacks

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import org.greenrobot.eventbus.EventBus
import transfer.ServiceResolvedEvent

class NsdResolveListener(private val activity: SearchNewDeviceActivity):NsdManager.ResolveListener {
    override fun onResolveFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int
    ) {
        activity.tag
        Thread.currentThread().name
        serviceInfo.toString()
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        activity.tag
        Thread.currentThread().name
        serviceInfo.toString()
        // serviceInfo is stored before the post, so code handling the event can read it; the event
        // carries only the current time in milliseconds.
        activity.serviceInfo = serviceInfo
        EventBus.getDefault().post(ServiceResolvedEvent(System.currentTimeMillis()))
    }
}
