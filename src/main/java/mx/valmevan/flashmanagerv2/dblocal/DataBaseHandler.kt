/*
 * Creates and versions the flashmanager.db file for DataAdapter, building the inbox table from
 * DataAdapter's column names.
 */
package mx.valmevan.flashmanagerv2.dblocal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataBaseHandler(context: Context?) : SQLiteOpenHelper(context, "flashmanager.db", null, 1) {

    override fun onCreate(database: SQLiteDatabase) {
        database.execSQL(
            "create table "
                    + "inbox" + " (" + DataAdapter.MSG_ID + " integer primary key autoincrement, "
                    + DataAdapter.MSG_TITLE + " text not null, " + DataAdapter.MSG_BODY
                    + " text not null, " + DataAdapter.MSG_STATUS + " text not null, " + DataAdapter.MSG_DATE + " text not null);"
        )
    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Raising the version drops the inbox table, so stored messages are lost before onCreate
        // rebuilds it.
        database.execSQL("DROP TABLE IF EXISTS " + "inbox")
        onCreate(database)
    }
}
