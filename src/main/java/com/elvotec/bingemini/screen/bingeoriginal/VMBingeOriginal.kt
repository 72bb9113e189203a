/*
 * Holds the LiveData that the Binge Original screen observes, filled from Repository. initK must
 * run before bingeOriginalProduct or bingeOriginalCategory is read, and initOriginal before
 * bingeCategoryFromProduct; until then each is null.
 */
package com.elvotec.bingemini.screen.bingeoriginal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvotec.bingemini.model.banner_product.Product
import com.elvotec.bingemini.model.binge_original.OringinalModel
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.Repository

/** Binge Originals: the banners, the categories, and the products of the chosen category. */
class VMBingeOriginal : ViewModel() {
    /**
     * Null until initK runs; each init swaps in a new LiveData, so observers must attach again.
     */
    var bingeOriginalProduct: MutableLiveData<List<Product>>? = null
    var bingeOriginalCategory: MutableLiveData<AllTvCategoryModel>? = null
    var bingeCategoryFromProduct: MutableLiveData<OringinalModel>? = null

    fun initK(context: Context) {
        bingeOriginalProduct = Repository.getBingeBannerProduct(context)
        bingeOriginalCategory = Repository.getBingeCategory(context)
    }

    /**
     * Each call replaces the LiveData with a new one for the given category.
     */
    fun initOriginal(category: Category, context: Context) {
        bingeCategoryFromProduct = Repository.getProductFromCategory(category, context)
    }
}
