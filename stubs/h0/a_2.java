package h0;

import android.content.res.AssetManager;

import java.io.File;

/** Stand-in for libGDX's FileHandle under its obfuscated name: the bottom of files.FileHandle -> h0.a_2, where the members live. */
public class a_2 extends files.FileHandle {
    public a_2(String path) {
        super(path);
    }

    public a_2(File file) {
        super(file);
    }

    public a_2(String path, boolean internal, AssetManager assets) {
        super(path, internal, assets);
    }
}
