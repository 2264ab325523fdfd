package assets;

/** Stand-in for libGDX's AssetLoaderParameters under a name the game's asset interfaces take (below c0.b_2). */
public class LoadCallback<T> extends c0.b_2<T> {
}
