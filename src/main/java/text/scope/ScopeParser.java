package text.scope;

import java.util.ArrayDeque;
import java.util.Arrays;

import kb.f_2;

import lb.z_2;

public final class ScopeParser {
	public static final f_2 joiner = new f_2("");

	// Decodes one node and its children, returning the number of characters consumed.
	public static int parseSegment(ArrayDeque<StringBuilder> ctx, String ptsName, int start, z_2.a_2 map) {
		int endIdx, eof = ptsName.length();
		char delim = 0;
		for (endIdx = start; endIdx < eof; endIdx++) {
			delim = ptsName.charAt(endIdx);
			if (delim == '&' || delim == '?' || delim == '!' || delim == ':' || delim == ',')
				break;
		}
		CharSequence name = ptsName.subSequence(start, endIdx);
		ctx.push(new StringBuilder(name).reverse());
		// Only these four delimiters register the path; '&' opens children without adding an
		// entry.
		if (delim == '!' || delim == '?' || delim == ':' || delim == ',') {
			String scopePath = joiner.f(ctx);
			// An empty joined path gets no entry.
			if (scopePath.length() > 0) {
				boolean added = false;
				for (ScopeKind kind : ScopeKind.values()) {
					if (kind.primaryCode == delim || kind.secondaryCode == delim) {
						added = true;
						map.b(scopePath, kind);
						break;
					}
				}
				if (!added)
					throw new IllegalArgumentException("No enum corresponding to given code: " + delim);
			}
		}
		endIdx++;
		// '?' and ',' close the node; any other delimiter reads children until one ends with '?'
		// or ','.
		if (delim != '?' && delim != ',')
			while (endIdx < eof) {
				endIdx += parseSegment(ctx, ptsName, endIdx, map);
				if (ptsName.charAt(endIdx) == '?' || ptsName.charAt(endIdx) == ',') {
					endIdx++;
					break;
				}
			}
		// Pop so that sibling nodes do not carry this node's name in their path.
		ctx.pop();
		return endIdx - start;
	}

	public static z_2<String, ScopeKind> parse(CharSequence... strings) {
		ArrayDeque<StringBuilder> path = new ArrayDeque<>();
		String ptsName = joiner.f(Arrays.asList(strings));
		z_2.a_2 map = z_2.a();
		int eof = ptsName.length();
		// Each top-level segment advances the index by the characters it consumed.
		for (int nameIdx = 0; nameIdx < eof; nameIdx += parseSegment(path, ptsName, nameIdx, map)) ;
		return map.a();
	}

}
