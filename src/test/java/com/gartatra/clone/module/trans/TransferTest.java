/*
 * Runs a whole phone-to-phone transfer under Robolectric, with both phones' pages and services in
 * one process and a real loopback socket between them. The host method fills fake media and
 * contacts providers, writes seeded files, installs the notes package and grants permissions, then
 * resets the static holders. Helpers like select, tapStart, send and newPhone drive each phone's
 * pages and start what the app queued. transfer chains them, waits on the socket threads and the
 * main looper, and tears down the finished pages and stopped services. Each test builds on that
 * path and checks what the pages show, the database records and the bytes stored.
 */
package com.gartatra.clone.module.trans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cookie.base.base.FragmentAttachActivity;
import com.gartatra.clone.R;
import com.gartatra.clone.data.bean.TransFile;
import com.gartatra.clone.data.dao.MyDatabase;
import com.gartatra.clone.databinding.FragmentSelectFileBinding;
import com.gartatra.clone.module.file.SelectAppActivity;
import com.gartatra.clone.module.file.SelectFileFragment;
import com.gartatra.clone.module.main.MainActivity;
import com.gartatra.clone.module.middle.RecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import selection.FileSelectionHolder;

/**
 * The transfer in one process, as both phones run it: the new phone's waiting page and ReceiveService, the old
 * phone's select-files page, search page, SendService and progress pages, joined by a real loopback socket. The host
 * (this test) holds the media/contacts rows and files, grants permissions, is the network for NSD (the new phone's
 * advertisement is found and resolves to this machine) and starts what the app asks Android to start.
 * The old phone holds an image larger than the send buffer (Pics/c.jpg), a video, a song, the contact Ann and the
 * notes app; they land under other paths on the new phone (Pictures/Pics/c.jpg ...), so their bytes can be compared.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Each array is filled by a Random seeded with its own length, so runs repeat and the four
     * contents differ; together they hold 1,200,000 + 600,000 + 7000 + 4096 = 1,811,096 bytes.
     */
    static final byte[] IMAGE = bytes(1_200_000), VIDEO = bytes(600_000), SONG = bytes(7000), APK = bytes(4096);

    /** The device's media and contacts providers: rows by path; an insert gets an id (the contacts batch refers to it). */
    public static class Rows extends ContentProvider {
        /**
         * Rows keyed by the URI path alone, so the contacts provider keeps "/contacts", "/data"
         * and "/raw_contacts" apart; tests read this map directly to see what the app inserted.
         */
        final Map<String, List<ContentValues>> rows = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The returned id is the row's 1-based position on its path: the first insert gives 1,
            // the second 2, and so on.
            List<ContentValues> list = rows.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
            list.add(v);
            return ContentUris.withAppendedId(uri, list.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> list = rows.getOrDefault(uri.getPath(), List.of());
            // Columns are the projection followed by every key any row has, with duplicates
            // dropped and order kept, so a row missing a column yields null there.
            Set<String> cols = new LinkedHashSet<>(projection == null ? List.of() : Arrays.asList(projection));
            list.forEach(v -> cols.addAll(v.keySet()));
            MatrixCursor c = new MatrixCursor(cols.toArray(new String[0]));
            for (ContentValues v : list) {   // the one selection the app makes: "column = ?"
                // Only the first word of the selection is read as the column name, and rows
                // lacking that column never match because args[0].equals(null) is false; a null
                // selection returns every row.
                if (selection == null || args[0].equals(v.getAsString(selection.split(" ")[0]))) {
                    c.addRow(cols.stream().map(v::get).toArray());
                }
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app;
    File root;
    Rows contacts;
    FragmentAttachActivity selectPage;
    FragmentSelectFileBinding b;
    /**
     * Controllers kept so closeAll can take down whatever a test left open; pages are destroyed
     * newest first.
     */
    final List<ActivityController<?>> pages = new ArrayList<>();
    final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void host() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        // The "media" authority serves all three media URIs, each on its own path such as
        // "/external/images/media".
        Rows media = provider("media");
        contacts = provider(ContactsContract.AUTHORITY);
        media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file("Pics/c.jpg", IMAGE));
        media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file("Movies/v.mp4", VIDEO));
        media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file("Music/m.mp3", SONG));
        // The contact's _id "7" is what the phone row's contact_id points at, so a query on
        // "contact_id = ?" with 7 finds 12345.
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, values("_id", "7", "display_name", "Ann", "photo_uri", null));
        contacts.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values("contact_id", "7", "data1", "12345"));
        File apk = new File(app.getFilesDir(), "notes.apk");
        Files.write(apk.toPath(), APK);
        PackageInfo p = new PackageInfo();
        p.packageName = "org.example.notes";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        // sourceDir points at the APK just written, so reading the app's package file gives
        // exactly the APK bytes the new phone must store.
        p.applicationInfo.sourceDir = apk.getPath();
        // The label is the package name, which is the text select() looks for among the picker's
        // rows.
        p.applicationInfo.nonLocalizedLabel = p.packageName;
        shadowOf(app.getPackageManager()).installPackage(p);
        // Every permission the app's manifest requests, so the pages skip their permission prompts
        // unless a test denies them again.
        shadowOf(app).grantPermissions(permissions());
        // A new process: the new phone's lists are empty, no view-model factory holds an earlier test's App
        // and no database an earlier test's records.
        FileSelectionHolder.all_sources.clear();
        MyDatabase.Companion.setInstance(null);
        // The cached factory is a private static field, so it is cleared by reflection with access
        // forced on.
        Field kept = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    @After
    public void closeAll() {
        // Reverse order closes a page before the page that opened it.
        for (int i = pages.size() - 1; i >= 0; i--) destroy(pages.get(i));
        // Only services still in the list are destroyed here; transfer() already removed the ones
        // the app stopped.
        services.forEach(ServiceController::destroy);
    }

    static byte[] bytes(int n) {
        byte[] data = new byte[n];
        new Random(n).nextBytes(data);
        return data;
    }

    Rows provider(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        return Robolectric.buildContentProvider(Rows.class).create(info).get();
    }

    static ContentValues values(String... kv) {
        ContentValues v = new ContentValues();
        // Arguments come in key/value pairs; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return v;
    }

    ContentValues file(String path, byte[] data) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        // "_size" is stored as a decimal string, as the Rows cursor hands every value back as
        // given.
        return values("_data", f.getPath(), "_size", "" + data.length, "title", f.getName());
    }

    String[] permissions() throws Exception {
        return app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (100 ms of its clock per step) until done, for 6 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 steps of 20 ms real sleep give 6 s of wall time, while the looper clock may move up
        // to 30 s, which lets delayed main-thread posts fire.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more, so one met on the last step still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the socket threads alone, for 10 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The main looper is not run here, so posts from the socket threads wait until the caller
        // idles it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue("timed out", done.getAsBoolean());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        pages.add(c);
        return c.get();
    }

    /** Android destroys an activity that finished. */
    void destroy(ActivityController<?> c) {
        // A page the test or the app already destroyed is skipped, since destroying twice throws.
        if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    void destroy(Activity a) {
        // Matching is by identity, so only the controller that made this exact activity is
        // destroyed; idling then runs what the destroy posted.
        pages.stream().filter(c -> c.get() == a).forEach(this::destroy);
        idle();
    }

    /** Names of the activities the app asked Android to start since the last call, in order. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        // Each call empties the shared queue; the greedy regex strips everything up to the last
        // dot, so ".module.trans.TransSucPage" becomes "TransSucPage".
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    /** Android starts the activity of that type the app asked for (both phones share one queue here). */
    <T extends Activity> T next(Class<T> type) {
        // Intents for other classes met before the match are used up and lost, so a caller must
        // read them first if it needs them.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return open(type, i);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Android starts the service the app asked for. */
    <S extends Service> S service(Class<S> type) {
        // Only the very next queued service is taken, and it must be of the given type, so the
        // order of service() calls must follow the order the app started them.
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // Start flags 0 and start id 1, as Android gives the first start.
        ServiceController<S> c = Robolectric.buildService(type, i).create().startCommand(0, 1);
        services.add(c);
        return c.get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first in child order, returning the first TextView whose whole text equals the given
     * string, or null.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static List<View> rows(RecyclerView list) throws InterruptedException {
        // The adapter is filled asynchronously, so the test waits until it has items before laying
        // out.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A fixed 1000 by 2000 pixel measure and layout makes the RecyclerView bind its rows as
        // child views; only the rows laid out are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** A record row as shown: "[pic]" when its preview shows, then its visible texts. */
    static String shown(View row) {
        String pic = "";
        List<String> texts = new ArrayList<>();
        for (View v : leaves(row, new ArrayList<>())) {
            // Any number of visible images gives a single "[pic] " prefix; every other visible
            // leaf must be a TextView or the cast fails.
            if (v instanceof ImageView) pic = "[pic] ";
            else texts.add(((TextView) v).getText().toString());
        }
        return pic + String.join(" | ", texts);
    }

    static List<View> leaves(View v, List<View> out) {
        // An invisible or gone view hides its whole subtree, so hidden texts and previews never
        // reach shown().
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) leaves(((ViewGroup) v).getChildAt(i), out);
        else out.add(v);
        return out;
    }

    // The old phone

    /** Home's "send" page after its scan; selects images, videos, music, contacts and, in its picker, the notes app. */
    void select() throws Exception {
        // The fragment to show is named through the "fragmentClass" extra; the binding is read
        // from the fragment at android.R.id.content.
        selectPage = open(FragmentAttachActivity.class, new Intent(app, FragmentAttachActivity.class)
                .putExtra("fragmentClass", SelectFileFragment.class.getName()));
        b = (FragmentSelectFileBinding) ((SelectFileFragment) selectPage.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getBinding();
        // The app card's scan text stays empty until the scan posts its result, so clicking
        // earlier would select nothing.
        idleUntil(() -> b.appItem.tvScan.length() > 0);
        for (View box : new View[] {b.imgItem.ivAll, b.videoItem.ivAll, b.musicItem.ivAll, b.addressItem.ivAll}) box.performClick();
        b.appItem.cardItem.performClick();
        // The app card asks for a result, so the picker is opened from that request and its answer
        // is handed back by hand with receiveResult.
        Intent request = shadowOf(selectPage).getNextStartedActivityForResult().intent;
        SelectAppActivity apps = open(SelectAppActivity.class, request);
        for (View row : rows(apps.findViewById(R.id.recycle_view))) {
            if (findText(row, "org.example.notes") != null) row.performClick();
        }
        apps.findViewById(R.id.back).performClick();
        shadowOf(selectPage).receiveResult(request, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());
        idle();
        // Drains the queue so the picker's start is not mistaken for a later page by next() or
        // started().
        started();   // the picker, done with
        assertEquals("1/2", b.appItem.tvScan.getText().toString());
    }

    /** Taps "start transfer": the search page opens. */
    SearchNewDeviceActivity tapStart() {
        b.btCommon.performClick();
        // Clicking btCommon is not checked directly; next() fails unless it queued the search
        // page.
        return next(SearchNewDeviceActivity.class);
    }

    /** The network: the new phone's service is found and resolves to this machine, on the app's port. */
    static void found() {
        // The app registered its discovery and resolve listeners with NsdManager; the test calls
        // them as the network would.
        ShadowNsdManager nsd = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(RuntimeEnvironment.getApplication().getPackageName());
        info.setServiceType("_http._tcp");
        // Discovery reports the service before it is resolved, so host and port are set only
        // afterwards, for the resolve callbacks.
        for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners("_http._tcp")) l.onServiceFound(info);
        info.setHost(InetAddress.getLoopbackAddress());
        info.setPort(ReceiveService.PORT);
        for (NsdManager.ResolveListener l : nsd.getResolveListeners(info)) l.onServiceResolved(info);
        // 1.1 s of looper clock lets the page's delayed reaction to the resolved service run
        // before the user taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The new phone is found; the user taps the search page's start button: Android opens the send page, starts the sender. */
    SendActivity send(SearchNewDeviceActivity search) {
        found();
        search.findViewById(R.id.button).performClick();
        // The page must be taken before the service: next() scans activity starts, service() the
        // separate service queue.
        SendActivity page = next(SendActivity.class);
        service(SendService.class);
        return page;
    }

    // The new phone

    /** The waiting page with its permissions held: it advertises itself and the host starts its receiver. */
    SearchOldDeviceActivity newPhone() {
        // A null intent starts the page as a launcher would; it registers its NSD service and
        // queues ReceiveService, which is then started.
        SearchOldDeviceActivity wait = open(SearchOldDeviceActivity.class, null);
        service(ReceiveService.class);
        return wait;
    }

    List<TransFile> records(boolean sent) {
        // true gives the sent records, false the received ones.
        return MyDatabase.Companion.create(app).recordDao().select(sent);
    }

    SendActivity send;
    ReceiveActivity receive;

    /** A whole transfer from the search page: both progress pages run until they close, then the pages behind them. */
    void transfer(SearchOldDeviceActivity wait, SearchNewDeviceActivity search) throws Exception {
        // Counting from the current total lets a second transfer in the same test wait for its own
        // five rows.
        int before = records(false).size();
        send = send(search);
        // Five received rows are image, video, song, app and contact; the second check also waits
        // until every selected source is flagged as sent on the old phone.
        waitFor(() -> records(false).size() == before + 5
                && FileSelectionHolder.all_sources.stream().allMatch(f -> f.getSended() || !f.getSelect()));
        idle();   // the receiver has read it all: now the main looper delivers the events
        // ReceiveActivity is queued by the receiver's events, which only run once the looper is
        // idled above.
        receive = next(ReceiveActivity.class);
        idleUntil(() -> send.isFinishing() && receive.isFinishing());
        // Other pages may be queued along the way; only those named "Trans..." are checked, one
        // success page per phone.
        assertEquals(List.of("TransSucPage", "TransSucPage"), started().stream().filter(s -> s.startsWith("Trans")).collect(Collectors.toList()));
        destroy(send);
        destroy(receive);
        assertTrue(search.isFinishing() && wait.isFinishing());   // the search pages close behind them
        destroy(search);
        destroy(wait);
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {   // Android destroys the services they stopped
            String name = i.getComponent().getClassName();
            // destroy() returns its controller, which is never null, so a matching service is
            // destroyed and removed in one step and closeAll skips it.
            services.removeIf(c -> c.get().getClass().getName().equals(name) && c.destroy() != null);
        }
    }

    void transfer() throws Exception {
        // The receiver is started first so it already listens when the sender connects.
        SearchOldDeviceActivity wait = newPhone();
        select();
        transfer(wait, tapStart());
    }

    @Test
    public void waitingPageAsksForPermissionsThenAdvertisesAndStartsTheReceiver() throws Exception {
        // Permissions denied so the waiting page must ask for them before advertising.
        shadowOf(app).denyPermissions(permissions());
        MainActivity main = open(MainActivity.class, null);
        // One second of looper clock lets the home page's delayed setup run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        findText(main.getWindow().getDecorView(), "我是新手机\n接收文件").performClick();
        SearchOldDeviceActivity wait = next(SearchOldDeviceActivity.class);
        idle();
        ShadowNsdManager nsd = Shadow.extract(app.getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo key = new NsdServiceInfo();
        key.setServiceName(app.getPackageName());
        key.setServiceType("_http._tcp");
        // No registration listener yet: the page does not advertise while permissions are missing.
        assertNull(nsd.getRegistrationListener(key));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(wait).getLastRequestedPermission();
        assertEquals(1102, asked.requestCode);
        assertArrayEquals(wait.getPermissions(), asked.requestedPermissions);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A zeroed int array means every permission came back as
        // PackageManager.PERMISSION_GRANTED, which is 0.
        wait.onRequestPermissionsResult(1102, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        NsdServiceInfo advertised = nsd.getRegisteredServiceInfo(nsd.getRegistrationListener(key));
        assertEquals(ReceiveService.PORT, advertised.getPort());
        // Peeked, not taken, so service() below still finds the same intent.
        assertTrue(shadowOf(app).peekNextStartedService().getBooleanExtra("CONNECT", false));
        service(ReceiveService.class);
        waitFor(() -> {   // the receiver listens on the advertised port
            try (Socket old = new Socket()) {
                // Each try connects with a 500 ms timeout and closes at once; a refused connection
                // returns false and the loop tries again.
                old.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), advertised.getPort()), 500);
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        assertFalse(wait.isFinishing());
    }

    @Test
    public void searchPageFindsTheNewPhoneAndSendsWithProgressThenSuccess() throws Exception {
        transfer();
        assertTrue(ShadowToast.showedToast("已发现新设备，点击开始传输"));
        assertTrue(ShadowToast.showedToast("连接成功"));
        assertEquals("1.73 M", text(send, R.id.all_file_size));   // 1,811,096 file bytes and the contact's 9
        assertEquals("1.73 M", text(send, R.id.send_file_size));
        assertEquals("00:00:00", text(send, R.id.send_time));
        // The page stays at 99 rather than 100; the contact's 9 bytes add to the total but none
        // are streamed.
        assertEquals(99, ((ProgressBar) send.findViewById(R.id.progress_bar)).getProgress());   // the contact's 9 send no bytes
        // Records come back in the order sent: images, videos, music, apps, contacts.
        assertEquals(List.of("图片", "视频", "音乐", "应用", "通讯录"), records(true).stream().map(TransFile::getFileType).collect(Collectors.toList()));
    }


    @Test
    public void newPhoneStoresFilesAppsAndContactsThenShowsSuccess() throws Exception {
        transfer();
        // Each file lands under a folder for its kind with the old relative path kept, e.g.
        // Pics/c.jpg becomes Pictures/Pics/c.jpg.
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(root, "Pictures/Pics/c.jpg").toPath()));
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(root, "Pictures/Movies/v.mp4").toPath()));
        assertArrayEquals(SONG, Files.readAllBytes(new File(root, "Music/Music/m.mp3").toPath()));
        assertArrayEquals(APK, Files.readAllBytes(new File(root, "A_SJ_FILE/org.example.notes.apk").toPath()));
        // Only the three media files are handed to the media scanner; the APK is not.
        assertEquals(Set.of(root + "/Pictures/Pics/c.jpg", root + "/Pictures/Movies/v.mp4", root + "/Music/Music/m.mp3"),
                ShadowMediaScannerConnection.getSavedPaths());
        // Both the name and the number go into "/data" in that order, under the single raw contact
        // the batch inserts first.
        List<String> data = contacts.rows.get("/data").stream().map(v -> v.getAsString("data1")).collect(Collectors.toList());
        assertEquals(List.of("Ann", "12345"), data);
        assertEquals(1, contacts.rows.get("/raw_contacts").size());
        assertTrue(ShadowToast.showedToast("传输完成"));
        // Same total as the send page: 1,811,096 file bytes plus the contact's 9 give 1,811,105
        // bytes, which is about 1.727 after dividing by 1024 twice, shown as 1.73 M.
        assertEquals("1.73 M", text(receive, R.id.all_file_size));
        assertEquals(List.of("图片", "视频", "音乐", "应用", "通讯录"), records(false).stream().map(TransFile::getFileType).collect(Collectors.toList()));
    }

    @Test
    public void recordsPageListsSentAndReceivedFiles() throws Exception {
        transfer();
        MainActivity main = open(MainActivity.class, null);
        // One second of looper clock, as in the waiting-page test, so the home page is ready
        // before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.radio_2).performClick();
        idle();
        findText(main.getWindow().getDecorView(), "传输记录").performClick();
        FragmentAttachActivity page = next(FragmentAttachActivity.class);
        idle();
        RecordFragment records = (RecordFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("我发送的", tabs.getTabAt(0).getText().toString());
        assertEquals("我接收的", tabs.getTabAt(1).getText().toString());
        Map<Boolean, List<String>> lists = new HashMap<>();
        for (androidx.fragment.app.Fragment f : records.getChildFragmentManager().getFragments()) {
            // The child fragments are told apart by their "send_flag" argument, true for the sent
            // list.
            lists.put(f.requireArguments().getBoolean("send_flag"),
                    rows(f.requireView().findViewById(R.id.rv_record)).stream().map(TransferTest::shown).collect(Collectors.toList()));
        }
        // Sizes are bytes divided by 1024, e.g. 600,000 gives 585.94 K and 7000 gives 6.84 K.
        assertEquals(List.of("[pic] c.jpg | 1.15 M", "[pic] v.mp4 | 585.94 K", "[pic] m.mp3 | 6.84 K",
                "[pic] org.example.notes | 4 K", "[pic] A | Ann | 12345"), lists.get(true));   // the app's own icon
        assertEquals(List.of("[pic] c.jpg | 1.15 M", "[pic] v.mp4 | 585.94 K", "[pic] m.mp3 | 6.84 K",
                "安装包 | org.example.notes | 4 K", "[pic] A | Ann | 12345"), lists.get(false));   // an app not yet installed
    }

    // The rules these jobs rest on

    /** Nothing listens (three tries a second apart), or a file is gone when its turn comes: the failure page. */
    @Test
    public void sendFailuresEndOnTheFailurePage() throws Exception {
        // No newPhone() here, so nothing listens on the port and the sender's tries all fail.
        select();
        SearchNewDeviceActivity search = tapStart();
        SendActivity send = send(search);
        idleUntil(send::isFinishing);
        assertEquals(List.of("TransFailPage"), started());
        // A failed connect stores no sent record.
        assertTrue(records(true).isEmpty());
        destroy(send);
        destroy(search);

        newPhone();
        search = tapStart();
        // The song is deleted after selection, so the image and video go through before its turn
        // comes.
        assertTrue(new File(root, "Music/m.mp3").delete());
        SendActivity again = send(search);
        idleUntil(again::isFinishing);
        assertEquals(List.of("TransFailPage"), started().stream().filter(s -> s.startsWith("Trans")).collect(Collectors.toList()));
        assertEquals(List.of("图片", "视频"), records(true).stream().map(TransFile::getFileType).collect(Collectors.toList()));
        // The receiver keeps the two files that arrived whole even though the send failed.
        waitFor(() -> records(false).size() == 2);
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(root, "Pictures/Movies/v.mp4").toPath()));
    }

    /** The user taps start, goes back before the new phone is found and taps start again. */
    @Test
    public void startTappedTwiceStillEndsOnSuccess() throws Exception {
        SearchOldDeviceActivity wait = newPhone();
        select();
        SearchNewDeviceActivity first = tapStart();
        // Going back before the service is found must end the first search page's discovery.
        first.findViewById(R.id.back).performClick();
        destroy(first);
        ShadowNsdManager nsd = Shadow.extract(app.getSystemService(Context.NSD_SERVICE));
        // ShadowNsdManager gives null once no listener remains for the type.
        assertNull(nsd.getDiscoveryListeners("_http._tcp"));   // its discovery ended with it
        transfer(wait, tapStart());
    }

    /** The receive page is turned while it shows: its total counts the received files once. */
    @Test
    public void turnedReceivePageCountsItsTotalOnce() throws Exception {
        newPhone();
        select();
        send(tapStart());
        waitFor(() -> records(false).size() == 5);
        idle();
        next(ReceiveActivity.class);
        // The last opened page is the ReceiveActivity from next(); recreate() rebuilds it, and the
        // total must stay 1.73 M rather than double to 3.46 M.
        Activity turned = pages.get(pages.size() - 1).recreate().get();
        assertEquals("1.73 M", text(turned, R.id.all_file_size));
    }

    /**
     * After a transfer the select page still holds its selection; it is sent again to a new phone that already has
     * every file (their bytes are read past, the next header intact): the second send counts afresh.
     */
    @Test
    public void secondTransferOfTheSameSelectionCountsAfresh() throws Exception {
        transfer();
        // The same selection is sent without calling select() again.
        transfer(newPhone(), tapStart());
        // The second send shows 1.73 M again, not the two sends summed.
        assertEquals("1.73 M", text(send, R.id.send_file_size));
        // Five sent and five received per transfer, twice.
        assertEquals(10, records(true).size());
        assertEquals(10, records(false).size());
        // The image already there keeps its bytes after the second send.
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(root, "Pictures/Pics/c.jpg").toPath()));
    }
}
