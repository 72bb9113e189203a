/*
 * Binds each Data item to a card. The card's detail views are rebuilt on every bind, and its open
 * or closed state is kept in the adapter by position. A title tap flips that state and tells the
 * current page through both callback types. The more button asks the page for its menu. Text sizes
 * come from the content setting, read when the adapter is created and again on update().
 */
package qurbani

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ContentActionCallback
import com.zenvotor.noorlibrary.callbacks.ContentCallback
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.formatText
import markup.MarkupParser

/**
 * Content cards: a title that opens and closes the card's parts (title, text, Arabic, pronunciation,
 * reference, drawn at the content settings' sizes) and a button for the card's options. Both are
 * reported to the page on screen (AppFragmentHolder): a ContentActionCallback, or a Qurbani page's
 * ContentCallback.
 */
class QurbaniCommonContentAdapter(private val items: List<Data>) :
    RecyclerView.Adapter<QurbaniCommonContentAdapter.ViewHolder>() {

    /**
     * Positions of the open cards. They are kept here because holders are reused. They are keyed
     * by position, so they match only while the list keeps its order.
     */
    private val expanded = HashSet<Int>()
    private var setting = AppPreference.getContentSetting()

    /** The content settings changed: draw the cards again with them. */
    fun update() {
        setting = AppPreference.getContentSetting()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_common_content, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<AppCompatTextView>(R.id.contentTitle)
        private val details = itemView.findViewById<LinearLayout>(R.id.contentDetails)

        fun bind(data: Data, position: Int) {
            // Read at bind time, so this row's listeners don't see a page that replaced this one
            // after binding.
            val page = AppFragmentHolder.currentFragment
            val callback = page as? ContentActionCallback
            val qurbaniPage = page as? ContentCallback
            title.text = data.title
            // Cleared first, because a reused holder still holds the previous item's parts.
            details.removeAllViews()
            data.details?.forEach { part ->
                addPart(part.title, false)
                addPart(part.text.formatText(), false)
                // The Arabic text is parsed as markup and only its plain text is shown, at the
                // Arabic size.
                addPart(MarkupParser.parse(part.textInArabic).plainText(), true)
                addPart(part.pronunciation.formatText(), false)
                addPart(part.reference.formatText(), false)
            }
            // Set on every bind, so a reused holder shows its own item's state.
            details.visibility = if (position in expanded) View.VISIBLE else View.GONE
            title.setOnClickListener {
                // remove returns true when the card was open, so open becomes the new state: an
                // open card gets false and a closed one gets true.
                val open = !expanded.remove(position)
                if (open) expanded.add(position)
                details.visibility = if (open) View.VISIBLE else View.GONE
                // A page that implements both interfaces is told twice.
                callback?.onItemExpandChanged(position, open)
                qurbaniPage?.onItemExpandChanged(position, open)
            }
            itemView.findViewById<View>(R.id.contentMore).setOnClickListener {
                callback?.showOptionsMenu(data)
                qurbaniPage?.showCopyOptions(data)
            }
        }

        private fun addPart(text: String, arabic: Boolean) {
            // Blank parts add no view, so empty fields leave no gaps.
            if (text.isBlank()) return
            details.addView(AppCompatTextView(itemView.context).apply {
                this.text = text
                // the settings' sizes are percentages of the slider; 0% is the smallest text
                val size = if (arabic) 18f + setting.arabicFontSize / 10f else 12f + setting.banglaFontSize / 10f
                // Example: Arabic at 50 gives 18 + 5 = 23 sp, and Bangla at 0 gives 12 sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            })
        }
    }
}
