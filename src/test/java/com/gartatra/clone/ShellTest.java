/*
 * Walks the app's shell through Host: the splash and its handoff, tab switching with its
 * indicator, recreation, and the double Back to leave. It also covers each tab's buttons and rows
 * with the pages they open, and the ways the two result pages close. Helpers check that exactly
 * one tab fragment is visible, which indicator shows, which fragment an attach activity hosts, and
 * that an opened activity resumed. Tests share no state; each launches or starts its own
 * activities.
 */
package com.gartatra.clone;

import static com.gartatra.clone.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.cookie.base.base.FragmentAttachActivity;
import com.cookie.base.page.FeedbackActivity;
import com.cookie.base.page.WebActivity;
import com.gartatra.clone.module.file.SelectFileFragment;
import com.gartatra.clone.module.main.MainActivity;
import com.gartatra.clone.module.middle.RecordFragment;
import com.gartatra.clone.module.trans.SearchOldDeviceActivity;
import com.gartatra.clone.module.trans.TransFailPage;
import com.gartatra.clone.module.trans.TransSucPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Launch, the main screen's tabs and Back, the tab pages' entries, the result pages. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Fragment tags in tab order: index i belongs to radio button i + 1 and to indicator i.
     */
    static final String[] TABS = {"HomeFragment", "MiddleFragment", "MineFragment"};

    @Test
    public void launchShowsTheSplashProgressThenTheMainScreenWithHome() throws Exception {
        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        ProgressBar pb = splash.findViewById(R.id.pb);
        idle(1000);
        // After 1 s of the splash's course the bar is expected past 15 and short of 90, so the
        // course has begun but not ended.
        assertTrue("progress " + pb.getProgress(), pb.getProgress() >= 15 && pb.getProgress() < 90);
        assertNull("left the splash early", shadowOf(splash).getNextStartedActivity());
        // Another 2.1 s makes 3.1 s in all, the same span launch waits.
        idle(2100);
        Activity main = follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);
        assertEquals("HomeFragment", shownTab(main));
    }

    @Test
    public void tabsSwitchWithTheirIndicatorAndKeepTheirState() throws Exception {
        Activity main = launch();
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("HomeFragment");
        View homeView = home.getView();
        // Clicked in this order, click i shows tab (i + 1) % 3: Middle, then Mine, then Home
        // again.
        int[] radios = {R.id.radio_2, R.id.radio_3, R.id.radio_1};
        for (int i = 0; i < 3; i++) {
            main.findViewById(radios[i]).performClick();
            idle(100);
            int tab = (i + 1) % 3;
            assertEquals(TABS[tab], shownTab(main));
            assertIndicator(main, tab);
            for (String other : TABS) {
                Fragment f = fm.findFragmentByTag(other);
                if (f != null && !other.equals(TABS[tab])) {
                    // Tabs already added but hidden are expected to stay STARTED rather than be
                    // stopped, while the shown one is RESUMED.
                    assertEquals(other, Lifecycle.State.STARTED, f.getLifecycle().getCurrentState());
                }
            }
            assertEquals(Lifecycle.State.RESUMED, fm.findFragmentByTag(TABS[tab]).getLifecycle().getCurrentState());
        }
        // After a full round Home is the same fragment with the same view, and no tab fragment was
        // added twice.
        assertSame(home, fm.findFragmentByTag("HomeFragment"));
        assertSame(homeView, home.getView());
        assertEquals(3, fm.getFragments().size());
    }

    @Test
    public void recreatingTheMainScreenShowsOnlyTheCheckedTab() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.radio_3).performClick();
        idle(100);
        // recreate goes through a saved-state round trip, so the checked tab must come back alone,
        // not alongside Home.
        main = recreate(main);
        assertEquals("MineFragment", shownTab(main));
        assertIndicator(main, 2);
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        Activity main = launch();
        // The first press only shows the toast; the activity keeps running.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the rule reads the wall clock
        main.onBackPressed();
        assertFalse("a press after 2 s counts as a first one", main.isFinishing());
        // This press follows the previous one at once, within 2 s, so it finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeButtonsOpenSelectFilesAndTheWaitingPage() throws Exception {
        Activity main = launch();
        // follow consumes each started intent, so the next tap on the same main screen is read
        // fresh.
        tap(main, "我是旧手机\n发送文件");
        assertHosts(follow(main), SelectFileFragment.class);
        tap(main, "我是新手机\n接收文件");
        assertOpens(main, SearchOldDeviceActivity.class);
    }

    @Test
    public void middleButtonsOpenSelectFilesWaitingPageAndRecords() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.radio_2).performClick();
        idle(100);
        tap(main, "选择文件");
        assertHosts(follow(main), SelectFileFragment.class);
        tap(main, "等待旧设备连接");
        assertOpens(main, SearchOldDeviceActivity.class);
        tap(main, "传输记录");
        Activity records = follow(main);
        assertHosts(records, RecordFragment.class);
        assertNotNull(find(records.getWindow().getDecorView(), "我发送的"));
        assertNotNull(find(records.getWindow().getDecorView(), "我接收的"));
    }

    @Test
    public void mineRowsCopyTheMailAndOpenFeedbackAgreementAndPrivacy() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.radio_3).performClick();
        idle(100);
        tap(main, "联系我们（复制邮箱）");
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系", ShadowToast.getTextOfLatestToast());
        tap(main, "意见反馈");
        assertHosts(follow(main), FeedbackActivity.class);
        // Each entry pairs a row label with the address its web page must load; the loaded URL
        // must also equal the url extra the row passed.
        String[][] pages = {{"用户协议", "http://127.0.0.1/user-agreement.html?productName=Phone Clone"},
                {"隐私政策", "http://127.0.0.1/privacy-policy.html?productName=Phone Clone"}};
        for (String[] page : pages) {
            tap(main, page[0]);
            Intent intent = next(main);
            Activity web = start(intent);
            assertHosts(web, WebActivity.class);
            // The first WebView in the page's visible tree is the one whose last load is read.
            String url = shadowOf(find(web, WebView.class)).getLastLoadedUrl();
            assertEquals(intent.getStringExtra("url"), url);
            assertEquals(page[1], url);
        }
    }

    @Test
    public void resultPagesCloseWithBackOrTheirButtons() throws Exception {
        for (Class<?> page : new Class<?>[]{TransSucPage.class, TransFailPage.class}) {
            for (int way = 0; way < 3; way++) {
                // A fresh page per way: way 0 is the Back key, 1 the back image, 2 the page's
                // button, and each must finish the page.
                Activity a = start(new Intent(app(), page).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                if (way == 0) a.onBackPressed();
                else a.findViewById(way == 1 ? R.id.img_back : R.id.btn).performClick();
                assertTrue(page.getSimpleName() + " way " + way, a.isFinishing());
            }
        }
    }

    static String shownTab(Activity main) {
        // Stays null when no fragment is visible; a second visible fragment fails at once, naming
        // both tags.
        String shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown: " + shown + ", " + f.getTag(), shown);
                shown = f.getTag();
            }
        }
        return shown;
    }

    /** The indicator images sit under the radio buttons, one per tab; only the checked tab's shows. */
    static void assertIndicator(Activity main, int tab) {
        // The indicator bar is the second child of the radio group's parent; its child i is tab
        // i's indicator.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.radio_group).getParent()).getChildAt(1);
        for (int i = 0; i < 3; i++) {
            // INVISIBLE rather than GONE, so hidden indicators keep their place in the bar.
            assertEquals("indicator " + i, i == tab ? View.VISIBLE : View.INVISIBLE, bar.getChildAt(i).getVisibility());
        }
    }

    static void assertHosts(Activity host, Class<? extends Fragment> page) {
        assertTrue(host instanceof FragmentAttachActivity);
        // The hosted page is the fragment in the content container; it must be exactly the given
        // class and resumed.
        Fragment shown = ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(page, shown.getClass());
        assertEquals(Lifecycle.State.RESUMED, shown.getLifecycle().getCurrentState());
    }

    static void assertOpens(Activity from, Class<? extends Activity> page) throws Exception {
        Activity opened = follow(from);
        assertEquals(page, opened.getClass());
        // The opened activity must be a FragmentActivity for this cast to hold.
        assertEquals(Lifecycle.State.RESUMED, ((FragmentActivity) opened).getLifecycle().getCurrentState());
    }
}
