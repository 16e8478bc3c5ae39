/*
 * Builds each selector row as a TextView in code, with no layout file, and keeps the caller's list
 * itself rather than a copy. Clicks are wired once per holder and report the holder's binding
 * position at tap time, and getItem maps that position back to its Item.
 */
package com.melmelia.easycrm.view.singleSelect;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of {@link SingleSelector}: one line of text per {@link SingleSelector.Item}. */
public class SingleSelectorAdapter extends RecyclerView.Adapter<SingleSelectorAdapter.ViewHolder> {
    /**
     * Never null: a null list given to the constructor becomes an empty one.
     */
    private final List<SingleSelector.Item> mItems;
    private OnItemClickListener mOnItemClickListener;

    public SingleSelectorAdapter(List<SingleSelector.Item> items) {
        mItems = items != null ? items : new ArrayList<SingleSelector.Item>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SingleSelector.Item getItem(int position) {
        return mItems.get(position);
    }

    /**
     * applyDimension returns a float, and the cast truncates it. For example, 15 dp at density
     * 2.75 gives 41.25, which becomes 41 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        // Every row gets a fixed height of 44 dp, for example 88 px at density 2.0, and spans the
        // list's full width.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 44)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(context, 15), 0, dp(context, 15), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        final ViewHolder holder = new ViewHolder(tv);
        // The position is read when the tap happens, not when the holder is bound, so a row that
        // moved after an insert or removal reports its current index. A row being removed reports
        // NO_POSITION and is skipped.
        tv.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, pos);
            }
        });
        tv.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemLongClick(v, pos);
            }
            // Returning true even when no listener is set consumes the long press, so releasing
            // the finger does not also fire a click.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // viewType is ignored when holders are created, so any holder can show any item.
        holder.tv.setText(mItems.get(position).text);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        ViewHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
