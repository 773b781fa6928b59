/*
 * Pairs a text with a kind; toString returns the text only for kind 1 and gives Object's default
 * form for any other kind.
 */
package app.delivery;

public final class SwitchableText {

    public final String text; 

    public final int kind;

    public SwitchableText(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return text;
            default:
                return super.toString();
        }
    }
    
}
