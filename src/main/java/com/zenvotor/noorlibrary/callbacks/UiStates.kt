package com.zenvotor.noorlibrary.callbacks

import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.model.hadith.HadithResponse
import com.zenvotor.noorlibrary.model.hadith.preview.HadithPreviewResponse
import com.zenvotor.noorlibrary.model.prayertimes.PrayerTimesResponse

/** A screen's state while its data loads: shared by every screen's state type. */
interface UiStateBase

/** The data is on its way (screens show their no-connection/progress layout). */
object LoadingState : UiStateBase, ChapterUiState, PrayerTimesUiState, DashboardState, SubCatState, ViewState, ContentState, UiState, HomeState

/** The server answered with nothing to show. */
object EmptyState : UiStateBase, ChapterUiState, PrayerTimesUiState, DashboardState, SubCatState, ViewState, ContentState, UiState, HomeState

/** The screen's shown data is dropped (e.g. before a new hadith chapter loads). */
object ClearState : UiStateBase, ChapterUiState

/** Hadith: the collections, a collection's chapters, or a chapter's hadiths. */
interface ChapterUiState : UiStateBase {
    data class CollectionState(val collections: List<HadithResponse.Data>) : ChapterUiState
    data class ChapterState(val chapters: List<com.zenvotor.noorlibrary.model.hadith.chapter.Data>) : ChapterUiState
    data class PreviewState(val response: HadithPreviewResponse) : ChapterUiState
}

/** Prayer times of a day, or their failure. */
interface PrayerTimesUiState : UiStateBase {
    data class Loaded(val data: PrayerTimesResponse) : PrayerTimesUiState
    object Error : PrayerTimesUiState
}

/** A page's patches. */
interface DashboardState : UiStateBase {
    data class PatchState(val data: List<Data>) : DashboardState
}

/** A sub-category's content cards. */
interface SubCatState : UiStateBase {
    data class Success(val data: List<com.zenvotor.noorlibrary.model.common.subcatcardlist.Data>) : SubCatState

    /** A sub-category's patches (sections of items). */
    data class Patches(val data: List<Data>) : SubCatState
}

/** A loaded list of any kind. */
interface ViewState : UiStateBase {
    data class Success<T>(val data: T) : ViewState
}

/** A Qurbani category's content cards. */
interface ContentState : UiStateBase {
    data class Success(val items: List<com.zenvotor.noorlibrary.model.common.subcatcardlist.Data>) : ContentState
}

/** A Qurbani category's cards as the online haat (market) shows them. */
interface UiState : UiStateBase {
    data class Success(val data: List<com.zenvotor.noorlibrary.model.common.subcatcardlist.Data>) : UiState
}

/** The Quran pages: a page of surahs or the juz list (Success), or the Quran home patches (Success2). */
interface HomeState : UiStateBase {
    data class Success(
        val response: com.zenvotor.noorlibrary.model.quranv2.surahlist.SurahListResponse = com.zenvotor.noorlibrary.model.quranv2.surahlist.SurahListResponse(),
        val data: com.zenvotor.noorlibrary.model.quranv2.paralist.ParaListResponse = com.zenvotor.noorlibrary.model.quranv2.paralist.ParaListResponse()
    ) : HomeState
    data class Success2(val data: com.zenvotor.noorlibrary.model.dashboard.DashboardResponse) : HomeState
}
