/*
 * Shows a confirm-exit screen with Yes and No buttons above a three-column grid of promoted apps.
 * While resumed, it listens for connectivity changes. setNetworkdetail shows the cached
 * Common.exitAppList and asks AppListJSONParser for a fresh list when online. When offline, it
 * falls back to app data saved as JSON under the preference "exit_json". OnAppListReceived stores
 * fetched lists in Common and refreshes the grid only for exit lists. Back is ignored, so the
 * screen closes only through Yes, which returns RESULT_OK, or No.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.R;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.Utils.Common;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.adapter.AppListAdapter;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model.AppList;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.parser.AppListJSONParser;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.reciever.NetworkChangeReceiver;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener, AppListJSONParser.AppListListener {
    private AppListJSONParser objAppListJSONParser;
    private RecyclerView rvExitAppList;
    private AppListAdapter objAppListAdapter;
    private GridLayoutManager gridLayoutManager;
    private TextView ivYes, ivNo;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        init();
    }

    private void init() {
        objAppListJSONParser = new AppListJSONParser();
        rvExitAppList = findViewById(R.id.rvExitAppList);
        // The grid shows three columns and is attached only when the adapter is first created.
        gridLayoutManager = new GridLayoutManager(this, 3);
        ivYes = findViewById(R.id.ivYes);
        ivYes.setOnClickListener(this);
        ivNo = findViewById(R.id.ivNo);
        ivNo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is made and registered on each resume and unregistered in onPause. This
        // keeps exactly one registration active while the activity is in the foreground.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    public void setNetworkdetail() {
        if (Common.CheckNet(ExitActivity.this)) {

            // A non-empty cached list is shown at once, so the grid is not blank while the fresh
            // request runs.
            if (Common.exitAppList.size() > 0) {
                setRecyclerView(Common.exitAppList);
            }
            // true marks the request as the exit list. OnAppListReceived uses that flag to store
            // the result in Common.exitAppList and redraw.
            requestAppList(true);
        } else {
            showMoreApps();
        }
    }

    private void requestAppList(boolean isExit) {
        objAppListJSONParser.SelectAllApps(ExitActivity.this, isExit);
    }

    /**
     * Left empty so the back key cannot close the screen without Yes or No.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivYes:
                // No sets no result, so the caller receives the default RESULT_CANCELED and can
                // tell a confirmed exit from a cancel.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ivNo:
                finish();
                break;
        }
    }

    private void setRecyclerView(ArrayList<AppList> lstAppLists) {
        rvExitAppList.setVisibility(View.VISIBLE);
        // The adapter and layout manager are set only once. Later calls hand the new list to the
        // existing adapter through resetAppList.
        if (objAppListAdapter == null) {
            objAppListAdapter = new AppListAdapter(ExitActivity.this, lstAppLists, true);
            rvExitAppList.setLayoutManager(gridLayoutManager);
            rvExitAppList.setAdapter(objAppListAdapter);
        } else {
            objAppListAdapter.resetAppList(lstAppLists);
        }
    }

    private void showMoreApps() {
        String strResponse = Common.getPrefString(ExitActivity.this, "exit_json");
        if (!TextUtils.isEmpty(strResponse)) {
            try {
                JSONObject json = new JSONObject(strResponse);
                // optString returns an empty string for a missing key, so the isEmpty check keeps
                // the previous Common link when the saved JSON lacks one.
                if (json.optString("ac_link") != null && !TextUtils.isEmpty(json.optString("ac_link")))
                    Common.accountLink = json.optString("ac_link");

                if (json.optString("privacy_link") != null && !TextUtils.isEmpty(json.optString("privacy_link")))
                    Common.privacyPolicy = json.optString("privacy_link");

                // getJSONArray throws when "data" is absent. The catch below then leaves the grid
                // unchanged, as an empty array also does.
                JSONArray jArray = json.getJSONArray("data");
                if (jArray.length() != 0) {
                    ArrayList<AppList> lstMoreApp = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jArray);
                    setRecyclerView(lstMoreApp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appMasters, boolean isExit) {
        if (isExit) {
            // A null list is replaced by an empty one, so later size() calls on
            // Common.exitAppList, as in setNetworkdetail, do not fail.
            if (appMasters != null)
                Common.exitAppList = appMasters;
            else
                Common.exitAppList = new ArrayList<>();

            setRecyclerView(Common.exitAppList);
        } else {
            // Non-exit lists are only stored in Common.splashAppList, and this screen's grid is
            // not touched.
            if (appMasters != null)
                Common.splashAppList = appMasters;
            else
                Common.splashAppList = new ArrayList<>();
        }
    }
}
