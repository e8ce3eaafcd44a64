/*
 * Stand-in for the BJCA signing SDK (cn.org.bjca.sdk), which no registry serves: which CA
 * service environment the SDK talks to.
 */
package cn.org.bjca.sdk.core.values;

public enum EnvType {
    /** Production. */
    PUBLIC,
    /** Integration testing. */
    INTEGRATE,
    /** Development. */
    DEV
}
