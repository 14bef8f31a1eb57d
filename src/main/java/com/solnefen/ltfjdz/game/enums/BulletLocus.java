package com.solnefen.ltfjdz.game.enums;

/**
 * Path shapes a bullet can follow, one per constant.
 */
public enum BulletLocus {
    LINEAR, // 直下
    RAY_X, // 射线
    RAY_Y, // 加速
    RAY, // 减速
    PARABOLA, // 抛物线v行状
    OVAL, // 椭圆
    ROUND, // 圆
    RESERVE, // 反着
    MIRROR_REFLECTION // 镜像反射
}
