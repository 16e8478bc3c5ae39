/*
 * Shows every permitted menu, grouped by category, and in edit mode lets the user arrange which
 * menus appear on the home page. One HomeAdapter shows the home menus, and one adapter per
 * category holds the menus not shown. Tapping the delete or add button moves a MenuData from one
 * adapter to the other, and long-press drag reorders the home list. loadData reloads all adapters
 * from HomeAuth whenever the mode changes. save() writes both lists back through HomeAuth and sets
 * RESULT_OK so the home page refreshes.
 */
package com.melmelia.easycrm.ui.home.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.MenuData
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.home.HomeAdapter
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.BarUtils

/**
 * 更多功能：浏览全部有权限的功能；编辑模式下调整首页显示的菜单（删除、添加、长按拖动排序），保存或恢复默认。
 */
class HomeMoreFragment : BaseFragment() {

    /**
     * Reads and writes the stored menu settings. The lists in the adapters are only working copies
     * until saved.
     */
    private val homeAuth = HomeAuth()
    private var editMode = false

    private lateinit var tvEdit: TextView
    private lateinit var tvTips: TextView
    private lateinit var llBottom: View
    private lateinit var rvShow: RecyclerView

    private lateinit var showAdapter: HomeAdapter
    private var itemTouchHelper: ItemTouchHelper? = null

    // 分类：1 开单，2 报表，3 基础
    private val types = listOf(MenuData.Create, MenuData.Report, MenuData.Info)
    /**
     * A linked map keeps the categories in the order of types, so notShowList in save() is built
     * in that order.
     */
    private val typeAdapters = linkedMapOf<Int, HomeAdapter>()
    private val typeTitles = hashMapOf<Int, TextView>()
    private val typeLists = hashMapOf<Int, RecyclerView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(view.findViewById(R.id.rl_home_more_title))
        tvEdit = view.findViewById(R.id.tv_home_more_edit)
        tvTips = view.findViewById(R.id.tv_home_more_tips)
        llBottom = view.findViewById(R.id.ll_home_more_bottom)
        rvShow = view.findViewById(R.id.rv_home_more_show)
        typeTitles[MenuData.Create] = view.findViewById(R.id.tv_home_more_type1)
        typeTitles[MenuData.Report] = view.findViewById(R.id.tv_home_more_type2)
        typeTitles[MenuData.Info] = view.findViewById(R.id.tv_home_more_type3)
        typeLists[MenuData.Create] = view.findViewById(R.id.rv_home_more_type1)
        typeLists[MenuData.Report] = view.findViewById(R.id.rv_home_more_type2)
        typeLists[MenuData.Info] = view.findViewById(R.id.rv_home_more_type3)

