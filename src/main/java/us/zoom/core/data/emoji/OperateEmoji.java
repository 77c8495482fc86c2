/* An operation entry of the emoji panel (such as delete), identified by its type code. */
package us.zoom.core.data.emoji;

public class OperateEmoji {
    private final int type;

    public OperateEmoji(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
