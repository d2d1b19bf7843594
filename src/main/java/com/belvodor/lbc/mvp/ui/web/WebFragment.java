/*
 * Hosts a web page in a FunctionalWebView that is created in code, and wires the page's JavaScript
 * bridge calls to presenter actions and to native screens. initData reads the arguments written by
 * newInstance, builds the web view, attaches the page and chrome listeners, loads the URL,
 * registers the bridge handlers, resumes any stored video consultation and registers a local
 * broadcast receiver; onDestroy undoes the receiver and the web view. The chrome listener stores
 * pending file-chooser callbacks that are later answered from onActivityResult or
 * onSelectPhotoCancelClick. In-page fullscreen video uses mFlVideo, while the real-time video call
 * places its view in mRlVideo; the back and close actions check both before leaving the page.
 */
package com.belvodor.lbc.mvp.ui.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvodor.app.AppManager;
import com.belvodor.commonsdk.provider.ModuleRouteService;
import com.belvodor.commonsdk.rtc.RtcDriveManager;
import com.belvodor.commonsdk.rtc.RtcRoomEnterEntity;
import com.belvodor.commonsdk.rtc.RtcUserEntity;
import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.activity.ScannerActivity;
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment;
import com.belvodor.hh.ui.fragment.YBaseFragment;
import com.belvodor.hh.ui.widget.web.FunctionalWebView;
import com.belvodor.hh.ui.widget.web.IWebChromeClientListener;
import com.belvodor.hh.ui.widget.web.IWebViewClientListener;
import com.belvodor.hh.ui.widget.web.OnVideoPlayListener;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.AppCommonUtil;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.di.component.DaggerWebComponent;
import com.belvodor.lbc.mvp.contract.WebContract;
import com.belvodor.lbc.mvp.model.entity.LatLng;
import com.belvodor.lbc.mvp.model.entity.LatLngNav;
import com.belvodor.lbc.mvp.model.entity.OrderConsultPayRes;
import com.belvodor.lbc.mvp.model.entity.Prescription;
import com.belvodor.lbc.mvp.model.entity.User;
import com.belvodor.lbc.mvp.model.entity.UserLocation;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.presenter.WebPresenter;
import com.belvodor.lbc.mvp.ui.dialog.NavWayDialog;
import com.belvodor.lbc.mvp.ui.listener.ToFragmentListener;
import com.belvodor.lbc.mvp.ui.user.activity.OrderCenterActivity;
import com.belvodor.utils.DeviceUtils;
import com.belvodor.utils.JsonUtils;
import com.belvodor.utils.PermissionHandleUtil;
import com.belvodor.utils.ViewUtils;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.reflect.TypeToken;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.utils.GsonHelper;
import com.norvidor.libraryrtc.widget.pip.PipManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class WebFragment extends YBaseFragment<WebPresenter>
    implements WebContract.View, ToFragmentListener {

  /**
   * Argument keys written by newInstance and read back in initData.
   */
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_ASYNC_TITLE = "async_title";
  public static final String EXTRA_SHOW_TITLE_BAR = "show_title_bar";
  public static final String EXTRA_CUSTOM_CODE = "custom_code";
  @BindView(R.id.cl_title_bar)
  View vRlTitle;
  @BindView(R.id.web_progressbar)
  ProgressBar mProgressBar;
  @BindView(R.id.ll_root)
  LinearLayout mLlRoot;
  private FunctionalWebView mWebView;
  @BindView(R.id.tv_page_title)
  TextView mTvTitleBarTitle;
  @BindView(R.id.iv_refresh)
  AppCompatImageView mIvRefresh;
  @BindView(R.id.tv_close)
  TextView mTvClose;
  @BindView(R.id.rl_video)
  RelativeLayout mRlVideo;
  @BindView(R.id.fl_video)
  FrameLayout mFlVideo;
  private boolean mHasGoBack;

  /**
   * Pending multi-file callback from onShowFileChooser. It is answered once, either with the
   * chosen image or with null, and then cleared so a stale callback is never answered twice.
   */
  private ValueCallback<Uri[]> uploadMessage;
  private boolean mAsyncTitle;
  /**
   * Pending single-Uri callback from the openFileChooser overloads, answered and cleared the same
   * way as uploadMessage.
   */
  private ValueCallback<Uri> mUploadMessage;
  /**
   * Request codes separate the results in onActivityResult: the two file codes go to
   * handleTakePictureResult, which uses the code to pick which pending callback to answer, and the
   * scan code carries the scanner result.
   */
  private static final int REQUEST_SELECT_FILE = 0x101;
  private static final int FILE_CHOOSER_RESULT_CODE = 0x102;
  private static final int REQUEST_CODE_SCAN = 0x121;
  private WebBroadcastReceiver mWebBroadcastReceiver;
  /**
   * Read from the arguments. It picks the Bus tag for location updates, and the receiver's
   * redirect, finish and disconnect actions branch on whether it equals 2.
   */
  private int mCustomCode;

  /**
   * Shortcut with async title off, title bar shown and custom code 0.
   */
  public static WebFragment newInstance(String url, String title) {
    return newInstance(url, title, false, true, 0);
  }

  /**
   * Stores every parameter in the arguments bundle rather than in fields, so the values are still
   * there when initData runs after the fragment is recreated.
   */
  public static WebFragment newInstance(
      String url,
      String title,
      boolean asyncTitle,
      boolean showTitleBar,
      int customCode) {
    WebFragment webFragment = new WebFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_URL, url);
    bundle.putString(EXTRA_TITLE, title);
    bundle.putBoolean(EXTRA_ASYNC_TITLE, asyncTitle);
    bundle.putBoolean(EXTRA_SHOW_TITLE_BAR, showTitleBar);
    bundle.putInt(EXTRA_CUSTOM_CODE, customCode);
    webFragment.setArguments(bundle);
    return webFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.lbc_fragment_web;
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerWebComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }


  /**
   * Without arguments it returns before creating the web view or registering the receiver. The web
   * view must exist before showWebPage adds it to the layout, and both listeners are attached
   * before loadUrl so the first page's start, progress and title events reach the progress bar and
   * title.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }

    String title = arguments.getString(EXTRA_TITLE);
    String url = arguments.getString(EXTRA_URL);
    mAsyncTitle = arguments.getBoolean(EXTRA_ASYNC_TITLE, false);
    // The default here is false, so a missing flag hides the title bar, while newInstance(url,
    // title) passes true.
    boolean showTitle = arguments.getBoolean(EXTRA_SHOW_TITLE_BAR, false);
    mCustomCode = arguments.getInt(EXTRA_CUSTOM_CODE, 0);
    // Only the title bar follows the flag; the refresh and close views are always shown.
    ViewUtils.toggle(showTitle, vRlTitle);
    ViewUtils.text(mTvTitleBarTitle, title);
    ViewUtils.show(mIvRefresh, mTvClose);

    mWebView = createWebView();
    showWebPage();
    if (null != mWebView) {
      mWebView.setWebViewClient(mWebViewClientListener);
      mWebView.setWebChromeClient(
          mWebChromeClientListener,
          new CustomerVideoPlayListener(this));
      mWebView.loadUrl(url);
      Timber.e("url = %s", url);
      registerJsBridge();
      continueLastConsult();
    }
    initReceiver();
  }

  /**
   * Both error callbacks are empty, so a failed load leaves the page and the progress bar as they
   * are. The progress bar appears when a page starts and is hidden when it finishes.
   */
  private final IWebViewClientListener mWebViewClientListener = new IWebViewClientListener() {
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      if (mProgressBar != null) {
        mProgressBar.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      if (mProgressBar != null) {
        mProgressBar.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Each handler name maps a page call to one native action. Calls without a matching name go to
   * the default handler. Most handlers ignore the page's callback; only jsBridgeDoVideo,
   * getAPPLocation and getReceiveId answer it.
   */
  private void registerJsBridge() {
    mWebView.setDefaultHandler(new DefaultHandler());
    mWebView.registerHandler("jsBridgeCreateRoom", (data, function) -> {
      mPresenter.getRoomInfo(data);
    });
    mWebView.registerHandler("enterRTCVideoRoomLb", (data, function) -> {
      mPresenter.enterVideoRoomInfo(data);
    });
    mWebView.registerHandler("jsBridgeEnterRoom", (data, function) -> {
      mPresenter.enterRoom(data);
    });
    mWebView.registerHandler("jsBridgeEndOrder", (data, function) -> {
      mPresenter.notifyEndOrder();
    });
    // Answers the string "true" only when both the presenter's permission check and the
    // floating-window permission pass. The answer goes to the page before any request starts, so
    // the page sees the state as it was at the time of the call.
    mWebView.registerHandler("jsBridgeDoVideo", (data, function) -> {
      // 视频检测以及浮窗权限检测
      boolean hasPermission = mPresenter.hasPermissions() && RtcEngine.hasFloatPermission(getActivity());
      function.onCallBack(String.valueOf(hasPermission));
      if (!hasPermission) { // 没有权限就需要去申请
        mPresenter.obtainPermission();
      }
    });
    mWebView.registerHandler("jsBridgeLaunchScan", (data, function) -> {
      // The scanner result comes back in onActivityResult under REQUEST_CODE_SCAN and is passed to
      // the page through sendScanRes.
      startActivityForResult(ScannerActivity.class, REQUEST_CODE_SCAN);
    });
    mWebView.registerHandler("jsBridgeShare", (data, function) -> {
      mPresenter.share(getActivity(), data);
    });
    mWebView.registerHandler("jsBridgeNotAuth", (data, function) -> {
      //重新登录
      ModuleRouteService.logoutForLb(getActivity());
    });
    mWebView.registerHandler("jsBridgeCloseWeb", (data, function) -> {
      onBackPressed();
    });
    mWebView.registerHandler("enterRTCVideoRoom", (data, function) -> {
      enterRtcRoom(data);
    });
    // H5中调用exitRTCVideoRoom js接口，来通知原生关闭视频
    mWebView.registerHandler("exitRTCVideoRoom", (data, function) -> {
      // The video overlay is emptied and hidden before the order ends, so the close button stops
      // treating a call as active.
      removeRtcView();
      mPresenter.endOrder(mWebView.getContext());
    });
    // Both getters answer synchronously with whatever value AppCommonUtil currently holds.
    mWebView.registerHandler("getAPPLocation", (data, function) -> {
      function.onCallBack(AppCommonUtil.INSTANCE.getAppLocation());
    });
    mWebView.registerHandler("getReceiveId", (data, function) -> {
      function.onCallBack(AppCommonUtil.INSTANCE.getReceiveId());
    });
    mWebView.registerHandler("openNewWebWindow", (data, function) -> {
      mPresenter.openNewWebWindow(getActivity(), data);
    });
    mWebView.registerHandler("jsBridgeTvScanCode", (data, function) -> {
      mPresenter.openTvScan(getActivity(), data);
    });
    mWebView.registerHandler("jsBridgeMeasureSuccess", (data, function) -> {
      mPresenter.openMeasureRes(getActivity(), data);
    });
    mWebView.registerHandler("jsBridgeMapNavigation", (data, function) -> {
      mPresenter.openNavMap(data);
    });
    mWebView.registerHandler("jsBridgeFamilyNeedRefresh", (data, function) -> {
      // Tells other Bus subscribers on this tag that the family list changed; the payload 0
      // carries no data.
      Bus.post(0, "measure/update_family_list");
    });
    mWebView.registerHandler("select_POI", (data, function) -> {
      // select_POI and select_address differ only in the boolean flag; the chosen place comes back
      // through onUpdateLocationData.
      mPresenter.selectAddress(getActivity(), data, true);
    });
    mWebView.registerHandler("select_address", (data, function) -> {
      mPresenter.selectAddress(getActivity(), data, false);
    });
    mWebView.registerHandler("jsBridgePaySuccess", (data, function) -> {
      mPresenter.convertConsultPayResult(data);
    });
  }

  /**
   * Does nothing for empty data or when no user is logged in. It parses the room id and token from
   * the page's JSON, configures the engine with the user's details, callbacks and view listener,
   * builds it, and only then asks the presenter to enter the room. Any exception while parsing or
   * building shows the failure message instead of entering.
   */
  private void enterRtcRoom(String data) {
    if (TextUtils.isEmpty(data)) return;
    try {
      User user = UserHelper.getInstance().getUser();
      if (user == null) {
        return;
      }
      showMessage("正在接通视频...");
      RtcRoomEnterEntity rtcRoomEnterEntity = JsonUtils.fromJson(data, RtcRoomEnterEntity.class);
      String roomId = rtcRoomEnterEntity.getRoomId();
      String rtcToken = rtcRoomEnterEntity.getRtcToken();
      RtcEngine.Builder builder = new RtcEngine.Builder()
          .userId(user.getId())
          .userName(user.getShowName())
          .token(rtcToken)
          .birthday(user.getBirth_day())
          .ruleType(1)
          .chatType(1)
          .dialogType(0)
          .floatMarginX(0)
          .floatMarginY(30)
          .eventCallback(new RtcEngine.EventCallback() {
            // Going offline and hanging up both send userStopCall with an empty payload and ignore
            // the reply. The null check covers callbacks that arrive after destroyWebView has
            // cleared the field.
            @Override
            public void onOffLine() {
              if (mWebView == null) {
                return;
              }
              mWebView.callHandler("userStopCall", "", response -> {
              });
            }

            @Override
            public void onHangUp(Context context) {
              // 挂断响应只是告诉h5挂断了
              if (mWebView == null) {
                return;
              }
              mWebView.callHandler("userStopCall", "", response -> {
              });
            }
          })
          .viewBackListener(new RtcEngine.ViewBackListener() {
            // Magnify removes the top margin of the call view, and shrink restores it to 30dp. The
            // changes are posted with runOnUiThread, so they run on the main thread whatever
            // thread the engine calls from.
            @Override
            public void onMagnify() {
              Activity activity = getActivity();
              if (activity == null) {
                return;
              }
              activity.runOnUiThread(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlVideo.getChildAt(0).getLayoutParams();
                layoutParams.topMargin = 0;
                mRlVideo.getChildAt(0).setLayoutParams(layoutParams);
              });
            }

            @Override
            public void onShrink() {
              Activity activity = getActivity();
              if (activity == null) {
                return;
              }
              activity.runOnUiThread(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlVideo.getChildAt(0).getLayoutParams();
                layoutParams.topMargin = ViewUtils.dp2px(AppManager.getInstance().getApplication(), 30);
                mRlVideo.getChildAt(0).setLayoutParams(layoutParams);
              });
            }

            // Adds the engine's view only while the container is empty, so repeated calls never
            // stack views. It fills the container with a 30dp top margin, the same as the shrunk
            // state; at a density of 3 that is 90 px.
            @Override
            public void videoView(View view) {
              Activity activity = getActivity();
              if (activity == null) {
                return;
              }
              activity.runOnUiThread(() -> {
                WeakReference<View> weakReference = new WeakReference<>(view);
                if (weakReference.get() != null && mRlVideo.getChildCount() == 0) {
                  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                      RelativeLayout.LayoutParams.MATCH_PARENT,
                      RelativeLayout.LayoutParams.MATCH_PARENT);
                  layoutParams.topMargin = ViewUtils.dp2px(AppManager.getInstance().getApplication(), 30);
                  mRlVideo.setVisibility(View.VISIBLE);
                  if (mRlVideo.getChildCount() < 1) {
                    mRlVideo.addView(weakReference.get(), 0, layoutParams);
                  }
                }
              });
            }
          });
      // The engine is built with this configuration before the presenter enters the room.
      RtcEngine.getInstance().build(builder);
      mPresenter.rtcEnterRoom(roomId, mWebView.getContext());
    } catch (Exception e) {
      e.printStackTrace();
      showMessage("视频接通失败");
    }
  }

  /**
   * Empties the root layout and adds the web view at full size. It is called once, right after the
   * view is created.
   */
  private void showWebPage() {
    mLlRoot.removeAllViews();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    mLlRoot.addView(mWebView, layoutParams);
  }


  /**
   * The photo picker opens only when the fragment in fragmentContainer is a WebFragment. If there
   * is no fragment manager, or another fragment is showing, no picker opens.
   */
  private void showPhotoDialog(int requestCode) {
    if (getFragmentManager() == null) {
      return;
    }
    Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragmentContainer);
    if (currentFragment instanceof WebFragment) {
      mPresenter.choosePhoto(currentFragment, getActivity(), requestCode);
    }
  }

  @OnClick(R.id.iv_back)
  public void onBackViewClick(View view) {
    onBackPressed();
  }

  @OnClick(R.id.iv_refresh)
  public void onRefreshViewClick(View view) {
    reloadWeb();
  }

  /**
   * While a call view is in the overlay, close acts like back instead of closing the host
   * activity.
   */
  @OnClick(R.id.tv_close)
  public void onCloseViewClick(View view) {
    if (mRlVideo != null && mRlVideo.getChildCount() > 0) {
      onBackPressed();
      return;
    }
    finish();
  }

  /**
   * Closes the host only when it is a WebActivity or an OrderCenterActivity; in any other host
   * this does nothing.
   */
  private void finish() {
    if (getActivity() != null && (
        getActivity() instanceof WebActivity
            ||
            getActivity() instanceof OrderCenterActivity
    )) {
      getActivity().finish();
    }
  }

  /**
   * Back is handled in order: it first leaves fullscreen video, then goes back in page history,
   * and only when there is no history left does it finish.
   */
  private void onBackPressed() {
    if (mWebView.getOnVideoPlayListener() != null && mWebView.getOnVideoPlayListener()
        .isFullScreen()) {
      mWebView.getOnVideoPlayListener().onHideCustomView();
      return;
    }
    if (mWebView != null && mWebView.canGoBack()) {
      mHasGoBack = true;
      mWebView.goBack();
    } else {
      finish();
    }
  }

  protected void reloadWeb() {
    if (mWebView != null) {
      mWebView.reload();
    }
  }
  /**
   * Forwards the fragment lifecycle to the web view, so the page pauses while the fragment is not
   * in front and resumes with it.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (mWebView != null) {
      mWebView.onResume();
    }
  }
  @Override
  public void onPause() {
    if (null != mWebView) {
      mWebView.onPause();
    }
    super.onPause();
  }

  /**
   * The receiver is unregistered before teardown, so a late broadcast cannot reach a fragment
   * whose web view is gone.
   */
  @Override
  public void onDestroy() {
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
    localBroadcastManager.unregisterReceiver(mWebBroadcastReceiver);
    destroyWebView();
    super.onDestroy();
  }

  /**
   * Blanks the page first, then detaches the view, stops loading, turns JavaScript off, clears
   * history and child views, and destroys it. Setting the field to null lets the guarded callbacks
   * see that the view is gone. Any exception during teardown is printed and ignored.
   */
  private void destroyWebView() {
    try {
      if (null == mWebView) {
        return;
      }
      mWebView.loadUrl("about:blank");
      if (mWebView.getParent() != null) {
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
      }
      mWebView.stopLoading();
      mWebView.getSettings().setJavaScriptEnabled(false);
      mWebView.clearHistory();
      mWebView.removeAllViews();
      mWebView.destroy();
      mWebView = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends the app marker and version code straight onto the default user agent. With version
   * code 42, ".../Mobile Safari/537.36" becomes ".../Mobile Safari/537.36lbcApp Android/42".
   */
  private FunctionalWebView createWebView() {
    FunctionalWebView functionalWebView = new FunctionalWebView(getActivity());
    String mUserAgent = functionalWebView.getSettings().getUserAgentString();
    mUserAgent += "lbcApp " + "Android" + "/" + DeviceUtils.getVersionCode(getActivity());
    functionalWebView.getSettings().setUserAgentString(mUserAgent);
    return functionalWebView;
  }

  /**
   * sendRoomInfo, cancelOrder and sendScanRes push data to the page's named handlers and ignore
   * the page's reply.
   */
  @Override
  public void sendRoomInfo(String roomInfo) {
    mWebView.callHandler("jsBridgeReceiveRoomInfo", roomInfo, data -> {
    });
  }

  @Override
  public void cancelOrder() {
    mWebView.callHandler("jsBridgeCancelOrder", "", data -> {
    });
  }

  public void sendScanRes(String scanResult) {
    mWebView.callHandler("jsBridgeReceiveScanRes", scanResult, data -> {
    });
  }

  /**
   * Skips when the engine is already connected. Otherwise it rejoins the stored room only when the
   * order id, room id and every stored user field are non-empty. The room is built from the stored
   * user before it is entered.
   */
  private void continueLastConsult() {
    if (RtcDriveManager.getInstance().isConnect()) return;
    // 获取本地存的上次会话信息
    String orderId = RtcDriveManager.getInstance().getConsultId();
    String roomId = RtcDriveManager.getInstance().getRoomId();
    RtcUserEntity user = RtcDriveManager.getInstance().getUser();
    boolean isSurvival =
        !TextUtils.isEmpty(orderId)
            && !TextUtils.isEmpty(roomId)
            && user != null
            && !TextUtils.isEmpty(user.getBirthday())
            && !TextUtils.isEmpty(user.getUserId())
            && !TextUtils.isEmpty(user.getUserName())
            && !TextUtils.isEmpty(user.getToken());
    if (isSurvival) {
      mPresenter.buildRoom(user.getDialogType(), user.getBirthday(), user.getUserId(), user.getUserName(), user.getToken());
      mPresenter.rtcEnterRoom(roomId, getActivity());
    }
  }

  // 设置另一方连接断开弹窗请求
  @Override
  public void showOtherOfflineTip(final String roomId) {
    // Confirming asks the presenter to keep waiting on this room; cancelling closes the room with
    // the flag set to true.
    CommonTipDialogFragment dialogFragment = CommonTipDialogFragment.newInstance();
    if (!dialogFragment.isAdded()) {
      dialogFragment.setContent("医生连接中断，是否继续等待？");
      dialogFragment.setBtnConfirm("继续等待");
      dialogFragment.setBtnCancel("直接关闭");
      dialogFragment.setOnClickListener(new CommonTipDialogFragment.OnClickListener() {
        @Override
        public void onConfirmClick() {
          mPresenter.waitDelay(roomId);
        }

        @Override
        public void onCancelClick() {
          mPresenter.closeRoom(roomId, true);
        }
      });
      dialogFragment.show(getChildFragmentManager(), null);
    }
  }

  @Override
  public void onUploadPositionEnd() {
    finish();
  }

  /**
   * Answers any pending file callback with null, which tells the page that no file was chosen,
   * then clears it so a later result cannot answer it again.
   */
  @Override
  public void onSelectPhotoCancelClick() {
    if (uploadMessage != null) {
      uploadMessage.onReceiveValue(null);
      uploadMessage = null;
    }
    if (mUploadMessage != null) {
      mUploadMessage.onReceiveValue(null);
      mUploadMessage = null;
    }
  }

  @Override
  public void onUpdateLocationData(UserLocation location, boolean finishPage) {
    if (mCustomCode == 1) {
      Bus.post(location, "lbc/select_address_bind_tv");
    } else if (mCustomCode == 0) {
      Bus.post(location, "lbc/select_address");
    }
    if (finishPage) {
      finish();
    }
  }

  /**
   * Serializes the prescriptions to a JSON list and sends it as an in-process local broadcast
   * under action_send_order_rx.
   */
  @Override
  public void onUpdateConsultPrescriptionData(List<Prescription> data) {
    Intent intent = new Intent();
    String jsonRx = GsonHelper.listToString(data, new TypeToken<List<Prescription>>() {
    }.getType());
    intent.setAction("action_send_order_rx");
    intent.putExtra("extra_order_rx", jsonRx);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  @Override
  public void onMeasureResStartSuccess() {
    finish();
  }

  @Override
  public void onOpenChildSuccess() {
    finish();
  }

  @Override
  public void onOpenNavMap(LatLngNav model) {
    if (model == null) {
      return;
    }
    showNavWayDialog(model);
  }

  @Override
  public void onUpdateTransPoint(int type, LatLng latLng, String address) {
    AppCommonUtil.INSTANCE.startLocalNav(getActivity(), type, latLng, address);
  }

  @Override
  public void onUpdateOrderConsultPayRes(OrderConsultPayRes model) {
    if (model == null) {
      return;
    }
    Bus.post(model.getOrderId(), "lbc/consult_pay_success");
    finish();
  }

  /**
   * Checks for three map apps by package name and shows a message when none is installed. The
   * dialog offers only the installed ones. The first and third options send the coordinates
   * through the presenter's conversion with types 1 and 3, while the second passes them unchanged
   * straight to onUpdateTransPoint with type 2.
   */
  private void showNavWayDialog(LatLngNav latLngNav) {
    boolean amapInstalled = DeviceUtils.isPackageExist(getActivity(), "com.autonavi.minimap");
    boolean baiduInstalled = DeviceUtils.isPackageExist(getActivity(), "com.baidu.BaiduMap");
    boolean tencentInstalled = DeviceUtils
        .isPackageExist(getActivity(), "com.tencent.map");

    if (!amapInstalled && !baiduInstalled && !tencentInstalled) {
      showMessage("未安装地图客户端");
      return;
    }

    new NavWayDialog.Builder(getActivity())
        .setSupportNavAmap(amapInstalled)
        .setSupportNavBdmap(baiduInstalled)
        .setSupportNavTmap(tencentInstalled)
        .setOnConfirmClickListener(which -> {
          if ("高德地图".equals(which)) {
            mPresenter.transPointBaiduToMars(
                1,
                latLngNav.getLatitude(),
                latLngNav.getLongitude(),
                latLngNav.getAddress()
            );
          } else if ("百度地图".equals(which)) {
            onUpdateTransPoint(
                2,
                new LatLng(latLngNav.getLatitude(), latLngNav.getLongitude()),
                latLngNav.getAddress()
            );
          } else if ("腾讯地图".equals(which)) {
            mPresenter.transPointBaiduToMars(
                3,
                latLngNav.getLatitude(),
                latLngNav.getLongitude(),
                latLngNav.getAddress()
            );
          }
        })
        .build()
        .show();
  }

  /**
   * For a scan with RESULT_OK, missing data opens the settings dialog. Result type 1 with a
   * non-empty string is sent to the page, while type 1 with an empty string or type 2 shows the
   * parse error. Results that are not RESULT_OK are ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_CODE_SCAN:

        if (Activity.RESULT_OK == resultCode) {
          if (data == null) {
            PermissionHandleUtil.showSettingDialog(getContext());
            return;
          }
          Bundle bundle = data.getExtras();
          if (bundle == null) {
            return;
          }
          if (bundle.getInt("result_type") == 1) {
            String scanResult = bundle.getString("result_string");
            if (!TextUtils.isEmpty(scanResult)) {
              sendScanRes(scanResult);
            } else {
              showMessage(getString(R.string.parse_qr_code_error));
            }
          } else if (bundle.getInt("result_type") == 2) {
            showMessage(getString(R.string.parse_qr_code_error));
          }
        }

        break;
      case REQUEST_SELECT_FILE:
      case FILE_CHOOSER_RESULT_CODE:
        handleTakePictureResult(requestCode, resultCode, data);
        break;
      default:
        break;
    }
  }

  /**
   * REQUEST_SELECT_FILE on API 21 and above answers the array callback, and
   * FILE_CHOOSER_RESULT_CODE answers the single-Uri callback. Both use the compressed path of the
   * first selected item; one picked image becomes an array holding one file Uri.
   * REQUEST_SELECT_FILE below API 21 falls through to the failure message.
   */
  private void handleTakePictureResult(int requestCode, int resultCode, Intent data) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && requestCode == REQUEST_SELECT_FILE){
      if (uploadMessage != null) {
        if (resultCode == Activity.RESULT_OK && data != null) {
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          LocalMedia image = selectList.get(0);
          Uri imageUri = Uri.fromFile(new File(image.getCompressPath()));

          uploadMessage.onReceiveValue(new Uri[]{imageUri});
        } else {
          uploadMessage.onReceiveValue(null);
        }
        uploadMessage = null;
      }
    }else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
      if (mUploadMessage != null) {
        if (resultCode == Activity.RESULT_OK && data != null) {
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          LocalMedia image = selectList.get(0);
          Uri imageUri = Uri.fromFile(new File(image.getCompressPath()));

          mUploadMessage.onReceiveValue(imageUri);
        } else {
          mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = null;
      }
    } else {
      showMessage("选择图片失败");
    }
  }

  @Override
  public void onActivityBackPressed() {
    onBackPressed();
  }

  /**
   * Hides and empties the call overlay so onCloseViewClick stops treating a call as active.
   */
  private void removeRtcView() {
    if (mRlVideo != null) {
      mRlVideo.setVisibility(View.GONE);
      mRlVideo.removeAllViews();
    }
  }

  /**
   * Runs in-page fullscreen video. It holds the fragment only weakly, so this listener, which is
   * kept by the web view, does not keep the fragment alive. A non-null mVideoView means fullscreen
   * is showing.
   */
  private static class CustomerVideoPlayListener implements OnVideoPlayListener {

    private View mVideoView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private WeakReference<WebFragment> mWebFragmentWeakReference;

    public CustomerVideoPlayListener(WebFragment webFragment) {
      mWebFragmentWeakReference = new WeakReference<>(webFragment);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
      WebFragment webFragment = mWebFragmentWeakReference.get();
      if (webFragment == null) {
        return;
      }
      // A second fullscreen request while one is already showing is refused at once through its
      // own callback.
      if (mVideoView != null) {
        customViewCallback.onCustomViewHidden();
        return;
      }

      mCustomViewCallback = customViewCallback;
      webFragment.mFlVideo.setVisibility(View.VISIBLE);
      webFragment.mWebView.setVisibility(View.GONE);
      webFragment.mFlVideo.addView(mVideoView = view);
    }

    /**
     * mVideoView is cleared before the fragment is checked, so fullscreen state resets even when
     * the fragment is gone. The stored callback is then told the view is hidden, and the web view
     * is shown again.
     */
    @Override
    public void onHideCustomView() {
      if (mVideoView == null) {
        return;
      }
      WebFragment webFragment = mWebFragmentWeakReference.get();
      mVideoView = null;
      if (webFragment == null) {
        return;
      }
      // Notify the listener of the change
      if (mCustomViewCallback != null) {
        mCustomViewCallback.onCustomViewHidden();
      }
      // Clean up
      webFragment.mFlVideo.removeAllViews();
      webFragment.mFlVideo.setVisibility(View.GONE);
      webFragment.mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isFullScreen() {
      return mVideoView != null;
    }

  }

  /**
   * Drives the progress bar, the optional live title and the file choosers.
   */
  private final IWebChromeClientListener mWebChromeClientListener = new IWebChromeClientListener() {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      if (null != mProgressBar) {
        mProgressBar.setProgress(newProgress);
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      // Empty and error-page titles are ignored, and the title bar follows the page only when
      // async title was requested.
      if (TextUtils.isEmpty(title) || FunctionalWebView.isErrorPage(title)) {
        return;
      }
      if (mAsyncTitle) {
        mTvTitleBarTitle.setText(title);
      }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
      mUploadMessage = uploadMsg;
      showPhotoDialog(FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
      mUploadMessage = uploadMsg;
      showPhotoDialog(FILE_CHOOSER_RESULT_CODE);
    }

    // Any earlier pending callback is answered with null before it is replaced. Returning true
    // tells the WebView that the app handles the chooser and will answer the callback.
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      if (uploadMessage != null) {
        uploadMessage.onReceiveValue(null);
        uploadMessage = null;
      }
      uploadMessage = filePathCallback;
      showPhotoDialog(REQUEST_SELECT_FILE);
      return true;
    }

    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
      mUploadMessage = uploadMsg;
      showPhotoDialog(FILE_CHOOSER_RESULT_CODE);
    }
  };


  /**
   * Reloads the page only when the posted flag is true.
   */
  @Subscriber(tag = "lbc/save_comment")
  private void onEventSaveComment(boolean reload) {
    if (reload) {
      reloadWeb();
    }
  }

  @Override
  public void onClick(View v) {

  }

  /**
   * Holds the fragment weakly and keeps one dialog per receiver, so repeated disconnect broadcasts
   * reuse the same dialog instead of stacking new ones.
   */
  public static class WebBroadcastReceiver extends BroadcastReceiver {

    private WeakReference<WebFragment> mWeakReference;
    private AlertDialog dialog;

    public WebBroadcastReceiver(WebFragment webFragment) {
      mWeakReference = new WeakReference<>(webFragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (TextUtils.isEmpty(action)) {
        return;
      }
      WebFragment webFragment = mWeakReference.get();
      if (webFragment == null) {
        return;
      }
      switch (action) {
        // Pages with custom code 2 ignore redirects. Other pages open the URL as a new web page,
        // passing 2 as the last argument.
        case "action_send_redirect_url":
          if (webFragment.mCustomCode == 2) {
            return;
          }

          String url = intent.getStringExtra("extra_url");
          if (!TextUtils.isEmpty(url)) {
            LbcRouter.openWeb(context, url, 2);
          }
          break;
        // Only a page with custom code 2 closes on this action.
        case "web_finish":
          if (webFragment.mCustomCode == 2) {
            webFragment.finish();
          }
          break;
        // Handled only by pages with custom code 2. With close_dialog set, any showing dialog is
        // dismissed. Otherwise the dialog is created on first use and shown, and its width is set
        // to the screen width minus 40 px; on a 1080 px screen that gives 1040 px.
        case "disconnect_dialog":
          if (webFragment.mCustomCode != 2) {
            return;
          }
          boolean closeDialog = intent.getBooleanExtra("close_dialog", false);
          if (closeDialog) {
            if (dialog != null && dialog.isShowing()) {
              dialog.dismiss();
            }
            return;
          }
          if (dialog == null) {
            dialog = new AlertDialog.Builder(webFragment.getActivity())
                .setTitle("提示").setMessage("医生连接中断，是否继续等待？")
                .setPositiveButton("继续等待", (dialog1, which) -> {
                  PipManager.getInstance().postShowDialogDelay();
                  dialog.dismiss();
                }).setNegativeButton("直接关闭", (dialog1, which) -> {
                  RtcEngine.getInstance().finishDialog(webFragment.getActivity());
                  dialog.dismiss();
                }).create();
          }
          dialog.show();
          dialog.getWindow().setLayout(ScreenUtils.getScreenSize(webFragment.getActivity())[0] - 40,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          break;
      }
    }
  }

  /**
   * Listens for three actions through LocalBroadcastManager, so only broadcasts sent inside this
   * app process arrive. onDestroy unregisters the receiver.
   */
  private void initReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_send_redirect_url");
    intentFilter.addAction("web_finish");
    intentFilter.addAction("disconnect_dialog");
    mWebBroadcastReceiver = new WebBroadcastReceiver(this);
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
        .getInstance(getActivity());
    localBroadcastManager
        .registerReceiver(mWebBroadcastReceiver, intentFilter);
  }
}
