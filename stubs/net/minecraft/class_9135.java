// Stand-in for the game (Minecraft 1.21.5), which can't be had here: a plain, working replacement.
package net.minecraft;

/** PacketCodecs: a var-int (seven bits a byte, low first) and a length-prefixed byte array. */
public final class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9135::writeVarInt, class_9135::readVarInt);
    public static final class_9139<class_9129, byte[]> field_48987 = class_9139.of((buf, bytes) -> {
        writeVarInt(buf, bytes.length);
        for (byte b : bytes) buf.writeByte(b);
    }, buf -> {
        // Unchecked length; the game rejects one above the bytes left to read.
        byte[] bytes = new byte[readVarInt(buf)];
        for (int i = 0; i < bytes.length; i++) bytes[i] = buf.readByte();
        return bytes;
    });

    private class_9135() {}

    private static void writeVarInt(class_9129 buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private static int readVarInt(class_9129 buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt too big");
    }
}
