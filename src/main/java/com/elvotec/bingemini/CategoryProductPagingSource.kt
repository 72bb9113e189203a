/*
 * Loads one category's products a page at a time through the repository's shared getResult
 * wrapper, so each request comes back as a Result; when its nested data is present, that data
 * supplies both the products and the last page number that stops paging.
 */
package com.elvotec.bingemini

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elvotec.bingemini.model.movielist_category.Product

/**
 * Pages of one category's products, numbered from 1. A failed page ends the load with an error
 * whose message carries the HTTP code.
 */
class CategoryProductPagingSource(
    private val repository: AppDataSourceRepository,
    private val categoryId: Int,
    private val categoryType: String
) : PagingSource<Int, Product>() {

    /**
     * Example: if the anchor falls in a page whose prevKey is 2, the refresh restarts at page 3;
     * with no anchor, or with the first page (prevKey null), this returns null and load falls back
     * to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val page = params.key ?: 1
        val result = repository.getResult {
            repository.dataSource.apiInterface.getPageCategoryProducts(
                repository.token(), categoryId, categoryType, page, params.loadSize
            )
        }
        val data = result.data?.data ?: return LoadResult.Error(Exception(result.message ?: "error"))
        // nextKey example: page 2 of last_page 3 with items gives 3, while page 3 of 3 or an empty
        // page gives null.
        return LoadResult.Page(
            data = data.products,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (data.products.isEmpty() || page >= data.last_page) null else page + 1
        )
    }
}
