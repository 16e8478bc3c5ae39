/*
 * Lets the user choose and order report fields through two lists backed by the view model: fields
 * already added, which can be dragged or deleted, and fields not yet added, which can be added.
 * Each adapter keeps the list it is given and reads from it directly. Add and delete taps go to
 * the view model. Each fieldState emission makes the observer redraw both lists and the empty
 * placeholder. Drag reordering swaps entries inside the added list in place, and saving hands
 * control to the view model and then closes the host activity.
 */
package com.melmelia.easycrm.ui.home.reportfield

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentHomeReportFieldSettingsBinding
import com.melmelia.easycrm.databinding.ItemHomeReportFieldSettingBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.view.DragCallback
import com.melmelia.easycrm.view.DragListener
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.ColorUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.Collections

class HomeReportFieldSettingFragment :
    BaseViewDataBindingFragment<FragmentHomeReportFieldSettingsBinding>() {

    private val viewModel by viewModels<HomeReportFieldSettingVM>()

    /**
     * Both adapters are assigned in initRV and used by the fieldState observer, so initRV must run
     * before observe.
     */
    private lateinit var addedAdapter: ReportFieldAdapter
    private lateinit var notAddedAdapter: ReportFieldAdapter

    override fun getLayoutID(): Int = R.layout.fragment_home_report_field_settings

    override fun initModel() = Unit

    /**
     * Keep this order: observe touches the adapters, so it has to follow initRV.
     */
    override fun initView() {
        initBar()
        onClick()
        initRV()
        observe()
    }

    override fun initData() {
        // Runs after initView has registered the observer, which ignores the emitted value and
        // reads the lists, so any fieldState emission produces the first render.
        LiveDataUtils.update(viewModel.fieldState)
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.llReset.setOnClickListener { viewModel.reset() }
        // The activity is finished right after save is called, without waiting on any result from
        // the view model.
        baseBind.llSave.setOnClickListener {
            viewModel.save()
            mActivity.finish()
        }
    }

    private fun initBar() {
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
    }

    /**
     * Only the added list gets a delete callback and the not-added list only an add callback; the
     * other callback falls back to the adapter's no-op default.
     */
    private fun initRV() {
        // 已添加
        addedAdapter = ReportFieldAdapter(
            data = viewModel.addedReportFiled,
            onDel = viewModel::delField,
            isAdded = true
        )
        baseBind.rv1.adapter = addedAdapter
        baseBind.rv1.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv1.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The adapter is passed to DragCallback as its DragListener, so moves land in
        // onItemSwapped; the same helper is kept on the adapter so row handles can start drags.
        addedAdapter.itemTouchHelper = ItemTouchHelper(DragCallback(addedAdapter))
            .apply {
                attachToRecyclerView(baseBind.rv1)
            }

        // 未添加
        notAddedAdapter = ReportFieldAdapter(
            data = viewModel.notAddedReportField,
            onAdd = viewModel::addField,
            isAdded = false
        )
        // The not-added list gets no ItemTouchHelper, so its itemTouchHelper stays null and its
        // rows cannot be dragged.
        baseBind.rv2.adapter = notAddedAdapter
        baseBind.rv2.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv2.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    private fun observe() {
        viewModel.fieldState.observe(this) {
            // The placeholder depends only on the added list: for example, deleting the last added
            // field leaves it empty and shows llNoData.
            if (viewModel.addedReportFiled.isNotEmpty()) {
                baseBind.llNoData.visibility = View.GONE
            } else {
                baseBind.llNoData.visibility = View.VISIBLE
            }
            // Both adapters are refreshed in full because one add or delete can change the
            // contents of both lists.
            addedAdapter.notifyDataSetChanged()
            notAddedAdapter.notifyDataSetChanged()
        }

        viewModel.tips.observe(this) {
            // A null tip is shown as an empty message rather than skipped.
            ToastUtils.show(it.orEmpty(), mContext)
        }
    }

    /**
     * isAdded selects the row mode for every row: delete and drag handle, or add button.
     */
    class ReportFieldAdapter(
        private val data: List<HomeReportFieldAuth.HomeReportField>,
        private val onDel: (HomeReportFieldAuth.HomeReportField) -> Unit = {},
        private val onAdd: (HomeReportFieldAuth.HomeReportField) -> Unit = {},
        private val isAdded: Boolean
    ) : RecyclerView.Adapter<ReportFieldAdapter.ViewHolder>(),
        DragListener {

        var itemTouchHelper: ItemTouchHelper? = null

        class ViewHolder(private val itemBinding: ItemHomeReportFieldSettingBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(
                field: HomeReportFieldAuth.HomeReportField,
                onDel: (HomeReportFieldAuth.HomeReportField) -> Unit = {},
                onAdd: (HomeReportFieldAuth.HomeReportField) -> Unit = {},
                isAdded: Boolean,
                itemTouchHelper: ItemTouchHelper?
            ) {
                itemBinding.tvName.text = field.name
                if (isAdded) {
                    itemBinding.ivAdd.visibility = View.GONE
                    itemBinding.ivDelete.visibility = View.VISIBLE
                    itemBinding.ivDrag.visibility = View.VISIBLE
                    itemBinding.ivDelete.setOnClickListener { onDel.invoke(field) }

                    // The drag starts on ACTION_DOWN on the handle, so no long press is needed.
                    // Returning false leaves the touch event unconsumed.
                    itemBinding.ivDrag.setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                itemTouchHelper?.startDrag(this)
                            }
                            MotionEvent.ACTION_UP -> {
                                // Calling performClick on release keeps the touch listener
                                // consistent with click handling for accessibility services.
                                v.performClick()
                            }
                            else -> {

                            }
                        }
                        false
                    }

                } else {
                    itemBinding.ivAdd.visibility = View.VISIBLE
                    itemBinding.ivDelete.visibility = View.GONE
                    itemBinding.ivDrag.visibility = View.GONE
                    itemBinding.ivAdd.setOnClickListener { onAdd.invoke(field) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemHomeReportFieldSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(data[position], onDel, onAdd, isAdded, itemTouchHelper)
        }

        // The list is typed read-only but is swapped in place, so the list passed in must be
        // mutable at runtime. For example, moving row 0 down one slot swaps indices 0 and 1 and
        // animates that move.
        override fun onItemSwapped(fromPosition: Int, toPosition: Int) {
            Collections.swap(data, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }


    companion object {
        @JvmStatic
        fun startFragment(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", HomeReportFieldSettingFragment::class.java.name)
            intent.putExtra("bundle", Bundle())
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
