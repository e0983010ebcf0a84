/*
 * Opens SearchOldDeviceActivity when a MiddleFragment view is clicked.
 */
package com.gartatra.clone.databinding

import android.content.Intent
import android.view.View
import com.gartatra.clone.module.middle.MiddleFragment
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import context.ActivityContextProvider

class MiddleSearchOldDeviceClickListener : View.OnClickListener {
  lateinit var fragment: MiddleFragment
  public override fun onClick(v: View) {
    val context = ActivityContextProvider.contextOf(fragment)
    val intent = Intent(context, SearchOldDeviceActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP brings back an existing instance of the activity and drops the
    // activities above it, instead of adding a duplicate.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    fragment.startActivity(intent, null)
  }
}
