// Stand-in for Room's TableInfo (shrunk name i0.e): equal when the columns and foreign keys match, and the indices
// too where both sides could read them (null: not read).
package i0;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class e {
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public e(Map columns, Set foreignKeys, Set indices) {
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e)) return false;
        e that = (e) other;
        // There is no table name here, so unlike Room's TableInfo, two tables with different names
        // can still be equal.
        if (!columns.equals(that.columns) || !foreignKeys.equals(that.foreignKeys)) return false;
        return indices == null || that.indices == null || indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
