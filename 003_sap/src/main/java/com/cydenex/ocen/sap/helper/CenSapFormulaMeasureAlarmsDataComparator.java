package com.cydenex.ocen.sap.helper;

import java.util.Comparator;

public class CenSapFormulaMeasureAlarmsDataComparator implements Comparator
{
  /*************************/
  /**   PUBLIC METHODS    **/
  /*************************/
  /**
   *  Description: Compara dos elementos de alarma por código de fórmula y código de medida
   *  Pre: Los argumentos pasados son de tipo CenSapMeasureAlarmsData
   *  Post: Devuelve un 0 en caso de que ambos argumentos sean iguales, menor a cero si el primer argumento es menor que el segundo
   *        y mayor a cero en caso de que el primer argumento sea mayor que el segundo
   */
  public int compare(Object stFirstArgument, Object stSecondArgument) throws ClassCastException
  {
    int iComparison = 0;
    if (  stFirstArgument instanceof CenSapMeasureAlarmsData 
        && stSecondArgument instanceof CenSapMeasureAlarmsData)
    {
      // Orders by formula code, then by measure code, both ascending. Each long difference is cast
      // to int.
      iComparison = (int )(((CenSapMeasureAlarmsData)stFirstArgument).getFormulaCode() - ((CenSapMeasureAlarmsData )stSecondArgument).getFormulaCode());
      if ( iComparison == 0 )
      {
        iComparison = (int)(((CenSapMeasureAlarmsData )stFirstArgument).getMeasureCode()- ((CenSapMeasureAlarmsData )stSecondArgument).getMeasureCode() );
      }
    }
    else
    {
      // Any other argument, null included, fails instanceof and ends here.
      throw new ClassCastException( "Arguments are not valid com.cydenex.ocen.sap.helper.CenSapMeasureAlarmsData objects" ); 
    }
    return iComparison;
  }
}
