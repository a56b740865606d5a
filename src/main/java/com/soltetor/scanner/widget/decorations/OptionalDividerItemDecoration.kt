/*
 * Lets a caller-supplied check decide, on every draw and layout pass, whether the vertical
 * DividerItemDecoration shows at all.
 */
package com.soltetor.scanner.widget.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list divider that is drawn, and takes space, only while validateVisibility() is true.
 */
class OptionalDividerItemDecoration(
    context: Context,
    private val validateVisibility: () -> Boolean
) : DividerItemDecoration(context, VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (validateVisibility()) super.onDraw(c, parent, state)
    }

    /**
     * Emptying outRect gives zero insets, so items sit flush while dividers are off; RecyclerView
     * asks for each child, so the check runs once per item per layout.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (validateVisibility()) super.getItemOffsets(outRect, view, parent, state) else outRect.setEmpty()
    }
}
