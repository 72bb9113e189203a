/*
 * Lets code reach named child views of inflated reader layouts. Each class does its lookups once,
 * when it is built, and keeps them in fields. The player bindings nest: the reader's binding
 * builds the player sheet, which builds the mini and full players from their own sub-roots. Only
 * the item, reading and reader bindings can inflate a layout; the player bindings only wrap a view
 * that has already been found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.zenvotor.noorlibrary.R

// View bindings of the Noor Quran reader's layouts: the views the code reads, found by id.

/** R.layout.item_ayat: one ayat in list mode. */
class ItemAyatBinding(val root: MaterialCardView) {
    /**
     * The root itself, under a second name.
     */
    val card: MaterialCardView = root
    /**
     * A missing id throws here when the binding is built, since each field is declared non-null.
     */
    val arabic: TextView = root.findViewById(R.id.arabic)
    val transliteration: TextView = root.findViewById(R.id.transliteration)
    val translationFirst: TextView = root.findViewById(R.id.translationFirst)
    val translationSecond: TextView = root.findViewById(R.id.translationSecond)
    val verseKey: TextView = root.findViewById(R.id.verseKey)
    val play: ImageView = root.findViewById(R.id.play)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val more: ImageView = root.findViewById(R.id.more)
    val share: ImageView = root.findViewById(R.id.share)
    val settings: ImageView = root.findViewById(R.id.settings)
    val details: ImageView = root.findViewById(R.id.details)

    companion object {
        // Casts the inflated root to MaterialCardView, so item_ayat's root must be one. With
        // attachToParent true, inflate returns the parent, not the item root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemAyatBinding(inflater.inflate(R.layout.item_ayat, parent, attachToParent) as MaterialCardView)
    }
}

/** R.layout.item_ayat_reading: the whole page as one paragraph. */
class ItemAyatReadingBinding(val root: View) {
    val arabic: TextView = root.findViewById(R.id.arabic)

    companion object {
        // With attachToParent true, this wraps the parent rather than the item.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemAyatReadingBinding(inflater.inflate(R.layout.item_ayat_reading, parent, attachToParent))
    }
}

/** R.layout.layout_quran_mini_player. */
class LayoutQuranMiniPlayerBinding(val root: View) {
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val title: TextView = root.findViewById(R.id.title)
    val play: ImageView = root.findViewById(R.id.play)
}

/** R.layout.layout_quran_full_player. */
class LayoutQuranFullPlayerBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val playbackSlider: Slider = root.findViewById(R.id.playbackSlider)
    val play: ImageView = root.findViewById(R.id.play)
    val readingMode: ImageView = root.findViewById(R.id.readingMode)
    val qariSettings: ImageView = root.findViewById(R.id.qariSettings)
}

/** R.layout.layout_quran_player: the bottom sheet with the mini and the full player. */
class LayoutQuranPlayerBinding(val root: View) {
    /**
     * Finds each sub-player by id within the sheet and binds it at once.
     */
    val miniPlayer = LayoutQuranMiniPlayerBinding(root.findViewById(R.id.miniPlayer))
    val fullPlayer = LayoutQuranFullPlayerBinding(root.findViewById(R.id.fullPlayer))
}

/** R.layout.fragment_al_quran: the Quran reader. */
class FragmentAlQuranBinding(val root: View) {
    val ayatList: RecyclerView = root.findViewById(R.id.ayatList)
    val progressLayout: ProgressBar = root.findViewById(R.id.progressLayout)
    val dimView: View = root.findViewById(R.id.dimView)
    /**
     * Building this also binds the whole player sheet and both of its players.
     */
    val bottomPlayer = LayoutQuranPlayerBinding(root.findViewById(R.id.bottomPlayer))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAlQuranBinding(inflater.inflate(R.layout.fragment_al_quran, parent, attachToParent))
    }
}
