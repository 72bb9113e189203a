package com.elvotec.bingemini

import com.elvotec.bingemini.network.APIInterface

/** The remote source: the Binge API. */
class AppDataSource(val apiInterface: APIInterface)
