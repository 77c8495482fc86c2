/* One emoji of the emoji panel, identified by its text. */
package us.zoom.core.data.emoji;

public class CommonEmoji {
    private final String output;

    public CommonEmoji(String output) {
        this.output = output;
    }
}
