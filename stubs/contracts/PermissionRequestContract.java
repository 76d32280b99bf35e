// Stands in for R8's merge of activity-result contracts under another name (see d.a_2): kind 1 is RequestPermission, as the text scan screen asks for the camera.
package contracts;

public class PermissionRequestContract extends d.a_2 {
    public PermissionRequestContract(int kind) {
        super(kind);
    }
}
