/*
 * Runnable that does one of several unrelated jobs chosen by kind, each branch casting payload to
 * the type it expects. Startup of the main activity runs through three branches: the default
 * branch reposts a kind-7 task wrapping this one to the main looper. Kind 7 refreshes consent,
 * sets up the pager and tabs and reloads cached history, and kind 0 decides between asking for
 * consent and starting ads. Kinds 1 to 3 drive measurement work on backgrounding, trigger
 * registration and upload scheduling. Kinds 4 to 6 settle a bottom sheet, click a text field's end
 * icon and show a help bubble.
 */
package app.consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.HelpBubble;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

import app.measurement.AppInfo;
import app.measurement.BackgroundTask;
import app.measurement.Flags;
import app.measurement.LifecycleTracker;
import app.measurement.ManagerTask;
import app.measurement.MeasurementService;
import app.measurement.MeasurementStore;
import app.measurement.ScheduledTask;
import app.measurement.ServiceClient;
import app.measurement.ServiceManager;
import app.measurement.ServiceTask;

import app.common.ObjectHolder;
import app.drag.DragHelper;
import history.HistoryRepository;
import app.jobs.DispatchTask;
import app.mortgage.ui.DialogArgs;
import app.mortgage.ui.HistoryEntry;
import app.mortgage.ui.MainPagerAdapter;
import app.mortgage.ui.MainActivityHolder;
import app.mortgage.ui.PageChangeListener;
import app.mortgage.ui.SimplifiedLoanFragment;
import app.popup.PopupDismissListener;
import app.request.RequestParameters;
import app.sheet.SheetSettleTask;
import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class AppLifecycleTask
		implements Runnable
{

	/**
	 * Kind selects the branch in run, and payload must be of the type that branch casts it to, or
	 * the cast throws ClassCastException; for example, kind 4 needs a SheetSettleTask.
	 */
	public AppLifecycleTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
	public void run() {
        MainActivity activity;
		switch (kind){
            case 0:
                activity = ((MainActivityHolder) payload).activity;
                ConsentManager consentManager = activity.trackingHelper;
                boolean updating;
                // The updating flag is read under the manager's lock, the same lock kind 7 holds
                // when it sets the flag, so this read sees the last value written there.
                synchronized (consentManager.lock) {
                    updating = consentManager.updating;
                }
				// The prompt path is taken only when no update is running or consent_status is not
				// 1, and the activity lacks either all consents or personalization consent; for
				// example, updating with status 1 goes to the ads check below.
				if ((!updating ||
                    consentManager.store.preferences.getInt("consent_status", 0) != 1) && (!MainActivity.hasAllConsents(activity) || !MainActivity.hasPersonalizationConsent(activity))) {

					ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

					// The consent dialog appears only with a connected active network; offline,
					// ads start instead if the consent manager allows them.
					if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())
					{
						AppUtils.showActivityConfirmDialog(activity,
								activity.getString(R.string.WeNeedConsent),
								activity.getString(R.string.WeNeedConsentDetail),
								new DialogArgs(activity, activity, 0));
        } else {
                        if (activity.trackingHelper.canShowAds()) {
                            activity.initializeAds();
}
                	}
            } else {
                    // Reached when both consents are present or an update is running with
                    // consent_status 1, so only the ads permission is checked.
                    if (activity.trackingHelper.canShowAds()) {
                            activity.initializeAds();
                }
        }
            break;

            case 1:
                // The LifecycleTracker sits in the BackgroundTask owner's holder and is read back
                // through holder.value at each step.
                BackgroundTask backgroundTask = (BackgroundTask)payload;
                ObjectHolder holder = backgroundTask.owner;
                LifecycleTracker tracker = (LifecycleTracker)holder.value;
                tracker.checkThread();
                tracker.logger().debug.log((Object)"Application going to the background");
                // The background state is recorded both in the tracker's settings flag and in its
                // inBackground field.
                tracker.settings().backgroundFlag.set(true);
                tracker.checkThread();
                ((LifecycleTracker)holder.value).inBackground = true;
                // Unless measurement is disabled, the session timer is ended at the event's time
                // and its scheduled task is cancelled, so no timed session work stays pending
                // while backgrounded.
                if (!((LifecycleTracker)holder.value).config().isDisabled()) {
                    ((LifecycleTracker)holder.value).sessionTimer.end(backgroundTask.eventMillis, false, false);
                    ((ScheduledTask)((LifecycleTracker)holder.value).sessionTimer.task).cancel();
                }
                ((LifecycleTracker)holder.value).logger().verbose.logValue(backgroundTask.backgroundedAt, (Object)"Application backgrounded at: timestamp_millis");
                ServiceManager serviceManager = ((LifecycleTracker)holder.value).serviceManager();
                serviceManager.checkThread();
                serviceManager.checkReady();
                ServiceClient client = serviceManager.client();
                client.checkThread();
                client.checkReady();
                // The app-info ServiceTask of kind 2 is posted for a local client, and for a
                // remote client only when its reported version is at least 242600.
                if (!client.isRemote() || client.utils().clientVersion() >= 242600L) {
                    ServiceClient client2 = serviceManager.client();
                    client2.checkThread();
                    client2.checkReady();
                    AppInfo appInfo = client2.buildAppInfo(true);
                    client2.post((Runnable)new ServiceTask(client2, appInfo, 2));
                }
                // Upload scheduling continues only when the sgtmUpload flag is on; otherwise the
                // branch ends here.
                if (!((LifecycleTracker)holder.value).config().isEnabled((String)null, Flags.sgtmUpload)) break;
                // A package matching the config's packageFilter gets a fixed 1000 ms minimum
                // latency; any other package uses the uploadLatency value configured for its own
                // package name.
                final long l = ((LifecycleTracker)holder.value).utils().matchesPackage(((LifecycleTracker)holder.value).context().getPackageName(), ((LifecycleTracker)holder.value).config().packageFilter) ? 1000L : ((LifecycleTracker)holder.value).config().getLong(((LifecycleTracker)holder.value).context().getPackageName(), Flags.uploadLatency);
                ((LifecycleTracker)holder.value).logger().info.logValue((Object)l, (Object)"[sgtm] Scheduling batch upload with minimum latency in millis");
                MeasurementService measurementService = (MeasurementService)((LifecycleTracker)holder.value).service;
                MeasurementService.checkScheduler(measurementService.uploadScheduler);
                measurementService.uploadScheduler.schedule(l);
                break;

            case 2:
                MeasurementService triggerService = (MeasurementService)payload;
                MeasurementStore store = triggerService.store;
                MeasurementService.checkStore(store);
                store.checkThread();
                // Only an eligibility value of exactly 1 proceeds; any other value logs a warning
                // and does nothing else.
                boolean b = store.eligibility() == 1L;
                if (b) {
                    final ServiceManager manager = triggerService.manager;
                    MeasurementService.checkManager(manager);
                    manager.checkThread();
                    // Any pending manager task is cancelled before a kind-4 ManagerTask starts on
                    // a new thread, so the earlier scheduled task does not also run.
                    ScheduledTask scheduledTask = manager.pendingTask;
                    if (scheduledTask != null) {
                        scheduledTask.cancel();
                    }
                    MeasurementService.checkManager(manager);
                    new Thread((Runnable)new ManagerTask(manager, 4)).start();
                    break;
                }
                MeasurementService.checkLogger(triggerService.logger);
                triggerService.logger.warning.log((Object)"registerTrigger called but app not eligible");
                break;

            case 3:
                MeasurementService uploadService = (MeasurementService)((ObjectHolder)payload).value;
                MeasurementService.checkScheduler(uploadService.uploadScheduler);
                // Kind 3 schedules an upload after the default delay flag value, read with a null
                // key, after the same scheduler check that kind 1 performs.
                uploadService.uploadScheduler.schedule((long)Flags.defaultUploadDelay.get((Object)null));
                break;

        case 4:
            SheetSettleTask sheetTask = (SheetSettleTask)payload;
            sheetTask.pending = false;
            DragHelper dragHelper = sheetTask.dragHelper;
            // While the drag helper is still settling, settle is called again with the same
            // target; once it has stopped, a sheet still in STATE_SETTLING (2) is set straight to
            // the target state.
            if (dragHelper != null && dragHelper.isSettling()) {
                sheetTask.settle(sheetTask.targetState);
                } else {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)sheetTask.behavior;
                if (bottomSheetBehavior.getState() == 2) {
                bottomSheetBehavior.setState(sheetTask.targetState);
            }
        }
            break;

        case 5:
            // The end icon is found by its Material id and clicked, then
            // jumpDrawablesToCurrentState ends the drawable animations the click started, so the
            // icon shows its final state at once.
            View inner = ((TextInputLayout)payload).findViewById(com.google.android.material.R.id.text_input_end_icon);
            inner.performClick();
            inner.jumpDrawablesToCurrentState();
            break;

        case 6:
            final SimplifiedLoanFragment fragment = (SimplifiedLoanFragment)payload;
            final ConstraintLayout mainLayout = (ConstraintLayout) fragment.requireActivity().findViewById(R.id.mainactivityConstraintLayout);
            // The bubble shows the lock-button help text below the loan amount lock icon, and its
            // dismiss listener is a kind-1 PopupDismissListener holding the activity's main
            // constraint layout.
            HelpBubble helpBubble = new HelpBubble(fragment.requireContext(), fragment.getString(R.string.PopupHelp_LockButton));
            final PopupDismissListener onDismissListener = new PopupDismissListener(this, 1, mainLayout);
            helpBubble.popupWindow.setOnDismissListener(onDismissListener);
            helpBubble.showBelow(fragment.loanAmountLockIcon);
            break;

        case 7:
            // The default branch posts this kind, so payload is that outer task and the outer
            // task's payload is the MainActivity.
            MainActivity act = ((MainActivity)((AppLifecycleTask)payload).payload);

            RequestParameters requestParameters = new RequestParameters();
            // The consent update is dispatched with a disabled RequestParameters that has no
            // options and no extras.
            requestParameters.enabled = false;
            requestParameters.options = null;
            requestParameters.extras = null;

            // trackingHelper is replaced with the registry's manager before any of the code below
            // reads it.
            act.trackingHelper = (ConsentManager) ((InstanceProvider) ConsentRegistry.of(act).managerProvider).get();
            MainActivityHolder onUpdated = new MainActivityHolder(act);
            MainActivityHolder onFailed = new MainActivityHolder(act);
            ConsentManager newManager = act.trackingHelper;

            // updating is set under the lock before the update is queued, so a kind-0 check that
            // runs after this point sees an update in progress.
            synchronized (newManager.lock) {
                newManager.updating = true;
            }
            ConsentUpdater updater = newManager.updater;
            // The DispatchTask runs on the updater's own executor with both holder objects, and
            // ads start right away only if the new manager already allows them.
            updater.executor.execute(new DispatchTask(updater, act, requestParameters, onUpdated, onFailed, 3, 0));
            if (act.trackingHelper.canShowAds())
                act.initializeAds();

            ViewPager viewPager = act.findViewById(R.id.view_pager);
            // If building or attaching the pager adapter throws, an analytics event with ButtonID
            // 1 is logged and the activity is finished; execution still continues to the listener
            // and tab setup below.
            try {
                FragmentManager fragmentManager = act.getSupportFragmentManager();
                MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, act);
                viewPager.setAdapter(pagerAdapter);
            } catch (Exception ex){

                Bundle params = new Bundle();
                params.putInt("ButtonID", 1);
                n1_2 analyticsClient = MainActivity.analytics.a;
                analyticsClient.f(new z1_2(analyticsClient, null, "lkwErr_0003", params, false));
                act.finish();
            }

            // The page listener is added to the pager, and the TabLayout is then bound to that
            // same pager so its tabs come from the pager's pages.
            PageChangeListener pageListener = new PageChangeListener(this, viewPager);
            viewPager.addOnPageChangeListener(pageListener);

            TabLayout tabLayout = act.findViewById(R.id.tab_layout);
            tabLayout.setupWithViewPager(viewPager);

            // Read old history from cachedir
            final HistoryRepository history = HistoryRepository.getInstance();
            // Cached history is loaded only when the repository is empty, so entries already in
            // memory are not duplicated.
            if (history.entries.isEmpty()) {
                File dir = act.getCacheDir();
                File file = new File(dir, "tmpHistory.txt");
                // A missing or unreadable file returns early, and saved is then left unchanged.
                if (!file.exists()){
                   return;
                }
                if (!file.canRead()){
                    return;
                }
                // The file is read into one buffer sized by its length cast to int; read and close
                // errors are ignored, and the buffer is decoded as it stands.
                int size = (int) file.length();
                byte[] bytes = new byte[size];
                FileInputStream fis = null;
                try{
                    fis = new FileInputStream(file);
                }catch (Exception e){ // If the file can't be opened, don't read anything and the history will remain empty.
                    return;
                }
                try {
                    fis.read(bytes);
                } catch (Exception e){}
                try {
                    fis.close();
                } catch (Exception e){}
                String fileText = new String(bytes);
                // Files of up to four 290-char records use the old layout; otherwise records are 350 chars with a 60-char header.
                int readBlockSize=290;
                // The 290 layout is kept only when size is a multiple of 290 and at most 1160; for
                // example, 580 bytes gives 290-char blocks, while 700 bytes gives 350-char blocks.
                if (size % 290 != 0 || size>1160) readBlockSize = 350;
                // The record count is the text length divided by the block size, so a trailing
                // partial block is skipped; for example, 800 characters at 350 gives 2 records.
                for (int i = 0; i < fileText.length() /readBlockSize; i++){
                    int start = readBlockSize*i;
                    // the values follow the header only in 350-char records
                    int fieldStart = readBlockSize == 350 ? start + 60 : start;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    HistoryEntry entry = new HistoryEntry();
                    try{
                        if (readBlockSize!=350){
                            // Old records get a placeholder header made of a fixed date plus 41
                            // spaces, 60 characters in all, the same width as a 350-char record's
                            // header.
                            char[] padding = new char[41];
                            entry.description = "2000-01-01 00:00:00" + new String(padding).replace("\0"," ");
                        }
                        else entry.description = fileText.substring(start ,start+60);
                        // The fields are fixed-width: 20-char numbers, a 1-char term flag at 80, a
                        // 9-char term length, a 20-char date, a 10-char PMI percent, 20-char
                        // amounts up to 280 and a 10-char month count, 290 in all; Double.valueOf
                        // ignores the padding whitespace.
                        entry.propertyValue = Double.valueOf(fileText.substring(fieldStart      , fieldStart+20));
                        entry.downPayment = Double.valueOf(fileText.substring(fieldStart+20, fieldStart+40));
                        entry.loanAmount = Double.valueOf(fileText.substring(fieldStart+40, fieldStart+60));
                        entry.interestRate = Double.valueOf(fileText.substring(fieldStart+60, fieldStart+80));
                        // Any character other than M sets flag.
                        entry.termInYears = !fileText.substring(fieldStart+80, fieldStart+81).equals("M");
                        entry.termLength = Integer.valueOf(fileText.substring(fieldStart+81, fieldStart+90));
                        try{
                            // An unparseable start date falls back to the current time instead of
                            // rejecting the record.
                            entry.startDate =    dateFormat.parse(fileText.substring(fieldStart+90, fieldStart+110));
                        }catch (Exception e) {
                            entry.startDate = new Date();
                        }
                        entry.yearlyPmiPercent = Double.valueOf(fileText.substring(fieldStart+110, fieldStart+120));
                        entry.yearlyInsurance = Double.valueOf(fileText.substring(fieldStart+120, fieldStart+140));
                        entry.yearlyPropertyTax = Double.valueOf(fileText.substring(fieldStart+140, fieldStart+160));
                        entry.monthlyExpense1 = Double.valueOf(fileText.substring(fieldStart+160, fieldStart+180));
                        entry.monthlyExpense2 = Double.valueOf(fileText.substring(fieldStart+180, fieldStart+200));
                        entry.monthlyExpense3 = Double.valueOf(fileText.substring(fieldStart+200, fieldStart+220));
                        entry.monthlyExpense4 = Double.valueOf(fileText.substring(fieldStart+220, fieldStart+240));
                        entry.monthlyExpense5 = Double.valueOf(fileText.substring(fieldStart+240, fieldStart+260));
                        entry.monthlyPayment = Double.valueOf(fileText.substring(fieldStart+260, fieldStart+280));
                        entry.pmiMonthCount = Integer.valueOf(fileText.substring(fieldStart+280, fieldStart+290));
                        // A record is added only after all its fields parse, so a bad record adds
                        // nothing and earlier records stay.
                        history.add(entry);
                    }catch (Exception e){
                        break; // Stop at the first malformed record.
                    }
                }

                // saved is set once the loop ends, including when it stopped early or read no
                // records at all.
                history.saved = true;
            }

            break;

        default:
            // Run the startup work on the main thread.
            Looper mainLooper = Looper.getMainLooper();
            // The new task's payload is this task, which is how kind 7 reaches the activity
            // through this task's payload.
            new Handler(mainLooper).post(new AppLifecycleTask(7, this));
            break;
		}
	}

    public final int kind;
    public final Object payload;
}
