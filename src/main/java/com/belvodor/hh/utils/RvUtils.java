/*
 * Helpers that set up RecyclerView lists: one builds a divider decoration in a fixed size and
 * colour, and three give a BaseQuickAdapter an empty-state view, either the shared empty layout
 * (with or without custom text) or a plain centred TextView. Every empty-view helper sets the view
 * and then turns empty-view display off with isUseEmpty(false), so nothing shows until the caller
 * turns it back on. The class is static only; construction is blocked.
 */
package com.belvodor.hh.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;
import com.belvodor.hh.ui.R;

public class RvUtils {

    private RvUtils() {
        throw new IllegalStateException("can not be init");
    }

    /**
     * 创建分割线Item
     *
     * @param context context
     * @param size    间隔大小（单位为dp）
     * @param color   间隔颜色
     * @return ItemDecoration
     */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context, float size, @ColorRes int color) {
        // Only horizontal dividers are overridden, so every row gets the same gap below it;
        // vertical lookups keep the SimpleDividerLookup defaults.
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        itemDecoration.setDividerLookup(new DividerItemDecoration.SimpleDividerLookup() {
            Divider mDivider;
            @Override
            public Divider getHorizontalDivider(int position) {
                // The Divider is built lazily on first use and then reused for every position, so
                // the dp-to-px conversion and colour lookup run once per decoration.
                if (mDivider == null) {
                    mDivider = new Divider.Builder()
                            .size(DisplayUtil.dip2px(context, size))
                            .color(ContextCompat.getColor(context, color))
                            .build();
                }
                return mDivider;
            }
        });
        return itemDecoration;
    }

    /**
     * 设置空视图
     *
     * @param recyclerView view
     * @param adapter      adapter
     */
    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // The parent is cast to ViewGroup, so the RecyclerView must already be attached to a
        // ViewGroup parent.
        adapter.setEmptyView(R.layout.public_layout_empty, (ViewGroup) recyclerView.getParent());
        adapter.isUseEmpty(false);
    }

    /**
     * 设置空视图，可显示文案
     *
     * @param recyclerView view
     * @param adapter      adapter
     * @param s            文案
     */
    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter adapter, String s) {
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params without adding it; the adapter then owns where it is placed.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.public_layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView tvNoTips = view.findViewById(R.id.tv_no_tips);
        tvNoTips.setText(s);
        adapter.setEmptyView(view);
        adapter.isUseEmpty(false);
    }

    public static void setEmptyTextView(RecyclerView recyclerView, BaseQuickAdapter adapter, String s) {
        TextView view = new TextView(recyclerView.getContext());
        // Padding is in raw pixels, not dp: 60 above and 1000 below, which pushes the centred text
        // towards the top of a full-height area.
        view.setPadding(0, 60, 0, 1000);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        view.setText(s);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(ContextCompat.getColor(recyclerView.getContext(), R.color.white));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        view.setLayoutParams(layoutParams);
        adapter.setEmptyView(view);
        adapter.isUseEmpty(false);
    }
}
