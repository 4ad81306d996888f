/*
 * Clips the drawing to a rounded rectangle before the normal image drawing runs. The path is
 * rebuilt on every draw from the current width and height, with a fixed corner radius.
 */
package com.example.billboxit.view.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView whose picture is clipped to a rectangle with rounded corners. */
class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Ten density-independent pixels, e.g. 20 px on a density of 2.0.
     */
    private val radius = 10 * resources.displayMetrics.density
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Rebuilt each draw so a resized view gets a matching clip.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        // Clipping before super.onDraw keeps the picture inside the rounded corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
