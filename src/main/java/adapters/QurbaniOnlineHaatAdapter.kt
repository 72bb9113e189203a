/*
 * Shows online haat cards, each with an image and a title, from the library layout
 * item_online_haat. The holder is a bare anonymous ViewHolder, so both views are looked up by id
 * on every bind. Clicks go to whatever fragment AppFragmentHolder holds at that moment, but only
 * if it implements CardCallBack.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.CardCallBack
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.ImageLoader

/** The online haat's cards: picture and title; a tap goes to the page on screen (a CardCallBack). */
class QurbaniOnlineHaatAdapter(private val cards: List<Data>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_online_haat, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.haatTitle).text = card.title
        ImageLoader.load(holder.itemView.findViewById<AppCompatImageView>(R.id.haatImage), card.imageurl1)
        // The fragment is read at tap time, not bind time; if there is none, or it is not a
        // CardCallBack, the tap is ignored.
        holder.itemView.setOnClickListener { (AppFragmentHolder.currentFragment as? CardCallBack)?.onDataClick(card) }
    }

    override fun getItemCount(): Int = cards.size
}
