/*
 * Builds one row per dashboard patch and hands menu taps to a MenuCallback. For patches whose
 * appDesign is "menu", it inflates a horizontal menu list asynchronously. onCreateViewHolder
 * returns a holder marked not loaded, whose bind does nothing. The menu is filled instead by
 * binding a second, loaded holder over the same view once the stub's layout exists.
 */
package com.zenvotor.noorlibrary.ui.adapter.hajjandumrah

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.MenuCallback
import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.util.AsyncViewStub
import inflater.AsyncInflater
import menupatch.HorizontalMenuBinder

class HajjAndUmrahHomePatchAdapter(
    private val patchData: List<Data>,
    private val menuCallback: MenuCallback
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Patch design value that selects the horizontal menu layout; any other value leaves the row's
     * stub uninflated.
     */
    private val appDesign = "menu"

    // The view type equals the item position
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BaseViewHolder {
        val mainView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_async_match, parent, false)

        (mainView.findViewById<View>(ViewIds.widget) as AsyncViewStub).apply {

            if (patchData[position].appDesign == appDesign) {

                (findViewById<View>(ViewIds.widget) as AsyncViewStub).run {

                    val res = LayoutIds.layout_horizontal_listview
                    layoutRes = res

                    // If inflatedId already holds a View, the content is bound at once; otherwise
                    // binding waits for the async inflation callback, after the menu views exist.
                    val id: Any? = inflatedId
                    if (id is View) {
                        onBindViewHolder(ViewHolder(mainView, true), position)
                    } else {
                        inflateAsync(object :
                            AsyncInflater.InflateCallback {
                            // The callback's view, resid and parent arguments go unused, because
                            // the loaded holder looks up its views from mainView.
                            override fun onInflated(view: View, resid: Int, parent: ViewGroup?) {
                                onBindViewHolder(ViewHolder(mainView, true), position)
                            }
                        })
                    }
                }
            }
        }
        // This holder has loaded set to false, so RecyclerView's own bind of it leaves the row
        // alone.
        return ViewHolder(mainView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position, getItemViewType(position))
    }

    override fun getItemCount(): Int {
        return patchData.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(
        itemView: View,
        private val loaded: Boolean = false
    ) : BaseViewHolder(itemView) {

        private val menuNameView by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.menuName) }

        override fun bind(position: Int, viewtype: Int) {
            super.bind(position, viewtype)

            // Only holders built with loaded set to true pass data.items and menuCallback to
            // HorizontalMenuBinder.
            if (loaded) {
                val data = patchData[position]
                if (data.appDesign == appDesign) {
                    HorizontalMenuBinder(itemView, data.items, menuCallback)
                }
            }
        }
    }

}
