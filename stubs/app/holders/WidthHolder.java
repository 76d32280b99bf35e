// Stands in for kotlin.jvm.internal.Ref.IntRef (R8's lh.m_2) under the name TextWidthSyncListener
// uses: width is the IntRef's element (IntRef is final, so the field takes the name its callers read).
package app.holders;

public final class WidthHolder {
    public int width;
}
