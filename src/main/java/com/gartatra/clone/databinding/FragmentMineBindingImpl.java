/*
 * Wires the mine tab's five text rows to the page fragment. setPage stores the fragment, raises
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and points five cached listener objects at the fragment. It installs them on the rows in
 * order: copy email, feedback, primary, secondary and empty. The rows are located only by their
 * binding tags.
 */
package com.gartatra.clone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.clone.R;

/**
 * The five rows get click listeners built around page.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, mapBindings relies only on the binding tags in the layout to fill the
        // array.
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private com.gartatra.clone.databinding.MineCopyEmailClickListener mPageOnClickCopyEmailAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MineFeedbackClickListener mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MinePrimaryClickListener mPageOnClickPrimaryAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MineSecondaryClickListener mPageOnClickSecondaryAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.MineEmptyClickListener mPageOnClickEmptyAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five rows in slots 1 to 5, in the order they get
        // their listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind requested, so the first pass sets or clears all
        // five listeners even if no page was given.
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
        // Only id 2 is accepted, the id setPage passes to notifyPropertyChanged. Every other id,
        // including 5, returns false and changes nothing.
        if (2 == variableId) {
            setPage((com.gartatra.clone.module.main.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gartatra.clone.module.main.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks hear of the change before the views do; the rows follow only when the
        // requested pass runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setPage arriving mid-pass
            // raises a fresh bit and another pass. Example: construction leaves 0x2, then setPage
            // ORs in 0x1 to make 0x3; this pass reads 0x3 and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartatra.clone.module.main.MineFragment page = mPage;
        com.gartatra.clone.databinding.MineCopyEmailClickListener pageOnClickCopyEmailAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MineFeedbackClickListener pageOnClickFeedbackAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MinePrimaryClickListener pageOnClickPrimaryAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MineSecondaryClickListener pageOnClickSecondaryAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.MineEmptyClickListener pageOnClickEmptyAndroidViewViewOnClickListener = null;

        // 0x3 is page (0x1) plus invalidate all (0x2). With a null page the listener locals stay
        // null and the views lose their click handling.
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // Each of the five listeners follows the same steps: reuse the cached object or create
            // and cache it, then point its fragment at the current page.
            pageOnClickCopyEmailAndroidViewViewOnClickListener = mPageOnClickCopyEmailAndroidViewViewOnClickListener;
            if(pageOnClickCopyEmailAndroidViewViewOnClickListener == null) {
                pageOnClickCopyEmailAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MineCopyEmailClickListener();
                mPageOnClickCopyEmailAndroidViewViewOnClickListener = pageOnClickCopyEmailAndroidViewViewOnClickListener;
            }
            pageOnClickCopyEmailAndroidViewViewOnClickListener.fragment = page;
            pageOnClickFeedbackAndroidViewViewOnClickListener = mPageOnClickFeedbackAndroidViewViewOnClickListener;
            if(pageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                pageOnClickFeedbackAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MineFeedbackClickListener();
                mPageOnClickFeedbackAndroidViewViewOnClickListener = pageOnClickFeedbackAndroidViewViewOnClickListener;
            }
            pageOnClickFeedbackAndroidViewViewOnClickListener.fragment = page;
            pageOnClickPrimaryAndroidViewViewOnClickListener = mPageOnClickPrimaryAndroidViewViewOnClickListener;
            if(pageOnClickPrimaryAndroidViewViewOnClickListener == null) {
                pageOnClickPrimaryAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MinePrimaryClickListener();
                mPageOnClickPrimaryAndroidViewViewOnClickListener = pageOnClickPrimaryAndroidViewViewOnClickListener;
            }
            pageOnClickPrimaryAndroidViewViewOnClickListener.fragment = page;
            pageOnClickSecondaryAndroidViewViewOnClickListener = mPageOnClickSecondaryAndroidViewViewOnClickListener;
            if(pageOnClickSecondaryAndroidViewViewOnClickListener == null) {
                pageOnClickSecondaryAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MineSecondaryClickListener();
                mPageOnClickSecondaryAndroidViewViewOnClickListener = pageOnClickSecondaryAndroidViewViewOnClickListener;
            }
            pageOnClickSecondaryAndroidViewViewOnClickListener.fragment = page;
            pageOnClickEmptyAndroidViewViewOnClickListener = mPageOnClickEmptyAndroidViewViewOnClickListener;
            if(pageOnClickEmptyAndroidViewViewOnClickListener == null) {
                pageOnClickEmptyAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.MineEmptyClickListener();
                mPageOnClickEmptyAndroidViewViewOnClickListener = pageOnClickEmptyAndroidViewViewOnClickListener;
            }
            pageOnClickEmptyAndroidViewViewOnClickListener.fragment = page;
        }
        // Also runs when page is null. Example: setPage(null) leaves flags 0x1, the first block is
        // skipped, and all five rows get a null listener. The cached objects keep their previous
        // fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(pageOnClickCopyEmailAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(pageOnClickFeedbackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(pageOnClickPrimaryAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(pageOnClickSecondaryAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(pageOnClickEmptyAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
