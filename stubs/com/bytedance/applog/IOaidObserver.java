// Stand-in for the AppLog SDK's oaid observer (vendor SDK not served here), written from the app's
// calls.
package com.bytedance.applog;

public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
