/*
 * Checks a typed card number in one right-to-left pass.
 */
package app.config;

/**
 * A card number passes when it holds 12 to 19 digits (spaces between the groups are allowed) and
 * its Luhn checksum is right.
 */
public final class CardNumberValidator {
    private CardNumberValidator() {
    }

    public static boolean validate(String text) {
        String digits = text.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(digits.length() - 1 - i);
            if (c < '0' || c > '9') return false;
            int d = c - '0';
            // Every second digit from the right is doubled, minus 9 when above 9. For 4111 1111
            // 1111 1111 the doubled digits give 8 + 7 × 2 = 22 and the rest give 8, so the sum 30
            // passes.
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    public static boolean isValid(String text) {
        return validate(text);
    }
}
