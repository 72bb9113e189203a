/*
 * Base view holder that gives subclasses a lazy class-name TAG, the item view's context, and a
 * no-op bind hook.
 */
package net.solroza.airtelsc.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val TAG by lazy { this::class.java.simpleName }

    protected val mContext by lazy { itemView.context }

    open fun onBindItem(position: Int) { }
}
