package com.ralvovio.demo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between list items along the list's orientation, plus start/end spacing before the first and after the last. */
class SpacingDecoration(
    private val space: Int,
    private val orientation: Orientation = Orientation.Vertical,
    private val start: Int = 0,
    private val end: Int = 0,
) : RecyclerView.ItemDecoration() {
    enum class Orientation { Vertical, Horizontal }

    constructor(space: Int, start: Int, end: Int) : this(space, Orientation.Vertical, start, end)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, e.g. one being removed, keeps the offsets it was given.
        if (position == RecyclerView.NO_POSITION) return
        // The first item gets start, every other item space; only the last gets end after it. E.g.
        // space 8, start 16, end 24, three items: before 16, 8, 8; after 0, 0, 24.
        val before = if (position == 0) start else space
        val after = if (position == state.itemCount - 1) end else 0
        if (orientation == Orientation.Vertical) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }
}
