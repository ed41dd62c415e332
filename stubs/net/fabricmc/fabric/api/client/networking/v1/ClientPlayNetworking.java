// Stand-in for the Fabric loader and its API, which can't be had here: a plain, working replacement.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Client side of the play connection: receivers for server payloads, and sending to the server. */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playS2C().require(id);
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }

    /** Sends to the server as the player the client plays as. */
    public static void send(class_8710 payload) {
        class_3222 player = (class_3222) class_310.method_1551().field_1724;
        ServerPlayNetworking.receive(player, PayloadTypeRegistry.playC2S().transfer(payload));
    }

    /** Hands a payload the server sent to this player's client to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 != player) return;
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler != null) handler.receive(payload, new Context(client));
    }
}
