/*
 * Lists the stored notifications for the current user number and lets the user open one, delete
 * one or delete them all. setupUI attaches the adapter and the click handlers. setupObserver
 * watches the view model's LiveData and switches between the list and an empty-state layout on
 * each emission. Deletes go to the database and come back through that same LiveData. A shared
 * unread-count LiveData in Utils is observed to reset the stored count, and that observer is
 * removed in onDestroy.
 */
package net.solroza.airtelsc.ui.notification

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.NotificationListBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import notificationdata.NotificationEntity

class NotificationListActivity : CoreBaseWithBackActivity<NotificationListViewModel, NotificationListBinding>() {

  override fun getPageBackgroundColor(): Int {
    return getColorCompat(this, R.color.page_bg_purple_light)
  }

  override fun initTitleView(titleTextView: TextView) {
    titleTextView.text = getString(R.string.text_notification)
  }

  override fun inflateBinding(): NotificationListBinding {
    return NotificationListBinding.inflate(layoutInflater)
  }

  override fun setupObserver() {
    super.setupObserver()

    // The query can return null. In that case the ?. call observes nothing and the screen keeps
    // its inflated state.
    viewModel.getNotificationLiveDataById(PreferenceManager.getUserMsisdn())
      ?.observe(this) { notifications ->
        if (notifications.isNullOrEmpty() || GlobalVariable.isInitialized) {
          binding.recyclerView.isVisible = false
          binding.tvEmptyMessage.isVisible = true
          binding.tvHeader.isVisible = true
          binding.layoutContent.isVisible = true
          binding.btnDeleteAll.isVisible = false
          binding.tvEmptyMessage.text =  if (GlobalVariable.isInitialized) getString(R.string.no_notification_secondary)   else getString(R.string.error_empty_notification_msg)
        } else {
          binding.recyclerView.isVisible = true
          binding.tvEmptyMessage.isVisible = false
          binding.tvHeader.isVisible = false
          binding.layoutContent.isVisible = false
          binding.btnDeleteAll.isVisible = true
        }

        (binding.recyclerView.adapter as? NotificationAdapter)?.updateItems(notifications)
      }
  }

  override fun setupUI() {

    // Opening the screen clears the user's stored unread count unless GlobalVariable.isInitialized
    // is set.
    if (!GlobalVariable.isInitialized) {
      PreferenceManager.resetNotifCount(PreferenceManager.getUserMsisdn())
    }
    Utils.getUnreadNotificationNumber.observe(this, sessionObserver)

    binding.recyclerView.adapter = NotificationAdapter(
        onItemClick = { notification ->
          if (!Utils.isRapidClick()) {
            openDashboardFor(notification)
          }
        },
        onDeleteIconClick = { notification ->
          viewModel.deleteNotificationById(notification.id)
        }
    )

    binding.btnDeleteAll.setOnClickListener {
      viewModel.deleteAllNotifications(PreferenceManager.getUserMsisdn())
    }
  }

  /**
   * As a property initializer this runs at construction, so it already exists when setupUI
   * registers it.
   */
  private val sessionObserver = Observer<Int> { count ->
    onSessionChanged(count)
  }

  override fun onDestroy() {
    Utils.getUnreadNotificationNumber.removeObserver(sessionObserver)
    super.onDestroy()
  }

  private fun openDashboardFor(notification: NotificationEntity) {
    // A null msisdn becomes an empty string. The dashboard then opens with that number and this
    // screen is finished.
    GlobalVariable.primaryNumber = notification.msisdn ?: ""
    openActivity(DashboardActivity::class.java, finishCurrent = true)
  }

  private fun onSessionChanged(count: Int) {
    // Any nonzero unread count, including the value delivered when the observer first attaches, is
    // cleared for the current user. A count of zero needs no reset.
    if (count != 0) {
      PreferenceManager.resetNotifCount(PreferenceManager.getUserMsisdn())
    }
  }
}
