/*
 * Posts adapter refreshes and a scroll to the checked row for the contact list, all reached
 * through the fetch task's activity.
 */
package com.vallevel.rbtsdkui.activities;

// index selects which UI update runs for the contact fetch task
public final class ContactFetchRunnable implements Runnable {
    public final int index;
    public final ContactViewActivity.FetchPhoneContacts fetchTask;

    public ContactFetchRunnable(final ContactViewActivity.FetchPhoneContacts fetchTask, final int index) {
        this.index = index;
        this.fetchTask = fetchTask;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                fetchTask.activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                fetchTask.activity.adapter.notifyDataSetChanged();
                break;
            default:
                // The list scrolls to whatever row the adapter reports as checked, so its adapter
                // must be set up before this case runs.
                fetchTask.activity.recyclerView.scrollToPosition(fetchTask.activity.adapter.getCheckedPosition());
                break;
        }
    }
}
