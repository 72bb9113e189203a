package com.zenvotor.noorlibrary.ui.fragments.islamicbook

import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment

/** Islamic book preview page of DetailsActivity. */
class IslamicBookPreviewFragment : TitledPageFragment()
