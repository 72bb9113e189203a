package listeners

import com.zenvotor.noorlibrary.model.dashboard.Item

/** A page of patches: an item of the patch named [patch] was tapped. */
interface PatchItemCallback {
    fun onPatchItemClicked(patch: String, data: Item?)
}
