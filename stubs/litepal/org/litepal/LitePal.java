// Stand-in for LitePal 3.x (not served by any registry): keeps model objects in the app's SQLite
// database "litepal.db", one table per model class named after the class in lower case, one column per
// field of a plain type (named after the field in lower case) beside an autoincrement id. Conditions are
// given as in LitePal: a where clause with ? marks, then its values, which go to SQLite as parameters.
// Only the members the app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    /**
     * LitePal takes the database name and the list of models from its litepal.xml configuration.
     * Here the name is always litepal.db, and no configuration file is read.
     */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase(modelClass).delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** Inserts every model in one transaction. */
    public static void saveAll(Collection<?> models) {
        // Every model is inserted as a new row, and the generated id is not written back to it.
        // LitePal instead updates models it has already saved and sets the id of new ones.
        if (models.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getDatabase(models.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (Object model : models) {
                ContentValues values = new ContentValues();
                for (Field field : columnFields(model.getClass())) {
                    if (isIdField(field)) {
                        continue;
                    }
                    Object value = field.get(model);
                    String column = columnName(field);
                    if (value == null) {
                        values.putNull(column);
                    } else if (value instanceof Boolean) {
                        values.put(column, (Boolean) value ? 1 : 0);
                    } else if (value instanceof Float || value instanceof Double) {
                        values.put(column, ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        values.put(column, ((Number) value).longValue());
                    } else {
                        values.put(column, value.toString());
                    }
                }
                getDatabase(model.getClass()).insertOrThrow(tableName(model.getClass()), null, values);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }

    static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        // A model's table is made on its first use in the process with CREATE TABLE IF NOT EXISTS,
        // so an existing table keeps its old columns. LitePal upgrades tables when the configured
        // version rises.
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnFields(modelClass)) {
                if (!isIdField(field)) {
                    sql.append(", ").append(columnName(field)).append(' ').append(columnType(field.getType()));
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    static boolean isIdField(Field field) {
        return columnName(field).equals("id");
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The model's own non-static fields of the types a column can hold, made accessible. */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || columnType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }
}
