/*
 * Holds an immutable pair of library name and version and gives it value semantics. Both fields
 * must be non-null at construction, so equals, hashCode and toString can use them without null
 * checks.
 */
package versions;

import checks.ParamChecks;

import app.work.WorkUtils;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  /**
   * The name is checked before the version, so when both are null the exception names libraryName.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    } else {
      this.libraryName = libraryName;
      if (version == null) {
        throw new NullPointerException("Null version");
      } else {
        this.version = version;
      }
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof LibraryVersion)) {
      return false;
    } else {
      LibraryVersion that = (LibraryVersion) other;
      return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = WorkUtils.newStringBuilder("LibraryVersion{libraryName=");
    builder.append(this.libraryName);
    builder.append(", version=");
    return ParamChecks.appendAndBuild(builder, this.version, "}");
  }

  @Override
  public final int hashCode() {
    // Mixes the same two fields that equals compares, so equal pairs hash alike; the name hash is
    // scrambled and multiplied before the version hash is folded in.
    return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
  }
}
