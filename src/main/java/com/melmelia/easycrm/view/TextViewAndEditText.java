package com.melmelia.easycrm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmelia.easycrm.R;

/**
 * A form row: a title label on the left and a single-line input on the right.
 *
 * <p>XML attributes (styleable TextViewAndEditText): {@code app:title}, {@code android:hint},
 * {@code android:text}, {@code android:inputType}, {@code app:etEnable} (default true).
 *
 * <p>A row that gets a click listener is a picker row: its input no longer takes focus and a tap
 * anywhere on the row, including on the input, runs the listener. A row whose input was disabled
 * through {@link #setETEnable(boolean)} also passes taps to its own click listener.
 */
public class TextViewAndEditText extends LinearLayout {
    private TextView mTitleView;
    private EditText mEditText;

    public TextViewAndEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TextViewAndEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextViewAndEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }
        // The row itself never takes focus: requestFocus() reaches the input instead.
        setFocusable(false);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.rightMargin = dp(10);
        addView(mTitleView, titleLp);

        mEditText = new EditText(context);
        mEditText.setId(View.generateViewId());
        mEditText.setBackground(null);
        mEditText.setPadding(0, dp(8), 0, dp(8));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        mEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mEditText.setSingleLine(true);
        mEditText.setEllipsize(TextUtils.TruncateAt.END);
        // Several rows of one screen share the child id space; keep each row's text itself.
        mEditText.setSaveEnabled(false);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (hasOnClickListeners()) {
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
            mEditText.setCursorVisible(false);
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewAndEditText,
                    defStyleAttr, 0);
            try {
                CharSequence title = a.getText(R.styleable.TextViewAndEditText_title);
                if (title != null) mTitleView.setText(title);
                CharSequence hint = a.getText(R.styleable.TextViewAndEditText_android_hint);
                if (hint != null) mEditText.setHint(hint);
                CharSequence text = a.getText(R.styleable.TextViewAndEditText_android_text);
                if (text != null) mEditText.setText(text);
                int inputType = a.getInt(R.styleable.TextViewAndEditText_android_inputType,
                        InputType.TYPE_NULL);
                if (inputType != InputType.TYPE_NULL) mEditText.setInputType(inputType);
                boolean editable = a.getBoolean(R.styleable.TextViewAndEditText_etEnable, true);
                if (!editable) setETEnable(false);
            } finally {
                a.recycle();
            }
        }
    }

    /** The input's current text, never null. */
    public String getText() {
        return mEditText.getText().toString();
    }

    /** Replaces the input's text; null clears it. The cursor moves to the end. */
    public void setText(String text) {
        setText((CharSequence) text);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text == null ? "" : text);
        if (mEditText.isFocused()) mEditText.setSelection(mEditText.getText().length());
    }

    public String getTitleText() {
        return mTitleView.getText().toString();
    }

    public void setTitleText(String title) {
        mTitleView.setText(title == null ? "" : title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public CharSequence getHint() {
        return mEditText.getHint();
    }

    /**
     * Enables or disables typing into the input. A disabled input cannot take focus, and taps on
     * the row go to the row's click listener, if any.
     */
    public void setETEnable(boolean enable) {
        mEditText.setEnabled(enable);
        boolean focusable = enable && !hasOnClickListeners();
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
        if (!focusable && mEditText.isFocused()) mEditText.clearFocus();
    }

    public boolean isETEnable() {
        return mEditText.isEnabled();
    }

    public void setFilter(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEditText.removeTextChangedListener(watcher);
    }

    /** Runs listener with the new text after every change of the input. */
    public void addTextWatcher(final OnTextChangedListener listener) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s == null ? "" : s.toString());
            }
        });
    }

    /** The input parsed as a number; blank or unparseable text gives 0.0. */
    public double toDouble() {
        String s = getText().trim();
        if (s.isEmpty()) return 0.0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        if (mEditText == null) return;
        // A row with a click listener is a picker: the input shows the picked value only.
        boolean focusable = l == null && mEditText.isEnabled();
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
        mEditText.setCursorVisible(l == null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (hasOnClickListeners() && (!mEditText.isEnabled() || !mEditText.isFocusable())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putString("text", getText());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            super.onRestoreInstanceState(b.getParcelable("super"));
            mEditText.setText(b.getString("text", ""));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /** Callback of {@link #addTextWatcher}. */
    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
