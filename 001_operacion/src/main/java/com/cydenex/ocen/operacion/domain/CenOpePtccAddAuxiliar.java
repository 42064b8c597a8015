/*
 * Creates an auxiliary work permit from a request that names a principal permit, copying much of
 * the principal's data onto the new permit inside one JDBC transaction. executeBusinessImpl reads
 * and validates the request and inserts the new permit already in the authorised state. It then
 * calls the private helpers in a fixed order: history, work orders (OTs), media conditions with
 * their instructions and risks, key assignment, isolation actions, equipment conditions,
 * documents, signatures and the principal-to-auxiliary link. All helpers write through the
 * connection held by the header object, so every write commits once at the end or is undone in the
 * finally block. getResult returns the result object that executeBusinessImpl stored in the
 * ExecuteObject.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccOtData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccPermisoData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedInstr;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedRiesgos;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaveAsig;
import com.cydenex.ocen.operacion.persistence.CenopePtccLlaves;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelPermisosAux;
import com.cydenex.ocen.operacion.persistence.CenopePtccRelRiesgos;
import com.cydenex.ocen.operacion.servlets.CenOpePtAuxiliarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtAuxiliarResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccAddAuxiliar extends CenOpeStandardService {

  /**
   * Base name of the resource bundle loaded with the request's language and country, giving the
   * localised texts used for errors and for the key's "delivered to" value.
   */
  private static String szBundleClassName             = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * Stamped as the update program on every row this class inserts, so rows written by this service
   * can be traced to it.
   */
  private static String sUpdateProgram                = "com.cydenex.ocen.operacion.domain.CenOpePtccAddAuxiliar";

  /**
   * Error code carried by every CenBusinessRuleException this class throws, whatever the
   * underlying cause.
   */
  private static final int  _ERROR_BUSSINES_CODE      = -100;
  /**
   * Passed as the format argument of the InvalidXMLFormat message in place of an exception
   * message.
   */
  private static final int _INPUT     = 0;
  /**
   * Separator in error log lines, giving lines shaped as "[timestamp]: Error [text]".
   */
  private static String sErrorLiteral                 = "]: Error [";

  /**
   * Entry point called by the standard service; it only delegates, so all work and error mapping
   * happen in executeBusinessImpl.
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl (object);
  }

  /**
   * Runs the whole creation in one transaction and maps every checked failure to a
   * CenBusinessRuleException with code -100 and a bundle key. lIdPermTrabajo stays 0 until the new
   * permit is inserted, and the finally block uses that value to decide whether cleanup is needed.
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

    ResourceBundle errorBundle                        = null;

    CenopePtccPermTrabajo pPT = null;
    long lNumOT=0;
    long lIdPermTrabajo = 0;
    long lIdCondMedios = 0;
    List listCondMed = null;
    CenOpePtccHelper ptccHelp = new CenOpePtccHelper();
    CenOpePtccPermisoData permiso = null;
    Connection conn = null;
    boolean bException = false;
    CenOpePtAuxiliarResultDOMImpl result = null;
    ICenOpePtAuxiliarResult.PtAux rPtAux = null;

    //PROCESAMIENTO DE PETICION DE CREACION
    CenOpePtAuxiliarRequestDOMImpl rq = (CenOpePtAuxiliarRequestDOMImpl) object.getRequest();

    try {
      rq = (CenOpePtAuxiliarRequestDOMImpl) object.getRequest();
      // The locale comes from the request, so rq must already be cast before any error message can
      // be localised.
      errorBundle = ResourceBundle.getBundle(szBundleClassName,
                                             new Locale(rq.getLanguage().getLanguageCode(),
                                                        rq.getCountry().getCountryCode()));

    // Validation runs before any database work, so a request with missing fields fails with no
    // rows written.
    rq.validateMandatoryFields();

    // Datos comunes de la cabecera de la petición
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection(),errorBundle,Log.getInstance());
    // Turning off auto-commit makes all inserts and updates below one transaction. The single
    // commit at the end publishes them, and the rollback in the finally block can undo them.
    // Without this each statement would be committed on its own.
    header.getConn().setAutoCommit(false);
    conn = header.getConn();

    //Creamos los datos de PERMISO (COMUNES PARA PTCC EXTERNA O INTERNA)
    permiso = new CenOpePtccPermisoData(rq, header);//datos comunes (permiso)

    //PTCC INTERFAZ
    CenOpePtAuxiliarRequestDOMImpl ptAuxiliarRq=rq;
    ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg   rqOtRegs      = null;
    ICenOpePtAuxiliarRequest.PtccInsertReg.OtList rqOtList              = ptAuxiliarRq.getPtccInsertReg().getOtList();
    ICenOpePtAuxiliarRequest.PtccInsertReg ptccInsertReg                = ptAuxiliarRq.getPtccInsertReg();
    int iNumOt = 0;
    //validamos los campos obligatorios de la interfaz
    ptAuxiliarRq.validateMandatoryFields();

    //contar el numero de OTs
    iNumOt=rqOtList.getOtRegCount();
    //recuperar datos de las Órdenes de Trabajo
    if ( iNumOt>0 ) {
      CenOpePtccOtData  otDatas                                         = null;

      // First pass over the OTs, used only to choose the OT number recorded on the permit.
      // lIdPermTrabajo is still 0 here, and the OT rows that are stored are built again in
      // insertOtListAgrup.
      for ( int i=0; i<iNumOt; i++ ) {
        rqOtRegs = rqOtList.getOtReg(i);
        otDatas = new CenOpePtccOtData(rqOtRegs, header);
        otDatas.setIdPermTrabajo(lIdPermTrabajo);

        // With unified permits on, only the OT flagged as principal supplies the number. With them
        // off, every OT overwrites lNumOT, so the last one wins. Example: OTs 101 and 102 with
        // unified off gives 102.
        if ((CenOpeShared.getPtccUnificados() && otDatas.getOtPrincipal()) || !CenOpeShared.getPtccUnificados()) {
          lNumOT = rqOtRegs.getNumOt();
        }
      }
    }
    // If the request has no OTs, or unified mode is on and no OT is principal, lNumOT is still 0
    // and "0" is stored.
    permiso.setOtInterface(String.valueOf(lNumOT));
    //creamos el Permiso de Trabajo auxiliar
    CenopePtccPermTrabajo permDb = CenOpePtccHelper.insertPtccPermTrabajo(header, permiso, errorBundle);

    //cambiar el estado del permiso a Autorizado desde el principio

    permDb.setIdEstado(CenOpeShared.getOpeEstadoPtccAutorizado());
    // The permit is inserted first and then updated, so it holds a database id before its state
    // and authoriser fields are set.
    permDb.setDescargoAut(permiso.getDescAutorizante());
    permDb.setPruebasAut(permiso.getPruebasAutorizante());
    // From here on the permit id is valid, and any failure will run the cleanup in the finally
    // block.
    permDb.update(conn);

    //volvemos a recuperar el id del PT que se ha dado de alta
    lIdPermTrabajo = permDb.getIdPermTrabajo();

    //tratar histórico
    long lIdHcoPT = insertPThco(permDb, header, rq,ptccInsertReg.getIdPtPrincipal());
    //Si no aplica PTCC móvil para la fecha de solicitud, se actualiza el estado en el histórico de estados
    if(!CenOpePtccHelper.getActPtccMobile(permDb.getFecHorSolicitud())){
        //Recuperamos el tblhco...
        List listHcoEstados =null;

        // Takes the first state-history row of the new permit and moves it to the authorised
        // state, recording the requesting user. If no row exists, nothing is changed.
        listHcoEstados = CenopePtccHcoEstados.search(conn,"ID_PERM_TRABAJO =  "+lIdPermTrabajo,"");

        //Actualizar registro
        if(!listHcoEstados.isEmpty()){
                CenopePtccHcoEstados pCenopePtccHcoEstados = null;
                pCenopePtccHcoEstados = (CenopePtccHcoEstados) listHcoEstados.get(0);
                pCenopePtccHcoEstados.setIdEstado(CenOpeShared.getOpeEstadoPtccAutorizado());

                pCenopePtccHcoEstados.setCodUsuCambio(String.valueOf(rq.getUser().getId()));
                pCenopePtccHcoEstados.update(conn);
        }
    }
    //apuntes en el libro de permisos
    CenOpePtccHelper.insertRegBook(permDb.getIdPermTrabajo(), header, permDb.getIdEstado());

    //Actualizar campo PERM_TR_AUX
    pPT = CenopePtccPermTrabajo.read(conn, ptccInsertReg.getIdPtPrincipal());
    // The principal's PERM_TR_AUX field holds the codes of all its auxiliary permits, separated by
    // semicolons. Example: an empty value becomes "PTA1", and "PTA1" becomes "PTA1;PTA2".
    if (pPT.getPermTrAux().equals("")) {
           pPT.setPermTrAux(permDb.getCodPermTrabajo());
    } else {
           pPT.setPermTrAux( pPT.getPermTrAux() + ";".concat(permDb.getCodPermTrabajo()));
    }
    pPT.setOptimistLock(pPT.getOptimistLock());
    pPT.update(conn);

    //insertar subordinadas
    insertOtListAgrup(errorBundle,lIdHcoPT,lIdPermTrabajo,ptccHelp,permiso,header, ptccInsertReg);

    // marcar como borradas las condiciones de medios de las OTs
    deleteCondMediosOt(ptccInsertReg, conn);

    //recorrer las condiciones de medios relacionadas con el  PERM_TRABAJO PRINCIPAL
    listCondMed = CenopePtccCondMedios.search(conn,"ID_PERM_TRABAJO = "+ ptccInsertReg.getIdPtPrincipal() + " and flg_deleted = 0","");

    // Each live media condition of the principal is cloned onto the auxiliary permit with the
    // request's scope. The old id finds the child instructions and risks, and the new id attaches
    // their copies.
    if (!listCondMed.isEmpty()){
      long      lIdCondMed            = 0;
      CenopePtccCondMedios pPTConMed = null;
      for (int i=0;i<listCondMed.size();i++){
        pPTConMed = (CenopePtccCondMedios) listCondMed.get(i);
        lIdCondMed = pPTConMed.getIdCondMedios();
        lIdCondMedios = insertPTCondMed(pPTConMed,lIdPermTrabajo,header, ptccInsertReg.getAlcance());
        insertPTCondMedInstr(lIdCondMedios,header,lIdCondMed);
        insertPTCondMedRiesgos(lIdCondMedios,header,lIdCondMed);
      }
    }

    //asignar la llave al permiso auxiliar
     if (ptccInsertReg.existsBuzon() && ptccInsertReg.existsLlave()) {
          insertKey(errorBundle, lIdPermTrabajo,rq,header, ptccInsertReg);
     }

    //grabar registros de aislamiento
    insertLAA(ptccInsertReg.getIdPtPrincipal(),lIdPermTrabajo,header);

    //Insertamos las "Condiciones del equipo" en la tabla de relación de Riesgos con los PT.
    insertListCheckCondiEquipo(header, lIdPermTrabajo, rq.getPtccInsertReg().getAutorizante());

    //copiar los documentos asociados al permiso principal
    copyDocsAsoc(header, ptccInsertReg.getIdPtPrincipal(), lIdPermTrabajo);

    //copiar las firmas del PT Principal
    insertFirmas(header, ptccInsertReg.getIdPtPrincipal(), lIdPermTrabajo);

    //Insertar la relación entre PT Principal y auxiliar
    insertRelPT(ptccInsertReg.getIdPtPrincipal(), lIdPermTrabajo, header);

      // The response carries the new permit's code and id. It is stored in the ExecuteObject
      // before the commit, and getResult later reads it from there.
      rPtAux = new ICenOpePtAuxiliarResult.PtAux();
      rPtAux.setCodPTauxiliar(permDb.getCodPermTrabajo());
      rPtAux.setIdPTauxiliar(lIdPermTrabajo);

      result = new CenOpePtAuxiliarResultDOMImpl();
      result.addPtAux(rPtAux);

      object.setBusinessObject(result);
     //actualizamos los datos
      conn.commit();

    } catch (InvalidRequest e) {

          String key = "InvalidXMLFormat";
          // This message is formatted with _INPUT rather than the exception text, and this is the
          // one branch that does not log the error.
          String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (SQLException e) {

          // Each catch below logs the cause, sets bException so the finally block rolls back, and
          // rethrows as a CenBusinessRuleException with a bundle key describing the failure class.
          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "ErrorWhileOperatingDatabase";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (GcqsQuerySystemException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "ErrorWhileOperatingDatabase";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (BusinessRuleException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");

          bException = true;
          // The rule's own description is used as both the key and the message, because it is
          // already a finished text.
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription());
    } catch (GcgcCorruptedRegisterException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "ErrorWhileOperatingDatabase";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (InvalidResult e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "InvalidXMLFormat";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (MissingMandatoryFieldException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "MissingMandatoryFieldInRequestXML";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
    } catch (InvalidValueFormatException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");
          String key = "InvalidRequestXMLFormat";
          String message = String_helper.format(object.getBundleValue(key), e.getMessage());

          bException = true;

          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);

    } catch (RuntimeException e) {

          Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + e.toString() + "]");

          bException = true;

          // Unchecked exceptions are logged and rethrown unchanged, but they still trigger the
          // rollback because bException is set.
          throw e;
    } finally {
        // Runs only after a failure. A successful run leaves the connection as committed.
        if (bException) {
            if (conn != null) {
                try {
                    conn.rollback();
                    //liberar los recursos ocupados en caso de error y transaccion abortada
                    if (lIdPermTrabajo > 0 ){
                        // After the rollback, deletePtcc removes the permit row and its first
                        // state-history row, and that removal is committed on its own. This branch
                        // is skipped when the failure came before the permit had an id.
                        deletePtcc(conn,  permiso, lIdPermTrabajo);
                        conn.commit();

                    }
                } catch (SQLException sex) {
                  // Errors during cleanup are only traced and swallowed, so the exception raised
                  // in the try block is the one the caller sees.
                  Log.getInstance().trace("error making rollback");
                }
                catch (GcgcCorruptedRegisterException e) {
                  Log.getInstance().trace("error making rollback ");
                }
                conn = null;
            }
        }
    }
  }


    /**
     * Copia las condiciones de riesgo de la condición de medios original a la nueva condición de medios del PTS Auxiliar.
     */
  private void insertPTCondMedRiesgos(long lIdCondMediosNew,CenOpeRqHeaderData header,long lIdCondMedOld) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
      CenopePtccCondMedRiesgos pCondMedRiesgosNew;
      List listCondMedRiesgos = null;
      // Every risk row of the source condition is cloned with a fresh id and today's system date.
      // It keeps the source row's user, resets its lock to 1 and is re-parented to the new
      // condition. An empty list copies nothing.
      listCondMedRiesgos = CenopePtccCondMedRiesgos.search(header.getConn(),"ID_COND_MEDIOS = "+lIdCondMedOld,"");

          for (int k=0; k<listCondMedRiesgos.size();k++){
              CenopePtccCondMedRiesgos pCondMedRiesgos = (CenopePtccCondMedRiesgos)listCondMedRiesgos.get(k);
              pCondMedRiesgosNew = new CenopePtccCondMedRiesgos();
              pCondMedRiesgosNew = pCondMedRiesgos.copy();
              pCondMedRiesgosNew.newId(header.getConn());
              pCondMedRiesgosNew.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
              pCondMedRiesgosNew.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
              pCondMedRiesgosNew.setCodUsuarioAct(pCondMedRiesgos.getCodUsuarioAct());
              pCondMedRiesgosNew.setOptimistLock(1);
              pCondMedRiesgosNew.setUpdateProgram(sUpdateProgram);
              pCondMedRiesgosNew.setIdCondMedios(lIdCondMediosNew);
              pCondMedRiesgosNew.insert(header.getConn());

          }
  }

    /**
     * Copia las instrucciones de la condición de medios original a la nueva condición de medios.
     * */
  private void insertPTCondMedInstr(long lIdCondMediosNew,CenOpeRqHeaderData header, long lIdCondMedOld) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
      CenopePtccCondMedInstr pCondMedInstrNew;
      CenopePtccCondMedInstr pPTConMedInstr = null;
      List listCondMedInstr = null;
      pCondMedInstrNew = null;
      // Same cloning as for risks, except the source user field is not copied explicitly. Each
      // instruction gets a new id, new dates, lock 1 and the new condition id.
      listCondMedInstr = CenopePtccCondMedInstr.search(header.getConn(),"ID_COND_MEDIOS = " +lIdCondMedOld,"");
      for(int j=0; j<listCondMedInstr.size();j++){
          pPTConMedInstr = (CenopePtccCondMedInstr)listCondMedInstr.get(j);
          pCondMedInstrNew = new CenopePtccCondMedInstr();
          pCondMedInstrNew = pPTConMedInstr.copy();
          pCondMedInstrNew.newId(header.getConn());
          pCondMedInstrNew.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
          pCondMedInstrNew.setUpdateDateExtended( new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
          pCondMedInstrNew.setOptimistLock(1);
          pCondMedInstrNew.setUpdateProgram(sUpdateProgram);
          pCondMedInstrNew.setIdCondMedios(lIdCondMediosNew);
          pCondMedInstrNew.insert(header.getConn());
      }
  }

    /**
     * Inserta en el permiso auxiliar las Órdenes de Trabajo de la petición,
     * con sus agrupaciones y sus registros históricos.
     * */
  private void insertOtListAgrup(ResourceBundle errorBundle,long lIdHcoPT,long lIdPermTrabajo, CenOpePtccHelper ptccHelp,CenOpePtccPermisoData permiso,CenOpeRqHeaderData header,
          ICenOpePtAuxiliarRequest.PtccInsertReg ptccInsertReg)
          throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, InvalidResult {
      List vList                                          = null;
      boolean bOtPrincipal                                = false;

      // With this return value non-zero, new OTs are flagged principal by default. Unified mode
      // overrides the flag per OT in the loop below.
      if(CenOpePtccHelper.getTipoPts(header,  permiso.getCodElemento(), new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle) != 0)
      {
        bOtPrincipal                                        = true;
      }

        // OT rows are written only once the permit has an id.
        if ( lIdPermTrabajo > 0 ) {
          ICenOpePtAuxiliarRequest.PtccInsertReg.OtList otList = null;
          ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg otReg = null;

          otList = ptccInsertReg.getOtList();

          int iNumOt = otList.getOtRegCount();

          if (iNumOt > 0) {
            Long lIdPtccOt = null;
            CenOpePtccOtData otData = null;

            //recuperamos datos de las Órdenes de Trabajo
            for (int j = 0; j < iNumOt; j++) {
              otReg = otList.getOtReg(j);
              otData = new CenOpePtccOtData(otReg, header);
              otData.setIdPermTrabajo(lIdPermTrabajo);

            if (CenOpeShared.getPtccUnificados()){
              // In unified mode the principal flag comes from each OT itself: true only when the
              // OT carries the field with value 1.
              if (otReg.existsPrincipal() && otReg.getPrincipal() == 1 && !new Long(otReg.getPrincipal()).equals(null)){
                            bOtPrincipal = true;
              }
              else{
                bOtPrincipal = false;
              }
            }

            // External OTs are always inserted. Internal ones are checked against rows already
            // stored for this permit.
            if (otData.getOtExterna()) {

                  //creamos las Órdenes de Trabajo a la BD
                  lIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle,bOtPrincipal);
            } else {
                  // Skips an internal OT whose ID_OT is already on this permit, so a repeated OT
                  // in the request is stored once. Its grouping is added only when the row is
                  // newly created and the request gives a grouping.
                  vList = CenopePtccOt.search(header.getConn(),"ID_PERM_TRABAJO = "+ lIdPermTrabajo +" AND ID_OT = " + otData.getIdOt(),"");
                  if (vList.isEmpty()) {
                    lIdPtccOt = ptccHelp.insertPtccOt(header, otData, errorBundle,bOtPrincipal);
                    if( ( CenOpeShared.getPtccUnificados() && otReg.existsOtAgrup() ) || ( CenOpePtccHelper.getTipoPts(header,  permiso.getCodElemento(), new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle) != 0 && otReg.existsOtAgrup() ) )
                    {
                      ptccHelp.insertAgrupacionOT(header, lIdPtccOt.longValue(), otReg.getOtAgrup());
                    }
                  }
            }
          }

            //Creamos los datos en las tablas "TBLPTCC_HCO_OT_*"
            if (CenOpePtccHelper.getTipoPts(header,  permiso.getCodElemento(), new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle) != 0)
            {
              for (int j = 0; j < iNumOt; j++) {
                 otReg = otList.getOtReg(j);
                 CenOpePtccHelper.insertPtccHcoOT(header, otReg.getIdOt(), otReg.getNumOt(), lIdHcoPT, lIdPermTrabajo, errorBundle,otReg.getPrincipal() == 1);
              }
            }
          }
      }

  }

    /**
     * Inserta en el permiso auxiliar la entrega de la llave del PTS Principal (manual o indicada en la petición).
     */
  private void insertKey(ResourceBundle errorBundle, long lIdPermTrabajo ,CenOpePtAuxiliarRequestDOMImpl rq,CenOpeRqHeaderData header, ICenOpePtAuxiliarRequest.PtccInsertReg ptccInsertReg)
     throws SQLException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
          CenopePtccLlaves pLlaves                          = null;
          CenopePtccLlaveAsig pllaveAsig                    = null;
          List listLlavesAsig                               = null;
          long lIdLlave                                     = 0;
          String strLlaveEntregadaA                         = "";
          boolean bAplicaPtsDispConsigna                    = false;
          boolean bFuncHid                                  = false;

          // The principal permit's request date decides whether the dispatch-consignment rules
          // apply, and its node decides the Hid check.
          CenopePtccPermTrabajo pPermTrabajoPpal  = CenopePtccPermTrabajo.read(header.getConn(), ptccInsertReg.getIdPtPrincipal());

          bAplicaPtsDispConsigna          = CenOpePtccHelper.getActDispConsigna(pPermTrabajoPpal.getFecHorSolicitud());

          if (bAplicaPtsDispConsigna){
              //Comprobamos si la llave es manual.
              if (!ptccInsertReg.getLlaveManual().equals("")){
                  //Insertamos la llave en la tabla.
                  pLlaves = new CenopePtccLlaves();
                  pLlaves.newId(header.getConn());
                  pLlaves.setCodLlave(ptccInsertReg.getLlaveManual());
                  pLlaves.setIdBuzon(ptccInsertReg.getBuzon());
                  pLlaves.setNullAsignada();
                  pLlaves.setUpdateUser(java.lang.Long.toString(rq.getUser().getId()));
                  pLlaves.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
                  pLlaves.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
                  pLlaves.setUpdateProgram(sUpdateProgram);
                  pLlaves.insert(header.getConn());
                  pLlaves.setManual(true);

                  lIdLlave = pLlaves.getIdLlave();
              }
              else{
                  lIdLlave = ptccInsertReg.getLlave();
              }
              
              //Comprobamos si la funcionalidad Hid está activa para el nodo del PTS Principal.
              bFuncHid  = CenOpePtccHelper.getActivaFuncHid(pPermTrabajoPpal.getCodNodoAsociado(), header.getConn());
          }
          else{
              lIdLlave = ptccInsertReg.getLlave();
          }

          // The assignment records a localised fixed text as its recipient rather than a user.
          strLlaveEntregadaA = errorBundle.getString("PtccAuxiliar");

          // Comprobamos que la llave está disponible
          // para ser entregada
          listLlavesAsig = CenopePtccLlaveAsig.search(header.getConn(),"ID_LLAVE = "+ lIdLlave  ,"");

          // Any existing assignment of the key blocks the new one with PtccNoFreeKeys, unless the
          // Hid function is active for the principal's node. In that case the key is assigned
          // again. bFuncHid can only be true when the consignment rules apply.
          if (!listLlavesAsig.isEmpty() && !bFuncHid) {
            String key     = "PtccNoFreeKeys";

            String message = errorBundle.getString("PtccNoFreeKeys");

            Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + sErrorLiteral + message + "]");

            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, key, message);
          }

          // generar la asignación de la llave al permiso
          pllaveAsig = new CenopePtccLlaveAsig();
          // The assignment links the chosen key id to the auxiliary permit with lock 1 and the
          // requesting user.
          pllaveAsig.newId(header.getConn());
          pllaveAsig.setUpdateUser(java.lang.Long.toString(rq.getUser().getId()));
          pllaveAsig.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
          pllaveAsig.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
          pllaveAsig.setUpdateProgram(sUpdateProgram);
          pllaveAsig.setOptimistLock(1);
          pllaveAsig.setIdLlave(lIdLlave);
          pllaveAsig.setIdPermTrabajo(java.lang.Long.valueOf(lIdPermTrabajo));
          pllaveAsig.setEntregadaA(strLlaveEntregadaA);
          pllaveAsig.insert(header.getConn());
    }

    /**
     * Inserta las condiciones de medios del PTS Auxiliar insertado.
     * */
  private static long insertPTCondMed(CenopePtccCondMedios pPTConMed ,Long lIdPTAux, CenOpeRqHeaderData header, String sAlcance) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
      CenopePtccCondMedios pCondMed = new CenopePtccCondMedios();

      pCondMed = pPTConMed.copy();
      pCondMed.newId(header.getConn());
      pCondMed.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pCondMed.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pCondMed.setUpdateProgram(sUpdateProgram);
      pCondMed.setOptimistLock(1);
      pCondMed.setIdPermTrabajo(lIdPTAux);
      pCondMed.setAlcanceTrabajo(sAlcance);
      pCondMed.insert(header.getConn());

      return pCondMed.getIdCondMedios();
  }


    /**
     *  Copia las acciones de aislamiento del PTS Principal al PTS Auxiliar.
     * */
  private static void insertLAA(Long lidPtPrincipal, Long lIdPTAux, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
      List listAcc = null;
      // Each isolation action of the principal is cloned onto the auxiliary permit. Unlike the
      // condition copies, its action and creation dates use the JVM clock rather than
      // CenOpeComunHelper.getSystemDate.
      listAcc = CenopePtccAccAislamiento.search(header.getConn(),"ID_PERM_TRABAJO =  "+ lidPtPrincipal,"");
      if (listAcc != null && !listAcc.isEmpty()){
          CenopePtccAccAislamiento pPtccAccAislamiento = null;
          for (int i=0; i < listAcc.size(); i++){
              pPtccAccAislamiento = (CenopePtccAccAislamiento)listAcc.get(i);

              CenopePtccAccAislamiento pAccAislamNew = new CenopePtccAccAislamiento();
              pAccAislamNew = pPtccAccAislamiento.copy();
              pAccAislamNew.newId(header.getConn());
              pAccAislamNew.setIdPermTrabajo(lIdPTAux); //Pongo como nuevo id_permiso el id_permiso_aux
              pAccAislamNew.setFecHorActExtended(new Date(new java.util.Date().getTime()));
              pAccAislamNew.setOptimistLock(1);
              pAccAislamNew.setCreateDateExtended(new Date(new java.util.Date().getTime()));
              pAccAislamNew.insert(header.getConn());
          }
      }
  }


    /**
     * Inserta el Hco del PTS Auxiliar.
     *
     * */
  private static long insertPThco(CenopePtccPermTrabajo pPT,CenOpeRqHeaderData header,  final CenOpePtAuxiliarRequestDOMImpl rq, long idPtPrincipal) throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest{
      CenopePtccHcoPermTrabajo permHcoDb = new CenopePtccHcoPermTrabajo();
      List listHcoPermTrabajo = null;
      long lIDHco = 0;
      CenopePtccHcoPermTrabajo permHcoDbNew = new CenopePtccHcoPermTrabajo();
      String strAccion = "";
      String strWhere = "";

      // The ordering is placed inside the where text, so the first row returned is the principal's
      // latest history entry.
      strWhere = "id_perm_trabajo = "+ idPtPrincipal +" order by fec_hor_act desc";
      listHcoPermTrabajo = CenopePtccHcoPermTrabajo.search(header.getConn(), strWhere, null);

      // With no principal history, no row is written and 0 is returned.
      if(!listHcoPermTrabajo.isEmpty()){
        permHcoDb = (CenopePtccHcoPermTrabajo)listHcoPermTrabajo.get(0);

        //generar nuevo registro en la tabla Historico
        permHcoDbNew = permHcoDb.copy();
        permHcoDbNew.newId(header.getConn());
        permHcoDbNew.setOptimistLock(1);
        permHcoDbNew.setFecHorActExtended(new Date(new java.util.Date().getTime()));
        permHcoDbNew.setCodUsuAct(java.lang.Long.toString(rq.getUser().getId()));
        permHcoDbNew.setIdPermTrabajo(pPT.getIdPermTrabajo());
        permHcoDbNew.setCodPermTrabajo(pPT.getCodPermTrabajo());
        permHcoDbNew.setCodElemento(pPT.getCodElemento());
        permHcoDbNew.setIdEstado(pPT.getIdEstado());
        permHcoDbNew.setFecHorIniExtended(pPT.getFecHorIni());
        permHcoDbNew.setAlcance(pPT.getAlcance());
        permHcoDbNew.setNumDiasDev(pPT.getNumDiasDev());

        //Se informa el código de acción que se desea dar al historico del PT(Creación de un PTS Auxiliar)
        strAccion = CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_ALTA", header.getCountry().getCountryCode(), header.getConn());
        permHcoDbNew.setAccion(strAccion);
        permHcoDbNew.insert(header.getConn());
        lIDHco = permHcoDbNew.getIdHcoPermTrabajo();
      }

      return lIDHco;
  }


    /**
     * Marca como borradas las condiciones de medios relacionadas con cada subordinada.
     * */
  private static void deleteCondMediosOt(ICenOpePtAuxiliarRequest.PtccInsertReg ptccInsertReg,Connection conn)
          throws SQLException, GcgcCorruptedRegisterException, InvalidRequest{
           ICenOpePtAuxiliarRequest.PtccInsertReg.OtList otList = null;
           ICenOpePtAuxiliarRequest.PtccInsertReg.OtList.OtReg otReg = null;
           CenopePtccCondMedios pCondMed = null;
           List lCondMed  = null;
           String strWhere = null;
           int iNumOt = 0;
           String sIdsOts = "";
           otList = ptccInsertReg.getOtList();
           iNumOt = otList.getOtRegCount();

           // The id list grows by one OT each pass, and the search reruns with all ids so far.
           // Example: OTs 5 and 8 give "id_ot in (5)" and then "id_ot in (5, 8)". Rows of OT 5
           // flagged in the first pass are filtered out the second time by flg_deleted = 0. No OTs
           // means no search at all.
           for (int j = 0; j < iNumOt; j++){
        	   otReg = otList.getOtReg(j);
               if(sIdsOts.equals("")){
            	   sIdsOts = sIdsOts.concat(Long.toString(otReg.getIdOt()));
               }
               else{
                  sIdsOts = sIdsOts.concat(", " + Long.toString(otReg.getIdOt()));
               }
                strWhere = " id_ot in (" + sIdsOts + ") and flg_deleted = 0 ";
                lCondMed = CenopePtccCondMedios.search(conn, strWhere, null);
                for (int i=0;i<lCondMed.size();i++){
                    pCondMed = (CenopePtccCondMedios) lCondMed.get(i);
                    // Rows are only flagged deleted, never removed.
                    pCondMed.setFlgDeleted(true);
                    pCondMed.update(conn);
                }
           }
  }

    /**
     * Método de rollback.Elimina el PT Auxiliar creado si se produce una excepcion y por tanto, una transaccion abortada.
     *
     * */
  private void deletePtcc(Connection conn, CenOpePtccPermisoData permiso,long lIdPermTrabajo)
  throws SQLException, GcgcCorruptedRegisterException
  {
    // The permit row to delete is identified by the id and lock held in the permit data object,
    // while the history lookup uses lIdPermTrabajo.
    CenopePtccPermTrabajo ptccDb                    = new CenopePtccPermTrabajo();
    CenopePtccHcoEstados ptccHcoEstados             = new CenopePtccHcoEstados();
    List vList                                      = null;

    ptccDb.setIdPermTrabajo(permiso.getIdPermTrabajo());
    ptccDb.setOptimistLock(permiso.getOptimistLock());
    ptccDb.delete(conn);

    vList = CenopePtccHcoEstados.search(conn," ID_PERM_TRABAJO = "+lIdPermTrabajo,"");

    // Only the first state-history row found is deleted.
    if(!vList.isEmpty())
    {
      ptccHcoEstados = (CenopePtccHcoEstados)vList.get(0);
      ptccHcoEstados.delete(conn);
    }

  }

    /** Inserta la relación del permiso de trabajo principal y auxiliar.
     *
    */
    private void insertRelPT(long lIdPtPrincipal, long lIdPtAux, CenOpeRqHeaderData header) throws SQLException{
        // One link row per auxiliary permit records which principal it belongs to, together with
        // the requesting user and current timestamps.
        CenopePtccRelPermisosAux pRelPTs = new CenopePtccRelPermisosAux();

        pRelPTs.newId(header.getConn());
        pRelPTs.setIdPermTrabajo(lIdPtPrincipal);
        pRelPTs.setIdPermTrAux(lIdPtAux);
        pRelPTs.setOptimistLock(1);
        pRelPTs.setUpdateProgram(sUpdateProgram);
        pRelPTs.setUpdateUser(java.lang.String.valueOf(header.getUser().getId()));

        pRelPTs.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
        pRelPTs.setUpdateDateTs(new Timestamp((new java.util.Date()).getTime()));
     
        pRelPTs.insert(header.getConn());
    }
    

    /** Insert the list of condition of the auxiliary as related with PTS. */
    public static void insertListCheckCondiEquipo(CenOpeRqHeaderData header, long lIdPtAux,ICenOpePtAuxiliarRequest.PtccInsertReg.Autorizante autorizante)
    throws SQLException, GcgcCorruptedRegisterException, InvalidRequest
    {
        List vList                                      = null;
        CenopePtccRelRiesgos ptccRelRiesgos            = null;

        // Existing risk relations of the auxiliary are deleted first, so calling this again
        // replaces the list rather than adding to it. A count of 0 leaves the permit with none.
        vList = CenopePtccRelRiesgos.search(header.getConn(),"ID_PERM_TRABAJO = "+ lIdPtAux,"");

        if (!vList.isEmpty()) {
            for (int i=0; i < vList.size(); i++){
                ptccRelRiesgos = (CenopePtccRelRiesgos)vList.get(i);
                ptccRelRiesgos.delete(header.getConn());
            }
        }

        int count      = autorizante.getListaCondiciones().getCondicionesEquipoCount();

        if (count > 0) {
             // Each condition in the authoriser's list becomes one relation row holding its risk
             // id and state.
             for (int i=0; i < count; i++){

                    CenopePtccRelRiesgos relRiesgosDB = new CenopePtccRelRiesgos();
                    relRiesgosDB.newId(header.getConn());
                    relRiesgosDB.setIdPermTrabajo(lIdPtAux);
                    relRiesgosDB.setIdRiesgo(autorizante.getListaCondiciones().getCondicionesEquipo(i).getIdRiesgo());
                    relRiesgosDB.setEstadoRelRiesgo(autorizante.getListaCondiciones().getCondicionesEquipo(i).getEstadoDelRiesgo());

                    relRiesgosDB.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    relRiesgosDB.setFecHorActExtended(new Date(new java.util.Date().getTime()));
                    relRiesgosDB.setOptimistLock(1);
                    relRiesgosDB.insert(header.getConn());
             }
        }
    }

    /**
     * Recupera los documentos asociados al PT Principal y los copia al PT Auxiliar.
     */
    public void copyDocsAsoc(CenOpeRqHeaderData header, long lIdPTPrincipal, long lIdPTAux)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException{

        String sWhere = null;
        Vector vecResults = new Vector();
        CenbdtDocEntidadesDocum pDocEntPrincipal = null;
        CenbdtDocEntidadesDocum pDocEnt = new CenbdtDocEntidadesDocum();

        //Recupermaos la lista de documentos que se han asociado al PTCC Principal.
        sWhere = "ID_ENTIDAD = " + lIdPTPrincipal;
        // Document links are found only by the principal's id as entity id.
        vecResults = CenbdtDocEntidadesDocum.search(header.getConn(), sWhere, "");

        if (!vecResults.isEmpty()){
            // The same record object is reused for every link. newId gives it a fresh id before
            // each insert, so each principal document gets its own link row pointing at the
            // auxiliary with the same document and entity type.
            for (int i=0; i < vecResults.size(); i++){
                    // Getting object
              pDocEntPrincipal = (CenbdtDocEntidadesDocum) vecResults.elementAt(i);
              pDocEnt.newId(header.getConn());
              pDocEnt.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
              pDocEnt.setProgramaAct(sUpdateProgram);
              pDocEnt.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
              pDocEnt.setFecHorCreacionExtended(CenOpeComunHelper.getSystemDate(header));
              pDocEnt.setIdEntidad(lIdPTAux);
              pDocEnt.setIdDocum(pDocEntPrincipal.getIdDocum());
              pDocEnt.setIdTipoEntidad(pDocEntPrincipal.getIdTipoEntidad());
              pDocEnt.insert(header.getConn());
            }
        }
    }

    /**
     * Inserta los registros de las firmas del PTS Principal.
     */
    public static void insertFirmas(CenOpeRqHeaderData header, long lIdPTPrincipal, long lIdPTAux) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
        List listFirmas = null;
        CenopePtccFirmas pPtccFirmas = null;
        long lIdFirmasVersion =0;
        listFirmas = CenopePtccFirmas.search(header.getConn(),"ID_PERM_TRABAJO =  "+ lIdPTPrincipal,"");
        // A signature version is created only when the principal has signatures, using the next
        // version number for the auxiliary. Every copied signature is then logged in history under
        // that one version.
        if(!listFirmas.isEmpty()){
            lIdFirmasVersion = CenopePtccFirmasHelper.insertFirmasVersion(header, lIdPTAux,null, sUpdateProgram, CenopePtccFirmasHelper.getNextNumVersion(header, lIdPTAux));
        }

        if(!listFirmas.isEmpty()){
            for(int i=0; i<listFirmas.size();i++){
                // Each signature is cloned with a new id, moved to the auxiliary permit and
                // stamped with the header user, system dates and lock 1.
                pPtccFirmas = ((CenopePtccFirmas)listFirmas.get(i)).copy();
                pPtccFirmas.newId(header.getConn());

                pPtccFirmas.setIdPermTrabajo(lIdPTAux);
                pPtccFirmas.setUpdateUser(String.valueOf(header.getUser().getId()));
                pPtccFirmas.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
                pPtccFirmas.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
                pPtccFirmas.setOptimistLock(1);
                pPtccFirmas.setUpdateProgram(sUpdateProgram);
                pPtccFirmas.insert(header.getConn());

                 // registramos la firma en el histórico
                CenopePtccFirmasHelper.insertHcoFirmas(header, pPtccFirmas, lIdFirmasVersion, sUpdateProgram);
            }
        }
    }

  /**
   * Returns what executeBusinessImpl stored, or null if it failed before setting the business
   * object.
   */
  protected final Result getResult (ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result)object.getBusinessObject();

    return result;
  }
}
