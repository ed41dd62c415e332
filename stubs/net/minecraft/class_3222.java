// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity: a player on the given server. */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, String name, double x, double y, double z) {
        super(name, x, y, z);
        this.server = server;
    }

    /** Entity.getServer(). */
    public MinecraftServer method_5682() {
        return server;
    }
}
