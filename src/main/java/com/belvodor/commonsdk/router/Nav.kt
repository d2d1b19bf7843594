package com.belvodor.commonsdk.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Chained ARouter navigation: set the path and the rest, then go(). go() clears what was set, so
 * each navigation starts afresh.
 */
object Nav {
    private var mPath: String? = null
    private var mContext: Context? = null
    private var mBundle: Bundle? = null
    private var mEnterAnim = -1
    private var mExitAnim = -1
    private var mRequestCode = -1

    fun setPath(path: String?): Nav = apply { mPath = path }

    fun setContext(context: Context?): Nav = apply { mContext = context }

    /**
     * Its values end up in the target's Intent extras.
     */
    fun setBundle(bundle: Bundle?): Nav = apply { mBundle = bundle }

    fun setTransition(enterAnim: Int, exitAnim: Int): Nav = apply {
        mEnterAnim = enterAnim
        mExitAnim = exitAnim
    }

    /**
     * Only used when the context is an Activity, which then gets the result.
     */
    fun setRequestCode(requestCode: Int): Nav = apply { mRequestCode = requestCode }

    fun go() {
        val postcard = ARouter.getInstance().build(mPath).with(mBundle).withTransition(mEnterAnim, mExitAnim)
        val context = mContext
        val requestCode = mRequestCode
        mPath = null
        mContext = null
        mBundle = null
        mEnterAnim = -1
        mExitAnim = -1
        mRequestCode = -1
        if (requestCode >= 0 && context is Activity) {
            postcard.navigation(context, requestCode)
        } else {
            postcard.navigation(context)
        }
    }
}
