/*
 * Checks the select-files page end to end under Robolectric. Before each test, host fills two
 * in-memory providers through the ContentResolver, one for MediaStore and one for contacts, and
 * writes the matching files under external storage. It also installs two packages and grants every
 * manifest permission. Each test opens the page in a FragmentAttachActivity, waits for its scan,
 * then clicks category boxes, the top toggle or a category card. picker and back play the system's
 * part: they start the requested picker from its intent and return its result to the page. Sizes
 * and counts are read off the bound views.
 */
package com.gartatra.clone.module.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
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
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cookie.base.base.FragmentAttachActivity;
import com.gartatra.clone.R;
import com.gartatra.clone.databinding.FragmentSelectFileBinding;
import com.gartatra.clone.di.FileTransfer;
import com.gartatra.clone.module.main.MainActivity;
import com.gartatra.clone.module.trans.SearchNewDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import selection.FileSelectionHolder;

/**
 * The select-files page, its row check boxes and top toggle, the pickers, and the start of a transfer.
 * The host holds 3 images (DCIM 1000 + 2000 bytes, Pics 3000), one 455 MB video, one 7000-byte song, one contact
 * and one installed app besides this one (and a system app, which the scan skips).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectFileTest {
    /**
     * 455 × 1024 × 1024 = 477,102,080 bytes, reported through the _size column only; the file
     * written for it is far smaller.
     */
    static final long VIDEO = 455L * 1024 * 1024;

    /** The device's media and contacts providers: rows inserted through the ContentResolver, read back by path. */
    public static class Rows extends ContentProvider {
        /**
         * Keyed by URI path, so the images, video and audio tables under one authority stay apart;
         * each list keeps insertion order.
         */
        final Map<String, List<ContentValues>> rows = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The inserted URI is returned unchanged, with no row id appended.
            rows.computeIfAbsent(uri.getPath(), k -> new ArrayList<>()).add(v);
            return uri;
        }
        /**
         * Drops every row under the path and returns how many there were; the path must already
         * hold rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return rows.remove(uri.getPath()).size(); }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An unknown path gives an empty list, so the cursor has only the projection's columns
            // and no rows.
            List<ContentValues> list = rows.getOrDefault(uri.getPath(), new ArrayList<>());
            // Columns are the projection first, then every key any row has, without duplicates and
            // in first-seen order; a row lacking a column gets null in it.
            Set<String> cols = new LinkedHashSet<>(projection == null ? List.of() : Arrays.asList(projection));
            list.forEach(v -> cols.addAll(v.keySet()));
            MatrixCursor c = new MatrixCursor(cols.toArray(new String[0]));
            for (ContentValues v : list) {   // the one selection the app makes: "column = ?"
                // The selection's first word names the column and args[0] its wanted value; e.g.
                // "contact_id = ?" with {"7"} keeps the phone row whose contact_id is "7". A row
                // without that column never matches.
                if (selection == null || args[0].equals(v.getAsString(selection.split(" ")[0]))) {
                    c.addRow(cols.stream().map(v::get).toArray());
                }
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app;
    ContentResolver resolver;
    File root;
    /**
     * Set by open, or built directly by tests that need the page before any scan; b is its
     * fragment's binding.
     */
    FragmentAttachActivity page;
    FragmentSelectFileBinding b;

    @Before
    public void host() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        root = Environment.getExternalStorageDirectory();
        // One Rows instance per authority: "media" serves every MediaStore URI, the contacts
        // authority serves both the contacts and the phone tables.
        for (String authority : new String[] {"media", ContactsContract.AUTHORITY}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = authority;
            Robolectric.buildContentProvider(Rows.class).create(info);
        }
        // The three images total 1000 + 2000 + 3000 = 6000 bytes, which the page shows as 5.86 K.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/a.jpg", 1000);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/b.jpg", 2000);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pics/c.jpg", 3000);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/v.mp4", VIDEO);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/m.mp3", 7000);
        // The contact and its phone row are linked only by the shared id "7"; the photo column is
        // present but null.
        ContentValues contact = new ContentValues();
        contact.put("_id", "7");
        contact.put("display_name", "Ann");
        contact.putNull("photo_uri");
        resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact);
        ContentValues phone = new ContentValues();
        phone.put("contact_id", "7");
        phone.put("data1", "12345");
        resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        // The notes APK is 4096 bytes, shown as 4 K; the second package carries the system flag.
        install("org.example.notes", 0, 4096);
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM, 100);
        // Granting comes last so the page built later already holds every permission.
        grantAll();
    }

    void media(Uri uri, String path, long size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The cast follows the min, so at most 10,000 zero bytes are written; e.g. the video's
            // 477,102,080 gives 10,000, and the size the page shows comes from _size.
            out.write(new byte[(int) Math.min(size, 10000)]);
        }
        ContentValues v = new ContentValues();
        // The absolute path under external storage, which the transfer later records relative to
        // the storage root.
        v.put("_data", file.getPath());
        v.put("_size", size);
        v.put("title", file.getName());
        resolver.insert(uri, v);
    }

    void install(String name, int flags, int apkBytes) throws Exception {
        File apk = new File(app.getFilesDir(), name + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkBytes]);
        }
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        p.applicationInfo.flags = flags;
        // sourceDir points at the written file, whose length the app picker shows as the app's
        // size.
        p.applicationInfo.sourceDir = apk.getPath();
        // The label is the package name, the text the app picker's row is found by.
        p.applicationInfo.nonLocalizedLabel = name;
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    /** Android grants what the manifest asks for. */
    void grantAll() throws Exception {
        // Grants exactly the permissions the manifest requests, read back from the package
        // manager.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds: each sleeps 20 ms of real time for background work, then moves the
        // looper 100 ms. It returns after about 2 s of sleep even if done never holds, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A last idle runs whatever the final round posted.
        idle();
    }

    /** The select-files page, started as the Home tab's "send" button starts it. */
    void open(Intent intent) throws InterruptedException {
        page = Robolectric.buildActivity(FragmentAttachActivity.class, intent).setup().get();
        // The page fragment sits in the content container; its binding gives the tests every row
        // view.
        SelectFileFragment f = (SelectFileFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        b = (FragmentSelectFileBinding) f.getBinding();
        // The scan fills the app row's count, so non-empty text there marks the page as ready.
        idleUntil(() -> b.appItem.tvScan.length() > 0);
    }

    void open() throws InterruptedException {
        open(new Intent(app, FragmentAttachActivity.class).putExtra("fragmentClass", SelectFileFragment.class.getName()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row that shows text, once the list has it. */
    static View row(Activity a, String text) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // The adapter fills after a background load, so the search first waits until it reports
        // items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates row views only when laid out; the list gets a 1000 by 2000 box,
        // so only rows that fit in it can be found.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    static void click(Activity a, int id) {
        // Clicks post work, so the looper runs before the caller reads views.
        a.findViewById(id).performClick();
        idle();
    }

    /** Android starts the picker the page asked for; returns it with the request. */
    <A extends Activity> A picker(View card, Class<A> type, Intent[] request) {
        card.performClick();
        // Robolectric records the startActivityForResult call instead of running it; the intent is
        // kept in request[0] so back can later answer that same request.
        request[0] = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request[0].getComponent().getClassName());
        // The picker is built from that exact intent, with whatever extras the page put on it.
        return Robolectric.buildActivity(type, request[0]).setup().get();
    }

    /** Android hands the finished picker's result back to the activity that asked for it. */
    static void back(Activity from, Activity to, Intent request) {
        // The picker must have finished itself before its result is delivered.
        assertTrue(from.isFinishing());
        // The result code and data the picker set go to the requester with the original request,
        // so the request code matches what the page asked with.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static View findText(View v, String text) {
        // Unlike Host's find, this search ignores visibility and matches text only.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeSendOpensPageThatScansAndCounts() throws Exception {
        // MainActivity is built directly, skipping the splash, and given 1 s for its tabs to
        // appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        findText(main.getWindow().getDecorView(), "我是旧手机\n发送文件").performClick();
        // The send button's started intent opens the page, so the test uses exactly what Home
        // passes.
        open(shadowOf(main).getNextStartedActivity());

        // No permission dialog appears, since host granted everything.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(findText(page.getWindow().getDecorView(), "正在扫描"));   // the scan's popup has closed
        // Counts read selected/found, and nothing is selected yet.
        assertEquals("0/3", b.imgItem.tvScan.getText().toString());
        assertEquals("0/1", b.videoItem.tvScan.getText().toString());
        assertEquals("0/1", b.musicItem.tvScan.getText().toString());
        assertEquals("0/1", b.addressItem.tvScan.getText().toString());
        assertEquals("0/2", b.appItem.tvScan.getText().toString());   // this app and the notes app
        assertEquals("0 K", b.tvChoooseFile.getText().toString());
        assertEquals("00:00:00", b.tvTime.getText().toString());
    }

    @Test
    public void missingPermissionsShowDialogThenScanWhatWasGranted() throws Exception {
        // Every requested permission is denied, so the page shows its permission dialog and scans
        // nothing.
        shadowOf(app).denyPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        page = Robolectric.buildActivity(FragmentAttachActivity.class, new Intent(app, FragmentAttachActivity.class)
                .putExtra("fragmentClass", SelectFileFragment.class.getName())).setup().get();
        // A plain idle is enough here, since no scan runs to wait for.
        idle();
        b = (FragmentSelectFileBinding) ((SelectFileFragment) page.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getBinding();
        // An empty count means the category was never scanned.
        assertEquals("", b.imgItem.tvScan.getText().toString());

        // The dialog's confirm button makes the page request its permissions.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);   // the user allows contacts only
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; only READ_CONTACTS is granted,
        // matching the shadow's state set just above.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = asked.requestedPermissions[i].equals(android.Manifest.permission.READ_CONTACTS) ? 0 : -1;
        }
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Only the contacts scan runs, so the wait is on the address row.
        idleUntil(() -> b.addressItem.tvScan.length() > 0);
        assertEquals("0/1", b.addressItem.tvScan.getText().toString());
        assertEquals("", b.imgItem.tvScan.getText().toString());
        assertEquals("", b.appItem.tvScan.getText().toString());
    }

    @Test
    public void topToggleSelectsAndClearsEverything() throws Exception {
        open();
        assertEquals("全选", b.tvAll.getText().toString());
        b.tvAll.performClick();
        idle();
        assertEquals("取消全选", b.tvAll.getText().toString());
        // Every category is fully selected, the app row with both apps.
        assertEquals("3/3", b.imgItem.tvScan.getText().toString());
        assertEquals("2/2", b.appItem.tvScan.getText().toString());
        assertEquals("00:01:05", b.tvTime.getText().toString());   // 455 M and this app's APK at 7 MB/s
        // A second press clears everything and restores the label and the size.
        b.tvAll.performClick();
        idle();
        assertEquals("全选", b.tvAll.getText().toString());
        assertEquals("0/3", b.imgItem.tvScan.getText().toString());
        assertEquals("0 K", b.tvChoooseFile.getText().toString());
    }

    @Test
    public void rowCheckBoxesSelectTheirCategoryAndDriveTheTopLabel() throws Exception {
        open();
        // A row's box selects its whole category and nothing else.
        b.imgItem.ivAll.performClick();
        idle();
        assertEquals("3/3", b.imgItem.tvScan.getText().toString());
        assertEquals("0/1", b.videoItem.tvScan.getText().toString());
        // 6000 bytes / 1024 = 5.859, shown with two decimals.
        assertEquals("5.86 K", b.tvChoooseFile.getText().toString());
        b.videoItem.ivAll.performClick();
        idle();
        // 477,102,080 + 6000 = 477,108,080 bytes, / 1,048,576 = 455.006, shown as 455.01 M; at 7
        // MB/s that is about 65 s.
        assertEquals("455.01 M", b.tvChoooseFile.getText().toString());
        assertEquals("00:01:05", b.tvTime.getText().toString());   // at 7 MB/s
        // Music and contacts selected with apps still unchecked leaves the top label in its
        // select-all state; it flips only once every category is selected.
        for (View box : new View[] {b.musicItem.ivAll, b.addressItem.ivAll}) box.performClick();
        idle();
        assertEquals("全选", b.tvAll.getText().toString());
        b.appItem.ivAll.performClick();
        idle();
        assertEquals("取消全选", b.tvAll.getText().toString());
        // Unchecking one full category clears it and puts the top label back.
        b.imgItem.ivAll.performClick();
        idle();
        assertEquals("0/3", b.imgItem.tvScan.getText().toString());
        assertEquals("全选", b.tvAll.getText().toString());
    }

    @Test
    public void videoPickerTogglesAndUpdatesItsRow() throws Exception {
        open();
        Intent[] request = new Intent[1];
        // The video card opens the video picker for a result.
        SelectVideoActivity videos = picker(b.videoItem.cardItem, SelectVideoActivity.class, request);
        assertEquals("0 K", text(videos, R.id.tv_select_file_size));
        // Tapping the only video selects it, and with 1 of 1 chosen the picker's own toggle shows
        // its deselect text.
        row(videos, "v.mp4").performClick();
        // 477,102,080 / 1,048,576 is exactly 455, shown with no decimals.
        assertEquals("455 M", text(videos, R.id.tv_select_file_size));
        assertEquals("取消全选", text(videos, R.id.ensure));
        // The back button finishes the picker with its selection as the result.
        click(videos, R.id.back);
        back(videos, page, request[0]);
        assertEquals("1/1", b.videoItem.tvScan.getText().toString());
        assertEquals("455 M", b.tvChoooseFile.getText().toString());
    }

    @Test
    public void imagePickerByFolderThenSingleImages() throws Exception {
        open();
        Intent[] request = new Intent[1];
        SelectImageActivity folders = picker(b.imgItem.cardItem, SelectImageActivity.class, request);
        // The folder's own check box selects all its images without opening it: c.jpg's 3000 bytes
        // / 1024 = 2.93 K.
        row(folders, "Pics").findViewById(R.id.img_select).performClick();   // the folder's own box
        assertEquals("2.93 K", text(folders, R.id.tv_select_file_size));
        // One folder of two selected keeps the toggle in its select-all state.
        assertEquals("全选", text(folders, R.id.ensure));

        // Tapping the folder row itself opens the detail picker for that folder, named by the DIR
        // extra.
        row(folders, "DCIM").performClick();
        Intent[] detail = {shadowOf(folders).getNextStartedActivityForResult().intent};
        assertEquals("DCIM", detail[0].getStringExtra("DIR"));
        // Built from the recorded intent, as the system would start it.
        SelectImageDetailActivity images = Robolectric.buildActivity(SelectImageDetailActivity.class, detail[0]).setup().get();
        row(images, "b.jpg").performClick();
        // One of DCIM's two images keeps select-all showing.
        assertEquals("全选", text(images, R.id.ensure));
        row(images, "a.jpg").performClick();
        // The confirm button returns the folder's selection to the folder picker.
        click(images, R.id.btn_sure);
        back(images, folders, detail[0]);
        // Now every image is chosen: 1000 + 2000 + 3000 = 6000 bytes.
        assertEquals("5.86 K", text(folders, R.id.tv_select_file_size));
        assertEquals("2/2", ((TextView) row(folders, "DCIM").findViewById(R.id.tv_select)).getText().toString());
        assertEquals("取消全选", text(folders, R.id.ensure));   // the label follows the return

        click(folders, R.id.ensure);   // the picker's own select-all: clears, then selects every image
        assertEquals("0 K", text(folders, R.id.tv_select_file_size));
        click(folders, R.id.ensure);
        assertEquals("5.86 K", text(folders, R.id.tv_select_file_size));
        assertEquals("取消全选", text(folders, R.id.ensure));
        // Leaving through the Back dispatcher also returns the selection to the page.
        folders.getOnBackPressedDispatcher().onBackPressed();
        back(folders, page, request[0]);
        assertEquals("3/3", b.imgItem.tvScan.getText().toString());
        assertEquals("5.86 K", b.tvChoooseFile.getText().toString());
    }

    /** Each picker's own select-all, then one item toggled; the row shows what came back. */
    @Test
    public void musicContactsAndAppPickersToggleSelectAllAndReturn() throws Exception {
        open();
        // One 7000-byte song is 6.84 K (7000 / 1024 = 6.836), whether chosen by select-all or by
        // its row.
        checkPicker(b.musicItem, SelectAudioActivity.class, "6.84 K", "m.mp3", "6.84 K", "0 K", "1/1");
        // Contacts show a count instead of a size.
        checkPicker(b.addressItem, SelectCallActivity.class, "1个联系人", "Ann", "1个联系人", "0个联系人", "1/1");
        // The app picker's select-all size is not checked; the notes app alone is 4096 bytes, 4 K,
        // and leaves the row at 1 of 2.
        checkPicker(b.appItem, SelectAppActivity.class, null, "org.example.notes", "4 K", "0 K", "1/2");
        assertEquals("10.85 K", b.tvChoooseFile.getText().toString());   // 7000 + the contact's 9 + 4096
    }

    void checkPicker(com.gartatra.clone.databinding.SelectItemMergeBinding item, Class<? extends Activity> type,
                     String all, String name, String one, String none, String rowAfter) throws Exception {
        Intent[] request = new Intent[1];
        Activity picker = picker(item.cardItem, type, request);
        // Waiting for the row also waits for the picker's background load.
        row(picker, name);
        assertEquals(1, ((ViewGroup) picker.findViewById(android.R.id.content)).getChildCount());   // no spinner left
        // The first press selects all and the second clears; then one row is toggled on before
        // Back returns the result.
        click(picker, R.id.ensure);
        assertEquals("取消全选", text(picker, R.id.ensure));
        // all is null where the select-all size is not checked.
        if (all != null) assertEquals(all, text(picker, R.id.tv_select_file_size));
        click(picker, R.id.ensure);
        assertEquals("全选", text(picker, R.id.ensure));
        assertEquals(none, text(picker, R.id.tv_select_file_size));
        row(picker, name).performClick();
        assertEquals(one, text(picker, R.id.tv_select_file_size));
        click(picker, R.id.back);
        back(picker, page, request[0]);
        assertEquals(rowAfter, item.tvScan.getText().toString());
    }

    @Test
    public void emptyCategoryOpensTheEmptyPage() throws Exception {
        // Removing every contact leaves the contacts table empty, so the scan counts 0 of 0.
        resolver.delete(ContactsContract.Contacts.CONTENT_URI, null, null);
        open();
        assertEquals("0/0", b.addressItem.tvScan.getText().toString());
        b.addressItem.cardItem.performClick();
        // An empty category starts the empty page with a plain start, not a request for a result.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EmptyFileActivity.class.getName(), next.getComponent().getClassName());
        EmptyFileActivity empty = Robolectric.buildActivity(EmptyFileActivity.class, next).setup().get();
        assertEquals("通讯录", text(empty, R.id.title));
        click(empty, R.id.img_back);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void startBuildsTheTransferAndOpensSearch() throws Exception {
        open();
        b.imgItem.ivAll.performClick();
        idle();
        b.btCommon.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
        // The page leaves its selection in FileSelectionHolder.allFiles; the first entry groups
        // the sources by kind.
        FileTransfer group = FileSelectionHolder.allFiles.get(0);
        assertTrue(group.isGroup());
        assertEquals(3, group.getImageSource().size());
        // Paths are recorded relative to the external storage root, and lengths match the _size
        // column.
        assertEquals("/DCIM/a.jpg", group.getImageSource().get(0).getNewFilePath());
        assertEquals(1000, group.getImageSource().get(0).getFileLength());
        assertEquals(2, group.getAppSource().size());
        assertEquals(4, group.getCallSource().get(0).getFileLength());   // "Ann" and one number
    }

    @Test
    public void startRefusesWithoutSelectionPermissionsOrWifi() throws Exception {
        open();
        // With nothing selected the page only shows a toast and starts nothing.
        b.btCommon.performClick();
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        b.musicItem.ivAll.performClick();
        idle();
        // Revoking one manifest permission makes the next start request permissions first instead
        // of opening the search page.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS);
        b.btCommon.performClick();
        // Robolectric records a permission request as a started activity with this action, and
        // this read consumes it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        grantAll();
        // A zero-filled array reports every permission as granted, after which the page goes on to
        // the search page.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        assertEquals(SearchNewDeviceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off the page shows a toast, starts nothing and switches Wi-Fi back on, so the
        // following press gets through.
        wifi.setWifiEnabled(false);
        b.btCommon.performClick();
        assertEquals("需要打开设备wifi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(wifi.isWifiEnabled());
        b.btCommon.performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }
}
