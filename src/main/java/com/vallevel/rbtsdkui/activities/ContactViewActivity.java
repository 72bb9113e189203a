/*
 * Builds its screen in code: a RecyclerView above a Done button, backed by ContactsRecyclerAdapter
 * with two lists the activity owns, the phone contacts and the rows for already-set numbers.
 * onCreate fills the already-set rows from the incoming ContactData before the adapter is made,
 * then starts a plain thread running FetchPhoneContacts. That runnable reads the contacts on the
 * worker thread and posts to the main looper to swap them in and run ContactFetchRunnable. Done
 * builds a new ContactData from the adapter's checked position and the current already-set rows.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.adapter.ContactsRecyclerAdapter;
import com.vallevel.rbtsdkui.model.ContactModelDTO;
import com.vallevel.rbtsdkui.util.ContactsProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Contact picker of the tune sheets. Lists the phone's contacts (and, on top, the numbers the
 * tune is already set for, which can be unticked); "Done" returns the ticked contact and the
 * already-set numbers (number to still set) as ContactData under "key:contact".
 */
public class ContactViewActivity extends Activity {

    /** What the picker gets and gives back. */
    public static class ContactData implements Serializable {
        private ContactModelDTO selectedContact;
        /**
         * The map is raw. On the way in, keys become numbers through String.valueOf, and a value
         * counts as ticked only if it equals Boolean.TRUE. On the way out it is a HashMap of
         * String to Boolean.
         */
        private Map alreadySetContacts;

        public ContactModelDTO getSelectedContact() {
            return selectedContact;
        }

        public void setSelectedContact(ContactModelDTO selectedContact) {
            this.selectedContact = selectedContact;
        }

        public Map getAlreadySetContacts() {
            return alreadySetContacts;
        }

        public void setAlreadySetContacts(Map alreadySetContacts) {
            this.alreadySetContacts = alreadySetContacts;
        }
    }

    /** Loads the contacts off the main thread and shows them. */
    public static class FetchPhoneContacts implements Runnable {
        public final ContactViewActivity activity;

        public FetchPhoneContacts(ContactViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            final ArrayList<ContactModelDTO> contacts = ContactsProvider.getContacts(activity, true);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The list is cleared and refilled on the main thread, so it is only changed on
                // the thread that also reads it in finishWithResult.
                activity.contacts.clear();
                activity.contacts.addAll(contacts);
                // ContactFetchRunnable is run directly, not posted, so it runs right after the
                // list is filled within the same main-thread message.
                new ContactFetchRunnable(FetchPhoneContacts.this, 0).run();
            });
        }
    }

    public RecyclerView recyclerView;
    public ContactsRecyclerAdapter adapter;
    public final ArrayList<ContactModelDTO> contacts = new ArrayList<>();
    private final ArrayList<ContactsRecyclerAdapter.AdapterData> alreadySet = new ArrayList<>();
    private ContactData contactData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, this is an empty ContactData, so there are no already-set rows and the
        // fallback selection in finishWithResult is null.
        contactData = (ContactData) getIntent().getSerializableExtra("key:contact");
        if (contactData == null) contactData = new ContactData();
        if (contactData.getAlreadySetContacts() != null) {
            for (Object o : contactData.getAlreadySetContacts().entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                ContactsRecyclerAdapter.AdapterData data = new ContactsRecyclerAdapter.AdapterData();
                data.setNumber(String.valueOf(entry.getKey()));
                data.setSelected(Boolean.TRUE.equals(entry.getValue()));
                alreadySet.add(data);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsRecyclerAdapter(this, contacts, alreadySet);
        recyclerView.setAdapter(adapter);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        new Thread(new FetchPhoneContacts(this)).start();
    }

    private void finishWithResult() {
        ContactData result = new ContactData();
        // Adapter position p maps to contacts index p - 1. For example, position 3 returns
        // contacts.get(2), while 0, a negative value or a position past the list falls back to the
        // selection passed in.
        int checked = adapter.getCheckedPosition() - 1;
        if (checked >= 0 && checked < contacts.size()) {
            result.setSelectedContact(contacts.get(checked));
        } else {
            result.setSelectedContact(contactData.getSelectedContact());
        }
        // With no already-set rows the result carries a null map, not an empty one.
        if (!alreadySet.isEmpty()) {
            HashMap<String, Boolean> map = new HashMap<>();
            // Values are the rows' current ticks, so a number the user unticked goes back as
            // false. Two rows with the same number collapse into the last one.
            for (ContactsRecyclerAdapter.AdapterData data : alreadySet) map.put(data.getNumber(), data.getSelected());
            result.setAlreadySetContacts(map);
        }
        Intent intent = new Intent();
        intent.putExtra("key:contact", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
