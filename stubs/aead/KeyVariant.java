// Stand-in for Tink's AesCtrHmacAeadParameters.Variant: DEFAULT adds no prefix, TINK and CRUNCHY add one.
package aead;

public enum KeyVariant { DEFAULT, TINK, CRUNCHY }
