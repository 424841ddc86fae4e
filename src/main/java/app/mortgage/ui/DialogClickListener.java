/*
 * Handles a dialog button press, choosing what to do from this listener's type and the action held
 * in its DialogArgs. With type 0, action 0 resets consent, either directly when ads can already be
 * shown or after building and submitting a consent form; any other action finishes the activity.
 * Any other type either opens a second close confirmation (action 0) or restarts the activity by
 * relaunching its own intent. The dialog is dismissed after both paths.
 */
package app.mortgage.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.internal.ads.RewardedAdHolder;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

import app.consent.ConsentAction;
import app.consent.ConsentDialogController;
import app.consent.ConsentError;
import app.consent.ConsentForm;
import app.consent.ConsentFormBuilder;
import app.consent.ConsentFormProvider;
import app.consent.ConsentFormRegistry;
import app.consent.ConsentLog;
import app.consent.ConsentModule;
import app.consent.ConsentState;
import app.consent.ConsentSubmitter;
import app.consent.Provider;
import app.consent.Providers;

import app.util.AppUtils;
import factories.ProviderFactory;
import handlers.ResultHandler;
import holders.Holder;
import sessions.ConsentSession;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final DialogArgs target;
	/**
	 * Selects the branch in onClick: 0 for the consent path, any other value for the close or
	 * restart path.
	 */
	public final int type;

	public DialogClickListener(DialogArgs target, int type) {
		super();
		this.type = type;
		this.target = target;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        switch(type) {
		case 0: 
			DialogArgs consentArgs = (DialogArgs) target;
            switch (consentArgs.action) {
                case 0 -> {
                    Activity activity = consentArgs.activity;
                    MainActivity mainActivity = consentArgs.mainActivity;
                    ConsentResetAction c = new ConsentResetAction(mainActivity, activity);

                    // When canShowAds() is true, resetConsent() runs directly. Otherwise a consent form
                    // is submitted first, with c passed to both the form's loaded listener and the result
                    // handler.
                    if (((ConsentState) ((Provider) ConsentModule.of(activity).consentInfoProvider).get()).canShowAds()) {
                        c.resetConsent();
                    } else {
                        // Form registry from the module. Its formRef may hold a cached form, and
                        // its factory yields the builder whose module supplies every provider used
                        // below.
                        ConsentFormRegistry factory = (ConsentFormRegistry) ((Provider) ConsentModule.of(activity).formProvider).get();
                        ConsentLog.debug();
                        RewardedAdHolder onFormLoaded = new RewardedAdHolder(activity, c);
                        ResultHandler cb = new ResultHandler(24, c);
                        ConsentLog.debug();
                        // A form can be submitted only if one is cached. Without one, the result
                        // handler receives a ConsentError with code 3.
                        ConsentForm cached = (ConsentForm) factory.formRef.get();
                        if (cached != null) {
                            ConsentFormBuilder builder = (ConsentFormBuilder) factory.factory.get();
                            ConsentModule m = builder.module;
                            // This one holderProvider instance goes to the dialog controller, the
                            // consent action and the session, so all three share it.
                            Provider holderProvider = Providers.doubleCheck(new ProviderFactory(29, (Provider) m.activityProvider));
                            Holder formHolder = new Holder(cached);
                            ConsentFormProvider delegate = new ConsentFormProvider();
                            ConsentDialogController dialogController = new ConsentDialogController(
                                    (Provider) m.activityProvider,
                                    holderProvider,
                                    (Provider) m.settingsProvider,
                                    (Provider) m.storageProvider,
                                    delegate,
                                    (Provider) m.configProvider
                            );
                            ConsentAction loader = new ConsentAction(holderProvider, dialogController);
                            Provider sessionProv = Providers.doubleCheck(new ConsentSession(
                                    (Provider) m.activityProvider,
                                    (Provider) m.dataProvider,
                                    holderProvider,
                                    (Provider) m.configProvider,
                                    formHolder,
                                    loader
                            ));
                            // If delegate already has a provider, this throws
                            // IllegalStateException instead of replacing it.
                            if (delegate.provider != null) {
                                throw new IllegalStateException();
                            }
                            delegate.provider = sessionProv;
                            ConsentSubmitter submitter = (ConsentSubmitter) delegate.build();
                            submitter.submit(onFormLoaded, cb);
                        } else {
                            ConsentError err = new ConsentError(3, "No available form can be built.");
                            cb.onError(err.build());
                        }
                    }
                }
                // Any action other than 0 only finishes the activity. The dialog is still
                // dismissed below.
                default -> consentArgs.activity.finish();
            }
		dialog.dismiss();
		break;
	default: 
		DialogArgs closeArgs = (DialogArgs) target;
		switch (closeArgs.action) {
            // Any action other than 0 restarts the screen. The activity's launching intent is
            // read, the activity finishes, and mainActivity starts that same intent again.
            default -> {
                MainActivity updated = closeArgs.mainActivity;
                Activity a = closeArgs.activity;
                Intent intent = a.getIntent();
                a.finish();
                updated.startActivity(intent);
            }

            // Action 0 opens a further confirmation dialog. Its title is the CloseThisApp string,
            // its message is empty, and it gets new DialogArgs built with 1 as the third argument.
            case 0 -> AppUtils.showActivityConfirmDialog(closeArgs.mainActivity, closeArgs.mainActivity.getString(R.string.CloseThisApp), "", new DialogArgs(closeArgs.mainActivity, closeArgs.activity, 1));
        }

		// Runs after either inner branch, so this dialog closes whatever the action was.
		dialog.dismiss();
		}
	}
}
