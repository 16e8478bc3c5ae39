/*
 * Builds the home-screen menu from the menu permissions cached under "Menu_List". It also maps
 * each menu id to a drawable icon and to the fragment, with arguments, that the id opens.
 * assemblyMenuData turns the cached CPPMenu entries into MenuData carrying a default show flag and
 * a category type, and getAllMenuList returns that assembly. getShowMenuList and
 * getNotShowMenuList split the assembly into the user's shown and hidden lists, storing each under
 * its own key on first use. Later reads refresh the permission flags on the stored entries and
 * append permitted menus found in neither list, and saveShowSetting overwrites both lists.
 */
package com.melmelia.easycrm.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPMenu
import com.melmelia.easycrm.data.model.MenuData
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.ui.employee.EmployeeListFragment
import com.melmelia.easycrm.ui.home.more.HomeMoreFragment
import com.melmelia.easycrm.ui.orderList.OrderListFragment
import com.melmelia.easycrm.ui.orderList.pdd.PDDOrderListFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.pictureCreate.PictureCreateFragment
import com.melmelia.easycrm.ui.print.cloudprint.CloudPrintHistoryFragment
import com.melmelia.easycrm.ui.print.labelprint.LabelPrintFragment
import com.melmelia.easycrm.ui.report.bank.BankFragment
import com.melmelia.easycrm.ui.report.boss.BossOneReportFragment
import com.melmelia.easycrm.ui.report.gift.ProductGiftStatisticsFragment
import com.melmelia.easycrm.ui.report.priceTrack.PriceTrackFragment
import com.melmelia.easycrm.ui.report.productReturn.ProductReturnStatisticsFragment
import com.melmelia.easycrm.ui.report.purchase.UnitPurchaseFragment
import com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayFragment
import com.melmelia.easycrm.ui.report.saleRank.SalesRankFragment
import com.melmelia.easycrm.ui.report.salecost.CommoditySalesCostListFragment
import com.melmelia.easycrm.ui.report.serial.SerialNumberStockQueryFragment
import com.melmelia.easycrm.ui.report.serial.SerialNumberTrackingQueryFragment
import com.melmelia.easycrm.ui.report.situation.BusinessConditionsContainerFragment
import com.melmelia.easycrm.ui.report.wldz.WldzFragment
import com.melmelia.easycrm.ui.stock.StockFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.containsKey
import com.melmelia.easycrm.util.decodeList
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValuesForKeys
import kotlin.reflect.KClass

/**
 * Holds no fields of its own. Every query decodes from storage through decodeList again, so
 * separate instances behave the same and reflect the latest saved lists.
 */
class HomeAuth {
    /**
     * Target screen for a menu id: the fragment class to open and the arguments it receives, an
     * empty bundle by default. In JumpList most order-creation ids share CreateOrderFragment and
     * differ only in the VchType argument, and OrderListFragment is reused with Type 1 or 2. JSRHK
     * maps to null, as does any id missing from the map, so callers get no target in both cases.
     */
    class PageData(var fragment: KClass<out Fragment>, var bundle: Bundle = bundleOf())

