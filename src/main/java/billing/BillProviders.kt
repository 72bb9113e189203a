package billing

import androidx.fragment.app.Fragment

/** The utilities of the utility-bill screen; the ones the bill screens handle (bpdb, wzpdcl, desco, cwasa) are available. */
object BillProviders {

    fun getProviders(fragment: Fragment): List<BillProvider> = listOf(
        BillProvider("DESCO", true),
        BillProvider("DPDC", false),
        BillProvider("CWASA", true),
        BillProvider("BPDB", true),
        BillProvider("WZPDCL", true)
    )
}
