/*
 * Stand-in for the attribution SDK's OAID observer (ByteDance AppLog, called here under the app's own names; not
 * served): told once the SDK has read the device's OAID.
 */
package tracking;

public interface TrackerTask {
    void onEvent(Tag tag);

    /** What the SDK read: the device's OAID. */
    final class Tag {
        public final String oaid;

        public Tag(String oaid) {
            this.oaid = oaid;
        }
    }
}
