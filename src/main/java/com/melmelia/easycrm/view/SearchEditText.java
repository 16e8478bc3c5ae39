package com.melmelia.easycrm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmelia.easycrm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded search box: a search icon, a one-line input whose keyboard action is "search", and a
 * clear button shown while there is text.
 *
 * <p>The search listeners run when the keyboard's action key or Enter is pressed, and after the
 * clear button empties the box (so a list can go back to showing everything). Read the query with
 * {@link #getText()}. XML: {@code android:hint}; a background or padding set in the layout
 * replaces the default rounded grey box and inset.
 */
public class SearchEditText extends LinearLayout {
    private EditText mEditText;
    private ImageView mSearchIcon;
    private ImageView mClearButton;
    private final List<OnSearchListener> mListeners = new ArrayList<>();

    public SearchEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
        setFocusable(false);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F4F5F7"));
            bg.setCornerRadius(dp(18));
            setBackground(bg);
        }
        // Padding from the layout wins; without any, use the default inset.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0
                && getPaddingBottom() == 0) {
            setPadding(dp(12), dp(2), dp(8), dp(2));
        }
        setMinimumHeight(dp(36));

        mSearchIcon = new ImageView(context);
        mSearchIcon.setImageResource(android.R.drawable.ic_menu_search);
        LayoutParams iconLp = new LayoutParams(dp(18), dp(18));
        iconLp.rightMargin = dp(6);
        addView(mSearchIcon, iconLp);

        mEditText = new EditText(context);
        mEditText.setId(View.generateViewId());
        mEditText.setBackground(null);
        mEditText.setPadding(0, dp(6), 0, dp(6));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setSaveEnabled(false);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mClearButton = new ImageView(context);
        mClearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearButton.setVisibility(GONE);
        mClearButton.setContentDescription("clear");
        addView(mClearButton, new LayoutParams(dp(24), dp(24)));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText,
                    defStyleAttr, 0);
            try {
                CharSequence hint = a.getText(R.styleable.SearchEditText_android_hint);
                if (hint != null) mEditText.setHint(hint);
            } finally {
                a.recycle();
            }
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearButton.setVisibility(s != null && s.length() > 0 ? VISIBLE : GONE);
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (enterKey && event.getAction() != KeyEvent.ACTION_DOWN) {
                // Consume the key-up of Enter so it does not fire a second search.
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO || enterKey) {
                hideKeyboard();
                dispatchSearch();
                return true;
            }
            return false;
        });
        mClearButton.setOnClickListener(v -> {
            mEditText.setText("");
            dispatchSearch();
        });
    }

    private void dispatchSearch() {
        for (OnSearchListener l : new ArrayList<>(mListeners)) {
            l.onSearch();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /** The query as typed (not trimmed), never null. */
    public String getText() {
        return mEditText.getText().toString();
    }

    /** Puts text into the box with the cursor at its end; does not run the search listeners. */
    public void setText(String text) {
        setText((CharSequence) text);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text == null ? "" : text);
        mEditText.setSelection(mEditText.getText().length());
    }

    public CharSequence getHint() {
        return mEditText.getHint();
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** Adds a listener run on each search (keyboard action, Enter, or clearing the box). */
    public void addOnEditorActionListener(OnSearchListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void removeOnEditorActionListener(OnSearchListener listener) {
        mListeners.remove(listener);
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

    /** Search callback; read the query with {@link SearchEditText#getText()}. */
    public interface OnSearchListener {
        void onSearch();
    }
}
