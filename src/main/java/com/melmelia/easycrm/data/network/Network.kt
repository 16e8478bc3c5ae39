/*
 * Wraps each remote call of the app in one suspend function per endpoint, all backed by a single
 * Retrofit service. Every public method sends its input through pack, which turns it into an
 * InputObj. For BaseIN inputs, pack first stamps on the stored employee identity, a fresh random
 * token and fixed request metadata. The method then hands the Retrofit Call from the service to
 * await, which enqueues it and suspends until a callback fires, returning the body or throwing.
 * Callers get the shared instance from getInstance. Between calls, the only shared state is the
 * service plus whatever pack reads from local storage on each request.
 */
package com.melmelia.easycrm.data.network

import com.melmelia.easycrm.data.model.ATypeListIn
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEnableIn
import com.melmelia.easycrm.data.model.BTypeEnableUseShopIn
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.BTypeListIn
import com.melmelia.easycrm.data.model.BTypeRV
import com.melmelia.easycrm.data.model.BaseIN
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.BaseObjIdIN
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.BillCostDetailIn
import com.melmelia.easycrm.data.model.BillCostDetailRv
import com.melmelia.easycrm.data.model.BtypeIn
import com.melmelia.easycrm.data.model.CPPCheckPayRv
import com.melmelia.easycrm.data.model.CPPCheckSnManCodeIn
import com.melmelia.easycrm.data.model.CPPCompleteRegisterIN
import com.melmelia.easycrm.data.model.CPPEmployee
import com.melmelia.easycrm.data.model.CPPGetAccountDetailedIn
import com.melmelia.easycrm.data.model.CPPGetAccountDetailedRv
import com.melmelia.easycrm.data.model.CPPGetBTypeAccountIn
import com.melmelia.easycrm.data.model.CPPGetBTypeAccountRv
import com.melmelia.easycrm.data.model.CPPGetCashBankBillRv
import com.melmelia.easycrm.data.model.CPPGetCashBankDetailIn
import com.melmelia.easycrm.data.model.CPPGetCashBankIn
import com.melmelia.easycrm.data.model.CPPGetCashBankRv
import com.melmelia.easycrm.data.model.CPPGetOrderSettingIn
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CPPGetSalesAccountIn
import com.melmelia.easycrm.data.model.CPPGetSalesAccountRv
import com.melmelia.easycrm.data.model.CPPGetSnManCodeIn
import com.melmelia.easycrm.data.model.CPPGetSnManCodeRv
import com.melmelia.easycrm.data.model.CPPHistoryPrice
import com.melmelia.easycrm.data.model.CPPHomeInfoRv
import com.melmelia.easycrm.data.model.CPPOrderPayRv
import com.melmelia.easycrm.data.model.CPPPDIndex
import com.melmelia.easycrm.data.model.CPPPriceType
import com.melmelia.easycrm.data.model.CPPPrintBillIn
import com.melmelia.easycrm.data.model.CPPPrintBillRv
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.data.model.CPPSnManCodeListRv
import com.melmelia.easycrm.data.model.CPPStock
import com.melmelia.easycrm.data.model.CPPStockDetail
import com.melmelia.easycrm.data.model.CPPStockDetailIn
import com.melmelia.easycrm.data.model.CPPStockDistributionIn
import com.melmelia.easycrm.data.model.CPPUpdateEmployeeInfoIn
import com.melmelia.easycrm.data.model.CPPUpdateEmployeeInfoRv
import com.melmelia.easycrm.data.model.ChangeEmpPasswordIn
import com.melmelia.easycrm.data.model.ChangeEmpPasswordRv
import com.melmelia.easycrm.data.model.CheckPCHasPasswordRv
import com.melmelia.easycrm.data.model.CheckPasswordIn
import com.melmelia.easycrm.data.model.CheckPasswordRv
import com.melmelia.easycrm.data.model.CheckPayInfoIn
import com.melmelia.easycrm.data.model.CommoditySaleCostIn
import com.melmelia.easycrm.data.model.CommoditySaleCostListRv
import com.melmelia.easycrm.data.model.CppRoleLimitInfo
import com.melmelia.easycrm.data.model.CreateATypeIn
import com.melmelia.easycrm.data.model.CreateCZOrderIn
import com.melmelia.easycrm.data.model.CreateEmployeeIn
import com.melmelia.easycrm.data.model.CreateOrUpdateKTypeIn
import com.melmelia.easycrm.data.model.CreateOrderIn
import com.melmelia.easycrm.data.model.CreatePTypeIn
import com.melmelia.easycrm.data.model.CreateRedIn
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.CreateRoleIn
import com.melmelia.easycrm.data.model.DeleteOrderIn
import com.melmelia.easycrm.data.model.DrafListRv
import com.melmelia.easycrm.data.model.DraftListIn
import com.melmelia.easycrm.data.model.EmployeeModel
import com.melmelia.easycrm.data.model.FreebieDetailListRv
import com.melmelia.easycrm.data.model.FreebieListRv
import com.melmelia.easycrm.data.model.GetAtypeInfoRv
import com.melmelia.easycrm.data.model.GetBTypeQRCodeIn
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningIn
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningRv
import com.melmelia.easycrm.data.model.GetBossTableIn
import com.melmelia.easycrm.data.model.GetBossTableRv
import com.melmelia.easycrm.data.model.GetBuyOrderDetailRv
import com.melmelia.easycrm.data.model.GetBuyOrderIN
import com.melmelia.easycrm.data.model.GetBuyOrderRv
import com.melmelia.easycrm.data.model.GetCPPHistoryPriceListIn
import com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv
import com.melmelia.easycrm.data.model.GetCPPYunPrintInfoIn
import com.melmelia.easycrm.data.model.GetCanAddNextLevelCommodityIn
import com.melmelia.easycrm.data.model.GetCanAddNextLevelUnitIn
import com.melmelia.easycrm.data.model.GetCodeByParCodeIn
import com.melmelia.easycrm.data.model.GetCommodityByHistorySalesIn
import com.melmelia.easycrm.data.model.GetDlyMemoIn
import com.melmelia.easycrm.data.model.GetDlyMemoRv
import com.melmelia.easycrm.data.model.GetEmployeeListIn
import com.melmelia.easycrm.data.model.GetGoodsStocksIn
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdIn
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdRv
import com.melmelia.easycrm.data.model.GetMTypeRv
import com.melmelia.easycrm.data.model.GetOrderNumberIn
import com.melmelia.easycrm.data.model.GetPDDOrderDetailIn
import com.melmelia.easycrm.data.model.GetPDDOrderDetailRv
import com.melmelia.easycrm.data.model.GetPDDOrderListIn
import com.melmelia.easycrm.data.model.GetPDDOrderListRv
import com.melmelia.easycrm.data.model.GetPTypeDetailIn
import com.melmelia.easycrm.data.model.GetPTypeInfoByBarCodeIn
import com.melmelia.easycrm.data.model.GetPTypeListIn
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.GetParentBtypeIn
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.data.model.GetPriceTrackIn
import com.melmelia.easycrm.data.model.GetPriceTrackRv
import com.melmelia.easycrm.data.model.GetProductReturnIn
import com.melmelia.easycrm.data.model.GetProductReturnRv
import com.melmelia.easycrm.data.model.GetPutPolicyRv
import com.melmelia.easycrm.data.model.GetQRPayATypeRv
import com.melmelia.easycrm.data.model.GetRoleLimitListIn
import com.melmelia.easycrm.data.model.GetShareBillIn
import com.melmelia.easycrm.data.model.GetShareImgIn
import com.melmelia.easycrm.data.model.GetShareImgRv
import com.melmelia.easycrm.data.model.GetStockInfoIn
import com.melmelia.easycrm.data.model.GetStockInfoRv
import com.melmelia.easycrm.data.model.GetWldzRv
import com.melmelia.easycrm.data.model.GetWldzkIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListIn
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListRv
import com.melmelia.easycrm.data.model.GoodsStockListRv
import com.melmelia.easycrm.data.model.GoodsStocksBatchIn
import com.melmelia.easycrm.data.model.GoodsStocksBatchRv
import com.melmelia.easycrm.data.model.InputObj
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.KTypeListIn
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationIn
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationRv
import com.melmelia.easycrm.data.model.LoginEmployee
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.PTypeBaseInfo
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.data.model.PTypeIsStopIn
import com.melmelia.easycrm.data.model.PTypeSaleStatusIn
import com.melmelia.easycrm.data.model.PostingAccountIn
import com.melmelia.easycrm.data.model.PrintTemplateIn
import com.melmelia.easycrm.data.model.PrintTemplateRv
import com.melmelia.easycrm.data.model.ResetBangdingIn
import com.melmelia.easycrm.data.model.SFBalanceEntityListRv
import com.melmelia.easycrm.data.model.SFBalanceListIn
import com.melmelia.easycrm.data.model.SalesRankingIn
import com.melmelia.easycrm.data.model.SalesRankingListRv
import com.melmelia.easycrm.data.model.SerialNumberInventoryIn
import com.melmelia.easycrm.data.model.SerialNumberInventoryRv
import com.melmelia.easycrm.data.model.SerialNumberTrackingIn
import com.melmelia.easycrm.data.model.SerialNumberTrackingRv
import com.melmelia.easycrm.data.model.SetDisabled
import com.melmelia.easycrm.data.model.SetERPRoleLimtIn
import com.melmelia.easycrm.data.model.ShareBillRv
import com.melmelia.easycrm.data.model.ShareReportContrastIn
import com.melmelia.easycrm.data.model.ShareReportContrastRv
import com.melmelia.easycrm.data.model.TelIN
import com.melmelia.easycrm.data.model.TelPrintTemplateModelListRv
import com.melmelia.easycrm.data.model.TelPrintTempleatListIn
import com.melmelia.easycrm.data.model.YunPrintBillIn
import com.melmelia.easycrm.data.model.YunPrintInfoModelListRv
import com.melmelia.easycrm.data.model.YunPrinterModelListRv
import com.melmelia.easycrm.data.model.deleteBTypeIn
import com.melmelia.easycrm.data.model.deletePTypeIn
import com.melmelia.easycrm.data.model.updateEmployeePhoneIn
import com.melmelia.easycrm.util.createRandomString
import com.melmelia.easycrm.util.createToken
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.decodeString

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so getInstance is the only way to obtain a Network. The one lazily
 * created instance, and the service it holds, are shared by all callers in the process.
 */
