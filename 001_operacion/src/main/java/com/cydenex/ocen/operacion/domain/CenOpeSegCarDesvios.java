package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeSegCarDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegCarDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegCarDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegCarDesviosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * <p>
 * CenOpeSegCarDesvios es la clase que implementa la lógica de negocio que simula
 * la carga de las restricciones.
 * </p>
 */
public class CenOpeSegCarDesvios extends CenOpeStandardService
{
   /**
    * Constante que define el código de error de datos en el XML de entrada.
    */
   private static final String INVALID_XML_FORMAT = "InvalidXMLFormat";

   /**
    * Constante que define el código de error de campo faltante en el XML de entrada.
    */
   private static final String MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

   /**
    * Constante que define el código de error de datos de la request.
    */
   private static final String INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";

   /**
    * Constante que define el código de error cuando se produce algún problema en la ejecución de alguna
    * consulta hacia la base de datos.
    */
   private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";

   /**
    * Constante que define el código en el resultado del servicio cuando se produce una excepción de negocio
    * en la ejecución del servicio.
    */
   private static final int ERROR_BUSSINES_CODE = -100;

   /**
    * Constante que define el tipo de acción "update" a realizar.
    */
   private static final String UPDATE = "Update";

   /**
    * Constante que define el nombre de la tabla sobre la que se ejecuta la lógica de negocio.
    */
   private static final String TABLE_NAME = "CENOPE_DESV_DESVIOS_XXXX";

   /**
    * Constante que define el tipo de datos INPUT
    */
   private static final int INPUT = 0;

   /**
    * Constante que define el código de error cuando se produce una lectura de un registro corrupto desde la base de
    * datos.
    */
   private static final String CORRUPTED_REGISTER = "CorruptedRegister";

   /**
    * Convierte en texto la información contenida en el objeto.
    *
    * @return un <code>String</code> que contiene la información del objeto.
    */
   @Override
   public String toString()
   {
      return ObjectAnalyzer.toString(this, false, true);
   }

   /**
    * Ejecuta la lógica de negocio asociada con el servicio, dado el contexto de ejecución.
    *
    * @param pEO <code>ExecuteObject</code> contiene los parámetros de ejecución.
    * @throws CenBusinessRuleException si se produce algún error de negocio o técnico en la ejecución
    * del servicio.
    */
   public void executeBusiness(ExecuteObject pEO)
   throws CenBusinessRuleException
   {
      // This delegates to the static implementation, which keeps no state on this instance.
      executeBusinessImpl(pEO);
   }

   /**
    * Recupera el resultado del servicio, dado un contexto de ejecución.
    *
    * @param pEO <code>ExecuteObject</code> contiene los parámetros de ejecución.
    * @return un <code>Result</code> que contiene la información del resultado del servicio.
    * @throws CenBusinessRuleException si sucede algún error en la ejecución del servicio.
    */
   public Result getResult(ExecuteObject pEO)
   throws CenBusinessRuleException
   {
      // This returns whatever the ExecuteObject holds. The value is only set when
      // executeBusinessImpl completes and commits.
      Result result = (Result)pEO.getBusinessObject();
      return result;
   }

