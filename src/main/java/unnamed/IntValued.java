package unnamed;

/** An enum constant with an int value, for EnumResolver.findByValue. */
public interface IntValued {
    int getValue();
}
