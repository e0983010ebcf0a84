/*
 * Runnable that makes scan counters visible on SelectFileFragment's category rows, with the set
 * chosen by kind. A value of 0 shows the image, music and video counters together, 1 shows the
 * address counter, and any other value shows the app counter. It reads the binding only when run
 * and changes views, so it belongs on the main thread.
 */
package com.gartatra.clone.module.file;

import android.view.View;

public final class ShowScanTextRunnable implements Runnable {
    public final int kind;
    public final SelectFileFragment fragment;

    public ShowScanTextRunnable(SelectFileFragment selectFileFragment, int kind) {
        this.kind = kind;
        this.fragment = selectFileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectFileFragment selectFileFragment = this.fragment;
        switch (kind) {
            case 0:
                selectFileFragment.getBinding().imgItem.tvScan.setVisibility(View.VISIBLE);
                selectFileFragment.getBinding().musicItem.tvScan.setVisibility(View.VISIBLE);
                selectFileFragment.getBinding().videoItem.tvScan.setVisibility(View.VISIBLE);
                return;
            case 1:
                selectFileFragment.getBinding().addressItem.tvScan.setVisibility(View.VISIBLE);
                return;
            default:
                selectFileFragment.getBinding().appItem.tvScan.setVisibility(View.VISIBLE);
                return;
        }
    }
}
