/*
 * Flies a throwaway ImageView across the activity's window, shrinking it to half size, then
 * detaches it; ImageLoaderBuilder collects the activity, size and url, and build() copies them
 * into a loader whose animateTo can run repeatedly.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Flies a small picture of a commodity from one window point to another (add-to-cart
 * animation). Built with ImageLoaderBuilder; sizes are in px.
 */
public class ImageLoader2 {
    private final Activity activity;
    private final int width;
    private final int height;
    private final String url;

    private ImageLoader2(ImageLoaderBuilder builder) {
        this.activity = builder.activity;
        this.width = builder.width;
        this.height = builder.height;
        this.url = builder.url;
    }

    /**
     * Shows the picture at start (x, y in the window), moves it to end over 500 ms and removes it.
     */
    public void animateTo(int[] start, int[] end) {
        // The decor view is the window's root FrameLayout, so the picture floats above all screen
        // content and x/y are window coordinates; start and end each need x at index 0 and y at
        // index 1.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ImageView view = new ImageView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setX(start[0]);
        view.setY(start[1]);
        // Glide loads asynchronously, so the picture can appear after the flight has already
        // begun.
        Glide.with(activity).load(url).into(view);
        decor.addView(view);
        view.animate().x(end[0]).y(end[1]).scaleX(0.5f).scaleY(0.5f).setDuration(500)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    decor.removeView(view);
                })
                .start();
    }

    /**
     * Any setter left uncalled keeps its default: a null activity, or 0 for width or height.
     */
    public static class ImageLoaderBuilder {
        private Activity activity;
        private int width;
        private int height;
        private String url;

        public ImageLoaderBuilder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ImageLoaderBuilder width(int width) {
            this.width = width;
            return this;
        }

        public ImageLoaderBuilder height(int height) {
            this.height = height;
            return this;
        }

        public ImageLoaderBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ImageLoader2 build() {
            return new ImageLoader2(this);
        }
    }
}
