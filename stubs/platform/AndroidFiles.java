package platform;

import android.content.res.AssetManager;

/** Stand-in for libGDX's AndroidFiles: internal files come from the app's assets (from disk when there is no AssetManager). */
public class AndroidFiles implements core.Files {
    public final AssetManager assets;

    public AndroidFiles(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public files.FileHandle internal(String path) {
        return new files.FileHandle(path, true, assets);
    }
}
