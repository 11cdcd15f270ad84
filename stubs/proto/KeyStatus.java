// Stand-in for Tink's KeyStatusType proto enum.
package proto;

public enum KeyStatus { UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED }
