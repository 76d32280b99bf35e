// Stands in for ML Kit's LibraryVersion (com.google.mlkit.common internals, which no registry here serves): a library's version from the "<name>.properties" resource it ships, "UNKNOWN" when there is none.
package versions;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class LibraryVersions {
    public static final LibraryVersions INSTANCE = new LibraryVersions();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String getVersion(String libraryName) {
        return versions.computeIfAbsent(libraryName, name -> {
            try (InputStream in = LibraryVersions.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    Properties properties = new Properties();
                    properties.load(in);
                    return properties.getProperty("version", "UNKNOWN");
                }
            } catch (java.io.IOException ignored) {
            }
            return "UNKNOWN";
        });
    }
}