class Network private constructor() {
    /**
     * Built once, when the instance is constructed. Every endpoint method below issues its request
     * through this one proxy.
     */
    private val service = ServiceCreator.create(RequestInterface::class.java)

    companion object {

        // Share-image base address for a test server. getShareImage below builds its URL from the
        // release base instead, so changing this value does not affect that method.
        val IMAGE_SHARE_DEBUG_BASE_URL = "http://203.0.113.10:9040/"
        val IMAGE_SHARE_RELEASE_BASE_URL = System.getProperty("easycrm.billshare") ?: "http://billshare.example/"
        // Relative path with no leading slash, appended straight onto the base in getShareImage.
        private val IMAGE_SHARE_URL = "Home/BillDetailViewForImage"

        // Volatile makes a write from one thread visible to other threads that read outside the
        // lock. The unlocked first check in getInstance depends on that.
        @Volatile
        private var instance: Network? = null

        // Double-checked locking: once the instance exists, calls return without taking the lock.
        // The lock only guards first creation, so two racing threads cannot each build a Network
        // with its own service.
        fun getInstance(): Network {
            // Copying into a local means the volatile field is read once on the fast path, not
            // twice.
            var localInstance = instance
            if (localInstance == null) {
                synchronized(this) {
                    // Read again under the lock, because another thread may have created and
                    // stored the instance between the first check and entering synchronized.
                    localInstance = instance
                    if (localInstance == null) {
                        localInstance = Network()
                        // Stored only after the constructor has returned, so the service field is
                        // already built when other threads can see the instance.
                        instance = localInstance
                    }
                }
            }
            // Every path assigns a non-null value before reaching here, so this assertion cannot
            // throw.
            return localInstance!!
        }
    }

