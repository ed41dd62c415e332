// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** World: block states and block entities by position. */
public class class_1937 {
    private final boolean isClient;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    /** Sets the block; a block that is a BlockEntityProvider gets its block entity attached. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) addBlockEntity(blockEntity);
        }
        // Always true, unlike the game, which returns false when the block is unchanged or cannot
        // be set.
        return true;
    }

    public class_2680 getBlockState(class_2338 pos) {
        return states.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Puts a block entity at its own position, replacing the one there. */
    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.field_11867, blockEntity);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("[sound] %s at %.1f %.1f %.1f volume %.2f pitch %.2f%n", sound.id(), x, y, z, volume, pitch);
    }
}
