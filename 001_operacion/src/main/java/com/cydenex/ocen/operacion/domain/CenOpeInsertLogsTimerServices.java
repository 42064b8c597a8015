/*
 * Records one timer check-in per request while pruning old check-ins from the same log table.
 * executeBusiness hands the ExecuteObject to executeBusinessImpl. That method reads the request,
 * deletes every log row older than the configured number of days, inserts a new row, commits, and
 * stores a result carrying the new id as the business object. getResult later returns that stored
 * object. Failures are rethrown as CenBusinessRuleException with code -100, and a final rollback
 * drops any uncommitted work.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunLogsTimerPopup;
import com.cydenex.ocen.operacion.servlets.CenOpeComunLogsTimerPopupRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeComunLogsTimerPopupResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocsf.util.log.Log;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * Título: CenOpeInsertLogsTimerServices               <br>
 * Descripción: Recoge la entrada del componente correspondiente
 */
public class CenOpeInsertLogsTimerServices extends CenOpeStandardService
{

   /**
    * returns a representation of this object => ISFToString
    */
   public String toString()
   {
      // Builds the text by reflection through ObjectAnalyzer rather than by naming fields by hand.
      return ObjectAnalyzer.toString(this, false, true);
   }

   /**
    * Only delegates, so all request handling, persistence and error mapping happen in
    * executeBusinessImpl.
    */
   protected void executeBusiness(ExecuteObject object)
      throws CenBusinessRuleException
   {
      // no nos gusta hacer return, aquí. Callamos a la verdadera lógica.
      executeBusinessImpl(object);
   }

