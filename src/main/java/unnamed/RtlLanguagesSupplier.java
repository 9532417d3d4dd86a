package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class RtlLanguagesSupplier extends bv implements An {
    
    public static final RtlLanguagesSupplier instance = new RtlLanguagesSupplier();


    public RtlLanguagesSupplier() {
        super(0);
    }

    @Override
    public final Object c() {
        // Old and new codes are both listed (iw and he, ji and yi) so either form matches.
        String[] elements = new String[]{"ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"};
        Set set = (Set)(new HashSet(Wh.p(elements.length)));
        int index = 0;

        for(int count = elements.length; index < count; ++index) {
            Object element = elements[index];
            ((Collection)set).add(element);
        }

        return set;
    }
}
