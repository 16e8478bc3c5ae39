/*
 * Handles the exit button: if the fragment's map holds entries, it shows a dialog warning that
 * that many items are unsaved, with EmptyAction and FinishActivityAction as the two button
 * actions. Otherwise it finishes the host activity at once.
 */
package com.melmelia.easycrm.ui.commodity

import android.view.View
import com.melmelia.easycrm.util.showDialog

internal class ExitClickListener(
    val fragment: CommodityListFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.map.size > 0) {
            fragment.showDialog(
                "已选择${fragment.map.size}种商品未保存，是否返回",
                "",
                "否",
                "是",
                EmptyAction,
                FinishActivityAction(this)
            )
        } else {
            fragment.requireActivity().finish()
        }
    }
}
