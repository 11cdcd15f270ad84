// Stand-in for SQLCipher's DatabaseErrorHandler: told when a database is corrupt.
package net.zetetic.database;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public interface DatabaseErrorHandler {
    void a(SQLiteDatabase db);
}
