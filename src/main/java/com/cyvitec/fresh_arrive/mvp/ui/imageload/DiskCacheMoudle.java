/*
 * Glide module that moves the disk cache into the app's external cache directory, in a folder
 * named "image", capped at 100 MB. No extra components are registered.
 */
package com.cyvitec.fresh_arrive.mvp.ui.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * 加载外部存储设备中图片的配置
 */
public class DiskCacheMoudle implements GlideModule {

  /**
   * The size is in bytes: 1024 * 1024 * 100 = 104,857,600.
   */
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    //100M的缓存空间
    int diskCacheSize = 1024 * 1024 * 100;
    //将缓存大小的设置给glide
    // Disk Cache external storage
    builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "image", diskCacheSize));
  }

  @Override
  public void registerComponents(Context context, Glide glide,Registry registry) {

  }
}
