/*
 * Describes the result of a monthly reporting consolidation: three Long values, a Long message
 * code and three String messages, each with its own setter. The nested structure registers seven
 * variable definitions in its constructor and keeps the starting offset that
 * appendSimpleDefinitions returns. Each setter reaches its variable as that offset plus a fixed
 * position. It writes the value into that definition and then calls updateSimpleStructure on the
 * same definition. The structure also carries a Session, which writeSession swaps and readSession
 * returns.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiReportingConsolidationResult extends Result, IValidable {
 
void setIdReportingMensual(Long idReportingMensual) throws InvalidResult;
void setOptimistLock(Long optimistLock) throws InvalidResult;
void setConsolidation(Long consolidation) throws InvalidResult;
void setCodMensaje(Long codMensaje) throws InvalidResult;
void setCnvTotalAndBoot(String cnvTotalAndBoot) throws InvalidResult;
void setCnvTotal(String cnvTotal) throws InvalidResult;
void setCnvBoot(String cnvBoot) throws InvalidResult;

  /**
   * Declared inside the interface, so it is implicitly public and static and can be created
   * without an enclosing instance.
   */
  public class __CenOpePadiReportingConsolidation__ extends ExchangeStructure3 {
      /**
       * Index in the inherited simpleDefinitions at which this structure's seven variables begin;
       * the setters add 0 to 6 to it.
       */
      private int nInitialSimpleDefinition;
      /**
       * SESSION is held per instance, so writeSession replaces the session only for the instance
       * it is called on.
       */
      Session SESSION = new Session()
      {
          protected Session  initialValue()
          {
              return new Session();
          }
      };

      protected __CenOpePadiReportingConsolidation__(String strName, boolean bRepeatable, boolean bMandatory) {
          super( strName, bRepeatable, bMandatory );
          // The positions in this array fix the setters' offsets. cnv_total is sixth, so
          // setCnvTotal uses offset+5: index 5 if appendSimpleDefinitions returns 0, index 7 if it
          // returns 2. Reordering or inserting entries would shift every later setter onto the
          // wrong variable.
          final ExchangeVariable[] simpleDefinitions = {new ExchangeVariable_Long("id_reporting_mensual","id of Deli"),
new ExchangeVariable_Long("optimist_lock","optimist_lock"),
new ExchangeVariable_Long("consolidation","consolidation"),
new ExchangeVariable_Long("codMensaje",""),
new ExchangeVariable_String("cnv_total_and_boot","Mensaje con las centrales no validadas"),
new ExchangeVariable_String("cnv_total","Mensaje con las centrales no validadas"),
new ExchangeVariable_String("cnv_boot","Mensaje con las centrales no validadas"),
};
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);;
        }
        public __CenOpePadiReportingConsolidation__()
          {
              this("CenOpePadiReportingConsolidation", false, false);
              // The arranger is handed this structure only after the chained constructor has
              // appended all seven variables.
              writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * Package-private, like readSession, so only code in this package can swap or read the
           * session.
           */
          void writeSession(Session session)
          {
              SESSION = session;
          }

          Session readSession()
          {
              return SESSION;
          }

          public void setIdReportingMensual(Long myIdReportingMensual) throws InvalidResult  {
              // The argument reaches writeFieldValueObj unchanged, and updateSimpleStructure then
              // runs on the same definition, so the update follows the value just written.
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myIdReportingMensual);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }
          public void setOptimistLock(Long myOptimistLock) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myOptimistLock);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
          }
          public void setConsolidation(Long myConsolidation) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myConsolidation);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
          }
          public void setCodMensaje(Long myCodMensaje) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myCodMensaje);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
          }
          /**
           * The three String setters fill offsets 4 to 6, whose definitions share the same
           * description text, so only the variable name tells them apart.
           */
          public void setCnvTotalAndBoot(String myCnvTotalAndBoot) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], myCnvTotalAndBoot);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
          }
          public void setCnvTotal(String myCnvTotal) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], myCnvTotal);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
          }
          public void setCnvBoot(String myCnvBoot) throws InvalidResult  {
              writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], myCnvBoot);
              updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
          }

    }
  }
