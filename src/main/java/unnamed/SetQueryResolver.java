package unnamed;

import java.util.Set;

public final class SetQueryResolver extends KeyRemover {

    public SetQueryResolver(PrefsEditor editor, String keyChecked) {
        super(editor, keyChecked);
    }

    /**
     * Stores the set under the checked key and returns the editor for chaining.
     */
    public PrefsEditor resolve(Set<String> stringSet) {
        PrefsCompat.putStringSet(map.getEditor(), key, stringSet);
        return map;
    }
}
