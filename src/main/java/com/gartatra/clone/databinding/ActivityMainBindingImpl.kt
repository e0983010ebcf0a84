/*
 * Binds the main screen's tab indicator images to the page variable. The page's selectedTab
 * supplies a LiveData<Int>, and its value makes exactly one of three ImageViews VISIBLE while the
 * other two are INVISIBLE. setPage and LiveData updates set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings later takes and clears those bits, re-registers the observer
 * in slot 0 and applies visibility. The attach FrameLayout, radio group and three radio buttons
 * are found by id and handed to the base class without being bound here.
 */
package com.gartatra.clone.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartatra.clone.R
import com.gartatra.clone.module.main.MainActivity

/**
 * The 1 passed to the base class is the number of observable slots; slot 0 holds the selectedTab
 * LiveData, and os indices 4..8 are the id-matched views listed in sViewsWithIds.
 */
class ActivityMainBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any?>
) : ActivityMainBinding(component, view, 1, os[4] as FrameLayout, os[6] as RadioButton,
    os[7] as RadioButton, os[8] as RadioButton, os[5] as RadioGroup) {
  // bit 0: page.bottomPos, bit 1: page, bit 2: invalidate all
  private var mDirtyFlags: Long = -1L

  private val mboundView0: FrameLayout

  private val mboundView1: ImageView

  private val mboundView2: ImageView

  private val mboundView3: ImageView

  /**
   * mapBindings walks the inflated view into a 9-slot array: layout-tagged views land in 0..3 and
   * id-matched views in 4..8.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds))

  init {
    // Nulling each tag removes the binding marker that mapBindings used to find the view.
    this.mboundView0 = os[0] as FrameLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = os[1] as ImageView
    this.mboundView1.setTag(null)
    this.mboundView2 = os[2] as ImageView
    this.mboundView2.setTag(null)
    this.mboundView3 = os[3] as ImageView
    this.mboundView3.setTag(null)
    setRootTag(view)
    // The flags start at -1 and invalidateAll narrows them to bit 2, which still passes the 0x7
    // test, so the first executeBindings applies every view even before setPage.
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Only id 2 is the page; any other id returns false and changes nothing, and a value that is
    // not a MainActivity throws ClassCastException.
    if (2 == variableId) {
      setPage(variable as MainActivity?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setPage(Page: MainActivity?) {
    this.mPage = Page
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(2)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      // Slot 0 is the only registration made in executeBindings, so every other slot returns
      // false.
      0 -> {
        return onChangePageBottomPos(`object` as MutableLiveData<Int>?, fieldId)
      }
    }
    return false
  }

  private fun onChangePageBottomPos(PageBottomPos: MutableLiveData<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
      // fieldId 0 is a whole-value change; returning true tells the base class to schedule a
      // rebind.
      0 -> {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      // Taking and zeroing the flags in one synchronized block means a change arriving during this
      // pass sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var Page: MainActivity? = mPage
    var PageBottomPosLiveData: LiveData<Int>? = null
    var PageBottomPos: Int? = null
    var pageBottomPosGetValue: Boolean = false
    var pageBottomPosGetValueNoon: Boolean = false
    var pageBottomPosGetValueTb: Boolean = false

    if ((dirtyFlags and 0x7L) != 0L) {

          if (Page != null) {
            // read page.selectedTab
            PageBottomPosLiveData = Page.selectedTab
          }
          // This runs even with null, which drops the observer on a previous page's LiveData so an
          // old page can no longer trigger rebinds.
          updateLiveDataRegistration(0, PageBottomPosLiveData)

          if (PageBottomPosLiveData != null) {
            // read page.bottomPos.getValue()
            PageBottomPos = PageBottomPosLiveData.getValue()
          }

          // read page.bottomPos.getValue() == 1
          pageBottomPosGetValue = ViewDataBinding.safeUnbox(PageBottomPos) == 1

          // read page.bottomPos.getValue() == 3
          pageBottomPosGetValueTb = ViewDataBinding.safeUnbox(PageBottomPos) == 3

          // read page.bottomPos.getValue() == 2
          pageBottomPosGetValueNoon = ViewDataBinding.safeUnbox(PageBottomPos) == 2
    }
    // safeUnbox turns a null value (no page, no LiveData or no value yet) into 0, so all three
    // images become INVISIBLE; for example a value of 3 leaves only mboundView3 VISIBLE. INVISIBLE
    // keeps each image's space in the layout.
    if ((dirtyFlags and 0x7L) != 0L) {
          mboundView1.setVisibility(if(pageBottomPosGetValue) View.VISIBLE else View.INVISIBLE)

          mboundView2.setVisibility(if(pageBottomPosGetValueNoon) View.VISIBLE else View.INVISIBLE)

          mboundView3.setVisibility(if(pageBottomPosGetValueTb) View.VISIBLE else View.INVISIBLE)
    }
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts?
    private val sViewsWithIds: SparseIntArray?
    init {
      sIncludes = null
      // These slots match the casts in the constructor: attach_layout is a FrameLayout,
      // radio_group a RadioGroup, and radio_1 to radio_3 RadioButtons.
      sViewsWithIds = SparseIntArray().apply {
        put(R.id.attach_layout, 4)
        put(R.id.radio_group, 5)
        put(R.id.radio_1, 6)
        put(R.id.radio_2, 7)
        put(R.id.radio_3, 8)
      }
    }
  }
}
