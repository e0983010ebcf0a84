/*
 * Starts FragmentAttachActivity from a MineFragment click and passes
 * com.cookie.base.page.FeedbackActivity under the "fragmentClass" extra.
 */
package com.gartatra.clone.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.clone.module.main.MineFragment
import com.cookie.base.base.FragmentAttachActivity
import context.ActivityContextProvider

class MineFeedbackClickListener : View.OnClickListener {
  lateinit var fragment: MineFragment
  public override fun onClick(v: View) {
    // The fragment must be assigned before the first click, since reading an unset lateinit
    // throws.
    val context = ActivityContextProvider.contextOf(fragment)
    val intent = Intent(context, FragmentAttachActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("fragmentClass", "com.cookie.base.page.FeedbackActivity")
    intent.putExtras(bundle)
    fragment.startActivity(intent, null)
  }
}
