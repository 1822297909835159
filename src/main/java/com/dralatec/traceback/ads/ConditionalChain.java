/*
 * A Rule that loops while the Expression first resolves to true in the given scope. Each pass
 * evaluates the Rule second and returns the first result that is enabled. It stops with an empty
 * ValueHolder when a result is dirty or the condition turns false. equals and hashCode compare
 * both parts with null handling, so chains built from equal parts match. toString places a decoded
 * separator before each part.
 */
package com.dralatec.traceback.ads;

public final class ConditionalChain extends Rule {

	private static int shift = 290;
	private static char[] decodeTable = {};
	private static boolean decodeChars = true;
	private static boolean decodeBytes = true;

	/**
	 * The condition, re-resolved before every pass of evaluate.
	 */
	private Expression first;
	/**
	 * The body, run once per pass while the condition holds.
	 */
	private Rule second;

	public ConditionalChain(Expression first, Rule second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final ValueHolder evaluate(VariableScope scope, AdListenerHub listener) {
		// Re-evaluates until the condition fails, the result is dirty or the result is enabled
		while (this.first.resolve(scope, listener).toBoolean()) {
			// The body always sees the same scope and listener, so the loop ends only when the
			// condition turns false, a result is dirty or a result is enabled.
			ValueHolder second = this.second.evaluate(scope, listener);
			if (second.isDirty()) {
				break;
			}
			if (second.isEnabled()) {
				return second;
			}
		}
		// Both the dirty break and a false condition return this same empty holder.
		return new ValueHolder(null);
	}

	@Override
	public final String toString() {
		return new StringBuilder()
				.append(flipflap(null, null, 127, "").intern()).append(this.first)
				.append(flipflap(null, null, 127, "").intern()).append(this.second).toString();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConditionalChain other = (ConditionalChain) obj;
		if (this.first == null) {
			if (other.first != null)
				return false;
		} else if (!this.first.equals(other.first))
			return false;
		if (this.second == null) {
			if (other.second != null)
				return false;
		} else if (!this.second.equals(other.second))
			return false;
		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		// Starting from 0, the hash is 31 * hash(first) + hash(second); a null part counts as 0,
		// which matches equals treating two nulls as equal.
		int result = 0;
		result = prime * result + ((this.first == null) ? 0 : this.first.hashCode());
		result = prime * result + ((this.second == null) ? 0 : this.second.hashCode());
		return result;
	}

	// Decodes a string by reversing its code units and mapping them through the lookup table
	private static String flipflap(String chars, int[] codes, int offset, String bytes) {
		try {
			byte[] encodedBytes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
			char[] encodedChars = chars != null ? chars.toCharArray() : null;
			char[] table = decodeTable;
			int base = shift;
			if (decodeBytes) {
				int length = encodedBytes.length;
				char[] result = new char[length];
				for (int i = 0; i < length; i++) {
					// Bytes are signed and are added to offset, so a byte of -1 with offset 127
					// reads table[126]. The output is reversed, so the last byte becomes the first
					// char.
					result[i] = (char) (table[encodedBytes[length - 1 - i] + offset] - base);
				}
				return new String(result);
			}
			if (!decodeChars) {
				int length = codes.length;
				char[] result = new char[length];
				for (int i = 0; i < length; i++) {
					result[i] = (char) (table[codes[length - 1 - i] - offset] - base);
				}
				return new String(result);
			}
			int length = encodedChars.length;
			char[] result = new char[length];
			for (int i = 0; i < length; i++) {
				result[i] = (char) (table[encodedChars[length - 1 - i] - offset] - base);
			}
			return new String(result);
		} catch (Throwable thrown) {
			// The throw only satisfies the compiler: sneakyThrow never returns, so checked
			// exceptions such as UnsupportedEncodingException pass out undeclared.
			throw sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
