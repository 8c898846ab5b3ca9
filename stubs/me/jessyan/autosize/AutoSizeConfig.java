/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served here): the design size and options
 * the density conversions use. Screens are adapted where the app asks for it (AutoSize, AutoSizeCompat); the
 * stand-in hooks no activity or fragment lifecycle, and writes no log.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    /**
     * The stub starts from a fixed 360 dp, whereas AndroidAutoSize reads the design width from the
     * manifest's meta-data when it initialises.
     */
    private int designWidthInDp = 360;
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Fragments that implement CustomAdapt adapt themselves through AutoSize here; nothing to switch. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setLog(boolean log) {
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
