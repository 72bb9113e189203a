/*
 * Lists phone contacts for choosing one, with an extra first row that holds a nested list of the
 * alreadySetContacts entries. Position 0 is that header, and positions 1 through contacts.size
 * show contacts[position - 1], so getItemCount adds one and every contact lookup subtracts one. A
 * single checked contact is tracked by checkedPosition, and updateChecked redraws only its radio
 * button through a Boolean payload. The nested AlreadySetAdapter keeps selection in AdapterData
 * and, on bind, matches each stored number against filteredContacts, or contacts when that is
 * null, to show a name and photo.
 */
package com.vallevel.rbtsdkui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.adapter.base.SimpleRecyclerAdapter
import com.vallevel.rbtsdkui.application.instance
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.holder.RootViewHolder
import com.vallevel.rbtsdkui.listener.OnItemClickListener
import com.vallevel.rbtsdkui.model.ContactModelDTO
import com.vallevel.rbtsdkui.util.Util
import com.vallevel.rbtsdkui.util.loadImageWithOptions
import com.vallevel.rbtsdkui.widget.RecyclerViewFastScroller

class ContactsRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, RecyclerViewFastScroller.BubbleTextGetter {
    val context: Context
    val inflater: LayoutInflater
    /**
     * When not null, nested rows match their numbers against this list instead of contacts; the
     * main rows always read contacts.
     */
    var filteredContacts: java.util.ArrayList<ContactModelDTO>? = null
    val contacts: java.util.ArrayList<ContactModelDTO>
    /**
     * Backs the nested list in row 0; its entries' selected flags are flipped in place by that
     * row's click handler.
     */
    val alreadySetContacts: java.util.ArrayList<AdapterData>
    /**
     * Adapter position of the checked contact, header included, so contacts[0] counts as checked
     * at 1; -1 matches no row because positions start at 0.
     */
    var checkedPosition = -1

    /** Redraws one contact row's check mark: a partial rebind carrying the selection flag. */
    fun updateChecked(position: Int, checked: Boolean) = notifyItemChanged(position, checked)
    /**
     * Replaced by a new instance every time row 0 is fully bound, and read by that row's click
     * handler when it posts the redraw.
     */
    var alreadySetAdapter: AlreadySetAdapter? = null

