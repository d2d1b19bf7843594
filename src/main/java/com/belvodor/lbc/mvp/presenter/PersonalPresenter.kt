/*
 * Backs a profile screen: it checks camera permission before offering photo selection, uploads an
 * image file, and sends edited user fields to the server. The two network calls share one pattern:
 * work on the io scheduler, loading shown on subscribe and hidden in doFinally, results handled on
 * the main thread, and the subscription kept through addSubscription. Picked images are not
 * returned here; the picker delivers them to the activity under the caller's requestCode. No
 * method calls another, so any ordering between picking, uploading and saving is up to the caller.
 */
package com.belvodor.lbc.mvp.presenter

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.belvodor.base.BasePresenter
import com.belvodor.commonsdk.utils.UploadFileUtil
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.contract.PersonalContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.service.CommonService
import com.belvodor.lbc.mvp.model.service.UserService
import com.belvodor.hh.ui.dialog.SelectPhotoDialog
import com.belvodor.hh.utils.GlideEngine
import com.belvodor.utils.PermissionHandleUtil
import com.belvodor.utils.PermissionUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class PersonalPresenter @Inject constructor(private val repositoryManager: IRepositoryManager, view: PersonalContract.View) : BasePresenter<PersonalContract.View>(view), PersonalContract.Presenter {

    /**
     * activity is cast to FragmentActivity for RxPermissions, so passing any other Activity throws
     * a ClassCastException before any permission request.
     */
    fun choosePhoto(activity: Activity, requestCode: Int) {
        addSubscription(
                PermissionUtil.launchCamera(RxPermissions(activity as FragmentActivity))
                        .subscribe(object : Consumer<Int?> {
                            override fun accept(integer: Int?) {
                                // 3: granted, 1: denied, 2: denied with "don't ask again"
                                when (integer) {
                                    3 -> {
                                        // A new dialog and selector are created each time
                                        // permission is granted, and both menu callbacks share
                                        // this selector.
                                        val dialog = SelectPhotoDialog(activity)
                                        val selector = PictureSelector.create(activity)
                                        dialog.setMenuClick(object : SelectPhotoDialog.MenuClick {
                                            override fun onAlbumMenuClick() {
                                                // Gallery path: one image only, cropped to a 1:1
                                                // square under a circular dimmed layer, compressed,
                                                // with rotation off and no camera tile in the grid.
                                                selector.openGallery(PictureMimeType.ofImage())
                                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                                        .enableCrop(true)
                                                        .maxSelectNum(1)
                                                        .circleDimmedLayer(true)
                                                        .withAspectRatio(1, 1)
                                                        .showCropGrid(false)
                                                        .showCropFrame(false)
                                                        .compress(true)
                                                        .rotateEnabled(false)
                                                        .isCamera(false)
                                                        .forResult(requestCode)
                                            }

                                            override fun onCameraMenuClick() {
                                                // Camera path: same crop and compression settings as
                                                // the gallery, but without a selection limit or
                                                // camera toggle.
                                                selector.openCamera(PictureMimeType.ofImage())
                                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                                        .enableCrop(true)
                                                        .circleDimmedLayer(true)
                                                        .withAspectRatio(1, 1)
                                                        .showCropGrid(false)
                                                        .compress(true)
                                                        .showCropFrame(false)
                                                        .rotateEnabled(false)
                                                        .forResult(requestCode)
                                            }
                                        })
                                        dialog.show()
                                    }
                                    1 -> view?.showMessage(activity.getString(R.string.msg_permission_failure))
                                    2 -> {
                                        // The settings dialog gets the view's activity, not the
                                        // activity argument; if the view is gone it receives null.
                                        PermissionHandleUtil.showSettingDialog(view?.getActivity())
                                    }
                                }
                            }
                        })
        )
    }

    fun uploadAvatar(file: String?) {
        // The multipart part is built with the field name "file" on the calling thread, before the
        // request is handed to the io scheduler.
        val fileParts = UploadFileUtil.buildFileBody("file", file)
        addSubscription(repositoryManager.obtainRetrofitService(CommonService::class.java)
                .uploadFile(fileParts)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        val url = it.data
                        // A success with a null or empty url still counts as a failure. For
                        // example, data "" shows the failure message instead of calling
                        // onUploadAvatarSuccess.
                        if (!url.isNullOrEmpty()) {
                            view?.onUploadAvatarSuccess(url)
                        } else {
                            view?.showMessage("图片上传失败")
                        }
                    } else {
                        view?.showMessage("图片上传失败")
                    }
                }, Consumer {
                    // Unlike the other requests, a thrown error here shows the fixed failure
                    // message rather than going to handleThrowableError.
                    view?.showMessage("图片上传失败")
                })
        )
    }

    fun updateUserInfo(avatar: String?, name: String?, gender: Int?) {
        // Each null argument keeps the stored value. For example, avatar null, name "A" and gender
        // 1 send the stored avatar with name "A" and gender 1. Because copy makes new objects, the
        // user held by UserHelper is not changed here.
        val user = UserHelper.getInstance().user

        val userTemp = if (avatar != null) {
            user.copy(avatar = avatar)
        } else {
            user
        }.let {
            if (name != null) {
                it.copy(name = name)
            } else {
                it
            }
        }.let {
            if (gender != null) {
                it.copy(gender = gender)
            } else {
                it
            }
        }

        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java)
                .updateUserInfo(userTemp)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(Consumer { result ->
                    if (result.isSuccess) {
                        // On success the merged userTemp is not written back to UserHelper in this
                        // code, so the held user still has the old values.
                        view?.updateSuccess()
                    } else {
                        view?.showMessage(result.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                })
        )
    }

}
