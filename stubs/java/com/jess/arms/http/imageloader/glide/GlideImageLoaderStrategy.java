// Stand-in for MVPArms' GlideImageLoaderStrategy: the image loader strategy over Glide.
package com.jess.arms.http.imageloader.glide;

public class GlideImageLoaderStrategy {
}
