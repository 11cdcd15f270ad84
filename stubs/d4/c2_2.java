// Stand-in for the measurement consent types.
package d4;

public enum c2_2 {
    AD_STORAGE, ANALYTICS_STORAGE
}