   private void executeBusinessImpl(ExecuteObject object)
      throws CenBusinessRuleException
   {
      // This cast sits outside the try, so a request of another type fails with a
      // ClassCastException rather than a CenBusinessRuleException.
      CenOpeComunLogsTimerPopupRequestDOMImpl rq = (CenOpeComunLogsTimerPopupRequestDOMImpl)object.getRequest();
      // Stays null until the header is built, so getResult sees nothing if construction of the
      // header fails.
      CenOpeComunLogsTimerPopupResultDOMImpl result = null;
      //Parametros
      String strInfoChequeo = "";
      String strMensaje = "";
      String strNombrePc = "";
      String strTimer = "";
      // Holds the retention period in days that drives the delete condition below.
      int loNumDiasDelete = 0;
      //Objetos de Clase
      CenopeComunLogsTimerPopup pCenOpelogsTimer = null;
            
      try
      {
         CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
         // creamos el objeto en donde va el resultado de la consulta.
         result = new CenOpeComunLogsTimerPopupResultDOMImpl();
                 
         //Obtenemos la fecha del sistema
         Date dFechaActual = CenOpeComunHelper.getSystemDate(header);
         
         //validamos los campos obligatorios
         rq.validateMandatoryFields();
            
         //Obtenemos los valores para el REQUEST.
         strInfoChequeo = rq.getInfoChequeo();
         strMensaje = rq.getMensaje();
         strNombrePc = rq.getNombrePc();
         strTimer = rq.getObjectTimer();
            
         //Borramos los registros anteriores a los días que queremos conservar.
         loNumDiasDelete = new Integer(CenOpeShared.getNumDiasLogsTimer()).intValue(); 
         // The delete cutoff is computed by the database from SYSDATE, while the new row's
         // timestamp comes from getSystemDate, so the two can use different clocks.
         Log.getInstance().trace("Borramos los registros anteriores a "+loNumDiasDelete+" días.");
         //Consulta de borrado
         String strWhereDelete = "FEC_HOR_CHEQUEO_TS <= SYSDATE - "+loNumDiasDelete;
         // With 30 days the condition reads FEC_HOR_CHEQUEO_TS <= SYSDATE - 30, selecting rows
         // checked at or before that moment; an empty vector skips the loop.
         Vector vLogsDelete = CenopeComunLogsTimerPopup.search(header.getConn(), strWhereDelete, "");
         for(int i=0; i<vLogsDelete.size();i++)
         {
        	// Each matching row is loaded and deleted one at a time on the same connection, so the
        	// deletes stay uncommitted until the commit below.
        	pCenOpelogsTimer = (CenopeComunLogsTimerPopup)vLogsDelete.get(i);
            pCenOpelogsTimer.delete(header.getConn());  
         }
         
         //Insertamos un nuevo registro. 
         Log.getInstance().trace("Insertamos un nuevo registro. ");
         pCenOpelogsTimer = new CenopeComunLogsTimerPopup();
         // The id must be assigned before insert, and it is the value returned to the caller
         // afterwards.
         pCenOpelogsTimer.newId(header.getConn());
         pCenOpelogsTimer.setMensaje(strMensaje);
         pCenOpelogsTimer.setInfoChequeo(strInfoChequeo);
         pCenOpelogsTimer.setNombrePc(strNombrePc);
         pCenOpelogsTimer.setTimer(strTimer);
         // All three dates come from the same dFechaActual value, so the check time and the create
         // and update dates agree.
         pCenOpelogsTimer.setFecHorChequeoTs(new Timestamp(dFechaActual.getTime()));
         pCenOpelogsTimer.setCreateDateExtended(new java.sql.Date(dFechaActual.getTime()));
         pCenOpelogsTimer.setUdpateDateExtended(new java.sql.Date(dFechaActual.getTime()));
         pCenOpelogsTimer.setUpdateProgram(this.getClass().getName());
         pCenOpelogsTimer.setUpdateUser(String.valueOf(header.getUser().getId()));
         
         pCenOpelogsTimer.insert(header.getConn());
         // The deletes and the insert are committed together, so a failure before this point
         // leaves the old rows in place.
         object.commit();
            
         //cargamos el resultado obtenido.
         result.setIdLogsTimer(pCenOpelogsTimer.getIdLogsTimerPopup());
            
         // The result is stored only after the commit succeeds.
         object.setBusinessObject(result);
         
      }catch (BusinessRuleException e)
      {
         // Aqui la convertimos a Cen que es donde se nota.
         throw new CenBusinessRuleException(-100, e.getErrorDescription(),
                                            e.getErrorDescription());

      } catch (InvalidRequest e)
      {
         String strKey = "InvalidXMLFormat";
         // The bundle text is formatted with 0 as its argument, and the same text is used for the
         // three request and query failures.
         String strMessage =
            String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
         throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                                                                  "InvalidXMLFormat", strMessage);

      } catch (MissingMandatoryFieldException e)
      {
         String strKey = "InvalidXMLFormat";
         String strMessage =
            String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
         throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                                                                  "InvalidXMLFormat", strMessage);

      }catch (GcqsQuerySystemException e)
      {
         String strKey = "InvalidXMLFormat";
         String strMessage =
            String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
         throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                                                                  "InvalidXMLFormat", strMessage);
      }
      catch(SQLException sqle)
      {
         // Database and persistence errors pass their own message as both the description and the
         // extended description.
         throw new CenBusinessRuleException(-100, sqle.getMessage(), sqle.getMessage());
      }
      catch(InvalidValueFormatException e)
      {
         throw new CenBusinessRuleException(-100, e.getMessage(), e.getMessage());
      } catch (GcgcCorruptedRegisterException gcre)
      {
         throw new CenBusinessRuleException(-100, gcre.getMessage(), gcre.getMessage());
      } catch (InvalidResult ire)
      {
         throw new CenBusinessRuleException(-100, ire.getMessage(), ire.getMessage());
      }
      finally
      {
         // After a successful commit nothing is pending, so this rollback only discards the
         // deletes and insert of a failed run.
         try
         {
            if (object.getConnection() != null)
            {
               object.getConnection().rollback();
            }
         } catch (SQLException e1)
         {
            // A failing rollback is only printed, so the exception already being thrown from the
            // try is the one the caller sees.
            e1.printStackTrace();
         }
      }
   }

   /**
    * Returns the result stored in the business object.
    *
    * @param object Holds the result on the business object attribute
    * @return The result set in the BusinessObject attribute of
    *         {@link ExecuteObject}
    */
   protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
   {
      // Returns whatever executeBusinessImpl stored; this is null if the business step failed
      // before storing.
      Result result = (Result)object.getBusinessObject();
      return result;
   }

}
