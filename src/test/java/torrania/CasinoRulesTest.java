/*
 * Checks the machine's rules piece by piece: the payout for each win pattern, refused spins, the
 * guards on incoming spin and deposit payloads, how deposits are clamped and taken from the
 * inventory, and how the client screen handles state updates and win lines. Most tests rig the
 * random rolls with Table.rig and call the block entity directly. The payload tests send through
 * ClientPlayNetworking and then tick, so the server handles them. The expected numbers assume
 * every Table starts the machine at a balance of 100.
 */
package torrania;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;
import torrania.block.DiceReelsCasinoBlockEntity;
import torrania.network.DepositPayload;
import torrania.network.SpinPayload;
import torrania.network.UpdateStatePayload;
import torrania.screen.DiceReelsCasinoScreen;

/** The rules the jobs rest on. */
class CasinoRulesTest {

    @Test
    void payoutsForEachPatternAddUpAndBlanksNeverMatch() throws Exception {
        // Loads the mod before the lambdas below build their own tables.
        new Table();
        Map<String, Integer> multipliers = new LinkedHashMap<>();
        // Keys list the 15 cells row by row, five to a row, with 0 for a blank; values are the
        // total multiplier on the bet.
        multipliers.put("000000000000000", 0);
        multipliers.put("222000000000000", 3);
        multipliers.put("004440000000000", 3);
        // Four in a row pays 6, against 3 for three and 15 for five.
        multipliers.put("055550000000000", 6);
        multipliers.put("111110000000000", 15);
        // Cells 1, 6 and 11 make a full column 1, paying 3; the next two grids are the falling and
        // the rising diagonal, each paying 4.
        multipliers.put("030000300003000", 3);
        multipliers.put("400000400000400", 4);
        multipliers.put("004000400040000", 4);
        // Cells 0, 1, 5 and 6 form a 2x2 block paying 5; the next grid fills the four corners 0,
        // 4, 10 and 14, paying 10.
        multipliers.put("550005500000000", 5);
        multipliers.put("600060000060006", 10);
        // A zigzag also holds two diagonals: 12x + 4x + 4x.
        multipliers.put("100010101000100", 20);
        multipliers.put("002000202020002", 20);
        // Rows 3 x 15, columns 5 x 3, diagonals 6 x 4, 2x2 blocks 8 x 5, corners 10, zigzags 2 x 12.
        multipliers.put("333333333333333", 158);
        // assertAll runs every case and reports all failures, each labelled by its grid.
        assertAll(multipliers.entrySet().stream().map(e -> () -> {
            DiceReelsCasinoBlockEntity machine = new Table().machine();
            // Each character becomes its digit value for rig.
            Table.rig(machine, e.getKey().chars().map(c -> c - '0').toArray());
            machine.spin(10);
            // With bet 10 the balance ends at 90 plus ten times the multiplier, so the full grid
            // of 3s gives 90 + 1580 = 1670.
            assertEquals(100 - 10 + 10 * e.getValue(), machine.getBalance(), e.getKey());
        }));
    }

    @Test
    void spinLargerThanTheBalanceDoesNothing() throws Exception {
        DiceReelsCasinoBlockEntity machine = new Table().machine();
        machine.setBalance(3);
        // A snapshot, so the test can show that a refused spin neither rolls nor charges.
        int[] reels = machine.getReels().clone();
        // A bet of 5 against a balance of 3 is refused.
        machine.spin(5);
        assertEquals(3, machine.getBalance());
        assertArrayEquals(reels, machine.getReels());
    }

    @Test
    void spinAndDepositAreDroppedWithoutTheMenuOutOfReachOrWithABetOutside1To100() throws Exception {
        Table closed = new Table();
        // No menu is open here, so neither payload may act.
        assertDropped(closed, new SpinPayload(5), new DepositPayload(1));

        // The player stands at x 20, which is 19.5 blocks along x from the block's centre, and
        // opens the menu from there.
        Table far = new Table(20);
        far.open();
        assertDropped(far, new SpinPayload(5), new DepositPayload(1));

        Table open = new Table();
        open.open();
        // With 1000 credits, bets of 0 and 101 can only be refused for their size, not for lack of
        // credits.
        open.machine().setBalance(1000);
        assertDropped(open, new SpinPayload(0), new SpinPayload(101));
    }

