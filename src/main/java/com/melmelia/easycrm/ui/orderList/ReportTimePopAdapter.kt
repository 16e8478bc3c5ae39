/*
 * Feeds a list-type view with one centred TextView per string in list, using the position as the
 * item id. getView reuses a recycled TextView when one is passed in and otherwise builds a new one
 * with createRow, so row styling is set once per created view and each bind only changes the text.
 */
package com.melmelia.easycrm.ui.orderList

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melmelia.easycrm.R

/**
 * Rows of the time-range drop-down ("今日", "昨日", ...): one centred label per entry of [list].
 */
class ReportTimePopAdapter(
    private val list: ArrayList<String>,
    private val context: Context
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): String = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A convertView that is null or not a TextView is replaced by a new row.
        val textView = convertView as? TextView ?: createRow()
        textView.text = list[position]
        return textView
    }

    private fun createRow(): TextView {
        // The 40 is in dp and is converted to pixels, so at density 2.0 the row is 80 px tall.
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            // AbsListView.LayoutParams is used because the rows are children of a list-type view.
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt()
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.black3))
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
