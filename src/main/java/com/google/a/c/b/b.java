package com.google.a.c.b;

public final class b {

  private final byte[][] a;
  private final int b;
  private final int c;

  /**
   * Storage is row-major, a[y][x]: height rows, each width cells long.
   */
  public b(int width, int height) {
    a = new byte[height][width]; 
    // byte类型为1个字节，8位整数。
    b = width;
    c = height;
  }

  public byte a(int x, int y) {
    return a[y][x];
  }

  public int a() {
    return c;
  }

  public void a(byte value) {
    for (int y = 0; y < c; ++y) {
      for (int x = 0; x < b; ++x) {
        a[y][x] = value;
      }
    }
  }

  public void a(int x, int y, int value) {
    // The cast keeps only the low 8 bits of value.
    a[y][x] = (byte) value;
  }

  public void a(int x, int y, boolean value) {
    a[y][x] = (byte) (value ? 1 : 0);
  }

  public int b() {
    return b;
  }

  /**
   * Returns the live backing array, so writes through it change this matrix.
   */
  public byte[][] c() {
    return a;
  }

  @Override
  public String toString() {
    // Each cell takes two characters, and any value other than 0 or 1 prints as blanks.
    StringBuffer result = new StringBuffer(2 * b * c + 2); 
    
    for (int y = 0; y < c; ++y) {
      for (int x = 0; x < b; ++x) {
        switch (a[y][x]) { 
          case 0:          	
            result.append(" 0");    	
            break;
            
          case 1:
            result.append(" 1");
            break;
            
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
