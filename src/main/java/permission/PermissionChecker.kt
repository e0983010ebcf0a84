/*
 * Forwards to EasyPermissions, spreading the varargs; the checks are true only when every listed
 * permission is granted, and a request may show rationale before the system prompt.
 */
package permission

import android.content.Context
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runtime permission checks and requests, through EasyPermissions.
 */
object PermissionChecker {
    fun hasPermissions(context: Context, vararg perms: String): Boolean = EasyPermissions.hasPermissions(context, *perms)

    fun hasPermission(context: Context, perm: String): Boolean = EasyPermissions.hasPermissions(context, perm)

    /** The result comes to host's onRequestPermissionsResult under requestCode. */
    fun requestPermissions(host: Fragment, rationale: String, requestCode: Int, vararg perms: String) =
        EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)
}
