/*
 * Holds the API base URL in a public mutable field set by the constructor.
 */
package app.ui;

public final class ApiConfig {
    public String baseUrl;

    public ApiConfig() {
        this.baseUrl = "https://api.example/";
    }
}
