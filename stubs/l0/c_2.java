// Stand-in for Room's support database (shrunk name l0.c_2) on the framework's SQLiteDatabase: u queries, r tells
// write-ahead logging, a / b begin a transaction (exclusive / not), C marks it successful.
package l0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public final SQLiteDatabase delegate;

    public c_2(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public Cursor u(String sql) {
        return delegate.rawQuery(sql, null);
    }

    public boolean r() {
        return delegate.isWriteAheadLoggingEnabled();
    }

    public void a() {
        delegate.beginTransaction();
    }

    public void b() {
        delegate.beginTransactionNonExclusive();
    }

    public void C() {
        delegate.setTransactionSuccessful();
    }
}
