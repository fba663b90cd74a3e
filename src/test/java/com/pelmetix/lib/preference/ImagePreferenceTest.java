package com.pelmetix.lib.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BackgroundExecutor;
import unnamed.ImageGrid;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreferenceTest {

    /**
     * A plain preference screen.
     */
    public static class HostActivity extends PreferenceActivity {
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PreferenceActivity activity;
    private ImagePreference pref;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceManager().createPreferenceScreen(activity);
        pref = new ImagePreference(activity);
        // The key "bgTex" is the stored value's name and the prefix of the recent-list keys, such
        // as "bgTex_recent_count" and "bgTex_recent_0".
        pref.setKey("bgTex");
        screen.addPreference(pref);
        activity.setPreferenceScreen(screen);
    }

    private static void settle() throws InterruptedException {
        // twice: a task may queue another on the background executor
        for (int i = 0; i < 2; i++) {
            // Each round queues a marker task and then idles the main looper, so a main-thread
            // result that queues more background work is caught by the second round.
            CountDownLatch done = new CountDownLatch(1);
            BackgroundExecutor.execute(done::countDown);
            done.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String image(String name, int width, int height) throws Exception {
        File file = tmp.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    /**
     * Depth-first in child order. A matching view is added without looking inside it, so nested
     * matches are skipped.
     */
    private static <T extends View> List<T> findAll(View root, Class<T> cls, List<T> found) {
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), cls, found);
            }
        }
        return found;
    }

    private static <T extends View> T find(AlertDialog dialog, Class<T> cls, int index) {
        // The index counts matches in traversal order, so 0 is the first grid (the sources) and 1
        // the second (the recent list).
        return findAll(dialog.getWindow().getDecorView(), cls, new ArrayList<T>()).get(index);
    }

    private AlertDialog open() {
        pref.onClick();
        // The dialog is shown through posted work, so the looper is idled before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private SharedPreferences prefs() {
        return pref.getSharedPreferences();
    }

    @Test
    public void pickingFromTheSourcesSetsTheValueAndTheRecentList() throws Exception {
        String a = image("a.png", 8, 8), b = image("b.png", 8, 8);
        // The sources are set on the field directly before the dialog opens.
        pref.sources = new String[] {a, b, image("c.png", 8, 8), image("d.png", 8, 8)};
        AlertDialog dialog = open();
        ImageGrid grid = find(dialog, ImageGrid.class, 0);
        assertEquals(4, grid.getAdapter().getCount());

        // Position 1 picks b; the dialog closes and the value and recent list are written in the
        // background.
        grid.performItemClick(null, 1, 1);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(b, prefs().getString("bgTex", null));
        // The recent list is stored as a count plus one string per entry, indexed from 0.
        assertEquals(1, prefs().getInt("bgTex_recent_count", 0));
        assertEquals(b, prefs().getString("bgTex_recent_0", null));

        // the next open shows the sources and the recent images in two tabs
        dialog = open();
        ViewPager pager = find(dialog, ViewPager.class, 0);
        // Two pages show once the recent list has an entry: the sources first and "Recent" second.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Recent", pager.getAdapter().getPageTitle(1));
        // the page is as tall as its rows, so all four images show
        assertEquals(4, find(dialog, ImageGrid.class, 0).getChildCount());
        ImageGrid recent = find(dialog, ImageGrid.class, 1);
        assertEquals(1, recent.getAdapter().getCount());
        assertEquals(b, recent.getAdapter().getItem(0));
    }

    @Test
    public void galleryButtonPicksThroughTheSystemPicker() throws Exception {
        pref.sources = new String[] {image("a.png", 8, 8)};
        AlertDialog dialog = open();
        // The positive button is the one that leads to the system content picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());

        String picked = image("picked.png", 8, 8);
        // The picked URI comes back as the result's data, and its string is stored as it is.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent(null, Uri.parse(picked)));
        settle();
        assertEquals(picked, prefs().getString("bgTex", null));
    }

    @Test
    public void aspectRatioCropsThroughTheSystemCropBeforeSetting() throws Exception {
        pref.aspectX = 16;
        pref.aspectY = 9;
        // cropEnabled is set by reflection because the test can't reach it any other way.
        ReflectionHelpers.setField(pref, "cropEnabled", true);
        // with nothing else to pick from, a click opens the system picker straight away
        pref.onClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        String picked = image("picked.png", 8, 8);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent(null, Uri.parse(picked)));
        settle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop request carries the 16:9 aspect and an output URI.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(16, crop.intent.getIntExtra("aspectX", 0));
        assertNotNull(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Nothing is stored while the crop is still pending.
        assertEquals("", prefs().getString("bgTex", ""));

        String cropped = image("cropped.png", 16, 9);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent(null, Uri.parse(cropped)));
        settle();
        // The value stored is the crop result's URI, not the picked image.
        assertEquals(cropped, prefs().getString("bgTex", null));
    }

    @Test
    public void saveScaledImageWritesTheScaledPrivateFile() throws Exception {
        pref.filename = "bg_tex.png";
        // Worked case: a 400x200 source with maxWidth 100 is scaled to 100x50, which keeps the 2:1
        // ratio.
        pref.maxWidth = 100;
        String source = image("big.png", 400, 200);
        String saved = pref.saveScaledImage(source);
        // The scaled copy goes to the app's private file named by filename, and its plain path is
        // returned, not a URL.
        assertEquals(activity.getFileStreamPath("bg_tex.png").getAbsolutePath(), saved);
        Bitmap scaled;
        try (FileInputStream in = new FileInputStream(saved)) {
            scaled = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        // The source file is deleted once the scaled copy is written.
        assertFalse(new File(source.substring(7)).exists());

        // without a file name the path stays as it is
        pref.filename = null;
        String small = image("small.png", 10, 10);
        assertEquals(small, pref.saveScaledImage(small));
        // Here the source is left in place.
        assertTrue(new File(small.substring(7)).exists());
    }
}
