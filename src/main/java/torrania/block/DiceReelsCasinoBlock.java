package torrania.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The casino block; its block entity holds the machine, and using the block opens its menu.
 */
public class DiceReelsCasinoBlock extends class_2248 implements class_2343 {
    public DiceReelsCasinoBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own block entity, so balance and reels are kept per block.
        return new DiceReelsCasinoBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu is opened on the server only; the client gets its screen from the server.
        if (!world.method_8608() && world.method_8321(pos) instanceof DiceReelsCasinoBlockEntity blockEntity) {
            player.method_17355(blockEntity);
        }
        // This result is returned on both sides, and also when no casino block entity is found at
        // the position.
        return class_1269.field_5812;
    }
}
