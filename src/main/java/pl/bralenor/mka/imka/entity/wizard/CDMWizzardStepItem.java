/*
 * Declares an empty final type used as the element type of wizard step lists.
 */
package pl.bralenor.mka.imka.entity.wizard;

public final class CDMWizzardStepItem {
}
