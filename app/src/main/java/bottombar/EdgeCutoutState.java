/*
 * Material edge treatment carrying five public mutable float fields for a cutout's geometry, each
 * starting at 0.
 */
package bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class EdgeCutoutState extends EdgeTreatment implements Cloneable {

    public float cornerRadius;
    public float fabMargin;
    public float horizontalOffset;
    public float verticalOffset;
    public float cutoutRadius;

    protected EdgeCutoutState() {
        super();
    }

}
