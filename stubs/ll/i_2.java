package ll;

/** Stand-in for an internal of kotlinx.serialization JSON (a JSON element) that a copied branch passes on. */
public class i_2 {
}
