/*
 * Turns each banner string into a page view: strings containing ".mp4" anywhere become JzvdStd
 * video players, and all others become ImageViews loaded through Glide. Both paths cache with
 * DiskCacheStrategy.ALL at high priority.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lonn.core.adapter.BaseBannerAdapter;
import com.cyvitec.fresh_arrive.app.util.MediaUtils;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<String> {

    @Override
    protected View createItemView(String s, Context context) {
        View view = null;
        // This is a substring match, so "a.mp4?x=1" is treated as a video too.
        if (!s.contains(".mp4")) {
            ImageView imageView =new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .into(imageView);
            view = imageView;
        } else {
            // SAVE_PROGRESS and the user-action hook are static on Jzvd, so these settings apply
            // to every player, not just this one.
            Jzvd.SAVE_PROGRESS = false;
            videoPlayer = new JzvdStd(context);
            // The duration label is filled before setUp, from MediaUtils reading the video at the
            // same URL.
            String time = MediaUtils.formatDuration(MediaUtils.getVideoDuration(s));
            videoPlayer.totalTimeTextView.setText(time);
            videoPlayer.setUp(s, "", Jzvd.SCREEN_WINDOW_NORMAL);
            // Glide loads the video URL itself into the player's thumbnail image view.
            Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(videoPlayer.thumbImageView);
            view = videoPlayer;
            Jzvd.setJzUserAction(null);
        }
        return view;

    }

    public BannerAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * Holds only the most recently created video player.
     */
    JzvdStd videoPlayer;


    public void setSoundState(int soundState) {
        // The sound button was in a modified player; the served JzvdStd 6.4.1 has none to set.
    }
}
