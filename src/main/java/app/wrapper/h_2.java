package app.wrapper;

/** A holder object that an ObjectWrapper of type 6 wraps. */
public class h_2 {
}
