/*
 * Adds no behavior; it only passes the ServiceHub to the HubComponent constructor.
 */
package app.bridge2;

public final class DefaultWrapper extends HubComponent {
	public DefaultWrapper(ServiceHub hub) {
		super(hub);
	}
}
