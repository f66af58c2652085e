/*
 * Defines a MessageContract type on aq; both constructors pass the result of hh.B() to the
 * superclass.
 */
package ads.inject;

public final class DefaultAdRequest extends com.google.android.gms.internal.ads.aq implements MessageContract {
    public DefaultAdRequest() {
        super(com.google.android.gms.internal.ads.hh.B());
    }

    public DefaultAdRequest(DefaultAdRequestBuilder builder) {
        super(com.google.android.gms.internal.ads.hh.B());
    }
}
