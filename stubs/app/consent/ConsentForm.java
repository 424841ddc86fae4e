// Stand-in for the UMP consent SDK's cached consent form (not served under this name): a type DialogClickListener casts to.
package app.consent;

public class ConsentForm {
}
