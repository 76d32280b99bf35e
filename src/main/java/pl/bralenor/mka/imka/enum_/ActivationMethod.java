/*
 * Lists three activation methods: EMAIL, MKA and FACEBOOK.
 */
package pl.bralenor.mka.imka.enum_;

public enum ActivationMethod {
    EMAIL,
    MKA,
    FACEBOOK
}
