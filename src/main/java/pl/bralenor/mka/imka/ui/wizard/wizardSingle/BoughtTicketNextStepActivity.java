package pl.bralenor.mka.imka.ui.wizard.wizardSingle;

import pl.bralenor.mka.imka.ui.BasedActivity;

/**
 * The single-ticket wizard's screen after a purchase, as the graph knows it: a screen injected
 * like the others (kind 13 of ActivityMembersInjector). Its own body stands nowhere in the tree.
 */
public class BoughtTicketNextStepActivity extends BasedActivity {
}
