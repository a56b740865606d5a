/*
 * Slide-and-fade helpers for a RecyclerView, where a null adapter counts as zero items. Showing
 * runs only when the list is empty: the view slides up from far below while fading from 0.1 to
 * full opacity. Hiding slides it 500 px down while fading to 0.1. Both run two 350 ms animators in
 * parallel.
 */
package com.soltetor.scanner.misc.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.showAnimatedIfNoData() {
    if ((adapter?.itemCount ?: 0) > 0) return

    visibility = View.VISIBLE
    
    // Setting y shifts translationY, so the single-value animator below starts from this far
    // offset and ends at the laid-out position.
    y = 4000f // make sure it will be far below the usual screen
    ObjectAnimator.ofFloat(this, "translationY", 0f).apply {
        duration = 350
        interpolator = DecelerateInterpolator()
    }.start()
    
    alpha = 0.1f
    ObjectAnimator.ofFloat(this, "alpha", 1f).apply {
        duration = 350
    }.start()
}

fun RecyclerView.hideAnimatedIfNoData(doOnEnd: () -> Unit = {}) {
    // With two or more items the callback fires at once; with zero or one it fires only when the
    // slide ends.
    if ((adapter?.itemCount ?: 0) > 1) {
        doOnEnd()
        return
    }

    visibility = View.VISIBLE
    
    ObjectAnimator.ofFloat(this, "translationY", 500f).apply {
        duration = 350
        interpolator = DecelerateInterpolator()
        
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                doOnEnd()
            }
        })
    }.start()
    
    ObjectAnimator.ofFloat(this, "alpha", 0.1f).apply {
        duration = 350
    }.start()
}
