/*
 * Marker type for the built-ins module, adding nothing to DescriptorBase.
 */
package app.types;

import descriptors.DescriptorBase;

public interface BuiltInsModule extends DescriptorBase {
}
