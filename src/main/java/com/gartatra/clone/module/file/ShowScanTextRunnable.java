package com.gartatra.clone.module.file;

import com.gartatra.clone.databinding.FragmentSelectFileBinding;

/**
 * Makes scan counters visible. Because it touches views, it has to run on the main thread.
 */
public final class ShowScanTextRunnable implements Runnable {
    public final int kind;
    public final SelectFileFragment fragment;

    public ShowScanTextRunnable(SelectFileFragment selectFileFragment, int i) {
        this.kind = i;
        this.fragment = selectFileFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SelectFileFragment selectFileFragment = this.fragment;
        // kind 0 shows the image, music and video counters together, 1 the address counter, and
        // any other value the app counter. A value of 0 means View.VISIBLE.
        switch (i) {
            case 0:
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).imgItem.tvScan.setVisibility(0);
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).musicItem.tvScan.setVisibility(0);
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).videoItem.tvScan.setVisibility(0);
                return;
            case 1:
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).addressItem.tvScan.setVisibility(0);
                return;
            default:
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).appItem.tvScan.setVisibility(0);
                return;
        }
    }
}
