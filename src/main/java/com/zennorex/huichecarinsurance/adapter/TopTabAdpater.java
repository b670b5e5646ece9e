/*
 * Shows one text cell per spec entry, using that entry's spec name and reusing the cell layout and
 * text view of RightScrollAdapter. Items come from setItems, which replaces the list and refreshes
 * every cell.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.bean.ParameterDtailBean;

import java.util.List;

public class TopTabAdpater extends RecyclerView.Adapter<TopTabAdpater.TabViewHolder> {

    public Context context;
    public List<ParameterDtailBean.ResultDTO.DatalistDTO> items;

    public TopTabAdpater(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout is shared with RightScrollAdapter, so editing it changes both lists.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll, parent, false);
        return new TabViewHolder(content);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // Relies on setItems having supplied a list; positions come from getItemCount, which is 0
        // while items is null.
        holder.textView.setText(items.get(position).getSpecname());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ParameterDtailBean.ResultDTO.DatalistDTO> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_right_scroll);
        }
    }
}
