// Stand-in for SmartRefreshLayout 1.x: a footer, shown at the bottom while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
