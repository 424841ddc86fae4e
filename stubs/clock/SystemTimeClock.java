// Stand-in for Google Play services' DefaultClock (not served under this name): the clock type app/measurement/StartTimestamp casts to.
package clock;

public final class SystemTimeClock {
}
