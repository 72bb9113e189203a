/*
 * Turns a page name into a new fragment. getFragment matches the name, reader calls it with only
 * the name and the callback, and createFragment covers pages built around one Literature. Of
 * getFragment's arguments, only chapterId, bookId and Name reach a page, for the hadith preview.
 * Hajj guide step marks are saved in AppPreference through HajjGuideSteps.
 */
package com.zenvotor.noorlibrary.util

import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.wrapper.LiteratureListWrapper
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.ui.fragments.LiteratureHomeFragment
import com.zenvotor.noorlibrary.ui.fragments.NamazTimingFragment
import com.zenvotor.noorlibrary.ui.fragments.RozaInformationFragment
import com.zenvotor.noorlibrary.ui.fragments.hadith.HadithChapterFragment
import com.zenvotor.noorlibrary.ui.fragments.hadith.HadithPreviewFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide.HajjGuideDialoFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide.ImageChangeListener
import com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration.HajjpreRegistrationDetailsFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj.UmrahHajjFragment
import com.zenvotor.noorlibrary.ui.fragments.hajjandumrah.HajjAndUmrahFragment
import com.zenvotor.noorlibrary.ui.fragments.islamicevent.IslamicEventHomeFragment
import com.zenvotor.noorlibrary.ui.fragments.prayerlearning.PrayerLearningDetailsFragment
import com.zenvotor.noorlibrary.ui.fragments.quran.QuranHomeFragmentV2
import com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniCategoryFragment
import com.zenvotor.noorlibrary.ui.fragments.subscription.BkashSubscriptionFragment
import com.zenvotor.noorlibrary.ui.fragments.subscription.SubscriptionOptionListFragment
import com.zenvotor.noorlibrary.ui.fragments.zakat.ZakatListFragment
import com.zenvotor.noorlibrary.ui.fragments.zakat.donation.DonateZakatFragment

/**
 * The page fragment for a page name (DetailsActivity's "page" extra and the pages that open other
 * pages). A page this build has no screen for gives null.
 */
internal object FragmentFactory {

    /**
     * Matching is exact and case-sensitive, and every call builds a new fragment. Both
     * "subscription" and "subscriptionBkash" give the bKash page. Any unknown name gives null.
     */
    fun getFragment(
        fragmentName: String,
        detailsCallBack: DetailsCallBack? = null,
        categoryId: String? = null,
        bookId: Int = 0,
        chapterId: Int = 0,
        Name: String? = null,
        subcategoryId: String? = null,
        isFavourite: Boolean = false,
        surahId: String? = null,
        selectedIndex: Int = 0,
        literatureListWrapper: LiteratureListWrapper? = null,
        currentPage: Int = 0,
        isFromPayment: Boolean = false,
    ): Fragment? = when (fragmentName) {
        // The first four names come from Noor's constants. The rest are literal strings and must
        // match exactly; for example, "Jakat New Calculation" opens the zakat list.
        Noor.PAGE_HOME -> LiteratureHomeFragment()
        Noor.PAGE_HAJJ_PRE_REGISTRATION -> HajjpreRegistrationDetailsFragment.newInstance()
        Noor.PAGE_RAMADAN -> RozaInformationFragment.newInstance()
        Noor.PAGE_QURAN -> QuranHomeFragmentV2()
        "Hadith" -> HadithChapterFragment.newInstance()
        "HadithPreview" -> HadithPreviewFragment.newInstance(chapterId, bookId, Name.orEmpty())
        "Umrah Hajj" -> UmrahHajjFragment.newInstance()
        "Hajj and Umrah" -> HajjAndUmrahFragment.newInstance()
        "Hajj Guide" -> HajjGuideDialoFragment.newInstance(HajjGuideSteps)
        "Islamic Event" -> IslamicEventHomeFragment.newInstance()
        "Jakat New Calculation" -> ZakatListFragment.newInstance()
        "Prayer Learning" -> PrayerLearningDetailsFragment()
        "Prayer Time" -> NamazTimingFragment()
        "Qurbani" -> QurbaniCategoryFragment()
        "Subscription Option List" -> SubscriptionOptionListFragment.newInstance()
        "subscription", "subscriptionBkash" -> BkashSubscriptionFragment.newInstance()
        else -> null
    }

    /**
     * Leaves every other argument at its default, so "HadithPreview" opened here gets chapter 0,
     * book 0 and an empty name.
     */
    fun reader(fragmentName: String, detailsCallBack: DetailsCallBack?): Fragment? =
        getFragment(fragmentName, detailsCallBack)

    /** The Hajj guide's steps as the user marks them ("Done" or "NotYet"), kept where the guide reads them back. */
    private object HajjGuideSteps : ImageChangeListener {
        // The stored offset is added to the position, so position 2 with offset 10 marks step 12.
        // Any status other than "Done" stores false for that step.
        override fun onRadioBtnClick(position: Int, status: String) =
            AppPreference.setStepDone(position + AppPreference.getOffset(), status == "Done")
    }

    /** Pages about one piece of content (a charity, a donation). */
    fun createFragment(page: String, detailsCallback: DetailsCallBack?, literature: Literature): Fragment? = when (page) {
        "Donate Zakat" -> DonateZakatFragment.newInstance(literature)
        else -> null
    }
}
