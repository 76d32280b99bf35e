/*
 * Single-method interface that supplies a ResourceHolder through getSource.
 */
package app.vision;

import app.dispatch.ResourceHolder;

public interface SourceProvider {
    ResourceHolder getSource();
}
