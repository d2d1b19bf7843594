/*
 * Callback for call UI events. Only onHangUp must be implemented; every other method defaults to
 * doing nothing, so implementers override just the events they handle.
 */
package com.netease.nim.avchatkit.ui;

public interface AvChatVideoEventCallback {

default void onRefuseCall(){} // 拒绝来电

default void onReceiveCall(){} // 接通来电

void onHangUp(); // 挂断

default void onCancelCall(){} // 主动取消拨出

default void showHangUpDialog(){} // 显示挂断提示

default void onDoctorHandUp(){} // 医生挂断

default void onShrinkClick(){} // 点击缩小按钮

default void onOtherUserLeave(){} // 对方离开

default void onShowChattingHangUpDialog(boolean showDialog){}; // 挂断提示dialog是否显示

default void onChatInvite(){};
}
