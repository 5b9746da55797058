/*
 * Holds shared static state and small helpers. It keeps app lists and links between screens, the
 * URL the list is fetched from, a connectivity check, and string values in the default shared
 * preferences.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model.AppList;

public class Common {
    public static ArrayList<AppList> exitAppList = new ArrayList<>();
    public static ArrayList<AppList> splashAppList = new ArrayList<>();
    public static String accountLink = "";
    public static String privacyPolicy = "";
    /**
     * AppListJSONParser reads this when each fetch starts, so reassigning it changes where the
     * next fetch goes.
     */
    public static String appListUrl = "http://localhost:8080/apps.json";

    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        // Returns an empty string, not null, when the key was never saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
