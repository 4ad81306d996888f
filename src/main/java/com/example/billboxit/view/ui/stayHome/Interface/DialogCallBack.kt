/*
 * Declares a single callback for telling a listener that a dialog closed.
 */
package com.example.billboxit.view.ui.stayHome.Interface

interface DialogCallBack {
    fun onDialogDismiss()
}
