/*
 * Builds its decrement button, number display and increment button in code, with no layout file.
 * Both buttons and the public increment and decrement methods go through change, which updates
 * value and the display, then notifies the listener. Decrement does nothing at 0, and increment
 * has no upper bound. Only the last listener set is told of changes.
 */
package com.example.billboxit.view.ui.utils.cartbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.example.billboxit.view.ui.utils.cartbutton.Enums.ActionEnum
import com.example.billboxit.view.ui.utils.cartbutton.Interface.ValueChangedListener

/** A "− value +" counter that starts at 0 and never goes below it. */
class NumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var value = 0
        /**
         * Only change() writes value, so the display and listener always follow it.
         */
        private set
    private var listener: ValueChangedListener? = null
    private val decrementButton = Button(context)
    private val display = TextView(context)
    private val incrementButton = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        decrementButton.text = "−"
        incrementButton.text = "+"
        display.gravity = Gravity.CENTER
        // Padding is in raw pixels, not scaled by density.
        display.setPadding(16, 0, 16, 0)
        display.text = value.toString()
        addView(decrementButton)
        addView(display)
        addView(incrementButton)
        decrementButton.setOnClickListener { decrement() }
        incrementButton.setOnClickListener { increment() }
    }

    fun setValueChangedListener(listener: ValueChangedListener) {
        this.listener = listener
    }

    fun increment() = change(value + 1, ActionEnum.INCREMENT)

    fun decrement() {
        // At 0 nothing changes and the listener is not called.
        if (value > 0) change(value - 1, ActionEnum.DECREMENT)
    }

    private fun change(newValue: Int, action: ActionEnum) {
        value = newValue
        display.text = value.toString()
        // The listener is told after the display updates; with no listener set the change is
        // silent.
        listener?.valueChanged(value, action)
    }
}
