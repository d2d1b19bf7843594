/*
 * Shows a binding prompt for a TV device, identified by a scanned code passed in the "code" intent
 * extra. The presenter looks up the device for that code and hands the result to onUpdateData,
 * which stores it in tvDeviceScan. Submit passes the stored device as a parcelable to the
 * address-selection page and then closes this screen. Cancel and close only close it.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.router.Nav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.lbc.databinding.LbcActivityTvBindBinding
import com.belvodor.lbc.di.component.DaggerTvBindComponent
import com.belvodor.lbc.mvp.contract.TvBindContract
import com.belvodor.lbc.mvp.model.entity.TvDeviceScan
import com.belvodor.lbc.mvp.presenter.TvBindPresenter

/**
 *          TV绑定页
 */

@Route(path = "/lbc/Page_TvBindActivity")
class TvBindActivity : BaseEbVbActivity<TvBindPresenter, LbcActivityTvBindBinding>(),
    TvBindContract.View {


    companion object {
        const val EXTRA_CODE = "code"
    }

    /**
     * Stays null until onUpdateData runs; submit ignores taps while it is null.
     */
    private var tvDeviceScan: TvDeviceScan? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTvBindComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        initClick()

        val code = intent.getStringExtra(EXTRA_CODE)
        // A missing code, or one that is empty or only whitespace, closes the screen before any
        // scan is requested.
        if (code == null || code.isBlank()) {
            killMyself()
            return
        }

        mPresenter.scanDeviceInfo(code)
    }

    private fun initClick() {
        v.btnSubmit.clicks {
            if (tvDeviceScan == null) {
                return@clicks
            }

            val bundle = Bundle()
            // The device is passed under the key "tv_device_scan".
            bundle.putParcelable("tv_device_scan", tvDeviceScan)
            Nav
                .setPath("/lbc/Page_TvSelectAddressActivity")
                .setBundle(bundle)
                .setContext(mContext)
                .go()

            killMyself()
        }

        v.tvCancel.clicks {
            killMyself()
        }

        v.ivClose.clicks {
            killMyself()
        }
    }

    override fun isNeedSetStatusBar(): Boolean {
        return true
    }

    override fun getName(): String {
        return "绑定"
    }

    override fun onUpdateData(data: TvDeviceScan?) {
        // A null result clears any earlier device, so submit ignores taps again.
        this.tvDeviceScan = data
    }
}
