// Lines of ShoppingWizardAction.java kept out of the build until app.callbacks.CallbackDispatcher compiles; the
// import goes back after "import app.data.ViewModelResolver;", the call after the task.addListener(...) line.
import app.callbacks.CallbackDispatcher;
        task.addCallback(new CallbackDispatcher(shoppingWizardActivity, 5));
