/*
 * Gives MineFragment views a click listener whose onClick returns immediately.
 */
package com.gartatra.clone.databinding

import android.view.View
import com.gartatra.clone.module.main.MineFragment

class MineEmptyClickListener : View.OnClickListener {
  lateinit var fragment: MineFragment
  public override fun onClick(v: View) {
    // this click has no action
  }
}
