/*
 * RecyclerView adapter that lists the Child options of a filter, drawn as single-choice rows when
 * type is 0 and as multi-choice rows otherwise. An optional header view can occupy adapter
 * position 0. When it is present, getItemCount adds one, getItemViewType reports TYPE_HEADER for
 * position 0, and getRealPosition subtracts one so data indices still line up with mDatas. setData
 * replaces the list and the mode together. Taps and long presses are reported with the data index,
 * not the adapter position, to an optional OnItemClickListener.
 */
package com.melmelia.easycrm.view.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.List;

/**
 * 筛选条件右边项目选择适配器
 */
public class RightAdapter extends RecyclerView.Adapter<RightAdapter.ViewHolder> {
    private List<Child> mDatas;
    private int type;  // 0：单选  1：多选
    // 区分HeaderView的类型
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Announces an insertion at position 0, which matches the extra slot that getItemCount and
     * getItemViewType now reserve for the header.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * A full refresh is used because removing the header moves every remaining row back by one
     * position.
     */
    public void clearHeaderView() {
        mHeaderView = null;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public RightAdapter(List<Child> mDatas, int type) {
        this.mDatas = mDatas;
        this.type = type;
    }

    public void setData(List<Child> mDatas, int type) {
        this.mDatas = mDatas;
        this.type = type;
        notifyDataSetChanged();
    }

    public Child getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public RightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header row wraps the supplied View itself instead of inflating a layout, so tv and
        // iv hold whatever that view's ids resolve to.
        if (mHeaderView != null && viewType == TYPE_HEADER)
            return new ViewHolder(mHeaderView);
        else {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_right_item, parent, false);
            ViewHolder holder = new ViewHolder(header);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RightAdapter.ViewHolder holder, int pos) {
        // Header rows carry no Child data, so binding stops here.
        if (getItemViewType(pos) == TYPE_HEADER) return;

        // For example, with a header present, layout position 3 maps to index 2 in mDatas.
        final int position = getRealPosition(holder);
        Child bean = mDatas.get(position);
        holder.tv.setText(bean.text);
        // Single-choice rows show an icon only when the item is checked, while multi-choice rows
        // always show either a checked or an unchecked box.
        if (type == 0) {
            if (bean.isChecked)
                holder.iv.setImageResource(R.drawable.ic_single_checked);
            else
                holder.iv.setImageDrawable(null);
        } else {
            if (bean.isChecked)
                holder.iv.setImageResource(R.drawable.ic_mulity_checked);
            else
                holder.iv.setImageResource(R.drawable.ic_mulity_unchecked);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so releasing it does not also fire
                    // the click listener.
                    return true;
                }
            });
        }
    }

    /**
     * Without a header the layout position is returned unchanged; with a header it is reduced by
     * one.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_filter_right);
            iv = itemView.findViewById(R.id.iv_filter_right_state);
        }
    }
}
