/*
 * Builds the rows of a parameter table, each with a fixed left title and a horizontally scrollable
 * right part that lists that item's condition values through a nested RightScrollAdapter. Every
 * bound holder is kept in holders. A scroll in any row moves all other kept rows to the same x,
 * records it in scrollX and reports it to scrollListener. Each newly laid-out row is scrolled once
 * to the stored scrollX, so rows stay aligned as the list recycles. Rows appear only after
 * setItems is called, since getItemCount returns 0 while items is null.
 */
package com.zennorex.huichecarinsurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorex.huichecarinsurance.R;
import com.zennorex.huichecarinsurance.bean.ParameterItemHolder;
import com.zennorex.huichecarinsurance.view.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemViewHolder> {
    public Context context;
    public List<ParameterItemHolder> items;

    public OnScrollPositionListener scrollListener;

    /**
     * Holders are added on their first bind and are not removed within this class, so the list
     * grows to every holder the RecyclerView has created.
     */
    public List<ItemViewHolder> holders = new ArrayList<>();
    /**
     * Last x reported by any row; new rows are scrolled to it at their first layout.
     */
    public int scrollX = 0;

    public int getScrollXValue() {
        return scrollX;
    }

    public ContentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_item_content, parent, false);
        return new ItemViewHolder(content);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getItem().getItemname());
        // A new layout manager and a new RightScrollAdapter are made on each bind, so the nested
        // list shows the conditions of the current position and not those of a recycled one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.rightList.setLayoutManager(layoutManager);
        holder.rightList.setHasFixedSize(true);
        RightScrollAdapter rightAdapter = new RightScrollAdapter(context);
        rightAdapter.setItems(items.get(position).getConditions());
        holder.rightList.setAdapter(rightAdapter);
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
        // Keep all rows scrolled to the same horizontal offset
        holder.scrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                for (int i=0;i<holders.size();i++) {
                    ItemViewHolder itemViewHolder = holders.get(i);
                    // The row that scrolled is skipped because it is already at x.
                    if (itemViewHolder != holder) {
                        itemViewHolder.scrollView.scrollTo(x, 0);
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScrollPositionChanged(x);
                }
                scrollX = x;
            }
        });
        // A listener is added on every bind and removes itself at its first layout; the bound flag
        // limits the initial scrollTo to the first layout of each holder.
        holder.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.isBound()) {
                    holder.scrollView.scrollTo(scrollX, 0);
                    holder.setBound(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ParameterItemHolder> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setScrollListener(OnScrollPositionListener listener) {
        this.scrollListener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView rightList;
        public CustomHorizontalScrollView scrollView;
        /**
         * Set once the holder has been scrolled to scrollX at its first layout.
         */
        public boolean bound;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_left_title);
            rightList = itemView.findViewById(R.id.rv_item_right);
            scrollView = itemView.findViewById(R.id.hor_item_scrollview);
        }

        public boolean isBound() {
            return bound;
        }

        public void setBound(boolean bound) {
            this.bound = bound;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect which rows are kept
     * in sync.
     */
    public List<ItemViewHolder> getHolderList() {
        return holders;
    }

    /**
     * Receives the shared horizontal offset after each row scroll.
     */
    public interface OnScrollPositionListener {
        void onScrollPositionChanged(int x);
    }
}
