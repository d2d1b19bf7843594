/*
 * Mutable holder for the values of a push-id upload; each field keeps its snake_case name and has
 * a plain getter and setter.
 */
package com.belvodor.lbc.mvp.model.net.req;

public class UploadPushIdRequest {

    private int app_no;
    private String push_id;
    private int push_type;
    /**
     * Starts as "ANDROID", while the int fields start at 0 and push_id at null until they are set.
     */
    private String dev_plat = "ANDROID";

    public int getApp_no() {
        return app_no;
    }

    public void setApp_no(int app_no) {
        this.app_no = app_no;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getDev_plat() {
        return dev_plat;
    }

    public void setDev_plat(String dev_plat) {
        this.dev_plat = dev_plat;
    }
}
