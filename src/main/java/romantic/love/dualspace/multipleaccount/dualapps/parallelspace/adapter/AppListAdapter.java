/*
 * Shows a list of AppList entries as one line of text per row, using the platform's single-text
 * row layout.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.model.AppList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppList> lstAppList;

    public AppListAdapter(Context context, ArrayList<AppList> lstAppList, boolean isExit) {
        this.lstAppList = lstAppList;
    }

    /**
     * Swaps in the given list by reference and redraws every row. The list must not be null,
     * because getItemCount reads its size.
     */
    public void resetAppList(ArrayList<AppList> lstAppList) {
        this.lstAppList = lstAppList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used. The root of this layout
        // is the TextView that onBindViewHolder casts itemView to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(lstAppList.get(position).appName);
    }

    @Override
    public int getItemCount() {
        return lstAppList.size();
    }
}
