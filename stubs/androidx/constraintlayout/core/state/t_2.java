// Stand-in for a renamed helper (shipped under androidx.constraintlayout.core.state in this app)
// that appends its four arguments to a builder in order.
package androidx.constraintlayout.core.state;

public class t_2 {
    public static void a(StringBuilder builder, char c1, String s1, char c2, String s2) {
        builder.append(c1).append(s1).append(c2).append(s2);
    }
}
