/*
 * Starts FragmentAttachActivity from a MiddleFragment click and passes the RecordFragment class
 * name under the "fragmentClass" extra.
 */
package com.gartatra.clone.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.clone.module.middle.MiddleFragment
import com.cookie.base.base.FragmentAttachActivity
import context.ActivityContextProvider

class MiddleRecordClickListener : View.OnClickListener {
  lateinit var fragment: MiddleFragment
  public override fun onClick(v: View) {
    val context = ActivityContextProvider.contextOf(fragment)
    val intent = Intent(context, FragmentAttachActivity::class.java)
    val bundle = Bundle()
    // The target travels as a plain class-name string, so moving or renaming RecordFragment leaves
    // this value unchanged.
    bundle.putSerializable("fragmentClass", "com.gartatra.clone.module.middle.RecordFragment")
    intent.putExtras(bundle)
    fragment.startActivity(intent, null)
  }
}
