// Stand-in for Firebase's CustomClassMapper (Realtime Database; the Firestore stand-in uses it too):
// converts between plain values (Map, List, String, Long, Double, Boolean, Date) and the app's model
// classes, by public fields, getters and setters (named by @PropertyName where given), as the
// Firebase SDKs do. Keeps nothing in memory.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.PropertyName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomClassMapper {

    /** Turns maps, lists, arrays, numbers and model objects into plain values (Long, Double, Map, List). */
    public static Object convertToPlainJavaTypes(Object o) {
        return serialize(o, 0);
    }

    private static Object serialize(Object o, int depth) {
        if (depth > 500) {
            throw new DatabaseException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Date) {
            return o;
        }
        // This stub serializes a Character as a one-character String, whereas the Realtime
        // Database's mapper rejects Characters with a DatabaseException.
        if (o instanceof Character) {
            return o.toString();
        }
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), serialize(e.getValue(), depth + 1));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) {
                out.add(serialize(item, depth + 1));
            }
            return out;
        }
        // This stub turns arrays into Lists, whereas the Realtime Database's mapper throws a
        // DatabaseException when serializing arrays and asks for Lists instead.
        if (o.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(o); i++) {
                out.add(serialize(java.lang.reflect.Array.get(o, i), depth + 1));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : o.getClass().getMethods()) {
            String name = propertyOfGetter(m);
            if (name != null) {
                try {
                    out.put(name, serialize(m.invoke(o), depth + 1));
                } catch (ReflectiveOperationException ex) {
                    throw new DatabaseException("Failed to read property " + name + ": " + ex);
                }
            }
        }
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !out.containsKey(propertyOf(f))) {
                try {
                    out.put(propertyOf(f), serialize(f.get(o), depth + 1));
                } catch (IllegalAccessException ex) {
                    throw new DatabaseException("Failed to read field " + f.getName() + ": " + ex);
                }
            }
        }
        return out;
    }

    /** Converts a plain value (as read from the database) to the given class. */
    public static <T> T convertToCustomClass(Object o, Class<T> clazz) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(o, clazz);
        return result;
    }

    private static Object convert(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(o, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                for (Object item : asList(o)) {
                    out.add(convert(item, p.getActualTypeArguments()[0]));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : asMap(o).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return out;
            }
            return convert(o, raw);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return o;
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class) {
            return convertPrimitive(o, c);
        }
        if (c == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (c.isEnum()) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(o)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + o + "\"");
        }
        if (c.isInstance(o) && !(o instanceof Map && !Map.class.isAssignableFrom(c))) {
            if (o instanceof Map) {
                return new HashMap<>(asMap(o));
            }
            if (o instanceof List) {
                return new ArrayList<>(asList(o));
            }
            return o;
        }
        if (c.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (List.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) {
            return new ArrayList<>(asList(o));
        }
        if (Map.class.isAssignableFrom(c)) {
            return new HashMap<>(asMap(o));
        }
        if (!(o instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + o.getClass().getName() + " to type " + c.getName());
        }
        return toBean(asMap(o), c);
    }

    private static Object toBean(Map<String, Object> values, Class<?> c) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName() + ": " + e);
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String name = e.getKey();
            Method setter = findSetter(c, name);
            try {
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(c, name);
                if (field != null) {
                    field.set(bean, convert(e.getValue(), field.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + name + " on " + c.getName() + ": " + ex);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> c, String name) {
        for (Method m : c.getMethods()) {
            if (m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("set")
                    && name.equals(m.isAnnotationPresent(PropertyName.class)
                            ? m.getAnnotation(PropertyName.class).value() : serializedName(m.getName().substring(3)))) {
                return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> c, String name) {
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && propertyOf(f).equals(name)) {
                return f;
            }
        }
        return null;
    }

    private static String propertyOfGetter(Method m) {
        if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class
                || m.getReturnType() == void.class) {
            return null;
        }
        if (m.isAnnotationPresent(PropertyName.class)) {
            return m.getAnnotation(PropertyName.class).value();
        }
        String n = m.getName();
        String rest = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
        return rest == null || rest.isEmpty() ? null : serializedName(rest);
    }

    private static String propertyOf(Field f) {
        return f.isAnnotationPresent(PropertyName.class) ? f.getAnnotation(PropertyName.class).value() : f.getName();
    }

    /** "UserName" -> "userName", "URL" -> "url": leading capitals lowered, as the Firebase SDKs name properties. */
    private static String serializedName(String rest) {
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Object convertPrimitive(Object o, Class<?> c) {
        if (c == boolean.class || c == Boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (c == char.class || c == Character.class) {
            if (o instanceof String && ((String) o).length() == 1) {
                return ((String) o).charAt(0);
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to char");
        }
        if (!(o instanceof Number)) {
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to " + c.getSimpleName());
        }
        Number n = (Number) o;
        if (c == int.class || c == Integer.class) {
            if (n instanceof Double && n.doubleValue() != Math.rint(n.doubleValue())) {
                throw new DatabaseException("Failed to convert a value of type java.lang.Double to int");
            }
            // A Long outside the int range is narrowed here by intValue, so it wraps around,
            // whereas the Firebase mapper throws a DatabaseException for numbers outside the
            // 32-bit range.
            return n.intValue();
        }
        if (c == long.class || c == Long.class) {
            return n.longValue();
        }
        if (c == double.class || c == Double.class || c == Number.class) {
            return c == Number.class ? n : (Object) n.doubleValue();
        }
        if (c == float.class || c == Float.class) {
            return n.floatValue();
        }
        if (c == short.class || c == Short.class) {
            return n.shortValue();
        }
        if (c == byte.class || c == Byte.class) {
            return n.byteValue();
        }
        throw new DatabaseException("Deserializing values to " + c.getSimpleName() + " is not supported");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        throw new DatabaseException("Expected a Map while deserializing, but got a " + o.getClass());
    }

    private static List<Object> asList(Object o) {
        if (o instanceof List) {
            return new ArrayList<>((List<?>) o);
        }
        if (o instanceof Map) {
            return new ArrayList<>(((Map<?, ?>) o).values());
        }
        throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
    }
}
