/*
 * Converts an object into plain values, lists and maps through ordered Serializer codecs, then
 * renders the result as JSON text through the org.json.alipay classes.
 */
package json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public class JsonSerializer {
    /**
     * Same order as the deserializers minus SetCodec, which only reads; BeanCodec stays last as
     * the catch-all.
     */
    public static List<Serializer> serializers = new ArrayList<Serializer>();

    static {
        serializers.add(new PassThroughCodec());
        serializers.add(new EnumCodec());
        serializers.add(new DateCodec());
        serializers.add(new MapCodec());
        serializers.add(new CollectionCodec());
        serializers.add(new ArrayCodec());
        serializers.add(new BeanCodec());
    }

    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        Object ret = serialize(object);
        // Values accepted by h.a.a are rendered through b.d on their string form; a Collection
        // result is cast to List, which holds for the collection and array codecs since they build
        // ArrayList.
        if (com.alipay.sdk.m.h.a.a(ret.getClass())) {
            return b.d(ret.toString());
        } else if (Collection.class.isAssignableFrom(ret.getClass())) {
            List<Object> list = (List<Object>) ret;
            return new a(list).toString();
        } else if (Map.class.isAssignableFrom(ret.getClass())) {
            Map<Object, Object> map = (Map<Object, Object>) ret;
            return new b(map).toString();
        }

        // Reached when the top-level result is none of these three kinds.
        throw new IllegalArgumentException("Unsupported Class : " + ret.getClass());
    }

    /*
     * 如果不能解析给出确定结果给出IllegalArgumentException
     */
    public static Object serialize(Object object) {
        if (object == null) {
            return null;
        }
        Object ret = null;
        // The first accepting serializer with a non-null result wins; the codecs call back into
        // serialize for nested values, so conversion recurses through fields and elements.
        for (Serializer serializer : serializers) {
            if (!serializer.canHandle(object.getClass())) {
                continue;
            }
            ret = serializer.serialize(object);
            if (ret != null) {
                break;
            }
        }
        if (ret == null) {
            throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
        }
        return ret;
    }
}
