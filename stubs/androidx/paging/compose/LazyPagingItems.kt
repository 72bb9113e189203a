// Stand-in for androidx.paging:paging-compose: served only at 3.4+, which needs compose 1.10 and
// paging-common 3.4; presents a PagingData flow to compose with the real paging-common runtime.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The items of a paged flow; reading an item tells the pager where the list is. */
class LazyPagingItems<T> internal constructor(private val flow: Flow<PagingData<Any>>) {

    private val presenter = object : PagingDataPresenter<Any>(AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {
            updateItemSnapshotList()
        }
    }

    /** The items loaded so far (placeholders as null). */
    @Suppress("UNCHECKED_CAST")
    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot() as ItemSnapshotList<T>)
        private set

    val itemCount: Int get() = itemSnapshotList.size

    @Suppress("UNCHECKED_CAST")
    private fun updateItemSnapshotList() {
        itemSnapshotList = presenter.snapshot() as ItemSnapshotList<T>
    }

    /** The item at [index] (null for a placeholder); loads more pages near the ends. */
    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }
}

/** Collects this paged flow for as long as the composition keeps it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems<T>(this as Flow<PagingData<Any>>) }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collectPagingData()
        else withContext(context) { items.collectPagingData() }
    }
    return items
}
