// Stand-in for the Baidu map SDK's ScaleAnimation (com.baidu.mapapi.animation): scales a marker through the given factors.
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {

    private final float[] scales;

    public ScaleAnimation(float... scales) {
        // The factors are stored and never read, so no marker is scaled here, unlike the Baidu
        // SDK, which animates the marker's size through them.
        this.scales = scales;
    }
}
