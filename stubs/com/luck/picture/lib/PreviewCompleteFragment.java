// Stands in for PictureSelector's PictureSelectorPreviewFragment, whose protected
// selectorConfig and dispatchTransformResult() app.player.MediaClickListener (kind 1, the preview page's
// complete button). v3.11.1 keeps them protected, so this subclass exposes them.
package com.luck.picture.lib;

import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.config.SelectorConfig;

public class PreviewCompleteFragment extends PictureSelectorPreviewFragment {

    public SelectorConfig config;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        config = selectorConfig;
    }

    /** Finishes the selection with the selected media. */
    public void complete() {
        dispatchTransformResult();
    }
}
