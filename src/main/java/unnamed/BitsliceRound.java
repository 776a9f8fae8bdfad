/*
 * Evaluates a fixed, branch-free network of bitwise gates over the word fields of a shared
 * BitsliceState. Each step reads some fields and writes one field in place, so each step sees
 * whatever the steps above it wrote. The constructor only stores the state reference. apply runs
 * every gate once, in source order, with no loops. Java's &, |, ^ and ~ act on each bit position
 * separately, so every bit position of the words runs the same network independently. Any other
 * holder of the same state object sees the updated fields after apply returns, and the outcome
 * depends on the field values at call time.
 */
package unnamed;

/**
 * One stage of a bitsliced gate network: every step combines words of the
 * shared state with AND, OR, XOR and NOT and stores the result back in place.
 * The byte arrays passed to {@link #apply} are not read here.
 */
final class BitsliceRound implements Permutation {
    /**
     * The one object every gate reads from and writes to. apply keeps no word in a local variable,
     * so every intermediate value lives in a field of this state and remains there after the call.
     */
    private final BitsliceState state;

    /**
     * Keeps the given reference rather than a copy, so this stage and its caller act on the same
     * state. A null argument is stored as given and only fails when apply first dereferences it.
     */
    BitsliceRound(final BitsliceState state) {
        this.state = state;
    }

