/*
 * Shows one column's values as fixed-width cells, one per row, in list order; row heights match
 * the title column because both build their cells through ExcelCells.
 */
package com.melmelia.easycrm.view.excelView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One content column of {@link ExcelView}: one cell per table row, top to bottom. */
public class ExcelProductInfoAdapter extends RecyclerView.Adapter<ExcelCells.CellHolder> {
    private final List<String> mData;

    public ExcelProductInfoAdapter(List<String> rowData) {
        // Keeps the caller's list itself rather than a copy, so later edits to it show after a
        // notify; null becomes an empty column.
        mData = rowData != null ? rowData : new ArrayList<String>();
    }

    @Override
    public ExcelCells.CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExcelCells.CellHolder(ExcelCells.newContentCell(parent));
    }

    @Override
    public void onBindViewHolder(ExcelCells.CellHolder holder, int position) {
        holder.text.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
