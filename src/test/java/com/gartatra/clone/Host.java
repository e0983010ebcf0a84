/*
 * Gives the shell tests one way to drive activities under Robolectric. start builds an activity
 * from an intent through a full setup and files its controller in a weakly keyed map. recreate and
 * follow look the controller up there, so they work only on activities that start or recreate
 * produced. Each step ends by advancing the main looper's clock, so posted work runs before the
 * caller asserts. next and follow turn the intent an activity recorded as started into the next
 * activity, as the system would.
 */
package com.gartatra.clone;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

/** The host's part in the shell tests: launching, idling, taps, and starting what the app asked for. */
public final class Host {
    /**
     * Weak keys let activities a test drops be collected with their controllers; an entry is
     * replaced when its activity is recreated and removed when follow destroys it.
     */
    static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle(long millis) {
        // Advances the looper's own clock, not the wall clock, running every task due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity an intent names, as the system would, and lets its first frame run. */
    public static Activity start(Intent intent) throws Exception {
        // The named class must load and extend Activity; asSubclass throws ClassCastException
        // otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle(100);
        return controller.get();
    }

    /** A configuration change: the activity is destroyed and made again from its saved state. */
    public static Activity recreate(Activity activity) {
        // The old activity's entry is removed because recreate yields a new instance, which is
        // filed in its place; the activity passed in must be one this map holds.
        ActivityController<? extends Activity> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        idle(100);
        return controller.get();
    }

    /** The launcher icon: the manifest's launcher activity, then the splash's course to the screen it opens. */
    public static Activity launch() throws Exception {
        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // 3.1 s of looper time lets the splash finish its timed course and ask for the next screen
        // before follow reads it.
        idle(3100);
        return follow(splash);
    }

    /** The intent the activity asked the system to start. */
    public static Intent next(Activity from) {
        // Robolectric hands out each started intent once, so asking again for the same start finds
        // nothing and fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return intent;
    }

    /** Starts what the activity asked for; an activity that finished itself meanwhile is then destroyed. */
    public static Activity follow(Activity from) throws Exception {
        Activity opened = start(next(from));
        // Only an activity still in the map is torn down, so a second follow from the same
        // finished activity does not destroy it twice.
        if (from.isFinishing() && controllers.containsKey(from)) controllers.remove(from).pause().stop().destroy();
        return opened;
    }

    /** A tap on the visible view showing exactly this text. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible view shows " + text, view);
        view.performClick();
        idle(100);
    }

    static View find(View view, Object textOrType) {
        // isShown is false for a hidden view or one under a hidden parent, so that whole subtree
        // is skipped.
        if (!view.isShown()) return null;
        // A Class matches by type, anything else by the exact text of a TextView; the search is
        // depth first and the first match wins.
        if (textOrType instanceof Class ? ((Class<?>) textOrType).isInstance(view)
                : view instanceof TextView && textOrType.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrType);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, Class<T> type) {
        // The cast holds because the search returns only a view that passed type.isInstance, or
        // null.
        return (T) find(activity.getWindow().getDecorView(), type);
    }
}
