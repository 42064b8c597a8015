/*
 * Reads the request of a daily-report validation check: five flat fields under the root, with no
 * child structures. The constructor appends id_periodo, fecha, estado, accion and optimist_lock in
 * that order and keeps the returned base index. Each getter reads the inherited simpleDefinitions
 * entry at that base plus its position, then casts to the Java type of the declared variable. Only
 * id_periodo and optimist_lock pass the extra true argument to their ExchangeVariable constructor.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/*
+-- CenshpCheckValidationDailyReport

    |-- Long id_periodo, Id de la tabla CENSHP_PERIODOS_CIERRE
    |-- Date fecha, Fecha del Informe Diario
    |-- Int estado, Estado del Informe Diario
    |-- Int accion, Acción del Informe Diario: revisar, validar, deshacer o desbloquear
    |-- Long optimist_lock, Optimist Lock de la tabla CENSHP_PERIODOS_CIERRE
*/
public interface ICenshpCheckValidationDailyReportRequest extends Request, IValidable {

  public java.lang.Long getIdPeriodo() throws InvalidRequest;

  public java.util.Date getFecha() throws InvalidRequest;

  public java.lang.Integer getEstado() throws InvalidRequest;

  public java.lang.Integer getAccion() throws InvalidRequest;

  public java.lang.Long getOptimistLock() throws InvalidRequest;

  static class __CenshpCheckValidationDailyReport__ extends ExchangeStructure {

    private int nInitialSimpleDefinition;

    protected __CenshpCheckValidationDailyReport__(String strName, boolean bRepeatable, boolean bMandatory) {
      // ExchangeStructure takes the mandatory flag before the repeatable one
      super(strName, bMandatory, bRepeatable);

      /* simple */
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("id_periodo", "Id de la tabla CENSHP_PERIODOS_CIERRE", true),
        new ExchangeVariable_Date("fecha", "Fecha del Informe Diario"),
        new ExchangeVariable_Int("estado", "Estado del Informe Diario"),
        new ExchangeVariable_Int("accion", "Acción del Informe Diario: revisar, validar, deshacer o desbloquear"),
        new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la tabla CENSHP_PERIODOS_CIERRE", true)
      };
      // This is the base for all five getters, and their offsets 0 to 4 depend on this array
      // order.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenshpCheckValidationDailyReport__() {
      this("CenshpCheckValidationDailyReport", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public java.lang.Long getIdPeriodo() throws InvalidRequest {
      // Offset 0 is id_periodo, the first entry appended.
      return (java.lang.Long) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+0], false);
    }

    public java.util.Date getFecha() throws InvalidRequest {
      // Cast to java.util.Date because fecha is declared with ExchangeVariable_Date.
      return (java.util.Date) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+1], false);
    }

    public java.lang.Integer getEstado() throws InvalidRequest {
      // estado is returned as an Integer with no range check in this class.
      return (java.lang.Integer) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+2], false);
    }

    public java.lang.Integer getAccion() throws InvalidRequest {
      // accion is also a plain Integer at offset 3. No check here limits it to particular values.
      return (java.lang.Integer) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+3], false);
    }

    public java.lang.Long getOptimistLock() throws InvalidRequest {
      // optimist_lock is offset 4, the last definition in the array.
      return (java.lang.Long) readFieldValue(this.simpleDefinitions[nInitialSimpleDefinition+4], false);
    }
  }

}
