/*
 * Advertises this device on the local network so that a new device can find it and connect.
 * Registration waits for permissions. If every listed permission is already held, onCreate
 * registers at once; otherwise it shows a permission dialog, and registration follows from
 * onRequestPermissionsResult or onPermissionsGranted. Socket and send-finished events reach the
 * model flags through EventBus on the main thread. onDestroy stops ReceiveService and unregisters
 * the service.
 */
package com.gartatra.clone.module.trans

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import permission.PermissionChecker

import com.gartatra.clone.R
import com.gartatra.clone.databinding.ActivitySearchOldDeviceBinding
import com.gartatra.clone.module.file.ActionClickListener
import com.gartatra.clone.module.file.ViewModelInitializer
import com.gartatra.clone.util.dialog.CommonBindDialog
import com.cookie.base.base.BaseVmActivity

import app.callbacks.NsdRegistrationListener
import app.callbacks.PermissionDialogCallback
import app.callbacks.SearchOldDeviceObserver

import transfer.SendFinishedEvent
import transfer.SocketConnectEvent
import transfer.SocketDisconnectEvent

import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.gartatra.clone.util.UiUtils

class SearchOldDeviceActivity : BaseVmActivity<ActivitySearchOldDeviceBinding>(), EasyPermissions.PermissionCallbacks{

    /**
     * ViewModelInitializer with selector 9 builds the model on first access.
     */
    private val searchModel: SearchOldDeviceModel by lazy(ViewModelInitializer(9, this)) as Lazy<SearchOldDeviceModel>

    /**
     * Both stay null until registerNsdService runs.
     */
    private var nsdManager: NsdManager? = null
    private var registrationListener: NsdRegistrationListener? = null

    val tag = "SearchOldDeviceActivity"
    /**
     * hasPermissions must pass for this whole array, both in onCreate and in
     * onRequestPermissionsResult. If any one entry is missing, neither path registers.
     */
    var permissions = arrayOf(Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,Manifest.permission.GET_PACKAGE_SIZE,
        Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.CHANGE_WIFI_MULTICAST_STATE)

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if(perms.isEmpty()){

        }
    }

    /**
     * The service is registered whatever list onPermissionsGranted receives.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        registerNsdService()
    }

    fun registerNsdService() {
        // Each call replaces registrationListener, and onDestroy unregisters only the listener
        // held last.
        nsdManager =
            getSystemService(Context.NSD_SERVICE) as NsdManager
        registrationListener = NsdRegistrationListener(this@SearchOldDeviceActivity)
        val serviceInfo = NsdServiceInfo().apply {
            // The device is advertised under the package name as "_http._tcp" on ReceiveService's
            // port. This type must match the one SearchNewDeviceActivity discovers.
            serviceName = packageName
            serviceType = "_http._tcp"
            port = ReceiveService.PORT
        }
        // Registration finishes asynchronously; its success or failure comes back through
        // NsdRegistrationListener.
        nsdManager?.registerService(
            serviceInfo,
            NsdManager.PROTOCOL_DNS_SD,
            registrationListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        UiUtils.transparentStatusBar(this)
        UiUtils.darkStatusBar(this)

        binding.lifecycleOwner = this
        binding.page = this

        // When every permission is already held, registration starts at once; otherwise it waits
        // for a permission callback.
        if (PermissionChecker.hasPermissions(this, *permissions)) {
//            获取所有权限
            registerNsdService()
        } else {
            // The dialog is 80% of the width, dimmed at 0.2, and can be dismissed with back or a
            // tap outside.
            val dialog = CommonBindDialog<ViewDataBinding>()
            dialog.cornerRadius = 10f
            dialog.alpha = 1f
            dialog.dimAmount = 0.2f
            dialog.widthRatio = 0.8f
            dialog.widthMode = 1
            dialog.cancelOnTouchOutside = true
            dialog.cancelable = true
            dialog.dialogTag = System.currentTimeMillis().toString()
            dialog.layoutRes = R.layout.dialog_permission
            // PermissionDialogCallback with selector 0 is the dialog's bind listener.
            dialog.onBindListener = PermissionDialogCallback(dialog, this, 0)
            dialog.showDialog(this)
        }

        searchModel.connected.observe(this, SearchOldDeviceObserver(this, 0))
        searchModel.deviceFound.observe(this, SearchOldDeviceObserver(this,1))
        binding.back.setOnClickListener(ActionClickListener(7, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the receiving service whose port this screen advertises.
        stopService(Intent(this,ReceiveService::class.java))
        // Skipped when registration never ran, for example when permissions were refused.
        registrationListener?.let { nsdManager?.unregisterService(it) }
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1102 is handled. Success is judged by checking the whole permissions
        // array again, not by grantResults.
        if(requestCode == 1102){
            if (PermissionChecker.hasPermissions(this, *this.permissions)) {
//                获取所有权限
                registerNsdService()
            }else{
                // After a refusal, only this toast is shown and registration is not tried again.
                UiUtils.toast(this,"请打开相应的权限")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SocketDisconnectEvent){
        searchModel.connected.value=false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SocketConnectEvent){
        searchModel.connected.value = true
    }

    /**
     * Uses the same event-to-flag mapping as SearchNewDeviceActivity; SendActivity's onDestroy
     * posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun socketConnect(event: SendFinishedEvent){
        searchModel.deviceFound.value = true
    }
}
