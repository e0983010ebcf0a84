/*
 * Click handler bound to one adapter row, holding that row's string item and position. On a click
 * it passes both to one of the adapter's two listener fields, chosen by kind: 0 goes to
 * onSelectClickListener and any other value goes to onItemClickListener.
 */
package com.gartatra.clone.module.file;

import android.view.View;

public final class SelectImageItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectImageAdapter adapter;
    public final int position;
    public final String item;

    public SelectImageItemClickListener(SelectImageAdapter selectImageAdapter, String item, int position, int kind) {
        this.kind = kind;
        this.adapter = selectImageAdapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectImageAdapter selectImageAdapter = this.adapter;
        String str = this.item;
        switch (kind) {
            case 0:
                // The listener field is read at click time, so a listener set on the adapter after
                // this handler was built is still used.
                SelectImageAdapter.OnSelectListener selectCallback = selectImageAdapter.onSelectClickListener;
                // With no listener set, the click does nothing; the position is boxed to Integer
                // because the callback takes it in that form.
                if (selectCallback != null) {
                    selectCallback.onSelectClick(str, Integer.valueOf(this.position));
                    return;
                }
                return;
            default:
                SelectImageAdapter.OnItemClickListener itemCallback = selectImageAdapter.onItemClickListener;
                if (itemCallback != null) {
                    itemCallback.onItemClick(str, Integer.valueOf(this.position));
                    return;
                }
                return;
        }
    }
}
