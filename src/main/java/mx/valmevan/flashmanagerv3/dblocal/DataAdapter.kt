/*
 * Wraps the local inbox table: open() builds the helper and a writable database, then messages are
 * inserted, queried or deleted, and close() releases the helper. open() must come first, since the
 * other methods dereference the fields it sets with !!.
 */
package mx.valmevan.flashmanagerv3.dblocal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataAdapter(private val context: Context) {

    private var dbHelper: DataBaseHandler? = null
    private var database: SQLiteDatabase? = null

    @Throws(SQLException::class)
    fun open(): DataAdapter {
        dbHelper = DataBaseHandler(context)
        database = dbHelper!!.writableDatabase
        return this
    }

    fun close() {
        dbHelper!!.close()
    }

    fun createMessage(title: String, body: String): Long {
        val initialValues = buildContentValues(title, body)
        // insertOrThrow raises an SQLException on failure instead of returning -1, so a returned
        // value is the new row id.
        return database!!.insertOrThrow(DATABASE_TABLE, null, initialValues)
    }

    fun fetchMessages(): Cursor {
        // With distinct set and no filter or order, all rows come back with these five columns in
        // this order.
        return database!!.query(true, DATABASE_TABLE, arrayOf(MSG_ID, MSG_TITLE, MSG_BODY, MSG_STATUS, MSG_DATE), null,
                null, null, null, null, null)
    }

    fun deleteMessage(msgID: Long): Boolean {
        // The id goes straight into the where clause; false means no row had that id.
        return database!!.delete(DATABASE_TABLE, "_id=$msgID", null) > 0
    }

    private fun buildContentValues(title: String, body: String): ContentValues {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val initialValues = ContentValues()
        initialValues.put(MSG_TITLE, title)
        initialValues.put(MSG_BODY, body)
        // Every new message starts with status nuevo and a local timestamp formatted yyyy-MM-dd
        // HH:mm:ss.
        initialValues.put(MSG_STATUS, "nuevo")
        initialValues.put(MSG_DATE, dateFormat.format(Date()))

        return initialValues
    }

    companion object {
        private const val DATABASE_TABLE = "inbox"
        const val MSG_ID = "_id"
        const val MSG_TITLE = "titulo"
        const val MSG_BODY = "contenido"
        const val MSG_STATUS = "status"
        const val MSG_DATE = "fecha"
    }
}
