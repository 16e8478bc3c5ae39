/*
 * Tests printing of documents and labels under Robolectric against a fake paired Bluetooth
 * printer. The Printer shadow swaps every BluetoothSocket's output stream for one shared
 * ByteArrayOutputStream, so everything the app sends to the printer is kept and can be decoded as
 * GB2312 text for the assertions. start grants the Bluetooth permissions, pairs one named device
 * with the adapter and clears that buffer before each test. Sales are created through
 * DocJobsTest's helpers, and screens are reached from the my tab or the main screen's tiles.
 * runPrintService runs the print work the app hands to PrintService, because Robolectric only
 * records service starts and does not run them. Cloud print results are checked on the server
 * through DocJobsTest.call.
 */
package com.melmelia.easycrm

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.DocJobsTest.Companion.menu
import com.melmelia.easycrm.DocJobsTest.Companion.number
import com.melmelia.easycrm.DocJobsTest.Companion.openRow
import com.melmelia.easycrm.DocJobsTest.Companion.sale
import com.melmelia.easycrm.DocJobsTest.Companion.tap
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.print.PrintService
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils
import com.melmelia.easycrm.ui.print.labelprint.LabelPrintInit
import com.melmelia.easycrm.ui.print.labelprint.utils.DeviceConnFactoryManager
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.charset.Charset

