/*
 * Thin view model over NotificationDatabase. The list query and both deletes pass straight
 * through, keyed by user number or by notification id, and it returns whatever LiveData the
 * database gives.
 */
package net.solroza.airtelsc.ui.notification

import androidx.lifecycle.LiveData
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import notificationdata.NotificationDatabase
import notificationdata.NotificationEntity

class NotificationListViewModel : BaseViewModel() {

  /**
   * Built lazily from the application instance, so the database object is created only when one of
   * the methods is first called.
   */
  private val notificationRepo: NotificationDatabase by lazy {
    NotificationDatabase(AppManager.getInstance())
  }

  fun getNotificationLiveDataById(userId: String): LiveData<List<NotificationEntity>>? {
    return notificationRepo.getNotificationsByUserId(userId)
  }

  fun deleteNotificationById(notificationId: Int) {
    notificationRepo.deleteById(notificationId)
  }

  fun deleteAllNotifications(userId: String) {
    notificationRepo.deleteAllByUserId(userId)
  }
}
