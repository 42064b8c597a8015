/*
 * Pairs a measure description with a value matrix. Until setMeasure is called, the matrix has 25
 * rows: each row holds its own index as text ("0" to "24") in column 0 and null in column 1.
 */
package com.cydenex.ocen.operacion.helper;

public class CenOpePadiContainerMeasure
{
  String   stMeasureDescription   = null;
  Object[][]  obMeasureValues     = getEmptyMatrixDataValue();

  public void setMeasure( String stMeasureDescription, Object[][] obMeasureValues )
  {
      this.stMeasureDescription = stMeasureDescription;
      // Replaces the default matrix with the array passed in.
      this.obMeasureValues = obMeasureValues;
  }

  public Object[][] getMeasureValues( )
  {
      return this.obMeasureValues;
  }

  public String getMeasureDescription()
  {
      return this.stMeasureDescription;
  }

  private static Object[][] getEmptyMatrixDataValue( )
  {
      Object [][] objQueryResult = new Object[25][2];

      for ( int i = 0 ; i < 25 ; i++ )
      {
          objQueryResult[i][0] = i + "";
      }

      return objQueryResult;
  }
}
