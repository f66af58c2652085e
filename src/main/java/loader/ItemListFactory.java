/*
 * Sets the action bar title from a decoded string id, then hands back a new, empty list for the
 * caller to fill.
 */
package loader;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import app.quiz2.PhraseItem;
import decoding.StringDecoder;

/**
 * Starts a catalogue screen's list: titles the action bar with the hidden string for the given
 * number and returns the empty list the screen fills.
 */
public class ItemListFactory {
    public static ArrayList<PhraseItem> createList(long titleId, ActionBar actionBar) {
        // actionBar must not be null; a screen without an action bar would throw here.
        actionBar.setTitle(StringDecoder.decode(titleId));
        return new ArrayList<>();
    }
}
