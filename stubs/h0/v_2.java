// Stand-in for Room's RoomSQLiteQuery (shrunk name h0.v_2): a is the SQL; b() releases the query, which can't run
// after that.
package h0;

public final class v_2 {
    public String a;

    public v_2(String sql) {
        this.a = sql;
    }

    public void b() {
        // This only clears the SQL; Room pools released queries for reuse.
        a = null;
    }
}
