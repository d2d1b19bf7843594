package com.belvodor.http.netv2;

import java.util.List;

/**
 * One page of a list: its items, the total count and whether more pages follow.
 */
public class ListData<T> {
    private List<T> items;
    private int count;
    private boolean has_more;

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
