/*
 * Searches the local network for "_http._tcp" DNS-SD services and passes socket events into
 * SearchNewDeviceModel, whose connected and deviceFound values drive the observers. onCreate
 * starts discovery, wires the start and back buttons, posts timeoutTask on the main looper and
 * registers with EventBus. onDestroy undoes each of these and also stops SendService. The three
 * socketConnect overloads are chosen by event type and run on the main thread, so they can set
 * LiveData values directly.
 */
package com.gartatra.clone.module.trans

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import task.HandlerTask

import com.gartatra.clone.databinding.ActivitySearchNewDeviceBinding
import com.gartatra.clone.module.file.ActivityCallback
import com.gartatra.clone.module.file.ActionClickListener
import com.cookie.base.base.BaseVmActivity

import app.callbacks.NsdDiscoveryListener
import app.callbacks.SearchNewDeviceLazy
import app.callbacks.SearchNewDeviceObserver

import transfer.SendFinishedEvent
import transfer.SocketConnectEvent
import transfer.SocketDisconnectEvent

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import listener.ThrottleClickListener
import com.gartatra.clone.util.UiUtils

class SearchNewDeviceActivity : BaseVmActivity<ActivitySearchNewDeviceBinding>() {

    /**
     * SearchNewDeviceLazy with selector 0 supplies the model on first access, which is the observe
     * call in onCreate.
     */
    private val searchModel: SearchNewDeviceModel by lazy(SearchNewDeviceLazy(this, 0)) as Lazy<SearchNewDeviceModel>

    var isRegistered = false

    var handler = Handler(Looper.getMainLooper())
    private val timeoutTask = HandlerTask(15, this)

    var discoveryListener: NsdDiscoveryListener? = null
    /**
     * Selector 1 of the same lazy helper supplies the NsdManager; starting discovery in onCreate
     * is its first use.
     */
    val nsdManager = lazy(SearchNewDeviceLazy(this, 1)) as Lazy<NsdManager>

    val tag = "SearchNewDeviceActivity"
    var serviceInfo: NsdServiceInfo? = null

    /**
     * While this is true, onDestroy does not call stopServiceDiscovery.
     */
    var isResolving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        UiUtils.darkStatusBar(this)
        binding.lifecycleOwner = this
        binding.page = this

        discoveryListener = NsdDiscoveryListener(this@SearchNewDeviceActivity)
        // This type must equal the one SearchOldDeviceActivity registers, or no old device can be
        // found.
        nsdManager.value.discoverServices(
            "_http._tcp",
            NsdManager.PROTOCOL_DNS_SD,
            discoveryListener
        )

        searchModel.connected.observe(this, SearchNewDeviceObserver(this,0))

        var me = ActivityCallback(this,7)
        binding.button.setOnClickListener(ThrottleClickListener(300,me))

        searchModel.deviceFound.observe(this, SearchNewDeviceObserver(this,1))

        binding.back.setOnClickListener(ActionClickListener(6, this))

        // Posted at once, so timeoutTask first runs on the next main-loop pass.
        handler.post(timeoutTask)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending timeoutTask so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        stopService(Intent(this,SendService::class.java))
        // Discovery that the start button has not stopped yet stops here. A listener whose
        // discovery never started is refused with IllegalArgumentException.
        if (!isResolving) try {
            nsdManager.value.stopServiceDiscovery(discoveryListener)
        } catch (e: java.lang.IllegalArgumentException) {
            e.message
        }
        // Cleared only after the stop call, because stopServiceDiscovery needs the same listener
        // instance that started discovery.
        discoveryListener = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SocketDisconnectEvent){
        searchModel.connected.value=false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SocketConnectEvent){
        searchModel.connected.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SendFinishedEvent){
        searchModel.deviceFound.value = true
    }
}
