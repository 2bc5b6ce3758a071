package com.zalnolin.mayca.presentation.extension

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Shows a view state's title and message; [onClose] runs when the user closes it. */
fun Activity.showMessage(title: String, message: String, onClose: (() -> Unit)? = null) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onClose?.invoke() }
        .show()
}
