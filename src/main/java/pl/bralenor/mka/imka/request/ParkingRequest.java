/*
 * Declares an empty final class with no fields or methods; only the implicit no-argument
 * constructor exists.
 */
package pl.bralenor.mka.imka.request;

public final class ParkingRequest {
}
