// Stand-in for LitePal 3.x (not served by any registry): the query that LitePal.where starts; find reads
// the matching rows back into new model objects, in the order they were saved.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * Only fields of type int, long, boolean, float, double or String are filled here. LitePal
     * also fills fields of other types, such as Date, which stay at their default values in this
     * stub.
     */
    public <T> List<T> find(Class<T> modelClass) {
        List<Field> fields = LitePal.columnFields(modelClass);
        List<T> models = new ArrayList<>();
        Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, "id");
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(LitePal.columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, readValue(cursor, index, field.getType()));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
