/*
 * Sets up the menu list once, in the binder's constructor. It finds menuList in the item view,
 * makes it horizontal and gives it an adapter over the items. The private adapter inflates
 * layout_menu_item for each row. It fills in the row's title and image and sets a click that
 * reports the item's contentType with the item. Later changes to the items the caller holds are
 * not pushed to the list by anything here.
 */
package menupatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.MenuCallback
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.util.ImageLoader

/**
 * Binds a "menu" patch: its items in a horizontal list (layout_horizontal_listview's menuList), each
 * an icon and a title; a tap hands the item's page tag (its contentType) and the item to [callback].
 */
class HorizontalMenuBinder(itemView: View, items: List<Item>?, callback: MenuCallback) {
    init {
        // This is a safe call: if the view has no menuList, nothing is set up and no error is
        // raised.
        itemView.findViewById<RecyclerView>(R.id.menuList)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A null item list becomes an empty one, so the list shows no rows.
            adapter = MenuAdapter(items.orEmpty(), callback)
        }
    }

    private class MenuAdapter(val items: List<Item>, val callback: MenuCallback) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_menu_item_text).text = item.itemTitle
            ImageLoader.load(holder.itemView.findViewById<AppCompatImageButton>(R.id.btn_menu_item_image), item.imageurl1)
            // A missing contentType is sent as an empty string, so the callback never receives
            // null as the tag.
            holder.itemView.setOnClickListener { callback.onPageTagClicked(item.contentType.orEmpty(), item) }
        }

        override fun getItemCount(): Int = items.size
    }
}
