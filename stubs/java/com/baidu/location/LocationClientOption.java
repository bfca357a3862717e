// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): what a LocationClient reports and how often.
package com.baidu.location;

public class LocationClientOption {

    String coorType;
    int scanSpan;
    boolean needAddress;
    boolean needPoiList;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** 0 reports once; more reports every scanSpan ms until stop. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    // The device behind the stand-in has no sensors or process to tune: these settings change nothing.
    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
