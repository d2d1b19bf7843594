// Stand-in for the Flutter plugin's layout ids: points at the app's own layout.
package rtc;

import com.belvodor.lbc.R;

public final class LayoutRes {
    public static final int ACTIVITY_RTC_VIDEO = R.layout.activity_rtc_video;
}
