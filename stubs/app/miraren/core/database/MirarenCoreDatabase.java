// Notification core stand-in: its Room database (l), the database's executor (m, one task at a time), the migration
// to version 2 (n) and the work-data DAO (p).
package app.miraren.core.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import persistence.Database;
import persistence.Migration;
import support.WorkDataDaoImpl;

public abstract class MirarenCoreDatabase extends Database {
  public static MirarenCoreDatabase l;
  public static final ExecutorService m = Executors.newSingleThreadExecutor();
  public static final Migration n = new Migration(1, 2) {
    @Override
    public void migrate(SQLiteDatabase db) {
      db.execSQL("ALTER TABLE work_data ADD COLUMN with_alarm_manager INTEGER NOT NULL DEFAULT 0");
    }
  };

  protected MirarenCoreDatabase() {
    super(2);
  }

  public abstract WorkDataDaoImpl p();
}