    /**
     * Login goes through pack like every other call. If no employee is stored yet and the input is
     * a BaseIN, pack still adds token, random and metadata, but leaves the identity fields as the
     * caller set them.
     */
    suspend fun login(request: LoginCPPAuthorizationIn): LoginCPPAuthorizationRv {
        return await(service.login(pack(request)))
    }

    /**
     * Like each wrapper below, this returns only what await accepts. A transport failure, a null
     * body or a result other than ok surfaces as an exception at this suspension point, and the
     * caller has to handle it.
     */
    suspend fun fetchOrganizationList(input: BTypeListIn): BTypeRV {
        return await(service.fetchOrganizationList(pack(input)))
    }

    suspend fun fetchOrganizationParentList(input: GetParentBtypeIn): BaseListRV<GetParentBtypeRv> {
        return await(service.fetchOrganizationParentList(pack(input)))
    }

    suspend fun createOrganizationParent(input: BtypeIn): BaseObjRV<BTypeEntity> {
        return await(service.createOrganizationParent((pack(input))))
    }

    suspend fun getCode(input: GetCodeByParCodeIn): BaseObjRV<String> {
        return await(service.getCode(pack(input)))
    }

    /**
     * The warehouse list comes back as a BaseListRV. createWarehouse below returns only a
     * BaseReturnValue, so a caller wanting the new entry has to fetch the list again.
     */
    suspend fun fetchWarehouseList(input: KTypeListIn): BaseListRV<KTypeEntity> {
        return await(service.fetchWarehouseList(pack(input)))
    }

    suspend fun createWarehouse(input: CreateOrUpdateKTypeIn): BaseReturnValue {
        return await(service.createWarehouse(pack(input)))
    }

    /**
     * fetchETypeList below takes the same GetEmployeeListIn but calls a different endpoint. It
     * returns its list inside BaseObjRV rather than BaseListRV, so the two results are read
     * differently.
     */
    suspend fun fetchEmpList(input: GetEmployeeListIn): BaseListRV<CPPEmployee> {
        return await(service.fetchEmpList(pack(input)))
    }

