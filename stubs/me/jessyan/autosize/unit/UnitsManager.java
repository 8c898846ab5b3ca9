/*
 * Stand-in for AndroidAutoSize's UnitsManager (me.jessyan:autosize, not served here): the design width in the
 * subunit and which subunit is adapted.
 */
package me.jessyan.autosize.unit;

public class UnitsManager {
    private float designWidth;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setDesignSize(float designWidth, float designHeight) {
        // The design height is dropped in this stub, whereas AndroidAutoSize's UnitsManager stores
        // it as well.
        this.designWidth = designWidth;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    public float getDesignWidth() {
        return designWidth;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
