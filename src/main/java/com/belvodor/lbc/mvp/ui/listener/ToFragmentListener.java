/*
 * Lets an activity pass its back button press on to a fragment.
 */
package com.belvodor.lbc.mvp.ui.listener;

public interface ToFragmentListener {

    /**
     * activity 收到返回事件
     */
    void onActivityBackPressed();

}
