/*
 * Hosts a stack of pages in one container and adapts a shared toolbar (title, back button, three
 * custom action buttons) to whichever page is on top. onCreate reads the page name and its extras
 * from the launching intent, builds the first page through FragmentFactory and shows it; later
 * pages arrive through showFragment, openCategory and navigate. Each page shown through
 * showFragment goes to addFragment, which pushes it onto mFragmentStack and adds it over its
 * hidden predecessor, so the stack follows the order of pages in the container. Back goes through
 * popFragmentOrFinish, which removes the top page, reveals the one below and asks it to restore
 * the toolbar, or finishes the activity when one page or none is left; the toolbar back button
 * finishes at once when sdkPageCall is set. Pages drive the toolbar through the callback methods,
 * which set the title and the visibility, icons, tags and click actions of the action buttons.
 */
package com.zenvotor.noorlibrary.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.ColorRes
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseActivity
import com.zenvotor.noorlibrary.base.DialogType
import com.zenvotor.noorlibrary.callbacks.ActionButtonTags
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.data.wrapper.LiteratureListWrapper
import com.zenvotor.noorlibrary.ui.adapter.SurahListAdapter
import com.zenvotor.noorlibrary.ui.fragments.LiteratureCategoryListFragment
import com.zenvotor.noorlibrary.ui.fragments.LiteratureHomeFragment
import com.zenvotor.noorlibrary.ui.fragments.LiteratureListFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration.HajjPreRegistrationFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration.HajjPreRegistrationListFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj.UmrahHajjFragment
import com.zenvotor.noorlibrary.ui.fragments.islamicbook.IslamicBookPreviewFragment
import com.zenvotor.noorlibrary.ui.fragments.qurbani.QurbaniCategoryFragment
import com.zenvotor.noorlibrary.ui.fragments.zakat.donation.DonationHomeFragment
import com.zenvotor.noorlibrary.ui.fragments.zakat.donation.OrganizationDetailsFragment
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.setClickAction
import com.zenvotor.noorlibrary.util.setStatusBarColor
import java.util.Stack

class DetailsActivity : BaseActivity(), DetailsCallBack, MainCallback {
    /**
     * Mirrors the pages added to ViewIds.mainContainer, bottom page first; its size decides
     * whether back pops a page or finishes. Assigned in onCreate, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentStack: Stack<Fragment>
    /**
     * Page name from the intent's "page" extra; it selects the first fragment built in onCreate.
     */
    private lateinit var mPage: String
    /**
     * Read from the "sdk_pag_call" extra, default false; when true the toolbar back button
     * finishes the activity whatever the stack holds.
     */
    private var sdkPageCall: Boolean = false
    /**
     * First page built in onCreate; null when FragmentFactory yields nothing for the page name,
     * and then no page is shown.
     */
    private var currentFragment: Fragment? = null

    /**
     * Text and click action go to the same title view; a null action still installs a click
     * handler, which then does nothing.
     */
    override fun setToolBarTitleSpan(title: SpannableStringBuilder?, action: (() -> Unit)?) {
        findViewById<TextView>(ViewIds.title)?.text = title
        findViewById<TextView>(ViewIds.title)?.setClickAction {
            action?.invoke()
        }
    }

