/*
 * Shows the ayats of one surah in a RecyclerView, either as one card per ayat or, in reading mode,
 * as a single item whose text joins all ayats into one tappable paragraph. Playback state lives in
 * the adapter as activeIndex (the current ayat) and isExpanded (whether it is shown as playing).
 * togglePlay and playFrom hand the ayat list to the callback, and the player reports back through
 * the view holder's PlayerStateListener methods, which move that state and call notifyItemChanged
 * so onBind redraws the highlight. Display settings are plain fields read at bind time, so a
 * setter only shows on the next rebind.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.AyatListCallback
import com.zenvotor.noorlibrary.callbacks.libs.media3.PlayerStateListener
import com.zenvotor.noorlibrary.model.quranv2.ayat.Ayath
import com.zenvotor.noorlibrary.model.quranv2.ayat.Data
import com.zenvotor.noorlibrary.model.quranv2.ayat.Qari
import com.zenvotor.noorlibrary.model.quranv2.ayat.Translation
import com.zenvotor.noorlibrary.util.dpToPx
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.invisibleIf
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.util.visibleIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.ItemAyatBinding
import databinding.ItemAyatReadingBinding

/**
 * The callback receives every click and playback request. isReadingMode picks the single-item
 * layout, and isBnReading switches reading mode from Arabic to the trimmed transliteration_bn text
 * with a default typeface.
 */
