// Stand-in for the Flutter plugin's string ids: points at the app's own strings.
package rtc;

import com.belvodor.lbc.R;

public final class StringRes {
    public static final int CALLING = R.string.rtc_calling;
    public static final int INCOMING = R.string.rtc_incoming;
}