    /**
     * ActionButtonType picks one of the three buttons, and null applies the visibility to all
     * three. A null buttonRes keeps the button's current icon.
     */
    override fun setActionButtonVisibility(
        isVisible: Boolean,
        buttonType: ActionButtonType?,
        buttonRes: Int?
    ) {
        when {
            buttonType == ActionButtonType.ActionButtonOne -> {
                when {
                    isVisible -> findViewById<View>(ViewIds.btnCustomActionOne)?.visibility = View.VISIBLE
                    !isVisible -> findViewById<View>(ViewIds.btnCustomActionOne)?.visibility = View.GONE
                }
                buttonRes?.let { findViewById<ImageView>(ViewIds.btnCustomActionOne)?.setImageResource(it) }
            }

            buttonType == ActionButtonType.ActionButtonTwo -> {
                when {
                    isVisible -> findViewById<View>(ViewIds.btnCustomActionTwo)?.visibility = View.VISIBLE
                    !isVisible -> findViewById<View>(ViewIds.btnCustomActionTwo)?.visibility = View.GONE
                }
                buttonRes?.let { findViewById<ImageView>(ViewIds.btnCustomActionTwo)?.setImageResource(it) }
            }

            buttonType == ActionButtonType.ActionButtonThree -> {
                when {
                    isVisible -> findViewById<View>(ViewIds.btnCustomActionThree)?.visibility = View.VISIBLE
                    !isVisible -> findViewById<View>(ViewIds.btnCustomActionThree)?.visibility = View.GONE
                }
                buttonRes?.let { findViewById<ImageView>(ViewIds.btnCustomActionThree)?.setImageResource(it) }
            }

            // With no button type only visibility changes; buttonRes is ignored and the icons stay
            // as they were.
            buttonType == null -> {
                when {
                    isVisible -> {
                        findViewById<View>(ViewIds.btnCustomActionOne)?.visibility = View.VISIBLE
                        findViewById<View>(ViewIds.btnCustomActionTwo)?.visibility = View.VISIBLE
                        findViewById<View>(ViewIds.btnCustomActionThree)?.visibility = View.VISIBLE
                    }

                    !isVisible -> {
                        findViewById<View>(ViewIds.btnCustomActionOne)?.visibility = View.GONE
                        findViewById<View>(ViewIds.btnCustomActionTwo)?.visibility = View.GONE
                        findViewById<View>(ViewIds.btnCustomActionThree)?.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Push comes before add so the stack always holds every fragment that is on screen.
     */
    override fun showFragment(fragment: Fragment) {
        addFragment(fragment)
    }

    /**
     * Records the fragment without touching the fragment manager; addFragment pairs it with the
     * add transaction.
     */
    fun pushFragment(fragment: Fragment) {
        mFragmentStack.push(fragment)
    }

    override fun addFragment(fragment: Fragment) {
        pushFragment(fragment)
        // commit() schedules the transaction, so the new page appears after this call returns
        // rather than during it.
        supportFragmentManager.beginTransaction()
            .run {
                // The page below is kept but hidden, so the new page is not drawn over it.
                supportFragmentManager.findFragmentById(ViewIds.mainContainer)?.let { hide(it) }
                // Added, not replaced: the hidden page keeps its view and state for when
                // popFragmentOrFinish shows it again.
                add(ViewIds.mainContainer, fragment)
                commit()
            }
    }

    /**
     * Example: with stack [Home, List] the size is 2, so List is popped and removed, Home is shown
     * and its toolbar restored; with stack [Home] the size is 1, so the activity finishes and the
     * first page is never popped.
     */
    fun popFragmentOrFinish() {
        // True when a page exists below the top one to return to; an empty stack also finishes.
        val fragmentPopSuccess = mFragmentStack.size > 1
        if (!fragmentPopSuccess) finish()
        else {
            // The top is read before the pop so that the same instance is removed from the
            // fragment manager.
            mFragmentStack.peek().also { fragmentToRemove ->
                mFragmentStack.pop()
                removeFragment(fragmentToRemove)
            }
            // Fragments are added rather than replaced, so the one below is still in the
            // container: it is shown again and its toolbar state restored.
            supportFragmentManager.beginTransaction().show(mFragmentStack.peek()).commit()
            updateToolbarForFragment(mFragmentStack.peek())
        }
    }

    /**
     * A null fragment still commits an empty transaction.
     */
    private fun removeFragment(fragment: Fragment?) {
        supportFragmentManager.beginTransaction()
            .run {
                if (fragment != null) {
                    remove(fragment)
                }
                commit()
            }
    }

    /**
     * Maps the tag stored on the button to its icon; a tag matching none of the five
     * ActionButtonTags values leaves the current icon in place.
     */
    private fun updateActionButtonIcon(it: ImageButton) {
        when (it.tag) {
            ActionButtonTags.more -> {
                it.setImageResource(DrawableIds.ic_more)
            }

            ActionButtonTags.favorite -> {
                it.setImageResource(DrawableIds.ic_favorite)
            }

            ActionButtonTags.favoriteFilled -> {
                it.setImageResource(DrawableIds.ic_favorite_filled)
            }

            ActionButtonTags.notification -> {
                it.setImageResource(DrawableIds.ic_notification)
            }

            ActionButtonTags.share -> {
                it.setImageResource(DrawableIds.ic_share)
            }
        }
    }

    @Suppress("UNREACHABLE_CODE")
    private fun updateToolbarForFragment(fragment: Fragment) {
        // Matches the exact runtime class, so a subclass of a listed fragment or any unlisted page
        // gets no call and the toolbar keeps what the removed page set.
        when (fragment::class.java) {
            LiteratureHomeFragment::class.java -> (fragment as LiteratureHomeFragment).updateToolbarForThisFragment()
            LiteratureCategoryListFragment::class.java -> (fragment as LiteratureCategoryListFragment).updateToolbarForThisFragment()
            LiteratureListFragment::class.java -> (fragment as LiteratureListFragment).updateToolbarForThisFragment()
            DonationHomeFragment::class.java -> (fragment as DonationHomeFragment).updateToolbarForThisFragment()
            OrganizationDetailsFragment::class.java -> (fragment as OrganizationDetailsFragment).updateToolbarForThisFragment()
            HajjPreRegistrationFragment::class.java -> (fragment as HajjPreRegistrationFragment).updateToolbarForThisFragment()
            HajjPreRegistrationListFragment::class.java -> (fragment as HajjPreRegistrationListFragment).updateToolbarForThisFragment()
            // UmrahHajjFragment is restored through registerHistoryIcon rather than
            // updateToolbarForThisFragment.
            UmrahHajjFragment::class.java -> (fragment as UmrahHajjFragment).registerHistoryIcon()
            QurbaniCategoryFragment::class.java -> (fragment as QurbaniCategoryFragment).updateToolbarForThisFragment()
            IslamicBookPreviewFragment::class.java -> (fragment as IslamicBookPreviewFragment).updateToolbarForThisFragment()

        }
    }

    /**
     * Binds the action to one button only; unlike setActionButtonVisibility there is no branch
     * covering all three.
     */
    override fun setActionOfActionButton(action: () -> Unit, actionButtonType: ActionButtonType) {
        when {
            actionButtonType == ActionButtonType.ActionButtonOne -> {
                findViewById<View>(ViewIds.btnCustomActionOne)?.setClickAction {
                    action.invoke()
                }
            }

            actionButtonType == ActionButtonType.ActionButtonTwo -> {
                findViewById<View>(ViewIds.btnCustomActionTwo)?.setClickAction {
                    action.invoke()
                }
            }

            actionButtonType == ActionButtonType.ActionButtonThree -> {
                findViewById<View>(ViewIds.btnCustomActionThree)?.setClickAction {
                    action.invoke()
                }
            }
        }

    }

    /**
     * The tag is stored first because updateActionButtonIcon reads it back from the view to choose
     * the icon; the second button's click handler set in onCreate also reads this tag.
     */
    override fun setActionButtonTag(tag: String, buttonType: ActionButtonType) {
        when {
            buttonType == ActionButtonType.ActionButtonOne -> {
                findViewById<View>(ViewIds.btnCustomActionOne).tag = tag
                findViewById<ImageButton>(ViewIds.btnCustomActionOne)?.let { updateActionButtonIcon(it) }
            }

            buttonType == ActionButtonType.ActionButtonTwo -> {
                findViewById<View>(ViewIds.btnCustomActionTwo)?.tag = tag
                findViewById<ImageButton>(ViewIds.btnCustomActionTwo)?.let { updateActionButtonIcon(it) }
            }

            buttonType == ActionButtonType.ActionButtonThree -> {
                findViewById<View>(ViewIds.btnCustomActionThree)?.tag = tag
                findViewById<ImageButton>(ViewIds.btnCustomActionThree)?.let { updateActionButtonIcon(it) }
            }
        }
    }

    /**
     * The URL is parsed as given; if no installed app handles ACTION_VIEW for it, startActivity
     * throws ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun getContentLayoutId(): Int {
        return super.getBaseLayoutId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_details)
        setStatusBarColor(this, ColorRes.bg)
        setupToolbar()
        // Created before the restore step, so restored pages and any later showFragment land in a
        // fresh stack.
        mFragmentStack = Stack()
        // After a recreation the fragment manager has already restored the pages, in the order
        // they were added; the stack is rebuilt from them.
        savedInstanceState?.let {
            mFragmentStack.addAll(supportFragmentManager.fragments.filter { it.id == ViewIds.mainContainer })
        }
        // The "page" extra is required; if it is missing, the !! throws NullPointerException.
        mPage = intent.getStringExtra("page")!!
        sdkPageCall = intent.getBooleanExtra("sdk_pag_call", false)
        // Each page name reads its own extras: integer extras default to 0 and string extras may
        // be null. Names not listed fall to the plain factory call with this activity.
        currentFragment = when (mPage) {
            "Dua" ->FragmentFactory.getFragment(mPage, this, categoryId = "0")
            "HadithPreview" -> FragmentFactory.getFragment(
                "HadithPreview",
                bookId = intent.getIntExtra("BookID", 0),
                chapterId = intent.getIntExtra("ChapterID", 0),
                Name = intent.getStringExtra("Name")
            )
            "literatureListBySubCategory" -> FragmentFactory.getFragment(
                "literatureListBySubCategory",
                this,
                categoryId = intent.getStringExtra("CatId"),
                subcategoryId = intent.getStringExtra("SubCatId"),
                isFavourite = intent.getBooleanExtra("isFavourite", false)
            )
            "surahDetails" -> FragmentFactory.getFragment(
                mPage,
                this,
                surahId = intent.getStringExtra("surahId"),
                Name = intent.getStringExtra("pageTitle")
            )
            "literatureDetails" -> {
                findViewById<TextView>(ViewIds.title)?.setText(getString(StringIds.cat_hadith))
                // The "literatureListCallBack" extra must be a LiteratureListWrapper; a missing or
                // differently typed value makes the cast throw.
                FragmentFactory.getFragment(
                    "literatureDetails",
                    this@DetailsActivity,
                    selectedIndex = intent.getIntExtra("selectedIndex", 0),
                    literatureListWrapper = intent.getSerializableExtra("literatureListCallBack") as LiteratureListWrapper,
                    currentPage = intent.getIntExtra("currentPage", 0),
                    isFavourite = intent.getBooleanExtra("isFavourite", false)
                )
            }
            "Umrah Hajj" -> {
                FragmentFactory.getFragment(mPage)
            }
            "Islamic Inspiration" -> {
                FragmentFactory.getFragment(
                    mPage,
                    this,
                    surahId = intent.getStringExtra("surahId")
                )
            }
            else -> FragmentFactory.getFragment(mPage, this)
        }

        // Skipped after recreation, where the fragment manager already restored the pages; adding
        // currentFragment again would put a second copy on top.
        if (savedInstanceState == null && currentFragment != null) {
            showFragment(currentFragment!!)
        }


        findViewById<View>(ViewIds.btnBack)?.setClickAction {
            // Pages opened from the SDK close the activity instead of popping the fragment stack
            when {
                sdkPageCall -> finish()
                else -> {
                    popFragmentOrFinish()
                }
            }

        }
        findViewById<View>(ViewIds.btnCustomActionOne)?.setClickAction {

        }
        // Reads the tag at click time, so the dialog follows whatever tag setActionButtonTag last
        // stored; a "more" tag opens the confirm dialog, "notification" the alert, and any other
        // tag does nothing.
        findViewById<View>(ViewIds.btnCustomActionTwo)?.setClickAction {
            val actionButtonType = findViewById<View>(ViewIds.btnCustomActionTwo)?.tag

            when {
                actionButtonType == ActionButtonTags.more -> showDialog(DialogType.DialogTypeConfirm)

                actionButtonType == ActionButtonTags.notification -> showDialog(DialogType.DialogTypeAlert)
            }
        }
    }


    /**
     * Only the toolbar title view is changed.
     */
    override fun setTitle(title: String?) {
        findViewById<TextView>(ViewIds.title)?.text = title
    }

    override fun requestPermission(nameOfPermision: String, action: () -> Unit) {
        this.runWithPermission(action)
    }

    override
    fun showDialog(
        dialogType: DialogType,
        surahListAdapter: SurahListAdapter?,
        binding: View?,
        actionWithSingleParam: ((String) -> Unit)?,
        actionOneWithNoParameter: (() -> Unit)?,
        actionTwoWithNoParameter: (() -> Unit)?,
        title: String?,
        description: String?,
        numberAyah: String?,
        textAyah: String?,
        textName: String?,
        divisionCallbackFunc: ((String, Int, String) -> Unit)?,
    ) {
        // Forwards the arguments by name to showAppDialog; divisionCallbackFunc is passed on as
        // divisionCallback.
        this.showAppDialog(
            dialogType = dialogType,
            surahListAdapter = surahListAdapter,
            actionWithSingleParam = actionWithSingleParam,
            actionOneWithNoParameter = actionOneWithNoParameter,
            actionTwoWithNoParameter = actionTwoWithNoParameter,
            title = title,
            description = description,
            numberAyah = numberAyah,
            textAyah = textAyah,
            divisionCallback = divisionCallbackFunc
        )
    }


    /**
     * System back always goes through the stack, even when sdkPageCall is set, unlike the toolbar
     * back button.
     */
    override fun onBackPressed() {
        popFragmentOrFinish()
    }

    override fun showMessage(message: String) {
        super.showToast(message)
    }

    /** A category of the home (its page name) opens on top of it. */
    override fun openCategory(categoryId: String) {
        // A page name that FragmentFactory does not resolve yields null, and nothing is shown.
        FragmentFactory.getFragment(categoryId, this)?.let { showFragment(it) }
    }

    /**
     * Resolved on each call from ColorRes.bg, the same colour onCreate gives the status bar.
     */
    override fun getColor(): Int = ContextCompat.getColor(this, ColorRes.bg)

    override fun navigate(page: String, hadithID: Int, sunnahID: Int, chapterName: String?) {
        // sunnahID becomes bookId and hadithID becomes chapterId: navigate(page, 12, 3, name)
        // builds the page with bookId 3 and chapterId 12.
        FragmentFactory.getFragment(page, this, bookId = sunnahID, chapterId = hadithID, Name = chapterName)?.let { showFragment(it) }
    }
}
