/*
 * Wraps a SQLite database with two tables. Notification holds message text plus the digits pulled
 * out of it. Amount holds text values, and its newest row counts as the current amount.
 * insertNotification and insertAmount write through the database field, so open must be called
 * first; the read and delete methods fetch their own handle from the helper each time. close
 * closes the helper's database.
 */
package ralvenor.krm.com.WeldeRo.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import java.util.ArrayList;

public class NotificationDatabase {

    private final Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;
    private static Context appContext;

    public NotificationDatabase(Context ctx) {
        context = ctx;
        appContext=ctx;
        helper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper{
        DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // Splitting on '#' gives the two create statements, since split drops the trailing
            // empty string; if the first fails, the catch skips the second.
            String [] str = DATABASE_CREATE.split("#");
            try {
                db.execSQL(str[0]);
                db.execSQL(str[1]);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drop the legacy table and create any missing tables
            db.execSQL("DROP TABLE IF EXISTS contacts");
            // Both create statements use if not exists, so existing Notification and Amount tables
            // keep their rows and their old schema across an upgrade.
            onCreate(db);
        }
    }

    //---opens the database---
    public NotificationDatabase open() {
        database = helper.getWritableDatabase();
        return this;
    }

    //---closes the database---
    public void close(){
        helper.close();
    }
//____________________________Notification Table___________________________________

    private static final String DATABASE_TABLE = "Notification";
    public static final String KEY_TEXT ="NtString";
    public static final String KEY_UNIQUE_NUMBER ="uniqueNumber";

    public static final String KEY_ROW_ID="id";
    private static final String DATABASE_NAME= "Krmdb7" ;
    private static final int DATABASE_VERSION= 3 ;

    // Statements separated by '#': the Notification table and the Amount table
    private static final String
            DATABASE_CREATE = "create table if not exists "+DATABASE_TABLE+" (" +
            KEY_ROW_ID +" INTEGER PRIMARY KEY autoincrement,"
            + KEY_TEXT +" TEXT,"
            + KEY_UNIQUE_NUMBER +" TEXT );#"
            +"create table if not exists Amount (" +
            KEY_ROW_ID +" INTEGER PRIMARY KEY autoincrement,"
            + KEY_TEXT +" TEXT);#";

    public long insertNotification(String ne ) {
        // Create a new row of values to insert.
        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, ne);
        // Keeps only the digits, in order: "Ref 12-A7" gives "127", and text with no digits stores
        // an empty string.
        String uniqueNumber = ne.replaceAll("[^0-9]", "");
        values.put(KEY_UNIQUE_NUMBER, uniqueNumber);
        // Returns the new row id, or -1 if the insert fails.
        return database.insert(DATABASE_TABLE, null, values);
    }
    //_____________________Delete Notification________________________
    public boolean deleteNotification(String uninum) {
        try {
            database = helper.getWritableDatabase();
            // Only digits reach the SQL, quoted so they compare as text against the stored value.
            String delete = "Delete From " + DATABASE_TABLE + " where " + KEY_UNIQUE_NUMBER + " ='" + uninum.replaceAll("[^0-9]", "") + "'";
            // Removes every row whose stored digits match, so duplicates go together, and returns
            // true even when nothing matched. An input with no digits matches rows stored with an
            // empty number.
            database.execSQL(delete);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public long insertAmount(String ne) {
        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, ne);
        // Amount rows store only text; getLastAmount later reads the one with the highest id.
        return database.insert("Amount", null, values);
    }

    public ArrayList<String> getNotifications() {
        database = helper.getReadableDatabase();
        // Highest id comes first, so the list runs from the newest notification to the oldest.
        String query = "SELECT  "+KEY_ROW_ID+" As _id , * FROM "+DATABASE_TABLE+
                " "+" ORDER BY "+ KEY_ROW_ID +" DESC";
        Cursor c = database.rawQuery(query, null);
        ArrayList<String> list = new ArrayList<>();
        if (c != null && c.getCount() > 0) {
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                list.add(c.getString(c.getColumnIndex(KEY_TEXT)));
            }
            c.close();
            return list;
        }
        if (c != null) c.close();
        // An empty table or a null cursor gives an empty list, never null.
        return new ArrayList<>();
    }

    public String getLastAmount(){
        database = helper.getReadableDatabase();
        String query = "SELECT  "+KEY_ROW_ID+" As _id , * FROM Amount"+
                " "+" ORDER BY "+ KEY_ROW_ID +" DESC";
        Cursor c = database.rawQuery(query, null);
        // moveToFirst lands on the highest id, which is the latest inserted amount.
        if (c != null && c.moveToFirst()) {
            String amount = c.getString(c.getColumnIndex(KEY_TEXT));
            c.close();
            return amount;
        }
        if (c != null) c.close();
        // Returns an empty string, not null, when no amount has been stored.
        return "";
    }

    public boolean deleteAmounts() {
        try {
            // Clears every Amount row and returns false only if SQLite throws.
            database = helper.getWritableDatabase();
            database.execSQL("Delete From Amount");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
