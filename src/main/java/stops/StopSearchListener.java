package stops;

/**
 * The check-in/check-out connection search screen (CICOFindConnectionActivity), as the adapters of
 * its recent items know it.
 */
public interface StopSearchListener {
}
