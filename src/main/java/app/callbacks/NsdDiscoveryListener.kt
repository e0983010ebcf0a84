/*
 * Handles network service discovery events for SearchNewDeviceActivity. When a found service's
 * name equals the activity's package name, it asks the activity's NsdManager to resolve that
 * service through a new NsdResolveListener, which then passes the result back to the activity. The
 * other callbacks only read values and change no state.
 */
package app.callbacks

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.gartatra.clone.module.trans.SearchNewDeviceActivity

class NsdDiscoveryListener(private val activity: SearchNewDeviceActivity) : NsdManager.DiscoveryListener{

    override fun onDiscoveryStarted(serviceType: String) {
        activity.tag
        Thread.currentThread().name
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // While the activity's discoveryListener is null, every service found is ignored and
        // nothing is resolved.
        if (activity.discoveryListener == null) return

        // only resolve the service announced under this app's package name
        if (serviceInfo.serviceName != null && serviceInfo.serviceName == activity.packageName) {
            // Each matching service gets its own NsdResolveListener instance.
            activity.nsdManager.value.resolveService(serviceInfo, NsdResolveListener(activity))
        }
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        activity.tag
        Thread.currentThread().name
        serviceInfo.toString()
    }

    override fun onDiscoveryStopped(serviceType: String) {
        activity.tag
        Thread.currentThread().name
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        activity.tag
        Thread.currentThread().name
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        activity.tag
        Thread.currentThread().name
    }
}
