package n7

import com.zenvotor.noorlibrary.model.islamicevent.IslamicEventListResponse

/** An Islamic event was tapped. */
interface OnEventClickListener {
    fun onEventClicked(item: IslamicEventListResponse.Data)
}
