/*
 * Feeds a ViewPager from the fragment list given to the constructor: the page count is that list's
 * size, and getItem returns the fragment at the requested index, so positions must lie between
 * zero and size minus one.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    //List类型的对象，用来存放Fragment
    private List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
