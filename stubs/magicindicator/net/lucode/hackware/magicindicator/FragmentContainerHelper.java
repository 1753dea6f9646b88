// Stand-in for MagicIndicator 1.7 (not served by any registry): selects a tab of MagicIndicators
// that no ViewPager drives.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators.addAll(Arrays.asList(magicIndicators));
    }

    /** smooth is accepted for the library's signature; the line moves to the tab at once. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
        }
    }
}
