// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (li-xiaojun/XPopup, served only from JitPack, not
// here): a spinner over a title, laid over the activity's content from show() to dismiss(); it takes the touches meant for the page below while shown.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.PopupInfo;

public class LoadingPopupView extends FrameLayout {
    public enum Style { Spinner }

    /** The loading style. */
    public Style loadingStyle = Style.Spinner;
    /** A flag of the real view that the callers set before addInnerContent(); this one does not need it. */
    public boolean I;
    /** The title under the spinner; none when empty. */
    public CharSequence title;
    /** The popup options. */
    public PopupInfo popupInfo;
    private final LinearLayout box;
    private final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.setBackgroundColor(Color.argb(204, 0, 0, 0));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        setClickable(true);
    }

    /** Adds the inner content: the spinner with the title below it, centred. */
    public void addInnerContent() {
        if (box.getParent() != null) return;
        box.addView(new ProgressBar(getContext()));
        box.addView(titleView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Applies the title. */
    public void setup() {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /** Shows the popup over the content of the activity behind its context. */
    public void show() {
        // Unlike XPopup's show(), which builds and animates the content itself, this one only
        // attaches the view, so addInnerContent() and setup() must run first; popupInfo is never
        // read, so back and outside touches never dismiss it.
        if (getParent() != null) return;
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dismisses the popup. */
    public void dismiss() {
        // Removes the view at once, with none of XPopup's closing animation.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
