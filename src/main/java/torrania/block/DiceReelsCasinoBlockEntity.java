/*
 * Holds one machine's state: 15 reel values forming 3 rows of 5 at index row*5+col, a coin balance
 * starting at 100, and a spinning flag. Server receivers call spin or setBalance, then read
 * getReels and getBalance to build their reply, while createMenu queues the first reply itself. A
 * reel value of 0 is a blank that never matches, and 1 to 6 are faces. Every pattern check
 * requires its first cell to be above 0.
 */
package torrania.block;

import torrania.DiceReelsCasino;
import torrania.network.UpdateStatePayload;
import torrania.screen.DiceReelsCasinoScreenHandler;

import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class DiceReelsCasinoBlockEntity extends class_2586 implements class_3908 {
    private int[] reels = new int[15];
    private int balance = 100;
    private boolean spinning = false;
    private final Random random = new Random();

    public DiceReelsCasinoBlockEntity(class_2338 pos, class_2680 state) {
        super(DiceReelsCasino.CASINO_BLOCK_ENTITY_TYPE, pos, state);
        // Starting faces are 1 to 6, so a fresh machine shows no blanks.
        for (int i = 0; i < reels.length; i++) {
            reels[i] = random.nextInt(6) + 1;
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.dice-reels-casino-nkkrmyjx.casino");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        class_1703 handler = new DiceReelsCasinoScreenHandler(syncId, playerInventory, this);
        if (player != null) {
            int[] r = getReels();
            byte[] rb = new byte[r.length];
            for (int i = 0; i < r.length; i++) rb[i] = (byte)r[i];
            // Sends the current balance and reels as a server task, after the open-screen packet,
            // so the screen is current on the client and has state before any spin.
            ((class_3222) player).method_5682().execute(() -> ServerPlayNetworking.send((class_3222) player, new UpdateStatePayload(this.getBalance(), rb)));
        }
        return handler;
    }

    /**
     * Returns the live array rather than a copy, so any write to it changes the machine's state.
     */
    public int[] getReels() { return reels; }

    public void setReels(int[] newReels) {
        // Arrays of any other length are rejected silently, which keeps the indexes 0 to 14 used
        // by calculateWinnings in range.
        if (newReels.length == 15) {
            this.reels = newReels;
            method_5431();
        }
    }

    public int getBalance() { return balance; }

    public void setBalance(int balance) {
        this.balance = balance;
        method_5431();
    }

    public boolean isSpinning() { return spinning; }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
        method_5431();
    }

    public void spin(int betAmount) {
        // A bet above the balance, or a call while spinning is set, changes nothing. The bet is
        // taken before the roll, so a losing spin of 10 on a balance of 100 leaves 90.
        if (balance >= betAmount && !spinning) {
            this.balance -= betAmount;
            this.spinning = true;

            for (int i = 0; i < reels.length; i++) {
                // Each cell is blank with chance 1 in 8; otherwise it shows one of the faces 1 to
                // 6, each with chance 7 in 48.
                int roll = random.nextInt(8);
                if (roll == 0) {
                    reels[i] = 0;
                } else {
                    reels[i] = random.nextInt(6) + 1;
                }
            }

            // Winnings are added after the bet was deducted, so a row-of-three win at a bet of 10
            // turns 100 into 90 + 30 = 120.
            int win = calculateWinnings(betAmount);
            if (win > 0) {
                this.balance += win;
            }

            this.spinning = false;
            method_5431();
        }
    }

    /**
     * Adds up every pattern that hits, so a single spin can pay many times over. A grid showing
     * one face everywhere pays 158 times the bet: rows 45, columns 15, diagonals 24, squares 40,
     * corners 10 and V shapes 24.
     */
    private int calculateWinnings(int betAmount) {
        int win = 0;

        // Each row pays at most once, its best run as scored by checkLine.
        for (int row = 0; row < 3; row++) {
            win += checkLine(row * 5, row * 5 + 1, row * 5 + 2, row * 5 + 3, row * 5 + 4, betAmount);
        }

        for (int col = 0; col < 5; col++) {
            int v0 = reels[col];
            int v1 = reels[col + 5];
            int v2 = reels[col + 10];
            if (v0 > 0 && v0 == v1 && v1 == v2) {
                win += betAmount * 3;
            }
        }

        // Start 0 checks cells 0, 6, 12 going down and 10, 6, 2 going up; start 2 checks 2, 8, 14
        // and 12, 8, 4.
        for (int start = 0; start <= 2; start++) {
            int v1 = reels[0 + start];
            int v2 = reels[5 + (start + 1)];
            int v3 = reels[10 + (start + 2)];
            if (v1 > 0 && v1 == v2 && v2 == v3) {
                win += betAmount * 4;
            }

            int v1r = reels[10 + start];
            int v2r = reels[5 + (start + 1)];
            int v3r = reels[0 + (start + 2)];
            if (v1r > 0 && v1r == v2r && v2r == v3r) {
                win += betAmount * 4;
            }
        }

        // Each 2 by 2 block has its top-left cell in row 0 or 1 and column 0 to 3, which gives 8
        // squares.
        for (int r = 0; r <= 1; r++) {
            for (int c = 0; c <= 3; c++) {
                int v1 = reels[r * 5 + c];
                int v2 = reels[r * 5 + (c + 1)];
                int v3 = reels[(r + 1) * 5 + c];
                int v4 = reels[(r + 1) * 5 + (c + 1)];
                if (v1 > 0 && v1 == v2 && v2 == v3 && v3 == v4) {
                    win += betAmount * 5;
                }
            }
        }

        int v1 = reels[0];
        int v2 = reels[4];
        int v3 = reels[10];
        int v4 = reels[14];
        if (v1 > 0 && v1 == v2 && v2 == v3 && v3 == v4) {
            win += betAmount * 10;
        }

        // A V through cells 0, 6, 12, 8, 4; the next check mirrors it through 10, 6, 2, 8, 14.
        v1 = reels[0];
        v2 = reels[6];
        v3 = reels[12];
        v4 = reels[8];
        int v5 = reels[4];
        if (v1 > 0 && v1 == v2 && v2 == v3 && v3 == v4 && v4 == v5) {
            win += betAmount * 12;
        }

        v1 = reels[10];
        v2 = reels[6];
        v3 = reels[2];
        v4 = reels[8];
        v5 = reels[14];
        if (v1 > 0 && v1 == v2 && v2 == v3 && v3 == v4 && v4 == v5) {
            win += betAmount * 12;
        }

        return win;
    }

    /**
     * Pays only the best run in the line, checking five in a row first. For 2, 2, 2, 5, 2 the
     * first three match and pay 3 times the bet. For 0, 4, 4, 4, 4 the blank at the start fails
     * the five and first-four checks, so the last four pay 6 times.
     */
    private int checkLine(int p0, int p1, int p2, int p3, int p4, int betAmount) {
        int v0 = reels[p0];
        int v1 = reels[p1];
        int v2 = reels[p2];
        int v3 = reels[p3];
        int v4 = reels[p4];

        if (v0 > 0 && v0 == v1 && v1 == v2 && v2 == v3 && v3 == v4) {
            return betAmount * 15;
        }

        if ((v0 > 0 && v0 == v1 && v1 == v2 && v2 == v3) || (v1 > 0 && v1 == v2 && v2 == v3 && v3 == v4)) {
            return betAmount * 6;
        }

        if (v1 > 0 && v1 == v2 && v2 == v3) {
            return betAmount *3;
        }

        if (v0 > 0 && v0 == v1 && v1 == v2) {
            return betAmount *3;
        }

        if (v2 > 0 && v2 == v3 && v3 == v4) {
            return betAmount *3;
        }

        return 0;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10539("Reels", reels);
        nbt.method_10569("Balance", balance);
        nbt.method_10556("Spinning", spinning);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        if (nbt.method_10545("Reels")) {
            // A stored array of any length other than 15 is ignored, and the reels already held
            // are kept.
            int[] loadedReels = nbt.method_10561("Reels").orElse(new int[15]);
            if (loadedReels.length == 15) {
                reels = loadedReels;
            }
        }
        // Missing keys fall back to a balance of 100 and spinning false.
        balance = nbt.method_10550("Balance").orElse(100);
        spinning = nbt.method_10577("Spinning").orElse(false);
    }

    public boolean canPlayerUse(class_1657 player) {
        // Refuses use when there is no world, or when the block entity at this position is no
        // longer this instance.
        if (this.field_11863 == null || this.field_11863.method_8321(this.field_11867) != this) {
            return false;
        }
        // Measures from the block's center, with each coordinate offset by 0.5, against the fixed
        // limit 64.0.
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }
}
