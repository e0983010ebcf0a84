/*
 * Turns a layout resource id and an inflated root view into the generated binding object for one
 * of this app's nineteen layouts. The static layoutIds table maps each layout resource id to a
 * local number from 1 to 19. getDataBinder reads the root view's tag, requires it to equal the
 * expected "layout/<name>_0" string for that number, and constructs the matching binding class.
 * Layouts absent from the table yield null, and collectDependencies lists the two other mappers
 * the library consults alongside this one. getLayoutId and convertBrIdToString answer from maps
 * held in app.di.LayoutMappings and app.di.BindingKeys.
 */
package com.gartatra.clone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.clone.databinding.ActivityMainBindingImpl;
import com.gartatra.clone.databinding.ActivitySearchNewDeviceBindingImpl;
import com.gartatra.clone.databinding.ActivitySearchOldDeviceBindingImpl;
import com.gartatra.clone.databinding.DialogPermissionBindingImpl;
import com.gartatra.clone.databinding.EmptyFileActivityBindingImpl;
import com.gartatra.clone.databinding.FragmentHomeBindingImpl;
import com.gartatra.clone.databinding.FragmentMiddleBindingImpl;
import com.gartatra.clone.databinding.FragmentMineBindingImpl;
import com.gartatra.clone.databinding.FragmentRecordBindingImpl;
import com.gartatra.clone.databinding.FragmentRecordListBindingImpl;
import com.gartatra.clone.databinding.FragmentSelectFileBindingImpl;
import com.gartatra.clone.databinding.ItemTransFileBindingImpl;
import com.gartatra.clone.databinding.SelectImageActivityBindingImpl;
import com.gartatra.clone.databinding.SelectImageDetailActivityBindingImpl;
import com.gartatra.clone.databinding.SelectItemMergeBindingImpl;
import com.gartatra.clone.databinding.SelectVideoActivityBindingImpl;
import com.gartatra.clone.databinding.SendActivityBindingImpl;
import com.gartatra.clone.databinding.TransFailBindingImpl;
import com.gartatra.clone.databinding.TransSucBindingImpl;

