/*
 * Advances a BitsliceState by one round of a fixed boolean circuit. It does this with one long
 * straight-line run of AND, AND-NOT, OR and XOR assignments that rewrite the state's word fields
 * in place. Every operator is bitwise and nothing is shifted, so each bit position of the words is
 * computed on its own, as an independent lane. The constructor binds the state once, and each call
 * to apply moves it on by one round. Each step hands its result to the next by storing it back
 * into a field, so the order of the assignments is the circuit itself.
 */
package unnamed;

/**
 * Holds a reference to the state, not a copy, so every change made by apply lands in the object
 * that was passed in. Anything else holding that same state sees the round's result at once, and
 * two permutations built on one state must not run at the same time.
 */
final class RoundPermutation implements Permutation {
	/**
	 * Every intermediate value of the round is stored in a field of this state, never in a local
	 * variable. The fields are therefore inputs, outputs and scratch space at once, and a field
	 * read after it has been reassigned gives the new value, not the one the round began with.
	 */
	private final BitsliceState state;

	/**
	 * Keeps the reference exactly as given, with no null check. With a null state, construction
	 * succeeds and the first field access in apply throws NullPointerException.
	 */
	RoundPermutation(BitsliceState state) {
		this.state = state;
	}
	
	// Runs one round of the bitsliced boolean circuit in place on the shared state; the byte arrays are not read or written.
	@Override
	public final void apply(final byte[] input, final byte[] output) {
		
		// Per bit, the first three steps give w83 = w140 ^ (w164 & ~(w81 ^ w83)). For example,
		// with w164=1, w81=0 and w83=1 the XOR is 1, its complement 0 and the AND 0, so w83 takes
		// w140's bit unchanged. Both w81 and w140 are read here with their incoming values, which
		// is why they are only overwritten further down.
		this.state.w83 = this.state.w81 ^ this.state.w83;
		this.state.w83 = this.state.w164 & ~this.state.w83;
		this.state.w83 = this.state.w140 ^ this.state.w83;
		// w31 is folded with the new w83 before any other step reads it, so every later use of w31
		// in this round sees the updated value. A read of w31 moved above this step would use the
		// round's starting value instead.
		this.state.w31 = this.state.w83 ^ this.state.w31;
		// From here on w83 holds w15 | w31, and its earlier result survives only inside w31. This
		// w15 | w31 value stays untouched until w178 is XORed into it in the w23 block.
		this.state.w83 = this.state.w15 | this.state.w31;
		// w140 and w81 can be overwritten only now, because the first steps were their last reads
		// as inputs. The new values w140 = w63 | w31 and w81 = w31 & w63 are read by the steps
		// that follow.
		this.state.w140 = this.state.w63 | this.state.w31;
		this.state.w81 = this.state.w31 & this.state.w63;
		this.state.w18 = this.state.w39 & this.state.w81;
		this.state.w155 = this.state.w63 ^ this.state.w31;
		// w153 ends up as w140 ^ (w39 & ~w155), where w140 is the w63 | w31 from just above. The
		// same w39 & ~w155 is then recomputed into w160, because w153 no longer holds it.
		this.state.w153 = this.state.w39 & ~this.state.w155;
		this.state.w153 = this.state.w140 ^ this.state.w153;
		// x ^ (y & x) equals x & ~y, so w48 ends up as w155 & ~w39. A bit with w155=1 and w39=1
		// gives 1 ^ 1 = 0, while w155=1 and w39=0 gives 1 ^ 0 = 1.
		this.state.w48 = this.state.w39 & this.state.w155;
		this.state.w48 = this.state.w155 ^ this.state.w48;
		this.state.w160 = this.state.w39 & ~this.state.w155;
		this.state.w95 = this.state.w155 ^ this.state.w39;
		this.state.w58 = this.state.w39 & ~this.state.w31;
		// w178 reads w140 while it still holds w63 | w31. The next two steps replace w140 with w81
		// ^ (w39 & w31), so these assignments cannot be swapped.
		this.state.w178 = this.state.w39 & this.state.w31;
		this.state.w178 = this.state.w140 ^ this.state.w178;
		this.state.w140 = this.state.w39 & this.state.w31;
		this.state.w140 = this.state.w81 ^ this.state.w140;
		// w81 is recycled as w31 & w15 only after its previous value, w31 & w63, has been consumed
		// by w140 just above. It keeps this value until the w7 split gates it.
		this.state.w81 = this.state.w31 & this.state.w15;
		// With w179 = w63 & ~w31, w181 = w179 | w31 simplifies to w63 | w31. A bit with w63=1 and
		// w31=0 gives 1 | 0 = 1, and with w31=1 the OR is 1 whatever w63 is.
		this.state.w179 = this.state.w63 & ~this.state.w31;
		this.state.w180 = this.state.w39 & ~this.state.w179;
		this.state.w181 = this.state.w179 | this.state.w31;
		this.state.w182 = this.state.w39 & this.state.w181;
		this.state.w182 = this.state.w179 ^ this.state.w182;
		// w147 is XOR-accumulated rather than overwritten, so its incoming bits pass through to
		// the result. w181 is reassigned on the next two steps, so this step must stay between the
		// one that builds w181 and the one that replaces it.
		this.state.w147 = this.state.w181 ^ this.state.w147;
		this.state.w181 = this.state.w39 & this.state.w181;
		this.state.w181 = this.state.w155 ^ this.state.w181;
		// The new w179 equals w39 & ~(w63 & ~w31). That is the same value w180 holds until w180 is
		// combined with w185 below.
		this.state.w179 = this.state.w39 & ~this.state.w179;
		this.state.w155 = this.state.w39 & this.state.w31;
		this.state.w155 = this.state.w63 ^ this.state.w155;
		this.state.w183 = this.state.w39 & ~this.state.w31;
		// With w184 = w31 & ~w63, the next step w185 = w31 & ~w184 reduces to w31 & w63. For w31=1
		// and w63=0, w184 is 1 and w185 is 0; for w31=1 and w63=1, w184 is 0 and w185 is 1.
		this.state.w184 = this.state.w31 & ~this.state.w63;
		this.state.w185 = this.state.w31 & ~this.state.w184;
		this.state.w180 = this.state.w185 ^ this.state.w180;
		// w85 takes w31 & w63 by XOR into its incoming value. Only then is w185 reused for w184 ^
		// (w39 & ~w184), which equals w184 | w39, since the two terms never share a set bit.
		this.state.w85 = this.state.w185 ^ this.state.w85;
		this.state.w185 = this.state.w39 & ~this.state.w184;
		this.state.w185 = this.state.w184 ^ this.state.w185;
		this.state.w183 = this.state.w184 ^ this.state.w183;
		this.state.w186 = this.state.w39 & ~this.state.w184;
		this.state.w186 = this.state.w31 ^ this.state.w186;
		this.state.w187 = this.state.w184 ^ this.state.w39;
		// w24 is read here with its incoming value. It is not rewritten until the much later step
		// where w119 is XORed into it; w145 carries this sum into the next chain.
		this.state.w145 = this.state.w24 ^ this.state.w145;

		// w188 is written before it is read anywhere in apply, so its incoming value has no effect
		// on the round. It resolves to w170 ^ (w40 & ~(w62 ^ (w145 & w149))) and is passed by XOR
		// into w107 and then w37.
		this.state.w188 = this.state.w145 & this.state.w149;
		this.state.w188 = this.state.w62 ^ this.state.w188;
		this.state.w188 = this.state.w40 & ~this.state.w188;
		this.state.w188 = this.state.w170 ^ this.state.w188;
		this.state.w107 = this.state.w188 ^ this.state.w107;
		this.state.w37 = this.state.w107 ^ this.state.w37;
		// w89 ends up XORed with w103' ^ ((w77 ^ (w40 & ~(w145 ^ w120))) & ~w32), where w103' is
		// the updated w103. The mask uses the incoming w32, which is replaced only much later, so
		// wherever w32 is 1 only w103' reaches w89.
		this.state.w120 = this.state.w145 ^ this.state.w120;

		this.state.w120 = this.state.w40 & ~this.state.w120;
		this.state.w120 = this.state.w77 ^ this.state.w120;
		this.state.w120 = this.state.w120 & ~this.state.w32;
		this.state.w25 = this.state.w145 ^ this.state.w25;
		this.state.w103 = this.state.w25 ^ this.state.w103;
		this.state.w120 = this.state.w103 ^ this.state.w120;
		this.state.w89 = this.state.w120 ^ this.state.w89;
		// AND-NOT clears w0 wherever w129 is set; w0=1 and w129=1 gives 0. The steps that build
		// w19 and w71 further down both read this masked w0, which lasts until w0 is reassigned in
		// the w44 block.
		this.state.w0 = this.state.w0 & ~this.state.w129;
		this.state.w169 = this.state.w0 ^ this.state.w169;
		this.state.w109 = this.state.w169 ^ this.state.w109;
		this.state.w109 = this.state.w75 & ~this.state.w109;
		this.state.w109 = this.state.w16 ^ this.state.w109;
		this.state.w42 = this.state.w109 ^ this.state.w42;

		// w42 is the pivot of the steps down to w21 and is read together with w26 and w124. All
		// three still have the values they entered the round with, because w26 and w124 are
		// updated only much later.
		this.state.w109 = this.state.w152 ^ this.state.w42;
		this.state.w80 = this.state.w42 & ~this.state.w80;
		// w141 and w151 are each read with their incoming values before being overwritten. So w141
		// = w26 & ~(w151 ^ (w42 & w141)) must be computed before w151 is reassigned on the
		// following steps.
		this.state.w141 = this.state.w42 & this.state.w141;
		this.state.w141 = this.state.w151 ^ this.state.w141;
		this.state.w141 = this.state.w26 & ~this.state.w141;
		this.state.w151 = this.state.w42 & ~this.state.w34;
		this.state.w151 = this.state.w13 ^ this.state.w151;
		this.state.w151 = this.state.w26 & this.state.w151;
		this.state.w13 = this.state.w42 & this.state.w50;
		this.state.w13 = this.state.w59 ^ this.state.w13;
		// The result is w124 | (w80 ^ (w26 & w42 & w144)), with w80 = w42 & ~w80 from just above.
		// Wherever w124 is 1 the bit is forced to 1; for example, w124=1 gives 1 for any w80, w26,
		// w42 or w144.
		this.state.w144 = this.state.w42 & this.state.w144;
		this.state.w144 = this.state.w26 & this.state.w144;
		this.state.w144 = this.state.w80 ^ this.state.w144;
		this.state.w144 = this.state.w124 | this.state.w144;
		this.state.w78 = this.state.w42 & this.state.w78;
		this.state.w78 = this.state.w138 ^ this.state.w78;
		this.state.w27 = this.state.w42 & this.state.w27;
		this.state.w27 = this.state.w26 & ~this.state.w27;
		this.state.w165 = this.state.w42 & ~this.state.w165;
		this.state.w165 = this.state.w152 ^ this.state.w165;

		// The OR with w124 saturates w165 the same way it did w144. The w165 result is then folded
		// with w141 and w52 into w7, which is XOR-updated.
		this.state.w165 = this.state.w26 & ~this.state.w165;
		this.state.w165 = this.state.w78 ^ this.state.w165;
		this.state.w165 = this.state.w124 | this.state.w165;
		this.state.w52 = this.state.w42 & ~this.state.w52;
		this.state.w52 = this.state.w137 ^ this.state.w52;
		this.state.w141 = this.state.w52 ^ this.state.w141;
		this.state.w165 = this.state.w141 ^ this.state.w165;
		this.state.w7 = this.state.w165 ^ this.state.w7;
		// w81 still holds w31 & w15 here, so this step keeps only the bits where w7 is 1 and w31 &
		// w15 is 0.
		this.state.w81 = this.state.w7 & ~this.state.w81;
		// The five steps split w7 against w37: w165 = w7 & ~w37, w141 = w37 | w7, w137 = w7 & w37
		// and w78 = w37 & ~w7. The step w52 = w141 & ~w37 simplifies to w7 & ~w37, the same as
		// w165. The w61 block reads these values again.
		this.state.w165 = this.state.w7 & ~this.state.w37;
		this.state.w141 = this.state.w37 | this.state.w7;
		this.state.w52 = this.state.w141 & ~this.state.w37;
		this.state.w137 = this.state.w7 & this.state.w37;
		this.state.w78 = this.state.w37 & ~this.state.w7;
		this.state.w79 = this.state.w42 & this.state.w79;
		this.state.w79 = this.state.w106 ^ this.state.w79;
		this.state.w151 = this.state.w79 ^ this.state.w151;
		this.state.w151 = this.state.w124 | this.state.w151;
		this.state.w110 = this.state.w42 & ~this.state.w110;
		this.state.w110 = this.state.w116 ^ this.state.w110;
		this.state.w110 = this.state.w26 & this.state.w110;
		this.state.w110 = this.state.w13 ^ this.state.w110;
		this.state.w151 = this.state.w110 ^ this.state.w151;
		// w47 is XOR-updated with w110 ^ (w124 | (w79 ^ w151)). It then gates w85 here and several
		// w55 terms further down.
		this.state.w47 = this.state.w151 ^ this.state.w47;
		this.state.w85 = this.state.w47 & ~this.state.w85;
		this.state.w166 = this.state.w42 & this.state.w166;
		this.state.w166 = this.state.w35 ^ this.state.w166;
		this.state.w166 = this.state.w26 & this.state.w166;
		this.state.w166 = this.state.w109 ^ this.state.w166;
		this.state.w142 = this.state.w42 & ~this.state.w142;
		this.state.w142 = this.state.w118 ^ this.state.w142;
		this.state.w73 = this.state.w42 & ~this.state.w73;
		this.state.w73 = this.state.w69 ^ this.state.w73;
		this.state.w73 = this.state.w26 & ~this.state.w73;
		this.state.w73 = this.state.w142 ^ this.state.w73;
		// Unlike the ORs with w124 above, AND-NOT with w124 forces bits to 0. Where w124 is 1 the
		// term vanishes, and w73 takes w166's bit alone.
		this.state.w73 = this.state.w73 & ~this.state.w124;
		this.state.w73 = this.state.w166 ^ this.state.w73;
		this.state.w161 = this.state.w73 ^ this.state.w161;
		// w73 is reused as w161 | w134 right after its value has been folded into w161. It is
		// combined again with w147 in the w117 block.
		this.state.w73 = this.state.w161 | this.state.w134;
		// This computes w3 = w138 ^ (w3 & ~w42), with w138 still at its incoming value because
		// w138 is reassigned only in the w38 block. The chain through w27 and w144 ends by XOR
		// into w21.
		this.state.w3 = this.state.w3 & ~this.state.w42;
		this.state.w3 = this.state.w138 ^ this.state.w3;
		this.state.w27 = this.state.w3 ^ this.state.w27;
		this.state.w144 = this.state.w27 ^ this.state.w144;
		this.state.w21 = this.state.w144 ^ this.state.w21;

		// The first three steps give w131 ^ (w117 & ~(w19 & ~w0)), using the masked w0. w131 and
		// w117 are both read before they are reassigned, and the result flows through w128 into
		// w38, the pivot of the next block.
		this.state.w19 = this.state.w19 & ~this.state.w0;
		this.state.w19 = this.state.w117 & ~this.state.w19;
		this.state.w19 = this.state.w131 ^ this.state.w19;
		this.state.w128 = this.state.w19 ^ this.state.w128;
		this.state.w38 = this.state.w128 ^ this.state.w38;
		// w19 must copy w128 & ~w54 before w128 is overwritten with w54 | w128. Where w54 is 0,
		// both w19 and the new w128 equal the old w128; where w54 is 1, w19 is 0 and w128 is 1.
		this.state.w128 = this.state.w38 & ~this.state.w66;
		this.state.w128 = this.state.w43 ^ this.state.w128;
		this.state.w19 = this.state.w128 & ~this.state.w54;
		this.state.w128 = this.state.w54 | this.state.w128;
		// w131 now holds w157 ^ w38. Its old value was last read in the w19 step above.
		this.state.w131 = this.state.w157 ^ this.state.w38;
		this.state.w144 = this.state.w131 & ~this.state.w54;
		this.state.w111 = this.state.w131 ^ this.state.w111;
		this.state.w27 = this.state.w125 ^ this.state.w38;
		this.state.w27 = this.state.w27 & ~this.state.w54;
		this.state.w3 = this.state.w38 & this.state.w164;
		this.state.w3 = this.state.w43 ^ this.state.w3;
		this.state.w88 = this.state.w88 | this.state.w38;
		this.state.w88 = this.state.w17 ^ this.state.w88;
		// The inner OR uses w143's incoming value and the XOR uses w104's incoming value. That is
		// why w104 is reassigned to w57 ^ w38 only on the following steps.
		this.state.w143 = this.state.w38 | this.state.w143;
		this.state.w143 = this.state.w104 ^ this.state.w143;
		this.state.w143 = this.state.w132 | this.state.w143;
		this.state.w104 = this.state.w57 ^ this.state.w38;
		this.state.w100 = this.state.w104 ^ this.state.w100;
		this.state.w104 = this.state.w38 & ~this.state.w164;
		this.state.w104 = this.state.w157 ^ this.state.w104;
		this.state.w90 = this.state.w90 | this.state.w38;
		this.state.w90 = this.state.w96 ^ this.state.w90;
		this.state.w17 = this.state.w68 | this.state.w38;
		this.state.w17 = this.state.w132 | this.state.w17;
		this.state.w138 = this.state.w38 & this.state.w43;
		this.state.w166 = this.state.w138 & ~this.state.w54;
		// w30 ^ (w38 & w30) equals w30 & ~w38: w30=1 and w38=1 gives 0, and w30=1 and w38=0 gives
		// 1. The result is XORed into w144, which at this point holds w131 & ~w54.
		this.state.w142 = this.state.w38 & this.state.w30;
		this.state.w142 = this.state.w30 ^ this.state.w142;
		this.state.w144 = this.state.w142 ^ this.state.w144;
		this.state.w142 = this.state.w38 & ~this.state.w91;
		this.state.w142 = this.state.w43 ^ this.state.w142;
		this.state.w19 = this.state.w142 ^ this.state.w19;
		this.state.w19 = this.state.w76 | this.state.w19;
		this.state.w146 = this.state.w38 & this.state.w146;
		this.state.w146 = this.state.w126 ^ this.state.w146;
		// w133 is read here with its incoming value, as w133 & ~w38. The later w133 chain reads
		// the same incoming value as w38 & ~w133, because neither field changes in between. This
		// chain ends by XOR into w112.
		this.state.w142 = this.state.w133 & ~this.state.w38;
		this.state.w142 = this.state.w92 ^ this.state.w142;
		this.state.w142 = this.state.w142 & ~this.state.w132;
		this.state.w142 = this.state.w113 ^ this.state.w142;
		this.state.w142 = this.state.w56 & ~this.state.w142;
		this.state.w142 = this.state.w100 ^ this.state.w142;
		this.state.w112 = this.state.w142 ^ this.state.w112;

		this.state.w142 = this.state.w38 & this.state.w30;
		this.state.w142 = this.state.w142 & ~this.state.w54;
		// The result is w46 | (w3 ^ ((w104 ^ ((w43 ^ (w38 & ~w30)) & ~w54)) & ~w76)). Here w3 is
		// still w43 ^ (w38 & w164) and w104 is w157 ^ (w38 & ~w164). w3 is overwritten right after
		// this, so the order matters.
		this.state.w100 = this.state.w38 & ~this.state.w30;
		this.state.w100 = this.state.w43 ^ this.state.w100;
		this.state.w100 = this.state.w100 & ~this.state.w54;
		this.state.w100 = this.state.w104 ^ this.state.w100;
		this.state.w100 = this.state.w100 & ~this.state.w76;
		this.state.w100 = this.state.w3 ^ this.state.w100;
		this.state.w100 = this.state.w46 | this.state.w100;
		this.state.w3 = this.state.w38 & this.state.w126;
		this.state.w17 = this.state.w3 ^ this.state.w17;
		this.state.w17 = this.state.w56 & this.state.w17;
		// w3 is rebuilt as w139 ^ (w38 & ~w164) and then used twice: ORed with w54 into w104 and
		// XORed into w142.
		this.state.w3 = this.state.w38 & ~this.state.w164;
		this.state.w3 = this.state.w139 ^ this.state.w3;
		this.state.w104 = this.state.w54 | this.state.w3;
		this.state.w142 = this.state.w3 ^ this.state.w142;
		this.state.w150 = this.state.w150 | this.state.w38;
		this.state.w150 = this.state.w87 ^ this.state.w150;
		this.state.w150 = this.state.w150 & ~this.state.w132;
		this.state.w150 = this.state.w88 ^ this.state.w150;
		// At this point w27 is (w125 ^ w38) & ~w54 from earlier in this block. It is extended to
		// (w144 ^ (w76 | (w88 ^ w27))) | w46, so bits where w46 is 1 come out as 1.
		this.state.w88 = this.state.w38 & this.state.w164;
		this.state.w88 = this.state.w139 ^ this.state.w88;
		this.state.w27 = this.state.w88 ^ this.state.w27;
		this.state.w27 = this.state.w76 | this.state.w27;
		this.state.w27 = this.state.w144 ^ this.state.w27;
		this.state.w27 = this.state.w27 | this.state.w46;
		this.state.w144 = this.state.w38 & this.state.w157;
		this.state.w144 = this.state.w139 ^ this.state.w144;
		// w65 first uses its incoming value, as w70 ^ (w38 & w65), to update w143. Only then is it
		// overwritten with w157 ^ (w38 & ~w139) for w148 and w166; swapping the two halves would
		// feed the wrong w65 into w143.
		this.state.w65 = this.state.w38 & this.state.w65;
		this.state.w65 = this.state.w70 ^ this.state.w65;
		this.state.w143 = this.state.w65 ^ this.state.w143;
		this.state.w65 = this.state.w38 & ~this.state.w139;
		this.state.w65 = this.state.w157 ^ this.state.w65;
		this.state.w148 = this.state.w65 ^ this.state.w148;
		this.state.w166 = this.state.w65 ^ this.state.w166;
		this.state.w166 = this.state.w166 & ~this.state.w76;
		// w57 is read here with its incoming value. Its final value is folded by XOR into w51,
		// after which w57 is reused as scratch.
		this.state.w57 = this.state.w57 | this.state.w38;
		this.state.w57 = this.state.w70 ^ this.state.w57;
		this.state.w57 = this.state.w132 | this.state.w57;
		this.state.w57 = this.state.w90 ^ this.state.w57;
		this.state.w57 = this.state.w56 & this.state.w57;
		this.state.w57 = this.state.w143 ^ this.state.w57;
		this.state.w51 = this.state.w57 ^ this.state.w51;

		this.state.w57 = this.state.w38 & this.state.w30;
		this.state.w57 = this.state.w91 ^ this.state.w57;
		// w57 at this point is w91 ^ (w38 & w30), computed while w91 still held its incoming
		// value. Only after that read is w91 overwritten, here with w54 & ~w57.
		this.state.w91 = this.state.w54 & ~this.state.w57;
		this.state.w91 = this.state.w65 ^ this.state.w91;
		this.state.w91 = this.state.w91 & ~this.state.w76;
		this.state.w91 = this.state.w142 ^ this.state.w91;
		this.state.w91 = this.state.w46 | this.state.w91;
		this.state.w57 = this.state.w54 | this.state.w57;
		this.state.w57 = this.state.w138 ^ this.state.w57;
		this.state.w57 = this.state.w76 | this.state.w57;
		this.state.w57 = this.state.w148 ^ this.state.w57;
		this.state.w57 = this.state.w57 & ~this.state.w46;
		// w148, w19 and w100 are chained so that w9 receives w148 ^ w19 ^ w100 in a single XOR
		// with its incoming value.
		this.state.w148 = this.state.w38 & ~this.state.w66;
		this.state.w148 = this.state.w54 | this.state.w148;
		this.state.w148 = this.state.w144 ^ this.state.w148;
		this.state.w19 = this.state.w148 ^ this.state.w19;
		this.state.w100 = this.state.w19 ^ this.state.w100;
		this.state.w9 = this.state.w100 ^ this.state.w9;

		// w9 is the next pivot, together with w134 and w63. w148 and w138 both hold w134 & ~w9,
		// and w142 = w9 ^ (w134 & w9) reduces to w9 & ~w134.
		this.state.w100 = this.state.w9 ^ this.state.w134;
		this.state.w19 = this.state.w100 & ~this.state.w63;
		this.state.w148 = this.state.w134 & ~this.state.w9;
		this.state.w144 = this.state.w148 & this.state.w63;
		this.state.w138 = this.state.w134 & ~this.state.w9;
		this.state.w142 = this.state.w134 & this.state.w9;
		this.state.w142 = this.state.w9 ^ this.state.w142;
		this.state.w19 = this.state.w142 ^ this.state.w19;
		this.state.w19 = this.state.w89 & ~this.state.w19;
		// The result is w150 ^ (w56 & ~(w146 ^ (w132 | (w126 ^ (w38 & ~w133))))), and it is XORed
		// into w55. w55 is the pivot of the steps that follow, gated by w47 and w89.
		this.state.w133 = this.state.w38 & ~this.state.w133;
		this.state.w133 = this.state.w126 ^ this.state.w133;
		this.state.w133 = this.state.w132 | this.state.w133;
		this.state.w133 = this.state.w146 ^ this.state.w133;
		this.state.w133 = this.state.w56 & ~this.state.w133;
		this.state.w133 = this.state.w150 ^ this.state.w133;
		this.state.w55 = this.state.w133 ^ this.state.w55;
		// w140 still holds (w31 & w63) ^ (w39 & w31) from the top of the round, so this step gives
		// w47 & ~(w153 ^ (w140 & w55)).
		this.state.w140 = this.state.w140 & this.state.w55;
		this.state.w140 = this.state.w153 ^ this.state.w140;
		this.state.w140 = this.state.w47 & ~this.state.w140;
		this.state.w179 = this.state.w55 | this.state.w179;
		this.state.w179 = this.state.w153 ^ this.state.w179;
		this.state.w85 = this.state.w179 ^ this.state.w85;
		this.state.w58 = this.state.w58 & ~this.state.w55;
		this.state.w58 = this.state.w147 ^ this.state.w58;
		this.state.w58 = this.state.w47 & this.state.w58;
		// w180 here is still (w31 & w63) ^ (w39 & ~(w63 & ~w31)) from the first block. The chain
		// ends with w86 XORed by w85 ^ (w89 & ~(w179 ^ w140)), using the values just computed.
		this.state.w179 = this.state.w180 & this.state.w55;
		this.state.w179 = this.state.w160 ^ this.state.w179;
		this.state.w140 = this.state.w179 ^ this.state.w140;
		this.state.w140 = this.state.w89 & ~this.state.w140;
		this.state.w140 = this.state.w85 ^ this.state.w140;
		this.state.w86 = this.state.w140 ^ this.state.w86;
		// w184 ends up as w140 ^ (w47 & ~(w182 ^ (w184 & w55))), with w140 = w63 ^ (w55 & w147).
		// It is later folded, together with the next w140, into w10.
		this.state.w140 = this.state.w55 & this.state.w147;
		this.state.w140 = this.state.w63 ^ this.state.w140;
		// w187 still holds w184 ^ w39 from the first block, so this gives w47 & ~(w8 ^ (w55 &
		// ~w187)). w187 is then finished with the w180 and w182 terms and a final XOR of w56.
		this.state.w187 = this.state.w55 & ~this.state.w187;
		this.state.w187 = this.state.w8 ^ this.state.w187;
		this.state.w187 = this.state.w47 & ~this.state.w187;
		this.state.w184 = this.state.w184 & this.state.w55;
		this.state.w184 = this.state.w182 ^ this.state.w184;
		this.state.w184 = this.state.w47 & ~this.state.w184;
		this.state.w184 = this.state.w140 ^ this.state.w184;
		this.state.w140 = this.state.w183 & this.state.w55;
		this.state.w140 = this.state.w185 ^ this.state.w140;
		this.state.w140 = this.state.w47 & this.state.w140;
		this.state.w185 = this.state.w55 | this.state.w63;
		this.state.w185 = this.state.w95 ^ this.state.w185;
		this.state.w182 = this.state.w55 & ~this.state.w95;
		this.state.w182 = this.state.w155 ^ this.state.w182;
		this.state.w182 = this.state.w47 & this.state.w182;
		this.state.w182 = this.state.w185 ^ this.state.w182;
		this.state.w186 = this.state.w186 & ~this.state.w55;
		this.state.w186 = this.state.w147 ^ this.state.w186;
		this.state.w180 = this.state.w55 & ~this.state.w180;
		this.state.w180 = this.state.w63 ^ this.state.w180;
		this.state.w187 = this.state.w180 ^ this.state.w187;
		this.state.w187 = this.state.w89 & ~this.state.w187;
		this.state.w187 = this.state.w182 ^ this.state.w187;
		// w56 is read with its incoming value. w187 keeps the result and becomes one of the inputs
		// of the w22 and w14 combinations further down.
		this.state.w187 = this.state.w187 ^ this.state.w56;
		this.state.w178 = this.state.w55 & ~this.state.w178;
		this.state.w178 = this.state.w95 ^ this.state.w178;
		this.state.w58 = this.state.w178 ^ this.state.w58;
		this.state.w18 = this.state.w18 & this.state.w55;
		this.state.w18 = this.state.w48 ^ this.state.w18;
		this.state.w140 = this.state.w18 ^ this.state.w140;
		this.state.w140 = this.state.w89 & ~this.state.w140;
		this.state.w140 = this.state.w184 ^ this.state.w140;
		this.state.w10 = this.state.w140 ^ this.state.w10;
		// The chain through w186, w89 and w58 is XORed into w124. From here on, every use of w124,
		// in the w42 update and the final w26 block, sees this updated value rather than the one
		// used as a mask earlier.
		this.state.w183 = this.state.w183 & this.state.w55;
		this.state.w183 = this.state.w181 ^ this.state.w183;
		this.state.w183 = this.state.w47 & ~this.state.w183;
		this.state.w183 = this.state.w186 ^ this.state.w183;
		this.state.w183 = this.state.w89 & this.state.w183;
		this.state.w183 = this.state.w58 ^ this.state.w183;
		this.state.w124 = this.state.w183 ^ this.state.w124;
		// w96 and w68 are read with their incoming values, giving w96 = (w68 ^ (w38 & ~w96)) &
		// ~w132. w68 is overwritten only after that read.
		this.state.w96 = this.state.w38 & ~this.state.w96;
		this.state.w96 = this.state.w68 ^ this.state.w96;
		this.state.w96 = this.state.w96 & ~this.state.w132;
		this.state.w68 = this.state.w38 & ~this.state.w30;
		this.state.w68 = this.state.w139 ^ this.state.w68;
		this.state.w68 = this.state.w68 & this.state.w54;
		this.state.w68 = this.state.w131 ^ this.state.w68;
		this.state.w131 = this.state.w38 & ~this.state.w164;
		this.state.w131 = this.state.w125 ^ this.state.w131;
		this.state.w104 = this.state.w131 ^ this.state.w104;
		this.state.w166 = this.state.w104 ^ this.state.w166;
		this.state.w57 = this.state.w166 ^ this.state.w57;
		// w129 is updated only here, after the masked-w0 step at the top has read its old value.
		// All reads of w129 in the w117 block use this new value.
		this.state.w129 = this.state.w57 ^ this.state.w129;
		// w125 also feeds w131 with its incoming value. Here it becomes w68 ^ ((w3 ^ (w54 | (w30 ^
		// (w38 & w125)))) & ~w76), is folded through w91 into w121, and is then recycled as w154 &
		// ~w121.
		this.state.w125 = this.state.w38 & this.state.w125;
		this.state.w125 = this.state.w30 ^ this.state.w125;
		this.state.w125 = this.state.w54 | this.state.w125;
		this.state.w125 = this.state.w3 ^ this.state.w125;
		this.state.w125 = this.state.w125 & ~this.state.w76;
		this.state.w125 = this.state.w68 ^ this.state.w125;
		this.state.w91 = this.state.w125 ^ this.state.w91;
		this.state.w121 = this.state.w91 ^ this.state.w121;
		this.state.w91 = this.state.w121 | this.state.w33;
		this.state.w125 = this.state.w154 & ~this.state.w121;
		this.state.w66 = this.state.w38 & ~this.state.w66;
		this.state.w66 = this.state.w127 ^ this.state.w66;
		this.state.w128 = this.state.w66 ^ this.state.w128;
		this.state.w128 = this.state.w76 | this.state.w128;
		this.state.w128 = this.state.w111 ^ this.state.w128;
		this.state.w27 = this.state.w128 ^ this.state.w27;
		// w61 becomes the next pivot and is split against w7, w31 and w15. w137 still holds w7 &
		// w37, w78 holds w37 & ~w7 and w141 holds w37 | w7 from the w7 split.
		this.state.w61 = this.state.w27 ^ this.state.w61;

		this.state.w27 = this.state.w61 & ~this.state.w7;
		// w61 & w7 is recomputed into w128, w66, w48 and w185 instead of being stored once. Each
		// copy is then combined with a different term.
		this.state.w128 = this.state.w61 & this.state.w7;
		this.state.w128 = this.state.w37 ^ this.state.w128;
		this.state.w111 = this.state.w61 & this.state.w137;
		this.state.w66 = this.state.w61 & this.state.w7;
		this.state.w66 = this.state.w141 ^ this.state.w66;
		this.state.w127 = this.state.w31 & ~this.state.w61;
		this.state.w68 = this.state.w61 & ~this.state.w15;
		this.state.w3 = this.state.w61 & this.state.w78;
		this.state.w3 = this.state.w137 ^ this.state.w3;
		this.state.w57 = this.state.w61 & ~this.state.w7;
		this.state.w57 = this.state.w137 ^ this.state.w57;
		this.state.w166 = this.state.w61 & ~this.state.w37;
		this.state.w166 = this.state.w141 ^ this.state.w166;
		this.state.w104 = this.state.w52 ^ this.state.w61;
		// w131 = w61 | w31 makes w139 = w131 & ~w31 equal to w61 & ~w31. Likewise, w186 = w61 &
		// w31 makes w181 = w31 & ~w186 equal to w31 & ~w61. For w61=1 and w31=0, w139 is 1 and
		// w181 is 0.
		this.state.w131 = this.state.w61 | this.state.w31;
		this.state.w139 = this.state.w131 & ~this.state.w31;
		this.state.w183 = this.state.w15 | this.state.w131;
		this.state.w58 = this.state.w131 & ~this.state.w15;
		this.state.w186 = this.state.w61 & this.state.w31;
		this.state.w181 = this.state.w31 & ~this.state.w186;
		this.state.w140 = this.state.w181 & ~this.state.w15;
		this.state.w184 = this.state.w15 | this.state.w181;
		this.state.w18 = this.state.w141 ^ this.state.w61;
		this.state.w48 = this.state.w61 & this.state.w7;
		this.state.w178 = this.state.w61 ^ this.state.w31;
		this.state.w95 = this.state.w61 & ~this.state.w137;
		this.state.w95 = this.state.w7 ^ this.state.w95;
		this.state.w52 = this.state.w61 & ~this.state.w52;
		this.state.w52 = this.state.w37 ^ this.state.w52;
		this.state.w182 = this.state.w61 & this.state.w78;
		this.state.w182 = this.state.w7 ^ this.state.w182;
		this.state.w180 = this.state.w61 & ~this.state.w31;
		this.state.w180 = this.state.w180 & ~this.state.w15;
		this.state.w147 = this.state.w61 & this.state.w165;
		this.state.w147 = this.state.w137 ^ this.state.w147;
		this.state.w185 = this.state.w61 & this.state.w7;
		this.state.w185 = this.state.w137 ^ this.state.w185;
		// w137 is reassigned only after its last read as w7 & w37, in w185. The new value passes
		// through w96 and w17 into w29, the next pivot.
		this.state.w137 = this.state.w38 & ~this.state.w30;
		this.state.w137 = this.state.w113 ^ this.state.w137;
		this.state.w96 = this.state.w137 ^ this.state.w96;
		this.state.w17 = this.state.w96 ^ this.state.w17;
		this.state.w29 = this.state.w17 ^ this.state.w29;
		// In this block w53 acts as a mask on each term. AND-NOT with w53 zeroes a term where w53
		// is 1, while the ORs with w53 used for w166 and w27 set it to 1; w45 gates w78, w66 and
		// w141 in the same way.
		this.state.w17 = this.state.w29 & ~this.state.w7;
		this.state.w17 = this.state.w128 ^ this.state.w17;
		this.state.w182 = this.state.w182 & ~this.state.w29;
		this.state.w182 = this.state.w18 ^ this.state.w182;
		this.state.w18 = this.state.w111 & ~this.state.w29;
		this.state.w18 = this.state.w37 ^ this.state.w18;
		this.state.w18 = this.state.w18 & ~this.state.w53;
		this.state.w147 = this.state.w147 & ~this.state.w29;
		this.state.w147 = this.state.w48 ^ this.state.w147;
		this.state.w141 = this.state.w141 | this.state.w29;
		this.state.w141 = this.state.w66 ^ this.state.w141;
		this.state.w141 = this.state.w141 & ~this.state.w53;
		this.state.w66 = this.state.w185 & ~this.state.w29;
		this.state.w66 = this.state.w78 ^ this.state.w66;
		this.state.w66 = this.state.w66 & ~this.state.w53;
		this.state.w78 = this.state.w165 & ~this.state.w29;
		this.state.w78 = this.state.w185 ^ this.state.w78;
		this.state.w78 = this.state.w78 & ~this.state.w53;
		this.state.w78 = this.state.w147 ^ this.state.w78;
		this.state.w78 = this.state.w45 & ~this.state.w78;
		this.state.w147 = this.state.w29 & ~this.state.w7;
		this.state.w147 = this.state.w165 ^ this.state.w147;
		this.state.w165 = this.state.w3 & ~this.state.w29;
		this.state.w165 = this.state.w52 ^ this.state.w165;
		this.state.w66 = this.state.w165 ^ this.state.w66;
		this.state.w66 = this.state.w45 & ~this.state.w66;
		// w165 is overwritten with w21 & ~w29 only after its previous value has been folded into
		// w66.
		this.state.w165 = this.state.w21 & ~this.state.w29;
		this.state.w52 = this.state.w29 | this.state.w104;
		this.state.w52 = this.state.w52 & ~this.state.w53;
		this.state.w166 = this.state.w166 | this.state.w29;
		this.state.w166 = this.state.w57 ^ this.state.w166;
		this.state.w166 = this.state.w53 | this.state.w166;
		this.state.w166 = this.state.w17 ^ this.state.w166;
		this.state.w78 = this.state.w166 ^ this.state.w78;
		// w2, w159, w4 and w22 each take their result by XOR with their incoming values in this
		// block. w159 and w4 are inputs of later blocks.
		this.state.w2 = this.state.w78 ^ this.state.w2;
		this.state.w78 = this.state.w29 & this.state.w27;
		this.state.w78 = this.state.w78 & ~this.state.w53;
		this.state.w78 = this.state.w147 ^ this.state.w78;
		this.state.w78 = this.state.w45 & ~this.state.w78;
		this.state.w147 = this.state.w95 & ~this.state.w29;
		this.state.w147 = this.state.w128 ^ this.state.w147;
		this.state.w52 = this.state.w147 ^ this.state.w52;
		this.state.w66 = this.state.w52 ^ this.state.w66;
		this.state.w159 = this.state.w66 ^ this.state.w159;
		this.state.w111 = this.state.w29 & ~this.state.w111;
		this.state.w111 = this.state.w95 ^ this.state.w111;
		this.state.w18 = this.state.w111 ^ this.state.w18;
		this.state.w104 = this.state.w29 & ~this.state.w104;
		this.state.w104 = this.state.w128 ^ this.state.w104;
		this.state.w141 = this.state.w104 ^ this.state.w141;
		this.state.w141 = this.state.w45 & ~this.state.w141;
		this.state.w141 = this.state.w18 ^ this.state.w141;
		this.state.w4 = this.state.w141 ^ this.state.w4;
		this.state.w27 = this.state.w29 & this.state.w27;
		this.state.w27 = this.state.w3 ^ this.state.w27;
		this.state.w27 = this.state.w53 | this.state.w27;
		this.state.w27 = this.state.w182 ^ this.state.w27;
		this.state.w78 = this.state.w27 ^ this.state.w78;
		this.state.w22 = this.state.w78 ^ this.state.w22;
		// w187 and w22 are split into their combinations. w3 = (w187 & ~w22) | w22 equals w187 |
		// w22, the same as w78, and w18 = w22 & ~(w22 & ~w187) equals w22 & w187, the same as
		// w104. For w187=1 and w22=0: w182 is 1, w141 is 0 and w18 is 0.
		this.state.w78 = this.state.w187 | this.state.w22;
		this.state.w27 = this.state.w187 ^ this.state.w22;
		this.state.w182 = this.state.w187 & ~this.state.w22;
		this.state.w3 = this.state.w182 | this.state.w22;
		this.state.w141 = this.state.w22 & ~this.state.w187;
		this.state.w18 = this.state.w22 & ~this.state.w141;
		this.state.w104 = this.state.w22 & this.state.w187;
		// w71 reads the masked w0 from the start of the round. w0 is not reassigned until later in
		// this block, so this is the last place its old value matters.
		this.state.w71 = this.state.w0 ^ this.state.w71;
		this.state.w114 = this.state.w71 ^ this.state.w114;
		this.state.w114 = this.state.w117 & ~this.state.w114;
		this.state.w114 = this.state.w94 ^ this.state.w114;
		this.state.w102 = this.state.w114 ^ this.state.w102;
		this.state.w44 = this.state.w102 ^ this.state.w44;
		// w44 is the pivot here, with w132, w122, w56, w36 and w108. w114 copies w102 & ~w122
		// before w102 itself is replaced by the same expression, so both equal w44 & ~w132 &
		// ~w122.
		this.state.w102 = this.state.w44 & ~this.state.w132;
		this.state.w114 = this.state.w102 & ~this.state.w122;
		this.state.w102 = this.state.w102 & ~this.state.w122;
		this.state.w94 = this.state.w132 | this.state.w44;
		// (a | b) ^ a equals b & ~a, so w71 becomes w122 & ~w94. For w122=1 and w94=0 the OR is 1
		// and the XOR is 1; for w94=1 the OR and w94 are both 1, so the XOR gives 0.
		this.state.w71 = this.state.w122 | this.state.w94;
		this.state.w71 = this.state.w94 ^ this.state.w71;
		this.state.w82 = this.state.w71 ^ this.state.w82;
		// An OR with w36 sets every bit where w36 is 1. w82, w99, w101, w72, w95 and w163 are all
		// gated this way, using w36's incoming value, since w36 is updated only later.
		this.state.w82 = this.state.w36 | this.state.w82;
		this.state.w71 = this.state.w94 & ~this.state.w132;
		this.state.w71 = this.state.w122 | this.state.w71;
		this.state.w102 = this.state.w94 ^ this.state.w102;
		this.state.w102 = this.state.w56 & ~this.state.w102;
		this.state.w102 = this.state.w132 ^ this.state.w102;
		this.state.w162 = this.state.w102 ^ this.state.w162;
		this.state.w162 = this.state.w108 | this.state.w162;
		this.state.w102 = this.state.w132 & ~this.state.w44;
		this.state.w99 = this.state.w102 ^ this.state.w99;
		this.state.w99 = this.state.w56 & this.state.w99;
		this.state.w82 = this.state.w99 ^ this.state.w82;
		this.state.w82 = this.state.w82 & ~this.state.w108;
		this.state.w99 = this.state.w102 & ~this.state.w122;
		this.state.w99 = this.state.w99 & ~this.state.w56;
		this.state.w99 = this.state.w36 | this.state.w99;
		this.state.w102 = this.state.w102 & ~this.state.w122;
		this.state.w102 = this.state.w94 ^ this.state.w102;
		this.state.w101 = this.state.w102 ^ this.state.w101;
		this.state.w101 = this.state.w36 | this.state.w101;
		this.state.w102 = this.state.w44 ^ this.state.w132;
		// w0 is rebuilt as w94 ^ (w122 | w102), with w102 = w44 ^ w132. It is then read by w128
		// and by the w71 step before the w117 block reassigns it.
		this.state.w0 = this.state.w122 | this.state.w102;
		this.state.w0 = this.state.w94 ^ this.state.w0;
		this.state.w128 = this.state.w56 & ~this.state.w0;
		this.state.w114 = this.state.w102 ^ this.state.w114;
		this.state.w114 = this.state.w56 | this.state.w114;
		// w111 = w44 & w132 starts several terms. For example, w95 becomes w36 | (w94 ^ (w111 &
		// ~w122)) before it is folded with w52 and gated by w108.
		this.state.w111 = this.state.w44 & this.state.w132;
		this.state.w72 = this.state.w111 ^ this.state.w72;
		this.state.w72 = this.state.w36 | this.state.w72;
		this.state.w95 = this.state.w111 & ~this.state.w122;
		this.state.w95 = this.state.w94 ^ this.state.w95;
		this.state.w95 = this.state.w36 | this.state.w95;
		this.state.w66 = this.state.w122 | this.state.w111;
		this.state.w66 = this.state.w111 ^ this.state.w66;
		this.state.w163 = this.state.w66 ^ this.state.w163;
		this.state.w163 = this.state.w36 | this.state.w163;
		this.state.w66 = this.state.w111 & this.state.w56;
		this.state.w52 = this.state.w122 | this.state.w111;
		this.state.w52 = this.state.w102 ^ this.state.w52;
		this.state.w66 = this.state.w52 ^ this.state.w66;
		this.state.w99 = this.state.w66 ^ this.state.w99;
		this.state.w66 = this.state.w132 & ~this.state.w111;
		this.state.w52 = this.state.w122 | this.state.w66;
		this.state.w52 = this.state.w56 & ~this.state.w52;
		this.state.w147 = this.state.w122 | this.state.w66;
		this.state.w147 = this.state.w94 ^ this.state.w147;
		this.state.w52 = this.state.w147 ^ this.state.w52;
		this.state.w95 = this.state.w52 ^ this.state.w95;
		this.state.w95 = this.state.w95 & ~this.state.w108;
		this.state.w71 = this.state.w66 ^ this.state.w71;
		// The XOR chain from w71 through w156, w72 and w162 ends in w23. w23 is the pivot of the
		// next block, together with w61, w131, w186, w15, w7 and w39.
		this.state.w156 = this.state.w71 ^ this.state.w156;
		this.state.w72 = this.state.w156 ^ this.state.w72;
		this.state.w162 = this.state.w72 ^ this.state.w162;
		this.state.w23 = this.state.w162 ^ this.state.w23;
		// w139 still holds w61 & ~w31 from the w61 split, so w162 here is w23 ^ (w61 & ~w31).
		this.state.w162 = this.state.w139 ^ this.state.w23;
		this.state.w72 = this.state.w15 | this.state.w162;
		this.state.w156 = this.state.w162 & this.state.w15;
		this.state.w156 = this.state.w162 ^ this.state.w156;
		this.state.w156 = this.state.w7 & ~this.state.w156;
		this.state.w162 = this.state.w23 & ~this.state.w186;
		this.state.w162 = this.state.w131 ^ this.state.w162;
		this.state.w68 = this.state.w162 ^ this.state.w68;
		this.state.w68 = this.state.w7 & ~this.state.w68;
		this.state.w66 = this.state.w23 & this.state.w178;
		this.state.w66 = this.state.w131 ^ this.state.w66;
		this.state.w66 = this.state.w15 | this.state.w66;
		this.state.w52 = this.state.w23 & ~this.state.w131;
		this.state.w52 = this.state.w127 ^ this.state.w52;
		this.state.w72 = this.state.w52 ^ this.state.w72;
		this.state.w72 = this.state.w7 & ~this.state.w72;
		this.state.w52 = this.state.w23 & this.state.w61;
		this.state.w66 = this.state.w52 ^ this.state.w66;
		this.state.w72 = this.state.w66 ^ this.state.w72;
		this.state.w72 = this.state.w39 & this.state.w72;
		this.state.w66 = this.state.w23 & ~this.state.w186;
		this.state.w66 = this.state.w127 ^ this.state.w66;
		this.state.w180 = this.state.w66 ^ this.state.w180;
		this.state.w68 = this.state.w180 ^ this.state.w68;
		this.state.w68 = this.state.w39 & this.state.w68;
		this.state.w180 = this.state.w23 & this.state.w61;
		this.state.w180 = this.state.w31 ^ this.state.w180;
		this.state.w140 = this.state.w180 ^ this.state.w140;
		this.state.w140 = this.state.w7 & this.state.w140;
		this.state.w180 = this.state.w23 & ~this.state.w131;
		this.state.w180 = this.state.w139 ^ this.state.w180;
		this.state.w140 = this.state.w180 ^ this.state.w140;
		this.state.w140 = this.state.w39 & ~this.state.w140;
		this.state.w178 = this.state.w23 & ~this.state.w178;
		this.state.w178 = this.state.w186 ^ this.state.w178;
		this.state.w58 = this.state.w178 ^ this.state.w58;

		this.state.w178 = this.state.w23 & this.state.w131;
		this.state.w178 = this.state.w181 ^ this.state.w178;
		this.state.w184 = this.state.w178 ^ this.state.w184;
		this.state.w184 = this.state.w7 & this.state.w184;
		// w83 still holds w15 | w31 from the first block. It absorbs w178 and passes through w81
		// into w140, which finally takes w122's bits by XOR; w122 has not yet been reassigned at
		// this point.
		this.state.w83 = this.state.w178 ^ this.state.w83;
		this.state.w81 = this.state.w83 ^ this.state.w81;
		this.state.w140 = this.state.w81 ^ this.state.w140;
		this.state.w140 = this.state.w140 ^ this.state.w122;
		this.state.w81 = this.state.w23 & this.state.w61;
		this.state.w81 = this.state.w61 ^ this.state.w81;
		this.state.w81 = this.state.w81 & this.state.w15;
		this.state.w81 = this.state.w7 & ~this.state.w81;
		this.state.w81 = this.state.w58 ^ this.state.w81;
		this.state.w58 = this.state.w23 & ~this.state.w131;
		this.state.w58 = this.state.w131 ^ this.state.w58;
		this.state.w183 = this.state.w58 ^ this.state.w183;
		this.state.w183 = this.state.w7 & this.state.w183;
		this.state.w183 = this.state.w39 & ~this.state.w183;
		this.state.w183 = this.state.w81 ^ this.state.w183;
		// w32 is XOR-updated here. The three copies of w32 & ~w159 in w183, w81 and w58 are equal,
		// and w131 = w32 ^ (w159 | w32) reduces to w159 & ~w32; for w159=1 and w32=0 that gives 1.
		this.state.w32 = this.state.w183 ^ this.state.w32;
		this.state.w183 = this.state.w32 & ~this.state.w159;
		this.state.w81 = this.state.w32 & ~this.state.w159;
		this.state.w58 = this.state.w32 & ~this.state.w159;
		this.state.w131 = this.state.w159 | this.state.w32;
		this.state.w131 = this.state.w32 ^ this.state.w131;
		this.state.w83 = this.state.w159 | this.state.w32;
		this.state.w178 = this.state.w23 & ~this.state.w61;
		this.state.w178 = this.state.w139 ^ this.state.w178;
		this.state.w139 = this.state.w178 ^ this.state.w15;
		this.state.w184 = this.state.w139 ^ this.state.w184;
		this.state.w68 = this.state.w184 ^ this.state.w68;
		// w50 is updated and then split against w4. w186 = w4 & ~(w4 & ~w50) reduces to w4 & w50,
		// and w66 = w4 | (w50 & ~w4) reduces to w4 | w50. The w68, w181, w180, w186 and w139
		// values are read again in the w42 and final w26 steps.
		this.state.w50 = this.state.w68 ^ this.state.w50;
		this.state.w68 = this.state.w4 | this.state.w50;
		this.state.w184 = this.state.w50 & this.state.w4;
		this.state.w139 = this.state.w50 ^ this.state.w4;
		this.state.w181 = this.state.w4 & ~this.state.w50;
		this.state.w186 = this.state.w4 & ~this.state.w181;
		this.state.w180 = this.state.w50 & ~this.state.w4;
		this.state.w66 = this.state.w4 | this.state.w180;
		this.state.w178 = this.state.w15 | this.state.w178;
		this.state.w178 = this.state.w162 ^ this.state.w178;
		this.state.w156 = this.state.w178 ^ this.state.w156;
		this.state.w72 = this.state.w156 ^ this.state.w72;
		// w54 is XOR-updated only now, after all of its reads as a mask in the w38 block.
		this.state.w54 = this.state.w72 ^ this.state.w54;
		// This gives w71 = (w0 ^ (w56 | w71)) & ~w36 and w111 = w56 | w111. Both read w56 before
		// the w117 block overwrites it; the w163 chain then lands in w117.
		this.state.w71 = this.state.w56 | this.state.w71;
		this.state.w71 = this.state.w0 ^ this.state.w71;
		this.state.w71 = this.state.w71 & ~this.state.w36;
		this.state.w111 = this.state.w56 | this.state.w111;
		this.state.w163 = this.state.w111 ^ this.state.w163;
		this.state.w163 = this.state.w108 | this.state.w163;
		this.state.w163 = this.state.w99 ^ this.state.w163;
		// w117 is updated after its reads in the w19 and w114 chains. From here it pivots with
		// w134, w11, w161, w41, w129 and w112.
		this.state.w117 = this.state.w163 ^ this.state.w117;
		this.state.w163 = this.state.w117 & ~this.state.w134;
		this.state.w99 = this.state.w163 & ~this.state.w11;
		this.state.w99 = this.state.w117 ^ this.state.w99;
		this.state.w111 = this.state.w161 | this.state.w99;
		this.state.w111 = this.state.w117 ^ this.state.w111;
		this.state.w111 = this.state.w41 | this.state.w111;
		this.state.w56 = this.state.w163 & ~this.state.w161;
		this.state.w0 = this.state.w163 & ~this.state.w161;
		// w158 and w1 are read with their incoming values first. w1 then becomes w129 & w158, and
		// later w130 ^ w1, so its two updates depend on this order.
		this.state.w158 = this.state.w117 & ~this.state.w158;
		this.state.w158 = this.state.w1 ^ this.state.w158;
		this.state.w1 = this.state.w129 & this.state.w158;
		this.state.w72 = this.state.w117 | this.state.w67;
		this.state.w72 = this.state.w72 & ~this.state.w129;
		this.state.w72 = this.state.w158 ^ this.state.w72;
		this.state.w158 = this.state.w134 & ~this.state.w117;
		this.state.w156 = this.state.w158 & ~this.state.w11;
		this.state.w178 = this.state.w156 & ~this.state.w161;
		this.state.w156 = this.state.w161 | this.state.w156;
		this.state.w130 = this.state.w117 | this.state.w130;
		this.state.w130 = this.state.w64 ^ this.state.w130;
		this.state.w1 = this.state.w130 ^ this.state.w1;
		this.state.w130 = this.state.w134 | this.state.w117;
		this.state.w162 = this.state.w11 | this.state.w130;
		// (w161 | w130) ^ w130 reduces to w161 & ~w130.
		this.state.w127 = this.state.w161 | this.state.w130;
		this.state.w127 = this.state.w130 ^ this.state.w127;
		// w130 & ~w11 is stored four times: into w52, which is written twice, and into w147 and
		// w17. Each copy is then combined with a different term.
		this.state.w52 = this.state.w130 & ~this.state.w11;
		this.state.w52 = this.state.w134 ^ this.state.w52;
		this.state.w0 = this.state.w52 ^ this.state.w0;
		this.state.w0 = this.state.w41 | this.state.w0;
		this.state.w52 = this.state.w130 & ~this.state.w11;
		this.state.w147 = this.state.w130 & ~this.state.w11;
		this.state.w94 = this.state.w130 & ~this.state.w117;
		this.state.w166 = this.state.w11 | this.state.w94;
		this.state.w166 = this.state.w163 ^ this.state.w166;
		this.state.w17 = this.state.w130 & ~this.state.w11;
		this.state.w17 = this.state.w161 | this.state.w17;
		this.state.w168 = this.state.w117 & this.state.w168;
		this.state.w168 = this.state.w129 & ~this.state.w168;
		this.state.w57 = this.state.w134 & this.state.w117;
		this.state.w185 = this.state.w57 & ~this.state.w11;
		this.state.w185 = this.state.w117 ^ this.state.w185;
		this.state.w48 = this.state.w161 | this.state.w185;
		this.state.w185 = this.state.w185 & this.state.w161;
		this.state.w185 = this.state.w117 ^ this.state.w185;
		this.state.w185 = this.state.w41 | this.state.w185;
		this.state.w96 = this.state.w117 & ~this.state.w57;
		this.state.w137 = this.state.w11 | this.state.w96;
		this.state.w137 = this.state.w130 ^ this.state.w137;
		this.state.w156 = this.state.w137 ^ this.state.w156;
		this.state.w111 = this.state.w156 ^ this.state.w111;
		this.state.w147 = this.state.w96 ^ this.state.w147;
		this.state.w73 = this.state.w147 ^ this.state.w73;
		this.state.w73 = this.state.w73 & ~this.state.w41;
		this.state.w73 = this.state.w127 ^ this.state.w73;
		this.state.w73 = this.state.w112 & ~this.state.w73;
		this.state.w178 = this.state.w57 ^ this.state.w178;
		this.state.w127 = this.state.w57 & ~this.state.w11;
		this.state.w127 = this.state.w158 ^ this.state.w127;
		this.state.w158 = this.state.w11 | this.state.w117;
		this.state.w158 = this.state.w130 ^ this.state.w158;
		this.state.w158 = this.state.w161 & ~this.state.w158;
		this.state.w158 = this.state.w117 ^ this.state.w158;
		this.state.w158 = this.state.w158 & ~this.state.w41;
		// w6 keeps only the incoming bits where w117 is 0. w119 reads it later, before w6 is
		// rebuilt from w76 and w32.
		this.state.w6 = this.state.w6 & ~this.state.w117;
		this.state.w74 = this.state.w117 & this.state.w74;
		this.state.w74 = this.state.w98 ^ this.state.w74;
		this.state.w74 = this.state.w129 & this.state.w74;
		this.state.w74 = this.state.w176 ^ this.state.w74;
		this.state.w74 = this.state.w161 | this.state.w74;
		this.state.w74 = this.state.w1 ^ this.state.w74;
		// w42 is XOR-updated here, after all its reads in the early w42 block. The next two steps
		// and the final w26 block read the new value.
		this.state.w42 = this.state.w74 ^ this.state.w42;
		this.state.w74 = this.state.w42 & ~this.state.w186;
		this.state.w74 = this.state.w50 ^ this.state.w74;
		this.state.w74 = this.state.w124 | this.state.w74;
		this.state.w1 = this.state.w42 & ~this.state.w180;
		this.state.w176 = this.state.w134 ^ this.state.w117;
		this.state.w98 = this.state.w176 & ~this.state.w11;
		this.state.w98 = this.state.w57 ^ this.state.w98;
		this.state.w48 = this.state.w98 ^ this.state.w48;
		this.state.w185 = this.state.w48 ^ this.state.w185;
		this.state.w162 = this.state.w176 ^ this.state.w162;
		this.state.w17 = this.state.w162 ^ this.state.w17;
		this.state.w0 = this.state.w17 ^ this.state.w0;
		this.state.w73 = this.state.w0 ^ this.state.w73;
		// w14 pivots with w187, w22 and the split values from the w22 step. w73 = w187 ^ (w14 &
		// w187) reduces to w187 & ~w14.
		this.state.w14 = this.state.w73 ^ this.state.w14;
		this.state.w73 = this.state.w14 & this.state.w187;
		this.state.w73 = this.state.w187 ^ this.state.w73;
		this.state.w0 = this.state.w78 ^ this.state.w14;
		this.state.w17 = this.state.w14 & this.state.w187;
		this.state.w17 = this.state.w22 ^ this.state.w17;
		this.state.w162 = this.state.w14 & this.state.w141;
		this.state.w48 = this.state.w14 & ~this.state.w187;
		this.state.w48 = this.state.w187 ^ this.state.w48;
		this.state.w98 = this.state.w14 & this.state.w22;
		this.state.w98 = this.state.w141 ^ this.state.w98;
		// w57 reads w3 = w187 | w22 before w3 is rewritten to w104 ^ (w14 & w3). In the same way,
		// w137 reads w104 = w22 & w187 before w104 becomes w182 ^ (w14 & w187).
		this.state.w57 = this.state.w14 & this.state.w182;
		this.state.w57 = this.state.w3 ^ this.state.w57;
		this.state.w3 = this.state.w14 & this.state.w3;
		this.state.w3 = this.state.w104 ^ this.state.w3;
		this.state.w130 = this.state.w14 & ~this.state.w27;
		this.state.w130 = this.state.w141 ^ this.state.w130;
		this.state.w147 = this.state.w14 & ~this.state.w187;
		this.state.w147 = this.state.w22 ^ this.state.w147;
		this.state.w96 = this.state.w14 & ~this.state.w187;
		this.state.w96 = this.state.w182 ^ this.state.w96;
		this.state.w156 = this.state.w14 & this.state.w27;
		this.state.w156 = this.state.w27 ^ this.state.w156;
		this.state.w137 = this.state.w14 & ~this.state.w78;
		this.state.w137 = this.state.w104 ^ this.state.w137;
		this.state.w104 = this.state.w14 & this.state.w187;
		this.state.w104 = this.state.w182 ^ this.state.w104;
		// w182 is reused only after its last read as w187 & ~w22, in the w104 step just above.
		this.state.w182 = this.state.w176 & ~this.state.w11;
		this.state.w182 = this.state.w163 ^ this.state.w182;
		this.state.w56 = this.state.w182 ^ this.state.w56;
		this.state.w56 = this.state.w56 & ~this.state.w41;
		this.state.w56 = this.state.w112 & ~this.state.w56;
		this.state.w182 = this.state.w161 | this.state.w176;
		this.state.w182 = this.state.w99 ^ this.state.w182;
		this.state.w182 = this.state.w182 & ~this.state.w41;
		this.state.w182 = this.state.w178 ^ this.state.w182;
		this.state.w182 = this.state.w112 & this.state.w182;
		this.state.w182 = this.state.w111 ^ this.state.w182;
		this.state.w105 = this.state.w182 ^ this.state.w105;
		this.state.w52 = this.state.w176 ^ this.state.w52;
		this.state.w52 = this.state.w161 | this.state.w52;
		this.state.w52 = this.state.w166 ^ this.state.w52;
		this.state.w158 = this.state.w52 ^ this.state.w158;
		this.state.w56 = this.state.w158 ^ this.state.w56;
		// w36 is updated only after its uses as an OR gate in the w44 block.
		this.state.w36 = this.state.w56 ^ this.state.w36;
		// w172 keeps only the incoming bits where w117 is 0. The w173 chain reads it before w172
		// is rebuilt as w32 & ~w76.
		this.state.w172 = this.state.w172 & ~this.state.w117;
		this.state.w93 = this.state.w117 & this.state.w93;
		this.state.w93 = this.state.w129 & this.state.w93;
		this.state.w119 = this.state.w117 & ~this.state.w119;
		this.state.w119 = this.state.w177 ^ this.state.w119;
		this.state.w119 = this.state.w129 & this.state.w119;
		this.state.w119 = this.state.w6 ^ this.state.w119;
		this.state.w119 = this.state.w161 | this.state.w119;
		this.state.w173 = this.state.w117 & this.state.w173;
		this.state.w173 = this.state.w97 ^ this.state.w173;
		this.state.w173 = this.state.w129 & this.state.w173;
		this.state.w173 = this.state.w172 ^ this.state.w173;
		this.state.w173 = this.state.w161 | this.state.w173;
		this.state.w173 = this.state.w72 ^ this.state.w173;
		// w38 is XOR-updated here, after the whole w38 block has read its earlier value.
		this.state.w38 = this.state.w173 ^ this.state.w38;
		this.state.w173 = this.state.w161 | this.state.w117;
		this.state.w173 = this.state.w127 ^ this.state.w173;
		this.state.w173 = this.state.w41 | this.state.w173;
		this.state.w174 = this.state.w117 & ~this.state.w174;
		this.state.w174 = this.state.w60 ^ this.state.w174;
		this.state.w60 = this.state.w11 | this.state.w117;
		this.state.w60 = this.state.w161 | this.state.w60;
		this.state.w60 = this.state.w94 ^ this.state.w60;
		this.state.w173 = this.state.w60 ^ this.state.w173;
		this.state.w173 = this.state.w112 & ~this.state.w173;
		this.state.w173 = this.state.w185 ^ this.state.w173;
		// w76 is updated here and pairs with w32 and w159 next. w185 and the intermediate w173
		// both hold w159 | w32 | w76, and w173 then becomes w76 ^ that value.
		this.state.w76 = this.state.w173 ^ this.state.w76;
		this.state.w173 = this.state.w32 | this.state.w76;
		this.state.w185 = this.state.w159 | this.state.w173;
		this.state.w173 = this.state.w159 | this.state.w173;
		this.state.w173 = this.state.w76 ^ this.state.w173;
		this.state.w60 = this.state.w76 ^ this.state.w32;
		this.state.w94 = this.state.w159 | this.state.w60;
		this.state.w127 = this.state.w60 & ~this.state.w159;
		this.state.w72 = this.state.w60 ^ this.state.w159;
		// With w172 = w32 & ~w76, w97 starts as w32 & ~w172, which equals w32 & w76.
		this.state.w172 = this.state.w32 & ~this.state.w76;
		this.state.w97 = this.state.w32 & ~this.state.w172;
		this.state.w97 = this.state.w159 | this.state.w97;
		this.state.w97 = this.state.w172 ^ this.state.w97;
		this.state.w183 = this.state.w172 ^ this.state.w183;
		this.state.w127 = this.state.w172 ^ this.state.w127;
		this.state.w6 = this.state.w76 & this.state.w32;
		this.state.w6 = this.state.w6 ^ this.state.w159;
		this.state.w177 = this.state.w76 & ~this.state.w32;
		this.state.w56 = this.state.w32 | this.state.w177;
		this.state.w94 = this.state.w56 ^ this.state.w94;
		this.state.w56 = this.state.w56 & ~this.state.w159;
		this.state.w56 = this.state.w76 ^ this.state.w56;
		this.state.w158 = this.state.w159 | this.state.w177;
		this.state.w158 = this.state.w60 ^ this.state.w158;
		this.state.w60 = this.state.w177 & ~this.state.w159;
		this.state.w58 = this.state.w177 ^ this.state.w58;
		// w171 = w174 ^ (w129 & ~(w154 ^ (w117 & ~w171))), where w174 = w60 ^ (w117 & ~w174) was
		// computed before w60 was reassigned. The result passes through w119 into w24.
		this.state.w171 = this.state.w117 & ~this.state.w171;
		this.state.w171 = this.state.w154 ^ this.state.w171;
		this.state.w171 = this.state.w129 & ~this.state.w171;
		this.state.w171 = this.state.w174 ^ this.state.w171;
		this.state.w119 = this.state.w171 ^ this.state.w119;
		// w24 is updated only here, long after its read into w145 at the start of the round. The
		// steps that follow combine it with the w76, w32 and w159 values and gate them by w86.
		this.state.w24 = this.state.w119 ^ this.state.w24;
		this.state.w173 = this.state.w173 & ~this.state.w24;
		this.state.w173 = this.state.w72 ^ this.state.w173;
		this.state.w119 = this.state.w131 & this.state.w24;
		this.state.w119 = this.state.w83 ^ this.state.w119;
		this.state.w119 = this.state.w86 & ~this.state.w119;
		this.state.w56 = this.state.w24 | this.state.w56;
		this.state.w81 = this.state.w24 & ~this.state.w81;
		this.state.w81 = this.state.w94 ^ this.state.w81;
		this.state.w131 = this.state.w131 & this.state.w24;
		this.state.w131 = this.state.w185 ^ this.state.w131;
		this.state.w119 = this.state.w131 ^ this.state.w119;
		this.state.w131 = this.state.w172 & ~this.state.w24;
		this.state.w131 = this.state.w172 ^ this.state.w131;
		this.state.w131 = this.state.w86 & ~this.state.w131;
		this.state.w131 = this.state.w81 ^ this.state.w131;
		this.state.w158 = this.state.w24 & ~this.state.w158;
		this.state.w158 = this.state.w72 ^ this.state.w158;
		this.state.w83 = this.state.w24 & ~this.state.w83;
		this.state.w83 = this.state.w127 ^ this.state.w83;
		this.state.w83 = this.state.w86 & ~this.state.w83;
		this.state.w83 = this.state.w56 ^ this.state.w83;
		this.state.w172 = this.state.w24 & ~this.state.w172;
		this.state.w172 = this.state.w76 ^ this.state.w172;
		this.state.w172 = this.state.w86 & ~this.state.w172;
		this.state.w172 = this.state.w173 ^ this.state.w172;
		this.state.w97 = this.state.w97 ^ this.state.w24;
		this.state.w173 = this.state.w24 & ~this.state.w6;
		this.state.w173 = this.state.w76 ^ this.state.w173;
		this.state.w173 = this.state.w173 & this.state.w86;
		this.state.w173 = this.state.w97 ^ this.state.w173;
		this.state.w6 = this.state.w24 | this.state.w6;
		this.state.w6 = this.state.w72 ^ this.state.w6;
		this.state.w6 = this.state.w86 & ~this.state.w6;
		this.state.w72 = this.state.w32 | this.state.w24;
		this.state.w58 = this.state.w58 & this.state.w24;
		this.state.w58 = this.state.w183 ^ this.state.w58;
		this.state.w58 = this.state.w86 & ~this.state.w58;
		this.state.w58 = this.state.w158 ^ this.state.w58;
		this.state.w158 = this.state.w24 & ~this.state.w32;
		this.state.w60 = this.state.w60 & this.state.w24;
		this.state.w60 = this.state.w32 ^ this.state.w60;
		this.state.w6 = this.state.w60 ^ this.state.w6;
		this.state.w60 = this.state.w24 & ~this.state.w32;
		this.state.w175 = this.state.w117 & this.state.w175;
		this.state.w175 = this.state.w136 ^ this.state.w175;
		this.state.w93 = this.state.w175 ^ this.state.w93;
		this.state.w93 = this.state.w93 & ~this.state.w161;
		this.state.w64 = this.state.w117 & ~this.state.w64;
		this.state.w64 = this.state.w167 ^ this.state.w64;
		this.state.w168 = this.state.w64 ^ this.state.w168;
		this.state.w93 = this.state.w168 ^ this.state.w93;
		// The XOR stores into w93 and leaves w44 unchanged. w44 is read once more, by w122, before
		// it is overwritten in the w115 block.
		this.state.w93 = this.state.w93 ^ this.state.w44;
		// w122 is rebuilt as (w44 ^ w132) ^ (w44 & ~w122), after its last reads as a gate. The
		// chain through w114, w71 and w95 lands in w115.
		this.state.w122 = this.state.w44 & ~this.state.w122;
		this.state.w122 = this.state.w102 ^ this.state.w122;
		this.state.w114 = this.state.w122 ^ this.state.w114;
		this.state.w71 = this.state.w114 ^ this.state.w71;
		this.state.w95 = this.state.w71 ^ this.state.w95;
		this.state.w115 = this.state.w95 ^ this.state.w115;
		// w115 pivots with w9, w134, w63 and w89. w100 still holds w9 ^ w134 until it is replaced
		// by w115 & ~w9.
		this.state.w95 = this.state.w9 & ~this.state.w115;
		this.state.w71 = this.state.w134 & this.state.w95;
		this.state.w114 = this.state.w115 & this.state.w9;
		this.state.w102 = this.state.w134 & this.state.w114;
		this.state.w102 = this.state.w95 ^ this.state.w102;
		this.state.w102 = this.state.w63 | this.state.w102;
		this.state.w95 = this.state.w9 | this.state.w115;
		this.state.w95 = this.state.w134 & ~this.state.w95;
		this.state.w95 = this.state.w95 & this.state.w63;
		this.state.w95 = this.state.w100 ^ this.state.w95;
		this.state.w100 = this.state.w115 & ~this.state.w9;
		this.state.w44 = this.state.w134 & this.state.w100;
		this.state.w44 = this.state.w100 ^ this.state.w44;
		this.state.w44 = this.state.w44 & this.state.w63;
		this.state.w71 = this.state.w100 ^ this.state.w71;
		this.state.w168 = this.state.w63 | this.state.w71;
		this.state.w71 = this.state.w71 & this.state.w63;
		this.state.w100 = this.state.w9 | this.state.w100;
		this.state.w64 = this.state.w134 & this.state.w100;
		this.state.w64 = this.state.w114 ^ this.state.w64;
		this.state.w71 = this.state.w64 ^ this.state.w71;
		this.state.w100 = this.state.w100 ^ this.state.w134;
		this.state.w100 = this.state.w63 & this.state.w100;
		this.state.w100 = this.state.w142 ^ this.state.w100;
		this.state.w100 = this.state.w89 & ~this.state.w100;
		// w148 still holds w134 & ~w9 from the w9 split. The chain gates by w89 and then clears
		// bits where w112 is 1.
		this.state.w142 = this.state.w115 & ~this.state.w63;
		this.state.w142 = this.state.w148 ^ this.state.w142;
		this.state.w142 = this.state.w89 & ~this.state.w142;
		this.state.w142 = this.state.w71 ^ this.state.w142;
		this.state.w142 = this.state.w142 & ~this.state.w112;
		this.state.w71 = this.state.w115 ^ this.state.w9;
		this.state.w144 = this.state.w71 ^ this.state.w144;
		this.state.w144 = this.state.w89 & this.state.w144;
		this.state.w144 = this.state.w95 ^ this.state.w144;
		this.state.w95 = this.state.w134 & ~this.state.w71;
		this.state.w95 = this.state.w9 ^ this.state.w95;
		this.state.w148 = this.state.w63 | this.state.w95;
		this.state.w95 = this.state.w63 | this.state.w95;
		this.state.w64 = this.state.w134 & ~this.state.w71;
		this.state.w64 = this.state.w115 ^ this.state.w64;
		this.state.w95 = this.state.w64 ^ this.state.w95;
		this.state.w95 = this.state.w89 & ~this.state.w95;
		this.state.w95 = this.state.w168 ^ this.state.w95;
		this.state.w95 = this.state.w95 & ~this.state.w112;
		this.state.w168 = this.state.w134 & ~this.state.w71;
		this.state.w168 = this.state.w63 | this.state.w168;
		this.state.w114 = this.state.w134 & ~this.state.w115;
		this.state.w114 = this.state.w71 ^ this.state.w114;
		this.state.w114 = this.state.w114 ^ this.state.w63;
		this.state.w138 = this.state.w115 ^ this.state.w138;
		this.state.w102 = this.state.w138 ^ this.state.w102;
		this.state.w19 = this.state.w102 ^ this.state.w19;
		this.state.w95 = this.state.w19 ^ this.state.w95;
		// w30 is updated here and immediately masks w17, which still holds w22 ^ (w14 & w187) from
		// the w14 block.
		this.state.w30 = this.state.w95 ^ this.state.w30;
		this.state.w17 = this.state.w17 & ~this.state.w30;
		this.state.w95 = this.state.w89 & this.state.w138;
		this.state.w95 = this.state.w114 ^ this.state.w95;
		this.state.w142 = this.state.w95 ^ this.state.w142;
		// w40 is updated only here, after its incoming value gated w188 and w120 at the top. It
		// then pivots with w24 and w32.
		this.state.w40 = this.state.w142 ^ this.state.w40;
		this.state.w142 = this.state.w40 ^ this.state.w24;
		this.state.w95 = this.state.w32 | this.state.w40;
		this.state.w95 = this.state.w142 ^ this.state.w95;
		// w19, w102 and w183 each start from w114 & ~w32, where w114 = w40 & ~w24. Also, w167 =
		// w24 | w114 equals w24 | w40.
		this.state.w114 = this.state.w40 & ~this.state.w24;
		this.state.w19 = this.state.w114 & ~this.state.w32;
		this.state.w102 = this.state.w114 & ~this.state.w32;
		this.state.w167 = this.state.w24 | this.state.w114;
		this.state.w175 = this.state.w167 & ~this.state.w32;
		this.state.w136 = this.state.w167 & ~this.state.w32;
		this.state.w136 = this.state.w24 ^ this.state.w136;
		this.state.w60 = this.state.w114 ^ this.state.w60;
		this.state.w183 = this.state.w114 & ~this.state.w32;
		this.state.w183 = this.state.w24 ^ this.state.w183;
		this.state.w97 = this.state.w40 | this.state.w24;
		this.state.w72 = this.state.w97 ^ this.state.w72;
		this.state.w97 = this.state.w40 & ~this.state.w32;
		// w127 = w24 & ~w56 with w56 = w24 & ~w40 reduces to w24 & w40. For w24=1 and w40=0, w56
		// is 1 and w127 is 0.
		this.state.w56 = this.state.w24 & ~this.state.w40;
		this.state.w102 = this.state.w56 ^ this.state.w102;
		this.state.w127 = this.state.w24 & ~this.state.w56;
		this.state.w175 = this.state.w127 ^ this.state.w175;
		this.state.w81 = this.state.w32 | this.state.w127;
		this.state.w81 = this.state.w56 ^ this.state.w81;
		this.state.w185 = this.state.w56 & ~this.state.w32;
		this.state.w185 = this.state.w167 ^ this.state.w185;
		this.state.w167 = this.state.w56 ^ this.state.w32;
		this.state.w94 = this.state.w40 & ~this.state.w32;
		this.state.w94 = this.state.w40 ^ this.state.w94;
		this.state.w171 = this.state.w40 & this.state.w24;
		this.state.w171 = this.state.w171 & ~this.state.w32;
		this.state.w171 = this.state.w127 ^ this.state.w171;
		this.state.w148 = this.state.w138 ^ this.state.w148;
		this.state.w148 = this.state.w89 & this.state.w148;
		this.state.w168 = this.state.w138 ^ this.state.w168;
		this.state.w148 = this.state.w168 ^ this.state.w148;
		this.state.w148 = this.state.w148 | this.state.w112;
		this.state.w148 = this.state.w144 ^ this.state.w148;
		this.state.w12 = this.state.w148 ^ this.state.w12;
		this.state.w148 = this.state.w134 & this.state.w115;
		this.state.w148 = this.state.w71 ^ this.state.w148;
		this.state.w71 = this.state.w63 & this.state.w148;
		this.state.w71 = this.state.w138 ^ this.state.w71;
		this.state.w100 = this.state.w71 ^ this.state.w100;
		this.state.w148 = this.state.w63 & ~this.state.w148;
		this.state.w148 = this.state.w64 ^ this.state.w148;
		this.state.w148 = this.state.w89 & this.state.w148;
		this.state.w148 = this.state.w44 ^ this.state.w148;
		this.state.w148 = this.state.w112 | this.state.w148;
		this.state.w148 = this.state.w100 ^ this.state.w148;
		// w26 is updated here. The remaining steps combine it with w4, the new w42 and the w4/w50
		// split values, gated by the updated w124.
		this.state.w26 = this.state.w148 ^ this.state.w26;
		// w4 ^ (w26 & w4) reduces to w4 & ~w26.
		this.state.w148 = this.state.w26 & this.state.w4;
		this.state.w148 = this.state.w4 ^ this.state.w148;
		this.state.w148 = this.state.w42 & ~this.state.w148;
		this.state.w100 = this.state.w26 & this.state.w180;
		this.state.w100 = this.state.w4 ^ this.state.w100;
		// w44 and w100 receive the same w42 & ~w100 value. w100 must be written second, because
		// the w44 step reads it.
		this.state.w44 = this.state.w42 & ~this.state.w100;
		this.state.w100 = this.state.w42 & ~this.state.w100;
		this.state.w64 = this.state.w4 ^ this.state.w26;
		this.state.w64 = this.state.w42 & ~this.state.w64;
		this.state.w71 = this.state.w26 & this.state.w139;
		this.state.w71 = this.state.w139 ^ this.state.w71;
		this.state.w138 = this.state.w42 & ~this.state.w26;
		this.state.w144 = this.state.w26 & this.state.w4;
		this.state.w144 = this.state.w186 ^ this.state.w144;
		this.state.w144 = this.state.w42 & ~this.state.w144;
		this.state.w168 = this.state.w26 & ~this.state.w180;
		this.state.w168 = this.state.w181 ^ this.state.w168;
		this.state.w138 = this.state.w168 ^ this.state.w138;
		this.state.w148 = this.state.w168 ^ this.state.w148;
		this.state.w148 = this.state.w148 & ~this.state.w124;
		this.state.w168 = this.state.w26 & ~this.state.w4;
		this.state.w168 = this.state.w181 ^ this.state.w168;
		this.state.w168 = this.state.w42 & this.state.w168;
		this.state.w127 = this.state.w26 & this.state.w181;
		this.state.w127 = this.state.w181 ^ this.state.w127;
		this.state.w174 = this.state.w26 & ~this.state.w181;
		this.state.w174 = this.state.w50 ^ this.state.w174;
		this.state.w64 = this.state.w174 ^ this.state.w64;
		this.state.w64 = this.state.w64 & ~this.state.w124;
		// w68 still holds w4 | w50, so w26 & ~w68 keeps the bits where w26 is 1 and both w4 and
		// w50 are 0. Bits where w42 is 1 are then cleared, and bits where w124 is 1 are set.
		this.state.w68 = this.state.w26 & ~this.state.w68;
		this.state.w68 = this.state.w68 & ~this.state.w42;
		this.state.w68 = this.state.w124 | this.state.w68;
		this.state.w68 = this.state.w138 ^ this.state.w68;
		this.state.w138 = this.state.w26 & this.state.w50;
		this.state.w138 = this.state.w186 ^ this.state.w138;
		this.state.w138 = this.state.w42 & ~this.state.w138;
		this.state.w174 = this.state.w26 & this.state.w4;
		this.state.w174 = this.state.w42 & ~this.state.w174;
		this.state.w174 = this.state.w71 ^ this.state.w174;
		this.state.w174 = this.state.w174 & ~this.state.w124;
		this.state.w177 = this.state.w26 & ~this.state.w181;
		this.state.w177 = this.state.w4 ^ this.state.w177;
		// w177 = w4 ^ (w26 & ~w181) is folded into w1, which still holds w42 & ~w180. w74 then
		// takes w1, so it ends the round as (w124 | (w50 ^ (w42 & ~w186))) ^ w177 ^ (w42 & ~w180).
		this.state.w1 = this.state.w177 ^ this.state.w1;
		this.state.w74 = this.state.w1 ^ this.state.w74;
		
	}

}
