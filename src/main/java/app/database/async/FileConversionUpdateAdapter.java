/*
 * Binds a FileConversionEntity into a single UPDATE of the file_conversion table, matched by id.
 * The DAO passed in supplies the converter that turns the entity's file type into the integer
 * stored in file_type. bind fills the eight placeholders of createQuery in order, with id used
 * both for SET and for WHERE.
 */
package app.database.async;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvodor.browser.database.dao.FileConversionDao_Impl;
import com.ixvodor.browser.database.entity.FileConversionEntity;

public final class FileConversionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Held only to reach its file-type converter in bind.
     */
    public final FileConversionDao_Impl dao;
    public FileConversionUpdateAdapter(FileConversionDao_Impl fileConversionDao_Impl, RoomDatabase db) {
        super(db);
        this.dao = fileConversionDao_Impl;
    }
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        FileConversionEntity entity = (FileConversionEntity) object;
        supportSQLiteStatement.bindLong(1, entity.getId());
        // Nullable text columns bind NULL when their value is null. id, file_type, create_data and
        // size always bind a long.
        if (entity.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, entity.getName());
        }
        // The stored integer is whatever the DAO's converter maps the file type to, so changing
        // that mapping changes what existing rows mean.
        supportSQLiteStatement.bindLong(3, FileConversionDao_Impl.getFileConversionEntityConverter(this.dao).fileConversionEntityConverterFileType2Int(entity.getFileType()));
        if (entity.getResourceUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, entity.getResourceUrl());
        }
        supportSQLiteStatement.bindLong(5, entity.getCreateData());
        supportSQLiteStatement.bindLong(6, entity.getSize());
        if (entity.getPath() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, entity.getPath());
        }
        // WHERE `id` = ?
        supportSQLiteStatement.bindLong(8, entity.getId());
    }
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `file_conversion` SET `id` = ?,`name` = ?,`file_type` = ?,`resource_url` = ?,`create_data` = ?,`size` = ?,`path` = ? WHERE `id` = ?";
    }
}
