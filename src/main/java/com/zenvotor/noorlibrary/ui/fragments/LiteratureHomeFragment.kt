package com.zenvotor.noorlibrary.ui.fragments

/** Literature home page of DetailsActivity. */
class LiteratureHomeFragment : TitledPageFragment()
