/*
 * A network message carrying the bet amount for a spin under the id "spin", laid out like the
 * deposit message as one int field.
 */
package torrania.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SpinPayload(int betAmount) implements class_8710 {
    public static final class_8710.class_9154<SpinPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("dice-reels-casino-nkkrmyjx", "spin"));
    /**
     * method_56434 pairs one field codec with its accessor and the constructor, so encoding and
     * decoding share the same single-field layout.
     */
    public static final class_9139<class_9129, SpinPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, SpinPayload::betAmount,
            SpinPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
