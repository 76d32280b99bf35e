// Stands in for the event kinds of the analytics library behind analytics.bridge.AnalyticsBridge (R8 name); the main screen sends SCREEN.
package events;

public enum EventType {
    SCREEN
}
