/*
 * Renders library versions as space-separated name/version tokens. The constructor fixes one
 * string from the set it is given, and describe appends the entries currently in the component's
 * delegate set, read under that set's monitor.
 */
package versions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  /**
   * Order follows the set's iterator and no separator follows the last entry; for example, (core,
   * 1.0) and (ui, 2.1) give "core/1.0 ui/2.1", and an empty set gives an empty string.
   */
  public static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();

    for (Iterator<LibraryVersion> iterator = libraryVersions.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      builder.append(libraryVersion.libraryName);
      builder.append('/');
      builder.append(libraryVersion.version);
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  public final String description;
  public final VersionComponent component;

  /**
   * The component's delegate must be a Set; when it holds nothing, only the fixed description is
   * returned, with no trailing space.
   */
  public final String describe() {
    VersionComponent versionComponent = this.component;
    Set versions;
    synchronized ((Set) versionComponent.delegate) {
      versions = Collections.unmodifiableSet((Set) versionComponent.delegate);
    }
    if (versions.isEmpty()) {
      return this.description;
    }
    StringBuilder builder = new StringBuilder().append(this.description).append(' ');
    VersionComponent sameComponent = this.component;
    Set currentVersions;
    synchronized ((Set) sameComponent.delegate) {
      currentVersions = Collections.unmodifiableSet((Set) sameComponent.delegate);
    }
    return builder.append(joinLibraryVersions(currentVersions)).toString();
  }

  /**
   * The description is built once here, so later changes to libraryVersions do not show up in
   * describe.
   */
  public LibraryVersionSet(Set<LibraryVersion> libraryVersions, VersionComponent component) {
    this.description = joinLibraryVersions(libraryVersions);
    this.component = component;
  }
}
