// Stand-in helper shared by the Firebase database and Firestore stand-ins (not part of the SDKs):
// reads a JSON file into a plain tree and maps tree nodes onto bean classes; see README.
package com.google.firebase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain tree is null, a String, a Number, a Boolean, or a TreeMap of String keys to plain trees.
 */
public final class BeanMapper {
    private BeanMapper() {
    }

    /** The JSON object in the file as a plain tree; an empty map when file is null or missing. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> readTree(String file) {
        if (file == null || !new File(file).isFile()) {
            return new TreeMap<>();
        }
        try {
            return (Map<String, Object>) plain(new JSONObject(Files.readString(new File(file).toPath())));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read JSON file " + file, e);
        }
    }

    /**
     * A JSON value, Map, List or bean as a plain tree. Arrays and lists become maps keyed by index;
     * a bean becomes a map of its getter properties. Null values are left out.
     */
    public static Object plain(Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> out = new TreeMap<>();
        if (value instanceof JSONObject json) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(out, key, json.opt(key));
            }
        } else if (value instanceof JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                put(out, String.valueOf(i), array.opt(i));
            }
        } else if (value instanceof Map<?, ?> map) {
            map.forEach((key, v) -> put(out, String.valueOf(key), v));
        } else if (value instanceof List<?> list) {
            for (int i = 0; i < list.size(); i++) {
                put(out, String.valueOf(i), list.get(i));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && getter.getParameterCount() == 0
                        && !Modifier.isStatic(getter.getModifiers()) && getter.getDeclaringClass() != Object.class) {
                    try {
                        put(out, decapitalise(name.substring(prefix)), getter.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass().getName(), e);
                    }
                }
            }
        }
        return out;
    }

    private static void put(Map<String, Object> out, String key, Object value) {
        Object v = plain(value);
        if (v != null) {
            out.put(key, v);
        }
    }

    /**
     * The plain tree as type: String, int, long, double, boolean (and boxes) are converted from a
     * matching leaf; other classes are built with their public no-arg constructor and filled through
     * each public setter setXxx whose key "xxx" is present. A value that does not fit throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T toObject(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object v, Class<?> t) {
        if (v == null) {
            return null;
        }
        if (t == String.class) {
            if (v instanceof String) {
                return v;
            }
        } else if (t == int.class || t == Integer.class) {
            if (v instanceof Number n) {
                return n.intValue();
            }
        } else if (t == long.class || t == Long.class) {
            if (v instanceof Number n) {
                return n.longValue();
            }
        } else if (t == double.class || t == Double.class) {
            if (v instanceof Number n) {
                return n.doubleValue();
            }
        } else if (t == boolean.class || t == Boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
        } else if (t.isInstance(v)) {
            return v;
        } else if (v instanceof Map<?, ?> map) {
            return bean(map, t);
        }
        throw new IllegalArgumentException("Cannot convert a value of type " + v.getClass().getName() + " to " + t.getName());
    }

    private static Object bean(Map<?, ?> map, Class<?> t) {
        try {
            Object bean = t.getConstructor().newInstance();
            for (Method setter : t.getMethods()) {
                String name = setter.getName();
                if (name.startsWith("set") && name.length() > 3 && setter.getParameterCount() == 1
                        && !Modifier.isStatic(setter.getModifiers())) {
                    Object v = convert(map.get(decapitalise(name.substring(3))), setter.getParameterTypes()[0]);
                    if (v != null) {
                        setter.invoke(bean, v);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map a value onto " + t.getName(), e);
        }
    }

    private static String decapitalise(String property) {
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }
}
