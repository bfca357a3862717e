/*
 * RecyclerView that attaches a scroll listener when it is constructed. Both of the listener's
 * callbacks only forward to the base OnScrollListener, so scrolling behaves as in a plain
 * RecyclerView.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AutoLoadRecyclerView extends RecyclerView {
    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyle 0, so both constructors end in the one that adds the listener.
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addScrollListener();
    }


    private void addScrollListener() {
        // Runs once per construction, so each instance adds one listener of this kind.
        addOnScrollListener(new AutoLoadRecyclerView.ImageAutoLoadScrollListener());
    }

    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
