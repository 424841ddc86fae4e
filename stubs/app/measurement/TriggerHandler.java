// Stand-in for a Firebase measurement internal (not served under this name): a parameter type of app/measurement/MeasurementService.
package app.measurement;

public class TriggerHandler {
}
