/*
 * Runs three checks in a fixed order before calling fragment.startTransfer: a file is chosen, the
 * fragment's permissions are granted, and wifi is on. The first check that fails shows a toast or
 * a permission request and returns.
 */
package com.gartatra.clone.databinding

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import com.gartatra.clone.module.file.SelectFileFragment
import permission.PermissionChecker
import com.gartatra.clone.util.UiUtils

class TransferStartClickListener : View.OnClickListener {
    lateinit var fragment: SelectFileFragment

    override fun onClick(view: View) {
        val bind = fragment.binding as FragmentSelectFileBinding
        // Tests the label text for exactly "0 K", so this check depends on how that label is
        // formatted.
        if (bind.tvChoooseFile.text == "0 K") {
            UiUtils.toast(fragment.requireActivity(), "请先选择文件")
            return
        }
        if (!PermissionChecker.hasPermissions(
                fragment.requireActivity(), *fragment.permissions
            )
        ) {//检查权限
            // Request code 1103 identifies this request when the permission result comes back.
            PermissionChecker.requestPermissions(
                fragment,
                "手机文件传输需要打开权限",
                1103,
                *fragment.permissions
            )
            return
        }
        val wm =
            fragment.requireActivity().applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
        if (!wm.isWifiEnabled) {
            // Try to switch wifi on, then ask the user to enable it
            val manager =
                fragment.requireActivity().applicationContext.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
            if (!manager.isWifiEnabled) {
                manager.isWifiEnabled = true
            }
            UiUtils.toast(fragment, "需要打开设备wifi")
            return
        }
        // Reached only after all three checks pass.
        fragment.startTransfer()
    }
}
