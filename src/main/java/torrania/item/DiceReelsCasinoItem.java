/*
 * Item form of the dice-reels casino block: the constructor passes a DiceReelsCasinoBlock and
 * settings up to the superclass, method_67187 supplies three translated text lines, and
 * method_7886 answers true for any stack.
 */
package torrania.item;

import torrania.block.DiceReelsCasinoBlock;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class DiceReelsCasinoItem extends class_1747 {
    public DiceReelsCasinoItem(DiceReelsCasinoBlock block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.dice-reels-casino-nkkrmyjx.torrania.tooltip").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.dice-reels-casino-nkkrmyjx.torrania.tooltip2").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.dice-reels-casino-nkkrmyjx.torrania.tooltip3").method_27692(class_124.field_1054));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
