/*
 * Pairs a ChainSource with a raw list that starts holding the constructor's item.
 */
package ads.inject;

import java.util.ArrayList;

public final class StringChain
{
	public final ChainSource source;
	public final ArrayList items = new ArrayList();

	public StringChain(final ChainSource source, final String item)
	{
		this.source = source;
		items.add(item);
	}
}
