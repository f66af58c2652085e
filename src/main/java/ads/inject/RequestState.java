/*
 * Mutable holder: two flags, timestamp, payload and token, starting false, zero, null.
 */
package ads.inject;

public final class RequestState
{
	public boolean flagA = false;
	public boolean flagB = false;
	public long timestamp = 0L;
	public StatePayload payload = null;
	public String token;
}
