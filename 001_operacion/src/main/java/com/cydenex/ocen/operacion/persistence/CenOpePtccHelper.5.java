package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccListaPermTrabajoResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helpers that turn permit-of-work rows into the list result, build PTCC codes, and remove a
 * permit's OT relations and history records.
 */
public class CenOpePtccHelper {

    /*****************************************************************************************************

     * Method: getListPtcc
     *
     * Input Parameters:
     *   ArrayList lstPermTrabajo
     *   CenOpeRqHeaderData header
     *   ResourceBundle errorBundle

     * Output Parameters:
     *   CenOpePtccListaPermTrabajoResultDOMImpl

     * Description:
     *   It returns all info about permits of work (permisos de trabajo)
     *
     *****************************************************************************************************/

    private static CenOpePtccListaPermTrabajoResultDOMImpl getListPtcc(ArrayList lstPermTrabajo,
                                                                       CenOpeRqHeaderData header,
                                                                       ResourceBundle errorBundle)
            throws InvalidResult, BusinessRuleException, SQLException {

        CenOpePtccListaPermTrabajoResultDOMImpl rs = new CenOpePtccListaPermTrabajoResultDOMImpl();
        // A null list gives an empty result instead of an exception.
        if (lstPermTrabajo != null) {
            int iNumPTs = lstPermTrabajo.size();
            long lIdTipoDesc = 0;
            String sIdTipoDesc = null;
            Date daFecHorSolicitud = null;
            for (int i = 0; i < iNumPTs; i++) {
                // Each getString() call returns the next column of the row. The reads below must
                // stay in the exact column order of the query. Adding, removing or reordering one
                // read shifts every field after it.
                RegOutBD regPermTrabajo = (RegOutBD) lstPermTrabajo.get(i);
                ICenOpePtccListaPermTrabajoResult.Ptcc refPT = new ICenOpePtccListaPermTrabajoResult.Ptcc();
                //id_permTrabajo
                refPT.setIdPermTrabajo((new Long(regPermTrabajo.getString())).toString());
                //codigo PT
                refPT.setCodPermTrabajo(regPermTrabajo.getString());
                //item element
                String sItem = regPermTrabajo.getString();
                if (sItem == null) {
                    refPT.setItemElemento("");
                } else {
                    refPT.setItemElemento(sItem);
                }
                //no de OT
                String sNumOt = regPermTrabajo.getString();
                if (sNumOt == null) {
                    refPT.setNumOt("");
                } else {
                    refPT.setNumOt(sNumOt);
                }
                //Total number of OTs
                refPT.setTotalOts(new Long(regPermTrabajo.getString()));
                //Total number of Papers
                refPT.setNumTarjetas(new Long(regPermTrabajo.getString()));
                //Installation code
                refPT.setCodInstalacion(new Long(regPermTrabajo.getString()));
                //Installation description
                refPT.setDesInstalacion(regPermTrabajo.getString());
                //Element code
                long lCodElemento = (new Long(regPermTrabajo.getString())).longValue();
                //Codigo Elemento Area
                String sCodElementoArea = regPermTrabajo.getString();
                // sCodElementoArea is read before the element code is stored because that is its
                // column position. It is only passed on to getTipoPts and not kept on refPT.
                refPT.setCodElemento(lCodElemento);
                //Element description
                refPT.setDesElemento(regPermTrabajo.getString());
                //Permit of work status code
                refPT.setCodEstado((new Long(regPermTrabajo.getString())).longValue());
                //Permit of estate desription
                refPT.setDesEstado(regPermTrabajo.getString());
                //Descargo Pt desc
                int indDescargo = ((new Integer((regPermTrabajo.getString()))).intValue());
                //Descargo Pt Auto desc
                int indDescargoAut = ((new Integer((regPermTrabajo.getString()))).intValue());
                //Codigo Area desc
                String sCodArea = regPermTrabajo.getString();
                if (sCodArea == null) {
                    sCodArea = "";
                }
                refPT.setCodArea(sCodArea);
                //Description Area
                String sDesArea = regPermTrabajo.getString();
                if (sDesArea == null) {
                    sDesArea = "";
                }
                refPT.setDesArea(sDesArea);
                //Fecha - hora solicitud del pt
                refPT.setFecHorSolicitudTs(regPermTrabajo.getString());
                //Execution date
                String strFecHorSolicitudTs = regPermTrabajo.getString();
                refPT.setFecHorEjecucion(strFecHorSolicitudTs);
                // The value stored as execution date is the one parsed here and passed to
                // getTipoPts, so the type lookup uses that column's date. The pattern must match
                // that column's text.
                daFecHorSolicitud = CenOpeDateHelper.convertStringToDate(strFecHorSolicitudTs, "yyyy-MM-dd hh:mm:ss");
                //obtenemos el tipo de pt por el ID_NODO
                long lTipoPt = CenOpePtccHelper.getTipoPts(header, lCodElemento, new java.sql.Date(daFecHorSolicitud
                        .getTime()), errorBundle, sCodElementoArea);
                // Type 1 permits, or any permit when the shared flag is on, show the manual
                // discharge indicator. All others show the automatic one. Both columns are always
                // read, so later column positions stay the same either way.
                if ((lTipoPt == 1) || (CenOpeShared.getOpePtccActDesarrollosEndesa())) {
                    //Desacrgo Pt
                    if (indDescargo == 1) {
                        refPT.setDesc(CenOpeShared.getOpeYes());
                    } else {
                        refPT.setDesc(CenOpeShared.getOpeNo());
                    }
                    refPT.setIndDescargo(indDescargo);
                } else {
                    if (indDescargoAut == 1) {
                        refPT.setDesc(CenOpeShared.getOpeYes());
                    } else {
                        refPT.setDesc(CenOpeShared.getOpeNo());
                    }
                    refPT.setIndDescargo(indDescargoAut);
                }

                //Codigo Ejecutor
                String sCodEjecutor = regPermTrabajo.getString();
                if (sCodEjecutor == null) {
                    sCodEjecutor = "";
                }
                refPT.setCodEjecutor(sCodEjecutor);
                //Description Ejecutor
                String sDesEjecutor = regPermTrabajo.getString();
                if (sDesEjecutor == null) {
                    sDesEjecutor = "";
                }
                refPT.setDesEjecutor(sDesEjecutor);
                //Description Solicitante
                refPT.setDesSolicitante(regPermTrabajo.getString());
                //TipoPT
                sIdTipoDesc = regPermTrabajo.getString();
                // A null type is stored as 0 rather than left unset.
                if (sIdTipoDesc == null) {
                    lIdTipoDesc = 0;
                } else {
                    lIdTipoDesc = new Long(sIdTipoDesc).longValue();
                }
                refPT.setIdTipoDesc(lIdTipoDesc);
                //OtInterface
                String sOtInterf = regPermTrabajo.getString();
                if (sOtInterf == null) {
                    refPT.setOtInterface("");
                } else {
                    refPT.setOtInterface(sOtInterf);
                }
                //DesTipoPT
                refPT.setDesTipoDesc(regPermTrabajo.getString());
                //Bloqueo optimista
                refPT.setOptimistLock((new Long(regPermTrabajo.getString())).longValue());
                //Alcance
                String sAlcance = regPermTrabajo.getString();
                if (sAlcance == null) {
                    refPT.setAlcance("");
                } else {
                    refPT.setAlcance(sAlcance);
                }
                //PTRE
                int iPtre = (new Integer((regPermTrabajo.getString())).intValue());
                // A PTRE value of 1 shows yes. Any other number shows no.
                if (iPtre == 1) {
                    refPT.setPtre(CenOpeShared.getOpeYes());
                } else {
                    refPT.setPtre(CenOpeShared.getOpeNo());
                }
                //Tipo
                refPT.setTipo(regPermTrabajo.getString());
                //FechaHoraCierre
                String sFecHorCierre = regPermTrabajo.getString();
                if (sFecHorCierre == null) {
                    refPT.setFecHorCierreTs("");
                } else {
                    refPT.setFecHorCierreTs(sFecHorCierre);
                }
                //FechaHoraAutorizacion
                String sFecHorAutorizacion = regPermTrabajo.getString();
                if (sFecHorAutorizacion == null) {
                    refPT.setFecHorAutorizacionTs("");
                } else {
                    refPT.setFecHorAutorizacionTs(sFecHorAutorizacion);
                }
                //NumGenericos
                String sNumGenericos = regPermTrabajo.getString();
                // The count is reduced to a flag: 3 gives 1, while 0 or any negative value gives
                // 0.
                long lNumGenericos = new Long(sNumGenericos);
                if (lNumGenericos > 0) {
                    refPT.setNumGenericos(1);
                } else {
                    refPT.setNumGenericos(0);
                }
                //NumAsociados
                String sNumAsociados = regPermTrabajo.getString();
                long lNumAsociados = new Long(sNumAsociados);
                if (lNumAsociados > 0) {
                    refPT.setNumAsociados(1);
                } else {
                    refPT.setNumAsociados(0);
                }
                //tipo de PTCC
                String strTipoPT = regPermTrabajo.getString();
                // A null here leaves the field unset on refPT, unlike the columns defaulted to "".
                // The auxiliary indicator, color, tramitacion, PTCC type description and
                // unavailability indicator below behave the same way.
                if (strTipoPT != null) {
                    refPT.setIdPtccTipo(new Long(strTipoPT));
                }
                //descripcion del tipo del PTCC
                String strDesTipoPT = regPermTrabajo.getString();
                if (strDesTipoPT != null) {
                    refPT.setDesPtccTipo(strDesTipoPT);
                } else {
                    refPT.setDesPtccTipo("");
                }
                //ptsAuxiliares
                String strPtsAuxiliares = regPermTrabajo.getString();
                if (strPtsAuxiliares != null) {
                    refPT.setPtsAuxiliares(strPtsAuxiliares);
                } else {
                    refPT.setPtsAuxiliares("");
                }
                //indicador de PT auxiliar
                String strIndAux = regPermTrabajo.getString();
                if (strIndAux != null) {
                    refPT.setIndAuxiliar(new Long(strIndAux));
                }
                //color del tipo de ptcc
                String strColor = regPermTrabajo.getString();
                if (strColor != null) {
                    refPT.setColor(strColor);
                }
                //internas varios externas
                refPT.setOtExterna((new Long(regPermTrabajo.getString())).longValue());
                //otsExternas
                String strOtsExternas = regPermTrabajo.getString();
                if (strOtsExternas != null) {
                    refPT.setOtsExternas(strOtsExternas);
                } else {
                    refPT.setOtsExternas("");
                }

                //Tramitacion
                String strTramitacion = regPermTrabajo.getString();
                if (strTramitacion != null) {
                    refPT.setTramitacion(strTramitacion);
                }
                //Obtener la descripcion del tipo de pt
                String strDesTipoPtcc = regPermTrabajo.getString();
                if (strDesTipoPtcc != null) {
                    refPT.setDesTipoPtcc(strDesTipoPtcc);
                }
                //FechaAprobacion
                String sFecHorAprobacion = regPermTrabajo.getString();
                if (sFecHorAprobacion == null) {
                    refPT.setFecHorAprobacion("");
                } else {
                    refPT.setFecHorAprobacion(sFecHorAprobacion);
                }
                //FechaCurso
                String sFecHorCurso = regPermTrabajo.getString();
                if (sFecHorCurso == null) {
                    refPT.setFecHorCurso("");
                } else {
                    refPT.setFecHorCurso(sFecHorCurso);
                }
                //indicador de PT de indisponibilidad
                String strIndIndisp = regPermTrabajo.getString();
                if (strIndIndisp != null) {
                    refPT.setIndIndisp(new Long(strIndIndisp));
                }

                //internas no orden de trabajo (Aplicacion Mobile)
                String strIndMobile = regPermTrabajo.getString();
                // A null mobile indicator is stored as 0.
                if (strIndMobile != null) {
                    refPT.setIndMobile(new Long(strIndMobile));
                } else {
                    refPT.setIndMobile(new Long(0));
                }

                //Fecha de Descarga
                String strFecDescarga = regPermTrabajo.getString();
                if (strFecDescarga != null) {
                    refPT.setFechaDescarga(strFecDescarga);
                } else {
                    refPT.setFechaDescarga("");
                }

                //Nombre del supervisor del trabajo
                String strDesSupervisor = regPermTrabajo.getString();
                if (null != strDesSupervisor) {
                    refPT.setDesSupervisor(strDesSupervisor);
                } else {
                    refPT.setDesSupervisor("");
                }

                //Fecha inicio brigada
                String sFechaIniAcordada = regPermTrabajo.getString();
                if (sFechaIniAcordada == null) {
                    refPT.setFechaIniAcordad("");
                } else {
                    refPT.setFechaIniAcordad(sFechaIniAcordada);
                }

                //Fecha fin brigada
                String sFechaFinAcordada = regPermTrabajo.getString();
                if (sFechaFinAcordada == null) {
                    refPT.setFechaFinAcordada("");
                } else {
                    refPT.setFechaFinAcordada(sFechaFinAcordada);
                }

                // This column is read only when the shared flag is on, so the query must return it
                // exactly when the flag is on. Being the last read, it does not shift earlier
                // fields.
                if (CenOpeShared.getOpeActivaFechaCierrePrev()) {
                    //Fecha Cierre Prevista
                    String sFechaCierrePrevTs = regPermTrabajo.getString();
                    if (sFechaCierrePrevTs == null) {
                        refPT.setFecCierrePrevTs("");
                    } else {
                        refPT.setFecCierrePrevTs(sFechaCierrePrevTs);
                    }
                }

                rs.addPtcc(refPT);
            }
        }
        return rs;
    }

