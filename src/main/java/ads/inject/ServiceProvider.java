/*
 * Returns, on each zzb call, an object picked by the selector fixed at construction: selectors 0
 * to 9 each map to one value, and any other int, negative ones included, yields the executor from
 * id_2.e().
 */
package ads.inject;

import java.util.Objects;

import ads.inject.c30;
import ads.inject.f90;
import ads.inject.id_2;
import ads.inject.kr0;
import ads.inject.lc_2;
import ads.inject.q90;
import ads.inject.rc_2;
import ads.inject.v31;
import ads.inject.wf1;
import ads.inject.xe0;
import ads.inject.yq0;

/** Supplies one of several fixed instances, chosen by the selector. */
public final class ServiceProvider implements wf1 {
    public final int selector;

    public ServiceProvider(int value) {
        this.selector = value;
    }

    @Override
    public final Object zzb() {
        // Cases 0, 2, 4, 5, 7, 8 and 9 build a new object per call, cases 1 and 3 return the same
        // constant each time, and case 6 returns whatever l6.g_2.d.a.a() gives.
        switch (this.selector) {

            case 0:
                return new com.google.android.gms.internal.ads.bp(3);

            case 1:
                return com.google.android.gms.internal.ads.o4_2.BANNER;

            case 2:
                return new c30();

            case 3:
                return "native";

            case 4:
                return new f90();

            case 5:
                return new q90(15, 16, 1005);

            case 6:
                {
                    lc_2 defaults = rc_2.a;
                    return l6.g_2.d.a.a();
                }

            case 7:
                return new xe0(com.google.android.gms.internal.ads.dh_2.SIGNALS,
                        com.google.android.gms.internal.ads.dh_2.RENDERER);

            case 8:
                return new yq0();

            case 9:
                return new kr0();

            default:
                {
                    v31 executor = id_2.e();
                    // A null from id_2.e() throws NullPointerException with this message instead
                    // of being returned.
                    Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                    return executor;
                }

        }
    }
}
