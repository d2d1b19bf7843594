/*
 * Base screen for a presenter-driven activity. Subclasses supply the layout and three setup hooks,
 * and it calls them in a fixed order. The data step can be held back until camera and microphone
 * permissions are granted, and a denial closes the screen instead.
 */
package com.norvidor.libraryrtc.mvp.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvidor.libraryrtc.RtcEngine

/**
 * onCreate: window flags, getLayoutId(), initPresenter(), initViews(), then initData() - once
 * camera and microphone are granted when isRequestPermission() (denied: the screen closes).
 */
abstract class BaseActivity<P> : AppCompatActivity() {

    /**
     * Set by initPresenter(); it is still null while getLayoutId() runs, and set from initViews()
     * onward.
     */
    var mPresenter: P? = null
    val presenter: P? get() = mPresenter

    abstract fun getLayoutId(): Int
    abstract fun initPresenter()
    abstract fun initViews()
    abstract fun initData()
    /**
     * The default is false, so initData() runs straight away and no permission is checked or asked
     * for.
     */
    open fun isRequestPermission(): Boolean = false
    open fun keepScreenOn(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (keepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The engine's flag decides full-screen for every screen built on this base; no subclass
        // hook overrides it.
        if (RtcEngine.instance.full_screen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(getLayoutId())
        initPresenter()
        initViews()
        // Only permissions not yet granted are requested; if camera and microphone are both
        // already granted, initData() runs at once.
        val missing = PERMISSIONS.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (!isRequestPermission() || missing.isEmpty()) initData()
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes, such as a subclass's own request, are left to the
        // subclass.
        if (requestCode != REQUEST_CODE) return
        // An empty result array, as after an interrupted request, counts as a denial, so
        // initData() never runs without both permissions.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) initData() else finish()
    }

    private companion object {
        const val REQUEST_CODE = 0x52
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