import app.di.BindingKeys;
import app.di.LayoutMappings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List collectDependencies() {
        // Capacity 2 matches the two mappers added below: the library's base-adapters mapper and
        // the one in com.cookie.base.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.cookie.base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks the id up in BindingKeys.idToName; this class keeps no id-to-name table of its
        // own.
        return BindingKeys.idToName.get(localId);
    }

    /**
     * Keys are R.layout resource ids and values are the case numbers used in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, and both getDataBinder overloads treat any
     * value of 0 or less as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Sized for exactly the 19 entries put below. Each number must stay unique and must have a
        // matching case in getDataBinder, so a new layout needs both an entry here and a case
        // there.
        SparseIntArray sparseIntArray = new SparseIntArray(19);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_search_new_device, 2);
        layoutIds.put(R.layout.activity_search_old_device, 3);
        layoutIds.put(R.layout.dialog_permission, 4);
        layoutIds.put(R.layout.empty_file_activity, 5);
        layoutIds.put(R.layout.fragment_home, 6);
        layoutIds.put(R.layout.fragment_middle, 7);
        layoutIds.put(R.layout.fragment_mine, 8);
        layoutIds.put(R.layout.fragment_record, 9);
        layoutIds.put(R.layout.fragment_record_list, 10);
        layoutIds.put(R.layout.fragment_select_file, 11);
        layoutIds.put(R.layout.item_trans_file, 12);
        layoutIds.put(R.layout.select_image_activity, 13);
        layoutIds.put(R.layout.select_image_detail_activity, 14);
        layoutIds.put(R.layout.select_item_merge, 15);
        layoutIds.put(R.layout.select_video_activity, 16);
        layoutIds.put(R.layout.send_activity, 17);
        layoutIds.put(R.layout.trans_fail, 18);
        layoutIds.put(R.layout.trans_suc, 19);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        Object tag;
        // For example, R.layout.fragment_home yields 6 and reaches the FragmentHomeBindingImpl
        // case, while a layout id not in the table yields 0 and the method returns null without
        // touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the table lookup, so a view without a tag throws only for
        // layouts this mapper knows.
        tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch(localizedLayoutId){
            // Every value put into layoutIds has a case below, so this branch is reached only if
            // the table gains a number without a case.
            default: {
                return null;
            }
            case 1: {
                // Only the tag ending in _0 is accepted; a root view carrying any other tag, such
                // as one for a different layout, throws rather than binding the wrong class. The
                // same check repeats in each case below.
                if("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(dataBindingComponent, view);
                }
                // Reaching here means the layout id matched but the tag did not, so the message
                // names the expected layout and the tag actually found.
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 2: {
                if("layout/activity_search_new_device_0".equals(tag)) {
                            return new ActivitySearchNewDeviceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_new_device is invalid. Received: " + tag);
            }
            case 3: {
                if("layout/activity_search_old_device_0".equals(tag)) {
                            return new ActivitySearchOldDeviceBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_old_device is invalid. Received: " + tag);
            }
            case 4: {
                if("layout/dialog_permission_0".equals(tag)) {
                            return new DialogPermissionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
            case 5: {
                if("layout/empty_file_activity_0".equals(tag)) {
                            return new EmptyFileActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_file_activity is invalid. Received: " + tag);
            }
            case 6: {
                if("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 7: {
                if("layout/fragment_middle_0".equals(tag)) {
                            return new FragmentMiddleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_middle is invalid. Received: " + tag);
            }
            case 8: {
                if("layout/fragment_mine_0".equals(tag)) {
                            return new FragmentMineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case 9: {
                if("layout/fragment_record_0".equals(tag)) {
                            return new FragmentRecordBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
            }
            case 10: {
                if("layout/fragment_record_list_0".equals(tag)) {
                            return new FragmentRecordListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
            }
            case 11: {
                if("layout/fragment_select_file_0".equals(tag)) {
                            return new FragmentSelectFileBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_file is invalid. Received: " + tag);
            }
            case 12: {
                if("layout/item_trans_file_0".equals(tag)) {
                            return new ItemTransFileBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_trans_file is invalid. Received: " + tag);
            }
            case 13: {
                if("layout/select_image_activity_0".equals(tag)) {
                            return new SelectImageActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for select_image_activity is invalid. Received: " + tag);
            }
            case 14: {
                if("layout/select_image_detail_activity_0".equals(tag)) {
                            return new SelectImageDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for select_image_detail_activity is invalid. Received: " + tag);
            }
            case 15: {
                // Unlike the other cases, this layout's binding takes a View array, so the single
                // root view is wrapped in a one-element array; the View[] overload below builds
                // the same class from several views.
                if(!"layout/select_item_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for select_item_merge is invalid. Received: " + tag);
                }
                return new SelectItemMergeBindingImpl(dataBindingComponent, new View[]{view});
            }
            case 16: {
                if("layout/select_video_activity_0".equals(tag)) {
                            return new SelectVideoActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for select_video_activity is invalid. Received: " + tag);
            }
            case 17: {
                if("layout/send_activity_0".equals(tag)) {
                            return new SendActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for send_activity is invalid. Received: " + tag);
            }
            case 18: {
                if("layout/trans_fail_0".equals(tag)) {
                            return new TransFailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trans_fail is invalid. Received: " + tag);
            }
            case 19: {
                if("layout/trans_suc_0".equals(tag)) {
                            return new TransSucBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trans_suc is invalid. Received: " + tag);
            }
        }
    }

    @Override
    public final int getLayoutId(String key) {
        // A null key gives 0, the same answer as a key missing from LayoutMappings.layoutIdMap.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutMappings.layoutIdMap.get(key);
        // Unboxing a null Integer would throw NullPointerException, so the explicit check turns a
        // missing key into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so neither case can fail on
        // the index or on a null array.
        if (views == null || views.length == 0) return null;
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            // Only the first view's tag is checked; the remaining views are passed to the binding
            // as given.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case 15, select_item_merge, is the only layout this overload binds; any other mapped
            // layout, like an unmapped one, falls through to null.
            if (id == 15) {
                if (!"layout/select_item_merge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for select_item_merge is invalid. Received: " + tag);
                }
                return new SelectItemMergeBindingImpl(component, views);
            }
        }
        return null;
    }
}
