// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** BlockState. */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    /** A player uses the block that this state stands for at the hit position. */
    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }
}
