/*
 * Shows a count clamped between a minimum and maximum, changed by increment and decrement buttons,
 * redrawn with a shrink-and-bounce animation and reported to a listener. Taps step by one. Holding
 * a button subscribes to a timed stream that keeps stepping until release, and it uses a shorter,
 * subtler animation while it runs.
 */
package com.soltetor.scanner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.soltetor.scanner.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class Stepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.App_Widget_Stepper
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var currentCount: Int = 0
        set(newValue) {
            // Clamp into [minValue, maxValue]
            val new = if (newValue > maxValue) maxValue else if (newValue < minValue) minValue else newValue
            // Only a real change after clamping updates the text, animates and notifies, so
            // pressing past a bound does nothing.
            if (field != new) {
                field = new
                findViewById<TextView>(R.id.count).text = countFormat.format(new)
                if (animationEnabled && !isAnimating) {
                    animateTextChange()
                }
                listener.invoke(new)
            }
        }

    private var isAnimating = false

    var listener: (Int) -> Unit = {}

    private val countFormat = NumberFormat.getIntegerInstance()

    var animationEnabled = true

    private var animation = CounterAnimation.CLICK
    /**
     * Starts out disposed, so disposing it on the first touch-down has no effect.
     */
    internal var longPressCounterSubscription: Disposable = Disposables.disposed()

    // Emits a step of 1 repeatedly once a button has been held for the long-press timeout
    internal val longPressCounter: Observable<Int> = take(1000, 1, (CounterAnimation.LONG_PRESS.duration * 1.2f).toLong())
        .subscribeOn(AndroidSchedulers.mainThread())
        .delaySubscription(ViewConfiguration.getLongPressTimeout().toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { animation = CounterAnimation.LONG_PRESS }
        .doOnNext { performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) }
        .doOnDispose { animation = CounterAnimation.CLICK }

    /**
     * Overwritten from styled attributes in init, where a missing maximum defaults to 1000.
     */
    var minValue = 0
    var maxValue = 0

    init {
        inflate(context, R.layout.view_stepper, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.Stepper, 0, R.style.App_Widget_Stepper)
        minValue = array.getInt(R.styleable.Stepper_stepperMin, 0)
        maxValue = array.getInt(R.styleable.Stepper_stepperMax, 1000)

        // Goes through the clamping setter. When the minimum is 0 the field already holds 0 and
        // the setter changes nothing, so the next line sets the text itself.
        currentCount = minValue
        findViewById<TextView>(R.id.count).text = countFormat.format(currentCount)

        array.recycle()

        findViewById<ImageView>(R.id.action_increment).setOnClickListener {
            currentCount++
        }

        findViewById<ImageView>(R.id.action_decrement).setOnClickListener {
            currentCount--
        }

        // Long-press steps go through the same setter, so they are clamped and notified like taps.
        findViewById<ImageView>(R.id.action_increment).addLongTouchListener { this.currentCount += it }
        findViewById<ImageView>(R.id.action_decrement).addLongTouchListener { this.currentCount -= it }
    }

    private fun animateTextChange() {
        isAnimating = true
        // Each half gets half the duration. CLICK shrinks to 0.6 in 100 ms and grows back in 100
        // ms, while LONG_PRESS uses 50 ms halves at 0.85.
        val animationDuration = animation.duration / 2
        val scale = animation.downScale
        findViewById<TextView>(R.id.count).clearAnimation()
        findViewById<TextView>(R.id.count)
            .animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(animationDuration)
            .withEndAction {
                findViewById<TextView>(R.id.count).animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(OvershootInterpolator(3f))
                    .setDuration(animationDuration)
                    .withEndAction {
                        isAnimating = false
                    }.start()
            }
            .start()
    }

    /**
     * Emits value every time milliseconds, the first one after a full period, and completes after
     * count items.
     */
    private fun take(count: Long, value: Int, time: Long): Observable<Int> {
        return Observable.interval(time, TimeUnit.MILLISECONDS)
            .map { value }
            .take(count)
    }

    private fun View.addLongTouchListener(block: (Int) -> Unit) = this.setOnTouchListener { _, touch ->
        when (touch.action) {
            MotionEvent.ACTION_DOWN -> {
                // Drops any stream left from an earlier press, so at most one stream steps the
                // count.
                longPressCounterSubscription.dispose()
                // With the 120 ms period, the first step comes one long-press timeout plus 120 ms
                // after touch-down. After that there is one step every 120 ms, which is longer
                // than the 100 ms LONG_PRESS animation, for at most 1000 steps.
                longPressCounterSubscription = longPressCounter.subscribe(Consumer { block.invoke(it) })
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                longPressCounterSubscription.dispose()
            }
        }
        // Returning false leaves the event to the view, so the tap click listeners still fire.
        return@setOnTouchListener false
    }

    enum class CounterAnimation(val duration: Long, val downScale: Float) {
        CLICK(200L, 0.6f),
        LONG_PRESS(100L, .85f)
    }

}
