/*
 * LiveData observer for SearchOldDeviceActivity in which caseId picks the response to a Boolean
 * value. With case 0, a true value opens ReceiveActivity without finishing this activity; any
 * other caseId finishes the activity on true.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.gartatra.clone.module.trans.ReceiveActivity;
import com.gartatra.clone.module.trans.SearchOldDeviceActivity;

import context.ActivityContextProvider;

public final class SearchOldDeviceObserver implements Observer {

    public final int caseId;

    public final SearchOldDeviceActivity activity;

    public SearchOldDeviceObserver(SearchOldDeviceActivity activity, int caseId) {

        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {

        SearchOldDeviceActivity activity = this.activity;

        switch (caseId) {

            case 0: {

                Boolean done = (Boolean) value;

                // False is ignored, and a null Boolean throws NullPointerException when unboxed.
                if (done) {

                    Context context = ActivityContextProvider.getContext(activity);
                    Intent intent = new Intent(context, ReceiveActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing ReceiveActivity to the front
                    // instead of stacking a second copy. Unlike the other branches, this one does
                    // not call finish here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent, null);
                }
                break;
            }

            default: {

                Boolean done = (Boolean) value;

                if (done) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
