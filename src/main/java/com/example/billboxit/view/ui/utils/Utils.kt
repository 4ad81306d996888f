package com.example.billboxit.view.ui.utils

import android.app.ProgressDialog

object Utils {
    fun showProgressDialog(dialog: ProgressDialog?, title: String, message: String) {
        dialog ?: return
        dialog.setTitle(title)
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    /** Safe on a null dialog or one that is already dismissed. */
    fun hideProgressDialog(dialog: ProgressDialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
