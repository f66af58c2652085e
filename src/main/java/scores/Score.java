/*
 * Wraps a long whose natural order is numeric; Long.compare keeps extreme values such as
 * Long.MIN_VALUE from overflowing.
 */
package scores;

/**
 * A score ordered by its value (ItemComparator.BY_SCORE sorts these ascending).
 */
public class Score implements Comparable<Score> {
    public final long value;

    public Score(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Score other) {
        return Long.compare(value, other.value);
    }
}
