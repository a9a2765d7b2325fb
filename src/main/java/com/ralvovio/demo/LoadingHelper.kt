package com.ralvovio.demo

import android.app.Activity
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog

/** A progress dialog over the activity, and its toasts. */
class LoadingHelper(private val activity: Activity) {
    private var dialog: AppCompatDialog? = null

    fun show() {
        if (dialog == null && !activity.isFinishing) {
            dialog = AppCompatDialog(activity).apply {
                setContentView(ProgressBar(activity))
                setCanceledOnTouchOutside(false)
                setOnDismissListener { dialog = null }
                show()
            }
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }

    fun toast(message: String) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    fun toast(res: Int) = Toast.makeText(activity, res, Toast.LENGTH_SHORT).show()
}
