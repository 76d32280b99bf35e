package cico;

import app.viewmodels.CICOSettingsViewModel;

/**
 * What the CICO settings' list of authorization types reaches on its screen (written from its
 * callers): the view model whose edited settings a choice changes, and the save button that
 * follows whether anything changed.
 */
public interface CICOSettingsListener {
    CICOSettingsViewModel getViewModel();

    void updateSaveButton();
}
