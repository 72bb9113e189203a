package com.zenvotor.noorlibrary.ui.fragments.qurbani

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

/** Watches the value for as long as [owner] is active (the Qurbani pages' name for observe). */
internal fun <T> LiveData<T>.j(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner, onChanged)

/** Brings the card at [position] back into view (after it was closed). */
internal fun RecyclerView.r1(position: Int) = scrollToPosition(position)
