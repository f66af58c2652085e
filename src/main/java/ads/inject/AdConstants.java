package ads.inject;

public final class AdConstants {
    /**
     * Created once during class initialisation and shared by every reader of this field.
     */
    public static final IndexedConstant sharedInstance = new IndexedConstant(2);
}
