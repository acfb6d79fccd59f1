/*
 * Adds and multiplies doubles through BigDecimal.valueOf, which starts from each double's shortest
 * decimal form, so add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
 */
package com.jalriria.delivery.haopingan.util;

import java.math.BigDecimal;

public class MathUtil {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
