/*
 * Handles the outcome of registering a network service for SearchOldDeviceActivity. Only a
 * successful registration does anything: it starts ReceiveService with the CONNECT extra set to
 * true.
 */
package app.callbacks

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.gartatra.clone.module.trans.ReceiveService
import com.gartatra.clone.module.trans.SearchOldDeviceActivity

class NsdRegistrationListener(private val activity: SearchOldDeviceActivity): NsdManager.RegistrationListener {
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        activity.tag
    }

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        activity.tag
        // This runs only after registration succeeds, so ReceiveService starts only once the
        // service is announced, and a failed registration starts nothing.
        val intent = Intent(activity, ReceiveService::class.java)
        intent.putExtra("CONNECT", true)
        activity.startService(intent)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        activity.tag
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        activity.tag
    }

}
