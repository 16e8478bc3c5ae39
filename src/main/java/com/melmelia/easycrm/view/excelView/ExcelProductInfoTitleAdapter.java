/*
 * Shows the row titles as full-width cells and turns taps and long presses into row indexes for an
 * OnItemClickListener. Clicks are wired once per holder in onCreateViewHolder, and the list it
 * reads is the one passed in, which removeItem and getAll also reach.
 */
package com.melmelia.easycrm.view.excelView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned first column of {@link ExcelView}: one title cell per table row. Taps report the row
 * index to the listener.
 */
public class ExcelProductInfoTitleAdapter extends RecyclerView.Adapter<ExcelCells.CellHolder> {
    private final List<String> mData;
    private OnItemClickListener mOnItemClickListener;

    public ExcelProductInfoTitleAdapter(List<String> titleRow) {
        mData = titleRow != null ? titleRow : new ArrayList<String>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** Removes one row's title; the caller refreshes the list. */
    public void removeItem(int position) {
        // An index outside 0..size-1 is ignored rather than throwing.
        if (position >= 0 && position < mData.size()) mData.remove(position);
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /** The adapter's own list of titles (not a copy). */
    public List<String> getAll() {
        return mData;
    }

    @Override
    public ExcelCells.CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ExcelCells.CellHolder holder = new ExcelCells.CellHolder(ExcelCells.newTitleCell(parent));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because a holder is reused for different rows;
            // NO_POSITION means the row is being removed or not yet laid out, and the tap is
            // dropped.
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemLongClick(v, pos);
                // Returning true consumes the long press so no normal click follows; without a
                // listener it returns false and the press falls through.
                return true;
            }
            return false;
        });
        return holder;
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
