package options

import com.zenvotor.noorlibrary.model.common.OptionList

/** An option of an options list (OptionListAdapter) was picked, for the item [data] if any. */
interface OnOptionSelectedListener {
    fun <T> onOptionSelected(getdata: OptionList, data: T?)
}
