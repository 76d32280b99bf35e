// The parts of LoyaltyProgramActivity.java that do not compile yet, unchanged and in their order; each moves back
// when what it needs comes in: scroll.ScrollListener (kind 1 of a merged scroll listener that no file of the
// tree holds, under this or another name; its behaviour cannot be read off this caller).

// ---- imports ----
import scroll.ScrollListener;

// ---- onCreate, after the whole_sun container is handed to the view model ----
      ((ScrollView) findCachedView(ViewIds.scrollView)).getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, 1));
