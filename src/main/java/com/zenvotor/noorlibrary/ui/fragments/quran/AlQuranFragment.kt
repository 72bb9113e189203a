/*
 * The ViewModels are created in onCreate. onCreateView wires the list, its paging scroll listener
 * and the bottom sheet player. onViewCreated observes the settings and requests page 1. Paging is
 * tracked by page, loading and lastPageFull: the next page is requested only when the list cannot
 * scroll further, no request is pending, and the last page was full. The adapter drives playback
 * through the AyatListCallback methods. Only one MediaPlayer exists at a time, and releasePlayer
 * frees it before each new ayat, on a stop and when the view is destroyed.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.HomeState
import com.zenvotor.noorlibrary.callbacks.AyatListCallback
import com.zenvotor.noorlibrary.callbacks.SettingsResult
import com.zenvotor.noorlibrary.callbacks.libs.media3.PlayerStateListener
import com.zenvotor.noorlibrary.data.di.DatabaseProvider
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.repository.PlayerControlRepository
import com.zenvotor.noorlibrary.data.repository.AlQuranRepository
import com.zenvotor.noorlibrary.model.quranv2.ayat.Ayath
import com.zenvotor.noorlibrary.model.quranv2.ayat.Data
import com.zenvotor.noorlibrary.model.quranv2.ayat.Qari
import com.zenvotor.noorlibrary.model.quranv2.ayat.Translator
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerSettings
import com.zenvotor.noorlibrary.ui.adapter.quran.AlQuranAyatAdapter
import com.zenvotor.noorlibrary.ui.fragments.DetailsFragment
import com.zenvotor.noorlibrary.ui.fragments.quran.quranplayer.PlayerAudioFragment
import com.zenvotor.noorlibrary.ui.fragments.quran.quranplayer.PlayerTranslationFragment
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.zenvotor.noorlibrary.viewModel.common.PlayerControlViewModelFactory
import com.zenvotor.noorlibrary.viewModel.quran.AlQuranViewModel
import com.zenvotor.noorlibrary.viewModel.quran.PlayerControlViewModel
import databinding.FragmentAlQuranBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The Quran reader: the ayats of a surah (or of a juz), page by page as the list is scrolled to
 * its end, with the ayat player in a bottom sheet (mini player, full player). Tapping an ayat's
 * play button plays it and, with "play next" on, the ayats after it (AlQuranAyatAdapter drives
 * the order). The player's settings (reciter, translators, auto scroll, play next) are kept by
 * PlayerControlViewModel and chosen on the player's pages: an ayat's settings button opens the
 * translations, the full player's reciter button the audio page.
 */
class AlQuranFragment : Fragment(), AyatListCallback {
    /**
     * Usable only while the view exists, so callbacks that can arrive later check view != null
     * before they touch it.
     */
    lateinit var binding: FragmentAlQuranBinding
    internal lateinit var alQuranViewModel: AlQuranViewModel
    /**
     * Scoped to the activity, so any fragment of the same activity that asks for it the same way
     * shares these settings.
     */
    internal lateinit var playerControlViewModel: PlayerControlViewModel
    internal var surahList: List<com.zenvotor.noorlibrary.model.quranv2.surahlist.Data> = emptyList()
    internal var portableZoom = false
    /**
     * Replaced on every onPlaying and cancelled by releasePlayer, so no more than one timer runs
     * at a time.
     */
    internal var countDownTimer: CountDownTimer? = null

    private var detailsCallBack: DetailsCallBack? = null
    private lateinit var ayatAdapter: AlQuranAyatAdapter
    private var juzs: List<com.zenvotor.noorlibrary.model.quranv2.paralist.Data> = emptyList()
    private var playerListener: PlayerStateListener? = null
    private var mediaPlayer: MediaPlayer? = null
    private var qaris: List<Qari> = emptyList()
    private var translators: List<Translator> = emptyList()
    private var autoScroll = true

    /**
     * Read from the arguments each time it is used, so the value survives recreation of the
     * fragment.
     */
    private val surahId get() = requireArguments().getInt(SURAH_ID)
    /**
     * A surah is stored with juz number 0, and takeIf turns that into null.
     */
    private val juzNumber get() = requireArguments().getInt(JUZ_NUMBER).takeIf { it > 0 }
    /**
     * The page last requested. loading stays true until versesCallback clears it, and lastPageFull
     * decides whether scrolling may ask for more.
     */
    private var page = 1
    private var loading = false
    private var lastPageFull = false

