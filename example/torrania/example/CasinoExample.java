// The example: it does the game's part with the stand-in in stubs/, loading the mod and playing it.
package torrania.example;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.server.MinecraftServer;
import torrania.block.DiceReelsCasinoBlockEntity;

/**
 * Arguments: the emeralds the player holds, then commands: deposit, bet1, bet5, bet10, skin
 * (click that button and play 3 seconds), reload (save and load the machine, then reopen it) and
 * shot FILE (save the screen as a PNG).
 */
public final class CasinoExample {
    /**
     * The block sits here, and the player at x 1.5 stands within reach of it; the rules test shows
     * x 20 being out of reach.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private final MinecraftServer server = new MinecraftServer();
    private final class_1937 world = new class_1937(false);
    private final class_3222 player;
    private final class_310 client;

    private CasinoExample(int emeralds) {
        // At x 1.5 the server accepts spins and deposits, which it drops from a player too far
        // from the block.
        player = new class_3222(server, "Player", 1.5, 64, 0.5);
        player.method_31548().give(class_1802.field_8687, emeralds);
        // The client gets its own world and plays as the same player. The screen is laid out for
        // 480 by 320, and press() clicks positions taken from that layout.
        client = new class_310(new class_1937(true), player, 480, 320);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mods: " + ModLoader.load());

        // The casino item is taken to be a block item in the Functional Blocks tab. If there are
        // several, the last one wins.
        List<class_1792> tab = ItemGroupEvents.entries(class_7706.field_40197);
        class_1747 casinoItem = null;
        for (class_1792 item : tab) {
            System.out.println("Functional Blocks tab: " + item.getName().getString());
            // Every argument but the line sink is null, so the tooltip has to work without them.
            item.method_67187(new class_1799(item, 1), null, null, line -> System.out.println("  tooltip: " + line.getString()), null);
            System.out.println("  glint: " + item.method_7886(new class_1799(item, 1)));
            if (item instanceof class_1747 blockItem) casinoItem = blockItem;
        }
        if (casinoItem == null) throw new IllegalStateException("The casino item is not in the Functional Blocks tab");

        // The first argument is the emerald count and defaults to 10. A value that is not a number
        // throws NumberFormatException.
        CasinoExample game = new CasinoExample(args.length > 0 ? Integer.parseInt(args[0]) : 10);
        game.world.method_8501(POS, casinoItem.method_7711().method_9564());
        System.out.println("Placed " + casinoItem.method_7711().getName().getString() + " at (0, 64, 0)");
        game.use();
        // The screen the server opened reaches the client only after a tick, so field_1755 is read
        // after it.
        game.tick();
        System.out.println("Opened screen: " + game.client.field_1755.getTitle().getString());
        game.print("open");

        // The loop starts at 1 because args[0] is the emerald count.
        for (int i = 1; i < args.length; i++) {
            String command = args[i];
            switch (command) {
                case "deposit" -> game.press("DEPOSIT");
                case "bet1" -> game.press("BET 1");
                case "bet5" -> game.press("BET 5");
                case "bet10" -> game.press("BET 10");
                case "skin" -> game.press("SKIN");
                case "reload" -> game.reload();
                case "shot" -> {
                    // This consumes the next argument as the file name. A trailing "shot" with no
                    // name throws ArrayIndexOutOfBoundsException.
                    File file = new File(args[++i]);
                    game.client.render(-1, -1).save(file);
                    command += " " + file;
                }
                default -> throw new IllegalArgumentException("Unknown command: " + command);
            }
            game.print(command);
        }
    }

    private void use() {
        class_2680 state = world.getBlockState(POS);
        state.onUse(world, player, new class_3965(POS));
    }

    private void tick() {
        server.tick();
        client.method_1574();
    }

    /** Clicks the centre of the button whose label is the name or, for DEPOSIT and SKIN, begins with it. */
    private void press(String name) throws InterruptedException {
        class_437 screen = client.field_1755;
        for (class_4185 button : screen.buttons()) {
            String label = button.getMessage().getString();
            // BET labels must match exactly, since "BET 1" is a prefix of "BET 10". DEPOSIT and
            // SKIN labels carry more text, such as "SKIN: Emerald".
            if (name.startsWith("BET") ? label.equals(name) : label.startsWith(name)) {
                // If no button matches, nothing is clicked, but the three seconds are still
                // ticked.
                screen.method_25402(button.method_46426() + button.method_25368() / 2.0, button.method_46427() + button.method_25364() / 2.0, 0);
                break;
            }
        }
        // Twenty ticks a second for three seconds, long enough for a spin's animation to end.
        for (int t = 0; t < 60; t++) {
            tick();
            Thread.sleep(50);
        }
    }

    /** As a world save and load does: the block entity goes to NBT and a new one is read from it. */
    private void reload() {
        class_2586 old = world.method_8321(POS);
        class_2586 loaded = old.method_11017().method_11032(POS, world.getBlockState(POS));
        // The new entity is filled from the old one's NBT, with null for the registry lookup.
        loaded.method_58690(old.method_38244(null), null);
        world.addBlockEntity(loaded);
        // The open menu still holds the old block entity, so the block is used again to open a
        // menu on the loaded one.
        use();
        tick();
    }

    private void print(String command) {
        DiceReelsCasinoBlockEntity machine = (DiceReelsCasinoBlockEntity) world.method_8321(POS);
        int[] reels = machine.getReels();
        StringBuilder rows = new StringBuilder();
        // The 15 reels are three rows of five, and row r spans indices 5r to 5r+4. For example,
        // row 1 is indices 5 to 9.
        for (int row = 0; row < 3; row++) rows.append(' ').append(Arrays.toString(Arrays.copyOfRange(reels, row * 5, row * 5 + 5)));
        System.out.println(command + ": emeralds " + player.method_31548().method_18861(class_1802.field_8687) + ", balance " + machine.getBalance() + ", reels" + rows);
    }
}
