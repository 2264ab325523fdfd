/*
 * Deprecated marker interface that declares no methods at all.
 */
package app.ads2;

@Deprecated
public interface LegacyMediationExtras {
}
