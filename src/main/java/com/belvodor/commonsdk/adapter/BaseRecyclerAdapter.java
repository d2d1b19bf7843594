package com.belvodor.commonsdk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that ShowItemList fills: a refresh replaces the items, a load-more appends them.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> mItems = new ArrayList<>();

    public void setItems(List<T> items) {
        mItems.clear();
        addItems(items);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
