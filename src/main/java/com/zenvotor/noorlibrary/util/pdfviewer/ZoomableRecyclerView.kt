/*
 * Adds pinch zoom, double-tap zoom and panning to a RecyclerView by drawing its children through a
 * translated and scaled canvas. Each touch event goes to a ScaleGestureDetector, a
 * GestureDetectorCompat and the drag code, then to the normal RecyclerView handling. Pinching
 * changes mScaleFactor and the translation directly. Double tap, and releasing a pinch at or below
 * the default scale, instead run a ValueAnimator that moves scale and both translations together.
 * The shared scaling flag blocks drag panning while a zoom is in progress, and
 * mMaxTranX/mMaxTranY, derived from the measured size and a scale, bound how far the content may
 * be shifted.
 */
package com.zenvotor.noorlibrary.util.pdfviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.R

@SuppressLint("ClickableViewAccessibility")
class ZoomableRecyclerView : RecyclerView {

    /**
     * Scale limits and animation length; both constructor paths set them to 2.5, 0.99, 1 and 300
     * ms unless XML attributes override them.
     */
    var mMaxScaleFactor = 0f
    var mMinScaleFactor = 0f
    var mDefaultScaleFactor = 0f
    var mScaleDuration = 0
    var mScaleDetector: ScaleGestureDetector? = null
    var mGestureDetector: GestureDetectorCompat? = null

    // Optional callback for single taps
    private var callback: OnSingleTapListener? = null

    /**
     * Size taken from the measure specs in onMeasure; every bound and rebound computation depends
     * on it.
     */
    var mViewWidth = 0f
    var mViewHeight = 0f
    /**
     * Canvas offset in pixels, applied before scaling; once zoomed past 1 it is kept between
     * mMaxTranX/mMaxTranY and 0.
     */
    var mTranX = 0f
    var mTranY = 0f
    var mScaleFactor = 0f
    var mActivePointerId = INVALID_POINTER_ID
    /**
     * Last position of the tracked pointer; -1 marks that no gesture is active after UP or CANCEL.
     */
    var mLastTouchX = 0f
    var mLastTouchY = 0f
    private var scaling = false
    private var zoomEnabled = true

    var mScaleAnimator: ValueAnimator? = null
    /**
     * Focus point in view coordinates that should stay fixed on screen while the scale changes.
     */
    var mScaleCenterX = 0f
    var mScaleCenterY = 0f
    /**
     * Most negative allowed offset, size times (1 - scale); for example, width 1000 at scale 2.5
     * gives -1500.
     */
    var mMaxTranX = 0f
    var mMaxTranY = 0f

    /**
     * The context!! throws if a null context is passed.
     */
    constructor(context: Context?) : super(context!!) {
        initAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initAttributes(attrs)
    }

    private fun clampTranslation() {
        val translated = boundTranslation(mTranX, mTranY)
        mTranX = translated[0]
        mTranY = translated[1]
    }

    /**
     * At scale 1 or below the offset is returned unchanged; otherwise each axis is clamped to
     * [mMaxTran, 0]. For example, width 1000 at scale 2 gives a range of -1000 to 0, so -1200
     * becomes -1000 and 50 becomes 0.
     */
    private fun boundTranslation(x: Float, y: Float): FloatArray {
        if (mScaleFactor <= 1f)
            return floatArrayOf(x, y)
        var boundedX = x
        var boundedY = y

        if (x > 0) {
            boundedX = 0f
        } else if (boundedX < mMaxTranX) {
            boundedX = mMaxTranX
        }

        if (boundedY > 0) {
            boundedY = 0f
        } else if (boundedY < mMaxTranY) {
            boundedY = mMaxTranY
        }

        return floatArrayOf(boundedX, boundedY)
    }

    /**
     * The detectors are created before the scale values are read. In the XML path mScaleFactor is
     * set before setEnableScale, so turning zoom off from XML can start a rebound from the default
     * scale.
     */
    private fun initAttributes(attr: AttributeSet?) {
        val a: TypedArray
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mGestureDetector = GestureDetectorCompat(context, GestureListener())

        if (attr != null) {
            a = context.obtainStyledAttributes(attr, R.styleable.ZoomableRecyclerView, 0, 0)
            mMinScaleFactor = a.getFloat(R.styleable.ZoomableRecyclerView_min_scale, 0.99f)
            mMaxScaleFactor = a.getFloat(R.styleable.ZoomableRecyclerView_max_scale, 2.5f)
            mDefaultScaleFactor = a.getFloat(R.styleable.ZoomableRecyclerView_default_scale, 1f)
            mScaleFactor = mDefaultScaleFactor
            mScaleDuration = a.getInteger(R.styleable.ZoomableRecyclerView_zoom_duration, 300)
            setEnableScale(a.getBoolean(R.styleable.ZoomableRecyclerView_zoom_enabled, zoomEnabled))
            a.recycle()
        } else {
            mMaxScaleFactor = 2.5f
            mMinScaleFactor = 0.99f
            mDefaultScaleFactor = 1f
            mScaleFactor = 1f
            mScaleDuration = 300
        }
    }

