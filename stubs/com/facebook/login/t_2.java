// Stands in for com.facebook.login.LoginFragment under its R8 name: d0() is getLoginClient(), and
// the client's i(...) hands on to LoginClient.onActivityResult.
package com.facebook.login;

import android.content.Intent;

public class t_2 extends LoginFragment {
    public final Client d0() {
        return new Client(getLoginClient());
    }

    public static final class Client {
        public final LoginClient client;

        public Client(LoginClient client) {
            this.client = client;
        }

        public final boolean i(int requestCode, int resultCode, Intent data) {
            return client.onActivityResult(requestCode, resultCode, data);
        }
    }
}
