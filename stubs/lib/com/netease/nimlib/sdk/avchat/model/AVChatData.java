// Stand-in for NetEase AVChat SDK: the call a joined room belongs to (the project reads none of its fields).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
