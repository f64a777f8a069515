/*
 * Turns a list of area titles into pages: each position builds a RemengItemFragment for that
 * title, and the tab text is the title's name.
 */
package com.ixrivel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrivel.bean.RemengTopTitel;
import com.ixrivel.ui.home.RemengItemFragment;

import java.util.ArrayList;

/**
 * Pages of the hot-projects screen: one RemengItemFragment per area tab, titled with the area name.
 */
public class RemengAdapter extends FragmentPagerAdapter {

    private final ArrayList<RemengTopTitel> titles;

    /**
     * context is not kept; only the title list is stored, so the page count follows that list's
     * size.
     */
    public RemengAdapter(FragmentManager fm, Context context, ArrayList<RemengTopTitel> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        return RemengItemFragment.instance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }
}
