// Stand-in for the maker's base library (com.cookie.base, served by no registry): a dialog that edits the
// channel, auditing and forceNoAd settings; its OK button (ActionClickListener kind 3) stores them.
package com.cookie.base.base

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.gartatra.clone.module.file.ActionClickListener
import util.ContextUtils

class ChannelConfigDialog : DialogFragment() {
    val channel = MutableLiveData<String?>()
    val auditing = MutableLiveData<Int>()
    val forceNoAd = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val sharedPref = ContextUtils.sp(context)
        channel.value = sharedPref.getString("channel", null)
        auditing.value = sharedPref.getInt("auditing", 0)
        forceNoAd.value = sharedPref.getBoolean("forceNoAd", false)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply {
                hint = "channel"
                setText(channel.value)
                doAfterTextChanged { channel.value = it?.toString() }
            })
            addView(EditText(context).apply {
                hint = "auditing"
                inputType = InputType.TYPE_CLASS_NUMBER
                setText(auditing.value.toString())
                doAfterTextChanged { auditing.value = it?.toString()?.toIntOrNull() ?: 0 }
            })
            addView(CheckBox(context).apply {
                text = "forceNoAd"
                isChecked = forceNoAd.value!!
                setOnCheckedChangeListener { _, checked -> forceNoAd.value = checked }
            })
            addView(Button(context).apply {
                text = "OK"
                setOnClickListener(ActionClickListener(3, this@ChannelConfigDialog))
            })
        }
    }
}
