package app.injection2;

/**
 * A null cast to this type selects the case 3 SwitchingInjector overload (SpeedUpTicketPurchaseActivity).
 */
public abstract class OverloadMarker {}
