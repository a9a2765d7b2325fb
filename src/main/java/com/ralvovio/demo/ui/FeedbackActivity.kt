/*
 * Provides a feedback screen with two contact buttons. One opens an email app for the support
 * address and falls back to a dialog that can copy it. The other opens a Telegram link in an
 * installed client and falls back to a toast.
 */
package com.ralvovio.demo.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AlertDialog
import com.ralvovio.demo.ActivityFeedbackBinding
import com.ralvovio.demo.LazyFactory
import com.ralvovio.demo.R
import com.ralvovio.demo.VersionUtil

class FeedbackActivity : ParentActivity() {


    /**
     * Inflating the binding also sets it as the content view, so the layout exists only after the
     * first access.
     */
    private val binding: ActivityFeedbackBinding by LazyFactory.create {
        return@create ActivityFeedbackBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            if (this is ViewDataBinding) {
                lifecycleOwner = this@FeedbackActivity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the property forces that inflation before initContent runs.
        binding
        initContent()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        binding.emailButton.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:help@contact.example")))
            }catch (e :Exception){
                // No app handled the mailto intent, so the address is offered for copying instead.
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_email_title)
                    .setMessage("help@contact.example")
                    .setPositiveButton(R.string.dialog_email_copy) { dialog, which ->
                        //copy
                        copyToClipboard("help@contact.example")
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.text_cancel, null)
                    .show()
            }
        }
        binding.telegramButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
            // The official client is preferred, and the second package is tried only when the
            // official one is not installed; a failed start in the official client goes straight
            // to the toast.
            if (VersionUtil.isAppInstalled(context, "org.telegram.messenger")) {
                try {
                    intent.setPackage("org.telegram.messenger")
                    context.startActivity(intent)
                    return@setOnClickListener
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (VersionUtil.isAppInstalled(context, "org.thunderdog.challegram")) {

                try {
                    intent.setPackage("org.thunderdog.challegram")
                    context.startActivity(intent)
                    return@setOnClickListener
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Reached when neither client is installed or the chosen one failed to start.
            if (context is ParentActivity) {
                (context as ParentActivity).showToastRes(R.string.error_telegram_group)
            }
        }
    }

    private fun copyToClipboard(text:String){
        // Stores the text as a plain-text clip labeled "text", replacing the current clipboard
        // content.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    companion object
}
