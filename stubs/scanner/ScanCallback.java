// Stands in for kotlin.jvm.functions.Function2 as the frame analyzer's constructor names its result callback (recognized text, code).
package scanner;

import kotlin.jvm.functions.Function2;

public interface ScanCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
