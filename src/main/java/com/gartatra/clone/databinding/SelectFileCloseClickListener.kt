/*
 * Finishes the hosting activity on click; nothing happens when the fragment has no activity.
 */
package com.gartatra.clone.databinding

import android.view.View
import com.gartatra.clone.module.file.SelectFileFragment

class SelectFileCloseClickListener : View.OnClickListener {
  lateinit var fragment: SelectFileFragment
  public override fun onClick(view: View) {
    fragment.activity?.finish()
  }
}
