/*
 * Each call builds a new ShowItemList around the given adapter and refresh layout.
 */
package com.belvodor.commonsdk.adapter;

public class ListFactory<T> {
    public IBaseShowItemList<T> createShowItemList(BaseRecyclerAdapter<T> baseRecyclerAdapter, RecyclerRefreshLayout refreshLayout) {
        return new ShowItemList<>(baseRecyclerAdapter, refreshLayout);
    }
}
