/*
 * Backs a RecyclerView that lists apps from PInfo rows, showing each app's name and icon. Tapping
 * an icon disables that app's launcher activity through PackageManager. Its Filter narrows the
 * rows by a case-insensitive name match. performFiltering builds a new list from mOriginalList
 * away from the UI thread, and publishResults swaps that list into appList and refreshes the view.
 * getItemCount and row binding then follow the filtered list.
 */
package io.virtualapp.home.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import io.virtualapp.home.models.PInfo;
import io.virtualapp.widgets.LabelView;

import java.util.ArrayList;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.R;

/**
 * Shows a list of PInfo rows. appList is what is displayed. mOriginalList keeps the list given to
 * the constructor as the source for filtering.
 */
public class HideAppAdapter extends RecyclerView.Adapter<HideAppAdapter.ViewHolder> implements Filterable {
    private ArrayList<PInfo> appList;
    private Context mCtx;
    private ArrayList<PInfo> mOriginalList;
    int color_row_default = 0xff212020;
    int color_row_red = 0xff3d3d3d;
    int color_row_green = 0xff3d3d3d;

    /**
     * One filter instance is created with the adapter and returned by every getFilter call.
     */
    private ItemFilter mFilter = new ItemFilter();
    public Integer isFav = 0;

    /**
     * Caches the four child views of one item_clone_app row so binding does not look them up
     * again. appCheckView and labelView are found here but are not set in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private ImageView appCheckView;
        private LabelView labelView;

        ViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.item_app_icon);
            this.nameView = itemView.findViewById(R.id.item_app_name);
            this.appCheckView = itemView.findViewById(R.id.item_app_checked);
            this.labelView = itemView.findViewById(R.id.item_app_clone_count);
        }

    }

    /**
     * Both fields point to the caller's list until publishResults replaces appList.
     */
    public HideAppAdapter(Context context, ArrayList<PInfo> apps) {
        this.appList = apps;
        this.mOriginalList = apps;
        this.mCtx = context;

    }

    @Override
    public HideAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clone_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameView.setText(appList.get(position).appname);
        holder.iconView.setImageDrawable(appList.get(position).icon);
        // A new listener is set on each bind, replacing the one left from the row's earlier use.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appList is read when the icon is tapped, so the lookup uses whichever list the
                // filter last published.
                String packageName = appList.get(position).pname;
                PackageManager pm = mCtx.getPackageManager();
                final Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
                // Packages with no launcher activity give no launch intent, so the tap then does
                // nothing.
                if (launchIntent == null)
                    return;
                // The component pairs the tapped package with the class of its launch activity,
                // which is the entry the launcher starts.
                final ComponentName cn = new ComponentName(packageName, launchIntent.getComponent().getClassName());
                // DONT_KILL_APP leaves the app's process running while its launcher component is
                // disabled.
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Log.e("TAG", appList.get(position).pname + "  NAME" + appList.get(position).appname);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from appList, the list currently shown, not from the list given to the
        // constructor.
        return appList.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both sides are lowercased, so the query "ch" matches "Chrome". An empty query keeps
            // every row, because every name contains the empty string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering always starts from the full list, so a shorter query after a longer one
            // widens the result again.
            final ArrayList<PInfo> list = mOriginalList;

            int count = list.size();
            // The capacity is the full count because the matches can never exceed it.
            final ArrayList<PInfo> nlist = new ArrayList<PInfo>(count);
            for (PInfo pInfo : list) {
                if (pInfo.appname.toLowerCase().contains(filterString))
                    nlist.add(pInfo);
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so replacing appList and notifying here keeps
            // the data and the RecyclerView in step. mOriginalList stays unchanged for the next
            // filter pass.
            appList = (ArrayList<PInfo>) results.values;
            notifyDataSetChanged();
        }

    }
}
