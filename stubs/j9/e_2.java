package j9;

/** Stand-in for an internal of Google's data transport (the event priority; its real name is lost in the copy). */
public enum e_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
