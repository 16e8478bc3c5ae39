/*
 * Draws a speech-bubble background behind its children: a rounded rectangle whose top edge carries
 * an upward triangular pointer. The init block reserves top padding equal to the pointer's height
 * so content sits below it. dispatchDraw rebuilds the outline on every draw, fills it with color,
 * strokes a thin border over it, then lets the children draw on top. Padding is worked out once
 * from triangle, while color, radius and offset are read on each draw.
 */
package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import com.melmelia.easycrm.R
import com.melmelia.modulebase.utils.ColorUtils
import com.melmelia.modulebase.utils.SizeUtils

import kotlin.math.sin

class BubbleLinearLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attr, defStyleAttr) {
    /**
     * Fraction placing the pointer along the free span of the top edge: 0 puts its left base just
     * after the top-left corner, 1 puts its right base just before the top-right corner.
     */
    var offset = 0.9f
    var radius = SizeUtils.dp2px(10f)
    var triangle = SizeUtils.dp2px(10f)
    var color = Color.WHITE

    private val path = Path()
    private val paint = Paint()
    private val rect = RectF()
    private val fp = FloatArray(2)
    private val sp = FloatArray(2)
    private val tp = FloatArray(2)

    init {
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = color

        // leave room above the content for the pointer triangle
        setPadding(
            0,
            (triangle * sin(Math.PI / 3)).toInt(),
            0,
            0,
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // With width 300, radius 30, triangle 30 and offset 0.9, x = 30 + 210 * 0.9 = 219, so the
        // apex lands at 234.
        val x = radius + (width - 2 * radius - triangle) * offset
        val y = triangle * sin(Math.PI / 3)
        fp[0] = x
        fp[1] = y.toFloat()
        sp[0] = fp[0] + triangle
        sp[1] = fp[1]
        tp[0] = fp[0] + triangle / 2
        tp[1] = 0f
        val h = triangle * sin(Math.PI / 3).toFloat()
        // The outline runs clockwise from the end of the top-left corner, each arcTo turning one
        // 90-degree corner, with h keeping the body below the pointer.
        path.moveTo(radius.toFloat(), h)
        path.lineTo(fp[0], fp[1])
        path.lineTo(tp[0], tp[1])
        path.lineTo(sp[0], sp[1])
        path.lineTo((width - radius).toFloat(), h)
        rect.set((width - radius * 2).toFloat(), h, width.toFloat(), (h + 2 * radius))
        path.arcTo(rect, 270f, 90f)
        path.lineTo(width.toFloat(), (height - radius).toFloat())

        rect.set(
            (width - radius * 2).toFloat(),
            (height - radius * 2).toFloat(),
            width.toFloat(),
            height.toFloat(),
        )
        path.arcTo(rect, 0f, 90f)
        path.lineTo(radius.toFloat(), height.toFloat())

        rect.set(0f, (height - radius * 2).toFloat(), (radius * 2).toFloat(), height.toFloat())
        path.arcTo(rect, 90f, 90f)
        path.lineTo(0f, h + radius)

        rect.set(0f, h, radius * 2f, radius * 2f + h)
        path.arcTo(rect, 180f, 90f)
        path.close()

        paint.color = color
        paint.style = Paint.Style.FILL
        canvas?.drawPath(path, paint)
        paint.strokeWidth = SizeUtils.dp2px(0.5f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.color = ColorUtils.getColor(R.color.black9)
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
