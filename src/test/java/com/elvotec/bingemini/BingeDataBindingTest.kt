/*
 * Builds the subscription screen under Robolectric and checks three things about its binding: it
 * is the generated implementation class, data binding finds the same object again from its root
 * view, and that root is the view placed as the activity's content.
 */
package com.elvotec.bingemini

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.elvotec.bingemini.databinding.ActivityPackageSubscriptionBinding
import com.elvotec.bingemini.databinding.ActivityPackageSubscriptionBindingImpl
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.squareup.picasso.Picasso
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// The video part's data-binding screens get their bindings through the program's mapper
// (androidx.databinding.DataBinderMapperImpl, which joins the part's own mapper).
@RunWith(RobolectricTestRunner::class)
class BingeDataBindingTest {
    @Test
    fun subscriptionScreenIsBoundThroughTheProgramsMapper() {
        TestServer.server
        // Picasso.setSingletonInstance throws when a singleton is already set, as after an earlier
        // test in the same process, so runCatching lets that case pass.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext()).build()) }
        val screen = Robolectric.buildActivity(PackageSubscriptionActivity::class.java).setup().get()
        val binding = screen.mBinding

        assertTrue(binding is ActivityPackageSubscriptionBindingImpl)
        // getBinding returns a binding only for a bound root view, so getting the same object back
        // shows that the root carries this binding.
        assertSame(binding, DataBindingUtil.getBinding<ActivityPackageSubscriptionBinding>(binding.root))
        assertSame(binding.root, screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
}
