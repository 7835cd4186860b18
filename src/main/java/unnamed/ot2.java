/*
 * Schema handler that works only on a message's unknown fields, the wr4 held by each xg1. Hash,
 * equality and serialized size are all computed from that wr4, and the size is cached in its d
 * field; d() builds a message from the default instance a, and merging goes to n24.k with b.
 */
package unnamed;

public final class ot2 implements k24 {

    public final xr4 b;
    public final a51 c;
    public final i3 a;


    public ot2(
        xr4 b,
        a51 c,
        i3 a) {
        this.b = b;
        this.c = c;
        this.a = a;
    }


    @Override
    public final void a(Object message, Object other) {
        n24.k(b, message, other);
    }

    @Override
    public final void b(Object message) {
        b.getClass();
        wr4 unknownFields = ((xg1) message).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }

        c.getClass();
        di0.s(message);
        throw null;
    }

    @Override
    public final boolean c(Object message) {
        c.getClass();
        di0.s(message);
        throw null;
    }


    @Override
    public final xg1 d() {
        i3 defaultInstance = a;
        // Both branches treat a as an xg1; the first returns its i(), the second calls b() on the
        // rg1 from c(5).
        if (defaultInstance instanceof xg1) {
            return ((xg1) defaultInstance).i();
        }
        return ((rg1) ((xg1) defaultInstance).c(5)).b();
    }

    @Override
    public final int e(xg1 message) {
        b.getClass();
        // Only unknown fields feed the hash, so messages differing in other fields can hash alike.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void f(
        Object message, c30 reader, z41 extensionRegistry) {

        b.getClass();
        xr4.a(message);
        c.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    // Sums the encoded size of every unknown field entry and caches the result.
    @Override
    public final int g(xg1 message) {
        b.getClass();

        int size = 0;
        wr4 unknownFields = message.unknownFields;
        int serialized = unknownFields.d;
        // -1 means not yet computed; any other value, even 0, is returned without walking the
        // entries.
        if (serialized != -1) {
            return serialized;
        }
        for (int i = 0; i < unknownFields.a; i++) {
            // The unsigned shift drops the low three bits of the tag, leaving the field number:
            // tag 26 (binary 11010) gives field 3.
            int fieldNumber = unknownFields.b[i] >>> 3;
            hu value = (hu) unknownFields.c[i];
            size +=
                h30.h(1) * 2
                    + h30.h(2)
                    + h30.i(fieldNumber)
                    + h30.f(3, value);
        }
        unknownFields.d = size;
        return size;
    }

    @Override
    public final boolean h(xg1 aMessage, xg1 bMessage) {
        b.getClass();
        boolean ourEq = aMessage.unknownFields.equals(bMessage.unknownFields);
        return ourEq;
    }

    @Override
    public final void i(Object message, nk1 writer) {
        c.getClass();
        di0.s(message);
        throw null;
    }
}
