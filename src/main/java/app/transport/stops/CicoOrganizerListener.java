package app.transport.stops;

/**
 * Whoever lists the operators on the CICO statistics screen (its OperatorsSheet): a tapped
 * operator's row hands the operator to it.
 */
public interface CicoOrganizerListener {
}
