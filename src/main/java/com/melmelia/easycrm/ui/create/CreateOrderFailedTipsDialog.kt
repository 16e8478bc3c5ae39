/*
 * A dialog lists the items of a failed order check, showing two labelled values for each item, and
 * waits for the user to confirm or cancel. The caller hands the items to submitData, which passes
 * them to TipsAdapter, and sets the sure action with setOnSureListener. onViewCreated then
 * attaches the adapter to the list and wires the buttons, and onStart sizes the window. The sure
 * button runs the action and then dismisses the dialog, while cancel only dismisses it.
 */
package com.melmelia.easycrm.ui.create

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPCheckPTypeModel
import com.melmelia.easycrm.databinding.DialogPostOrderFailedTipsBinding
import com.melmelia.easycrm.databinding.ItemCreateOrderFailedTipsBinding
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.view.VerticalItemDecoration
import com.melmelia.modulebase.screen.ScreenUtils
import com.melmelia.modulebase.utils.ColorUtils

/**
 * Shows the items that made order creation fail. The title is shown as the heading, and the sure
 * action runs only when the user confirms.
 *
 * The no-argument form exists only so the system can recreate the fragment; a dialog recreated
 * that way has lost its items and sure action and closes itself.
 */
class CreateOrderFailedTipsDialog(private val title: String = "") : DialogFragment() {

    /**
     * Created along with the fragment, so submitData can be called before the dialog is shown; the
     * list is kept until the RecyclerView attaches in init.
     */
    private val adapter = TipsAdapter()

    private lateinit var baseBind: DialogPostOrderFailedTipsBinding

    /**
     * Defaults to a no-op, so pressing sure without a listener only dismisses the dialog.
     */
    private var onSure: () -> Unit = {}

    fun setOnSureListener(onSure:()->Unit){
        this.onSure = onSure
    }

    fun submitData(data:List<CPPCheckPTypeModel>){
        adapter.submitList(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseBind = DialogPostOrderFailedTipsBinding.inflate(inflater, container, false)
        return baseBind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the system rebuilt the dialog; returning here skips the click,
        // list and title setup.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        setTransparent()
        init()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window width is set again each time the dialog becomes
        // visible.
        setWidth()
    }

    private fun init() {
        onClick()
        setRecyclerView(baseBind.rv)
        baseBind.tvTitle.text = title
    }

    private fun onClick() {
        baseBind.tvSure.setOnClickListener {
            // The action runs before dismiss, so it still runs while the dialog is attached.
            onSure()
            dismiss()
        }
        baseBind.tvCancel.setOnClickListener { dismiss() }
    }

    private fun setRecyclerView(rv: RecyclerView) {
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(VerticalItemDecoration(requireContext(), null))
    }

    private fun setWidth() {
        val screenWidth = ScreenUtils.getAppScreenWidth()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width is 80% of the app screen width, truncated: a 1080 px screen gives 864 px, while
        // the height wraps the content.
        dialog?.window?.setLayout((screenWidth * 0.8).toInt(), height)
    }

    private fun setTransparent() {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    class TipsAdapter : ListAdapter<CPPCheckPTypeModel, TipsAdapter.ViewHolder>(DIFF_CALLBACK) {

        class ViewHolder(val itemBinding: ItemCreateOrderFailedTipsBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(p: CPPCheckPTypeModel, position: Int) {
                // position is zero-based, so the first row is numbered "1、".
                itemBinding.tvPlaceholder.text = "${position + 1}、"
                itemBinding.tvTitle.text = "${position + 1}、${p.pFullName}"
                // The value is masked as *** only when its type is 1 and costingAuth is 0;
                // otherwise the string is parsed, rounded to two decimals and formatted.
                val first = if (p.firstValueType == 1&&p.costingAuth==0) {
                    PRICE_INVISIBLE
                } else {
                    convertSafety(p.checkFirstValue).keepDecimalWithRound(2).formatDouble()
                }
                // The value's length is passed so that only the value after the label is coloured,
                // for example the last three characters of "label：***".
                itemBinding.tvRecentPurchasePrice.text = setPriceColor("${p.checkFirstName}：$first", first.length)
                val second = if (p.secondValueType == 1&&p.costingAuth==0) {
                    PRICE_INVISIBLE
                } else {
                    convertSafety(p.checkSecondValue).keepDecimalWithRound(2).formatDouble()
                }
                itemBinding.tvCurrentPurchasePrice.text = setPriceColor("${p.checkSecondName}：$second", second.length)
            }

            /**
             * 设置价格颜色
             */
            private fun setPriceColor(str: String, len: Int): Spannable {
                // The span runs from str.length - len to the end; callers pass the length of the
                // string's own suffix, so the start is never negative.
                return SpannableString(str).also {
                    it.setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.main_text_color)),
                        str.length - len,
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            /**
             * convert to Double
             */
            private fun convertSafety(d: String): Double {
                // Text that does not parse, including an empty string, shows as 0.0 instead of
                // throwing while the row is bound.
                return try {
                    d.toDouble()
                } catch (e: NumberFormatException) {
                    0.0
                }
            }

            companion object {
                private const val PRICE_INVISIBLE = "***"
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemCreateOrderFailedTipsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The adapter position is passed on because the row number shown in the item comes
            // from it.
            holder.bind(getItem(position), position)
        }

        companion object {

            /**
             * Rows count as the same item only when the models are equal, and their contents count
             * as unchanged when their pTypeID values match.
             */
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CPPCheckPTypeModel>() {
                override fun areItemsTheSame(
                    oldItem: CPPCheckPTypeModel,
                    newItem: CPPCheckPTypeModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CPPCheckPTypeModel,
                    newItem: CPPCheckPTypeModel
                ): Boolean {
                    return (oldItem.pTypeID == newItem.pTypeID)
                }
            }

        }

    }

}
