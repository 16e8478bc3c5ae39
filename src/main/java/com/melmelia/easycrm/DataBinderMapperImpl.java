/*
 * Maps Android layout resource ids to binding objects for those layouts, and maps tag strings back
 * to layout ids, using static tables filled once. getDataBinder turns a layout id into a dense
 * internal id from 1 to 186 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view to
 * carry a tag and picks one of four switch helpers by computing (internalId - 1) / 50. That helper
 * compares the tag with the one string expected for the layout, then either builds the binding or
 * throws. getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names the six bindable ids kept in InnerBrLookup.
 */
package com.melmelia.easycrm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.databinding.ActivityLoginBindingImpl;
import com.melmelia.easycrm.databinding.AddProductBindingImpl;
import com.melmelia.easycrm.databinding.DialogAfterSaleBindingImpl;
import com.melmelia.easycrm.databinding.DialogBatchListBindingImpl;
import com.melmelia.easycrm.databinding.DialogBottomMenuSheetBindingImpl;
import com.melmelia.easycrm.databinding.DialogHistoryPtypeByPtypeBindingImpl;
import com.melmelia.easycrm.databinding.DialogLoadingBindingImpl;
import com.melmelia.easycrm.databinding.DialogPasswordInputBindingImpl;
import com.melmelia.easycrm.databinding.DialogPostOrderFailedTipsBindingImpl;
import com.melmelia.easycrm.databinding.DialogPrivacyPolicyBindingImpl;
import com.melmelia.easycrm.databinding.DialogProductAmountInputBindingImpl;
import com.melmelia.easycrm.databinding.DialogPtypeQtyInfoBindingImpl;
import com.melmelia.easycrm.databinding.DialogSelectPrinterBindingImpl;
import com.melmelia.easycrm.databinding.DialogSerialNumberTipsBindingImpl;
import com.melmelia.easycrm.databinding.DialogWarningPtypeBindingImpl;
import com.melmelia.easycrm.databinding.DialogWxAndQqShareBindingImpl;
import com.melmelia.easycrm.databinding.FooterCreateDamageOrderBindingImpl;
import com.melmelia.easycrm.databinding.FooterDisassemblyCreateBindingImpl;
import com.melmelia.easycrm.databinding.FooterOutAndInStockCreateBindingImpl;
import com.melmelia.easycrm.databinding.FooterSaleCreateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentAboutInfoBindingImpl;
import com.melmelia.easycrm.databinding.FragmentAccountNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentAccountSelectBindingImpl;
import com.melmelia.easycrm.databinding.FragmentAddPdaSettingsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentAppPermissionManagerBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBankBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBankDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBatchPtypeWarningBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBossOneReportBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBusinessConditionDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBusinessConditionsContainerBindingImpl;
import com.melmelia.easycrm.databinding.FragmentBusinessConditionsListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCloudPrintHistoryBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityParentListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityParentNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommoditySalesCostDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommoditySalesCostListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommoditySelectBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCommodityUnitPriceSettingBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateCostBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateDisassemblyOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateDisassemblyProductListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOrderResultBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOrderSettingBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOtherIncomeBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOutAndInStockOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateOverFlowOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreatePddOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateReceiptAndPayBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateReportDamgeOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateSaleOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentCreateTjdbBindingImpl;
import com.melmelia.easycrm.databinding.FragmentDisassemblyOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentEditUserInfoPhoneBindingImpl;
import com.melmelia.easycrm.databinding.FragmentEmployeeListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentEmployeeNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentHomeBindingImpl;
import com.melmelia.easycrm.databinding.FragmentHomeReportFieldSettingsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentImageSharePreviewBindingImpl;
import com.melmelia.easycrm.databinding.FragmentLabelCommoditySelectBindingImpl;
import com.melmelia.easycrm.databinding.FragmentLabelPreviewBindingImpl;
import com.melmelia.easycrm.databinding.FragmentMenuPermissionsContentBindingImpl;
import com.melmelia.easycrm.databinding.FragmentMyBindingImpl;
import com.melmelia.easycrm.databinding.FragmentNewCreateSaleOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentNewCreateSalePurchaseReturnGoodsOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrderListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationParentListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationParentNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOrganizationReceiveAndPayBindingImpl;
import com.melmelia.easycrm.databinding.FragmentOverFlowOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPasswordModifyBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPasswordSettingsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPdaSettingsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPddOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPddOrderListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPictureCreateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPriceTrackBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPriceTrackListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPrintPreviewBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPrintSettingBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPrivacyBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProductBatchDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProductGiftStatisticsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProductGiftStatisticsDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProductReturnStatisticsBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProductSerialNumberDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentProfitDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPtypeSelectDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentPtypeWarningBindingImpl;
import com.melmelia.easycrm.databinding.FragmentQrCodeBindingImpl;
import com.melmelia.easycrm.databinding.FragmentQrcdoeSettingBindingImpl;
import com.melmelia.easycrm.databinding.FragmentReceivableAndPayableDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentRegistrationBindingImpl;
import com.melmelia.easycrm.databinding.FragmentReportDamageOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentRoleListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentRoleNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSaleOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSalesRankChildBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSalesRankDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentScanBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSelectBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSelectCommodityByHistorySalesBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSelectRemarkBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSelectSerialNumberBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberStockListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberStockQueryBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberTrackingListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentSerialNumberTrackingQueryBindingImpl;
import com.melmelia.easycrm.databinding.FragmentStockBindingImpl;
import com.melmelia.easycrm.databinding.FragmentStockDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentStockDistributionBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUnitPurchaseBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUnitPurchaseDetailBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUnsettledOrderBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUserInfoBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUserInfoEditBindingImpl;
import com.melmelia.easycrm.databinding.FragmentUserSettingBindingImpl;
import com.melmelia.easycrm.databinding.FragmentWarehouseListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentWarehouseNewAndUpdateBindingImpl;
import com.melmelia.easycrm.databinding.FragmentWldzBindingImpl;
import com.melmelia.easycrm.databinding.FragmentWldzListBindingImpl;
import com.melmelia.easycrm.databinding.FragmentYunPrinterAndTemplateListBindingImpl;
import com.melmelia.easycrm.databinding.ItemAccountSelectBindingImpl;
import com.melmelia.easycrm.databinding.ItemBottomMenuBindingImpl;
import com.melmelia.easycrm.databinding.ItemCloudPrintBindingImpl;
import com.melmelia.easycrm.databinding.ItemCommodityBatchBindingImpl;
import com.melmelia.easycrm.databinding.ItemCommodityByHistorySalesBindingImpl;
import com.melmelia.easycrm.databinding.ItemCommoditySalesCostBindingImpl;
import com.melmelia.easycrm.databinding.ItemCommoditySalesCostDetailBindingImpl;
import com.melmelia.easycrm.databinding.ItemCommoditySelectBindingImpl;
import com.melmelia.easycrm.databinding.ItemCreateDamageOrderBindingImpl;
import com.melmelia.easycrm.databinding.ItemCreateOrderAccountBindingImpl;
import com.melmelia.easycrm.databinding.ItemCreateOrderDocumentsBindingImpl;
import com.melmelia.easycrm.databinding.ItemCreateOrderFailedTipsBindingImpl;
import com.melmelia.easycrm.databinding.ItemCreateOverFlowOrderBindingImpl;
import com.melmelia.easycrm.databinding.ItemHhOrderUnitPopBindingImpl;
import com.melmelia.easycrm.databinding.ItemHhPreviewBindingImpl;
import com.melmelia.easycrm.databinding.ItemHistoryPtypeByPtypeBindingImpl;
import com.melmelia.easycrm.databinding.ItemHomeReportFieldSettingBindingImpl;
import com.melmelia.easycrm.databinding.ItemLabelPrintContentSelectBindingImpl;
import com.melmelia.easycrm.databinding.ItemLabelPrintPtypeSelectBindingImpl;
import com.melmelia.easycrm.databinding.ItemNewCreateSaleOrderBindingImpl;
import com.melmelia.easycrm.databinding.ItemOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.ItemOrderPricePopBindingImpl;
import com.melmelia.easycrm.databinding.ItemPdaSettingsBindingImpl;
import com.melmelia.easycrm.databinding.ItemPddOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.ItemPddOrderListBindingImpl;
import com.melmelia.easycrm.databinding.ItemPermissionManagerBindingImpl;
import com.melmelia.easycrm.databinding.ItemPhotoBindingImpl;
import com.melmelia.easycrm.databinding.ItemPopupWindFilterBindingImpl;
import com.melmelia.easycrm.databinding.ItemPriceHistoryBindingImpl;
import com.melmelia.easycrm.databinding.ItemPriceTrackBindingImpl;
import com.melmelia.easycrm.databinding.ItemPrintAndTemplateBindingImpl;
import com.melmelia.easycrm.databinding.ItemPrintPreviewBindingImpl;
import com.melmelia.easycrm.databinding.ItemProductBatchBindingImpl;
import com.melmelia.easycrm.databinding.ItemProductGiftStatisticsBindingImpl;
import com.melmelia.easycrm.databinding.ItemProductReturnHeaderBindingImpl;
import com.melmelia.easycrm.databinding.ItemProductReturnStatisticsBindingImpl;
import com.melmelia.easycrm.databinding.ItemProfitDetailBindingImpl;
import com.melmelia.easycrm.databinding.ItemReportDamageOrderDetailPtypeBindingImpl;
import com.melmelia.easycrm.databinding.ItemSelectRemarkBindingImpl;
import com.melmelia.easycrm.databinding.ItemSelectSerialNumberBindingImpl;
import com.melmelia.easycrm.databinding.ItemSelectUnsettledOrderBindingImpl;
import com.melmelia.easycrm.databinding.ItemSerialNumberDetailBindingImpl;
import com.melmelia.easycrm.databinding.ItemSerialNumberSelectBindingImpl;
import com.melmelia.easycrm.databinding.ItemSerialNumberStockListBindingImpl;
import com.melmelia.easycrm.databinding.ItemSerialNumberTrackingListBindingImpl;
import com.melmelia.easycrm.databinding.ItemWarningPtypeBindingImpl;
import com.melmelia.easycrm.databinding.ItemWldzBindingImpl;
import com.melmelia.easycrm.databinding.MidOrderDetail2BindingImpl;
import com.melmelia.easycrm.databinding.MidOrderDetail3BindingImpl;
import com.melmelia.easycrm.databinding.MidOrderDetail4BindingImpl;
import com.melmelia.easycrm.databinding.MidOrderDetailBindingImpl;
import com.melmelia.easycrm.databinding.PopPriceSelectBindingImpl;
import com.melmelia.easycrm.databinding.PopSelectPtypeShopBindingImpl;
import com.melmelia.easycrm.databinding.PopupWindowFilterBindingImpl;
import com.melmelia.easycrm.databinding.PopupWindowPrivacyPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the app's layouts; it extends androidx DataBinderMapper and overrides its lookup
 * methods. All state is static and filled by static initializers, so instances carry no fields of
 * their own and any two instances answer alike. The outer table is ready as soon as the class
 * initializes. The two nested holder classes fill their tables only when first read. Layouts
 * absent from the tables give null from getDataBinder and 0 from getLayoutId instead of an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads a 0 result as an unknown layout. This id falls in dispatch group
   * (1 - 1) / 50 = 0, which internalGetViewDataBinding0 handles.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  /**
   * The constants run from 1 to 186 with no gaps or repeats, in alphabetical order of the layout
   * names. The group arithmetic in getDataBinder relies on that density. Each helper covers one
   * block of fifty consecutive ids, and the last block is shorter.
   */
  private static final int LAYOUT_ADDPRODUCT = 2;

  private static final int LAYOUT_DIALOGAFTERSALE = 3;

  private static final int LAYOUT_DIALOGBATCHLIST = 4;

  private static final int LAYOUT_DIALOGBOTTOMMENUSHEET = 5;

  private static final int LAYOUT_DIALOGHISTORYPTYPEBYPTYPE = 6;

  private static final int LAYOUT_DIALOGLOADING = 7;

  private static final int LAYOUT_DIALOGPASSWORDINPUT = 8;

  private static final int LAYOUT_DIALOGPOSTORDERFAILEDTIPS = 9;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 10;

  private static final int LAYOUT_DIALOGPRODUCTAMOUNTINPUT = 11;

  private static final int LAYOUT_DIALOGPTYPEQTYINFO = 12;

  private static final int LAYOUT_DIALOGSELECTPRINTER = 13;

  private static final int LAYOUT_DIALOGSERIALNUMBERTIPS = 14;

  private static final int LAYOUT_DIALOGWARNINGPTYPE = 15;

  private static final int LAYOUT_DIALOGWXANDQQSHARE = 16;

  /**
   * The footer layouts take ids 17 to 20, all in group 0 since (20 - 1) / 50 truncates to 0. Their
   * cases sit in internalGetViewDataBinding0 next to the dialog cases.
   */
  private static final int LAYOUT_FOOTERCREATEDAMAGEORDER = 17;

  private static final int LAYOUT_FOOTERDISASSEMBLYCREATE = 18;

  private static final int LAYOUT_FOOTEROUTANDINSTOCKCREATE = 19;

  private static final int LAYOUT_FOOTERSALECREATE = 20;

  /**
   * First of the fragment layouts. It is still in group 0 because (21 - 1) / 50 = 0, so the
   * number, not the kind of layout, decides which helper handles it.
   */
  private static final int LAYOUT_FRAGMENTABOUTINFO = 21;

  private static final int LAYOUT_FRAGMENTACCOUNTNEWANDUPDATE = 22;

  private static final int LAYOUT_FRAGMENTACCOUNTSELECT = 23;

  private static final int LAYOUT_FRAGMENTADDPDASETTINGS = 24;

  private static final int LAYOUT_FRAGMENTAPPPERMISSIONMANAGER = 25;

  private static final int LAYOUT_FRAGMENTBANK = 26;

  private static final int LAYOUT_FRAGMENTBANKDETAIL = 27;

  private static final int LAYOUT_FRAGMENTBATCHPTYPEWARNING = 28;

  private static final int LAYOUT_FRAGMENTBOSSONEREPORT = 29;

  private static final int LAYOUT_FRAGMENTBUSINESSCONDITIONDETAIL = 30;

  private static final int LAYOUT_FRAGMENTBUSINESSCONDITIONSCONTAINER = 31;

  private static final int LAYOUT_FRAGMENTBUSINESSCONDITIONSLIST = 32;

  private static final int LAYOUT_FRAGMENTCLOUDPRINTHISTORY = 33;

  private static final int LAYOUT_FRAGMENTCOMMODITYDETAIL = 34;

  private static final int LAYOUT_FRAGMENTCOMMODITYLIST = 35;

  private static final int LAYOUT_FRAGMENTCOMMODITYNEWANDUPDATE = 36;

  private static final int LAYOUT_FRAGMENTCOMMODITYPARENTLIST = 37;

  private static final int LAYOUT_FRAGMENTCOMMODITYPARENTNEWANDUPDATE = 38;

  private static final int LAYOUT_FRAGMENTCOMMODITYSALESCOSTDETAIL = 39;

  private static final int LAYOUT_FRAGMENTCOMMODITYSALESCOSTLIST = 40;

  private static final int LAYOUT_FRAGMENTCOMMODITYSELECT = 41;

  private static final int LAYOUT_FRAGMENTCOMMODITYUNITPRICESETTING = 42;

  private static final int LAYOUT_FRAGMENTCREATECOST = 43;

  private static final int LAYOUT_FRAGMENTCREATEDISASSEMBLYORDER = 44;

  private static final int LAYOUT_FRAGMENTCREATEDISASSEMBLYPRODUCTLIST = 45;

  private static final int LAYOUT_FRAGMENTCREATEORDER = 46;

  private static final int LAYOUT_FRAGMENTCREATEORDERRESULT = 47;

  private static final int LAYOUT_FRAGMENTCREATEORDERSETTING = 48;

  private static final int LAYOUT_FRAGMENTCREATEOTHERINCOME = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so its case closes internalGetViewDataBinding0.
   * If this constant became 51 while its case stayed there, getDataBinder would route it to
   * internalGetViewDataBinding1, find no case and return null.
   */
  private static final int LAYOUT_FRAGMENTCREATEOUTANDINSTOCKORDER = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1. Its case therefore opens
   * internalGetViewDataBinding1, even though the previous constant is only one lower.
   */
  private static final int LAYOUT_FRAGMENTCREATEOVERFLOWORDER = 51;

  private static final int LAYOUT_FRAGMENTCREATEPDDORDER = 52;

  private static final int LAYOUT_FRAGMENTCREATERECEIPTANDPAY = 53;

  private static final int LAYOUT_FRAGMENTCREATEREPORTDAMGEORDER = 54;

  private static final int LAYOUT_FRAGMENTCREATESALEORDER = 55;

  private static final int LAYOUT_FRAGMENTCREATETJDB = 56;

  private static final int LAYOUT_FRAGMENTDISASSEMBLYORDERDETAIL = 57;

  private static final int LAYOUT_FRAGMENTEDITUSERINFOPHONE = 58;

  private static final int LAYOUT_FRAGMENTEMPLOYEELIST = 59;

  private static final int LAYOUT_FRAGMENTEMPLOYEENEWANDUPDATE = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTHOMEREPORTFIELDSETTINGS = 62;

  private static final int LAYOUT_FRAGMENTIMAGESHAREPREVIEW = 63;

  private static final int LAYOUT_FRAGMENTLABELCOMMODITYSELECT = 64;

  private static final int LAYOUT_FRAGMENTLABELPREVIEW = 65;

  private static final int LAYOUT_FRAGMENTMENUPERMISSIONSCONTENT = 66;

  private static final int LAYOUT_FRAGMENTMY = 67;

  private static final int LAYOUT_FRAGMENTNEWCREATESALEORDER = 68;

  private static final int LAYOUT_FRAGMENTNEWCREATESALEPURCHASERETURNGOODSORDER = 69;

  private static final int LAYOUT_FRAGMENTORDERLIST = 70;

  private static final int LAYOUT_FRAGMENTORGANIZATIONDETAIL = 71;

  private static final int LAYOUT_FRAGMENTORGANIZATIONLIST = 72;

  private static final int LAYOUT_FRAGMENTORGANIZATIONNEWANDUPDATE = 73;

  private static final int LAYOUT_FRAGMENTORGANIZATIONPARENTLIST = 74;

  private static final int LAYOUT_FRAGMENTORGANIZATIONPARENTNEWANDUPDATE = 75;

  private static final int LAYOUT_FRAGMENTORGANIZATIONRECEIVEANDPAY = 76;

  private static final int LAYOUT_FRAGMENTOVERFLOWORDERDETAIL = 77;

  private static final int LAYOUT_FRAGMENTPASSWORDMODIFY = 78;

  private static final int LAYOUT_FRAGMENTPASSWORDSETTINGS = 79;

  private static final int LAYOUT_FRAGMENTPDASETTINGS = 80;

  private static final int LAYOUT_FRAGMENTPDDORDERDETAIL = 81;

  private static final int LAYOUT_FRAGMENTPDDORDERLIST = 82;

  private static final int LAYOUT_FRAGMENTPICTURECREATE = 83;

  private static final int LAYOUT_FRAGMENTPRICETRACK = 84;

  private static final int LAYOUT_FRAGMENTPRICETRACKLIST = 85;

  private static final int LAYOUT_FRAGMENTPRINTPREVIEW = 86;

  private static final int LAYOUT_FRAGMENTPRINTSETTING = 87;

  private static final int LAYOUT_FRAGMENTPRIVACY = 88;

  private static final int LAYOUT_FRAGMENTPRODUCTBATCHDETAIL = 89;

  private static final int LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICS = 90;

  private static final int LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICSDETAIL = 91;

  private static final int LAYOUT_FRAGMENTPRODUCTRETURNSTATISTICS = 92;

  private static final int LAYOUT_FRAGMENTPRODUCTSERIALNUMBERDETAIL = 93;

  private static final int LAYOUT_FRAGMENTPROFITDETAIL = 94;

  private static final int LAYOUT_FRAGMENTPTYPESELECTDETAIL = 95;

  private static final int LAYOUT_FRAGMENTPTYPEWARNING = 96;

  private static final int LAYOUT_FRAGMENTQRCODE = 97;

  private static final int LAYOUT_FRAGMENTQRCDOESETTING = 98;

  private static final int LAYOUT_FRAGMENTRECEIVABLEANDPAYABLEDETAIL = 99;

  /**
   * Closes the second group. (100 - 1) / 50 is 1.98, which integer division truncates to 1, so the
   * boundary falls after 100 and not before it.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATION = 100;

  /**
   * Opens the third group: (101 - 1) / 50 = 2 exactly, which sends it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTREPORTDAMAGEORDERDETAIL = 101;

  private static final int LAYOUT_FRAGMENTROLELIST = 102;

  private static final int LAYOUT_FRAGMENTROLENEWANDUPDATE = 103;

  private static final int LAYOUT_FRAGMENTSALEORDERDETAIL = 104;

  private static final int LAYOUT_FRAGMENTSALESRANKCHILD = 105;

  private static final int LAYOUT_FRAGMENTSALESRANKDETAIL = 106;

  private static final int LAYOUT_FRAGMENTSCAN = 107;

  private static final int LAYOUT_FRAGMENTSELECT = 108;

  private static final int LAYOUT_FRAGMENTSELECTCOMMODITYBYHISTORYSALES = 109;

  private static final int LAYOUT_FRAGMENTSELECTREMARK = 110;

  private static final int LAYOUT_FRAGMENTSELECTSERIALNUMBER = 111;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERDETAIL = 112;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERLIST = 113;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERSTOCKLIST = 114;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERSTOCKQUERY = 115;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERTRACKINGLIST = 116;

  private static final int LAYOUT_FRAGMENTSERIALNUMBERTRACKINGQUERY = 117;

  private static final int LAYOUT_FRAGMENTSTOCK = 118;

  private static final int LAYOUT_FRAGMENTSTOCKDETAIL = 119;

  private static final int LAYOUT_FRAGMENTSTOCKDISTRIBUTION = 120;

  private static final int LAYOUT_FRAGMENTUNITPURCHASE = 121;

  private static final int LAYOUT_FRAGMENTUNITPURCHASEDETAIL = 122;

  private static final int LAYOUT_FRAGMENTUNSETTLEDORDER = 123;

  private static final int LAYOUT_FRAGMENTUSERINFO = 124;

  private static final int LAYOUT_FRAGMENTUSERINFOEDIT = 125;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 126;

  private static final int LAYOUT_FRAGMENTWAREHOUSELIST = 127;

  private static final int LAYOUT_FRAGMENTWAREHOUSENEWANDUPDATE = 128;

  private static final int LAYOUT_FRAGMENTWLDZ = 129;

  private static final int LAYOUT_FRAGMENTWLDZLIST = 130;

  /**
   * The last fragment id, 131, is still in group 2, because (131 - 1) / 50 = 2.6 truncates to 2.
   */
  private static final int LAYOUT_FRAGMENTYUNPRINTERANDTEMPLATELIST = 131;

  /**
   * The item layouts begin here at 132, in the middle of group 2, since (132 - 1) / 50 = 2.
   * internalGetViewDataBinding2 therefore holds both fragment and item cases.
   */
  private static final int LAYOUT_ITEMACCOUNTSELECT = 132;

  private static final int LAYOUT_ITEMBOTTOMMENU = 133;

  private static final int LAYOUT_ITEMCLOUDPRINT = 134;

  private static final int LAYOUT_ITEMCOMMODITYBATCH = 135;

  private static final int LAYOUT_ITEMCOMMODITYBYHISTORYSALES = 136;

  private static final int LAYOUT_ITEMCOMMODITYSALESCOST = 137;

  private static final int LAYOUT_ITEMCOMMODITYSALESCOSTDETAIL = 138;

  private static final int LAYOUT_ITEMCOMMODITYSELECT = 139;

  private static final int LAYOUT_ITEMCREATEDAMAGEORDER = 140;

  private static final int LAYOUT_ITEMCREATEORDERACCOUNT = 141;

  private static final int LAYOUT_ITEMCREATEORDERDOCUMENTS = 142;

  private static final int LAYOUT_ITEMCREATEORDERFAILEDTIPS = 143;

  private static final int LAYOUT_ITEMCREATEOVERFLOWORDER = 144;

  private static final int LAYOUT_ITEMHHORDERUNITPOP = 145;

  private static final int LAYOUT_ITEMHHPREVIEW = 146;

  private static final int LAYOUT_ITEMHISTORYPTYPEBYPTYPE = 147;

  private static final int LAYOUT_ITEMHOMEREPORTFIELDSETTING = 148;

  private static final int LAYOUT_ITEMLABELPRINTCONTENTSELECT = 149;

  /**
   * Last member of group 2: (150 - 1) / 50 is 2.98, which truncates to 2.
   */
  private static final int LAYOUT_ITEMLABELPRINTPTYPESELECT = 150;

  /**
   * Opens the fourth and final group: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMNEWCREATESALEORDER = 151;

  private static final int LAYOUT_ITEMORDERDETAIL = 152;

  private static final int LAYOUT_ITEMORDERPRICEPOP = 153;

  private static final int LAYOUT_ITEMPDASETTINGS = 154;

  private static final int LAYOUT_ITEMPDDORDERDETAIL = 155;

  private static final int LAYOUT_ITEMPDDORDERLIST = 156;

  private static final int LAYOUT_ITEMPERMISSIONMANAGER = 157;

  private static final int LAYOUT_ITEMPHOTO = 158;

  private static final int LAYOUT_ITEMPOPUPWINDFILTER = 159;

  private static final int LAYOUT_ITEMPRICEHISTORY = 160;

  private static final int LAYOUT_ITEMPRICETRACK = 161;

  private static final int LAYOUT_ITEMPRINTANDTEMPLATE = 162;

  private static final int LAYOUT_ITEMPRINTPREVIEW = 163;

  private static final int LAYOUT_ITEMPRODUCTBATCH = 164;

  private static final int LAYOUT_ITEMPRODUCTGIFTSTATISTICS = 165;

  private static final int LAYOUT_ITEMPRODUCTRETURNHEADER = 166;

  private static final int LAYOUT_ITEMPRODUCTRETURNSTATISTICS = 167;

  private static final int LAYOUT_ITEMPROFITDETAIL = 168;

  private static final int LAYOUT_ITEMREPORTDAMAGEORDERDETAILPTYPE = 169;

  private static final int LAYOUT_ITEMSELECTREMARK = 170;

  private static final int LAYOUT_ITEMSELECTSERIALNUMBER = 171;

  private static final int LAYOUT_ITEMSELECTUNSETTLEDORDER = 172;

  private static final int LAYOUT_ITEMSERIALNUMBERDETAIL = 173;

  private static final int LAYOUT_ITEMSERIALNUMBERSELECT = 174;

  private static final int LAYOUT_ITEMSERIALNUMBERSTOCKLIST = 175;

  private static final int LAYOUT_ITEMSERIALNUMBERTRACKINGLIST = 176;

  private static final int LAYOUT_ITEMWARNINGPTYPE = 177;

  private static final int LAYOUT_ITEMWLDZ = 178;

  /**
   * mid_order_detail sorts before mid_order_detail2 to mid_order_detail4, so the name without a
   * digit takes 179 and the numbered ones follow as 180, 181 and 182. Each of the four has its own
   * tag string and binding class.
   */
  private static final int LAYOUT_MIDORDERDETAIL = 179;

  private static final int LAYOUT_MIDORDERDETAIL2 = 180;

  private static final int LAYOUT_MIDORDERDETAIL3 = 181;

  private static final int LAYOUT_MIDORDERDETAIL4 = 182;

  private static final int LAYOUT_POPPRICESELECT = 183;

  private static final int LAYOUT_POPSELECTPTYPESHOP = 184;

  private static final int LAYOUT_POPUPWINDOWFILTER = 185;

  /**
   * Highest internal id: (186 - 1) / 50 = 3, the top group that getDataBinder's switch handles. It
   * also equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Ids up to 200 would still fall in group 3, since 199 / 50 = 3. From
   * 201 on, (201 - 1) / 50 = 4 has no case in the switch.
   */
  private static final int LAYOUT_POPUPWINDOWPRIVACYPOLICY = 186;

  /**
   * Turns an R.layout resource id into the dense internal id that the switch helpers use.
   * SparseIntArray keeps its keys sorted and finds them by binary search. get on an absent key
   * yields 0, which getDataBinder treats as unknown. The capacity of 186 equals the number of puts
   * below, so the table is filled without its arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(186);

  static {
    // Runs once when the class initializes, before any method can read the table. Each line pairs
    // a resource id with the constant for the same layout, and every layout appears once. A second
    // put for the same key would replace the first value. Insertion order does not affect lookups,
    // because SparseIntArray sorts keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_product, LAYOUT_ADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_after_sale, LAYOUT_DIALOGAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_batch_list, LAYOUT_DIALOGBATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_menu_sheet, LAYOUT_DIALOGBOTTOMMENUSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_history_ptype_by_ptype, LAYOUT_DIALOGHISTORYPTYPEBYPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_input, LAYOUT_DIALOGPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_order_failed_tips, LAYOUT_DIALOGPOSTORDERFAILEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_amount_input, LAYOUT_DIALOGPRODUCTAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ptype_qty_info, LAYOUT_DIALOGPTYPEQTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_printer, LAYOUT_DIALOGSELECTPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_serial_number_tips, LAYOUT_DIALOGSERIALNUMBERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning_ptype, LAYOUT_DIALOGWARNINGPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wx_and_qq_share, LAYOUT_DIALOGWXANDQQSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_create_damage_order, LAYOUT_FOOTERCREATEDAMAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_disassembly_create, LAYOUT_FOOTERDISASSEMBLYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_out_and_in_stock_create, LAYOUT_FOOTEROUTANDINSTOCKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_sale_create, LAYOUT_FOOTERSALECREATE);
    // fragment_about_info maps to 21. From here on the fragment entries take consecutive ids up to
    // 131, in the same order as the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_info, LAYOUT_FRAGMENTABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_new_and_update, LAYOUT_FRAGMENTACCOUNTNEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_select, LAYOUT_FRAGMENTACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_pda_settings, LAYOUT_FRAGMENTADDPDASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_permission_manager, LAYOUT_FRAGMENTAPPPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank, LAYOUT_FRAGMENTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_detail, LAYOUT_FRAGMENTBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_ptype_warning, LAYOUT_FRAGMENTBATCHPTYPEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boss_one_report, LAYOUT_FRAGMENTBOSSONEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_condition_detail, LAYOUT_FRAGMENTBUSINESSCONDITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_conditions_container, LAYOUT_FRAGMENTBUSINESSCONDITIONSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_conditions_list, LAYOUT_FRAGMENTBUSINESSCONDITIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_print_history, LAYOUT_FRAGMENTCLOUDPRINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_detail, LAYOUT_FRAGMENTCOMMODITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_list, LAYOUT_FRAGMENTCOMMODITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_new_and_update, LAYOUT_FRAGMENTCOMMODITYNEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_parent_list, LAYOUT_FRAGMENTCOMMODITYPARENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_parent_new_and_update, LAYOUT_FRAGMENTCOMMODITYPARENTNEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_sales_cost_detail, LAYOUT_FRAGMENTCOMMODITYSALESCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_sales_cost_list, LAYOUT_FRAGMENTCOMMODITYSALESCOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_select, LAYOUT_FRAGMENTCOMMODITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commodity_unit_price_setting, LAYOUT_FRAGMENTCOMMODITYUNITPRICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_cost, LAYOUT_FRAGMENTCREATECOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_disassembly_order, LAYOUT_FRAGMENTCREATEDISASSEMBLYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_disassembly_product_list, LAYOUT_FRAGMENTCREATEDISASSEMBLYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order, LAYOUT_FRAGMENTCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order_result, LAYOUT_FRAGMENTCREATEORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order_setting, LAYOUT_FRAGMENTCREATEORDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_other_income, LAYOUT_FRAGMENTCREATEOTHERINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_out_and_in_stock_order, LAYOUT_FRAGMENTCREATEOUTANDINSTOCKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_over_flow_order, LAYOUT_FRAGMENTCREATEOVERFLOWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pdd_order, LAYOUT_FRAGMENTCREATEPDDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_receipt_and_pay, LAYOUT_FRAGMENTCREATERECEIPTANDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_report_damge_order, LAYOUT_FRAGMENTCREATEREPORTDAMGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_sale_order, LAYOUT_FRAGMENTCREATESALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_tjdb, LAYOUT_FRAGMENTCREATETJDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disassembly_order_detail, LAYOUT_FRAGMENTDISASSEMBLYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user_info_phone, LAYOUT_FRAGMENTEDITUSERINFOPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_list, LAYOUT_FRAGMENTEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_new_and_update, LAYOUT_FRAGMENTEMPLOYEENEWANDUPDATE);
    // Example entry: R.layout.fragment_home maps to 61, so getDataBinder for that layout id
    // reaches group (61 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_report_field_settings, LAYOUT_FRAGMENTHOMEREPORTFIELDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_share_preview, LAYOUT_FRAGMENTIMAGESHAREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_commodity_select, LAYOUT_FRAGMENTLABELCOMMODITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_preview, LAYOUT_FRAGMENTLABELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_permissions_content, LAYOUT_FRAGMENTMENUPERMISSIONSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_create_sale_order, LAYOUT_FRAGMENTNEWCREATESALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_create_sale_purchase_return_goods_order, LAYOUT_FRAGMENTNEWCREATESALEPURCHASERETURNGOODSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_detail, LAYOUT_FRAGMENTORGANIZATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_list, LAYOUT_FRAGMENTORGANIZATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_new_and_update, LAYOUT_FRAGMENTORGANIZATIONNEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_parent_list, LAYOUT_FRAGMENTORGANIZATIONPARENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_parent_new_and_update, LAYOUT_FRAGMENTORGANIZATIONPARENTNEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_receive_and_pay, LAYOUT_FRAGMENTORGANIZATIONRECEIVEANDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_over_flow_order_detail, LAYOUT_FRAGMENTOVERFLOWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_modify, LAYOUT_FRAGMENTPASSWORDMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_settings, LAYOUT_FRAGMENTPASSWORDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pda_settings, LAYOUT_FRAGMENTPDASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdd_order_detail, LAYOUT_FRAGMENTPDDORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdd_order_list, LAYOUT_FRAGMENTPDDORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_create, LAYOUT_FRAGMENTPICTURECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_track, LAYOUT_FRAGMENTPRICETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_track_list, LAYOUT_FRAGMENTPRICETRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_preview, LAYOUT_FRAGMENTPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_print_setting, LAYOUT_FRAGMENTPRINTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_batch_detail, LAYOUT_FRAGMENTPRODUCTBATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gift_statistics, LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gift_statistics_detail, LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_return_statistics, LAYOUT_FRAGMENTPRODUCTRETURNSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_serial_number_detail, LAYOUT_FRAGMENTPRODUCTSERIALNUMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profit_detail, LAYOUT_FRAGMENTPROFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ptype_select_detail, LAYOUT_FRAGMENTPTYPESELECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ptype_warning, LAYOUT_FRAGMENTPTYPEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcdoe_setting, LAYOUT_FRAGMENTQRCDOESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receivable_and_payable_detail, LAYOUT_FRAGMENTRECEIVABLEANDPAYABLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_damage_order_detail, LAYOUT_FRAGMENTREPORTDAMAGEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_list, LAYOUT_FRAGMENTROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_new_and_update, LAYOUT_FRAGMENTROLENEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale_order_detail, LAYOUT_FRAGMENTSALEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_rank_child, LAYOUT_FRAGMENTSALESRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_rank_detail, LAYOUT_FRAGMENTSALESRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select, LAYOUT_FRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_commodity_by_history_sales, LAYOUT_FRAGMENTSELECTCOMMODITYBYHISTORYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_remark, LAYOUT_FRAGMENTSELECTREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_serial_number, LAYOUT_FRAGMENTSELECTSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_detail, LAYOUT_FRAGMENTSERIALNUMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_list, LAYOUT_FRAGMENTSERIALNUMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_stock_list, LAYOUT_FRAGMENTSERIALNUMBERSTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_stock_query, LAYOUT_FRAGMENTSERIALNUMBERSTOCKQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_tracking_list, LAYOUT_FRAGMENTSERIALNUMBERTRACKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial_number_tracking_query, LAYOUT_FRAGMENTSERIALNUMBERTRACKINGQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock, LAYOUT_FRAGMENTSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_detail, LAYOUT_FRAGMENTSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_distribution, LAYOUT_FRAGMENTSTOCKDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_purchase, LAYOUT_FRAGMENTUNITPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_purchase_detail, LAYOUT_FRAGMENTUNITPURCHASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unsettled_order, LAYOUT_FRAGMENTUNSETTLEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_edit, LAYOUT_FRAGMENTUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_setting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_list, LAYOUT_FRAGMENTWAREHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_new_and_update, LAYOUT_FRAGMENTWAREHOUSENEWANDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wldz, LAYOUT_FRAGMENTWLDZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wldz_list, LAYOUT_FRAGMENTWLDZLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yun_printer_and_template_list, LAYOUT_FRAGMENTYUNPRINTERANDTEMPLATELIST);
    // From here on the entries map item layouts to ids 132 and up. The block then finishes with
    // the mid and pop layouts, up to 186.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_select, LAYOUT_ITEMACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_menu, LAYOUT_ITEMBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_print, LAYOUT_ITEMCLOUDPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_batch, LAYOUT_ITEMCOMMODITYBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_by_history_sales, LAYOUT_ITEMCOMMODITYBYHISTORYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_sales_cost, LAYOUT_ITEMCOMMODITYSALESCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_sales_cost_detail, LAYOUT_ITEMCOMMODITYSALESCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commodity_select, LAYOUT_ITEMCOMMODITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_damage_order, LAYOUT_ITEMCREATEDAMAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_order_account, LAYOUT_ITEMCREATEORDERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_order_documents, LAYOUT_ITEMCREATEORDERDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_order_failed_tips, LAYOUT_ITEMCREATEORDERFAILEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_over_flow_order, LAYOUT_ITEMCREATEOVERFLOWORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hh_order_unit_pop, LAYOUT_ITEMHHORDERUNITPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hh_preview, LAYOUT_ITEMHHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_ptype_by_ptype, LAYOUT_ITEMHISTORYPTYPEBYPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_report_field_setting, LAYOUT_ITEMHOMEREPORTFIELDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_print_content_select, LAYOUT_ITEMLABELPRINTCONTENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_print_ptype_select, LAYOUT_ITEMLABELPRINTPTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_create_sale_order, LAYOUT_ITEMNEWCREATESALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_price_pop, LAYOUT_ITEMORDERPRICEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pda_settings, LAYOUT_ITEMPDASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdd_order_detail, LAYOUT_ITEMPDDORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdd_order_list, LAYOUT_ITEMPDDORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_manager, LAYOUT_ITEMPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_wind_filter, LAYOUT_ITEMPOPUPWINDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_history, LAYOUT_ITEMPRICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_track, LAYOUT_ITEMPRICETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_and_template, LAYOUT_ITEMPRINTANDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_preview, LAYOUT_ITEMPRINTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_batch, LAYOUT_ITEMPRODUCTBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_gift_statistics, LAYOUT_ITEMPRODUCTGIFTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_return_header, LAYOUT_ITEMPRODUCTRETURNHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_return_statistics, LAYOUT_ITEMPRODUCTRETURNSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profit_detail, LAYOUT_ITEMPROFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_damage_order_detail_ptype, LAYOUT_ITEMREPORTDAMAGEORDERDETAILPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_remark, LAYOUT_ITEMSELECTREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_serial_number, LAYOUT_ITEMSELECTSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_unsettled_order, LAYOUT_ITEMSELECTUNSETTLEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_number_detail, LAYOUT_ITEMSERIALNUMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_number_select, LAYOUT_ITEMSERIALNUMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_number_stock_list, LAYOUT_ITEMSERIALNUMBERSTOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_number_tracking_list, LAYOUT_ITEMSERIALNUMBERTRACKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warning_ptype, LAYOUT_ITEMWARNINGPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wldz, LAYOUT_ITEMWLDZ);
    // The four mid_order_detail entries map to 179 through 182, each to its own constant. Two
    // layouts sharing a constant would collide in the switch, because a case label can appear only
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mid_order_detail, LAYOUT_MIDORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mid_order_detail2, LAYOUT_MIDORDERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mid_order_detail3, LAYOUT_MIDORDERDETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mid_order_detail4, LAYOUT_MIDORDERDETAIL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_price_select, LAYOUT_POPPRICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_ptype_shop, LAYOUT_POPSELECTPTYPESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_filter, LAYOUT_POPUPWINDOWFILTER);
    // Last of the 186 entries. A layout left out of this block is never bound here, even if a
    // helper has a case for it. getDataBinder stops when the lookup returns 0 for the absent key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_privacy_policy, LAYOUT_POPUPWINDOWPRIVACYPOLICY);
  }

  /**
   * Handles internal ids 1 through 50. The switch picks the case from the id alone. Inside, the
   * view's tag must equal the one string expected for that layout, and only then is a binding
   * built from the component and the view. A tag that does not match throws
   * IllegalArgumentException naming the layout and the tag received. An id outside 1 to 50 matches
   * no case, and the method returns null, which getDataBinder passes on.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // For R.layout.activity_login the lookup gives 1, and (1 - 1) / 50 = 0 lands here. The case
      // is chosen by layout id, not by tag. A view tagged for another layout, such as
      // "layout/add_product_0", still enters this case and fails the tag test below.
      case  LAYOUT_ACTIVITYLOGIN: {
        // The string literal is the receiver of equals, so a null tag would just compare false,
        // and getDataBinder already rejects null before calling. A tag that is not a String, such
        // as an Integer, also compares false and ends in the exception.
        if ("layout/activity_login_0".equals(tag)) {
          // A new binding object is built on every successful call. Nothing is cached here, so two
          // calls for the same view return two distinct instances.
          return new ActivityLoginBindingImpl(component, view);
        }
        // String concatenation turns the received tag into text through String.valueOf, so the
        // message shows the real value next to the expected layout name. IllegalArgumentException
        // is unchecked, so it travels up to whoever asked for the binding without needing a throws
        // clause.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Each case block ends in either a return or a throw. Control therefore never falls through
      // into the next case, even though the switch has no break statements.
      case  LAYOUT_ADDPRODUCT: {
        if ("layout/add_product_0".equals(tag)) {
          return new AddProductBindingImpl(component, view);
        }
        // Worked message: if a view tagged "layout/activity_login_0" arrives with the layout id of
        // add_product, this line throws "The tag for add_product is invalid. Received:
        // layout/activity_login_0".
        throw new IllegalArgumentException("The tag for add_product is invalid. Received: " + tag);
      }
      // The dialog layouts take ids 3 to 16, all in group 0. Their bindings are built the same way
      // as full screens, from the component and the root view alone.
      case  LAYOUT_DIALOGAFTERSALE: {
        if ("layout/dialog_after_sale_0".equals(tag)) {
          return new DialogAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_after_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBATCHLIST: {
        if ("layout/dialog_batch_list_0".equals(tag)) {
          return new DialogBatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_batch_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMMENUSHEET: {
        if ("layout/dialog_bottom_menu_sheet_0".equals(tag)) {
          return new DialogBottomMenuSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_menu_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHISTORYPTYPEBYPTYPE: {
        if ("layout/dialog_history_ptype_by_ptype_0".equals(tag)) {
          return new DialogHistoryPtypeByPtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_history_ptype_by_ptype is invalid. Received: " + tag);
      }
      // dialog_loading is id 7, in group 0. The comparison is exact and case-sensitive.
      // "layout/Dialog_loading_0", or the right text with a trailing space, fails and throws.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORDINPUT: {
        if ("layout/dialog_password_input_0".equals(tag)) {
          return new DialogPasswordInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTORDERFAILEDTIPS: {
        if ("layout/dialog_post_order_failed_tips_0".equals(tag)) {
          return new DialogPostOrderFailedTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_order_failed_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTAMOUNTINPUT: {
        if ("layout/dialog_product_amount_input_0".equals(tag)) {
          return new DialogProductAmountInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_amount_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPTYPEQTYINFO: {
        if ("layout/dialog_ptype_qty_info_0".equals(tag)) {
          return new DialogPtypeQtyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ptype_qty_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPRINTER: {
        if ("layout/dialog_select_printer_0".equals(tag)) {
          return new DialogSelectPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSERIALNUMBERTIPS: {
        if ("layout/dialog_serial_number_tips_0".equals(tag)) {
          return new DialogSerialNumberTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_serial_number_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARNINGPTYPE: {
        if ("layout/dialog_warning_ptype_0".equals(tag)) {
          return new DialogWarningPtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_ptype is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWXANDQQSHARE: {
        if ("layout/dialog_wx_and_qq_share_0".equals(tag)) {
          return new DialogWxAndQqShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wx_and_qq_share is invalid. Received: " + tag);
      }
      // First footer layout, at 17. The footers 17 to 20 each need their own tag. A footer view
      // handed over under another footer's layout id reaches that other case and throws.
      case  LAYOUT_FOOTERCREATEDAMAGEORDER: {
        if ("layout/footer_create_damage_order_0".equals(tag)) {
          return new FooterCreateDamageOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_create_damage_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERDISASSEMBLYCREATE: {
        if ("layout/footer_disassembly_create_0".equals(tag)) {
          return new FooterDisassemblyCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_disassembly_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTEROUTANDINSTOCKCREATE: {
        if ("layout/footer_out_and_in_stock_create_0".equals(tag)) {
          return new FooterOutAndInStockCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_out_and_in_stock_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSALECREATE: {
        if ("layout/footer_sale_create_0".equals(tag)) {
          return new FooterSaleCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_sale_create is invalid. Received: " + tag);
      }
      // fragment_about_info at 21 shows the pattern every case follows: one expected tag, one
      // binding class and one error message, all spelled from the same layout name. Renaming the
      // layout means changing all three, plus its entries in both lookup tables.
      case  LAYOUT_FRAGMENTABOUTINFO: {
        if ("layout/fragment_about_info_0".equals(tag)) {
          return new FragmentAboutInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTNEWANDUPDATE: {
        if ("layout/fragment_account_new_and_update_0".equals(tag)) {
          return new FragmentAccountNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSELECT: {
        if ("layout/fragment_account_select_0".equals(tag)) {
          return new FragmentAccountSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPDASETTINGS: {
        if ("layout/fragment_add_pda_settings_0".equals(tag)) {
          return new FragmentAddPdaSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pda_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPPERMISSIONMANAGER: {
        if ("layout/fragment_app_permission_manager_0".equals(tag)) {
          return new FragmentAppPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_permission_manager is invalid. Received: " + tag);
      }
      // fragment_bank (26) and fragment_bank_detail (27) share a prefix, but equals compares whole
      // strings. "layout/fragment_bank_detail_0" can therefore never satisfy this case.
      case  LAYOUT_FRAGMENTBANK: {
        if ("layout/fragment_bank_0".equals(tag)) {
          return new FragmentBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANKDETAIL: {
        if ("layout/fragment_bank_detail_0".equals(tag)) {
          return new FragmentBankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBATCHPTYPEWARNING: {
        if ("layout/fragment_batch_ptype_warning_0".equals(tag)) {
          return new FragmentBatchPtypeWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_batch_ptype_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOSSONEREPORT: {
        if ("layout/fragment_boss_one_report_0".equals(tag)) {
          return new FragmentBossOneReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boss_one_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSCONDITIONDETAIL: {
        if ("layout/fragment_business_condition_detail_0".equals(tag)) {
          return new FragmentBusinessConditionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_condition_detail is invalid. Received: " + tag);
      }
      // fragment_business_condition_detail (30), fragment_business_conditions_container (31) and
      // fragment_business_conditions_list (32) differ in a letter and a suffix. Each tag must
      // match its own name exactly, as written.
      case  LAYOUT_FRAGMENTBUSINESSCONDITIONSCONTAINER: {
        if ("layout/fragment_business_conditions_container_0".equals(tag)) {
          return new FragmentBusinessConditionsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_conditions_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUSINESSCONDITIONSLIST: {
        if ("layout/fragment_business_conditions_list_0".equals(tag)) {
          return new FragmentBusinessConditionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_conditions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDPRINTHISTORY: {
        if ("layout/fragment_cloud_print_history_0".equals(tag)) {
          return new FragmentCloudPrintHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_print_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYDETAIL: {
        if ("layout/fragment_commodity_detail_0".equals(tag)) {
          return new FragmentCommodityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYLIST: {
        if ("layout/fragment_commodity_list_0".equals(tag)) {
          return new FragmentCommodityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYNEWANDUPDATE: {
        if ("layout/fragment_commodity_new_and_update_0".equals(tag)) {
          return new FragmentCommodityNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYPARENTLIST: {
        if ("layout/fragment_commodity_parent_list_0".equals(tag)) {
          return new FragmentCommodityParentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_parent_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYPARENTNEWANDUPDATE: {
        if ("layout/fragment_commodity_parent_new_and_update_0".equals(tag)) {
          return new FragmentCommodityParentNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_parent_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYSALESCOSTDETAIL: {
        if ("layout/fragment_commodity_sales_cost_detail_0".equals(tag)) {
          return new FragmentCommoditySalesCostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_sales_cost_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYSALESCOSTLIST: {
        if ("layout/fragment_commodity_sales_cost_list_0".equals(tag)) {
          return new FragmentCommoditySalesCostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_sales_cost_list is invalid. Received: " + tag);
      }
      // fragment_commodity_select is 41 and still in group 0, because 40 / 50 truncates to 0. Its
      // neighbours at 34 to 42 share the fragment_commodity prefix but each has its own tag.
      case  LAYOUT_FRAGMENTCOMMODITYSELECT: {
        if ("layout/fragment_commodity_select_0".equals(tag)) {
          return new FragmentCommoditySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMODITYUNITPRICESETTING: {
        if ("layout/fragment_commodity_unit_price_setting_0".equals(tag)) {
          return new FragmentCommodityUnitPriceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_commodity_unit_price_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECOST: {
        if ("layout/fragment_create_cost_0".equals(tag)) {
          return new FragmentCreateCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDISASSEMBLYORDER: {
        if ("layout/fragment_create_disassembly_order_0".equals(tag)) {
          return new FragmentCreateDisassemblyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_disassembly_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDISASSEMBLYPRODUCTLIST: {
        if ("layout/fragment_create_disassembly_product_list_0".equals(tag)) {
          return new FragmentCreateDisassemblyProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_disassembly_product_list is invalid. Received: " + tag);
      }
      // fragment_create_order (46) sits beside fragment_create_order_result (47) and
      // fragment_create_order_setting (48). Each has its own constant and case, and the switch on
      // the id, not any string prefix, keeps them apart.
      case  LAYOUT_FRAGMENTCREATEORDER: {
        if ("layout/fragment_create_order_0".equals(tag)) {
          return new FragmentCreateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEORDERRESULT: {
        if ("layout/fragment_create_order_result_0".equals(tag)) {
          return new FragmentCreateOrderResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_order_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEORDERSETTING: {
        if ("layout/fragment_create_order_setting_0".equals(tag)) {
          return new FragmentCreateOrderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_order_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEOTHERINCOME: {
        if ("layout/fragment_create_other_income_0".equals(tag)) {
          return new FragmentCreateOtherIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_other_income is invalid. Received: " + tag);
      }
      // Id 50 closes this helper: (50 - 1) / 50 = 0. The next constant, 51, already belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTCREATEOUTANDINSTOCKORDER: {
        if ("layout/fragment_create_out_and_in_stock_order_0".equals(tag)) {
          return new FragmentCreateOutAndInStockOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_out_and_in_stock_order is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches none of the cases above. getDataBinder sends only ids 1 to
    // 50 here, and each of them has a case. This line is only hit by an id whose case sits in the
    // wrong helper.
    return null;
  }

  /**
   * Handles internal ids 51 through 100, with the same tag check and construction as
   * internalGetViewDataBinding0. An id outside that block matches nothing and reaches the final
   * return null. Given the division by 50, getDataBinder never sends one.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // fragment_create_over_flow_order is 51, the lowest id here: (51 - 1) / 50 = 1. A view whose
      // tag is null never reaches this check, because getDataBinder throws RuntimeException first.
      case  LAYOUT_FRAGMENTCREATEOVERFLOWORDER: {
        if ("layout/fragment_create_over_flow_order_0".equals(tag)) {
          return new FragmentCreateOverFlowOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_over_flow_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPDDORDER: {
        if ("layout/fragment_create_pdd_order_0".equals(tag)) {
          return new FragmentCreatePddOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_pdd_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATERECEIPTANDPAY: {
        if ("layout/fragment_create_receipt_and_pay_0".equals(tag)) {
          return new FragmentCreateReceiptAndPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_receipt_and_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEREPORTDAMGEORDER: {
        if ("layout/fragment_create_report_damge_order_0".equals(tag)) {
          return new FragmentCreateReportDamgeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_report_damge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATESALEORDER: {
        if ("layout/fragment_create_sale_order_0".equals(tag)) {
          return new FragmentCreateSaleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_sale_order is invalid. Received: " + tag);
      }
      // fragment_create_tjdb, id 56, group (56 - 1) / 50 = 1. The name is used as it stands in the
      // tag, the class and the message. All three must keep the same spelling for the case to
      // match and report correctly.
      case  LAYOUT_FRAGMENTCREATETJDB: {
        if ("layout/fragment_create_tjdb_0".equals(tag)) {
          return new FragmentCreateTjdbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_tjdb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASSEMBLYORDERDETAIL: {
        if ("layout/fragment_disassembly_order_detail_0".equals(tag)) {
          return new FragmentDisassemblyOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disassembly_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITUSERINFOPHONE: {
        if ("layout/fragment_edit_user_info_phone_0".equals(tag)) {
          return new FragmentEditUserInfoPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_info_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYEELIST: {
        if ("layout/fragment_employee_list_0".equals(tag)) {
          return new FragmentEmployeeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYEENEWANDUPDATE: {
        if ("layout/fragment_employee_new_and_update_0".equals(tag)) {
          return new FragmentEmployeeNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_new_and_update is invalid. Received: " + tag);
      }
      // For fragment_home, R.layout.fragment_home looks up 61, and (61 - 1) / 50 = 1 picks this
      // method. The tag "layout/fragment_home_0" then returns a new FragmentHomeBindingImpl. That
      // same tag is the key InnerLayoutIdLookup maps back to R.layout.fragment_home, so
      // getLayoutId and this case must agree.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEREPORTFIELDSETTINGS: {
        if ("layout/fragment_home_report_field_settings_0".equals(tag)) {
          return new FragmentHomeReportFieldSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_report_field_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGESHAREPREVIEW: {
        if ("layout/fragment_image_share_preview_0".equals(tag)) {
          return new FragmentImageSharePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_share_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABELCOMMODITYSELECT: {
        if ("layout/fragment_label_commodity_select_0".equals(tag)) {
          return new FragmentLabelCommoditySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_commodity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABELPREVIEW: {
        if ("layout/fragment_label_preview_0".equals(tag)) {
          return new FragmentLabelPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUPERMISSIONSCONTENT: {
        if ("layout/fragment_menu_permissions_content_0".equals(tag)) {
          return new FragmentMenuPermissionsContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_permissions_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCREATESALEORDER: {
        if ("layout/fragment_new_create_sale_order_0".equals(tag)) {
          return new FragmentNewCreateSaleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_create_sale_order is invalid. Received: " + tag);
      }
      // The longest layout name, at id 69. The expected tag, the class name and the error message
      // all spell it in full. Shortening one without the others breaks the match or mislabels the
      // error.
      case  LAYOUT_FRAGMENTNEWCREATESALEPURCHASERETURNGOODSORDER: {
        if ("layout/fragment_new_create_sale_purchase_return_goods_order_0".equals(tag)) {
          return new FragmentNewCreateSalePurchaseReturnGoodsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_create_sale_purchase_return_goods_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONDETAIL: {
        if ("layout/fragment_organization_detail_0".equals(tag)) {
          return new FragmentOrganizationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONLIST: {
        if ("layout/fragment_organization_list_0".equals(tag)) {
          return new FragmentOrganizationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONNEWANDUPDATE: {
        if ("layout/fragment_organization_new_and_update_0".equals(tag)) {
          return new FragmentOrganizationNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONPARENTLIST: {
        if ("layout/fragment_organization_parent_list_0".equals(tag)) {
          return new FragmentOrganizationParentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_parent_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONPARENTNEWANDUPDATE: {
        if ("layout/fragment_organization_parent_new_and_update_0".equals(tag)) {
          return new FragmentOrganizationParentNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_parent_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONRECEIVEANDPAY: {
        if ("layout/fragment_organization_receive_and_pay_0".equals(tag)) {
          return new FragmentOrganizationReceiveAndPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_receive_and_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERFLOWORDERDETAIL: {
        if ("layout/fragment_over_flow_order_detail_0".equals(tag)) {
          return new FragmentOverFlowOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_over_flow_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDMODIFY: {
        if ("layout/fragment_password_modify_0".equals(tag)) {
          return new FragmentPasswordModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDSETTINGS: {
        if ("layout/fragment_password_settings_0".equals(tag)) {
          return new FragmentPasswordSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDASETTINGS: {
        if ("layout/fragment_pda_settings_0".equals(tag)) {
          return new FragmentPdaSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pda_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDDORDERDETAIL: {
        if ("layout/fragment_pdd_order_detail_0".equals(tag)) {
          return new FragmentPddOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdd_order_detail is invalid. Received: " + tag);
      }
      // fragment_pdd_order_list (82) follows fragment_pdd_order_detail (81). A list view arriving
      // with the detail layout's id enters case 81, fails its tag test and throws.
      case  LAYOUT_FRAGMENTPDDORDERLIST: {
        if ("layout/fragment_pdd_order_list_0".equals(tag)) {
          return new FragmentPddOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdd_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTURECREATE: {
        if ("layout/fragment_picture_create_0".equals(tag)) {
          return new FragmentPictureCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICETRACK: {
        if ("layout/fragment_price_track_0".equals(tag)) {
          return new FragmentPriceTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_track is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICETRACKLIST: {
        if ("layout/fragment_price_track_list_0".equals(tag)) {
          return new FragmentPriceTrackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_track_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTPREVIEW: {
        if ("layout/fragment_print_preview_0".equals(tag)) {
          return new FragmentPrintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTSETTING: {
        if ("layout/fragment_print_setting_0".equals(tag)) {
          return new FragmentPrintSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      // fragment_product_batch_detail is 89, group (89 - 1) / 50 = 1 since 88 / 50 truncates. The
      // ids for fragment_product layouts run on to 93 inside this same helper.
      case  LAYOUT_FRAGMENTPRODUCTBATCHDETAIL: {
        if ("layout/fragment_product_batch_detail_0".equals(tag)) {
          return new FragmentProductBatchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_batch_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICS: {
        if ("layout/fragment_product_gift_statistics_0".equals(tag)) {
          return new FragmentProductGiftStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_gift_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGIFTSTATISTICSDETAIL: {
        if ("layout/fragment_product_gift_statistics_detail_0".equals(tag)) {
          return new FragmentProductGiftStatisticsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_gift_statistics_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTRETURNSTATISTICS: {
        if ("layout/fragment_product_return_statistics_0".equals(tag)) {
          return new FragmentProductReturnStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_return_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTSERIALNUMBERDETAIL: {
        if ("layout/fragment_product_serial_number_detail_0".equals(tag)) {
          return new FragmentProductSerialNumberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_serial_number_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFITDETAIL: {
        if ("layout/fragment_profit_detail_0".equals(tag)) {
          return new FragmentProfitDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPTYPESELECTDETAIL: {
        if ("layout/fragment_ptype_select_detail_0".equals(tag)) {
          return new FragmentPtypeSelectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ptype_select_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPTYPEWARNING: {
        if ("layout/fragment_ptype_warning_0".equals(tag)) {
          return new FragmentPtypeWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ptype_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCDOESETTING: {
        if ("layout/fragment_qrcdoe_setting_0".equals(tag)) {
          return new FragmentQrcdoeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcdoe_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVABLEANDPAYABLEDETAIL: {
        if ("layout/fragment_receivable_and_payable_detail_0".equals(tag)) {
          return new FragmentReceivableAndPayableDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receivable_and_payable_detail is invalid. Received: " + tag);
      }
      // fragment_registration, at 100, is the last id here: (100 - 1) / 50 = 1. Id 101 moves to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new FragmentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
    }
    // Fallback for ids with no case in 51 to 100. With the current numbering, getDataBinder never
    // routes such an id here.
    return null;
  }

  /**
   * Handles internal ids 101 through 150, which covers the remaining fragment layouts and the
   * first item layouts. Each case returns a binding or throws. The closing return null only
   * answers ids outside this block.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // fragment_report_damage_order_detail, at 101, is the first id to reach this method: (101 -
      // 1) / 50 = 2 exactly.
      case  LAYOUT_FRAGMENTREPORTDAMAGEORDERDETAIL: {
        if ("layout/fragment_report_damage_order_detail_0".equals(tag)) {
          return new FragmentReportDamageOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_damage_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLELIST: {
        if ("layout/fragment_role_list_0".equals(tag)) {
          return new FragmentRoleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLENEWANDUPDATE: {
        if ("layout/fragment_role_new_and_update_0".equals(tag)) {
          return new FragmentRoleNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALEORDERDETAIL: {
        if ("layout/fragment_sale_order_detail_0".equals(tag)) {
          return new FragmentSaleOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sale_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALESRANKCHILD: {
        if ("layout/fragment_sales_rank_child_0".equals(tag)) {
          return new FragmentSalesRankChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales_rank_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALESRANKDETAIL: {
        if ("layout/fragment_sales_rank_detail_0".equals(tag)) {
          return new FragmentSalesRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales_rank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      // fragment_select (108) is followed by fragment_select_commodity_by_history_sales (109),
      // fragment_select_remark (110) and fragment_select_serial_number (111). The exact equals
      // stops the shorter name from accepting any of their tags.
      case  LAYOUT_FRAGMENTSELECT: {
        if ("layout/fragment_select_0".equals(tag)) {
          return new FragmentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOMMODITYBYHISTORYSALES: {
        if ("layout/fragment_select_commodity_by_history_sales_0".equals(tag)) {
          return new FragmentSelectCommodityByHistorySalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_commodity_by_history_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTREMARK: {
        if ("layout/fragment_select_remark_0".equals(tag)) {
          return new FragmentSelectRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSERIALNUMBER: {
        if ("layout/fragment_select_serial_number_0".equals(tag)) {
          return new FragmentSelectSerialNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_serial_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERDETAIL: {
        if ("layout/fragment_serial_number_detail_0".equals(tag)) {
          return new FragmentSerialNumberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERLIST: {
        if ("layout/fragment_serial_number_list_0".equals(tag)) {
          return new FragmentSerialNumberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERSTOCKLIST: {
        if ("layout/fragment_serial_number_stock_list_0".equals(tag)) {
          return new FragmentSerialNumberStockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_stock_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERSTOCKQUERY: {
        if ("layout/fragment_serial_number_stock_query_0".equals(tag)) {
          return new FragmentSerialNumberStockQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_stock_query is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERTRACKINGLIST: {
        if ("layout/fragment_serial_number_tracking_list_0".equals(tag)) {
          return new FragmentSerialNumberTrackingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_tracking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIALNUMBERTRACKINGQUERY: {
        if ("layout/fragment_serial_number_tracking_query_0".equals(tag)) {
          return new FragmentSerialNumberTrackingQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serial_number_tracking_query is invalid. Received: " + tag);
      }
      // fragment_stock is 118, in group 2 since 117 / 50 truncates to 2. fragment_stock_detail
      // (119) and fragment_stock_distribution (120) follow with their own cases.
      case  LAYOUT_FRAGMENTSTOCK: {
        if ("layout/fragment_stock_0".equals(tag)) {
          return new FragmentStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKDETAIL: {
        if ("layout/fragment_stock_detail_0".equals(tag)) {
          return new FragmentStockDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKDISTRIBUTION: {
        if ("layout/fragment_stock_distribution_0".equals(tag)) {
          return new FragmentStockDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNITPURCHASE: {
        if ("layout/fragment_unit_purchase_0".equals(tag)) {
          return new FragmentUnitPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unit_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNITPURCHASEDETAIL: {
        if ("layout/fragment_unit_purchase_detail_0".equals(tag)) {
          return new FragmentUnitPurchaseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unit_purchase_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSETTLEDORDER: {
        if ("layout/fragment_unsettled_order_0".equals(tag)) {
          return new FragmentUnsettledOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsettled_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFOEDIT: {
        if ("layout/fragment_user_info_edit_0".equals(tag)) {
          return new FragmentUserInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSETTING: {
        if ("layout/fragment_user_setting_0".equals(tag)) {
          return new FragmentUserSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSELIST: {
        if ("layout/fragment_warehouse_list_0".equals(tag)) {
          return new FragmentWarehouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAREHOUSENEWANDUPDATE: {
        if ("layout/fragment_warehouse_new_and_update_0".equals(tag)) {
          return new FragmentWarehouseNewAndUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_new_and_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWLDZ: {
        if ("layout/fragment_wldz_0".equals(tag)) {
          return new FragmentWldzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wldz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWLDZLIST: {
        if ("layout/fragment_wldz_list_0".equals(tag)) {
          return new FragmentWldzListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wldz_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYUNPRINTERANDTEMPLATELIST: {
        if ("layout/fragment_yun_printer_and_template_list_0".equals(tag)) {
          return new FragmentYunPrinterAndTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yun_printer_and_template_list is invalid. Received: " + tag);
      }
      // item_account_select is 132, the first item layout. It shares this helper with fragment
      // layouts because grouping depends on the number alone.
      case  LAYOUT_ITEMACCOUNTSELECT: {
        if ("layout/item_account_select_0".equals(tag)) {
          return new ItemAccountSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMMENU: {
        if ("layout/item_bottom_menu_0".equals(tag)) {
          return new ItemBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDPRINT: {
        if ("layout/item_cloud_print_0".equals(tag)) {
          return new ItemCloudPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMODITYBATCH: {
        if ("layout/item_commodity_batch_0".equals(tag)) {
          return new ItemCommodityBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commodity_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMODITYBYHISTORYSALES: {
        if ("layout/item_commodity_by_history_sales_0".equals(tag)) {
          return new ItemCommodityByHistorySalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commodity_by_history_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMODITYSALESCOST: {
        if ("layout/item_commodity_sales_cost_0".equals(tag)) {
          return new ItemCommoditySalesCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commodity_sales_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMODITYSALESCOSTDETAIL: {
        if ("layout/item_commodity_sales_cost_detail_0".equals(tag)) {
          return new ItemCommoditySalesCostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commodity_sales_cost_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMODITYSELECT: {
        if ("layout/item_commodity_select_0".equals(tag)) {
          return new ItemCommoditySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commodity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEDAMAGEORDER: {
        if ("layout/item_create_damage_order_0".equals(tag)) {
          return new ItemCreateDamageOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_damage_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEORDERACCOUNT: {
        if ("layout/item_create_order_account_0".equals(tag)) {
          return new ItemCreateOrderAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_order_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEORDERDOCUMENTS: {
        if ("layout/item_create_order_documents_0".equals(tag)) {
          return new ItemCreateOrderDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_order_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEORDERFAILEDTIPS: {
        if ("layout/item_create_order_failed_tips_0".equals(tag)) {
          return new ItemCreateOrderFailedTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_order_failed_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEOVERFLOWORDER: {
        if ("layout/item_create_over_flow_order_0".equals(tag)) {
          return new ItemCreateOverFlowOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_over_flow_order is invalid. Received: " + tag);
      }
      // item_hh_order_unit_pop (145) and item_hh_preview (146) keep their names as written. The
      // tags must match character for character.
      case  LAYOUT_ITEMHHORDERUNITPOP: {
        if ("layout/item_hh_order_unit_pop_0".equals(tag)) {
          return new ItemHhOrderUnitPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hh_order_unit_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHHPREVIEW: {
        if ("layout/item_hh_preview_0".equals(tag)) {
          return new ItemHhPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hh_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYPTYPEBYPTYPE: {
        if ("layout/item_history_ptype_by_ptype_0".equals(tag)) {
          return new ItemHistoryPtypeByPtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_ptype_by_ptype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEREPORTFIELDSETTING: {
        if ("layout/item_home_report_field_setting_0".equals(tag)) {
          return new ItemHomeReportFieldSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_report_field_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELPRINTCONTENTSELECT: {
        if ("layout/item_label_print_content_select_0".equals(tag)) {
          return new ItemLabelPrintContentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_print_content_select is invalid. Received: " + tag);
      }
      // item_label_print_ptype_select, at 150, ends this group: (150 - 1) / 50 = 2.
      case  LAYOUT_ITEMLABELPRINTPTYPESELECT: {
        if ("layout/item_label_print_ptype_select_0".equals(tag)) {
          return new ItemLabelPrintPtypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_print_ptype_select is invalid. Received: " + tag);
      }
    }
    // Fallback for ids outside 101 to 150. getDataBinder's arithmetic keeps such ids away from
    // this method.
    return null;
  }

  /**
   * Handles internal ids 151 through 186. The block holds 36 ids rather than fifty because the
   * numbering stops at 186. Ids 187 to 200 would also land here if more layouts were numbered.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // item_new_create_sale_order, at 151, is the first id here: (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMNEWCREATESALEORDER: {
        if ("layout/item_new_create_sale_order_0".equals(tag)) {
          return new ItemNewCreateSaleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_create_sale_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRICEPOP: {
        if ("layout/item_order_price_pop_0".equals(tag)) {
          return new ItemOrderPricePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_price_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDASETTINGS: {
        if ("layout/item_pda_settings_0".equals(tag)) {
          return new ItemPdaSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pda_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDDORDERDETAIL: {
        if ("layout/item_pdd_order_detail_0".equals(tag)) {
          return new ItemPddOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdd_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDDORDERLIST: {
        if ("layout/item_pdd_order_list_0".equals(tag)) {
          return new ItemPddOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdd_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONMANAGER: {
        if ("layout/item_permission_manager_0".equals(tag)) {
          return new ItemPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_manager is invalid. Received: " + tag);
      }
      // item_photo, id 158. On a match, ItemPhotoBindingImpl is built with the component and view
      // exactly as getDataBinder passed them in.
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPWINDFILTER: {
        if ("layout/item_popup_wind_filter_0".equals(tag)) {
          return new ItemPopupWindFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_wind_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEHISTORY: {
        if ("layout/item_price_history_0".equals(tag)) {
          return new ItemPriceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICETRACK: {
        if ("layout/item_price_track_0".equals(tag)) {
          return new ItemPriceTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTANDTEMPLATE: {
        if ("layout/item_print_and_template_0".equals(tag)) {
          return new ItemPrintAndTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_and_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTPREVIEW: {
        if ("layout/item_print_preview_0".equals(tag)) {
          return new ItemPrintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTBATCH: {
        if ("layout/item_product_batch_0".equals(tag)) {
          return new ItemProductBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGIFTSTATISTICS: {
        if ("layout/item_product_gift_statistics_0".equals(tag)) {
          return new ItemProductGiftStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_gift_statistics is invalid. Received: " + tag);
      }
      // item_product_return_header (166) sits before item_product_return_statistics (167). Each
      // needs its own tag, so a header row's view cannot be bound under the statistics layout id.
      case  LAYOUT_ITEMPRODUCTRETURNHEADER: {
        if ("layout/item_product_return_header_0".equals(tag)) {
          return new ItemProductReturnHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_return_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTRETURNSTATISTICS: {
        if ("layout/item_product_return_statistics_0".equals(tag)) {
          return new ItemProductReturnStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_return_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFITDETAIL: {
        if ("layout/item_profit_detail_0".equals(tag)) {
          return new ItemProfitDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTDAMAGEORDERDETAILPTYPE: {
        if ("layout/item_report_damage_order_detail_ptype_0".equals(tag)) {
          return new ItemReportDamageOrderDetailPtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_damage_order_detail_ptype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTREMARK: {
        if ("layout/item_select_remark_0".equals(tag)) {
          return new ItemSelectRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTSERIALNUMBER: {
        if ("layout/item_select_serial_number_0".equals(tag)) {
          return new ItemSelectSerialNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_serial_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTUNSETTLEDORDER: {
        if ("layout/item_select_unsettled_order_0".equals(tag)) {
          return new ItemSelectUnsettledOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_unsettled_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIALNUMBERDETAIL: {
        if ("layout/item_serial_number_detail_0".equals(tag)) {
          return new ItemSerialNumberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serial_number_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIALNUMBERSELECT: {
        if ("layout/item_serial_number_select_0".equals(tag)) {
          return new ItemSerialNumberSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serial_number_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIALNUMBERSTOCKLIST: {
        if ("layout/item_serial_number_stock_list_0".equals(tag)) {
          return new ItemSerialNumberStockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serial_number_stock_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIALNUMBERTRACKINGLIST: {
        if ("layout/item_serial_number_tracking_list_0".equals(tag)) {
          return new ItemSerialNumberTrackingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serial_number_tracking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWARNINGPTYPE: {
        if ("layout/item_warning_ptype_0".equals(tag)) {
          return new ItemWarningPtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_warning_ptype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWLDZ: {
        if ("layout/item_wldz_0".equals(tag)) {
          return new ItemWldzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wldz is invalid. Received: " + tag);
      }
      // mid_order_detail (179) and mid_order_detail2 (180) differ only by the digit in their
      // names. The whole-string comparison tells them apart, so a view tagged for
      // mid_order_detail2 but passed with mid_order_detail's layout id throws here.
      case  LAYOUT_MIDORDERDETAIL: {
        if ("layout/mid_order_detail_0".equals(tag)) {
          return new MidOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mid_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_MIDORDERDETAIL2: {
        if ("layout/mid_order_detail2_0".equals(tag)) {
          return new MidOrderDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mid_order_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MIDORDERDETAIL3: {
        if ("layout/mid_order_detail3_0".equals(tag)) {
          return new MidOrderDetail3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mid_order_detail3 is invalid. Received: " + tag);
      }
      case  LAYOUT_MIDORDERDETAIL4: {
        if ("layout/mid_order_detail4_0".equals(tag)) {
          return new MidOrderDetail4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mid_order_detail4 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPRICESELECT: {
        if ("layout/pop_price_select_0".equals(tag)) {
          return new PopPriceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_price_select is invalid. Received: " + tag);
      }
      // pop_select_ptype_shop is 184, group (184 - 1) / 50 = 3. Its tag is compared against a
      // view's tag read once in getDataBinder and passed down unchanged.
      case  LAYOUT_POPSELECTPTYPESHOP: {
        if ("layout/pop_select_ptype_shop_0".equals(tag)) {
          return new PopSelectPtypeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_ptype_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWFILTER: {
        if ("layout/popup_window_filter_0".equals(tag)) {
          return new PopupWindowFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_filter is invalid. Received: " + tag);
      }
      // popup_window_privacy_policy holds the top id, 186: (186 - 1) / 50 = 3, the highest group
      // getDataBinder dispatches.
      case  LAYOUT_POPUPWINDOWPRIVACYPOLICY: {
        if ("layout/popup_window_privacy_policy_0".equals(tag)) {
          return new PopupWindowPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_privacy_policy is invalid. Received: " + tag);
      }
    }
    // Reached only for ids below 151 or above 186. Neither kind is sent here by getDataBinder.
    return null;
  }

  /**
   * Returns the binding for one root view inflated from layoutId, or null when this mapper has no
   * entry for that id. The path runs from resource id to internal id, then a check that a tag
   * exists, then group selection, then the helper's tag comparison and construction. Failures
   * differ in type. A missing tag raises RuntimeException here, and a wrong tag raises
   * IllegalArgumentException from the helper. An unknown layout returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, for example for a layout that has
    // no entry in the table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 186 are ever stored, so any positive result is a known layout. A 0 result
    // skips straight to the final return null without reading the tag.
    if(internalId > 0) {
      // The tag is read only after the id is known, so views of layouts with no entry are never
      // inspected.
      Object tag = view.getTag();
      if(tag == null) {
        // This is RuntimeException, not IllegalArgumentException, so a caller that catches only
        // the helper's tag error will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 to keep each method small
      int tagGroupId = (internalId - 1) / 50;
      // Worked numbers: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 186 gives 185 / 50 = 3. Subtracting 1 first is what keeps id 50 in group 0 rather
      // than group 1.
      switch(tagGroupId) {
        case  0: {
          // Ids 1 to 50. The helper's result, a binding or its fallback null, is returned
          // unchanged, and its IllegalArgumentException passes straight through.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          // Ids 51 to 100, for example fragment_home at 61.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          // Ids 101 to 150, for example item_account_select at 132.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case  3: {
          // Ids 151 to 186. A group of 4 or more would have no case and fall to the null return
          // below.
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a group with no case. Because ids stop at 186, the
    // group never exceeds 3.
    return null;
  }

  /**
   * Variant that receives several views for one layout. Every path returns null. A null or empty
   * array returns at once. For a known layout, only the first view's tag is checked, and a null
   * tag throws. None of the 186 layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. Without it, a null array would cause NullPointerException and an
    // empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where 0 means the layout has no entry here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for known layouts with a tagged first view and for unknown ones, so the result
    // cannot tell the caller which case occurred.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example,
   * "layout/fragment_home_0" yields R.layout.fragment_home, which getDataBinder then turns into
   * 61. A null tag, or a string missing from the table, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null never reaches the map. It also means a null tag does not trigger the
    // initialization of InnerLayoutIdLookup.
    if(tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes the nested class and runs its static
    // block, which fills the 186 entries. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. tmpVal is only unboxed when it holds a value, so an
    // unknown tag returns 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property from its numeric id using InnerBrLookup. Ids 0 to 5 map to names,
   * for example 5 to "viewModel". Any other id yields null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its six entries. Later calls only perform
    // the lookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers to consult besides this one. Here there is a single entry, the base
   * adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add. A fresh list is built on each call, so a caller can
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call, and this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties. As a nested static class, it is
   * initialized only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six puts below, for ids 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 carries "_all", and the names for ids 1 to 5 follow in alphabetical order. Each id
      // appears once, so every lookup has one answer.
      sKeys.put(0, "_all");
      sKeys.put(1, "bType");
      sKeys.put(2, "pType");
      sKeys.put(3, "resId");
      sKeys.put(4, "shopStatus");
      // viewModel is id 5, the highest, so convertBrIdToString(6) finds nothing and returns null.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id, the opposite direction from the expected
   * strings in the switch helpers. getLayoutId initializes it on first use. Every key here must
   * equal the tag its helper case tests. A key spelled differently would let getLayoutId return a
   * layout whose binding then rejects that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 186 rounds up to a table of 256 buckets. At HashMap's default load
     * factor of 0.75 the resize threshold is 192, so the 186 entries fit without rehashing. The
     * map is only read after its static block has finished.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(186);

    static {
      // Keys have the form "layout/", then the layout name, then "_0". HashMap compares keys with
      // equals, so a lookup must pass exactly this string, with the same case and no extra
      // characters.
      sKeys.put("layout/activity_login_0", com.melmelia.easycrm.R.layout.activity_login);
      sKeys.put("layout/add_product_0", com.melmelia.easycrm.R.layout.add_product);
      sKeys.put("layout/dialog_after_sale_0", com.melmelia.easycrm.R.layout.dialog_after_sale);
      sKeys.put("layout/dialog_batch_list_0", com.melmelia.easycrm.R.layout.dialog_batch_list);
      sKeys.put("layout/dialog_bottom_menu_sheet_0", com.melmelia.easycrm.R.layout.dialog_bottom_menu_sheet);
      sKeys.put("layout/dialog_history_ptype_by_ptype_0", com.melmelia.easycrm.R.layout.dialog_history_ptype_by_ptype);
      sKeys.put("layout/dialog_loading_0", com.melmelia.easycrm.R.layout.dialog_loading);
      sKeys.put("layout/dialog_password_input_0", com.melmelia.easycrm.R.layout.dialog_password_input);
      sKeys.put("layout/dialog_post_order_failed_tips_0", com.melmelia.easycrm.R.layout.dialog_post_order_failed_tips);
      sKeys.put("layout/dialog_privacy_policy_0", com.melmelia.easycrm.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_product_amount_input_0", com.melmelia.easycrm.R.layout.dialog_product_amount_input);
      sKeys.put("layout/dialog_ptype_qty_info_0", com.melmelia.easycrm.R.layout.dialog_ptype_qty_info);
      sKeys.put("layout/dialog_select_printer_0", com.melmelia.easycrm.R.layout.dialog_select_printer);
      sKeys.put("layout/dialog_serial_number_tips_0", com.melmelia.easycrm.R.layout.dialog_serial_number_tips);
      sKeys.put("layout/dialog_warning_ptype_0", com.melmelia.easycrm.R.layout.dialog_warning_ptype);
      sKeys.put("layout/dialog_wx_and_qq_share_0", com.melmelia.easycrm.R.layout.dialog_wx_and_qq_share);
      sKeys.put("layout/footer_create_damage_order_0", com.melmelia.easycrm.R.layout.footer_create_damage_order);
      sKeys.put("layout/footer_disassembly_create_0", com.melmelia.easycrm.R.layout.footer_disassembly_create);
      sKeys.put("layout/footer_out_and_in_stock_create_0", com.melmelia.easycrm.R.layout.footer_out_and_in_stock_create);
      sKeys.put("layout/footer_sale_create_0", com.melmelia.easycrm.R.layout.footer_sale_create);
      sKeys.put("layout/fragment_about_info_0", com.melmelia.easycrm.R.layout.fragment_about_info);
      sKeys.put("layout/fragment_account_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_account_new_and_update);
      sKeys.put("layout/fragment_account_select_0", com.melmelia.easycrm.R.layout.fragment_account_select);
      sKeys.put("layout/fragment_add_pda_settings_0", com.melmelia.easycrm.R.layout.fragment_add_pda_settings);
      sKeys.put("layout/fragment_app_permission_manager_0", com.melmelia.easycrm.R.layout.fragment_app_permission_manager);
      sKeys.put("layout/fragment_bank_0", com.melmelia.easycrm.R.layout.fragment_bank);
      sKeys.put("layout/fragment_bank_detail_0", com.melmelia.easycrm.R.layout.fragment_bank_detail);
      sKeys.put("layout/fragment_batch_ptype_warning_0", com.melmelia.easycrm.R.layout.fragment_batch_ptype_warning);
      sKeys.put("layout/fragment_boss_one_report_0", com.melmelia.easycrm.R.layout.fragment_boss_one_report);
      sKeys.put("layout/fragment_business_condition_detail_0", com.melmelia.easycrm.R.layout.fragment_business_condition_detail);
      sKeys.put("layout/fragment_business_conditions_container_0", com.melmelia.easycrm.R.layout.fragment_business_conditions_container);
      sKeys.put("layout/fragment_business_conditions_list_0", com.melmelia.easycrm.R.layout.fragment_business_conditions_list);
      sKeys.put("layout/fragment_cloud_print_history_0", com.melmelia.easycrm.R.layout.fragment_cloud_print_history);
      sKeys.put("layout/fragment_commodity_detail_0", com.melmelia.easycrm.R.layout.fragment_commodity_detail);
      sKeys.put("layout/fragment_commodity_list_0", com.melmelia.easycrm.R.layout.fragment_commodity_list);
      sKeys.put("layout/fragment_commodity_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_commodity_new_and_update);
      sKeys.put("layout/fragment_commodity_parent_list_0", com.melmelia.easycrm.R.layout.fragment_commodity_parent_list);
      sKeys.put("layout/fragment_commodity_parent_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_commodity_parent_new_and_update);
      sKeys.put("layout/fragment_commodity_sales_cost_detail_0", com.melmelia.easycrm.R.layout.fragment_commodity_sales_cost_detail);
      sKeys.put("layout/fragment_commodity_sales_cost_list_0", com.melmelia.easycrm.R.layout.fragment_commodity_sales_cost_list);
      sKeys.put("layout/fragment_commodity_select_0", com.melmelia.easycrm.R.layout.fragment_commodity_select);
      sKeys.put("layout/fragment_commodity_unit_price_setting_0", com.melmelia.easycrm.R.layout.fragment_commodity_unit_price_setting);
      sKeys.put("layout/fragment_create_cost_0", com.melmelia.easycrm.R.layout.fragment_create_cost);
      sKeys.put("layout/fragment_create_disassembly_order_0", com.melmelia.easycrm.R.layout.fragment_create_disassembly_order);
      sKeys.put("layout/fragment_create_disassembly_product_list_0", com.melmelia.easycrm.R.layout.fragment_create_disassembly_product_list);
      sKeys.put("layout/fragment_create_order_0", com.melmelia.easycrm.R.layout.fragment_create_order);
      sKeys.put("layout/fragment_create_order_result_0", com.melmelia.easycrm.R.layout.fragment_create_order_result);
      sKeys.put("layout/fragment_create_order_setting_0", com.melmelia.easycrm.R.layout.fragment_create_order_setting);
      sKeys.put("layout/fragment_create_other_income_0", com.melmelia.easycrm.R.layout.fragment_create_other_income);
      sKeys.put("layout/fragment_create_out_and_in_stock_order_0", com.melmelia.easycrm.R.layout.fragment_create_out_and_in_stock_order);
      sKeys.put("layout/fragment_create_over_flow_order_0", com.melmelia.easycrm.R.layout.fragment_create_over_flow_order);
      sKeys.put("layout/fragment_create_pdd_order_0", com.melmelia.easycrm.R.layout.fragment_create_pdd_order);
      sKeys.put("layout/fragment_create_receipt_and_pay_0", com.melmelia.easycrm.R.layout.fragment_create_receipt_and_pay);
      sKeys.put("layout/fragment_create_report_damge_order_0", com.melmelia.easycrm.R.layout.fragment_create_report_damge_order);
      sKeys.put("layout/fragment_create_sale_order_0", com.melmelia.easycrm.R.layout.fragment_create_sale_order);
      sKeys.put("layout/fragment_create_tjdb_0", com.melmelia.easycrm.R.layout.fragment_create_tjdb);
      sKeys.put("layout/fragment_disassembly_order_detail_0", com.melmelia.easycrm.R.layout.fragment_disassembly_order_detail);
      sKeys.put("layout/fragment_edit_user_info_phone_0", com.melmelia.easycrm.R.layout.fragment_edit_user_info_phone);
      sKeys.put("layout/fragment_employee_list_0", com.melmelia.easycrm.R.layout.fragment_employee_list);
      sKeys.put("layout/fragment_employee_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_employee_new_and_update);
      // Round trip: "layout/fragment_home_0" maps to R.layout.fragment_home. The outer table turns
      // that into 61, and group 1 checks the same string before building FragmentHomeBindingImpl.
      sKeys.put("layout/fragment_home_0", com.melmelia.easycrm.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_report_field_settings_0", com.melmelia.easycrm.R.layout.fragment_home_report_field_settings);
      sKeys.put("layout/fragment_image_share_preview_0", com.melmelia.easycrm.R.layout.fragment_image_share_preview);
      sKeys.put("layout/fragment_label_commodity_select_0", com.melmelia.easycrm.R.layout.fragment_label_commodity_select);
      sKeys.put("layout/fragment_label_preview_0", com.melmelia.easycrm.R.layout.fragment_label_preview);
      sKeys.put("layout/fragment_menu_permissions_content_0", com.melmelia.easycrm.R.layout.fragment_menu_permissions_content);
      sKeys.put("layout/fragment_my_0", com.melmelia.easycrm.R.layout.fragment_my);
      sKeys.put("layout/fragment_new_create_sale_order_0", com.melmelia.easycrm.R.layout.fragment_new_create_sale_order);
      sKeys.put("layout/fragment_new_create_sale_purchase_return_goods_order_0", com.melmelia.easycrm.R.layout.fragment_new_create_sale_purchase_return_goods_order);
      sKeys.put("layout/fragment_order_list_0", com.melmelia.easycrm.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_organization_detail_0", com.melmelia.easycrm.R.layout.fragment_organization_detail);
      sKeys.put("layout/fragment_organization_list_0", com.melmelia.easycrm.R.layout.fragment_organization_list);
      sKeys.put("layout/fragment_organization_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_organization_new_and_update);
      sKeys.put("layout/fragment_organization_parent_list_0", com.melmelia.easycrm.R.layout.fragment_organization_parent_list);
      sKeys.put("layout/fragment_organization_parent_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_organization_parent_new_and_update);
      sKeys.put("layout/fragment_organization_receive_and_pay_0", com.melmelia.easycrm.R.layout.fragment_organization_receive_and_pay);
      sKeys.put("layout/fragment_over_flow_order_detail_0", com.melmelia.easycrm.R.layout.fragment_over_flow_order_detail);
      sKeys.put("layout/fragment_password_modify_0", com.melmelia.easycrm.R.layout.fragment_password_modify);
      sKeys.put("layout/fragment_password_settings_0", com.melmelia.easycrm.R.layout.fragment_password_settings);
      sKeys.put("layout/fragment_pda_settings_0", com.melmelia.easycrm.R.layout.fragment_pda_settings);
      sKeys.put("layout/fragment_pdd_order_detail_0", com.melmelia.easycrm.R.layout.fragment_pdd_order_detail);
      sKeys.put("layout/fragment_pdd_order_list_0", com.melmelia.easycrm.R.layout.fragment_pdd_order_list);
      sKeys.put("layout/fragment_picture_create_0", com.melmelia.easycrm.R.layout.fragment_picture_create);
      sKeys.put("layout/fragment_price_track_0", com.melmelia.easycrm.R.layout.fragment_price_track);
      sKeys.put("layout/fragment_price_track_list_0", com.melmelia.easycrm.R.layout.fragment_price_track_list);
      sKeys.put("layout/fragment_print_preview_0", com.melmelia.easycrm.R.layout.fragment_print_preview);
      sKeys.put("layout/fragment_print_setting_0", com.melmelia.easycrm.R.layout.fragment_print_setting);
      sKeys.put("layout/fragment_privacy_0", com.melmelia.easycrm.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_product_batch_detail_0", com.melmelia.easycrm.R.layout.fragment_product_batch_detail);
      sKeys.put("layout/fragment_product_gift_statistics_0", com.melmelia.easycrm.R.layout.fragment_product_gift_statistics);
      sKeys.put("layout/fragment_product_gift_statistics_detail_0", com.melmelia.easycrm.R.layout.fragment_product_gift_statistics_detail);
      sKeys.put("layout/fragment_product_return_statistics_0", com.melmelia.easycrm.R.layout.fragment_product_return_statistics);
      sKeys.put("layout/fragment_product_serial_number_detail_0", com.melmelia.easycrm.R.layout.fragment_product_serial_number_detail);
      sKeys.put("layout/fragment_profit_detail_0", com.melmelia.easycrm.R.layout.fragment_profit_detail);
      sKeys.put("layout/fragment_ptype_select_detail_0", com.melmelia.easycrm.R.layout.fragment_ptype_select_detail);
      sKeys.put("layout/fragment_ptype_warning_0", com.melmelia.easycrm.R.layout.fragment_ptype_warning);
      sKeys.put("layout/fragment_qr_code_0", com.melmelia.easycrm.R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_qrcdoe_setting_0", com.melmelia.easycrm.R.layout.fragment_qrcdoe_setting);
      sKeys.put("layout/fragment_receivable_and_payable_detail_0", com.melmelia.easycrm.R.layout.fragment_receivable_and_payable_detail);
      sKeys.put("layout/fragment_registration_0", com.melmelia.easycrm.R.layout.fragment_registration);
      sKeys.put("layout/fragment_report_damage_order_detail_0", com.melmelia.easycrm.R.layout.fragment_report_damage_order_detail);
      sKeys.put("layout/fragment_role_list_0", com.melmelia.easycrm.R.layout.fragment_role_list);
      sKeys.put("layout/fragment_role_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_role_new_and_update);
      sKeys.put("layout/fragment_sale_order_detail_0", com.melmelia.easycrm.R.layout.fragment_sale_order_detail);
      sKeys.put("layout/fragment_sales_rank_child_0", com.melmelia.easycrm.R.layout.fragment_sales_rank_child);
      sKeys.put("layout/fragment_sales_rank_detail_0", com.melmelia.easycrm.R.layout.fragment_sales_rank_detail);
      sKeys.put("layout/fragment_scan_0", com.melmelia.easycrm.R.layout.fragment_scan);
      sKeys.put("layout/fragment_select_0", com.melmelia.easycrm.R.layout.fragment_select);
      sKeys.put("layout/fragment_select_commodity_by_history_sales_0", com.melmelia.easycrm.R.layout.fragment_select_commodity_by_history_sales);
      sKeys.put("layout/fragment_select_remark_0", com.melmelia.easycrm.R.layout.fragment_select_remark);
      sKeys.put("layout/fragment_select_serial_number_0", com.melmelia.easycrm.R.layout.fragment_select_serial_number);
      sKeys.put("layout/fragment_serial_number_detail_0", com.melmelia.easycrm.R.layout.fragment_serial_number_detail);
      sKeys.put("layout/fragment_serial_number_list_0", com.melmelia.easycrm.R.layout.fragment_serial_number_list);
      sKeys.put("layout/fragment_serial_number_stock_list_0", com.melmelia.easycrm.R.layout.fragment_serial_number_stock_list);
      sKeys.put("layout/fragment_serial_number_stock_query_0", com.melmelia.easycrm.R.layout.fragment_serial_number_stock_query);
      sKeys.put("layout/fragment_serial_number_tracking_list_0", com.melmelia.easycrm.R.layout.fragment_serial_number_tracking_list);
      sKeys.put("layout/fragment_serial_number_tracking_query_0", com.melmelia.easycrm.R.layout.fragment_serial_number_tracking_query);
      sKeys.put("layout/fragment_stock_0", com.melmelia.easycrm.R.layout.fragment_stock);
      sKeys.put("layout/fragment_stock_detail_0", com.melmelia.easycrm.R.layout.fragment_stock_detail);
      sKeys.put("layout/fragment_stock_distribution_0", com.melmelia.easycrm.R.layout.fragment_stock_distribution);
      sKeys.put("layout/fragment_unit_purchase_0", com.melmelia.easycrm.R.layout.fragment_unit_purchase);
      sKeys.put("layout/fragment_unit_purchase_detail_0", com.melmelia.easycrm.R.layout.fragment_unit_purchase_detail);
      sKeys.put("layout/fragment_unsettled_order_0", com.melmelia.easycrm.R.layout.fragment_unsettled_order);
      sKeys.put("layout/fragment_user_info_0", com.melmelia.easycrm.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_user_info_edit_0", com.melmelia.easycrm.R.layout.fragment_user_info_edit);
      sKeys.put("layout/fragment_user_setting_0", com.melmelia.easycrm.R.layout.fragment_user_setting);
      sKeys.put("layout/fragment_warehouse_list_0", com.melmelia.easycrm.R.layout.fragment_warehouse_list);
      sKeys.put("layout/fragment_warehouse_new_and_update_0", com.melmelia.easycrm.R.layout.fragment_warehouse_new_and_update);
      sKeys.put("layout/fragment_wldz_0", com.melmelia.easycrm.R.layout.fragment_wldz);
      sKeys.put("layout/fragment_wldz_list_0", com.melmelia.easycrm.R.layout.fragment_wldz_list);
      sKeys.put("layout/fragment_yun_printer_and_template_list_0", com.melmelia.easycrm.R.layout.fragment_yun_printer_and_template_list);
      sKeys.put("layout/item_account_select_0", com.melmelia.easycrm.R.layout.item_account_select);
      sKeys.put("layout/item_bottom_menu_0", com.melmelia.easycrm.R.layout.item_bottom_menu);
      sKeys.put("layout/item_cloud_print_0", com.melmelia.easycrm.R.layout.item_cloud_print);
      sKeys.put("layout/item_commodity_batch_0", com.melmelia.easycrm.R.layout.item_commodity_batch);
      sKeys.put("layout/item_commodity_by_history_sales_0", com.melmelia.easycrm.R.layout.item_commodity_by_history_sales);
      sKeys.put("layout/item_commodity_sales_cost_0", com.melmelia.easycrm.R.layout.item_commodity_sales_cost);
      sKeys.put("layout/item_commodity_sales_cost_detail_0", com.melmelia.easycrm.R.layout.item_commodity_sales_cost_detail);
      sKeys.put("layout/item_commodity_select_0", com.melmelia.easycrm.R.layout.item_commodity_select);
      sKeys.put("layout/item_create_damage_order_0", com.melmelia.easycrm.R.layout.item_create_damage_order);
      sKeys.put("layout/item_create_order_account_0", com.melmelia.easycrm.R.layout.item_create_order_account);
      sKeys.put("layout/item_create_order_documents_0", com.melmelia.easycrm.R.layout.item_create_order_documents);
      sKeys.put("layout/item_create_order_failed_tips_0", com.melmelia.easycrm.R.layout.item_create_order_failed_tips);
      sKeys.put("layout/item_create_over_flow_order_0", com.melmelia.easycrm.R.layout.item_create_over_flow_order);
      sKeys.put("layout/item_hh_order_unit_pop_0", com.melmelia.easycrm.R.layout.item_hh_order_unit_pop);
      sKeys.put("layout/item_hh_preview_0", com.melmelia.easycrm.R.layout.item_hh_preview);
      sKeys.put("layout/item_history_ptype_by_ptype_0", com.melmelia.easycrm.R.layout.item_history_ptype_by_ptype);
      sKeys.put("layout/item_home_report_field_setting_0", com.melmelia.easycrm.R.layout.item_home_report_field_setting);
      sKeys.put("layout/item_label_print_content_select_0", com.melmelia.easycrm.R.layout.item_label_print_content_select);
      sKeys.put("layout/item_label_print_ptype_select_0", com.melmelia.easycrm.R.layout.item_label_print_ptype_select);
      sKeys.put("layout/item_new_create_sale_order_0", com.melmelia.easycrm.R.layout.item_new_create_sale_order);
      sKeys.put("layout/item_order_detail_0", com.melmelia.easycrm.R.layout.item_order_detail);
      sKeys.put("layout/item_order_price_pop_0", com.melmelia.easycrm.R.layout.item_order_price_pop);
      sKeys.put("layout/item_pda_settings_0", com.melmelia.easycrm.R.layout.item_pda_settings);
      sKeys.put("layout/item_pdd_order_detail_0", com.melmelia.easycrm.R.layout.item_pdd_order_detail);
      sKeys.put("layout/item_pdd_order_list_0", com.melmelia.easycrm.R.layout.item_pdd_order_list);
      sKeys.put("layout/item_permission_manager_0", com.melmelia.easycrm.R.layout.item_permission_manager);
      sKeys.put("layout/item_photo_0", com.melmelia.easycrm.R.layout.item_photo);
      sKeys.put("layout/item_popup_wind_filter_0", com.melmelia.easycrm.R.layout.item_popup_wind_filter);
      sKeys.put("layout/item_price_history_0", com.melmelia.easycrm.R.layout.item_price_history);
      sKeys.put("layout/item_price_track_0", com.melmelia.easycrm.R.layout.item_price_track);
      sKeys.put("layout/item_print_and_template_0", com.melmelia.easycrm.R.layout.item_print_and_template);
      sKeys.put("layout/item_print_preview_0", com.melmelia.easycrm.R.layout.item_print_preview);
      sKeys.put("layout/item_product_batch_0", com.melmelia.easycrm.R.layout.item_product_batch);
      sKeys.put("layout/item_product_gift_statistics_0", com.melmelia.easycrm.R.layout.item_product_gift_statistics);
      sKeys.put("layout/item_product_return_header_0", com.melmelia.easycrm.R.layout.item_product_return_header);
      sKeys.put("layout/item_product_return_statistics_0", com.melmelia.easycrm.R.layout.item_product_return_statistics);
      sKeys.put("layout/item_profit_detail_0", com.melmelia.easycrm.R.layout.item_profit_detail);
      sKeys.put("layout/item_report_damage_order_detail_ptype_0", com.melmelia.easycrm.R.layout.item_report_damage_order_detail_ptype);
      sKeys.put("layout/item_select_remark_0", com.melmelia.easycrm.R.layout.item_select_remark);
      sKeys.put("layout/item_select_serial_number_0", com.melmelia.easycrm.R.layout.item_select_serial_number);
      sKeys.put("layout/item_select_unsettled_order_0", com.melmelia.easycrm.R.layout.item_select_unsettled_order);
      sKeys.put("layout/item_serial_number_detail_0", com.melmelia.easycrm.R.layout.item_serial_number_detail);
      sKeys.put("layout/item_serial_number_select_0", com.melmelia.easycrm.R.layout.item_serial_number_select);
      sKeys.put("layout/item_serial_number_stock_list_0", com.melmelia.easycrm.R.layout.item_serial_number_stock_list);
      sKeys.put("layout/item_serial_number_tracking_list_0", com.melmelia.easycrm.R.layout.item_serial_number_tracking_list);
      sKeys.put("layout/item_warning_ptype_0", com.melmelia.easycrm.R.layout.item_warning_ptype);
      sKeys.put("layout/item_wldz_0", com.melmelia.easycrm.R.layout.item_wldz);
      sKeys.put("layout/mid_order_detail_0", com.melmelia.easycrm.R.layout.mid_order_detail);
      sKeys.put("layout/mid_order_detail2_0", com.melmelia.easycrm.R.layout.mid_order_detail2);
      sKeys.put("layout/mid_order_detail3_0", com.melmelia.easycrm.R.layout.mid_order_detail3);
      sKeys.put("layout/mid_order_detail4_0", com.melmelia.easycrm.R.layout.mid_order_detail4);
      sKeys.put("layout/pop_price_select_0", com.melmelia.easycrm.R.layout.pop_price_select);
      sKeys.put("layout/pop_select_ptype_shop_0", com.melmelia.easycrm.R.layout.pop_select_ptype_shop);
      sKeys.put("layout/popup_window_filter_0", com.melmelia.easycrm.R.layout.popup_window_filter);
      // Last of 186 entries, one for each internal constant in the outer class. Both tables must
      // list the same layouts for the forward and reverse lookups to agree.
      sKeys.put("layout/popup_window_privacy_policy_0", com.melmelia.easycrm.R.layout.popup_window_privacy_policy);
    }
  }
}
