/*
 * Checks that FreeTypeFontLoader answers a FreeTypeFontGenerator whose file is the named file
 * itself, or, when the name ends in lower-case ".gen", the handle for the name with that suffix
 * removed. The loader declares no dependencies. FreeTypeFaceUtil.faceSize is checked on one height
 * value and on a face built without size metrics.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.freetype.FreeType;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import files.FileHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FreeType loader makes a generator (".gen" names its sibling); faceSize reads the face's height. */
@RunWith(RobolectricTestRunner.class)
public class FreeTypeFontLoaderTest {

    /**
     * The resolver builds a fresh handle for each name it is given.
     */
    private final FreeTypeFontLoader loader = new FreeTypeFontLoader(name -> new files.FileHandle(name));

    private FileHandle loaded(FileHandle file) {
        // The asset manager and the parameters are passed as null, so load must work without them;
        // the cast shows that load answers a generator.
        return ((FreeTypeFontGenerator) loader.load(null, "x", file, null)).file;
    }

    private static int faceSize(int height) {
        return FreeTypeFaceUtil.faceSize(new FreeType.Face(new FreeType.Size(new FreeType.SizeMetrics(height))));
    }

    @Test
    public void loadsGeneratorAndReadsFaceSize() {
        assertEquals("fonts/arial.ttf", loaded(new files.FileHandle("fonts/arial.ttf.gen")).path());
        FileHandle font = new files.FileHandle("fonts/arial.ttf");
        // Without the suffix, the loader keeps the very handle it was given rather than making a
        // new one.
        assertSame(font, loaded(font));
        assertNull(loader.getDependencies("x", font, null));
        // A height of 640 gives 10, which matches a division by 64.
        assertEquals(10, faceSize(640));
    }

    @Test
    public void onlyALowerCaseGenExtensionNamesASibling() {
        FileHandle upper = new files.FileHandle("fonts/a.GEN");
        // An upper-case ".GEN" is not stripped, so the handle comes back as given.
        assertSame(upper, loaded(upper));
    }

    @Test(expected = NullPointerException.class)
    public void faceWithoutSizeThrows() {
        // A face with no size metrics makes faceSize throw instead of returning a default.
        FreeTypeFaceUtil.faceSize(new FreeType.Face(null));
    }
}
