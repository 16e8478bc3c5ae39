/*
 * Lists filter categories as TextViews built in code and reports taps by position to an
 * OnItemClickListener. The selected index is kept here and read by onBindViewHolder;
 * setSelectPosition redraws every row, so the old and new selection both repaint. Each category's
 * text and isChecked flag come from its Parent and are read at bind time.
 */
package com.melmelia.easycrm.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.view.singleSelect.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of {@link FilterView}: one row per filter category. The selected row is drawn on
 * white, the others on grey, and a category with a choice other than its catch-all
 * ({@link Parent#isChecked}) is drawn in the accent colour.
 */
public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.ViewHolder> {
    private static final int COLOR_ACCENT = Color.parseColor("#1E6FE8");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED_BG = Color.parseColor("#F4F5F7");

    private final List<Parent> mDatas;
    /**
     * Starts at 0, so the first category is selected before any call to setSelectPosition.
     */
    private int mSelectPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public LeftAdapter(List<Parent> parentList) {
        mDatas = parentList != null ? parentList : new ArrayList<Parent>();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /** Marks this row as the selected category and redraws the list. */
    public void setSelectPosition(int selectPosition) {
        // No range check: an index past the end leaves every row unselected.
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public Parent getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Truncates to whole pixels: 15 dp at density 1.5 is 22.5 px and becomes 22.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(context, 44)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(context, 15), 0, dp(context, 10), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        final ViewHolder holder = new ViewHolder(tv);
        // The position is looked up when tapped, not captured here, since the holder is reused for
        // other rows; a tap on a row with NO_POSITION is dropped.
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
                // true consumes the long press so no click follows it.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Parent parent = mDatas.get(position);
        holder.tv.setText(parent.text);
        boolean selected = position == mSelectPosition;
        // The selected state lets any state-list drawable or colour on the view follow the
        // selection as well.
        holder.tv.setSelected(selected);
        holder.tv.setBackgroundColor(selected ? Color.WHITE : COLOR_UNSELECTED_BG);
        // Example: with row 2 selected and row 0 checked, row 0 draws accent text on grey in
        // normal weight, row 2 accent bold text on white, and an unchecked row 1 dark text on
        // grey.
        holder.tv.setTextColor(parent.isChecked || selected ? COLOR_ACCENT : COLOR_TEXT);
        holder.tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        ViewHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
