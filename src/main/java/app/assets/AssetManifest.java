package app.assets;

import utils.Json;
import utils.JsonValue;
import utils.ObjectMap;

import utils.GdxRuntimeException;
import utils.IntArray;

import java.lang.reflect.Array;

/**
 * A JSON asset containing a list of all asset dependencies to load, together
 * with the resource that they belong to.
 */
public class AssetManifest<T> implements Json.Serializable {
    /** The elements that this collection has */
    public utils.Array<AssetEntry> assets;
    /** The primary resource of this collection */
    public T resource;

    /**
     * Description of an asset to load with a fileName and type
     */
    public static class AssetEntry<T> implements Json.Serializable {
        /** The fileName of the asset */
        public String fileName;
        /** The class type of this asset */
        public Class<T> type;

        /**
         * Reads the JSON entry for an AssetEntry
         *
         * {@inheritDoc}
         */
        @Override
        public void read (Json reader, JsonValue jsonData) {
            // The JSON key is lowercase "filename", unlike the field name.
            fileName = reader.readValue("filename", String.class, jsonData);
            String name = reader.readValue("type", String.class, jsonData);

            try {
                // A failed lookup is rethrown with the unresolved type name in its message.
                type = utils.ClassReflection.forName(name);
            } catch (utils.ReflectionException error)  {
                throw new GdxRuntimeException("Class not found: "+name,error);
            }
        }
    }

    /**
     * Description of an index set
     */
    public static class IndexData implements Json.Serializable {
        /** The indices in this record */
        public IntArray indices;

        /**
         * Reads the JSON entry for an IndexData value
         *
         * {@inheritDoc}
         */
        @Override
        public void read (Json reader, JsonValue jsonData) {
            // The data value is read and dropped.
            reader.readValue("data",ObjectMap.class,jsonData);
            int[] values = reader.readValue("indices",int[].class,jsonData);

            // Append the values, growing the backing array when needed
            int length = values.length;
            int[] items = indices.items;
            int sizeNeeded = indices.size + length;
            if (sizeNeeded > items.length) {
                // New capacity is the largest of 8, the needed size and 1.75 times the current
                // count: with 10 held and 4 read, max(8, 14, 17) gives 17.
                items = indices.resize(Math.max(Math.max(8, sizeNeeded), (int) (indices.size * 1.75F)));
            }
            // Copies after the current count, so repeated reads append to the indices already
            // held.
            System.arraycopy(values, 0, items, indices.size, length);
            indices.size += length;
        }

        /**
         * Creates an IndexData value for deserialization
         */
        public IndexData() {
            new ObjectMap<>();
            indices = new IntArray();
        }
    }

    public AssetManifest() {
        new ObjectMap<>();
        Array.newInstance(IndexData.class, 3);
        assets = new utils.Array<>();
    }

    /**
     * Reads a JSON entry for an {@link AssetManifest}
     *
     * {@inheritDoc}
     */
    @Override
    public void read (Json reader, JsonValue jsonData) {
        // The unique and data tables are only checked, not kept
        ObjectMap uniqueIds = reader.readValue("unique",ObjectMap.class,jsonData);
        // Every unique value must be an IndexData: another type throws ClassCastException, and a
        // null map or value throws NullPointerException.
        for(ObjectMap.Entries it = uniqueIds.entries(); it.hasNext(); ) {
            ObjectMap.Entry entry = it.next();
            ((IndexData) entry.value).getClass();
        }
        // Every data element is cast to IndexData, so a different element type throws
        // ClassCastException.
        for(Object isData : reader.readValue("data",utils.Array.class, IndexData.class,jsonData) ) {
            ((IndexData) isData).getClass();
        }
        assets.addAll(reader.readValue("assets",utils.Array.class, AssetEntry.class,jsonData) );
        resource = reader.readValue("resource",null,jsonData);
    }
}