    suspend fun unbind(input: ResetBangdingIn): BaseReturnValue {
        return await(service.unbind(pack(input)))
    }

    suspend fun forbidOrUse(input: SetDisabled): BaseReturnValue {
        return await(service.forbidOrUse(pack(input)))
    }

    suspend fun createEmp(input: CreateEmployeeIn): BaseReturnValue {
        return await(service.createEmp(pack(input)))
    }

    /**
     * Takes a plain BaseIN, so the request carries only what the caller set plus the fields pack
     * fills in. The same holds for the other BaseIN-only calls, such as fetchHomeInfo and
     * getMTypeList.
     */
    suspend fun fetchRoleList(input: BaseIN): BaseListRV<CPPRoleInfo> {
        return await(service.fetchRoleList(pack(input)))
    }

    suspend fun createRole(input: CreateRoleIn): BaseReturnValue {
        return await(service.createRole(pack(input)))
    }

    /**
     * fetchRolePermissions and updateRolePermissions use different input types. The list read here
     * is not passed back as-is; a SetERPRoleLimtIn has to be built for the update.
     */
    suspend fun fetchRolePermissions(input: GetRoleLimitListIn): BaseListRV<CppRoleLimitInfo> {
        return await(service.fetchRolePermissions(pack(input)))
    }

    suspend fun updateRolePermissions(input: SetERPRoleLimtIn): BaseObjRV<String> {
        return await(service.updateRolePermissions(pack(input)))
    }

    /**
     * fetchOrderCommodityList below takes and returns exactly the same types but hits a separate
     * endpoint. The models cannot tell the two apart, so the choice rests on which server query is
     * wanted.
     */
    suspend fun fetchCommodityList(input: GetPTypeListIn): GetPTypeListRv {
        return await(service.fetchCommodityList(pack(input)))
    }

    suspend fun fetchOrderCommodityList(input: GetPTypeListIn): GetPTypeListRv {
        return await(service.fetchOrderCommodityList(pack(input)))
    }

    /**
     * Also takes GetPTypeListIn, but returns the class list as BaseListRV<PTypeClassInfo> rather
     * than a GetPTypeListRv.
     */
    suspend fun fetchCommodityParentList(input: GetPTypeListIn): BaseListRV<PTypeClassInfo> {
        return await(service.fetchCommodityParentList(pack(input)))
    }

    suspend fun fetchCommodityDetail(input: GetPTypeDetailIn): GetCPPPTypeDetailRv {
        return await(service.fetchCommodityDetail(pack(input)))
    }

    suspend fun createCommodity(input: CreatePTypeIn): BaseReturnValue {
        return await(service.createCommodity(pack(input)))
    }

    suspend fun fetchPriceTypeList(input: BaseIN): BaseObjRV<List<CPPPriceType>> {
        return await(service.fetchPriceTypeList(pack(input)))
    }

    suspend fun getPhotoToken(input: BaseIN): GetPutPolicyRv {
        return await(service.getPhotoToken(pack(input)))
    }

    suspend fun fetchOrderSetting(input: CPPGetOrderSettingIn): CPPGetOrderSettingRv {
        return await(service.fetchOrderSetting(pack(input)))
    }

    /**
     * The order number arrives as a string inside BaseObjRV. It is present only when await saw
     * result ok.
     */
    suspend fun fetchOrderNumber(input: GetOrderNumberIn): BaseObjRV<String> {
        return await(service.fetchOrderNumber(pack(input)))
    }

    suspend fun fetchGoodStocks(input: GetGoodsStocksIn): GoodsStockListRv {
        return await(service.fetchGoodStocks(pack(input)))
    }

    suspend fun fetchATypeList(input: ATypeListIn): BaseListRV<AccountEntity> {
        return await(service.fetchATypeList(pack(input)))
    }

    suspend fun fetchETypeList(input: GetEmployeeListIn): BaseObjRV<List<EmployeeModel>> {
        return await(service.fetchETypeList(pack(input)))
    }

    suspend fun fetchHistoryPrice(input: GetCPPHistoryPriceListIn): BaseListRV<CPPHistoryPrice> {
        return await(service.fetchHistoryPrice(pack(input)))
    }

    /**
     * createOrder and createCZOrder both return CreateReturnObj. They differ in input type and
     * endpoint.
     */
    suspend fun createOrder(input: CreateOrderIn): CreateReturnObj {
        return await(service.createOrder(pack(input)))
    }

    suspend fun createCZOrder(input: CreateCZOrderIn): CreateReturnObj {
        return await(service.createCZOrder(pack(input)))
    }

