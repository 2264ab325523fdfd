package loaders;

/** Stand-in for the libGDX particle batch/loader base that ParticleLoaderBase types with LoaderData. */
public abstract class TypedLoader<T> {
}
