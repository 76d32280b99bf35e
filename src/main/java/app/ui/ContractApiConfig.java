/*
 * Holds a public, mutable base address for contract card API requests.
 */
package app.ui;

public final class ContractApiConfig {
    public String baseUrl = "https://api.example/transit/api/v1/citizen/contract/card/";

}