    public static String generatePtccCode(CenRqHeaderData header, ResourceBundle bundle, String szGroupId,
                                          long lPermissionId) throws BusinessRuleException {

        //Generate a new code of PTCC from the pre-mount ( szGroupId + "-" + lPermissionId )
        String szPtccCode = "";

        try {
            // The current time is passed as the reference timestamp for the new code.
            szPtccCode = CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(header, "PTCC", szGroupId,
                    new java.sql.Timestamp(System.currentTimeMillis()), lPermissionId, bundle);

            // A null or empty code from the code maker falls back to group and id joined by a
            // dash. For example, group "G1" and id 42 give "G1-42".
            if (szPtccCode == null || szPtccCode.equals("")) {
                szPtccCode = szGroupId + "-" + lPermissionId;
            }
        } catch (BusinessRuleException e) {
            // Business rule errors from the code maker reach the caller unchanged, so no fallback
            // code is built in that case.
            throw e;
        } //end catch
        return szPtccCode;
    } //end generatePtccCode

    /**************************************************************************************************************
     * Method: validateStatus4Del
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * CenOpePtccPermisoData
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean (true -> if the status of a Permit of
     * work allows to be deleted.
     * A BusinessRuleException is thrown otherwise)
     * <p>
     * Description:
     * The method indicates if a permit of work can physically be deleted.
     *
     **************************************************************************************************************/
    public boolean validateStatus4Del(CenOpeRqHeaderData header, CenOpePtccPermisoData permiso,
                                      ResourceBundle errorBundle) throws BusinessRuleException {
        boolean bRet = false;
        // Only the draft state may be deleted. This never returns false: any other state throws
        // with code -100. The bundle must be a CenOpeResourceBundle or the cast fails.
        if (CenOpeShared.getOpeEstadoPtccBorrador() == permiso.getIdEstado()) {
            bRet = true;
        } else {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NoDelete4Status"), -100);
        }
        return bRet;
    } //end of validateStatus4Del

