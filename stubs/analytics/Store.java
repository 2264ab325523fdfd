package analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement store: the upload queue table in a real SQLite database. */
public class Store {
    public final Uploader owner;
    public final SQLiteDatabase database;

    public Store(Uploader owner, SQLiteDatabase database) {
        this.owner = owner;
        this.database = database;
    }

    /** Puts the ids back in the queue with one more retry counted. */
    public void requeue(List<Long> ids) {
        for (Long id : ids) {
            database.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{id});
        }
    }

    public List<Long> queuedIds() {
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT rowid FROM queue ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void requireThread() {
        owner.getExecutor().assertOnWorker();
    }

    public void requireOpen() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Database is closed");
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
