/*
 * Wires the transfer tab's three text entries to the page fragment. setPage stores the fragment,
 * raises dirty bit 0x1 and asks for a rebind; the later pass in executeBindings takes and clears
 * the flags under the lock. It then points three cached listener objects at the fragment and
 * installs them on the entries. The views are located only through their binding tags.
 */
package com.gartatra.clone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.clone.R;

/**
 * The three entries get click listeners built around page. viewModel is stored only.
 */
public class FragmentMiddleBindingImpl extends FragmentMiddleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the entries only by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private com.gartatra.clone.databinding.MiddleSelectFileClickListener mPageOnClickSelectFileAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MiddleSearchOldDeviceClickListener mPageOnClickSearchOldDeviceAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MiddleRecordClickListener mPageOnClickRecordAndroidViewViewOnClickListener;

    public FragmentMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0, then the select-file, search-old-device and record
        // entries in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind pending, so the first pass sets or clears the
        // listeners even without a page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id setPage passes to notifyPropertyChanged. Any id other than 2 or 5
        // returns false and changes nothing.
        if (2 == variableId) {
            setPage((com.gartatra.clone.module.middle.MiddleFragment) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.gartatra.clone.module.middle.MiddleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gartatra.clone.module.middle.MiddleFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of the new page right away; the listeners follow only when the
        // requested pass runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartatra.clone.module.middle.MiddleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a page set during the
            // pass raises a new bit and another pass. Example: setPage right after construction
            // gives 0x2 | 0x1 = 0x3, this pass reads 0x3, and the stored flags become 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartatra.clone.module.middle.MiddleFragment page = mPage;
        com.gartatra.clone.databinding.MiddleSelectFileClickListener pageOnClickSelectFileAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MiddleSearchOldDeviceClickListener pageOnClickSearchOldDeviceAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MiddleRecordClickListener pageOnClickRecordAndroidViewViewOnClickListener = null;

        // 0x3 is page (0x1) plus invalidate all (0x2). With a null page the listener locals stay
        // null and the views lose their click handling.
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // Each of the three listeners follows the same steps: reuse the cached object or
            // create and cache it, then set its fragment to the current page.
            pageOnClickSelectFileAndroidViewViewOnClickListener = mPageOnClickSelectFileAndroidViewViewOnClickListener;
            if(pageOnClickSelectFileAndroidViewViewOnClickListener == null) {
                pageOnClickSelectFileAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MiddleSelectFileClickListener();
                mPageOnClickSelectFileAndroidViewViewOnClickListener = pageOnClickSelectFileAndroidViewViewOnClickListener;
            }
            pageOnClickSelectFileAndroidViewViewOnClickListener.fragment = page;
            pageOnClickSearchOldDeviceAndroidViewViewOnClickListener = mPageOnClickSearchOldDeviceAndroidViewViewOnClickListener;
            if(pageOnClickSearchOldDeviceAndroidViewViewOnClickListener == null) {
                pageOnClickSearchOldDeviceAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MiddleSearchOldDeviceClickListener();
                mPageOnClickSearchOldDeviceAndroidViewViewOnClickListener = pageOnClickSearchOldDeviceAndroidViewViewOnClickListener;
            }
            pageOnClickSearchOldDeviceAndroidViewViewOnClickListener.fragment = page;
            pageOnClickRecordAndroidViewViewOnClickListener = mPageOnClickRecordAndroidViewViewOnClickListener;
            if(pageOnClickRecordAndroidViewViewOnClickListener == null) {
                pageOnClickRecordAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MiddleRecordClickListener();
                mPageOnClickRecordAndroidViewViewOnClickListener = pageOnClickRecordAndroidViewViewOnClickListener;
            }
            pageOnClickRecordAndroidViewViewOnClickListener.fragment = page;
        }
        // Also runs when page is null. Example: setPage(null) after a page leaves flags 0x1, the
        // first block is skipped, and all three entries get a null listener. The cached listeners
        // still refer to the old fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(pageOnClickSelectFileAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(pageOnClickSearchOldDeviceAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(pageOnClickRecordAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
