/*
 * Callback taking an AdEvent in two methods; onError is deprecated and returns a String.
 */
package ads.inject;

public interface EventListener
{
	@Deprecated
	String onError(AdEvent event);

	void onResult(AdEvent event);
}
