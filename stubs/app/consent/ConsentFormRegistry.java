// Stand-in for the UMP consent SDK's consent-form cache (not served under this name): the stand-in never caches a form.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormRegistry {
    public final AtomicReference<Object> formRef = new AtomicReference<>();
    /** The same reference under the name ConsentManager.cache is read by. */
    public final AtomicReference<Object> current = formRef;
    public Provider factory;
}
