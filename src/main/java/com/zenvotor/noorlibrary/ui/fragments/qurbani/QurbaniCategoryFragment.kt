package com.zenvotor.noorlibrary.ui.fragments.qurbani

import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment

/** Qurbani category page of DetailsActivity. */
class QurbaniCategoryFragment : TitledPageFragment()
