package com.ralvovio.common.widget.dialog

import android.content.Context
import android.view.View

/**
 * Material's BottomSheetDialog with its view lookup typed as the dialogs built on it use it
 * (AppCompatDialog marks it @Nullable); a missing view still comes back as null.
 */
open class BottomSheetDialog(context: Context) : com.google.android.material.bottomsheet.BottomSheetDialog(context) {
    /**
     * Unchecked cast: a view of the wrong type fails only where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
