/*
 * Main screen with a bottom navigation bar over four fragments (home, stock, report, my) plus one
 * custom image view. onCreate builds the bar, selects tab 0, switches the status-bar style per
 * tapped position and asks for the phone-state permission. onActivityResult can switch tabs by
 * result code and then hands the result to each fragment. Closing takes two back presses within
 * two seconds.
 */
package com.melmelia.easycrm.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.ui.base.BaseActivity
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.ui.home.HomeFragment
import com.melmelia.easycrm.ui.my.MyFragment
import com.melmelia.easycrm.ui.report.ReportFragment
import com.melmelia.easycrm.ui.stock.StockFragment
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeString
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.easyNavigation.EasyNavigationBar
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.utils.BarUtils
import com.tencent.bugly.crashreport.CrashReport

class MainActivity : BaseActivity() {
    /**
     * Time in ms of the last back press that showed the exit hint. Because it starts at 0, the
     * first press always shows the hint.
     */
    private var clickTime: Long = 0

    // 定义底部导航栏的标题
    private val tabText = arrayOf("首页", "库存", "报表", "我的")

    //未选中icon
    private val normalIcon =
        intArrayOf(
            R.drawable.tabbar_homepage_normal3,
            R.drawable.tabbar_inventory_normal3,
            R.drawable.tabbar_statement_normal3,
            R.drawable.tabbar_mine_normal3
        )

    //选中时icon
    private val selectIcon =
        intArrayOf(
            R.drawable.tabbar_homepage_highlighted3,
            R.drawable.tabbar_inventory_highlighted3,
            R.drawable.tabbar_statement_highlighted3,
            R.drawable.tabbar_main_normal3
        )

    /**
     * Filled in onCreate in the order home, stock, report, my; every activity result is also
     * passed to each entry.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Lets the layout draw under a transparent status bar; light or dark status-bar text is
        // set later through setBarLight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 布局延伸到状态栏下
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            //设置为透明
            window.statusBarColor = Color.TRANSPARENT
        }

        fragments.add(HomeFragment())

        fragments.add(StockFragment())

        fragments.add(ReportFragment())

        fragments.add(MyFragment())

        val view = ImageView(this)
        view.setImageResource(R.drawable.tabbar_billing_normal3)
        // 底部集成的fragment
        findViewById<EasyNavigationBar>(R.id.navigationBar).titleItems(tabText).normalIconItems(normalIcon)
            .selectIconItems(selectIcon) // 底部导航选中的icon
            .fragmentList(fragments) // fragment列表
            .normalTextColor(Color.parseColor("#333333")).selectTextColor(Color.parseColor("#98714b")).mode(2).addLayoutRule(
                0
            ).addLayoutHeight(80).addCustomView(view).fragmentManager(supportFragmentManager).build()
        //默认选中首页
        findViewById<EasyNavigationBar>(R.id.navigationBar).selectTab(0)
        findViewById<EasyNavigationBar>(R.id.navigationBar).onTabClickListener(object :
                EasyNavigationBar.OnTabClickListener {
            // Position 2 only launches CreateOrderFragment with VchType set to the XSD order type
            // id. The other positions only switch the status bar between light and dark mode.
            override fun onTabClickEvent(view: View?, position: Int): Boolean {
                // 这里可以自定义拦截事件
                when (position) {
                    0 -> {
                        setBarLight(false)
                    }
                    1 -> {
                        setBarLight(true)
                    }
                    2 -> {
                        //添加单据
                        startFragment(
                            CreateOrderFragment::class, bundleOf(
                                "VchType" to OrderType.XSD.id
                            )
                        )
                    }
                    3 -> {
                        //统计报表
                        setBarLight(true)
                    }
                    4 -> {
                        //我的
                        setBarLight(false)
                    }
                }
                return false
            }
        })
        // Tags crash reports with the value stored under Login_TEL.
        CrashReport.setUserId(decodeString("Login_TEL"))
        requestAppPermissions()
    }


    private fun requestAppPermissions() {
        // Once the flag is set, the request is skipped on every later launch. If the permission is
        // already granted, the flag stays unset, so this check runs again on each launch.
        if (decodeBool("FirstPermission", false)) return
        val mPermissionsList = listOf(
            //监听来电状态，来电缓存开单数据，以免数据丢失
            Manifest.permission.READ_PHONE_STATE
        )
        if (!PermissionUtils.isAllGranted(this, mPermissionsList)) {
            // Both the grant callback and the deny callback set the flag, so the request is not
            // repeated either way. On denial the user is also told to allow it in settings.
            PermissionUtils.withPermissions(
                this,
                mPermissionsList,
                "管家婆易指开单需要以下权限才能工作\n1、监听来电状态，来电缓存开单数据，以免数据丢失",
                {
                    encode("FirstPermission", true)
                }, {
                    encode("FirstPermission", true)
                    toast("管家婆易指开单未获取到权限，请到应用设置中允许")
                }
            )
        }
    }

    fun selectTab(page: Int) {
        findViewById<EasyNavigationBar>(R.id.navigationBar).selectTab(page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tab comes from resultCode: the constants 1 to 4 select tabs 0 to 3. For example, a
        // screen that finishes with result 3 selects tab 2. Any other code leaves the tab
        // unchanged.
        when (resultCode) {
            REQUEST_HOME_PAGE -> {
                selectTab(0)
            }
            REQUEST_STOCK_PAGE -> {
                selectTab(1)
            }
            REQUEST_REPORT_PAGE -> {
                selectTab(2)
            }
            REQUEST_MY_PAGE -> {
                selectTab(3)
            }
        }
        // Every result reaches all four fragments, whatever the codes.
        fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and routed through onBackPressed to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        exit()
    }

    private fun setBarLight(isLight: Boolean) = BarUtils.setStatusBarLightMode(this, isLight)
    private fun exit() {
        // Example: a press at 10,000 ms shows the hint and stores that time. Another press at
        // 11,500 ms (1,500 apart) finishes, while one at 12,500 ms (2,500 apart) shows the hint
        // again and restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            toast("再按一次后退键退出程序")
            clickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Result codes that a launched screen can return to make this activity switch to tabs 0 to
         * 3.
         */
        const val REQUEST_HOME_PAGE = 1
        const val REQUEST_STOCK_PAGE = 2
        const val REQUEST_REPORT_PAGE = 3
        const val REQUEST_MY_PAGE = 4
    }
}