    /**
     * Keeps the passed lists by reference, so later edits by the caller show up once the adapter
     * is notified.
     */
    constructor(
        context: Context,
        contacts: java.util.ArrayList<ContactModelDTO>,
        alreadySetContacts: java.util.ArrayList<AdapterData>,
    ) {
        this.context = context
        this.contacts = contacts
        this.alreadySetContacts = alreadySetContacts
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * One extra slot for the header at position 0; with three contacts the count is 4, and
     * positions 1 to 3 read contacts[0] to contacts[2].
     */
    override fun getItemCount(): Int {
        return contacts.size + 1
    }

    /**
     * Full bind: rows after 0 get a contact's text, colors, check state, click handler and photo;
     * row 0 rebuilds the nested list, or hides it when alreadySetContacts is empty.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val newContext = context
        if (position > 0) {
            val contentViewHolder = viewHolder as ContentViewHolder
            val contactModel = contacts[position - 1]
            if (contactModel != null) {
                contentViewHolder.numberView.text = contactModel.mobileNumber
                val contactName = contactModel.name
                contentViewHolder.nameView.text = contactName
                // The vi_movies_flow local preference switches both text colors to the alternate
                // theme, checked again on every bind.
                if (instance.isLocalPref("vi_movies_flow", false)) {
                    contentViewHolder.numberView.setTextColor(newContext.resources.getColor(R.color.rbt_vi_movies_contacts_subtitle_text_color))
                    contentViewHolder.nameView.setTextColor(newContext.resources.getColor(R.color.rbt_vi_movies_contacts_title_text_color))
                } else {
                    contentViewHolder.numberView.setTextColor(newContext.resources.getColor(R.color.rbt_ring_list_subtitle_text_color))
                    contentViewHolder.nameView.setTextColor(newContext.resources.getColor(R.color.rbt_primary_title_text_color))
                }
                val currentCheckedPosition = checkedPosition
                val radioButton = contentViewHolder.radioButton
                // Set on every full bind, in both directions, so a reused holder never keeps a
                // check left over from an earlier bind.
                if (position == currentCheckedPosition) {
                    radioButton.isChecked = true
                } else {
                    radioButton.isChecked = false
                }
                // The listener captures the bind-time position, the same adapter position that
                // checkedPosition is compared against.
                contentViewHolder.container.setOnClickListener(
                    RowClickListener(position,
                        1,
                        this,
                        contentViewHolder))
                val photoURI = contactModel.photoURI
                contentViewHolder.imageView.loadImageWithOptions(
                    photoURI,
                    R.drawable.rbt_ic_user_blue,
                    R.drawable.rbt_ic_user_blue,
                    0,
                    false,
                    false,
                    false,
                    true)
            }
        } else {
            // Position 0 hosts the nested list of contacts that already have a tune set
            val setContentViewHolder = viewHolder as ContentViewHolderAlreadySet
            val items = alreadySetContacts
            if (items != null && items.size > 0) {
                setContentViewHolder.recyclerView.visibility = View.VISIBLE
                // A fresh nested adapter is built on each header bind, so selection survives only
                // through the flags stored in alreadySetContacts.
                alreadySetAdapter = AlreadySetAdapter(items, object : OnItemClickListener<AdapterData> {
                    public override fun onItemClick(v: View, item: AdapterData, pos: Int, vararg args: Pair<*, *>) {
                        // Toggles the shared data entry, then posts the redraw to the nested
                        // list's message queue so it runs after the current click is handled.
                        alreadySetContacts[pos].selected = !item.selected
                        setContentViewHolder.recyclerView.post(ContactsItemRunnable(alreadySetAdapter, pos))
                    }
                })
                val recyclerView = setContentViewHolder.recyclerView
                recyclerView.setHasFixedSize(true)
                // With no item animator, a toggled nested row is redrawn without a change
                // animation.
                recyclerView.itemAnimator = null
                recyclerView.setItemViewCacheSize(10)
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = alreadySetAdapter
            } else {
                setContentViewHolder.recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Partial bind: a non-empty payload list, as updateChecked sends, applies only the first
     * payload's Boolean to the radio button; an empty list falls through to the full bind.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (!payloads.isEmpty()) {
            val selected = payloads[0] as Boolean
            // Casts to the contact row holder, so payloads only suit positions 1 and above.
            val contentViewHolder = viewHolder as ContentViewHolder
            if (!selected) {
                contentViewHolder.radioButton.isChecked = false
            } else {
                contentViewHolder.radioButton.isChecked = true
            }
        } else {
            onBindViewHolder(viewHolder, position)
        }
    }

    @NonNull
    override fun onCreateViewHolder(
        @NonNull viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        var viewHolder3: RecyclerView.ViewHolder
        // getItemViewType returns the position, so only the header arrives as type 0 and every
        // contact position gets a type of its own.
        if (viewType != 0) {
            val inflate = inflater.inflate(R.layout.rbt_item_contact, viewGroup, false)
            viewHolder3 = ContentViewHolder(inflate).apply {
                imageView = inflate.findViewById(R.id.imageView_photo)
                numberView = inflate.findViewById(R.id.textView_number)
                nameView = inflate.findViewById(R.id.textView_name)
                container = inflate.findViewById(R.id.container)
                radioButton = inflate.findViewById(R.id.radio_button)
            }
            // When the configuration enables it, the radio button gets a two-state tint: light
            // gray when unchecked and a separate color when checked.
            if (AppConfigurationValues.isRadioButtonTintEnabled()) {
                val tintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(Color.LTGRAY, -0x3a00))
                viewHolder3.radioButton.supportButtonTintList = tintList
            }
        } else {
            val inflate2 = inflater.inflate(R.layout.rbt_item_already_set_contacts,
                viewGroup,
                false)
            viewHolder3 = ContentViewHolderAlreadySet(inflate2).apply {
                recyclerView = inflate2.findViewById(R.id.recycler_view)
            }
        }
        return viewHolder3
    }

    /**
     * Holds a contact row's views; its lateinit fields are filled in onCreateViewHolder right
     * after construction and must not be read before that.
     */
    inner class ContentViewHolder : RecyclerView.ViewHolder {
        lateinit var radioButton: AppCompatRadioButton
        lateinit var imageView: ImageView
        lateinit var nameView: TextView
        lateinit var numberView: TextView
        lateinit var container: RelativeLayout

        constructor(view: View) : super(view) {}
    }

    inner class ContentViewHolderAlreadySet constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var recyclerView: RecyclerView
    }

    public override fun getItemId(position: Int): Long {
        return if (position != 0) 1 else 0
    }

    /**
     * Each position is its own view type, for example position 3 is type 3; RecyclerView pools
     * holders by type, so a contact holder is reused only for the position that created it.
     */
    public override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Fast-scroller label: the first character of the name, offset for the header, so pos 1 shows
     * the initial of contacts[0].name; the header gets null.
     */
    override fun getBubbleText(pos: Int): String? {
        if (pos != 0) {
            return Character.toString(contacts[pos - 1].name.get(0))
        }
        return null
    }

    /**
     * One entry of the nested list: a stored number and whether the user has checked it.
     */
    class AdapterData {
        var number: String? = null
        var selected: Boolean = false
    }

