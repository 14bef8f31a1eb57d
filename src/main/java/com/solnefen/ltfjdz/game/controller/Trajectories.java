/*
 * Computes per-frame movement steps for objects following circles, ellipses, parabolas and
 * straight lines, plus the heading angle between two points. Each method in the nested Oval,
 * Linear, Parabola and Ray classes is static and returns a new two-element array of x and y deltas
 * to add to the current position, not the new position itself. No state is kept between calls, so
 * callers pass the updated position every step. The only shared value is ACCURACY, used to treat
 * nearly equal coordinates as equal.
 */
package com.solnefen.ltfjdz.game.controller;

/**
 * 运算的公式定义和各种曲线的方法
 */
public class Trajectories {
  
  /**
   * Tolerance under which two coordinates count as equal; the Parabola and Ray methods use it to
   * avoid dividing by a zero x-gap or zero distance.
   */
  private static final float ACCURACY = 0.001f;
  
  /**
   * Returns the degrees of the vector from (x2, y2) to (x1, y1), from atan2, in -180..180; for
   * example (1, 1) against (0, 0) gives 45. Points closer than ACCURACY on both axes return 0, and
   * the lock step is skipped for them.
   */
  public static float calculateAngle(float x1, float y1, float x2, float y2, boolean lock) {
    float angle;
    if((Math.abs(x1 - x2) < ACCURACY) && Math.abs(y1 - y2) < ACCURACY) {
      angle = 0f;
    } else {
      if(x1 == x2) {
        if(y1 > y2) {
          angle = 90f;
        } else {
          angle = -90f;
        }
      } else {
        float lr = (float)Math.atan2(y1 - y2, x1 - x2);
        angle = (float)Math.toDegrees(lr);
      }
      // Lock shifts positive angles by -90 and the rest by +90, then wraps into 0..360: 45 becomes
      // 315, -90 becomes 0, 180 becomes 90.
      if(lock) {
        if(angle > 0f) {
          angle = (angle + 360 - 90) % 360;
        } else {
          angle = (angle + 360 + 90) % 360;
        }
      }
    }
    return angle;
  }
  
  /**
   * Squared difference (p - c)², used for the (x - centre)² terms of the curve equations.
   */
  public static float Square(float p, float c) {
    float t = p - c;
    return t * t;
  }
  
  /**
   * Distance from (x, y) to the line through start and target; when the two points differ by at
   * most 0.1 in x or y, the line is treated as vertical or horizontal and a single-axis gap is
   * used instead.
   */
  private float getDisFromPointToLine(float[] target, float[] start, float x, float y) {
    float dis;
    if(Math.abs(target[0] - start[0]) <= 0.1) {
      dis = Math.abs(target[0] - x);
    } else if(Math.abs(target[1] - start[1]) <= 0.1) {
      dis = Math.abs(target[1] - y);
    } else {
      // Slope form: with k the slope, the line is y = kx + (target.y - k·target.x), and the
      // distance is |kx - y + b| / sqrt(k² + 1).
      float k = (target[1] - start[1]) / (target[0] - start[0]);
      dis = (float)Math.abs((k * x - y + target[1] - (target[0] * k))/ (Math.sqrt((k * k) + 1)));
    }
    return dis;
  }
  
  /**
   * Plain Euclidean distance between the two points; only indexes 0 and 1 of each array are read.
   */
  private float getDisFromPointToPoint(float[] target, float[] start) {
    return (float)Math.sqrt((target[0] - start[0]) * (target[0] - start[0]) + (target[1] - start[1]) * (target[1] - start[1]));
  }
  
