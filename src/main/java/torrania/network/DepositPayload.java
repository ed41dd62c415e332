/*
 * A network message carrying one int count, identified by the id "deposit" in the
 * dice-reels-casino-nkkrmyjx namespace.
 */
package torrania.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DepositPayload(int count) implements class_8710 {
    public static final class_8710.class_9154<DepositPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("dice-reels-casino-nkkrmyjx", "deposit"));
    /**
     * Encodes and decodes the single count field with class_9135.field_48550 and rebuilds the
     * record through its constructor, so any int passes unchanged, including zero or negative
     * values.
     */
    public static final class_9139<class_9129, DepositPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, DepositPayload::count,
            DepositPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
