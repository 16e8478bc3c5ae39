/*
 * Shows one editable price row per PTypePrice and writes typed values straight back into the data
 * list. refresh replaces that list. Each row's TextWatcher stores its row index, and on every text
 * change it parses the text into that element's price.
 */
package com.melmelia.easycrm.ui.commodity.update

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.view.TextViewAndEditText
import java.util.ArrayList

class CommodityUnitPriceSettingAdapter(): RecyclerView.Adapter<CommodityUnitPriceSettingAdapter.VM>() {

    var data:ArrayList<PTypePrice> = arrayListOf()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null argument is ignored. The list reference is kept rather than copied, so edits change
     * the caller's PTypePrice objects.
     */
    fun refresh(data: ArrayList<PTypePrice>?){
        data?. let {
            this.data = it
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        return VM(LayoutInflater.from(parent.context).inflate(R.layout.item_hh_unit_price_setting, parent, false))
    }

    override fun onBindViewHolder(holder: VM, position: Int) {

        val price = data[holder.adapterPosition]

        // The index must be updated before setText below. That setText fires onTextChanged, which
        // would otherwise write this row's price into the row the holder previously showed.
        holder.listener.updatePosition(holder.adapterPosition)

        holder.etPrice.setFilter(arrayOf<InputFilter>(NumRangeInputFilter(1000000, 8)))
        //单价
        price.price.also {
            // A price of 0.0 is shown as an empty field.
            if (it != 0.0) holder.etPrice.setText(it.toString())
            else holder.etPrice.setText("")
        }
        //单位
        holder.etPrice.setTitleText(price.prDisName)

    }

    inner class VM (itemView: View): RecyclerView.ViewHolder(itemView){
        var etPrice : TextViewAndEditText = itemView.findViewById(R.id.te_price)
        var listener = MyCustomEditTextListener()
        init {
            etPrice.addTextChangedListener(listener)
        }
    }

    inner class MyCustomEditTextListener : TextWatcher{
        private var position:Int = 0

        fun updatePosition(position: Int){
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            var price = 0.0
            // Empty or unparsable text leaves price at 0.0. Clearing the field therefore stores
            // zero.
            try { price = charSequence.toString().toDouble()} catch (_: NumberFormatException){}
            data[position].price = price
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
