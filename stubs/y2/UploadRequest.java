// Stand-in for the analytics upload's request (renamed in this app): names the backend its
// events go to.
package y2;

/** One upload request; {@link #backendName} is the destination backend name. */
public final class UploadRequest {
    public final String backendName;

    public UploadRequest(String backendName) {
        this.backendName = backendName;
    }
}
