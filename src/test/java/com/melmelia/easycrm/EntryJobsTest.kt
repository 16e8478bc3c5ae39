/*
 * Exercises document entry through the create screen's pickers, scanners and dialogs. It builds
 * sales, purchases and receipts, posts them, and checks stock, balances or stored records on the
 * server afterwards. Screen steps go through helpers on a CreateJobsTest instance (openCreate,
 * pick, tapText, click, toEnd, stock, stored), and server queries reuse DocJobsTest.call. A
 * typical test reads a value first, fills a document with order or receipt, posts it, and idles
 * before reading the value again.
 */
package com.melmelia.easycrm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.pictureCreate.PictureCreateFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.huawei.hms.hmsscankit.RemoteView
import com.melmelia.easycrm.AppTest.roots
import com.melmelia.easycrm.AppTest.texts
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.TextViewAndEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 27-31 and 34-37: the pickers and dialogs of document entry. */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {
    private val h = CreateJobsTest()
    /**
     * The product id of the cola line. DocJobsTest.sale uses the same id for its given cans.
     */
    private val cola = "000010000100002"

    @Before
    fun start() = AppTest.startApp()

    /** In a product list: taps [name], enters [qty] in the popup, saves and submits the cart. */
    private fun choose(list: Activity, name: String, qty: String, sure: Int = R.id.tv_sure) {
        h.tapText(list, name)
        // Window roots are searched in reverse order, so the last root holding et_qty_num, the
        // quantity popup, is used. The !! fails the test if none appears.
        waitFor { roots().reversed().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.et_qty_num) } }!!.setText(qty)
        AppTest.tap("保存")
        // The submit button's id varies by list: tv_sure in the product library and tvSure in the
        // sales-history list.
        h.click(list, sure)
    }

    /** A new sales order for 阳光超市 from 总仓. */
    private fun order(): Activity = h.openCreate().also {
        // Customer and warehouse are picked before any products. Each pick opens a list, and the
        // block taps the wanted entry in it.
        h.pick(it, R.id.tvCustomer) { l -> h.tapText(l, "阳光超市") }
        h.pick(it, R.id.tvKType) { l -> h.tapText(l, "总仓") }
    }

    /** Picks the handler and posts the order. */
    private fun post(create: Activity) {
        h.toEnd(create)
        h.pick(create, R.id.te_emp) { h.tapText(it, "张老板") }
        h.click(create, R.id.tvGZ)
        // Idles for 1500 ms so the posting has run before callers read stock or balances.
        AppTest.idle(1500)
    }

    @Test
    fun productsArePickedFromTheLibraryBySearchAndQuantity() {
        // Read before the sale, so posting 3 cans should lower it by exactly 3, for example from
        // 240 to 237.
        val before = h.stock(cola, "00001")
        val create = order()
        h.pick(create, R.id.ll_commodity) {
            it.findViewById<SearchEditText>(R.id.et_search).editText.setText("可乐")
            // Advances the main looper by 1300 ms of fake time, so work scheduled after the text
            // change runs before the results are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
            // 辅助单位 is the units' relation, 辅助数量 the 240 cans in stock in boxes.
            assertTrue(texts(it.window.decorView).toString(), waitFor { texts(it.window.decorView).takeIf { t -> t.containsAll(listOf("辅助单位：1箱=24罐", "辅助数量：10箱")) } } != null)
            choose(it, "可乐330ml", "3")
        }
        waitFor { texts(create.window.decorView).takeIf { "可乐330ml" in it } }!!
        post(create)
        // 开单设置's default unit is 基本单位: three cans.
        assertEquals(before - 3, h.stock(cola, "00001"), 0.001)
    }

    @Test
    fun scanningABoxBarcodeAddsTheProductAndAPdaScanAddsAnother() {
        val create = order()
        h.scanWater(create, "6901234500042")
        // A second code arrives as a handheld scanner's broadcast carrying the code in "data". The
        // screen should add it as a line just as it does a camera scan.
        create.sendBroadcast(Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "6901234500011"))
        // The box code brings the box unit, at the box price.
        assertTrue(waitFor { texts(create.window.decorView).takeIf { "共 2 种商品,数量 2" in it } }!!.containsAll(listOf("可乐330ml", "80", "10箱")))
    }

    @Test
    fun aLineIsEditedToFiveBottles() {
        val before = h.stock(h.water, "00001")
        val create = order()
        h.scanWater(create)
        // ll_content exists once the scanned line is shown, and picking it opens that line's
        // editor.
        waitFor { create.findViewById<View>(R.id.ll_content) }
        h.pick(create, R.id.ll_content) {
            waitFor { it.findViewById<EditText>(R.id.etNum) }!!.setText("5")
            h.click(it, R.id.tv_finish)
        }
        post(create)
        // The edited quantity of 5 is what posting takes from stock, for example from 20 to 15.
        assertEquals(before - 5, h.stock(h.water, "00001"), 0.001)
    }

    @Test
    fun aSerialNumberIsEnteredForAPurchasedLine() {
        val create = h.openCreate()
        encode("FeatureSerialNumber", true) // the serial edition, after the login stored the demo company's
        h.tapText(create, "进货")
        AppTest.idle()
        h.pick(create, R.id.tvCustomer) { h.tapText(it, "洁亮日化厂") }
        h.pick(create, R.id.tvKType) { h.tapText(it, "总仓") }
        h.pick(create, R.id.ll_commodity) {
            it.findViewById<SearchEditText>(R.id.et_search).editText.setText("洗洁精")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
            choose(it, "洗洁精1.5kg", "1")
        }
        h.toEnd(create)
        h.pick(create, R.id.te_emp) { h.tapText(it, "张老板") }
        // 序列号 in the line's editor (the line's own chip shows only for products kept by serial number)
        h.pick(create, { create.findViewById<View>(R.id.ll_content) ?: null.also {
            create.findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } }) { editor ->
            h.pick(editor, { waitFor { editor.findViewById<View>(R.id.rl_serial_number) } }) {
                it.findViewById<EditText>(R.id.et_serial_number).setText("SN09")
                h.click(it, R.id.tv_add_serial_number)
                // If the counter never shows one entered number, error reports the window's texts.
                waitFor { texts(it.window.decorView).takeIf { t -> "已录入：1个序列号" in t } } ?: error(texts(it.window.decorView))
                h.click(it, R.id.tv_save)
            }
            h.click(editor, R.id.tv_finish)
        }
        h.click(create, R.id.tvGZ)
        AppTest.idle(1500)
        // Checked on the server: one ListData row for SN09 in warehouse 00001 shows that the
        // posted purchase stored the serial number.
        val inStock = DocJobsTest.call("GetSnManCode", mapOf("PTypeID" to "0000200001", "KTypeID" to "00001", "Snno" to "SN09"))
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, inStock.getAsJsonArray("ListData").size())
    }

    /** A new receipt from 阳光超市, handled by 张老板. */
    private fun receipt(): Activity = h.openCreate().also {
        h.tapText(it, "收款单")
        AppTest.idle()
        h.pick(it, R.id.te_custom) { l -> h.tapText(l, "阳光超市") }
        h.pick(it, R.id.te_emp) { l -> h.tapText(l, "张老板") }
    }

    @Test
    fun aReceiptIsSplitOverCashAndBank() {
        // Balances read before the receipt: the customer's receivable and the totals of the two
        // accounts.
        val (ar, cash, bank) = Triple(h.stored("00002", "ARTotal"), h.stored("0000100001", "Total"), h.stored("0000100002", "Total"))
        val create = receipt()
        h.pick(create, R.id.tv_select_account) {
            // Splits 35 as 20 cash and 15 bank, so the receivable should fall by 35, cash rise by
            // 20 and bank by 15.
            h.typeBeside(it, "现金", "20")
            h.typeBeside(it, "银行存款", "15")
            h.click(it, R.id.tv_finish)
        }
        h.click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(ar - 35, h.stored("00002", "ARTotal"), 0.001)
        assertEquals(cash + 20, h.stored("0000100001", "Total"), 0.001)
        assertEquals(bank + 15, h.stored("0000100002", "Total"), 0.001)
    }

    @Test
    fun anAccountIsAddedFromTheReceiptsAccountPicker() {
        val create = h.openCreate()
        h.tapText(create, "收款单")
        AppTest.idle()
        h.pick(create, R.id.tv_select_account) { picker ->
            h.pick(picker, R.id.tv_add) {
                h.click(it, R.id.tv_get_code)
                // The code is filled in after tv_get_code is tapped. ifEmpty turns an empty text
                // into null, so the wait lasts until te_num has a value.
                waitFor { it.findViewById<TextViewAndEditText>(R.id.te_num).getText().ifEmpty { null } }!!
                it.findViewById<TextViewAndEditText>(R.id.te_name).setText("支付宝")
                h.click(it, R.id.tv_save)
            }
            assertTrue(waitFor { texts(picker.window.decorView).takeIf { "支付宝" in it } } != null)
            h.click(picker, R.id.tv_finish)
        }
        // The new account is checked on the server by reading the Kind stored for it.
        assertEquals(0.0, h.stored("0000100004", "Kind"), 0.0)
    }

    /** Posts one bottle of water to 阳光超市 on credit: the document's number. */
    private fun saleOnCredit(): String {
        h.enter(h.openCreate(), "销售单", "阳光超市")
        // The number is read from the first row of customer 00002's order list.
        return DocJobsTest.call("GetOrderList", mapOf("BTypeID" to "00002")).getAsJsonArray("ListData")[0].asJsonObject["Number"].asString
    }

    @Test
    fun productsAreAddedFromTheCustomersSalesHistory() {
        saleOnCredit()
        val create = order()
        h.pick(create, R.id.ll_history) {
            // The row shows the last sale: its date, and amount = price / unit * quantity.
            val row = waitFor { texts(it.window.decorView).takeIf { t -> "上次开单时间：${java.time.LocalDate.now()}" in t } }
            assertTrue(texts(it.window.decorView).toString(), row != null && row.any { t -> t.startsWith("￥2") && t.endsWith("/瓶*1") })
            // This list submits with tvSure, hence the explicit id.
            choose(it, "矿泉水550ml", "4", R.id.tvSure)
        }
        assertTrue(texts(create.window.decorView).toString(), waitFor { texts(create.window.decorView).takeIf { "矿泉水550ml" in it } } != null)
    }

    @Test
    fun aReceiptSettlesTheChosenSale() {
        // The credit sale of one bottle is paid 2 in cash. Choosing the first row of the order
        // picker links the receipt to that sale, so its Settled value should become 2.
        val sale = saleOnCredit()
        val create = receipt()
        h.pick(create, R.id.tv_select_account) {
            h.typeBeside(it, "现金", "2")
            h.click(it, R.id.tv_finish)
        }
        h.pick(create, R.id.tv_select_order) {
            AppTest.touch(waitFor { it.findViewById<RecyclerView>(R.id.rv).getChildAt(0) }!!)
            h.click(it, R.id.tv_sure)
        }
        h.click(create, R.id.tv_gz)
        AppTest.idle(1500)
        assertEquals(2.0, h.stored(sale, "Settled"), 0.001)
    }

    @Test
    fun aSalesOrderIsMadeFromProductPictures() {
        h.openCreate()
        // The order it opens takes the default customer and warehouse of the order settings.
        encode("Customer", SelectData("00002", "阳光超市"))
        encode("OutWarehouse", SelectData("00001", "总仓"))
        // The picture screen is started directly as a ContainerActivity that hosts
        // PictureCreateFragment by class name, rather than through the home screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", PictureCreateFragment::class.java.name)
        val pictures = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        var row: View = waitFor { h.find(pictures.window.decorView) { it is TextView && it.text == "可乐330ml" } }!!
        // Climbs from the name's TextView to the first ancestor holding fr_add, which is the
        // product's grid cell with its add button.
        while (row.findViewById<View>(R.id.fr_add) == null) row = row.parent as View
        assertTrue(texts(row).toString(), "¥2.6" in texts(row)) // the can's price of type 0002 (预设售价1), which the grid shows
        AppTest.touch(row.findViewById<View>(R.id.fr_add))
        h.click(pictures, R.id.tvSure)
        val create = AppTest.next(ContainerActivity::class.java)!!
        assertTrue(waitFor { texts(create.window.decorView).takeIf { "可乐330ml" in it } } != null)
    }

    @Test
    fun thePaymentIsCollectedByScanningTheCustomersCode() {
        val wechat = h.stored("0000100003", "Total")
        val create = order()
        h.scanWater(create)
        h.toEnd(create)
        h.pick(create, R.id.te_account_title) { h.tapText(it, "微信") }
        (h.find(create.findViewById(R.id.te_account_total)) { it is EditText } as EditText).setText("2")
        h.pick(create, R.id.te_emp) { h.tapText(it, "张老板") }
        h.pick(create, R.id.tvGZ) {
            // The wait needs deliver to return true, so posting must have opened the scan view for
            // the code to be taken.
            assertTrue("no code asked for", waitFor { RemoteView.deliver("134567890123456789").takeIf { d -> d } } == true)
            AppTest.idle(1000)
        }
        AppTest.idle(1500)
        assertEquals(wechat + 2, h.stored("0000100003", "Total"), 0.001)
        // The sale carries the trade number of the scanned payment.
        val sale = DocJobsTest.call("GetOrderList", mapOf("BTypeID" to "00002")).getAsJsonArray("ListData")[0].asJsonObject
        // The stored sale's TradeNo starting with "QR" ties the document to the scanned payment.
        assertTrue(DocJobsTest.call("GetOrderDetail", mapOf("VchCode" to sale["VchCode"].asInt))["TradeNo"].asString.startsWith("QR"))
    }
}
