package com.belvodor.lbc.mvp.contract;

import android.app.Activity;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.lbc.mvp.model.entity.LatLng;
import com.belvodor.lbc.mvp.model.entity.LatLngNav;
import com.belvodor.lbc.mvp.model.entity.OrderConsultPayRes;
import com.belvodor.lbc.mvp.model.entity.Prescription;
import com.belvodor.lbc.mvp.model.entity.UserLocation;

import java.util.List;

/**
 * Callbacks that the web presenter drives on its view; the presenter adds no methods beyond
 * IPresenter.
 */
public interface WebContract {
    interface View extends IView {

        void onUpdateConsultPrescriptionData(List<Prescription> list);
        void showOtherOfflineTip(String text);
        void onOpenChildSuccess();
        /**
         * loadType is passed through to the view as given.
         */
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
         * The view supplies its hosting Activity for presenter calls that need one.
         */
        Activity getActivity();
    }

    interface Presenter extends IPresenter<View> {
    }
}
