// Stand-in for NetEase NIM SDK: the init options the project sets.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public boolean preloadAttach;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public String sdkStorageRootPath;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean shouldConsiderRevokedMessageUnreadCount;
}
