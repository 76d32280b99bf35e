/*
 * Reads the runtime's available processor count once, when the class is initialized.
 */
package coroutines.internal;

public abstract class ProcessorLimits {
   public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
