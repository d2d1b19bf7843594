/*
 * Stands in for the crash library's default error screen, using its layout and strings. It reads
 * the crash config from the launching intent and picks the button behaviour from it: restart or
 * close, and show or hide the error details.
 */
package com.belvodor.hh.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The crash screen: restart (or close) the app, and the error details on request.
 */
public class CustomErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Without a crash config in the intent there is nothing to show, so the screen closes.
        if (config == null) {
            finish();
            return;
        }
        setContentView(R.layout.customactivityoncrash_default_error_activity);
        Button restart = findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        // Restart needs both the flag and a restart activity class; if either is missing, the same
        // button closes the app.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restart.setText(R.string.customactivityoncrash_error_activity_restart_app);
            restart.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(this, config));
        } else {
            restart.setText(R.string.customactivityoncrash_error_activity_close_app);
            restart.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(this, config));
        }
        Button details = findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        if (config.isShowErrorDetails()) {
            // The details text is read from the intent only when the button is tapped.
            details.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()))
                    .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                    .show());
        } else {
            details.setVisibility(View.GONE);
        }
    }
}
