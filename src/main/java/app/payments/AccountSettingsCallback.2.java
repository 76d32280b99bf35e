// The parts of AccountSettingsCallback.invoke that reach a screen and a helper not in the build yet,
// unchanged: the code-0 branch's profile refresh sends through
// RequestSender, which stands nowhere. Each moves back to its place when its issue brings them in.

// ---- imports ----
import app.vision.RequestSender;

// ---- invoke(), default, case 0, after the sending branch ----
            } else if (((Switch) this.f$0.findCachedView(ViewIds.switch_profile)).isChecked()) {
              EnableProfilesViewModel viewModel = this.f$0.getViewModel();
              AccountSettingsActivity context = this.f$0;
              viewModel.getClass();
              pb_2.k(context, "context");
              RequestName requestName = RequestName.getProfiles;
              // Each request is signed over its own RequestName with the body "{}", using the card
              // id and key comms of the authorized application.
              Request request = RequestFactory.buildRequest(requestName, "{}", String.valueOf(viewModel.authorizeApplication.getCardId()), WorkUtils.buildAuthorizeUrl(viewModel.authorizeApplication, RequestSigner.defaultInstance, requestName, "{}", String.valueOf(viewModel.authorizeApplication.getKeyComms())));
              BaseAccountRepository accountRepository = viewModel.accountSettingsRepository;
              RequestSender.requestProfiles(viewModel.httpServices, request, context, accountRepository.profileDao, accountRepository.sharedPreferences, requestName, null);
              RequestName requestName2 = RequestName.getProfileUsers;
              Request request2 = RequestFactory.buildRequest(requestName2, "{}", String.valueOf(viewModel.authorizeApplication.getCardId()), WorkUtils.buildAuthorizeUrl(viewModel.authorizeApplication, RequestSigner.defaultInstance, requestName2, "{}", String.valueOf(viewModel.authorizeApplication.getKeyComms())));
              AccountDataStore accountDataStore = viewModel.accountSettingsRepository;
              RequestSender.requestProfileUsers(viewModel.httpServices, request2, context, accountDataStore.userDao, accountDataStore.sharedPreferences, requestName2, null);
