package unnamed;

/**
 * One round of the bitsliced circuit, applied in place to the state that the round holds.
 */
interface Permutation {
	void apply(byte[] input, byte[] output);
}
