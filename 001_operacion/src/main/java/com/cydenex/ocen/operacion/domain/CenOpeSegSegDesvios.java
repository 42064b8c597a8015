package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeSegSegDesviosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegSegDesviosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegSegDesviosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSegSegDesviosResult;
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
 * CenOpeSegSegDesvios es la clase que implementa la lógica de negocio que simula
 * el segundo seguimiento de las restricciones.
 * </p>
 */
public class CenOpeSegSegDesvios extends CenOpeStandardService
{
   /**
    * Constante que define el código de error de datos en el XML de entrada.
    */
   private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

   /**
    * Constante que define el código de error de campo faltante en el XML de entrada.
    */
   private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

   /**
    * Constante que define el código de error de datos de la request.
    */
   private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";

   /**
    * Constante que define el código de error cuando se produce algún problema en la ejecución de alguna
    * consulta hacia la base de datos.
    */
   private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";

   /**
    * Constante que define el código en el resultado del servicio cuando se produce una excepción de negocio
    * en la ejecución del servicio.
    */
   private static final int _ERROR_BUSSINES_CODE = -100;

   /**
    * Constante que define el tipo de acción "update" a realizar.
    */
   private static final String _UPDATE = "Update";

   /**
    * Constante que define el nombre de la tabla sobre la que se ejecuta la lógica de negocio.
    */
   private static final String _TABLE_NAME = "CENOPE_DESV_DESVIOS_XXXX";

   /**
    * Constante que define el tipo de datos INPUT
    */
   private static final int _INPUT = 0;

   /**
    * Constante que define el código de error cuando se produce una lectura de un registro corrupto desde la base de
    * datos.
    */
   private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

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
      Result result = (Result)pEO.getBusinessObject();
      // Before a successful execution this returns whatever the ExecuteObject already held.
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
      // Any request type other than this DOM implementation throws ClassCastException outside the
      // try block, so it is not converted.
      CenOpeSegSegDesviosRequestDOMImpl
      rqREQUEST = (CenOpeSegSegDesviosRequestDOMImpl)pEO.getRequest();
      CenopeDesvDesvios desvio = null;
      CenopeDesvCausas causa = null;
      ICenOpeSegSegDesviosResult.Global rGlobal = null;
      ICenOpeSegSegDesviosResult.Global.Desvio rDesvio = null;
      ICenOpeSegSegDesviosResult result = null;
      CenopeDesvDesviosSubquarter subquarter = null;
      List vList = null;
      List vListCau = null;

      int intNumDes = 0;
      long lIdDes = 0;
      Log logInstance = Log.getInstance();    // LogObject for work with the LogWriter
      Timestamp timestampObject = null;

