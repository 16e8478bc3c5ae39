/*
 * Callback reporting that an item moved from one list position to another.
 */
package com.melmelia.easycrm.view

interface DragListener {
    fun onItemSwapped(fromPosition: Int, toPosition: Int)
}
