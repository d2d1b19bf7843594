package com.belvodor.lbc.app.share;

/**
 * What to share, as the H5 page sends it. fromLocal means imageUrl is a file path; a shareType of
 * 0 or less shares a web page.
 */
public class ShareContent {

    private String title;
    private String url;
    private String text;
    private String imageUrl;
    private boolean fromLocal;
    private int shareType;
    private String eventName;
    private String task;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public int getShareType() {
        return shareType;
    }

    public String getEventName() {
        return eventName;
    }

    public String getTask() {
        return task;
    }
}
