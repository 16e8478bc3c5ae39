/*
 * Shows income and expense pie charts, each drawn by the same local HTML page inside a bridge
 * WebView and fed JSON strings from BusinessConditionsGraphVM. Setup runs in a fixed order: views
 * and handlers are wired first, then LiveData observers are attached, and only then does the view
 * model start loading. A two-tab switch sets the view model's period type and reloads both charts
 * from their top level. Taps inside a chart drill one level down, and the per-chart buttons step
 * back up or return to the top. Observers swap each chart for a placeholder image when its JSON is
 * blank, fill the amount labels and restyle the navigation buttons.
 */
package com.melmelia.easycrm.ui.report.situation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentProfitDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.modulebase.utils.ColorUtils
import com.melmelia.modulebase.utils.SizeUtils
import com.noober.background.drawable.DrawableCreator

class BusinessConditionsGraphFragment : VBBaseFragment<FragmentProfitDetailBinding>() {

    private val viewModel: BusinessConditionsGraphVM by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_profit_detail
    }

    /**
     * Observers are registered before getData so the first results it publishes are shown.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
        viewModel.getData()
    }

    /**
     * Each value is a tab label and is also matched back to its constant in the switch listener,
     * so the two values must stay distinct.
     */
    enum class TableType(val value: String) {
        MONTH("本月发生"), TOTAL("累计金额")
    }

    private fun initView() {
        requireView().findViewById<BridgeWebView>(R.id.wv_income).loadUrl("file:///android_asset/ChartSectorPie.html")
        requireView().findViewById<BridgeWebView>(R.id.wv_expense).loadUrl("file:///android_asset/ChartSectorPie.html")
        // The order of this list fixes the tab positions: position 0 maps to MONTH and 1 to TOTAL,
        // so setSelectedTab(1) picks the TOTAL label.
        val list = arrayListOf(TableType.MONTH.value, TableType.TOTAL.value)
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setSelectedTab(1)
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setText(list)
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setOnSwitchListener { position, _ ->
            when (list[position]) {
                TableType.MONTH.value -> {
                    viewModel.type = TableType.MONTH
                }
                TableType.TOTAL.value -> {
                    viewModel.type = TableType.TOTAL
                }
            }
            // Both charts are reloaded from the first level after a period change, so any
            // drill-down already open on either chart is dropped.
            viewModel.getFirstLevelJson(BusinessConditionsGraphVM.Type.EXPENSE)
            viewModel.getFirstLevelJson(BusinessConditionsGraphVM.Type.INCOME)
        }

        // The chart page reports the id of the tapped sector to drill down one level
        requireView().findViewById<BridgeWebView>(R.id.wv_income).setDefaultHandler { data, _ ->
            viewModel.tryGetNextLevelWithATypeJson(BusinessConditionsGraphVM.Type.INCOME, data)
        }

        requireView().findViewById<BridgeWebView>(R.id.wv_expense).setDefaultHandler { data, _ ->
            viewModel.tryGetNextLevelWithATypeJson(BusinessConditionsGraphVM.Type.EXPENSE, data)
        }

        val list1 = arrayListOf(
            requireView().findViewById<TextView>(R.id.tv_income_next),
            requireView().findViewById<TextView>(R.id.tv_income_first),
            requireView().findViewById<TextView>(R.id.tv_expense_next),
            requireView().findViewById<TextView>(R.id.tv_expense_first)
        )
        // All four buttons share one listener body, which tells them apart by comparing the
        // clicked view with each looked-up view; the "next" buttons go up one level and the
        // "first" buttons reset that chart to its top level.
        list1.forEach {
            it.setOnClickListener {
                when (it) {
                    requireView().findViewById(R.id.tv_income_next) as TextView -> {
                        viewModel.tryGetUpLevelWithATypeJson(BusinessConditionsGraphVM.Type.INCOME)
                    }
                    requireView().findViewById(R.id.tv_income_first) as TextView -> {
                        viewModel.getFirstLevelJson(BusinessConditionsGraphVM.Type.INCOME)
                    }
                    requireView().findViewById(R.id.tv_expense_next) as TextView -> {
                        viewModel.tryGetUpLevelWithATypeJson(BusinessConditionsGraphVM.Type.EXPENSE)
                    }
                    requireView().findViewById(R.id.tv_expense_first) as TextView -> {
                        viewModel.getFirstLevelJson(BusinessConditionsGraphVM.Type.EXPENSE)
                    }
                    else -> {

                    }
                }
            }
        }


    }

    private fun observe() {
        // A blank string is the no-data signal: the chart is hidden and the placeholder shown.
        // Otherwise the JSON is pushed to the page through the bridge's send.
        viewModel.income.observe(this, Observer {
            if (it.isNotBlank()) {
                requireView().findViewById<BridgeWebView>(R.id.wv_income).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_income_no_data).visibility = View.GONE
                requireView().findViewById<BridgeWebView>(R.id.wv_income).send(it)
            } else {
                requireView().findViewById<BridgeWebView>(R.id.wv_income).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_income_no_data).visibility = View.VISIBLE

            }
        })

        viewModel.expense.observe(this, Observer {
            if (it.isNotBlank()) {
                requireView().findViewById<BridgeWebView>(R.id.wv_expense).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_expense_no_data).visibility = View.GONE
                requireView().findViewById<BridgeWebView>(R.id.wv_expense).send(it)
            } else {
                requireView().findViewById<BridgeWebView>(R.id.wv_expense).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_expense_no_data).visibility = View.VISIBLE
            }
        })

        // true shows the loading dialog and false dismisses it, so every show from the view model
        // must be followed by a false.
        viewModel.refreshing.observe(this, Observer {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.yearProfit.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_profit).text = "\uFFE5 $it"
        })

        viewModel.incomeTitle.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_income).text = "\uFFE5 $it"
        })

        viewModel.expenseTitle.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_expense).text = "\uFFE5 $it"
        })

        // These flags only restyle the button through setEnable, which never calls setEnabled, so
        // the click listener stays attached and taps still reach the view model.
        viewModel.incomeUpBtnEnable.observe(this, Observer {
            setEnable(requireView().findViewById(R.id.tv_income_next), it)
        })

        viewModel.expanseUpBtnEnable.observe(this, Observer {
            setEnable(requireView().findViewById(R.id.tv_expense_next), it)
        })

        viewModel.incomeFirstBtnEnable.observe(this, Observer {
            setEnable(requireView().findViewById(R.id.tv_income_first), it)
        })

        viewModel.expanseFirstBtnEnable.observe(this, Observer {
            setEnable(requireView().findViewById(R.id.tv_expense_first), it)
        })

        viewModel.profitTitle.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tv_profit_title).text = it
        })
    }

    /**
     * Both branches build the same outline, a 4dp corner radius with a 1dp stroke, and differ only
     * in colour. The enabled state uses main_text_color and the disabled state uses black9, and
     * the text colour always matches the stroke.
     */
    private fun setEnable(textView: TextView, enable: Boolean) {
        val bg: Drawable
        if (enable) {
            textView.setTextColor(ColorUtils.getColor(R.color.main_text_color))

            bg = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4F))
                .setStrokeColor(ColorUtils.getColor(R.color.main_text_color))
                .setStrokeWidth(SizeUtils.dp2px(1F)).build()

        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.black9))

            bg = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4F))
                .setStrokeColor(ColorUtils.getColor(R.color.black9))
                .setStrokeWidth(SizeUtils.dp2px(1F)).build()
        }

        textView.background = bg
    }

}