    /**************************************************************************************************************
     * Method: getPtccRelHcoPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * Vector
     * <p>
     * Description:
     * Returns a list of CenOpePtccHcoPermTrabajoData objects related to a permit of work id.
     *
     **************************************************************************************************************/
    public Vector getPtccRelHcoPerm(CenOpeRqHeaderData header, long lIdPtccPermTrabajo, ResourceBundle errorBundle)
            throws SQLException, GcqsQuerySystemException {

        Long idPtcc = new Long(lIdPtccPermTrabajo);
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();
        Vector vecRelHcoPerm = new Vector();

        //Obtiene el els registros de la relación  PERM_TRABAJO  - HCO_PERM_TRABAJO
        //correspondientes al permiso de trabajo en cuestion.
        String sMethodName = "CENOPE_MET_PTCC_REL_HCO_PERM";
        try {
            // The id goes as text in a single argument list, nested inside the list of argument
            // lists that the query system takes.
            vecArgs.addElement((idPtcc).toString());
            vecArgsList.addElement((vecArgs));
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults = querySystem.getResults();
            if (vecResults.size() > 0) {
                // Only the first result entry is read, and its ResultSet sits at index 1. Only
                // ID_HCO_PERM_TRABAJO is filled on each returned object. An empty vector comes
                // back when there are no results or no rows.
                vecAux = (Vector) vecResults.elementAt(0);
                rset = (ResultSet) vecAux.elementAt(1);
                while (rset.next()) {
                    CenOpePtccHcoPermTrabajoData hcoPtcc = new CenOpePtccHcoPermTrabajoData();
                    hcoPtcc.setIdHcoPermTrabajo(rset.getLong("ID_HCO_PERM_TRABAJO"));
                    vecRelHcoPerm.addElement(hcoPtcc);

                }

                if (rset != null) {
                    rset.close();
                }
            }
        } finally {
            // Statements are closed even when the query or the row reading throws.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        return vecRelHcoPerm;
    } //end of getPtccRelHcoPerm

    /**************************************************************************************************************
     * Method: deletePtccRelOtPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * Removes a PTCC relation between PT and OT
     *
     **************************************************************************************************************/
    public boolean deletePtccRelOtPerm(CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle)
            throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {

        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        // The id is a long, so the WHERE text holds only digits and an optional minus sign.
        String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo;
        String sSort = "";
        Vector vecRelOtPerm = new Vector();
        CenopePtccOt relOtPermDb = new CenopePtccOt();
        CenopePtccOtAgrup otAgrup = null;
        List vList = null;

        vecRelOtPerm = CenopePtccOt.search(header.getConn(), sWhere, sSort);
        iCount = vecRelOtPerm.size();
        for (iNum = 0; iNum < iCount; iNum++) {
            relOtPermDb = (CenopePtccOt) vecRelOtPerm.elementAt(iNum);

            //OTs agrupadas de la relación
            vList = CenopePtccOtAgrup.search(header.getConn(), "ID_PTCC_OT = " + relOtPermDb.getIdPtccOt(), "");

            CenopePtccPermTrabajo permDb = new CenopePtccPermTrabajo();
            //Tenemos que leer el permiso para obtener el nodo y llamar al metodo de si es una
            //pts de tipo 2.
            permDb = CenopePtccPermTrabajo.read(header.getConn(), lIdPermTrabajo);
            //obtenemos el tipo de pt
            if (CenOpePtccHelper.getTipoPts(header, permDb.getCodElemento(), permDb.getFecHorSolicitud(), errorBundle) == 2) {
                //Llamada para borrar las relaciones de agrupacion
                for (int i = 0; i < vList.size(); i++) {
                    otAgrup = (CenopePtccOtAgrup) vList.get(i);
                    otAgrup.delete(header.getConn());
                } //end for de borrar relaciones de agrup
                // With manual OT-PT association on, the link is first removed through
                // updateAsociacionPtOt with "D". A first result of "1" aborts with a database
                // error before the relation is deleted. An empty result lets the deletion go on.
                if (CenOpeShared.getOpePtccActivaInterManOtsPts()) { //ser aplica la FUNCIONALIDAD DE ASOCIACION MANUAL DE OTS Y PTS
                    ArrayList arrResult = new ArrayList();
                    arrResult = CenOpePtccHelper.updateAsociacionPtOt(header, relOtPermDb.getIdOt(),
                            relOtPermDb.getIdPermTrabajo(), "D");
                    //control del valor de retorno
                    if (!arrResult.isEmpty()) {
                        String sResultado = (String) arrResult.get(0);
                        if (sResultado.equals("1")) {
                            //Error al acceder a BBDD
                            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                                    .getString("ErrorWhileOperatingDatabase"), -100);
                        } //end if
                    } //end if
                } //if

                //Borrado de la relacion entre la OT y el PT
                bRet = relOtPermDb.delete(header.getConn());
            } //end if (getTipoPts)
            else {
                //Solo si no es la Ot principal podra ser borrada la OT-PT
                if (!relOtPermDb.getOtPrincipal()) {

                    //Llamada para borrar las relaciones de agrupacion
                    for (int i = 0; i < vList.size(); i++) {
                        otAgrup = (CenopePtccOtAgrup) vList.get(i);
                        otAgrup.delete(header.getConn());
                    } //end for de borrar relaciones de agrup

                    //Borrado de la relacion entre la OT y el PT
                    bRet = relOtPermDb.delete(header.getConn());
                } //end if (getOtPrincipal)
            } //end else del if de getTipoPts
        } //end for()
        // Only the result of the last delete is returned. It is true when there were no relations
        // or none were deleted.
        return bRet;
    } //end of deletePtccRelOtPerm()

