/*
 * Click handler for the permission dialog's button. It dismisses the dialog, runs
 * UiUtils.beforePermissionRequest with the bound dialog's context, then asks EasyPermissions to
 * request the activity's permissions.
 */
package app.callbacks

import android.app.Dialog
import android.view.View
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import com.gartatra.clone.util.dialog.CommonBindDialog
import com.gartatra.clone.util.UiUtils

class PermissionRequestClickListener( private val dialog: Dialog?,private val bindDialog: CommonBindDialog<*>,  private val activity: SearchOldDeviceActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        // When dialog is null nothing is dismissed, and the permission request still goes ahead.
        dialog?.dismiss()
        val context = bindDialog.requireContext()
        UiUtils.beforePermissionRequest(context)
        // Results come back to the activity under request code 1102. All of activity.permissions
        // are requested together.
        pub.devrel.easypermissions.EasyPermissions.requestPermissions(activity,"手机文件传输需要打开权限",1102, *activity.permissions)

    }
}