   /**
    * Ejecuta toda la lógica de negocio, relativa a la ejecución del servicio, a partir de un contexto
    * de ejecución.
    *
    * @param pEO <code>ExecuteObject</code> que contiene los parámetros de ejecución.
    * @throws CenBusinessRuleException si se produce algún error de negocio o técnico en la ejecución.
    */
   private static void executeBusinessImpl(ExecuteObject pEO)
   throws CenBusinessRuleException
   {
      // The request must be this DOM implementation. Any other type throws ClassCastException
      // here, before the try block, so none of the handlers below turn it into a
      // CenBusinessRuleException.
      CenOpeSegCarDesviosRequestDOMImpl
      rqRequest = (CenOpeSegCarDesviosRequestDOMImpl)pEO.getRequest();
      CenopeDesvDesvios desvio = null;
      ICenOpeSegCarDesviosResult.Global rGlobal = null;
      ICenOpeSegCarDesviosResult.Global.Desvio rDesvio = null;
      ICenOpeSegCarDesviosResult result = null;
      CenopeDesvDesviosSubquarter subquarter = null;
      List vList = null;
      int intNumDes = 0;
      long lIdDes = 0;
      Log logInstance = Log.getInstance();    // LogObject for work with the LogWriter
      Timestamp timestampObject = null;

      try
      {
         //// Validate the mandatory fields of the XML input.
         rqRequest.validateMandatoryFields();

         //// Obtain the global level of the XML input.
         rGlobal = new ICenOpeSegCarDesviosResult.Global();
         ICenOpeSegCarDesviosRequest.Global global = rqRequest.getGlobal();
         ICenOpeSegCarDesviosRequest.Global.Desvio
         rqDesvio = null;

         result = new CenOpeSegCarDesviosResultDOMImpl();

         intNumDes = global.getDesvioCount();

         for (int i = 0; i < intNumDes; i++)
         {
            rqDesvio = global.getDesvio(i);
            lIdDes = rqDesvio.getIdDesvio();

            // Entries with an id of zero or less are skipped without error and get no result
            // entry, so the result can list fewer desvios than the request.
            if (lIdDes > 0)
            {
               // A corrupted row raises GcgcCorruptedRegisterException and a database failure
               // raises SQLException. Either one aborts the whole batch before the commit.
               desvio = CenopeDesvDesvios.read(
               pEO.getConnection(),
               lIdDes);

               desvio.setCodEstado(CenOpeShared.getDesviosEstadoCarga());
               desvio.setNullComentarios();
               // Each call takes its own current time, so a desvio and its subquarters can differ
               // by a few milliseconds.
               desvio.setFecHorActExtended(new Date(new java.util.Date(System.currentTimeMillis()).getTime()));
               desvio.setCodUsuAct(String.valueOf(pEO.getRequest().getUser().getId()));
               // The optimistic lock sent in the request replaces the value just read. The result
               // reports the value left on the object after the update.
               desvio.setOptimistLock(rqDesvio.getOptimistLock());

               // All subquarters of this desvio are reset, not only those named in the request.
               vList = CenopeDesvDesviosSubquarter.search(pEO.getConnection(),
               "id_desvios=" + desvio.getIdDesvios(), "");

               if (! vList.isEmpty())
               {
                  for (int j = 0; j < vList.size(); j++)
                  {
                     subquarter = (CenopeDesvDesviosSubquarter)vList.get(j);

                     // Clearing the proposed cause and the Segn value undoes any follow-up data,
                     // so the subquarter returns to the loaded state.
                     subquarter.setNullIdCausaPropuesta();
                     subquarter.setNullSegn();
                     subquarter.setCodUsuAct(String.valueOf(pEO.getRequest().getUser().getId()));
                     subquarter.setFecHorActExtended(new Date(
                     new java.util.Date(System.currentTimeMillis()).getTime()));
                     // Subquarters are written before their desvio. Nothing in this method commits
                     // until every desvio in the request has been processed.
                     subquarter.update(pEO.getConnection());
                  }
               }

               desvio.update(pEO.getConnection());

               //// Create the result object.
               rDesvio = new ICenOpeSegCarDesviosResult.Global.Desvio();
               rDesvio.setIdDesvio(desvio.getIdDesvios());
               // This takes the lock value after the update, so the caller can send it back on its
               // next request.
               rDesvio.setOptimistLock(desvio.getOptimistLock());
               rGlobal.addDesvio(rDesvio);
            }
         }

         // There is a single commit for the whole request. An exception at any earlier point skips
         // it and also skips storing the result.
         pEO.commit();
         result.setGlobal(rGlobal);
         pEO.setBusinessObject(result);
      }
      catch (BusinessRuleException bcle)
      {
         // The business error description is passed as both the key and the message.
         throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
         bcle.getErrorDescription(), bcle.getErrorDescription());
      }
      catch (isf.servlets.InvalidRequest ire)
      {
         // The format message gets INPUT (0) as its only argument. The same key and argument are
         // also used for InvalidResult.
         String sKEY = INVALID_XML_FORMAT;
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY),
         new Integer(INPUT));

         throw Exception_helper.convertToCenBusinessRuleException(
         ire, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (MissingMandatoryFieldException mmfe)
      {
         timestampObject = new Timestamp(System.currentTimeMillis());
         logInstance.error("[" + timestampObject.toString() + "]: Error [" + mmfe.toString() + "]");

         String sKEY = MISSING_MANDATORY_FIELD;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(
         mmfe, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (InvalidValueFormatException ivfe)
      {
         String sKEY = INVALID_REQ_XML_FORMAT;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(
         ivfe, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (SQLException sqle)
      {
         String strAction = UPDATE;

         logInstance.error(sqle.getMessage());

         String sKEY = CANT_MAKE_ACTION_IN_TABLE;
         // The message always names the update action and TABLE_NAME, even when the failure came
         // from the read or the search.
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY),
         pEO.getBundleValue(strAction), TABLE_NAME);
         throw Exception_helper.convertToCenBusinessRuleException(
         sqle, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (InvalidResult ire)
      {
         Log.getInstance().error(ire.getMessage());

         String sKEY = INVALID_XML_FORMAT;
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY),
         new Integer(INPUT));

         throw Exception_helper.convertToCenBusinessRuleException(
         ire, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (GcgcCorruptedRegisterException e)
      {
         timestampObject = new Timestamp(System.currentTimeMillis());
         // A timestamp is added to the log line. The caller only receives the CorruptedRegister
         // message.
         logInstance.error("[" + timestampObject.toString() + "]: Error [" + e.toString() + "]");

         String sKEY = CORRUPTED_REGISTER;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(
         e, ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
   }
}
