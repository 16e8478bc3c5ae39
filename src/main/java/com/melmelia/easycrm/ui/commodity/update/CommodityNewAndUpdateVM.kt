/*
 * Backs a screen that creates or edits a commodity: it loads an existing commodity's detail, asks
 * the server for a code, looks a product up by barcode, uploads local photos and saves the result.
 * Photos live in imgList as a mix of local and remote entries. uploadPhoto sends the local ones
 * and publishes the returned image models in photoKeyList. save then combines the remote images
 * with photoKeyList, so local photos reach the server only if uploadPhoto has completed before
 * save runs. The shared loading flag is set by each call and cleared in its finally or error path.
 */
package com.melmelia.easycrm.ui.commodity.update

import androidx.lifecycle.MutableLiveData
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.CreatePTypeIn
import com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.data.model.GetPTypeDetailIn
import com.melmelia.easycrm.data.model.GetPTypeInfoByBarCodeIn
import com.melmelia.easycrm.data.model.PTypeBaseInfo
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.data.model.PTypeUnitInsert
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.util.QiNiuManager
import com.melmelia.easycrm.util.printTag
import com.melmelia.easycrm.util.toast
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommodityNewAndUpdateVM : BaseViewModel() {

    var num = MutableLiveData<String>()

    var success = MutableLiveData<Boolean>()

    /**
     * Filled only by uploadPhoto's onComplete; save reads it after the remote images.
     */
    var photoKeyList = MutableLiveData<List<PTypeImageModel>>()

    val pType = MutableLiveData<GetCPPPTypeDetailRv>()

    var commodityByBarcode = MutableLiveData<PTypeBaseInfo>()

    /**
     * Each entry is marked LOCAL or REMOTE; getLocalList and getRemoteList split it by that mark
     * and keep the list order.
     */
    var imgList = arrayListOf<CommodityPhotoAdapter.AppendixImgUiEntity>()

    fun save(
        pTypeID: String,
        pID: String,
        name: String,
        num: String,
        BarCode: String,
        Area: String,
        Standard: String,
        Type: String,
        Commment: String,
        UnitList: List<PTypeUnitInsert>,
        UsefulLifeDay: Int,
        PJobManCode: Boolean,
    ) {
        // The third launch lambda clears this whether the save succeeds or throws.
        loading.value = true
        success.value = false
        launch(
            {
                //先处理照片
                val images = arrayListOf<PTypeImageModel>() //这是最新的图片
                // Remote images go first and uploaded ones after, so order and ordID put existing
                // photos before new ones.
                images.addAll(getRemoteList())
                images.addAll(photoKeyList.value ?: listOf())
                var i = 0
                // Renumbers the list from zero, for example 2 remote and 1 uploaded photo get
                // ordID 0, 1 and 2. This writes ordID on the same model objects that imgList and
                // photoKeyList hold.
                for (item in images) {
                    item.ordID = i
                    i++
                }
                val request =
                    CreatePTypeIn(
                        parID = pID,
                        fullName = name,
                        userCode = num,
                        commment = Commment,
                        type = Type,
                        standard = Standard,
                        barCode = BarCode,
                        unitList = UnitList,
                        imageList = images,
                        pTypeID = pTypeID,
                        pSonnum = 0,
                        usefulLifeDay = UsefulLifeDay,
                        pJobManCode = if (PJobManCode) 1 else 0,
                        area = Area
                    )
                saveData(request)
                // This is reached only when saveData returns without throwing; on an error the
                // flag keeps the false set above.
                success.value = true
            },
            {
                toast(it.message)
            },
            { loading.value = false }
        )

    }

    private suspend fun saveData(request: CreatePTypeIn) =
        withContext(Dispatchers.IO) { network.createCommodity(request) }

    fun getCode(pID: String, code: String) {
        val request = GetCodeByParCodeIn(parID = pID, parUserCode = code, type = 1)
        launch(
            {
                // The code is taken from the response's obj field; the request runs on the IO
                // dispatcher through fetchCode.
                num.value = fetchCode(request).obj
            },
            {
                toast(it.message)
            }
        )
    }

    fun getCommodityByCode(barcode: String) {
        launch(
            {
                loading.value = true
                val request = GetPTypeInfoByBarCodeIn(barcode)
                val rv = network.fetchCommodityByBarcode(request)
                // When nothing matches, observers still get a value that carries the scanned
                // barcode and blank text fields, so the form can be filled from it.
                if (rv.obj != null) {
                    commodityByBarcode.value = rv.obj
                } else {
                    commodityByBarcode.value =
                        PTypeBaseInfo(barcode, "", "", "", "", "0", listOf())
                }
            },
            {
                toast(it.message)
            },
            { loading.value = false }
        )
    }


    /**
     * 更新图片
     */
    fun uploadPhoto() {

        launch(
            {
                loading.value = true
                // The upload token is fetched on the IO dispatcher before any file is sent.
                val token =
                    withContext(Dispatchers.IO) {
                        network
                            .getPhotoToken(
                                BaseIN()
                            ).token
                    }
                val localResult = getLocalList()

                // Uses the compressed file when compressPath is set and not empty, otherwise
                // availablePath.
                val photos = localResult.map {
                    if (it.compressPath.isNullOrEmpty()) {
                        it.availablePath
                    } else {
                        it.compressPath
                    }
                }
                QiNiuManager.getInstance()
                    .uploadAll(photos, token, object : QiNiuManager.UpLoadCallBack {
                        // Only successList is stored; the error list is not read here.
                        override fun onComplete(successList: List<PTypeImageModel>, error: List<String>) {
                            photoKeyList.value = successList
                            // When at least one photo succeeds, loading stays true after this
                            // callback.
                            if (successList.isEmpty()) {
                                loading.value = false
                            }
                        }

                        override fun onSuccess(key: String) {

                        }

                        override fun onFailed() {
                        }

                    })

            },
            {
                toast(it.message)
                // This launch has no finally lambda, so the error path clears loading itself.
                loading.value = false
            }
        )
    }


    private suspend fun fetchCode(request: GetCodeByParCodeIn) =
        withContext(Dispatchers.IO) { network.getCode(request) }

    fun fetchData(pTypeID: String) {
        launch(
            {
                loading.value = true
                val request = GetPTypeDetailIn(pTypeID)
                // Overload resolution on the GetPTypeDetailIn argument calls the private suspend
                // fetchData, not this method again.
                val rv = fetchData(request)
                pType.value = rv
            },
            {
                toast(it.message)
                printTag(it.message)
            },
            { loading.value = false }
        )
    }

    private suspend fun fetchData(request: GetPTypeDetailIn) =
        withContext(Dispatchers.IO) { network.fetchCommodityDetail(request) }

    /**
     * Entries whose localImg is null are skipped even when they are marked LOCAL.
     */
    fun getLocalList(): List<LocalMedia> {
        val list = arrayListOf<LocalMedia>()
        for (entity in imgList) {
            if (entity.type == CommodityPhotoAdapter.AppendixType.LOCAL && entity.localImg != null) {
                list.add(entity.localImg!!)
            }
        }
        return list
    }

    /**
     * Entries whose urlImg is null are skipped even when they are marked REMOTE.
     */
    fun getRemoteList(): List<PTypeImageModel> {
        val list = arrayListOf<PTypeImageModel>()
        for (entity in imgList) {
            if (entity.type == CommodityPhotoAdapter.AppendixType.REMOTE && entity.urlImg != null) {
                list.add(entity.urlImg!!)
            }
        }
        return list
    }


}
