// Stand-in for a Firebase measurement internal (not served under this name): the measurement flags and the config that reads them; each flag reads as its default.
package app.measurement;

public final class Flags {
    public static final Object sgtmUpload = Boolean.FALSE;
    public static final Object uploadLatency = 1000L;
    public static final Flag defaultUploadDelay = new Flag(5000L);

    public boolean disabled;
    public Object packageFilter;

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isEnabled(String appId, Object flag) {
        return Boolean.TRUE.equals(flag);
    }

    public long getLong(String appId, Object flag) {
        return (Long) flag;
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get(Object appId) {
            return value;
        }
    }
}
