/*
 * Opens the crud.db database at schema version 4 and creates the BarCodeData table the first time
 * it is used.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BarCodeDbHelper extends SQLiteOpenHelper {


    public BarCodeDbHelper(Context context) {
        super(context, "crud.db", null, 4);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //create new table
        db.execSQL("CREATE TABLE BarCodeData(id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT, time  INTEGER, type TEXT )");
    }

    /**
     * Any version change drops BarCodeData and recreates it empty, so stored rows do not survive
     * an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS BarCodeData");
        onCreate(db);

    }
}
