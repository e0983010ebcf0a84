/*
 * Each invoke call does its work again rather than caching a result. Kind 0 goes through
 * ViewModelProvider, which returns the SearchNewDeviceModel already kept for this activity if
 * there is one. Other kinds look up the NSD system service.
 */
package app.callbacks

import android.content.Context
import android.net.nsd.NsdManager
import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import com.gartatra.clone.module.trans.SearchNewDeviceModel

/**
 * Lazy initializer for [SearchNewDeviceActivity]: kind 0 creates the view model,
 * any other kind returns the system [NsdManager].
 */
class SearchNewDeviceLazy(private val activity: SearchNewDeviceActivity, private val kind: Int) : () -> Any?{
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = this.activity;
                val application = activity.application;
                // The model is scoped to the activity's ViewModelStore, so it outlives
                // configuration changes, and the factory gives it the Application.
                val factory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory(application)
                return ViewModelProvider(activity, factory).get<SearchNewDeviceModel>(SearchNewDeviceModel::class.java);
            }
            else ->{
                val activity = this.activity;
                val service = activity.getSystemService(Context.NSD_SERVICE);
                // If getSystemService returns null, this cast throws instead of returning null.
                return (service as NsdManager)
            }
        }
    }
}
