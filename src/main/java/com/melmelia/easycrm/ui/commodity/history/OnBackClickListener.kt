/*
 * Handles the back button on the history-based commodity selection screen, asking for confirmation
 * before leaving while selections are unsaved.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.view.View
import com.melmelia.easycrm.util.showDialog

class OnBackClickListener(val fragment: SelectCommodityByHistorySalesFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        // A non-empty map means picked items exist, and its size is shown in the prompt;
        // NoOpAction keeps the screen open and FinishActivityAction closes it.
        if (fragment.map.isNotEmpty()) {
            fragment.showDialog(
                "已选择${fragment.map.size}种商品未保存，是否返回",
                "",
                "否",
                "是",
                NoOpAction,
                FinishActivityAction(this))
        } else {
            // Nothing is selected, so the screen closes without asking.
            fragment.requireActivity().finish()
        }
    }
}
