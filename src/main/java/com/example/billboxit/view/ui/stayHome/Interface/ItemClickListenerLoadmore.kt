/*
 * A single callback receives a string naming the tapped control, which the notes adapter sends as
 * "load_more".
 */
package com.example.billboxit.view.ui.stayHome.Interface

interface ItemClickListenerLoadmore {
    fun buttonClick(type: String)
}
