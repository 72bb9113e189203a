package common

import com.zenvotor.noorlibrary.model.common.OptionList

/** An option of an options dialog was picked for the item [data]. */
interface OptionSelectCallback {
    fun <T> onOptionSelected(option: OptionList, data: T)
}
