package com.cybetra.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.cybetra.activity.MissedCallAlertApplication;
import com.cybetra.log.Logger;
import com.cybetra.model.Contact;
import com.cybetra.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the filter table in CallRecorder.db. The database and helper fields are static, so every
 * instance shares the most recently built helper and the most recently opened connection.
 */
public class ContactFilterDatabase {

    private static final int DB_VERSION = 2;

    static final String TAG = ContactFilterDatabase.class.getSimpleName();

    private static SQLiteDatabase database;
    private static FilterDbHelper helper;

    public ContactFilterDatabase(Context context) {
        helper = new FilterDbHelper(context, "CallRecorder.db",null, DB_VERSION);
    }

    /**
     * Runs inside the upgrade with the helper's own connection. It must not reopen the database
     * here. For each name in the two old tables, it looks up a device contact and inserts a filter
     * row typed filter_type_call or filter_type_sms. Names with no matching contact are dropped.
     * The contact list is loaded at most once, and only if a table has rows.
     */
    static void copyMissedCallsToFilter(SQLiteDatabase database) {
        // for old table
        Cursor cursor = database.query("contacts_table_missed_call", null, null, null, null, null, null, null);
        int count = cursor.getCount();
        ArrayList<Contact> contacts = null;
        Contact object = null;
        if(count > 0){
            cursor.moveToFirst();
            contacts = Utilities.getContacts(MissedCallAlertApplication.getInstance());
            for(int i = 0; i < count; i++ ){
                String contactName = cursor.getString(cursor.getColumnIndex("contact_name"));
                // Matching ignores case, and the first contact that matches wins.
                object = findContactByName(contactName, contacts);

                if(object != null){
                    Logger.log(TAG, "Copying filter call data for: - "+ contactName, 11);
                    database.insert("contacts_table_contact_filter", null, buildContactValues(object, "filter_type_call"));
                }

                cursor.moveToNext();
            }
        }
        cursor.close();

        cursor = database.query("contacts_table_missed_sms", null, null, null, null, null, null, null);
        count = cursor.getCount();

        if(count > 0){
            cursor.moveToFirst();
            if(contacts == null){
                contacts = Utilities.getContacts(MissedCallAlertApplication.getInstance());
            }

            for(int i = 0; i < count; i++ ){
                String contactName = cursor.getString(cursor.getColumnIndex("contact_name"));
                object = findContactByName(contactName, contacts);

                if(object != null){
                    Logger.log(TAG, "Copying filter sms data for: - "+ contactName, 11);
                    database.insert("contacts_table_contact_filter", null, buildContactValues(object, "filter_type_sms"));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    private static ContentValues buildContactValues(Contact object, String type){
        ContentValues values = new ContentValues();
        // contact_id is stored as text, as DbManager reads it back.
        values.put("contact_id", String.valueOf(object.getId()));
        values.put("contact_name", object.getName());
        values.put("contact_number", object.getNumber());
        values.put("filter_type", type);
        return values;
    }

    private static Contact findContactByName(String name, List<Contact> contacts){
        for(Contact contact: contacts){
            if(contact.getName().equalsIgnoreCase(name)){
                return contact;
            }
        }
        return null;
    }

    /**
     * this method returns last row id afetr insertion
     * @param values -- key values
     * @param table --table name
     * @return last row id
     */
    public long insertValues(ContentValues values, String table){
        // SQLiteDatabase.insert returns -1 when the row could not be inserted.
        return database.insert(table, null, values);
    }

    /**
     * this methd returns number of rows deleted
     * @param name contact name and filter type
     * @param table table name
     * @return number of rows deleted
     */
    public long deleteRows(String[] name,String table){
        // name must hold exactly two values: the contact name first, then the filter type.
        return database.delete(table
                , "contact_name=? AND filter_type=?"
                ,name);
    }

    /**
     * returns rows matching the contact name and filter type
     * @param table table name
     * @param name contact name
     * @param filterType filter type
     * @return matching cursor
     */
    public Cursor queryByNameAndFilter(String table, String name, String filterType){
    	String[] selectionArgs = new String[]{name, filterType};
        return database.query(table, null,"contact_name=? AND filter_type=?", selectionArgs, null, null, null, null);
    }

    /**
     * this methd returns matching cursor based on query
     * @param table table name
     * @param filterType filter type
     * @return matching cursor
     */
    public Cursor queryByFilterType(String table, String filterType){
    	 String[] selectionArgs = new String[]{filterType};
         return database.query(table, null,"filter_type=?", selectionArgs, null, null, null, null);
    }

    /**
     * If a writable connection cannot be had, this falls back to a read-only one, on which inserts
     * and deletes fail. Returns this so calls can be chained.
     */
    public ContactFilterDatabase open(){
        try {
            database = helper.getWritableDatabase();
        }
        catch (SQLException ex) {
            database = helper.getReadableDatabase();
        }
        return this;
    }

    public void close(){
        // This closes the shared static connection, so it affects every instance.
        database.close();
    }
}
