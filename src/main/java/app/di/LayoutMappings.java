/*
 * Static map from layout tag strings to R.layout ids, filled once at class load. Each key has the
 * form layout/<name>_0 and maps to the resource of the same name.
 */
package app.di;

import java.util.HashMap;

public abstract class LayoutMappings {
    /**
     * Capacity 19 is rounded up to a 32-slot table with a resize threshold of 24, which leaves
     * room for the nineteen entries below without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(19);

    static {
    // Keys keep the _0 suffix, so get with the bare layout name or any other unlisted key returns
    // null.
    layoutIdMap.put("layout/activity_main_0", com.gartatra.clone.R.layout.activity_main);
    layoutIdMap.put("layout/activity_search_new_device_0", com.gartatra.clone.R.layout.activity_search_new_device);
    layoutIdMap.put("layout/activity_search_old_device_0", com.gartatra.clone.R.layout.activity_search_old_device);
    layoutIdMap.put("layout/dialog_permission_0", com.gartatra.clone.R.layout.dialog_permission);
    layoutIdMap.put("layout/empty_file_activity_0", com.gartatra.clone.R.layout.empty_file_activity);
    layoutIdMap.put("layout/fragment_home_0", com.gartatra.clone.R.layout.fragment_home);
    layoutIdMap.put("layout/fragment_middle_0", com.gartatra.clone.R.layout.fragment_middle);
    layoutIdMap.put("layout/fragment_mine_0", com.gartatra.clone.R.layout.fragment_mine);
    layoutIdMap.put("layout/fragment_record_0", com.gartatra.clone.R.layout.fragment_record);
    layoutIdMap.put("layout/fragment_record_list_0", com.gartatra.clone.R.layout.fragment_record_list);
    layoutIdMap.put("layout/fragment_select_file_0", com.gartatra.clone.R.layout.fragment_select_file);
    layoutIdMap.put("layout/item_trans_file_0", com.gartatra.clone.R.layout.item_trans_file);
    layoutIdMap.put("layout/select_image_activity_0", com.gartatra.clone.R.layout.select_image_activity);
    layoutIdMap.put("layout/select_image_detail_activity_0", com.gartatra.clone.R.layout.select_image_detail_activity);
    layoutIdMap.put("layout/select_item_merge_0", com.gartatra.clone.R.layout.select_item_merge);
    layoutIdMap.put("layout/select_video_activity_0", com.gartatra.clone.R.layout.select_video_activity);
    layoutIdMap.put("layout/send_activity_0", com.gartatra.clone.R.layout.send_activity);
    layoutIdMap.put("layout/trans_fail_0", com.gartatra.clone.R.layout.trans_fail);
    layoutIdMap.put("layout/trans_suc_0", com.gartatra.clone.R.layout.trans_suc);
    }
}
