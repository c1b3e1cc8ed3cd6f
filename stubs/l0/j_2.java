// Stand-in for Room's support statement (shrunk name l0.j_2) on the framework's SQLiteStatement: I, m, A bind a long,
// string, double at an index; a() inserts, b() updates or deletes.
package l0;

import android.database.sqlite.SQLiteStatement;

public final class j_2 {
    private final SQLiteStatement statement;

    public j_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void I(int index, long value) {
        statement.bindLong(index, value);
    }

    public void m(int index, String value) {
        statement.bindString(index, value);
    }

    public void A(int index, double value) {
        statement.bindDouble(index, value);
    }

    public long a() {
        return statement.executeInsert();
    }

    public int b() {
        return statement.executeUpdateDelete();
    }
}
