// Stands in for R8's merge of activity-result contracts under another name (see d.a_2): kind 5 is ScanContract.
package contracts;

public class ResultContract extends d.a_2 {
    public ResultContract(int kind) {
        super(kind);
    }
}
