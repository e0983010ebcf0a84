/*
 * One LiveData observer class serves several ReceiveActivity streams, and the caseId fixed at
 * construction decides how each emitted value is cast and applied. Cases 0, 2, 3 and 4 write
 * String values into size and time labels of the activity binding; case 1 takes a Float progress;
 * case 5 and the default take a Boolean done flag that ends the screen. Each case casts without
 * checking, so an observer must be attached to a stream whose value type matches its caseId, or
 * onChanged throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.gartatra.clone.data.AdConfig;
import com.gartatra.clone.module.main.PageFactory;
import com.gartatra.clone.module.trans.ReceiveActivity;
import com.gartatra.clone.module.trans.TransFailPage;
import com.gartatra.clone.module.trans.TransSucPage;

import context.ActivityContextProvider;
import com.gartatra.clone.util.UiUtils;

public final class ReceiveActivityObserver implements Observer {

    public final int caseId;

    public final ReceiveActivity activity;

    public ReceiveActivityObserver(ReceiveActivity activity, int caseId) {

        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {

        ReceiveActivity activity = this.activity;

        switch (caseId) {

            case 0: {

                String size = (String) value;
                activity.getBinding().sendFileSize.setText(size);
                break;
            }

            case 1: {

                Float percent = (Float) value;
                
                // The raw percent, possibly null, is handed to a TransferRunnable that runs on the
                // UI thread.
                activity.runOnUiThread(new TransferRunnable(8, activity, percent));
                
                // A null percent counts as 0, and the value is truncated: 0.4f becomes 0 and
                // triggers nothing, 1.0f triggers. Setting stopped first makes the
                // reward-ad-or-page call run at most once for this activity.
                if ((percent != null ? percent.intValue() : 0) > 0 && !activity.stopped) {
                    activity.stopped = true;
                    AdConfig.showRewardVideoOrRun(activity, new PageFactory(3));
                }
                break;
            }

            case 2: {

                String size = (String) value;
                activity.getBinding().sendTime.setText(size);
                break;
            }

            case 3: {

                String formatSize = (String) value;
                activity.getBinding().allFileSize.setText(formatSize);
                break;
            }

            case 4: {

                String seconds = (String) value;
                activity.getBinding().sendTime.setText(seconds);
                break;
            }

            case 5: {

                Boolean done = (Boolean) value;

                // A false value does nothing; a null Boolean throws NullPointerException on
                // unboxing.
                if (done) {

                    // On the first done event connected is false, so a toast is shown, the flag is
                    // set and the success page opens; if connected was already true, the failure
                    // page opens instead.
                    if (!activity.connected) {

                        UiUtils.toast(activity, "传输完成");
                        activity.connected = true;

                        Context context = ActivityContextProvider.getContext(activity);
                        Intent intent = new Intent(context, TransSucPage.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a result page already on the back stack
                        // and removes the activities above it; this activity then finishes.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent, null);
                        activity.finish();

                    } else {

                        Context context = ActivityContextProvider.getContext(activity);
                        Intent intent = new Intent(context, TransFailPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent, null);
                        activity.finish();
                    }
                }
                break;
            }

            default: {

                Boolean done = (Boolean) value;

                // Any caseId above 5 just finishes the activity on true.
                if (done) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
