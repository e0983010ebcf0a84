// Stand-in for the maker's base library (com.cookie.base, served by no registry): despite its name a fragment;
// the feedback page, which hands the written text to a mail or messaging app.
package com.cookie.base.page

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FeedbackActivity : Fragment() {
    /** Scoped to the host activity, whose Hilt factory builds it with its SavedStateHandle. */
    val viewModel by lazy { ViewModelProvider(requireActivity())[FeedbackViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply {
                hint = "请输入您的意见或建议"
                gravity = Gravity.TOP
                minLines = 6
                setText(viewModel.content.value)
                doAfterTextChanged { viewModel.content.value = it?.toString() ?: "" }
            })
            addView(Button(context).apply {
                text = "提交"
                setOnClickListener { submit() }
            })
        }
    }

    fun submit() {
        val content = viewModel.content.value.orEmpty().trim()
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString())
            .putExtra(Intent.EXTRA_TEXT, content)
        startActivity(Intent.createChooser(send, "发送反馈"))
        requireActivity().finish()
    }
}
