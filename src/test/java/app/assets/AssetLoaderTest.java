/*
 * Exercises AssetLoader against manifests written into a temporary folder. getDependencies parses
 * a manifest, returns one descriptor per listed asset and stores a group under the manifest's
 * name; loadSync hands that group back and removes the stored entry. Most tests rebuild the loader
 * through readManifest, then either change the stored group or break one part of the manifest text
 * to see which exception comes out. IndexData and the particle-count type are also read straight
 * through Json.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.particle.ParticleCountLoader;
import app.work.base.WorkerServiceBase;

import com.badlogic.gdx.utils.SerializationException;
import utils.Json;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The particle-effect loader reads a manifest, returns its dependencies, then the group. */
@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {

    /**
     * Several tests build broken manifests from this text by string replacement, so renaming a key
     * or class name here also changes what those replacements remove.
     */
    private static final String MANIFEST = "{\"unique\":{\"u1\":{\"class\":\"app.assets.AssetManifest$IndexData\",\"indices\":[4,5]}},"
            + "\"data\":[{\"indices\":[1,2,3]},{\"data\":{\"k\":1},\"indices\":[]}],"
            + "\"assets\":[{\"filename\":\"tex.png\",\"type\":\"java.lang.String\"},{\"filename\":\"shared.png\",\"type\":\"java.lang.String\"},"
            + "{\"filename\":\"sub/child.pfx\",\"type\":\"app.assets.AssetGroup\"}],"
            + "\"resource\":{\"class\":\"app.assets.AssetGroup\"}}";

    /**
     * An empty subclass gives Json a concrete type to build, and the test checks that the parsed
     * object keeps this subclass.
     */
    public static class Counts extends ParticleCountLoader {
    }

    public static class Worker extends WorkerServiceBase {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AssetLoader loader;

    private files.FileHandle write(String name, String text) throws Exception {
        // Parent directories are made first, so nested names such as fx/fire.pfx can be written;
        // Files.writeString writes the text as UTF-8.
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return new files.FileHandle(file);
    }

    private AssetLoader loader() {
        String root = folder.getRoot().getPath();
        // The resolver joins the temporary root and the asset name with a slash, so every name
        // resolves to a path under the folder.
        return new AssetLoader(name -> new files.FileHandle(root + "/" + name));
    }

    /** Reads a manifest with the given text and leaves it stored under "fx/fire.pfx". */
    private files.FileHandle readManifest(String text) throws Exception {
        files.FileHandle file = write("fx/fire.pfx", text);
        loader = loader();
        // getDependencies is the step that stores the group, so storedGroup and loadSync only work
        // after this call.
        loader.getDependencies("fx/fire.pfx", file, null);
        return file;
    }

    private AssetGroup storedGroup() {
        // Takes the first stored entry, which on a fresh loader after readManifest is the one for
        // fx/fire.pfx.
        return loader.loaders.get(0).value.resource;
    }

    private static AssetRecord record(Object asset, Object callback) {
        AssetRecord record = new AssetRecord();
        record.asset = asset;
        record.callback = callback;
        // Every record gets one worker, so only the asset and the callback vary between the cases
        // below.
        record.workers.add(new Worker());
        return record;
    }

    @Test
    public void readsDependenciesThenTheGroup() throws Exception {
        // Only shared.png is created, and only its descriptor is expected to keep the bare name;
        // tex.png is never written and is expected under the manifest's folder.
        write("shared.png", "");
        files.FileHandle file = write("fx/fire.pfx", MANIFEST);
        AssetLoader loader = loader();
        AssetLoader.AssetLoaderParameter parameter = new AssetLoader.AssetLoaderParameter();

        utils.Array<assets.AssetDescriptor<?>> dependencies = loader.getDependencies("fx/fire.pfx", file, parameter);
        String fx = folder.getRoot().getPath() + "/fx/";
        // The three assets give three descriptors, in manifest order.
        assertEquals(3, dependencies.size);
        assertEquals(fx + "tex.png", dependencies.get(0).fileName);
        assertSame(String.class, dependencies.get(0).type);
        assertNull(dependencies.get(0).params);
        assertEquals("shared.png", dependencies.get(1).fileName);
        assertNull(dependencies.get(1).params);
        // The dependency listed as sub/child.pfx is expected as child.pfx directly in the
        // manifest's folder.
        assertEquals(fx + "child.pfx", dependencies.get(2).fileName);
        assertSame(AssetGroup.class, dependencies.get(2).type);
        // Only the group dependency carries the caller's parameter object; the two plain assets
        // get none.
        assertSame(parameter, dependencies.get(2).params);
        assertEquals(1, loader.loaders.size);
        assertEquals("fx/fire.pfx", loader.loaders.get(0).key);

        AssetGroup group = loader.loaders.get(0).value.resource;
        // loadSync returns the very group stored by getDependencies and removes its entry, leaving
        // the loader's map empty.
        assertSame(group, loader.loadSync(null, "fx/fire.pfx", file, null));
        assertEquals(0, loader.loaders.size);
        // The loaded group is expected to have no entries, even though the manifest lists data
        // entries.
        assertEquals(0, group.entries.size);

        assertEquals(Counts.class, new Json().fromJson(Counts.class, "{minParticleCount:1,maxParticleCount:5}").getClass());
    }

    @Test
    public void manifestErrors() throws Exception {
        files.FileHandle file = readManifest(MANIFEST);
        try {
            // The first loadSync removes the stored entry, so the second finds nothing and is
            // expected to throw NullPointerException.
            loader.loadSync(null, "fx/fire.pfx", file, null);
            loader.loadSync(null, "fx/fire.pfx", file, null);
            fail();
        } catch (NullPointerException expected) {
        }

        try {
            // A file that was never written, passed with the base AssetLoaderParameters type, is
            // expected to end in ClassCastException.
            loader().getDependencies("none.pfx", new files.FileHandle(new File(folder.getRoot(), "none.pfx")), new assets.AssetLoaderParameters());
            fail();
        } catch (ClassCastException expected) {
        }

        try {
            // An unknown asset type name is expected to surface as a GdxRuntimeException naming
            // the class and wrapping the reflection failure.
            readManifest(MANIFEST.replace("java.lang.String", "no.such.Type"));
            fail();
        } catch (utils.GdxRuntimeException expected) {
            assertEquals("Class not found: no.such.Type", expected.getMessage());
            assertTrue(expected.getCause() instanceof utils.ReflectionException);
        }

        try {
            // With the unique key renamed, the section is absent, and reading is expected to throw
            // NullPointerException.
            readManifest(MANIFEST.replace("\"unique\"", "\"other\""));
            fail();
        } catch (NullPointerException expected) {
        }

        try {
            // With the class field removed from the unique entry, reading is expected to fail with
            // ClassCastException, so that entry depends on its class tag.
            readManifest(MANIFEST.replace("\"class\":\"app.assets.AssetManifest$IndexData\",", ""));
            fail();
        } catch (ClassCastException expected) {
        }

        // With an empty resource object the manifest still reads, and only loadSync is expected to
        // fail.
        file = readManifest(MANIFEST.replace("{\"class\":\"app.assets.AssetGroup\"}", "{}"));
        try {
            loader.loadSync(null, "fx/fire.pfx", file, null);
            fail();
        } catch (ClassCastException expected) {
        }

        // A manifest with every section empty still stores exactly one entry.
        readManifest("{\"unique\":{},\"data\":[],\"assets\":[],\"resource\":{\"class\":\"app.assets.AssetGroup\"}}");
        assertEquals(1, loader.loaders.size);
    }

    @Test
    public void groupRecordsAreChecked() throws Exception {
        files.FileHandle file = readManifest(MANIFEST);
        AssetGroup group = storedGroup();
        group.entries.add(record("emitter", "renderer"));
        // With a null parameter, a group holding a record that has both an asset and a callback
        // comes back as the same object.
        assertSame(group, loader.loadSync(null, "fx/fire.pfx", file, null));

        readManifest(MANIFEST);
        group = storedGroup();
        group.entries.add(record("emitter", "renderer"));
        // The same kind of group also loads when an AssetLoaderParameter is given.
        assertSame(group, loader.loadSync(null, "fx/fire.pfx", file, new AssetLoader.AssetLoaderParameter()));

        readManifest(MANIFEST);
        group = storedGroup();
        // A group with no records loads with a parameter as well.
        assertSame(group, loader.loadSync(null, "fx/fire.pfx", file, new AssetLoader.AssetLoaderParameter()));

        readManifest(MANIFEST);
        group = storedGroup();
        // A record with no callback is added and the group disposed; that dispose passes, but
        // loading the group afterwards is expected to throw.
        group.entries.add(record("emitter", null));
        group.dispose();
        try {
            loader.loadSync(null, "fx/fire.pfx", file, null);
            fail();
        } catch (NullPointerException expected) {
        }

        // A record with no asset makes dispose itself throw.
        group.entries.add(record(null, "renderer"));
        try {
            group.dispose();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void indexDataAppendsItsIndices() throws Exception {
        // Three indices are expected in a backing array of length 16, so size counts the values
        // read, and items.length is the array's capacity.
        AssetManifest.IndexData data = new Json().fromJson(AssetManifest.IndexData.class, write("i.json", "{\"indices\":[1,2,3]}"));
        assertEquals(3, data.indices.size);
        assertEquals(16, data.indices.items.length);
        assertEquals(2, data.indices.items[1]);

        // Twenty indices are expected to leave a backing array of exactly 20, with the last value
        // in the last slot.
        data = new Json().fromJson(AssetManifest.IndexData.class,
                write("j.json", "{\"indices\":[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20]}"));
        assertEquals(20, data.indices.items.length);
        assertEquals(20, data.indices.items[19]);

        try {
            // Without an indices field, reading is expected to throw NullPointerException.
            new Json().fromJson(AssetManifest.IndexData.class, write("k.json", "{}"));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void particleCountsMustBePresentIntegers() {
        try {
            // A missing maxParticleCount is expected to throw NullPointerException, while a value
            // that is not a number gives a SerializationException naming the field and the value.
            new Json().fromJson(Counts.class, "{minParticleCount:1}");
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            new Json().fromJson(Counts.class, "{minParticleCount:abc,maxParticleCount:5}");
            fail();
        } catch (SerializationException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Unable to convert value to required type: minParticleCount: abc"));
        }
    }
}
