/*
 * Draws a wheel of equal slices and spins it to a randomly chosen slice. setData replaces the
 * segments and redraws. startSpin picks the index first, animates rotationDegrees from its current
 * value to an end angle worked out from that slice and the number of rounds, and calls the
 * listener with the same index when the animation ends. onDraw reads rotationDegrees on every
 * frame, and the spinning flag blocks a new spin until the current one ends.
 */
package wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.random.Random

/**
 * A spin wheel: draws its segments as equal slices and, on startSpin, turns a number of whole
 * rounds plus a random segment, then reports the index of the segment that stops under the pointer
 * (at the top).
 */
class LuckyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val segments = ArrayList<WheelSegment>()
    /**
     * These are extra whole turns per spin, and they also set the duration at one second each, so
     * 0 rounds gives a zero-length spin with no extra turn.
     */
    private var rounds = 3
    private var touchEnabled = true
    private var selectedListener: ((Int) -> Unit)? = null
    private var rotationDegrees = 0f
    private var spinning = false
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 36f
    }
    private val bounds = RectF()

    fun setData(items: List<WheelSegment>) {
        segments.clear()
        segments.addAll(items)
        invalidate()
    }

    fun setRound(rounds: Int) {
        this.rounds = rounds
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setLuckyRoundItemSelectedListener(listener: (Int) -> Unit) {
        selectedListener = listener
    }

    fun startSpin() {
        // A spin needs at least one segment, and a request made while a spin is running is
        // ignored.
        if (spinning || segments.isEmpty()) return
        val target = Random.nextInt(segments.size)
        val slice = 360f / segments.size
        // The pointer is at the top (270° in canvas terms); the target slice's middle ends there.
        val targetRotation = 270f - (target * slice + slice / 2)
        val current = rotationDegrees % 360f
        val end = rotationDegrees - current + 360f * rounds + ((targetRotation - current + 720f) % 360f)
        spinning = true
        ValueAnimator.ofFloat(rotationDegrees, end).apply {
            // The duration grows with the rounds, so 3 rounds take 3000 ms, and
            // DecelerateInterpolator slows the turn toward its end.
            duration = 1000L * rounds
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Each frame stores the angle and invalidates the view, so onDraw rotates the
                // canvas by the new value.
                rotationDegrees = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // spinning is cleared before the listener runs, so the listener can start
                    // another spin at once.
                    spinning = false
                    selectedListener?.invoke(target)
                }
            })
            start()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With touch enabled, only ACTION_UP starts a spin, and every other action is still
        // consumed by returning true, so the gesture stays with this view until the UP arrives.
        // With touch disabled, the default View handling decides.
        if (touchEnabled && event?.action == MotionEvent.ACTION_UP) {
            startSpin()
            return true
        }
        return touchEnabled || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (segments.isEmpty()) return
        // The wheel is the largest square centred in the view: a 400×600 view gives a 400 square
        // running from y = 100 to y = 500.
        val size = minOf(width, height).toFloat()
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val slice = 360f / segments.size
        canvas.save()
        // Rotating the canvas around the centre turns the slices and labels together, and restore
        // undoes the rotation for anything drawn after.
        canvas.rotate(rotationDegrees, bounds.centerX(), bounds.centerY())
        segments.forEachIndexed { index, segment ->
            slicePaint.color = segment.color
            // Slices start at 0°, the 3 o'clock position, and run clockwise in steps of slice, as
            // drawArc measures angles.
            canvas.drawArc(bounds, index * slice, slice, true, slicePaint)
            val angle = Math.toRadians((index * slice + slice / 2).toDouble())
            // Labels sit one third of the side from the centre, inside the wheel's radius of half
            // the side, along each slice's middle angle.
            val radius = size / 3
            canvas.drawText(
                segment.text,
                bounds.centerX() + (radius * Math.cos(angle)).toFloat(),
                bounds.centerY() + (radius * Math.sin(angle)).toFloat(),
                textPaint
            )
        }
        canvas.restore()
    }
}
