/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served here): sets a Resources' density so
 * that the screen's width (or height) spans the design size in dp; fonts follow unless the font scale is excluded,
 * and with the MM subunit the screen width spans the design width in millimetres.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        autoConvertDensity(resources, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        float density = (isBaseOnWidth ? screen.widthPixels : screen.heightPixels) / sizeInDp;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale() ? 1f : screen.scaledDensity / screen.density;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.getSupportSubunits() == Subunits.MM && units.getDesignWidth() > 0) {
            metrics.xdpi = screen.widthPixels * 25.4f / units.getDesignWidth();
        }
    }
}
