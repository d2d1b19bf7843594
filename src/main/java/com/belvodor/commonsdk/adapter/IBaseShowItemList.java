/*
 * Contract for handing a list of items to a display, flagged with isLoadMore.
 */
package com.belvodor.commonsdk.adapter;

import java.util.List;

public interface IBaseShowItemList<T> {
    void showData(boolean isLoadMore, List<T> data);
}