    /**
     * Nested list for row 0, built on SimpleRecyclerAdapter with the header's items and click
     * listener; this class adds holder creation and binding.
     */
    inner class AlreadySetAdapter(
        items: ArrayList<ContactsRecyclerAdapter.AdapterData>,
        itemClickListener: OnItemClickListener<ContactsRecyclerAdapter.AdapterData>,
    ) : SimpleRecyclerAdapter<RootViewHolder<AdapterData>, AdapterData>(items,
        itemClickListener) {
        override fun createItemViewHolder(
            parent: ViewGroup?,
            viewType: Int,
        ): RootViewHolder<AdapterData> {
            return ViewHolder(inflater.inflate(R.layout.rbt_item_already_set_sub, parent, false))
        }

        override fun bindItem(viewHolder: RootViewHolder<AdapterData>?, position: Int) {
            // Casts the stored item back to AdapterData and binds it by position.
            viewHolder!!.bindData(position, items!!.get(position) as AdapterData)
        }

        /**
         * Nested row holder that caches its phone-book match and reports container taps with the
         * current adapter position.
         */
        inner class ViewHolder : RootViewHolder<AdapterData>, View.OnClickListener {
            lateinit var imageView: AppCompatImageView
            lateinit var numberView: TextView
            lateinit var nameView: TextView
            lateinit var container: RelativeLayout
            lateinit var checkBox: AppCompatCheckBox
            /**
             * Together with matchedNumber, decides whether bindData has to search the contact list
             * again.
             */
            var bound = false
            /**
             * Contact found for matchedNumber in the last search, or null when nothing matched.
             */
            var matchedContact: ContactModelDTO? = null
            private var matchedNumber: String? = null

            constructor(view: View) : super(view)

            public override fun bindData(pos: Int, @Nullable item: AdapterData?) {
                var number = item!!.number
                // The phone-book lookup runs on this holder's first bind and whenever the number
                // changes; other binds reuse the matchedContact found then.
                if (!bound || matchedNumber != item.number) {
                    bound = true
                    matchedNumber = item.number
                    this.matchedContact = null
                    // Look up the phone-book entry once per bound number
                    if ((filteredContacts ?: contacts) != null && !TextUtils.isEmpty(item.number)) {
                        // Match rule: the first entry whose mobileNumber contains the extracted
                        // value wins; if extractDigits yields 9876543210, a stored 919876543210
                        // contains it and matches.
                        val contactNum = Util.extractDigits(item.number)
                        for (contactModel in filteredContacts ?: contacts) {
                            if (contactModel != null && !TextUtils.isEmpty(contactModel.mobileNumber) && contactModel.mobileNumber
                                    .contains(contactNum)
                            ) {
                                this.matchedContact = contactModel
                                break
                            }
                        }
                    }
                }
                val isSelected: Boolean
                var image: String? = ""
                // With a match the row shows the contact's name, number and photo; without one the
                // stored number fills both the name and the number text.
                val contactName = if (this.matchedContact != null) {
                    image = this.matchedContact!!.photoURI
                    this.matchedContact!!.name.also {
                        number = this.matchedContact!!.mobileNumber
                    }
                } else {
                    number
                }
                isSelected = item.selected
                numberView.text = number
                nameView.text = contactName
                checkBox.isChecked = isSelected
                imageView.loadImageWithOptions(
                    image,
                    R.drawable.rbt_ic_user_blue,
                    R.drawable.rbt_ic_user_blue,
                    0,
                    false,
                    false,
                    false,
                    true)
            }

            override fun onPreInit() {
            }

            /**
             * The vi_movies_flow preference picks the check box tint, default image and text
             * colors here rather than in bindData.
             */
            override fun initViews(view: View?) {
                imageView = view!!.findViewById<AppCompatImageView>(R.id.imageView_photo)
                numberView = view.findViewById<TextView>(R.id.textView_number)
                nameView = view.findViewById<TextView>(R.id.textView_name)
                container = view.findViewById<RelativeLayout>(R.id.container)
                // In the nested row layout the check box carries the radio_button id.
                checkBox = view.findViewById<AppCompatCheckBox>(R.id.radio_button)
                val value = instance.isLocalPref("vi_movies_flow", false)
                if (value) {
                    checkBox.setSupportButtonTintList(ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ), intArrayOf(
                            Color.LTGRAY, -0x3a00
                        )
                    ))
                    imageView.setImageResource(R.drawable.rbt_vi_movies_ic_user)
                    numberView.setTextColor(outer().context.getResources().getColor(R.color.rbt_vi_movies_my_rings_subtitle_text_color))
                    nameView.setTextColor(outer().context.getResources().getColor(R.color.rbt_vi_movies_my_rings_title_text_color))
                } else {
                    numberView.setTextColor(outer().context.getResources().getColor(R.color.rbt_ring_list_subtitle_text_color))
                    nameView.setTextColor(outer().context.getResources().getColor(R.color.rbt_primary_title_text_color))
                }
            }

            override fun onPostInit() {
                // Container taps go to onClick, which reports them with the holder's current
                // position.
                this.container!!.setOnClickListener(this)
            }

            fun onRecycled() {
            }

            /**
             * Reads getAdapterPosition at tap time instead of a bound position, so the reported
             * index follows the row if the list shifts.
             */
            public override fun onClick(v: View) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, items!!.get(getAdapterPosition()), getAdapterPosition())
                }
            }

            /**
             * Gives initViews the enclosing adapter so it can reach that adapter's context for
             * color resources.
             */
            fun outer(): ContactsRecyclerAdapter {
                return this@ContactsRecyclerAdapter
            }
        }
    }
}
