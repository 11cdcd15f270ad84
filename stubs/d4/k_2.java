// Stand-in for the measurement local database: an in-memory SQLite database holding the upload queue.
package d4;

import android.database.sqlite.SQLiteDatabase;

public final class k_2 {
    private final l4_2 m;
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public k_2(l4_2 m) {
        this.m = m;
        db.execSQL("CREATE TABLE upload_queue(rowId INTEGER PRIMARY KEY, app_id TEXT NOT NULL,"
                + " measurement_batch BLOB NOT NULL, upload_uri TEXT NOT NULL, upload_headers TEXT NOT NULL,"
                + " upload_type INTEGER NOT NULL, retry_count INTEGER NOT NULL,"
                + " creation_timestamp INTEGER NOT NULL, associated_row_id INTEGER)");
    }

    public l4_2.Flags k() {
        return m.W();
    }

    public r0_2 e() {
        return m.e();
    }

    /** Worker thread check. */
    public void o() {
        m.h0();
    }

    /** Checks the database is open. */
    public void s() {
        if (!db.isOpen()) throw new IllegalStateException("Not initialized");
    }

    public SQLiteDatabase v() {
        return db;
    }

    public r4_2 D(String appId, long rowId, byte[] batch, String uri, String headers, int type, int retry, long assoc) {
        return new r4_2(rowId, appId + " " + uri);
    }

    public void O(long rowId) {
        db.delete("upload_queue", "rowId=?", new String[]{String.valueOf(rowId)});
    }

    public void h0(long rowId) {
        db.execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowId = ?", new Object[]{rowId});
    }
}
