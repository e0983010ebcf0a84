// Stands in for the R8-merged runnable class app.dispatch.DispatchRunnable (library lambdas behind one
// kind switch). The only kind used, 23, is the selector-module PreviewVideoHolder's runnable that hides
// the video controller.
package app.dispatch;

import android.animation.ObjectAnimator;
import android.view.View;

import com.luck.picture.lib.adapter.holder.PreviewVideoPlayerHolder;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final PreviewVideoPlayerHolder holder;

    public DispatchRunnable(int kind, PreviewVideoPlayerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /** Kind 23: fades the holder's video controller out over 220 ms. */
    @Override
    public void run() {
        holder.handler.removeCallbacks(this);
        ObjectAnimator.ofFloat(holder.controller, View.ALPHA, 0F).setDuration(220L).start();
    }
}
