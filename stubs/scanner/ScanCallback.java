// Stands in for kotlin.jvm.functions.Function2 as the frame analyzer's constructor names its result callback (recognized text, code).
package scanner;

import functions.Callback2;

public interface ScanCallback<P1, P2, R> extends Callback2<P1, P2, R> {
}
