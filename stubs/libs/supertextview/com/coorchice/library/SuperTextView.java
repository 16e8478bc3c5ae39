/*
 * Stand-in for the SuperTextView library (com.coorchice.library); not served by Maven Central.
 *
 * The app uses only inherited TextView members, so this is a plain AppCompatTextView with the
 * three standard constructors used by layout inflation. The library's own XML attributes
 * (corner, stroke, solid, ...) are not interpreted.
 */
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
