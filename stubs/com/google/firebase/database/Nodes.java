// Part of the Realtime Database stand-in: the in-memory JSON tree (paths, Firebase key order,
// conversion of written values into tree nodes and back to plain Java values, push ids).
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class Nodes {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastRandChars = new int[12];

    /** Firebase key order: keys that are 32-bit integers first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private Nodes() {
    }

    static TreeMap<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11 || (s.length() > 1 && (s.charAt(0) == '0' || s.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String cleanPath(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            sb.append(sb.length() == 0 ? "" : "/").append(part);
        }
        return sb.toString();
    }

    static String join(String parent, String child) {
        String c = cleanPath(child);
        return parent.isEmpty() ? c : c.isEmpty() ? parent : parent + "/" + c;
    }

    static Object get(TreeMap<String, Object> root, String path) {
        Object cur = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(cur instanceof Map)) {
                    return null;
                }
                cur = ((Map<?, ?>) cur).get(part);
            }
        }
        return cur instanceof Map && ((Map<?, ?>) cur).isEmpty() ? null : cur;
    }

    /** Returns the new root after putting node (null removes) at path, dropping maps left empty. */
    @SuppressWarnings("unchecked")
    static TreeMap<String, Object> put(TreeMap<String, Object> root, String path, Object node) {
        if (path.isEmpty()) {
            return node instanceof TreeMap ? (TreeMap<String, Object>) node : newMap();
        }
        Object result = putIn(root, path.split("/"), 0, node);
        return result == null ? newMap() : (TreeMap<String, Object>) result;
    }

    @SuppressWarnings("unchecked")
    private static Object putIn(Object cur, String[] parts, int i, Object node) {
        if (i == parts.length) {
            return node;
        }
        TreeMap<String, Object> map = cur instanceof TreeMap ? (TreeMap<String, Object>) cur : newMap();
        Object child = putIn(map.get(parts[i]), parts, i + 1, node);
        if (child == null) {
            map.remove(parts[i]);
        } else {
            map.put(parts[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Written value (model object, Map, List, number...) -> tree node: TreeMaps and leaves, lists keyed "0", "1"... */
    static Object toNode(Object value) {
        Object plain = CustomClassMapper.convertToPlainJavaTypes(value);
        if (plain instanceof Map) {
            TreeMap<String, Object> map = newMap();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (key.isEmpty() || key.contains("/")) {
                    throw new DatabaseException("Invalid key: " + key + ". Keys must not be empty or contain '/'");
                }
                Object child = toNode(e.getValue());
                if (child != null) {
                    map.put(key, child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (plain instanceof List) {
            TreeMap<String, Object> map = newMap();
            List<?> list = (List<?>) plain;
            for (int i = 0; i < list.size(); i++) {
                Object child = toNode(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (plain instanceof Double && (Double) plain == Math.rint((Double) plain) && Math.abs((Double) plain) < 1e15) {
            return ((Double) plain).longValue();
        }
        if (plain != null && !(plain instanceof String || plain instanceof Long || plain instanceof Double || plain instanceof Boolean)) {
            throw new DatabaseException("Failed to parse node with class " + plain.getClass());
        }
        return plain;
    }

    /** Deep copy of a node, so that snapshots do not change with the tree. */
    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> out = newMap();
        for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) node).entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /** Tree node -> plain value as DataSnapshot.getValue() gives it: Map, or List when the keys are array indexes. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> map = (TreeMap<String, Object>) node;
        int max = -1;
        boolean array = true;
        for (String key : map.keySet()) {
            Integer i = asInt(key);
            if (i == null || i < 0) {
                array = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (array && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }

    /** Chronologically ordered 20-character push id, as the Firebase clients make them. */
    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean duplicateTime = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        StringBuilder id = new StringBuilder(new String(timeChars));
        if (!duplicateTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return id.toString();
    }

    /** Order of values under orderByChild: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 3) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 4) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }
}
