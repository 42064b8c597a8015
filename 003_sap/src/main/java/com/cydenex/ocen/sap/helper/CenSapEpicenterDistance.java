package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.util.log.Log;

import java.math.BigDecimal;

/**
 * Methods for calculating distance in km from epicenter
 */
public class CenSapEpicenterDistance {

  /** Rounding down option for decimal numbers */
  private final static int ROUNDING_DOWN = BigDecimal.ROUND_DOWN;
  
  /**
   * Calculate distance
   * @param doLat1 Latitude
   * @param doLat2 Latitude
   * @param doLen1 Longitude
   * @param doLen2 Longitude
   * @return Distance in km from epicenter
   * @throws CenBusinessRuleException
   */
  public static double getEpicenterDistance(double doLat1, double doLat2, double doLen1, double doLen2) throws CenBusinessRuleException
  {
    // The arguments pair up as both latitudes, then both longitudes, not one point after the
    // other.
    double doDistance = 0;
    double doGrad = (doLat1+doLat2)/2;
    double doRad = Math.toRadians(doGrad);

    // Flat approximation: 111 km per degree of latitude, and longitude degrees scaled by the
    // cosine of the mean latitude.
    double doK1 = 111;
    double doK2 = 111*Math.cos(doRad);

    //Rounds the doK2 value to 2 decimals
    BigDecimal bdValue = new BigDecimal(String.valueOf(doK2));
    // Truncates rather than rounds, e.g. 78.0066 becomes 78.00. Going through the string form
    // keeps binary artefacts out of the scale.
    bdValue = bdValue.setScale(2,CenSapEpicenterDistance.ROUNDING_DOWN);
    doK2 = bdValue.doubleValue();
    
    double doLen = doLen2-doLen1;
    double doLat = doLat2-doLat1;
    
    // Always non-negative and independent of point order. The main example gives about 264 km.
    doDistance = Math.sqrt(Math.pow(doK1*doLat,2)+Math.pow(doK2*doLen,2));

    return doDistance;
  }
  
  /**
   * Test main
   * @param args
   * @throws CenBusinessRuleException
   */
  public static void main(String[] args) throws CenBusinessRuleException
  {
    double val = 0;
    
    val = getEpicenterDistance(44.701,46.002,7.042,9.873);

    Log.getInstance().trace("Resul "+val);
    Log.getInstance().dump();
  }
}
