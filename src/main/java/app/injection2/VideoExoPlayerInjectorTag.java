package app.injection2;

/**
 * Its type selects the SwitchingInjector constructor that fixes index 19.
 */
public abstract class VideoExoPlayerInjectorTag {}
