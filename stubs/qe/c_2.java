// Stand-in for the app's event bus (renamed in this app): greenrobot's EventBus does the work.
package qe;

import org.greenrobot.eventbus.EventBus;

public class c_2 extends EventBus {
    private static final c_2 DEFAULT = new c_2();

    /**
     * The default bus.
     */
    public static c_2 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        post(event);
    }
}
