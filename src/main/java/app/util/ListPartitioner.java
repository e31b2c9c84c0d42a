package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListPartitioner {
    /** Splits list into consecutive parts of size items; the last part holds the rest. */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        if (size <= 0) throw new IllegalArgumentException("size must be positive");
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }
}