    /**
     * These ids are shared by Icons, JumpList and MenuData.id, and the menu lists are matched on
     * them. They must stay distinct from one another.
     */
    companion object{
        //IDs
        const val LBYZB = 100
        const val JYGK = 101
        const val YSYF = 102
        const val XJYH = 103
        const val XSPH = 104
        const val SPXXTJ = 105
        const val ZYXXTJ = 106
        const val KHXXTJ = 107
        const val KCYJ = 108
        const val JSRHK = 109
        const val SPZSTJ = 110
        const val SPJHTJ = 111
        const val RBB = 112
        const val XSDDBH = 113
        const val CXKC = 114
        const val XSDHTJ = 115
        const val KTKD = 116
        const val JYQKB = 117
        const val DWJHTJ = 118
        const val XLHKC = 119
        const val XLHGZ = 120
        const val SPTHTJ = 121
        const val XJXSDD = 1
        const val XJXSD = 2
        const val XJXSTHD = 3
        const val XJXSHHD = 4
        const val XJJHDD = 5
        const val XJJHD = 6
        const val XJJHTHD = 7
        const val XJJHHHD = 8
        const val XJSKD = 9
        const val XJFKD = 10
        const val XJTJDBD = 11
        const val XJQTCKD = 12
        const val XJQTRKD = 13
        const val XJYBFYD = 14
        const val XJBSD = 15
        const val XJBYD = 16
        const val XJPDD = 17
        const val XJXJFYD = 18
        const val XJTXCXZZ = 19
        const val XJQTSRD = 20
        const val XJCZD = 55
        const val KCXX = 200
        const val XNKC = 201
        const val XJSP = 202
        const val SPXX = 203
        const val BQDY = 204
        const val JYLC = 210
        const val YWCG = 220
        const val XSD = 240
        const val XSTHDLB = 241
        const val XSHHDLB = 242
        const val JHD = 243
        const val JHTHDLB = 244
        const val JHHHDLB = 245
        const val SKDLB = 246
        const val FKDLB = 247
        const val TJDBDLB = 248
        const val QTCKD = 249
        const val QTRKD = 250
        const val YBFYD = 251
        const val BSD = 252
        const val BYD = 253
        const val PDD = 254
        const val XJFYD = 255
        const val CXLB = 256
        const val TXCXZZLB = 257
        const val XSCBB = 258
        const val PDDLB = 259
        const val DDCH = 230
        const val JGGZ = 260
        const val WLDZ = 261
        const val XJHHDW = 290
        const val HHDW = 300
        const val DJSP = 320
        const val CKXX = 321
        const val ZYXX = 322
        const val YDY = 323
        const val WJGL = 311
        const val JGZZ = 310
        /**
         * More and Dot never come from Menu_List. getHomeShowMenus and getMorePageShowMenus append
         * them as extra entries with both auth flags set to 1.
         */
        const val More = 1000
        const val Dot = 1001


        //首页icon
        val Icons = mapOf<Int,Int>(
            XJXSD to R.drawable.invoicing_salesorder_add,
            XJJHD to R.drawable.invoicing_purchaselist_add,
            KCXX to R.drawable.invoicing_inventory,
            XJSKD to R.drawable.invoicing_proceeds3,
            XJFKD to R.drawable.invoicing_payment3,
            XJXSTHD to R.drawable.invoicing_salesreturn_add3,
            XJJHTHD to R.drawable.invoicing_purchasereturns_add3,
            XJYBFYD to R.drawable.invoicing_generalcost_add3,
            KTKD to R.drawable.setting_user_notice3,
            XJTJDBD to R.drawable.invoicing_allot_add3,
            YSYF to R.drawable.invoicing_accounts,
            XJYH to R.drawable.invoicing_cash,
            JSRHK to R.drawable.invoicing_receipt3,
            JYLC to R.drawable.invoicing_course,
            YWCG to R.drawable.invoicing_draftbusiness,
            HHDW to R.drawable.setting_user_copy3,
            SPXX to R.drawable.setting_user_commodity3,
            CKXX to R.drawable.setting_user_warehouse3,
            ZYXX to R.drawable.setting_user_worker3,
            DWJHTJ to R.drawable.invoicing_commodity_quantity,
            JYQKB to R.drawable.invoicing_courseforms2,
            More to R.drawable.homepage_main_more3,
            SPXXTJ to R.drawable.invoicing_salestatistic_product,
            XSPH to R.drawable.invoicing_salesranking,
            XJFYD to R.drawable.xjxjff3,
            LBYZB to R.drawable.invoicing_bossform,
            SPZSTJ to R.drawable.invoicing_commodity_send3,
            SPTHTJ to R.drawable.return_commodity3,
            XSCBB to R.drawable.icons_xiaoshouchengben,
            XLHKC to R.drawable.icon_xuliehaokucun,
            XLHGZ to R.drawable.icon_xuliehaogenzong,
            BQDY to R.drawable.icon_biaoqiandayin,
            Dot to R.drawable.application_icon_more3,
            XJQTSRD to R.drawable.home_icon_shourudan,
            XJQTCKD to R.drawable.home_icon_chukudan,
            XJQTRKD to R.drawable.home_icon_rukudan,
            YDY to R.drawable.home_icons_yundayinjilu,
            XJBSD to R.drawable.home_icon_baosundan,
            XJBYD to R.drawable.home_icon_baoyidan,
            XJPDD to R.drawable.home_icon_pandiandan,
            PDDLB to R.drawable.home_icon_liebiao,
            JGGZ to R.drawable.home_icon_price_track,
            WLDZ to R.drawable.home_icon_wldz,
            XJCZD to R.drawable.home_icon_czd
        )

        //跳转页面路径
        val JumpList = mapOf<Int,PageData?>(
            XJXSD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.XSD.id)),
            XJJHD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.JHD.id)),
            XJTJDBD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.TJDB.id)),
            KCXX to PageData(StockFragment::class),
            XJSKD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.SKD.id)),
            XJFKD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.FKD.id)),
            XJFYD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.XJFY.id)),
            XJXSTHD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.XSTH.id)),
            XJJHTHD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.JHTD.id)),
            XJYBFYD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.YBFY.id)),
            XJQTSRD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.QTSR.id)),
            XJQTRKD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.QTRKD.id)),
            XJQTCKD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.QTCKD.id)),
            XJCZD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.CZD.id)),
            KTKD to PageData(PictureCreateFragment::class),
            YSYF to PageData(OrganizationReceiveAndPayFragment::class),
            XJYH to PageData(BankFragment::class),
            DWJHTJ to PageData(UnitPurchaseFragment::class),
            JSRHK to null,
            JYLC to PageData(OrderListFragment::class, bundleOf("Type" to 2)),
            YWCG to PageData(OrderListFragment::class, bundleOf("Type" to 1)),
            JYQKB to PageData(BusinessConditionsContainerFragment::class),
            XSCBB to PageData(CommoditySalesCostListFragment::class),
            HHDW to PageData(OrganizationListFragment::class),
            CKXX to PageData(WarehouseListFragment::class),
            SPXX to PageData(CommodityListFragment::class, bundleOf("isHideFzsl" to true)),
            ZYXX to PageData(EmployeeListFragment::class),
            XSPH to PageData(SalesRankFragment::class),
            LBYZB to PageData(BossOneReportFragment::class),
            SPZSTJ to PageData(ProductGiftStatisticsFragment::class),
            SPTHTJ to PageData(ProductReturnStatisticsFragment::class),
            YDY to PageData(CloudPrintHistoryFragment::class),
            BQDY to PageData(LabelPrintFragment::class),
            XLHGZ to PageData(SerialNumberTrackingQueryFragment::class),
            XLHKC to PageData(SerialNumberStockQueryFragment::class),
            XJBSD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.BSD.id)),
            XJBYD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.BYD.id)),
            XJPDD to PageData(CreateOrderFragment::class, bundleOf("VchType" to OrderType.PDD.id)),
            PDDLB to PageData(PDDOrderListFragment::class),
            WLDZ to PageData(WldzFragment::class),
            JGGZ to PageData(PriceTrackFragment::class),
            More to PageData(HomeMoreFragment::class)
        )
    }

    //关于菜单的显示控制
    private fun getAllMenuList(): List<MenuData> {
        // The TypeToken keeps the generic List<MenuData> type, so decodeList can deserialize the
        // elements as MenuData rather than as a raw list.
        val listTypeData = object : TypeToken<List<MenuData>>() {}.type
        val original = decodeList<MenuData>("MenuAuthList", listTypeData)
        // MenuAuthList is only written here, once, when its decoded list is empty. The return
        // value is always a fresh assembly from Menu_List, so changes there reach every caller at
        // once.
        if (original.isEmpty()) {
            encode("MenuAuthList", assemblyMenuData())
        }
        return assemblyMenuData()
    }
    /**
     * Returns the user's shown menus in their saved order, restricted to menus they may currently
     * view.
     */
    fun getShowMenuList(): List<MenuData> {
        val listTypeShowData = object : TypeToken<List<MenuData>>() {}.type
        val originalShow = decodeList<MenuData>("ShowMenuAuthList", listTypeShowData)
        // The test uses containsKey rather than emptiness, so a saved but empty shown list is kept
        // and not seeded again.
        if (!containsKey("ShowMenuAuthList")){
            // Seeds the list on first use from permitted menus whose default show flag is true.
            // For example, with 销售单 (shown) and 库存信息 (hidden) both permitted, only 销售单 is stored
            // here.
            val showList = getAllMenuList().filter { it.show && it.checkAuth == 1 }
            encode("ShowMenuAuthList", showList)
            return showList
        }

        // Each stored entry takes the current checkAuth and addAuth of the assembled menu with the
        // same id. Entries whose id is no longer assembled keep their stored flags. getAllMenuList
        // runs once per stored entry, and the updated flags stay on the decoded items without
        // being encoded here.
        originalShow.forEach { it1 ->
            getAllMenuList().forEach { it2 ->
                if (it1.id == it2.id){
                    //如果过滤过程中接口权限或者功能权限发生变化，要同步到原缓存
                    it1.checkAuth = it2.checkAuth
                    it1.addAuth = it2.addAuth
                }
            }
        }
        // Stored order comes first, with entries lacking view permission dropped. Permitted menus
        // found in neither stored list and shown by default follow, so they sit at the end until
        // saveShowSetting records them.
        return originalShow.filter { it.checkAuth == 1 } + getNewAddMenuList(true)
    }
    fun getMorePageShowMenus(): List<MenuData>{
        val more = ArrayList<MenuData>()
        // Keeps at most the first six shown menus, then adds Dot (addAuth 1, checkAuth 1, shown,
        // type 1). With three shown menus the result has four items; with ten it has seven.
        more.addAll(getShowMenuList().take(6))
        more.add(MenuData(Dot, "", 1,1,true, 1))
        return more
    }
    fun getHomeShowMenus(): List<MenuData>{
        val more = ArrayList<MenuData>()
        more.addAll(getShowMenuList())
        // More is always appended last, so the result has one more item than getShowMenuList.
        // JumpList maps More to HomeMoreFragment.
        more.add(MenuData(More, "更多功能", 1,1,true, 1))
        return more
    }
    /**
     * Feeds getTypeList, so the category pages list only menus that are not on the home screen.
     */
    private fun getNotShowMenuList(): List<MenuData> {
        val listTypeNotShowData = object : TypeToken<List<MenuData>>() {}.type
        val originalNotShow = decodeList<MenuData>("NotShowMenuAuthList", listTypeNotShowData)
        if (!containsKey("NotShowMenuAuthList")){
            // Mirrors the shown-list seed: it takes permitted menus whose default show flag is
            // false.
            val notShowList = getAllMenuList().filter { !it.show && it.checkAuth == 1 }
            encode("NotShowMenuAuthList", notShowList)
            return notShowList
        }

        originalNotShow.forEach { it1 ->
            getAllMenuList().forEach { it2 ->
                if (it1.id == it2.id){
                    //如果过滤过程中接口权限或者功能权限发生变化，要同步到原缓存
                    it1.checkAuth = it2.checkAuth
                    it1.addAuth = it2.addAuth
                }
            }
        }
        // Uses the same flag sync as getShowMenuList, but appends the new menus that are hidden by
        // default.
        return originalNotShow.filter { it.checkAuth == 1 } + getNewAddMenuList(false)
    }
    //新增的权限，新增权限的位置
    private fun getNewAddMenuList(show: Boolean): List<MenuData>{
        // Reads both stored lists, because a menu counts as new only when its id appears in
        // neither of them.
        val listTypeShowData = object : TypeToken<List<MenuData>>() {}.type
        val originalNotShow = decodeList<MenuData>("NotShowMenuAuthList", listTypeShowData)
        val originalShow = decodeList<MenuData>("ShowMenuAuthList", listTypeShowData)
        var allList = getAllMenuList().filter { it.checkAuth == 1 }
        // Loops over a copy, so reassigning allList inside the loop cannot disturb the iteration.
        // Example: permitted A (shown), B (hidden) and C (shown), with A stored as shown and B
        // stored as hidden, leaves [C].
        allList.toMutableList().forEach { it1 ->
            originalNotShow.forEach { it2 ->
                //如果新过滤的权限已经存在与原来其中一个缓存里面，那么新过滤出来的不做显示，只有完全没有的才被视为新增的权限
                if (it1.id == it2.id){
                    allList = allList - it1
                }
            }
            originalShow.forEach { it2 ->
                //如果新过滤的权限已经存在与原来其中一个缓存里面，那么新过滤出来的不做显示，只有完全没有的才被视为新增的权限
                if (it1.id == it2.id){
                    // If an id is in both stored lists, the first subtraction removes the item and
                    // this one finds nothing, leaving the list unchanged.
                    allList = allList - it1
                }
            }
        }
        // The show filter comes last. In the example above, show=true returns [C] and show=false
        // returns [].
        return allList.filter { it.show == show }
    }
    //保存设置结果
    fun saveShowSetting(showList: List<MenuData>, notShowList: List<MenuData>){
        // Writes both keys together, so containsKey is true for each and later reads take the sync
        // path instead of seeding again. A permitted menu left out of both lists counts as new and
        // reappears at its default position.
        encode("ShowMenuAuthList", showList)
        encode("NotShowMenuAuthList", notShowList)
    }
    //多个分类下展示不同的菜单
    fun getTypeList(type: Int): List<MenuData> = getNotShowMenuList().filter { it.type == type }

    //是否有这个菜单权限
    fun getCheckAuth(id: Int): Boolean = getAllMenuList().any { it.id == id && it.checkAuth == 1 }

    //是否有这个菜单的新增操作权限
    fun getAddAuth(id: Int): Boolean = getAllMenuList().any { it.id == id && it.addAuth == 1 }

    //重置，即清除所有权限相关缓存
    fun reset() = removeValuesForKeys(arrayOf("MenuAuthList", "ShowMenuAuthList", "NotShowMenuAuthList"))

    //拼装权限列表
    private fun assemblyMenuData(): List<MenuData>{
        // Menus are appended in Menu_List order, and that order becomes the seeded order of the
        // shown and hidden lists.
        val menus = ArrayList<MenuData>()
        val listTypeData = object : TypeToken<List<CPPMenu>>() {}.type
        // Menu_List is read but never written in this class. If it decodes to an empty list, every
        // menu list here is empty except for the More and Dot entries.
        val originalMenuList = decodeList<CPPMenu>("Menu_List", listTypeData)
        // Each string id maps to a local menu id, a display name, a default show flag and a
        // category type (1, 2 or 3, which getTypeList filters on). Auth flags are copied
        // unchanged, ids not listed are skipped, and a repeated id yields repeated entries. For
        // example, "28" becomes XJTJDBD, hidden by default, with type 1.
        originalMenuList.forEach { originalMenu ->
            when(originalMenu.id){
                "1" -> menus.add(MenuData(XJXSD, "销售单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "2" -> menus.add(MenuData(XJJHD, "进货单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "28" -> menus.add(MenuData(XJTJDBD, "同价调拨单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "29" -> menus.add(MenuData(DWJHTJ, "单位进货统计", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "5" -> menus.add(MenuData(KCXX, "库存信息", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "12" -> menus.add(MenuData(XJSKD, "收款单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "13" -> menus.add(MenuData(XJFKD, "付款单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "10" -> menus.add(MenuData(XJYH, "现金银行", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "8" -> menus.add(MenuData(YSYF, "应收应付统计", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "43" -> menus.add(MenuData(XJQTCKD, "其它出库单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "41" -> menus.add(MenuData(XJQTRKD, "其它入库单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "39" -> menus.add(MenuData(XJQTSRD, "其它收入单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "23" -> menus.add(MenuData(XJYBFYD, "一般费用单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "48" -> menus.add(MenuData(XJBYD, "报溢单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "46" -> menus.add(MenuData(XJBSD, "报损单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "49" -> menus.add(MenuData(XJPDD, "盘点单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "32" -> menus.add(MenuData(XJFYD, "现金费用单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "24" -> menus.add(MenuData(CKXX, "仓库信息", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
                "25" -> menus.add(MenuData(ZYXX, "职员信息", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
                "11" -> menus.add(MenuData(HHDW, "单位信息", originalMenu.addAuth, originalMenu.checkAuth, true, 3))
                "16" -> menus.add(MenuData(SPXX, "商品信息", originalMenu.addAuth, originalMenu.checkAuth, true, 3))
                "26" -> menus.add(MenuData(KTKD, "看图开单", originalMenu.addAuth, originalMenu.checkAuth, false, 1))
                "30" -> menus.add(MenuData(LBYZB, "老板一张表", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "18" -> menus.add(MenuData(XJXSTHD, "销售退货", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "20" -> menus.add(MenuData(XJJHTHD, "进货退货", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "37" -> menus.add(MenuData(YDY, "云打印记录", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
                "34" -> menus.add(MenuData(XLHGZ, "序列号跟踪", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "35" -> menus.add(MenuData(XLHKC, "序列号库存", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "31" -> menus.add(MenuData(SPZSTJ, "商品赠送统计", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "44" -> menus.add(MenuData(BQDY, "标签打印", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
                "54" -> menus.add(MenuData(XJCZD, "商品拆装单", originalMenu.addAuth, originalMenu.checkAuth, true, 1))
                "56" -> menus.add(MenuData(SPTHTJ, "商品退货统计", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "6" -> menus.add(MenuData(JYLC, "经营历程", originalMenu.addAuth, originalMenu.checkAuth, true, 3))
                "9" -> menus.add(MenuData(XSPH, "销售排行", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "27" -> menus.add(MenuData(JYQKB, "经营情况", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "36" -> menus.add(MenuData(XSCBB, "销售成本表", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "7" -> menus.add(MenuData(YWCG, "业务草稿", originalMenu.addAuth, originalMenu.checkAuth, true, 3))
                "52" -> menus.add(MenuData(JGGZ, "价格跟踪", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
                "53" -> menus.add(MenuData(WLDZ, "往来对账", originalMenu.addAuth, originalMenu.checkAuth, false, 2))
                "50" -> menus.add(MenuData(PDDLB, "盘点单列表", originalMenu.addAuth, originalMenu.checkAuth, false, 3))
            }
        }
        // Entries with checkAuth other than 1 are still returned. Each caller applies its own
        // checkAuth or addAuth test.
        return menus
    }
}
