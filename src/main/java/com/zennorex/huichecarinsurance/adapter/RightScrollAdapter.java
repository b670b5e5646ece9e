/*
 * Fills the horizontal cells of one table row from a list of strings, one text cell per entry.
 * ContentAdapter creates one of these per row and hands it that row's conditions through setItems,
 * which refreshes the whole list.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.huichecarinsurance.R;

import java.util.List;

public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollItemViewHolder> {

    public Context context;
    public List<String> items;

    public RightScrollAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ScrollItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll, parent, false);
        return new ScrollItemViewHolder(content);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollItemViewHolder holder, int position) {
        // TextUtils.isEmpty is true for both null and "", so a missing value shows as "N/A" rather
        // than a blank cell.
        if (TextUtils.isEmpty(items.get(position))) {
            holder.textView.setText("N/A");
        } else {
            holder.textView.setText(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, so binding never reads a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * The list is kept as given, so later changes the caller makes to it show only after another
     * notify.
     */
    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public class ScrollItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ScrollItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_right_scroll);
        }
    }
}
