/*
 * Drives the app's partner, warehouse, employee and role screens under Robolectric. Each test
 * opens its screen from the my tab with openFromMyTab and then works through the text-based
 * helpers from ProductJobsTest.kt (tap, shows, field, screen, until), which find views by their
 * visible text and let the main looper clock run while they wait. Screens that a tap pushes are
 * picked up in the order the app opens them with next(ContainerActivity::class.java). Results are
 * checked on screen, through the intents and popups that Robolectric shadows record, or straight
 * in the test server's stored records through server.record.
 */
package com.melmelia.easycrm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.AppTest.next
import com.melmelia.easycrm.AppTest.server
import com.melmelia.easycrm.AppTest.waitFor
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.MainActivity
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.ui.organization.OrganizationDetailFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.view.SearchEditText
import com.melmelia.easycrm.view.TextViewAndEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 88-98: partners, warehouses, employees. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {

    /**
     * Runs AppTest.startApp before every test.
     */
    @Before
    fun start() = AppTest.startApp()

    /**
     * Types the text, fires the IME search action, then advances the main looper clock by 1300 ms
     * so that delayed work posted on it can run before the list is read.
     */
    private fun ContainerActivity.search(text: String) {
        findViewById<SearchEditText>(R.id.et_search).editText.apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
    }

    @Test
    fun browseAndSearchPartners() {
        // The unfiltered list must show 阳光超市 first, so that its later absence proves the search
        // replaced the rows and did not add to them.
        val list = openFromMyTab(R.id.rl_unit)
        assertTrue(list.shows("阳光超市"))
        list.search("日化")
        // Both reads relayout first because the list's rows are only attached after a measure and
        // layout pass, and until polls both conditions together while running the clock.
        assertTrue(until { list.relayout().screen().contains("洁亮日化厂") && !list.relayout().screen().contains("阳光超市") })
    }

    @Test
    fun viewAPartnerAndCallThem() {
        // Tapping a row pushes the detail screen, which next then returns.
        openFromMyTab(R.id.rl_unit).tap("城东便利店")
        val detail = next(ContainerActivity::class.java)!!
        assertTrue(detail.shows("赵一"))
        AppTest.touch(detail.findViewById<View>(R.id.ll_tel_phone))
        // nextStartedActivity returns the intent the detail screen tried to start, so the dial
        // action and tel: number are checked without any dialer running.
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000001", dial.dataString)
    }

    @Test
    fun aDisabledEmployeeCannotLogIn() {
        val list = openFromMyTab(R.id.rl_staff)
        // A long press shows a popup window rather than a dialog, so its forbid item is reached
        // through latestPopupWindow and not through tap.
        list.tap("王大力", long = true)
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        AppTest.touch(pop.contentView.findViewById<View>(R.id.tv_forbid))
        // Gives the disable request a second to complete before the login is tried.
        AppTest.idle(1000)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
        login.findViewById<EditText>(R.id.et_phone).setText("13800000002")
        // The check box is ticked before tapping login, as the logIn helper below also does.
        login.findViewById<android.widget.CheckBox>(R.id.ivCheck).isChecked = true
        AppTest.touch(login.findViewById<View>(R.id.tv_login))
        AppTest.idle(1500)
        // The test expects the login to be refused, which shows as LoginActivity not finishing.
        assertFalse(login.isFinishing)
    }

    private fun ContainerActivity.save() { AppTest.touch(findViewById<View>(R.id.tv_save)) }
    /**
     * Polls until the number field holds text and returns it; waitFor gives null if it never
     * fills, which the callers' assertNotNull turns into a failure.
     */
    private fun ContainerActivity.code() =
        waitFor { findViewById<TextViewAndEditText>(R.id.te_num).text.takeIf { it.isNotEmpty() } }
    /**
     * Reads IsStop from the stored partner record and treats a missing field as 0, the value the
     * enable step waits for.
     */
    private fun isStop(id: String) = server.record("crm_1001", id)!!.get("IsStop")?.asInt ?: 0

    @Test
    fun createAPartner() {
        val list = openFromMyTab(R.id.rl_unit)
        AppTest.touch(list.findViewById<View>(R.id.iv_add))
        val edit = next(ContainerActivity::class.java)!!
        // The new-partner screen fills in a number by itself; waiting for it makes sure the screen
        // has loaded before the empty save is tried.
        assertNotNull(edit.code())
        edit.save()
        // Saving with an empty name must show the validation text and keep the screen open.
        assertTrue(edit.shows("编号或名称不能为空"))
        edit.field(R.id.te_name, "北街水果店")
        edit.field(R.id.te_mobile, "13900000009")
        AppTest.idle(1000) // 保存 takes one tap a second
        edit.save()
        // until keeps the clock running, so the asynchronous save reply can close the edit screen.
        assertTrue(until { edit.isFinishing })
        list.search("北街")
        // The new partner is looked up through a search, so the check does not depend on where it
        // sorts in the full list.
        assertTrue(list.shows("北街水果店"))
    }

    @Test
    fun editingAPartnerKeepsItsPhoneAndAddress() {
        openFromMyTab(R.id.rl_unit).tap("城东便利店")
        // The detail screen's edit button pushes a second ContainerActivity, and next reads that
        // one.
        AppTest.touch(next(ContainerActivity::class.java)!!.findViewById<View>(R.id.tv_edit))
        val edit = next(ContainerActivity::class.java)!!
        edit.field(R.id.te_mobile, "13900000019")
        edit.save()
        assertTrue(until { edit.isFinishing })
        // Record 00001 is read straight from the server: changing only the mobile must leave the
        // telephone/address and area values as they were, all checked in one list comparison.
        val b = server.record("crm_1001", "00001")!!
        assertEquals(listOf("13900000019", "0571-88000001", "城东路1号"), listOf("MoPhone", "TelAndAddress", "Area").map { b.get(it).asString })
    }

    @Test
    fun disableAndEnableAPartnerWithoutShopOrdering() {
        val list = openFromMyTab(R.id.rl_unit)
        list.tap("阳光超市", long = true)
        list.tap("停用")
        // 停用 must set IsStop to 1 on record 00002 before the menu is opened again.
        assertTrue(until { isStop("00002") == 1 })
        // The app's answer arrives and the menu's closing animation runs out first.
        AppTest.idle(1000)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.tap("阳光超市", long = true)
        // A stopped partner's menu must not offer 开通订货; the check reads the menu right after the
        // long press through top().
        assertFalse(list.screen().contains("开通订货"))
        list.tap("启用")
        // 启用 must set IsStop back to 0.
        assertTrue(until { isStop("00002") == 0 })
    }

    @Test
    fun addAndDeleteAPartnerCategory() {
        AppTest.touch(openFromMyTab(R.id.rl_unit).findViewById<View>(R.id.iv_add))
        // The parent-category row of a new partner opens the category list, which must show 全部单位
        // as its root.
        next(ContainerActivity::class.java)!!.tap("上级分类")
        val cats = next(ContainerActivity::class.java)!!
        assertTrue(cats.shows("全部单位"))
        AppTest.touch(cats.findViewById<View>(R.id.iv_add))
        val edit = next(ContainerActivity::class.java)!!
        // Here the number is fetched by tapping 获取编号, and code() then waits for it to arrive.
        edit.tap("获取编号")
        assertNotNull(edit.code())
        edit.field(R.id.te_name, "批发客户")
        edit.save()
        assertTrue(until { edit.isFinishing })
        cats.search("批发")
        assertTrue(until { cats.relayout().screen().let { "批发客户" in it && "全部单位" !in it } }) // the search's answer is in
        // tap clicks the first visible 删除, which after the search filtered out 全部单位 is the one on
        // the 批发客户 row.
        cats.tap("删除")
        // The deleted category must drop out of the filtered list.
        assertTrue(until { !cats.relayout().screen().contains("批发客户") })
    }

    @Test
    fun showAPartnersShopOrderingQRCode() {
        val list = openFromMyTab(R.id.rl_unit)
        // Behind the shop check: the demo company has no online shop.
        encode("SHOP_IS_VALID", true)
        // finally writes false back whatever the outcome, so the shop flag does not carry into
        // later tests.
        try {
            // The detail screen is built directly instead of being tapped open, so the shop-order
            // values it receives (allowShopOrder and UseShopAuth set to 1) come from the test and
            // not from the server.
            val frag = list.supportFragmentManager.fragments.filterIsInstance<OrganizationListFragment>().first()
            // waitFor stays null until the list fragment has loaded the partner; !! fails the test
            // if it never does.
            val bType = waitFor { frag.viewModel.data.firstOrNull { it.bFullName == "城东便利店" } }!!.copy(allowShopOrder = 1)
            val intent = Intent(list, ContainerActivity::class.java).putExtra("fragment", OrganizationDetailFragment::class.java.name)
                .putExtra("bundle", bundleOf("BType" to bType, "UseShopAuth" to 1))
            AppTest.touch(Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().findViewById<View>(R.id.iv_qr_code))
            val qr = next(ContainerActivity::class.java)!!
            assertTrue(qr.shows("城东便利店"))
            // The QR image is set after the screen opens, so the test waits for the ImageView to
            // get a drawable.
            assertNotNull(waitFor { qr.findViewById<ImageView>(R.id.iv_qr_code).drawable })
        } finally {
            encode("SHOP_IS_VALID", false)
        }
    }

    @Test
    fun addAWarehouse() {
        val list = openFromMyTab(R.id.rl_warehouse)
        // The seeded warehouse must show before the add flow starts.
        assertTrue(list.shows("东区分仓"))
        AppTest.touch(list.findViewById<View>(R.id.iv_add))
        val edit = next(ContainerActivity::class.java)!!
        edit.tap("获取编号")
        assertNotNull(edit.code())
        edit.field(R.id.te_name, "西区分仓")
        edit.save()
        assertTrue(until { edit.isFinishing })
        // Same search-then-check pattern as for partners, so the new warehouse is found whatever
        // its position in the list.
        list.search("西区")
        assertTrue(list.shows("西区分仓"))
    }

    @Test
    fun addAnEmployeeWhoCanThenLogIn() {
        openFromMyTab(R.id.rl_staff).tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        // Saving an empty form must show the required-field message.
        edit.save()
        assertTrue(edit.shows("必填项不能为空"))
        edit.field(R.id.te_num, "004")
        edit.field(R.id.te_name, "赵小七")
        edit.field(R.id.te_phone, "13800000007")
        edit.tap("角色")
        // The role option is picked through AppTest.tap and not through the edit screen's own tap.
        AppTest.tap("店员")
        edit.save()
        assertTrue(until { edit.isFinishing })
        // The new employee must be able to log in, which shows as MainActivity opening.
        logIn("13800000007")
        assertNotNull(next(MainActivity::class.java))
    }

    @Test
    fun addARole() {
        val staff = openFromMyTab(R.id.rl_staff)
        staff.tap("角色")
        next(ContainerActivity::class.java)!!.tap("新增")
        val edit = next(ContainerActivity::class.java)!!
        edit.field(R.id.te_num, "03")
        edit.field(R.id.te_name, "收银员")
        edit.save()
        assertTrue(until { edit.isFinishing })
        // The role list is opened again after the save, so it loads fresh and must list the new
        // role.
        staff.tap("角色")
        assertTrue(next(ContainerActivity::class.java)!!.shows("收银员"))
    }

    @Test
    fun setARolesPermissions() {
        openFromMyTab(R.id.rl_staff).tap("角色")
        next(ContainerActivity::class.java)!!.tap("店员")
        val menus = next(ContainerActivity::class.java)!!
        menus.tap("单据权限")
        val perms = next(ContainerActivity::class.java)!!
        // Tapping the permission's row toggles it before the save.
        perms.tap("进货单-查看")
        perms.save()
        assertTrue(until { perms.isFinishing })
        menus.tap("单据权限")
        val again = next(ContainerActivity::class.java)!!
        // Reopening the permissions screen loads the saved state from scratch.
        assertTrue(again.shows("进货单-查看"))
        val rv = again.findViewById<RecyclerView>(R.id.rv)
        // Finds the attached row whose tv_name matches; createdFromResId then tells which drawable
        // resource the row's radio ImageView was given, and it must be circle_checked.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.tv_name).text == "进货单-查看" }
        assertEquals(R.drawable.circle_checked, shadowOf(row.findViewById<ImageView>(R.id.iv_radio).drawable).createdFromResId)
    }

    /**
     * Builds a new LoginActivity, fills in the demo company and the given phone, ticks the check
     * box and taps login; the caller checks the outcome through next(MainActivity::class.java).
     */
    private fun logIn(phone: String) = Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
        findViewById<EditText>(R.id.et_company).setText("鑫源百货商行")
        findViewById<EditText>(R.id.et_phone).setText(phone)
        findViewById<android.widget.CheckBox>(R.id.ivCheck).isChecked = true
        AppTest.touch(findViewById<View>(R.id.tv_login))
    }
}
