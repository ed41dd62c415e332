// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** NbtCompound: keeps copies of what is put in it. */
public final class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10539(String key, int[] value) {
        values.put(key, value.clone());
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public Optional<int[]> method_10561(String key) {
        return values.get(key) instanceof int[] a ? Optional.of(a.clone()) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty();
    }

    public Optional<Boolean> method_10577(String key) {
        return values.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty();
    }
}