    suspend fun fetchOrderList(input: DraftListIn): DrafListRv {
        return await(service.fetchOrderList(pack(input)))
    }

    suspend fun fetchShareAddress(input: GetShareBillIn): ShareBillRv {
        return await(service.fetchShareAddress(pack(input)))
    }

    /**
     * fetchOrderDetail and postGZ share PostingAccountIn, so one built input can serve to view an
     * order and then post it. pack overwrites its token and random on each use.
     */
    suspend fun fetchOrderDetail(input: PostingAccountIn): OrderDetailRv {
        return await(service.fetchOrderDetail(pack(input)))
    }

    suspend fun postGZ(input: PostingAccountIn): CreateReturnObj {
        return await(service.postGZ(pack(input)))
    }

    suspend fun fetchStockInfo(input: GetStockInfoIn): GetStockInfoRv {
        return await(service.fetchStockInfo(pack(input)))
    }

    /**
     * Stock distribution and stock detail each take their own input type and return a BaseListRV
     * of different row types.
     */
    suspend fun fetchStockDistributionInfo(input: CPPStockDistributionIn): BaseListRV<CPPStock> {
        return await(service.fetchStockDistributionInfo(pack(input)))
    }

    suspend fun fetchStockDetail(input: CPPStockDetailIn): BaseListRV<CPPStockDetail> {
        return await(service.fetchStockDetail(pack(input)))
    }

    suspend fun fetchBTypeAccountInfo(input: CPPGetBTypeAccountIn): CPPGetBTypeAccountRv {
        return await(service.fetchBTypeAccountInfo(pack(input)))
    }

    suspend fun fetchBTypeAccountDetail(input: CPPGetAccountDetailedIn): CPPGetAccountDetailedRv {
        return await(service.fetchBTypeAccountDetail(pack(input)))
    }

    suspend fun fetchSaleRankList(input: SalesRankingIn): SalesRankingListRv {
        return await(service.fetchSaleRankList(pack(input)))
    }

    suspend fun fetchCashBank(input: CPPGetCashBankIn): CPPGetCashBankRv {
        return await(service.fetchCashBank(pack(input)))
    }

    suspend fun fetchCashBankDetail(input: CPPGetCashBankDetailIn): CPPGetCashBankBillRv {
        return await(service.fetchCashBankDetail(pack(input)))
    }

    suspend fun createAType(input: CreateATypeIn): BaseObjRV<String> {
        return await(service.createAType(pack(input)))
    }

    suspend fun fetchHomeInfo(input: BaseIN): CPPHomeInfoRv {
        return await(service.fetchHomeInfo(pack(input)))
    }

    suspend fun fetchCommodityByBarcode(input: GetPTypeInfoByBarCodeIn): BaseObjRV<PTypeBaseInfo> {
        return await(service.fetchCommodityByBarcode(pack(input)))
    }

    /**
     * getProductReturnDetail further down reuses both of these types against a different endpoint.
     */
    suspend fun fetchCPPGetSalesAccount(input: CPPGetSalesAccountIn): CPPGetSalesAccountRv {
        return await(service.fetchCPPGetSalesAccount(pack(input)))
    }

    /**
     * The verification-code request and register below take TelIN and CPPCompleteRegisterIN. Both
     * are packed like every other input.
     */
    suspend fun fetchVerificationCode(input: TelIN): BaseReturnValue {
        return await(service.fetchVerificationCode(pack(input)))
    }

    suspend fun register(input: CPPCompleteRegisterIN): BaseReturnValue {
        return await(service.register(pack(input)))
    }

    suspend fun fetchPinPrint(input: CPPPrintBillIn): CPPPrintBillRv {
        return await(service.fetchPinPrint(pack(input)))
    }

    /**
     * Checking payment info and paying an order are separate calls with separate result types.
     * fetchOrderPay is not invoked here, so a caller runs them in the order it needs.
     */
    suspend fun fetchCheckPayInfo(input: CheckPayInfoIn): CPPCheckPayRv {
        return await(service.fetchCheckPayInfo(pack(input)))
    }

    suspend fun fetchOrderPay(input: OrderPayIn): CPPOrderPayRv {
        return await(service.fetchOrderPay(pack(input)))
    }

    suspend fun updateEmp(input: CPPUpdateEmployeeInfoIn): CPPUpdateEmployeeInfoRv {
        return await(service.updateEmp(pack(input)))
    }

    suspend fun deletePTypeClass(input: BaseObjIdIN): BaseReturnValue {
        return await(service.deletePTypeClass(pack(input)))
    }

    suspend fun getAtypeInfo(input: BaseIN): GetAtypeInfoRv {
        return await(service.getAtypeInfo(pack(input)))
    }

    suspend fun redOrder(input: CreateRedIn): BaseReturnValue {
        return await(service.redOrder(pack(input)))
    }

