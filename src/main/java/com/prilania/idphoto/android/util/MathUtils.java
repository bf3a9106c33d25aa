package com.prilania.idphoto.android.util;

import java.math.BigDecimal;

public class MathUtils {
    /**
     * 舍入
     */
    public static int divide(double a,double b,int scale){
        if (a==0|| b==0) return 0;
        // Zero operands return 0, which also avoids dividing by zero. Example: divide(7, 2, 0)
        // gives 4.
        BigDecimal c = new BigDecimal(a).divide(new BigDecimal(b),scale,BigDecimal.ROUND_HALF_UP);
        // intValue drops any fraction left when scale is above 0.
        return c.intValue();
    }
    public static int multiply(double a,double b,int scale){
        if (a==0|| b==0) return 0;
        BigDecimal c = new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, BigDecimal.ROUND_HALF_UP);
        return c.intValue();
    }
}