    private static void assertDropped(Table table, class_8710... payloads) {
        // This one emerald lets a deposit succeed if the guard did not hold.
        table.player.method_31548().give(class_1802.field_8687, 1);
        int balance = table.machine().getBalance();
        int[] reels = table.machine().getReels().clone();
        for (class_8710 payload : payloads) {
            // Each payload passes through its codec to the server receiver as a client send would,
            // and the tick lets the server act on it.
            ClientPlayNetworking.send(payload);
            table.tick();
        }
        assertEquals(balance, table.machine().getBalance());
        assertArrayEquals(reels, table.machine().getReels());
        // The emerald given above must still be held.
        assertEquals(1, table.player.method_31548().method_18861(class_1802.field_8687));
    }

    @Test
    void depositIsClampedTo1To64AndToWhatIsHeldTakenAcrossStacksInSlotOrder() throws Exception {
        Table table = new Table();
        // The counts below imply that the 100 emeralds fill slot 0 with 64 and slot 1 with 36.
        table.player.method_31548().give(class_1802.field_8687, 100);
        table.open();
        var inventory = table.player.method_31548();

        // A request of 0 is raised to 1: one emerald buys 10 credits, 100 becomes 110, and slot 0
        // drops to 63.
        ClientPlayNetworking.send(new DepositPayload(0));
        table.tick();
        assertEquals(110, table.machine().getBalance());
        assertEquals(63, inventory.method_5438(0).method_7947());

        // 1000 is cut to 64, taken as 63 from slot 0 and then 1 from slot 1, which leaves 35 there
        // and adds 640 credits to reach 750.
        ClientPlayNetworking.send(new DepositPayload(1000));
        table.tick();
        assertEquals(750, table.machine().getBalance());
        assertEquals(0, inventory.method_5438(0).method_7947());
        assertEquals(35, inventory.method_5438(1).method_7947());

        // 64 are asked but only 35 are held, so 35 are taken for 350 credits: 750 + 350 = 1100.
        ClientPlayNetworking.send(new DepositPayload(64));
        table.tick();
        assertEquals(1100, table.machine().getBalance());
        assertEquals(0, inventory.method_18861(class_1802.field_8687));
    }

    @Test
    void stateUpdateIsDroppedWhileAnotherScreenIsOpen() throws Exception {
        Table table = new Table();
        DiceReelsCasinoScreen casino = table.open();
        // Another screen replaces the casino screen on the client.
        table.client.method_1507(new class_437(class_2561.method_43470("Other")) {});
        // An update with balance 777 and an all-blank grid arrives while that other screen is
        // open.
        ServerPlayNetworking.send(table.player, new UpdateStatePayload(777, new byte[15]));
        table.tick();
        // The old casino screen object, drawn directly, still shows 100, so the update did not
        // reach it.
        assertTrue(Table.texts(casino).contains("BALANCE: 100"));
    }

    @Test
    void clientWinLinesForRowsColumnsAndDiagonals() throws Exception {
        DiceReelsCasinoScreen screen = new Table().open();
        // Row 0 runs four from the left, row 1's blanks make no line, row 2 runs three to the end.
        screen.applyState(100, new int[]{2, 2, 2, 2, 5, 0, 0, 0, 1, 6, 4, 6, 3, 3, 3});
        // In a WinSpan, type 0 is a row: index is the row, start is the column the run begins at,
        // and length is its cell count.
        assertEquals("[WinSpan[type=0, index=0, start=0, length=4], WinSpan[type=0, index=2, start=2, length=3]]",
                Table.field(screen, "winSpans").toString());
        // Column 0, an upward diagonal from column 1 and a downward one from column 2.
        screen.applyState(100, new int[]{1, 0, 4, 5, 0, 1, 0, 5, 4, 0, 1, 5, 0, 0, 4});
        // Type 1 is a column; for diagonals, index is the starting column and start the starting
        // row, so type 3 rises from row 2 and type 2 falls from row 0.
        assertEquals("[WinSpan[type=1, index=0, start=0, length=3], WinSpan[type=3, index=1, start=2, length=3], WinSpan[type=2, index=2, start=0, length=3]]",
                Table.field(screen, "winSpans").toString());
    }

    @Test
    void reelsOfTheWrongLengthAreIgnored() throws Exception {
        DiceReelsCasinoBlockEntity machine = new Table().machine();
        int[] reels = machine.getReels().clone();
        // A 14-long array is ignored and the old reels are kept.
        machine.setReels(new int[14]);
        assertArrayEquals(reels, machine.getReels());

        class_2487 nbt = new class_2487();
        nbt.method_10539("Reels", new int[16]);
        nbt.method_10569("Balance", 50);
        // NBT holding 16 reels leaves the reels as they were, while the balance of 50 in the same
        // compound is still read.
        machine.method_58690(nbt, null);
        assertArrayEquals(reels, machine.getReels());
        assertEquals(50, machine.getBalance());
    }
}
