/*
 * Robolectric tests of two list screens. The first two build MoreAppsActivity and check its rows,
 * view types and the store intents fired by item clicks. The last drives FilesListView through
 * listing, folder navigation, filtering and a missing directory. Listing there runs on
 * BackgroundExecutor, so each step calls settle() before reading rows.
 */
package com.pelmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmetix.ui.MoreAppsActivity;
import com.pelmetix.widgets.FilesListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BackgroundExecutor;
import unnamed.MetaballsPrefs;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ListView openMoreApps(Intent intent) {
        // setup() takes the activity through create, start and resume, so the list has its adapter
        // when it is returned.
        return Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get().getListView();
    }

    private static String rowText(ListView list, int position, int id) {
        // With a null convertView, getView inflates a fresh row on each call, so no row is reused
        // between reads.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void moreAppsListsTheShownAppsAndOpensTheirStorePages() {
        ListView list = openMoreApps(new Intent());
        ListAdapter adapter = list.getAdapter();
        // eleven rows less this app's own, which is hidden
        assertEquals(11, adapter.getCount());
        assertEquals("Bear Wallpaper", rowText(list, 0, R.id.app_name));
        assertEquals("A bear on your home screen.", rowText(list, 0, R.id.app_descr));
        // App rows use view type 0 and the final row, index 10, uses type 1.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(10));
        assertEquals("More from the developer", rowText(list, 10, R.id.app_name));
        // The market row must have an icon drawable set, not an empty ImageView.
        ImageView marketIcon = (ImageView) adapter.getView(10, null, list).findViewById(R.id.app_icon);
        assertNotNull(marketIcon.getDrawable());

        shadowOf(list).performItemClick(0);
        Activity activity = (Activity) list.getContext();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.wp.bear", opened.getDataString());
        // Clicking an app row also stores 1 under "more_apps_dismiss_ver" in the shared
        // preferences.
        assertEquals(1, MetaballsPrefs.getInstance().getSharedPreferences().getInt("more_apps_dismiss_ver", 0));
    }

    @Test
    public void marketRowOpensTheDeveloperPage() {
        ListView list = openMoreApps(new Intent());
        shadowOf(list).performItemClick(10);
        assertEquals("market://search?q=pub:Example+Developer",
                shadowOf((Activity) list.getContext()).getNextStartedActivity().getDataString());

        // The developer_name extra replaces the default publisher in the search URI, and the value
        // is used as given, with its '+' kept.
        list = openMoreApps(new Intent().putExtra("developer_name", "Other+Dev"));
        shadowOf(list).performItemClick(10);
        assertEquals("market://search?q=pub:Other+Dev",
                shadowOf((Activity) list.getContext()).getNextStartedActivity().getDataString());
    }

    private static void settle() throws InterruptedException {
        // the listing runs on the background executor and is handed to the main thread
        CountDownLatch done = new CountDownLatch(1);
        // This relies on earlier tasks finishing before the latch task runs. The result of await
        // is ignored, so a timeout shows up only as a later assertion failure.
        BackgroundExecutor.execute(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        // Results posted back to the main thread run only when its looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String names(FilesListView view) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            TextView row = (TextView) view.getAdapter().getView(i, null, view);
            Drawable icon = row.getCompoundDrawables()[0];
            int res = shadowOf(icon).getCreatedFromResId();
            // A folder is told apart from a file by the resource its left icon was made from.
            // Folders get a "/" suffix, and trim drops the space after the last name.
            sb.append(row.getText()).append(res == R.drawable.ic_folder ? "/ " : " ");
        }
        return sb.toString().trim();
    }

    @Test
    public void fileListShowsFoldersThenFilesAndFilters() throws Exception {
        File dir = tmp.newFolder("root");
        new File(dir, "b.txt").createNewFile();
        new File(dir, "A.txt").createNewFile();
        new File(dir, "Zed").mkdir();
        new File(dir, "sub").mkdir();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilesListView view = new FilesListView(activity);

        // c.txt is made after the view exists but before any listing, so it is there when "sub" is
        // opened.
        new File(dir, "sub/c.txt").createNewFile();
        view.setCurrentDir(dir);
        settle();
        // Expected order: ".." first, then folders, then files, each group sorted without regard
        // to case ("sub" before "Zed", "A.txt" before "b.txt").
        assertEquals("../ sub/ Zed/ A.txt b.txt", names(view));

        // a tap on a folder lists it, a tap on ".." goes back up
        view.performItemClick(null, 1, 1);
        // Position 1 is "sub", the first folder after "..".
        settle();
        assertEquals("../ c.txt", names(view));
        view.performItemClick(null, 0, 0);
        settle();
        assertEquals("../ sub/ Zed/ A.txt b.txt", names(view));

        // The filter hides the folders too, since their names don't end in ".txt"; ".." still
        // shows.
        view.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.getName().endsWith(".txt");
            }
        });
        // Setting a filter lists the current directory again, so settle() is needed before
        // reading.
        settle();
        assertEquals("../ A.txt b.txt", names(view));

        // A directory that doesn't exist lists nothing but "..".
        view.setCurrentDir(new File(dir, "missing"));
        settle();
        assertEquals("../", names(view));
    }
}
