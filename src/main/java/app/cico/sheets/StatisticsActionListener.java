package app.cico.sheets;

/**
 * The CICO statistics screen as its time-range sheet reaches it: a chosen range sets its
 * statistics mode.
 */
public interface StatisticsActionListener {
}
