/*
 * Parses a compact nested text encoding into an immutable map from scope path to ScopeKind. parse
 * joins its inputs and calls parseSegment until the text is consumed. Each call reads a name up to
 * a delimiter, records the path so far when the delimiter names a kind, then recurses for
 * children. The shared deque holds the open names, innermost first.
 */
package text.scope;

import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;

public final class ScopeParser {
	public static final Joiner joiner = Joiner.on("");

	// Decodes one node and its children, returning the number of characters consumed.
	public static int parseSegment(ArrayDeque<StringBuilder> ctx, String ptsName, int start, ImmutableMap.Builder<String, ScopeKind> map) {
		int endIdx, eof = ptsName.length();
		char delim = 0;
		for (endIdx = start; endIdx < eof; endIdx++) {
			delim = ptsName.charAt(endIdx);
			if (delim == '&' || delim == '?' || delim == '!' || delim == ':' || delim == ',')
				break;
		}
		CharSequence name = ptsName.subSequence(start, endIdx);
		ctx.push(new StringBuilder(name).reverse());
		// '&' adds no entry of its own. For "ab:cd,,", the outer node stores "ba" and its child
		// stores "dcba", both PRIVATE, because each name is pushed reversed and the deque joins
		// innermost first.
		if (delim == '!' || delim == '?' || delim == ':' || delim == ',') {
			String scopePath = joiner.join(ctx);
			if (scopePath.length() > 0) {
				boolean added = false;
				for (ScopeKind kind : ScopeKind.values()) {
					if (kind.primaryCode == delim || kind.secondaryCode == delim) {
						added = true;
						map.put(scopePath, kind);
						break;
					}
				}
				if (!added)
					throw new IllegalArgumentException("No enum corresponding to given code: " + delim);
			}
		}
		endIdx++;
		// '?' and ',' end a leaf. Other delimiters open a child list, which ends only when a child
		// is followed by an extra '?' or ','; without that closer, charAt reads past the end and
		// throws.
		if (delim != '?' && delim != ',')
			while (endIdx < eof) {
				endIdx += parseSegment(ctx, ptsName, endIdx, map);
				if (ptsName.charAt(endIdx) == '?' || ptsName.charAt(endIdx) == ',') {
					endIdx++;
					break;
				}
			}
		ctx.pop();
		return endIdx - start;
	}

	public static ImmutableMap<String, ScopeKind> parse(CharSequence... strings) {
		ArrayDeque<StringBuilder> path = new ArrayDeque<>();
		String ptsName = joiner.join(Arrays.asList(strings));
		ImmutableMap.Builder<String, ScopeKind> map = ImmutableMap.builder();
		int eof = ptsName.length();
		// Empty body: the loop advances by the count each parseSegment call returns. build throws
		// if two segments yield the same key.
		for (int nameIdx = 0; nameIdx < eof; nameIdx += parseSegment(path, ptsName, nameIdx, map)) ;
		return map.build();
	}

}
