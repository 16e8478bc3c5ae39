/*
 * Shows a preview of product labels and prints them to a Bluetooth label printer. The product list
 * arrives as a sticky EventBus event, and the view model then loads the preview rows and exposes
 * LiveData for the print button state, printer name, preview refresh and copy count. onResume
 * builds a connection manager in slot idPrint for the default Bluetooth address and opens its port
 * on a thread pool. The print button checks that this same slot is connected, then builds one
 * LabelCommand per product on the pool and sends it there. Opening settings or detaching closes
 * every port while the slot is connected.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gprinter.command.EscCommand
import com.gprinter.command.LabelCommand
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.LabelPrintPType
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintFieldEnum
import com.melmelia.easycrm.databinding.FragmentLabelPreviewBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.print.labelprint.utils.DeviceConnFactoryManager
import com.melmelia.easycrm.ui.print.labelprint.utils.ThreadPool
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.today
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.modulebase.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LabelPrintPreviewFragment : VBBaseFragment<FragmentLabelPreviewBinding>() {
    /**
     * Products from the last matching event; setData turns each element into one label, in this
     * order.
     */
    var list = arrayListOf<LabelPrintPType>()
    /**
     * Index into DeviceConnFactoryManager's manager array; building, opening, printing and closing
     * all use this one slot.
     */
    var idPrint = 0
    private val viewModel: LabelPrintPreviewVM by viewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapter by lazy {
        LabelPrintPreviewAdapter(requireContext())
    }

    /**
     * Replaced with a new command for every label in setData, so no text carries over between
     * labels.
     */
    private lateinit var tsc: LabelCommand
    lateinit var threadPool: ThreadPool
    /**
     * Which fields appear and in what order; setData keeps only entries whose show flag is set.
     */
    private lateinit var printSetting: LabelPrintInit
    /**
     * Supplies the caption text that setName puts before each printed value.
     */
    private lateinit var printSetting2: LabelPrintInit2
    /**
     * Y position of the next element on the current label; setData resets it to 10 before each
     * label.
     */
    private var topMargin = 5

    /**
     * Sticky delivery lets a list posted before this subscriber existed still arrive. Only events
     * keyed with this class's name are handled, and the sticky copy is removed so it is not
     * handled again. The first product becomes the view model's printEntity, so the list must not
     * be empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(eventData: EventData<List<LabelPrintPType>>) {
        if (eventData.key == LabelPrintPreviewFragment::class.java.name) {
            EventBus.getDefault().removeStickyEvent(eventData)
            list.clear()
            viewModel.printEntity = eventData.data[0]
            list.addAll(eventData.data)
            viewModel.fetchOrderPrintPreviewData(requireContext())
        }
    }

    /**
     * The adapter is filled at once from whatever preview data the view model already holds,
     * before the observers start.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        threadPool = ThreadPool.getInstantiation()
        printSetting = LabelPrintInit()
        printSetting2 = LabelPrintInit2()
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        adapter.refreshPreview(viewModel.previewPrintData)
        initEvent()
        observe()
    }

    private fun observe() {
        // All observers use the fragment itself as lifecycle owner.
        viewModel.printState.observe(this, Observer {
            mBinding.tvPrint.isEnabled = it
            mBinding.tvPrint.setBackgroundColor(if (it) getColor(R.color.main_text_color) else getColor(R.color.not_sure_bg))
        })
        viewModel.printerName.observe(this, Observer {
            mBinding.tvBtName.text = it
        })
        viewModel.previewPrintState.observe(this, Observer {
            // Posting defers the adapter refresh until the RecyclerView's current layout or
            // message work is done.
            mBinding.rv.post {
                adapter.refreshPreview(viewModel.previewPrintData)
            }
        })
        viewModel.printNum.observe(this, Observer {
            mBinding.tvPrintNum.text = it.toString()
        })
    }

    private fun initEvent() {
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.tvSetting.setOnClickListener {
            // The port is closed only if the slot exists and reports a connection; onResume opens
            // it again when this screen returns.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint] != null) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint].connState) {
                    DeviceConnFactoryManager.closeAllPort()
                }
            }
            startFragmentResult(LabelPrintSettingFragment::class, REQUEST_SETTING)
        }
        // Throttled so quick repeated taps do not stack copy-count dialogs.
        mBinding.llPrintNum.setOnClickListener(ThrottleOnClickListener {
            showSelectPrintNumDialog()
        })
        mBinding.tvPrint.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // Printing goes through the thread pool so that building and sending the commands
                // stays off the main thread. It starts only when the slot exists and is connected;
                // otherwise a toast asks the user to restart and reconnect the printer.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint].connState) {
                    threadPool = ThreadPool.getInstantiation()
                    threadPool.addTask {
                        setData(list)
                    }
                } else {
                    ToastUtils.show("打印失败，请重启打印机后重新连接再试", EasyCRMApplication.AppContext, 5)
                }
            }

        })
    }

    /**
     * The dialog reports a zero-based index, so picking the third item (2) sets printNum to 3
     * copies.
     */
    private fun showSelectPrintNumDialog() {
        val list = listOf("1份", "2份", "3份", "4份", "5份")
        BottomMenuSheetDialog(list) {
            viewModel.printNum.value = it + 1
        }.show(childFragmentManager, "PrintNumSelectDialog")
    }

    /**
     * Runs on the thread pool. Every product gets a fresh LabelCommand(40, 30, 2) with forward
     * direction, origin at 0,0, status query, tear on and a cleared buffer. Then each visible
     * field, in settings order, is drawn at x 20, and each text line moves down 30. Example: name,
     * code and barcode print at y 10, 40 and 70, and anything after the barcode lands at 70 +
     * barcode height + 30.
     */
    fun setData(pType: List<LabelPrintPType>) {
        val list = printSetting.getSetting().filter { it.show }
        for (index in pType.indices) {
            topMargin = 10
            tsc = LabelCommand(40, 30, 2)
            tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL) //设置打印方向
            tsc.addReference(0, 0) // 设置原点坐标
            tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON)
            tsc.addTear(EscCommand.ENABLE.ON)
            tsc.addCls()
            for (label in list){
                when(label.id){
                    LabelPrintFieldEnum.PFullName.id->{
                        val fullName = setName(LabelPrintFieldEnum.PFullName.id) + pType[index].pTypeName
                        var name:StringBuilder = StringBuilder()
                        // Names wider than 25 take two lines. Example: if the split gives chunks
                        // a, b and c, line one prints a and line two prints b and c joined, so
                        // topMargin grows by 60 instead of 30.
                        if (LabelPrintPreviewHelper.getStringPrintWidth(fullName) > 25){
                            tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                LabelPrintPreviewHelper.splitStringBylength(fullName, 25)[0])
                            val rv = LabelPrintPreviewHelper.splitStringBylength(fullName, 25)
                            // This index shadows the product index. For a single chunk the range
                            // 1..0 is empty and the second line prints as an empty string.
                            for (index in 1 ..rv.size-1){
                                name.append(rv[index])
                            }
                            topMargin += 30
                            tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                name.toString())
                            topMargin += 30
                        }else{
                            tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                setName(LabelPrintFieldEnum.PFullName.id) + pType[index].pTypeName)
                            topMargin += 30
                        }
                    }
                    LabelPrintFieldEnum.PUserCode.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PUserCode.id) + pType[index].pUserCode)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PUnit.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PUnit.id) + pType[index].uname)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PUnitRelations.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PUnitRelations.id) + pType[index].uRate)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PRetailPrice.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PRetailPrice.id) + pType[index].lsj)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PResetPriceOne.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PResetPriceOne.id) + pType[index].ysj1)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PResetPriceTwo.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PResetPriceTwo.id) + pType[index].ysj2)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PResetPriceThree.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PResetPriceThree.id) + pType[index].ysj3)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PLastDisPrice.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PLastDisPrice.id) + pType[index].zhj)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PLowestPrice.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PLowestPrice.id) + pType[index].zdsj)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PBarCode.id->{
                        // Encoding and height come from PrintUtil, and the next element is placed
                        // below the bars plus the usual 30 gap.
                        tsc.add1DBarcode(20, topMargin, PrintUtil.getBarcodeEncode(), PrintUtil.getBarCodeHeight(), LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, pType[index].barCode)
                        topMargin += PrintUtil.getBarCodeHeight() + 30
                    }
                    LabelPrintFieldEnum.PTime.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, setName(
                                LabelPrintFieldEnum.PTime.id) + today)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PSTANDARD.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PSTANDARD.id) + pType[index].standard)
                        topMargin += 30
                    }
                    LabelPrintFieldEnum.PTYPE.id->{
                        tsc.addText(20, topMargin, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            setName(LabelPrintFieldEnum.PTYPE.id) + pType[index].type)
                        topMargin += 30
                    }
                }
            }
            // The copy count comes straight from printNum, and the non-null assertion throws if it
            // has no value yet.
            tsc.addPrint(1, viewModel.printNum.value!!)
            val command = tsc.command
            // Looked up again for every label. If the slot is empty, a toast is shown and setData
            // returns, so no later product is sent.
            val deviceConnFactoryManager: DeviceConnFactoryManager? = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint]
            if (deviceConnFactoryManager == null) {
                ToastUtils.show("未找到打印机，请重新连接", EasyCRMApplication.AppContext, 5)
                return
            }
            // Each label is sent as soon as it is built rather than batched with the others.
            deviceConnFactoryManager.sendDataImmediately(command)
        }
    }

    /**
     * Builds a field's caption followed by a full-width colon. It returns an empty string when the
     * field is hidden or missing, and if several visible entries share the id their captions are
     * joined.
     */
    private fun setName(id: Int): String {
        var settingName = ""
        printSetting2.getSetting().forEach {
            if (it.show) {
                if (it.id == id) {
                    settingName += (it.showName + "：")
                }
            }
        }
        return settingName
    }

    /**
     * Rebuilds the manager for slot idPrint every time the screen resumes, because the settings
     * screen and onDetach may have closed its port. Opening the port happens on the thread pool
     * and can block.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchPrinterState()
        DeviceConnFactoryManager.Build().setId(idPrint)
            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
            .setMacAddress(PrintUtil.getDefaultBluethoothDeviceAddress(requireContext()))
            .build()
        threadPool = ThreadPool.getInstantiation()
        threadPool.addTask {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint].openPort()
        }
    }

    /**
     * Ports are closed before the superclass detach runs, and only when the slot exists and
     * reports a connection.
     */
    override fun onDetach() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint] != null) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[idPrint].connState) {
                DeviceConnFactoryManager.closeAllPort()
            }
        }
        super.onDetach()
    }

    /**
     * Any result carrying the settings request code reloads the preview data, whatever the result
     * code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SETTING) {
            viewModel.fetchOrderPrintPreviewData(requireContext())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_label_preview
    }

    companion object {
        /**
         * Marks the settings screen's result so that onActivityResult can tell it apart.
         */
        private const val REQUEST_SETTING = 201
    }
}