    /**
     * Runs the gates top to bottom. Many fields are reused as scratch and reassigned several
     * times, so a read always gets the most recent earlier write. Moving a step past another step
     * that writes one of its operands changes the result. Steps of the form field = value ^ field
     * fold a new value into the field's current contents and depend on its prior value. Plain
     * assignments discard the prior value.
     */
    @Override
    public final void apply(final byte[] input, final byte[] output) {
        // x160 is folded with x120 and x25 before the update of x148 reads it. So x148 gains x120
        // ^ x25 ^ the entry x160 on top of its own value.
        state.x160 = state.x120 ^ state.x160;
        state.x160 = state.x160 ^ state.x25;
        state.x148 = state.x160 ^ state.x148;
        // x121 must pick up x150 before x150 is overwritten with x1 ^ x55 just below. From then
        // on, every read of x150 sees that new value.
        state.x121 = state.x25 & state.x121;
        state.x121 = state.x150 ^ state.x121;
        state.x150 = state.x1 ^ state.x55;
        // x160 is reused as scratch only after x148 has consumed its folded value. It now holds
        // x150 ^ x39, built from the new x150.
        state.x160 = state.x150 ^ state.x39;
        // Together with the next step this yields x39 & ~x150 per bit, because (a | b) ^ b keeps
        // only the bits of a that are not set in b. With x39 bit 1 and x150 bit 0, the OR is 1 and
        // the XOR leaves 1. With both bits 1, it gives 1 ^ 1 = 0.
        state.x120 = state.x39 | state.x150;
        state.x120 = state.x150 ^ state.x120;
        // x73 has to absorb this value now, because x120 is rebuilt from x39 | x150 on the very
        // next step.
        state.x73 = state.x120 ^ state.x73;
        state.x120 = state.x39 | state.x150;
        state.x120 = state.x120 & ~state.x63;
        state.x120 = state.x155 ^ state.x120;
        state.x145 = state.x120 ^ state.x145;
        // x120 starts a longer chain that alternates XOR and OR with the entry values of x63, x138
        // and x47, then folds in the updated x73. x73 is reassigned right after, so these two
        // steps must stay in this order.
        state.x120 = state.x1 & ~state.x39;
        state.x120 = state.x55 ^ state.x120;
        state.x120 = state.x63 | state.x120;
        state.x120 = state.x138 ^ state.x120;
        state.x120 = state.x47 | state.x120;
        state.x120 = state.x73 ^ state.x120;
        // x73 is recycled once its accumulated value has gone into x120. It is rebuilt from x1,
        // x17, x25, x147 and x63, then folded into x99, whose result is folded into x26 in turn.
        // x17 is read here at its entry value, since its only write comes much later.
        state.x73 = state.x1 ^ state.x17;
        state.x73 = state.x73 & state.x25;
        state.x73 = state.x147 ^ state.x73;
        state.x73 = state.x63 & ~state.x73;
        state.x73 = state.x121 ^ state.x73;
        state.x99 = state.x73 ^ state.x99;
        state.x26 = state.x99 ^ state.x26;
        // With the new x26 in place, x99 and x73 are reassigned as the two masks x26 & ~x42 and
        // x26 | x42.
        state.x99 = state.x26 & ~state.x42;
        state.x73 = state.x42 | state.x26;
        // x147 = x55 & x1 is a shared term. It feeds x138 and x135 just below, and it is still
        // this value when x91 and x126 read it further down.
        state.x147 = state.x55 & state.x1;
        state.x138 = state.x147 & state.x63;
        state.x138 = state.x141 ^ state.x138;
        state.x138 = state.x138 & ~state.x47;
        state.x135 = state.x147 ^ state.x135;
        state.x70 = state.x135 ^ state.x70;
        state.x70 = state.x47 | state.x70;
        state.x135 = state.x147 & ~state.x39;
        state.x135 = state.x150 ^ state.x135;
        state.x135 = state.x63 | state.x135;
        state.x135 = state.x160 ^ state.x135;
        // x85 collects a value, is widened by OR with the entry x31, and is then folded into x58.
        // The updated x58 then masks x42 and x26 into x85 and x72.
        state.x85 = state.x135 ^ state.x85;
        state.x85 = state.x85 | state.x31;
        state.x85 = state.x72 ^ state.x85;
        state.x58 = state.x85 ^ state.x58;
        state.x85 = state.x42 & ~state.x58;
        state.x72 = state.x26 & ~state.x58;
        state.x135 = state.x39 | state.x147;
        state.x135 = state.x91 ^ state.x135;
        // These two steps reduce to x147 & x39. With x147 bit 1 and x39 bit 1, the AND-NOT gives 0
        // and 1 ^ 0 = 1. With x39 bit 0, the AND-NOT gives 1 and 1 ^ 1 = 0.
        state.x91 = state.x147 & ~state.x39;
        state.x91 = state.x147 ^ state.x91;
        state.x150 = state.x91 & ~state.x63;
        state.x150 = state.x89 ^ state.x150;
        state.x138 = state.x150 ^ state.x138;
        state.x138 = state.x138 | state.x31;
        state.x138 = state.x120 ^ state.x138;
        // x60 is updated here. Together with x6, x14 and x38, it drives the steps down to the
        // update of x66, and all of those see this new x60.
        state.x60 = state.x138 ^ state.x60;
        state.x138 = state.x6 & state.x60;
        state.x120 = state.x6 & ~state.x60;
        state.x120 = state.x120 & state.x14;
        state.x120 = state.x60 ^ state.x120;
        state.x111 = state.x60 ^ state.x111;
        state.x150 = state.x60 & ~state.x38;
        // x89 and x150 both receive x6 & x150. x89 keeps that value while x150 goes on being
        // transformed.
        state.x89 = state.x6 & state.x150;
        state.x150 = state.x6 & state.x150;
        state.x150 = state.x60 ^ state.x150;
        state.x161 = state.x150 ^ state.x161;
        state.x150 = state.x150 & ~state.x14;
        state.x150 = state.x60 ^ state.x150;
        state.x141 = state.x38 & ~state.x60;
        state.x155 = state.x6 & state.x141;
        state.x155 = state.x141 ^ state.x155;
        state.x155 = state.x155 & ~state.x14;
        state.x141 = state.x6 & state.x141;
        state.x141 = state.x14 & ~state.x141;
        state.x141 = state.x111 ^ state.x141;
        // x111 = x38 | x60, so masking it with ~x60 gives x132 = x38 & ~x60. With x38 1 and x60 0
        // the bit survives; with x60 1 it is cleared.
        state.x111 = state.x38 | state.x60;
        state.x106 = state.x6 & ~state.x111;
        state.x138 = state.x111 ^ state.x138;
        state.x138 = state.x14 & ~state.x138;
        state.x132 = state.x111 & ~state.x60;
        state.x132 = state.x6 & ~state.x132;
        state.x132 = state.x111 ^ state.x132;
        // x111 is reassigned to x38 & x60, so x108 = x60 & ~x111 equals x60 & ~x38.
        state.x111 = state.x38 & state.x60;
        state.x97 = state.x111 ^ state.x6;
        state.x97 = state.x14 | state.x97;
        state.x108 = state.x60 & ~state.x111;
        state.x110 = state.x6 & ~state.x108;
        state.x66 = state.x110 & state.x14;
        state.x110 = state.x14 | state.x110;
        state.x110 = state.x159 ^ state.x110;
        state.x108 = state.x6 & ~state.x108;
        state.x108 = state.x111 ^ state.x108;
        state.x97 = state.x108 ^ state.x97;
        state.x92 = state.x111 ^ state.x92;
        state.x92 = state.x14 & state.x92;
        state.x92 = state.x159 ^ state.x92;
        // x159 is overwritten only after its old value has been consumed into x110 and x92. It now
        // holds x38 ^ x60, which is later XORed with x6 and folded into x66.
        state.x159 = state.x38 ^ state.x60;
        state.x136 = state.x6 & ~state.x159;
        state.x136 = state.x111 ^ state.x136;
        state.x138 = state.x136 ^ state.x138;
        state.x159 = state.x159 ^ state.x6;
        state.x66 = state.x159 ^ state.x66;
        // x157 picks up x91, which still holds the x147 & x39 value computed earlier.
        state.x157 = state.x91 ^ state.x157;
        state.x157 = state.x47 | state.x157;
        state.x157 = state.x109 ^ state.x157;
        state.x157 = state.x157 & ~state.x31;
        state.x157 = state.x145 ^ state.x157;
        // x10 is updated here. Its later reads, in the groups keyed on x2 and x34 further down,
        // see this new value.
        state.x10 = state.x157 ^ state.x10;
        // x147 still equals x55 & x1 at this point, so x55 & ~x147 reduces to x55 & ~x1.
        state.x147 = state.x55 & ~state.x147;
        state.x147 = state.x39 | state.x147;
        state.x147 = state.x154 ^ state.x147;
        state.x154 = state.x63 & ~state.x147;
        state.x154 = state.x160 ^ state.x154;
        state.x64 = state.x154 ^ state.x64;
        state.x147 = state.x147 & ~state.x63;
        state.x147 = state.x135 ^ state.x147;
        state.x70 = state.x147 ^ state.x70;
        state.x70 = state.x70 & ~state.x31;
        state.x70 = state.x64 ^ state.x70;
        // x8 is updated here and immediately split against x32 into AND and AND-NOT masks that
        // later steps reuse.
        state.x8 = state.x70 ^ state.x8;
        state.x70 = state.x8 & ~state.x32;
        state.x64 = state.x8 & state.x32;
        // x147 and x135 get the same x64 & ~x24. Likewise, x154 and x157 repeat x8 & x32, and x145
        // repeats x8 & ~x32. Each copy then evolves on its own path.
        state.x147 = state.x64 & ~state.x24;
        state.x135 = state.x64 & ~state.x24;
        state.x154 = state.x8 & state.x32;
        state.x160 = state.x8 & ~state.x32;
        // x32 ^ (x8 & ~x32) equals x8 | x32. Where x32 is 1, the AND-NOT is 0 and the result is 1;
        // where x32 is 0, the result is x8.
        state.x160 = state.x32 ^ state.x160;
        state.x157 = state.x8 & state.x32;
        state.x145 = state.x8 & ~state.x32;
        // x109 = x9 & ~x1 uses the entry x9. This value stays in x109 until x109 is reassigned
        // from x17 and x1, and it is read again when folded into x67.
        state.x109 = state.x9 & ~state.x1;
        state.x126 = state.x109 ^ state.x126;
        state.x126 = state.x126 & ~state.x63;
        state.x126 = state.x121 ^ state.x126;
        state.x151 = state.x126 ^ state.x151;
        // x30 is updated from the chain through x126 and x151. Together with x0 and x54, it then
        // selects values for the long block that follows.
        state.x30 = state.x151 ^ state.x30;
        state.x89 = state.x30 | state.x89;
        state.x89 = state.x120 ^ state.x89;
        state.x132 = state.x30 | state.x132;
        state.x132 = state.x108 ^ state.x132;
        state.x155 = state.x30 | state.x155;
        state.x155 = state.x97 ^ state.x155;
        state.x143 = state.x30 ^ state.x143;
        // x97 = x0 | x30, so x108 = x97 & ~x30 reduces to x0 & ~x30. For x0 1 and x30 0 both give
        // 1; for x30 1 both give 0.
        state.x97 = state.x0 | state.x30;
        state.x108 = state.x97 & ~state.x30;
        state.x120 = state.x54 & ~state.x108;
        state.x120 = state.x0 ^ state.x120;
        // x151 and x126 both start as x54 & ~x97. x151 then becomes x97 ^ that, which equals x97 |
        // x54.
        state.x151 = state.x54 & ~state.x97;
        state.x151 = state.x97 ^ state.x151;
        state.x126 = state.x54 & ~state.x97;
        state.x121 = state.x0 & state.x30;
        // The product x54 & x121 is computed three times, into x91, x159 and x136, so each field
        // carries it forward separately. The same holds for x54 & x81 further down.
        state.x91 = state.x54 & state.x121;
        state.x91 = state.x0 ^ state.x91;
        state.x159 = state.x54 & state.x121;
        state.x136 = state.x54 & state.x121;
        state.x136 = state.x30 ^ state.x136;
        state.x81 = state.x0 & ~state.x30;
        state.x126 = state.x81 ^ state.x126;
        state.x119 = state.x54 & state.x81;
        state.x77 = state.x81 ^ state.x54;
        state.x87 = state.x54 & state.x81;
        state.x87 = state.x30 ^ state.x87;
        state.x96 = state.x54 & state.x81;
        state.x163 = state.x54 & state.x81;
        state.x163 = state.x121 ^ state.x163;
        state.x81 = state.x54 & state.x81;
        // x111 here still holds x38 & x60 from the x60 block. It is masked by the current x30 and
        // combined with x106 before x106 is reassigned.
        state.x111 = state.x111 & ~state.x30;
        state.x111 = state.x106 ^ state.x111;
        state.x106 = state.x54 & state.x30;
        state.x106 = state.x121 ^ state.x106;
        state.x164 = state.x30 & ~state.x0;
        state.x119 = state.x164 ^ state.x119;
        state.x164 = state.x54 & state.x164;
        state.x138 = state.x30 | state.x138;
        state.x138 = state.x141 ^ state.x138;
        state.x141 = state.x54 & state.x30;
        state.x141 = state.x0 ^ state.x141;
        state.x161 = state.x161 & ~state.x30;
        state.x161 = state.x92 ^ state.x161;
        state.x110 = state.x110 & ~state.x30;
        state.x110 = state.x66 ^ state.x110;
        // x66 holds x0 ^ x30 only long enough to produce x92, x164 and x96. It is then overwritten
        // with x0 ^ (x54 & ~x66).
        state.x66 = state.x0 ^ state.x30;
        state.x92 = state.x54 & ~state.x66;
        state.x164 = state.x66 ^ state.x164;
        state.x96 = state.x66 ^ state.x96;
        state.x66 = state.x54 & ~state.x66;
        state.x66 = state.x0 ^ state.x66;
        state.x150 = state.x150 & ~state.x30;
        state.x150 = state.x83 ^ state.x150;
        // x109 still holds x9 & ~x1 here, so that term reaches x67, x122 and x95 before x109 is
        // rebuilt.
        state.x67 = state.x109 ^ state.x67;
        state.x122 = state.x67 ^ state.x122;
        state.x95 = state.x122 ^ state.x95;
        state.x95 = state.x33 & ~state.x95;
        state.x95 = state.x13 ^ state.x95;
        // x40 is updated here. The masks x24 & ~x40 and x40 | x24 are each stored twice: in x95
        // and x13, and in x122 and x67.
        state.x40 = state.x95 ^ state.x40;
        state.x95 = state.x24 & ~state.x40;
        state.x13 = state.x24 & ~state.x40;
        state.x122 = state.x40 | state.x24;
        state.x67 = state.x40 | state.x24;
        // x1 ^ (x17 | x1) gives x17 & ~x1. With x17 1 and x1 0 it yields 1 ^ 0 = 1; with x1 1 it
        // yields 1 ^ 1 = 0.
        state.x109 = state.x17 | state.x1;
        state.x109 = state.x1 ^ state.x109;
        state.x109 = state.x109 & state.x25;
        state.x109 = state.x156 ^ state.x109;
        state.x90 = state.x109 ^ state.x90;
        state.x90 = state.x33 & ~state.x90;
        state.x90 = state.x148 ^ state.x90;
        state.x12 = state.x90 ^ state.x12;
        // x104 is masked with the entry x2, which is updated much further down. This chain ends by
        // folding into x37.
        state.x104 = state.x104 & ~state.x2;
        state.x104 = state.x139 ^ state.x104;
        state.x80 = state.x104 ^ state.x80;
        state.x80 = state.x56 | state.x80;
        state.x80 = state.x124 ^ state.x80;
        // x37 is updated here and then used as a mask by many later blocks, all of which see this
        // value.
        state.x37 = state.x80 ^ state.x37;
        state.x68 = state.x37 & state.x68;
        state.x68 = state.x18 ^ state.x68;
        state.x68 = state.x68 | state.x61;
        // x75 is not written between this read and the later x37 & x75 step, so both products
        // agree.
        state.x18 = state.x37 & state.x75;
        state.x18 = state.x65 ^ state.x18;
        state.x18 = state.x130 | state.x18;
        state.x140 = state.x37 & state.x140;
        state.x140 = state.x94 ^ state.x140;
        state.x78 = state.x37 & ~state.x78;
        state.x78 = state.x128 ^ state.x78;
        state.x74 = state.x37 & state.x74;
        state.x74 = state.x76 ^ state.x74;
        state.x74 = state.x74 | state.x61;
        state.x76 = state.x37 & ~state.x118;
        state.x76 = state.x79 ^ state.x76;
        state.x18 = state.x76 ^ state.x18;
        state.x75 = state.x37 & state.x75;
        state.x75 = state.x144 ^ state.x75;
        state.x75 = state.x130 | state.x75;
        state.x125 = state.x37 & state.x125;
        state.x125 = state.x71 ^ state.x125;
        state.x125 = state.x125 & ~state.x61;
        state.x84 = state.x37 & ~state.x84;
        state.x84 = state.x69 ^ state.x84;
        state.x68 = state.x84 ^ state.x68;
        // x16 is updated here. Together with x8, x32, x24 and x0, it feeds the block that follows.
        state.x16 = state.x68 ^ state.x16;
        state.x68 = state.x32 & state.x16;
        state.x157 = state.x68 ^ state.x157;
        state.x157 = state.x24 | state.x157;
        state.x84 = state.x32 & ~state.x68;
        state.x84 = state.x8 & ~state.x84;
        state.x84 = state.x68 ^ state.x84;
        state.x69 = state.x8 & state.x68;
        state.x71 = state.x8 & state.x16;
        state.x144 = state.x71 & ~state.x24;
        state.x144 = state.x160 ^ state.x144;
        state.x71 = state.x24 | state.x71;
        state.x76 = state.x32 & ~state.x16;
        state.x76 = state.x76 ^ state.x8;
        state.x135 = state.x76 ^ state.x135;
        state.x135 = state.x135 & ~state.x0;
        state.x79 = state.x16 & ~state.x32;
        state.x128 = state.x8 & state.x79;
        state.x128 = state.x68 ^ state.x128;
        state.x128 = state.x24 | state.x128;
        state.x128 = state.x84 ^ state.x128;
        state.x154 = state.x79 ^ state.x154;
        state.x84 = state.x154 & ~state.x24;
        state.x84 = state.x70 ^ state.x84;
        state.x84 = state.x84 & ~state.x0;
        state.x84 = state.x144 ^ state.x84;
        state.x154 = state.x24 & ~state.x154;
        state.x154 = state.x70 ^ state.x154;
        state.x154 = state.x0 | state.x154;
        state.x144 = state.x79 & ~state.x0;
        state.x79 = state.x79 | state.x24;
        // x68 = x16 | x32, so x94 = x68 & ~x32 reduces to x16 & ~x32.
        state.x68 = state.x16 | state.x32;
        state.x94 = state.x68 ^ state.x8;
        state.x157 = state.x94 ^ state.x157;
        state.x94 = state.x68 & ~state.x32;
        state.x145 = state.x94 ^ state.x145;
        state.x65 = state.x145 | state.x24;
        state.x65 = state.x64 ^ state.x65;
        state.x65 = state.x65 & ~state.x0;
        state.x145 = state.x145 | state.x24;
        state.x145 = state.x76 ^ state.x145;
        state.x154 = state.x145 ^ state.x154;
        // x68 ^ (x8 & ~x68) equals x68 | x8, which here is x8 | x16 | x32. The next step masks it
        // against x24.
        state.x145 = state.x8 & ~state.x68;
        state.x145 = state.x68 ^ state.x145;
        state.x145 = state.x24 & ~state.x145;
        state.x145 = state.x160 ^ state.x145;
        state.x144 = state.x145 ^ state.x144;
        // x145 is reassigned to x16 ^ x32 after its earlier value has gone into x144.
        state.x145 = state.x16 ^ state.x32;
        state.x160 = state.x8 & state.x145;
        state.x160 = state.x94 ^ state.x160;
        state.x79 = state.x160 ^ state.x79;
        state.x79 = state.x79 & ~state.x0;
        state.x79 = state.x128 ^ state.x79;
        state.x71 = state.x145 ^ state.x71;
        state.x135 = state.x71 ^ state.x135;
        state.x147 = state.x145 ^ state.x147;
        state.x147 = state.x0 | state.x147;
        state.x147 = state.x157 ^ state.x147;
        state.x69 = state.x145 ^ state.x69;
        state.x69 = state.x24 & state.x69;
        state.x69 = state.x70 ^ state.x69;
        state.x65 = state.x69 ^ state.x65;
        // The remaining x37 masks feed x75, x118 and x107, and through x107 they feed the update
        // of x22.
        state.x115 = state.x37 & state.x115;
        state.x115 = state.x131 ^ state.x115;
        state.x75 = state.x115 ^ state.x75;
        state.x118 = state.x37 & ~state.x118;
        state.x118 = state.x133 ^ state.x118;
        state.x118 = state.x118 | state.x130;
        state.x107 = state.x37 & ~state.x107;
        state.x107 = state.x114 ^ state.x107;
        state.x107 = state.x107 & ~state.x61;
        state.x107 = state.x78 ^ state.x107;
        // x22 is updated here and immediately chooses between pairs built earlier in the x30
        // block: x111 with x110, x89 with x150, x132 with x138, and x161 with x155.
        state.x22 = state.x107 ^ state.x22;
        state.x111 = state.x22 & ~state.x111;
        state.x111 = state.x110 ^ state.x111;
        state.x29 = state.x111 ^ state.x29;
        state.x89 = state.x89 & state.x22;
        state.x89 = state.x150 ^ state.x89;
        state.x33 = state.x89 ^ state.x33;
        state.x132 = state.x22 & ~state.x132;
        state.x132 = state.x138 ^ state.x132;
        state.x51 = state.x132 ^ state.x51;
        state.x161 = state.x22 & ~state.x161;
        state.x161 = state.x155 ^ state.x161;
        state.x55 = state.x161 ^ state.x55;
        state.x117 = state.x37 & ~state.x117;
        state.x117 = state.x142 ^ state.x117;
        state.x118 = state.x117 ^ state.x118;
        // x117 is reassigned from x59 & x118 only after its masked value has gone into x118.
        state.x117 = state.x59 & state.x118;
        state.x117 = state.x75 ^ state.x117;
        // x62 is updated here. It is the common mask for the steps down to the update of x61,
        // mostly combined with x38 and x46.
        state.x62 = state.x117 ^ state.x62;
        state.x117 = state.x163 & ~state.x62;
        state.x117 = state.x66 ^ state.x117;
        state.x117 = state.x38 & ~state.x117;
        state.x66 = state.x120 & ~state.x62;
        state.x66 = state.x136 ^ state.x66;
        state.x97 = state.x97 & ~state.x62;
        state.x97 = state.x91 ^ state.x97;
        state.x97 = state.x38 & ~state.x97;
        state.x87 = state.x87 & ~state.x62;
        state.x87 = state.x120 ^ state.x87;
        state.x91 = state.x62 & ~state.x119;
        state.x91 = state.x121 ^ state.x91;
        state.x151 = state.x151 & ~state.x62;
        state.x151 = state.x30 ^ state.x151;
        state.x97 = state.x151 ^ state.x97;
        state.x97 = state.x46 | state.x97;
        state.x151 = state.x120 & ~state.x62;
        state.x151 = state.x163 ^ state.x151;
        state.x151 = state.x38 & state.x151;
        state.x141 = state.x62 | state.x141;
        state.x141 = state.x77 ^ state.x141;
        state.x151 = state.x141 ^ state.x151;
        state.x97 = state.x151 ^ state.x97;
        state.x11 = state.x97 ^ state.x11;
        state.x65 = state.x65 & ~state.x62;
        state.x65 = state.x154 ^ state.x65;
        // x31 is updated here. Its earlier reads in this method used its entry value.
        state.x31 = state.x65 ^ state.x31;
        // x31 and x55 are expanded into their basic two-input combinations for the x39 block
        // further down. x65 is the OR and x151 the AND. x97 and x77 both reduce to x31 & ~x55,
        // x141 and x142 both reduce to x55 & ~x31, and x136 is the XOR.
        state.x65 = state.x31 | state.x55;
        state.x97 = state.x65 & ~state.x55;
        state.x151 = state.x55 & state.x31;
        state.x141 = state.x55 & ~state.x151;
        state.x77 = state.x31 & ~state.x55;
        state.x136 = state.x31 ^ state.x55;
        state.x142 = state.x55 & ~state.x31;
        state.x96 = state.x96 & ~state.x62;
        state.x96 = state.x108 ^ state.x96;
        state.x108 = state.x62 | state.x164;
        state.x108 = state.x126 ^ state.x108;
        state.x108 = state.x38 & ~state.x108;
        state.x108 = state.x87 ^ state.x108;
        state.x84 = state.x62 | state.x84;
        state.x84 = state.x135 ^ state.x84;
        // x84 picks up the entry x130, because x130 is rewritten only later, from x113.
        state.x84 = state.x84 ^ state.x130;
        state.x135 = state.x62 & ~state.x0;
        state.x135 = state.x163 ^ state.x135;
        state.x135 = state.x38 & state.x135;
        state.x135 = state.x91 ^ state.x135;
        state.x135 = state.x46 | state.x135;
        state.x135 = state.x108 ^ state.x135;
        // x9 takes the folded result here. The earlier read of x9 used its entry value.
        state.x9 = state.x135 ^ state.x9;
        state.x159 = state.x159 & ~state.x62;
        state.x159 = state.x81 ^ state.x159;
        state.x159 = state.x38 & ~state.x159;
        state.x159 = state.x66 ^ state.x159;
        state.x106 = state.x62 | state.x106;
        state.x106 = state.x119 ^ state.x106;
        state.x117 = state.x106 ^ state.x117;
        state.x79 = state.x62 & ~state.x79;
        state.x79 = state.x154 ^ state.x79;
        state.x27 = state.x79 ^ state.x27;
        state.x79 = state.x0 & ~state.x62;
        state.x79 = state.x143 ^ state.x79;
        state.x79 = state.x38 & ~state.x79;
        state.x144 = state.x144 & ~state.x62;
        state.x144 = state.x147 ^ state.x144;
        // x41 is updated and combined with x33, which was updated earlier from x89. x33 & x41 is
        // stored in five fields and x33 & ~x41 in two. x106 then becomes x41 ^ (x33 & ~x41), which
        // equals x41 | x33.
        state.x41 = state.x144 ^ state.x41;
        state.x144 = state.x33 & state.x41;
        state.x147 = state.x33 & state.x41;
        state.x143 = state.x33 & ~state.x41;
        state.x154 = state.x33 & state.x41;
        state.x106 = state.x33 & ~state.x41;
        state.x106 = state.x41 ^ state.x106;
        state.x119 = state.x33 & state.x41;
        state.x66 = state.x33 & state.x41;
        state.x120 = state.x62 | state.x120;
        state.x120 = state.x92 ^ state.x120;
        state.x79 = state.x120 ^ state.x79;
        state.x79 = state.x79 & ~state.x46;
        state.x79 = state.x159 ^ state.x79;
        // x61 is updated here from the x62-masked chain. x79 is then reused as x61 ^ x31, built
        // from the new x31.
        state.x61 = state.x79 ^ state.x61;
        state.x79 = state.x61 ^ state.x31;
        state.x121 = state.x62 | state.x121;
        state.x121 = state.x164 ^ state.x121;
        state.x121 = state.x38 & ~state.x121;
        state.x121 = state.x96 ^ state.x121;
        state.x121 = state.x46 | state.x121;
        state.x121 = state.x117 ^ state.x121;
        state.x121 = state.x121 ^ state.x59;
        state.x118 = state.x118 | state.x59;
        state.x118 = state.x75 ^ state.x118;
        // x52 is updated here. With x28, x36, x44, x6 and x60, it drives the block that ends in
        // the updates of x3, x5, x23 and x17.
        state.x52 = state.x118 ^ state.x52;
        state.x118 = state.x28 | state.x52;
        state.x118 = state.x36 & ~state.x118;
        state.x118 = state.x52 ^ state.x118;
        // x75 = x52 & ~x28, so x117 = x52 & ~x75 equals x52 & x28.
        state.x75 = state.x52 & ~state.x28;
        state.x117 = state.x52 & ~state.x75;
        state.x96 = state.x44 | state.x117;
        state.x164 = state.x36 & state.x75;
        state.x164 = state.x75 ^ state.x164;
        state.x152 = state.x75 ^ state.x152;
        state.x152 = state.x152 & ~state.x44;
        state.x152 = state.x123 ^ state.x152;
        state.x152 = state.x6 & state.x152;
        state.x159 = state.x36 & state.x75;
        state.x129 = state.x75 ^ state.x129;
        state.x152 = state.x129 ^ state.x152;
        state.x152 = state.x152 & ~state.x60;
        state.x129 = state.x36 & ~state.x52;
        state.x102 = state.x52 ^ state.x102;
        state.x102 = state.x102 & ~state.x44;
        state.x102 = state.x52 ^ state.x102;
        state.x102 = state.x6 & state.x102;
        state.x102 = state.x118 ^ state.x102;
        state.x102 = state.x60 | state.x102;
        state.x118 = state.x52 & ~state.x44;
        state.x118 = state.x164 ^ state.x118;
        state.x118 = state.x6 & state.x118;
        state.x118 = state.x112 ^ state.x118;
        state.x118 = state.x60 | state.x118;
        state.x112 = state.x28 & ~state.x52;
        state.x120 = state.x36 & ~state.x112;
        state.x120 = state.x52 ^ state.x120;
        state.x120 = state.x44 | state.x120;
        state.x120 = state.x159 ^ state.x120;
        state.x120 = state.x6 & state.x120;
        state.x159 = state.x36 & ~state.x112;
        state.x159 = state.x159 & ~state.x44;
        state.x92 = state.x112 & ~state.x44;
        state.x112 = state.x36 & state.x112;
        state.x112 = state.x28 ^ state.x112;
        state.x112 = state.x112 & state.x44;
        state.x112 = state.x6 & ~state.x112;
        state.x81 = state.x28 & state.x52;
        state.x135 = state.x36 & state.x81;
        state.x135 = state.x52 ^ state.x135;
        state.x135 = state.x135 & ~state.x44;
        state.x135 = state.x164 ^ state.x135;
        state.x135 = state.x6 & ~state.x135;
        state.x81 = state.x81 ^ state.x36;
        state.x81 = state.x81 & state.x44;
        state.x81 = state.x123 ^ state.x81;
        state.x81 = state.x6 & state.x81;
        state.x123 = state.x28 ^ state.x52;
        state.x164 = state.x36 & ~state.x123;
        state.x164 = state.x117 ^ state.x164;
        state.x96 = state.x164 ^ state.x96;
        state.x81 = state.x96 ^ state.x81;
        state.x96 = state.x123 ^ state.x36;
        state.x164 = state.x96 ^ state.x44;
        state.x112 = state.x164 ^ state.x112;
        state.x102 = state.x112 ^ state.x102;
        // x3 is updated here. x106 and x102 take masks from it right away, and x3 is paired with
        // x35 further down.
        state.x3 = state.x102 ^ state.x3;
        state.x106 = state.x106 & ~state.x3;
        state.x102 = state.x3 & state.x33;
        state.x129 = state.x123 ^ state.x129;
        state.x159 = state.x129 ^ state.x159;
        state.x135 = state.x159 ^ state.x135;
        state.x118 = state.x135 ^ state.x118;
        state.x5 = state.x118 ^ state.x5;
        // x5 and x51 are expanded into combinations: x118 is the XOR, x135 the OR, and x112 the
        // AND. x159 and x129 both equal x5 & ~x51, and x164 equals x51 & ~x5. The x43 block reads
        // these.
        state.x118 = state.x5 ^ state.x51;
        state.x135 = state.x5 | state.x51;
        state.x159 = state.x135 & ~state.x51;
        state.x129 = state.x5 & ~state.x51;
        state.x112 = state.x51 & state.x5;
        state.x164 = state.x51 & ~state.x112;
        state.x117 = state.x36 & state.x123;
        state.x117 = state.x75 ^ state.x117;
        state.x92 = state.x117 ^ state.x92;
        state.x117 = state.x6 & state.x92;
        state.x117 = state.x92 ^ state.x117;
        state.x117 = state.x60 | state.x117;
        state.x117 = state.x81 ^ state.x117;
        state.x23 = state.x117 ^ state.x23;
        state.x79 = state.x79 & ~state.x23;
        // x123 ^ (x36 & ~x123) equals x123 | x36. Where x123 is 1 the AND-NOT is 0 and the result
        // is 1; otherwise the result is x36.
        state.x117 = state.x36 & ~state.x123;
        state.x117 = state.x123 ^ state.x117;
        state.x117 = state.x44 | state.x117;
        state.x117 = state.x96 ^ state.x117;
        state.x120 = state.x117 ^ state.x120;
        state.x152 = state.x120 ^ state.x152;
        state.x17 = state.x152 ^ state.x17;
        state.x127 = state.x37 & ~state.x127;
        state.x127 = state.x82 ^ state.x127;
        state.x125 = state.x127 ^ state.x125;
        // x4 is updated here. Most steps down to the last use of x132 mask x26, x42 or x58 with
        // it.
        state.x4 = state.x125 ^ state.x4;
        state.x149 = state.x4 | state.x149;
        state.x149 = state.x153 ^ state.x149;
        state.x149 = state.x12 & ~state.x149;
        // x153 = x26 & x4, so x125 = x4 & ~x153 equals x4 & ~x26.
        state.x153 = state.x26 & state.x4;
        state.x125 = state.x4 & ~state.x153;
        state.x127 = state.x42 | state.x125;
        state.x127 = state.x153 ^ state.x127;
        state.x82 = state.x58 | state.x127;
        state.x152 = state.x58 | state.x125;
        state.x73 = state.x125 ^ state.x73;
        state.x125 = state.x125 ^ state.x42;
        state.x120 = state.x42 | state.x153;
        state.x120 = state.x4 ^ state.x120;
        state.x99 = state.x153 ^ state.x99;
        state.x99 = state.x58 | state.x99;
        state.x99 = state.x120 ^ state.x99;
        // x153 ^ (x42 | x153) equals x42 & ~x153. With x42 1 and x153 0 the result is 1; with x153
        // 1 it is 1 ^ 1 = 0.
        state.x120 = state.x42 | state.x153;
        state.x120 = state.x153 ^ state.x120;
        state.x120 = state.x58 | state.x120;
        state.x117 = state.x42 | state.x153;
        state.x96 = state.x101 & state.x4;
        state.x96 = state.x158 ^ state.x96;
        state.x96 = state.x12 & ~state.x96;
        state.x123 = state.x4 & ~state.x42;
        state.x81 = state.x58 | state.x123;
        state.x81 = state.x125 ^ state.x81;
        state.x101 = state.x101 & ~state.x4;
        state.x101 = state.x137 ^ state.x101;
        state.x149 = state.x101 ^ state.x149;
        state.x158 = state.x4 | state.x158;
        state.x158 = state.x116 ^ state.x158;
        state.x116 = state.x26 & ~state.x4;
        state.x103 = state.x4 | state.x103;
        state.x103 = state.x146 ^ state.x103;
        state.x96 = state.x103 ^ state.x96;
        state.x134 = state.x134 & state.x4;
        state.x134 = state.x137 ^ state.x134;
        state.x137 = state.x26 ^ state.x4;
        state.x117 = state.x137 ^ state.x117;
        state.x117 = state.x117 & ~state.x58;
        state.x103 = state.x137 & ~state.x42;
        state.x101 = state.x42 | state.x137;
        state.x101 = state.x116 ^ state.x101;
        state.x72 = state.x101 ^ state.x72;
        state.x101 = state.x137 & ~state.x42;
        state.x101 = state.x26 ^ state.x101;
        state.x98 = state.x98 & ~state.x4;
        state.x98 = state.x146 ^ state.x98;
        state.x98 = state.x12 & state.x98;
        state.x98 = state.x158 ^ state.x98;
        state.x158 = state.x58 & ~state.x98;
        state.x158 = state.x149 ^ state.x158;
        // x63 is updated here. Earlier reads of x63 saw its entry value, while the reads in the
        // x39 block below see this one.
        state.x63 = state.x158 ^ state.x63;
        state.x98 = state.x98 & ~state.x58;
        state.x98 = state.x149 ^ state.x98;
        // x53 is updated here. x98, x149 and x158 all take x53 | x29. x158 then becomes x53 &
        // ~x29, and x146 takes the XOR.
        state.x53 = state.x98 ^ state.x53;
        state.x98 = state.x53 | state.x29;
        state.x149 = state.x53 | state.x29;
        state.x158 = state.x53 | state.x29;
        state.x158 = state.x29 ^ state.x158;
        state.x146 = state.x29 ^ state.x53;
        state.x100 = state.x100 & ~state.x4;
        state.x100 = state.x162 ^ state.x100;
        state.x100 = state.x12 & state.x100;
        state.x100 = state.x134 ^ state.x100;
        state.x134 = state.x58 | state.x100;
        state.x134 = state.x96 ^ state.x134;
        // x35 is updated and expanded with x3 and x11. x162 reduces to x3 & x35, the same as x116,
        // and x92 to x3 | x35. x75 and x108 both reduce to x35 & ~x3 & x11. x87 and x126 both
        // reduce to x11 & ~(x35 | x3).
        state.x35 = state.x134 ^ state.x35;
        state.x134 = state.x3 & ~state.x35;
        state.x162 = state.x3 & ~state.x134;
        state.x116 = state.x35 & state.x3;
        state.x125 = state.x35 & ~state.x3;
        state.x92 = state.x3 | state.x125;
        state.x75 = state.x125 & state.x11;
        state.x108 = state.x125 & state.x11;
        state.x91 = state.x35 ^ state.x3;
        state.x163 = state.x35 | state.x3;
        state.x87 = state.x11 & ~state.x163;
        state.x126 = state.x11 & ~state.x163;
        state.x161 = state.x163 & state.x11;
        state.x100 = state.x100 & state.x58;
        state.x100 = state.x96 ^ state.x100;
        // x49 takes the folded result of the x100 chain.
        state.x49 = state.x100 ^ state.x49;
        state.x100 = state.x4 & ~state.x42;
        state.x100 = state.x137 ^ state.x100;
        state.x120 = state.x100 ^ state.x120;
        // x100 = x4 & ~x26 is masked by ~x42 three times. x96 and x100 keep the product, while
        // x155 = x100 ^ (x100 & ~x42) equals x100 & x42.
        state.x100 = state.x4 & ~state.x26;
        state.x96 = state.x100 & ~state.x42;
        state.x96 = state.x153 ^ state.x96;
        state.x155 = state.x100 & ~state.x42;
        state.x155 = state.x100 ^ state.x155;
        state.x117 = state.x155 ^ state.x117;
        state.x100 = state.x100 & ~state.x42;
        state.x100 = state.x137 ^ state.x100;
        state.x82 = state.x100 ^ state.x82;
        state.x100 = state.x4 & ~state.x42;
        state.x100 = state.x153 ^ state.x100;
        state.x100 = state.x100 & ~state.x58;
        state.x153 = state.x4 | state.x26;
        state.x100 = state.x153 ^ state.x100;
        state.x137 = state.x153 & ~state.x42;
        state.x137 = state.x153 ^ state.x137;
        state.x137 = state.x58 & state.x137;
        state.x137 = state.x123 ^ state.x137;
        state.x123 = state.x42 | state.x153;
        state.x123 = state.x153 ^ state.x123;
        state.x155 = state.x58 | state.x123;
        state.x155 = state.x127 ^ state.x155;
        state.x152 = state.x123 ^ state.x152;
        state.x127 = state.x123 & state.x58;
        state.x132 = state.x153 & ~state.x4;
        state.x85 = state.x132 ^ state.x85;
        state.x127 = state.x132 ^ state.x127;
        state.x132 = state.x58 | state.x132;
        state.x132 = state.x123 ^ state.x132;
        state.x103 = state.x153 ^ state.x103;
        state.x103 = state.x58 | state.x103;
        state.x103 = state.x73 ^ state.x103;
        state.x93 = state.x37 & ~state.x93;
        state.x93 = state.x88 ^ state.x93;
        state.x74 = state.x93 ^ state.x74;
        // x2 is updated here. It is combined with x24, x32 and x40 in the steps that follow, and
        // then with x34 and x26 once x34 is updated.
        state.x2 = state.x74 ^ state.x2;
        // x2 ^ (x26 & ~x2) equals x2 | x26.
        state.x74 = state.x26 & ~state.x2;
        state.x74 = state.x2 ^ state.x74;
        state.x93 = state.x2 & ~state.x40;
        state.x88 = state.x2 ^ state.x40;
        state.x73 = state.x2 & ~state.x24;
        state.x153 = state.x73 & ~state.x40;
        state.x122 = state.x73 ^ state.x122;
        state.x122 = state.x32 & ~state.x122;
        state.x73 = state.x2 & ~state.x10;
        state.x123 = state.x40 | state.x2;
        state.x138 = state.x24 & state.x2;
        state.x89 = state.x138 & ~state.x40;
        state.x153 = state.x138 ^ state.x153;
        state.x153 = state.x32 | state.x153;
        state.x123 = state.x138 ^ state.x123;
        state.x123 = state.x123 ^ state.x32;
        state.x150 = state.x2 & ~state.x138;
        state.x111 = state.x40 | state.x150;
        state.x110 = state.x111 & ~state.x32;
        state.x111 = state.x111 | state.x32;
        state.x93 = state.x150 ^ state.x93;
        state.x107 = state.x138 & ~state.x32;
        state.x78 = state.x2 & ~state.x32;
        state.x114 = state.x24 & ~state.x2;
        state.x115 = state.x114 & ~state.x40;
        state.x131 = state.x114 & ~state.x40;
        state.x131 = state.x2 ^ state.x131;
        state.x131 = state.x32 & state.x131;
        state.x131 = state.x150 ^ state.x131;
        state.x95 = state.x114 ^ state.x95;
        state.x95 = state.x95 & ~state.x32;
        // x114 is reassigned to x24 | x2 only after its AND-NOT value has fed x115, x131 and x95.
        state.x114 = state.x24 | state.x2;
        state.x115 = state.x114 ^ state.x115;
        state.x78 = state.x115 ^ state.x78;
        state.x115 = state.x40 | state.x114;
        state.x115 = state.x138 ^ state.x115;
        state.x115 = state.x115 | state.x32;
        state.x115 = state.x114 ^ state.x115;
        state.x114 = state.x40 | state.x114;
        state.x122 = state.x114 ^ state.x122;
        state.x107 = state.x114 ^ state.x107;
        state.x114 = state.x114 | state.x32;
        state.x138 = state.x2 & ~state.x40;
        state.x69 = state.x138 & ~state.x32;
        state.x69 = state.x88 ^ state.x69;
        state.x88 = state.x24 ^ state.x2;
        state.x70 = state.x40 | state.x88;
        state.x70 = state.x70 | state.x32;
        state.x145 = state.x40 | state.x88;
        state.x145 = state.x2 ^ state.x145;
        state.x70 = state.x145 ^ state.x70;
        state.x13 = state.x88 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x13 = state.x88 & ~state.x40;
        state.x13 = state.x32 & state.x13;
        state.x13 = state.x138 ^ state.x13;
        state.x67 = state.x88 ^ state.x67;
        state.x95 = state.x67 ^ state.x95;
        state.x89 = state.x88 ^ state.x89;
        state.x153 = state.x89 ^ state.x153;
        state.x88 = state.x88 ^ state.x40;
        state.x110 = state.x88 ^ state.x110;
        // x113 is masked with the updated x37 and then drives the rewrite of x130. This is the
        // first write to x130, so all earlier reads of x130 saw its entry value.
        state.x113 = state.x113 & ~state.x37;
        state.x113 = state.x133 ^ state.x113;
        state.x130 = state.x113 & ~state.x130;
        state.x130 = state.x140 ^ state.x130;
        state.x140 = state.x59 & state.x130;
        state.x140 = state.x18 ^ state.x140;
        // x34 is updated here. x103, x132 and x127 react to it at once, and x140 = x34 | x2 starts
        // the masks used with x26 and x10.
        state.x34 = state.x140 ^ state.x34;
        state.x103 = state.x34 | state.x103;
        state.x103 = state.x85 ^ state.x103;
        state.x132 = state.x132 & ~state.x34;
        state.x132 = state.x127 ^ state.x132;
        state.x132 = state.x50 & ~state.x132;
        state.x127 = state.x26 & state.x34;
        state.x85 = state.x127 & ~state.x10;
        state.x140 = state.x34 | state.x2;
        state.x113 = state.x140 | state.x10;
        // x140 & ~x2 equals x34 & ~x2 here. x88, x89 and x133 all receive x26 & ~ that value
        // before x133 is changed further.
        state.x133 = state.x140 & ~state.x2;
        state.x88 = state.x26 & ~state.x133;
        state.x89 = state.x26 & ~state.x133;
        state.x133 = state.x26 & ~state.x133;
        state.x133 = state.x2 ^ state.x133;
        state.x133 = state.x133 & ~state.x10;
        state.x67 = state.x26 & ~state.x140;
        state.x67 = state.x10 | state.x67;
        state.x138 = state.x2 & state.x34;
        state.x89 = state.x138 ^ state.x89;
        state.x145 = state.x89 & ~state.x10;
        state.x157 = state.x2 & ~state.x138;
        state.x71 = state.x26 & state.x138;
        state.x71 = state.x138 ^ state.x71;
        state.x113 = state.x71 ^ state.x113;
        state.x152 = state.x152 & ~state.x34;
        state.x152 = state.x81 ^ state.x152;
        state.x152 = state.x50 & ~state.x152;
        state.x152 = state.x103 ^ state.x152;
        // x47 is updated here, and x152 takes x47 & x65 at once. Later reads of x47 in the x39
        // block see this value.
        state.x47 = state.x152 ^ state.x47;
        state.x152 = state.x47 & state.x65;
        state.x101 = state.x101 & ~state.x34;
        state.x101 = state.x137 ^ state.x101;
        state.x101 = state.x50 & ~state.x101;
        state.x137 = state.x34 & ~state.x2;
        state.x103 = state.x26 & state.x137;
        state.x103 = state.x138 ^ state.x103;
        state.x85 = state.x103 ^ state.x85;
        state.x85 = state.x86 & state.x85;
        state.x85 = state.x113 ^ state.x85;
        state.x85 = state.x85 & ~state.x105;
        state.x103 = state.x86 & state.x103;
        state.x113 = state.x26 & state.x137;
        state.x113 = state.x140 ^ state.x113;
        state.x113 = state.x113 | state.x10;
        state.x113 = state.x74 ^ state.x113;
        state.x113 = state.x86 & ~state.x113;
        state.x96 = state.x34 | state.x96;
        state.x96 = state.x120 ^ state.x96;
        state.x101 = state.x96 ^ state.x101;
        // x21 is updated here, and x101 becomes x5 ^ x21. x96 and x101 both take x29 & ~ that
        // value. x120 = x5 ^ (x21 & ~x5) equals x5 | x21.
        state.x21 = state.x101 ^ state.x21;
        state.x101 = state.x5 ^ state.x21;
        state.x96 = state.x29 & ~state.x101;
        state.x101 = state.x29 & ~state.x101;
        state.x120 = state.x21 & ~state.x5;
        state.x120 = state.x5 ^ state.x120;
        state.x74 = state.x26 & ~state.x34;
        state.x74 = state.x138 ^ state.x74;
        state.x145 = state.x74 ^ state.x145;
        state.x145 = state.x86 & ~state.x145;
        state.x74 = state.x26 & ~state.x34;
        state.x74 = state.x2 ^ state.x74;
        state.x74 = state.x74 & ~state.x10;
        state.x74 = state.x89 ^ state.x74;
        state.x74 = state.x86 & state.x74;
        state.x89 = state.x2 & ~state.x34;
        state.x138 = state.x26 & state.x89;
        state.x138 = state.x34 ^ state.x138;
        state.x138 = state.x138 | state.x10;
        state.x140 = state.x89 ^ state.x26;
        state.x81 = state.x10 & state.x140;
        state.x81 = state.x127 ^ state.x81;
        state.x81 = state.x86 & state.x81;
        state.x127 = state.x140 & ~state.x10;
        state.x73 = state.x140 ^ state.x73;
        state.x74 = state.x73 ^ state.x74;
        state.x74 = state.x74 & ~state.x105;
        state.x89 = state.x26 & state.x89;
        state.x138 = state.x89 ^ state.x138;
        state.x138 = state.x86 & state.x138;
        // x89 is reassigned to x34 ^ x2 after its previous use as x2 & ~x34.
        state.x89 = state.x34 ^ state.x2;
        state.x73 = state.x26 & ~state.x89;
        state.x73 = state.x137 ^ state.x73;
        state.x73 = state.x10 & state.x73;
        state.x73 = state.x71 ^ state.x73;
        state.x73 = state.x86 & ~state.x73;
        state.x127 = state.x89 ^ state.x127;
        state.x81 = state.x127 ^ state.x81;
        state.x81 = state.x81 | state.x105;
        state.x127 = state.x89 ^ state.x10;
        state.x145 = state.x127 ^ state.x145;
        state.x74 = state.x145 ^ state.x74;
        // x39 is updated here, and its earlier reads used its entry value. The block below pairs
        // the new x39 with x31, x47, x61, x63 and x23.
        state.x39 = state.x74 ^ state.x39;
        state.x74 = state.x39 | state.x31;
        state.x74 = state.x74 & ~state.x47;
        state.x145 = state.x31 & ~state.x39;
        state.x152 = state.x145 ^ state.x152;
        state.x152 = state.x63 & ~state.x152;
        state.x145 = state.x39 | state.x31;
        state.x145 = state.x65 ^ state.x145;
        state.x127 = state.x145 & state.x47;
        state.x145 = state.x145 & state.x47;
        state.x71 = state.x39 | state.x31;
        state.x71 = state.x151 ^ state.x71;
        state.x137 = state.x47 & ~state.x71;
        state.x136 = state.x39 | state.x136;
        state.x136 = state.x31 ^ state.x136;
        // x61 ^ (x61 & ~x39) equals x61 & x39. With x61 1 and x39 0 the AND-NOT is 1, giving 1 ^ 1
        // = 0. With both bits 1 the AND-NOT is 0 and the result is 1.
        state.x128 = state.x61 & ~state.x39;
        state.x128 = state.x61 ^ state.x128;
        state.x160 = state.x128 & ~state.x31;
        state.x94 = state.x128 & ~state.x23;
        state.x68 = state.x65 & ~state.x39;
        state.x68 = state.x97 ^ state.x68;
        state.x145 = state.x68 ^ state.x145;
        state.x145 = state.x63 & ~state.x145;
        // x61 ^ (x39 | x61) equals x39 & ~x61. x76 and x68 then both take that value ANDed with
        // x31.
        state.x68 = state.x39 | state.x61;
        state.x68 = state.x61 ^ state.x68;
        state.x76 = state.x68 & state.x31;
        state.x68 = state.x68 & state.x31;
        state.x64 = state.x39 | state.x141;
        state.x80 = state.x47 | state.x64;
        state.x80 = state.x71 ^ state.x80;
        state.x152 = state.x80 ^ state.x152;
        state.x127 = state.x64 ^ state.x127;
        state.x127 = state.x63 & ~state.x127;
        state.x141 = state.x39 | state.x141;
        state.x141 = state.x65 ^ state.x141;
        state.x137 = state.x141 ^ state.x137;
        state.x64 = state.x31 & ~state.x39;
        state.x64 = state.x142 ^ state.x64;
        state.x64 = state.x64 & ~state.x47;
        state.x64 = state.x141 ^ state.x64;
        state.x64 = state.x63 & state.x64;
        state.x80 = state.x77 & ~state.x39;
        state.x80 = state.x55 ^ state.x80;
        state.x74 = state.x80 ^ state.x74;
        state.x145 = state.x74 ^ state.x145;
        state.x74 = state.x77 & ~state.x39;
        state.x71 = state.x39 | state.x61;
        state.x71 = state.x31 & ~state.x71;
        state.x71 = state.x23 | state.x71;
        state.x124 = state.x39 | state.x65;
        state.x56 = state.x39 | state.x97;
        state.x56 = state.x151 ^ state.x56;
        state.x56 = state.x47 & ~state.x56;
        state.x56 = state.x124 ^ state.x56;
        state.x64 = state.x56 ^ state.x64;
        state.x65 = state.x65 ^ state.x39;
        state.x65 = state.x65 & state.x47;
        // x97 ^ (x39 | x97) equals x39 & ~x97.
        state.x56 = state.x39 | state.x97;
        state.x56 = state.x97 ^ state.x56;
        state.x65 = state.x56 ^ state.x65;
        state.x65 = state.x63 & state.x65;
        state.x124 = state.x56 & ~state.x47;
        state.x124 = state.x141 ^ state.x124;
        state.x127 = state.x124 ^ state.x127;
        state.x77 = state.x77 & ~state.x39;
        state.x77 = state.x151 ^ state.x77;
        state.x151 = state.x47 & ~state.x77;
        state.x151 = state.x136 ^ state.x151;
        state.x136 = state.x39 | state.x55;
        state.x136 = state.x47 & ~state.x136;
        state.x136 = state.x80 ^ state.x136;
        state.x65 = state.x136 ^ state.x65;
        state.x136 = state.x39 | state.x61;
        state.x80 = state.x47 & ~state.x39;
        state.x80 = state.x74 ^ state.x80;
        state.x80 = state.x63 & ~state.x80;
        state.x80 = state.x151 ^ state.x80;
        state.x151 = state.x61 ^ state.x39;
        state.x160 = state.x151 ^ state.x160;
        state.x160 = state.x23 | state.x160;
        state.x97 = state.x97 ^ state.x39;
        state.x97 = state.x97 & state.x47;
        state.x97 = state.x56 ^ state.x97;
        state.x97 = state.x63 & ~state.x97;
        state.x97 = state.x137 ^ state.x97;
        state.x137 = state.x142 ^ state.x39;
        state.x137 = state.x47 & ~state.x137;
        state.x137 = state.x77 ^ state.x137;
        state.x137 = state.x63 & state.x137;
        state.x142 = state.x142 & ~state.x39;
        state.x142 = state.x31 ^ state.x142;
        state.x142 = state.x47 & ~state.x142;
        state.x137 = state.x142 ^ state.x137;
        state.x142 = state.x61 & ~state.x39;
        state.x142 = state.x31 | state.x142;
        state.x142 = state.x151 ^ state.x142;
        state.x142 = state.x23 | state.x142;
        // These steps return to the x26, x2 and x34 masks built before the x39 block and complete
        // the chain that updates x43.
        state.x88 = state.x89 ^ state.x88;
        state.x67 = state.x88 ^ state.x67;
        state.x113 = state.x67 ^ state.x113;
        state.x67 = state.x10 & state.x89;
        state.x67 = state.x140 ^ state.x67;
        state.x138 = state.x67 ^ state.x138;
        state.x81 = state.x138 ^ state.x81;
        // x43 is updated here. The block below tests it against the x5 and x51 combinations and
        // against x121, x35 and x27.
        state.x43 = state.x81 ^ state.x43;
        state.x81 = state.x135 & ~state.x43;
        state.x138 = state.x135 & ~state.x43;
        state.x138 = state.x159 ^ state.x138;
        state.x67 = state.x121 & state.x138;
        state.x140 = state.x112 & ~state.x43;
        state.x140 = state.x121 & state.x140;
        state.x88 = state.x129 & ~state.x43;
        state.x88 = state.x164 ^ state.x88;
        state.x88 = state.x35 & ~state.x88;
        state.x77 = state.x43 | state.x5;
        state.x77 = state.x51 ^ state.x77;
        state.x77 = state.x121 & state.x77;
        state.x56 = state.x5 & ~state.x43;
        state.x56 = state.x51 ^ state.x56;
        state.x74 = state.x5 & ~state.x43;
        state.x74 = state.x135 ^ state.x74;
        state.x74 = state.x121 & state.x74;
        state.x124 = state.x5 & ~state.x43;
        state.x124 = state.x159 ^ state.x124;
        state.x74 = state.x124 ^ state.x74;
        state.x74 = state.x35 & ~state.x74;
        state.x124 = state.x43 | state.x112;
        state.x141 = state.x121 & ~state.x124;
        state.x104 = state.x129 ^ state.x43;
        state.x140 = state.x104 ^ state.x140;
        state.x104 = state.x135 & ~state.x43;
        state.x104 = state.x5 ^ state.x104;
        state.x104 = state.x104 | state.x121;
        state.x104 = state.x56 ^ state.x104;
        state.x139 = state.x118 ^ state.x43;
        state.x139 = state.x121 & state.x139;
        state.x139 = state.x81 ^ state.x139;
        state.x139 = state.x35 & ~state.x139;
        state.x139 = state.x104 ^ state.x139;
        state.x104 = state.x43 | state.x118;
        state.x104 = state.x121 & state.x104;
        state.x104 = state.x138 ^ state.x104;
        state.x88 = state.x104 ^ state.x88;
        state.x104 = state.x5 & ~state.x43;
        state.x104 = state.x118 ^ state.x104;
        state.x104 = state.x121 & ~state.x104;
        state.x129 = state.x129 & ~state.x43;
        state.x129 = state.x135 ^ state.x129;
        state.x135 = state.x43 | state.x5;
        state.x135 = state.x112 ^ state.x135;
        state.x135 = state.x135 | state.x121;
        state.x135 = state.x124 ^ state.x135;
        state.x135 = state.x35 & state.x135;
        state.x135 = state.x140 ^ state.x135;
        state.x135 = state.x27 & ~state.x135;
        state.x159 = state.x43 | state.x159;
        state.x159 = state.x112 ^ state.x159;
        state.x67 = state.x159 ^ state.x67;
        state.x159 = state.x164 ^ state.x43;
        state.x140 = state.x121 & state.x159;
        state.x140 = state.x56 ^ state.x140;
        state.x56 = state.x159 ^ state.x121;
        state.x74 = state.x56 ^ state.x74;
        state.x135 = state.x74 ^ state.x135;
        state.x135 = state.x135 ^ state.x86;
        state.x159 = state.x121 & ~state.x159;
        state.x159 = state.x129 ^ state.x159;
        state.x159 = state.x35 & state.x159;
        state.x159 = state.x164 ^ state.x159;
        state.x159 = state.x27 & ~state.x159;
        // x5 ^ (x5 & ~x43) equals x5 & x43.
        state.x164 = state.x5 & ~state.x43;
        state.x164 = state.x5 ^ state.x164;
        state.x104 = state.x164 ^ state.x104;
        state.x104 = state.x35 & ~state.x104;
        state.x104 = state.x67 ^ state.x104;
        state.x159 = state.x104 ^ state.x159;
        state.x46 = state.x159 ^ state.x46;
        state.x159 = state.x43 | state.x51;
        state.x159 = state.x112 ^ state.x159;
        state.x77 = state.x159 ^ state.x77;
        state.x77 = state.x35 & ~state.x77;
        state.x77 = state.x140 ^ state.x77;
        state.x77 = state.x77 & state.x27;
        state.x77 = state.x139 ^ state.x77;
        // x6 is updated here. Its earlier reads in the x60 and x52 blocks used its entry value.
        state.x6 = state.x77 ^ state.x6;
        state.x77 = state.x43 | state.x5;
        state.x141 = state.x77 ^ state.x141;
        state.x118 = state.x118 & ~state.x43;
        state.x118 = state.x35 & state.x118;
        state.x118 = state.x141 ^ state.x118;
        state.x118 = state.x27 & state.x118;
        state.x118 = state.x88 ^ state.x118;
        // x20 takes the folded result of the x118 chain.
        state.x20 = state.x118 ^ state.x20;
        state.x89 = state.x26 & state.x89;
        state.x89 = state.x157 ^ state.x89;
        state.x103 = state.x89 ^ state.x103;
        state.x103 = state.x105 | state.x103;
        state.x103 = state.x113 ^ state.x103;
        // x45 is updated here and combined with x29 and x53 in the last steps.
        state.x45 = state.x103 ^ state.x45;
        // With x103 = x45 | x29, x113 becomes (x53 | x45) & ~x29. x89 = x45 ^ (x53 | x45) becomes
        // x53 & ~x45, and x157 is x45 & ~x53. These values are left in the state when apply
        // returns.
        state.x103 = state.x45 | state.x29;
        state.x113 = state.x53 | state.x103;
        state.x113 = state.x29 ^ state.x113;
        state.x89 = state.x53 | state.x45;
        state.x89 = state.x45 ^ state.x89;
        state.x157 = state.x45 & ~state.x53;
    }
}
