/*
 * RecyclerView adapter that shows each chosen filter condition as a parent/child label pair, taken
 * from a list the caller supplies. The list from the constructor or refresh is kept as is, so
 * addData and removeItem change that same list, and each change triggers a full
 * notifyDataSetChanged. The isReport flag, fixed at construction, picks one of two color schemes,
 * and the flag from setType then turns both labels red when a row is bound. Taps are reported by
 * position to an optional OnItemClickListener.
 */
package com.melmelia.easycrm.view.filter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.List;

/**
 * 选中的筛选条件项目适配器
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.ViewHolder> {
    private List<Header> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private boolean isbg;
    public void addData(Header header) {
        mDatas.add(header);
        notifyDataSetChanged();
    }

    public void refresh(List<Header> headers) {
        mDatas = headers;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index into mDatas, since List.remove throws IndexOutOfBoundsException
     * for an out-of-range value.
     */
    public void removeItem(int pos) {
        mDatas.remove(pos);
        notifyDataSetChanged();
    }
    /**
     * No refresh is requested here, so rows already on screen keep their colors until something
     * rebinds them.
     */
    public void setType(boolean isbg){
        this.isbg=isbg;

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_parent;
        TextView tv_child;
        LinearLayout llBg;
        FrameLayout flBg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_parent = itemView.findViewById(R.id.tv_filter_parent);
            tv_child = itemView.findViewById(R.id.tv_filter_child);
            llBg = itemView.findViewById(R.id.ll_bg);
            flBg = itemView.findViewById(R.id.fl_bg);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Header getItemObj(int i) {
        return mDatas.get(i);
    }

    private boolean isReport;

    public HeaderAdapter(List<Header> mDatas, boolean isReport) {
        this.mDatas = mDatas;
        this.isReport = isReport;
    }

    @Override
    public HeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false);
        ViewHolder holder = new ViewHolder(header);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HeaderAdapter.ViewHolder holder, final int position) {
        holder.tv_parent.setText(mDatas.get(position).parent);
        holder.tv_child.setText(mDatas.get(position).child);
        // Every branch sets the background, both text colors and the frame color, so a recycled
        // row never keeps colors from the other scheme.
        if (isReport) {
            holder.llBg.setBackgroundResource(R.drawable.ll_screening_report_conditions);
            holder.tv_parent.setTextColor(0xFFFFFFFF);
            holder.tv_child.setTextColor(0xFFFFFFFF);
            holder.flBg.setBackgroundColor(0xFF8E6641);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.ll_screening_conditions);
            holder.tv_parent.setTextColor(0xFF6C6B6B);
            holder.tv_child.setTextColor(0xFF999999);
            holder.flBg.setBackgroundColor(0xFFFFFFFF);
        }
        // Runs after the scheme is applied so red text overrides either scheme's text colors,
        // while the backgrounds stay as the scheme set them.
        if(isbg){
            holder.tv_parent.setTextColor(Color.RED);
            holder.tv_child.setTextColor(Color.RED);
        }
        // The listener is attached only if it was set before binding, and the lambda captures the
        // position at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener( v-> mOnItemClickListener.onItemClick(holder.itemView, position) );
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
