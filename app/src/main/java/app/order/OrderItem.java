/*
 * A track-number row; the track string is both its stable id and its whole content.
 */
package app.order;

import app.ui.decoration.ListItem;

/**
 * Order-details row with a shipment's track number.
 */
public final class OrderItem implements ListItem {
    public final String track;

    public OrderItem(String track) {
        this.track = track;
    }

    @Override
    public String getStableId() {
        return track;
    }

    @Override
    public boolean isSameContent(Object other) {
        // Calls equals on track, so track must not be null.
        return other instanceof OrderItem && track.equals(((OrderItem) other).track);
    }
}
