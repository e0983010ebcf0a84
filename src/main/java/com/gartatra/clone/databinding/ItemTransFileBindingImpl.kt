/*
 * Binds one TransFile row. Each pass first resets the label, preview and initial views, then picks
 * the preview, name text and detail text from the item's fileType and sendFlag. setItem stores the
 * item, sets bit 0 and requests a rebind, and executeBindings applies everything in one pass. No
 * observable fields are watched, since the base class gets 0 slots and onFieldChange always
 * returns false. A TransFile changed after setItem therefore shows only after another setItem or
 * invalidateAll.
 */
package com.gartatra.clone.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.gartatra.clone.R
import com.gartatra.clone.data.bean.TransFile
import com.bumptech.glide.Glide
import selection.SelectionHelper
import java.io.File

class ItemTransFileBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any?>
) : ItemTransFileBinding(component, view, 0) {
  // bit 0: item, bit 1: invalidate all
  private var mDirtyFlags: Long = -1L

  private val mboundView0: LinearLayout

  private val mboundView1: TextView

  private val mboundView2: ImageView

  private val mboundView3: TextView

  private val mboundView4: TextView

  private val mboundView5: TextView

  /**
   * mapBindings fills a six-slot array with the layout-tagged views 0..5.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

  init {
    this.mboundView0 = os[0] as LinearLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = os[1] as TextView
    this.mboundView1.setTag(null)
    this.mboundView2 = os[2] as ImageView
    this.mboundView2.setTag(null)
    this.mboundView3 = os[3] as TextView
    this.mboundView3.setTag(null)
    this.mboundView4 = os[4] as TextView
    this.mboundView4.setTag(null)
    this.mboundView5 = os[5] as TextView
    this.mboundView5.setTag(null)
    setRootTag(view)
    // invalidateAll marks the row so the first executeBindings runs its full pass even before
    // setItem.
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
          // Bit 1 alone is enough, because executeBindings tests the 0x3 mask and either bit
          // forces a full pass.
          mDirtyFlags = 0x2L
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
    // Only id 1 is the item; other ids return false, and a value that is not a TransFile throws
    // ClassCastException.
    if (1 == variableId) {
      setItem(variable as TransFile?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setItem(Item: TransFile?) {
    this.mItem = Item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(1)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Taking and zeroing the flags under the lock means a setItem that races with this pass sets a
   * fresh bit and gets its own rebind.
   */
  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var Item: TransFile? = mItem
    // A null item leaves the row at the layout's defaults.
    if ((dirtyFlags and 0x3L) != 0L) {
          // A recycled row starts again from the layout's defaults.
          mboundView1.setVisibility(View.GONE)
          // Clearing the Glide request stops an image load started for a previous item from
          // landing in this recycled view.
          Glide.with(mboundView2).clear(mboundView2)
          mboundView2.setVisibility(View.VISIBLE)
          mboundView3.setVisibility(View.GONE)
          // apps that have not been sent yet show this label
          if (Item != null && Item.fileType == "应用" && !Item.sendFlag) {
            mboundView1.setVisibility(View.VISIBLE)
          }

          // preview image depends on the file type
          if (Item != null) {
            // Images and videos load from path, and music gets a fixed drawable. An app shows its
            // icon after sending and hides the preview before sending. Other types show no image
            // preview.
            if (Item.fileType != "图片" && Item.fileType != "视频") {
              if (Item.fileType == "音乐") {
                Glide.with(mboundView2).load(R.drawable.choose_file_music).into(mboundView2)
              }
              else if (Item.fileType == "应用") {
                if (Item.sendFlag) {
                  // The item's path is handed to SelectionHelper.loadAppInfo with the application
                  // context, and its result becomes the Glide model.
                  val appIcon = SelectionHelper.loadAppInfo(mboundView2.context.applicationContext as Application, Item.path)
                  Glide.with(mboundView2).load(appIcon).into(mboundView2)
                }
                else {
                  mboundView2.setVisibility(View.GONE)
                }
              }
            }
            else {
              // For example, fileType "图片" with path /sdcard/a.jpg loads that file, and the name
              // line below shows "a.jpg".
              Glide.with(mboundView2).load(Item.path).into(mboundView2)
            }
          }

          // contacts show the first character of the name
          if (Item != null && Item.fileType == "通讯录") {
            // The name must be non-empty; name[0] takes the first UTF-16 char, so "Anna" shows
            // "A".
            mboundView3.setText("" + Item.name[0])
            mboundView3.setVisibility(View.VISIBLE)
          }

          if (Item != null) {
            // Rows of type "图片", "视频" and "音乐" show the last segment of the path (/music/song.mp3
            // gives "song.mp3"); other types show Item.name.
            if (Item.fileType != "图片" && Item.fileType != "视频" && Item.fileType != "音乐") {
              mboundView4.setText(Item.name)
            }
            else {
              mboundView4.setText(File(Item.path).getName())
            }
          }

          if (Item != null) {
            // Rows of type "通讯录" show the path text as the detail line; every other type shows
            // SelectionHelper.formatSize(size).
            if (Item.fileType == "通讯录") {
              mboundView5.setText(Item.path)
            }
            else {
              mboundView5.setText(SelectionHelper.formatSize(Item.size))
            }
          }
    }
  }

  companion object {
    /**
     * Both are null because the layout has no includes and no id-only views, so only the tagged
     * slots 0..5 are filled.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    private val sViewsWithIds: SparseIntArray? = null
  }
}
