/*
 * Prints a stack trace by provoking and catching a NullPointerException, for at most 100 calls per
 * class load.
 */
package com.cydenex.ocen.util;


public class CenPrintStackTrace {
   public static void generateException() {
      String strNull = null;
      if (nExecutions  < 100) {
         try {
            strNull.charAt(0);
         }
         catch (Exception e) {
            e.printStackTrace();
         }
        nExecutions ++;
      }
   }

   private static int nExecutions = 0;
}
