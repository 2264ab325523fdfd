package utils;

import com.badlogic.gdx.utils.JsonReader;

/**
 * Stand-in for libGDX's Json, over the real one: the real Json reads the values; the Array and
 * ObjectMap stand-ins are filled here, element by element.
 */
public class Json extends com.badlogic.gdx.utils.Json {

    /** fromJson: parses the file's text */
    public <T> T fromJson(Class<T> type, files.FileHandle file) {
        return readValue(type, null, JsonValue.copy(new JsonReader().parse(file.readString())));
    }

    @Override
    public <T> T readValue(Class<T> type, Class elementType, com.badlogic.gdx.utils.JsonValue jsonData) {
        if (jsonData != null && type != null && Array.class.isAssignableFrom(type)) {
            Array array = (Array) newInstance(type);
            for (com.badlogic.gdx.utils.JsonValue child = jsonData.child; child != null; child = child.next) {
                array.add(readValue(elementType, null, child));
            }
            return (T) array;
        }
        if (jsonData != null && type != null && ObjectMap.class.isAssignableFrom(type)) {
            ObjectMap map = (ObjectMap) newInstance(type);
            for (com.badlogic.gdx.utils.JsonValue child = jsonData.child; child != null; child = child.next) {
                map.put(child.name, readValue(elementType, null, child));
            }
            return (T) map;
        }
        return super.readValue(type, elementType, jsonData);
    }

    /** Stand-in for Json.Serializable: read is handed the stand-in Json and JsonValue. */
    public interface Serializable extends com.badlogic.gdx.utils.Json.Serializable {
        void read(Json json, JsonValue jsonData);

        /**
         * Writes nothing; in libGDX each Serializable implements write itself.
         */
        @Override
        default void write(com.badlogic.gdx.utils.Json json) {
        }

        @Override
        default void read(com.badlogic.gdx.utils.Json json, com.badlogic.gdx.utils.JsonValue jsonData) {
            read((Json) json, (JsonValue) jsonData);
        }
    }
}
