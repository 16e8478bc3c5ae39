/*
 * Declares, as a Retrofit service interface, the POST endpoints the app calls for sign-in and
 * registration, staff and roles, business units, commodities, stock, orders, accounts, printing
 * and reports. Each method sends a single InputObj as the request body and returns a Call whose
 * type argument tells the configured converter how to decode the reply: into BaseReturnValue, into
 * the generic BaseObjRV or BaseListRV wrappers, or into an endpoint-specific model. Most paths are
 * built by prefixing DOMAIN. Three use a literal VerificationService/ prefix, one uses FileDOMAIN,
 * and getShareImage takes its whole address at call time. The interface holds no state, so any
 * required order between calls is kept by its callers.
 */
package com.melmelia.easycrm.data.network

import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.BTypeRV
import com.melmelia.easycrm.data.model.BaseListRV
import com.melmelia.easycrm.data.model.BaseObjRV
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.data.model.BillCostDetailRv
import com.melmelia.easycrm.data.model.CPPCheckPayRv
import com.melmelia.easycrm.data.model.CPPEmployee
import com.melmelia.easycrm.data.model.CPPGetAccountDetailedRv
import com.melmelia.easycrm.data.model.CPPGetBTypeAccountRv
import com.melmelia.easycrm.data.model.CPPGetCashBankBillRv
import com.melmelia.easycrm.data.model.CPPGetCashBankRv
import com.melmelia.easycrm.data.model.CPPGetOrderSettingRv
import com.melmelia.easycrm.data.model.CPPGetSalesAccountRv
import com.melmelia.easycrm.data.model.CPPGetSnManCodeRv
import com.melmelia.easycrm.data.model.CPPHistoryPrice
import com.melmelia.easycrm.data.model.CPPHomeInfoRv
import com.melmelia.easycrm.data.model.CPPOrderPayRv
import com.melmelia.easycrm.data.model.CPPPriceType
import com.melmelia.easycrm.data.model.CPPPrintBillRv
import com.melmelia.easycrm.data.model.CPPRoleInfo
import com.melmelia.easycrm.data.model.CPPSnManCodeListRv
import com.melmelia.easycrm.data.model.CPPStock
import com.melmelia.easycrm.data.model.CPPStockDetail
import com.melmelia.easycrm.data.model.CPPUpdateEmployeeInfoRv
import com.melmelia.easycrm.data.model.ChangeEmpPasswordRv
import com.melmelia.easycrm.data.model.CheckPCHasPasswordRv
import com.melmelia.easycrm.data.model.CheckPasswordRv
import com.melmelia.easycrm.data.model.CommoditySaleCostListRv
import com.melmelia.easycrm.data.model.CppRoleLimitInfo
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.DrafListRv
import com.melmelia.easycrm.data.model.EmployeeModel
import com.melmelia.easycrm.data.model.FreebieDetailListRv
import com.melmelia.easycrm.data.model.FreebieListRv
import com.melmelia.easycrm.data.model.GetAtypeInfoRv
import com.melmelia.easycrm.data.model.GetBatchPTypeWarningRv
import com.melmelia.easycrm.data.model.GetBossTableRv
import com.melmelia.easycrm.data.model.GetBuyOrderDetailRv
import com.melmelia.easycrm.data.model.GetBuyOrderRv
import com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv
import com.melmelia.easycrm.data.model.GetDlyMemoRv
import com.melmelia.easycrm.data.model.GetHistoryProductsByPTypeIdRv
import com.melmelia.easycrm.data.model.GetMTypeRv
import com.melmelia.easycrm.data.model.GetPDDOrderDetailRv
import com.melmelia.easycrm.data.model.GetPDDOrderListRv
import com.melmelia.easycrm.data.model.GetPTypeListRv
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.data.model.GetPriceTrackRv
import com.melmelia.easycrm.data.model.GetProductReturnRv
import com.melmelia.easycrm.data.model.GetPutPolicyRv
import com.melmelia.easycrm.data.model.GetQRPayATypeRv
import com.melmelia.easycrm.data.model.GetShareImgRv
import com.melmelia.easycrm.data.model.GetStockInfoRv
import com.melmelia.easycrm.data.model.GetWldzRv
import com.melmelia.easycrm.data.model.GetYunPrinterAndTemplateListRv
import com.melmelia.easycrm.data.model.GoodsStockListRv
import com.melmelia.easycrm.data.model.GoodsStocksBatchRv
import com.melmelia.easycrm.data.model.InputObj
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.LoginCPPAuthorizationRv
import com.melmelia.easycrm.data.model.OrderDetailRv
import com.melmelia.easycrm.data.model.PTypeBaseInfo
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.data.model.PrintTemplateRv
import com.melmelia.easycrm.data.model.SFBalanceEntityListRv
import com.melmelia.easycrm.data.model.SalesRankingListRv
import com.melmelia.easycrm.data.model.SerialNumberInventoryRv
import com.melmelia.easycrm.data.model.SerialNumberTrackingRv
import com.melmelia.easycrm.data.model.ShareBillRv
import com.melmelia.easycrm.data.model.ShareReportContrastRv
import com.melmelia.easycrm.data.model.TelPrintTemplateModelListRv
import com.melmelia.easycrm.data.model.YunPrintInfoModelListRv
import com.melmelia.easycrm.data.model.YunPrinterModelListRv

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RequestInterface {

    /**
     *获取验证码
     */
    @POST("VerificationService/CPPSendVerificationCode")
    fun fetchVerificationCode(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 登录
     */
    @POST(DOMAIN + "LoginCPPAuthorization")
    fun login(@Body request: InputObj): Call<LoginCPPAuthorizationRv>

    /**
     *注册
     */
    @POST("VerificationService/CPPCompleteRegister")
    fun register(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 获取首页信息
     */
    @POST(DOMAIN + "CPPHomeInfo")
    fun fetchHomeInfo(@Body pack: InputObj): Call<CPPHomeInfoRv>

    /**
     *获取员工列表
     */
    @POST(DOMAIN + "GetEmployeeList")
    fun fetchEmpList(@Body pack: InputObj): Call<BaseListRV<CPPEmployee>>

    /**
     *获取角色列表
     */
    @POST(DOMAIN + "GetRoleList")
    fun fetchRoleList(@Body pack: InputObj): Call<BaseListRV<CPPRoleInfo>>

    /**
     *修改角色权限
     */
    @POST(DOMAIN + "SetRoleLimit")
    fun updateRolePermissions(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     *获取角色权限
     */
    @POST(DOMAIN + "GetRoleLimitList")
    fun fetchRolePermissions(@Body pack: InputObj): Call<BaseListRV<CppRoleLimitInfo>>

    /**
     *创建员工
     */
    @POST(DOMAIN + "CreateEmployee")
    fun createEmp(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *编辑员工
     */
    @POST(DOMAIN + "CPPUpdateEmployeeInfo")
    fun updateEmp(@Body pack: InputObj): Call<CPPUpdateEmployeeInfoRv>

    /**
     *员工启禁用
     */
    @POST(DOMAIN + "SetDisabled")
    fun forbidOrUse(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *解绑
     */
    @POST(DOMAIN + "ResetBangding")
    fun unbind(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *创建角色
     */
    @POST(DOMAIN + "CreateRoleData")
    fun createRole(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *修改员工手机号申请
     */
    @POST("VerificationService/UpdateEmployeeTelNumber")
    fun updateEmployeePhone(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 上传图片token获取
     */
    @POST(FileDOMAIN + "GetEasyPutPolicy")
    fun getPhotoToken(@Body pack: InputObj): Call<GetPutPolicyRv>

    /**
     *获取机构列表
     */
    @POST(DOMAIN + "GetBTypeList")
    fun fetchOrganizationList(@Body request: InputObj): Call<BTypeRV>

    /**
     *获取机构父级列表
     */
    @POST(DOMAIN + "GetParentBtype")
    fun fetchOrganizationParentList(@Body request: InputObj): Call<BaseListRV<GetParentBtypeRv>>

    /**
     * 创建单位
     */
    @POST(DOMAIN + "CreateOrUpdateBtype")
    fun createOrganizationParent(@Body request: InputObj): Call<BaseObjRV<BTypeEntity>>

    /**
     *启用单位使用店铺
     */
    @POST(DOMAIN + "BTypeUseShop")
    fun enableBTypeUseShop(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     *启用单位
     */
    @POST(DOMAIN + "BTypeIsStop")
    fun enableBType(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 机构ETypeList
     */
    @POST(DOMAIN + "GetEmployees")
    fun fetchETypeList(@Body pack: InputObj): Call<BaseObjRV<List<EmployeeModel>>>

    /**
     * 创建机构子级
     */
    @POST(DOMAIN + "CreateBTypeChild")
    fun canCreateBTypeChild(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 获取机构二维码
     */
    @POST(DOMAIN + "GetBTypeQRCode")
    fun getBTypeQRCode(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 统计账户金额
     */
    @POST(DOMAIN + "GetAtypeInfo")
    fun getAtypeInfo(@Body pack: InputObj): Call<GetAtypeInfoRv>

    /**
     * 注销接口
     */
    @POST(DOMAIN + "CloseDataBase")
    fun closeDataBase(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 获取商品列表
     */
    @POST(DOMAIN + "GetPTypeList")
    fun fetchCommodityList(@Body pack: InputObj): Call<GetPTypeListRv>

    /**
     * 获取商品父级信息列表
     */
    @POST(DOMAIN + "GetPTypeClassList")
    fun fetchCommodityParentList(@Body pack: InputObj): Call<BaseListRV<PTypeClassInfo>>

    /**
     * 商品批量预警
     */
    @POST(DOMAIN + "BatchPtypeWarningList")
    fun getBatchPTypeWarningList(@Body pack: InputObj): Call<GetBatchPTypeWarningRv>

    /**
     *删除商品父级分类
     */
    @POST(DOMAIN + "DeletePtypeClass")
    fun deletePTypeClass(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 获取MType列表
     */
    @POST(DOMAIN + "GetMTypeList")
    fun getMTypeList(@Body pack: InputObj): Call<GetMTypeRv>

    /**
     * 创建商品父级分类
     */
    @POST(DOMAIN + "CreatePTypeChild")
    fun canCreateCommodityChild(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 商品构建
     */
    @POST(DOMAIN + "CreatePType")
    fun createCommodity(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 商品启禁用
     */
    @POST(DOMAIN + "PTypeIsStop")
    fun pTypeIsStop(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 获取库存信息
     */
    @POST(DOMAIN + "GetStockInfo")
    fun fetchStockInfo(@Body pack: InputObj): Call<GetStockInfoRv>

    /**
     * 获取商品详情
     */
    @POST(DOMAIN + "GetPTypeDetail")
    fun fetchCommodityDetail(@Body pack: InputObj): Call<GetCPPPTypeDetailRv>

    /**
     * 获取库存商品信息
     */
    @POST(DOMAIN + "GetGoodStocksByYun")
    fun fetchGoodStocks(@Body pack: InputObj): Call<GoodsStockListRv>

    /**
     * 删除商品
     */
    @POST(DOMAIN + "DeletePtype")
    fun deletePType(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 商品店铺销售状态启禁用
     */
    @POST(DOMAIN + "PTypeShopSaleStatus")
    fun enablePTypeSaleStatus(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * Resolves to CPPService/GetCodeByParCode, because DOMAIN is a const and the concatenation
     * happens at compile time inside the annotation. The reply carries a single string in
     * BaseObjRV. The Kotlin name getCode does not match the server path, so match against server
     * routes by the path string, not the method name. The InputObj body carries whatever fields
     * the caller sets, since this interface adds nothing to it.
     */
    @POST(DOMAIN + "GetCodeByParCode")
    fun getCode(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 创建仓库
     */
    @POST(DOMAIN + "CreateOrUpdateKType")
    fun createWarehouse(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * 获取仓库列表
     */
    @POST(DOMAIN + "GetKTypeList")
    fun fetchWarehouseList(@Body pack: InputObj): Call<BaseListRV<KTypeEntity>>

    /**
     *GetStockDetail
     */
    @POST(DOMAIN + "GetCPPStockDetail")
    fun fetchStockDetail(@Body pack: InputObj): Call<BaseListRV<CPPStockDetail>>

    /**
     * Resolves to CPPService/CPPStockDistribution, with the CPP prefix appearing twice: DOMAIN
     * adds CPPService/, and the endpoint name itself begins with CPP. The reply is a BaseListRV of
     * CPPStock, not the CPPStockDetail list that fetchStockDetail above decodes. Swapping one call
     * for the other would therefore fail to decode or leave fields empty, even though both paths
     * sit under the same prefix and take the same body type.
     */
    @POST(DOMAIN + "CPPStockDistribution")
    fun fetchStockDistributionInfo(@Body pack: InputObj): Call<BaseListRV<CPPStock>>

    /**
     * 获取价格跟踪列表
     */
    @POST(DOMAIN + "GetPriceTrackList")
    fun getPriceTrackList(@Body pack: InputObj): Call<GetPriceTrackRv>

    /**
     * 获取开单商品列表
     */
    @POST(DOMAIN + "GetCPP_PTypeList")
    fun fetchOrderCommodityList(@Body pack: InputObj): Call<GetPTypeListRv>

    /**
     * 获取来往单位价格
     */
    @POST(DOMAIN + "GetHistoryPriceList")
    fun fetchHistoryPrice(@Body pack: InputObj): Call<BaseListRV<CPPHistoryPrice>>

    /**
     * 获取价格选项
     */
    @POST(DOMAIN + "GetCPPPriceType")
    fun fetchPriceTypeList(@Body pack: InputObj): Call<BaseObjRV<List<CPPPriceType>>>

    /**
     * 批号和保质期
     */
    @POST(DOMAIN + "GetGoodsStocksBatchInfo")
    fun getGoodsStocksBatchInfo(@Body pack: InputObj): Call<GoodsStocksBatchRv>

    /**
     * 序列号跟踪
     */
    @POST(DOMAIN + "GetSerialNumberTrackingInfo")
    fun getSerialNumberTrackingInfo(@Body pack: InputObj): Call<SerialNumberTrackingRv>

    /**
     * 序列号盘点
     */
    @POST(DOMAIN + "GetSerialNumberInventoryInfo")
    fun getSerialNumberInventoryInfo(@Body pack: InputObj): Call<SerialNumberInventoryRv>

    /**
     * 返回商品单据来往明细列表
     */
    @POST(DOMAIN + "GetBillCostDetail")
    fun getBillCostDetail(@Body pack: InputObj): Call<BillCostDetailRv>

    /**
     * 商品详情返回序列号
     */
    @POST(DOMAIN + "GetSnManCode")
    fun getSnManCode(@Body pack: InputObj): Call<CPPGetSnManCodeRv>

    /**
     * Posts to CPPService/GetCommoditySaleCostList and decodes into the dedicated
     * CommoditySaleCostListRv rather than a generic BaseListRV. A field the server adds to this
     * reply reaches callers only once that model declares it. Because the body is the same
     * InputObj type used everywhere here, nothing at compile time checks that the caller filled in
     * the fields this endpoint expects.
     */
    @POST(DOMAIN + "GetCommoditySaleCostList")
    fun getCommoditySaleCostList(@Body pack: InputObj): Call<CommoditySaleCostListRv>

    /**
     * Follows the same pattern with SFBalanceEntityListRv as the reply model, so any change to the
     * reply's shape belongs in that model, not here. The endpoint path is DOMAIN plus
     * GetSFBalanceList. As with every method here, the body is whatever the caller put into the
     * InputObj; this declaration neither adds nor checks any fields.
     */
    @POST(DOMAIN + "GetSFBalanceList")
    fun getSFBalanceList(@Body pack: InputObj): Call<SFBalanceEntityListRv>

    /**
     * The first of three password-related calls in a row. This one reads back only a plain
     * BaseReturnValue, with no endpoint-specific payload. A caller can therefore learn only what
     * BaseReturnValue itself exposes about the outcome. Any extra result the server sends is
     * dropped unless the return type changes to a model that declares it.
     */
    @POST(DOMAIN + "CancelUsePassword")
    fun cancelUsePassword(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     * Decodes into CheckPasswordRv, its own reply model. What happens on a match or a mismatch is
     * decided entirely by the caller, because this declaration only carries the request and the
     * reply. The endpoint is DOMAIN plus CheckPassword.
     */
    @POST(DOMAIN + "CheckPassword")
    fun checkPassword(@Body pack: InputObj): Call<CheckPasswordRv>

    /**
     * Posts to CPPService/CheckPCHasPassword and decodes into CheckPCHasPasswordRv. That model is
     * separate from CheckPasswordRv just above, so the two replies can change shape independently.
     * Callers that use both must read each one through its own model.
     */
    @POST(DOMAIN + "CheckPCHasPassword")
    fun checkPCHasPassword(@Body pack: InputObj): Call<CheckPCHasPasswordRv>

    /**
     * Posts to CPPService/PostingAccount, although the Kotlin name is postGZ, so search by the
     * path string when tracing server traffic. The reply reuses CreateReturnObj, the same model
     * that createOrder, createCZOrder and createPDDOrder below decode into. Any change to that
     * model therefore affects all four calls at once.
     */
    @POST(DOMAIN + "PostingAccount")
    fun postGZ(@Body pack: InputObj): Call<CreateReturnObj>

    /**
     *修改员工密码
     */
    @POST(DOMAIN + "ChangeEmpPassword")
    fun changeEmpPassword(@Body pack: InputObj): Call<ChangeEmpPasswordRv>

    /**
     *获取订单序号
     */
    @POST(DOMAIN + "GetOrderNumber")
    fun fetchOrderNumber(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     *生成销售订单
     */
    @POST(DOMAIN + "CreateOrder")
    fun createOrder(@Body pack: InputObj): Call<CreateReturnObj>

    /**
     *生成采购订单
     */
    @POST(DOMAIN + "CreateCZOrder")
    fun createCZOrder(@Body pack: InputObj): Call<CreateReturnObj>

    /**
     *创建PDD单据
     */
    @POST(DOMAIN + "CreateCPPPD")
    fun createPDDOrder(@Body pack: InputObj): Call<CreateReturnObj>

    /**
     *获取PDD单据列表
     */
    @POST(DOMAIN + "GetCPPPDList")
    fun getPDDOrderList(@Body pack: InputObj): Call<GetPDDOrderListRv>

    /**
     *获取PDD单据详情
     */
    @POST(DOMAIN + "GetCPPPDDetail")
    fun getPDDOrderDetail(@Body pack: InputObj): Call<GetPDDOrderDetailRv>

    /**
     * Fetches an order's detail from CPPService/GetOrderDetail into OrderDetailRv.
     * getPDDOrderDetail just above decodes into its own GetPDDOrderDetailRv, so the two detail
     * replies have separate models. Code that handles one cannot be reused for the other without
     * mapping between the two models.
     */
    @POST(DOMAIN + "GetOrderDetail")
    fun fetchOrderDetail(@Body pack: InputObj): Call<OrderDetailRv>

    /**
     *获取订单列表
     */
    @POST(DOMAIN + "GetOrderList")
    fun fetchOrderList(@Body pack: InputObj): Call<DrafListRv>

    /**
     *作废
     */
    @POST(DOMAIN + "DeleteDlyndx")
    fun deleteOrder(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *红冲
     */
    @POST(DOMAIN + "CreateRed")
    fun redOrder(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *订单结算相关
     */
    @POST(DOMAIN + "GetBossTableList")
    fun fetchBossTableList(@Body pack: InputObj): Call<GetBossTableRv>

    /**
     *收款
     */
    @POST(DOMAIN + "OrderPay")
    fun fetchOrderPay(@Body pack: InputObj): Call<CPPOrderPayRv>

    /**
     *收款转账
     */
    @POST(DOMAIN + "CPPGetSalesAccount")
    fun fetchCPPGetSalesAccount(@Body pack: InputObj): Call<CPPGetSalesAccountRv>

    /**
     *获取类型和管理员权限
     */
    @POST(DOMAIN + "CPPGetOrderSetting")
    fun fetchOrderSetting(@Body pack: InputObj): Call<CPPGetOrderSettingRv>

    /**
     *结算单查询单价权限和查看单据余额
     */
    @POST(DOMAIN + "CPPGetBTypeAccount")
    fun fetchBTypeAccountInfo(@Body pack: InputObj): Call<CPPGetBTypeAccountRv>

    /**
     *结算单详情
     */
    @POST(DOMAIN + "CPPGetAccountDetailed")
    fun fetchBTypeAccountDetail(@Body pack: InputObj): Call<CPPGetAccountDetailedRv>

    /**
     * 根据条码查询商品
     */
    @POST(DOMAIN + "GetPTypeInfoByBarCode")
    fun fetchCommodityByBarcode(@Body pack: InputObj): Call<BaseObjRV<PTypeBaseInfo>>

    /**
     * 历史销售
     */
    @POST(DOMAIN + "GetHistoryOrderProducts")
    fun getCommodityByHistorySales(@Body pack: InputObj): Call<GetPTypeListRv>

    /**
     * 买赠活动
     */
    @POST(DOMAIN + "FreebieList")
    fun getFreebieList(@Body pack: InputObj): Call<FreebieListRv>

    /**
     * 买赠活动详情
     */
    @POST(DOMAIN + "FreebieDetailList")
    fun getFreebieDetailList(@Body pack: InputObj): Call<FreebieDetailListRv>

    /**
     * Posts to CPPService/GetHistoryOrderProductByPTypeId and decodes into
     * GetHistoryProductsByPTypeIdRv. By contrast, getCommodityByHistorySales above reuses the
     * shared GetPTypeListRv. The results of the two calls are therefore different types and cannot
     * be passed to the same list-handling code without conversion, even though both paths refer to
     * history order products.
     */
    @POST(DOMAIN + "GetHistoryOrderProductByPTypeId")
    fun getHistoryOrderProductByPTypeId(@Body pack: InputObj): Call<GetHistoryProductsByPTypeIdRv>

    /**
     * 返回转账账户列表
     */
    @POST(DOMAIN + "CPPGetCashBank")
    fun fetchCashBank(@Body pack: InputObj): Call<CPPGetCashBankRv>

    /**
     * 账户余额流水明细
     */
    @POST(DOMAIN + "CPPGetCashBankBill")
    fun fetchCashBankDetail(@Body pack: InputObj): Call<CPPGetCashBankBillRv>

    /**
     * BillShare
     */
    @POST(DOMAIN + "GetBillShare")
    fun fetchShareAddress(@Body pack: InputObj): Call<ShareBillRv>

    /**
     * 请求地址由调用方通过 url 传入
     */
    @POST("")
    fun getShareImage(@Body pack: InputObj, @Url url: String): Call<GetShareImgRv>

    /**
     * 收支账单
     */
    @POST(DOMAIN + "CheckPayInfo")
    fun fetchCheckPayInfo(@Body pack: InputObj): Call<CPPCheckPayRv>

    /**
     * 返回店铺打印机列表
     */
    @POST(DOMAIN + "GetCPPYunPrinterList")
    fun getCPPYunPrinterList(@Body pack: InputObj): Call<YunPrinterModelListRv>

    /**
     * 获取云打印信息列表
     */
    @POST(DOMAIN + "GetCPPYunPrintInfoList")
    fun getCPPYunPrintInfoList(@Body pack: InputObj): Call<YunPrintInfoModelListRv>

    /**
     * 获取手机打印模板列表
     */
    @POST(DOMAIN + "GetCPPTelPrintTempList")
    fun getCPPTelPrintTempList(@Body pack: InputObj): Call<TelPrintTemplateModelListRv>

    /**
     * 获取手机打印模板
     */
    @POST(DOMAIN + "GetCPPTelPrintTemplate")
    fun getCPPTelPrintTemplate(@Body pack: InputObj): Call<PrintTemplateRv>

    /**
     * 获取店铺打印机和模板列表
     */
    @POST(DOMAIN + "GetYunPrinterAndTemplateList")
    fun getYunPrinterAndTemplateList(@Body pack: InputObj): Call<GetYunPrinterAndTemplateListRv>

    /**
     *云打印单据
     */
    @POST(DOMAIN + "CPPYunPrintBill")
    fun cppYunPrintBill(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *撤销单据
     */
    @POST(DOMAIN + "CancelDlyndx")
    fun cancelOrder(@Body pack: InputObj): Call<BaseReturnValue>

    /**
     *商品退货统计
     */
    @POST(DOMAIN + "GetPTypeReturnStatisticsList")
    fun getProductReturnStatistics(@Body pack: InputObj): Call<GetProductReturnRv>

    /**
     *商品退货明细
     */
    @POST(DOMAIN + "GetPTypeReturnDetailList")
    fun getProductReturnDetail(@Body pack: InputObj): Call<CPPGetSalesAccountRv>

    /**
     * 获取上次销售信息
     */
    @POST(DOMAIN + "GetLastSaleInfo")
    fun getLastSaleInfo(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 获取单据备注
     */
    @POST(DOMAIN + "GetDlyMemo")
    fun getDlyMemo(@Body pack: InputObj): Call<GetDlyMemoRv>

    /**
     * 获取销售排行列表
     */
    @POST(DOMAIN + "SalesRankingList")
    fun fetchSaleRankList(@Body pack: InputObj): Call<SalesRankingListRv>

    /**
     * 分享报表对比
     */
    @POST(DOMAIN + "ShareReportContrast")
    fun shareReportContrast(@Body pack: InputObj): Call<ShareReportContrastRv>

    /**
     * 获取WldzInfo
     */
    @POST(DOMAIN + "GetWldzInfo")
    fun getWldzInfo(@Body pack: InputObj): Call<GetWldzRv>

    /**
     * 获取采购单列表
     */
    @POST(DOMAIN + "GetBuyOrder")
    fun getBuyOrder(@Body pack: InputObj): Call<GetBuyOrderRv>

    /**
     * 采购列表详情展示
     */
    @POST(DOMAIN + "GetBuyOrderDetail")
    fun getBuyOrderDetail(@Body pack: InputObj): Call<GetBuyOrderDetailRv>

    /**
     * 获取扫码支付账户
     */
    @POST(DOMAIN + "QRPayAType")
    fun getQRPayAType(@Body pack: InputObj): Call<GetQRPayATypeRv>

    /**
     * 开通扫码支付
     */
    @POST(DOMAIN + "OpenQRPay")
    fun openQRPay(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 检测核销码
     */
    @POST(DOMAIN + "CPPCheckSnManCode")
    fun checkSnManCode(@Body pack: InputObj): Call<CPPSnManCodeListRv>
    /**
     * 获取账户/收支科目列表
     */
    @POST(DOMAIN + "GetATypeList")
    fun fetchATypeList(@Body pack: InputObj): Call<BaseListRV<AccountEntity>>

    /**
     * 新增账户/收支科目
     */
    @POST(DOMAIN + "CreateAType")
    fun createAType(@Body pack: InputObj): Call<BaseObjRV<String>>

    /**
     * 针式打印数据
     */
    @POST(DOMAIN + "CPPPrintBill")
    fun fetchPinPrint(@Body pack: InputObj): Call<CPPPrintBillRv>

    /**
     * 删除往来单位
     */
    @POST(DOMAIN + "DeleteBType")
    fun deleteBType(@Body pack: InputObj): Call<BaseReturnValue>
}