    /** A page of ayats arrived (null: the call failed); a full page means there may be more. */
    internal val versesCallback: (Data?) -> Unit = { data ->
        loading = false
        if (view != null) {
            // Always hidden, whether or not the page arrived.
            hide(binding.progressLayout)
            if (data == null) {
                detailsCallBack?.showMessage(getString(com.zenvotor.noorlibrary.R.string.txt_check_internet))
            } else {
                // A page shorter than PAGE_SIZE ends paging. For example, a surah of 7 ayats gives
                // false, so scrolling to the end asks for nothing more.
                lastPageFull = data.ayaths.size >= PAGE_SIZE
                // Reciters and translators are taken from the first page that brings a non-empty
                // list, and later pages do not replace them.
                if (qaris.isEmpty()) qaris = data.qaris
                if (translators.isEmpty()) translators = data.translators
                ayatAdapter.update(data, surahId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailsCallBack = activity as? DetailsCallBack
        // This ViewModel is built directly, not through ViewModelProvider, so each fragment
        // instance has its own.
        val services = DiContainer().retrofit()
        alQuranViewModel = AlQuranViewModel(AlQuranRepository(services.deenService(), services.quranService()))
        val settings = PlayerControlRepository(DatabaseProvider().getDatabase().getPlayerControlDao())
        playerControlViewModel = ViewModelProvider(requireActivity(), PlayerControlViewModelFactory(settings))[PlayerControlViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlQuranBinding.inflate(inflater, container, false)
        ayatAdapter = AlQuranAyatAdapter(this)
        binding.ayatList.layoutManager = LinearLayoutManager(requireContext())
        binding.ayatList.adapter = ayatAdapter
        binding.ayatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false only at the bottom of the list. The loading flag
                // stops a second request while one is pending.
                if (!loading && lastPageFull && !recyclerView.canScrollVertically(1)) loadPage(page + 1)
            }
        })
        // The player starts hidden. onPlaying shows the mini player, and stopAudio hides it again.
        BottomSheetBehavior.from(binding.bottomPlayer.root).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(DimBottomSheetCallback(Ref.FloatRef(), this@AlQuranFragment))
        }
        // Both play buttons do the same thing and leave it to ayatAdapter.setExpanded.
        binding.bottomPlayer.miniPlayer.play.setOnClickListener { ayatAdapter.setExpanded() }
        binding.bottomPlayer.fullPlayer.play.setOnClickListener { ayatAdapter.setExpanded() }
        binding.bottomPlayer.fullPlayer.readingMode.setOnClickListener {
            // The flag is toggled before the coroutine runs, so portableZoomUpdate14 sees the new
            // value.
            portableZoom = !portableZoom
            viewLifecycleOwner.lifecycleScope.launch { portableZoomUpdate14() }
        }
        binding.bottomPlayer.fullPlayer.qariSettings.setOnClickListener {
            // Passes a copy of the reciters as an ArrayList rather than the held list.
            detailsCallBack?.showFragment(PlayerAudioFragment(ArrayList(qaris)))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsCallBack?.setTitle(requireArguments().getString(SURAH_TITLE))
        alQuranViewModel.surahListLiveData.observe(viewLifecycleOwner) {
            if (it is HomeState.Success) surahList = it.response.data.orEmpty()
        }
        playerControlViewModel.portableZoomLiveData.observe(viewLifecycleOwner) { ayatAdapter.setReadingMode(it) }
        playerControlViewModel.alQuranSettingsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is SettingsResult.Loaded -> it.settings?.let(::applySettings)
                is SettingsResult.KeyChanged -> it.settings?.let(::applySettings)
            }
        }
        // The settings come back through alQuranSettingsLiveData, so applySettings runs after this
        // call, not inside it.
        viewLifecycleOwner.lifecycleScope.launch { playerControlViewModel.getSetting() }
        // Empties the adapter before page 1 is loaded, so a recreated view does not add pages to
        // rows it kept.
        ayatAdapter.clear()
        loadPage(1)
    }

    /** The player's settings on the ayat list: reciter, translators, and whether play goes on to the next ayat. */
    private fun applySettings(settings: PlayerSettings) {
        // autoScroll is read by onNextAyat, so a change takes effect at the next ayat.
        autoScroll = settings.autoScroll
        ayatAdapter.setQariId(settings.qariId)
        ayatAdapter.setFirstTranslatorId(settings.enTranslator)
        ayatAdapter.setSecondTranslatorId(settings.bnTranslator)
        ayatAdapter.setShowTransliteration(settings.autoPlayNext)
        // Rebinds every row, so visible ayats show the new reciter and translations.
        ayatAdapter.notifyDataSetChanged()
    }

    private fun loadPage(number: Int) {
        // These are set before the request starts, so the scroll listener cannot request the same
        // page again.
        loading = true
        page = number
        show(binding.progressLayout)
        // Passes the page number and PAGE_SIZE along with the surah and the juz, or null when no
        // juz is set.
        viewLifecycleOwner.lifecycleScope.launch { loadApiData(surahId, number, PAGE_SIZE, juzNumber) }
    }

    override fun onDestroyView() {
        // Runs before super, so the player and timer are released and the sheet hidden while
        // binding is still valid.
        stopAudio(false)
        super.onDestroyView()
    }

    // --- the ayat list's callbacks ---

    override fun setPlayerListener(listener: PlayerStateListener) {
        playerListener = listener
    }

    override fun playAyaths(ayaths: List<Ayath>, position: Int) {
        // Any previous playback and timer are stopped first, so only one ayat plays at a time.
        releasePlayer()
        // A position outside the list returns without playing anything or calling the listener.
        val ayath = ayaths.getOrNull(position) ?: return
        binding.bottomPlayer.miniPlayer.title.text = ayath.verseKey
        binding.bottomPlayer.fullPlayer.title.text = ayath.verseKey
        // An ayat without audio is reported to the listener as stopped at once, with no player
        // created.
        if (ayath.audioUrl.isEmpty()) {
            playerListener?.onStopped(position, true)
            return
        }
        // Preparation is asynchronous. Playback starts, and the duration is reported, only once
        // the player is prepared.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setOnPreparedListener {
                it.start()
                playerListener?.isPlaying(position, it.duration.toLong(), surahId)
            }
            setOnCompletionListener { playerListener?.onCompleted(position, surahId) }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { _, _, _ ->
                playerListener?.onStopped(position, true)
                true
            }
            // setDataSource can throw for a bad source, and that case is reported as stopped in
            // the same way as a player error.
            try {
                setDataSource(ayath.audioUrl)
                prepareAsync()
            } catch (e: Exception) {
                playerListener?.onStopped(position, true)
            }
        }
    }

    override fun stopAudio(byService: Boolean) {
        releasePlayer()
        // The sheet is hidden only while the view exists, because this also runs from
        // onDestroyView and from callbacks.
        if (view != null) BottomSheetBehavior.from(binding.bottomPlayer.root).state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAudioStopped(byService: Boolean) {
        releasePlayer()
    }

    override fun onLoading(isLoading: Boolean) {
        binding.bottomPlayer.miniPlayer.play.isEnabled = !isLoading
        binding.bottomPlayer.fullPlayer.play.isEnabled = !isLoading
    }

    override fun onPlaying(position: Int, duration: Long?) {
        BottomSheetBehavior.from(binding.bottomPlayer.root).apply {
            // Moves from hidden to the mini player only. An expanded sheet stays expanded.
            if (state == BottomSheetBehavior.STATE_HIDDEN) state = BottomSheetBehavior.STATE_COLLAPSED
        }
        countDownTimer?.cancel()
        // The old timer is cancelled first. A null duration is passed on, and 0 is passed in its
        // place as the last argument.
        countDownTimer = ProgressCountdownTimer(duration, 100.0, Ref.DoubleRef(), this, duration ?: 0L).start()
    }

    override fun onNextAyat(position: Int) {
        // Scrolls only when auto scroll is on and the position is inside the list.
        if (autoScroll && position < ayatAdapter.itemCount) binding.ayatList.smoothScrollToPosition(position)
    }

    override fun onMoreClick(ayath: Ayath, position: Int) = onAyatClick(ayath)

    override fun onShareClick(surahId: Int, verseId: Int, arabicText: String, fontStyle: Int) {
        // Example: arabicText "  text " with surah 2 and verse 255 gives "text" and then "(2:255)"
        // on the next line.
        val text = "${arabicText.trim()}\n($surahId:$verseId)"
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    /** The translation settings: which English and Bangla translations the ayats show. */
    override fun onSettingsClick() {
        detailsCallBack?.showFragment(PlayerTranslationFragment(ArrayList(translators)))
    }

    /** An ayat in full: its text, transliteration and translations, with the verse key as reference. */
    override fun onAyatClick(ayath: Ayath) {
        // Joins the Indo-Pak Arabic, the Bangla transliteration and each translation, with a blank
        // line between them and blank parts left out.
        val text = (listOf(ayath.arabic_indopak, ayath.transliteration_bn) + ayath.translations.map { it.translation })
            .filter { it.isNotBlank() }.joinToString("\n\n")
        detailsCallBack?.addFragment(DetailsFragment.newInstance(text, ayath.verseKey))
    }

    /**
     * Cancelling the timer and releasing the player together keeps progress from running for audio
     * that has stopped.
     */
    private fun releasePlayer() {
        countDownTimer?.cancel()
        countDownTimer = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private const val SURAH_ID = "surahId"
        private const val SURAH_TITLE = "surahTitle"
        private const val JUZ_NUMBER = "juzNumber"

        /** The longest surah has 286 ayats: a surah is one page. */
        internal const val PAGE_SIZE = 286

        /** A surah (by its number; surahPosition is the same number as the Quran home passes it) or a juz of juzs. */
        fun newInstance(
            surahId: Int = 0,
            surahPosition: Int = surahId,
            surahTitle: String? = null,
            juz: com.zenvotor.noorlibrary.model.quranv2.paralist.Data? = null,
            juzs: List<com.zenvotor.noorlibrary.model.quranv2.paralist.Data> = emptyList()
        ) = AlQuranFragment().apply {
            // Set only on this instance and not in the arguments, so a fragment recreated by the
            // system has no juz list.
            this.juzs = juzs
            arguments = Bundle().apply {
                // SURAH_ID stores surahPosition, which is surahId unless the caller passes
                // something else.
                putInt(SURAH_ID, surahPosition)
                // Falls back to the juz name when no title is given, and stores null when neither
                // is present.
                putString(SURAH_TITLE, surahTitle ?: juz?.name)
                // Stores 0 when no juz is given, and juzNumber reads 0 back as null.
                putInt(JUZ_NUMBER, juz?.juzNumber ?: 0)
            }
        }
    }
}