    /**
     * cancelBill near the end takes this same DeleteOrderIn but calls the service method
     * cancelOrder instead of deleteOrder.
     */
    suspend fun deleteOrder(input: DeleteOrderIn): BaseReturnValue {
        return await(service.deleteOrder(pack(input)))
    }

    /**
     * getBuyOrder, getBuyOrderDetail, getFreebieList and getFreebieDetailList all take
     * GetBuyOrderIN. They differ only in endpoint and return type.
     */
    suspend fun getBuyOrder(input: GetBuyOrderIN): GetBuyOrderRv {
        return await(service.getBuyOrder(pack(input)))
    }

    suspend fun getBuyOrderDetail(input: GetBuyOrderIN): GetBuyOrderDetailRv {
        return await(service.getBuyOrderDetail(pack(input)))
    }

    suspend fun fetchBossTableList(input: GetBossTableIn): GetBossTableRv {
        return await(service.fetchBossTableList(pack(input)))
    }

    suspend fun getDlyMemo(input: GetDlyMemoIn): GetDlyMemoRv {
        return await(service.getDlyMemo(pack(input)))
    }

    suspend fun getFreebieList(input: GetBuyOrderIN): FreebieListRv {
        return await(service.getFreebieList(pack(input)))
    }

    suspend fun getFreebieDetailList(input: GetBuyOrderIN): FreebieDetailListRv {
        return await(service.getFreebieDetailList(pack(input)))
    }

    suspend fun getSFBalanceList(input: SFBalanceListIn): SFBalanceEntityListRv {
        return await(service.getSFBalanceList(pack(input)))
    }

    suspend fun getGoodsStocksBatchInfo(input: GoodsStocksBatchIn): GoodsStocksBatchRv {
        return await(service.getGoodsStocksBatchInfo(pack(input)))
    }

    /**
     * checkSnManCode returns a CPPSnManCodeListRv, while getSnManCode below returns a
     * CPPGetSnManCodeRv. Their inputs are distinct types.
     */
    suspend fun checkSnManCode(input: CPPCheckSnManCodeIn): CPPSnManCodeListRv {
        return await(service.checkSnManCode(pack(input)))
    }

    suspend fun getSnManCode(input: CPPGetSnManCodeIn): CPPGetSnManCodeRv {
        return await(service.getSnManCode(pack(input)))
    }

    /**
     * cppYunPrintBill returns only a BaseReturnValue. The printer, template and print-info lists
     * below come from three separate calls with their own result types.
     */
    suspend fun cppYunPrintBill(input: YunPrintBillIn): BaseReturnValue {
        return await(service.cppYunPrintBill(pack(input)))
    }

    suspend fun getYunPrinterAndTemplateList(input: GetYunPrinterAndTemplateListIn): GetYunPrinterAndTemplateListRv {
        return await(service.getYunPrinterAndTemplateList(pack(input)))
    }

    suspend fun getCPPYunPrinterList(input: BaseIN): YunPrinterModelListRv {
        return await(service.getCPPYunPrinterList(pack(input)))
    }

    suspend fun getCPPYunPrintInfoList(input: GetCPPYunPrintInfoIn): YunPrintInfoModelListRv {
        return await(service.getCPPYunPrintInfoList(pack(input)))
    }

    suspend fun getCommoditySaleCostList(input: CommoditySaleCostIn): CommoditySaleCostListRv {
        return await(service.getCommoditySaleCostList(pack(input)))
    }

    suspend fun getBillCostDetail(input: BillCostDetailIn): BillCostDetailRv {
        return await(service.getBillCostDetail(pack(input)))
    }

    /**
     * The template list and a single template use different inputs, TelPrintTempleatListIn and
     * PrintTemplateIn.
     */
    suspend fun getCPPTelPrintTempList(input: TelPrintTempleatListIn): TelPrintTemplateModelListRv {
        return await(service.getCPPTelPrintTempList(pack(input)))
    }

    suspend fun getCPPTelPrintTemplate(input: PrintTemplateIn): PrintTemplateRv {
        return await(service.getCPPTelPrintTemplate(pack(input)))
    }

    suspend fun getSerialNumberTrackingInfo(input: SerialNumberTrackingIn): SerialNumberTrackingRv {
        return await(
            service.getSerialNumberTrackingInfo(pack(input))
        )
    }

    suspend fun getSerialNumberInventoryInfo(input: SerialNumberInventoryIn): SerialNumberInventoryRv {
        return await(service.getSerialNumberInventoryInfo(pack(input)))
    }

    /**
     * This and cancelUsePassword below send only a BaseIN, so the stored employee that pack
     * attaches decides whose setting is read or cleared.
     */
    suspend fun checkPCHasPassword(input: BaseIN): CheckPCHasPasswordRv {
        return await(service.checkPCHasPassword(pack(input)))
    }

