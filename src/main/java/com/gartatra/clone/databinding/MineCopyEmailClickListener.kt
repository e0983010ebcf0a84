package com.gartatra.clone.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.gartatra.clone.module.main.MineFragment
import com.gartatra.clone.util.UiUtils

/**
 * Puts the feedback address on the clipboard under the label "email", then hands the fragment and
 * a confirmation text to UiUtils.toast.
 */
class MineCopyEmailClickListener : View.OnClickListener {
  lateinit var fragment: MineFragment
  public override fun onClick(v: View) {
    val manager: ClipboardManager =
        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText("email", "feedback@mail.example"))
    UiUtils.toast(fragment, "邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系")
  }
}
