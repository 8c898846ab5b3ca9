/*
 * Turns input of class b into a Java map and turns a map into a map of serialized values. For
 * deserialize, the map class comes from the target type, and the entries come from the String keys
 * of b's a() iterator, each value fetched with a(key) and decoded by JsonParser2. For serialize,
 * the keys are copied unchanged into a new HashMap, with each value passed through JsonSerializer.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

/**
 * Maps to and from JSON objects: the object's names are the keys, and each value goes through
 * JsonParser2 with the map's value type (Object when the type has no arguments).
 */
public class MapCodec implements Deserializer, Serializer {
    @Override
    public boolean canHandle(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object deserialize(Object object, Type type) {
        // Only input of exact class b is accepted, as in BeanCodec.
        if (!object.getClass().equals(b.class)) {
            return null;
        }
        b jobject = (b) object;

        Type valueType = Object.class;
        if (type instanceof ParameterizedType) {
            // Index 1 is V in Map<K, V>. For Map<String, Integer>, every value is decoded as
            // Integer, while keys stay the raw strings.
            valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
        }

        // Map and HashMap get a HashMap, SortedMap a TreeMap; any other map class needs an
        // accessible no-arg constructor.
        Class<?> raw = com.alipay.sdk.m.h.a.a(type);
        Map<Object, Object> map;
        // This test holds whenever raw is a supertype of HashMap, so AbstractMap and Object also
        // get a HashMap.
        if (raw.isAssignableFrom(HashMap.class)) {
            map = new HashMap<Object, Object>();
        } else if (raw.isAssignableFrom(TreeMap.class)) {
            map = new TreeMap<Object, Object>();
        } else {
            try {
                // Any construction failure is caught and rethrown as IllegalArgumentException with
                // the class name.
                map = (Map<Object, Object>) raw.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + raw.getName());
            }
        }

        Iterator<?> keys = jobject.a();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            map.put(key, JsonParser2.deserialize(jobject.a(key), valueType));
        }
        return map;
    }

    @Override
    public Object serialize(Object object) {
        Map<?, ?> source = (Map<?, ?>) object;
        // The result is always a HashMap, so the order of a sorted source map is not kept.
        Map<Object, Object> map = new HashMap<Object, Object>();
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            map.put(entry.getKey(), JsonSerializer.serialize(entry.getValue()));
        }
        return map;
    }
}
