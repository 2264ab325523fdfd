package files;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for libGDX's FileHandle.
 * An internal handle is read from the app's assets through Android's AssetManager (from disk when no
 * AssetManager is given); any other handle is a file on disk. Paths use '/'.
 */
public class FileHandle {
    public final String path;
    public final boolean internal;
    public final AssetManager assets;

    /** A file on disk. */
    public FileHandle(String path) {
        this(path, false, null);
    }

    /** A file on disk. */
    public FileHandle(File file) {
        this(file.getPath(), false, null);
    }

    public FileHandle(String path, boolean internal, AssetManager assets) {
        this.path = path.replace('\\', '/');
        this.internal = internal;
        this.assets = assets;
    }

    public String path() {
        return path;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public files.FileHandle child(String name) {
        return new files.FileHandle(path.isEmpty() ? name : path + "/" + name, internal, assets);
    }

    public files.FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new files.FileHandle(slash < 0 ? "" : path.substring(0, slash), internal, assets);
    }

    public files.FileHandle sibling(String name) {
        return parent().child(name);
    }

    public File file() {
        return new File(path);
    }

    public boolean exists() {
        if (internal && assets != null) {
            try {
                assets.open(path).close();
                return true;
            } catch (IOException e) {
                try {
                    String[] entries = assets.list(path);
                    return entries != null && entries.length > 0;
                } catch (IOException listError) {
                    return false;
                }
            }
        }
        return file().exists();
    }

    public InputStream read() {
        try {
            if (internal && assets != null) {
                return assets.open(path);
            }
            return new FileInputStream(file());
        } catch (IOException e) {
            throw new utils.GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream input = read()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } catch (IOException e) {
            throw new utils.GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path;
    }
}
