package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.ObjectAnalyzer;

/**
 * <!-- CenOpeIndispFilterTimesData -->
 * 
 * Clase que agrupa los rangos de horas filtradas para la obtención
 * de las indisponibilidades. Para obtener las indisponibilidades se realizara el
 * filtrado de acuerdo:
 * 
 * Rango de fechas 
 * Para las horas:se incluyen en la consulta de indisponibilidades
 *   Si la hora de inicio del filtro es menor o igual a la hora inicial del registro; el 
 *   registro se incluirá en la consulta.
 *   Si la hora final del filtro es mayor o igual a la hora final del rango; el 
 *   registro se incluirá en la consulta.
 *   
 * Si solo se proporciona el rango de fechas el criterio para la inclusión del
 * registro en la consulta de indisponibilidades será contener la fecha entre su rango de fechas.
 *
 */
public class CenOpeIndispFilterTimesData {
  /**
   * Fecha hora inicial.
   */
  private String strFecHorIni = null;
  /**
   * Fecha hora final.
   */
  private String strFecHorFin = null;
  /**
   * Hora inicial para la consulta.
   */
  private long lHourIni = 0;
  /**
   * Hora final para la consulta.
   */
  private long lHourEnd = 0;
  

  /**
   * Este constructor define las propiedades del filtro.
   */
  public CenOpeIndispFilterTimesData(String strFecHorIni, String strFecHorFin, long lHourIni, long lHourEnd) {
    
    // The dates are kept as text and are not parsed or validated here; their format is whatever
    // the caller supplies.
    this.strFecHorIni = strFecHorIni;
    this.strFecHorFin = strFecHorFin; 
    // The hours are plain numbers with no range check and no check that lHourIni is not greater
    // than lHourEnd.
    this.lHourIni = lHourIni;
    this.lHourEnd = lHourEnd;
  }

  /**
   * Este constructor define las propiedades del filtro.
   */
  public CenOpeIndispFilterTimesData(String strFecHorIni, String strFecHorFin) {
    
    // This form leaves lHourIni and lHourEnd at 0, which cannot be told apart from a filter that
    // explicitly asks for hour 0.
    this.strFecHorIni = strFecHorIni;
    this.strFecHorFin = strFecHorFin; 
  }

  /**
         * Método <i>Getter</i> para la propiedad lHourIni.
         * 
         * @return lHourIni el valor de la propiedad lHourIni. 
         */
        public long getHourIni() {
          // Returns 0 when the two-argument constructor was used and no setter was called
          // afterwards.
          return lHourIni;
        }

        /**
         * Método <i>Setter</i> para la propiedad lHourIni.
         * 
         * @param lHourIni el valor a asignar a la propiedad lHourIni
         */
        public void setHourIni(long lHourIni) {
          this.lHourIni = lHourIni;
        }

        /**
         * Método <i>Getter</i> para la propiedad lHourEnd.
         * 
         * @return lHourEnd el valor de la propiedad lHourEnd. 
         */
        public long getHourEnd() {
          return lHourEnd;
        }

        /**
         * Método <i>Setter</i> para la propiedad lHourEnd.
         * 
         * @param lHourEnd el valor a asignar a la propiedad lHourEnd
         */
        public void setHourEnd(long lHourEnd) {
          this.lHourEnd = lHourEnd;
        }


  /**
   * Método <i>Getter</i> para la propiedad strFecHorIni.
   * 
   * @return strFecHorIni el valor de la propiedad strFecHorIni. 
   */
  public String getFecHorIni() {
    // The date strings have no setters, so they are fixed once the object is built; only the hours
    // can change later.
    return strFecHorIni;
  }

 

  /**
   * Método <i>Getter</i> para la propiedad strFecHorFin.
   * 
   * @return strFecHorFin el valor de la propiedad strFecHorFin. 
   */
  public String getFecHorFin() {
    return strFecHorFin;
  }

  
    
  /**
   * Representación empaquetada y compacta del objeto.
   * @return texto representando todos los parámetros.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

}
