package factory;

import androidx.room.Room;

import com.ixvodor.base.cst.Global;
import com.ixvodor.browser.database.AppDatabase;
import com.ixvodor.browser.database.DatabaseLifecycle;
import com.ixvodor.browser.database.migration.Migration2_3;
import com.ixvodor.browser.database.migration.Migration3_4;
import com.ixvodor.browser.database.migration.Migration4_5;
import com.ixvodor.browser.database.migration.Migration5_6;
import com.ixvodor.browser.database.migration.Migration6_7;

import kotlin.jvm.functions.Function0;

/**
 * Builds the app's one AppDatabase on the application context; AppDatabase.get runs it once.
 * DatabaseLifecycle seeds the news table when the file is first created.
 */
public final class AppDatabaseFactory implements Function0<AppDatabase> {
    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    @Override
    public AppDatabase invoke() {
        return Room.databaseBuilder(Global.INSTANCE.getCxt(), AppDatabase.class, "app_database")
                .addMigrations(new Migration2_3(), new Migration3_4(), new Migration4_5(), new Migration5_6(), new Migration6_7())
                .addCallback(new DatabaseLifecycle())
                .build();
    }
}
