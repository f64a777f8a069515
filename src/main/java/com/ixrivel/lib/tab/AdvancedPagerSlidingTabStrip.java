/*
 * Builds one equal-width tab per adapter page, each a RelativeLayout with the title at the bottom
 * and, for a ViewTabProvider adapter, two stacked icons above it. setViewPager hooks pageListener
 * into the pager and builds the tabs, so it must come before notifyDataSetChanged, which reads the
 * pager's adapter. A page selection, from a swipe or a tap, reaches select through pageListener;
 * select recolors titles and swaps which icon shows, and the delegate hears the event afterwards.
 * select finds each part again by the ids tab_strip_title, tab_strip_icon and
 * tab_strip_icon_selected, so those ids tie createTab to select.
 */
package com.ixrivel.lib.tab;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivel.R;

/**
 * A row of equal tabs for a ViewPager, each an icon above the page title. Icons come from the
 * adapter when it is a ViewTabProvider (a selected and a normal icon per tab). Tapping a tab shows
 * its page; tapping the tab that is already selected is reported to the OnTabReselectedListener.
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout {

    /**
     * Both methods are called once per tab with a null view and the tab as parent; the returned
     * views are kept, with their RelativeLayout params when they have them, and only one of the
     * two is visible at a time.
     */
    public interface ViewTabProvider {
        View onSelectIconView(int position, View view, ViewGroup parent);

        View onIconView(int position, View view, ViewGroup parent);
    }

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private OnTabReselectedListener reselectedListener;
    /**
     * Only onPageSelected changes the strip; scroll events pass straight to delegate, so the tabs
     * do not animate between pages.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (delegate != null) {
                delegate.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
        }
    };

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops its page changes from recoloring these tabs.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // The pager must already have an adapter, because notifyDataSetChanged calls
        // getAdapter().getCount().
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Receives the pager's page events after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Old tabs are dropped first, so calling this twice never doubles them; after it the tab
        // count equals adapter.getCount().
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Width 0 with weight 1 splits the strip evenly: four pages on a 1080 px strip give
            // 270 px per tab.
            addView(createTab(adapter, i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Without this no tab would look selected until the first page change.
        select(pager.getCurrentItem());
    }

    private View createTab(PagerAdapter adapter, final int position) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView title = new TextView(getContext());
        title.setId(R.id.tab_strip_title);
        title.setText(adapter.getPageTitle(position));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.tab_strip_title_margin);
        tab.addView(title, titleParams);
        if (adapter instanceof ViewTabProvider) {
            ViewTabProvider provider = (ViewTabProvider) adapter;
            // The normal icon goes in first and the selected one second; both sit centered above
            // the title and overlap, and select decides which is visible.
            addIcon(tab, provider.onIconView(position, null, tab), R.id.tab_strip_icon);
            addIcon(tab, provider.onSelectIconView(position, null, tab), R.id.tab_strip_icon_selected);
        }
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing with the pager's current item rather than a stored index stays right
                // after swipes; setCurrentItem then reaches select through pageListener's
                // onPageSelected.
                if (pager.getCurrentItem() == position) {
                    if (reselectedListener != null) {
                        reselectedListener.onTabReselected(position);
                    }
                } else {
                    pager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private void addIcon(RelativeLayout tab, View icon, int id) {
        icon.setId(id);
        // Keeping a provider's RelativeLayout params preserves its size and margins; any other
        // params are replaced by wrap_content, and the two rules are added in both cases.
        RelativeLayout.LayoutParams params = icon.getLayoutParams() instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) icon.getLayoutParams()
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ABOVE, R.id.tab_strip_title);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tab.addView(icon, params);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // A position outside 0 to getChildCount() - 1 leaves every tab unselected.
            boolean selected = i == position;
            tab.setSelected(selected);
            ((TextView) tab.findViewById(R.id.tab_strip_title)).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.tab_strip_selected : R.color.tab_strip_normal));
            View icon = tab.findViewById(R.id.tab_strip_icon);
            View selectedIcon = tab.findViewById(R.id.tab_strip_icon_selected);
            // Tabs without icons, when the adapter is not a ViewTabProvider, skip this and only
            // get the title color change.
            if (icon != null && selectedIcon != null) {
                icon.setVisibility(selected ? INVISIBLE : VISIBLE);
                selectedIcon.setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }
    }
}
