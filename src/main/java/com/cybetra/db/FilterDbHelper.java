/*
 * Opens and migrates the contact filter database. A fresh install gets only the filter table,
 * while an upgrade moves matching names from the old missed call and SMS tables into it.
 */
package com.cybetra.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybetra.log.Logger;

class FilterDbHelper extends SQLiteOpenHelper{

	public FilterDbHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table contacts_table_contact_filter (contact_id text not null,filter_type text not null,contact_name text not null,contact_number text not null );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The copy has to run here, before the drops below, because copyMissedCallsToFilter reads
		// contacts_table_missed_call and contacts_table_missed_sms.
		if((oldVersion == 0 || oldVersion == 1) && newVersion == 2){
			//create a new table
			db.execSQL("create table contacts_table_contact_filter (contact_id text not null,filter_type text not null,contact_name text not null,contact_number text not null );");

			//copy call and sms from old table to new table
			ContactFilterDatabase.copyMissedCallsToFilter(db);
		}
		//delete old data from missed call and sms tables
		db.execSQL("DROP TABLE IF EXISTS contacts_table_missed_call");
		// The old tables are recreated empty on every upgrade, not only on upgrades from version 0
		// or 1.
		db.execSQL("create table contacts_table_missed_call (contact_name text not null );");
		db.execSQL("DROP TABLE IF EXISTS contacts_table_missed_sms");
		db.execSQL("create table contacts_table_missed_sms (contact_name text not null );");
		
		Logger.log(ContactFilterDatabase.TAG, "db_droppedold version: " + oldVersion +
				"new version: " + newVersion, 11);
	}
}
