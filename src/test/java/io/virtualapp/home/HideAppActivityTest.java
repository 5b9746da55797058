/*
 * Robolectric tests for HideAppActivity that cover listing, the icon click, search filtering and
 * the back-press exit handshake. They run against three fake launcher apps registered with the
 * shadow package manager.
 */
package io.virtualapp.home;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.R;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.activity.ExitActivity;

@RunWith(RobolectricTestRunner.class)
public class HideAppActivityTest {
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    private HideAppActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ShadowPackageManager spm = shadowOf(pm);
        for (String name : new String[] {"Alpha", "Beta", "Gamma"}) {
            ComponentName cn = new ComponentName("com." + name, "com.Main");
            // loadLabel returns the nonLocalizedLabel, which gives the rows their names.
            spm.addActivityIfNotPresent(cn).nonLocalizedLabel = name;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // Without the launcher filter, the activity would not match the MAIN and LAUNCHER
            // query and would get no row.
            spm.addIntentFilterForActivity(cn, filter);
        }
        activity = Robolectric.setupActivity(HideAppActivity.class);
        list = activity.findViewById(R.id.rvAppList);
    }

    private String rows(String query) {
        if (query != null)
            ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, false);
        // Filter results are posted to the main looper, so the looper is drained before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++)
            names += ((TextView) list.getChildAt(i).findViewById(R.id.item_app_name)).getText() + ";";
        return names;
    }

    @Test
    public void listsLaunchableApps() {
        // Besides the three registered apps, a Hide Apps row is expected last.
        assertEquals("Alpha;Beta;Gamma;Hide Apps;", rows(null));
    }

    @Test
    public void iconClickDisablesTheAppsLauncher() {
        rows(null);
        // Child 1 is Beta, given the row order Alpha, Beta, Gamma.
        list.getChildAt(1).findViewById(R.id.item_app_icon).performClick();
        list.getChildAt(1).findViewById(R.id.item_app_icon).performClick(); // no launch intent now
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName("com.Beta", "com.Main")));
    }

    @Test
    public void searchFiltersFromTheFullList() {
        // Case is ignored, so AL matches Alpha. The next query still finds Beta though the first
        // left only Alpha, so each query filters the full list. An empty query restores every row.
        assertEquals("Alpha;", rows("AL"));
        assertEquals("Beta;", rows("bet"));
        assertEquals("Alpha;Beta;Gamma;Hide Apps;", rows(""));
    }

    @Test
    public void backAsksExitActivity() {
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        // RESULT_CANCELED must leave the activity running, and RESULT_OK must then finish it.
        shadowOf(activity).receiveResult(intent, RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(intent, RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
