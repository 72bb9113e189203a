package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData

/** The offer tabs of a package type, each with its offers and sub tabs. */
class PackageListResponse : TabbedData<List<Offer>>()
