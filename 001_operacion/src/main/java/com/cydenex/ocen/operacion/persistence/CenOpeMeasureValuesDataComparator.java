package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * Orders CenBdiMeasureReadingsValuesData items by measure date, earliest first, for use when
 * sorting.
 */
public class CenOpeMeasureValuesDataComparator implements Comparator
{
   /** 
    * Compara 2 objetos CenBdiMeasureReadingsValuesData segun su valor en la columna
    * date.
    * @param    stFirstArgument Primer objeto a comparar
    * @param    stSecondArgument Segundo objeto a comparar
    * @return   Resultado de comparar las fechas de ambos objetos
    * @throws   ClassCastException si los argumentos no son objetos de tipo CenBdiMeasureReadingsValuesData 
    */
   @Override
   public int compare(Object stFirstArgument, Object stSecondArgument) throws ClassCastException {
      // A null argument also fails instanceof, so it raises ClassCastException rather than
      // NullPointerException.
      if (!(stFirstArgument instanceof CenBdiMeasureReadingsValuesData)
               || !(stSecondArgument instanceof CenBdiMeasureReadingsValuesData)) {
         throw new ClassCastException("Arguments are not valid com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData objects");
      }
      // Se obtienen los elementos Timestamp a comparar
      Timestamp tsFecFirst = ((CenBdiMeasureReadingsValuesData)stFirstArgument).getMeasureDate();
      // Both measure dates must be non-null for compareTo to succeed.
      Timestamp tsFecSecond = ((CenBdiMeasureReadingsValuesData)stSecondArgument).getMeasureDate();
      // Se comparan los 2 objetos utilizando la funcion compareTo de Timestamp
      return tsFecFirst.compareTo(tsFecSecond);
   }
   
}
