/*
 * Exposes a ValueModule's value field as a BindingSource, reading it on every get call and
 * throwing NullPointerException instead of returning null.
 */
package ads.inject;

import java.util.Objects;

public final class ProviderAdapter implements BindingSource {
    public final ValueModule module;

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.rg_2 value = this.module.value;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public ProviderAdapter(ValueModule module) {
        this.module = module;
    }
}
