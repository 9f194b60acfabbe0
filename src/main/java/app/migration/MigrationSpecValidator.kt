/*
 * Static hook taking an auto-migration spec, possibly null, and a database; it touches neither.
 */
package app.migration

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 迁移完成后不做额外处理，此方法保持空实现。
 */
object MigrationSpecValidator {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun validateMigration(spec: AutoMigrationSpec?, db: SupportSQLiteDatabase) {
        // no-op
    }
}
