/*
 * Pinch gestures go to a ScaleGestureDetector. Its callback multiplies the running scale, keeping
 * the total between 1 and 4, and applies the step to one Matrix around the pinch's focus point.
 * The view switches to matrix scaling the first time this happens. All touches are consumed, so
 * there is no panning or tap handling.
 */
package com.example.billboxit.view.ui.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView for an enlarged picture that can be zoomed with two fingers. */
class TouchViewPagerIMageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var scale = 1f
    private val zoom = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The step is clamped, not the raw factor; e.g. scale 3.5 and a pinch of 1.5 give
            // 5.25, coerced to 4, so the step is 4/3.5.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            // Matrix mode starts from an identity matrix, so the image drops its earlier fitting
            // when the first pinch arrives.
            scaleType = ScaleType.MATRIX
            imageMatrix = zoom
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Returning true claims every touch, so the detector keeps receiving the rest of each
        // gesture.
        return true
    }
}
