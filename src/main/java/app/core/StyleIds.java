/*
 * Table of fixed int constants: small index values and named int arrays, with every array listing
 * its values in ascending order. Nothing here computes anything. The int constants are
 * compile-time constants that Java copies into the code that uses them, so changing one requires
 * those callers to be recompiled. The arrays are read through their references at run time.
 */
package app.core;

public final class StyleIds {
    /**
     * Index values repeat under different names (many are 0, 1 or 2), so a value alone does not
     * show which constant was meant.
     */
    public static final int styleIndexA = 1;
    public static final int styleIndexB = 2;
    public static final int styleIndexB0 = 1;
    public static final int styleIndexC = 3;
    public static final int styleIndexC0 = 2;
    public static final int styleIndexD = 4;
    public static final int styleIndexE0 = 2;
    public static final int styleIndexF = 0;
    public static final int styleIndexF0 = 3;
    public static final int styleIndexG = 1;
    public static final int styleIndexH = 2;
    public static final int styleIndexI = 3;
    public static final int styleIndexI0 = 1;
    public static final int styleIndexJ0 = 2;
    /**
     * styleIndexK starts a run that rises by one through styleIndexZ (15) and continues from
     * styleIndexa0 to styleIndext0 (16 to 35), giving one name for each of 36 positions.
     */
    public static final int styleIndexK = 0;
    public static final int styleIndexK0 = 3;
    public static final int styleIndexL = 1;
    public static final int styleIndexL0 = 4;
    public static final int styleIndexM = 2;
    public static final int styleIndexM0 = 5;
    public static final int styleIndexN = 3;
    public static final int styleIndexN0 = 6;
    public static final int styleIndexO = 4;
    public static final int styleIndexP = 5;
    /**
     * styleIndexP0 to styleIndexY0 form a run from 0 to 9, which fits arrays of at least ten
     * entries, such as SwitchPreference and SwitchPreferenceCompat.
     */
    public static final int styleIndexP0 = 0;
    public static final int styleIndexQ = 6;
    public static final int styleIndexQ0 = 1;
    public static final int styleIndexR = 7;
    public static final int styleIndexR0 = 2;
    public static final int styleIndexS = 8;
    public static final int styleIndexS0 = 3;
    public static final int styleIndexT = 9;
    public static final int styleIndexT0 = 4;
    public static final int styleIndexU = 10;
    public static final int styleIndexU0 = 5;
    public static final int styleIndexV = 11;
    public static final int styleIndexV0 = 6;
    public static final int styleIndexW = 12;
    public static final int styleIndexW0 = 7;
    public static final int styleIndexX = 13;
    public static final int styleIndexX0 = 8;
    public static final int styleIndexY = 14;
    public static final int styleIndexY0 = 9;
    /**
     * The values reach 35 (styleIndext0), so they must only index arrays at least that long;
     * Preference holds 36 entries, indexes 0 to 35.
     */
    public static final int styleIndexZ = 15;
    public static final int styleIndexa = 1;
    public static final int styleIndexa0 = 16;
    /**
     * styleIndexa1 to styleIndexj1 form a second run from 0 to 9, interleaved with the a0 run and
     * the unsuffixed lower-case names.
     */
    public static final int styleIndexa1 = 0;
    public static final int styleIndexb = 7;
    public static final int styleIndexb0 = 17;
    public static final int styleIndexb1 = 1;
    public static final int styleIndexc = 2;
    public static final int styleIndexc0 = 18;
    public static final int styleIndexc1 = 2;
    public static final int styleIndexd = 5;
    public static final int styleIndexd0 = 19;
    public static final int styleIndexd1 = 3;
    public static final int styleIndexe = 5;
    public static final int styleIndexe0 = 20;
    public static final int styleIndexe1 = 4;
    public static final int styleIndexf = 4;
    public static final int styleIndexf0 = 21;
    public static final int styleIndexf1 = 5;
    public static final int styleIndexg = 11;
    public static final int styleIndexg0 = 22;
    public static final int styleIndexg1 = 6;
    public static final int styleIndexh = 3;
    public static final int styleIndexh0 = 23;
    public static final int styleIndexh1 = 7;
    public static final int styleIndexi = 2;
    public static final int styleIndexi0 = 24;
    public static final int styleIndexi1 = 8;
    public static final int styleIndexj0 = 25;
    public static final int styleIndexj1 = 9;
    public static final int styleIndexk = 1;
    public static final int styleIndexk0 = 26;
    public static final int styleIndexl = 9;
    public static final int styleIndexl0 = 27;
    public static final int styleIndexm = 10;
    public static final int styleIndexm0 = 28;
    public static final int styleIndexn0 = 29;
    public static final int styleIndexo = 8;
    public static final int styleIndexo0 = 30;
    public static final int styleIndexp = 0;
    public static final int styleIndexp0 = 31;
    public static final int styleIndexq0 = 32;
    public static final int styleIndexr0 = 33;
    public static final int styleIndexs = 6;
    public static final int styleIndexs0 = 34;
    public static final int styleIndext = 0;
    public static final int styleIndext0 = 35;
    public static final int styleIndexu = 0;
    public static final int styleIndexv = 3;
    public static final int styleIndexw = 4;
    /**
     * styleIndexw0 to styleIndexz0 run from 0 to 3, which is exactly the range of four-entry
     * arrays such as PreferenceFragment and PreferenceImageView.
     */
    public static final int styleIndexw0 = 0;
    public static final int styleIndexx0 = 1;
    public static final int styleIndexy = 0;
    public static final int styleIndexy0 = 2;
    public static final int styleIndexz = 0;
    public static final int styleIndexz0 = 3;
    /**
     * final fixes only the array reference; a write to an entry is seen by every user of that
     * array. BackgroundStyle has two entries, so only indexes 0 and 1 are valid.
     */
    public static final int[] BackgroundStyle = new int[]{16843534, 2130969499};
    /**
     * All six of these values reappear in SwitchPreference and SwitchPreferenceCompat, which
     * insert four more. The same value can therefore sit at different indexes; for example,
     * 2130968940 is index 3 here but index 5 there.
     */
    public static final int[] CheckBoxPreference = new int[]{16843247, 16843248, 16843249, 2130968940, 2130969591, 2130969592};
    /**
     * DialogPreference has 12 entries, indexes 0 to 11.
     */
    public static final int[] DialogPreference = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968933, 2130968934, 2130968935, 2130968939, 2130969396, 2130969447};
    /**
     * One entry, so only index 0 is valid. The same value is also the last entry of
     * ListPreference, at index 4.
     */
    public static final int[] EditTextPreference = new int[]{2130969763};
    public static final int[] ListPreference = new int[]{16842930, 16843256, 2130968994, 2130968995, 2130969763};
    /**
     * Equal to the first four entries of ListPreference, in the same order.
     */
    public static final int[] MultiSelectListPreference = new int[]{16842930, 16843256, 2130968994, 2130968995};
    /**
     * 16842994 appears here at index 3, and it is the first entry, at index 0, of
     * PreferenceFragment, PreferenceFragmentCompat and SeekBarPreference.
     */
    public static final int[] Preference = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968621, 2130968623, 2130968927, 2130968930, 2130968980, 2130968982, 2130969091, 2130969118, 2130969123, 2130969145, 2130969175, 2130969185, 2130969409, 2130969436, 2130969498, 2130969515, 2130969535, 2130969590, 2130969710, 2130969776};
    public static final int[] PreferenceFragment = new int[]{16842994, 16843049, 16843050, 2130968622};
    /**
     * Same four values in the same order as PreferenceFragment, but held in a separate array.
     */
    public static final int[] PreferenceFragmentCompat = new int[]{16842994, 16843049, 16843050, 2130968622};
    /**
     * Three entries, indexes 0 to 2.
     */
    public static final int[] PreferenceGroup = new int[]{16843239, 2130969139, 2130969410};
    public static final int[] PreferenceImageView = new int[]{16843039, 16843040, 2130969330, 2130969334};
    /**
     * 17 entries, indexes 0 to 16.
     */
    public static final int[] PreferenceTheme = new int[]{2130968736, 2130968936, 2130968968, 2130968973, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969496, 2130969595, 2130969596};
    /**
     * Seven entries, indexes 0 to 6.
     */
    public static final int[] SeekBarPreference = new int[]{16842994, 16843062, 2130968616, 2130969339, 2130969495, 2130969523, 2130969759};
    /**
     * Holds the same contents as SwitchPreferenceCompat; editing one does not change the other.
     */
    public static final int[] SwitchPreference = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968940, 2130969591, 2130969592, 2130969599, 2130969600};
    public static final int[] SwitchPreferenceCompat = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968940, 2130969591, 2130969592, 2130969599, 2130969600};
}
