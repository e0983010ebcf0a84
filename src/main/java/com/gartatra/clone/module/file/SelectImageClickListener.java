/*
 * Click handler that leaves SelectImageActivity by calling returnWithSelection. Both the 0 branch
 * and the default branch make the same call, so kind has no effect on what a click does.
 */
package com.gartatra.clone.module.file;

import android.view.View;

public final class SelectImageClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectImageActivity activity;

    public SelectImageClickListener(SelectImageActivity selectImageActivity, int kind) {
        this.kind = kind;
        this.activity = selectImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectImageActivity selectImageActivity = this.activity;
        switch (kind) {
            case 0:
                selectImageActivity.returnWithSelection();
                return;
            default:
                selectImageActivity.returnWithSelection();
                return;
        }
    }
}
