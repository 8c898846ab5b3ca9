/*
 * Turns JSON text or already-parsed values into instances of a requested type by trying the
 * registered Deserializer codecs in order.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public class JsonParser2 {
    /**
     * Order matters: the first codec that accepts the class and returns non-null wins, SetCodec
     * precedes CollectionCodec so Set targets reach it first, and BeanCodec, which accepts
     * everything, comes last.
     */
    public static List<Deserializer> deserializers = new ArrayList<Deserializer>();

    static {
        deserializers.add(new PassThroughCodec());
        deserializers.add(new EnumCodec());
        deserializers.add(new DateCodec());
        deserializers.add(new MapCodec());
        deserializers.add(new SetCodec());
        deserializers.add(new CollectionCodec());
        deserializers.add(new ArrayCodec());
        deserializers.add(new BeanCodec());
    }

    public static final Object fromJson(String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        Object obj = null;
        // Trimming first lets "  [1,2] " still be recognized by its brackets; text without
        // matching outer brackets is passed on as a plain String.
        json = json.trim();
        if (json.startsWith("[") && json.endsWith("]")) {
            obj = new a(json);
        } else if (json.startsWith("{") && json.endsWith("}")) {
            obj = new b(json);
        } else {
            obj = json;
        }
        return deserialize(obj, type);
    }

    @SuppressWarnings("unchecked")
    public final static <T> T deserialize(Object object, Type type) {
        Object ret = null;
        Class<?> cls = com.alipay.sdk.m.h.a.a(type);
        for (Deserializer deserializer : deserializers) {
            if (!deserializer.canHandle(cls)) {
                continue;
            }
            ret = deserializer.deserialize(object, type);
            if (ret != null) {
                break;
            }
        }
        // If every accepting codec returned null, the result is null.
        return (T) ret;
    }
}
