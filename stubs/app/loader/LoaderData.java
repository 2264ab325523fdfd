package app.loader;

/** Stand-in for the libGDX particle data type that ParticleLoaderBase is typed with. */
public class LoaderData {
}
