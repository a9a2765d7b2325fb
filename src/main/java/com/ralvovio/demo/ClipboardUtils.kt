package com.ralvovio.demo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Copies text to the clipboard and formats money (two decimals) and dates for display. */
object ClipboardUtils {
    fun copy(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /**
     * Locale.US keeps '.' as the decimal point whatever the device locale; for example, 3.456
     * gives "3.46".
     */
    fun format(money: Double): String = String.format(Locale.US, "%.2f", money)

    fun formatMoney(money: Double) = format(money)

    /** A money text that does not parse as a number is returned as it is. */
    fun formatAmount(money: String) = money.toDoubleOrNull()?.let(::format) ?: money

    /**
     * time is in milliseconds since the epoch and is shown in the device time zone.
     */
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))
}
