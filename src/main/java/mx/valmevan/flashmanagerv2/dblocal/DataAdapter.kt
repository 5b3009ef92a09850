/*
 * Wraps the local inbox table: open() keeps a writable database from a new DataBaseHandler, the
 * message methods use it, and close() releases the handler. Data methods called before open()
 * throw, since the fields stay null until then.
 */
package mx.valmevan.flashmanagerv2.dblocal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DataAdapter constructor (private val context: Context) {

    private var dataBaseHandler: DataBaseHandler? = null
    private var database: SQLiteDatabase? = null

    companion object {

        const val MSG_ID = "_id"
        const val MSG_TITLE = "titulo"
        const val MSG_BODY = "contenido"
        const val MSG_STATUS = "status"
        const val MSG_DATE = "fecha"
    }

    @Throws(SQLException::class)
    fun open(): DataAdapter {
        this.dataBaseHandler = DataBaseHandler(this.context)
        this.database = dataBaseHandler!!.writableDatabase
        return this
    }

    fun close() {
        this.dataBaseHandler!!.close()
    }

    /**
     * New rows always get status nuevo and the current local time as yyyy-MM-dd HH:mm:ss text.
     */
    private fun createValues(title: String, body: String): ContentValues {
        val initialValues = ContentValues()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        initialValues.put(MSG_TITLE, title)
        initialValues.put(MSG_BODY, body)
        initialValues.put(MSG_STATUS, "nuevo")
        initialValues.put(MSG_DATE, dateFormat.format(Date()))
        return initialValues
    }

    fun createMessage(title: String, body: String): Long {
        val values = createValues(title, body)
        // insertOrThrow returns the new row id and throws SQLException on failure instead of
        // returning -1.
        return database!!.insertOrThrow("inbox", null, values)
    }

    fun deleteMessage(msgID: Long): Boolean {
        // True only when at least one row matched the id.
        return database!!.delete("inbox", "$MSG_ID=$msgID", null) > 0
    }

    fun fetchMessages(): Cursor {
        // Distinct query of all five columns, unfiltered and unordered, so every row is returned.
        return database!!.query(
            true, "inbox", arrayOf<String>(
                MSG_ID,
                MSG_TITLE, MSG_BODY, MSG_STATUS, MSG_DATE
            ),
            null, null, null, null, null, null
        )
    }
}
