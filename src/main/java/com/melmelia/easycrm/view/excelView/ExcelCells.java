/*
 * Creates the TextView cells and their holder for the table's title column and content columns, so
 * both share one height and one text style. The title adapter asks for full-width cells and the
 * content adapter for fixed-width ones; each wraps the TextView in a CellHolder that its
 * onBindViewHolder fills.
 */
package com.melmelia.easycrm.view.excelView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Builds the table cells shared by the title and content adapters, so their rows line up. */
final class ExcelCells {
    /** Every cell has this height, in dp, in both the title column and the content columns. */
    static final int CELL_HEIGHT_DP = 40;
    /**
     * Fixed width of each content cell, in dp; longer text is cut with an ellipsis because every
     * cell is single-line.
     */
    static final int CONTENT_CELL_WIDTH_DP = 90;

    private ExcelCells() {
    }

    static int dp(Context context, float value) {
        // Truncates rather than rounds: at density 2.625, 6 dp is 15.75 px and becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    static TextView newCell(Context context, int widthPx) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(widthPx, dp(context, CELL_HEIGHT_DP)));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#333333"));
        int pad = dp(context, 6);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    static TextView newContentCell(ViewGroup parent) {
        Context context = parent.getContext();
        return newCell(context, dp(context, CONTENT_CELL_WIDTH_DP));
    }

    static TextView newTitleCell(ViewGroup parent) {
        return newCell(parent.getContext(), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CellHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
