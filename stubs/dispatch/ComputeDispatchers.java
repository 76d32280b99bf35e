// Stands in for kotlinx.coroutines.GlobalScope as TicketUiHelper.bindQrCode names it (compute).
package dispatch;

public final class ComputeDispatchers {
    public static final kotlinx.coroutines.CoroutineScope compute = kotlinx.coroutines.GlobalScope.INSTANCE;

    private ComputeDispatchers() {
    }
}