  /**
   * Steps along circles and ellipses centred on (ax, ay): one coordinate moves by a fixed amount
   * and the curve equation is solved for the other.
   */
  public static class Oval {
   /*
    * ax=中间点的x
    * ay=中间点的y
    * a,b=椭圆的半轴
    * dx=移动的距离
    * startX=运动对象当前x
    * startY=运动对象当前y
    */
     public static float[] calculatePoint(float ax, float ay, float a, float b, float startX, float startY, float dx) {
       float[] nextPoint = new float[2];
       // Above or below ay then picks the sign of the x step, so each half of the curve is
       // travelled in the opposite x direction.
       if(startX > 240f) {//以x=240为界判断运动方向
         if(startY >= ay) {
           //减
           float nextX = startX - dx;
           // Solves (x - ax)²/a² + (y - ay)²/b² = 1 for y on the half where startY lies; the y
           // delta pulls the object onto the curve even if it started off it.
           float nextY = ay + (float)Math.sqrt(1 - Square(nextX, ax)/(a * a)) * b;
           nextPoint[1] = nextY - startY;
           nextPoint[0] = -dx;
         } else {
           //加
           float nextX = startX + dx;
           float nextY = ay - (float)Math.sqrt(1 - Square(nextX, ax)/(a * a)) * b;
           nextPoint[1] = nextY - startY;
           nextPoint[0] = +dx;
         }
       } else {
         if(startY >= ay) {
           //加
           float nextX = startX + dx;
           float nextY = ay + (float)Math.sqrt(1 - Square(nextX, ax)/(a * a)) * b;
           nextPoint[1] = nextY - startY;
           nextPoint[0] = +dx;
         } else {
           //减
           float nextX = startX - dx;
           float nextY = ay - (float)Math.sqrt(1 - Square(nextX, ax)/(a * a)) * b;
           nextPoint[1] = nextY - startY;
           nextPoint[0] = -dx;
         }
       }
       return nextPoint;
     }
  
    /**
     * Circle of radius r version of calculatePoint; unlike it, the x step is clamped to the
     * circle's horizontal extent and the returned x delta is the clamped distance actually moved.
     */
    public static float[] calculatePointByX(float ax, float ay, float r, float startX, float startY, float dx) {
      float[] nextPoint = new float[2];
      if(startX > 240f) {//以x=240为界判断运动方向
        if(startY > ay) {
          //减
          float nextX = startX - dx;
          // The clamp keeps r² - (x - ax)² non-negative for the sqrt. Example: ax 240, r 100,
          // startX 335, dx 10 gives nextX 345, clamped to 340, x delta 5 and nextY = ay.
          if(nextX < ax - r) {
            nextX = ax - r;
          }
          float nextY = ay + (float)Math.sqrt(r * r - Square(nextX, ax));
          nextPoint[1] = nextY - startY;
          nextPoint[0] = nextX - startX;
        } else {
          //加
          float nextX = startX + dx;
          if(nextX > ax + r) {
            nextX = ax + r;
          }
          float nextY = ay - (float)Math.sqrt(r * r - Square(nextX, ax));
          nextPoint[1] = nextY - startY;
          nextPoint[0] = nextX - startX;
        }
      } else {
        if(startY > ay) {
          //加
          float nextX = startX + dx;
          if(nextX > ax + r) {
            nextX = ax + r;
          }
          float nextY = ay + (float)Math.sqrt(r * r - Square(nextX, ax));
          nextPoint[1] = nextY - startY;
          nextPoint[0] = nextX - startX;
        } else {
          //减
          float nextX = startX - dx;
          if(nextX < ax - r) {
            nextX = ax - r;
          }
          float nextY = ay - (float)Math.sqrt(r * r - Square(nextX, ax));
          nextPoint[1] = nextY - startY;
          nextPoint[0] = nextX - startX;
        }
      }
      return nextPoint;
    }
    
    /**
     * Moves y by -dy and solves the circle for x on the same side of ax as startX; the returned y
     * delta is always exactly -dy.
     */
    public static float[] calculatePointByY(float ax, float ay, float r, float startX, float startY, float dy) {
      float[] nextPoint = new float[2];
      float nextY = startY - dy;
      float t = (float)Math.sqrt(r * r - Square(nextY, ay));
      float nextX;
      if(startX < ax) {
        nextX = ax - t;
      } else {
        nextX = ax + t;
      }
      nextPoint[1] = -dy;
      nextPoint[0] = nextX - startX;
      return nextPoint;
    }
  }
  
