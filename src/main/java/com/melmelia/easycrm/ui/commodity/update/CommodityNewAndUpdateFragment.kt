/*
 * Runs a commodity form screen that creates a commodity, edits one, or adds one under a parent,
 * chosen by the operation type passed in the arguments. An existing commodity arrives either as a
 * sticky EventBus event or through the view model's pType, and showPType copies it into the
 * fields, the unit rows, the three price lists and viewModel.imgList. Saving runs checkParams
 * first. If local photos are present, viewModel.uploadPhoto runs first and its photoKeyList
 * emission calls upload(); otherwise upload() runs at once, and upload() calls viewModel.save. The
 * parent, price and scan screens report back through onActivityResult, keyed by the request-code
 * fields, and update the shared pID, parUserCode and price lists.
 */
package com.melmelia.easycrm.ui.commodity.update

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.data.model.PTypeUnitInsert
import com.melmelia.easycrm.databinding.FragmentCommodityNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.PictureFragment
import com.melmelia.easycrm.ui.commodity.detail.CommodityDetailFragment
import com.melmelia.easycrm.ui.commodity.parent.CommodityParentListFragment
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText
import com.melmelia.modulebase.image.GlideEngine
import com.melmelia.modulebase.image.SandboxTransformEngine
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.utils.StorageUtils
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.view.BLTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Each lookup goes through requireView(), so every method here except the companion constants
 * needs the view to exist, which holds from init onward.
 */
