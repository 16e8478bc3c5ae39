/*
 * Shows a scaling popup where the user picks a price for one PType, with two tabs feeding the same
 * adapter: the PType's prices for its selected unit and its past sale prices. The content is set
 * in init. Once the popup's view exists, initView colours the tabs, fills the list with the
 * commodity tab first and wires the tab clicks. Picking a row writes a price name and a price back
 * into the shared pType, calls onSelectPriceAction with no arguments and dismisses the popup, so
 * the caller reads the result from pType itself.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.PopPriceSelectBinding
import com.melmelia.modulebase.utils.ColorUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class NewCreateSaleOrderSelectPriceDialog(
    fragment: Fragment,
    private val pType: PType,
    private val priceCheckAuth: Boolean,
    private val onSelectPriceAction: () -> Unit,
) :
    BasePopupWindow(fragment) {


    private val bind = PopPriceSelectBinding.inflate(LayoutInflater.from(context))
    /**
     * Created lazily on first use in initRecycler; its click handler runs in a fixed order: update
     * pType, notify the caller, then close.
     */
    private val adapter by lazy {
        NewCreateSaleOrderSelectPriceAdapter(priceCheckAuth) {
            setPTypePrice(it)
            onSelectPriceAction.invoke()
            dismiss()
        }
    }

    init {
        setOutSideTouchable(true)
        setContentView(bind.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    /**
     * Show and dismiss both scale from the centre over 100 ms.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toShow()
    }

    private fun initView() {
        // Starts with the commodity tab highlighted, matching the list that initRecycler submits.
        setBackGround(
            ColorUtils.getColor(R.color.price_bg),
            ColorUtils.getColor(R.color.main_text_color),
            ColorUtils.getColor(R.color.white),
            ColorUtils.getColor(R.color.black3),
        )
        initRecycler()
        initEvent()
    }

    private fun initRecycler() {
        bind.rvPrice.layoutManager = LinearLayoutManager(context)
        bind.rvPrice.adapter = adapter
        adapter.submitList(getCommodityPriceList())
    }

    private fun initEvent() {
        bind.tvCommodityPrice.setOnClickListener {
            setBackGround(
                ColorUtils.getColor(R.color.price_bg),
                ColorUtils.getColor(R.color.main_text_color),
                ColorUtils.getColor(R.color.white),
                ColorUtils.getColor(R.color.black3),
            )

            submitCommodityPrice()
        }

        // The history tab swaps the two colour pairs before replacing the list, and submitList
        // diffs the new rows against the ones currently shown.
        bind.tvHistoryPrice.setOnClickListener {
            setBackGround(
                ColorUtils.getColor(R.color.white),
                ColorUtils.getColor(R.color.black3),
                ColorUtils.getColor(R.color.price_bg),
                ColorUtils.getColor(R.color.main_text_color),
            )
            submitHistoryPrice()
        }
    }

    private fun submitCommodityPrice() {

        // The list is rebuilt from pType on every switch, so the selection marks follow the last
        // name stored in pType.
        val commodityPriceList = getCommodityPriceList()
        adapter.submitList(commodityPriceList)

    }

    private fun submitHistoryPrice() {
        val historyPriceList = getHistoryPriceList()
        adapter.submitList(historyPriceList)
    }

    /** 获取商品价格
     *
     * @return
     */
    private fun getCommodityPriceList(): List<NewCreateSaleOrderSelectPriceEntity> {
        val priceList: MutableList<NewCreateSaleOrderSelectPriceEntity> = mutableListOf()
        // Only prices for the selected unit are kept; with prices for units A and B and
        // selectUnitID A, only the A rows appear.
        pType.pTypePriceList.orEmpty().filter {
            it.unitID == pType.selectUnitID
        }.forEach { mPrice ->
            priceList.add(
                NewCreateSaleOrderSelectPriceEntity().apply {
                    priceId = mPrice.prTypeID
                    priceName = (mPrice.prDisName).orEmpty()
                    price = mPrice.price
                    viewType = 1
                    // Matching is on the raw display name, so every row sharing that name is
                    // marked selected.
                    if (pType.selectPriceName == mPrice.prDisName) {
                        selected = true
                    }
                }
            )
        }

        return priceList
    }

    /** 获取历史价格
     *
     * @return
     */
    private fun getHistoryPriceList(): List<NewCreateSaleOrderSelectPriceEntity> {
        val historyPriceList: MutableList<NewCreateSaleOrderSelectPriceEntity> = mutableListOf()
        // History rows get no priceId or priceName, and this method never marks them selected.
        pType.historyPrice.orEmpty().forEach { mPrice ->
            historyPriceList.add(
                NewCreateSaleOrderSelectPriceEntity().apply {
                    price = mPrice.assPrice
                    discountPrice = mPrice.assDiscountPrice
                    date = mPrice.date
                    viewType = 2
                    qty = mPrice.qty
                }
            )
        }

        return historyPriceList
    }

    /** 设置选中的价格
     *
     * @param item
     */
    private fun setPTypePrice(item: NewCreateSaleOrderSelectPriceEntity) {
        //设置选中名称
        pType.selectPriceName =
            if (item.viewType == 1) {
                // A history pick stores a fixed label instead of a row name, and the price saved
                // is item.price, which for a history row is assPrice, not the discounted price.
                item.priceName
            } else {
                "历史价格"
            }
        //设置选中价格
        pType.setPTypePrice(item.price)
    }

    /** 设置文字背景
     *
     * @param commodityBackgroundColor
     * @param commodityTextColor
     * @param historyBackGroundColor
     * @param historyTextColor
     */
    private fun setBackGround(
        @ColorInt commodityBackgroundColor: Int,
        @ColorInt commodityTextColor: Int,
        @ColorInt historyBackGroundColor: Int,
        @ColorInt historyTextColor: Int,
    ) {
        // The first pair always colours tvCommodityPrice and the second tvHistoryPrice; callers
        // highlight a tab by swapping which pair they pass.
        bind.tvCommodityPrice.setBackgroundColor(commodityBackgroundColor)
        bind.tvCommodityPrice.setTextColor(commodityTextColor)
        bind.tvHistoryPrice.setBackgroundColor(historyBackGroundColor)
        bind.tvHistoryPrice.setTextColor(historyTextColor)
    }


}
