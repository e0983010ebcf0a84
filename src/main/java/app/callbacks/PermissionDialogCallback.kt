/*
 * A two-argument function object whose arguments mean different things depending on kind. Kind 0
 * reads a DialogPermissionBinding and an optional Dialog and wires the tvKnow button to a
 * PermissionRequestClickListener. Any other kind treats the first argument as the denied
 * permissions and target as the requested ones.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import com.gartatra.clone.databinding.DialogPermissionBinding
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import com.gartatra.clone.util.dialog.CommonBindDialog
import com.gartatra.clone.util.UiUtils

class PermissionDialogCallback(private val target:Any,private val context:Context,private val kind:Int): (Any?,Any?)->Any{
    override fun invoke(first: Any?, second: Any?) {
        when(kind){
            0->{
                // The casts throw ClassCastException if the arguments don't fit kind 0, and
                // context must be a SearchOldDeviceActivity.
                val binding = first as DialogPermissionBinding
                val dialog =  second as Dialog?
                val activity = context as SearchOldDeviceActivity

                binding.tvKnow.setOnClickListener(PermissionRequestClickListener(dialog,target as CommonBindDialog<*>,activity))

            }
            else->{
                val deniedPermissions = first as List<*>
                val permissions = target as List<*>
                // Example: with requested [A, B], denied [A] shows no toast, while denied [A, B]
                // shows it. An empty requested list always passes containsAll.
                if (deniedPermissions.containsAll(permissions)){
                    UiUtils.toast(context, "您拒绝了授予权限，相关功能不可用")
                }

            }
        }
    }

}
