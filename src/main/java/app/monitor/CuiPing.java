/*
 * Lite protobuf message with three string fields and an int list. The static default instance
 * backs newBuilder and getDefaultInstance. dynamicMethod answers runtime requests by number: 1
 * gives byte 1, 3 gives schema info, 4 a new message, 5 a new builder and 6 the default instance.
 * Any other number gives null.
 */
package app.monitor;

import java.util.Arrays;

public final class CuiPing extends LiteMessage implements MessageView {
    private static final ListConverter LIST_CONVERTER = new ValueConverter();
    private static final CuiPing DEFAULT_INSTANCE = new CuiPing();
    private int bitField0_;
    private String text_ = "";
    private String plugin_ = "";
    private IntSequence accumulator_ = IntArrayStore.EMPTY;
    private String group_ = "";

    static {
        LiteMessage.registerDefaultInstance(CuiPing.class, DEFAULT_INSTANCE);
    }

    /** Makes the value list mutable, growing its storage if needed, and appends the value 2. */
    public static void ensureListCapacity(CuiPing ping) {
        IntSequence list = ping.accumulator_;
        if (!((ProtoListBase) list).mutable) {
            IntArrayStore store = (IntArrayStore) list;
            int size = store.size;
            // Capacity is 10 for an empty list and double the size otherwise, so a size of 6 grows
            // to 12.
            int capacity = size == 0 ? 10 : size + size;
            // Doubling past Integer.MAX_VALUE wraps negative, which this check rejects.
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            ping.accumulator_ = new IntArrayStore(Arrays.copyOf(store.values, capacity), store.size);
        }
        ((IntArrayStore) ping.accumulator_).addInt(2);
    }

    public static void setText(CuiPing ping, String str) {
        // getClass rejects null with a NullPointerException. Setting bit 1 then marks text as
        // present.
        str.getClass();
        ping.bitField0_ |= 1;
        ping.text_ = str;
    }

    public static CuiPingBuilder newBuilder() {
        return (CuiPingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CuiPing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage params) {
        // Method numbers are 1-based, so i is one less than the requested number.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", CuiValueVerifier.INSTANCE, "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i != 3) {
            if (i != 4) {
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new CuiPingBuilder(0);
        }
        return new CuiPing();
    }
}
