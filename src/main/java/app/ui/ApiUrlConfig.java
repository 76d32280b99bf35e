/*
 * Holds a mutable API base URL with a default initial value.
 */
package app.ui;

public final class ApiUrlConfig {
    public String baseUrl = "https://api.example/";
}