class AlQuranAyatAdapter(private val callback: AyatListCallback, private var isReadingMode: Boolean = false, private var isBnReading: Boolean = false) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var data: ArrayList<Ayath> = ArrayList()
    private var qaris: ArrayList<Qari> = ArrayList()
    private var query: String = ""
    /**
     * Index into data of the current ayat, or -1 when none. In reading mode it still indexes data,
     * although the adapter then has only one item.
     */
    private var activeIndex: Int = -1
    /**
     * True while the active ayat is shown as playing. Only the item at activeIndex gets the pause
     * icon and highlight, and only while this is true.
     */
    private var isExpanded: Boolean = false
    /**
     * Set when setExpanded turns playing on without a service origin. The next bind of the active
     * item uses it once to call playFrom, then clears it.
     */
    private var isByUser: Boolean = false

    private var surahID: Int = 0

    /**
     * Starts 6 sp lower in Bn reading, which matches the offset that setPrimaryFontSize subtracts.
     */
    private var fontPrimary: Float = if (isBnReading) 18F else 24F
    private var fontTransLation: Float = 14F
    private var fontTertiary: Float = 14F
    private var isShowHeader: Boolean = true
    private var isShowTranslation: Boolean = true
    private var isShowTransliteration: Boolean = true
    private var arabicFontStyle: Int = 1
    /**
     * These defaults are returned by the getters until a setter replaces them. translationId and
     * bnTranslationId select which translations onBind shows.
     */
    private var qariId: Int = 931
    private var translationId: Int = 131
    private var bnTranslationId: Int = 161
    /**
     * Pixel top of the text line that holds the active ayat in reading mode, set after layout. It
     * keeps its old value when no later bind sets it.
     */
    private var lastIndex: Int = 0


    companion object {
        const val DEFAULT_ITEM_TYPE = 0
        const val READING_ITEM_TYPE = 1
    }

    /**
     * Clears the playing flag, reports the stop to the callback, then redraws the old active row
     * and the given row, each once. activeIndex is left as is, so a later togglePlay on the same
     * row goes to playFrom. Example: activeIndex 3 and deactivate(5) redraws rows 3 and 5.
     */
    fun deactivate(position: Int, byService: Boolean = false) {
        isExpanded = false
        callback.onAudioStopped(byService)

        val previousIndex = activeIndex

        if (previousIndex >= 0 && previousIndex != position) {
            notifyItemChanged(previousIndex)
        }

        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Does not assign activeIndex. Callers such as togglePlay and onCompleted set it first, so the
     * redraw of position shows the highlight only when it equals activeIndex.
     */
    fun setActivePosition(position: Int) {
        val previousIndex = activeIndex
        if (previousIndex >= 0 && previousIndex != position) {
            this.isExpanded = false
            notifyItemChanged(previousIndex)
        }

        if (position >= 0) {
            this.isExpanded = true
            notifyItemChanged(position)
        }
    }

    /**
     * With expand true this only switches playing on. With false it toggles: it stops when
     * playing, otherwise it starts at activeIndex, using 0 when none is set. Reading mode redraws
     * item 0 because that single item holds every ayat.
     */
    fun setExpanded(expand: Boolean = false, byService: Boolean = false) {

        if (expand) {
            if (!isExpanded) {
                if (activeIndex < 0) this.activeIndex = 0
                this.isExpanded = true
                // Only a user-started expand lets the following bind call playFrom. Service-driven
                // expands just redraw.
                this.isByUser = !byService

                if (isReadingMode) {
                    notifyItemChanged(0)
                } else {
                    notifyItemChanged(activeIndex)
                }
            }
        } else {
            if (isExpanded) {
                callback.onAudioStopped(byService)
                this.isExpanded = false
            } else {
                if (activeIndex < 0) activeIndex = 0
                this.isExpanded = true
                this.isByUser = !byService
            }

            if (activeIndex >= 0) {
                if(isReadingMode){
                    notifyItemChanged(0)
                }else{
                    notifyItemChanged(activeIndex)
                }
            }
        }
    }


    /**
     * Each view type inflates exactly one binding and passes null for the other. ViewHolder then
     * takes its root from whichever binding is present.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            DEFAULT_ITEM_TYPE -> {
                val listBinding =
                    ItemAyatBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ViewHolder(bindingList = listBinding, bindingRead = null)
            }
            READING_ITEM_TYPE -> {
                ViewHolder(
                    bindingList = null, bindingRead = ItemAyatReadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("View cannot null")
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position, getItemViewType(position))
    }

    /**
     * The type depends only on the mode, never on position.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isReadingMode -> READING_ITEM_TYPE
            else -> DEFAULT_ITEM_TYPE
        }
    }

    /**
     * Reading mode reports one item even when data is empty. The reading bind checks for empty
     * data itself.
     */
    override fun getItemCount(): Int {
        return if (isReadingMode) {
            1
        } else {
            data.size
        }
    }

    /**
     * A full refresh is needed here because both the item count and the view type change with the
     * mode.
     */
    fun setReadingMode(isReadingMode: Boolean) {
        this.isReadingMode = isReadingMode
        notifyDataSetChanged()
    }

    /**
     * Resets the playback state along with the ayats. qaris and surahID are kept.
     */
    fun clear() {
        data.clear()
        activeIndex = -1
        isExpanded = false
        notifyDataSetChanged()
    }

    fun setBnReading(isBnReading: Boolean) {
        this.isBnReading = isBnReading
    }

    fun stopPlayback() {
        callback.stopAudio(true)
    }

    fun setFontStyle(font: Int) {
        arabicFontStyle = font
    }

    /**
     * Appends to the existing ayats and does not replace them. The qari list is taken from the
     * first batch only. The lists are changed and the adapter notified on the main thread, where
     * the list reads them.
     */
    fun update(surahData: Data, surahID: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            this@AlQuranAyatAdapter.surahID = surahID
            this@AlQuranAyatAdapter.data.addAll(surahData.ayaths)
            if (this@AlQuranAyatAdapter.qaris.isEmpty()) {
                this@AlQuranAyatAdapter.qaris.addAll(surahData.qaris)
            }
            withContext(Dispatchers.Main) {
                // In reading mode the one item is rebound so its paragraph is rebuilt with the
                // appended ayats.
                if (!isReadingMode)
                    notifyItemInserted(itemCount)
                else
                    notifyItemRangeChanged(0, 1)
            }
        }
    }

    /**
     * A zero id is ignored and the previous id stays.
     */
    fun setSecondTranslatorId(translatorID: Int) {
        if (translatorID != 0) {
            bnTranslationId = translatorID
        }
    }

    fun setFirstTranslatorId(translatorID: Int) {
        if (translatorID != 0) {
            translationId = translatorID
        }
    }

    /**
     * A value of 1 is ignored and the previous qari stays.
     */
    fun setQariId(qari: Int) {
        if (qari != 1) qariId = qari
    }

    fun setShowTransliteration(bol: Boolean) {
        isShowTransliteration = bol
    }

    fun setShowTranslation(bol: Boolean) {
        isShowTranslation = bol
    }

    fun setTranslationFontSize(fontsize: Float) {
        fontTransLation = fontsize
    }

    /**
     * The mode at call time decides, e.g. 24 becomes 18 in Bn reading. Calling setBnReading
     * afterwards does not recompute it.
     */
    fun setPrimaryFontSize(fontsize: Float) {
        fontPrimary = if (isBnReading) {
            fontsize - 6f
        } else {
            fontsize
        }
    }

    fun setTertiaryFontSize(fontsize: Float) {
        fontTertiary = fontsize
    }

    fun setShowHeader(bol: Boolean) {
        isShowHeader = bol
    }


    fun getFontStyle(): Int {
        return arabicFontStyle
    }

    fun getSecondTranslatorId(): Int {
        return bnTranslationId
    }

    fun getFirstTranslatorId(): Int {
        return translationId
    }

    fun getQariId(): Int {
        return qariId
    }

    fun getLastIndex(): Int {
        return lastIndex
    }

    /*
    ** Item View Holder Class
    */

    inner class ViewHolder(val bindingList: ItemAyatBinding?, val bindingRead: ItemAyatReadingBinding?) :
        BaseViewHolder(bindingList?.root ?: bindingRead!!.root), PlayerStateListener {

        /**
         * Each new holder registers itself as the player listener. Its handlers change
         * adapter-level state and notifications, apart from this holder's own play and progress
         * views in setLoading.
         */
        init {
            callback.setPlayerListener(this@ViewHolder)
        }

        /**
         * Clears loading, then ignores events from another surah. With transliteration shown it
         * advances the list: finishing position 4 of 10 deactivates row 4, sets activeIndex to 5
         * and expands it as a service action, so bind calls no playFrom, then calls onNextAyat(5).
         * At the last ayat it only deactivates and still calls onNextAyat with data.size.
         */
        override fun onCompleted(position: Int, sID: Int) {
            setLoading(false)

            if (surahID != sID) return

            if (isShowTransliteration) {
                val itemPosition = position + 1

                if (itemPosition < data.size) {
                    if (activeIndex >= 0) {
                        deactivate(activeIndex, true)
                    }
                    if (activeIndex != itemPosition) {
                        activeIndex = itemPosition
                    }
                    setExpanded(false, true)
                } else {
                    if (!isShowTransliteration) {
                        activeIndex = 0
                    }
                    deactivate(position, true)
                }
                callback.onNextAyat(itemPosition)
            } else {
                deactivate(position, true)
            }

        }

        /**
         * A stop reported by the player clears the playing state for that row.
         */
        override fun onStopped(position: Int, byService: Boolean) {
            deactivate(position, byService)
        }

        /**
         * Events from another surah are ignored after loading is cleared. The highlight and the
         * callback run in a main-thread coroutine because they touch views.
         */
        override fun isPlaying(position: Int, duration: Long?, sID: Int) {
            setLoading(false)

            if (surahID != sID) return

            CoroutineScope(Dispatchers.Main).launch {
                setActivePosition(position)
                callback.onPlaying(position, duration)
            }

        }

        /**
         * Stops a row from the user side, passing byService false to the callback.
         */
        fun resetItem(pos: Int) {
            setLoading(false)
            deactivate(pos, false)
        }

        /**
         * In the list layout this swaps the play button for the progress spinner. The reading
         * layout has no such views, so only the callback is told.
         */
        fun setLoading(bol: Boolean) {
            bindingList?.play?.let { invisibleIf(it, bol) }
            bindingList?.progress?.let { visibleIf(it, bol) }
            callback.onLoading(bol)
        }

        /**
         * Passes the whole ayat list and a start index to the callback. A negative index, such as
         * an unset activeIndex of -1, does nothing.
         */
        fun playFrom(pos: Int) {
            if (pos < 0) return
            setLoading(true)
            callback.playAyaths(data, pos)

        }

        /**
         * There are three cases. A different ayat stops the old one, becomes active and plays. The
         * same ayat while not playing plays again. The same ayat while playing stops. With
         * activeIndex -1, deactivate still reports a stop but redraws nothing.
         */
        fun togglePlay(pos: Int) {
            if (activeIndex != pos) {
                deactivate(activeIndex, false)
                activeIndex = pos
                playFrom(pos)
            } else if (!isExpanded) {
                playFrom(pos)
            } else {
                resetItem(pos)
            }
        }

        override fun onBind(position: Int, viewType: Int) {
            super.onBind(position, viewType)
            when (viewType) {
                DEFAULT_ITEM_TYPE -> {

                    val getAyatData = data[position]

                    var ayatArabic = ""
                    val transliteration = getAyatData.transliteration_bn.trim()

                    // Only style 1 sets the font and text here. Any other value leaves ayatArabic
                    // empty and keeps the typeface the recycled view already had.
                    when (arabicFontStyle) {
                        1 -> {
                            val typeface = ResourcesCompat.getFont(itemView.context, R.font.indopakv2)
                            bindingList?.arabic?.typeface = typeface
                            ayatArabic = " " + getAyatData.arabic_indopak
                        }
                    }

                    // isShowHeader controls the transliteration row, while isShowTranslation
                    // controls the second translation.
                    if (!isShowHeader) {
                        bindingList?.transliteration?.let { hide(it) }
                    } else {
                        bindingList?.transliteration?.let { show(it) }
                    }

                    bindingList?.translationSecond?.let { visibleIf(it, isShowTranslation) }

                    bindingList?.arabic?.text = ayatArabic
                    bindingList?.arabic?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontPrimary)

                    bindingList?.transliteration?.text = transliteration
                    bindingList?.transliteration?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontTertiary)

                    bindingList?.translationFirst?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontTertiary)
                    bindingList?.translationFirst?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontTransLation)
                    bindingList?.translationSecond?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontTertiary)

                    // filtered keeps the order of the ayat's own translations, not the order of
                    // the two ids, so filtered[0] is whichever of them comes first in the data.
                    // Equal ids collapse into one set entry.
                    val targetIds = setOf(translationId, bnTranslationId)
                    val filtered: List<Translation> = getAyatData.translations
                        .filter { t -> targetIds.contains(t.translatorId) }

                    if (filtered.isNotEmpty()) {
                        // FROM_HTML_MODE_LEGACY needs API 24. Older devices use the one-argument
                        // overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bindingList?.translationFirst?.text = Html.fromHtml(filtered[0].translation, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            bindingList?.translationFirst?.text = Html.fromHtml(filtered[0].translation)
                        }
                    } else {
                        bindingList?.translationFirst?.let { hide(it) }
                    }

                    // show 2nd translation ayath, but sometime not available.
                    if (filtered.size > 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bindingList?.translationSecond?.text = Html.fromHtml(filtered[1].translation, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            bindingList?.translationSecond?.text = Html.fromHtml(filtered[1].translation)
                        }
                    } else {
                        bindingList?.translationSecond?.let { hide(it) }
                    }

                    bindingList?.verseKey?.text = getAyatData.verseKey

                    // The position is read at click time rather than captured at bind, so it stays
                    // right after items are inserted above.
                    bindingList?.play?.setOnClickListener {
                        togglePlay(this@ViewHolder.absoluteAdapterPosition)
                    }

                    // Styles for the active, playing card: pause icon, accent background, 2 dp
                    // stroke and darker text colours.
                    if (isExpanded && activeIndex == position) {
                        bindingList?.play?.let { imageView ->
                            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_pause_fill))
                        }
                        setLoading(false)
                        bindingList?.card?.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.noor_brand_accents_ultra_light))
                        bindingList?.card?.setStrokeWidth(dpToPx(2))
                        bindingList?.arabic?.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                        bindingList?.translationSecond?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_black_deep))
                        bindingList?.translationFirst?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_black_deep))
                        bindingList?.transliteration?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_black_deep))

                        // Consumes the flag set by setExpanded, so playback starts once per user
                        // expand and not on every rebind.
                        if (isByUser) {
                            playFrom(this@ViewHolder.absoluteAdapterPosition)
                            isByUser = false
                        }

                    } else {
                        // Holders are recycled, so every non-active row has each style reset to
                        // the idle look.
                        bindingList?.play?.let { show(it) }
                        bindingList?.progress?.let { hide(it) }
                        bindingList?.play?.let { imageView ->
                            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_quran_play_fill))
                        }
                        bindingList?.card?.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                        bindingList?.card?.setStrokeWidth(dpToPx(0))
                        bindingList?.arabic?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_black_deep))
                        bindingList?.translationSecond?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_ash))
                        bindingList?.translationFirst?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_ash))
                        bindingList?.transliteration?.setTextColor(ContextCompat.getColor(itemView.context, R.color.noor_txt_ash))
                    }


                    // more reads data at the current adapter position, while share, details and
                    // the row click use the ayat captured at bind time.
                    bindingList?.more?.setOnClickListener {
                        callback.onMoreClick(data[this@ViewHolder.absoluteAdapterPosition], this@ViewHolder.absoluteAdapterPosition)
                    }

                    bindingList?.share?.setOnClickListener {
                        callback.onShareClick(getAyatData.surahId, getAyatData.verseId, ayatArabic,  arabicFontStyle)
                    }

                    bindingList?.settings?.setOnClickListener {
                        callback.onSettingsClick()
                    }

                    bindingList?.details?.setOnClickListener {
                        callback.onAyatClick(getAyatData)
                    }

                    bindingList?.root?.setOnClickListener {
                        callback.onAyatClick(getAyatData)
                    }


                }
                READING_ITEM_TYPE -> {

                    // Bn reading shows transliteration, so it uses the default typeface instead of
                    // the Arabic font.
                    if (!isBnReading) {
                        when (arabicFontStyle) {
                            1 -> {
                                val typeface = ResourcesCompat.getFont(itemView.context, R.font.indopakv2)
                                bindingRead?.arabic?.typeface = typeface
                            }
                        }
                    } else {
                        bindingRead?.arabic?.typeface = Typeface.DEFAULT
                    }

                    if (data.isNotEmpty()) {
                        var startIndexForActive = 0

                        // The paragraph follows data order. Each Arabic piece is preceded by a
                        // space and each transliteration piece followed by one. Here style 2 maps
                        // to uthmani and any other value to arabic_Custom.
                        val paragraph = buildString {
                            data.forEach {
                                append(
                                    if (isBnReading)
                                        it.transliteration_bn.trim() + " "
                                    else {
                                        when (arabicFontStyle) {
                                            1 -> {
                                                " " + it.arabic_indopak
                                            }
                                            2 -> {
                                                " " + it.arabic_uthmani
                                            }
                                            else -> {
                                                " " + it.arabic_Custom
                                            }
                                        }
                                    }
                                )
                            }
                        }

                        val spannableString = SpannableString(paragraph)
                        data.forEach {

                            // A tap plays the ayat at index verseId - 1. That equals its position
                            // in data only when data starts at verse 1 with no gaps.
                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    togglePlay(it.verseId - 1)
                                }

                                // Recolours each time the span is drawn: primary colour for the
                                // active playing ayat, dark text otherwise, never underlined.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.isUnderlineText = false
                                    if (isExpanded && activeIndex == it.verseId - 1) {
                                        ds.color = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                                    } else {
                                        ds.color = ContextCompat.getColor(itemView.context, R.color.noor_txt_black_deep)
                                    }
                                }
                            }

                            // Built exactly like the paragraph piece for this ayat, so the text
                            // can be located in the paragraph.
                            val word = if (isBnReading)
                                it.transliteration_bn.trim() + " "
                            else {
                                when (arabicFontStyle) {
                                    1 -> {
                                        " " + it.arabic_indopak
                                    }
                                    2 -> {
                                        " " + it.arabic_uthmani
                                    }
                                    else -> {
                                        " " + it.arabic_Custom
                                    }
                                }
                            }


                            // indexOf returns the first match, so identical pieces map to the
                            // earliest occurrence.
                            val startIndexOfLink = paragraph.indexOf(word)

                            // Remembers where the active ayat starts so its line can be found
                            // after layout.
                            if (isExpanded && activeIndex == it.verseId - 1) {
                                startIndexForActive = startIndexOfLink
                                setLoading(false)
                            }

                            spannableString.setSpan(
                                clickableSpan, startIndexOfLink,
                                startIndexOfLink + word.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            // The same SpannableString is reassigned each pass, so after the loop
                            // the view holds every span. LinkMovementMethod makes the spans
                            // clickable.
                            bindingRead?.arabic?.apply {
                                text = spannableString
                                movementMethod = LinkMovementMethod.getInstance()
                            }

                        }

                        // Runs as a later main-thread task so the TextView may have a layout to
                        // query. An offset of 0, meaning the first ayat or nothing active, leaves
                        // lastIndex unchanged.
                        CoroutineScope(Dispatchers.Main).launch {
                            bindingRead?.arabic?.apply {
                                if (startIndexForActive > 0)
                                    lastIndex = layout.getLineTop(layout.getLineForOffset(startIndexForActive))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontPrimary)
                            }
                        }

                        // Plays from activeIndex once for a user-started expand, as in the list
                        // layout.
                        if (isByUser) {
                            playFrom(activeIndex)
                            isByUser = false
                        }


                    }

                }
            }

        }

    }

}
