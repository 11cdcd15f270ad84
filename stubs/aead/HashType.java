// Stand-in for Tink's AesCtrHmacAeadParameters.HashType.
package aead;

public enum HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }
