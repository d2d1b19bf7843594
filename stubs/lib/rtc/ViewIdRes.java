// Stand-in for the Flutter plugin's view ids: points at the ids of layout activity_rtc_video.
package rtc;

import com.belvodor.lbc.R;

public final class ViewIdRes {
    public static final int RECIPIENT_CONTAINER = R.id.recipient_container;
    public static final int LOCAL_CONTAINER = R.id.local_container;
    public static final int STOP_BTN = R.id.stop_btn;
    public static final int WAIT_CONTAINER = R.id.wait_container;
    public static final int MIDDLE_TEXT = R.id.middle_text;
    public static final int CALL_VIEW = R.id.call_view;
    public static final int HANGUP_VIEW = R.id.hangup_view;
    public static final int PARENT_AVATAR = R.id.parent_avatar;
    public static final int PARENT_NAME = R.id.parent_name;
    public static final int TIME_TEXT = R.id.time_text;
}
