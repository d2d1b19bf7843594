/*
 * Bottom-sheet menu reusing hh_dialog_bottom_menu with camera and album labels. Each of the two
 * menu items dismisses the dialog and calls the matching MenuClick method. The cancel item calls
 * cancel(), which goes through the cancel listener set in onCreate, so the button and any other
 * cancellation reach onCancelClick by the same path.
 */
package com.belvodor.hh.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvodor.hh.ui.R;

/**
 * Bottom menu: take a photo / pick from the album / cancel. Cancelling (button, back, outside
 * tap) reports onCancelClick.
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {

    private MenuClick mMenuClick;

    public SelectPhotoDialog(Activity activity) {
        super(activity, R.style.hkwbasedialog);
    }

    public void setMenuClick(MenuClick menuClick) {
        this.mMenuClick = menuClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_dialog_bottom_menu);
        TextView tvCamera = findViewById(R.id.tv_menu_first);
        TextView tvAlbum = findViewById(R.id.tv_menu_second);
        tvCamera.setText("拍照");
        tvAlbum.setText("从相册选择");
        tvCamera.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Registered in onCreate and reading mMenuClick only when the cancel happens, so
        // setMenuClick may come later; onCancelClick has an empty default.
        setOnCancelListener(dialog -> {
            if (mMenuClick != null) mMenuClick.onCancelClick();
        });
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom edge at full width, with the height wrapping the menu.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            cancel();
            return;
        }
        // dismiss() rather than cancel(), so choosing an item does not also fire onCancelClick.
        // Any id other than tv_menu_first is treated as the album item.
        dismiss();
        if (mMenuClick == null) return;
        if (v.getId() == R.id.tv_menu_first) {
            mMenuClick.onCameraMenuClick();
        } else {
            mMenuClick.onAlbumMenuClick();
        }
    }

    public interface MenuClick {
        void onAlbumMenuClick();

        void onCameraMenuClick();

        default void onCancelClick() {
        }
    }
}
