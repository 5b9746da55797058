/*
 * Robolectric tests for ExitActivity's yes and no results, the online fetch that caches and shows
 * the list, the offline fallback to the cached JSON, and the splash list callback. Each fetch is
 * set off by a connectivity broadcast, and the grid's rows are read back as text.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.activity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.R;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.Utils.Common;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model.AppList;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * Two app entries plus two links, so a parsed list shows as One;Two; and the links read a and
     * p.
     */
    private static final String JSON = "{\"ac_link\":\"a\",\"privacy_link\":\"p\",\"data\":[{\"app_name\":\"One\"},{\"app_name\":\"Two\"}]}";
    private ExitActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        // exitAppList is static, so it is reset to stop one test's list from leaking into the
        // next.
        Common.exitAppList = new ArrayList<>();
        // Runs AsyncTask background work inline, so the fetch finishes before the looper is
        // drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(ExitActivity.class);
        grid = activity.findViewById(R.id.rvExitAppList);
    }

    private String broadcast() {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        String names = "";
        for (int i = 0; i < grid.getChildCount(); i++)
            names += ((TextView) grid.getChildAt(i)).getText() + ";";
        return names;
    }

    @Test
    public void yesGivesOkAndNoCancels() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ivYes).performClick();
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // A new activity is needed, because the first one is already finishing.
        ExitActivity other = Robolectric.setupActivity(ExitActivity.class);
        other.findViewById(R.id.ivNo).performClick();
        assertEquals(RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void onlineFetchesSavesAndShowsTheList() throws Exception {
        File file = File.createTempFile("apps", ".json");
        Files.write(file.toPath(), JSON.getBytes());
        // A file URI lets URL.openStream read the temp file instead of the network.
        Common.appListUrl = file.toURI().toString();
        assertEquals("One;Two;", broadcast());
        assertEquals(JSON, Common.getPrefString(activity, "exit_json"));

        // A path under a regular file cannot be opened, so the fetch returns null and exitAppList
        // is expected to end up empty.
        Common.appListUrl = new File(file, "missing").toURI().toString();
        broadcast();
        assertTrue(Common.exitAppList.isEmpty());
    }

    @Test
    public void offlineShowsTheSavedList() {
        // With no active network, Common.CheckNet returns false, and the saved JSON is expected to
        // fill the grid and links.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Common.setPrefString(activity, "exit_json", JSON);
        assertEquals("One;Two;", broadcast());
        assertEquals("a", Common.accountLink);
        assertEquals("p", Common.privacyPolicy);

        // A cached object without data leaves the rows already shown in place.
        Common.setPrefString(activity, "exit_json", "{}");
        assertEquals("One;Two;", broadcast());
    }

    @Test
    public void splashListIsOnlyCached() {
        ArrayList<AppList> list = new ArrayList<>();
        list.add(new AppList());
        activity.OnAppListReceived(list, false);
        // With isExit false, the list is stored by reference in splashAppList. A null list leaves
        // it empty, and the exit grid stays hidden.
        assertSame(list, Common.splashAppList);
        activity.OnAppListReceived(null, false);
        assertTrue(Common.splashAppList.isEmpty());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
