package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

/** Stand-in for the Facebook SDK's LoginClient (sign-in service, not rebuilt): k is the login request code. */
public class l_2 {
    public static int k() {
        return p.f_2.e(1);
    }

    /** A login request: behaviour (a), permissions (b), audience (c), its id (e), re-request flag (f). */
    public static class d_2 implements Parcelable {
        public final int a;
        public final Set<String> b;
        public final b_2 c;
        public final String e;
        public boolean f;

        /**
         * authType and appId are dropped and never parcelled; the SDK's login request keeps both
         * and writes them to the parcel.
         */
        public d_2(int behavior, Set<String> permissions, b_2 audience, String authType, String appId, String authId) {
            a = behavior;
            b = permissions;
            c = audience;
            e = authId;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(a);
            parcel.writeStringList(new ArrayList<>(b));
            parcel.writeString(c.name());
            parcel.writeString(e);
            parcel.writeInt(f ? 1 : 0);
        }
    }

    /** A login result. */
    public static class e_2 {
        /** How a login ended. */
        public enum b_2 {
            SUCCESS, CANCEL, ERROR
        }
    }
}
