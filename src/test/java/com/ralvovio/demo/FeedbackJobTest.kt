/*
 * Drives the feedback screen's two contact buttons under Robolectric. Each click launches a fresh
 * FeedbackActivity and checks what it starts. The email button starts a mailto intent, or offers a
 * copy dialog once starts must resolve. The Telegram button opens a link aimed at whichever client
 * package is installed, or shows a toast when none is.
 */
package com.ralvovio.demo

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralvovio.demo.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class FeedbackJobTest : PanelTestBase() {
    /**
     * Each call builds and sets up a new activity, so every click runs against a fresh screen.
     */
    private fun click(id: Int) = launch(FeedbackActivity::class.java).get().findViewById<View>(id).performClick()

    @Test
    fun emailButtonSendsMailtoOrOffersTheAddressToCopy() {
        click(R.id.emailButton)
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@contact.example", mail.dataString)
        // From here Robolectric fails any start that no activity resolves, so the second click
        // takes the fallback: nothing is started and a dialog offers the address.
        shadowOf(app).checkActivities(true)
        click(R.id.emailButton)
        assertNull(nextStarted())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs 200 ms of looper time so any work queued by the dialog button finishes before the
        // clipboard is read.
        idleUntil(200) { false }
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("help@contact.example", clip.getItemAt(0).text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun telegramButtonOpensTheGroupInAnInstalledClientElseToasts() {
        click(R.id.telegramButton)
        assertNull(nextStarted())
        assertEquals(app.getString(R.string.error_telegram_group), toast())
        // Before the loop no client is installed, hence the toast above. On the second pass both
        // packages are installed and the intent still names org.telegram.messenger.
        for (pkg in listOf("org.thunderdog.challegram", "org.telegram.messenger")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
            click(R.id.telegramButton)
            val open = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals("https://t.me/example_channel", open.dataString)
            assertEquals(pkg, open.`package`)
        }
    }
}
