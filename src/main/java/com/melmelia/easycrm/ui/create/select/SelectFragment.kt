/*
 * Shows a selectable list of SelectData records that SelectFragment's view model loads, pages and
 * walks through level by level. Arguments choose the list kind (one of the companion constants),
 * single or multiple choice, a VchType and a stop value. initData sets up the title and controls
 * for that kind, builds the adapter over viewModel.data and passes the settings to the view model
 * before fetchData. Tapping a leaf row picks it. In single mode the pick returns at once as
 * "Data"; in multiple mode picks gather in maps until the sure button returns them as "DataList".
 */
package com.melmelia.easycrm.ui.create.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentSelectBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.create.pay.AccountNewAndUpdateFragment
import com.melmelia.easycrm.view.SearchEditText

class SelectFragment : VBBaseFragment<FragmentSelectBinding>() {
    private val viewModel by viewModels<SelectVM>()
    /**
     * Null when the fragment has no arguments; then no branch in initData matches and the
     * new-entry button maps it to 2.
     */
    private var type: Int? = 0 //详细分类见companion object
    private var multipleChoice = false
    private var VchType = 0
    /**
     * Multiple-choice picks keyed by id, so tapping the same id twice removes it again; insertion
     * order is kept, since mutableMapOf keeps it.
     */
    private val maps = mutableMapOf<String, SelectData>()

    /**
     * These values arrive under the "Type" argument and are passed to the view model unchanged.
     */
    companion object {
        val Select_EType = 1
        val Select_Account = 2
        val Select_Cost_Subject = 3
        val Select_Income_Subject = 4
        val Select_VchType = 5
        val Select_PayAccount = 6  //支付通账户
    }

    private lateinit var adapter: RVBaseAdapter<SelectData>

    override fun getLayoutId(): Int {
        return R.layout.fragment_select
    }

