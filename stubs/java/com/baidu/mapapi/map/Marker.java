// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): a marker on the map, which may run an animation.
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;

public class Marker extends Overlay {

    final MarkerOptions options;
    private Animation animation;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) {
            animation.start();
        }
    }
}
