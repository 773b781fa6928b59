package bottombar;

import internal.Intrinsics;

public class EdgeCutoutState extends Intrinsics implements Cloneable {

    public float cornerRadius;
    public float fabMargin;
    public float horizontalOffset;
    public float verticalOffset;
    public float cutoutRadius;

    /**
     * All five measurements start at 0f. The protected constructor limits creation to subclasses
     * and this package.
     */
    protected EdgeCutoutState() {
        super(0);
    }

}
