// Part of the Cloud Firestore stand-in: turns written objects into stored values (Long, Double,
// String, Boolean, Date, Map, List), copies them, compares them as Firestore orders values, and
// applies FieldValue operations.
package com.google.firebase.firestore;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {
    }

    /** Written value -> stored form; FieldValue sentinels are kept for {@link #apply}. */
    static Object normalize(Object o) {
        // A Date is kept as a Date, where Firestore stores it as a Timestamp and returns a
        // Timestamp when read.
        if (o instanceof FieldValue || o instanceof Date || o instanceof DocumentReference) {
            return o;
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) o) {
                out.add(normalize(item));
            }
            return out;
        }
        Object plain = CustomClassMapper.convertToPlainJavaTypes(o);
        return plain instanceof Map || plain instanceof List ? normalize(plain) : plain;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> normalizeMap(Object o) {
        Object n = normalize(o);
        if (!(n instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (o == null ? "null" : "of type: " + o.getClass().getName()));
        }
        return (Map<String, Object>) n;
    }

    /** Deep copy, so that snapshots do not change when the store does. */
    @SuppressWarnings("unchecked")
    static Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) o) {
                out.add(copy(item));
            }
            return out;
        }
        if (o instanceof Date) {
            return new Date(((Date) o).getTime());
        }
        return o;
    }

    /** Writes value at a dotted field path ("a.b.c") into doc, applying FieldValue operations. */
    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> doc, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> m = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = m.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                m.put(parts[i], child);
            }
            m = (Map<String, Object>) child;
        }
        apply(m, parts[parts.length - 1], value);
    }

    /** Puts value under key, or applies it there when it is a FieldValue; nested maps are applied key by key when merging. */
    @SuppressWarnings("unchecked")
    static void apply(Map<String, Object> m, String key, Object value) {
        if (value instanceof Map) {
            Map<String, Object> nested = new LinkedHashMap<>();
            merge(nested, (Map<String, Object>) value, false);
            m.put(key, nested);
            return;
        }
        if (!(value instanceof FieldValue)) {
            m.put(key, copy(value));
            return;
        }
        FieldValue op = (FieldValue) value;
        Object old = m.get(key);
        switch (op.kind) {
            case FieldValue.DELETE:
                m.remove(key);
                break;
            case FieldValue.INCREMENT: {
                Number by = (Number) op.operand;
                if (!(old instanceof Number)) {
                    m.put(key, by);
                } else if (old instanceof Long && by instanceof Long) {
                    m.put(key, (Long) old + (Long) by);
                } else {
                    m.put(key, ((Number) old).doubleValue() + by.doubleValue());
                }
                break;
            }
            case FieldValue.ARRAY_UNION: {
                List<Object> list = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
                for (Object item : (List<Object>) op.operand) {
                    if (indexOf(list, item) < 0) {
                        list.add(copy(item));
                    }
                }
                m.put(key, list);
                break;
            }
            default:
                throw new IllegalStateException("Unknown FieldValue");
        }
    }

    /** Replaces FieldValue sentinels nested in a set() map by their results (against the old document). */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> data, boolean deep) {
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            Object old = target.get(e.getKey());
            if (deep && v instanceof Map && old instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>((Map<String, Object>) old);
                merge(nested, (Map<String, Object>) v, true);
                target.put(e.getKey(), nested);
            } else {
                apply(target, e.getKey(), v);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Object getPath(Map<String, Object> doc, String fieldPath) {
        Object cur = doc;
        for (String part : fieldPath.split("\\.")) {
            if (!(cur instanceof Map)) {
                return null;
            }
            cur = ((Map<String, Object>) cur).get(part);
        }
        return cur;
    }

    static boolean hasPath(Map<String, Object> doc, String fieldPath) {
        Object cur = doc;
        for (String part : fieldPath.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(part)) {
                return false;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return true;
    }

    private static int indexOf(List<Object> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (compare(list.get(i), item) == 0) {
                return i;
            }
        }
        return -1;
    }

    /** Firestore value order: null < booleans < numbers < dates < strings < references < lists < maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // There is no rank for bytes or geo points, and Double.compare puts NaN above
                // every number, whereas Firestore sorts NaN below all numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 6: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Unequal maps are ordered by hashCode here, not by their sorted keys and values
                // as in Firestore.
                return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }

    private static int rank(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Boolean) {
            return 1;
        }
        if (o instanceof Number) {
            return 2;
        }
        if (o instanceof Date) {
            return 3;
        }
        if (o instanceof String) {
            return 4;
        }
        if (o instanceof DocumentReference) {
            return 5;
        }
        if (o instanceof List) {
            return 6;
        }
        return 7;
    }
}
