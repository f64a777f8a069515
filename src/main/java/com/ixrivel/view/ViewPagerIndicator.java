/*
 * The constructor builds the dots, colours them for the pager's current item, and wires the
 * last-page click; onPageSelected recolours them. It never registers itself, so the caller must
 * add it to the ViewPager as a page-change listener, or the dots stay fixed.
 */
package com.ixrivel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivel.MainActivity;
import com.ixrivel.R;

/**
 * The guide's page dots: one dot per page in the given container, the current one highlighted.
 * A tap on the last page leaves the guide for the main screen.
 */
public class ViewPagerIndicator extends ViewPager.SimpleOnPageChangeListener {

    private final LinearLayout dots;

    public ViewPagerIndicator(final Context context, ViewPager viewPager, LinearLayout dots, int count, View lastPage) {
        this.dots = dots;
        int size = context.getResources().getDimensionPixelSize(R.dimen.guide_dot_size);
        // Clears earlier children, so building a second indicator over the same container does not
        // double the dots.
        dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot's width between neighbours.
            params.setMargins(size / 2, 0, size / 2, 0);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Each dot gets its own GradientDrawable, so onPageSelected can recolour one dot
            // without touching the others.
            dot.setBackground(circle);
            dots.addView(dot, params);
        }
        // Gives the dots their first colours; until then they have none.
        onPageSelected(viewPager.getCurrentItem());
        lastPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MainActivity.class));
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The cast holds only while every child is a dot built above.
            GradientDrawable circle = (GradientDrawable) dots.getChildAt(i).getBackground();
            // A position outside 0 to count - 1 leaves every dot in the normal colour.
            circle.setColor(ContextCompat.getColor(dots.getContext(),
                    i == position ? R.color.guide_dot_selected : R.color.guide_dot_normal));
        }
    }
}
