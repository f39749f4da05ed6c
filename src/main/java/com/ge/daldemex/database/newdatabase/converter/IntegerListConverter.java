/*
 * Converts between a list of integers and one comma-joined text column for greenDAO. Reading
 * tolerates blanks, and writing adds no spaces.
 */
package com.ge.daldemex.database.newdatabase.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a List<Integer> as comma-separated text ("3,7,12"); an empty list is "".
 */
public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        List<Integer> list = new ArrayList<>();
        // A null column yields an empty, modifiable list rather than null.
        if (databaseValue == null) {
            return list;
        }
        for (String s : databaseValue.split(",")) {
            // Blank pieces are skipped, so " 3, ,7" reads as [3, 7]; a non-numeric piece throws
            // NumberFormatException.
            if (!s.trim().isEmpty()) {
                list.add(Integer.valueOf(s.trim()));
            }
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : entityProperty) {
            // A comma goes only before items after the first: [3,7,12] gives "3,7,12".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(i);
        }
        return sb.toString();
    }
}
