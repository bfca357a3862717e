/*
 * Reports changes of the music-stream volume to a listener. register installs a broadcast receiver
 * for the system volume-change action. The receiver checks that the change was to STREAM_MUSIC,
 * reads the current level from AudioManager and passes it on. unregister removes the receiver and
 * drops the listener. The receiver reaches the observer only through a weak reference.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeObserver {
    private Context context;
    private AudioManager audioManager;
    private boolean registered = false;

    private VolumeChangeReceiver receiver;
    private VolumeChangeListener volumeListener;

    public VolumeObserver(Context context){
        this.context=context;
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    //获得当前音乐媒体音量
    public int currentVolume(){
        // -1 means no AudioManager was available; the receiver skips reporting in that case.
        int current = -1;
        if(audioManager != null){
            current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return current;
    }

    //音量变化时回调当前音量
    public interface VolumeChangeListener{
        void onVolumeChanged(int volume);
    }

    public VolumeChangeListener getVolumeListener(){
        return this.volumeListener;
    }

    public void setVolumeListener(VolumeChangeListener volumeListener){
        this.volumeListener = volumeListener;
    }


    public void register() {
        // Each call creates and registers a fresh receiver and overwrites this field, so
        // unregister removes only the latest one. Call register once per unregister.
        receiver = new VolumeChangeReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(receiver, filter);

        registered = true;
    }

    public void unregister() {
        if (registered) {
            try {
                // If unregistering throws, the error is printed and all state, the listener
                // included, stays as it was.
                context.unregisterReceiver(receiver);
                volumeListener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private static class VolumeChangeReceiver extends BroadcastReceiver {
        /**
         * Held weakly so the registered receiver does not keep the observer alive. Once the
         * observer is collected, broadcasts are ignored.
         */
        private WeakReference<VolumeObserver> owner;

        public VolumeChangeReceiver(VolumeObserver owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                // A broadcast without the stream-type extra yields -1, which never equals
                // STREAM_MUSIC, so it is dropped.
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE",-1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    VolumeObserver volumeObserver = owner.get();
                    if (volumeObserver != null) {
                        VolumeChangeListener volumeChangeListener = volumeObserver.getVolumeListener();
                        if (volumeChangeListener != null) {
                            // The level is read again from AudioManager rather than taken from the
                            // broadcast extras.
                            int currentVolume = volumeObserver.currentVolume();
                            if (currentVolume >= 0) {
                                volumeChangeListener.onVolumeChanged(currentVolume);
                            }
                        }
                    }
                }
            }

        }
    }

}
