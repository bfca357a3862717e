/*
 * Feeds a FragmentPagerAdapter from caller-held lists of fragments and optional tab titles, both
 * indexed by the same position.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    private List<?> fragments;
    private List<String> titles;

    public BasePagerAdapter(FragmentManager fm, List<?> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Elements are cast on each call, so an element that is not a Fragment throws
        // ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page title is empty; when titles are given, the list needs an entry
        // for each page.
        if (titles != null) {
            return titles.get(position);
        }
        return "";
    }
}
