/*
 * Shows a grid of product photos with an add-photo tile, backed by a ListAdapter of
 * AppendixImgUiEntity rows. Callers pass the photo list to submitData, which appends a SELECT
 * entry while there is room. Each ViewHolder then draws either the add tile or a rounded thumbnail
 * from a LocalMedia or a remote PTypeImageModel. Taps on the add tile, on a photo and on its
 * delete icon go to the three listener properties on the adapter.
 */
package com.melmelia.easycrm.ui.commodity.update

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeImageModel
import com.melmelia.easycrm.databinding.ItemPhotoBinding
import com.melmelia.easycrm.util.toGlideModel
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator

/**
 * @Description: 图片的适配器
 */
class CommodityPhotoAdapter :
    ListAdapter<CommodityPhotoAdapter.AppendixImgUiEntity, CommodityPhotoAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Cap on photo entries. A value of zero or less removes the cap, so the SELECT tile is always
     * appended.
     */
    var maxSelectNum = 5
    /**
     * The select and delete callbacks are handed to each ViewHolder when it is created.
     * Reassigning them afterwards reaches only holders created later, so set them before the first
     * submitData.
     */
    var onClickSelectItemListener: () -> Unit = {}
    var onClickItemListener: (AppendixImgUiEntity) -> Unit = {}
    var onDeleteItemListener: (AppendixImgUiEntity) -> Unit = {}


    /**
     * A null or empty input becomes an empty mutable list. With maxSelectNum 5, three photos give
     * four rows and the last one is SELECT. Five photos give five rows and no SELECT tile.
     */
    fun submitData(dataList: List<AppendixImgUiEntity>?) {
        val list = if (dataList?.size == 0 || dataList == null) mutableListOf<AppendixImgUiEntity>()
        else dataList.toMutableList()

        // 未达到上限时在末尾追加“选择图片”项
        if (maxSelectNum <= 0 || list.size < maxSelectNum) {
            list.add(AppendixImgUiEntity(type = AppendixType.SELECT, null, null))
        }

        submitList(list)
    }


    companion object {
        /**
         * Both checks use data-class equality over type, localImg and urlImg. An entry whose
         * content changes is therefore treated as a removed row plus an inserted row, not as an
         * in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AppendixImgUiEntity>() {
            override fun areItemsTheSame(
                oldItem: AppendixImgUiEntity,
                newItem: AppendixImgUiEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AppendixImgUiEntity,
                newItem: AppendixImgUiEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickSelectItemListener,
            onDeleteItemListener,
            {
                // The click carries only a position, which is resolved to the current item when
                // the tap happens. NO_POSITION, which can occur during layout changes, is ignored.
                // Unlike the other two callbacks, onClickItemListener is read at click time, so
                // reassigning it takes effect at once.
                if (it != RecyclerView.NO_POSITION) getItem(it)?.let { onClickItemListener(it) }
            })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * 数据类型
     */
    data class AppendixImgUiEntity(
        val type: AppendixType,
        val localImg: LocalMedia?,
        val urlImg: PTypeImageModel?,
    )


    enum class AppendixType {
        SELECT, LOCAL, REMOTE
    }

    /**
     * viewHolder
     */
    class ViewHolder(
        private val binding: ItemPhotoBinding,
        private val onClickSelectItemListener: () -> Unit,
        private val onDeleteItemListener: (AppendixImgUiEntity) -> Unit,
        private val onClickItemListener: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        //glide请求配置
        private val radius = SizeUtils.dp2px(5f)
        /**
         * The transform is center-crop followed by rounded corners of 5dp, the same radius as
         * imgBackground, so the thumbnail and its border line up.
         */
        private val options = RequestOptions().transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(radius)
            )
        )

        private val imgBackground: Drawable = DrawableCreator.Builder()
            .setCornersRadius(radius.toFloat())
            .setSolidColor(ColorUtils.getColor(R.color.white))
            .setStrokeColor(ColorUtils.getColor(R.color.price_bg))
            .setStrokeWidth(SizeUtils.dp2px(1f).toFloat())
            .build()

        private val blankBackground: Drawable = DrawableCreator.Builder()
            .setSolidColor(ColorUtils.getColor(R.color.white))
            .build()

        /**
         * Views are recycled, so every branch sets the delete icon's visibility, the background
         * and the click listeners again. Otherwise the state of a previous row would leak into
         * this one.
         */
        fun bind(item: AppendixImgUiEntity) {

            when (item.type) {
                //选择图片
                AppendixType.SELECT -> {
                    Glide.with(binding.ivPhoto.context).load(R.drawable.add_pic).apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivPhoto)

                    binding.ivDelete.visibility = View.GONE

                    binding.llContainer.background = blankBackground

                    binding.llContainer.setOnClickListener {
                        onClickSelectItemListener()
                    }

                }
                //本地和远程图片
                AppendixType.REMOTE, AppendixType.LOCAL -> {

                    item.localImg?.let {
                        Glide.with(binding.ivPhoto.context)
                            .load(it.toGlideModel())
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivPhoto)
                    }

                    // If an entry has both a local image and a URL, this second load goes into the
                    // same ImageView and replaces the local one. An empty URL keeps whatever
                    // loaded before.
                    item.urlImg?.url?.let { url ->
                        if (url.isNullOrEmpty()) {
                            return@let
                        }
                        // Any URL that already contains an http or https scheme is used unchanged.
                        // A bare path such as "a/b.jpg" gets the fixed host prefix in front of it.
                        var formatURL = if (url.contains("http://") || url.contains("https://")) url else "http://img.example/$url"
                        Glide.with(binding.ivPhoto.context)
                            .load(formatURL)
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivPhoto)
                    }


                    binding.ivDelete.visibility = View.VISIBLE

                    binding.llContainer.background = imgBackground

                    binding.llContainer.setOnClickListener {
                        onClickItemListener(this@ViewHolder.adapterPosition)
                    }
                    // Deletion passes the bound entity itself rather than a position. A caller can
                    // remove it from its list and call submitData again.
                    binding.ivDelete.setOnClickListener {
                        onDeleteItemListener(item)
                    }
                }
            }
        }


    }

}
