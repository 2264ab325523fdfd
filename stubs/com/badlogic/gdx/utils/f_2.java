package com.badlogic.gdx.utils;

/** Stand-in for libGDX's JsonValue under its obfuscated name: the real JsonValue, copied so every node is an f_2. */
public class f_2 extends JsonValue {

    public f_2(ValueType type) {
        super(type);
    }

    /** Copies a parsed tree node by node. */
    public static f_2 copy(JsonValue source) {
        f_2 value = new f_2(source.type());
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
                for (JsonValue child = source.child; child != null; child = child.next) {
                    f_2 copied = copy(child);
                    copied.name = child.name;
                    value.addChild(copied);
                }
        }
        return value;
    }
}
