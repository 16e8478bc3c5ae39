/*
 * Clickable text span drawn without an underline; subclasses supply onClick, and link colouring is
 * skipped.
 */
package com.melmelia.easycrm.view

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
