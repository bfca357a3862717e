/*
 * Static helpers that load a URL into an ImageView with Glide, caching with DiskCacheStrategy.ALL
 * and showing a placeholder. All three methods share one pattern: the view's tag holds the last
 * requested URL, and a repeated call with that URL is skipped. This avoids restarting a load when
 * a view is bound again with unchanged data.
 */
package com.cyvitec.fresh_arrive.mvp.ui.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.fresh_arrive.R;

public class GlideImageHelper {

  /**
   * 加载单图(占位图默认)
   * @param context 上下文
   * @param iv  目标View
   * @param url 图片url
   */
  public static void loadImage(Context context,ImageView iv,String url){
    RequestOptions requestOptions = new RequestOptions();
    requestOptions.placeholder(R.drawable.ic_common_line_gray);
    // A null URL skips the tag check, is always handed to Glide, and leaves the tag as it was.
    if (url == null) {
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .apply(requestOptions)
              .into(iv);
    }else if (!url.equals(iv.getTag())) {
      // The tag is cleared before the load and set to the URL right after starting it, so it
      // records the request, not its completion. For example, two calls in a row with "a.jpg"
      // start only one load.
      iv.setTag(null);
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .apply(requestOptions)
              .into(iv);
      iv.setTag(url);
    }
  }

  /**
   * 加载单图(带占位图)
   * @param context 上下文
   * @param iv  目标View
   * @param url 图片url
   * @param placeResource 占位图的资源
   */
  public static void loadImageWithPlaceholder(Context context,ImageView iv,String url,int placeResource){
    RequestOptions requestOptions = new RequestOptions();
    // Same flow as loadImage, but with the caller's drawable as the placeholder.
    requestOptions.placeholder(placeResource);
    if (url == null) {
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .apply(requestOptions)
              .into(iv);
    }else if (!url.equals(iv.getTag())) {
      iv.setTag(null);
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .apply(requestOptions)
              .into(iv);
      iv.setTag(url);
    }
  }
  /**
   * 加载单图(带优先级)
   * @param context 上下文
   * @param iv  目标View
   * @param url 图片url
   * @param priority 优先级(可自定义)
   */
  public static void loadImageWithPriority(Context context,ImageView iv,String url, Priority priority){
    // Same flow as loadImage, and the given priority is also set on the request.
    RequestOptions requestOptions = new RequestOptions();
    requestOptions.placeholder(R.drawable.ic_common_line_gray);
    if (url == null) {
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .priority(priority)
              .apply(requestOptions)
              .into(iv);
    }else if (!url.equals(iv.getTag())) {
      iv.setTag(null);
      Glide.with(context).load(url)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .priority(priority)
              .apply(requestOptions)
              .into(iv);
      iv.setTag(url);
    }
  }
}
