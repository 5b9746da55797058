/*
 * Lists every launcher activity on the device as a row with name, package and icon, lets a search
 * box narrow the rows, and sends back presses through a confirmation screen. onCreate queries the
 * package manager once and hands the rows to HideAppAdapter. It wires the search text straight
 * into the adapter's filter, so typing never queries the system again. Back starts ExitActivity
 * for a result, and only a RESULT_OK reply closes this screen.
 */
package io.virtualapp.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import io.virtualapp.home.adapters.HideAppAdapter;
import io.virtualapp.home.models.PInfo;

import java.util.ArrayList;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.R;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.activity.ExitActivity;

public class HideAppActivity extends AppCompatActivity {
    /**
     * Kept as a field so the search listener built in onCreate reaches the same adapter the list
     * shows.
     */
    private HideAppAdapter objHideAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_app);

        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<PInfo> lstPInfo = new ArrayList<>();
        // There is one row per launchable activity, so a package with two launcher activities
        // gives two rows with the same pname.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, 0)) {
            PInfo pInfo = new PInfo();
            pInfo.appname = resolveInfo.loadLabel(pm).toString();
            pInfo.pname = resolveInfo.activityInfo.packageName;
            pInfo.icon = resolveInfo.loadIcon(pm);
            lstPInfo.add(pInfo);
        }
        objHideAppAdapter = new HideAppAdapter(this, lstPInfo);
        RecyclerView rvAppList = findViewById(R.id.rvAppList);
        rvAppList.setLayoutManager(new LinearLayoutManager(this));
        rvAppList.setAdapter(objHideAppAdapter);

        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is not handled here, because onQueryTextChange has already filtered the
                // list for the current text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                objHideAppAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen itself, and request code 1 is not checked when the
        // result arrives.
        startActivityForResult(new Intent(this, ExitActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as RESULT_CANCELED, keeps this screen open.
        if (resultCode == RESULT_OK)
            finish();
    }
}