    /**************************************************************************************************************
     * Method: deletePtccRelHcoPerm
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * Vector
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * The method elminates all records related to a permit of work from HCO_PERM_TRABAJO entity.
     *
     **************************************************************************************************************/
    public boolean deletePtccRelHcoPerm(CenOpeRqHeaderData header, Vector vecRelHcoEstPtcc, ResourceBundle errorBundle)
            throws SQLException, GcgcCorruptedRegisterException {
        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        CenopePtccHcoPermTrabajo hcoPermTrabajoDb = new CenopePtccHcoPermTrabajo();
        CenOpePtccHcoPermTrabajoData hcoPermPtcc = null;
        iNum = vecRelHcoEstPtcc.size();
        for (iCount = 0; iCount < iNum; iCount++) {
            hcoPermPtcc = (CenOpePtccHcoPermTrabajoData) vecRelHcoEstPtcc.elementAt(iCount);
            // One entity object is reused. Each pass overwrites its key fields, optimistic lock
            // included, before deleting. The return value reflects only the last delete, and an
            // empty vector gives true.
            hcoPermTrabajoDb.setIdPermTrabajo(hcoPermPtcc.getIdPermTrabajo());
            hcoPermTrabajoDb.setIdEstado(hcoPermPtcc.getIdEstado());
            hcoPermTrabajoDb.setFecHorSolicitud(hcoPermPtcc.getFecHorSolicitud());
            hcoPermTrabajoDb.setOptimistLock(hcoPermPtcc.getOptimistLock());
            bRet = hcoPermTrabajoDb.delete(header.getConn());
        }
        return bRet;
    } //end of deletePtccRelHcoPerm