    suspend fun cancelUsePassword(input: BaseIN): BaseReturnValue {
        return await(service.cancelUsePassword(pack(input)))
    }

    suspend fun changeEmpPassword(input: ChangeEmpPasswordIn): ChangeEmpPasswordRv {
        return await(service.changeEmpPassword(pack(input)))
    }

    suspend fun checkPassword(input: CheckPasswordIn): CheckPasswordRv {
        return await(service.checkPassword(pack(input)))
    }

    suspend fun getBatchPTypeWarningList(input: GetBatchPTypeWarningIn): GetBatchPTypeWarningRv {
        return await(service.getBatchPTypeWarningList(pack(input)))
    }

    /**
     * Takes a CPPPDIndex and returns CreateReturnObj, the same result type as createOrder.
     */
    suspend fun createPDDOrder(input: CPPPDIndex): CreateReturnObj {
        return await(service.createPDDOrder(pack(input)))
    }

    suspend fun getPDDOrderList(input: GetPDDOrderListIn): GetPDDOrderListRv {
        return await(service.getPDDOrderList(pack(input)))
    }

    suspend fun getPDDOrderDetail(input: GetPDDOrderDetailIn): GetPDDOrderDetailRv {
        return await(service.getPDDOrderDetail(pack(input)))
    }

    /**
     * deletePType and deleteBType each take their own input type and return only a
     * BaseReturnValue.
     */
    suspend fun deletePType(input: deletePTypeIn): BaseReturnValue {
        return await(service.deletePType(pack(input)))
    }

    suspend fun deleteBType(input: deleteBTypeIn): BaseReturnValue {
        return await(service.deleteBType(pack(input)))
    }

    suspend fun updateEmployeePhone(input: updateEmployeePhoneIn): BaseReturnValue {
        return await(service.updateEmployeePhone(pack(input)))
    }

    suspend fun getPriceTrackList(input: GetPriceTrackIn): GetPriceTrackRv {
        return await(service.getPriceTrackList(pack(input)))
    }

    suspend fun getWldzInfo(input: GetWldzkIn): GetWldzRv {
        return await(service.getWldzInfo(pack(input)))
    }

    /**
     * Takes a ShareReportContrastIn and returns a ShareReportContrastRv, both specific to this
     * endpoint.
     */
    suspend fun shareReportContrast(input: ShareReportContrastIn): ShareReportContrastRv {
        return await(service.shareReportContrast(pack(input)))
    }

    suspend fun getMTypeList(input: BaseIN): GetMTypeRv {
        return await(service.getMTypeList(pack(input)))
    }

    suspend fun getShareImage(input: GetShareImgIn): GetShareImgRv {
        return await(service.getShareImage(pack(input), IMAGE_SHARE_RELEASE_BASE_URL + IMAGE_SHARE_URL))
    }

    /**
     * Returns the same GetPTypeListRv as fetchCommodityList, but takes a
     * GetCommodityByHistorySalesIn as its input.
     */
    suspend fun getCommodityByHistorySales(input: GetCommodityByHistorySalesIn): GetPTypeListRv {
        return await(service.getCommodityByHistorySales(pack(input)))
    }

    suspend fun getHistoryOrderProductByPTypeId(input: GetHistoryProductsByPTypeIdIn): GetHistoryProductsByPTypeIdRv {
        return await(service.getHistoryOrderProductByPTypeId(pack(input)))
    }

    suspend fun getProductReturnStatistics(input: GetProductReturnIn): GetProductReturnRv {
        return await(service.getProductReturnStatistics(pack(input)))
    }

    suspend fun getProductReturnDetail(input: CPPGetSalesAccountIn): CPPGetSalesAccountRv {
        return await(service.getProductReturnDetail(pack(input)))
    }

    /**
     * canCreateBTypeChild and canCreateCommodityChild return BaseObjRV<String>. Reaching the
     * return means await saw result ok; the meaning of the string itself is left to the caller.
     */
    suspend fun canCreateBTypeChild(input: GetCanAddNextLevelUnitIn): BaseObjRV<String> {
        return await(service.canCreateBTypeChild(pack(input)))
    }

    suspend fun canCreateCommodityChild(input: GetCanAddNextLevelCommodityIn): BaseObjRV<String> {
        return await(service.canCreateCommodityChild(pack(input)))
    }

    suspend fun pTypeIsStop(input: PTypeIsStopIn): BaseObjRV<String> {
        return await(service.pTypeIsStop(pack(input)))
    }

    suspend fun getLastSaleInfo(input: BaseIN): BaseObjRV<String> {
        return await(service.getLastSaleInfo(pack(input)))
    }

