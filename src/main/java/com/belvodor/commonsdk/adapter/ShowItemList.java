/*
 * Connects a paged data load to one adapter and its refresh layout. showData stops the refresh
 * indicator, then either replaces or appends the list.
 */
package com.belvodor.commonsdk.adapter;

import java.util.List;

/**
 * Puts a page of data into the adapter and ends the refresh indicator.
 */
public class ShowItemList<T> implements IBaseShowItemList<T> {
    private final BaseRecyclerAdapter<T> mAdapter;
    private final RecyclerRefreshLayout mRefreshLayout;

    public ShowItemList(BaseRecyclerAdapter<T> adapter, RecyclerRefreshLayout refreshLayout) {
        this.mAdapter = adapter;
        this.mRefreshLayout = refreshLayout;
    }

    @Override
    public void showData(boolean isLoadMore, List<T> data) {
        // The indicator is stopped for both a refresh and a load-more.
        mRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            mAdapter.addItems(data);
        } else {
            // A null page on refresh empties the list, because setItems clears it and addItems
            // skips null.
            mAdapter.setItems(data);
        }
    }
}
