/*
 * Draws a draggable scrollbar thumb beside a RecyclerView and keeps it in step with the list,
 * showing page numbers in the thumb and in a separate page-info panel. setOrientation inflates a
 * vertical or horizontal layout and wires the thumb's touch listener. setRecyclerView stores the
 * list and panel and registers a scroll listener. List scrolls move the thumb through
 * updateThumbPosition, while thumb drags go through onThumbTouch to setRecyclerViewPosition, which
 * turns the thumb coordinate into a scroll delta. One main-thread handler reposts hideRunnable
 * 1500 ms after scrolling goes idle, a drag ends or showTemporarily runs, cancelling any pending
 * post first.
 */
package com.zenvotor.noorlibrary.util.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.util.hideView
import com.zenvotor.noorlibrary.util.showView
import com.zenvotor.noorlibrary.util.toLocalDigits

class PdfViewCustomScrollbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as VERTICAL and changes only through setOrientation; every scroll and drag
     * calculation branches on it.
     */
    private var orientation: Orientation = Orientation.VERTICAL

    enum class Orientation { VERTICAL, HORIZONTAL }

    private var thumbView: AppCompatTextView? = null
    private var pageInfo: ConstraintLayout? = null
    private var currentPageView: AppCompatTextView? = null
    private var totalPageView: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Bound to the main looper, so hideRunnable, which calls hideView on the thumb, runs on the UI
     * thread.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { thumbView?.hideView() }

    /**
     * Stay 0 until the post in setOrientation runs after layout; until then the clamps let the
     * thumb use the full height or width.
     */
    private var thumbHeight = 0f
    private var thumbWidth = 0f
    private var thumbPosition = 0f
    /**
     * Finger raw coordinate and thumb y or x captured on touch down; each move is measured
     * relative to these two values.
     */
    private var touchStartCoord = 0f
    private var touchStartThumbOffset = 0f

    init {
        // Inflates the vertical layout at construction; a later setOrientation call rebuilds the
        // layout for the new orientation.
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
        // Clears the previously inflated layout so that switching orientation leaves a single
        // thumb, which is then looked up again from the new layout.
        removeAllViews()
        val layoutId = if (orientation == Orientation.VERTICAL) {
            R.layout.custom_scrollbar_for_pdfview_vertical
        } else {
            R.layout.custom_scrollbar_for_pdfview_horizontal
        }
        inflate(context, layoutId, this)

        thumbView = findViewById(R.id.scrollbar_thumb)
        thumbView?.setOnTouchListener { view, event -> onThumbTouch(this, orientation, view, event) }
        // The thumb's size is only known once it has been laid out.
        thumbView?.post {
            thumbHeight = thumbView?.height?.toFloat() ?: 0f
            thumbWidth = thumbView?.width?.toFloat() ?: 0f
        }
    }

    /**
     * Scrolls and drags affect nothing until this runs, because every list and label access is
     * null-guarded. Each call adds one more scroll listener to the list it is given.
     */
    fun setRecyclerView(recyclerView: RecyclerView, pageInfo: ConstraintLayout) {
        this.pageInfo = pageInfo
        this.recyclerView = recyclerView
        currentPageView = pageInfo.findViewById(R.id.currentPage)
        totalPageView = pageInfo.findViewById(R.id.totalPage)
        currentPageView?.text = "1".toLocalDigits()
        thumbView?.text = "1".toLocalDigits()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Every scroll shows the thumb and moves it to match the offset, including scrolls
                // caused by dragging the thumb.
                thumbView?.showView()
                updateThumbPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing before posting keeps a single pending hide, so the 1500 ms pause
                    // restarts from the latest idle state.
                    hideHandler.removeCallbacks(hideRunnable)
                    hideHandler.postDelayed(hideRunnable, 1500)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    companion object {
        /**
         * Takes the scrollbar explicitly because it lives in the companion. Returning true on down
         * and move keeps the rest of the gesture coming to the thumb; every other action returns
         * false.
         */
        private fun onThumbTouch(
            scrollbar: PdfViewCustomScrollbar,
            orientation: Orientation,
            view: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    // Raw screen coordinates do not shift as the thumb itself moves, so the
                    // finger's travel is measured against a fixed point.
                    scrollbar.touchStartCoord = if (orientation == Orientation.VERTICAL) event.rawY else event.rawX
                    scrollbar.touchStartThumbOffset = if (orientation == Orientation.VERTICAL) scrollbar.thumbView!!.y else scrollbar.thumbView!!.x
                    scrollbar.thumbView?.showView()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    scrollbar.pageInfo?.showView()
                    // The new position is the thumb's start plus the finger's travel, clamped to
                    // the track. With a start y of 200, a finger move of 300 down, height 1000 and
                    // a thumb of 100, the result is 500; a move of 900 clamps to 900.
                    val newThumbCoord = if (orientation == Orientation.VERTICAL) {
                        (event.rawY - scrollbar.touchStartCoord + scrollbar.touchStartThumbOffset)
                            .coerceIn(0f, (scrollbar.height - scrollbar.thumbHeight))
                    } else {
                        (event.rawX - scrollbar.touchStartCoord + scrollbar.touchStartThumbOffset)
                            .coerceIn(0f, (scrollbar.width - scrollbar.thumbWidth))
                    }
                    if (orientation == Orientation.VERTICAL) scrollbar.thumbView?.y = newThumbCoord
                    else scrollbar.thumbView?.x = newThumbCoord
                    scrollbar.setRecyclerViewPosition(newThumbCoord)
                    return true
                }
                else -> {
                    // Any other action, such as up or cancel, schedules the thumb hide and calls
                    // hideView on the page panel.
                    scrollbar.hideHandler.removeCallbacks(scrollbar.hideRunnable)
                    scrollbar.hideHandler.postDelayed(scrollbar.hideRunnable, 1500)
                    scrollbar.pageInfo?.hideView()
                    return false
                }
            }
        }

        /**
         * scrollBy is relative, so the caller passes the difference between the target offset and
         * the current offset.
         */
        private fun scrollRecyclerBy(scrollbar: PdfViewCustomScrollbar, scrollDelta: Int) {
            if (scrollbar.orientation == Orientation.VERTICAL) scrollbar.recyclerView?.scrollBy(0, scrollDelta)
            else scrollbar.recyclerView?.scrollBy(scrollDelta, 0)
        }
    }

    // Scrolls the list to the spot that matches the dragged thumb and updates the page labels.
    private fun setRecyclerViewPosition(thumbCoord: Float) {
        // Worked example: height 1000 and a thumb of 100 leave 900 of track. A thumb at 450 gives
        // 0.5, and range 20000 with extent 2000 gives a target of 9000. With a current offset of
        // 3000, the list scrolls by 6000.
        val scrollableSpace = if (orientation == Orientation.VERTICAL) height - thumbHeight else width - thumbWidth
        val scrollPercentage = thumbCoord / scrollableSpace
        val scrollableRange = if (orientation == Orientation.VERTICAL) {
            val total = recyclerView?.computeVerticalScrollRange() ?: 0
            val extent = recyclerView?.computeVerticalScrollExtent() ?: 0
            (total - extent) * scrollPercentage
        } else {
            val total = recyclerView?.computeHorizontalScrollRange() ?: 0
            val extent = recyclerView?.computeHorizontalScrollExtent() ?: 0
            (total - extent) * scrollPercentage
        }.toInt()
        val offset = if (orientation == Orientation.VERTICAL) {
            recyclerView?.computeVerticalScrollOffset() ?: 0
        } else {
            recyclerView?.computeHorizontalScrollOffset() ?: 0
        }
        val scrollDelta = scrollableRange - offset
        // Posted, so the scroll runs on a later main-loop turn after this touch event; the delta
        // is fixed at this point.
        recyclerView?.post { Companion.scrollRecyclerBy(this, scrollDelta) }

        // findFirstVisibleItemPosition is zero-based, hence the +1. The labels are read before the
        // posted scroll runs.
        val position = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 1
        thumbView?.text = "${position + 1}".toLocalDigits()
        currentPageView?.text = "${position + 1}".toLocalDigits()
        totalPageView?.text = "${recyclerView?.adapter?.itemCount}".toLocalDigits()
    }

    // Moves the thumb to match the list's current scroll offset.
    private fun updateThumbPosition() {
        val offset = if (orientation == Orientation.VERTICAL) {
            recyclerView?.computeVerticalScrollOffset() ?: 0
        } else {
            recyclerView?.computeHorizontalScrollOffset() ?: 0
        }
        val range = if (orientation == Orientation.VERTICAL) {
            recyclerView?.computeVerticalScrollRange() ?: 0
        } else {
            recyclerView?.computeHorizontalScrollRange() ?: 0
        }
        val extent = if (orientation == Orientation.VERTICAL) {
            recyclerView?.computeVerticalScrollExtent() ?: 0
        } else {
            recyclerView?.computeHorizontalScrollExtent() ?: 0
        }

        // When the content fits in view, range equals extent, so the thumb stays at 0 and no
        // division by zero occurs. Example: offset 9000, range minus extent 18000 and a 900 track
        // put the thumb at 450.
        thumbPosition = if (range > extent) {
            val maxThumbMove = if (orientation == Orientation.VERTICAL) height - thumbHeight else width - thumbWidth
            offset * maxThumbMove / (range - extent)
        } else 0f

        if (orientation == Orientation.VERTICAL) {
            // The clamp keeps the thumb inside the track even if the computed position overshoots
            // it.
            thumbView?.y = thumbPosition.coerceIn(0f, (height - thumbHeight))
        } else {
            thumbView?.x = thumbPosition.coerceIn(0f, (width - thumbWidth))
        }

        val position = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        thumbView?.text = "${position + 1}".toLocalDigits()

        // Requests a redraw so that onDraw paints the thumb at its new place.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws the thumb onto this layout's canvas in addition to the normal drawing of its
        // children.
        thumbView?.draw(canvas)
    }

    /**
     * The result is null when no thumb has been found in the inflated layout.
     */
    fun showThumb(): Unit? = thumbView?.showView()

    /** Shows the thumb, then hides it again after the same pause as after a scroll. */
    fun showTemporarily() {
        showThumb()
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, 1500)
    }
}
