/*
 * Camera scan screen that returns its outcome to the caller through setResult. initData asks for
 * camera and storage permissions first. Only after they are granted does it inflate the layout,
 * wire the title bar and place a CaptureFragment whose callback finishes with the decoded text. A
 * denied request shows a message and asks again, while the other outcome closes the screen with no
 * data.
 */
package com.belvodor.hh.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvodor.hh.ui.R;
import com.belvodor.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ScannerActivity extends HBaseActivity {
    private View vLayoutRootTitleBar;

    /**
     * Callers must read the result in onActivityResult under the same requestCode; extras carry
     * "result_type" and "result_string".
     */
    public static void openScanPage(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the real layout is set in initView, which runs only after permissions
        // are granted.
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Everything else on this screen waits for the permission result delivered to the observer
        // below.
        requestPermission(this);
    }

    private void initView() {
        // The content view is set here rather than through getLayoutId, so views looked up earlier
        // would not exist.
        this.setContentView(R.layout.activity_scanner);
        TextView tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(v -> killMyself());
        TextView tvTitle = findViewById(R.id.tv_titlebar_title);
        tvTitle.setText("扫一扫");
        // Kept for initTheme, which tints this title bar; it stays null until initView has run.
        vLayoutRootTitleBar = findViewById(R.id.layout_root_title_bar);
    }

    private void initFragment() {
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Type 1 marks a successful decode, with the decoded text in "result_string".
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Type 2 marks a failed decode and always carries an empty string. Both outcomes
                // still use RESULT_OK, so callers must branch on result_type.
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });

        // Puts the scanner into the container inflated by initView, which therefore must run
        // first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }


    private void requestPermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for CAMERA plus both external-storage permissions in a single request and reacts to
        // the integer code it emits.
        PermissionUtil.requestPermission(rxPermissions, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                switch (integer) {
                    // Code 1 shows a failure message and calls requestPermission again, so the
                    // prompt repeats for as long as this code comes back.
                    case 1:
                        showMessage(getString(R.string.msg_permission_failure));
                        requestPermission(activity);
                        break;
                    // Code 2 finishes with RESULT_OK and no extras, so the caller's data Intent
                    // has no result_type.
                    case 2: {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                    case 3:
                        // Code 3 builds the UI; initView must come before initFragment because the
                        // fragment container lives in the layout it sets.
                        initView();
                        //初始化二维码扫描界面
                        initFragment();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Applies the theme background to the title bar reference saved in initView.
        setBgThemeColor(vLayoutRootTitleBar);
    }
}
