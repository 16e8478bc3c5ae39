/*
 * Lays out a title list beside a horizontally scrolling content list. setAdapter takes a row-major
 * table and transposes it into columns with transData. The first column becomes the titles and the
 * remaining columns go to ExcelContentAdapter. Title clicks reach OnItemOnClick only when the
 * listener is set before setAdapter, because initEvent runs at its end. removeItem, getItem,
 * getAll and the notify methods use the adapters, so they need setAdapter to have run first.
 */
package com.melmelia.easycrm.view.excelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.easyNavigation.NavigationUtil;
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExcelView extends LinearLayout {
    private RecyclerView rvTitle;
    private RecyclerView rvContent;
    private Context mContext;
    private ExcelContentAdapter contentAdapter;
    private ExcelProductInfoTitleAdapter titleAdapter;
    private ArrayList<ArrayList<String>> contentData = new ArrayList<>();
    private OnItemOnClick mOnItemOnClick;

    public ExcelView(Context context) {
        super(context);
        init(context);
    }

    public ExcelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExcelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnItemOnClick(OnItemOnClick onItemOnClick) {
        mOnItemOnClick = onItemOnClick;
    }

    /**
     * The layout is inflated without attaching and then added by hand. Titles get a grid divider
     * and content columns get a horizontal divider.
     */
    private void init(Context context) {
        mContext = context;
        this.setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_excel, this, false);
        this.addView(view);
        rvTitle = view.findViewById(R.id.rv_title);
        rvContent = view.findViewById(R.id.rv_content);

        DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration(context);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        rvTitle.addItemDecoration(gridItemDecoration);
        rvContent.addItemDecoration(itemDecoration);

    }

    /**
     * Only title clicks are forwarded, and long clicks are ignored. Without a listener nothing is
     * registered.
     */
    private void initEvent() {
        if (mOnItemOnClick != null) {
            titleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mOnItemOnClick.onItemClick(position);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    /**
     * Example: 3 rows of 4 cells become 4 columns of 3 strings. The first column, made of each
     * row's first cell, feeds the title list, and the other 3 columns become content items.
     */
    public void setAdapter(ArrayList<ArrayList<String>> data) {
        // With no rows or only a single row, both lists are emptied and nothing else is built.
        if (data.size() <= 1) {
            titleAdapter = new ExcelProductInfoTitleAdapter(new ArrayList<>());
            rvTitle.setAdapter(titleAdapter);
            contentData = new ArrayList<>();
            contentAdapter = new ExcelContentAdapter(mContext, contentData);
            rvContent.setAdapter(contentAdapter);
            return;
        }
        ArrayList<ArrayList<String>> newData = transData(data);
        // Horizontal scrolling of the title list is switched off, so the titles stay fixed while
        // the content columns scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvTitle.setLayoutManager(layoutManager);
        // remove(0) takes the title column out, so newData and contentData index only the content
        // columns.
        titleAdapter = new ExcelProductInfoTitleAdapter(newData.remove(0));
        rvTitle.setAdapter(titleAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        contentData = newData;
        contentAdapter = new ExcelContentAdapter(mContext, newData);
        rvContent.setAdapter(contentAdapter);
        // Passes the original row count, first row included.
        NavigationUtil.startAnimation(rvContent, data.size());
        initEvent();
    }

    //行列转置：把按行排列的原始数据转为按列排列的数据
    private ArrayList<ArrayList<String>> transData(ArrayList<ArrayList<String>> data) {
        // Every row is read up to the width of the first row. Example: [[a,b],[c,d],[e,f]] gives
        // [[a,c,e],[b,d,f]]. A shorter row throws IndexOutOfBoundsException, and extra cells in a
        // longer row are dropped.
        ArrayList<ArrayList<String>> item = new ArrayList<>();
        int lineSize = data.size();
        int listNum = data.get(0).size();
        for (int j = 0; j < listNum; j++) {
            ArrayList<String> l2 = new ArrayList<>();
            for (int i = 0; i < lineSize; i++) {
                l2.add(data.get(i).get(j));
            }
            item.add(l2);
        }
        return item;
    }

    /**
     * The same position is removed from every content column and from the title list, then both
     * adapters are notified.
     */
    public void removeItem(int position) {
        contentAdapter.removeItem(position);
        titleAdapter.removeItem(position);
        titleNotify();
        contentNotify();
    }

    public Object getItem(int position) {
        return titleAdapter.getItem(position);
    }

    public List<String> getAll() {
        return titleAdapter.getAll();
    }

    public void titleNotify() {
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * pos counts content columns only, with the title column excluded.
     */
    public List<String> getContentData(int pos) {
        return contentData.get(pos);
    }

    public void contentNotify() {
        contentAdapter.notifyDataSetChanged();
    }

    public interface OnItemOnClick {
        void onItemClick(int position);
    }

}
