/*
 * Fetches the app list JSON from Common.appListUrl on a background thread and caches the raw text
 * under the exit_json preference. It then turns each element of the data array into an AppList by
 * its app_name. The result comes back on the main thread through the listener callback, together
 * with the caller's isExit flag.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.parser;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.Utils.Common;
import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model.AppList;

/**
 * The context handed to SelectAllApps is the listener: it gets the list, or null on failure.
 */
public class AppListJSONParser {

    public interface AppListListener {
        /**
         * isExit is passed back unchanged, so the listener can tell which request produced the
         * list.
         */
        void OnAppListReceived(ArrayList<AppList> appMasters, boolean isExit);
    }

    public void SelectAllApps(final Context context, final boolean isExit) {
        new AsyncTask<Void, Void, ArrayList<AppList>>() {
            @Override
            protected ArrayList<AppList> doInBackground(Void... params) {
                try (InputStream in = new URL(Common.appListUrl).openStream()) {
                    // The \A delimiter makes next() return the whole stream as one token. An empty
                    // response throws NoSuchElementException, which the catch turns into null.
                    String strResponse = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    JSONArray jArray = new JSONObject(strResponse).getJSONArray("data");
                    // The text is saved only after the data array was found, so a response without
                    // it is never cached. A later failure on a missing app_name still returns
                    // null, but the text stays saved.
                    Common.setPrefString(context, "exit_json", strResponse);
                    return SetAppListPropertiesFromJSONArray(jArray);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<AppList> lstAppList) {
                ((AppListListener) context).OnAppListReceived(lstAppList, isExit);
            }
        }.execute();
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jArray) throws JSONException {
        ArrayList<AppList> lstAppList = new ArrayList<>();
        for (int i = 0; i < jArray.length(); i++) {
            AppList objAppList = new AppList();
            // getString throws JSONException when an element lacks app_name, so one bad element
            // fails the whole list.
            objAppList.appName = jArray.getJSONObject(i).getString("app_name");
            lstAppList.add(objAppList);
        }
        return lstAppList;
    }
}
