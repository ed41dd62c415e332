// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** CustomPayload: a network payload with the id of its type. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
