/*
 * Abstract TypedLoader bound to LoaderData that adds no members of its own.
 */
package app.loader;

import loaders.TypedLoader;

public abstract class ParticleLoaderBase extends TypedLoader<LoaderData> {
}
