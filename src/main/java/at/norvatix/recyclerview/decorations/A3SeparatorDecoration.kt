/*
 * Draws a 1 px line in the given color below every row of a RecyclerView except the last.
 * getItemOffsets reserves that height under each row, and onDraw paints the line into the reserved
 * gap.
 */
package at.norvatix.recyclerview.decorations

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A 1 px line of [color] between the rows of a vertical list (none after the last row).
 */
class A3SeparatorDecoration(
    @Suppress("UNUSED_PARAMETER") resources: Resources,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset goes at the bottom, so each row gets the gap that onDraw fills.
        if (!isLast(view, parent, state)) outRect.set(0, 0, 0, HEIGHT)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // Adding translationY keeps the line attached to its row while the row is animated.
            val top = child.bottom + child.translationY
            // The line spans the list's width minus its left and right padding.
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + HEIGHT, paint)
        }
    }

    /**
     * The last row is found by adapter position against the item count: with 5 items, only
     * position 4 matches.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) == state.itemCount - 1

    private companion object {
        /**
         * Thickness in pixels, used both for the offset and for the drawn rectangle.
         */
        const val HEIGHT = 1
    }
}
