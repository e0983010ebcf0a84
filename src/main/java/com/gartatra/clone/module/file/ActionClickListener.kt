/*
 * Handles clicks for several screens in one listener. The kind picks the action, and target is
 * cast to the type that action expects, so a kind paired with the wrong target fails with
 * ClassCastException when clicked. Most kinds just close their activity. Kind 3 instead saves the
 * channel dialog's settings and reports a result before dismissing it.
 */
package com.gartatra.clone.module.file

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.gartatra.clone.module.trans.ReceiveActivity
import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import com.gartatra.clone.module.trans.SendActivity
import com.cookie.base.base.BaseActivity
import com.cookie.base.base.ChannelConfigDialog
import util.ContextUtils

class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val activity = target as EmptyFileActivity
                activity.finish()
            }
            // Kinds 1 and 2 go through the back-press dispatcher rather than finish(), so any
            // OnBackPressedCallback the activity registered runs first.
            1 -> {
                val activity = target as BaseActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                (target as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val configDialog = target as ChannelConfigDialog
                val context = configDialog.requireContext()
                val sharedPref =
                    ContextUtils.sp(context)
                val editor = sharedPref.edit()
                editor.putString("channel", ((configDialog.channel.value) as String?))
                // The !! on auditing and forceNoAd throws NullPointerException if either LiveData
                // has no value yet, while channel may be stored as null.
                editor.putInt("auditing", configDialog.auditing.value!!)
                editor.putBoolean("forceNoAd", configDialog.forceNoAd.value!!)
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply()
                val bundle = bundleOf()
                // The bundle is empty, so a listener on the "ChannelConfigDialog" key learns only
                // that the settings were saved.
                configDialog.setFragmentResult("ChannelConfigDialog", bundle)
                configDialog.dismiss()
            }
            5 -> {
                val activity = target as ReceiveActivity
                activity.finish()
            }
            6 -> {
                val activity = target as SearchNewDeviceActivity
                activity.finish()
            }
            7 -> {
                val activity = target as SearchOldDeviceActivity
                activity.finish()
            }
            else -> {
                // Every kind not listed above, including 4, lands here and expects a SendActivity.
                val activity = target as SendActivity
                activity.finish()
            }
        }
    }
}
