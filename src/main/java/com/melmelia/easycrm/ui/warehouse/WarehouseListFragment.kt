/*
 * A hierarchical warehouse list that can also act as a picker. The companion launcher packs flags
 * into a bundle and opens ContainerActivity for a result. init binds the view model, then initData
 * reads the arguments, builds the adapter, registers observers and starts the first fetch.
 * initEvent then wires the back, up-level, add, paging, search and item-click actions. The view
 * model holds the list, paging state and current level, and any return under request code 1000
 * refreshes it.
 */
package com.melmelia.easycrm.ui.warehouse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.databinding.FragmentWarehouseListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.view.SearchEditText

class WarehouseListFragment : VBBaseFragment<FragmentWarehouseListBinding>() {

    companion object {
        private const val ADD = "Add"
        private const val SELECT = "Select"
        const val IS_STOP = "IsStop"
        /**
         * The values stored under ADD, SELECT and IS_STOP are read back in initData. The fragment
         * class name and the bundle travel as the "fragment" and "bundle" extras. The result comes
         * back to the passed fragment's onActivityResult under requestCode.
         */
        fun startFragment(
            fragment: Fragment, requestCode: Int, enableAdd: Boolean,
            enableSelect: Boolean,
            isStop: Int = 0
        ) {
            val bundle = Bundle()
            bundle.putBoolean(ADD, enableAdd)
            bundle.putBoolean(SELECT, enableSelect)
            bundle.putInt(IS_STOP, isStop)
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", WarehouseListFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private val viewModel: WarehouseListVM by viewModels()

    private lateinit var adapter: RVBaseAdapter<KTypeEntity>

    /**
     * This is read from a "VchType" argument that startFragment never puts. getInt gives 0 for a
     * missing key and null only when arguments is null.
     */
    private var vchType: Int? = 0
    /**
     * It is nullable because arguments may be absent; only an explicit true makes a leaf click
     * return a pick.
     */
    private var select: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_warehouse_list
    }

    /**
     * initData must run before initEvent, because initEvent uses the lateinit adapter that
     * initData assigns; reversing the order throws UninitializedPropertyAccessException.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // The argument is applied only while add is still true, so a false value is never switched
        // back here. A missing argument or null arguments keeps it true.
        if (viewModel.add.value == true) {
            viewModel.add.value = arguments?.getBoolean(ADD, true) ?: true
        }
        vchType = arguments?.getInt("VchType")
        select = arguments?.getBoolean(SELECT)
        // Missing arguments or a missing IS_STOP key fall back to 0, the same default as
        // startFragment.
        viewModel.setStop(arguments?.getInt(IS_STOP) ?: 0)
        requireView().findViewById<SearchEditText>(R.id.et_search).hint = "名称、编号"
        adapter = object : RVBaseAdapter<KTypeEntity>(
            R.layout.item_warehouse_list_layout,
            viewModel.data
        ) {
            override fun convert(holder: BaseViewHolder, t: KTypeEntity, position: Int) {
                holder.setText(R.id.tv_name, t.kFullName)
                holder.setText(R.id.tv_code, t.kUserCode)
                // Arrow marks warehouses that have child levels
                holder.setInVisible(R.id.iv_arrow, t.kSonnum != 0)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Observers are registered only after the adapter exists, because the dataChange callback
        // uses it. fetchData runs last so its first change has a listener.
        observe()
        mBinding.resId = R.color.swipe_color
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this, Observer {
            // Every change redraws all rows; no per-item update is done.
            adapter.notifyDataSetChanged()
        })

        viewModel.haveNext.observe(this, Observer {
            // haveNext turns the base class's load-more trigger on or off; when it fires, it calls
            // fetchMore in initEvent.
            loadMoreEnabled(it)
        })
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_upper).setOnClickListener {
            viewModel.upLevel()
        }
        requireView().findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // A new warehouse uses the same request code 1000 as editing, so both cases refresh
            // the list on return.
            startFragmentResult(WarehouseNewAndUpdateFragment::class, 1000)
        }

        fetchMoreData(requireView().findViewById(R.id.rv), adapter) {
            viewModel.fetchMore()
        }

        requireView().findViewById<SearchEditText>(R.id.et_search).addOnEditorActionListener {
            // The search uses the field's current text each time an editor action fires.
            viewModel.search(requireView().findViewById<SearchEditText>(R.id.et_search).text)
        }

        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val ktype = adapter.getItemByPos(position)
                // Leaf warehouses are selected or edited; others open their child level
                if (ktype.kSonnum == 0) {
                    val bundle = Bundle()
                    bundle.putParcelable("KType", ktype)
                    if (select == true) {
                        setResultAndFinish(bundle)
                    } else {
                        startFragmentResult(WarehouseNewAndUpdateFragment::class, 1000, bundle)
                    }
                } else {
                    viewModel.nextLevel(ktype.kTypeID)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled edit screen under 1000 also refreshes.
        if (requestCode == 1000) {
            viewModel.onRefresh()
        }
    }
}
