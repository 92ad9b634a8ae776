/*
 * Carries out QuickResponseDao against the RoomDatabase it is given. Inserts and updates go
 * through adapters that bind each QuickResponseEntity field to SQL parameters. Deletes run a
 * prepared statement, and reads come back as LiveData. The write methods run inside
 * performSuspending, while getAllQuickResponses registers with the database's invalidation tracker
 * so its query reruns whenever tbl_quick_response changes. Booleans are stored as 1 or 0, and NULL
 * values map to null in both directions.
 */
package com.belbezo.callscreen.dialer.database

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * @noinspection unchecked
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class QuickResponseDao_Impl(
  __db: RoomDatabase,
) : QuickResponseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfQuickResponseEntity: EntityInsertAdapter<QuickResponseEntity>

  private val __updateAdapterOfQuickResponseEntity: EntityDeleteOrUpdateAdapter<QuickResponseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfQuickResponseEntity = object : EntityInsertAdapter<QuickResponseEntity>() {
      // INSERT OR REPLACE makes an entity whose id already exists replace that row. A null id
      // binds NULL, so AUTOINCREMENT assigns the next key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_quick_response` (`id`,`message_text`,`value_is_static`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuickResponseEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpMessageText: String? = entity.messageText
        if (_tmpMessageText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMessageText)
        }
        // valueIsStatic maps to parameter 3: true binds 1, false binds 0 and null binds NULL.
        if (entity.valueIsStatic == null) {
          statement.bindNull(3)
        } else {
          val _tmp: Int? = if (entity.valueIsStatic == true) {
            1
          } else {
            0
          }
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmp.toLong())
          }
        }
      }
    }
    this.__updateAdapterOfQuickResponseEntity = object : EntityDeleteOrUpdateAdapter<QuickResponseEntity>() {
      // Rows are matched by id. An entity with no matching row changes nothing, and a null id
      // matches no row because id = NULL is never true in SQL.
      protected override fun createQuery(): String = "UPDATE OR ABORT `tbl_quick_response` SET `id` = ?,`message_text` = ?,`value_is_static` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickResponseEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpMessageText: String? = entity.messageText
        if (_tmpMessageText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMessageText)
        }
        if (entity.valueIsStatic == null) {
          statement.bindNull(3)
        } else {
          val _tmp: Int? = if (entity.valueIsStatic == true) {
            1
          } else {
            0
          }
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmp.toLong())
          }
        }
        // Parameter 4 is the WHERE key. It is bound from the same id, so the SET clause leaves the
        // row's key unchanged.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpId_1.toLong())
        }
      }
    }
  }

  /**
   * Suspends while the adapter writes. The false and true arguments ask for a writable connection
   * and a transaction.
   */
  public override suspend fun insert(response: QuickResponseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuickResponseEntity.insert(_connection, response)
  }

  public override suspend fun update(response: QuickResponseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfQuickResponseEntity.handle(_connection, response)
  }

  /**
   * A null id binds NULL, and WHERE id = NULL matches nothing, so no row is deleted in that case.
   */
  public override suspend fun deleteQuickResponseItem(id: Int?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM tbl_quick_response WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, id.toLong())
      }
      // A single step executes the DELETE. The finally block closes the statement even when
      // binding or stepping throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAllQuickResponses(): LiveData<List<QuickResponseEntity>> {
    val _sql: String = "SELECT * FROM tbl_quick_response"
    // Watches tbl_quick_response, with false meaning no transaction around the query. The block
    // reruns after each write to that table and posts a fresh list.
    return __db.invalidationTracker.createLiveData(arrayOf("tbl_quick_response"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter. A
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageText: Int = getColumnIndexOrThrow(_stmt, "message_text")
        val _columnIndexOfValueIsStatic: Int = getColumnIndexOrThrow(_stmt, "value_is_static")
        val _result: MutableList<QuickResponseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuickResponseEntity = QuickResponseEntity()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            // SQLite returns the integer as a Long, which is narrowed to fit the entity's Int id.
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfMessageText)) {
            _item.messageText = null
          } else {
            _item.messageText = _stmt.getText(_columnIndexOfMessageText)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfValueIsStatic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfValueIsStatic).toInt()
          }
          // Any nonzero value reads as true: 1 gives true, 0 gives false and NULL gives null.
          _item.valueIsStatic = _tmp?.let { it != 0 }
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    /**
     * Returns an empty list, which AppDatabase_Impl registers under QuickResponseDao.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
