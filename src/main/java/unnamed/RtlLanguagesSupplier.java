/*
 * Zero-argument function that builds the set of right-to-left language codes. LanguageHelper wraps
 * it in a Lazy, so it runs at most once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RtlLanguagesSupplier extends Lambda implements Function0 {
    
    public static final RtlLanguagesSupplier instance = new RtlLanguagesSupplier();


    public RtlLanguagesSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String[] elements = new String[]{"ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"};
        // mapCapacity sizes the set for all 12 codes so that adding them causes no rehash.
        Set set = new HashSet(MapsKt.mapCapacity(elements.length));
        int index = 0;

        for(int count = elements.length; index < count; ++index) {
            Object element = elements[index];
            set.add(element);
        }

        return set;
    }
}
