/*
 * Lets the user edit their own employee profile and avatar, then submits it through UserInfoVM.
 * Tapping the avatar opens a bottom popup that checks a permission and then starts the camera or
 * the gallery picker, and onActivityResult stores the chosen file path. Saving with a new path
 * uploads the photo first, and the photoKey observer then sends the update with that key and the
 * file size. Without a new path, the stored photo key is reused with size 0.0. A successful update
 * closes the screen with an empty result Bundle.
 */
package com.melmelia.easycrm.ui.my.userinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPUpdateEmployeeInfoIn
import com.melmelia.easycrm.databinding.FragmentUserInfoEditBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.PathUtils
import com.melmelia.easycrm.util.admin
import com.melmelia.easycrm.util.getFileSize
import com.melmelia.easycrm.util.loadPic
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_user_info_edit.view.*
import kotlinx.android.synthetic.main.pop_take_photo.view.*
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserInfoEditFragment : VBBaseFragment<FragmentUserInfoEditBinding>() {
    private val viewModel: UserInfoVM by viewModels()
    /**
     * Request code for the phone edit screen, kept apart from PHOTO (0) and ALBUM (1) so
     * onActivityResult can tell the three results apart.
     */
    private val requestUpdatePhone = 1001

    companion object {
        const val PHOTO = 0 //拍照
        const val ALBUM = 1 //相册
    }

    /**
     * Local file of the newly chosen avatar; empty means no new photo, and save() then keeps the
     * current one.
     */
    private var path: String = ""
    /**
     * Holds the camera's target file before the capture runs, so a cancelled capture leaves path
     * unchanged.
     */
    private var pendingPath: String = ""

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initEvent()
        observe()
    }

    override fun getLayoutId() = R.layout.fragment_user_info_edit

    private fun initEvent() {
        requireView().tv_back.setOnClickListener {
            activity?.finish()
        }
        requireView().iv_avatar.setOnClickListener {
            showPicDialog()
        }
        requireView().tv_edit.setOnClickListener { save() }
        // Only users for whom admin() is true reach the phone editor; its answer returns under
        // requestUpdatePhone.
        setThrottleOnClickListener(requireView().rl_phone, {
            if (admin()) {
                startFragmentResult(EditUserInfoTelFragment::class, requestUpdatePhone)
            } else {
                toast("非管理员不能修改手机号码")
            }
        })
    }

    private fun observe() {
        // Observers are tied to this fragment's lifecycle, so they stop when it is destroyed.
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }

        viewModel.update.observe(this) {
            if (it) setResultAndFinish(Bundle())
        }
        // path is read when the key arrives, not when save() ran, so it must stay unchanged until
        // the upload finishes.
        viewModel.photoKey.observe(this) { upload(it, getFileSize(path)) } //上传图片成功后保存
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The camera usually returns no Intent, so its result is taken before the null check.
        if (requestCode == PHOTO && resultCode == Activity.RESULT_OK) path = pendingPath
        // A null Intent ends handling for every other request code, including requestUpdatePhone.
        if(data==null)return
        // PHOTO was handled above, because the camera writes to the file whose path
        // createImageFile already stored.
        if (requestCode == ALBUM) {
            //选择相册回调
            path = PathUtils.getPath(requireContext(), data.data)
            val ivAvatar = requireView().iv_avatar
            // The gallery choice is previewed at once; a camera picture is not loaded into the
            // avatar view here.
            loadPic(ivAvatar, path)

        } else if (requestCode == requestUpdatePhone) {
            // The phone screen returns the number under the "phone" extra; it is only shown here,
            // and upload() later reads it back from tv_tel_mobile as mobile.
            val phone = data.getStringExtra("phone")
            mBinding.tvTelMobile.text = phone
        }
    }

    /**
     * The save ends asynchronously in both branches: through the photoKey observer after an
     * upload, or straight through upload() with the existing key.
     */
    private fun save() {
        //保存信息
        if (path.isNotEmpty()) { //选择了照片
            viewModel.uploadPhoto(path) //先上传图片
        } else {
            //photoKey保存原来的
            upload(viewModel.emp.value?.photo, 0.0)
        }
    }

    /**
     * Every form field is read as trimmed text, so untouched blank fields are sent as empty
     * strings.
     */
    private fun upload(photoKey: String?, picSize: Double) {
        //上传图片key和图片size
        val name = requireView().et_name.text.toString().trim()
        val mobile = requireView().tv_tel_mobile.text.toString().trim()
        val qq = requireView().et_qq.text.toString().trim()
        val email = requireView().et_email.text.toString().trim()
        val tel = requireView().et_tel_phone.text.toString().trim()
        val ext = requireView().et_tel_extension.text.toString().trim()
        val intro = requireView().et_introduction.text.toString().trim()

        val info =
            CPPUpdateEmployeeInfoIn(email, 0, intro, photoKey, name, ext, tel, qq, picSize, mobile)
        // On success the view model's update value turns true, and the observer in observe()
        // closes the screen.
        viewModel.updateEmp(info)
    }

    private fun showPicDialog() {
        // With a null parent, the layout's root params are ignored, and the PopupWindow sizes the
        // view to fill the screen.
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.pop_take_photo, null)
        val popupWindow =
            PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        inflate.tv_camera.setOnClickListener {
            popupWindow.dismiss()
            // The popup is dismissed before the permission request; takePhoto runs only when
            // CAMERA is granted, and otherwise a snackbar is shown.
            PermissionUtils.withPermission(this, Manifest.permission.CAMERA,
                "易指开单需要以下权限才能工作\n" + "1、拍摄/上传照片需要相机权限，打开相机拍照上传至头像",
                { takePhoto() }, { snack(this, "请打开相机权限") }
            )
        }
        inflate.tv_photo.setOnClickListener {
            popupWindow.dismiss()
            // Same flow as the camera button, gated on READ_EXTERNAL_STORAGE.
            PermissionUtils.withPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                "易指开单需要以下权限才能工作\n" + "1、打开相册需要储存权限，访问相册选择图片上传至头像",
                { selectAlbum() }, { snack(this, "请打开读取相册权限") }
            )
        }
        inflate.tv_cancel.setOnClickListener { popupWindow.dismiss() }

        popupWindow.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
    }

    /*拍照功能*/
    @VisibleForTesting
    fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when the activity is gone or when no app can handle the capture intent,
        // since resolveActivity then returns null.
        activity?.let { a ->
            takePictureIntent.resolveActivity(a.packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    LogUtil.e("create file failed: $ex")
                    null
                }
                photoFile?.also {
                    // The content URI built under the file_provider authority lets the camera app
                    // write the full image into our file, so its result Intent carries no data.
                    val photoURI = FileProvider.getUriForFile(
                        a,
                        resources.getString(R.string.file_provider),
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, PHOTO)
                }
            }
        }
    }

    /*选择相册*/
    @VisibleForTesting
    fun selectAlbum() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent, ALBUM)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        // If this is null, File.createTempFile falls back to the system temp directory.
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // pendingPath is set as soon as the file is created; path takes it only when the camera
        // returns a picture.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Keep the file path for the later upload
            this@UserInfoEditFragment.pendingPath = absolutePath
        }
    }
}
