package assets;


/** Stand-in for libGDX's AssetDescriptor: an asset to load, by file name and type. */
public class AssetDescriptor<T> {
    public final String fileName;
    public final Class<T> type;
    public final AssetLoaderParameters<T> params;

    public AssetDescriptor(String fileName, Class<T> type) {
        this(fileName, type, null);
    }

    public AssetDescriptor(String fileName, Class<T> type, AssetLoaderParameters<T> params) {
        this.fileName = fileName.replace('\\', '/');
        this.type = type;
        this.params = params;
    }
}
