/*
 * LiveData observer for SendActivity in which caseId, fixed at construction, chooses how a value
 * is cast and shown. Cases 0 to 2 put String text into the sent-size, total-size and time labels;
 * case 3 drives the progress bar from a Float; case 4 and the default react to a Boolean by
 * opening the success or failure page and finishing the activity. The stream bound to each caseId
 * must emit the matching type, or the cast fails.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.gartatra.clone.data.AdConfig;
import com.gartatra.clone.module.main.PageFactory;
import com.gartatra.clone.module.trans.SendActivity;
import com.gartatra.clone.module.trans.TransFailPage;
import com.gartatra.clone.module.trans.TransSucPage;

import context.ActivityContextProvider;

public final class SendActivityObserver implements Observer {

    public final int caseId;

    public final SendActivity activity;

    public SendActivityObserver(SendActivity activity, int caseId) {

        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {

        SendActivity activity = this.activity;

        switch (caseId) {

            case 0: {

                String store = (String) value;
                activity.getBinding().sendFileSize.setText(store);
                break;
            }

            case 1: {

                String size = (String) value;
                activity.getBinding().allFileSize.setText(size);
                break;
            }

            case 2: {

                String seconds = (String) value;
                activity.getBinding().sendTime.setText(seconds);
                break;
            }

            case 3: {

                Float value1 = (Float) value;
                // The Float is truncated to int for the bar and null shows as 0; for example,
                // 57.9f sets progress 57.
                activity.getBinding().progressBar.setProgress(value1 != null ? value1.intValue() : 0);

                // isCompleted is set before the call, so the reward-ad-or-page step runs once, on
                // the first update whose truncated value is above 0, and later progress values
                // skip it.
                if ((value1 != null ? value1.intValue() : 0) > 0 && !activity.isCompleted) {
                    activity.isCompleted = true;
                    AdConfig.showRewardVideoOrRun(activity, new PageFactory(4));
                }
                break;
            }

            case 4: {

                Boolean done = (Boolean) value;

                // Only true acts; false is ignored and a null Boolean throws on unboxing.
                if (done) {

                    Context context = ActivityContextProvider.getContext(activity);
                    Intent intent = new Intent(context, TransSucPage.class);
                    // CLEAR_TOP plus SINGLE_TOP reuses a result page already on the back stack
                    // rather than creating another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent, null);
                    activity.finish();
                }
                break;
            }

            default: {

                Boolean done = (Boolean) value;

                // Every caseId above 4 lands here and leads to the failure page.
                if (done) {

                    Context context = ActivityContextProvider.getContext(activity);
                    Intent intent = new Intent(context, TransFailPage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent, null);
                    activity.finish();
                }
                break;
            }
        }
    }
}
