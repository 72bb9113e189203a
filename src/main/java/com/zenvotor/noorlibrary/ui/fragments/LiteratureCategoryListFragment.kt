package com.zenvotor.noorlibrary.ui.fragments


/** Literature category list page of DetailsActivity. */
class LiteratureCategoryListFragment : TitledPageFragment()
