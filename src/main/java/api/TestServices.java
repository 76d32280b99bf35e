package api;

/**
 * The Retrofit service on the test server's base URL (app/widgets/ApiConfig), built by
 * ServiceProvider and handed to view models; the tree calls none of its methods.
 */
public interface TestServices {
}
