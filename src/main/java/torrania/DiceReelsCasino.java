/*
 * Registers the casino block, its block entity type, menu type and item, then wires the network
 * protocol. Clients send spin and deposit requests, and the server answers each one with an
 * UpdateStatePayload holding the block entity's balance and its reels narrowed to bytes. The
 * static registrations run when the class loads, so the block already exists when onInitialize
 * builds the item around it. Both receivers move onto the server thread with execute. They act
 * only when the player's open menu is a DiceReelsCasinoScreenHandler whose block entity exists and
 * passes canPlayerUse; any other request is dropped without a reply.
 */
package torrania;

import torrania.block.DiceReelsCasinoBlock;
import torrania.block.DiceReelsCasinoBlockEntity;
import torrania.item.DiceReelsCasinoItem;
import torrania.network.DepositPayload;
import torrania.network.SpinPayload;
import torrania.network.UpdateStatePayload;
import torrania.screen.DiceReelsCasinoScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.LoggerFactory;

public class DiceReelsCasino implements ModInitializer {
	public static final String MOD_ID = "dice-reels-casino-nkkrmyjx";
	public static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_5321<class_2248> CASINO_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "torrania"));
	public static final class_2248 CASINO_BLOCK = class_2378.method_39197(class_7923.field_41175, CASINO_BLOCK_KEY, new DiceReelsCasinoBlock(class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_63500(CASINO_BLOCK_KEY)));

	public static final class_2591<DiceReelsCasinoBlockEntity> CASINO_BLOCK_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(MOD_ID, "torrania"), FabricBlockEntityTypeBuilder.create(DiceReelsCasinoBlockEntity::new, CASINO_BLOCK).build());

	/**
	 * The factory passes null as the block entity, so a handler made through this type has no
	 * block entity, and both receivers below return early for it.
	 */
	public static final class_3917<DiceReelsCasinoScreenHandler> CASINO_SCREEN_HANDLER_TYPE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(MOD_ID, "torrania"), new class_3917<>((syncId, inventory) -> new DiceReelsCasinoScreenHandler(syncId, inventory, null), class_7701.field_40182));

	public static final class_5321<class_1792> CASINO_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "torrania"));
	/**
	 * Left non-final and assigned in onInitialize, so it is null until initialisation has run.
	 */
	public static class_1792 CASINO_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Dice Reels Casino Mod!");

		class_1792.class_1793 itemSettings = new class_1792.class_1793().method_63686(CASINO_ITEM_KEY).method_7889(1);
		CASINO_ITEM = class_2378.method_39197(class_7923.field_41178, CASINO_ITEM_KEY, new DiceReelsCasinoItem((DiceReelsCasinoBlock) CASINO_BLOCK, itemSettings));

		PayloadTypeRegistry.playC2S().register(SpinPayload.ID, SpinPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(DepositPayload.ID, DepositPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(UpdateStatePayload.ID, UpdateStatePayload.CODEC);

		// Validates the bet, spins, and replies with the new state even when spin changed nothing,
		// for example when the balance is below the bet.
		ServerPlayNetworking.registerGlobalReceiver(SpinPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				try {
					class_3222 player = context.player();
					if (player == null) return;
					class_1703 menu = player.field_7512;
					if (!(menu instanceof DiceReelsCasinoScreenHandler casinoMenu)) return;
					DiceReelsCasinoBlockEntity be = casinoMenu.getBlockEntity();
					if (be == null || !be.canPlayerUse(player)) return;

					int bet = payload.betAmount();
					// Bets outside 1 to 100 are ignored with no reply, so the client keeps its
					// last state.
					if (bet < 1 || bet > 100) return;

					be.spin(bet);
					int[] reels = be.getReels();
					byte[] reelsBytes = new byte[reels.length];
					// Reel values range from 0 to 6, so the byte cast keeps them exact, and the
					// client widens them back.
					for (int i = 0; i < reels.length; i++) reelsBytes[i] = (byte) reels[i];
					ServerPlayNetworking.send(player, new UpdateStatePayload(be.getBalance(), reelsBytes));
				} catch (Exception e) {
					LOGGER.error("Error handling spin packet for player " + context.player().method_5477().getString(), e);
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(DepositPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) return;
				class_1703 menu = player.field_7512;
				if (!(menu instanceof DiceReelsCasinoScreenHandler casinoMenu)) return;
				DiceReelsCasinoBlockEntity be = casinoMenu.getBlockEntity();
				if (be == null || !be.canPlayerUse(player)) return;

				// Clamps the requested count into 1 to 64, so 0 becomes 1 and 200 becomes 64.
				int desired = Math.max(1, Math.min(64, payload.count()));

				// Count the payment items the player carries
				int total = player.method_31548().method_18861(class_1802.field_8687);
				// Never takes more than the player holds: asking for 20 while carrying 7 removes
				// 7, and carrying none ends here without a reply.
				int toRemove = Math.min(desired, total);
				if (toRemove <= 0) return;

				// Take up to the requested amount out of the inventory
				int removed = 0;
				var inv = player.method_31548();
				// Walks the slots in order, shrinking matching stacks until toRemove is reached,
				// so a request of 10 against stacks of 4 and 16 takes 4 and then 6.
				for (int i = 0; i < inv.method_5439() && removed < toRemove; i++) {
					var st = inv.method_5438(i);
					if (!st.method_7960() && st.method_31574(class_1802.field_8687)) {
						int take = Math.min(st.method_7947(), toRemove - removed);
						st.method_7934(take);
						removed += take;
					}
				}

				// No coins are credited unless items were actually taken; 7 items removed add 70
				// to the balance.
				if (removed <= 0) return;

				// Each item adds 10 coins
				be.setBalance(be.getBalance() + removed * 10);
				int[] reels = be.getReels();
				byte[] reelsBytes = new byte[reels.length];
				for (int i = 0; i < reels.length; i++) reelsBytes[i] = (byte) reels[i];
				ServerPlayNetworking.send(player, new UpdateStatePayload(be.getBalance(), reelsBytes));
			});
		});

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(CASINO_ITEM);
		});

		LOGGER.info("Dice Reels Casino Mod initialized successfully!");
	}
}
