/*
 * Draws a circular goal ring with a full background track, a progress arc and two centred lines of
 * text. setProgress clamps the ratio, stores the percent and caption labels, fetches the colours
 * again and requests a redraw. onDraw fits the ring into the largest square centred in the view.
 * It paints the track, then the arc clockwise from the top, then the percent text with the caption
 * beneath it. Colours are resolved both on attach and on every setProgress call.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.dp
import com.mirotro.sporthelper.util.sp

import kotlin.math.min

class GoalRingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays within 0..1 after setProgress.
     */
    private var ratio = 0f
    private var centerPercent = "0%"
    private var centerCaption = "目标达成"

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = context.sp(20).toFloat()
        isFakeBoldText = true
    }
    private val captionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = context.sp(11).toFloat()
    }

    /**
     * This rectangle is reused on every draw so onDraw does not allocate a new one.
     */
    private val bounds = RectF()
    private val strokeWidth = context.dp(10).toFloat()

    fun setProgress(ratio: Float, percentLabel: String, captionLabel: String) {
        // A ratio of 1.3 becomes 1 and draws a full ring; -0.2 becomes 0 and draws no arc.
        this.ratio = ratio.coerceIn(0f, 1f)
        centerPercent = percentLabel
        centerCaption = captionLabel
        applyColors()
        invalidate()
    }

    private fun applyColors() {
        trackPaint.color = ContextCompat.getColor(context, R.color.progress_track)
        progressPaint.color = ContextCompat.getColor(context, R.color.tab_selected)
        valuePaint.color = ContextCompat.getColor(context, R.color.text_primary)
        captionPaint.color = ContextCompat.getColor(context, R.color.text_tertiary)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyColors()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        if (size <= 0f) return
        // The inset keeps the round-capped stroke inside the view: half the stroke plus a 2dp
        // margin. At a density of 3, that is 15 + 6 = 21 px.
        val inset = strokeWidth / 2 + context.dp(2)
        // Centres the square along the longer side. For 300×200 px, size is 200 and left is inset
        // + 50.
        val left = inset + (width - size) / 2
        val top = inset + (height - size) / 2
        // The arc box is a square of side size minus twice the inset; with size 200 and inset 21
        // it is 158 px.
        bounds.set(left, top, left + size - inset * 2, top + size - inset * 2)

        trackPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        if (ratio > 0f) {
            // Sweep starts at -90° (the top). A ratio of 0.25 sweeps 90°, which ends at the 3
            // o'clock position.
            canvas.drawArc(bounds, -90f, 360f * ratio, false, progressPaint)
        }

        val cx = bounds.centerX()
        val cy = bounds.centerY()
        // 百分比基线略低于圆心，说明文字紧随其下
        val valueY = cy + valuePaint.textSize * 0.25f
        canvas.drawText(centerPercent, cx, valueY, valuePaint)
        // The caption baseline sits one caption text size plus 3dp below the percent baseline.
        canvas.drawText(centerCaption, cx, valueY + captionPaint.textSize + context.dp(3), captionPaint)
    }
}
