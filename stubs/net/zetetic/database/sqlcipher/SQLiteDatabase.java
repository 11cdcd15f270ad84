// Stand-in for SQLCipher's SQLiteDatabase (only passed around here).
package net.zetetic.database.sqlcipher;

public class SQLiteDatabase {
}
