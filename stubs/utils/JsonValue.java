package utils;

/** Stand-in for libGDX's JsonValue, over the real one, copied so that every node is a utils.JsonValue. */
public class JsonValue extends com.badlogic.gdx.utils.JsonValue {

    public JsonValue(ValueType type) {
        super(type);
    }

    /** Copies a parsed tree node by node. */
    public static JsonValue copy(com.badlogic.gdx.utils.JsonValue source) {
        JsonValue value = new JsonValue(source.type());
        switch (source.type()) {
            case stringValue:
                value.set(source.asString());
                break;
            case doubleValue:
                value.set(source.asDouble(), source.asString());
                break;
            case longValue:
                value.set(source.asLong(), source.asString());
                break;
            case booleanValue:
                value.set(source.asBoolean());
                break;
            default:
                for (com.badlogic.gdx.utils.JsonValue child = source.child; child != null; child = child.next) {
                    JsonValue copied = copy(child);
                    copied.name = child.name;
                    value.addChild(copied);
                }
        }
        return value;
    }
}
