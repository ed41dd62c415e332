// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft.server;

import net.minecraft.TaskQueue;

/** The server: its tasks run when the host ticks it. */
public class MinecraftServer extends TaskQueue {
    public void tick() {
        runTasks();
    }
}
