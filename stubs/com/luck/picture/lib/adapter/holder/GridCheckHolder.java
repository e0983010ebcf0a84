// Stands in for PictureSelector's BaseRecyclerMediaHolder, whose private grid listener,
// isSelected() and selectedMedia() app.player.MediaClickListener (kind 2, the grid check box). v3.11.1 keeps them private, so this subclass holds the listener itself and redoes the
// two methods with the holder's public fields.
package com.luck.picture.lib.adapter.holder;

import android.view.View;

import com.luck.picture.lib.GridItemListener;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.StyleUtils;

public class GridCheckHolder extends BaseRecyclerMediaHolder {

    public GridItemListener listener;

    /** itemView is PictureSelector's grid item layout (ps_item_grid_image). */
    public GridCheckHolder(View itemView, SelectorConfig config) {
        super(itemView, config);
    }

    /** Whether media is in the selection. */
    public boolean isSelected(LocalMedia media) {
        return selectorConfig.getSelectedResult().contains(media);
    }

    /** Checks the box or not, and dims the picture while it is selected. */
    public void selectedMedia(boolean isSelected) {
        tvCheck.setSelected(isSelected);
        ivPicture.setColorFilter(StyleUtils.getColorFilter(mContext,
                isSelected && !selectorConfig.isDirectReturnSingle ? R.color.ps_color_80 : R.color.ps_color_20));
    }
}
