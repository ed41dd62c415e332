// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** PlayerEntity: a name, a position, an inventory and the menu it has open on the server. */
public class class_1657 {
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661();
    private final String name;
    private final double x;
    private final double y;
    private final double z;
    private int nextSyncId;

    public class_1657(String name, double x, double y, double z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Opens a menu: the server's comes from the factory and becomes the current one; the client
     * that plays as this player gets its own menu from the type and the screen registered for it,
     * on its own thread after the packets sent before it, as the open-screen packet arrives.
     */
    public void method_17355(class_3908 factory) {
        // Counts up without end, unlike the game, which wraps the id from 100 back to 1.
        int syncId = ++nextSyncId;
        class_1703 menu = factory.createMenu(syncId, inventory, this);
        if (menu == null) return;
        field_7512 = menu;
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 == this) {
            client.execute(() -> class_3929.open(menu.getType(), client, syncId, factory.method_5476()));
        }
    }
}
