// Stand-in for Tink's full primitive: the marker of a primitive that handles its own output prefix.
package primitive;

public interface Primitive {
}
