/*
 * Single-method callback receiving a raw, untyped Map of values.
 */
package ads.inject;

import java.util.Map;

public interface MapConsumer
{
	void onValues(Map values);
}
