/*
 * Builds one test setup per instance, all in one process: a server, a server world holding the
 * casino block, a server player, and a client with its own world playing as that player. A static
 * flag makes only the first Table in a JVM load the mod. Tests open the menu with open, advance
 * both sides with tick, click and read the screen with press and texts, rig the machine's rolls
 * with rig, and read private fields with field.
 */
package torrania;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import torrania.block.DiceReelsCasinoBlockEntity;
import torrania.screen.DiceReelsCasinoScreen;

/** A server, a world with the casino block at (0, 64, 0), a player and the client playing as them. */
final class Table {
    static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * Static, so the mod is loaded once per JVM however many tables the tests build.
     */
    private static boolean loaded;

    final MinecraftServer server = new MinecraftServer();
    final class_1937 world = new class_1937(false);
    final class_3222 player;
    final class_310 client;

    /**
     * playerX moves the player along x while the block stays at x 0, so tests can vary the
     * distance to the block.
     */
    Table(double playerX) throws Exception {
        if (!loaded) {
            ModLoader.load();
            loaded = true;
        }
        player = new class_3222(server, "Tester", playerX, 64, 0.5);
        client = new class_310(new class_1937(true), player, 480, 320);
        world.method_8501(POS, DiceReelsCasino.CASINO_BLOCK.method_9564());
    }

    Table() throws Exception {
        this(1.5);
    }

    DiceReelsCasinoBlockEntity machine() {
        // The block entity is looked up from the world on each call, so it reflects whatever block
        // entity sits at POS now; the cast fails if that is another type.
        return (DiceReelsCasinoBlockEntity) world.method_8321(POS);
    }

    DiceReelsCasinoScreen open() {
        // Uses the block as the player would; the server opens the menu, and the tick lets the
        // client show the screen.
        world.getBlockState(POS).onUse(world, player, new class_3965(POS));
        tick();
        // The cast fails if the client shows some other screen, and gives null if none is shown.
        return (DiceReelsCasinoScreen) client.field_1755;
    }

    void tick() {
        // Server first, then client; tests call this after each click or payload before checking
        // either side.
        server.tick();
        client.method_1574();
    }

    /** Clicks the centre of the first button whose label starts with the given text. */
    static class_4185 press(class_437 screen, String label) {
        // Buttons are checked in the screen's order, and the first prefix match wins.
        for (class_4185 button : screen.buttons()) {
            if (button.getMessage().getString().startsWith(label)) {
                // Clicks at the button's centre (x plus half the width, y plus half the height)
                // with mouse button 0.
                screen.method_25402(button.method_46426() + button.method_25368() / 2.0, button.method_46427() + button.method_25364() / 2.0, 0);
                return button;
            }
        }
        // A missing label fails the test instead of silently clicking nothing.
        throw new AssertionError("No button " + label);
    }

    /** Ticks twenty times a second until the spin animation has ended and BET 1 is active again. */
    void awaitSpin(class_4185 bet1) throws InterruptedException {
        // Waits six seconds at most, then returns without failing.
        long deadline = System.currentTimeMillis() + 6000;
        // The do-while ticks at least once, even if BET 1 is already active.
        do {
            Thread.sleep(50);
            tick();
        } while (!bet1.field_22763 && System.currentTimeMillis() < deadline);
    }

    /** The texts the screen draws. */
    static List<String> texts(class_437 screen) {
        List<String> drawn = new ArrayList<>();
        // Records only text drawn through this one draw overload, in draw order; the pointer at
        // -1, -1 lies outside the 480 by 320 area.
        screen.method_25394(new class_332(480, 320) {
            @Override
            public void method_51439(class_327 renderer, class_2561 text, int x, int y, int argb, boolean shadow) {
                drawn.add(text.getString());
            }
        }, -1, -1, 0f);
        return drawn;
    }

    /** Makes the machine's next spin roll this grid (0 a blank), as its own random rolls do. */
    static void rig(DiceReelsCasinoBlockEntity machine, int... grid) throws ReflectiveOperationException {
        // A die takes two rolls, 1 and then its face minus 1, and a blank takes a single 0; for
        // example, face 3 gives rolls 1 and 2.
        Deque<Integer> rolls = new ArrayDeque<>();
        for (int face : grid) {
            rolls.add(face == 0 ? 0 : 1);
            if (face != 0) rolls.add(face - 1);
        }
        // The random field is private to the block entity, so it is replaced by reflection.
        Field random = DiceReelsCasinoBlockEntity.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(machine, new Random() {
            @Override
            public int nextInt(int bound) {
                // The bound is ignored and the queued rolls come back in order; running out throws
                // NoSuchElementException.
                return rolls.remove();
            }
        });
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
