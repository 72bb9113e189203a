/*
 * A search bar widget that reports each trimmed query to a SearchActionListener and shows the
 * store suggestions that the caller passes back through showSuggestions. While the field holds
 * text, the text watcher shows a clear glyph on the icon. Once the trimmed text is empty, it hides
 * the suggestions. Both clearSearch and hideSuggestions end with onClearRequested and remove focus
 * from the field.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.shop_locator_search_model.Store

class WidgetLocatorSearchWithSuggestion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val searchIcon: ImageView
    private val searchEditText: EditText
    private val suggestionList: RecyclerView

    /**
     * Set after construction. Until then, every callback is skipped through the safe call,
     * including store picks from the adapter.
     */
    var searchAction: SearchActionListener? = null

    init {
        LayoutInflater.from(context).inflate(
                R.layout.widget_locator_search_with_suggestion,
                this,
                true
        )

        searchIcon = findViewById(R.id.ivIconLocatorSearch)
        searchEditText = findViewById(R.id.edtLocatorSearch)
        suggestionList = findViewById(R.id.rvLocatorSearch)

        searchIcon.setOnClickListener(this::onSearchIconClick)

        suggestionList.adapter = StoreListAdapter { searchAction?.onStorePicked(it) }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val trimmed = editable?.toString()?.trim() ?: ""

                searchAction?.onQueryChanged(trimmed)

                // Whitespace-only input counts as empty: "  " trims to "", so the list is hidden
                // and the search glyph is shown.
                if (trimmed.isNotEmpty() && editable != null) {
                    searchIcon.setImageResource(R.drawable.ic_clear_white_24dp)
                } else {
                    showSuggestions(null)

                    searchIcon.setImageResource(R.drawable.ic_search_white_24dp)
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }
        })

        // The watcher is already attached, so afterTextChanged fires once here and sets the
        // starting search glyph. searchAction is still null, so no query is reported.
        searchEditText.setText("")
    }

    private fun onSearchIconClick(imageView: View) {
        // The icon clears the field only when there is text in it; with an empty field, a tap does
        // nothing.
        if (!searchEditText.text.isNullOrEmpty()) {
            clearSearch()
        }
    }

    fun clearSearch() {
        // Clearing the text fires the watcher first, so the listener gets onQueryChanged("")
        // before onClearRequested.
        searchEditText.setText("")
        searchAction?.onClearRequested()
        searchEditText.clearFocus()
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // A back key event reaching the widget before the IME drops focus from the field.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            searchEditText.clearFocus()
        }

        return super.dispatchKeyEventPreIme(event)
    }

    fun showSuggestions(suggestions: List<Store>?) {
        // Checks the raw text, so suggestions that arrive after the field was emptied are dropped
        // instead of shown.
        if (searchEditText.text.toString().isEmpty()) {
            suggestionList.visibility = View.GONE

            (suggestionList.adapter as? StoreListAdapter)?.submitList(null)
        } else {
            suggestionList.visibility = if (suggestions.isNullOrEmpty()) View.GONE else View.VISIBLE

            (suggestionList.adapter as? StoreListAdapter)?.submitList(suggestions)
        }
    }

    /**
     * Unlike clearSearch, this keeps the typed text and the adapter's list and only hides the list
     * view.
     */
    fun hideSuggestions() {
        searchAction?.onClearRequested()
        searchEditText.clearFocus()
        suggestionList.visibility = View.GONE
    }

    interface SearchActionListener {
        fun onQueryChanged(query: String)
        fun onClearRequested()
        fun onStorePicked(store: Store)
    }

}
