/*
 * Receives row taps and long presses, along with a position that each adapter chooses.
 */
package com.melmelia.easycrm.view.singleSelect;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int t);
    void onItemLongClick(View view, int t);
}
