/*
 * Runs one of several back-press or click actions for a host activity, chosen by kind. Kinds 0 to
 * 6 expect an OnBackPressedCallback as the argument. The remaining kinds expect the clicked View
 * and start a file send to a discovered device. The activity is cast in each case to the subclass
 * whose members it needs, so kind and activity must match.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import com.gartatra.clone.module.trans.SendActivity
import com.gartatra.clone.module.trans.SendService
import com.cookie.base.base.BaseMainActivity
import com.cookie.base.base.BaseVmActivity
import context.ActivityContextProvider
import com.gartatra.clone.util.UiUtils

class ActivityCallback(val activity: BaseVmActivity<*>, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(onBackPressedCallback: Any?) {
        when (kind) {
            0 -> {
                ((onBackPressedCallback) as OnBackPressedCallback)
                // Kinds 0, 1, 2 and 5 report RESULT_OK (-1) with an empty Intent before finishing,
                // so the caller learns only that the screen closed normally.
                val forResult = Intent()
                activity.setResult(-1, forResult)
                activity.finish()
            }
            1 -> {
                ((onBackPressedCallback) as OnBackPressedCallback)
                val forResult = Intent()
                activity.setResult(-1, forResult)
                activity.finish()
            }
            2 -> {
                ((onBackPressedCallback) as OnBackPressedCallback)
                val forResult = Intent()
                activity.setResult(-1, forResult)
                activity.finish()
            }
            3 -> {
                onBackPressedCallback as OnBackPressedCallback
                (activity as SelectImageActivity).returnWithSelection()
            }
            4 -> {
                onBackPressedCallback as OnBackPressedCallback
                (activity as SelectImageDetailActivity).returnWithSelection()
            }
            5 -> {
                ((onBackPressedCallback) as OnBackPressedCallback)
                val forResult = Intent()
                activity.setResult(-1, forResult)
                activity.finish()
            }
            6 -> {
                ((onBackPressedCallback) as OnBackPressedCallback)
                val currentTime = System.currentTimeMillis()
                // Exiting needs two presses within 2000 ms. With lastBackPressedTime at 10000, a
                // press at 11500 (gap 1500) finishes. A press at 12500 (gap 2500) only shows the
                // toast and moves the timestamp to 12500.
                if (currentTime - (activity as BaseMainActivity).lastBackPressedTime > 2000) {
                    UiUtils.toast(activity, "再次点击返回键退出应用")
                    activity.lastBackPressedTime = currentTime
                } else {
                    activity.finish()
                }
            }
            else -> {
                onBackPressedCallback as View
                val deviceActivity = activity as SearchNewDeviceActivity
                UiUtils.toast(deviceActivity, "点击开始")
                // The transfer goes ahead only if the resolved service has a host, its name equals
                // this app's package name, and the host address is readable; otherwise the method
                // returns early.
                val address = deviceActivity.serviceInfo?.host ?: return Unit
                val serviceName = deviceActivity.serviceInfo?.serviceName
                val packageName = deviceActivity.getPackageName()
                if (serviceName != packageName) return Unit
                val hostAddress = address.getHostAddress() ?: run {
                    UiUtils.toast(deviceActivity, "开启失败")
                    return Unit
                }
                // isResolving lets discovery be stopped at most once. It is set only when
                // stopServiceDiscovery succeeds, and the IllegalArgumentException NsdManager
                // throws for an unregistered listener is swallowed, leaving the flag false.
                if (!deviceActivity.isResolving) {
                    try {
                        deviceActivity.nsdManager.value.stopServiceDiscovery(deviceActivity.discoveryListener)
                        deviceActivity.isResolving = true
                    } catch (e: java.lang.IllegalArgumentException) {
                        e.message
                    }
                }
                // Drops every pending callback and message on the activity's handler before moving
                // on to the send screen.
                deviceActivity.handler.removeCallbacksAndMessages(null)
                // isRegistered stops repeated clicks from starting SendService again with the
                // address.
                if (!deviceActivity.isRegistered) {
                    deviceActivity.isRegistered = true
                    val forResult = Intent(deviceActivity, SendService::class.java).apply {
                        putExtra("ADDRESS", hostAddress)
                    }
                    deviceActivity.startService(forResult)
                }
                UiUtils.toast(deviceActivity, "开始传输")
                // CLEAR_TOP with SINGLE_TOP reuses an existing SendActivity and removes the
                // activities above it instead of stacking a new one.
                val forResult =
                    Intent(ActivityContextProvider.getContext(deviceActivity), SendActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                deviceActivity.startActivity(forResult, null)
            }
        }
        return Unit
    }
}
