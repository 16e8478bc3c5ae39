/*
 * Lets the user browse products level by level, search by text, and hand the chosen product or
 * class back to the caller as a PType. The view model owns the list the adapter shows, and changes
 * reach the screen only through commodityListState, which redraws every row and toggles the empty
 * view. The refreshing, loading and hasNext values drive the refresh layout's animations and
 * whether load-more is on, and hasUpLevel shows or hides the up button. Callers open it with
 * startFragment and read the "Commodity" extra in their onActivityResult.
 */
package com.melmelia.easycrm.ui.commodity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.FragmentCommoditySelectBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment

/**
 * 选择商品（报表筛选用）：逐级浏览商品与类别，可搜索；选中的商品或类别以 "Commodity"（PType）返回。
 */
class CommoditySelectFragment : BaseViewDataBindingFragment<FragmentCommoditySelectBinding>() {

    private val viewModel: CommoditySelectVM by viewModels()

    /**
     * Created on first use in initView. The adapter holds the view model's own list rather than a
     * copy, so notifying it is enough after the view model edits that list.
     */
    private val adapter by lazy { CommoditySelectAdapter(viewModel.commodityList) }

    override fun getLayoutID(): Int = R.layout.fragment_commodity_select

    override fun initModel() {}

    override fun initView() {
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        baseBind.tvUp.setOnClickListener {
            // Going up is ignored unless hasUpLevel is true, including while it has no value yet.
            if (viewModel.hasUpLevel.value == true) viewModel.fetchUpLevelCommodityList()
        }
        baseBind.etSearch.addOnEditorActionListener {
            // Setting refreshing first shows the pull-down animation for a search started from the
            // keyboard, not only for one started by pulling.
            viewModel.refreshing.value = true
            viewModel.fetchCommodityList(searchText(), true)
        }
        adapter.onClickItem = {
            // A class opens its next level; a product is picked.
            if (it.pSonNum > 0) viewModel.fetchNextLevelCommodityList(it) else select(it)
        }
        adapter.onSelectItem = { select(it) }
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter

        // Load-more starts off; only the hasNext observer turns it on when there is another page.
        baseBind.srl.setEnableAutoLoadMore(false)
        baseBind.srl.setEnableLoadMore(false)
        // A pull-down reloads the first page (true) with the current search text, and load-more
        // (false) fetches the next page for that same text.
        baseBind.srl.setOnRefreshListener { viewModel.fetchCommodityList(searchText(), true) }
        baseBind.srl.setOnLoadMoreListener { viewModel.fetchCommodityList(searchText(), false) }
        observe()
    }

    override fun initData() {
        viewModel.refreshing.value = true
        viewModel.fetchCommodityList("", true)
    }

    /**
     * Trimmed so leading or trailing spaces do not change the query.
     */
    private fun searchText(): String = baseBind.etSearch.text.trim()

    private fun select(p: PType) {
        // Callers read the choice from the "Commodity" extra.
        val intent = Intent()
        intent.putExtra(COMMODITY, p)
        // RESULT_SELECT (1000) is the result code the caller sees when a product or class was
        // chosen.
        setResultAndFinish(RESULT_SELECT, intent)
    }

    private fun observe() {
        viewModel.refreshing.observe(this) {
            // While a fetch runs, only the refresh animation is played, so the fetch already under
            // way is not started a second time through the refresh listener.
            if (it) baseBind.srl.autoRefreshAnimationOnly() else baseBind.srl.finishRefresh()
        }
        viewModel.loading.observe(this) {
            // Only the end of a page load is acted on, to stop the load-more footer.
            if (!it) baseBind.srl.finishLoadMore()
        }
        viewModel.hasNext.observe(this) {
            baseBind.srl.setEnableLoadMore(it)
        }
        viewModel.hasUpLevel.observe(this) {
            baseBind.tvUp.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.commodityListState.observe(this) {
            // The empty view is decided from the shared list itself, not from the value
            // commodityListState carries.
            baseBind.llEmpty.visibility =
                if (viewModel.commodityList.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val COMMODITY = "Commodity"
        private const val RESULT_SELECT = 1000

        @JvmStatic
        fun newIntent(fragment: Fragment): Intent {
            // Opens the shared container activity. The fragment to host is named by its class name
            // under "fragment", and an empty bundle goes under "bundle".
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", CommoditySelectFragment::class.java.name)
            intent.putExtra("bundle", Bundle())
            return intent
        }

        @JvmStatic
        fun startFragment(fragment: Fragment, requestCode: Int) {
            // Starting through the fragment routes the result back to that fragment's
            // onActivityResult with requestCode.
            fragment.startActivityForResult(newIntent(fragment), requestCode)
        }
    }
}
