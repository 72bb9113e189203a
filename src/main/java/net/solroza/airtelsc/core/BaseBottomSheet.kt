package net.solroza.airtelsc.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing its binding's layout. A sheet gives its binding through inflateBinding()
 * or createBinding(), and fills its views in setupViews(), viewDidCreated() or bindContent(),
 * which run in that order once the view exists.
 */
abstract class BaseBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB =
        throw IllegalStateException("${javaClass.simpleName} overrides neither inflateBinding nor createBinding")

    open fun setupViews() {}
    open fun viewDidCreated() {}
    open fun bindContent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewDidCreated()
        bindContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
