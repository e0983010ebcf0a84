// Stands in for PictureSelectorFragment's grid item listener (v3.11.1 PictureSelectorFragment$16, an
// anonymous class): app.player.MediaClickListener (kind 2) reads its fragment.
package com.luck.picture.lib;

public final class GridItemListener {

    public final PictureSelectorFragment fragment;

    public GridItemListener(PictureSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
