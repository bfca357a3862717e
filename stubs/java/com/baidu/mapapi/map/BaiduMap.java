// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): the map's status and overlays, with nothing drawn.
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12);
    private OnMapStatusChangeListener statusListener;

    BaiduMap(View view) {
        this.view = view;
    }

    /** The map is loaded once its view is attached. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        // Runs all three callbacks before setMapStatus returns, with no animation; the Baidu map
        // reports the change as it redraws.
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        return new Projection(view, status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
