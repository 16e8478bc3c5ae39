/*
 * A two-pane filter. A bar shows chips for the chosen options through headerAdapter, and a popup
 * holds the left parent list, the right child list and a chip strip through popHeaderAdapter. All
 * selection state lives in the isChecked flags of the Parent and Child objects in mDatas. Each
 * change rebuilds the chips with getCheckedData and refreshes the adapters. setData must run
 * before the popup is shown, because it creates the adapters and listeners. Dismissing the popup
 * shows the bar again, refreshes its chips and passes them to onWindowDismiss.
 */
package com.melmelia.easycrm.view.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.util.SPUtils;
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterView extends LinearLayout {

    private View vBg;
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private TextView tvClear;
    private TextView tvSure;
    private RecyclerView headerRecyclerView;
    private FrameLayout flEmpty;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private HeaderAdapter headerAdapter;
    private HeaderAdapter popHeaderAdapter;
    private PopupWindow popupWindow;
    private Context context;

    /**
     * Holds the caller's own list as given to setData, so every selection change edits the
     * caller's Parent and Child objects.
     */
    private List<Parent> mDatas = new ArrayList<>();
    /**
     * Read only when setData creates the bar's header adapter, so setReport must come before
     * setData.
     */
    private boolean isReport;
    /**
     * Shown on top of the right list for parents with isNeedJump. Tapping it opens an external
     * picker whose result comes back through onActivityResult.
     */
    private View rightHeader;
    private TextView tvHeaderTitle;
    private LinearLayout llHeader;
    private RecyclerView popHeaderRecyclerView;


    public FilterView(Context context) {
        super(context);
        initView(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface onWindowDismiss {
        void dismiss(List<Header> headers);
    }

    private onWindowDismiss onWindowDismiss;

    public void setOnWindowDismiss(onWindowDismiss onWindowDismiss) {
        this.onWindowDismiss = onWindowDismiss;
    }

    private void initView(Context context) {
        this.context = context;
        this.setOrientation(VERTICAL);
        // view is the popup content inflated without a parent, and view2 is the bar attached to
        // this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_pop_view, null, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.filter_view, this, true);
        vBg = view.findViewById(R.id.v_bg);
        leftRecyclerView = view.findViewById(R.id.pop_left_recyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        leftRecyclerView.setLayoutManager(layoutManager1);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        leftRecyclerView.addItemDecoration(itemDecoration);
        rightRecyclerView = view.findViewById(R.id.pop_right_recyclerView);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        rightRecyclerView.setLayoutManager(layoutManager2);

        rightHeader = LayoutInflater.from(context).inflate(R.layout.right_header, null, false);
        tvHeaderTitle = rightHeader.findViewById(R.id.tv_header_title);

        //筛选pop的顶部选项
        popHeaderRecyclerView = view.findViewById(R.id.pop_header_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(HORIZONTAL);
        popHeaderRecyclerView.setLayoutManager(layoutManager);
        popHeaderRecyclerView.setVisibility(VISIBLE);

        tvClear = view.findViewById(R.id.tv_clear);
        tvSure = view.findViewById(R.id.tv_sure);
        llHeader = view2.findViewById(R.id.ll_header);
        headerRecyclerView = view2.findViewById(R.id.rv_header);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(HORIZONTAL);
        headerRecyclerView.setLayoutManager(layoutManager3);
        flEmpty = view2.findViewById(R.id.fl_empty);
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Chips are rebuilt from the flags when the popup closes, so the bar reflects every change
        // made inside the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llHeader.setVisibility(VISIBLE);
                List<Header> headers = getCheckedData();
                headerAdapter.refresh(headers);
                if (onWindowDismiss != null) {
                    onWindowDismiss.dismiss(headers);
                }
            }
        });
        initEvent();
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    private void initEvent() {
        // The background tap and the confirm button both just dismiss. Selections are applied
        // live, and the dismiss listener reports them.
        vBg.setOnClickListener(v -> popupWindow.dismiss());
        tvClear.setOnClickListener(v -> clearCheckedData());
        tvSure.setOnClickListener(v -> popupWindow.dismiss());
        // Launches the selected parent's intent for a result, which requires the context to be an
        // Activity.
        rightHeader.setOnClickListener(v -> {
            int selectPosition = leftAdapter.getSelectPosition();
            Parent parent = mDatas.get(selectPosition);
            if (parent.isNeedJump) {
                ((Activity) context).startActivityForResult(parent.intent, parent.requestCode);
            }
        });
    }

    /**
     * Unchecks every parent and child, then rechecks each parent's index-0 entry. A parent with no
     * children throws here.
     */
    private void clearCheckedData() {
        for (int i = 0; i < mDatas.size(); i++) {
            Parent parent = mDatas.get(i);
            parent.isChecked = false;
            for (int j = 0; j < parent.children.size(); j++) {
                parent.children.get(j).isChecked = false;

            }
            parent.children.get(0).isChecked = true;
        }
        List<Header> headers = getCheckedData();
        if (headerAdapter != null)
            headerAdapter.refresh(headers);
        if (popHeaderAdapter != null)
            popHeaderAdapter.refresh(headers);
        if (rightAdapter != null)
            rightAdapter.notifyDataSetChanged();
        if (leftAdapter != null)
            leftAdapter.notifyDataSetChanged();
    }

    /**
     * The bar is hidden while the popup is open, and the popup drops down from flEmpty.
     */
    public void showFilter() {
        PopupWindowCompat.showAsDropDown(popupWindow, flEmpty, 0, 0, 3);
        llHeader.setVisibility(GONE);
    }

    /**
     * The first parent is selected initially, and it needs at least one element. Both header
     * adapters start over the same empty list.
     */
    public void setData(final List<Parent> parentList) {
        mDatas = parentList;
        leftAdapter = new LeftAdapter(parentList);
        Parent parent = parentList.get(0);
        rightAdapter = new RightAdapter(parent.children, parent.type);
        if (parent.isNeedJump) {
            rightAdapter.setHeaderView(rightHeader);
            tvHeaderTitle.setText("+选择" + parent.text);
        }
        List<Header> headers = new ArrayList<>();
        headerAdapter = new HeaderAdapter(headers, isReport);
        popHeaderAdapter = new HeaderAdapter(headers, false);
        // Switches the right pane to the tapped parent's children and selection type, and shows
        // the jump header only for parents that need it.
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                leftAdapter.setSelectPosition(position);
                rightAdapter.setData(parentList.get(position).children, parentList.get(position).type);
                if (parentList.get(position).isNeedJump) {
                    rightAdapter.setHeaderView(rightHeader);
                    tvHeaderTitle.setText("+选择" + parentList.get(position).text);
                } else {
                    rightAdapter.clearHeaderView();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The parent is found by matching parentID. If none matches, parent stays null and
                // the next step throws.
                Child child = rightAdapter.getItem(position);
                Parent parent = null;
                for (int k = 0; k < parentList.size(); k++) {
                    if (child.parentID.equals(parentList.get(k).id)) {
                        parent = parentList.get(k);
                        break;
                    }
                }
                if (position == 0) {    //若点击的是第0位，即不限，则取消其他为选中的选项
                    for (int i = 0; i < parent.children.size(); i++) {
                        parent.children.get(i).isChecked = false;
                    }
                    child.isChecked = true;
                    parent.isChecked = false;
                } else {
                    parent.isChecked = true;
                    // Type 0 is single-select and replaces the choice. Any other type toggles.
                    // Example: with children [any, A, B] and only A checked, tapping A unchecks
                    // it, getChildCheckedNum reports 0, so "any" is rechecked and the parent is
                    // unchecked.
                    if (parent.type == 0) {
                        for (int i = 0; i < parent.children.size(); i++) {
                            parent.children.get(i).isChecked = false;
                        }
                        child.isChecked = true;
                    } else {
                        child.isChecked = !child.isChecked;
                        if (parent.getChildCheckedNum() == 0) {
                            parent.children.get(0).isChecked = true;
                            parent.isChecked = false;
                        } else {
                            parent.children.get(0).isChecked = false;
                        }
                    }
                }
                // After any tap, both chip strips are rebuilt from the flags and both panes redraw
                // their checked state.
                List<Header> headers = getCheckedData();
                popHeaderAdapter.refresh(headers);
                headerAdapter.refresh(headers);
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Tapping a popup chip removes it from that strip and then clears its flags. The bar strip
        // catches up on dismiss.
        popHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Header header = popHeaderAdapter.getItemObj(position);
                popHeaderAdapter.removeItem(position);
                removeItem(header);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        headerRecyclerView.setAdapter(headerAdapter);
        popHeaderRecyclerView.setAdapter(popHeaderAdapter);
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView.setAdapter(rightAdapter);
    }

    /**
     * 删除头部某一项
     */
    private void removeItem(Header header) {
        // The labeled loops stop at the first parent whose id matches and at the first matching
        // child.
        dd:
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).id.equals(header.parentID)) {
                Parent parent = mDatas.get(i);
                childFor:
                for (int j = 0; j < parent.children.size(); j++) {
                    Child child = parent.children.get(j);
                    if (child.id.equals(header.childID)) {
                        child.isChecked = false;
                        Log.i("TAG", child.toString());
                        break childFor;
                    }
                }
                if (parent.type == 0) {   //如果此时删除项为单选，则将默认选项设为“不限”
                    parent.children.get(0).isChecked = true;
                    parent.isChecked = false;
                    break dd;
                }
                if (parent.getChildCheckedNum() == 0) {     //如果删除后发现无任何选中的项，那么把第一项“不限”置为选中
                    parent.children.get(0).isChecked = true;
                    parent.isChecked = false;
                }
                break dd;
            }
        }
        // The chip strips are not refreshed here, because the caller already removed the chip from
        // the popup strip.
        if (rightAdapter != null)
            rightAdapter.notifyDataSetChanged();
        if (leftAdapter != null)
            leftAdapter.notifyDataSetChanged();
    }

    /**
     * 以筛选的方式将筛选条件显示出来
     */
    public void setDataAndShow(List<Parent> parentList) {
        // Adapters are built only on the first call. Later calls ignore parentList and reopen the
        // popup with the current state.
        if (leftRecyclerView.getAdapter() == null && rightRecyclerView.getAdapter() == null) {
            setData(parentList);
        }
        showFilter();
    }

    /**
     * 获取选中的项
     */
    public List<Header> getCheckedData() {
        // Only parents with isChecked set contribute, so a parent left on its "any" entry yields
        // no chip. Example: a parent with child B checked gives one Header carrying the parent's
        // id and text and B's id and text.
        List<Header> retHeaderList = new ArrayList<>();
        if (mDatas != null && !mDatas.isEmpty()) {
            for (int i = 0; i < mDatas.size(); i++) {
                Parent parent = mDatas.get(i);
                if (parent.isChecked && parent.children != null && !parent.children.isEmpty()) {
                    for (int j = 0; j < parent.children.size(); j++) {
                        if (parent.children.get(j).isChecked) {
                            Header header = new Header();
                            header.parentID = parent.id;
                            header.parent = parent.text;
                            header.childID = parent.children.get(j).id;
                            header.child = parent.children.get(j).text;
                            retHeaderList.add(header);
                        }
                    }
                }
            }
        }
        return retHeaderList;
    }

    /**
     * 外部activity调用此方法 传递处理筛选
     *
     * @param requestCode        Activity中的requestCode
     * @param resultCode         Activity中的resultCode
     * @param id                 选择的item的id
     * @param valueStringNameKey 选择的item显示内容
     */
    public void onActivityResult(int requestCode, int resultCode, String id, String valueStringNameKey) {
        // The parent is matched by requestCode. If none matches, parent stays null and the type
        // check throws.
        Parent parent = null;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).requestCode == requestCode) {
                parent = mDatas.get(i);
                break;
            }
        }
        // Single-select clears the first checked child, while multi-select only clears the index-0
        // entry so earlier picks stay.
        if (parent.type == 0) {
            childFor:
            for (int i = 0; i < parent.children.size(); i++) {
                if (parent.children.get(i).isChecked) {
                    parent.children.get(i).isChecked = false;
                    break childFor;
                }
            }
        } else {
            parent.children.get(0).isChecked = false;
        }
        Child iChild = null;
        // Looks for an existing child with the returned id. If several match, the last match wins.
        for (int i = 0; i < parent.children.size(); i++) {
            if (id.equals(parent.children.get(i).id)) {
                iChild = parent.children.get(i);
            }
        }
        // Unknown ids become a new checked child inserted at index 1, right after the reset entry.
        // They are also put at the front of a list stored through SPUtils in "filter", keyed by
        // the parent's text.
        if (iChild == null) {
            iChild = new Child();
            iChild.id = id;
            iChild.text = valueStringNameKey;
            iChild.isChecked = true;
            iChild.parentID = parent.id;
            parent.children.add(1, iChild);
            parent.isChecked = true;

            //将新添加的项存入shared缓存
            Type type = new TypeToken<List<Child>>() {
            }.getType();
            SPUtils spUtils = new SPUtils(context, "filter");
            List<Child> childList = spUtils.getListObj(parent.text, type);
            if (childList == null || childList.isEmpty())
                childList = new ArrayList<>();
            childList.add(0, iChild);
            spUtils.putObject(parent.text, childList).apply();

        } else {
            iChild.isChecked = true;
            parent.isChecked = true;
        }
        // Only the popup strip is refreshed here, and the bar chips update when the popup is
        // dismissed.
        popHeaderAdapter.refresh(getCheckedData());
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }
}
