package app.fragment.flags;

import android.content.Context;

import dagger.hilt.EntryPoints;

import java.util.Set;

import dagger.hilt.internal.Preconditions;

/**
 * The value is the @DisableFragmentGetContextFix flag: true, also when none is bound, turns the
 * fix off. A single bound value, true or false, is returned as it is.
 */
public final class FragmentContextFix {
    public interface FlagSource {
        Set<Boolean> getFlags();
    }

    /**
     * At most one value may be bound for the flag; when none is bound the result is true.
     */
    public static boolean isContextFixEnabled(Context context) {
        Set<Boolean> forcedValues = ((FlagSource) EntryPoints.get(context.getApplicationContext(), FlagSource.class)).getFlags();
        Preconditions.checkState(
                forcedValues.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (forcedValues.isEmpty()) {
            return true;
        }
        return forcedValues.iterator().next();
    }
}
