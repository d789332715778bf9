package unnamed;

/** An enum constant with a display label, for EnumResolver.findByLabel. */
public interface LabelValued {
    String getLabel();
}
