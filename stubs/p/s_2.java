// Stand-in for an androidx.biometric helper object that a wrapper holds (type 4).
package p;

public class s_2 {
}
