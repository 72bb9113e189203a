/*
 * Shows each page of a PdfRenderer as a bitmap row in a RecyclerView. Binding a row starts a
 * coroutine on the main thread. That coroutine renders the page on the IO dispatcher while holding
 * a shared mutex, because a PdfRenderer allows only one open page at a time. The jobs map keeps
 * one job per position, so rebinding or recycling a row can cancel a render that is no longer
 * needed. Detaching cancels the running renders, and close() also ends the scope and closes the
 * renderer behind the same lock.
 */
package com.zenvotor.noorlibrary.ui.adapter.pdfviewer

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.util.PdfPageQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PdfViwerAdapter(private val pdfRenderer: PdfRenderer) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val _pageImage: AppCompatImageView = itemView.findViewById(ViewIds.page)

        override fun onBind(position: Int) {
            super.onBind(position)

            // Cancels any earlier render for this position so a stale bitmap cannot be set after
            // the new one.
            jobs[position]?.cancel()
            // The scope runs on Main, so setImageBitmap happens on the UI thread once rendering
            // returns. A null result leaves the image unchanged.
            jobs[position] = scope.launch {
                renderPdfPage(position)?.apply {
                    _pageImage.setImageBitmap(this)
                }
            }
        }

        private suspend fun renderPdfPage(position: Int): Bitmap? {
            return withContext(Dispatchers.IO) {
                mutex.withLock {

                    var page: PdfRenderer.Page? = null
                    try {
                        page = pdfRenderer.openPage(position)
                        // The width comes from the quality setting, and the height keeps the
                        // page's aspect ratio using integer division. For example, a width of 1000
                        // and a 500x800 page give 1000*800/500 = 1600.
                        val alterWidth = PdfPageQuality.QUALITY_1440.value
                        val alterHeight = (alterWidth * page.height) / page.width

                        val bitmap: Bitmap =
                            Bitmap.createBitmap(
                                alterWidth,
                                alterHeight,
                                Bitmap.Config.ARGB_8888
                            )

                        // With no clip and no transform, the whole page is scaled to fill the
                        // bitmap.
                        page.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                        return@withContext bitmap
                    } finally {
                        // The page is closed even when rendering throws or is cancelled, so the
                        // next openPage under the lock can proceed.
                        page?.close()
                    }
                }

            }
        }
    }

    private val mutex = Mutex()
    private val jobs = mutableMapOf<Int, Job?>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * cancelChildren stops the renders but keeps the scope usable, so the adapter can render again
     * if it is reattached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scope.coroutineContext.cancelChildren()
        jobs.clear()
    }

    /**
     * The screen is gone: the page renders stop, and the renderer (with its file descriptor) is
     * closed once the page being rendered is closed.
     */
    fun close() {
        // After cancel, this scope cannot start new renders.
        scope.cancel()
        jobs.clear()
        // This uses a separate scope because the adapter's own scope was just cancelled.
        CoroutineScope(Dispatchers.IO).launch { mutex.withLock { pdfRenderer.close() } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.item_pdf_viewer, parent, false
            )
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        val adapterPosition: Int = holder.bindingAdapterPosition
        // A holder without a position keeps its map entry; that entry is overwritten when the
        // position is next bound.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            jobs[adapterPosition]?.cancel()
            jobs.remove(adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * There is one row for each page of the document.
     */
    override fun getItemCount(): Int = pdfRenderer.pageCount
}