    /**
     * initData must run first because initEvent reads the lateinit adapter, which initData
     * assigns.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // Returns 0 when the key is missing, and 0 matches no constant.
        type = arguments?.getInt("Type")
        val stop = arguments?.getInt("IsStop")
        multipleChoice = arguments?.getBoolean("MultipleChoice", false)!!
        val vc = arguments?.getInt("VchType")
        VchType = vc ?: 0
        // The bottom bar holding the sure button and the count is shown only in multiple mode.
        if (multipleChoice){
            val rlBottom = requireView().findViewById<RelativeLayout>(R.id.rl_bottom)
            rlBottom.visibility = View.VISIBLE
        }
        // For EType, tv_new keeps whatever visibility the layout gives it, and an unmatched type
        // leaves every view as laid out.
        if (type==Select_EType){
           val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "选择经手人"
            val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
            etSearch.visibility = View.VISIBLE
        }else if (type==Select_Account){
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "选择账户"
            val tvNew = requireView().findViewById<TextView>(R.id.tv_new)
            tvNew.visibility = View.VISIBLE
            val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
            etSearch.visibility = View.GONE
        }else if (type==Select_Cost_Subject||type==Select_Income_Subject){
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "选择科目"
            val tvNew = requireView().findViewById<TextView>(R.id.tv_new)
            tvNew.visibility = View.VISIBLE
            val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
            etSearch.visibility = View.GONE
        }else if (type==Select_VchType){
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "选择单据类型"
            val tvNew = requireView().findViewById<TextView>(R.id.tv_new)
            tvNew.visibility = View.GONE
            val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
            etSearch.visibility = View.GONE
        }else if (type==Select_PayAccount){
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = "支付通账户"
            val tvNew = requireView().findViewById<TextView>(R.id.tv_new)
            tvNew.visibility = View.GONE
            val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
            etSearch.visibility = View.GONE
        }
        val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)
        etSearch.hint = "名称、编号"
        // The adapter reads viewModel.data directly, so view model changes appear only after
        // notifyDataSetChanged.
        adapter = object : RVBaseAdapter<SelectData>(R.layout.item_select_list_layout,viewModel.data,false){
            override fun convert(holder: BaseViewHolder, t: SelectData, position: Int) {
                holder.setText(R.id.tv_name,t.name)
                val ivSelect = holder.getView<ImageView>(R.id.iv_circle)
                // Rows with children (sonnum not 0) show an arrow instead of a circle. A leaf
                // shows as checked if its own flag is set or its id is in maps, so picks stay
                // marked after the list reloads.
                if (t.sonnum==0){
                    if (t.selected||maps.containsKey(t.id)){
                        ivSelect.setImageResource(R.drawable.circle_checked)
                    }else{
                        ivSelect.setImageResource(R.drawable.circle_unchecked)
                    }
                }else{
                    ivSelect.setImageResource(R.drawable.setting_icon_arrowrigh3)
                }
            }
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // observe calls the adapter, so it has to run after the adapter is assigned.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.type = type
        viewModel.VchType = VchType
        // Without arguments the view model keeps its own stop value.
        if (stop != null) viewModel.stop = stop
        viewModel.fetchData()
    }


    private fun observe(){
        viewModel.dataChange.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
        // The haveNext value turns the base class's load-more on or off.
        viewModel.haveNext.observe(this, Observer {
            loadMoreEnabled(it)
        })
    }

    private fun initEvent(){
        val tvBack = requireView().findViewById<TextView>(R.id.tv_back)
        tvBack.setOnClickListener {
            activity?.finish()
        }
        val tvSure = requireView().findViewById<TextView>(R.id.tv_sure)
        // With no picks this still returns an empty list.
        tvSure.setOnClickListener {
            val list = arrayListOf<SelectData>()
            maps.forEach {
                list.add(it.value)
            }
            setResultAndFinish(bundleOf("DataList" to list))
        }
        val tvNew = requireView().findViewById<TextView>(R.id.tv_new)
        tvNew.setOnClickListener {
            // Account maps to 0 and Cost_Subject to 1; anything else maps to 2, including
            // Income_Subject, VchType and a null type.
            val type2 = when{
                type== Select_Account-> 0
                type==Select_Cost_Subject-> 1
                else-> 2
            }
            // Request code 1000 is what onActivityResult checks before it refreshes the list.
            startFragmentResult(AccountNewAndUpdateFragment::class,1000,bundleOf("Type" to type2))
        }
        val tvUpper = requireView().findViewById<TextView>(R.id.tv_upper)
        tvUpper.setOnClickListener {
            viewModel.upLevel()
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        fetchMoreData(rv,adapter){
            viewModel.fetchMore()
        }
        val etSearch =  requireView().findViewById<SearchEditText>(R.id.et_search)
        etSearch.addOnEditorActionListener {
            viewModel.search(requireView().findViewById<SearchEditText>(R.id.et_search).text)
        }
        // A tap on the circle selects the row even when it has children, so only a tap elsewhere
        // on the row drills down.
        adapter.viewClick = object : RVBaseAdapter.ViewClick{
            override fun onViewClick(v: View, position: Int) {
                val b = adapter.getItemByPos(position)
                if (v.id == R.id.iv_circle){
                    selectedItem(b)
                }
            }
        }
        adapter.itemClick = object : RVBaseAdapter.ItemClick{
            override fun onItemClick(v: View, position: Int) {
                val b = adapter.getItemByPos(position)
                // Leaf rows are picked; other rows open their child level by id.
                if (b.sonnum==0) {
                    selectedItem(b)
                }else{
                    viewModel.nextLevel(b.id)
                }
            }

        }
    }

    /**
     * Example in multiple mode: tapping A, then B, then A leaves maps holding only B, and the
     * label shows a count of 1.
     */
    private fun selectedItem(b: SelectData){
        if (multipleChoice){
            if (maps.containsKey(b.id)){
                maps.remove(b.id)
                // The row's flag is kept in step with maps so both icon checks agree.
                b.selected = false
            }else{
                maps[b.id] = b
                b.selected = true
            }
            adapter.notifyDataSetChanged()
            val tvNum = requireView().findViewById<TextView>(R.id.tv_num)
            tvNum.text = "已选择：${maps.size}个"
        }else{
            // Single mode never clears earlier flags; it returns right away.
            b.selected = true
            adapter.notifyDataSetChanged()
            setResultAndFinish(bundleOf("Data" to b))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes for any result code, so the list reloads even when the new-entry screen
        // returns without saving.
        if (requestCode==1000){
            viewModel.onRefresh()
        }
    }
}
