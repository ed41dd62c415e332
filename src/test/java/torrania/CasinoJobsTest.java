/*
 * Drives the mod end to end through Table: each test places the casino, opens it with a real block
 * use and ticks, then checks what the registries, the creative tab, the inventory, the block
 * entity and the drawn screen show. Every click or state change is followed by a tick before
 * server or client state is checked. Private screen fields such as displayReels are read by
 * reflection, by field name.
 */
package torrania;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import torrania.block.DiceReelsCasinoBlockEntity;
import torrania.screen.DiceReelsCasinoScreen;
import torrania.screen.DiceReelsCasinoScreenHandler;

/** One test a job, through the mod as the loader joins it. */
class CasinoJobsTest {
    /**
     * Block, block entity type, screen handler type and item are all expected under this one id in
     * the mod's namespace.
     */
    private static final class_2960 ID = class_2960.method_60655(DiceReelsCasino.MOD_ID, "torrania");

    @Test
    void modRegistersItsPartsAndAddsTheItemToTheFunctionalTab() throws Exception {
        // Building a Table is what loads the mod on first use; the instance itself is not needed
        // here.
        new Table();
        assertSame(DiceReelsCasino.CASINO_BLOCK, class_7923.field_41175.get(ID));
        assertSame(DiceReelsCasino.CASINO_BLOCK_ENTITY_TYPE, class_7923.field_41181.get(ID));
        assertSame(DiceReelsCasino.CASINO_SCREEN_HANDLER_TYPE, class_7923.field_41187.get(ID));
        assertSame(DiceReelsCasino.CASINO_ITEM, class_7923.field_41178.get(ID));
        // entries runs the listeners registered for the tab, so the item has to be added by one of
        // the mod's listeners.
        assertTrue(ItemGroupEvents.entries(class_7706.field_40197).contains(DiceReelsCasino.CASINO_ITEM));
    }

    @Test
    void tooltipGivesThreeTranslatedLines() throws Exception {
        new Table();
        List<String> lines = new ArrayList<>();
        var item = DiceReelsCasino.CASINO_ITEM;
        // Only the line consumer is used here; each line is collected as plain text in the order
        // it is given.
        item.method_67187(new class_1799(item, 1), null, null, line -> lines.add(line.getString()), null);
        assertEquals(List.of("Deposit emeralds: each one buys 10 credits",
                "Bet 1, 5 or 10 and spin a 3x5 grid of dice",
                "Pays for rows, columns, diagonals, 2x2 blocks, corners and zigzags"), lines);
    }

    @Test
    void usingTheBlockOpensTheMenuAndTheScreenWithTheBalance() throws Exception {
        Table table = new Table();
        // Set before opening, so the screen's first state must show 250 rather than the starting
        // 100.
        table.machine().setBalance(250);
        DiceReelsCasinoScreen screen = table.open();
        // field_7512 is the handler the server opened for the player; it must wrap this very block
        // entity.
        assertSame(table.machine(), ((DiceReelsCasinoScreenHandler) table.player.field_7512).getBlockEntity());
        assertEquals("Dice Reels Casino", screen.getTitle().getString());
        assertTrue(Table.texts(screen).contains("BALANCE: 250"));
        // displayReels is private, so it is read by reflection; right after opening it must equal
        // the machine's reels.
        assertArrayEquals(table.machine().getReels(), (int[]) Table.field(screen, "displayReels"));
    }

    @Test
    void depositTakesOneEmeraldForTenCreditsAndSendsNothingWithoutEmeralds() throws Exception {
        Table table = new Table();
        table.player.method_31548().give(class_1802.field_8687, 3);
        DiceReelsCasinoScreen screen = table.open();
        Table.press(screen, "DEPOSIT");
        table.tick();
        // One tick lets the server take the deposit and the client show it: 3 emeralds become 2,
        // and 100 credits become 110.
        assertEquals(2, table.player.method_31548().method_18861(class_1802.field_8687));
        assertEquals(110, table.machine().getBalance());
        assertTrue(Table.texts(screen).contains("BALANCE: 110"));

        Table empty = new Table();
        DiceReelsCasinoScreen emptyScreen = empty.open();
        Table.press(emptyScreen, "DEPOSIT");
        // An emerald given after the click is only taken if the click sent a deposit.
        empty.player.method_31548().give(class_1802.field_8687, 1);
        // After the tick the emerald is still there and the balance is still 100, so the click
        // with no emeralds sent no deposit.
        empty.tick();
        assertEquals(1, empty.player.method_31548().method_18861(class_1802.field_8687));
        assertEquals(100, empty.machine().getBalance());
    }

    @Test
    void betSpinsForTheWinAndTheScreenShowsTheResultWhenTheAnimationEnds() throws Exception {
        Table table = new Table();
        DiceReelsCasinoScreen screen = table.open();
        int[] grid = {3, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Table.rig(table.machine(), grid);
        // The first button is BET 1; it is kept so awaitSpin can tell when betting is enabled
        // again.
        class_4185 bet1 = screen.buttons().get(0);
        // The rigged grid holds three 3s at the start of row 0, a three-long row paying 3 times
        // the bet.
        Table.press(screen, "BET 5");
        table.tick();
        // The server side is settled after one tick: 100 - 5 + 15 = 110.
        assertEquals(100 - 5 + 5 * 3, table.machine().getBalance());
        // The server's answer is held while the reels still spin.
        assertTrue(Table.texts(screen).contains("BALANCE: 100"));
        // awaitSpin gives up after six seconds without failing, so a stuck animation shows up as
        // the next assertion failing.
        table.awaitSpin(bet1);
        assertTrue(Table.texts(screen).contains("BALANCE: 110"));
        // Once the animation ends, the shown reels are the rigged grid.
        assertArrayEquals(grid, (int[]) Table.field(screen, "displayReels"));
    }

    @Test
    void skinButtonNamesTheNextSkinAndWrapsAfterTheSixth() throws Exception {
        DiceReelsCasinoScreen screen = new Table().open();
        List<String> labels = new ArrayList<>();
        // press returns the clicked button and its label is read after the click, so each entry is
        // the label that click left.
        for (int i = 0; i < 6; i++) labels.add(Table.press(screen, "SKIN").getMessage().getString());
        assertEquals(List.of("SKIN: Emerald", "SKIN: Ruby", "SKIN: Sapphire", "SKIN: Amethyst", "SKIN: Gold", "SKIN: Neon"), labels);
    }

    @Test
    void reelsBalanceAndSpinningSurviveSavingAndLoading() throws Exception {
        Table table = new Table();
        DiceReelsCasinoBlockEntity machine = table.machine();
        int[] reels = {1, 2, 3, 4, 5, 6, 0, 1, 2, 3, 4, 5, 6, 0, 1};
        // A copy is passed so the local array stays a fixed reference for the comparison below.
        machine.setReels(reels.clone());
        machine.setBalance(321);
        machine.setSpinning(true);
        // The lookup argument is null here; only the mod's own fields are checked.
        class_2487 nbt = machine.method_38244(null);
        DiceReelsCasinoBlockEntity loaded = DiceReelsCasino.CASINO_BLOCK_ENTITY_TYPE.method_11032(Table.POS, table.world.getBlockState(Table.POS));
        // A fresh block entity does not spin, so the true seen after loading must come from the
        // NBT.
        assertFalse(loaded.isSpinning());
        loaded.method_58690(nbt, null);
        assertArrayEquals(reels, loaded.getReels());
        assertEquals(321, loaded.getBalance());
        assertTrue(loaded.isSpinning());
    }
}
