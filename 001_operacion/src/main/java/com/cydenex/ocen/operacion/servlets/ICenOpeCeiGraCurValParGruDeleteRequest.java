/*
 * Reads six request values from a flat structure named CenOpeCeiGraCurValParGruDelete:
 * id_gra_fam_con as Long, val_par_gra_cur as Double, ejecutar_recal, data_ready and
 * flg_system_busy as Boolean, and key as String. The constructor appends all six definitions in
 * one array and keeps the base index that appendSimpleDefinitions returns. Each getter reads base
 * plus the entry's position and casts the value to its declared type. The interface methods repeat
 * the nested class's getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGraCurValParGruDeleteRequest extends Request, IValidable {

  public Long getIdGraFamCon() throws InvalidRequest;
  public Double getValParGraCur() throws InvalidRequest;
  public Boolean getEjecutarRecal() throws InvalidRequest;
  public Boolean getDataReady() throws InvalidRequest;
  public String getKey() throws InvalidRequest;
  public Boolean getFlgSystemBusy() throws InvalidRequest;

  public static class __CenOpeCeiGraCurValParGruDelete__ extends ExchangeStructure {

    private int nInitialSimpleDefinition;

    protected __CenOpeCeiGraCurValParGruDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The superclass receives mandatory before repeatable, reversing this constructor's
      // parameter order.
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_gra_fam_con", "", true),
            new ExchangeVariable_Double("val_par_gra_cur", "", true),
            new ExchangeVariable_Boolean("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true),
            new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
            new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida"),
            new ExchangeVariable_Boolean("flg_system_busy", "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true")};
      // The getters' offsets 0 to 5 follow this literal's order; reordering it without updating
      // them makes a getter read another entry's value, and the cast may then fail.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeCeiGraCurValParGruDelete__() {
      this("CenOpeCeiGraCurValParGruDelete", false, false);
      // The arranger is installed only on this public path; the protected constructor leaves it
      // unset.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Long getIdGraFamCon() throws InvalidRequest {
      // Each getter passes false as the second argument to readFieldValue; if that returns null,
      // the cast passes it through as null.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public Double getValParGraCur() throws InvalidRequest {
      return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public Boolean getEjecutarRecal() throws InvalidRequest {
      return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public Boolean getDataReady() throws InvalidRequest {
      return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }

    public String getKey() throws InvalidRequest {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }

    public Boolean getFlgSystemBusy() throws InvalidRequest {
      return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }
  }
}
