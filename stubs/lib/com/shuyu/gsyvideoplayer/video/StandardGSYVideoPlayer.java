// Stand-in for GSYVideoPlayer: a video view on MediaPlayer with a title bar (back, title), a fullscreen button, tap to pause/play and swipe to seek.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * No seek bar, time labels, centre play button or loading view is drawn here, unlike
 * GSYVideoPlayer's standard player, which shows them over the video.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private VideoAllCallBack callBack;
    private boolean touchWiget = true;
    private boolean prepared;
    private boolean pausedByLifecycle;
    private float downX;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video and title; cacheWithPlay is accepted (no local cache). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether a horizontal swipe seeks and a tap pauses/plays. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Prepares the video from the start and plays it once ready; failures go to onPlayError. */
    public void startPlayLogic() {
        release();
        if (url == null) return;
        // Playback goes through the platform MediaPlayer here, while GSYVideoPlayer uses IjkPlayer
        // by default, chosen through its PlayerFactory.
        player = new MediaPlayer();
        GSYVideoManager.add(this);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (!pausedByLifecycle) mp.start();
            if (callBack != null) callBack.onPrepared(url);
        });
        player.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url, what, extra);
            return true;
        });
        try {
            if (surface != null) player.setSurface(surface);
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            if (callBack != null) callBack.onPlayError(url, e);
        }
    }

    public void onVideoPause() {
        pausedByLifecycle = true;
        if (prepared && player.isPlaying()) player.pause();
    }

    public void onVideoResume() {
        pausedByLifecycle = false;
        if (prepared && !player.isPlaying()) player.start();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        GSYVideoManager.remove(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a horizontal swipe is read here, and a single tap pauses or plays; GSYVideoPlayer's
        // standard player also turns vertical swipes into brightness and volume changes, and its
        // single tap shows or hides the controls while a double tap pauses.
        if (!touchWiget || !prepared) return super.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
        else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                int to = player.getCurrentPosition() + (int) (dx / getWidth() * player.getDuration());
                player.seekTo(Math.max(0, Math.min(to, player.getDuration())));
            } else if (player.isPlaying()) player.pause();
            else player.start();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
