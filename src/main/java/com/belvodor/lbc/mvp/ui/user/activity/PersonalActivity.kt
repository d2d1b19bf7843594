/*
 * Shows the logged-in user's nickname, gender and avatar from UserHelper and lets each be edited.
 * The avatar flows from the presenter's photo picker, through onActivityResult and uploadAvatar,
 * to onUploadAvatarSuccess. The new image path is then sent through updateUserInfo. Name and
 * gender edits update the view at once and then call updateUserInfo with only their own field.
 * When the presenter reports success, updateSuccess posts a bus event under a fixed tag.
 */
package com.belvodor.lbc.mvp.ui.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.dialog.InputStringDialog
import com.belvodor.hh.ui.dialog.SelectSexDialog
import com.belvodor.lbc.R
import com.belvodor.lbc.databinding.LbcActivityPersonalBinding
import com.belvodor.lbc.di.component.DaggerPersonalComponent
import com.belvodor.lbc.mvp.contract.PersonalContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.PersonalPresenter
import com.belvodor.utils.ViewUtils
import com.luck.picture.lib.PictureSelector

/**
 * 描述：个人信息
 */

@Route(path = "/lbc/Page_PersonalActivity")
class PersonalActivity : BaseEbVbActivity<PersonalPresenter, LbcActivityPersonalBinding>(), PersonalContract.View {

    override fun getName(): String {
        return "个人信息"
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPersonalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        initClick()
        // renderPersonalInfo runs last and may close the screen when no user is stored.
        renderPersonalInfo()
    }

    private fun initTitleBar() {
        v.apply {
            layoutTitleBar.apply {
                ivBack.setOnClickListener { killMyself() }
                // name here is getName(), so the title reads from the override above.
                tvPageTitle.text = name
            }
        }
    }

    private fun initClick() {
        v.clAvatar.setOnClickListener {
            // The request code passed here must match the one checked in onActivityResult for the
            // picked image to be handled.
            mPresenter?.choosePhoto(activity, REQUEST_PIC)
        }

        v.clName.setOnClickListener {
            showInputNameDialog()
        }

        v.clGender.setOnClickListener {
            showGenderDialog()
        }
    }

    private fun renderPersonalInfo() {
        val userHelper = UserHelper.getInstance()
        val user = userHelper.user
        // Without a user there is nothing to show or edit, so the screen closes immediately.
        if (user == null) {
            killMyself()
            return
        }

        v.apply {
            ViewUtils.text(tvName, user.nick_name)
            ViewUtils.text(tvGender, user.userSex)
            ivAvatar.loadImage(user.head_image, R.drawable.hh_ic_default_head)
        }
    }

    private fun showInputNameDialog() {
        // The dialog is prefilled with the current name and limited to 20 characters. An empty
        // confirm shows a message and leaves the dialog open.
        InputStringDialog.builder(activity)
                .setEditHint("请输入姓名")
                .setTitle("姓名")
                .setSingleLine(true)
                .setEditMaxLength(20)
                .setLastValue(v.tvName.text.toString())
                .setAutoLaunchKeyboard(true)
                .setOnConfirmClickListener { dialog, s ->
                    if (TextUtils.isEmpty(s)) {
                        // Only a non-empty entry closes the dialog, which makes the `s!!` below
                        // hold.
                        showMessage("请输入姓名")
                    } else {
                        v.tvName.text = s!!
                        updateUserInfo(name = s)
                        dialog?.dismiss()
                    }
                }
                .build()
                .show()
    }

    private fun showGenderDialog() {
        SelectSexDialog.builder(activity)
                .setSex(v.tvGender.text.toString().trim())
                .setOnSexChangeListener { sexStr, sex ->
                    v.tvGender.text = sexStr
                    updateUserInfo(gender = sex)
                }
                .build()
                .show()
    }

    /**
     * 更新个人信息
     */
    private fun updateUserInfo(avatar: String? = null, name: String? = null, gender: Int? = null) {
        // Each caller sets one named argument, so the other two reach the presenter as null.
        mPresenter.updateUserInfo(avatar, name, gender)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onUploadAvatarSuccess(path: String?) {
        // The uploaded path is shown first and then stored as the avatar through the normal update
        // path.
        v.ivAvatar.loadImage(path, R.drawable.hh_ic_default_head)
        updateUserInfo(avatar = path)
    }

    override fun updateSuccess() {
        // Posts true under this tag for any bus subscriber listening for user updates.
        Bus.post(true, "helloHealth/update_user")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    // Only the first selected item is used, and its compressed file is what gets
                    // uploaded.
                    val image = selectList[0].compressPath
                    mPresenter?.uploadAvatar(image)
                }
            }
        }
    }

    companion object {
        /**
         * The value only needs to match between choosePhoto and onActivityResult.
         */
        const val REQUEST_PIC = 0x233
    }
}
