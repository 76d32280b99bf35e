/*
 * Immutable holder of a single nip string, stored unchecked and returned by getNip.
 */
package pl.bralenor.mka.imka.request.billing;

public final class GetInvoiceDataGUSRequest {
    private final String nip;

    public GetInvoiceDataGUSRequest(String nip) {
        this.nip = nip;
    }

    public final String getNip() {
        return this.nip;
    }
}
