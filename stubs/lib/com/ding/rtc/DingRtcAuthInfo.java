// Stand-in for DingRTC SDK: the credentials for joining a channel.
package com.ding.rtc;

public class DingRtcAuthInfo {
    public String appId;
    public String userId;
    public String token;
    public String channelId;
}
