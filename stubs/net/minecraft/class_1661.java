// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.Arrays;

/** PlayerInventory: 36 slots. */
public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_18861(class_1792 item) {
        int total = 0;
        for (class_1799 stack : slots) {
            if (stack.method_31574(item)) total += stack.method_7947();
        }
        return total;
    }

    public int method_5439() {
        // Only the 36 main slots; the game's size also counts armour and offhand.
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    /** Gives items: tops up stacks of the same item, then fills empty slots, up to the item's stack size. */
    public void give(class_1792 item, int count) {
        for (int i = 0; i < slots.length && count > 0; i++) {
            if (slots[i].method_7960()) slots[i] = new class_1799(item, 0);
            else if (!slots[i].method_31574(item)) continue;
            int add = Math.min(count, item.getMaxCount() - slots[i].method_7947());
            slots[i].increment(add);
            count -= add;
        }
    }
}
