/*
 * Deprecated marker interface that adds nothing beyond the AdTargeting getters it inherits.
 */
package app.ads2;

@Deprecated
public interface LegacyAdTargeting extends AdTargeting {
}
