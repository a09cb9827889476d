// SQLite stand-in: a compiled statement is Android's own.
package sqlite

typealias CompiledStatement = android.database.sqlite.SQLiteStatement
