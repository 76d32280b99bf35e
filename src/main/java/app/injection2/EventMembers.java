/*
 * Empty abstract type; one factory constructor takes it to select kind 7.
 */
package app.injection2;

public abstract class EventMembers {

}
