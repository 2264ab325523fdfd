package platform;

import android.content.res.AssetManager;

/** Stand-in for libGDX's AndroidFiles: internal files come from the app's assets (from disk when there is no AssetManager). */
public class AndroidFiles implements k.Files {
    public final AssetManager assets;

    public AndroidFiles(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public h0.a_2 internal(String path) {
        return new h0.a_2(path, true, assets);
    }
}