      try
      {
         //// Validate the mandatory fields of the XML input.
         rqREQUEST.validateMandatoryFields();

         //// Obtain the global level of the XML input.
         rGlobal = new ICenOpeSegSegDesviosResult.Global();
         ICenOpeSegSegDesviosRequest.Global global = rqREQUEST.getGlobal();
         ICenOpeSegSegDesviosRequest.Global.Desvio
         rqDesvio = null;

         result = new CenOpeSegSegDesviosResultDOMImpl();

         intNumDes = global.getDesvioCount();

         //// Ciclo para recorrer los desvios de la request.
         for (int i = 0; i < intNumDes; i++)
         {
            rqDesvio = global.getDesvio(i);
            lIdDes = rqDesvio.getIdDesvio();

            // Ids of zero or less are skipped without error and produce no result entry.
            if (lIdDes > 0)
            {
               // A corrupted row or a database error here aborts every desvio in the request,
               // because the commit only happens after the loop.
               desvio = CenopeDesvDesvios.read(
               pEO.getConnection(),
               lIdDes);

               // The state is set to informado. Unlike the load service, comments are left as they
               // were read.
               desvio.setCodEstado(CenOpeShared.getDesviosEstadoInformado());
               desvio.setFecHorActExtended(new Date(new java.util.Date(System.currentTimeMillis()).getTime()));
               desvio.setCodUsuAct(String.valueOf(pEO.getRequest().getUser().getId()));
               // The optimistic lock sent in the request replaces the value just read. The result
               // reports the value left after the update.
               desvio.setOptimistLock(rqDesvio.getOptimistLock());

               // Every subquarter of this desvio is processed, whether or not the request mentions
               // it.
               vList = CenopeDesvDesviosSubquarter.search(pEO.getConnection(),
               "id_desvios=" + desvio.getIdDesvios(), "");

               if (! vList.isEmpty())
               {
                  for (int j = 0; j < vList.size(); j++)
                  {
                     //// cargo el subquarter
                     subquarter = (CenopeDesvDesviosSubquarter)vList.get(j);

                     // A subquarter with no Segn cause loses both its cause and its technical
                     // cause, so no earlier value survives.
                     if (subquarter.isNullIdCausaSegn())
                     {
                        //// Setea a null
                        subquarter.setNullIdCausa();
                        subquarter.setNullIdCausaTecnica();
                     }
                     else
                     {
                        // The Segn cause becomes the cause. The search that follows filters on
                        // this new value.
                        subquarter.setIdCausa(subquarter.getIdCausaSegn());

                        //// Lee si tiene un causa Tecnica
                        vListCau = CenopeDesvCausas.search(pEO.getConnection(),
                        "ID_CAUSA_PADRE = " + subquarter.getIdCausa() + " AND CAUSA_DEFECTO = 1", "");

                        if (! vListCau.isEmpty())
                        {
                           // Only the first match is used. Any other default children are ignored.
                           causa = (CenopeDesvCausas)vListCau.get(0);
                           subquarter.setIdCausaTecnica(causa.getIdCausa());
                        }
                        else
                        {
                           // When the cause has no default child, any previous technical cause is
                           // cleared instead of being kept.
                           subquarter.setNullIdCausaTecnica();
                        }
                     }

                     subquarter.setCodUsuAct(String.valueOf(pEO.getRequest().getUser().getId()));
                     subquarter.setFecHorActExtended(new Date(
                     new java.util.Date(System.currentTimeMillis()).getTime()));
                     // Each subquarter is written before its desvio. A failure part way through
                     // leaves this method without committing anything.
                     subquarter.update(pEO.getConnection());
                  }
               }

               desvio.update(pEO.getConnection());

               //// Create a result object.
               rDesvio = new ICenOpeSegSegDesviosResult.Global.Desvio();
               rDesvio.setIdDesvio(desvio.getIdDesvios());
               rDesvio.setOptimistLock(desvio.getOptimistLock());
               rGlobal.addDesvio(rDesvio);
            }
         }

         // There is one commit for the whole batch. The result is stored only after it succeeds,
         // so getResult sees nothing from a failed run.
         pEO.commit();
         result.setGlobal(rGlobal);
         pEO.setBusinessObject(result);
      }
      catch (BusinessRuleException bcle)
      {
         // The error description is used as both the key and the message of the converted
         // exception.
         throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, bcle.getErrorDescription(), bcle.getErrorDescription());
      }
      catch (isf.servlets.InvalidRequest ire)
      {
         String sKEY = _INVALID_XML_FORMAT;
         // The format message receives _INPUT (0). InvalidResult below builds the same message.
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY), new Integer(_INPUT));

         throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (MissingMandatoryFieldException mmfe)
      {
         timestampObject = new Timestamp(System.currentTimeMillis());
         logInstance.error("[" + timestampObject.toString() + "]: Error [" + mmfe.toString() + "]");

         String sKEY = _MISSING_MANDATORY_FIELD;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(mmfe, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (InvalidValueFormatException ivfe)
      {
         String sKEY = _INVALID_REQ_XML_FORMAT;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(ivfe, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (SQLException sqle)
      {
         String strAction = _UPDATE;

         logInstance.error(sqle.getMessage());

         String sKEY = _CANT_MAKE_ACTION_IN_TABLE;
         // The message always names the update action and _TABLE_NAME, even when the read or a
         // search failed.
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY), pEO.getBundleValue(strAction), _TABLE_NAME);
         throw Exception_helper.convertToCenBusinessRuleException(sqle, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (InvalidResult ire)
      {
         // Only the message is logged here. The caller receives the generic XML format error.
         Log.getInstance().error(ire.getMessage());

         String sKEY = _INVALID_XML_FORMAT;
         String sMESSAGE = String_helper.format(pEO.getBundleValue(sKEY), new Integer(_INPUT));

         throw Exception_helper.convertToCenBusinessRuleException(ire, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
      catch (GcgcCorruptedRegisterException e)
      {
         timestampObject = new Timestamp(System.currentTimeMillis());
         logInstance.error("[" + timestampObject.toString() + "]: Error [" + e.toString() + "]");

         String sKEY = _CORRUPTED_REGISTER;
         String sMESSAGE = pEO.getBundleValue(sKEY);

         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, sKEY, sMESSAGE);
      }
   }
}
