package com.google.a.c.b;

/**
 * 计算二维码矩阵的掩码罚分，并判断掩码位。
 * 
 */
public final class d {

  // 横向与纵向连续同色模块的罚分之和。
  public static int a(b matrix) {
    return a(matrix, true) + a(matrix, false);
  }

  // 连续5个同色模块罚3分，此后每多一个再加1分。
  private static int a(b matrix, boolean isHorizontal) {
    // Starting at -1 means the first 0 or 1 cell starts a new run instead of extending one.
    byte previousValue = -1;
    // Horizontal walks each row across its width; vertical walks each column down its height.
    int firstDim = isHorizontal ? matrix.a() : matrix.b();
    int secondDim = isHorizontal ? matrix.b() : matrix.a();
    byte[][] array = matrix.c();
    int penalty = 0;
    for (int x = 0; x < firstDim; ++x) {
      int matchingBits = 0;
      for (int y = 0; y < secondDim; ++y) {
        byte value = isHorizontal ? array[x][y] : array[y][x];
        if (value == previousValue) {
          matchingBits++;
          // A run of 7 equal cells scores 3 + 1 + 1 = 5.
          if (matchingBits == 5) {
            penalty += 3;
          } else if (matchingBits > 5) {
            penalty++;
          }
        } else {
          matchingBits = 1;
          previousValue = value;
        }
      }
    }
    return penalty;
  }

  // mask parameter is between 0 and 7.
  // y: row
  // x:col
  // 返回true表示x,y位置的模块需要翻转。
  public static boolean a(int maskPattern, int x, int y) {
    // Patterns that zxing rejects throw before any arithmetic; the default case throws as well.
    if (!com.google.zxing.qrcode.encoder.QRCode.isValidMaskPattern(maskPattern)) {
      throw new IllegalArgumentException("Invalid mask pattern");
    }
    int c;  // 8种掩码配置。    
    switch (maskPattern) {   
      case 0:
           c = ((y + x) & 0x01);
           break;
           
      case 1: //row   
        c = (y & 0x01);
        break; 
        
      case 2: //columns
        c = x % 3;
        break;
        
      case 3: 
        c = (y + x) % 3;
        break;
        
      case 4: 
        // For example, x=4, y=3 gives (1 + 1) & 1 = 0, so that module flips.
        c = ((y >>> 1) + (x / 3)) & 0x01;
        break;
        
      case 5: 
        {
          int temp = y * x;
          c = (temp & 0x01) + (temp % 3);
          break;
        }

      case 6: 
        {
          int temp = y * x;
          c = ((temp & 0x01) + (temp % 3)) & 0x01; 
          break;
        }
      case 7:         	
        { 
          int temp = y * x;
          c = ((temp % 3) + ((y + x) & 0x01)) & 0x01;  
        }
        break;
        
      default: 
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    // The module flips only when the expression is zero. Pattern 0 at x=1, y=2 gives 3 & 1 = 1, so
    // no flip.
    return c == 0;
  }

  // 每个2*2同色区域罚3分。
  public static int b(b matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();
    int penalty = 0;
    // Stopping one short of each edge keeps x+1 and y+1 in bounds. Overlapping blocks each count,
    // so a solid 3x3 area scores 4 * 3 = 12.
    for (int y = 0; y < height - 1; ++y) {
      for (int x = 0; x < width - 1; ++x) {
        byte value = array[y][x];
        if (value == array[y][x + 1] &&
            value == array[y + 1][x] &&
            value == array[y + 1][x + 1]) {
          penalty += 3;
        }
      }
    }
    return penalty;
  }

  // 行或列中出现1011101且一侧紧跟4个0时罚40分。
  public static int c(b matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();
    int penalty = 0;
    // x + 6 < width guards the 7-cell pattern. The four zeros are checked only on a side where
    // they fit. Each match, in a row or a column, adds 40.
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        // 行。
        if (x + 6 < width &&
            array[y][ x ]    == 1 &&
            array[y][x + 1] == 0 &&
            array[y][x + 2] == 1 &&
            array[y][x + 3] == 1 &&
            array[y][x + 4] == 1 &&
            array[y][x + 5] == 0 &&
            array[y][x + 6] == 1 &&
            ((x + 10 < width &&
            array[y][x + 7] == 0 &&
            array[y][x + 8] == 0 &&
            array[y][x + 9] == 0 &&
            array[y][x + 10] == 0) ||
            (x - 4 >= 0 &&
            array[y][x - 1] == 0 &&
            array[y][x - 2] == 0 &&
            array[y][x - 3] == 0 &&
            array[y][x - 4] == 0))) {
          penalty += 40;
        }
        // 列。
        if (y + 6 < height &&
            array[y][ x ]     == 1 &&
            array[y + 1][x] == 0 &&
            array[y + 2][ x ] == 1 &&
            array[y + 3][ x ] == 1 &&
            array[y + 4][ x ] == 1 &&
            array[y + 5][ x ] == 0 &&
            array[y + 6][ x ] == 1 &&
            ((y + 10 < height &&
            array[y + 7][ x ] == 0 &&
            array[y + 8][ x ] == 0 &&
            array[y + 9][ x ] == 0 &&
            array[y + 10][ x ] == 0) ||
            (y - 4 >= 0 &&
            array[y - 1][ x ] == 0 &&
            array[y - 2][ x ] == 0 &&
            array[y - 3][ x ] == 0 &&
            array[y - 4][ x ] == 0))) {
          penalty += 40;
        }
      }
    }
    return penalty;
  }

  // 黑色模块比例偏离50%的程度：每5%罚10分。
  public static int d(b matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();
    int darkCount = 0;
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        if (array[y][ x ] == 1) {
          darkCount += 1;
        }
      }
    }
    // The cast truncates before dividing by 5. 60 dark of 100 gives 10 / 5 = 2, so the score is
    // 20, while 54.9% gives 4 / 5 = 0. An empty matrix yields NaN, which casts to 0.
    int fivePercentVariances =
        Math.abs((int) ((double) darkCount / (matrix.a() * matrix.b()) * 100.0 - 50.0)) / 5;
    return fivePercentVariances * 10;
  }

}
