/*
 * Shows a swipeable guide of full-screen images and then leaves for the main page. onCreate
 * inflates the layout, binds the views in initUI and only then wires the pager in initManager,
 * because the page listener uses the button found in initUI. Selecting the final page reveals the
 * confirm button. Both that button and the skip view call next(), which opens the main screen
 * through RouterNav with slide animations and finishes this activity.
 */
package com.belvodor.lbc.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.commonsdk.utils.RouterNav;
import com.belvodor.lbc.R;

public class WelcomeActivity extends Activity implements View.OnClickListener {

    private ViewPager mViewPager;

    private View mBtn;
    private View mViewSkip;

    /**
     * Guide images in display order. The adapter's page count and the last-page test both come
     * from this array's length, so adding an entry lengthens the guide with no other change.
     */
    private int[] pic = new int[]{
            R.drawable.lbc_pic_guide1,
            R.drawable.lbc_pic_guide2,
            R.drawable.lbc_pic_guide3,
            R.drawable.lbc_pic_guide4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lbc_activity_welcome);
        initUI();
        initManager();
    }

    public void initUI() {
        mViewPager = findViewById(R.id.welcome_viewpager);

        mBtn = findViewById(R.id.btn_text);
        // Hidden at start because the pager opens on page 0, and only a later page selection can
        // make it visible.
        mBtn.setVisibility(View.GONE);
        mBtn.setOnClickListener(this);

        mViewSkip = findViewById(R.id.view_skip);
        mViewSkip.setOnClickListener(this);
    }

    public void initManager() {
        mViewPager.setAdapter(new WelcomeAdapter());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With four images, selecting position 3 shows the button and positions 0 to 2 hide
            // it, so swiping back from the end removes it again.
            @Override
            public void onPageSelected(int position) {
                // the button only shows on the last guide page
                if (position == pic.length - 1) {
                    mBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both views lead to the same exit; they are told apart by reference against the stored
        // fields.
        if (v == mBtn) {
            next();
        } else if (v == mViewSkip) {
            next();
        }
    }

    private void next() {
        RouterNav.go( this, "/lbc/Page_MainActivity", R.anim.slide_in_left, R.anim.slide_out_left);
        // Finishing after routing takes the guide off the back stack, so returning from the main
        // page does not show it again.
        this.finish();
    }

    /**
     * Since super is not called, Back neither finishes nor leaves this screen, and next() is the
     * only way out.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    /**
     * Builds one ImageView per page on demand and returns the view itself as the page key;
     * isViewFromObject and destroyItem both rely on that key being the view.
     */
    public class WelcomeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pic != null ? pic.length : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imgV = new ImageView(container.getContext());
            imgV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position runs from 0 to getCount() - 1, so it always indexes inside pic.
            imgV.setImageResource(pic[position]);
            container.addView(imgV);
            return imgV;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
