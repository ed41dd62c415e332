/*
 * Binds the casino menu type to DiceReelsCasinoScreen and applies each UpdateStatePayload on the
 * client thread. A payload that arrives while another screen, or no screen, is open is dropped, so
 * state reaches the client only while the casino screen is current.
 */
package torrania;

import torrania.network.UpdateStatePayload;
import torrania.screen.DiceReelsCasinoScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class DiceReelsCasinoClient implements ClientModInitializer {


    @Override
    public void onInitializeClient() {
        class_3929.method_17542(DiceReelsCasino.CASINO_SCREEN_HANDLER_TYPE, DiceReelsCasinoScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(UpdateStatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_310 mc = class_310.method_1551();
                class_437 curr = mc.field_1755;
                if (curr instanceof DiceReelsCasinoScreen s) {
                    byte[] bytes = payload.reels();
                    int[] reels = new int[bytes.length];
                    // Widens each byte back to an int; reel values 0 to 6 survive the round trip
                    // unchanged.
                    for (int i = 0; i < bytes.length; i++) reels[i] = bytes[i];
                    s.applyState(payload.balance(), reels);
                }
            });
        });

        DiceReelsCasino.LOGGER.info("Dice Reels Casino Mod Client Initializer loaded.");
    }

}
