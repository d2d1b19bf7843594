package com.belvodor.hh.ui.widget;

/**
 * Click on an item of a list, with its position.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
