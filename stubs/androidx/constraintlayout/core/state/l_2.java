// Stand-in for a renamed helper (shipped under androidx.constraintlayout.core.state in this app)
// that appends its four arguments to a builder in order.
package androidx.constraintlayout.core.state;

public class l_2 {
    public static void a(StringBuilder builder, String s1, char c1, String s2, char c2) {
        builder.append(s1).append(c1).append(s2).append(c2);
    }
}
