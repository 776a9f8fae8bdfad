/*
 * Evaluates a fixed straight-line network of AND, OR, AND-NOT and XOR operations over the fields
 * of one BitsliceState object, reading and overwriting those fields so that the state object is
 * advanced in place. The operations are bitwise, so each bit position of every field is computed
 * without regard to the others; one call therefore handles as many independent lanes as a field
 * has bits. The constructor only stores the state, and apply does all the work and returns
 * nothing, so callers see its effect only through the state object. There are no branches, and
 * most fields serve several times as scratch values, so each read depends on the last write to
 * that field before it.
 */
package unnamed;

/**
 * Bitsliced boolean circuit that updates the shared slice state in place;
 * the byte arrays are not used.
 */
final class BitsliceRound2 implements Permutation {

	/**
	 * Fields of this object are both the inputs and the results of the circuit. It is held by
	 * reference, so every write made by apply is seen by any other code holding the same object,
	 * and two instances built on one object act on the same fields.
	 */
	private final BitsliceState state;

	/**
	 * The state is stored without a check; a null argument is accepted here, and apply would then
	 * throw NullPointerException at its first field access.
	 */
	BitsliceRound2(BitsliceState state) {
		this.state = state;
	}
	
	/**
	 * Runs the network once. The value a statement reads is the one from the nearest earlier
	 * assignment in this call, not the field's value on entry, so swapping two statements that
	 * share a field changes the result. The same number of operations runs for every state, and
	 * nothing is allocated.
	 */
	@Override
	public final void apply(byte[] input, byte[] output) {
	// slice29 AND NOT slice45 is XORed into slice149, which flips the slice149 bit exactly where
	// slice29 is 1 and slice45 is 0. For example, slice29=1100 and slice45=1010 give 0100, so only
	// that lane of slice149 changes.
	state.slice118 = state.slice29&(~state.slice45);
        state.slice149 = state.slice118^state.slice149;
	// slice118's first value has just been consumed by slice149, so the field is free and now
	// receives slice103 XOR (slice53 OR slice45).
	state.slice118 = state.slice53|state.slice45;
	state.slice118 = state.slice103^state.slice118;
	// slice88 = slice45 XOR slice29 is read twice, for slice141 and for slice77 = slice88 AND NOT
	// slice53. It is not overwritten until it is later combined with slice37.
	state.slice88 = state.slice45^state.slice29;
	state.slice141 = state.slice88^state.slice53;
	state.slice77 = state.slice88&(~state.slice53);
	// slice139 = slice45 AND slice29 is the shared factor of slice140, slice159, slice112,
	// slice104, slice164 and slice129. It must be computed before all of them and keeps this value
	// until slice37 has been updated.
	state.slice139 = state.slice45&state.slice29;
	// The pair reduces to slice139 AND slice53 by the rule a XOR (a AND NOT b) = a AND b. For
	// example, slice139=1100 and slice53=1010 give 1100 AND NOT 1010 = 0100, and 1100 XOR 0100 =
	// 1000, which equals 1100 AND 1010.
	state.slice140 = state.slice139&(~state.slice53);
	state.slice140 = state.slice139^state.slice140;
	// slice159 and slice112 both start from slice53 OR slice139. slice159 is then XORed with
	// slice103, while slice112 keeps the plain OR; both are finished only after slice37 is known.
	state.slice159 = state.slice53|state.slice139;
	state.slice159 = state.slice103^state.slice159;
	state.slice112 = state.slice53|state.slice139;
	// Because slice139 = slice45 AND slice29, slice104 = slice29 AND NOT slice139 equals slice29
	// AND NOT slice45. slice67 then becomes slice103 XOR (slice53 OR slice104).
	state.slice104 = state.slice29&(~state.slice139);
	state.slice67 = state.slice53|state.slice104;
	state.slice67 = state.slice103^state.slice67;
	// slice164 and slice129 XOR the same term, slice139 AND NOT slice53, into two different bases:
	// slice45 for slice164 and slice29 for slice129.
	state.slice164 = state.slice139&(~state.slice53);
	state.slice164 = state.slice45^state.slice164;
	state.slice129 = state.slice139&(~state.slice53);
	state.slice129 = state.slice29^state.slice129;
	// slice82 is masked with NOT slice34 in place, so its result depends on the value slice82 had
	// on entry. It is then XORed with slice99.
	state.slice82 = state.slice82&(~state.slice34);
	state.slice82 = state.slice99^state.slice82;
	// Together these lines give slice72 = slice82 XOR (slice50 AND NOT (slice100 XOR (slice34 OR
	// slice72))), using slice72's entry value in the OR. The result is then folded into slice7.
	state.slice72 = state.slice34|state.slice72;
	state.slice72 = state.slice100^state.slice72;
	state.slice72 = state.slice50&(~state.slice72);
	state.slice72 = state.slice82^state.slice72;
	state.slice7 = state.slice72^state.slice7;
	// slice72 is reused for slice2 XOR (slice26 AND slice34). That value cascades through
	// slice133, slice73, slice85 and slice25. Each of these ends as its own old value XOR the new
	// value of the field before it in the chain.
	state.slice72 = state.slice26&state.slice34;
	state.slice72 = state.slice2^state.slice72;
	state.slice133 = state.slice72^state.slice133;
	state.slice73 = state.slice133^state.slice73;
	state.slice85 = state.slice73^state.slice85;
	state.slice25 = state.slice85^state.slice25;
	// Once slice25 is updated, slice85, slice73 and slice133 become scratch built from slice25 and
	// slice17. slice133 = slice17 XOR (slice25 OR slice17) equals slice25 AND NOT slice17. For
	// example, slice25=1100 and slice17=1010 give an OR of 1110, and 1110 XOR 1010 = 0100.
	state.slice85 = state.slice17&(~state.slice25);
	state.slice73 = state.slice25|state.slice17;
	state.slice133 = state.slice25|state.slice17;
	state.slice133 = state.slice17^state.slice133;
	state.slice133 = state.slice33&(~state.slice133);
	state.slice133 = state.slice133&(~state.slice9);
	// slice106 is ORed with slice25 in place. It later receives an XOR from slice155 and then
	// feeds the term folded into slice0.
	state.slice106 = state.slice25|state.slice106;
	// slice117 is masked with NOT slice34 and XORed with slice155. It then cascades into slice132
	// and, through the new slice132, into slice57, in the same way as the slice133 chain above.
	state.slice117 = state.slice117&(~state.slice34);
	state.slice117 = state.slice155^state.slice117;
	state.slice132 = state.slice117^state.slice132;
	state.slice57 = state.slice132^state.slice57;
	// slice132 now holds slice57 AND slice41. slice147 becomes slice57 XOR ((slice132 XOR
	// slice147) OR slice3), where the inner slice147 is its entry value.
	state.slice132 = state.slice57&state.slice41;
	state.slice147 = state.slice132^state.slice147;
	state.slice147 = state.slice147|state.slice3;
	state.slice147 = state.slice57^state.slice147;
	// slice117 = slice132 XOR (slice33 AND slice132), which is slice132 AND NOT slice33. It is
	// XORed into slice102, which is then ORed with slice25. slice102 takes one more XOR, from
	// slice72, before it is used in slice81.
	state.slice117 = state.slice33&state.slice132;
	state.slice117 = state.slice132^state.slice117;
	state.slice102 = state.slice117^state.slice102;
	state.slice102 = state.slice25|state.slice102;
	// Since slice132 = slice57 AND slice41, slice117 = slice41 AND NOT slice132 equals slice41 AND
	// NOT slice57. slice155 and slice72 both take slice33 AND NOT slice117, and slice72 is then
	// narrowed to slice3 AND NOT that value. slice155's entry value was already used for slice117
	// above.
	state.slice117 = state.slice41&(~state.slice132);
	state.slice155 = state.slice33&(~state.slice117);
	state.slice72 = state.slice33&(~state.slice117);
	state.slice72 = state.slice3&(~state.slice72);
	state.slice82 = state.slice117^state.slice33;
	// slice100 works out to slice33 AND slice41 AND NOT slice57, and slice99 = slice3 AND NOT
	// slice100. slice99's entry value was consumed earlier by slice82, so the field is free to
	// overwrite.
	state.slice100 = state.slice41&(~state.slice57);
	state.slice100 = state.slice33&state.slice100;
	state.slice99 = state.slice3&(~state.slice100);
	// slice119 is updated in place with slice57 and used to build slice74 = slice49 OR (slice119
	// XOR (slice25 OR slice119 OR slice3)). Only after that is slice119 overwritten with slice33
	// AND slice57; slice74 needs the updated value, not the overwritten one.
	state.slice119 = state.slice57^state.slice119;
	state.slice74 = state.slice119|state.slice3;
	state.slice74 = state.slice25|state.slice74;
	state.slice74 = state.slice119^state.slice74;
	state.slice74 = state.slice49|state.slice74;
	state.slice119 = state.slice33&state.slice57;
	state.slice56 = state.slice119&(~state.slice3);
	// slice57 AND NOT slice41 is XORed into slice154. slice124 is then reused for slice25 OR
	// (slice3 AND slice154). The updated slice154 is read again when slice155 is finished.
	state.slice124 = state.slice57&(~state.slice41);
	state.slice154 = state.slice124^state.slice154;
	state.slice124 = state.slice3&state.slice154;
	state.slice124 = state.slice25|state.slice124;
	// slice138 = slice57 OR slice41 feeds slice66 through an in-place XOR and feeds slice99, which
	// is then masked with NOT slice25. The updated slice66 is read once, for slice72, before
	// slice66 is overwritten with slice57 XOR slice41.
	state.slice138 = state.slice57|state.slice41;
	state.slice66 = state.slice138^state.slice66;
	state.slice72 = state.slice66^state.slice72;
	state.slice102 = state.slice72^state.slice102;
	state.slice99 = state.slice138^state.slice99;
	state.slice99 = state.slice99&(~state.slice25);
	// slice72 and slice66 are overwritten as new scratch. slice72 = slice3 AND NOT slice57 waits
	// until the slice144 step, and slice66 = slice57 XOR slice41 is read by many of the terms that
	// follow.
	state.slice72 = state.slice3&(~state.slice57);
	state.slice66 = state.slice57^state.slice41;
	// slice81 is built step by step from its previous value: AND of slice33 with slice66, XOR
	// slice117, AND-NOT under slice3, XOR slice119, mask with NOT slice25, XOR slice56, OR
	// slice49, XOR slice102. The finished value is folded into slice105.
	state.slice81 = state.slice33&state.slice66;
	state.slice81 = state.slice117^state.slice81;
	state.slice81 = state.slice3&(~state.slice81);
	state.slice81 = state.slice119^state.slice81;
	state.slice81 = state.slice81&(~state.slice25);
	state.slice81 = state.slice56^state.slice81;
	state.slice81 = state.slice49|state.slice81;
	state.slice81 = state.slice102^state.slice81;
	state.slice105 = state.slice81^state.slice105;
	// slice143 takes slice66 and then slice3 by XOR, and is held until it becomes the last term of
	// the slice124 chain below.
	state.slice143 = state.slice66^state.slice143;
	state.slice143 = state.slice143^state.slice3;
	// slice155 is rebuilt three times from slice66. The first build is folded into slice106, the
	// second into slice99, and the third, extended through slice132, slice3 and slice154, into
	// slice124. Each rebuild discards the previous value, so these three targets must be updated
	// in this order.
	state.slice155 = state.slice66^state.slice155;
	state.slice155 = state.slice155&(~state.slice3);
	state.slice155 = state.slice82^state.slice155;
	state.slice106 = state.slice155^state.slice106;
	state.slice155 = state.slice3&state.slice66;
	state.slice155 = state.slice82^state.slice155;
	state.slice99 = state.slice155^state.slice99;
	state.slice155 = state.slice33&state.slice66;
	state.slice155 = state.slice132^state.slice155;
	state.slice155 = state.slice155|state.slice3;
	state.slice155 = state.slice154^state.slice155;
	state.slice124 = state.slice155^state.slice124;
	// slice124 ends as slice106 XOR (slice124 AND NOT slice49) and is folded into slice0. From
	// here on, many terms read slice0's new value.
	state.slice124 = state.slice124&(~state.slice49);
	state.slice124 = state.slice106^state.slice124;
	state.slice0 = state.slice124^state.slice0;
	// slice124 is reused for a second chain: slice33 AND NOT slice66, XOR slice138, OR slice3, XOR
	// slice100, mask with NOT slice25, then XOR slice143. The sum of this chain and slice74 is
	// folded into slice14.
	state.slice124 = state.slice33&(~state.slice66);
	state.slice124 = state.slice138^state.slice124;
	state.slice124 = state.slice124|state.slice3;
	state.slice124 = state.slice100^state.slice124;
	state.slice124 = state.slice124&(~state.slice25);
	state.slice124 = state.slice143^state.slice124;
	state.slice74 = state.slice124^state.slice74;
	state.slice14 = state.slice74^state.slice14;
	// slice144 takes slice66 in place. The chain then gives slice72 = slice99 XOR ((slice147 XOR
	// (slice25 OR (slice144 XOR slice72))) OR slice49), which is folded into slice36.
	state.slice144 = state.slice66^state.slice144;
	state.slice72 = state.slice144^state.slice72;
	state.slice72 = state.slice25|state.slice72;
	state.slice72 = state.slice147^state.slice72;
	state.slice72 = state.slice72|state.slice49;
	state.slice72 = state.slice99^state.slice72;
	state.slice36 = state.slice72^state.slice36;
	// slice72 = slice6 OR slice36 reads the slice36 just updated. slice72 is not read again until
	// slice59 is XORed into it much further down.
	state.slice72 = state.slice6|state.slice36;
	// slice59 is updated from slice130 and slice18 and folded into slice48. The new slice48 then
	// combines with the entry values of slice70, slice150, slice131, slice93, slice107, slice111
	// and slice115.
	state.slice59 = state.slice130|state.slice59;
	state.slice59 = state.slice18^state.slice59;
	state.slice48 = state.slice59^state.slice48;
	state.slice70 = state.slice70&state.slice48;
	state.slice70 = state.slice123^state.slice70;
	// slice150 = (slice122 XOR (slice48 AND NOT slice150)) AND NOT slice86. It is finished only
	// once slice111 is known; the two are XORed and folded into slice15.
	state.slice150 = state.slice48&(~state.slice150);
	state.slice150 = state.slice122^state.slice150;
	state.slice150 = state.slice150&(~state.slice86);
	state.slice131 = state.slice48&(~state.slice131);
	state.slice131 = state.slice153^state.slice131;
	// slice93 = slice70 XOR (slice86 OR (slice114 XOR (slice48 AND NOT slice93))) is folded into
	// slice37. The long section that follows combines the new slice37 with the terms set up at the
	// top of the method.
	state.slice93 = state.slice48&(~state.slice93);
	state.slice93 = state.slice114^state.slice93;
	state.slice93 = state.slice86|state.slice93;
	state.slice93 = state.slice70^state.slice93;
	state.slice37 = state.slice93^state.slice37;
	// slice93 is reused at once, as slice7 AND NOT (slice157 XOR (slice37 OR slice103)). It reads
	// slice7 as updated near the start and slice157's entry value.
	state.slice93 = state.slice37|state.slice103;
	state.slice93 = state.slice157^state.slice93;
	state.slice93 = state.slice7&(~state.slice93);
	state.slice141 = state.slice141^state.slice37;
	// slice157 = slice140 XOR (slice37 AND NOT slice146), where slice140 still holds slice139 AND
	// slice53. slice70 then reduces to slice61 AND NOT (slice157 AND NOT slice7), because slice157
	// XOR (slice157 AND slice7) equals slice157 AND NOT slice7.
	state.slice157 = state.slice37&(~state.slice146);
	state.slice157 = state.slice140^state.slice157;
	state.slice70 = state.slice157&state.slice7;
	state.slice70 = state.slice157^state.slice70;
	state.slice70 = state.slice61&(~state.slice70);
	state.slice112 = state.slice37|state.slice112;
	state.slice112 = state.slice77^state.slice112;
	state.slice112 = state.slice7&state.slice112;
	// slice159 becomes slice7 AND NOT (slice89 XOR (slice159 AND NOT slice37)). It is then XORed
	// with slice118 = slice146 XOR (slice37 AND NOT slice118), where slice118 held slice103 XOR
	// (slice53 OR slice45).
	state.slice159 = state.slice159&(~state.slice37);
	state.slice159 = state.slice89^state.slice159;
	state.slice159 = state.slice7&(~state.slice159);
	state.slice118 = state.slice37&(~state.slice118);
	state.slice118 = state.slice146^state.slice118;
	state.slice159 = state.slice118^state.slice159;
	// slice158's entry value is masked with NOT slice37 and XORed with slice53. The result joins
	// slice93, and the sum is gated by slice61.
	state.slice158 = state.slice158&(~state.slice37);
	state.slice158 = state.slice53^state.slice158;
	state.slice93 = state.slice158^state.slice93;
	state.slice93 = state.slice61&state.slice93;
	// slice140 ends as slice141 XOR (slice7 AND NOT (slice139 XOR (slice140 AND NOT slice37))).
	// Added to slice93, it gives the term folded into slice2.
	state.slice140 = state.slice140&(~state.slice37);
	state.slice140 = state.slice139^state.slice140;
	state.slice140 = state.slice7&(~state.slice140);
	state.slice140 = state.slice141^state.slice140;
	state.slice93 = state.slice140^state.slice93;
	state.slice2 = state.slice93^state.slice2;
	// slice93, slice140 and slice158 each receive slice135 OR slice2, and slice141 receives
	// slice135 AND NOT slice2; each copy is later read in a different combination. slice118 =
	// slice135 XOR (slice2 OR slice135) reduces to slice2 AND NOT slice135. For example,
	// slice2=1100 and slice135=1010 give 1110 XOR 1010 = 0100.
	state.slice93 = state.slice135|state.slice2;
	state.slice140 = state.slice135|state.slice2;
	state.slice141 = state.slice135&(~state.slice2);
	state.slice158 = state.slice135|state.slice2;
	state.slice118 = state.slice2|state.slice135;
	state.slice118 = state.slice135^state.slice118;
	// slice103 becomes slice149 XOR (slice37 OR slice103), using the slice149 fold from the first
	// statement and slice103's entry value. slice67 similarly becomes slice146 XOR (slice37 OR
	// slice67) and is added into slice112.
	state.slice103 = state.slice37|state.slice103;
	state.slice103 = state.slice149^state.slice103;
	state.slice67 = state.slice37|state.slice67;
	state.slice67 = state.slice146^state.slice67;
	state.slice112 = state.slice67^state.slice112;
	// slice146's entry value is masked with NOT slice37 and XORed with slice164 from the top.
	// slice164 is then free and is refilled with slice37 OR slice5.
	state.slice67 = state.slice21&(~state.slice37);
	state.slice146 = state.slice146&(~state.slice37);
	state.slice146 = state.slice164^state.slice146;
	state.slice164 = state.slice37|state.slice5;
	// slice149 and slice89 both take slice21 AND (slice37 OR slice5). slice164 is then narrowed to
	// slice37 AND NOT slice5 and XORed into slice149, which is finally gated by slice29.
	// slice149's previous value was last read by slice103 just above, so overwriting it here keeps
	// that read correct.
	state.slice149 = state.slice21&state.slice164;
	state.slice89 = state.slice21&state.slice164;
	state.slice164 = state.slice164&(~state.slice5);
	state.slice149 = state.slice164^state.slice149;
	state.slice149 = state.slice29&(~state.slice149);
	state.slice164 = state.slice21&(~state.slice37);
	state.slice157 = state.slice21&state.slice37;
	// slice114 = slice5 AND NOT slice37 adds into slice89, and slice101 XORed with that sum is
	// gated by slice84. slice114 is then rebuilt as slice5 XOR (slice21 AND slice114).
	state.slice114 = state.slice5&(~state.slice37);
	state.slice89 = state.slice114^state.slice89;
	state.slice101 = state.slice89^state.slice101;
	state.slice101 = state.slice84&state.slice101;
	state.slice114 = state.slice21&state.slice114;
	state.slice114 = state.slice5^state.slice114;
	// slice89 is overwritten with slice37 AND slice5 and used for slice157 and slice153. slice153
	// ends as slice120 XOR (slice29 AND NOT (slice21 AND slice89)) and is combined with slice101.
	state.slice89 = state.slice37&state.slice5;
	state.slice157 = state.slice89^state.slice157;
	state.slice157 = state.slice29&(~state.slice157);
	state.slice157 = state.slice114^state.slice157;
	state.slice153 = state.slice21&state.slice89;
	state.slice153 = state.slice29&(~state.slice153);
	state.slice153 = state.slice120^state.slice153;
	state.slice101 = state.slice153^state.slice101;
	// The sum held in slice101 is split by slice121: slice153 takes the OR form and slice101 the
	// AND form. slice153 must read slice101 before slice101 is overwritten, which this order
	// ensures.
	state.slice153 = state.slice101|state.slice121;
	state.slice101 = state.slice121&state.slice101;
	// slice120 and slice122 both start from slice21 AND NOT slice89, with slice89 = slice37 AND
	// slice5. slice120 is gated by slice29, while slice122 is XORed with slice37 and folded into
	// slice96, which is then gated by slice84.
	state.slice120 = state.slice21&(~state.slice89);
	state.slice120 = state.slice29&(~state.slice120);
	state.slice122 = state.slice21&(~state.slice89);
	state.slice122 = state.slice37^state.slice122;
	state.slice96 = state.slice122^state.slice96;
	state.slice96 = state.slice84&(~state.slice96);
	// slice164 (slice21 AND NOT slice37) absorbs slice89. This supports slice122 = slice84 AND NOT
	// (slice114 XOR (slice29 AND slice164)) and, next, slice164 = slice29 AND slice164.
	state.slice164 = state.slice89^state.slice164;
	state.slice122 = state.slice29&state.slice164;
	state.slice122 = state.slice114^state.slice122;
	state.slice122 = state.slice84&(~state.slice122);
	state.slice164 = state.slice29&state.slice164;
	// slice89 becomes slice5 AND NOT (slice37 AND slice5), which is slice5 AND NOT slice37, and is
	// XORed into slice67 (slice21 AND NOT slice37). slice164 then ends as slice157 XOR (slice84
	// AND NOT (slice67 XOR slice164)).
	state.slice89 = state.slice5&(~state.slice89);
	state.slice67 = state.slice89^state.slice67;
	state.slice164 = state.slice67^state.slice164;
	state.slice164 = state.slice84&(~state.slice164);
	state.slice164 = state.slice157^state.slice164;
	// slice89, now slice5 AND NOT slice37, becomes slice37 XOR (slice21 AND NOT that). It is added
	// into slice149, and slice149 is added into slice96.
	state.slice89 = state.slice21&(~state.slice89);
	state.slice89 = state.slice37^state.slice89;
	state.slice149 = state.slice89^state.slice149;
	state.slice96 = state.slice149^state.slice96;
	// slice96 is split by slice121 in the same way as slice101. The OR form, with slice164 and
	// slice48, becomes slice149, which narrows slice158. The AND form, XORed with slice164, is
	// folded into slice34.
	state.slice149 = state.slice96|state.slice121;
	state.slice149 = state.slice164^state.slice149;
	state.slice149 = state.slice149^state.slice48;
	state.slice158 = state.slice149&(~state.slice158);
	state.slice96 = state.slice121&state.slice96;
	state.slice96 = state.slice164^state.slice96;
	state.slice34 = state.slice96^state.slice34;
	// slice96 is reused as slice118 AND NOT slice34, with the new slice34. slice122 absorbs
	// slice120 and is then added to both halves of the slice121 split: the AND half goes to
	// slice52 and the OR half to slice62.
	state.slice96 = state.slice118&(~state.slice34);
	state.slice120 = state.slice89^state.slice120;
	state.slice122 = state.slice120^state.slice122;
	state.slice101 = state.slice122^state.slice101;
	state.slice52 = state.slice101^state.slice52;
	state.slice153 = state.slice122^state.slice153;
	state.slice62 = state.slice153^state.slice62;
	// slice153 = slice0 XOR (slice62 AND NOT slice0) reduces to slice0 OR slice62. For example,
	// slice0=1100 and slice62=1010 give 1010 AND 0011 = 0010, and 1100 XOR 0010 = 1110.
	state.slice153 = state.slice62&(~state.slice0);
	state.slice153 = state.slice0^state.slice153;
	state.slice122 = state.slice62&state.slice0;
	// slice88 (still slice45 XOR slice29) gives slice146 XOR (slice7 AND NOT (slice129 XOR
	// (slice37 OR slice88))). Adding slice70 to it gives the term folded into slice22.
	state.slice88 = state.slice37|state.slice88;
	state.slice88 = state.slice129^state.slice88;
	state.slice88 = state.slice7&(~state.slice88);
	state.slice88 = state.slice146^state.slice88;
	state.slice70 = state.slice88^state.slice70;
	state.slice22 = state.slice70^state.slice22;
	// slice98's entry value goes through OR slice37, XOR slice77, AND-NOT under slice7, XOR
	// slice104, AND-NOT under slice61 and XOR slice112. The result is folded into slice4.
	state.slice98 = state.slice37|state.slice98;
	state.slice98 = state.slice77^state.slice98;
	state.slice98 = state.slice7&(~state.slice98);
	state.slice98 = state.slice104^state.slice98;
	state.slice98 = state.slice61&(~state.slice98);
	state.slice98 = state.slice112^state.slice98;
	state.slice4 = state.slice98^state.slice4;
	// With slice4 updated, its products with slice20 are stored. slice112 equals slice70 (slice20
	// AND NOT slice4), and slice101 equals slice104 (slice4 AND NOT slice20). For example,
	// slice4=1100 and slice20=1010 give AND 1000, slice104 0100, slice70 0010, XOR 0110 and OR
	// 1110.
	state.slice98 = state.slice4&state.slice20;
	state.slice112 = state.slice20&(~state.slice98);
	state.slice104 = state.slice4&(~state.slice20);
	state.slice77 = state.slice104&(~state.slice36);
	state.slice70 = state.slice20&(~state.slice4);
	state.slice88 = state.slice36&state.slice70;
	state.slice146 = state.slice4^state.slice20;
	state.slice129 = state.slice20|state.slice4;
	state.slice101 = state.slice129&(~state.slice20);
	// slice139 becomes slice159 XOR (slice61 AND (slice103 XOR (slice7 AND (slice113 XOR (slice37
	// OR slice139))))), with slice113 taken at its entry value. The result is folded into slice16.
	state.slice139 = state.slice37|state.slice139;
	state.slice139 = state.slice113^state.slice139;
	state.slice139 = state.slice139&state.slice7;
	state.slice139 = state.slice103^state.slice139;
	state.slice139 = state.slice139&state.slice61;
	state.slice139 = state.slice159^state.slice139;
	state.slice16 = state.slice139^state.slice16;
	// slice107 = slice86 OR (slice13 XOR (slice48 AND NOT slice107)) uses entry values and is held
	// until slice115 completes it much later.
	state.slice107 = state.slice48&(~state.slice107);
	state.slice107 = state.slice13^state.slice107;
	state.slice107 = state.slice86|state.slice107;
	// slice111 = slice110 XOR (slice48 AND slice111) completes slice150, which is folded into
	// slice15.
	state.slice111 = state.slice48&state.slice111;
	state.slice111 = state.slice110^state.slice111;
	state.slice150 = state.slice111^state.slice150;
	state.slice15 = state.slice150^state.slice15;
	// slice150 is reused for slice15 XOR slice39. slice111 = slice151 XOR (slice150 AND slice31)
	// is then folded into slice71, with slice151 still at its entry value.
	state.slice150 = state.slice15^state.slice39;
	state.slice111 = state.slice150&state.slice31;
	state.slice111 = state.slice151^state.slice111;
	state.slice71 = state.slice111^state.slice71;
	// These are products of slice15, slice61, slice39 and slice31. slice151 reduces to (slice15 OR
	// slice61) AND NOT slice39, and slice110 to slice15 AND NOT slice61 AND slice39 AND slice31.
	// slice15 XOR slice61 is folded into slice136.
	state.slice111 = state.slice15&(~state.slice61);
	state.slice151 = state.slice61|state.slice111;
	state.slice151 = state.slice151&(~state.slice39);
	state.slice110 = state.slice111&(~state.slice39);
	state.slice110 = state.slice111^state.slice110;
	state.slice110 = state.slice110&state.slice31;
	state.slice13 = state.slice111^state.slice39;
	state.slice13 = state.slice31&state.slice13;
	state.slice111 = state.slice39|state.slice111;
	state.slice139 = state.slice15^state.slice61;
	state.slice136 = state.slice139^state.slice136;
	// slice15 AND NOT slice39 is computed twice into slice159. The first value is consumed by
	// slice68, which is then masked with NOT slice23, before the second build goes on through
	// slice139, slice31, slice151 and slice23.
	state.slice159 = state.slice15&(~state.slice39);
	state.slice68 = state.slice159^state.slice68;
	state.slice68 = state.slice68&(~state.slice23);
	state.slice159 = state.slice15&(~state.slice39);
	state.slice159 = state.slice139^state.slice159;
	state.slice159 = state.slice159&state.slice31;
	state.slice159 = state.slice151^state.slice159;
	state.slice159 = state.slice23|state.slice159;
	// slice151 is rebuilt from slice15 OR slice61. slice150 XOR (slice31 AND NOT slice151) is
	// folded into slice79, and slice151 ends as slice15 XOR (slice39 OR slice15 OR slice61).
	state.slice151 = state.slice15|state.slice61;
	state.slice103 = state.slice31&(~state.slice151);
	state.slice103 = state.slice150^state.slice103;
	state.slice79 = state.slice103^state.slice79;
	state.slice151 = state.slice39|state.slice151;
	state.slice151 = state.slice15^state.slice151;
	// slice103 = slice61 AND NOT slice15. The following slice61 AND NOT slice103 equals slice61
	// AND slice15, and the finished slice150 is folded into slice160.
	state.slice103 = state.slice61&(~state.slice15);
	state.slice150 = state.slice61&(~state.slice103);
	state.slice150 = state.slice39|state.slice150;
	state.slice150 = state.slice103^state.slice150;
	state.slice150 = state.slice31&state.slice150;
	state.slice150 = state.slice139^state.slice150;
	state.slice160 = state.slice150^state.slice160;
	// slice76's entry value takes slice103, is masked with NOT slice23, is XORed with slice110,
	// and goes under slice7 AND-NOT. After XOR with slice79 it is folded into slice32.
	state.slice76 = state.slice103^state.slice76;
	state.slice76 = state.slice76&(~state.slice23);
	state.slice76 = state.slice110^state.slice76;
	state.slice76 = state.slice7&(~state.slice76);
	state.slice76 = state.slice79^state.slice76;
	state.slice32 = state.slice76^state.slice32;
	// These are products of slice32, slice16 and slice0. slice79 and slice150 both equal slice32
	// AND slice16, and slice89 = (slice16 AND NOT slice32) OR slice32 equals slice113. For
	// example, slice32=1100 and slice16=1010 give slice76=0100, slice79=1000, slice120=0010,
	// slice113=1110 and slice164=0110.
	state.slice76 = state.slice32&(~state.slice16);
	state.slice79 = state.slice32&(~state.slice76);
	state.slice110 = state.slice0|state.slice32;
	state.slice150 = state.slice32&state.slice16;
	state.slice139 = state.slice150&state.slice0;
	state.slice113 = state.slice16|state.slice32;
	state.slice120 = state.slice16&(~state.slice32);
	state.slice89 = state.slice120|state.slice32;
	state.slice164 = state.slice16^state.slice32;
	state.slice157 = state.slice0|state.slice164;
	// slice103 (slice61 AND NOT slice15) is widened by slice39 and absorbs slice13. It passes into
	// slice142's entry value, which is gated by slice7, and with slice160 is folded into slice50.
	state.slice103 = state.slice39|state.slice103;
	state.slice13 = state.slice103^state.slice13;
	state.slice142 = state.slice13^state.slice142;
	state.slice142 = state.slice7&state.slice142;
	state.slice142 = state.slice160^state.slice142;
	state.slice50 = state.slice142^state.slice50;
	// slice142 = slice15 AND slice61 is used for slice111 = slice128 XOR (slice31 OR (slice142 XOR
	// slice111)), with slice128 at its entry value. The chain continues through slice94 and slice7
	// and is folded into slice28.
	state.slice142 = state.slice15&state.slice61;
	state.slice111 = state.slice142^state.slice111;
	state.slice111 = state.slice31|state.slice111;
	state.slice111 = state.slice128^state.slice111;
	state.slice94 = state.slice111^state.slice94;
	state.slice94 = state.slice94&state.slice7;
	state.slice94 = state.slice71^state.slice94;
	state.slice28 = state.slice94^state.slice28;
	// These are products of slice28, slice6 and slice36. slice94 is slice36 AND NOT (slice28 OR
	// slice6), and slice160 and slice128 both end as slice6 AND NOT slice28 AND NOT slice36.
	state.slice94 = state.slice28|state.slice6;
	state.slice94 = state.slice36&(~state.slice94);
	state.slice71 = state.slice28|state.slice36;
	state.slice111 = state.slice28|state.slice6;
	state.slice128 = state.slice6&(~state.slice28);
	state.slice160 = state.slice128&(~state.slice36);
	state.slice128 = state.slice128&(~state.slice36);
	state.slice13 = state.slice6&(~state.slice28);
	// slice142 (slice15 AND slice61) is narrowed by NOT slice39 and split by slice31. The AND
	// form, with slice136, builds slice68. The AND-NOT form, with slice151 and slice159, completes
	// slice68, which is folded into slice54.
	state.slice142 = state.slice142&(~state.slice39);
	state.slice103 = state.slice142&state.slice31;
	state.slice103 = state.slice136^state.slice103;
	state.slice68 = state.slice103^state.slice68;
	state.slice68 = state.slice7&(~state.slice68);
	state.slice142 = state.slice31&(~state.slice142);
	state.slice142 = state.slice151^state.slice142;
	state.slice159 = state.slice142^state.slice159;
	state.slice68 = state.slice159^state.slice68;
	state.slice54 = state.slice68^state.slice54;
	state.slice68 = state.slice54&(~state.slice0);
	// slice115 = slice95 XOR (slice48 AND NOT slice115) completes slice107, held since the slice48
	// group, and the result is folded into slice19. The new slice19 drives the next section along
	// with slice11, slice57, slice27, slice3 and others.
	state.slice115 = state.slice48&(~state.slice115);
	state.slice115 = state.slice95^state.slice115;
	state.slice107 = state.slice115^state.slice107;
	state.slice19 = state.slice107^state.slice19;
	// slice162 absorbs slice11 itself as its last step; slice11 is only read, so its value is
	// unchanged. slice3 XOR (slice19 OR slice91) is folded into slice108.
	state.slice107 = state.slice3&(~state.slice19);
	state.slice107 = state.slice134^state.slice107;
	state.slice107 = state.slice107&(~state.slice11);
	state.slice162 = state.slice19|state.slice162;
	state.slice162 = state.slice91^state.slice162;
	state.slice162 = state.slice162^state.slice11;
	state.slice115 = state.slice92&(~state.slice19);
	state.slice115 = state.slice116^state.slice115;
	state.slice95 = state.slice19|state.slice91;
	state.slice95 = state.slice3^state.slice95;
	state.slice108 = state.slice95^state.slice108;
	state.slice95 = state.slice35&(~state.slice19);
	state.slice95 = state.slice92^state.slice95;
	state.slice95 = state.slice95&state.slice11;
	state.slice159 = state.slice19|state.slice35;
	state.slice159 = state.slice91^state.slice159;
	state.slice159 = state.slice11|state.slice159;
	state.slice142 = state.slice19|state.slice35;
	state.slice151 = state.slice116^state.slice19;
	state.slice151 = state.slice11&(~state.slice151);
	state.slice151 = state.slice142^state.slice151;
	state.slice151 = state.slice57|state.slice151;
	state.slice142 = state.slice3&(~state.slice19);
	state.slice142 = state.slice11|state.slice142;
	// slice103 = slice134 XOR (slice134 AND NOT slice19) reduces to slice134 AND slice19. It is
	// added into slice126, which is then widened by slice57, and it is also used by slice107,
	// slice95 and slice161.
	state.slice103 = state.slice134&(~state.slice19);
	state.slice103 = state.slice134^state.slice103;
	state.slice126 = state.slice103^state.slice126;
	state.slice126 = state.slice57|state.slice126;
	state.slice107 = state.slice103^state.slice107;
	state.slice107 = state.slice57|state.slice107;
	state.slice95 = state.slice103^state.slice95;
	state.slice95 = state.slice95&(~state.slice57);
	state.slice95 = state.slice19^state.slice95;
	state.slice95 = state.slice27&(~state.slice95);
	state.slice161 = state.slice103^state.slice161;
	// slice103 is reused as slice11 OR slice19 to finish slice151 under slice27 AND-NOT. It is
	// then rebuilt as slice57 OR (slice35 XOR (slice11 AND (slice35 XOR (slice116 AND NOT
	// slice19)))).
	state.slice103 = state.slice11|state.slice19;
	state.slice151 = state.slice103^state.slice151;
	state.slice151 = state.slice27&(~state.slice151);
	state.slice103 = state.slice116&(~state.slice19);
	state.slice103 = state.slice35^state.slice103;
	state.slice103 = state.slice103&state.slice11;
	state.slice103 = state.slice35^state.slice103;
	state.slice103 = state.slice57|state.slice103;
	state.slice136 = state.slice19|state.slice91;
	// slice134 is narrowed by NOT slice19 and XORed with slice92. Folded into slice75 and masked
	// with NOT slice57, it then absorbs slice162, after which slice162 is reused for a chain
	// ending in slice126.
	state.slice134 = state.slice134&(~state.slice19);
	state.slice134 = state.slice92^state.slice134;
	state.slice75 = state.slice134^state.slice75;
	state.slice75 = state.slice75&(~state.slice57);
	state.slice75 = state.slice162^state.slice75;
	state.slice162 = state.slice125&(~state.slice19);
	state.slice162 = state.slice3^state.slice162;
	state.slice162 = state.slice162&state.slice11;
	state.slice162 = state.slice136^state.slice162;
	state.slice126 = state.slice162^state.slice126;
	// slice116 is finished and pushed down two XOR chains. One runs through slice91, slice103 and
	// slice151 into slice42. The other runs through slice142, slice107 and slice95 into slice38.
	state.slice116 = state.slice116&(~state.slice19);
	state.slice116 = state.slice91^state.slice116;
	state.slice91 = state.slice11&(~state.slice116);
	state.slice91 = state.slice115^state.slice91;
	state.slice103 = state.slice91^state.slice103;
	state.slice151 = state.slice103^state.slice151;
	state.slice42 = state.slice151^state.slice42;
	state.slice142 = state.slice116^state.slice142;
	state.slice107 = state.slice142^state.slice107;
	state.slice95 = state.slice107^state.slice95;
	state.slice38 = state.slice95^state.slice38;
	// slice163 = slice125 XOR (slice19 OR slice163), from entry values, builds slice159 with
	// slice57, slice161, slice27 and slice126. slice159 is folded into slice24.
	state.slice163 = state.slice19|state.slice163;
	state.slice163 = state.slice125^state.slice163;
	state.slice159 = state.slice163^state.slice159;
	state.slice159 = state.slice159&(~state.slice57);
	state.slice159 = state.slice161^state.slice159;
	state.slice159 = state.slice27&(~state.slice159);
	state.slice159 = state.slice126^state.slice159;
	state.slice24 = state.slice159^state.slice24;
	// slice2 OR slice24 is used in two ways. XORed with slice93 (slice135 OR slice2), it completes
	// slice158 under slice32. Widened by slice135 and slice149, it starts a new slice159.
	state.slice159 = state.slice2|state.slice24;
	state.slice93 = state.slice159^state.slice93;
	state.slice158 = state.slice93^state.slice158;
	state.slice158 = state.slice32&(~state.slice158);
	state.slice159 = state.slice135|state.slice159;
	state.slice159 = state.slice149|state.slice159;
	state.slice89 = state.slice24&state.slice89;
	state.slice89 = state.slice32^state.slice89;
	state.slice126 = state.slice135|state.slice24;
	state.slice161 = state.slice24&state.slice120;
	// slice125 = slice2 XOR slice24 seeds slice95, slice107, slice142 and slice116, each mixed
	// with slice135 or slice149. slice125's earlier value was last read when slice163 was
	// completed.
	state.slice125 = state.slice2^state.slice24;
	state.slice95 = state.slice149|state.slice125;
	state.slice107 = state.slice125&(~state.slice135);
	state.slice107 = state.slice2^state.slice107;
	state.slice142 = state.slice125^state.slice135;
	state.slice116 = state.slice125&(~state.slice135);
	state.slice151 = state.slice24&state.slice32;
	state.slice151 = state.slice0|state.slice151;
	state.slice151 = state.slice89^state.slice151;
	// slice89 = slice2 AND NOT slice24 gives slice103 = slice89 AND NOT slice135 AND NOT slice149.
	// slice91 = slice89 OR slice24 equals slice2 OR slice24.
	state.slice89 = state.slice2&(~state.slice24);
	state.slice103 = state.slice89&(~state.slice135);
	state.slice103 = state.slice103&(~state.slice149);
	state.slice159 = state.slice89^state.slice159;
	state.slice159 = state.slice32&(~state.slice159);
	state.slice91 = state.slice89|state.slice24;
	state.slice115 = state.slice91^state.slice135;
	state.slice103 = state.slice115^state.slice103;
	state.slice89 = state.slice89&(~state.slice149);
	state.slice89 = state.slice93^state.slice89;
	state.slice89 = state.slice32&state.slice89;
	state.slice89 = state.slice103^state.slice89;
	// slice103 = slice24 AND slice2 feeds slice93 and slice115. slice115 = slice103 XOR (slice103
	// AND NOT slice135) reduces to lanes set in slice24, slice2 and slice135 alike.
	state.slice103 = state.slice24&state.slice2;
	state.slice93 = state.slice103&(~state.slice149);
	state.slice93 = state.slice107^state.slice93;
	state.slice93 = state.slice32&(~state.slice93);
	state.slice115 = state.slice103&(~state.slice135);
	state.slice115 = state.slice103^state.slice115;
	state.slice95 = state.slice115^state.slice95;
	state.slice95 = state.slice32&(~state.slice95);
	state.slice115 = state.slice115&(~state.slice149);
	state.slice115 = state.slice126^state.slice115;
	state.slice93 = state.slice115^state.slice93;
	state.slice103 = state.slice149|state.slice103;
	state.slice103 = state.slice142^state.slice103;
	state.slice159 = state.slice103^state.slice159;
	// slice103 = slice164 XOR slice24 uses slice164 = slice16 XOR slice32 from the slice32
	// products. It is held until slice142 and slice150 read it at the end of this group.
	state.slice103 = state.slice164^state.slice24;
	state.slice142 = state.slice24&(~state.slice120);
	state.slice142 = state.slice150^state.slice142;
	state.slice115 = state.slice24&state.slice150;
	state.slice157 = state.slice115^state.slice157;
	state.slice115 = state.slice24&(~state.slice135);
	state.slice140 = state.slice24^state.slice140;
	state.slice126 = state.slice149&(~state.slice140);
	state.slice126 = state.slice107^state.slice126;
	state.slice95 = state.slice126^state.slice95;
	state.slice126 = state.slice24&(~state.slice164);
	state.slice126 = state.slice164^state.slice126;
	state.slice113 = state.slice24&(~state.slice113);
	state.slice113 = state.slice120^state.slice113;
	// slice107 = slice24 AND NOT slice2, so slice162 = slice24 AND NOT slice107 equals slice24 AND
	// slice2. Both then feed slice116, slice115, slice136 and slice140.
	state.slice107 = state.slice24&(~state.slice2);
	state.slice162 = state.slice24&(~state.slice107);
	state.slice136 = state.slice135|state.slice162;
	state.slice136 = state.slice125^state.slice136;
	state.slice136 = state.slice136&(~state.slice149);
	state.slice136 = state.slice140^state.slice136;
	state.slice158 = state.slice136^state.slice158;
	state.slice116 = state.slice162^state.slice116;
	state.slice115 = state.slice162^state.slice115;
	state.slice162 = state.slice107&(~state.slice135);
	state.slice162 = state.slice107^state.slice162;
	state.slice136 = state.slice32&(~state.slice162);
	state.slice140 = state.slice135|state.slice107;
	state.slice140 = state.slice107^state.slice140;
	state.slice140 = state.slice149&(~state.slice140);
	state.slice140 = state.slice125^state.slice140;
	state.slice136 = state.slice140^state.slice136;
	state.slice140 = state.slice149|state.slice107;
	state.slice140 = state.slice115^state.slice140;
	state.slice140 = state.slice32&state.slice140;
	state.slice140 = state.slice162^state.slice140;
	state.slice107 = state.slice135|state.slice107;
	state.slice107 = state.slice91^state.slice107;
	state.slice107 = state.slice149|state.slice107;
	state.slice107 = state.slice116^state.slice107;
	state.slice107 = state.slice107^state.slice32;
	// Each of slice91, slice116, slice113, slice79, slice161, slice142, slice120 and slice150 is
	// built by combining a term with slice0 through OR, AND or AND-NOT and XORing a second term.
	// These values wait for slice8, which later combines with each of them.
	state.slice116 = state.slice24&(~state.slice76);
	state.slice116 = state.slice79^state.slice116;
	state.slice91 = state.slice0|state.slice116;
	state.slice91 = state.slice113^state.slice91;
	state.slice116 = state.slice0|state.slice116;
	state.slice116 = state.slice76^state.slice116;
	state.slice113 = state.slice24&(~state.slice32);
	state.slice113 = state.slice120^state.slice113;
	state.slice113 = state.slice0|state.slice113;
	state.slice113 = state.slice142^state.slice113;
	state.slice79 = state.slice24&(~state.slice79);
	state.slice79 = state.slice164^state.slice79;
	state.slice79 = state.slice0|state.slice79;
	state.slice79 = state.slice161^state.slice79;
	state.slice161 = state.slice24&(~state.slice32);
	state.slice161 = state.slice32^state.slice161;
	state.slice164 = state.slice161&(~state.slice0);
	state.slice164 = state.slice24^state.slice164;
	state.slice161 = state.slice0|state.slice161;
	state.slice76 = state.slice24&state.slice76;
	state.slice76 = state.slice32^state.slice76;
	state.slice161 = state.slice76^state.slice161;
	state.slice142 = state.slice0|state.slice76;
	state.slice142 = state.slice103^state.slice142;
	state.slice120 = state.slice24&(~state.slice32);
	state.slice120 = state.slice0|state.slice120;
	state.slice120 = state.slice126^state.slice120;
	state.slice150 = state.slice24&state.slice150;
	state.slice150 = state.slice16^state.slice150;
	state.slice150 = state.slice0&state.slice150;
	state.slice150 = state.slice103^state.slice150;
	// slice87 = slice75 XOR (slice27 AND (slice108 XOR (slice57 OR (slice163 XOR slice87)))) uses
	// slice87's entry value and is folded into slice44.
	state.slice87 = state.slice163^state.slice87;
	state.slice87 = state.slice57|state.slice87;
	state.slice87 = state.slice108^state.slice87;
	state.slice87 = state.slice87&state.slice27;
	state.slice87 = state.slice75^state.slice87;
	state.slice44 = state.slice87^state.slice44;
	// These are products of the new slice44 with slice6, slice28 and slice36. slice108 reduces to
	// slice75 AND slice28 AND NOT slice36. slice163 and the final slice75 both take slice75 AND
	// NOT slice36 after slice75 is redefined.
	state.slice87 = state.slice44&(~state.slice6);
	state.slice75 = state.slice6&(~state.slice44);
	state.slice108 = state.slice75&(~state.slice28);
	state.slice108 = state.slice75^state.slice108;
	state.slice108 = state.slice108&(~state.slice36);
	state.slice75 = state.slice75&(~state.slice28);
	state.slice75 = state.slice87^state.slice75;
	state.slice163 = state.slice75&(~state.slice36);
	state.slice75 = state.slice75&(~state.slice36);
	state.slice103 = state.slice44^state.slice6;
	state.slice126 = state.slice103&(~state.slice28);
	state.slice162 = state.slice44&state.slice6;
	state.slice115 = state.slice6&(~state.slice162);
	state.slice71 = state.slice115^state.slice71;
	state.slice125 = state.slice28|state.slice115;
	state.slice125 = state.slice87^state.slice125;
	state.slice125 = state.slice125^state.slice36;
	state.slice111 = state.slice115^state.slice111;
	state.slice134 = state.slice111&(~state.slice36);
	state.slice75 = state.slice111^state.slice75;
	state.slice13 = state.slice162^state.slice13;
	state.slice160 = state.slice13^state.slice160;
	state.slice92 = state.slice162&(~state.slice28);
	state.slice92 = state.slice92&(~state.slice36);
	state.slice92 = state.slice115^state.slice92;
	state.slice115 = state.slice28|state.slice162;
	// slice67 = slice6 OR slice44 drives slice114, slice123, slice59 and slice87. slice123 =
	// slice67 XOR (slice28 OR slice67) is slice28 AND NOT slice67 before it absorbs slice36, and
	// slice59 is added into slice72 (slice6 OR slice36).
	state.slice67 = state.slice6|state.slice44;
	state.slice114 = state.slice67&(~state.slice28);
	state.slice123 = state.slice28|state.slice67;
	state.slice123 = state.slice67^state.slice123;
	state.slice123 = state.slice123^state.slice36;
	state.slice59 = state.slice28|state.slice67;
	state.slice59 = state.slice87^state.slice59;
	state.slice72 = state.slice59^state.slice72;
	state.slice59 = state.slice67&(~state.slice28);
	state.slice59 = state.slice162^state.slice59;
	state.slice59 = state.slice59&(~state.slice36);
	state.slice87 = state.slice67&(~state.slice6);
	state.slice163 = state.slice87^state.slice163;
	state.slice126 = state.slice87^state.slice126;
	state.slice128 = state.slice126^state.slice128;
	state.slice126 = state.slice36&(~state.slice126);
	state.slice126 = state.slice111^state.slice126;
	state.slice111 = state.slice28|state.slice87;
	state.slice111 = state.slice162^state.slice111;
	state.slice134 = state.slice111^state.slice134;
	state.slice114 = state.slice87^state.slice114;
	state.slice114 = state.slice36|state.slice114;
	state.slice114 = state.slice13^state.slice114;
	state.slice67 = state.slice28|state.slice67;
	state.slice67 = state.slice103^state.slice67;
	state.slice59 = state.slice67^state.slice59;
	// slice48 is replaced by slice69 XOR (slice78 AND slice48), using the entry values of slice69
	// and slice78. ORed into slice86 and XORed with slice131 from the earlier slice48 group, it is
	// folded into slice1.
	state.slice48 = state.slice78&state.slice48;
	state.slice48 = state.slice69^state.slice48;
	state.slice86 = state.slice48|state.slice86;
	state.slice86 = state.slice131^state.slice86;
	state.slice1 = state.slice86^state.slice1;
	// These are products of slice1 and slice17 with slice25, slice33, slice9 and slice63. slice73
	// = slice86 XOR (slice86 AND NOT slice25) reduces to slice86 AND slice25.
	state.slice86 = state.slice17&state.slice1;
	state.slice131 = state.slice17&(~state.slice86);
	state.slice131 = state.slice25|state.slice131;
	state.slice131 = state.slice33&state.slice131;
	state.slice73 = state.slice86^state.slice73;
	state.slice73 = state.slice33&(~state.slice73);
	state.slice133 = state.slice73^state.slice133;
	state.slice133 = state.slice63|state.slice133;
	state.slice73 = state.slice86&(~state.slice25);
	state.slice73 = state.slice86^state.slice73;
	state.slice86 = state.slice33&state.slice73;
	state.slice73 = state.slice33&(~state.slice73);
	// slice48 = slice1 XOR slice17. slice67 = slice48 XOR (slice48 AND NOT slice25) equals slice48
	// AND slice25, and slice85 (slice17 AND NOT slice25) absorbs slice48.
	state.slice48 = state.slice1^state.slice17;
	state.slice69 = state.slice25|state.slice48;
	state.slice78 = state.slice25|state.slice48;
	state.slice78 = state.slice48^state.slice78;
	state.slice78 = state.slice33&(~state.slice78);
	state.slice67 = state.slice48&(~state.slice25);
	state.slice67 = state.slice48^state.slice67;
	state.slice86 = state.slice67^state.slice86;
	state.slice131 = state.slice67^state.slice131;
	state.slice85 = state.slice48^state.slice85;
	state.slice78 = state.slice85^state.slice78;
	state.slice78 = state.slice9|state.slice78;
	state.slice78 = state.slice131^state.slice78;
	state.slice78 = state.slice63|state.slice78;
	state.slice131 = state.slice33&state.slice85;
	state.slice85 = state.slice85&(~state.slice33);
	state.slice48 = state.slice25|state.slice48;
	state.slice48 = state.slice1^state.slice48;
	state.slice67 = state.slice1&(~state.slice17);
	state.slice67 = state.slice67^state.slice25;
	state.slice85 = state.slice67^state.slice85;
	state.slice103 = state.slice25|state.slice1;
	state.slice103 = state.slice33&(~state.slice103);
	state.slice103 = state.slice48^state.slice103;
	state.slice103 = state.slice103&(~state.slice9);
	state.slice48 = state.slice1|state.slice17;
	state.slice13 = state.slice33&state.slice48;
	state.slice13 = state.slice67^state.slice13;
	state.slice103 = state.slice13^state.slice103;
	state.slice48 = state.slice48&(~state.slice17);
	state.slice131 = state.slice48^state.slice131;
	state.slice131 = state.slice9|state.slice131;
	state.slice131 = state.slice86^state.slice131;
	state.slice131 = state.slice63&state.slice131;
	// slice65 = slice97 XOR (slice1 OR slice65), from entry values, is folded into slice60.
	// slice65 is then reused for slice38 OR slice60.
	state.slice65 = state.slice1|state.slice65;
	state.slice65 = state.slice97^state.slice65;
	state.slice60 = state.slice65^state.slice60;
	state.slice65 = state.slice38|state.slice60;
	state.slice128 = state.slice60&(~state.slice128);
	state.slice128 = state.slice75^state.slice128;
	state.slice71 = state.slice60&state.slice71;
	state.slice71 = state.slice108^state.slice71;
	state.slice71 = state.slice71|state.slice52;
	// These are products of slice60 with slice22, slice38 and slice52. They complete folds into
	// slice3, slice23 and slice5, and leave slice163 = slice22 OR slice60 and slice160 = slice60
	// XOR slice22 in the state.
	state.slice108 = state.slice60&(~state.slice22);
	state.slice75 = state.slice22|state.slice108;
	state.slice94 = state.slice60&(~state.slice94);
	state.slice94 = state.slice134^state.slice94;
	state.slice115 = state.slice60&(~state.slice115);
	state.slice115 = state.slice163^state.slice115;
	state.slice115 = state.slice52|state.slice115;
	state.slice163 = state.slice22|state.slice60;
	state.slice92 = state.slice60&state.slice92;
	state.slice92 = state.slice125^state.slice92;
	state.slice71 = state.slice92^state.slice71;
	state.slice3 = state.slice71^state.slice3;
	state.slice59 = state.slice60&(~state.slice59);
	state.slice59 = state.slice126^state.slice59;
	state.slice115 = state.slice59^state.slice115;
	// slice115 absorbs slice17 by XOR; slice17 itself is not changed here. The combined value is
	// next read when slice158 = slice89 AND slice115 is formed.
	state.slice115 = state.slice115^state.slice17;
	state.slice59 = state.slice60&state.slice22;
	state.slice126 = state.slice22&(~state.slice60);
	state.slice71 = state.slice38&(~state.slice126);
	state.slice92 = state.slice22&(~state.slice126);
	state.slice72 = state.slice60&state.slice72;
	state.slice72 = state.slice123^state.slice72;
	state.slice72 = state.slice52|state.slice72;
	state.slice72 = state.slice94^state.slice72;
	state.slice23 = state.slice72^state.slice23;
	state.slice160 = state.slice60&state.slice160;
	state.slice160 = state.slice114^state.slice160;
	state.slice160 = state.slice160&(~state.slice52);
	state.slice160 = state.slice128^state.slice160;
	state.slice5 = state.slice160^state.slice5;
	state.slice160 = state.slice60^state.slice22;
	// slice127 = slice80 XOR (slice1 OR slice127) is folded into slice10. slice127 is then reused
	// as slice1 XOR (slice25 OR slice1), which equals slice25 AND NOT slice1.
	state.slice127 = state.slice1|state.slice127;
	state.slice127 = state.slice80^state.slice127;
	state.slice10 = state.slice127^state.slice10;
	state.slice127 = state.slice1&(~state.slice25);
	state.slice127 = state.slice17^state.slice127;
	state.slice73 = state.slice127^state.slice73;
	state.slice127 = state.slice25|state.slice1;
	state.slice127 = state.slice1^state.slice127;
	state.slice80 = state.slice33&(~state.slice127);
	state.slice80 = state.slice69^state.slice80;
	state.slice80 = state.slice9|state.slice80;
	// slice137 = slice152 XOR (slice1 OR slice137), from entry values, is folded into slice8,
	// which gates the terms left by the slice0 block.
	state.slice137 = state.slice1|state.slice137;
	state.slice137 = state.slice152^state.slice137;
	state.slice8 = state.slice137^state.slice8;
	// Each pending term is combined with slice8 by AND, or by AND-NOT for slice164, and XORed with
	// a partner. slice62 then steers the results into folds into slice41, slice27, slice31 and
	// slice84. The gated slice164 is shared by the slice27 and slice31 folds, so it must exist
	// before both.
	state.slice151 = state.slice8&state.slice151;
	state.slice151 = state.slice116^state.slice151;
	state.slice151 = state.slice62&state.slice151;
	state.slice157 = state.slice8&state.slice157;
	state.slice157 = state.slice79^state.slice157;
	state.slice157 = state.slice157|state.slice62;
	state.slice76 = state.slice8&state.slice76;
	state.slice76 = state.slice139^state.slice76;
	state.slice76 = state.slice62|state.slice76;
	state.slice120 = state.slice8&state.slice120;
	state.slice120 = state.slice91^state.slice120;
	state.slice120 = state.slice120&(~state.slice62);
	state.slice161 = state.slice8&state.slice161;
	state.slice161 = state.slice113^state.slice161;
	state.slice76 = state.slice161^state.slice76;
	state.slice41 = state.slice76^state.slice41;
	state.slice164 = state.slice8&(~state.slice164);
	state.slice164 = state.slice142^state.slice164;
	state.slice157 = state.slice164^state.slice157;
	state.slice27 = state.slice157^state.slice27;
	// Products of slice5 with the new slice27 are taken here: slice157 = slice5 XOR (slice5 AND
	// NOT slice27), which equals slice5 AND slice27, plus the OR, the XOR and slice5 AND NOT
	// slice27. These come before the slice31 fold, which only reads slice151 and slice164.
	state.slice157 = state.slice5&(~state.slice27);
	state.slice157 = state.slice5^state.slice157;
	state.slice142 = state.slice27|state.slice5;
	state.slice76 = state.slice5^state.slice27;
	state.slice161 = state.slice5&(~state.slice27);
	state.slice151 = state.slice164^state.slice151;
	state.slice31 = state.slice151^state.slice31;
	state.slice110 = state.slice8&state.slice110;
	state.slice110 = state.slice150^state.slice110;
	state.slice120 = state.slice110^state.slice120;
	state.slice84 = state.slice120^state.slice84;
	state.slice120 = state.slice5|state.slice84;
	state.slice110 = state.slice5&(~state.slice84);
	// slice64 = slice145 XOR (slice64 AND NOT slice1) is folded into slice58. The products of
	// slice58 follow: slice164 = slice58 OR slice34, which equals slice113, and slice139 = slice58
	// AND NOT slice91, which equals slice58 AND slice34.
	state.slice64 = state.slice64&(~state.slice1);
	state.slice64 = state.slice145^state.slice64;
	state.slice58 = state.slice64^state.slice58;
	state.slice64 = state.slice42&state.slice58;
	state.slice145 = state.slice34^state.slice58;
	state.slice150 = state.slice42&state.slice145;
	state.slice151 = state.slice34&(~state.slice58);
	state.slice164 = state.slice58|state.slice151;
	state.slice113 = state.slice34|state.slice58;
	state.slice91 = state.slice58&(~state.slice34);
	state.slice139 = state.slice58&(~state.slice91);
	state.slice79 = state.slice50&(~state.slice91);
	// slice116 = slice1 AND NOT slice25 builds slice137 = slice85 XOR (slice9 OR (slice116 AND NOT
	// slice33)). This is added into slice133 and folded into slice40.
	state.slice116 = state.slice1&(~state.slice25);
	state.slice137 = state.slice116&(~state.slice33);
	state.slice137 = state.slice9|state.slice137;
	state.slice137 = state.slice85^state.slice137;
	state.slice133 = state.slice137^state.slice133;
	state.slice40 = state.slice133^state.slice40;
	// The new slice40 completes slice140, slice95 and slice93, which are folded into slice15,
	// slice37 and slice19. slice89 instead absorbs slice1 and ends in slice158 = slice89 AND
	// slice115. After each fold, some products of the folded field are stored.
	state.slice140 = state.slice40&(~state.slice140);
	state.slice140 = state.slice136^state.slice140;
	state.slice15 = state.slice140^state.slice15;
	state.slice140 = state.slice15&(~state.slice23);
	state.slice136 = state.slice31|state.slice15;
	state.slice133 = state.slice15&state.slice23;
	state.slice89 = state.slice40&(~state.slice89);
	state.slice89 = state.slice158^state.slice89;
	state.slice89 = state.slice89^state.slice1;
	state.slice158 = state.slice89&state.slice115;
	state.slice95 = state.slice40&(~state.slice95);
	state.slice95 = state.slice107^state.slice95;
	state.slice37 = state.slice95^state.slice37;
	state.slice95 = state.slice37&(~state.slice5);
	state.slice107 = state.slice5|state.slice37;
	state.slice93 = state.slice40&state.slice93;
	state.slice93 = state.slice159^state.slice93;
	state.slice19 = state.slice93^state.slice19;
	state.slice93 = state.slice19&(~state.slice27);
	state.slice159 = state.slice27|state.slice19;
	// slice116 = slice73 XOR (slice9 OR (slice127 XOR (slice33 AND slice116))) is added into
	// slice131 and folded into slice26. The new slice26 drives the block that follows.
	state.slice116 = state.slice33&state.slice116;
	state.slice116 = state.slice127^state.slice116;
	state.slice116 = state.slice9|state.slice116;
	state.slice116 = state.slice73^state.slice116;
	state.slice131 = state.slice116^state.slice131;
	state.slice26 = state.slice131^state.slice26;
	// These are products of slice26 with slice34, slice58, slice42 and slice50. slice113 absorbs
	// slice26, and slice127 = slice42 AND (slice58 XOR (slice26 AND slice34)) waits until slice145
	// is built.
	state.slice131 = state.slice26&(~state.slice113);
	state.slice131 = state.slice42&state.slice131;
	state.slice73 = state.slice26&(~state.slice58);
	state.slice73 = state.slice42|state.slice73;
	state.slice113 = state.slice113^state.slice26;
	state.slice131 = state.slice113^state.slice131;
	state.slice127 = state.slice26&state.slice34;
	state.slice127 = state.slice58^state.slice127;
	state.slice127 = state.slice42&state.slice127;
	state.slice137 = state.slice26&(~state.slice91);
	state.slice137 = state.slice151^state.slice137;
	state.slice85 = state.slice42&state.slice137;
	state.slice85 = state.slice139^state.slice85;
	state.slice152 = state.slice26&state.slice164;
	state.slice152 = state.slice34^state.slice152;
	state.slice64 = state.slice152^state.slice64;
	state.slice64 = state.slice50&state.slice64;
	// slice152 = slice135 OR slice26 gives slice69 = slice2 OR slice152 and a second copy of that
	// OR, which becomes slice26 XOR (slice2 OR slice152). slice94 = slice26 AND slice135 seeds
	// slice123, slice125 and slice134, which are gated by slice105.
	state.slice152 = state.slice135|state.slice26;
	state.slice69 = state.slice2|state.slice152;
	state.slice152 = state.slice2|state.slice152;
	state.slice152 = state.slice26^state.slice152;
	state.slice128 = state.slice26&(~state.slice34);
	state.slice128 = state.slice145^state.slice128;
	state.slice114 = state.slice42&state.slice128;
	state.slice128 = state.slice128&(~state.slice42);
	state.slice72 = state.slice26&(~state.slice139);
	state.slice72 = state.slice58^state.slice72;
	state.slice94 = state.slice26&state.slice135;
	state.slice123 = state.slice94&(~state.slice34);
	state.slice123 = state.slice118^state.slice123;
	state.slice123 = state.slice123&(~state.slice105);
	state.slice125 = state.slice94&(~state.slice2);
	state.slice134 = state.slice94^state.slice2;
	state.slice134 = state.slice134|state.slice34;
	state.slice134 = state.slice94^state.slice134;
	state.slice134 = state.slice105|state.slice134;
	state.slice97 = state.slice26&(~state.slice91);
	state.slice97 = state.slice91^state.slice97;
	state.slice97 = state.slice97&(~state.slice42);
	state.slice97 = state.slice137^state.slice97;
	state.slice79 = state.slice97^state.slice79;
	// slice97 = slice135 XOR slice26 replaces slice97's earlier value. slice69 absorbs it and is
	// then split by slice34 into an AND form, widened by slice105, and an AND-NOT form.
	state.slice97 = state.slice135^state.slice26;
	state.slice69 = state.slice97^state.slice69;
	state.slice137 = state.slice34&state.slice69;
	state.slice137 = state.slice105|state.slice137;
	state.slice69 = state.slice34&(~state.slice69);
	state.slice86 = state.slice2|state.slice97;
	state.slice48 = state.slice86|state.slice34;
	state.slice48 = state.slice152^state.slice48;
	state.slice134 = state.slice48^state.slice134;
	state.slice134 = state.slice10&state.slice134;
	state.slice86 = state.slice86&(~state.slice34);
	state.slice48 = state.slice26&(~state.slice135);
	state.slice96 = state.slice48^state.slice96;
	state.slice96 = state.slice96&(~state.slice105);
	state.slice152 = state.slice48^state.slice2;
	state.slice48 = state.slice26&(~state.slice48);
	state.slice48 = state.slice2|state.slice48;
	state.slice48 = state.slice94^state.slice48;
	state.slice48 = state.slice34&(~state.slice48);
	state.slice48 = state.slice97^state.slice48;
	state.slice13 = state.slice26&state.slice91;
	state.slice13 = state.slice91^state.slice13;
	state.slice13 = state.slice42&(~state.slice13);
	state.slice13 = state.slice113^state.slice13;
	state.slice64 = state.slice13^state.slice64;
	state.slice13 = state.slice26&(~state.slice34);
	state.slice13 = state.slice58^state.slice13;
	state.slice128 = state.slice13^state.slice128;
	state.slice128 = state.slice50&(~state.slice128);
	state.slice113 = state.slice42&(~state.slice13);
	state.slice113 = state.slice72^state.slice113;
	state.slice113 = state.slice50&state.slice113;
	// slice72 = slice145 XOR (slice26 AND NOT slice145) equals slice145 OR slice26. It completes
	// slice150 under slice50 and slice4, which, with slice113, is folded into slice7.
	state.slice72 = state.slice26&(~state.slice145);
	state.slice72 = state.slice145^state.slice72;
	state.slice150 = state.slice72^state.slice150;
	state.slice150 = state.slice50&(~state.slice150);
	state.slice150 = state.slice85^state.slice150;
	state.slice150 = state.slice4|state.slice150;
	state.slice72 = state.slice42&(~state.slice72);
	state.slice85 = state.slice26&(~state.slice151);
	state.slice85 = state.slice145^state.slice85;
	state.slice85 = state.slice42|state.slice85;
	state.slice85 = state.slice13^state.slice85;
	state.slice113 = state.slice85^state.slice113;
	state.slice150 = state.slice113^state.slice150;
	state.slice7 = state.slice150^state.slice7;
	state.slice136 = state.slice7&state.slice136;
	state.slice150 = state.slice26&(~state.slice34);
	state.slice150 = state.slice139^state.slice150;
	// slice139 = slice150 XOR (slice42 AND NOT slice150) equals slice150 OR slice42. slice150 is
	// then rebuilt from slice26, slice58 and slice145 to form slice145 under slice4, which is
	// folded into slice21.
	state.slice139 = state.slice42&(~state.slice150);
	state.slice139 = state.slice150^state.slice139;
	state.slice150 = state.slice26&state.slice58;
	state.slice150 = state.slice145^state.slice150;
	state.slice145 = state.slice42&state.slice150;
	state.slice145 = state.slice34^state.slice145;
	state.slice145 = state.slice50&state.slice145;
	state.slice145 = state.slice127^state.slice145;
	state.slice145 = state.slice4|state.slice145;
	state.slice73 = state.slice150^state.slice73;
	state.slice128 = state.slice73^state.slice128;
	state.slice145 = state.slice128^state.slice145;
	state.slice21 = state.slice145^state.slice21;
	// slice145 = slice37 AND NOT slice21 leads to slice128 = slice37 AND NOT slice145, which
	// equals slice37 AND slice21. These and other products of slice21, slice37, slice5 and slice84
	// fill slice107, slice73, slice85, slice110 and slice113.
	state.slice145 = state.slice37&(~state.slice21);
	state.slice128 = state.slice37&(~state.slice145);
	state.slice107 = state.slice145^state.slice107;
	state.slice107 = state.slice107&(~state.slice84);
	state.slice107 = state.slice21^state.slice107;
	state.slice73 = state.slice5|state.slice145;
	state.slice73 = state.slice37^state.slice73;
	state.slice73 = state.slice84|state.slice73;
	state.slice150 = state.slice5|state.slice145;
	state.slice127 = state.slice145&(~state.slice5);
	state.slice113 = state.slice21&(~state.slice37);
	state.slice85 = state.slice5|state.slice113;
	state.slice13 = state.slice5|state.slice113;
	state.slice13 = state.slice128^state.slice13;
	state.slice128 = state.slice37|state.slice113;
	state.slice85 = state.slice128^state.slice85;
	state.slice85 = state.slice84|state.slice85;
	state.slice128 = state.slice128&(~state.slice5);
	state.slice128 = state.slice21^state.slice128;
	state.slice85 = state.slice128^state.slice85;
	state.slice113 = state.slice113&(~state.slice5);
	state.slice113 = state.slice145^state.slice113;
	state.slice110 = state.slice113^state.slice110;
	state.slice113 = state.slice37|state.slice21;
	state.slice95 = state.slice113^state.slice95;
	state.slice113 = state.slice84&(~state.slice95);
	state.slice113 = state.slice21^state.slice113;
	state.slice73 = state.slice95^state.slice73;
	// slice95 = slice21 XOR slice5, ORed with slice84, feeds both slice145 and slice95. slice13 =
	// slice21 XOR slice37 goes through slice150 into slice120, which held slice5 OR slice84.
	state.slice95 = state.slice21^state.slice5;
	state.slice145 = state.slice95|state.slice84;
	state.slice145 = state.slice127^state.slice145;
	state.slice95 = state.slice95|state.slice84;
	state.slice95 = state.slice13^state.slice95;
	state.slice13 = state.slice21^state.slice37;
	state.slice150 = state.slice13^state.slice150;
	state.slice120 = state.slice150^state.slice120;
	// slice150 = slice26 AND slice164 completes slice72, which held slice42 AND NOT slice72,
	// through slice50, slice131, slice4 and slice79. The result is folded into slice57.
	state.slice150 = state.slice26&state.slice164;
	state.slice72 = state.slice150^state.slice72;
	state.slice72 = state.slice50&state.slice72;
	state.slice72 = state.slice131^state.slice72;
	state.slice72 = state.slice72&(~state.slice4);
	state.slice72 = state.slice79^state.slice72;
	state.slice57 = state.slice72^state.slice57;
	// These are products of the new slice57 with slice41 and slice3. slice72 and slice79 both hold
	// slice57 AND NOT slice41, and slice131, slice150 and slice128 all hold slice57 AND slice41.
	state.slice72 = state.slice57&(~state.slice41);
	state.slice79 = state.slice57&(~state.slice41);
	state.slice131 = state.slice57&state.slice41;
	state.slice150 = state.slice57&state.slice41;
	state.slice13 = state.slice57&state.slice3;
	state.slice127 = state.slice41^state.slice57;
	state.slice127 = state.slice3&state.slice127;
	state.slice128 = state.slice57&state.slice41;
	// slice164 = slice151 XOR (slice26 AND slice164) builds slice114 through slice50, slice139 and
	// slice4. The result is XORed with slice64 and folded into slice47.
	state.slice164 = state.slice26&state.slice164;
	state.slice164 = state.slice151^state.slice164;
	state.slice114 = state.slice164^state.slice114;
	state.slice114 = state.slice50&(~state.slice114);
	state.slice114 = state.slice139^state.slice114;
	state.slice114 = state.slice114&(~state.slice4);
	state.slice114 = state.slice64^state.slice114;
	state.slice47 = state.slice114^state.slice47;
	state.slice114 = state.slice135&(~state.slice26);
	// slice64 = (slice135 AND NOT slice26) OR slice26 equals slice135 OR slice26. For example,
	// slice135=1100 and slice26=1010 give 0100 OR 1010 = 1110.
	state.slice64 = state.slice114|state.slice26;
	state.slice139 = state.slice64&(~state.slice2);
	state.slice139 = state.slice135^state.slice139;
	state.slice86 = state.slice139^state.slice86;
	state.slice137 = state.slice86^state.slice137;
	state.slice134 = state.slice137^state.slice134;
	// slice134 absorbs slice25 as its last step. slice115 then splits it into OR forms in slice137
	// and slice164 and AND-NOT forms in slice86 and slice151.
	state.slice134 = state.slice134^state.slice25;
	state.slice137 = state.slice115|state.slice134;
	state.slice86 = state.slice134&(~state.slice115);
	state.slice164 = state.slice115|state.slice134;
	state.slice151 = state.slice134&(~state.slice115);
	// slice69, slice64 and slice141 are finished from slice139, slice125, slice10, slice105 and
	// slice34. slice125 is rebuilt three times; the last build, with slice118, sets up slice123.
	state.slice69 = state.slice139^state.slice69;
	state.slice64 = state.slice64&(~state.slice2);
	state.slice64 = state.slice64&(~state.slice34);
	state.slice64 = state.slice125^state.slice64;
	state.slice64 = state.slice10&(~state.slice64);
	state.slice141 = state.slice114^state.slice141;
	state.slice141 = state.slice141|state.slice34;
	state.slice141 = state.slice2^state.slice141;
	state.slice141 = state.slice105|state.slice141;
	state.slice125 = state.slice2|state.slice114;
	state.slice125 = state.slice135^state.slice125;
	state.slice91 = state.slice34&state.slice125;
	state.slice91 = state.slice152^state.slice91;
	state.slice91 = state.slice91&(~state.slice105);
	state.slice91 = state.slice48^state.slice91;
	state.slice125 = state.slice125&(~state.slice34);
	state.slice125 = state.slice97^state.slice125;
	state.slice141 = state.slice125^state.slice141;
	state.slice125 = state.slice114&(~state.slice2);
	state.slice125 = state.slice114^state.slice125;
	state.slice125 = state.slice34&state.slice125;
	state.slice125 = state.slice118^state.slice125;
	state.slice123 = state.slice125^state.slice123;
	state.slice123 = state.slice10&(~state.slice123);
	state.slice123 = state.slice91^state.slice123;
	// slice123 = slice91 XOR (slice10 AND NOT slice123) is folded into slice39. Its products with
	// slice31 are then stored, with slice123 and slice125 both holding slice39 AND NOT slice31,
	// and slice118 and slice48 both holding slice39 AND slice31.
	state.slice39 = state.slice123^state.slice39;
	state.slice123 = state.slice39&(~state.slice31);
	state.slice91 = state.slice31^state.slice39;
	state.slice125 = state.slice39&(~state.slice31);
	state.slice118 = state.slice39&state.slice31;
	state.slice48 = state.slice39&state.slice31;
	// slice67 = slice97 XOR (slice2 OR slice114), where slice97 is slice135 XOR slice26 and
	// slice114 is slice135 AND NOT slice26. This is the last assignment of the call.
	state.slice67 = state.slice2|state.slice114;
	state.slice67 = state.slice97^state.slice67;
    }

}
