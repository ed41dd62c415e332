// Stand-in for the Fabric loader and its API, which can't be had here: a plain, working replacement.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The payload types of one direction, each with the codec that writes it to bytes and back. */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
        }
    }

    /** Writes the payload into bytes with its codec and reads a new payload back, as the wire does. */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> T transfer(T payload) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("No payload type registered for " + id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    /** Fails unless a payload type is registered for the id, as registering a receiver does. */
    public void require(class_8710.class_9154<?> id) {
        if (!codecs.containsKey(id.id())) throw new IllegalArgumentException("Cannot register a receiver for " + id.id() + ": no payload type registered");
    }
}
