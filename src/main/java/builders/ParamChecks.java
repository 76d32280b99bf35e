package builders;


/**
 * Steps the compiler factored out of the app's code into one shared class: string building.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static String concatWithBuilder(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
