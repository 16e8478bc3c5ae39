/*
 * Shows each column of a transposed table as one horizontal item, and each item holds its own
 * vertical RecyclerView filled by an ExcelProductInfoAdapter with that column's strings. Every
 * nested list shares one RecycledViewPool and one divider decoration, both built in the
 * constructor. refresh swaps the backing list, and removeItem deletes one row index from every
 * column.
 */
package com.melmelia.easycrm.view.excelView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExcelContentAdapter extends RecyclerView.Adapter<ExcelContentAdapter.ViewHolder> {

    private ArrayList<ArrayList<String>> mData;
    private LayoutInflater inflater;
    private Context mContext;
    private RecyclerView.RecycledViewPool viewPool;
    private DividerItemDecoration decoration;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * A null argument is ignored, so the current data stays on screen.
     */
    public void refresh(ArrayList<ArrayList<String>> data) {
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes index position from every inner column list, so one row disappears across all
     * columns while the number of items stays the same.
     */
    public void removeItem(int position) {
        for (List<String> data : mData) {
            data.remove(position);
        }
        notifyDataSetChanged();
    }

    public ExcelContentAdapter(Context context, ArrayList<ArrayList<String>> data) {
        this.mData = data;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_excel_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The shared pool lets the nested lists of different columns reuse each other's row views.
        viewHolder.rvContent.setRecycledViewPool(viewPool);
        viewHolder.rvContent.addItemDecoration(decoration);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new layout manager and a new inner adapter are attached on every bind, so a recycled
        // holder always shows the column at its new position.
        holder.rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ExcelProductInfoAdapter adapter = new ExcelProductInfoAdapter(mData.get(position));
        holder.rvContent.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            rvContent = itemView.findViewById(R.id.rv_content);
        }
    }

}
