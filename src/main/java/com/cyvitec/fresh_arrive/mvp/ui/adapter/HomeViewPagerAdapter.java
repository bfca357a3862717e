/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which may
 * drop the fragments of pages that are out of view and keep only their saved state. The tab titles
 * are fixed strings for the first four positions.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fragmentManager,List<Fragment> list) {
        super(fragmentManager);
        fragments=list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance from the list is returned each time a page is needed.
        return fragments.get(position);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object){
        // This override only calls the parent and adds no behavior.
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "TAB 1";
            case 1:
                return "TAB 2";
            case 2:
                return "TAB 3";
            case 3:
                return "TAB 4";
        }
        // A position past 3 has no title.
        return null;
    }
}