    /**
     * Created lazily on first use; start, end and cancel toggle the scaling flag so drags cannot
     * fight the animation.
     */
    private fun initScaleAnimator() {
        val view = this
        mScaleAnimator = ValueAnimator()
        mScaleAnimator!!.interpolator = DecelerateInterpolator()
        mScaleAnimator!!.addUpdateListener { animation -> applyAnimationValues(view, animation) }
        mScaleAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setScaling(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                setScaling(false)
            }

            override fun onAnimationCancel(animation: Animator) {
                setScaling(false)
            }
        })
    }

    private fun setTranslation(tranX: Float, tranY: Float) {
        this.mTranX = tranX
        this.mTranY = tranY

    }

    /**
     * A call is ignored while an animation is running. The bounds are computed for endVal first,
     * and the target offset keeps the scale center fixed: tran - center*(end - start). For
     * example, start 1, end 2.5, center x 400 and offset 0 give -600. boundTranslation tests
     * mScaleFactor, which still holds startVal, so the target is clamped only when starting above
     * 1.
     */
    private fun animateScale(startVal: Float, endVal: Float) {
        if (mScaleAnimator == null)
            initScaleAnimator()

        if (mScaleAnimator!!.isRunning) {
            return
        }
        mMaxTranX = mViewWidth - mViewWidth * endVal
        mMaxTranY =  mViewHeight - mViewHeight * endVal
        val currX = mTranX
        val currY = mTranY

        val deltaX = currX - mScaleCenterX * (endVal - startVal)
        val deltaY = currY - mScaleCenterY * (endVal - startVal)

        // For rebounding animation if we are out of bounds
        val updatedTrans = boundTranslation(deltaX, deltaY)

        // These property names must match the keys read in applyAnimationValues.
        val scale = PropertyValuesHolder.ofFloat("scale", startVal, endVal)
        val translateX = PropertyValuesHolder.ofFloat("tranX", currX, updatedTrans[0])
        val translateY = PropertyValuesHolder.ofFloat("tranY", currY, updatedTrans[1])

        mScaleAnimator!!.setValues(scale, translateX, translateY)

        mScaleAnimator!!.duration = mScaleDuration.toLong()
        mScaleAnimator!!.start()
    }

    // Scale our canvas before drawing the child views
    public override fun dispatchDraw(canvas: Canvas) {
        // Translate then scale, so a child point p is drawn at tran + scale*p; save and restore
        // keep this transform from reaching later drawing.
        canvas.save()

        canvas.translate(mTranX, mTranY)
        canvas.scale(mScaleFactor, mScaleFactor)

        super.dispatchDraw(canvas)
        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Recorded before super so the values are ready for the next scale or rebound.
        mViewWidth = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        mViewHeight = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!zoomEnabled) {
            return super.onTouchEvent(ev)
        }

        var consumed = mScaleDetector!!.onTouchEvent(ev)
        // The gesture detector sits left of || so it receives every event even when the scale
        // detector already consumed it.
        consumed = mGestureDetector!!.onTouchEvent(ev) || consumed

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = ev.actionIndex
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)

                // Remember where we started (for dragging)
                mLastTouchX = x
                mLastTouchY = y
                // Save the ID of this pointer (for dragging)
                mActivePointerId = ev.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex returns -1 if the tracked pointer is gone, and getX then
                // throws, which falls through to the first-pointer path below.
                try {
                    // Find the index of the active pointer and fetch its position
                    val pointerIndex = ev.findPointerIndex(mActivePointerId)
                    val x = ev.getX(pointerIndex)
                    val y = ev.getY(pointerIndex)

                    // Only move if the ScaleGestureDetector isn't processing a gesture.
                    if (!scaling && mScaleFactor > 1) {
                        // Calculate the distance moved
                        val dx = x - mLastTouchX
                        val dy = y - mLastTouchY
                        setTranslation(mTranX + dx, mTranY + dy)
                        clampTranslation()
                    }

                    // Redraws and updates the last position on every move, even when no pan
                    // happened, so the next delta starts from here.
                    invalidate()
                    mLastTouchX = x
                    mLastTouchY = y

                } catch (e: Exception) {

                    // Fall back to the position of the first pointer
                    val x = ev.x
                    val y = ev.y

                    // Only move if the ScaleGestureDetector isn't processing a gesture.
                    if (!scaling && mScaleFactor > 1 && mLastTouchX != -1f) {
                        // Calculate the distance moved
                        val dx = x - mLastTouchX
                        val dy = y - mLastTouchY
                        setTranslation(mTranX + dx, mTranY + dy)
                        clampTranslation()
                    }

                    invalidate()
                    mLastTouchX = x
                    mLastTouchY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                mActivePointerId = INVALID_POINTER_ID
                mLastTouchX = -1f
                mLastTouchY = -1f
            }

            MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = INVALID_POINTER_ID
                mLastTouchX = -1f
                mLastTouchY = -1f
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = ev.actionIndex
                val pointerId = ev.getPointerId(pointerIndex)

                if (pointerId == mActivePointerId) {
                    // When the tracked finger lifts, tracking hands over to the other pointer
                    // (index 1 if index 0 lifted) and restarts from its position, so the content
                    // does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    mLastTouchX = ev.getX(newPointerIndex)
                    mLastTouchY = ev.getY(newPointerIndex)
                    mActivePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // super still gets the event, so normal RecyclerView scrolling keeps working alongside
        // zoom.
        return super.onTouchEvent(ev) || consumed
    }

    /**
     * Acts only on a change; disabling while zoomed animates back to scale 1, not to
     * mDefaultScaleFactor.
     */
    fun setEnableScale(value: Boolean) {
        if (zoomEnabled != value) {
            zoomEnabled = value
            if (!value && mScaleFactor != 1f)
                animateScale(mScaleFactor, 1f)
        }
    }

    fun setCallback(callback: OnSingleTapListener) {
        this.callback = callback
    }

    fun setScaling(scaling: Boolean) {
        this.scaling = scaling
    }

    companion object {
        private const val INVALID_POINTER_ID = -1

        /**
         * Writes the interpolated scale and offsets straight into the view and redraws it on each
         * frame.
         */
        private fun applyAnimationValues(view: ZoomableRecyclerView, animation: ValueAnimator) {
            view.mScaleFactor = animation.getAnimatedValue("scale") as Float
            view.setTranslation((animation.getAnimatedValue("tranX") as Float),(animation.getAnimatedValue("tranY") as Float))
            view.invalidate()
        }


    }

    interface OnSingleTapListener {
        fun onSingleTap()
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Multiplies the running scale by this event's factor and clamps it to [min, max], then
         * shifts the offset by focus*(old - new) so the point under the fingers stays put. For
         * example, going from 1 to 1.2 with focus x 500 shifts by -100. The offset is not clamped
         * here.
         */
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            val lastScaleFactor = mScaleFactor

            mScaleFactor *= scaleGestureDetector.scaleFactor
            mScaleFactor = Math.max(mMinScaleFactor, Math.min(mScaleFactor, mMaxScaleFactor))

            mMaxTranX = mViewWidth - mViewWidth * mScaleFactor
            mMaxTranY =  mViewHeight - mViewHeight * mScaleFactor
            mScaleCenterX = scaleGestureDetector.focusX
            mScaleCenterY = scaleGestureDetector.focusY
            val deltaX = mScaleCenterX * (lastScaleFactor - mScaleFactor)
            val deltaY = mScaleCenterY * (lastScaleFactor - mScaleFactor)
            setTranslation(mTranX + deltaX, mTranY + deltaY)

            setScaling(true)
            invalidate()
            return true
        }

        /**
         * Returning true lets the detector go on to report onScale calls.
         */
        override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector) = true
        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {

            // Check if we need to reset back if the scale is less than the default scale factor
            if (mScaleFactor <= mDefaultScaleFactor) {
                // With pure pivot scaling tran = -c*(s - 1), so the center is recovered as c =
                // -tran/(s - 1). For example, s = 0.99 and tran = 5 give 500. At s = 1 with zero
                // offset this is 0/0, and NaN becomes 0.
                mScaleCenterX = -mTranX / (mScaleFactor - 1f)
                mScaleCenterY = -mTranY / (mScaleFactor - 1f)
                mScaleCenterX = if (mScaleCenterX.isNaN()) 0f else mScaleCenterX
                mScaleCenterY = if (mScaleCenterY.isNaN()) 0f else mScaleCenterY
                animateScale(mScaleFactor, mDefaultScaleFactor)
            }
            setScaling(false)
        }

    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * At exactly the default scale, zooms to the maximum around the tap point. Otherwise it
         * zooms back to the default, around the center recovered from the current offset; at scale
         * 1 the tap point is used instead to avoid dividing by zero.
         */
        override fun onDoubleTap(event: MotionEvent): Boolean {
            val lastScaleFactor = mScaleFactor
            val endScale: Float
            if (mScaleFactor == mDefaultScaleFactor) {
                mScaleCenterX = event.x
                mScaleCenterY = event.y
                endScale = mMaxScaleFactor
            } else {
                mScaleCenterX = if (mScaleFactor == 1f) event.x
                else -mTranX / (mScaleFactor - 1)
                mScaleCenterY = if (mScaleFactor == 1f) event.y
                else -mTranY / (mScaleFactor - 1)
                endScale = mDefaultScaleFactor
            }

            animateScale(lastScaleFactor, endScale)
            return super.onDoubleTap(event)

        }

        /**
         * Fires only once the double-tap timeout has passed, so a double tap does not also reach
         * the callback.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onSingleTap()
            return super.onSingleTapConfirmed(e)
        }

        /**
         * Leaves fling handling to the base listener.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

}