  /**
   * Straight axis-aligned steps: the delta is (0, dy) or (dx, 0), whatever the position arguments
   * are.
   */
  public static class Linear {
    public static float[] calculatePointByY(float ax, float ay, float dy) {
      float[] nextPoint = new float[2];
      nextPoint[0] = 0;
      nextPoint[1] = dy;
      return nextPoint;
    }
    
    public static float[] calculatePointByX(float ax, float ay, float dx) {
      float[] nextPoint = new float[2];
      nextPoint[0] = dx;
      nextPoint[1] = 0;
      return nextPoint;
    }
  }
  
  public static class Parabola {
    /**
     * Steps x by speed toward ex, stopping exactly at ex, and puts y on the parabola with vertex
     * at the start point that passes through (ex, ey).
     */
    public static float[] calculateOffsetByX(float startX, float startY, float ex, float ey, float speed) {
      float[] nextPoint = new float[2];
      // Start and end sharing an x or y within ACCURACY would make the coefficient a divide by
      // zero or be zero, so a fixed (0, 20) step is returned instead.
      if((Math.abs(startX - ex) < ACCURACY) || (Math.abs(startY - ey) < ACCURACY)) {
        nextPoint[0] = 0;
        nextPoint[1] = 20;//x,y的移动距离
      } else {
        //y=ax²+bx+c;
        //这里使用顶点式Y=a(x-h)²+k 所以c=a·h²+k
        float nextX;
        if(startX - ex > 0) {
          if((startX - speed) > ex) {
            nextX = startX - speed;
          } else nextX = ex;
        } else {
          if((startX + speed) < ex) {
            nextX = startX + speed;
          } else nextX = ex;
        }
        //已知有一点在曲线上，因此可以求系数a
        float h = startX;
        float k = startY;
        // Example: start (0, 0), end (10, 100), speed 2 gives a = 100/100 = 1, nextX 2, nextY 4,
        // so the delta is (2, 4).
        float a = (ey - k)/((ex - h) * (ex - h));
        float nextY = a * (nextX - h) * (nextX - h) + k;
        nextPoint[0] = nextX - startX;
        nextPoint[1] = nextY - startY;
      }
      return nextPoint;
    }
    
    /**
     * Inverse of calculateOffsetByX: y moves by oy and x is solved from the same vertex-at-start
     * parabola. (nextY - k)/a must be non-negative for the sqrt, so oy has to point the same way
     * as ey - startY.
     */
    public static float[] calculateOffsetByY(float startX, float startY, float ex, float ey, float oy) {
      float[] nextPoint = new float[2];
      if((Math.abs(startX - ex) < ACCURACY) || Math.abs(startY - ey) < ACCURACY) {
        nextPoint[0] = 0;
        nextPoint[1] = oy;//x,y的移动距离
      } else {
        //y=ax²+bx+c;
        //这里使用顶点式Y=a(x-h)²+k 所以c=a·h²+k
        float nextY = startY + oy;
        float nextX;
        //已知有一点在曲线上，因此可以求系数a
        float h = startX;
        float k = startY;
        float a = (ey - k)/((ex - h) * (ex - h));
        // The root's sign follows the side ex is on. With start (0, 0), end (10, 100) and oy 4: a
        // = 1, nextX = 0 + sqrt(4) = 2, delta (2, 4).
        if(ex > startX) {
          //加
          nextX = (float)(h + Math.sqrt((nextY - k)/a));
        } else {
          //减
          nextX = (float)(h - Math.sqrt((nextY - k)/a));
        }
        nextPoint[0] = nextX - startX;
        nextPoint[1] = nextY - startY;
      }
      return nextPoint;
    }
  }
  
  public static class Ray {
    /**
     * Moves moveOffset along the straight line toward (ex, ey); coincident points return (0, 0),
     * avoiding a zero distance in the divisor.
     */
    public static float[] calculateByOffset(float startX, float startY, float ex, float ey, float moveOffset) {
      float[] nextPoint = new float[2];
      if((Math.abs(startX - ex) < ACCURACY) && (Math.abs(startY - ey) < ACCURACY)) {
        nextPoint[0] = 0;
        nextPoint[1] = 0;
      } else {
        // z scales the gap to length moveOffset. Start (0, 0), end (3, 4), offset 10: distance 5,
        // z 2, result (6, 8).
        float z = (float)(moveOffset /Math.sqrt((startX - ex) * (startX - ex) + (startY - ey) * (startY - ey)));
        float wx = Math.abs(ex - startX) * z;
        float wy = Math.abs(ey - startY) * z;
        //对应4个象限进行对应的处理
        if(startX > ex) {
          nextPoint[0] = -wx;
        } else {
          nextPoint[0] = wx;
        }
        if(startY > ey) {
          nextPoint[1] = -wy;
        } else {
          nextPoint[1] = wy;
        }
      }
      return nextPoint;
    }
    
