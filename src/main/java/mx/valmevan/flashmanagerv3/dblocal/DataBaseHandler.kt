/*
 * Creates and versions the flashmanager.db SQLite file holding the inbox table that DataAdapter
 * reads and writes, reusing its column names. onCreate runs once for a new file; onUpgrade runs
 * when DATABASE_VERSION rises.
 */
package mx.valmevan.flashmanagerv3.dblocal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter.Companion.MSG_BODY
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter.Companion.MSG_DATE
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter.Companion.MSG_ID
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter.Companion.MSG_STATUS
import mx.valmevan.flashmanagerv3.dblocal.DataAdapter.Companion.MSG_TITLE

class DataBaseHandler(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(database: SQLiteDatabase) {
        // Autoincrement keeps ids of deleted messages from being reused; every other column
        // rejects null.
        val CREATESCRIPT = "create table $DATABASE_TABLE ($MSG_ID integer primary key autoincrement, $MSG_TITLE text not null, $MSG_BODY text not null, $MSG_STATUS text not null, $MSG_DATE text not null);"
        database.execSQL(CREATESCRIPT)
    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val DROP_TABLE = "DROP TABLE IF EXISTS $DATABASE_TABLE"
        // Upgrading discards all stored messages before the table is rebuilt.
        database.execSQL(DROP_TABLE)
        onCreate(database)
    }

    companion object {
        private const val DATABASE_NAME = "flashmanager.db"
        private const val DATABASE_VERSION = 1
        private const val DATABASE_TABLE = "inbox"
    }
}
