// Stand-in for com.choices.divider: draws the divider that the lookup gives for a position below that item (none below the last).
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public interface DividerLookup {
        Divider getHorizontalDivider(int position);
    }

    /** No divider unless getHorizontalDivider is overridden. */
    public static class SimpleDividerLookup implements DividerLookup {
        @Override
        public Divider getHorizontalDivider(int position) {
            return null;
        }
    }

    private final Paint paint = new Paint();
    private DividerLookup lookup = new SimpleDividerLookup();

    public void setDividerLookup(DividerLookup lookup) {
        this.lookup = lookup;
    }

    private Divider dividerBelow(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) return null;
        return lookup.getHorizontalDivider(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Divider divider = dividerBelow(view, parent, state);
        outRect.set(0, 0, 0, divider == null ? 0 : divider.size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerBelow(child, parent, state);
            if (divider == null) continue;
            paint.setColor(divider.color);
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(child.getLeft(), top, child.getRight(), top + divider.size, paint);
        }
    }
}
