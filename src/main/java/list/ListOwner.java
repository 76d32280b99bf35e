package list;

/**
 * The favourite tickets screen as its list rows and their actions hold it (the row's click and
 * remove actions cast it back to the screen). No caller reaches a member through this type.
 */
public interface ListOwner {
}
