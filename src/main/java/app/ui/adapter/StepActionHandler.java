package app.ui.adapter;

/**
 * What a wizard screen hands the steps list (StepAdapter) for the actions of its rows; the
 * adapter passes it on to the row's click listener as it is.
 */
public interface StepActionHandler {
}
