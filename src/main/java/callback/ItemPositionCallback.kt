package callback

/** Told which step (adapter position) to show. */
interface ItemPositionCallback {
    fun onPositionSelected(absoluteAdapterPosition: Int)
}
