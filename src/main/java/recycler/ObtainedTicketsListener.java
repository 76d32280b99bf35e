package recycler;

/**
 * The obtained-tickets screen as its list's listener (written from its one implementer, which
 * takes no row calls: the rows only show the tickets).
 */
public interface ObtainedTicketsListener {
}
