package com.example.billboxit.view.ui.utils.cartbutton.Interface

import com.example.billboxit.view.ui.utils.cartbutton.Enums.ActionEnum

/** Told of each change of a NumberPicker's value. */
interface ValueChangedListener {
    fun valueChanged(value: Int, action: ActionEnum)
}
