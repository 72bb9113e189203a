/*
 * Base adapter that keeps its rows in a mutable items list and gives subclasses a class-name TAG.
 */
package net.solroza.airtelsc.core

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class BaseRecyclerAdapter<D> : RecyclerView.Adapter<BaseViewHolder>() {

    protected val TAG by lazy { this::class.java.simpleName }

    var items: ArrayList<D> = ArrayList()

}
