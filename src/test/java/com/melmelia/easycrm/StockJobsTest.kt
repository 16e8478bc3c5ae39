/*
 * Robolectric test that posts a sale of five bottles, then walks the 库存 tab down to the product
 * and checks its stock per warehouse and the movements of 总仓.
 */
package com.melmelia.easycrm

import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.ReportJobsTest.Companion.main
import com.melmelia.easycrm.ReportJobsTest.Companion.post
import com.melmelia.easycrm.ReportJobsTest.Companion.shows
import com.melmelia.easycrm.ReportJobsTest.Companion.tap
import com.melmelia.easycrm.ui.ContainerActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 65-66: a product's stock per warehouse and its movements. */
@RunWith(RobolectricTestRunner::class)
class StockJobsTest {

    @Before
    fun start() = AppTest.startApp()

    @Test
    fun aProductShowsItsStockPerWarehouseAndTheMovementsOfOne() {
        // The sale leaves warehouse 00001, the one post() always uses, so the movements opened
        // from 总仓 should list this 销售单 of 5.
        post(11, "00002", "000010000100001", 5, 2.0)
        val main = main()
        tap(main, "库存")
        tap(main, "食品饮料")
        tap(main, "饮料")
        tap(main, "矿泉水550ml")
        val page = next(ContainerActivity::class.java)!!
        shows(page, "总仓", "475", "门店仓", "48")
        tap(page, "总仓")
        shows(next(ContainerActivity::class.java)!!, "销售单", "5")
    }
}
