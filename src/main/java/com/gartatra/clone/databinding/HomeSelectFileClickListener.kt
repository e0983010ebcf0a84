/*
 * Starts FragmentAttachActivity from a HomeFragment click and passes the SelectFileFragment class
 * name under the "fragmentClass" extra.
 */
package com.gartatra.clone.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.clone.module.home.HomeFragment
import com.cookie.base.base.FragmentAttachActivity
import context.ActivityContextProvider

class HomeSelectFileClickListener : View.OnClickListener {
  lateinit var fragment: HomeFragment
  public override fun onClick(view: View) {
    val context = ActivityContextProvider.contextOf(fragment)
    val intent = Intent(context, FragmentAttachActivity::class.java)
    val bundle = Bundle()
    // The target travels as a plain class-name string, so renaming or moving SelectFileFragment
    // does not update this value.
    bundle.putSerializable("fragmentClass", "com.gartatra.clone.module.file.SelectFileFragment")
    intent.putExtras(bundle)
    fragment.startActivity(intent, null)
  }
}