    /**************************************************************************************************************
     * Method: deletePtccRelHcoEstados
     * <p>
     * Input Parameters:
     * CenOpeRqHeaderData
     * long
     * resourceBundle
     * <p>
     * Output Parameters:
     * boolean
     * <p>
     * Description:
     * The method elminates all state history records (CenopePtccHcoEstados) related to a permit of work.
     *
     **************************************************************************************************************/
    public static boolean deletePtccRelHcoEstados(CenOpeRqHeaderData header, long lIdPermTrabajo,
                                                  ResourceBundle errorBundle) throws SQLException,
            GcgcCorruptedRegisterException {
        boolean bRet = true;
        int iCount = 0;
        int iNum = 0;
        String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo;
        String sSort = "";
        Vector vecRelHco = new Vector();
        CenopePtccHcoEstados relHco = new CenopePtccHcoEstados();

        vecRelHco = CenopePtccHcoEstados.search(header.getConn(), sWhere, sSort);
        iCount = vecRelHco.size();
        for (iNum = 0; iNum < iCount; iNum++) {
            relHco = (CenopePtccHcoEstados) vecRelHco.elementAt(iNum);
            // Every state history row found for the permit is deleted. Only the last delete
            // decides the result, and true is returned when none exist.
            bRet = relHco.delete(header.getConn());
        }
        return bRet;
    } //end of deletePtccRelHcoEstados

} //end of CenOpePtccHelper()
