/*
 * Pages through a list of prebuilt views: each view is added to the container when its page is
 * created and removed when the page is destroyed, and the view itself is the key for its page.
 * Code in the same package must assign pages before the pager uses this adapter.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoginAdapter extends PagerAdapter {

    ArrayList<View> pages;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored at that position; the object passed in is not used.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check matches because instantiateItem returns the page view itself as the
        // key.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