        view.findViewById<View>(R.id.tv_home_more_back).setOnClickListener { back() }
        // The same button enters edit mode and, as the done button, saves.
        tvEdit.setOnClickListener {
            if (editMode) save() else setEditMode(true)
        }
        view.findViewById<View>(R.id.tv_home_more_save).setOnClickListener { save() }
        view.findViewById<View>(R.id.tv_home_more_reset).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("确定恢复默认的首页菜单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    homeAuth.reset()
                    loadData()
                    // Reset is applied and stored at once, and RESULT_OK tells the caller the
                    // menus changed.
                    activity?.setResult(Activity.RESULT_OK, Intent())
                }
                .show()
        }

        initShowList()
        types.forEach { initTypeList(it) }
        // Starts in browse mode, and this first call to setEditMode also does the first loadData.
        setEditMode(false)
    }

    private fun initShowList() {
        showAdapter = HomeAdapter(arrayListOf())
        rvShow.layoutManager = GridLayoutManager(requireContext(), 4)
        rvShow.adapter = showAdapter
        // Dragging is allowed only when showAdapter.move is true, which loadData sets in edit
        // mode.
        itemTouchHelper = ItemTouchHelper(DragCallback(showAdapter)).apply {
            attachToRecyclerView(rvShow)
        }
        // 编辑模式：点击删除按钮移出首页，放回所属分类
        showAdapter.click = { position ->
            if (editMode && position in showAdapter.mData.indices) {
                // delete returns the removed menu, which goes back to the adapter of its own type.
                // A type missing from typeAdapters leaves the menu in neither list.
                val menu = showAdapter.delete(position)
                typeAdapters[menu.type]?.add(menu)
                updateTypeVisibility()
            }
        }
        showAdapter.itemClick = { position ->
            val menu = showAdapter.mData.getOrNull(position)
            if (menu != null && !editMode) {
                // In browse mode the Dot entry opens edit mode, and any other menu opens its page.
                if (menu.id == HomeAuth.Dot) setEditMode(true) else open(menu)
            }
        }
    }

    private fun initTypeList(type: Int) {
        val adapter = HomeAdapter(arrayListOf())
        typeAdapters[type] = adapter
        typeLists[type]?.layoutManager = GridLayoutManager(requireContext(), 4)
        typeLists[type]?.adapter = adapter
        // 编辑模式：点击添加按钮加入首页
        adapter.click = { position ->
            if (editMode && position in adapter.mData.indices) {
                // A menu added from a category goes to the end of the home list.
                val menu = adapter.delete(position)
                showAdapter.add(menu)
                updateTypeVisibility()
            }
        }
        adapter.itemClick = { position ->
            val menu = adapter.mData.getOrNull(position)
            if (menu != null && !editMode) open(menu)
        }
    }

    /**
     * 重新读取缓存的菜单设置
     */
    private fun loadData() {
        // Edit mode loads the editable show list, while browse mode loads the More page's list,
        // which may differ. Copies are passed so edits never change HomeAuth's lists.
        showAdapter.move = editMode
        showAdapter.type = if (editMode) 1 else 0
        showAdapter.refresh(
            if (editMode) ArrayList(homeAuth.getShowMenuList())
            else ArrayList(homeAuth.getMorePageShowMenus())
        )
        typeAdapters.forEach { (type, adapter) ->
            adapter.type = if (editMode) 2 else 0
            // Each category adapter shows the menus of that type that are not on the home page.
            adapter.refresh(ArrayList(homeAuth.getTypeList(type)))
        }
        updateTypeVisibility()
    }

    private fun setEditMode(edit: Boolean) {
        editMode = edit
        tvEdit.text = if (edit) "完成" else "编辑"
        tvTips.visibility = if (edit) View.VISIBLE else View.GONE
        llBottom.visibility = if (edit) View.VISIBLE else View.GONE
        loadData()
    }

    private fun updateTypeVisibility() {
        typeAdapters.forEach { (type, adapter) ->
            val visibility = if (adapter.mData.isEmpty()) View.GONE else View.VISIBLE
            typeTitles[type]?.visibility = visibility
            typeLists[type]?.visibility = visibility
        }
    }

    private fun save() {
        // The More and Dot entries are excluded from the stored list. Every menu left in the
        // category adapters is stored as hidden.
        val showList = ArrayList(showAdapter.mData.filter {
            it.id != HomeAuth.More && it.id != HomeAuth.Dot
        })
        val notShowList = ArrayList<MenuData>()
        typeAdapters.values.forEach { notShowList.addAll(it.mData) }
        homeAuth.saveShowSetting(showList, notShowList)
        toast("保存成功")
        activity?.setResult(Activity.RESULT_OK, Intent())
        setEditMode(false)
    }

    private fun open(menu: MenuData) {
        if (menu.type == MenuData.Create && menu.addAuth != 1) {
            toast("您没有${menu.name}的新增权限")
            return
        }
        val page = HomeAuth.JumpList[menu.id]
        // A menu that would reopen this screen is treated as not available.
        if (page == null || page.fragment == HomeMoreFragment::class) {
            toast("该功能暂未开放")
            return
        }
        startFragment(page.fragment, Bundle(page.bundle))
    }

    private fun back() {
        if (editMode) {
            AlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("是否保存当前的修改？")
                .setNegativeButton("不保存") { _, _ -> activity?.finish() }
                .setPositiveButton("保存") { _, _ ->
                    save()
                    // finish follows save directly, and save has already set RESULT_OK for the
                    // caller.
                    activity?.finish()
                }
                .show()
        } else {
            activity?.finish()
        }
    }

    /**
     * 长按拖动排序。拖动结束后刷新整个列表，使各项点击时的位置与数据一致。
     */
    private class DragCallback(private val adapter: HomeAdapter) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Returning no flags turns off dragging outside edit mode.
            if (!adapter.move) return makeMovementFlags(0, 0)
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            // forbidMove lets the adapter refuse certain positions. A refused move leaves the
            // items in place.
            if (adapter.forbidMove(from, to)) return false
            return adapter.onItemMove(from, to)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        /**
         * Long-press starts a drag only in edit mode.
         */
        override fun isLongPressDragEnabled(): Boolean = adapter.move

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // The full refresh is posted so it runs after the drag's own layout pass. Row
            // positions and their click handlers then match the reordered data.
            recyclerView.post { adapter.notifyDataSetChanged() }
        }
    }
}
