// Stand-in for the UMP consent SDK's consent-form factory (not served under this name): the field DialogClickListener reads.
package app.consent;

public final class ConsentFormBuilder {
    public ConsentModule module;
}
