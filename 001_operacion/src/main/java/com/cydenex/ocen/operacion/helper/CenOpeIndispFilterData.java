package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.util.Date;

/**
 * <!-- CenOpeIndispFilterData -->
 * 
 *  Clase para almacenar de forma estructurada las restricciones
 *  para determinar las indisponibilidades que se incluirán en el reporte.
 *  
 *  Las indisponibilidades se filtrarán de acuerdo a los siguientes criterios:
 *  
 *  1) Indisponibilidades que contengan en el rango de fechas de su registro 
 *     (inicial y final; fec_hor_ini_dat_real_ts y fec_hor_fin_dat_fin_ts)
 *     los rangos de fecha inicial y final recibidos.
 *  2) De las indisponibilidades identificadas, filtro de las indisponibilidades 
 *     por nodo instalación y nodo grupo recibidos.
 * 
 */
public class CenOpeIndispFilterData {

  /**
   * Nodo instalación. 
   */
  private long lIdNodoInstal = 0;
  /**
   * Nodo grupo. 
   */
  private long lIdNodoGrupo = 0;
  /**
   * Fecha y hora inicial para la consulta.
   */
  private Date dFecHorIni = null;
  /**
   * Fecha y hora final para la consulta.
   */
  private Date dFecHorFin = null;
  

  /**
   * Este constructor define las propiedades del filtro.
   */
  public CenOpeIndispFilterData(long lIdNodoInstal, long lIdNodoGrupo, Date dFecHorIni, Date dFecHorFin) {
    
    // No value is checked here: either id may be 0 or negative, and either date may be null.
    this.lIdNodoInstal = lIdNodoInstal;
    this.lIdNodoGrupo = lIdNodoGrupo; 
    // The Date objects are kept by reference, not copied, so a caller that later changes its own
    // Date also changes this filter.
    this.dFecHorIni = dFecHorIni;
    // Nothing enforces that dFecHorIni is before or equal to dFecHorFin; callers must pass them in
    // that order.
    this.dFecHorFin = dFecHorFin;
  }


  /**
   * Método <i>Getter</i> para la propiedad lIdNodoInstal.
   * 
   * @return lIdNodoInstal el valor de la propiedad lIdNodoInstal. 
   */
  public long getIdNodoInstal() {
    return lIdNodoInstal;
  }

  /**
   * Método <i>Setter</i> para la propiedad lIdNodoInstal.
   * 
   * @param lIdNodoInstal el valor a asignar a la propiedad lIdNodoInstal
   */
  public void setIdNodoInstal(long lIdNodoInstal) {
    this.lIdNodoInstal = lIdNodoInstal;
  }


  /**
   * Método <i>Getter</i> para la propiedad lIdNodoGrupo.
   * 
   * @return lIdNodoGrupo el valor de la propiedad lIdNodoGrupo. 
   */
  public long getIdNodoGrupo() {
    return lIdNodoGrupo;
  }

  /**
   * Método <i>Setter</i> para la propiedad lIdNodoGrupo.
   * 
   * @param lIdNodoGrupo el valor a asignar a la propiedad lIdNodoGrupo
   */
  public void setIdNodoGrupo(long lIdNodoGrupo) {
    this.lIdNodoGrupo = lIdNodoGrupo;
  }


    /**
     * Método <i>Getter</i> para la propiedad dFecHorIni.
     * 
     * @return dFecHorIni el valor de la propiedad dFecHorIni. 
     */
    public Date getFecHorIni() {
      // Returns the stored Date itself, so changing it changes the start of this filter.
      return dFecHorIni;
    }

    /**
     * Método <i>Setter</i> para la propiedad dFecHorIni.
     * 
     * @param dFecHorIni el valor a asignar a la propiedad dFecHorIni
     */
    public void setFecHorIni(Date dFecHorIni) {
      // Accepts null, and no ordering check against dFecHorFin is made.
      this.dFecHorIni = dFecHorIni;
    }


    /**
     * Método <i>Getter</i> para la propiedad dFecHorFin.
     * 
     * @return dFecHorFin el valor de la propiedad dFecHorFin. 
     */
    public Date getFecHorFin() {
      // Returns the stored Date itself, so changing it changes the end of this filter.
      return dFecHorFin;
    }

    /**
     * Método <i>Setter</i> para la propiedad dFecHorFin.
     * 
     * @param dFecHorFin el valor a asignar a la propiedad dFecHorFin
     */
    public void setFecHorFin(Date dFecHorFin) {
      this.dFecHorFin = dFecHorFin;
    }
    

  /**
   * Representación empaquetada y compacta del objeto.
   * @return texto representando todos los parámetros.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

}
