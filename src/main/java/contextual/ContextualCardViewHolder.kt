/*
 * Builds the notice card's views in code on top of its binding root and fills them from a notice
 * response.
 */
package contextual

import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ContextualCardBinding
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse

/**
 * The home feed's contextual notice card: its title and button text, and a close button that
 * hands the card's position to [onDismiss].
 */
class ContextualCardViewHolder(
    val binding: ContextualCardBinding,
    private val onDismiss: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both text views and the close button are added to the root at construction, in this order.
     */
    private val titleText = TextView(binding.root.context).also { binding.root.addView(it) }
    private val actionText = TextView(binding.root.context).also { binding.root.addView(it) }

    init {
        binding.root.addView(ImageButton(binding.root.context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener {
                // The position is read at click time. A card already being removed has NO_POSITION
                // and is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onDismiss(position)
            }
        })
    }

    fun bind(response: NoticeContextualDataResponse?) {
        // A null response or notice leaves both texts empty.
        titleText.text = response?.notice?.title.orEmpty()
        actionText.text = response?.notice?.buttonText.orEmpty()
    }
}
