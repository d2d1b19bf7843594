package com.belvodor.lbc.app.service.push;

/**
 * Push payload (JSON of a transmitted message). popType "remind" shows a health reminder with
 * remindTime; otherwise type and value say what a tap opens.
 */
public class PushInfo {

    private String title;
    private String message;
    private String type;
    private String value;
    private String popType;
    private String remindTime;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getPopType() {
        return popType;
    }

    public String getRemindTime() {
        return remindTime;
    }
}
