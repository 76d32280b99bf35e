package app.cico.sheets;

/**
 * The CICO statistics screen as its operators sheet reaches it: a chosen operator is stored on its
 * view model.
 */
public interface StatisticsModeListener {
}
