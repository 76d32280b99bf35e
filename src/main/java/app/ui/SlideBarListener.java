/*
 * Callback for slide state changes; SlideBarController.reset passes true.
 */
package app.ui;

public interface SlideBarListener {
    void onSlideChanged(boolean enabled);
}
