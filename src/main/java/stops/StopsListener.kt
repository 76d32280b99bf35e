package stops

/** The screen that the stops shown on its map report to. */
interface StopsListener
