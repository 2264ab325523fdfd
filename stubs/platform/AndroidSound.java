package platform;

import files.FileHandle;

/** Stand-in for libGDX's AndroidSound: plays nothing, but counts its plays. */
public class AndroidSound implements e0.b_2 {
    public final FileHandle file;
    public int plays;
    public boolean disposed;

    public AndroidSound(FileHandle file) {
        this.file = file;
    }

    @Override
    public long play() {
        return plays++;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
