/*
 * Acts as a two-argument callback chosen by kind. Kind 0 treats the arguments as a permission
 * dialog binding and its dialog, and wires the dialog's tvKnow button to a DialogClickListener
 * built with the fragment.
 */
package com.gartatra.clone.module.file

import android.app.Dialog
import android.content.Context
import com.gartatra.clone.databinding.DialogPermissionBinding
import listener.DialogClickListener
import com.gartatra.clone.util.UiUtils

class SelectFilePermissionCallback(val kind: Int, val owner: Any) : (Any, Any) -> Any {
    override fun invoke(param1: Any, param2: Any): Any {
        when (kind) {
            0 -> {
                return run {
                    val dialogBinding = param1 as DialogPermissionBinding
                    val dialog = param2 as Dialog
                    val fragment = owner as SelectFileFragment
                    return dialogBinding.tvKnow.setOnClickListener(DialogClickListener(1, dialog, fragment))
                }
            }

            else -> {
                // The first argument is ignored here. The second must be a Boolean, and a toast is
                // shown only when it is false.
                return run {
                    val allPermissionsGranted = param2 as Boolean
                    if (!allPermissionsGranted) {
                        val context = owner as Context
                        UiUtils.toast(context, "请授予权限")
                    }
                    return Unit
                }
            }
        }
    }
}
