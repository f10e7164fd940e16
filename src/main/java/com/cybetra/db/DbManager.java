/*
 * Process-wide access point for the contact filter table and a private preferences file. init must
 * run first, because it sets the single instance, the shared ContactFilterDatabase and the
 * SharedPreferences that every instance method relies on. Each query or update method opens the
 * database, reads through a cursor, then closes both, so the database is not held open between
 * calls. Rows are mapped to Contact objects column by column.
 */
package com.cybetra.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.cybetra.log.Logger;
import com.cybetra.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class DbManager{

	private Context context;
	private static DbManager instance = null;
	private static ContactFilterDatabase contactDb;

	private static SharedPreferences preferences;
	private static final String LOG_TAG = DbManager.class.getSimpleName();

	/**
	 * Returns null and logs a message when init has not run yet, so callers must check the result.
	 */
	public static DbManager getInstance(){
		if(instance != null){
			return instance;
		}
		Logger.log("DBMANAGER", "db manager instance is null", 21);
		return null;
	}

	private DbManager(Context aContext){
		context = aContext;
	}
	
	/**
	 * Calling init again replaces the instance, the database wrapper and the preferences with ones
	 * built from the new context.
	 */
	public static void init(Context aContext){
		instance = new DbManager(aContext);
		contactDb = new ContactFilterDatabase(aContext);
		preferences = aContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	/**
	 * get user selected contact
	 * @param name contact name
	 * @return the contact, or null
	 */
	public Contact findContact(String table, String name, String filterType){
		Contact contact = null;
        // A null name skips the database entirely and returns null; otherwise only the first
        // matching row is read, even if there are duplicates.
        if(name != null){
        	contactDb.open();
		    Cursor cursor = contactDb.queryByNameAndFilter(table, name, filterType);
        
        	if(cursor.moveToFirst()){
		        contact = new Contact();
		        contact.setName(cursor.getString(cursor.getColumnIndex("contact_name")));
		        // contact_id is stored as text, so it is parsed back into a long; a non-numeric
		        // value would throw NumberFormatException.
		        contact.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex("contact_id"))));
		        contact.setNumber(cursor.getString(cursor.getColumnIndex("contact_number")));
		        contact.setFilterType(cursor.getString(cursor.getColumnIndex("filter_type")));
	        }
		    cursor.close();
		    contactDb.close();
        }
		return contact;
	}
	
	/**
	 * query contacts from database
	 * @return list of filtered contacts
	 */
	public ArrayList<Contact> queryContacts(String table, String filterType){
		// Stays null when no row matches, so callers receive null rather than an empty list.
		ArrayList<Contact> contacts = null;
        contactDb.open();
        //change quuery based on filter type
        Cursor cursor = contactDb.queryByFilterType(table, filterType);
        int count =  cursor.getCount();
        if(count > 0){
	        cursor.moveToFirst();
	        contacts = new ArrayList<Contact>();
	        for(int i=0; i< count; i++){
		        Contact contact = new Contact();
		        contact.setName(cursor.getString(cursor.getColumnIndex("contact_name")));
		        contact.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex("contact_id"))));
		        contact.setNumber(cursor.getString(cursor.getColumnIndex("contact_number")));
		        contact.setFilterType(cursor.getString(cursor.getColumnIndex("filter_type")));
		        contacts.add(contact);
		        cursor.moveToNext();
	        }
        }
        cursor.close();
	    contactDb.close();
	    return contacts;
	}
	
	/**
	 * Only Boolean, String and Integer values are written; any other type, or null, leaves the
	 * editor unchanged, though commit still runs. commit writes synchronously.
	 */
	public void putPreference(String key, Object value){
		SharedPreferences.Editor edit = preferences.edit();
		
		if(value instanceof Boolean){
			edit.putBoolean(key, (Boolean)value);
		}else if(value instanceof String){
			edit.putString(key, (String)value);
		}else if(value instanceof Integer){
			edit.putInt(key, (Integer)value);
		}
		
        edit.commit();
	}

	/**
	 * send insertion/deletion request to database
	 * @param contactList users selected contacts
	 */
	public void updateContacts(String table, List<Contact> contactList, String filterType){
		Logger.log(LOG_TAG, "****updating contacts", 11);
		String[] selectionArgs = null;
		// One ContentValues object is reused for every contact; each iteration overwrites all four
		// keys before a possible insert.
		ContentValues values = new ContentValues();
        contactDb.open();
        for(int i=0; i < contactList.size(); i++){
        	Logger.log(LOG_TAG, "****insert"+ contactList.get(i), 11);
       		values.put("contact_name", contactList.get(i).getName());
        	values.put("contact_id", contactList.get(i).getId());
            values.put("filter_type", filterType);
       		values.put("contact_number", contactList.get(i).getNumber());
        	selectionArgs = new String[]{contactList.get(i).getName(), filterType};
        	Cursor cursor = contactDb.queryByNameAndFilter(table, contactList.get(i).getName(), filterType);
        	// Works as a toggle. For a contact named Ann with filterType filter_type_call, an
        	// existing matching row is deleted and a missing one is inserted.
        	if(cursor != null && cursor.getCount() > 0){
        		//deleting row as it already exist in db
        		Logger.log(LOG_TAG, "Row found, so need to delete it", 11);
        		contactDb.deleteRows(selectionArgs, "contacts_table_contact_filter");
        	}else{
        		//row not present so insert it
        		Logger.log(LOG_TAG, "Row not found,insert it", 11);
        		contactDb.insertValues(values, table);
        	}
        	
        	// The cursor is closed in both branches; the database is closed only after the whole
        	// list has been processed.
        	cursor.close();
        }
		contactDb.close();
		
	}
}
