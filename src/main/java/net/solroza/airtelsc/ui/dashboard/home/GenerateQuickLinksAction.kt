/*
 * Adapts the view model's quick-link generation into a () -> Unit callback.
 */
package net.solroza.airtelsc.ui.dashboard.home

internal class GenerateQuickLinksAction(
    private val viewModel: HomeFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.generatePersonalizedQuickLinks()
    }
}
