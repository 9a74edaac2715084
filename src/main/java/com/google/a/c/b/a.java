package com.google.a.c.b;

final class a {

  private final byte[] a;
  private final byte[] b;

  /**
   * Keeps both arrays as passed, without copying, so callers share them.
   */
  a(byte[] xbytes, byte[] ybytes) {
    a = xbytes;
    b = ybytes;
  }

  public byte[] a() {
    return a;
  }

  public byte[] b() {
    return b;
  }
}
