/*
 * A floating action button that flips a boolean on each click and shows one of two styled
 * drawables for it. The state lives in a BehaviorSubject that starts out false.
 */
package com.soltetor.scanner.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soltetor.scanner.R
import io.reactivex.subjects.BehaviorSubject

class ToggleFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    val toggleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var activeDrawable = 0
    private var inactiveDrawable = 0

    init {
        val array = context
            .obtainStyledAttributes(attrs, R.styleable.ToggleFloatingActionButton, 0, R.style.App_Widget_ToggleFloatingActionButton)

        activeDrawable = array.getResourceId(R.styleable.ToggleFloatingActionButton_toggleActiveDrawable, 0)
        inactiveDrawable = array.getResourceId(R.styleable.ToggleFloatingActionButton_toggleInactiveDrawable, 0)
        array.recycle()

        // The subject replays its current value, so the inactive drawable is set at once, and
        // every later value swaps the image.
        toggleState.subscribe { setImageResource(if (it) activeDrawable else inactiveDrawable) }

        // Outside code can also push values, and the next click inverts whatever was last emitted.
        setOnClickListener { toggleState.onNext(!toggleState.value!!) }
    }

}
