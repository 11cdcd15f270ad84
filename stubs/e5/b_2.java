// Stand-in for AppMeasurement's OnEventListener (told of logged events; identity is all used here).
package e5;

public interface b_2 {
}
