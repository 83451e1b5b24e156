package me.aflak.libraries.utils;

/**
 * Stand-in for the fingerprint dialog library (me.aflak.libraries, not served): the token handed
 * to the password dialog. The stand-in keeps no key, so the token carries nothing.
 */
public final class FingerprintToken {
}
