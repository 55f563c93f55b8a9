/*
 * Two scope kinds, each tied to the pair of delimiter characters that ScopeParser maps to it.
 */
package text.scope;

public enum ScopeKind {
	PRIVATE(':', ','),
	REGISTRY('!', '?');

	public final char primaryCode;
	public final char secondaryCode;

	ScopeKind(char primaryCode, char secondaryCode) {
		this.primaryCode = primaryCode;
		this.secondaryCode = secondaryCode;
	}
}
