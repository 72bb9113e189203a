package net.solroza.airtelsc.ui.dashboard.more.language

import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.LanguageChangeItemBinding
import net.solroza.airtelsc.custom_view.CustomSwitchSelection
import net.solroza.airtelsc.model.bus_model.LanguageShouldChangeBusModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import org.greenrobot.eventbus.EventBus

class LanguageChangeViewHolder(val binding: LanguageChangeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Left posts an EN language change and right a BN one on the EventBus; any other selection
        // posts nothing.
        binding.languageSwitch.setOnSwitchSelectedListener { selectedSwitch ->
            when (selectedSwitch) {
                CustomSwitchSelection.LEFT -> EventBus.getDefault().post(LanguageShouldChangeBusModel(Language.EN.languageString))
                CustomSwitchSelection.RIGHT -> EventBus.getDefault().post(LanguageShouldChangeBusModel(Language.BN.languageString))
                else -> Unit
            }
        }
    }

    /**
     * Any language other than EN, including an unset one, puts the switch on the right. Only shown, not
     * reported: the switch's listener posts a language change, which restarts the dashboard.
     */
    fun setSwitchPositionFromLanguage(){
        if (GlobalVariable.language == Language.EN.languageString){
            binding.languageSwitch.applyStyle(CustomSwitchSelection.LEFT)
        } else {
            binding.languageSwitch.applyStyle(CustomSwitchSelection.RIGHT)
        }
    }
}
