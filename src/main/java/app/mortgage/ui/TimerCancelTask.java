/*
 * Timer task that calls the owner's refresh once and then cancels its timer, so no further
 * scheduled runs follow.
 */
package app.mortgage.ui;

import java.util.Timer;
import java.util.TimerTask;

import app.ui.Refresher;

public final class TimerCancelTask extends TimerTask {
	public final Refresher owner;
	public final Timer timer;

	public TimerCancelTask(Refresher owner, Timer timer) {
		super();
		this.owner = owner;
		this.timer = timer;
	}

	@Override
	public void run() {
		owner.refresh();
		timer.cancel();
	}
}