class CommodityNewAndUpdateFragment :
    VBBaseFragment<FragmentCommodityNewAndUpdateBinding>() {
    companion object {
        /**
         * Values of the operation type read from OPERATION_TYPE_KEY; a missing key reads as 0,
         * which is CREATE_NEW.
         */
        const val CREATE_NEW = 0 // 新增
        const val MODIFY_TYPE = 1 // 修改商品
        const val ADD_NEXT_LEVEL = 2 // 添加下级商品

        /**
         * Argument keys that initData reads from the fragment arguments.
         */
        const val OPERATION_TYPE_KEY = "operation_type"
        const val TypeName = "TypeName"
        const val StandardName = "StandardName"
        const val PName = "PName"
        const val ParUserCode = "ParUserCode"
        const val PID = "PID"
        /**
         * Photo cap used in three places: the adapter's maxSelectNum, the trimming of server
         * photos found by barcode, and the picker's remaining-slot count.
         */
        const val MAX_IMG_NUM = 5
        /**
         * Result extra that is true only when the screen was opened in ADD_NEXT_LEVEL mode, set by
         * the success observer.
         */
        const val ADD_NEXT_LEVEL_RESULT_BOOLEAN_KEY = "addNextLevelResultKey"
    }

    /**
     * Set once in initData; it decides whether a code is fetched on start, whether the parent row
     * opens the picker, and the flag in the result.
     */
    private var operateType = CREATE_NEW // 操作类型, 0 新增, 1 修改商品 2 添加下级商品
    /**
     * Request codes are distinct so that onActivityResult can route each returning screen;
     * requestParent is also reused as the code passed to setResultAndFinish.
     */
    private val requestParent = 1000
    private val requestBarcode1 = 1001
    private val requestBarcode2 = 1002
    private val requestBarcode3 = 1003
    private val requestPrice1 = 1004
    private val requestPrice2 = 1005
    private val requestPrice3 = 1006
    private val requestAlbum = 1007
    private val requestCamera = 1008

    private val viewModel: CommodityNewAndUpdateVM by viewModels()

    /**
     * Falls back to this default when no PID argument is given; it is replaced by a parent pick or
     * by showPType, and checkParams rejects it only when empty.
     */
    private var pID = "00000" // 父节点ID
    /**
     * Replaced from the arguments only when that argument is non-empty, and later by a parent pick
     * or by showPType; it is always passed to getCode together with pID.
     */
    private var parUserCode: String = "000000000"
    /**
     * Empty means the commodity is new. Only showPType fills it, and from then on a barcode
     * scanned into field 1 is written as is rather than looked up.
     */
    private var pTypeID: String = "" // 商品ID
    /**
     * The three lists match unit orders 0, 1 and 2. showPType appends to them by unitID, a
     * price-screen result replaces one wholesale, and upload() hands each to its PTypeUnitInsert.
     */
    private var priceList0: ArrayList<PTypePrice> = ArrayList() // 单位1价格, 单位ID, 0
    private var priceList1: ArrayList<PTypePrice> = ArrayList() // 单位2价格, 单位ID, 1
    private var priceList2: ArrayList<PTypePrice> = ArrayList() // 单位3价格, 单位ID, 2

    /**
     * Shows viewModel.imgList; every change to that list here is followed by submitData so the
     * adapter sees it.
     */
    private val photoAdapter: CommodityPhotoAdapter = CommodityPhotoAdapter()

    /**
     * The order matters: the unit rows start disabled, initData needs the view and the view model,
     * and the observers go on last so their first results land on wired views.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The base unit's price row stays inert until the unit 1 name becomes non-empty in its
        // watcher, or until showPType loads a unit with ordID 0.
        requireView().findViewById<RelativeLayout>(R.id.rl_unit1_price).isEnabled = false // 修改为false时, 点击事件无效
        // The auxiliary unit groups start disabled, including every child view; each is enabled
        // only once the unit above it has a name.
        setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit2), false)
        setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit3), false)
        initRecyclerview()
        initData()
        initEvent()
        observe()
    }

    private fun initRecyclerview() {
        mBinding.rvPhoto.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvPhoto.adapter = photoAdapter
        photoAdapter.submitData(null)
        // Matches the cap that the picker enforces, so the adapter's add tile and the picker agree
        // on 5 photos.
        photoAdapter.maxSelectNum = MAX_IMG_NUM
        photoAdapter.onClickItemListener = {
            startImagePreviewFragment(it)
        }
        photoAdapter.onClickSelectItemListener = {
            selectPictureFromAlumOrCamera()
        }
        photoAdapter.onDeleteItemListener = {
            deletePhoto(it)
        }
    }

    /**
     * Being sticky, a detail event posted before this subscriber is registered is still delivered.
     * The key check accepts only events tagged by CommodityDetailFragment, and removing the sticky
     * event stops it from being delivered again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receviceMessage(eventData: EventData<GetCPPPTypeDetailRv>) {
        if (eventData.key == CommodityDetailFragment::class.java.name) {
            EventBus.getDefault().removeStickyEvent(eventData)
            showPType(eventData.data)
        }
    }

    private fun initData() {
        // Without a PID argument the field's current value is kept.
        val pid = arguments?.getString(CommodityNewAndUpdateFragment.PID) ?: pID
        val pName = arguments?.getString(CommodityNewAndUpdateFragment.PName)
        val parUserCode = arguments?.getString(CommodityNewAndUpdateFragment.ParUserCode)
        // getInt gives 0 for a missing key and the elvis covers null arguments, so both cases end
        // in CREATE_NEW.
        operateType = (arguments?.getInt(CommodityNewAndUpdateFragment.OPERATION_TYPE_KEY) ?: CREATE_NEW)
        pID = pid
        // The local parUserCode shadows the field, hence the explicit this. An empty or missing
        // argument leaves the default in place.
        if (parUserCode.isNullOrEmpty().not()) {
            this.parUserCode = parUserCode!!
        }
        requireView().findViewById<TextView>(R.id.tv_parent_class).text = pName
        // Field titles fall back to fixed labels when the caller passes none.
        val standardName = arguments?.getString(CommodityNewAndUpdateFragment.StandardName) ?: "规格"
        val typeName = arguments?.getString(CommodityNewAndUpdateFragment.TypeName) ?: "型号"
        // In modify mode the number comes from showPType; the other two modes ask the server for a
        // fresh code under the current parent.
        if(operateType != CommodityNewAndUpdateFragment.MODIFY_TYPE) { // 新增/添加下级=>获取编码
            viewModel.getCode(pID, this.parUserCode)
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_standard).setTitleText(standardName)
        requireView().findViewById<TextViewAndEditText>(R.id.te_type).setTitleText(typeName)
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        // On success the cached files are cleared, then the screen closes with requestParent as
        // the result code and an intent flag. For example, when opened with ADD_NEXT_LEVEL the
        // flag is true, and in the other two modes it is false.
        viewModel.success.observe(this) {
            if (it) {
                StorageUtils.clearFile(requireContext())
                setResultAndFinish(requestParent,
                    Intent().apply { putExtra(ADD_NEXT_LEVEL_RESULT_BOOLEAN_KEY, operateType == ADD_NEXT_LEVEL) })
            }
        }
        viewModel.num.observe(this) {
            // An empty or null code from the server leaves whatever number is already in the
            // field.
            if (it.isNullOrEmpty().not()) { // 避免置空
                requireView().findViewById<TextViewAndEditText>(R.id.te_num).text = it
            }
        }
        // This is the second half of a save that had local photos: once uploadPhoto emits keys,
        // the request is built. The emitted value itself is not read here.
        viewModel.photoKeyList.observe(this) {
            upload()
        }
        viewModel.pType.observe(this) { showPType(it) }
        // Arrives only after handleCommodityBarcode asked for a lookup on a new commodity, and it
        // fills the barcode field itself along with the name, standard, base unit and remark.
        viewModel.commodityByBarcode.observe(this) {
            requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).text = it.barCode
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).text = it.pFullName
            requireView().findViewById<TextViewAndEditText>(R.id.te_standard).text = it.standard
            requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).text = it.unitName
            requireView().findViewById<EditText>(R.id.et_remark).setText(it.note)
            // A server result with no images leaves the current photos alone. Otherwise imgList is
            // replaced with at most 5 REMOTE entries; for example, 7 server images keep the first
            // 5.
            if (it.sysGoodsImages.isNotEmpty()) {
                // 允许获取Server给的超过5张照片, 最多5张, 超过的丢弃
                viewModel.imgList.clear()
                it.sysGoodsImages.take(CommodityNewAndUpdateFragment.MAX_IMG_NUM)
                        .map { photoUrl ->
                            viewModel.imgList.add(
                                    CommodityPhotoAdapter.AppendixImgUiEntity(
                                            type = CommodityPhotoAdapter.AppendixType.REMOTE,
                                            localImg = null,
                                            urlImg = PTypeImageModel("", photoUrl.img, "", 0.0, 0)
                                    )
                            )
                        }
                photoAdapter.submitData(viewModel.imgList)
            }
        }
    }

    private fun initEvent() {
        // Back finishes the whole host activity, not just this fragment.
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener { activity?.finish() }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
        requireView().findViewById<BLTextView>(R.id.tv_get_code).setOnClickListener {
            viewModel.getCode(pID, parUserCode)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_parent_class).setOnClickListener {
            // In modify mode showPType hides this row, so the picker opens only when creating a
            // commodity.
            if(operateType != ADD_NEXT_LEVEL) { // "添加下级"时, "上级大分类"不能进行选中
                startFragmentResult(CommodityParentListFragment::class, requestParent)
            }
        }
        // Each price row passes its unit index and current list; the edited list returns under
        // requestPrice1, requestPrice2 or requestPrice3.
        requireView().findViewById<RelativeLayout>(R.id.rl_unit1_price).setOnClickListener {
            jumpPrice(0, priceList0, requestPrice1)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unit2_price).setOnClickListener {
            jumpPrice(1, priceList1, requestPrice2)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_unit3_price).setOnClickListener {
            jumpPrice(2, priceList2, requestPrice3)
        }
        requireView().findViewById<ImageView>(R.id.iv_barcode1).setOnClickListener {
            jumpScan(requestBarcode1)
        }
        requireView().findViewById<ImageView>(R.id.iv_barcode2).setOnClickListener {
            jumpScan(requestBarcode2)
        }
        requireView().findViewById<ImageView>(R.id.iv_barcode3).setOnClickListener {
            jumpScan(requestBarcode3)
        }
        // Captures the text before each edit so that an illegal clear can be undone in
        // afterTextChanged.
        requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).addTextChangedListener(object : TextWatcher {

            private lateinit var oldStr: String

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                oldStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Unit 1 may not be emptied while unit 2 has a name; the old text is put back.
                // Putting it back fires this watcher again with non-empty text, which takes the
                // else branch and re-enables the unit 2 group.
                if (s.toString() == "" && requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text.isNullOrEmpty().not()) {
                    // 辅助单位仍有内容时, 不允许清空
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).text = oldStr
                    snack("请先删除辅助单位1名称")
                    return
                }
                // The unit 2 group and the base price row follow whether unit 1 has a name.
                if (s.toString() == "") {
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit2), false)
                    requireView().findViewById<RelativeLayout>(R.id.rl_unit1_price).isEnabled = false
                } else {
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit2), true)
                    requireView().findViewById<RelativeLayout>(R.id.rl_unit1_price).isEnabled = true
                }
            }
        })
        // The same rule one level down: unit 2 cannot be cleared while unit 3 has a name. This
        // watcher toggles only the unit 3 group, not any price row.
        requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).addTextChangedListener(object : TextWatcher {

            private lateinit var oldStr: String

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                oldStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString() == "" && requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).text.isNullOrEmpty().not()) {
                    // 辅助单位仍有内容时, 不允许清空
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text = oldStr
                    snack("请先删除辅助单位2名称")
                    return
                }
                if (s.toString() == "") {
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit3), false)
                } else {
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit3), true)
                }
            }
        })
    }

    private fun startImagePreviewFragment(it: CommodityPhotoAdapter.AppendixImgUiEntity) {
        // A local photo previews its compressed file when one exists, and otherwise its available
        // path; a remote photo passes its URL with an empty path.
        it.localImg?.let { localImg ->
            PictureFragment.startFragment(requireContext(), "",
                if (localImg.compressPath.isNullOrEmpty()) localImg.availablePath else localImg.compressPath)
        }
        it.urlImg?.let { urlImg -> PictureFragment.startFragment(requireContext(), urlImg.url, "") }
    }

    private fun deletePhoto(entity: CommodityPhotoAdapter.AppendixImgUiEntity) {
        // Removal goes by equality on the entity that the adapter reported, then the adapter is
        // refreshed.
        viewModel.imgList.remove(entity)
        photoAdapter.submitData(viewModel.imgList)
    }

    private fun selectPictureFromAlumOrCamera() {
        // The limit is the cap minus the remote photos; for example, 2 server photos leave 3
        // picks. The current local photos are preselected, so the returned result is the complete
        // new local set, not an addition to it.
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setSandboxFileEngine(SandboxTransformEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDisplayCamera(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(CommodityNewAndUpdateFragment.MAX_IMG_NUM - viewModel.getRemoteList().size)
                .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                .setSelectedData(viewModel.getLocalList()) // 已选择的图片
                .setCompressEngine(CompressFileEngine { context, source, call -> // 压缩
                    Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onStart() {}

                                // Reports the compressed file's path against its source so the
                                // picker can record it on the LocalMedia.
                                override fun onSuccess(source: String?, compressFile: File?) {
                                    call?.onCallback(source, compressFile?.absolutePath)
                                }

                                override fun onError(source: String?, e: Throwable?) {
                                    // On a compression error the callback gets null as the
                                    // compressed path for that source.
                                    call?.onCallback(source, null)
                                }
                            }).launch()
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null result is ignored and leaves the photo list as it was.
                        result?.let { handleSelectPictureResult(it) }
                    }

                    override fun onCancel() {}
                })
    }

    private fun handleSelectPictureResult(result: ArrayList<LocalMedia>) {
        // 获取已有服务器照片, 从本地列表移除, 加入合并
        val remoteImgList = viewModel.imgList.filter {
            it.type == CommodityPhotoAdapter.AppendixType.REMOTE
        }
        viewModel.imgList.clear()
        viewModel.imgList.addAll(remoteImgList)
        viewModel.imgList.addAll(result.map {
            CommodityPhotoAdapter.AppendixImgUiEntity(
                    type = CommodityPhotoAdapter.AppendixType.LOCAL,
                    localImg = it,
                    urlImg = null
            )
        })
        photoAdapter.submitData(viewModel.imgList)
    }

    private fun jumpPrice(i: Int, p: ArrayList<PTypePrice>, requestCode: Int) {
        // The price screen reads the unit index under "unitID" and the existing list under
        // "Price", and it returns the edited list under "Price".
        val bundle = bundleOf(Pair("unitID", i), Pair("Price", p))
        startFragmentResult(CommodityUnitPriceSettingFragment::class, requestCode, bundle)
    }

    private fun jumpScan(requestCode: Int) {
        // The scanner opens only after camera permission is granted; a refusal shows a snack
        // instead.
        PermissionUtils.withPermission(this, Manifest.permission.CAMERA, "扫码需要相机权限", {
            startFragmentResult(ScanFragment::class, requestCode)
        }, { snack("请打开相机权限") })
    }

    private fun showPType(result: GetCPPPTypeDetailRv) {
        // Switches the screen to edit mode. After pTypeID is set, saves target this commodity and
        // barcode scans no longer trigger a lookup.
        requireView().findViewById<TextView>(R.id.tv_title).text = "修改商品"
        pID = result.parID
        pTypeID = result.pTypeID
        parUserCode = result.pUserCode
        // Hidden because the parent of an existing commodity is not changed here.
        requireView().findViewById<RelativeLayout>(R.id.rl_parent_class).visibility = View.GONE
        requireView().findViewById<TextViewAndEditText>(R.id.te_num).text = result.pUserCode
        requireView().findViewById<TextViewAndEditText>(R.id.te_name).text = result.pFullName
        requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).text = result.barCode
        requireView().findViewById<TextViewAndEditText>(R.id.te_standard).text = result.standard
        requireView().findViewById<TextViewAndEditText>(R.id.te_area).text = result.area
        requireView().findViewById<TextViewAndEditText>(R.id.te_type).text = result.type
        requireView().findViewById<TextViewAndEditText>(R.id.te_valid_days).text = result.usefulLifeDay.toString()
        requireView().findViewById<EditText>(R.id.et_remark).setText(result.pComment)
        // Both lookups use safe calls. The row shows only when pTypeJobEditAuth is 1, and the
        // checkbox is ticked only when pJobManCode is 1.
        requireView().findViewById<RelativeLayout>(R.id.rlPJNumber)?.visibility = if (result.pTypeJobEditAuth == 1) View.VISIBLE else View.GONE
        requireView().findViewById<CheckBox>(R.id.cb)?.isChecked = result.pJobManCode == 1
        // 图片
        result.imageList?.let {
            // An empty or null image list keeps the current photos. Unlike a barcode lookup, no
            // 5-photo cap is applied here.
            if (it.isNullOrEmpty().not()) {
                viewModel.imgList.clear()
                viewModel.imgList.addAll(it.map { photo ->
                    CommodityPhotoAdapter.AppendixImgUiEntity(
                        type = CommodityPhotoAdapter.AppendixType.REMOTE,
                        localImg = null,
                        urlImg = photo
                    )
                })
                photoAdapter.submitData(viewModel.imgList)
            }
        }
        // 单位
        for (unit in result.pTypeUnitList) {
            when (unit.ordID) {
                0 -> {
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).text = unit.unit1
                    val enable = unit.disable == 0
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).setETEnable(enable)
                    // A base unit makes its price row usable, as typing a name would.
                    requireView().findViewById<RelativeLayout>(R.id.rl_unit1_price).isEnabled = true
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit2), true)
                }
                1 -> {
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text = unit.unit1
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit2_rate).text =
                            unit.uRate.keepPriceDecimalToString()
                    requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).text = unit.barCode
                    val enable = unit.disable == 0
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).setETEnable(enable)
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit2_rate).setETEnable(enable)
                    setEnable(requireView().findViewById<LinearLayout>(R.id.ll_unit3), true)
                }
                2 -> {
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).text = unit.unit1
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit3_rate).text =
                            unit.uRate.keepPriceDecimalToString()
                    requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).text = unit.barCode
                    val enable = unit.disable == 0
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).setETEnable(enable)
                    requireView().findViewById<TextViewAndEditText>(R.id.te_unit3_rate).setETEnable(enable)
                }
            }
        }
        // 价格
        for (price in result.pTypePriceList) {
            when (price.unitID) {
                0 -> {
                    priceList0.add(price)
                    requireView().findViewById<TextView>(R.id.tv_unit1_price).text = "已填写"
                }
                1 -> {
                    priceList1.add(price)
                    requireView().findViewById<TextView>(R.id.tv_unit2_price).text = "已填写"
                }
                2 -> {
                    priceList2.add(price)
                    requireView().findViewById<TextView>(R.id.tv_unit3_price).text = "已填写"
                }
            }
        }
    }

    private fun save() {
        // checkParams returns true on a problem, and it has already shown the message.
        if (checkParams()) return

        // With no local photos the request is built at once; otherwise the photo upload runs first
        // and its photoKeyList result calls upload().
        if (viewModel.getLocalList().isEmpty()) {
            upload()
        } else {
            viewModel.uploadPhoto()
        }
    }

    private fun upload() {
        val pUserCode = requireView().findViewById<TextViewAndEditText>(R.id.te_num).text
        val pFullName = requireView().findViewById<TextViewAndEditText>(R.id.te_name).text
        val barCode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).text
        val standard = requireView().findViewById<TextViewAndEditText>(R.id.te_standard).text
        val type = requireView().findViewById<TextViewAndEditText>(R.id.te_type).text
        val comment = requireView().findViewById<EditText>(R.id.et_remark).text?.toString() ?: ""
        val area = requireView().findViewById<TextViewAndEditText>(R.id.te_area).text
        // An empty validity field sends 0 days; otherwise the trimmed text is parsed as an
        // integer.
        val days = requireView().findViewById<TextViewAndEditText>(R.id.te_valid_days).text.trim()
        val usefulLifeDay = if (days.isEmpty()) 0 else Integer.parseInt(days)

        val list = ArrayList<PTypeUnitInsert>()
        // The base unit is always sent first, with ordID 0, a rate of 1.0 and an empty barcode,
        // since the commodity's own barcode goes separately as barCode.
        list.add(PTypeUnitInsert(
                priceList = priceList0,
                barCode = "",
                pTypeID = "",
                isBase = 0,
                disable = 1,
                ordID = 0,
                uRate = 1.0,
                unit1 = requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).text!!
        ))
        if (requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text.isNullOrEmpty()
                .not()) {
            list.add(PTypeUnitInsert(
                    priceList = priceList1,
                    barCode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).text,
                    pTypeID = "",
                    isBase = 0,
                    disable = 0,
                    ordID = 1,
                    uRate = requireView().findViewById<TextViewAndEditText>(R.id.te_unit2_rate).toDouble(),
                    unit1 = requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text!!
            ))
        }
        if (requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).text.isNullOrEmpty()
                .not()) {
            list.add(PTypeUnitInsert(
                    priceList = priceList2,
                    barCode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).text,
                    pTypeID = "",
                    isBase = 0,
                    disable = 0,
                    ordID = 2,
                    uRate = requireView().findViewById<TextViewAndEditText>(R.id.te_unit3_rate).toDouble(),
                    unit1 = requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).text!!
            ))
        }
        val isPJNumberEdit = requireView().findViewById<CheckBox>(R.id.cb).isChecked
        // pTypeID is empty for a new commodity and set for an edit, and pID is the parent in both
        // cases.
        viewModel.save(pTypeID, pID, pFullName, pUserCode, barCode, area, standard, type,
                comment, list, usefulLifeDay, isPJNumberEdit)
    }

    /**
     * true 存在问题
     * false 校验通过
     */
    private fun checkParams(): Boolean {
        val pUserCode = requireView().findViewById<TextViewAndEditText>(R.id.te_num).text
        val pFullName = requireView().findViewById<TextViewAndEditText>(R.id.te_name).text

        // The parent ID, the number and the name are required.
        if (pID.isEmpty() || pUserCode.isNullOrEmpty() || pFullName.isNullOrEmpty()) {
            snack("必填项不能为空")
            return true
        }

        val unit2Name = requireView().findViewById<TextViewAndEditText>(R.id.te_unit2).text
        val unit2Rate = requireView().findViewById<TextViewAndEditText>(R.id.te_unit2_rate).text
        // A unit's name and rate must be filled together or both left empty; for example, a name
        // of "box" with an empty rate is rejected.
        if (unit2Name.isNullOrEmpty() && unit2Rate.isNullOrEmpty().not()) {
            snack("单位名称关系必须同时填写")
            return true
        } else if (unit2Name.isNullOrEmpty().not() && unit2Rate.isNullOrEmpty()) {
            snack("单位名称关系必须同时填写")
            return true
        }
        val unit3Name = requireView().findViewById<TextViewAndEditText>(R.id.te_unit3).text
        val unit3Rate = requireView().findViewById<TextViewAndEditText>(R.id.te_unit3_rate).text
        if (unit3Name.isNullOrEmpty() && unit3Rate.isNullOrEmpty().not()) {
            snack("单位名称关系必须同时填写")
            return true
        } else if (unit3Name.isNullOrEmpty().not() && unit3Rate.isNullOrEmpty()) {
            snack("单位名称关系必须同时填写")
            return true
        }

        val unit1Name = requireView().findViewById<TextViewAndEditText>(R.id.te_unit1).text
        // isEq skips empty values, so only filled names must be distinct. For example, "pc", empty
        // and empty pass, while "pc", "pc" and empty fail.
        if (isEq(unit1Name, unit2Name) || isEq(unit1Name, unit3Name) || isEq(unit2Name, unit3Name)) {
            snack("单位名称不能相同")
            return true
        }

        val unit1Barcode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).text
        val unit2Barcode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).text
        val unit3Barcode = requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).text
        // The same pairwise rule applies to the three barcodes.
        if (isEq(unit1Barcode, unit2Barcode) || isEq(unit1Barcode, unit3Barcode) || isEq(unit2Barcode, unit3Barcode)) {
            snack("单位条码不能相同")
            return true
        }
        return false
    }

    /**
     * Two empty or null values never count as equal; both must be non-empty and identical.
     */
    private fun isEq(str1: String?, str2: String?): Boolean =
            str1.isNullOrEmpty().not() && str2.isNullOrEmpty().not() && str1 == str2

    /**
     * Walks the whole view tree. A TextViewAndEditText is switched with setETEnable rather than
     * isEnabled, and any ViewGroup, that one included, then has each child handled the same way.
     */
    private fun setEnable(viewWithChildren: View, status: Boolean) {
        if (viewWithChildren is TextViewAndEditText) {
            viewWithChildren.setETEnable(status)
        } else {
            viewWithChildren.isEnabled = status
        }

        if (viewWithChildren is ViewGroup) {
            for (i in 0 until viewWithChildren.childCount) {
                setEnable(viewWithChildren.getChildAt(i), status)
            }
        }
    }

    /**
     * Routes a barcode delivered through this base-class hook to whichever barcode field has
     * focus. If none has focus, the barcode is dropped.
     */
    override fun scanResult(barcode: String) {
        if (requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).hasFocus()) {
            handleCommodityBarcode(barcode)
        } else if (requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).hasFocus()) {
            requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).text = barcode
        } else if (requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).hasFocus()) {
            requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).text = barcode
        }
    }

    /**
     * 当商品为新增状态时, 根据扫码结果判定是否需要获取详细参数
     *
     * @param barcode 扫码结果
     */
    private fun handleCommodityBarcode(barcode: String) {
        // For a new commodity the code is looked up and the commodityByBarcode observer fills the
        // form, including the barcode field; for an existing one the field is simply set.
        if (pTypeID.isEmpty()) { // 新商品
            viewModel.getCommodityByCode(barcode)
        } else {
            requireView().findViewById<TextViewAndEditText>(R.id.te_barcode1).text = barcode
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Each branch returns early when the expected extra is missing, leaving the state
            // unchanged.
            when (requestCode) {
                requestParent -> {
                    // A picked parent replaces both pID and parUserCode, and a fresh number is
                    // requested under the new parent.
                    val type =
                            data?.getParcelableExtra<PTypeClassInfo>("PType") ?: return
                    pID = type.pTypeID
                    parUserCode = type.pUserCode
                    requireView().findViewById<TextView>(R.id.tv_parent_class).text = type.pFullName
                    viewModel.getCode(pID, parUserCode)
                }
                requestBarcode1 -> {
                    val result = data?.getStringExtra("Barcode") ?: return
                    // Scans for the first barcode go through the same new-versus-existing rule as
                    // scanResult.
                    handleCommodityBarcode(result)
                }
                requestBarcode2 -> {
                    if (data == null) return
                    val result = data.getStringExtra("Barcode")
                    requireView().findViewById<TextViewAndEditText>(R.id.te_barcode2).text = result
                }
                requestBarcode3 -> {
                    if (data == null) return
                    val result = data.getStringExtra("Barcode")
                    requireView().findViewById<TextViewAndEditText>(R.id.te_barcode3).text = result
                }
                requestPrice1 -> {
                    // The returned list replaces the old one wholesale, and the row is marked as
                    // filled.
                    priceList0 =
                            data?.getParcelableArrayListExtra("Price") ?: return
                    requireView().findViewById<TextView>(R.id.tv_unit1_price).text = "已填写"
                }
                requestPrice2 -> {
                    priceList1 =
                            data?.getParcelableArrayListExtra("Price") ?: return
                    requireView().findViewById<TextView>(R.id.tv_unit2_price).text = "已填写"
                }
                requestPrice3 -> {
                    priceList2 =
                            data?.getParcelableArrayListExtra("Price") ?: return
                    requireView().findViewById<TextView>(R.id.tv_unit3_price).text = "已填写"
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Layout inflated by the base class and exposed as mBinding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_commodity_new_and_update
}
