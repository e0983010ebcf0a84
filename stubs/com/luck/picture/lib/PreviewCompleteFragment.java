// Stands in for the R8 build of PictureSelector's PictureSelectorPreviewFragment, whose protected
// selectorConfig and dispatchTransformResult() app.player.MediaClickListener (kind 1, the preview page's
// complete button) reads as q and e(). v3.11.1 keeps them protected, so this subclass exposes them.
package com.luck.picture.lib;

import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.config.SelectorConfig;

public class PreviewCompleteFragment extends PictureSelectorPreviewFragment {

    public SelectorConfig q;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        q = selectorConfig;
    }

    /** Finishes the selection with the selected media. */
    public void e() {
        dispatchTransformResult();
    }
}
