/*
 * Holds one mutable base URL string, which each new instance starts with as a fixed default
 * address.
 */
package app.widgets;

public final class ApiConfig {

    public String baseUrl;

    public ApiConfig() {
        this.baseUrl = "http://203.0.113.70:14000";
    }
}
