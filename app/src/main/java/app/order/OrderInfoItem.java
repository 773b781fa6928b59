/*
 * A value row holding an order's receiver and address, compared by both fields for list diffing.
 */
package app.order;

import app.ui.decoration.ListItem;

/**
 * Order-details header row: who receives the order and where it goes.
 */
public final class OrderInfoItem implements ListItem {
    public final String receiver;
    public final String address;

    public OrderInfoItem(String receiver, String address) {
        this.receiver = receiver;
        this.address = address;
    }

    @Override
    public String getStableId() {
        // Plain concatenation: receiver "ab" with address "c" and receiver "a" with address "bc"
        // both give the id "abc".
        return receiver + address;
    }

    @Override
    public boolean isSameContent(Object other) {
        return other instanceof OrderInfoItem
                && receiver.equals(((OrderInfoItem) other).receiver)
                && address.equals(((OrderInfoItem) other).address);
    }
}
