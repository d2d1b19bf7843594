/*
 * A SwipeRefreshLayout with nothing added, offering the two constructors needed for creation in
 * code and from an XML layout.
 */
package com.belvodor.commonsdk.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of a list shown through ShowItemList.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout {
    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this constructor, passing the XML attributes.
     */
    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
