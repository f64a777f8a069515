/*
 * getItemOffsets reserves room after each child, and onDraw paints the divider into exactly that
 * room. Both use thickness(), so a change to one must match the other, or dividers will cover rows
 * or leave gaps.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivel.R;

/**
 * A thin divider after every row of a list (below each row for a vertical list, right of each
 * item for a horizontal one): the theme's list divider, or a 1 px line.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public MyDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The divider is read from the context's theme; the TypedArray is recycled as soon as the
        // drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable themed = a.getDrawable(0);
        a.recycle();
        // A ColorDrawable has no intrinsic size, so this fallback always gets its 1 px thickness
        // from thickness().
        divider = themed != null ? themed : new ColorDrawable(ContextCompat.getColor(context, R.color.decoration_line));
    }

    private int thickness() {
        // Any orientation other than VERTICAL is treated as horizontal.
        int size = orientation == OrientationHelper.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A size of zero or below, such as the -1 a ColorDrawable reports, becomes 1.
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == OrientationHelper.VERTICAL) {
            // Only the bottom edge gets the offset, so the first row has no line above it.
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = thickness();
        // Only attached children are drawn, so rows off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == OrientationHelper.VERTICAL) {
                // The line starts below the child's bottom margin. For example, bottom 200, margin
                // 8 and size 1 draw from 208 to 209, across the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