    suspend fun closeDataBase(input: BaseIN): BaseObjRV<String> {
        return await(service.closeDataBase(pack(input)))
    }

    suspend fun openQRPay(input: BaseIN): BaseObjRV<String> {
        return await(service.openQRPay(pack(input)))
    }

    /**
     * Unlike the BaseObjRV<String> calls around it, this returns its own GetQRPayATypeRv type.
     */
    suspend fun getQRPayAType(input: BaseIN): GetQRPayATypeRv {
        return await(service.getQRPayAType(pack(input)))
    }

    /**
     * enablePTypeSaleStatus, enableBType, enableBTypeUseShop and getBTypeQRCode each take their
     * own input type and return BaseObjRV<String>.
     */
    suspend fun enablePTypeSaleStatus(input: PTypeSaleStatusIn): BaseObjRV<String> {
        return await(service.enablePTypeSaleStatus(pack(input)))
    }

    suspend fun enableBType(input: BTypeEnableIn): BaseObjRV<String> {
        return await(service.enableBType(pack(input)))
    }

    suspend fun enableBTypeUseShop(input: BTypeEnableUseShopIn): BaseObjRV<String> {
        return await(service.enableBTypeUseShop(pack(input)))
    }

    suspend fun getBTypeQRCode(input: GetBTypeQRCodeIn): BaseObjRV<String> {
        return await(service.getBTypeQRCode(pack(input)))
    }

    /**
     * The public name differs from the service method it calls, cancelOrder. It takes the same
     * input type as deleteOrder.
     */
    suspend fun cancelBill(input: DeleteOrderIn): BaseReturnValue {
        return await(service.cancelOrder(pack(input)))
    }

    /**
     * Bridges Retrofit's callback API to a suspend function. Each branch calls resume or
     * resumeWithException exactly once, so the coroutine resumes a single time per request.
     */
    private suspend fun <T> await(call: Call<T>): T {
        // suspendCoroutine does not react to cancellation of the calling coroutine. The enqueued
        // request keeps running, and the caller stays suspended until one of the callbacks fires.
        return suspendCoroutine { continuation ->
            call.enqueue(object : Callback<T> {
                // Retrofit calls onResponse for any HTTP reply, error statuses included. For
                // non-2xx replies body() is null, so those end in the null-body branch with that
                // message rather than with the status code.
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A null body also covers a successful reply with no content, such as a 204.
                    if (body == null) {
                        continuation.resumeWithException(RuntimeException("response body is null"))
                    } else if ((body as? BaseReturnValue)?.result != "ok") {
                        // only a BaseReturnValue whose result is "ok" counts as success
                        continuation.resumeWithException(RuntimeException((body as? BaseReturnValue)?.result))
                    } else {
                        // Reached only for a non-null BaseReturnValue whose result is ok; the body
                        // is returned as T unchanged. A body of any other type lands in the branch
                        // above, with a RuntimeException whose message is null, because as? yields
                        // null.
                        continuation.resume(body)
                    }
                }

                // Called for transport errors such as no connection or a timeout, and when
                // decoding the body throws. The Throwable is rethrown from await in the caller's
                // coroutine.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

            })
        }
    }

    /**
     * Prepares any input for the service. It mutates BaseIN inputs in place and wraps whatever it
     * received, null included, in an InputObj.
     */
    private fun pack(request: Any?): InputObj {
        // Only BaseIN inputs are stamped. Any other object, or null, goes into InputObj unchanged.
        if (request is BaseIN) {
            // Read from local storage on every call, so storing a new employee takes effect on the
            // next request without recreating this class.
            val employee = decodeClass("Employee_KEY", LoginEmployee::class.java)
            if (employee != null) {
                // The fields are written into the caller's own object. Reusing an input for a
                // second request overwrites its earlier token and random.
                request.employeeID = employee.id
                // employeeID and operatorID always receive the same id.
                request.operatorID = employee.id
                // dbName comes from its own stored key, not from the employee object, and is set
                // only when an employee is stored.
                request.dbName = decodeString("DBName")
                request.graspETypeID = employee.eTypeID
                request.companyID = employee.companyID
            }
            // A new six-character random string is made for each request. The token is computed
            // from that exact string and both are sent, so they must stay paired. For example,
            // random abc123 travels with createToken("abc123").
            val randomStr = createRandomString(6)
            request.token = createToken(randomStr)
            request.random = randomStr
            // menuID and requestVersion get the same fixed values on every request, whether or not
            // an employee is stored.
            request.menuID = 0
            request.requestVersion = 193
            // The device identifier is read from storage under the IMEI key on each call.
            request.requestTelSnNumber = decodeString("IMEI")
        }
        // Every service method receives this wrapper, never the bare input.
        return InputObj(request)
    }
}
