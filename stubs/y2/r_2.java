// Stand-in for the analytics upload's request (renamed in this app): names the backend its
// events go to.
package y2;

/** One upload request; {@link #a} is the destination backend name. */
public final class r_2 {
    public final String a;

    public r_2(String a) {
        this.a = a;
    }
}
