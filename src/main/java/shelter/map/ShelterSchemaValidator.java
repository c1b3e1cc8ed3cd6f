package shelter.map;

import android.content.Context;
import android.database.Cursor;

import h0.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import no.naiv.tilfluktsrom.data.ShelterDatabase_Impl;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShelterSchemaValidator {
    public static final int[] ZOOM_LEVELS = {10, 12, 14, 16};
    public final Object source;

    public ShelterSchemaValidator(ShelterDatabase_Impl source) {
        this.source = source;
    }

    public ShelterSchemaValidator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        source = context.getSharedPreferences("map_cache_prefs", Context.MODE_PRIVATE);
    }

    /* Compares the shelters table found in the database with the expected schema. */
    public static u_2 validateSchema(l0.c_2 connection) {
        // Expected: six columns, all non-null and without defaults, with romnr the only primary
        // key column at position 1. No foreign keys and no indices are expected.
        HashMap<String, i0.a_2> columns = new HashMap<>(6);
        columns.put("romnr", new i0.a_2("romnr", "INTEGER", true, 1, null, 1));
        columns.put("lokalId", new i0.a_2("lokalId", "TEXT", true, 0, null, 1));
        columns.put("plasser", new i0.a_2("plasser", "INTEGER", true, 0, null, 1));
        columns.put("adresse", new i0.a_2("adresse", "TEXT", true, 0, null, 1));
        columns.put("latitude", new i0.a_2("latitude", "REAL", true, 0, null, 1));
        columns.put("longitude", new i0.a_2("longitude", "REAL", true, 0, null, 1));
        HashSet<i0.b_2> foreignKeys = new HashSet<>(0);
        HashSet<i0.d_2> indices = new HashSet<>(0);
        i0.e expected = new i0.e(columns, foreignKeys, indices);
        Cursor current = connection.u("PRAGMA table_info(`shelters`)");
        Map columnsMap;
        try {
            // When the cursor reports no columns, an empty map is used as the found column map.
            if (current.getColumnCount() <= 0) {
                columnsMap = MapsKt.emptyMap();
            } else {
                int nameIndex = current.getColumnIndex("name");
                int typeIndex = current.getColumnIndex("type");
                int notNullIndex = current.getColumnIndex("notnull");
                int pkIndex = current.getColumnIndex("pk");
                int dfltValueIndex = current.getColumnIndex("dflt_value");
                u1.e map = new u1.e();
                // Each table column becomes one entry keyed by name. notnull counts as true for
                // any non-zero value, and pk keeps its position, 0 meaning the column is not in
                // the key.
                while (current.moveToNext()) {
                    String columnName = current.getString(nameIndex);
                    String columnType = current.getString(typeIndex);
                    boolean nonnull = current.getInt(notNullIndex) != 0;
                    int primary = current.getInt(pkIndex);
                    String defaultValue = current.getString(dfltValueIndex);
                    Intrinsics.checkNotNullExpressionValue(columnName, "name");
                    Intrinsics.checkNotNullExpressionValue(columnType, "type");
                    map.put(columnName, new i0.a_2(columnName, columnType, nonnull, primary, defaultValue, 2));
                }
                columnsMap = map.b();
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(current, e);
            throw e;
        }
        CloseableKt.closeFinally(current, null);

        Cursor foreignKeysInternal = connection.u("PRAGMA foreign_key_list(`shelters`)");
        u1.h foreignKeys2;
        try {
            // idColumnIndex and idColumnIndex2, like the two seq indexes, look up the same
            // columns. The second pair serves the collecting pass and the first pair the grouping
            // pass.
            int idColumnIndex = foreignKeysInternal.getColumnIndex("id");
            int seqColumnIndex = foreignKeysInternal.getColumnIndex("seq");
            int tableColumnIndex = foreignKeysInternal.getColumnIndex("table");
            int onDeleteColumnIndex = foreignKeysInternal.getColumnIndex("on_delete");
            int onUpdateColumnIndex = foreignKeysInternal.getColumnIndex("on_update");
            int idColumnIndex2 = foreignKeysInternal.getColumnIndex("id");
            int seqColumnIndex2 = foreignKeysInternal.getColumnIndex("seq");
            int fromColumnIndex = foreignKeysInternal.getColumnIndex("from");
            int toColumnIndex = foreignKeysInternal.getColumnIndex("to");
            u1.b_2 fkList = new u1.b_2();
            // First pass: every row, whatever its seq, becomes one entry of constraint id, seq,
            // from column and to column.
            while (foreignKeysInternal.moveToNext()) {
                int constraintId = foreignKeysInternal.getInt(idColumnIndex2);
                int order = foreignKeysInternal.getInt(seqColumnIndex2);
                String from = foreignKeysInternal.getString(fromColumnIndex);
                Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                String to = foreignKeysInternal.getString(toColumnIndex);
                Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                fkList.add(new i0.c_2(constraintId, order, from, to));
            }
            u1.b_2 builtKeys = k2.l_2.e(fkList);
            Intrinsics.checkNotNullParameter(builtKeys, "<this>");
            Iterable sortedKeys;
            // With at most one entry, the list is used as is. Otherwise the entries are sorted by
            // their own compareTo before grouping.
            if (builtKeys.a() <= 1) {
                sortedKeys = CollectionsKt.toList(builtKeys);
            } else {
                Object[] keyArray = builtKeys.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) keyArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeys = ArraysKt.asList(keyArray);
            }
            // Rewinds to before the first row, so the second pass reads the cursor from the start
            // again.
            foreignKeysInternal.moveToPosition(-1);
            u1.h groupedByInt = new u1.h();
            while (foreignKeysInternal.moveToNext()) {
                // Only the seq 0 row of each constraint creates a key, so a multi-column key
                // yields one entry. For example, id 3 with rows seq 0 (a to x) and seq 1 (b to y)
                // gives from [a, b] and to [x, y].
                if (foreignKeysInternal.getInt(seqColumnIndex) != 0) {
                    continue;
                }
                int id = foreignKeysInternal.getInt(idColumnIndex);
                ArrayList from2 = new ArrayList<>();
                ArrayList to2 = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                for (Object candidate : sortedKeys) {
                    if (((i0.c_2) candidate).c == id) {
                        matching.add(candidate);
                    }
                }
                for (i0.c_2 fk : (ArrayList<i0.c_2>) matching) {
                    from2.add(fk.e);
                    to2.add(fk.f);
                }
                String table = foreignKeysInternal.getString(tableColumnIndex);
                Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeysInternal.getString(onDeleteColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeysInternal.getString(onUpdateColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                // Table, on_delete and on_update are taken from the seq 0 row only. A null from
                // getString fails the not-null check, and the catch closes the cursor before
                // rethrowing.
                groupedByInt.add(new i0.b_2(table, onDelete, onUpdate, from2, to2));
            }
            foreignKeys2 = a.a_2.d(groupedByInt);
        } catch (Throwable e) {
            CloseableKt.closeFinally(foreignKeysInternal, e);
            throw e;
        }
        CloseableKt.closeFinally(foreignKeysInternal, null);

        Cursor indexesInternal = connection.u("PRAGMA index_list(`shelters`)");
        u1.h indices2;
        try {
            int nameColumnIndex = indexesInternal.getColumnIndex("name");
            int originColumnIndex = indexesInternal.getColumnIndex("origin");
            int uniqueColumnIndex = indexesInternal.getColumnIndex("unique");
            // If name, origin or unique is absent from the cursor, the found index set becomes
            // null instead of a set.
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                indices2 = null;
            } else {
                u1.h indexesList = new u1.h();
                readIndexes: {
                    while (indexesInternal.moveToNext()) {
                        // Only indexes with origin "c", those made by CREATE INDEX, are compared.
                        // Indexes SQLite creates for UNIQUE or PRIMARY KEY constraints are
                        // skipped, and unique counts only when its value is exactly 1.
                        if (!"c".equals(indexesInternal.getString(originColumnIndex))) {
                            continue;
                        }
                        String indexName = indexesInternal.getString(nameColumnIndex);
                        boolean sql = indexesInternal.getInt(uniqueColumnIndex) == 1;
                        Intrinsics.checkNotNullExpressionValue(indexName, "name");
                        Cursor indexDetailsInternal = connection.u("PRAGMA index_xinfo(`" + indexName + "`)");
                        i0.d_2 indexDetails2;
                        try {
                            int seqnoColumnIndex = indexDetailsInternal.getColumnIndex("seqno");
                            int columnIdColumnIndex = indexDetailsInternal.getColumnIndex("cid");
                            int columnNameColumnIndex = indexDetailsInternal.getColumnIndex("name");
                            int descColumnIndex = indexDetailsInternal.getColumnIndex("desc");
                            // A missing seqno, cid, name or desc column makes this index's details
                            // null, which then nulls the whole index set.
                            if (seqnoColumnIndex == -1 || columnIdColumnIndex == -1 || columnNameColumnIndex == -1 || descColumnIndex == -1) {
                                indexDetails2 = null;
                            } else {
                                TreeMap columnsMap2 = new TreeMap<>();
                                TreeMap ordersMap = new TreeMap<>();
                                while (indexDetailsInternal.moveToNext()) {
                                    // Rows with a negative cid are skipped, such as the rowid
                                    // entry that index_xinfo adds with cid -1, so only key columns
                                    // remain.
                                    if (indexDetailsInternal.getInt(columnIdColumnIndex) < 0) {
                                        continue;
                                    }
                                    int seqno = indexDetailsInternal.getInt(seqnoColumnIndex);
                                    String columnName = indexDetailsInternal.getString(columnNameColumnIndex);
                                    String order = indexDetailsInternal.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                    Integer key = seqno;
                                    Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                    // Both TreeMaps are keyed by seqno, so columns and orders come
                                    // out in index position order whatever order the rows arrive
                                    // in. For example, rows seqno 1 "b" then seqno 0 "a" give
                                    // columns [a, b]; a desc above zero gives "DESC".
                                    columnsMap2.put(key, columnName);
                                    ordersMap.put(seqno, order);
                                }
                                Collection values = columnsMap2.values();
                                Intrinsics.checkNotNullExpressionValue(values, "columnsMap.values");
                                List columnsList = CollectionsKt.toList(values);
                                Collection values2 = ordersMap.values();
                                Intrinsics.checkNotNullExpressionValue(values2, "ordersMap.values");
                                List ordersList = CollectionsKt.toList(values2);
                                indexDetails2 = new i0.d_2(indexName, sql, columnsList, ordersList);
                            }
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(indexDetailsInternal, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(indexDetailsInternal, null);
                        // A single index without readable details stops the scan at once and
                        // leaves the whole index set null rather than partial.
                        if (indexDetails2 == null) {
                            indices2 = null;
                            break readIndexes;
                        }
                        indexesList.add(indexDetails2);
                    }
                    // This line is reached only when the loop ends normally; the labeled break
                    // skips it.
                    indices2 = a.a_2.d(indexesList);
                }
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(indexesInternal, e);
            throw e;
        }
        CloseableKt.closeFinally(indexesInternal, null);

        i0.e found = new i0.e(columnsMap, foreignKeys2, indices2);
        // On a mismatch, the message names the table and then gives the expected and found
        // descriptions on separate lines, each rendered through toString.
        if (!expected.equals(found)) {
            String prefix = "shelters(no.naiv.tilfluktsrom.data.Shelter).\n Expected:\n";
            String suffix = "\n Found:\n";
            String str = prefix + expected + suffix + found;
            return new u_2(false, str);
        }
        return new u_2(true, null);
    }
}
