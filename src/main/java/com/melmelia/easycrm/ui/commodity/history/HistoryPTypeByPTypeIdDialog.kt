/*
 * Pops up a centred window listing a product's transaction history, with a confirm button that
 * closes it. The binding is inflated and set as content during construction, and the RecyclerView
 * is wired up in onViewCreated. showPopup then fills in the name, the cost permission and the rows
 * before the window is shown. Both showing and dismissing use a 100 ms scale from the centre.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.databinding.DialogHistoryPtypeByPtypeBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class HistoryPTypeByPTypeIdDialog(private val fragment: Fragment): BasePopupWindow(fragment){

     private val adapter by lazy { FXHistoryPTypeByPTypeAdapter() }
     private val baseBind:DialogHistoryPtypeByPtypeBinding = DialogHistoryPtypeByPtypeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(baseBind.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
        initEvent()
    }

    private fun initView() {
        baseBind.rv.layoutManager = LinearLayoutManager(fragment.requireContext())
        baseBind.rv.adapter = adapter
    }

    private fun initEvent() {
        baseBind.tvSure.setOnClickListener {
            dismiss()
        }
    }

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

    fun showPopup(data: GetHistoryProductsByPTypeIdRv, name:String, vchType: Int) {
        baseBind.tvPTypeName.text = name
        // Order types XSD and XSDD use the price-check permission, and every other type uses the
        // costing permission. Only a value of 1 grants it, so any other number masks the prices.
        // The flag is set before submitList so that the new rows bind with it.
        adapter.costAuth = if (vchType == OrderType.XSD.id || vchType == OrderType.XSDD.id){
            data.priceCheckAuth == 1
        }else{
            data.costingAuth == 1
        }
        // A null list is replaced by an empty one, which clears any rows left from an earlier
        // call.
        adapter.submitList(data.listData?: emptyList())
        popupGravity = Gravity.CENTER
        showPopupWindow()
    }

}
