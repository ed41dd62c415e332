/*
 * A network message holding a balance and a byte array of reels, identified as "update_state" in
 * the same namespace as the other messages.
 */
package torrania.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateStatePayload(int balance, byte[] reels) implements class_8710 {
    public static final class_8710.class_9154<UpdateStatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("dice-reels-casino-nkkrmyjx", "update_state"));
    /**
     * method_56435 takes two codec and accessor pairs, so the balance is written first and the
     * reels second. Decoding reads them in that order before calling the constructor, and no array
     * length is fixed here.
     */
    public static final class_9139<class_9129, UpdateStatePayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, UpdateStatePayload::balance,
            class_9135.field_48987, UpdateStatePayload::reels,
            UpdateStatePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
