/*
 * Inserts, updates, deletes and queries rows of the BarCodeData SQLite table that BarCodeDbHelper
 * creates, converting between BarCodeData objects and rows. Every method opens its own database
 * handle and closes it before returning, so calls share no open connection and need no set order.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class BarCodeDao {
    private BarCodeDbHelper dbHelper;

    public BarCodeDao(Context c) {
        dbHelper = new BarCodeDbHelper(c);
    }

    /**
     * Returns the new row's autoincrement id, or -1 if SQLite rejects the insert, with the long
     * narrowed to int. data.id is not written, so SQLite assigns the id.
     */
    public int insert(BarCodeData data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("time", data.time);
        values.put("type", data.type);
        values.put("name", data.name);

        long BarCodeData_Id = db.insert("BarCodeData", null, values);
        db.close();
        return (int) BarCodeData_Id;
    }

    /**
     * Deletes the row whose id matches; an id with no row deletes nothing.
     */
    public void delete(int id) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("BarCodeData", "id= ?", new String[]{String.valueOf(id)});

        db.close();
    }

    /**
     * Matches the row by data.id and overwrites its time, type and name; if no row has that id,
     * nothing changes.
     */
    public void update(BarCodeData data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("time", data.time);
        values.put("type", data.type);
        values.put("name", data.name);

        db.update("BarCodeData", values, "id= ?", new String[]{String.valueOf(data.id)});
        db.close();
    }

    /**
     * Returns one map per row holding only the id and name keys, both as strings, even though type
     * and time are selected too. An empty table gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        ArrayList<HashMap<String, String>> barCodedatalist = new ArrayList<>();

        String query = "SELECT  id,name,type,time FROM BarCodeData";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", cursor.getString(cursor.getColumnIndex("id")));
                map.put("name", cursor.getString(cursor.getColumnIndex("name")));
                barCodedatalist.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return barCodedatalist;
    }

    public BarCodeData getById(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        BarCodeData data = new BarCodeData();

        String query = "SELECT  id,name,type,time FROM BarCodeData WHERE id=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        // Because id is the primary key, the loop runs at most once. On a miss it never runs and a
        // fresh BarCodeData with default field values is returned, so callers detect a miss from
        // its fields.
        if (cursor.moveToFirst()) {
            do {
                data.id=cursor.getInt(cursor.getColumnIndex("id"));
                data.name = cursor.getString(cursor.getColumnIndex("name"));
                data.type = cursor.getString(cursor.getColumnIndex("type"));
                data.time = cursor.getString(cursor.getColumnIndex("time"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }
}
