/*
 * Shows a member QR code full screen: the code text comes from an intent extra, is drawn into a
 * 400 by 400 bitmap, and the window is lit to full brightness while the page is open. Each of the
 * three buttons performs its action and then closes the page, and onDestroy undoes the brightness
 * change.
 */
package com.belvodor.lbc.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.commonsdk.utils.RouterNav;
import com.belvodor.hh.ui.activity.HBaseActivity;
import com.belvodor.lbc.R;
import com.belvodor.utils.PhoneUtils;
import com.belvodor.utils.ViewUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Route(path = "/lbc/Page_VipCodeActivity")
public class VipCodeActivity  extends HBaseActivity{

    @BindView(R.id.iv_vip_code)
    AppCompatImageView vIvVipCode;

    public static final String EXTRA_IMG = "img_res";

    private String imgRes;
    @Override
    protected int getLayoutId() {
        // These window changes run whenever the layout id is requested, not in initData.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewUtils.setWindowBrightness(getActivity(), 1.0f);
        return R.layout.lbc_dialog_vip_code;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        imgRes = getIntent().getStringExtra(EXTRA_IMG);
        // Runs after imgRes is read, since the bitmap is built from that field.
        setQrCodeImg();
    }

    private void setQrCodeImg() {
        Bitmap qrcode = CodeUtils.createImage(imgRes, 400, 400, null);
        // When createImage returns null the image view keeps whatever the layout gave it.
        if (qrcode != null) {
            vIvVipCode.setImageBitmap(qrcode);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_tel, R.id.iv_near_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                break;
            case R.id.iv_tel:
                PhoneUtils.doCall(getActivity(), "0000000");
                break;
            case R.id.iv_near_store:
                //跳转到附近门店
                RouterNav.go(getActivity(), "/lbc/Page_NearbyStoreActivity");
                break;
        }
        // Every branch, including close, ends here, so the page always closes after any of the
        // three buttons is tapped.
        killMyself();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the 1.0f set in getLayoutId and runs before super.onDestroy while the window
        // is still available.
        ViewUtils.setWindowBrightness(getActivity(), -1.0f);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public String getName() {
        return "会员码";
    }
}
