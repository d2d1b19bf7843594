// Stand-in for Baidu location SDK: the options LocationClient honours (mode/GPS pick the providers, scan span repeats, address via Geocoder).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    boolean openGps;
    boolean needAddress;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    /** Coordinates are reported as the platform gives them, whatever type is asked for. */
    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** 0: locate once per start; 1000 ms or more: locate again every span while started. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
