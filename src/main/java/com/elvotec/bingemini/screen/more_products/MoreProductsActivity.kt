/*
 * Shows one category's products as a paged three-column grid, using the category id, type and name
 * from the launching intent. onCreate builds the ViewModel, registers on EventBus and creates the
 * fetching dialog. It then sets up the adapter before starting the observer, because the observer
 * submits pages into that adapter. A load-state listener shows the dialog while the first load or
 * an append runs and hides it once loading stops. A Success event reloads the list from the start.
 */
package com.elvotec.bingemini.screen.more_products

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.Success
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.uitility.AppUtils
import java.util.Objects
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreProductsActivity : AppCompatActivity() {
    lateinit var moreViewModel: MoreProductsActivityVM
    lateinit var adapter: MoreProductsRVAdapter
    lateinit var dialog: FetchingDialog
    private val TAG = "MoreProductsActivity"

    /**
     * The ViewModel comes from AppViewModelFactory, fed a repository built from the API client, a
     * data source, Gson and the default preferences, which are passed twice.
     */
    private fun createViewModel() {
        val appPref = PreferenceManager.getDefaultSharedPreferences(this)
        val apiInterface = APIInterface.create()
        val dataSource = AppDataSource(apiInterface)
        val gson = Gson()
        val dataSourceRepository =
            AppDataSourceRepository(dataSource, appPref, gson, appPref)
        val factory = AppViewModelFactory(dataSourceRepository, appPref)

        moreViewModel = ViewModelProvider(this, factory)[MoreProductsActivityVM::class.java]
    }

    private fun initObservers() {
        // Without extras both values are null, and the !! below throws a NullPointerException that
        // the catch prints, leaving the grid empty. With extras present but no id key, getInt
        // yields 0.
        val categoryId = intent.extras?.getInt("CATEGORY_ID")
        val categoryType = intent.extras?.getString("CATEGORY_TYPE")
        try {
            // Each call gets a new LiveData and adds an observer to it. Every emission goes to the
            // adapter inside a coroutine because submitData suspends.
            moreViewModel.getProductList(categoryId!!, categoryType!!).observe(this) { data ->
                lifecycleScope.launch {
                    adapter.submitData(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupList() {
        // A missing name falls back to an empty title.
        val title= intent.extras?.getString("CATEGORY_NAME")?:""

        adapter = MoreProductsRVAdapter(this, title!!)
        val contentItemRecyclerView = findViewById<RecyclerView>(R.id.contentItemRv)
        contentItemRecyclerView.layoutManager = GridLayoutManager(this, 3)
        contentItemRecyclerView.adapter = adapter

        adapter.addLoadStateListener { loadState: CombinedLoadStates ->
            val refresh = loadState.refresh
            val append = loadState.append
            val prepend = loadState.prepend
            // Errors are checked in append, then prepend, then refresh order. With both an append
            // and a refresh error, the append one is reported.
            val errorState = append as? LoadState.Error
                ?: prepend as? LoadState.Error
                ?: refresh as? LoadState.Error

            // Only refresh or append loading shows the dialog; a prepend load alone does not. The
            // isShowing check avoids repeated show calls.
            if (refresh is LoadState.Loading || append is LoadState.Loading) {
                if(!dialog.isShowing) {
                    dialog.show()
                }
            } else {
                if(errorState!=null){
                    AppUtils.showToastMsgForDebugging(
                        this@MoreProductsActivity,
                        errorState.error.toString()
                    )
                    // If the error message contains "401", the dialog stays open. Any other error
                    // message closes it.
                    if (!errorState.error.message.orEmpty().contains("401")) {
                        try {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        } catch (_: Exception) {
                        }
                    }
                }else{
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_products)
        createViewModel()
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        dialog = FetchingDialog(this)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Cancelable, so the user can dismiss the loading dialog with back.
        dialog.setCancelable(true)

        setupList()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pairs with the guarded register in onCreate; a failure is printed and not rethrown.
            EventBus.getDefault().unregister(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Success) {
        Objects.toString(event)
        initObservers()

    }

    /**
     * The View parameter matches the onClick handler signature; the method only finishes the
     * activity.
     */
    fun onClickToolbarBackArrowImageView(view: View?) {
        finish()
    }


}
