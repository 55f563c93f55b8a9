package session;

/** Stand-in for a media-session internal (its real name is lost in the copy): the result of a session command. */
public class SessionResult {
    public int resultCode;
}
