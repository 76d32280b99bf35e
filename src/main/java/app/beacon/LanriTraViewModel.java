/*
 * Adds to the shared purchase view model one LanriTraResponse field, which starts null. All
 * requests, profile data and LiveData come from PurchaseViewModel.
 */
package app.beacon;

import app.ticketing.BaseAccountRepository;

import api.ImkaApi;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.response.LanriTraResponse;

public final class LanriTraViewModel extends PurchaseViewModel {
    public LanriTraResponse lanriTraResponse;

    public LanriTraViewModel(BaseAccountRepository baseAccountRepository, ImkaApi imkaApi) {
        PreconditionsUtil.checkNotNullParam(baseAccountRepository, "baseRepository");
        PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
        super(baseAccountRepository, imkaApi);
    }
}
