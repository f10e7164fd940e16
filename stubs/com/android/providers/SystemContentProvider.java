package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the device's system content that the app reads: the call log, the contacts,
 * Gmail's labels and the media store. Registered under their authorities (call_log,
 * com.android.contacts, com.google.android.gm, media), it keeps the rows inserted through it,
 * one table per path, and answers queries with a projection, "column=?" selections joined by
 * AND, a trailing row id in the path and a one-column "column ASC|DESC" order.
 */
public class SystemContentProvider extends ContentProvider {

	private final Map<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

	@Override
	public boolean onCreate() {
		return true;
	}

	private static boolean hasId(Uri uri) {
		String last = uri.getLastPathSegment();
		return last != null && last.matches("\\d+");
	}

	private List<ContentValues> table(Uri uri) {
		String key = uri.getAuthority() + uri.getPath();
		if (hasId(uri)) {
			key = key.substring(0, key.lastIndexOf('/'));
		}
		List<ContentValues> rows = tables.get(key);
		if (rows == null) {
			rows = new ArrayList<ContentValues>();
			tables.put(key, rows);
		}
		return rows;
	}

	private List<ContentValues> select(Uri uri, String selection, String[] args) {
		List<ContentValues> found = new ArrayList<ContentValues>();
		for (ContentValues row : table(uri)) {
			boolean match = !hasId(uri) || uri.getLastPathSegment().equals(row.getAsString("_id"));
			if (selection != null) {
				String[] terms = selection.split("(?i)\\s+AND\\s+");
				for (int i = 0; i < terms.length; i++) {
					String column = terms[i].split("=")[0].trim();
					match &= args[i].equals(row.getAsString(column));
				}
			}
			if (match) {
				found.add(row);
			}
		}
		return found;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		List<ContentValues> rows = select(uri, selection, selectionArgs);
		if (sortOrder != null) {
			final String[] order = sortOrder.trim().split("\\s+");
			final boolean descending = order.length > 1 && order[1].equalsIgnoreCase("DESC");
			Collections.sort(rows, new Comparator<ContentValues>() {
				@Override
				public int compare(ContentValues a, ContentValues b) {
					String x = a.getAsString(order[0]), y = b.getAsString(order[0]);
					int result = x.matches("-?\\d+") && y.matches("-?\\d+")
							? Long.valueOf(x).compareTo(Long.valueOf(y)) : x.compareToIgnoreCase(y);
					return descending ? -result : result;
				}
			});
		}
		if (projection == null) {
			Set<String> columns = new LinkedHashSet<String>();
			for (ContentValues row : rows) {
				columns.addAll(row.keySet());
			}
			projection = columns.toArray(new String[columns.size()]);
		}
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
	public Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = table(uri);
		ContentValues row = new ContentValues(values);
		if (!row.containsKey("_id")) {
			row.put("_id", rows.size() + 1);
		}
		rows.add(row);
		return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		List<ContentValues> rows = select(uri, selection, selectionArgs);
		for (ContentValues row : rows) {
			row.putAll(values);
		}
		return rows.size();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		List<ContentValues> rows = select(uri, selection, selectionArgs);
		table(uri).removeAll(rows);
		return rows.size();
	}

	@Override
	public String getType(Uri uri) {
		// This stub returns null as the type of every uri, unlike the platform's call log,
		// contacts and media providers, which answer getType with the MIME type of the table or
		// row the uri names.
		return null;
	}
}
