// Stand-in for lib_zxing: the scan screen; there is no camera preview here, a frame handed to decodeFrame is decoded with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    /** Decodes one camera frame and reports onAnalyzeSuccess(frame, text) or onAnalyzeFailed() to the callback. */
    public void decodeFrame(Bitmap frame) {
        String result = frame == null ? null : CodeUtils.decode(frame);
        if (analyzeCallback == null) return;
        if (result != null) analyzeCallback.onAnalyzeSuccess(frame, result);
        else analyzeCallback.onAnalyzeFailed();
    }
}
