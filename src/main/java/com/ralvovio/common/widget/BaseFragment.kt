package com.ralvovio.common.widget

import androidx.fragment.app.Fragment

/** Base of every page; a pager tells its pages when they are selected. */
open class BaseFragment : Fragment {
    constructor()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Does nothing by default; override it to react when the pager selects this page.
     */
    open fun onSelected() {}

    open fun onUnselected() {}
}
