// Stand-in for SmartTable 2.2 (not served by any registry): one column: its title, the field of the
// row objects it shows, and the format that sizes and draws its cells.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private final IDrawFormat<T> drawFormat;
    private final List<T> datas = new ArrayList<>();

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    /** This column's values, one per row. */
    public List<T> getDatas() {
        return datas;
    }

    /** The text of the value in the given row ("" for none). */
    public String format(int position) {
        if (position < 0 || position >= datas.size() || datas.get(position) == null) {
            return "";
        }
        return String.valueOf(datas.get(position));
    }

    /** Reads this column's field from each row object, through its getter or the field itself. */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        for (Object row : rows) {
            datas.add(row == null ? null : (T) readField(row));
        }
    }

    private Object readField(Object row) {
        String getter = "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        try {
            Method method = row.getClass().getMethod(getter);
            return method.invoke(row);
        } catch (ReflectiveOperationException ignored) {
            // no getter: the field itself
        }
        for (Class<?> type = row.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (ReflectiveOperationException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
