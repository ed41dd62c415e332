/*
 * A screen handler tied to one DiceReelsCasinoBlockEntity, through which the screen reads reels
 * and balance and requests spins. Each accessor copes with a null block entity by returning a
 * fallback or doing nothing.
 */
package torrania.screen;

import torrania.DiceReelsCasino;
import torrania.block.DiceReelsCasinoBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

public class DiceReelsCasinoScreenHandler extends class_1703 {
    private final DiceReelsCasinoBlockEntity blockEntity;

    public DiceReelsCasinoScreenHandler(int syncId, class_1661 playerInventory, DiceReelsCasinoBlockEntity blockEntity) {
        super(DiceReelsCasino.CASINO_SCREEN_HANDLER_TYPE, syncId);
        this.blockEntity = blockEntity;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // With no block entity the handler reports that it cannot be used; otherwise canPlayerUse
        // on the block entity decides.
        return blockEntity != null && blockEntity.canPlayerUse(player);
    }

    public DiceReelsCasinoBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public int[] getReels() {
        // The fallback is a new 15-element array of zeros.
        return blockEntity != null ? blockEntity.getReels() : new int[15];
    }

    public int getBalance() {
        // The fallback balance is 100 when no block entity is attached.
        return blockEntity != null ? blockEntity.getBalance() : 100;
    }

    public void spin(int betAmount) {
        // Without a block entity the bet is dropped with no error.
        if (blockEntity != null) {
            blockEntity.spin(betAmount);
        }
    }
}
