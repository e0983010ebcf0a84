/*
 * Wires the select-file layout to its page and view model. A 14-slot bindings array from
 * mapBindings holds the root, the clickable views, two row containers and six included
 * select_item_merge bindings; the constructor registers those rows as contained bindings and then
 * calls invalidateAll. Setters, child-row changes and the view model's select-all LiveData each OR
 * a bit into mDirtyFlags. executeBindings snapshots and clears those bits, recomputes the tvAll
 * label and the three click listeners only when their bits are set, and then runs each child row's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the six rows.
 */
package com.gartatra.clone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartatra.clone.R;

public class FragmentSelectFileBindingImpl extends FragmentSelectFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 is the LinearLayout that includes five rows at slots 6, 7, 8, 9 and 11, and slot
        // 4 includes one more at slot 10. The names, slots and layout ids are parallel arrays and
        // must stay the same length.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"select_item_merge", "select_item_merge", "select_item_merge", "select_item_merge", "select_item_merge"},
            new int[] {6, 7, 8, 9, 11},
            new int[] {R.layout.select_item_merge,
                R.layout.select_item_merge,
                R.layout.select_item_merge,
                R.layout.select_item_merge,
                R.layout.select_item_merge});
        sIncludes.setIncludes(4, 
            new String[] {"select_item_merge"},
            new int[] {10},
            new int[] {R.layout.select_item_merge});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-only views take the last slots, 12 and 13, which is why the array size is 14.
        sViewsWithIds.put(R.id.tv_chooose_file, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private com.gartatra.clone.databinding.ExpandToggleClickListener mPageOnClickAllSelectAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.TransferStartClickListener mPageGoToSendFileCommonAndroidViewViewOnClickListener;
    private com.gartatra.clone.databinding.SelectFileCloseClickListener mPageOnClickBackAndroidViewViewOnClickListener;

    public FragmentSelectFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields are the ids 0 to 6 handled in onFieldChange: six child rows plus the
        // select-all LiveData at id 1. For example, messageItem is slot 10, the lone row under
        // container 4.
        super(bindingComponent, root, 7
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[11]
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[9]
            , (android.widget.Button) bindings[5]
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[6]
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[10]
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.gartatra.clone.databinding.SelectItemMergeBinding) bindings[7]
            );
        // Registering each included row makes its changes reach onFieldChange and lets this
        // binding drive the row's own bindings.
        setContainedBinding(this.addressItem);
        setContainedBinding(this.appItem);
        // Clears the tag that marked the view for mapBindings; the same is done for every directly
        // mapped view below.
        this.btCommon.setTag(null);
        setContainedBinding(this.imgItem);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.messageItem);
        setContainedBinding(this.musicItem);
        this.tvAll.setTag(null);
        setContainedBinding(this.videoItem);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills in every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are replaced by bit 9, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x200L;
        }
        // Each child row is invalidated too, so the next pass also redoes every row's bindings.
        imgItem.invalidateAll();
        videoItem.invalidateAll();
        musicItem.invalidateAll();
        appItem.invalidateAll();
        messageItem.invalidateAll();
        addressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each row in turn; the first row with pending work ends
        // the check.
        if (imgItem.hasPendingBindings()) {
            return true;
        }
        if (videoItem.hasPendingBindings()) {
            return true;
        }
        if (musicItem.hasPendingBindings()) {
            return true;
        }
        if (appItem.hasPendingBindings()) {
            return true;
        }
        if (messageItem.hasPendingBindings()) {
            return true;
        }
        if (addressItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 5 are the same ids the setters report through notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (2 == variableId) {
            setPage((com.gartatra.clone.module.file.SelectFileFragment) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.gartatra.clone.module.file.SelectFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.gartatra.clone.module.file.SelectFileFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 7 (0x80) is only in the 0x280 mask, so a new page rebuilds the click listeners
            // but not the tvAll label.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartatra.clone.module.file.SelectFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is only in the 0x302 mask, so a new view model re-reads the select-all
            // LiveData and the label but keeps the listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Rows get the same owner, so LiveData they bind is observed with this screen's lifecycle.
        imgItem.setLifecycleOwner(lifecycleOwner);
        videoItem.setLifecycleOwner(lifecycleOwner);
        musicItem.setLifecycleOwner(lifecycleOwner);
        appItem.setLifecycleOwner(lifecycleOwner);
        messageItem.setLifecycleOwner(lifecycleOwner);
        addressItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration call and the contained rows; an unknown id
        // returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAllSelectLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAppItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
            case 3 :
                return onChangeAddressItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
            case 4 :
                return onChangeImgItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
            case 5 :
                return onChangeMusicItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
            case 6 :
                return onChangeVideoItem((com.gartatra.clone.databinding.SelectItemMergeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the row dirty, and any other field id is ignored. The six row handlers
     * differ only in the bit they set, from 0x1 to 0x40.
     */
    private boolean onChangeMessageItem(com.gartatra.clone.databinding.SelectItemMergeBinding MessageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelectLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllSelectLiveData, int fieldId) {
        // A new select-all value sets bit 1 (0x2), which falls in the 0x302 mask and so refreshes
        // the tvAll label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppItem(com.gartatra.clone.databinding.SelectItemMergeBinding AppItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressItem(com.gartatra.clone.databinding.SelectItemMergeBinding AddressItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImgItem(com.gartatra.clone.databinding.SelectItemMergeBinding ImgItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMusicItem(com.gartatra.clone.databinding.SelectItemMergeBinding MusicItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoItem(com.gartatra.clone.databinding.SelectItemMergeBinding VideoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives while
            // this pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAllSelectLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllSelectLiveData = null;
        com.gartatra.clone.module.file.SelectFileFragment page = mPage;
        com.gartatra.clone.module.file.SelectFileViewModel viewModel = mViewModel;
        com.gartatra.clone.databinding.ExpandToggleClickListener pageOnClickAllSelectAndroidViewViewOnClickListener = null;
        com.gartatra.clone.databinding.TransferStartClickListener pageGoToSendFileCommonAndroidViewViewOnClickListener = null;
        java.lang.String tvAllAndroidStringAllSelectAndroidStringCancelAllSelect = null;
        com.gartatra.clone.databinding.SelectFileCloseClickListener pageOnClickBackAndroidViewViewOnClickListener = null;
        boolean viewModelAllSelectLiveDataGetValueBoolean = false;

        // 0x302 is bits 1, 8 and 9: the LiveData value, the view model, or invalidate all. For
        // example, setViewModel leaves 0x100; 0x100 & 0x302 is non-zero, so this block runs, while
        // 0x100 & 0x280 is zero, so the listeners keep their state.
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // With a null view model the LiveData stays null, and the registration below
                    // drops any earlier observer.
                    viewModelAllSelectLiveData = viewModel.getSelectAllChecked();
                }
                // Registers under local field 1, so later value changes reach
                // onChangeViewModelAllSelectLiveData.
                updateLiveDataRegistration(1, viewModelAllSelectLiveData);


                if (viewModelAllSelectLiveData != null) {
                    viewModelAllSelectLiveDataGetValue = viewModelAllSelectLiveData.getValue();
                }


                // safeUnbox turns null into false, so a missing view model and an unset value both
                // pick the second label.
                viewModelAllSelectLiveDataGetValueBoolean = safeUnbox(viewModelAllSelectLiveDataGetValue);
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelAllSelectLiveDataGetValueBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // label toggles between "cancel select all" and "select all"
                tvAllAndroidStringAllSelectAndroidStringCancelAllSelect = ((viewModelAllSelectLiveDataGetValueBoolean) ? ("\u53d6\u6d88\u5168\u9009") : ("\u5168\u9009"));
        }
        // 0x280 is bits 7 and 9: the page changed, or invalidate all. Listeners are built once and
        // cached in fields, and each pass only points them at the current page; with a null page
        // the locals stay null.
        if ((dirtyFlags & 0x280L) != 0 && page != null) {
            pageOnClickAllSelectAndroidViewViewOnClickListener = mPageOnClickAllSelectAndroidViewViewOnClickListener;
            if(pageOnClickAllSelectAndroidViewViewOnClickListener == null) {
                pageOnClickAllSelectAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.ExpandToggleClickListener();
                mPageOnClickAllSelectAndroidViewViewOnClickListener = pageOnClickAllSelectAndroidViewViewOnClickListener;
            }
            pageOnClickAllSelectAndroidViewViewOnClickListener.fragment = page;
            pageGoToSendFileCommonAndroidViewViewOnClickListener = mPageGoToSendFileCommonAndroidViewViewOnClickListener;
            if(pageGoToSendFileCommonAndroidViewViewOnClickListener == null) {
                pageGoToSendFileCommonAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.TransferStartClickListener();
                mPageGoToSendFileCommonAndroidViewViewOnClickListener = pageGoToSendFileCommonAndroidViewViewOnClickListener;
            }
            pageGoToSendFileCommonAndroidViewViewOnClickListener.fragment = page;
            pageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener;
            if(pageOnClickBackAndroidViewViewOnClickListener == null) {
                pageOnClickBackAndroidViewViewOnClickListener = new com.gartatra.clone.databinding.SelectFileCloseClickListener();
                mPageOnClickBackAndroidViewViewOnClickListener = pageOnClickBackAndroidViewViewOnClickListener;
            }
            pageOnClickBackAndroidViewViewOnClickListener.fragment = page;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // With a null page these calls pass null, which removes the previous listeners from
            // btCommon, mboundView1 and tvAll.
            this.btCommon.setOnClickListener(pageGoToSendFileCommonAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
            this.tvAll.setOnClickListener(pageOnClickAllSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Applies the label chosen above; this is skipped unless the view model, its LiveData
            // or invalidate all is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAll, tvAllAndroidStringAllSelectAndroidStringCancelAllSelect);
        }
        // Rows run on every pass after this binding's own views, whichever bits were set.
        executeBindingsOn(imgItem);
        executeBindingsOn(videoItem);
        executeBindingsOn(musicItem);
        executeBindingsOn(appItem);
        executeBindingsOn(messageItem);
        executeBindingsOn(addressItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageItem
        flag 1 (0x2L): viewModel.allSelectLiveData
        flag 2 (0x4L): appItem
        flag 3 (0x8L): addressItem
        flag 4 (0x10L): imgItem
        flag 5 (0x20L): musicItem
        flag 6 (0x40L): videoItem
        flag 7 (0x80L): page
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): all-select value false
        flag 11 (0x800L): all-select value true
    flag mapping end*/
}
