/*
 * Stand-in for the phone's contacts provider, which can't be had under Robolectric: it keeps the
 * rows inserted into it and answers a query with the columns asked for.
 */
package com.message.tracker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class StubContactsProvider extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    /**
     * Registers a new provider for ContactsContract.AUTHORITY, filled from "Name=hasPhone,..."
     * (e.g. "Amy=1,Bob=0").
     */
    public static StubContactsProvider register(String contacts) {
        StubContactsProvider provider =
                Robolectric.setupContentProvider(StubContactsProvider.class, ContactsContract.AUTHORITY);
        for (String contact : contacts.split(",")) {
            String[] parts = contact.split("=", 2);
            if (parts.length == 2) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.DISPLAY_NAME, parts[0].trim());
                values.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, parts[1].trim());
                provider.insert(ContactsContract.Contacts.CONTENT_URI, values);
            }
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(ContactsContract.Contacts._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /**
     * Unlike the contacts provider, this ignores uri, selection and sort order, returns every row
     * in insert order, and fails on a null projection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
