/*
 * Defines the two sides of an MVP pair around a web-hosting screen. Presenter calls mostly take
 * raw string data from the page, plus a Context, Activity or Fragment when Android work such as
 * sharing, photo picking or opening another screen is needed. The view receives the results as
 * typed callbacks: prescription lists, user location, converted points, consult pay results,
 * navigation targets, room info and plain end-of-action signals. The view's getActivity gives the
 * presenter an Activity even on calls that carry none.
 */
package com.belvodor.lbc.mvp.contract;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.lbc.mvp.model.entity.LatLng;
import com.belvodor.lbc.mvp.model.entity.LatLngNav;
import com.belvodor.lbc.mvp.model.entity.OrderConsultPayRes;
import com.belvodor.lbc.mvp.model.entity.Prescription;
import com.belvodor.lbc.mvp.model.entity.UserLocation;

import java.util.List;

/**
 * Callbacks that the web presenter drives on its view, and the bridge calls the presenter takes.
 */
public interface WebContract {
    interface View extends IView {

        void onUpdateConsultPrescriptionData(List<Prescription> list);
        void showOtherOfflineTip(String text);
        void onOpenChildSuccess();
        void onUpdateLocationData(UserLocation userLocation, boolean loadType);
        void onUpdateTransPoint(int choiceType, LatLng latLng, String address);
        void cancelOrder();
        void onMeasureResStartSuccess();
        void onUpdateOrderConsultPayRes(OrderConsultPayRes orderConsultPayRes);
        void onOpenNavMap(LatLngNav mCurAddressMsg);
        void onUploadPositionEnd();
        void onSelectPhotoCancelClick();

        void sendRoomInfo(String roomInfo);

        /**
         * Lets the presenter reach an Activity on calls whose parameters carry only strings.
         */
        Activity getActivity();
    }

    interface Presenter extends IPresenter<View> {
        void enterVideoRoomInfo(String data);
        void getRoomInfo(String data);
        void enterRoom(String data);
        void rtcEnterRoom(String roomId, Context context);
        void closeRoom(String roomId, boolean needCancelOrder);
        void checkChatRoom(String roomId);
        void endOrder(Context context);
        void waitDelay(String roomId);
        void notifyEndOrder();
        void share(Context context, String shareContentJson);
        /**
         * Returns a boolean instead of using a view callback, so the caller can check
         * synchronously before deciding to call obtainPermission.
         */
        boolean hasPermissions();
        void obtainPermission();
        void choosePhoto(Fragment fragment, Activity activity, int requestCode);
        void openTvScan(Context context, String data);
        void openMeasureRes(Context context, String data);
        void openNavMap(String data);
        void selectAddress(Context context, String data, boolean local);
        void convertConsultPayResult(String data);
        void getConsultPrescriptionData(String consultId);
        void transPointBaiduToMars(int requestId, String longitude, String latitude, String callbackTag);
    }
}