    /**
     * Moves OffsetY in y along the line of slope k through the start point; the x delta works out
     * to OffsetY / k, so k must be nonzero.
     */
    public static float[] calculateBySlope(float startX, float startY, float OffsetY, float k) {
      float[] nextPoint = new float[2];
      float b = startY - startX * k;
      float nextX = (startY + OffsetY - b)/k;
      nextPoint[0] = nextX - startX;
      nextPoint[1] = OffsetY;
      return nextPoint;
    }
    
    /**
     * Same as calculateBySlope with k = tan(angle). Angle 45, OffsetY 5 gives (5, 5); at 225 the y
     * step flips, giving (-5, -5).
     */
    public static float[] calculateByOffsetY(float startX, float startY, float OffsetY, float angle) {
      float r = (float)Math.toRadians(angle);
      float k = (float)Math.tan(r);
      //角度在180~360之间时沿y轴反向移动
      if((angle % 360) > 180) {
        OffsetY = -OffsetY;
      }
      float[] nextPoint = new float[2];
      float b = startY - startX * k;
      float nextX = (startY + OffsetY - b)/k;
      nextPoint[0] = nextX - startX;
      nextPoint[1] = OffsetY;
      return nextPoint;
    }
    
    public static float[] calculateByOffsetX(float startX, float startY, float OffsetX, float angle) {
      float r = (float)Math.toRadians(angle);
      float k = (float)Math.tan(r);
      // For angles strictly between 90 and 270 the x step flips. Angle 135, OffsetX 5: k = -1, x
      // delta -5, y delta 5.
      if(angle > 90 && angle < 270) {
        OffsetX = -OffsetX;
      }
      float[] nextPoint = new float[2];
      float b = startY - startX * k;
      float nextY = (startX + OffsetX) * k + b;
      nextPoint[0] = OffsetX;
      nextPoint[1] = nextY - startY;
      return nextPoint;
    }
    
    /**
     * Moves offset along the direction given by angle in degrees. Exactly 0, 90, 180 and 270 take
     * the axis branches, where tan would give a zero or unbounded slope.
     */
    public static float[] calculateOffsetByDegree(float startX, float startY, float offset, float angle) {
      float[] nextPoint = new float[2];
      if(angle == 0) {
        nextPoint[0] = offset;
        nextPoint[1] = 0;
      } else if(angle == 180) {
        nextPoint[0] = -offset;
        nextPoint[1] = 0;
      } else if(angle == 90) {
        nextPoint[0] = 0;
        nextPoint[1] = offset;
      } else if(angle == 270) {
        nextPoint[0] = 0;
        nextPoint[1] = -offset;
      } else {
        float r = (float)Math.toRadians(angle);
        float k = (float)Math.tan(r);
        float tY;
        // Aims at a point on the horizontal line y = tY, which is above or below the start
        // depending on the angle range, then finds its x from the slope.
        if(angle >= 0 && angle <= 180) {
          tY = 1300;
        } else {
          tY = -500;
        }
        float tX = (tY - startY) / k + startX;
        // Rescales the start-to-target vector to length offset. Angle 45 from (0, 0) with offset
        // 10: target (1300, 1300), result about (7.07, 7.07).
        float z = (float)(offset /Math.sqrt((startX - tX) * (startX - tX) + (startY - tY) * (startY - tY)));
        float ox = (tX - startX) * z;
        float oy = (tY - startY) * z;
        nextPoint[0] = ox;
        nextPoint[1] = oy;
      }
      return nextPoint;
    }
  }
}
