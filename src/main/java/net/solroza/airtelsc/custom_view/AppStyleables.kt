package net.solroza.airtelsc.custom_view

/**
 * The attribute sets the custom views read with obtainStyledAttributes, by index. The views'
 * own XML attributes are not declared in the resources, so no layout can set them: each set has
 * the view's attribute count, and every read falls back to the default the view passes.
 * MobileNumberInputView's and CustomInputView's attributes are declared (res/values/attrs.xml), so layouts can set them.
 */
object AppStyleables {
    val CustomInputView = net.solroza.airtelsc.R.styleable.CustomInputView
    val CustomInputViewAutoComplete = IntArray(10)
    val CustomSwitch = IntArray(3)
    val GradientTabLayout = IntArray(3)
    val MobileNumberInputView = net.solroza.airtelsc.R.styleable.MobileNumberInputView
    val PrefixSuffixEditText = IntArray(2)
    val TextAreaInputView = IntArray(9)
}
