// Stand-in for the Fabric loader and its API, which can't be had here: a plain, working replacement.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

/** Keeps the listeners that add entries to a creative tab, per tab key. */
public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, List<ModifyEntries>> LISTENERS = new HashMap<>();

    private ItemGroupEvents() {}

    public interface ModifyEntries {
        void modifyEntries(class_1761.class_7704 entries);
    }

    public record Event(List<ModifyEntries> listeners) {
        public void register(ModifyEntries listener) {
            listeners.add(listener);
        }
    }

    public static Event modifyEntriesEvent(class_5321<class_1761> group) {
        return new Event(LISTENERS.computeIfAbsent(group, k -> new ArrayList<>()));
    }

    /** What the host does when it builds a tab: runs every listener and collects what they add. */
    public static List<class_1792> entries(class_5321<class_1761> group) {
        List<class_1792> items = new ArrayList<>();
        for (ModifyEntries listener : LISTENERS.getOrDefault(group, List.of())) {
            listener.modifyEntries(items::add);
        }
        return items;
    }
}
