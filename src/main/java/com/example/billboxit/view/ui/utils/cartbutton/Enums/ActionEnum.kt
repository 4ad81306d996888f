package com.example.billboxit.view.ui.utils.cartbutton.Enums

/** How a NumberPicker's value was changed. */
enum class ActionEnum {
    INCREMENT, DECREMENT, MANUAL
}
