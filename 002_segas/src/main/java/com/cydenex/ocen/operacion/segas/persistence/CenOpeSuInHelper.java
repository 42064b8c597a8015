package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInAltaComentarioRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInCambEstadoRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInDelIncidenciaRequest;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeSuInModIncidenciaRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeSuInHelper {
  /**
   * Incidence state ids stored in ID_SUIN_ESTADO. New incidences start at ID_STARTED, and
   * ID_VALIDATE blocks deletion.
   */
  public static final long ID_STARTED = 1L;
  public static final long ID_FINIHSHD = 2L;
  public static final long ID_VALIDATE = 3L;
  /**
   * The Java pattern and its database TO_DATE mask are used together and must stay in step. Both
   * produce 16 characters, such as "01/02/2020 13:45".
   */
  private static final String sDATE_FORMAT = "dd/MM/yyyy HH:mm";
  private static final String sDATE_FORMAT_SQL="DD/MM/YYYY HH24:mi";

  /**
   * Day-only pair used to match a validation date. As with the pair above, the Java pattern and
   * the SQL mask must stay in step.
   */
  private static final String sVAL_DATE_FORMAT = "dd/MM/yyyy";
  private static final String sVAL_DATE_FORMAT_SQL="DD/MM/YYYY";
  private static User usuario = null;
  private static Country country =  null;
  private static Language language = null;
  private static Profile profile = null;
  public CenOpeSuInHelper(){}

  /**
   * Method to modify a SuIn Incidence
   * @param rqHeaderData request data
   * @param suinData request data
   * @return long The ID of the modified Incidence
   * @throws SQLException When a database error occurs
   * @throws BusinessRuleException When a bussiness error occurs
   * @throws GcqsQuerySystemException whne a query error occurs
   * @throws InvalidRequest when a error in the request occurs
   * @throws GcgcCorruptedRegisterException when a database error occurs
  */

  public long modifyIncidencia(CenOpeRqHeaderData rqHeaderData, ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg suinData)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException
  {
       long lIdSuinIncidencias = 0L;
       // Only the start date is checked against the validation day, and it is checked before
       // anything is read or changed.
       isDateValidated(((CenRqHeaderData)rqHeaderData).getConn(), rqHeaderData, suinData.getCodNodoAsociado(), suinData.getFecHorIniTs(), ((CenRqHeaderData)rqHeaderData).getErrBundle());
       // The incidence's own id is passed so the overlap check ignores the row being modified.
       existsIncidence(((CenRqHeaderData)rqHeaderData).getConn(), suinData.getCodNodoAsociado(), suinData.getFecHorIniTs(), suinData.getFecHorFinTs(), suinData.getCodMotivo(), (suinData.getIdToller() == 0L ? null : Long.valueOf(suinData.getIdToller())), suinData.getIdSuinIncidencias(), ((CenRqHeaderData)rqHeaderData).getErrBundle());
       CenopeSuinIncidencias incidence = new CenopeSuinIncidencias();
       long lId = suinData.getIdSuinIncidencias();
       incidence = CenopeSuinIncidencias.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
       // read() returns null when no row matches.
       if (incidence == null) {
           Object[] options = { "UPDATE","CENOPE_SUIN_INCIDENCIAS" };
           throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
       }
       else {
           incidence.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
           incidence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqHeaderData));
           // The lock value comes from the request, so the update applies only against the version
           // the client last saw. If the update reports no row changed, that surfaces as the
           // business error below.
           incidence.setOptimistLock(suinData.getOptimistLock());
           incidence.setCodNodoAsociado(suinData.getCodNodoAsociado());
           incidence.setFecHorIniTs(new Timestamp((suinData.getFecHorIniTs()).getTime()));
           if (suinData.getFecHorFinTs() == null)
               incidence.setNullFecHorFinTs();
           else
               incidence.setFecHorFinTs(new Timestamp((suinData.getFecHorFinTs()).getTime()));
           incidence.setCodUsuario(suinData.getCodUsuario());
           long lIdToller = suinData.getIdToller();
           // A toller id of 0 is stored as NULL, not as 0.
           if (lIdToller == 0L)
               incidence.setNullIdToller();
           else
               incidence.setIdToller(lIdToller);
           incidence.setCodMotivo(suinData.getCodMotivo());
           double dValor = suinData.getNumValor();
           // A value of exactly 0.0 is stored as NULL, so a genuine zero cannot be kept in
           // NUM_VALOR.
           if (dValor == 0.0D)
               incidence.setNullNumValor();
           else
               incidence.setNumValor(dValor);
           incidence.setDesComentario(suinData.getDesComentario());

           incidence.setIndFacturacion(suinData.getIndFacturacion());
           boolean bExecuted = incidence.update(((CenRqHeaderData)rqHeaderData).getConn());
           if (bExecuted)
               lIdSuinIncidencias = incidence.getIdSuinIncidencias();
           else {
                  Object[] options = { "UPDATE", "CENOPE_PADI_COMENT_HF"};
                  throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
           }
       }
       return lIdSuinIncidencias;
   }

  /**
   * Method to insert a event into the eventLog
   * @param rqHeaderData request data
   * @param suinData status data
   * @throws SQLException When a database error occurs
   * @throws BusinessRuleException When a bussiness error occurs
   * @throws GcqsQuerySystemException whne a query error occurs
   * @throws InvalidRequest when a error in the request occurs
   * @throws GcgcCorruptedRegisterException when a database error occurs
   * @return boolean true if the execution was ok
  */

  public static boolean insertRegisterEventLog(CenOpeRqHeaderData rqHeaderData, ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg suinData)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException
  {
      long lIdRelaEstados = 0L;
      long lIdAplicacion = 0L;
      int iIdTipoApunte = 0;
      String sCodInstalacion ="";
      String sDescApunte ="";
      String sCodUsuario ="";
      String sObjectTypeName ="";
      Object[] sArgsDescApunte;
      int iRelaApuntesMethod = 0;
      Object oRelaApuntesTrx = null;
      Object oRelaApuntesResult = null;
      Date dTimestamp = CenOpeComunHelper.getSystemDate(rqHeaderData);
      CenopeSuinIncidencias incidence = new CenopeSuinIncidencias();
      long lId = suinData.getIdSuinIncidencias();
      incidence = CenopeSuinIncidencias.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
      long lIdSuinIncidencias = incidence == null ? 0L : incidence.getIdSuinIncidencias();
      // The incidence must exist before anything is logged. Its node is needed to find the state
      // configuration.
      if (lIdSuinIncidencias == 0L){
        Object[] options = { "INSERT", "CENOPE_RELA_APUNTES" };
        throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
      }

      String sCodNodoAsociado = incidence.getCodNodoAsociado();
      //We only insert the register into the event log if the state indicaates it
      lId = suinData.getIdSuinEstado();
      // The node code is escaped because it is placed inside a quoted literal. The state id is
      // numeric and is appended as is.
      String sCondition = new StringBuffer().append("COD_NODO_ASOCIADO = '").append(escapeSql(sCodNodoAsociado)).append("' AND ").append("ID_SUIN_ESTADO = ").append(lId).toString();
      Vector ParamEvento = CenopeSuinConfigEstados.search(((CenRqHeaderData)rqHeaderData).getConn(), sCondition,"");
      if (ParamEvento!= null && ParamEvento.size() > 0) {

        // Only the first matching configuration row decides whether an event-log entry is written.
        // When no configuration row exists, nothing is logged.
        if(((CenopeSuinConfigEstados)ParamEvento.elementAt(0)).getIndRelatorio()) {
          Object oRelaApuntes = new CenOpeRelaApuntesData();
          ((CenOpeRelaApuntesData)oRelaApuntes).setCodTipoApunte(new String("SI"));
          ((CenOpeRelaApuntesData)oRelaApuntes).setCodInstalacion(incidence.getCodNodoAsociado());
          ((CenOpeRelaApuntesData)oRelaApuntes).setIdRelaEstados(9L);
          ((CenOpeRelaApuntesData)oRelaApuntes).setNullFecHorFin();
          ((CenOpeRelaApuntesData)oRelaApuntes).setFecHorIniExtended(dTimestamp);
          ((CenOpeRelaApuntesData)oRelaApuntes).setCodUsuario(suinData.getCodUsuario());
          ((CenOpeRelaApuntesData)oRelaApuntes).setFecHorApunte(dTimestamp );
          CenopeSuinEstados oEstado = CenopeSuinEstados.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
          String sState = oEstado.getDesEstado();
          ((CenOpeRelaApuntesData)oRelaApuntes).setDesApunte(new StringBuffer().append("Code: ").append(incidence.getCodSuinUsu()).append(". State: ").append(sState).append(". Remark: ").append(suinData.getDesComentario()).toString());
          ((CenOpeRelaApuntesData)oRelaApuntes).setIdApunteAux(lIdSuinIncidencias);
          CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
          long lInsertAuditS = relaHelper.insertRelaApuntes(rqHeaderData, (CenOpeRelaApuntesData)oRelaApuntes);
        }
      }
      // Returns true even when the configuration asks for no entry.
      return true;
   }

  /**
   * Method to modify the state of a SuIn Incidence
   * @param rqHeaderData request data
   * @param suinData request data
   * @throws SQLException When a database error occurs
   * @throws BusinessRuleException When a bussiness error occurs
   * @throws GcqsQuerySystemException whne a query error occurs
   * @throws InvalidRequest when a error in the request occurs
   * @throws GcgcCorruptedRegisterException when a database error occurs
   * @return long the supply incidence id
  */
  public static long cambEstadoIncidencia(CenOpeRqHeaderData rqHeaderData, ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg suinData)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException
  {
       boolean bExecuted = false;
       long lIdSuinIncidencias = 0L;
       // One timestamp is shared by the state update, the comment and the state relation, so all
       // three record the same instant.
       java.util.Date dTimestamp = CenOpeComunHelper.getSystemDate(rqHeaderData);
       long lIdSuinComentarios = 0L;
       long lIdOperation = 0L;
       CenopeSuinIncidencias incidence = new CenopeSuinIncidencias();
       long lId = suinData.getIdSuinIncidencias();
       incidence = CenopeSuinIncidencias.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
       if (incidence == null) {
         Object[] options = { "UPDATE","CENOPE_SUIN_INCIDENCIAS" };
         throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
       }
       else {
         //We change the state
         incidence.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
         incidence.setFecHorActExtended(new Date(dTimestamp.getTime()));
         incidence.setOptimistLock(suinData.getOptimistLock());
         // The new state is written to the incidence first. The comment and the state relation
         // below record the same change as history.
         incidence.setIdSuinEstado(suinData.getIdSuinEstado());
         incidence.setCodUsuario(suinData.getCodUsuario());
           bExecuted = incidence.update(((CenRqHeaderData)rqHeaderData).getConn());
           if (bExecuted){
               lIdSuinIncidencias = incidence.getIdSuinIncidencias();
               //We add the comment
               CenopeSuinComentarios comment = new CenopeSuinComentarios();
               comment.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
               comment.setFecHorActExtended(new Date(dTimestamp.getTime()));
               comment.setIdSuinIncidencias(suinData.getIdSuinIncidencias());
               comment.setCodUsuarioComentario(new StringBuffer().append(new String("")).append(suinData.getCodUsuario()).toString());
               comment.setFecHorComentarioTs(new Timestamp(dTimestamp.getTime()));
               comment.setDesComentario(suinData.getDesComentario());
               // newId() is called before insert so that getIdSuinComentarios() holds the id the
               // relation row needs next.
               comment.newId();
               bExecuted=comment.insert(((CenRqHeaderData)rqHeaderData).getConn());
               if(bExecuted) {
                   lIdSuinComentarios = comment.getIdSuinComentarios();
                   //We add the state-comment-user relation;
                   CenopeSuinRelEstInc relEstIncidence = new CenopeSuinRelEstInc();
                   relEstIncidence.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
                   relEstIncidence.setFecHorActExtended(new Date(dTimestamp.getTime()));
                   relEstIncidence.setIdSuinIncidencias(suinData.getIdSuinIncidencias());
                   relEstIncidence.setIdSuinEstado(suinData.getIdSuinEstado());
                   relEstIncidence.setFecHorEstadoTs(new Timestamp(dTimestamp.getTime()));
                   // The relation points at the comment just inserted, which is why the comment
                   // must be inserted first.
                   relEstIncidence.setIdSuinComentarios(lIdSuinComentarios);
                   relEstIncidence.setCodUsuario(new StringBuffer().append(new String("")).append(suinData.getCodUsuario()).toString());
                   relEstIncidence.newId();
                   bExecuted = relEstIncidence.insert(((CenRqHeaderData)rqHeaderData).getConn());
                   if(!bExecuted) {
                       Object[] options = { "INSERT", "CENOPE_SUIN_COMENTARIOS"};
                       throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
                   }
                   else{
                     // The event log runs last and reads the incidence again, so it sees the state
                     // and node as just updated.
                     bExecuted = insertRegisterEventLog(rqHeaderData, suinData);
                     lIdOperation = lIdSuinIncidencias;
                   }
               }
               else {
                   Object[] options = { "INSERT", "CENOPE_SUIN_COMENTARIOS"};
                   throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
               }
          }
          else {
              Object[] options = { "UPDATE", "CENOPE_PADI_COMENT_HF"};
              throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
          }
    }
    // Every failure throws, so the value returned is always the incidence id.
    return lIdOperation;
   }

  /**
   * Method to delete a supply incidence
   * @param rqHeaderData request data
   * @param suinData request data
   * @return long the id of the deleted incidence
   * @throws SQLException When a database error occurs
   * @throws BusinessRuleException When a bussiness error occurs
   * @throws GcqsQuerySystemException whne a query error occurs
   * @throws InvalidRequest when a error in the request occurs
   * @throws GcgcCorruptedRegisterException when a database error occurs
  */

  public static long deleteIncidence(CenOpeRqHeaderData rqHeaderData, ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg suinData)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException
  {
       long lIdSuinIncidencias = 0L;
       boolean bExecuted = false;
       long lId = 0L;
       CenopeSuinIncidencias incidence = new CenopeSuinIncidencias();
       lId = suinData.getIdSuinIncidencias();
       incidence = CenopeSuinIncidencias.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
       lIdSuinIncidencias = incidence == null ? 0L : incidence.getIdSuinIncidencias();
       if (lIdSuinIncidencias == 0L) {
           Object[] options = { "DELETE","CENOPE_SUIN_INCIDENCIAS" };
           throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
       }
       else {
           //We cannot delete an incidence already validated
           if (incidence.getIdSuinEstado() == CenOpeSuInHelper.ID_VALIDATE){
             String[] options = {""};
             throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantDeleteSupplyIncidVsState", options), -100);
           }

           //First we delete the relation state incidence state
           String sCondition = new StringBuffer().append("ID_SUIN_INCIDENCIAS = ").append(lIdSuinIncidencias).toString();
           // State relations reference comments, so they are deleted before the comments they
           // point to.
           Vector ParamEvento = CenopeSuinRelEstInc.search(((CenRqHeaderData)rqHeaderData).getConn(), sCondition,"");
           if (ParamEvento != null && ParamEvento.size() > 0) {
             // Each row is deleted one at a time. The first failure stops the loop with an error.
             for(int i = 0; i < ParamEvento.size(); i++) {
               bExecuted = ((CenopeSuinRelEstInc)ParamEvento.elementAt(i)).delete(((CenRqHeaderData)rqHeaderData).getConn());
               if(!bExecuted) {
                 Object[] options = {"DELETE","CENOPE_PADI_COMENT_HF"};
                 throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
               }
             }
           }
           //We delete the comments associated with this incidence
           sCondition = new StringBuffer().append("ID_SUIN_INCIDENCIAS = ").append(lIdSuinIncidencias).toString();
           // Comments are deleted only after no state relation still refers to them.
           ParamEvento = CenopeSuinComentarios.search(((CenRqHeaderData)rqHeaderData).getConn(), sCondition,"");
           if (ParamEvento != null && ParamEvento.size() > 0) {
             for(int i = 0; i < ParamEvento.size(); i++) {
               bExecuted = ((CenopeSuinComentarios)ParamEvento.elementAt(i)).delete(((CenRqHeaderData)rqHeaderData).getConn());
               if(!bExecuted) {
                 Object[] options = { "DELETE", "CENOPE_PADI_COMENT_HF"};
                 throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
               }
             }
           }
           //And finally the supply incidence
           incidence.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
           incidence.setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqHeaderData));
           // Audit fields and the request's lock value are set before the delete so it applies
           // only to the version the client holds.
           incidence.setOptimistLock(suinData.getOptimistLock());

           bExecuted = incidence.delete(((CenRqHeaderData)rqHeaderData).getConn());
           if (!bExecuted) {
             Object[] options = { "DELETE", "CENOPE_PADI_COMENT_HF"};
             throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
           }
           // Returns the id of the incidence that no longer exists.
           return lIdSuinIncidencias;
       }
   }

  /**
   * Method to insert a new registry into the table CENOPE_SUIN_COMENTARIOS
   * @param rqHeaderData the structure which holds data from the header
   * @param dataIn the structure which holds data from the request
   * @throws SQLException if a database access error occurs
   * @throws BusinessRuleException if a error related to the Business Rules occours
   * @throws GcgcCorruptedRegisterException  should not happen
   * @throws GcqsQuerySystemException  this exception should not happen
   * @throws InvalidRequest if some data is invalid
   * @return long The ID jut inserted
  */
  public static long altaComentario(CenOpeRqHeaderData rqHeaderData, ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg dataIn)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException
  {
       long lIdSuinComentarios = 0L;
       CenopeSuinComentarios comentario = new CenopeSuinComentarios();
       comentario.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString());
       comentario.setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqHeaderData));
       comentario.setIdSuinIncidencias(dataIn.getIdSuinIncidencias());
       comentario.setCodUsuarioComentario(dataIn.getCodUsuComentario());
       java.util.Date dFecha = dataIn.getFecHorComentarioTs();
       // The comment time comes from the request and must be non-null.
       comentario.setFecHorComentarioTs(new Timestamp(dFecha.getTime()));
       comentario.setDesComentario(dataIn.getDesComentario());
       // The id is assigned before insert, so it can be returned after a successful insert.
       comentario.newId();
       boolean bExecuted=comentario.insert(((CenRqHeaderData)rqHeaderData).getConn());
       if(bExecuted)
           lIdSuinComentarios = comentario.getIdSuinComentarios();
       else {
           Object[] options = { "INSERT", "CENOPE_SUIN_COMENTARIOS"};
           throw new BusinessRuleException(((CenOpeResourceBundle)((CenRqHeaderData)rqHeaderData).getErrBundle()).getString("CantMakeTheActionInTable", options), -100);
       }
       return lIdSuinComentarios;
  }

  /**
   * Method to insert a new incidence and its assoiated entity
   * @param conn the connection object
   * @param rqHeaderData the header's data
   * @param dataIn incoming data
   * @param dataOut outgoing data
   * @param errBundle for error display
   * @return true if the method was successful
   * @throws BusinessRuleException if a error related to the Business Rules occours
   * @throws GcgcCorruptedRegisterException  should not happen
   * @throws GcqsQuerySystemException  this exception should not happen
   * @throws SQLException if a database access error occurs
   * @throws InvalidResult if some data is invalid
  */
  public boolean insertNewIncidence(java.sql.Connection conn, CenOpeRqHeaderData rqHeaderData,
                               CenOpeSuInNewData dataIn, CenOpeSuInNewOutData dataOut,
                               ResourceBundle errBundle) throws GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException, InvalidResult, BusinessRuleException {
      boolean bInserted = false;
      CenopeSuinIncidencias suinIncidence = null;
      CenOpeRelaApuntesData relaApuntes = null;
      CenopeSuinComentarios comment = null;
      CenopeSuinRelEstInc relStaIn = null;
      // prepare all datas
      // first, check input
      isDateValidated(conn, rqHeaderData, dataIn.getCodNodoAsociado(), dataIn.getFecHorIniTs(), errBundle);
      existsIncidence(conn, dataIn.getCodNodoAsociado(), dataIn.getFecHorIniTs(), dataIn.getFecHorFinTs(), dataIn.getCodMotivo(), dataIn.getCodToller(), 0L, errBundle);

      // The user id is stored as its decimal text in the audit column.
      String sCodUsuAct = new Long(((CenRqHeaderData)rqHeaderData).getUser().getId()).toString();
      java.util.Date dFechaAct = CenOpeComunHelper.getSystemDate(rqHeaderData);
      // insert only if doesn't already exist
      // create the incidence
      suinIncidence = new CenopeSuinIncidencias();

      suinIncidence.setCodUsuarioAct(sCodUsuAct);
      suinIncidence.setFecHorActExtended(new Date(dFechaAct.getTime() ));
      suinIncidence.setCodNodoAsociado( dataIn.getCodNodoAsociado() );
      java.util.Date fecha = dataIn.getFecHorIniTs();

      // A missing start or end date is stored as NULL here. The checks above have already
      // formatted both dates.
      if ( fecha == null ) {
              suinIncidence.setNullFecHorIniTs();
       }
        else
          suinIncidence.setFecHorIniTs(new Timestamp( fecha .getTime() ));
      fecha = dataIn.getFecHorFinTs();
      if ( fecha == null ) {
              suinIncidence.setNullFecHorFinTs();
       }
        else
          suinIncidence.setFecHorFinTs(new Timestamp( fecha .getTime() ));
      suinIncidence.setCodUsuario( dataIn.getCodUsuario() );
      Long codToller = dataIn.getCodToller();

      // Unlike modify, the toller here is an object, and null, not 0, means no toller.
      if ( codToller != null ) {
              suinIncidence.setIdToller(codToller.longValue());
       }
        else
           suinIncidence.setNullIdToller();
      suinIncidence.setCodMotivo( dataIn.getCodMotivo() );

      double valor = dataIn.getNumValor();

      // As in modify, a value of 0 is stored as NULL.
      if ( valor == 0 ) {
              suinIncidence.setNullNumValor();
       }
        else
          suinIncidence.setNumValor(valor);
      String sval = dataIn.getDesComentario();
      // Both an empty and a null remark are stored as NULL.
      if ( sval == null ||  sval.equals("") ) {
              suinIncidence.setNullDesComentario();
           }
      else
          suinIncidence.setDesComentario( sval );
      suinIncidence.setIndFacturacion(dataIn.isIndFacturacion());
      java.util.Date dFecSysTs = CenOpeComunHelper.getSystemDate(rqHeaderData);
      Timestamp FecSolicitudTs = new Timestamp(dFecSysTs.getTime());
      // The request time is taken as the current system date, separate from the audit date above.
      suinIncidence.setFecHorSolicitudTs(FecSolicitudTs);
      // Every new incidence starts in the started state. The state relation and the event-log
      // lookup below use that state.
      suinIncidence.setIdSuinEstado(CenOpeSuInHelper.ID_STARTED);
      // The user-facing code is built from the "SUIN" key and the node. It is used in the
      // event-log description and returned to the caller.
      String sCodSuinUsu = CenOpeCodUsuFactory.getInstance().getValue("SUIN", dataIn.getCodNodoAsociado(), rqHeaderData);
      suinIncidence.setCodSuinUsu(sCodSuinUsu);

      // The id must exist before insert because the comment, the relation and the event-log entry
      // all reference it.
      suinIncidence.newId();


      if ( suinIncidence.insert(conn) ) {
          //add the comment assoiated
          comment = new CenopeSuinComentarios();
          comment.setCodUsuarioAct(sCodUsuAct);
          comment.setFecHorActExtended(new Date(dFechaAct.getTime() ) );
          comment.setIdSuinIncidencias(suinIncidence.getIdSuinIncidencias());
          java.sql.Timestamp valcomment = new Timestamp(dFecSysTs.getTime());
          comment.setFecHorComentarioTs(valcomment);
          comment.setCodUsuarioComentario(dataIn.getCodUsuario());
          // The first comment's text is the localized "InsertSuin" message, not text from the
          // request.
          comment.setDesComentario(errBundle.getString("InsertSuin"));
          comment.newId();
          if ( ! comment.insert(conn) ) {
              // insertion error
              throw new CenBusinessRuleException(-100, "InsertSuinNotInserted", ((CenOpeResourceBundle)errBundle).getString("InsertSuinNotInserted"));
          }
          else {
            //add the relation between the event state and the remark
            relStaIn = new CenopeSuinRelEstInc();
            relStaIn.setCodUsuarioAct(sCodUsuAct);
            relStaIn.setFecHorActExtended(new Date(dFechaAct.getTime() ) );
            relStaIn.setIdSuinIncidencias(suinIncidence.getIdSuinIncidencias());
            relStaIn.setIdSuinEstado(suinIncidence.getIdSuinEstado());
            // Links the started state to the comment just inserted, so the comment must be
            // inserted first.
            relStaIn.setIdSuinComentarios(comment.getIdSuinComentarios());
            relStaIn.setFecHorEstadoTs(new Timestamp( dFecSysTs.getTime()));
            relStaIn.setCodUsuario(dataIn.getCodUsuario());
            relStaIn.newId();
            if ( ! relStaIn.insert(conn)) {
              throw new CenBusinessRuleException(-100, "InsertSuinNotInserted", ((CenOpeResourceBundle)errBundle).getString("InsertSuinNotInserted"));
             }
            else {
              relaApuntes=null;
              CenopeSuinEstados estado = null;
              //add the register to the contact log
              String sCodNodoAsociado = suinIncidence.getCodNodoAsociado();
              //We only insert the register into the event log if the state indicaates it
              long lId = suinIncidence.getIdSuinEstado();
              // Event-log lookup for the node and the started state. The node code is escaped
              // because it sits inside a quoted literal.
              String sCondition = new StringBuffer().append("COD_NODO_ASOCIADO = '").append(escapeSql(sCodNodoAsociado)).append("' AND ").append("ID_SUIN_ESTADO = ").append(lId).toString();
              Vector ParamEvento = CenopeSuinConfigEstados.search(((CenRqHeaderData)rqHeaderData).getConn(), sCondition,"");
              if (ParamEvento!= null && ParamEvento.size() > 0 && ((CenopeSuinConfigEstados)ParamEvento.elementAt(0)).getIndRelatorio()){
                relaApuntes = new CenOpeRelaApuntesData();
                relaApuntes.setCodTipoApunte(new String("SI"));
                relaApuntes.setCodInstalacion(suinIncidence.getCodNodoAsociado());
                relaApuntes.setIdRelaEstados(9L);
                relaApuntes.setNullFecHorFin();
                // Unlike the state-change log, the entry's start time here is the incidence start,
                // not the system date.
                relaApuntes.setFecHorIniExtended(new Date(suinIncidence.getFecHorIniTs().getTime()));
                relaApuntes.setCodUsuario(dataIn.getCodUsuario());
                relaApuntes.setFecHorApunte(new Date(dFechaAct.getTime()));
                estado = CenopeSuinEstados.read(((CenRqHeaderData)rqHeaderData).getConn(), lId);
                String sState = estado.getDesEstado();
                String sRemark = errBundle.getString("InsertSuin");
                relaApuntes.setDesApunte(new StringBuffer().append("Code: ").append(suinIncidence.getCodSuinUsu()).append(". State: ").append(sState).append(". Remark: ").append(sRemark).toString());
                relaApuntes.setIdApunteAux(suinIncidence.getIdSuinIncidencias());
                CenOpeRelaHelper oAppRela = new CenOpeRelaHelper();
                long lIdInsert = oAppRela.insertRelaApuntes(rqHeaderData, relaApuntes);
                // An id of zero or less from the event-log insert is treated as failure.
                if (lIdInsert <= 0) {
                  throw new CenBusinessRuleException(-100, "InsertSuinNotInserted", ((CenOpeResourceBundle)errBundle).getString("InsertSuinNotInserted"));
                }
              }
              //prepare the outgoing data
              dataOut.setIdSuinIncidencias(suinIncidence.getIdSuinIncidencias());
              dataOut.setCodSuinUsu(suinIncidence.getCodSuinUsu());
              bInserted = true;
            }
          }
        }
        else {
            // insertion error
            throw new CenBusinessRuleException(-100, "InsertSuinNotInserted", ((CenOpeResourceBundle)errBundle).getString("InsertSuinNotInserted"));
        }
      return bInserted;
  }

  /**
   * Method to check if exists a incidence with the same parameters
   * @param conn the connection
   * @param cod_nodo_asociado code of Trafo
   * @param fec_hor_ini_ts Initial date
   * @param fec_hor_fin_ts Ending date
   * @param cod_motivo reason code
   * @param cod_toller  tolling code
   * @param id_suin_incidencias incidence to leave out of the check, 0 for none
   * @param erBundle bundle for error messages
  */
  private void existsIncidence(java.sql.Connection conn, String cod_nodo_asociado, java.util.Date fec_hor_ini_ts,
                                  java.util.Date fec_hor_fin_ts, String cod_motivo, Long cod_toller, long id_suin_incidencias, ResourceBundle erBundle)
                                                                          throws SQLException, BusinessRuleException {

        DateFormat df = new SimpleDateFormat(sDATE_FORMAT);
        StringBuffer sb= new StringBuffer();

        // Both dates are formatted to minute precision, and the mask on the database side must
        // match sDATE_FORMAT.
        String sIni=" TO_DATE('"+df.format(fec_hor_ini_ts)+"', '"+sDATE_FORMAT_SQL+"')";
        // An incidence with no end (its end is optional) has a range open after its start.
        String sFin=fec_hor_fin_ts == null ? " TO_DATE('31/12/9999 23:59', '"+sDATE_FORMAT_SQL+"')" : " TO_DATE('"+df.format(fec_hor_fin_ts)+"', '"+sDATE_FORMAT_SQL+"')";

        sb.append("COD_MOTIVO = '"+escapeSql(cod_motivo)+"' and ");
        sb.append("COD_NODO_ASOCIADO = '"+escapeSql(cod_nodo_asociado)+"' and ");
        // A stored incidence counts as a duplicate when its range overlaps the new range, with
        // both bounds inclusive; a stored incidence with no end is open after its start. The
        // comparison is at minute precision because the format drops seconds.
        sb.append("(FEC_HOR_INI_TS <= "+sFin+" and ");
        sb.append("(FEC_HOR_FIN_TS >= "+sIni+" or FEC_HOR_FIN_TS IS NULL)) ");
        String sCondition = sb.toString();
        if (cod_toller == null)
            sCondition += "and ID_TOLLER IS NULL";
        else
            sCondition += "and ID_TOLLER = '"+cod_toller+"'";

        // Zero means a new incidence, so nothing is excluded. A non-zero id keeps a modified
        // incidence from matching itself.
        if (id_suin_incidencias != 0)
            sCondition += " and ID_SUIN_INCIDENCIAS <> "+id_suin_incidencias;
        Vector vSuInInc = com.cydenex.ocen.operacion.segas.persistence.CenopeSuinIncidencias.search(conn, sCondition, null);

        // This check reports code 100, not -100, so callers can tell a duplicate apart from a
        // failed table action.
        if (vSuInInc.size() > 0)
                throw new CenBusinessRuleException(100, "InsertSuinDuplicated", ((CenOpeResourceBundle)erBundle).getString("InsertSuinDuplicated"));

   }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal
   */
  private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal. For example,
        // O'Neil becomes O''Neil. A null input is returned as null.
        return value == null ? null : value.replace("'", "''");
  }

  /**
   * Method to check if a given date is already validated.
   * @param conn the connection
   * @param rqHeaderData the header's data
   * @param cod_nodo_asociado code of Trafo
   * @param fec_hor_ini_ts  starting date
   * @param erBundle bundle for error messages
   * */
  private void isDateValidated(java.sql.Connection conn, CenRqHeaderData rqHeaderData, String cod_nodo_asociado,
                                  java.util.Date fec_hor_ini_ts, ResourceBundle erBundle) throws SQLException, BusinessRuleException {

        int idiHor = 0; //the initial hour
        int idiMin = 0; //the initial minute
        long lHoraEval = 0;
        // first we need de hour to evaluate
        Vector vParamHora = com.cydenex.ocen.operacion.persistence.CenopeComunParametros.search(rqHeaderData.getConn(), "COD_PARAMETRO = 'HOR_INI'", "");
        // Only the first HOR_INI row is used.
        if (vParamHora.size() > 0)
        {
            String vHour = ((com.cydenex.ocen.operacion.persistence.CenopeComunParametros)vParamHora.elementAt(0)).getDesParametro1();
            // HOR_INI is read as two hour digits, one separator character, then minutes. For
            // example, "06:00" gives hour 6 and minute 0. If no HOR_INI row exists, both stay 0,
            // so no start time is ever before it and the day never shifts.
            idiHor = Integer.valueOf(vHour.substring(0,2)).intValue();
            idiMin = Integer.valueOf(vHour.substring(3)).intValue();
        }

        Calendar cFecIni = Calendar.getInstance();
        cFecIni.setTime(fec_hor_ini_ts);
        int iHorAct = cFecIni.get(Calendar.HOUR_OF_DAY);
        int iMinAct = cFecIni.get(Calendar.MINUTE);
        // Both times are built as milliseconds since midnight on the same base day, so before()
        // compares only the time of day. For example, 04:30 gives 16,200,000 ms and 06:00 gives
        // 21,600,000 ms.
        Time t1 = new Time( ((iHorAct * 60 + iMinAct) * 60) * 1000);
        Time t2 = new Time( ((idiHor * 60 + idiMin) * 60) * 1000);
        // A start strictly earlier than HOR_INI belongs to the previous operating day. With
        // HOR_INI 06:00, an incidence starting at 04:30 is checked against the previous day's
        // validation, while one starting at exactly 06:00 stays on its own day.
        if (t1.before(t2))
            cFecIni.add(Calendar.DATE,-1);

        DateFormat df = new SimpleDateFormat(sVAL_DATE_FORMAT);
        // The Java pattern and the TO_DATE mask must describe the same layout, day/month/year with
        // no time. Otherwise the equality against FEC_HOR_VAL_TS stops matching.
        String sVal=" TO_DATE('"+df.format(cFecIni.getTime())+"', '"+sVAL_DATE_FORMAT_SQL+"')";
        String sCondition = "COD_NODO_ASOCIADO = '"+escapeSql(cod_nodo_asociado)+"' AND FEC_HOR_VAL_TS = "+sVal;
        // Any validation row for that node and day blocks the insert or modify.
        Vector vProdVal = com.cydenex.ocen.operacion.segas.persistence.CenopeProdValidacion.search(conn, sCondition, null);

        // Like the duplicate check, this uses code 100 so callers can tell it apart.
        if (vProdVal.size() > 0)
            throw new CenBusinessRuleException(100, "InsertSuinValidated", ((CenOpeResourceBundle)erBundle).getString("InsertSuinValidated"));

   }

  /**
   * Method that gets the data for OPERATION SUBSYSTEM
   * @param parametro start and end dates, 16 characters each
   * @param usuario
   * @param language
   * @param country
   * @param profile
   * @throws SQLException if an error ocurrs
   * @throws BusinessRuleException if other error ocurrs
   * @return  ArrayList
  */

  public static ArrayList getTollingIncidencesList(String parametro,User usuario,Language language,Country country,Profile profile)throws SQLException, BusinessRuleException {


        ArrayList AResultado = new ArrayList();
        Vector vRet = null;
        String sCad = null;
        String DateStr = null;
        java.text.SimpleDateFormat sdf = null;
        GcqsQuerySystem qry = null;
        Pool pool = null;
        String db_pool = "dbcenope";
        Connection conn = null;
        ResourceBundle erBundle = null;

        StringBuffer Result = new StringBuffer();

        int i;

        // These static fields are shared by every caller of this class.
        CenOpeSuInHelper.usuario = usuario;
        CenOpeSuInHelper.language = language;
        CenOpeSuInHelper.country = country;
        CenOpeSuInHelper.profile = profile;

        Log log = Log.getInstance();
        try {
            pool = Pool.getInstance();
            // The connection is borrowed from the pool and returned in finally, on success and on
            // error alike.
            conn = pool.getConnection(db_pool, "CenOpeSuinHelper");
            erBundle = ResourceBundle.getBundle(
                "com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
                new Locale(language.getLanguageCode(),
                           country.getCountryCode()));

            // The parameter holds two 16-character dates back to back, start then end, 32
            // characters in all. A shorter string throws StringIndexOutOfBoundsException, which
            // none of these catch blocks handle.
            String FechaIni =parametro.substring(0,16);
            String FechaFin =parametro.substring(16,32);
            CenOpeSuInHelper.usuario = usuario;
            CenOpeSuInHelper.language = language;
            CenOpeSuInHelper.country = country;
            CenOpeSuInHelper.profile = profile;

            //Run the settlement interface query for the date range
            String   nomQuery = "CENOPE_MET_INTERFASE_LIQUIDACIONES";
            Vector   v        = new Vector();
            Vector   vParams  = new Vector();
            Vector   vFila    = new Vector();
            vRet              = new Vector();
            ResultSet rset    = null;

            vFila.addElement(new String(FechaIni));
            vFila.addElement(new String(FechaFin));

            // The query takes one row of parameters, start then end.
            vParams.addElement(vFila);

            qry = new GcqsQuerySystem(nomQuery, vParams,
                                      usuario.getId(), usuario.getName(),
                                      profile.getId(),
                                      language.getLanguageCode(),
                                      country.getCountryCode());
            qry.execute();
            v = qry.getResults();

            for (i = 0; i < v.size(); i++) {
                vFila = (Vector) v.elementAt(i);
                // Only the result set tagged with this query name is read. Any other result sets
                // are skipped.
                if (((String) vFila.elementAt(0)).compareTo("CENOPE_QRY_INTERFASE_LIQUIDACIONES") == 0) {
                    rset = (ResultSet) vFila.elementAt(1);
                    while (rset.next()) {
                        String strCodNodoAsociado  = new String(rset.getString("COD_NODO_ASOCIADO"));
                        String strIdToller         = new String( rset.getString("ID_TOLLER"));
                        String strFecHorIniTs      = new String(rset.getString("FEC_HOR_INI_TS"));
                        String strFecHorFinTs      = new String(rset.getString("FEC_HOR_FIN_TS"));
                        String strCodMotivo        = new String(rset.getString("COD_MOTIVO"));
                        String strNumValor         = new String(rset.getString("NUM_VALOR"));
                        String strDesComentario    = new String(rset.getString("DES_COMENTARIO"));

                        //normalize format to our preferences
                        strFecHorIniTs = strFecHorIniTs.replace('.',':');
                        strFecHorFinTs = strFecHorFinTs.replace('.',':');


                        // The fields are appended with no separators, so readers of this output
                        // must rely on fixed widths or the column order.
                        Result.append(strCodNodoAsociado);
                        Result.append(strIdToller);
                        Result.append(strFecHorIniTs);
                        Result.append(strFecHorFinTs);
                        Result.append(strCodMotivo);
                        Result.append(strNumValor);
                        Result.append(strDesComentario);
                    }
                }
            }

            // All rows end up in one string, and the list always holds exactly one element, which
            // is empty when no rows match.
            AResultado.add(Result.toString());

        }//try
        catch (NumberFormatException e) {
            Object[] options = {e.toString()};
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenResourceBundle)erBundle).getString("GenericError",options),-100);

        }
        catch (SQLException e) {
            Object[] options = {e.toString()};
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenResourceBundle)erBundle).getString("ErrorWhileOperatingDatabase",options),-100);
        } catch (GcqsQuerySystemException e) {
            Object[] options = {e.toString()};
            log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenResourceBundle)erBundle).getString("ErrorWhileOperatingDatabase",options),-100);
        } finally {
            // closeStatements runs only if the query object was created. The connection is freed
            // only if both the pool and the connection were obtained.
            if (qry != null)
                qry.closeStatements();
            qry = null;
            if ((pool != null) && (conn != null)) {
                pool.freeConnection(db_pool, "CenOpeSuInHelper", conn);
            }
            conn = null;
        }
      return AResultado;
    }
}
