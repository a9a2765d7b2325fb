/*
 * Store screen that only sets its layout on creation; everything else is inherited from
 * ParentActivity.
 */
package com.ralvovio.demo.ui

import android.os.Bundle
import com.ralvovio.demo.R

class StoreActivity : ParentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)
    }
}
