/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.vision;

public abstract class BaseMarker {
}
