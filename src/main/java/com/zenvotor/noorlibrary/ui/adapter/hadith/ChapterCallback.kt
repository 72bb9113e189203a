package com.zenvotor.noorlibrary.ui.adapter.hadith

/** A chapter row was tapped. */
interface ChapterCallback {
    fun onChapterClick(chapterID: Int, bookID: Int, name: String)
}
