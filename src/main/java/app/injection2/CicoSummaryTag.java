/*
 * Empty abstract type; used as an ActivityMembersInjector constructor argument, it selects kind
 * 28.
 */
package app.injection2;

public abstract class CicoSummaryTag {}
