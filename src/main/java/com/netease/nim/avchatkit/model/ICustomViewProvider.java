/*
 * Lets a caller hide the shrink and end controls, or start in a floating window, by overriding
 * these defaults; each default returns false.
 */
package com.netease.nim.avchatkit.model;

public interface ICustomViewProvider {

    /**
     * 无缩小按钮
     */
    default Boolean getDisableShrink() {
        return false;
    }

    /**
     * 禁用结束按钮
     */
    default Boolean getDisableOff() {
        return false;
    }

    /**
     * 默认以悬浮窗显示
     */
    default Boolean getDefaultFloatWindow() {
        return false;
    }

}
