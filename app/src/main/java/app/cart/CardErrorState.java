package app.cart;

/**
 * The validation result of one checkout section (receiver, address or card); the cart observer
 * tells them apart with instanceof.
 */
public interface CardErrorState {
}
