// Stand-in for com.lonn.core's BaseBannerAdapter (an unpublished helper library): a pager adapter that makes one page per item.
package com.lonn.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final List<T> data;

    public BaseBannerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract View createItemView(T item, Context context);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(data.get(position), context);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
