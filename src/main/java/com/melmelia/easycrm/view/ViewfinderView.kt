/*
 * Draws a scanner overlay: a centred square frame whose side is frameRatio times the view's
 * shorter side, with the area around it darkened, an outline, corner marks and a moving scan line.
 * onSizeChanged computes the frame and resets the line, and the frameRatio setter calls it with
 * the current size to recompute. Each onDraw advances laserOffset and, while the view is shown,
 * asks for a redraw of the frame area 20 ms later, which keeps the line moving.
 */
package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The scanner overlay: darkens everything outside a centred square frame, marks the frame's
 * corners and sweeps a scan line down the frame while the view is shown.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#60000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E6FE8") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }
    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E6FE8") }

    private val frame = Rect()
    private var laserOffset = 0

    /** Share of the view's shorter side taken by the square frame. */
    var frameRatio: Float = 0.7f
        set(value) {
            // Clamped, so 1.5 becomes 1.0 and 0 becomes 0.1.
            field = value.coerceIn(0.1f, 1f)
            // Before the first layout width and height are 0, so the frame stays empty.
            onSizeChanged(width, height, width, height)
            invalidate()
        }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    /** The frame in this view's coordinates (empty before the first layout). */
    val framingRect: Rect
        get() = Rect(frame)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With 1080 by 1920 px and ratio 0.7, side is 756, left 162 and top 582.
        val side = (minOf(w, h) * frameRatio).toInt()
        val left = (w - side) / 2
        val top = (h - side) / 2
        frame.set(left, top, left + side, top + side)
        laserOffset = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no frame nothing is drawn and no further redraw is scheduled.
        if (frame.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        // Mask around the frame.
        canvas.drawRect(0f, 0f, w, frame.top.toFloat(), maskPaint)
        // The four strips do not overlap, so no area gets the translucent mask twice.
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), w, frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), w, h, maskPaint)
        canvas.drawRect(frame, borderPaint)

        // Corner marks.
        val len = dp(18f)
        val thick = dp(3f)
        val l = frame.left
        val t = frame.top
        val r = frame.right
        val b = frame.bottom
        // Each corner gets one horizontal and one vertical bar, len long and thick wide, both
        // starting at the corner.
        canvas.drawRect(Rect(l, t, l + len, t + thick), cornerPaint)
        canvas.drawRect(Rect(l, t, l + thick, t + len), cornerPaint)
        canvas.drawRect(Rect(r - len, t, r, t + thick), cornerPaint)
        canvas.drawRect(Rect(r - thick, t, r, t + len), cornerPaint)
        canvas.drawRect(Rect(l, b - thick, l + len, b), cornerPaint)
        canvas.drawRect(Rect(l, b - len, l + thick, b), cornerPaint)
        canvas.drawRect(Rect(r - len, b - thick, r, b), cornerPaint)
        canvas.drawRect(Rect(r - thick, b - len, r, b), cornerPaint)

        // Scan line, moving down and starting over at the top.
        val lineY = t + laserOffset
        canvas.drawRect(
            (l + dp(6f)).toFloat(), lineY.toFloat(),
            (r - dp(6f)).toFloat(), (lineY + dp(2f)).toFloat(), laserPaint
        )
        laserOffset += dp(4f)
        // At density 1 with a 300 px frame the line is drawn at 0, 4, … 296; the next step, 300,
        // is at least 298 and restarts at 0, so here the 2 dp line never passes the bottom.
        if (laserOffset >= frame.height() - dp(2f)) laserOffset = 0
        // Only the frame area is redrawn; once the view is not shown, the loop stops.
        if (isShown) postInvalidateDelayed(ANIMATION_DELAY_MS, l, t, r, b)
    }

    private companion object {
        const val ANIMATION_DELAY_MS = 20L
    }
}
