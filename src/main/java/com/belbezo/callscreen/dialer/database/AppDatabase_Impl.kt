/*
 * Supplies the Room database for the single table tbl_quick_response. It builds the open delegate
 * that Room calls to create, drop, open and validate that table, and the invalidation tracker that
 * watches it. It also holds a QuickResponseDao_Impl, built on first use, that shares this
 * database. On first creation Room runs createAllTables; on later opens onValidateSchema compares
 * the live table with the expected layout. No auto-migrations or type converters are registered.
 */
package com.belbezo.callscreen.dialer.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/** @noinspection unchecked*/
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first call to quickResponseDao and reused afterwards, so every caller shares one
   * DAO bound to this database.
   */
  private val _quickResponseDao by lazy {
    QuickResponseDao_Impl(this)
  }

  override fun clearAllTables() {
    // Empties the only table this database owns. A new table must be added to this list, or its
    // rows will survive a clear.
    performClear(false, "tbl_quick_response")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 is checked against the stored database version. The first hash is the same value
    // that createAllTables writes into room_master_table, which lets Room notice a stored schema
    // that differs from this code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "3ccdc125ae6735d0c43487855ed91771", "17a0eea5cac8066beda567cfdccd19af") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is nullable, including id, which AUTOINCREMENT fills when the row is
        // inserted with a NULL id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_quick_response` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_text` TEXT, `value_is_static` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The master row records the schema hash. INSERT OR REPLACE keeps it a single row, however
        // often the tables are created.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ccdc125ae6735d0c43487855ed91771')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Used when the schema is rebuilt from scratch. Only tbl_quick_response is removed here.
        connection.execSQL("DROP TABLE IF EXISTS `tbl_quick_response`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Has to run on every open so the invalidation tracker can see writes and rerun the
        // LiveData query in the DAO.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before any migration steps run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column gives the name, type, not-null flag (false for all three), primary-key
        // position (1 only for id) and no default value.
        val _columnsTblQuickResponse: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTblQuickResponse.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblQuickResponse.put("message_text", TableInfo.Column("message_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblQuickResponse.put("value_is_static", TableInfo.Column("value_is_static", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblQuickResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblQuickResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTblQuickResponse: TableInfo = TableInfo("tbl_quick_response", _columnsTblQuickResponse, _foreignKeysTblQuickResponse, _indicesTblQuickResponse)
        val _existingTblQuickResponse: TableInfo = read(connection, "tbl_quick_response")
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // both the expected and the found layout.
        if (!_infoTblQuickResponse.equals(_existingTblQuickResponse)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tbl_quick_response(com.belbezo.callscreen.dialer.database.QuickResponseEntity).
              | Expected:
              |""".trimMargin() + _infoTblQuickResponse + """
              |
              | Found:
              |""".trimMargin() + _existingTblQuickResponse)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only tbl_quick_response is observed, with no shadow or view tables mapped to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_quick_response")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO contributes an empty converter list, so no converter instances are required.
    _typeConvertersMap.put(QuickResponseDao::class, QuickResponseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this set and the list from createAutoMigrations are empty, so no automatic migration
   * exists between versions.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun quickResponseDao(): QuickResponseDao = _quickResponseDao
}
