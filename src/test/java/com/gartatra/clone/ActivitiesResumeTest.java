/*
 * Starts every activity the manifest declares and checks that each reaches RESUMED. An activity
 * named by one or more caller intents is started once with each of them, carrying the extras those
 * callers put; any other activity gets a bare explicit intent. The final count checks that every
 * caller intent matched some manifest activity, so an intent naming an undeclared class fails the
 * test.
 */
package com.gartatra.clone;

import static com.gartatra.clone.Host.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Issue 2: every activity of the manifest opens, with the extras its callers pass, and reaches RESUMED. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesResumeTest {
    @Test
    public void everyManifestActivityReachesResumed() throws Exception {
        String attach = "com.cookie.base.base.FragmentAttachActivity";
        // The first entry is the launcher intent; the four attach intents all name the same
        // activity and differ only in the fragment class and extras they pass it.
        Intent[] asCallersOpen = {
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()),
                intent(attach).putExtra("fragmentClass", "com.gartatra.clone.module.file.SelectFileFragment"),
                intent(attach).putExtra("fragmentClass", "com.gartatra.clone.module.middle.RecordFragment"),
                intent(attach).putExtra("fragmentClass", "com.cookie.base.page.FeedbackActivity"),
                intent(attach).putExtra("fragmentClass", "com.cookie.base.page.WebActivity")
                        .putExtra("url", "http://localhost/user-agreement.html"),
                intent("com.gartatra.clone.module.file.EmptyFileActivity").putExtra("title", "图片"),
                intent("com.gartatra.clone.module.file.SelectImageDetailActivity").putExtra("DIR", "/storage/emulated/0/DCIM"),
        };
        int used = 0;
        for (ActivityInfo info : app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            List<Intent> intents = new ArrayList<>();
            for (Intent i : asCallersOpen) if (i.getComponent().getClassName().equals(info.name)) intents.add(i);
            // Counts matched caller intents before the bare fallback is added, so the total
            // reaches the array length only when every caller intent found its activity.
            used += intents.size();
            if (intents.isEmpty()) intents.add(intent(info.name));
            for (Intent i : intents) {
                Activity activity = start(i);
                // The intent's text identifies the failing case in the message; the cast requires
                // every started activity to be a LifecycleOwner.
                assertEquals(i.toString(), Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());
            }
        }
        assertEquals("caller intents whose activity the manifest lacks", asCallersOpen.length, used);
    }

    static Intent intent(String activity) {
        return new Intent().setClassName(app(), activity);
    }
}