/** Jobs 55-62: printing. The phone has one paired printer whose socket keeps what it is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintJobsTest.Printer::class])
class PrintJobsTest {

    @Implements(BluetoothSocket::class)
    class Printer : ShadowBluetoothSocket() {
        @Implementation
        override fun getOutputStream(): OutputStream = received

        companion object {
            /**
             * One stream serves all sockets and all tests in this class, which is why start resets
             * it.
             */
            val received = ByteArrayOutputStream()
            /**
             * Decodes everything sent so far as GB2312, so Chinese product names and document
             * numbers can be searched as text.
             */
            fun text() = String(received.toByteArray(), Charset.forName("GB2312"))
        }
    }

    /**
     * Hardware address of the one paired printer; start registers it, and tests store it as the
     * app's default printer.
     */
    private val mac = "00:11:22:33:44:55"

    @Before
    fun start() {
        AppTest.startApp()
        DocJobsTest.freshBus()
        // The permissions are granted before the adapter is set up, so the app's Bluetooth
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
        Printer.received.reset()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val printer = adapter.getRemoteDevice(mac)
        shadowOf(printer).setName("Printer-58")
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED)
        // The device is given a name and BOND_BONDED state and is the only bonded device the
        // adapter reports.
        shadowOf(adapter).setBondedDevices(setOf(printer))
    }

    /** Runs the print service the app started. */
    private fun runPrintService() {
        // Takes the service intent the app started, then creates the IntentService and handles
        // that intent on the test thread; nextStartedService consumes the intent, so each call
        // runs the next one started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildIntentService(PrintService::class.java, intent).create().handleIntent()
    }

    @Test
    fun printingASaleSendsTwoCopiesToTheBluetoothPrinter() {
        PrintUtil.setDefaultBluetoothDeviceAddress(RuntimeEnvironment.getApplication(), mac)
        // Creates a sale with the given summary and keeps its document number for matching the
        // printed output.
        val n = sale(0, "蓝牙打印").number()
        val main = DocJobsTest.main()
        AppTest.tap("我的")
        AppTest.touch(main.findViewById<View>(R.id.rl_business))
        val detail = openRow(next(ContainerActivity::class.java)!!, n)
        menu(detail, "蓝牙打印")
        val preview = next(ContainerActivity::class.java)!! as FragmentActivity
        // The print-count row opens a bottom sheet tagged BlankDialog in the preview fragment's
        // child fragment manager, and 2份 is picked from it.
        AppTest.touch(preview.findViewById<View>(R.id.ll_print_num))
        AppTest.idle()
        val sheet = preview.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("BlankDialog") as DialogFragment
        tap(sheet.requireDialog().window!!.decorView, "2份")
        AppTest.touch(preview.findViewById<View>(R.id.tv_print))
        runPrintService()
        // Splitting on the document number gives one more part than the number of times it
        // appears: two copies that each print it once give 3 parts.
        waitFor { Printer.text().takeIf { it.split(n).size == 3 } }
        val out = Printer.text()
        assertEquals(3, out.split(n).size)
        // Passing out as the message shows the printed text if the product name is missing.
        assertTrue(out, out.contains("矿泉水"))
    }

    /**
     * Opens the business list from the my tab and returns the detail screen of the document
     * numbered n.
     */
    private fun detailOf(n: String): android.app.Activity {
        val main = DocJobsTest.main()
        AppTest.tap("我的")
        AppTest.touch(main.findViewById<View>(R.id.rl_business))
        return openRow(next(ContainerActivity::class.java)!!, n)
    }

    @Test
    fun dotMatrixPrintSendsTheServersBytesToThePrinter() {
        PrintUtil.setDefaultBluetoothDeviceAddress(RuntimeEnvironment.getApplication(), mac)
        val n = sale(0, "针式打印").number()
        menu(detailOf(n), "针式打印")
        // Passes once the text sent to the socket contains the document number.
        assertTrue(waitFor { Printer.text().takeIf { it.contains(n) } } != null)
    }

    @Test
    fun cloudPrintingADocumentShowsInTheCloudPrintHistory() {
        val n = sale(0, "云打印").number()
        menu(detailOf(n), "云打印")
        val pick = next(ContainerActivity::class.java)!!
        // The pick screen has a printer list and a template list; the first row of each is tapped,
        // with 100 ms of looper time so that each tap's update runs before the next.
        for (rv in listOf(R.id.rv_print, R.id.rv_template)) {
            val list = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(rv)
            AppTest.touch(waitFor { list.getChildAt(0) }!!)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        AppTest.touch(pick.findViewById<View>(R.id.tv_sure))
        // Polls the server's cloud print history filtered by the number until it lists exactly one
        // job.
        val jobs = waitFor {
            DocJobsTest.call("GetCPPYunPrintInfoList", mapOf("FilterName" to n)).getAsJsonArray("ListData").takeIf { it.size() == 1 }
        }
        // The latest toast is the failure message, so an error the app reported shows up in the
        // result.
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, jobs?.size())
    }

    @Test
    fun choosingAFoundPrinterMakesItTheDefault() {
        DocJobsTest.main().findViewById<View>(R.id.rl_bluetooth).performClick()
        val page = next(ContainerActivity::class.java)!!
        val printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        // Sending ACTION_FOUND with the device stands in for a discovery result, which puts the
        // printer into the page's list.
        page.sendBroadcast(android.content.Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer))
        val rv = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        AppTest.touch(waitFor { rv.getChildAt(0) }!!)
        // Tapping the found row opens a confirm dialog, whose positive button makes the device the
        // default.
        AppTest.touch((org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        AppTest.idle()
        // The page's texts are the failure message; the stored default address must equal mac.
        assertEquals(AppTest.texts(page.window.decorView).toString(), mac, PrintUtil.getDefaultBluethoothDeviceAddress(page))
    }

    @Test
    fun cloudPrintHistoryListsTheRecordedJobs() {
        val res = sale(0, "云打印记录")
        val n = res.number()
        // Records a cloud print job for the new sale directly on the server, so the history page
        // has a job to list without going through the pick screen.
        DocJobsTest.call("CPPYunPrintBill", mapOf("YunPrinterID" to 1, "TemplateID" to 111, "VchType" to 11,
            "VchCode" to res.get("VchCode").asInt, "BillNumber" to n))
        val main = DocJobsTest.main()
        val page = DocJobsTest.tile(main, "云打印记录")
        // Polls the history page's texts until some entry contains the number.
        assertTrue(waitFor { AppTest.texts(page.window.decorView).takeIf { t -> t.any { it.contains(n) } } } != null)
    }

    @Test
    fun loadingMoreCloudPrintHistoryShowsTheOlderJobs() {
        // 21 jobs are recorded; the first page holds 20, so the first one recorded, numbers[0], is
        // expected only after loading more.
        val numbers = (1..21).map {
            val res = sale(0, "云打印记录$it")
            res.number().also { n -> DocJobsTest.call("CPPYunPrintBill", mapOf("YunPrinterID" to 1, "TemplateID" to 111, "VchType" to 11,
                "VchCode" to res.get("VchCode").asInt, "BillNumber" to n)) }
        }
        val page = DocJobsTest.tile(DocJobsTest.main(), "云打印记录")
        val rv = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // Waits until the first page has loaded exactly 20 items.
        waitFor { rv.adapter?.itemCount?.takeIf { it == 20 } }
        rv.scrollToPosition(19)
        val srl = page.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl)
        // Each poll runs 500 ms of looper time and then asks SmartRefreshLayout to load more,
        // until the call reports that it started.
        waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); srl.autoLoadMore().takeIf { it } }
        // Two more seconds let the load request and the list update run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // 21 is the 20 already shown plus the one remaining job.
        assertEquals(21, waitFor { rv.adapter!!.itemCount.takeIf { it > 20 } })
        rv.scrollToPosition(20)
        assertTrue(waitFor { AppTest.texts(rv).takeIf { t -> t.any { it.contains(numbers[0]) } } } != null)
    }

    /** Opens the receipt print preview of a new sale. */
    private fun preview(summary: String): FragmentActivity {
        // Creates a sale with the summary, opens its detail and chooses 蓝牙打印, which pushes the
        // receipt preview.
        menu(detailOf(sale(0, summary).number()), "蓝牙打印")
        return next(ContainerActivity::class.java)!! as FragmentActivity
    }

    /** Taps [item] in the bottom menu [tag] shown by [page]'s first fragment. */
    private fun choose(page: FragmentActivity, tag: String, item: String) {
        // Idling first lets the sheet be added before the lookup; the cast fails the test if no
        // sheet has that tag.
        AppTest.idle()
        val sheet = page.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag(tag) as DialogFragment
        tap(sheet.requireDialog().window!!.decorView, item)
    }

    @Test
    fun receiptSettingsKeepThePaperAndThePcTemplate() {
        AppTest.touch(preview("打印设置").findViewById<View>(R.id.ll_setting))
        val page = next(ContainerActivity::class.java)!! as FragmentActivity
        AppTest.touch(page.findViewById<View>(R.id.te_paper_size))
        // Picks 80mm from the paper-size sheet tagged TypeDialog.
        choose(page, "TypeDialog", "80mm")
        AppTest.touch(page.findViewById<View>(R.id.switch_computer_template))
        // With the computer-template switch on, opening the template row sets the template for
        // type 11, and the test waits until its stored name is not empty.
        AppTest.touch(page.findViewById<View>(R.id.te_computer_print_template))
        assertEquals("销售单(80mm)", waitFor { ComputerTemplatePrintSettingUtils.getComputerTemplateName(11)?.takeIf { it.isNotEmpty() } })
        assertEquals("80mm", PrintUtil.getPrintSize())
        assertTrue(ComputerTemplatePrintSettingUtils.isEnableComputerTemplatePrint(11))
        // Turns the switch off again and writes back 58mm, so these stored settings do not carry
        // into later tests.
        AppTest.touch(page.findViewById<View>(R.id.switch_computer_template))
        PrintUtil.setPrintSize(page, "58mm")
    }

    private fun labelPage(): android.app.Activity {
        PrintUtil.setDefaultBluetoothDeviceAddress(RuntimeEnvironment.getApplication(), mac)
        val page = DocJobsTest.tile(DocJobsTest.main(), "标签打印")
        AppTest.touch(page.findViewById<View>(R.id.tv_add_commodity))
        // The add button starts an activity for a result, which Robolectric only records; the
        // picker is therefore built from the recorded intent, and its result is handed back
        // further down.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        val pick = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val search = pick.findViewById<com.melmelia.easycrm.view.SearchEditText>(R.id.et_Search).editText
        search.setText("矿泉水")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val rv = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // Finds the attached row whose texts include 矿泉水550ml and taps its add button.
        AppTest.touch(waitFor { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { AppTest.texts(it).contains("矿泉水550ml") } }!!.findViewById<View>(R.id.iv_add))
        AppTest.touch(pick.findViewById<View>(R.id.tv_sure))
        // receiveResult delivers the picker's result code and intent to page, as the system would
        // on return.
        shadowOf(page).receiveResult(intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        AppTest.idle()
        return page
    }

    private fun printLabels(page: android.app.Activity): String {
        AppTest.touch(page.findViewById<View>(R.id.tv_print))
        val preview = next(ContainerActivity::class.java)!!
        // Waits until the first connection manager reports connected, so the second print tap has
        // a socket to write to; ?. covers a slot that is still empty.
        waitFor { DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]?.connState?.takeIf { it } }
        AppTest.touch(preview.findViewById<View>(R.id.tv_print))
        // Waits for label command text containing "PRINT "; if none arrives, returns whatever was
        // sent so that the caller's assert message shows it.
        return waitFor { Printer.text().takeIf { it.contains("PRINT ") } } ?: Printer.text()
    }

    @Test
    fun printingProductLabelsSendsTheirFieldsAndABarcode() {
        val out = printLabels(labelPage())
        // The label output must hold the product name and a BARCODE command.
        assertTrue(out, out.contains("矿泉水550ml") && out.contains("BARCODE"))
    }

    @Test
    fun labelFieldSettingsChooseWhatALabelShows() {
        // Resetting first gives a known set of shown fields before the toggles.
        LabelPrintInit().resetSetting()
        AppTest.touch(labelPage().findViewById<View>(R.id.tv_print))
        AppTest.touch(next(ContainerActivity::class.java)!!.findViewById<View>(R.id.tv_setting))
        val setting = next(ContainerActivity::class.java)!!
        tap(setting.window.decorView, "打印字段")
        val fields = next(ContainerActivity::class.java)!!
        val rv = fields.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        fun row(title: String) = waitFor { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { AppTest.texts(it).contains(title) } }!!
        AppTest.touch(row("单位关系").findViewById<View>(R.id.iv_select))
        // Selecting 单位关系 while the limit is already reached must be refused with the limit toast.
        assertEquals("最多只能选择五个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        AppTest.touch(row("单位").findViewById<View>(R.id.iv_select))
        // Once 单位 is deselected, 单位关系 fits within the limit.
        AppTest.touch(row("单位关系").findViewById<View>(R.id.iv_select))
        tap(fields.window.decorView, "保存")
        // The saved setting, filtered to the fields marked show, must list exactly these five
        // titles in this order.
        assertEquals(listOf("商品名称", "商品编号", "单位关系", "零售价", "条码"), LabelPrintInit().getSetting().filter { it.show }.map { it.title })
    }
}
