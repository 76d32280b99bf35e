/*
 * Abstract base that joins the platform Binder with IInterface and adds no members.
 */
package app.vision;

import android.os.Binder;
import android.os.IInterface;

public abstract class InterfaceBinder extends Binder implements IInterface {}
