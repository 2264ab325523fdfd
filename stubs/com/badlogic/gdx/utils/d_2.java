package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Json under its obfuscated name: the real Json reads the values; the
 * obfuscated Array and ObjectMap stand-ins are filled here, element by element.
 */
public class d_2 extends Json {

    /** fromJson: parses the file's text */
    public <T> T fromJson(Class<T> type, files.FileHandle file) {
        return readValue(type, null, f_2.copy(new JsonReader().parse(file.readString())));
    }

    @Override
    public <T> T readValue(Class<T> type, Class elementType, JsonValue jsonData) {
        if (jsonData != null && type != null && utils.Array.class.isAssignableFrom(type)) {
            utils.Array array = (utils.Array) newInstance(type);
            for (JsonValue child = jsonData.child; child != null; child = child.next) {
                array.add(readValue(elementType, null, child));
            }
            return (T) array;
        }
        if (jsonData != null && type != null && k_2.class.isAssignableFrom(type)) {
            k_2 map = (k_2) newInstance(type);
            for (JsonValue child = jsonData.child; child != null; child = child.next) {
                map.put(child.name, readValue(elementType, null, child));
            }
            return (T) map;
        }
        return super.readValue(type, elementType, jsonData);
    }

    /** Stand-in for Json.Serializable under its obfuscated name: g(d_2, f_2) is read. */
    public interface c_2 extends Json.Serializable {
        void read(d_2 json, f_2 jsonData);

        @Override
        default void write(Json json) {
        }

        @Override
        default void read(Json json, JsonValue jsonData) {
            read((d_2) json, (f_2) jsonData);
        }
    }
}
