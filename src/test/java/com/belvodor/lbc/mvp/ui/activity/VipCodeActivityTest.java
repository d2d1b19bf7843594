/*
 * Checks the member-code screen under Robolectric. `open` routes to it through ARouter with the
 * code in the "img_res" extra. The test reads the shown image back as pixels and decodes it with
 * ZXing's QRCodeReader to compare it with the routed text. It then clicks the store and phone
 * views, checks the screens and intents they start, and checks that the page finishes. A second
 * open with a null code must leave the image view empty.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member-code screen shows the code it is routed with as a QR code, calls the hotline, leads to nearby stores. */
@RunWith(RobolectricTestRunner.class)
public class VipCodeActivityTest {
    /**
     * Navigates from the application context, so the started screen lands in the application
     * shadow's queue. The page itself is fetched through LoginActivityTest.next, typed as
     * VipCodeActivity.
     */
    private static VipCodeActivity open(String code) {
        Bundle extras = new Bundle();
        extras.putString("img_res", code);
        ARouter.getInstance().build("/lbc/Page_VipCodeActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        return LoginActivityTest.next(VipCodeActivity.class);
    }

    @Test
    public void showsTheCodeAsQrAndLeadsToTheHotlineAndNearbyStores() throws Exception {
        VipCodeActivity page = open("VIP:M10001:1700000000");
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_vip_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // packed ARGB layout that RGBLuminanceSource takes. HybridBinarizer then turns it into
        // black and white for the reader.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("VIP:M10001:1700000000", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        page.findViewById(R.id.iv_near_store).performClick();
        assertTrue(page.isFinishing());
        // The store page must be the next started screen, after the member page has begun
        // finishing.
        LoginActivityTest.next(NearbyStoreActivity.class);

        // routed without a code, the page opens with no image
        page = open(null);
        assertNull(((ImageView) page.findViewById(R.id.iv_vip_code)).getDrawable());
        page.findViewById(R.id.iv_tel).performClick();
        // The dial intent is read from the queue of started activities, so no dialer has to exist;
        // its data must be the tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:0000000", dial.getDataString());
        assertTrue(page.isFinishing());
    }
}
