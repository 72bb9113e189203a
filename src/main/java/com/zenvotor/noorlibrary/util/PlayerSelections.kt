package com.zenvotor.noorlibrary.util

import com.zenvotor.noorlibrary.model.quranv2.ayat.Qari
import com.zenvotor.noorlibrary.model.quranv2.quranplayer.PlayerCommonSelectionData

/** A reciter as a row of the pick-one list. */
fun toPlayerCommonSelectionData(qari: Qari) = PlayerCommonSelectionData(title = qari.name, imageurl = qari.imageurl, id = qari.id)
