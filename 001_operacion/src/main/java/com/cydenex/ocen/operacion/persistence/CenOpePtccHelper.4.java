package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoResultDOMImpl;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper
{
    public static CenOpePtccListaPermTrabajoResultDOMImpl listadoPermTrabajoExt (CenOpeRqHeaderData header,
        CenOpePtccFiltroData filtro,
        ResourceBundle errorBundle)
                throws MissingMandatoryFieldException, SQLException, BusinessRuleException,
        InvalidValueFormatException, InvalidRequest, InvalidResult, GcqsQuerySystemException {

        ArrayList    lstPermTrabajo = null;
        SimpleDateFormat dateFormat = null;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String sWhereCodTipoElementos = "";

        String sCadena = "";
        String sCadenaSinEsp = "";
        boolean bContieneCadena = false;

        Vector vInstalaciones = filtro.getInstalaciones();
        long lIdUser = header.getUser().getId();

        String sSelectFecHorSolicitud = "";
        String sSelectFecHorEjecucion = "";
        String sSelectFecHorAutorizacion = "";
        String sSelectFecHorAutorizacionCase = "";
        String sSelectFecHorCierre = "";
        String sSelectFechaIniAcordada = "";
        String sSelectFechaFinAcordada = "";
        String sSelectFechaCierrePrev = "";

        if (CenOpeComunHelper.getActivateHusosHorarios())
        {
            sSelectFecHorSolicitud = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_SOLICITUD,"+lIdUser+")" + " as FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI,"+lIdUser+")" + " as FEC_HOR_EJECUCION, ";
            sSelectFecHorAutorizacion = ", (SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorAutorizacionCase = "(SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorCierre = "(SELECT CENBDT_F_SRV_TO_USR_DATE(MAX(H.FEC_HOR_CAMBIO),"+lIdUser+")" + " FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFechaIniAcordada = "CENBDT_F_SRV_TO_USR_DATE(P.FEC_HOR_INI,"+lIdUser+")" + " as FECHA_INI_ACORDADA, ";
            sSelectFechaFinAcordada = "CENBDT_F_SRV_TO_USR_DATE(P.FECHA_FIN_ACORDADA,"+lIdUser+")" + " as FECHA_FIN_ACORDADA ";
            sSelectFechaCierrePrev = ", CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI,"+lIdUser+")" + " + DURACION/(1440) as fec_cierre_prev_ts ";
        }
        else
        {
            sSelectFecHorSolicitud = "P.FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "P.FEC_HOR_INI AS FEC_HOR_EJECUCION, ";
            sSelectFecHorAutorizacion = ", (SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorAutorizacionCase = "(SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFecHorCierre = "(SELECT MAX(H.FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS H";
            sSelectFechaIniAcordada = "P.FEC_HOR_INI as FECHA_INI_ACORDADA, ";
            sSelectFechaFinAcordada = "P.FECHA_FIN_ACORDADA as FECHA_FIN_ACORDADA ";           
            sSelectFechaCierrePrev = ", (P.FEC_HOR_INI + DURACION/(1440)) as fec_cierre_prev_ts";
        }

        String sSelect = new String("SELECT " +
                                    "P.ID_PERM_TRABAJO, " +
                                    "P.COD_PERM_TRABAJO, " +
                                    "DECODE(P.ITEM_ELEMENTO, NULL, " +
                                    "(SELECT ITEM_F " +
                                    "FROM CENBDE_V_ELEMENTOS " +
                                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), P.ITEM_ELEMENTO) AS ITEM_ELEMENTO, " +
                                    "(SELECT DECODE (NUM_OT, -1, NUM_OT_EXT, NUM_OT)  FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO AND OT_PRINCIPAL = 1) AS NUM_OT, " +
                                    "(SELECT COUNT(ID_OT) FROM CENOPE_PTCC_OT " +
                                    "WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS TOTAL_OTS, " +
                                    "(SELECT COUNT(ID_ACC_AISLAMIENTO) " +
                                    " FROM CENOPE_PTCC_ACC_AISLAMIENTO " +
                                    "\tWHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                                    " AND ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) "+
                                    " OR (CENOPE_PTCC_ACC_AISLAMIENTO.ID_VERSION_LAA IS NULL AND CENOPE_PTCC_ACC_AISLAMIENTO.id_perm_trabajo=P.ID_PERM_TRABAJO ) ");
        if(CenOpeShared.getOpePtccActDescargos()){
            sSelect += ") AS NUM_TARJETAS, ";
        }
        else{
            sSelect += " AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, ";	
        }

        sSelect +=  "P.COD_NODO_ASOCIADO, " +
                    "(SELECT NOM_FUNCIONAL " +
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, " +
                    "P.COD_ELEMENTO, " +
                    "(SELECT ID_SECUENCIAL_ELEMENTOS" +
                    " FROM CENBDE_ELEMENTOS" +
                    " WHERE COD_TIPO_ELEMENTO =" +
                    "(SELECT VALOR" +
                    " FROM CENBDT_GLOBAL_CTE" +
                    " WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')" +
                    "START WITH" +
                    "(ID_SECUENCIAL_ELEMENTOS)=  P.COD_ELEMENTO" +
                    " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
                    " AS COD_ELEMENTO_AREA," +
                    "(SELECT NOM_FUNCIONAL " +
                    "FROM CENBDE_V_ELEMENTOS " +
                    "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO) AS ELEMENTO, " +
                    "P.ID_ESTADO, " +
                    "(SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS " +
                    "WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, " +
                    "P.IND_DESCARGO, " +
                    "NVL (P.DESCARGO_AUT,0) AS DESCARGO_AUT, " +
                    "P.COD_AREA, " +
                    "CENBDT_TRASLATE_VIEWID('O1S', 'DES',  P.COD_AREA,  'LAN_i18N') AS AREA, " +
                    sSelectFecHorSolicitud +
                    sSelectFecHorEjecucion +
                    "P.COD_EJECUTOR AS COD_EJECUTOR, " +
                    "DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR,(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, " +
                    "P.COD_SOLICITANTE AS DES_SOLICITANTE, " +
                    "(SELECT ID_PTCC_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V " +
                    "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND " +
                    "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA " +
                    "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO " +
                    "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) " +
                    "))  AS ID_PTCC_TIPO_DESC, " +
                    "P.OT_INTERFACE AS OT_INT, " +
                    "NVL((SELECT TD.DES_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V, CENOPE_PTCC_TIPOS_DESC TD " +
                    "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND " +
                    "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA " +
                    "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO " +
                    "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) " +
                    ")" +
                    "AND TD.ID_PTCC_TIPO_DESC = V.ID_PTCC_TIPO_DESC), '"+
                    CenOpeShared.getOpePtccSinTipoAsociado()+
                    "' ) AS DES_TIPO_DESC, " +
                    "P.OPTIMIST_LOCK, " +
                    "P.ALCANCE, " +
                    "P.IND_RIESGOS_ESP AS PTRE, " +
                    "DECODE (P.GENERICO,1,'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "'," +
                    "(DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A " +
                    "WHERE P.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,'N'," +
                    "'"+CenOpeShared.getOpePtccPtAsociadoPadre()+"'))) AS TIPO " +
                    ", CASE WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE((SELECT VALOR FROM CENBDT_GLOBAL_CTE"+
                    " WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'),'dd/MM/yyyy hh24:mi:ss')"+
                    " AND (SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"+
                    " THEN (SELECT MIN(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_ESTADO = (SELECT VALOR"+
                    " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_cerrado') AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"+
                    " AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N'))"+
                    " ELSE " + sSelectFecHorCierre +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpeEstadoPtccCerrado()+") END AS FEC_HOR_CIERRE "+

                    ", CASE WHEN (P.FEC_HOR_SOLICITUD >= TO_DATE((SELECT VALOR FROM CENBDT_GLOBAL_CTE"+
                    " WHERE GLOBAL_CTE = 'OPE_PTCC_fec_implantacion_mobile'),'dd/MM/yyyy hh24:mi:ss')"+
                    " AND (SELECT UPPER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PTCC_activa_mobile') = 'TRUE')"+
                    " THEN (SELECT MIN(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_ESTADO = (SELECT VALOR"+
                    " FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_estado_ptcc_autorizado') AND ID_PERM_TRABAJO = P.ID_PERM_TRABAJO"+
                    " AND ACCION = CENBDT_TRASLATE_ERROR_CLI ('OPE_PTCC_ACCION_CAMBIO_ESTADO', 'LAN_i18N'))"+
                    " ELSE " + sSelectFecHorAutorizacionCase +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpeEstadoPtccAutorizado()+") END AS FEC_HOR_AUTORIZADO, " +
                    " (SELECT count(ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A WHERE  A.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO ) AS NUM_GENERICOS,"+
                    " (SELECT count(ID_PERM_TR_ASOC) FROM CENOPE_PTCC_REL_PERMISOS A WHERE  A.ID_PERM_TR_ASOC = P.ID_PERM_TRABAJO ) AS NUM_ASOCIADOS"+
                    " , P.ID_PTCC_TIPO, (SELECT COD_TIPO FROM CENOPE_PTCC_TIPOS WHERE ID_PTCC_TIPO = P.ID_PTCC_TIPO) AS DES_PTCC_TIPO" +
                    ", P.PERM_TR_AUX AS PTS_AUXILIARES, NVL (P.AUXILIAR,0) AS IND_AUXILIAR"+
                    ", (SELECT COLOR FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = P.ID_ESTADO) AS COLOR" +
                    ", NVL(P.OT_EXTERNA, 0) AS OT_EXTERNA" +
                    ", (SELECT RTRIM(XMLAGG (XMLELEMENT (E, NUM_OT || ',')).EXTRACT ('//text()'), ',')" +
                    " FROM CENOPE_PTCC_OT PT_OT WHERE PT_OT.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO" +
                    " AND PT_OT.OT_EXTERNA = 1) AS OTS_EXTERNAS"+
                    ", CENBDT_TRASLATE_VIEWID('OC0', 'DES', P.TRAMITACION, 'LAN_i18N') AS TRAMITACION"+
                    ", DECODE(P.ID_PTCC_TIPO, 0, '', CENBDT_TRASLATE_TEXT((SELECT DES_TIPO FROM CENOPE_PTCC_TIPOS WHERE ID_PTCC_TIPO = P.ID_PTCC_TIPO), 'LAN_i18N')) AS DES_TIPO_PTCC "+
                    sSelectFecHorAutorizacion +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpePtccEstadoAprobado()+") AS FEC_HOR_APROBADO "+
                    sSelectFecHorAutorizacion +
                    " WHERE H.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO " +
                    " AND H.ID_ESTADO = "+CenOpeShared.getOpePtccEstadoCurso()+") AS FEC_HOR_CURSO"+
                    ", (SELECT COUNT(*) FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO"+
                    " AND ROWNUM=1) AS IND_INDISP"+
                    ", IND_MOBILE, FECHA_DESCARGA,"+
                    "(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.COD_SUPERVISOR) AS DES_SUPERVISOR,"+
                    sSelectFechaIniAcordada +
                    sSelectFechaFinAcordada;



        if (CenOpeShared.getOpeActivaFechaCierrePrev())
            sSelect = sSelect.concat(sSelectFechaCierrePrev);
        
        String sFrom = new String(" FROM " +
                                  "CENOPE_PTCC_PERM_TRABAJO P ");

        if(filtro.getNumOt() != null)
            sFrom += ", CENOPE_PTCC_OT ot ";  

        String sTipos = filtro.getTipos();

        String sWhere = new String("WHERE ");

        boolean bAnd = false;

        if (filtro.getIndFechaSolicitud() == 1) {
            if (filtro.getFecSolDesde() != null) {
                sWhere = sWhere + " P.FEC_HOR_SOLICITUD >= TO_DATE('" +
                          dateFormat.format(filtro.getFecSolDesde()) + "'," +
                          "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                bAnd = true;
            }
            if (filtro.getFecSolHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " P.FEC_HOR_SOLICITUD <= TO_DATE('" +
                          dateFormat.format(filtro.getFecSolHasta()) + "'," +
                          "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaEjecucion() == 1) {
            if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                if (filtro.getFecEjeDesde() != null) {
                    sWhere = sWhere + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS WHERE " +
                             "ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND ID_ESTADO = " +
                             CenOpeShared.getOpePtccEstadoCurso() +
                             ") >= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeDesde()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
                if (filtro.getFecEjeHasta() != null) {
                    if (bAnd)
                        sWhere = sWhere + " AND ";
                    sWhere = sWhere +
                             " (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_HCO_ESTADOS WHERE " +
                             "ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND ID_ESTADO = " +
                             CenOpeShared.getOpePtccEstadoCurso() +
                             ") <= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeHasta()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
            }
            else {
                if (filtro.getFecEjeDesde() != null) {
                    sWhere = sWhere + " P.FEC_HOR_INI >= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeDesde()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
                if (filtro.getFecEjeHasta() != null) {
                    if (bAnd)
                        sWhere = sWhere + " AND ";
                    sWhere = sWhere + " P.FEC_HOR_INI <= TO_DATE('" +
                             dateFormat.format(filtro.getFecEjeHasta()) + "'," +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                    bAnd = true;
                }
            }
        }
        if (filtro.getIndFechaIniAcordada() == 1) {
            if (filtro.getFecIniDesde() != null && filtro.getFecIniHasta() != null) {

                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " (P.FEC_HOR_INI >= TO_DATE('" +
                         dateFormat.format(filtro.getFecIniDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ") AND" +
                         "  P.FEC_HOR_INI <= TO_DATE('" +
                         dateFormat.format(filtro.getFecIniHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + "))";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaFinAcordada() == 1) {
            if (filtro.getFecFinDesde() != null && filtro.getFecFinHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + " (P.FECHA_FIN_ACORDADA >= TO_DATE('" +
                         dateFormat.format(filtro.getFecFinDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ") AND" +
                         "  P.FECHA_FIN_ACORDADA <= TO_DATE('" +
                         dateFormat.format(filtro.getFecFinHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + "))";
                bAnd = true;
            }
        }
        if (filtro.getIndFechaPeriodo() == 1) {
            if (filtro.getFecPeriodoDesde() != null && filtro.getFecPeriodoHasta() != null) {
                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere = sWhere + "((" +
                         "TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)" +
                         " OR (" +
                         "TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)" +
                         " OR  (" +
                         "P.FEC_HOR_INI BETWEEN TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND " +
                         "P.FECHA_FIN_ACORDADA BETWEEN TO_DATE('" + dateFormat.format(filtro.getFecPeriodoDesde()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")" +
                         " AND TO_DATE('" + dateFormat.format(filtro.getFecPeriodoHasta()) + "'," +
                         "'yyyy-mm-dd hh24:mi:ss'" + ")))";
                bAnd = true;
            }
        }


        if (filtro.getIndFechaCierre() == 1) {
            if (filtro.getFecCierreDesde() != null && filtro.getFecCierreHasta() != null) {

                if (bAnd)
                    sWhere = sWhere + " AND ";
                sWhere += "P.FEC_HOR_ACT BETWEEN TO_DATE('" +
                             dateFormat.format(filtro.getFecCierreDesde()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                          " AND TO_DATE('" +
                             dateFormat.format(filtro.getFecCierreHasta()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ")";
                bAnd = true;
            }
        }

        // obtenemos el filtro de fecha de autorizacion (campo FEC_AUTORIZACION)
        if(filtro.getIndFechaAuto() == 1) {
            if(filtro.getFecAutoDesde() != null && filtro.getFecAutoHasta() != null){
                if(bAnd)
                    sWhere += " AND ";
                sWhere += "P.FEC_AUTORIZACION BETWEEN TO_DATE('" +
                             dateFormat.format(filtro.getFecAutoDesde()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                          " AND TO_DATE('" +
                             dateFormat.format(filtro.getFecAutoHasta()) + "', " +
                             "'yyyy-mm-dd hh24:mi:ss'" + ")";
                bAnd = true;
            }
        }

        Vector vEstados = filtro.getEstados();
        int iEstados = vEstados.size();

        if (bAnd) {
            sWhere += " AND ";
        }
        sWhere += " P.ID_ESTADO IN (";

        // si tengo seleccionado el filtro de fecha de cierre debe de filtrar de forma directa por el estado cerrado
        if (filtro.getIndFechaCierre() == 1) {
            sWhere += "'"+CenOpeShared.getOpeEstadoPtccCerrado()+"'";
        } else {
            for (int i = 0; i < iEstados; i++) {
                sWhere += "'" + (Long) vEstados.elementAt(i) + "'";
                if (i < iEstados-1) {
                    sWhere += ", ";
                }
            }
        }

        sWhere = sWhere + ") ";

        bAnd = true;

        if (bAnd)
            sWhere = sWhere + " AND ";

        // Fuera del visualizador se filtra por los elementos que cuelgan de la instalación seleccionada
        if (!filtro.getCalledFromVisualizacion()) {
            String sSelectCodTipoElementos = " SELECT DISTINCT (cod_tipo_elemento)" +
                                             "  FROM cenbde_elementos" +
                                             "  WHERE cod_funcional_padre IN (SELECT cod_funcional_padre" +
                                             "  FROM cenbde_elementos" +
                                             "  WHERE cod_tipo_elemento = 'GRU')" +
                                             "  AND cod_tipo_elemento <> 'GRU'" +
                                             "  UNION SELECT 'CEN' AS cod_tippo_elemento FROM DUAL" +
                                             "  UNION SELECT 'GRU' AS cod_tippo_elemento FROM DUAL ";
            ArrayList lstCodTipoElementos;
            try {
                lstCodTipoElementos = DynamicQueryObject.executeTempSentence(header.getConn(),
                                                                             sSelectCodTipoElementos); //Tabla General sin Filtros
            } catch (BusinessRuleException e) {
                if (e.getErrorCode() == -100) {
                    lstCodTipoElementos = new ArrayList();
                } else {
                    throw e;
                }
            }

            if (lstCodTipoElementos != null) {
                int iNumPTs = lstCodTipoElementos.size();
                RegOutBD regCodTipoElementos;
                for (int i = 0; i < iNumPTs; i++) {
                    regCodTipoElementos = (RegOutBD) lstCodTipoElementos.get(i);

                    if (sWhereCodTipoElementos.equals(""))
                        sWhereCodTipoElementos += "'" + regCodTipoElementos.getString() + "'";
                    else
                        sWhereCodTipoElementos += ", '" + regCodTipoElementos.getString() + "'";
                }
            }
            sWhere += " P.COD_NODO_ASOCIADO IN (ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)";

            sFrom += ", (SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
                     " FROM CENBDE_ELEMENTOS " +
                     "WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN (" + sWhereCodTipoElementos + ")" +
                     " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')" +
                     " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";
            if( ( (Long) vInstalaciones.elementAt(0)).intValue() == 1) {
                sFrom += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
            } else {
                sFrom += " SELECT TO_NUMBER ( '" + (Long) vInstalaciones.elementAt(0) + "'"  + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";
            }


            sFrom += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE) ELEMENTOS ";

            bAnd = true;
        } else {
            sWhere += " P.COD_ELEMENTO IN ( " +
                      " select id_secuencial_elementos " +
                      "from cenbde_elementos " +
                      "start with id_secuencial_elementos = " + "'" + (Long) vInstalaciones.elementAt(0) + "'" +
                      " connect by prior cod_funcional = cod_funcional_padre ) ";
            bAnd = true;
        }


        //si el usuario tiene una multiarea definida
        if (CenOpeShared.getPtccUnificados() &&  CenOpeShared.getMultiAreaUsuario()){

            if (!"'0'".equals(filtro.getAreaSolicitante()) ) {

                if (bAnd)
                    sWhere += " AND ";

                sWhere += "P.COD_AREA "+
                          "IN (SELECT CODIGO FROM CENBDT_V_AREAS_AUTORIZANTES WHERE COD_ALTER " +
                          "IN ("+quoteSqlList(String.valueOf(filtro.getAreaSolicitante()))+"))";

            }
        //si no tiene una multi area definida
        }else{

            if (!"'0'".equals(filtro.getAreaSolicitante())) {

              if (bAnd)
                  sWhere += " AND ";

              sWhere += "P.COD_AREA "+
                        "IN ("+quoteSqlList(String.valueOf(filtro.getAreaSolicitante()))+")";
            }
        }

        if (filtro.getConOt() == 1) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.ID_PERM_TRABAJO IN (SELECT ID_PERM_TRABAJO " +
                      " FROM CENOPE_PTCC_OT) ";
        }

        if (filtro.getConOt() == 2) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.ID_PERM_TRABAJO NOT IN (SELECT ID_PERM_TRABAJO " +
                      " FROM CENOPE_PTCC_OT) ";
        }


        if (CenOpeShared.getOpePtccActDescargos()) {
            if (filtro.getIndDescargo() == 1) {
                // condicion para obtener los pts con descargo
                sWhere += " AND NVL(P.IND_DESCARGO, 0) = 1 ";
            } else if (filtro.getIndDescargo() == 2) {
                // condicion para obtener los pts SIN descargo
                sWhere += " AND NVL(P.IND_DESCARGO, 0) = 0 ";
            }
        }
        else {

            if (filtro.getIndDescargo() == 1) {
                if (bAnd)
                    sWhere += " AND ";

                long ll_tipo = getTipoPts(header, ( (Long) vInstalaciones.elementAt(0)).longValue(),
                                          new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle);
                //Tipo 2 (Descargo y/o AOT): los PTCC con fecha de solicitud >= fecha de implantación se filtran por P.DESCARGO_AUT
                //y los anteriores por el indicador de descargo P.IND_DESCARGO
                if (ll_tipo == 2) {
                    sWhere += "((P.FEC_HOR_SOLICITUD >= TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() + "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.DESCARGO_AUT, '0') = '1' OR" +
                              " (P.FEC_HOR_SOLICITUD < TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() +
                              "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.IND_DESCARGO, '0') = '1')))";
                } else {
                    // En otro caso se filtra por el campo indicador de descargo
                    sWhere += " P.IND_DESCARGO = '1' ";
                }
            }
            if (filtro.getIndDescargo() == 2) {
                if (bAnd)
                    sWhere += " AND ";
                long ll_tipo = getTipoPts(header, ( (Long) vInstalaciones.elementAt(0)).longValue(),
                                          new Date(CenOpeComunHelper.getSystemDate(header).getTime()), errorBundle);
                //Tipo 2 (Descargo y/o AOT): los PTCC con fecha de solicitud >= fecha de implantación se filtran por P.DESCARGO_AUT
                //y los anteriores por el indicador de descargo P.IND_DESCARGO
                if (ll_tipo == 2) {
                    sWhere += "((P.FEC_HOR_SOLICITUD >= TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() + "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.DESCARGO_AUT, '0') = '0' OR" +
                              " (P.FEC_HOR_SOLICITUD < TO_DATE('" + CenOpeShared.getPtccFechaImplantacion() +
                              "','dd/mm/yyyy hh24:mi:ss')" +
                              " AND NVL(P.IND_DESCARGO, '0') = '0')))";
                } else {
                    // En otro caso se filtra por el campo indicador de descargo
                    sWhere += " P.IND_DESCARGO = '0' ";
                }
            }
        }

        if (filtro.getIndRiesgosEsp() == 1) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.IND_RIESGOS_ESP = '1' ";
        }

        if (filtro.getIndRiesgosEsp() == 2) {
            if (bAnd)
                sWhere += " AND ";

            sWhere += " P.IND_RIESGOS_ESP = '0' ";
        }


        //filtro de elementos: los dependientes por jerarquía y los sueltos unidos con UNION ALL
        String sSubWhere = null;
        String sSubWhereElem = "";
        int iCount = 0;
        int iCountDep = 0;
        boolean bComaSubWhere = false;
        String sItemKKs = "";

        Vector vElementos = filtro.getElementos();

        if (filtro.getIndTodosElementos() == 0 && vElementos.size() > 0) {
            if (bAnd)
                sSubWhereElem += " AND ";

            sSubWhereElem += " (P.COD_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
                             "FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS IN (";

            int iElementos = vElementos.size();
            sSubWhere = " ";

            for (int i = 0; i < iElementos; i++) {

                Vector elemento = (Vector) vElementos.elementAt(i);
                if (elemento.elementAt(1).toString().equals("1")) {
                    sSubWhereElem += String.valueOf(elemento.elementAt(0));
                    if (i < iElementos - 1) {
                        sSubWhereElem += ",";
                    }
                    iCountDep++;
                } else {
                    iCount++;
                    if (bComaSubWhere)
                        sSubWhere += " UNION ALL ";
                    else
                        bComaSubWhere = true;
                    sSubWhere += "  SELECT " + elemento.elementAt(0) + " FROM DUAL ";
                }
            }
            sSubWhere += " ) ";
            if (sSubWhereElem.endsWith(",")) {
                sSubWhereElem = sSubWhereElem.substring(0, sSubWhereElem.length() - 1);
            }
            sSubWhereElem += ") ";

            sSubWhereElem += " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ";
        }

        if (iCount > 0 && iCountDep > 0) {
            sWhere += sSubWhereElem + " UNION ALL " + sSubWhere + ")";
        } else if (iCountDep > 0) {
            sWhere += sSubWhereElem;
            sWhere += "))";
        } else if (iCount > 0) {
            sWhere += " AND (P.COD_ELEMENTO IN (" + sSubWhere + ")";
        }

        
            if(CenOpeShared.getOpeActivarTiposPtcc()){          
                Vector vTiposPTs = filtro.getListTiposPT();
                sWhere +=   " AND P.ID_PTCC_TIPO IN (";
                                  for( int i= 0; i < filtro.getListTiposPT().size(); i++){
                                   sWhere += vTiposPTs.get(i);                                 
                                      if ( i < filtro.getListTiposPT().size() - 1){
                                      sWhere +=", ";
                                          }                               
                                      } 
                sWhere+=   ")";
                                              
            }else{

        sWhere +=  "AND DECODE (P.GENERICO,1," +
                          "'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "'," +
                          "(DECODE ((SELECT COUNT(*) FROM DUAL WHERE EXISTS " +
                          "(SELECT 1 FROM CENOPE_PTCC_REL_PERMISOS A WHERE P.ID_PERM_TRABAJO=A.ID_PERM_TRABAJO)),0," +
                          "'N','" + CenOpeShared.getOpePtccPtAsociadoPadre() + "')))" +
                          " IN (" +
                          sTipos + ")";
            }
        if (filtro.getCodPt() != null) {
            sWhere += " AND p.COD_PERM_TRABAJO LIKE '%" + escapeSqlLiteral(String.valueOf(filtro.getCodPt())) + "%'";
        }

        if (filtro.getNumOt() != null) {
            if(!filtro.getNumOt().contains(CenOpeShared.getOpePtsSeparadorOtsExternas())) {
                sWhere += " AND (TO_CHAR(ot.NUM_OT) LIKE '%" + escapeSqlLiteral(filtro.getNumOt()) + "%' " +
                    " OR TO_CHAR(ot.NUM_OT_EXT) LIKE '%" + escapeSqlLiteral(filtro.getNumOt()) + "%')" +
                    " AND ot.ID_PERM_TRABAJO = p.ID_PERM_TRABAJO";
            } else {

                String sNumOt = filtro.getNumOt();

                sNumOt = sNumOt.replaceAll("\\s","");
                sNumOt = escapeSqlLiteral(sNumOt);
                sNumOt = "'" + sNumOt.replaceAll(CenOpeShared.getOpePtsSeparadorOtsExternas(), "','") + "'";

                sWhere += " AND ot.NUM_OT IN (" + sNumOt + ")"
                    + " AND ot.ID_PERM_TRABAJO = p.ID_PERM_TRABAJO";
            }
        }

        // Si el filtro de OT externas indica que busque unicamente los que tienen la OT externa marcada
        if (filtro.getIndOtExterna() == 1) {
            sWhere += " AND P.OT_EXTERNA = 1";
        } else if (filtro.getIndOtExterna() == 2) {
            sWhere += " AND NVL(P.OT_EXTERNA, 0) = 0";
        }

        if(CenOpeShared.getOpePtccActDesarrollosEndesa() && filtro.getListTiposPT() != null){
            Vector vTiposPTs = filtro.getListTiposPT();

            sWhere += " AND P.ID_PTCC_TIPO IN (";

            for( int i =  0; i < filtro.getListTiposPT().size(); i++){
                sWhere += vTiposPTs.get(i);
                if(i < filtro.getListTiposPT().size() -1)
                    sWhere +=", ";
            }

            if(filtro.getIndDescargo() != 1)
                sWhere += ", 0)";
            else
                sWhere += ")";
        }
        
        

        if (filtro.getTramitacion() != null) {
            sWhere += " AND P.TRAMITACION IN (" + quoteSqlList(String.valueOf(filtro.getTramitacion())) + ")";
        }
        
        if (filtro.getIndisponibilidades() == 1){
            // obtiene las que tengan indisponibilidades asociadas
            sWhere += " AND EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO)";
        }
        else if (filtro.getIndisponibilidades() == 0){
            // obtiene las que NO tengan indisponibilidades asociadas
            sWhere += " AND NOT EXISTS (SELECT * FROM CENOPE_PTCC_INGE_REL WHERE ID_PTCC = P.ID_PERM_TRABAJO)";
        }
        
        
        if (filtro.getItemKKs() != null) {
            if (!filtro.getItemKKs().contains(",")) {
                    sWhere += " AND " +
                              "TO_CHAR(DECODE(P.ITEM_ELEMENTO, " +
                              "NULL,(SELECT ITEM_F " +
                              "FROM CENBDE_V_ELEMENTOS " +
                              "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), " +
                              "P.ITEM_ELEMENTO)) LIKE '%" + escapeSqlLiteral(filtro.getItemKKs()) + "%'";
            } else {

                sCadena = CenOpeShared.getLiteralItem();

                if(filtro.getItemKKs().contains(sCadena)) {
                    bContieneCadena = true;
                    sCadenaSinEsp = sCadena.replaceAll("\\s","");
                }

                sItemKKs = filtro.getItemKKs();

                sItemKKs = sItemKKs.replaceAll("\\s","");
                sItemKKs = escapeSqlLiteral(sItemKKs);
                sItemKKs = "'" + sItemKKs.replaceAll(",", "','") + "'";

                if (bContieneCadena) {
                    sItemKKs = sItemKKs.replaceAll(sCadenaSinEsp, sCadena);
                }
                sWhere += " AND " +
                              "(DECODE(P.ITEM_ELEMENTO, " +
                              "NULL,(SELECT ITEM_F " +
                              "FROM CENBDE_V_ELEMENTOS " +
                              "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO), " +
                              "P.ITEM_ELEMENTO)) IN (" + sItemKKs + ")";
            }
        }
        
         if ((filtro.getAlcance() != null) && (!filtro.getAlcance().equals(""))) {
                   sWhere += " AND UPPER(P.ALCANCE) LIKE '" + escapeSqlLiteral(filtro.getAlcance().toUpperCase()) + "'";
         }
        
       
       /******************************************************************
        * Act. Pts auxiliares                                            *
        ******************************************************************/
        
        /*
        * Si se selecciona el indicador no auxiliar, filtra los permisos que tienen
        * PERM_TR_AUX con valor distinto a null
        */
        if(filtro.getIndTipoAuxiliar() == 1)
        {
            sWhere = sWhere.concat(" AND P.AUXILIAR = 1");
        }
        else if(filtro.getIndTipoAuxiliar() == 0)
        {
            sWhere = sWhere.concat(" AND P.PERM_TR_AUX IS NOT NULL");
        }
        else if(filtro.getIndTipoAuxiliar() == -1)
        {
            sWhere = sWhere.concat(" AND (P.AUXILIAR = 1 OR P.PERM_TR_AUX IS NOT NULL)");
        }
                   
        /******************************************************************
         * Filtro Fecha Descarga                                          *
         ******************************************************************/
        if(filtro.getIndFecDescarga() == 1)
        {
            if(filtro.getFecIniDescarga() != null && filtro.getFecFinDescarga() != null)
            {
                String strFecDescarga = "";
                strFecDescarga = " AND P.FECHA_DESCARGA BETWEEN TO_DATE('" +
                        dateFormat.format(filtro.getFecIniDescarga()) + "', " +
                        "'yyyy-mm-dd hh24:mi:ss'" + ") " +
                        " AND TO_DATE('" +
                        dateFormat.format(filtro.getFecFinDescarga()) + "', " +
                        "'yyyy-mm-dd hh24:mi:ss'" + ")";
                sWhere = sWhere.concat(strFecDescarga);
            }
        }
        
        /******************************************************************
         * Filtro móviles                                                 *
         ******************************************************************/
        if (filtro.getIndMobileNo() != filtro.getIndMobileSi()){
            if (filtro.getIndMobileNo() == 1 && filtro.getIndMobileSi() == 0){    
                sWhere = sWhere.concat(" AND (IND_MOBILE = 0 OR IND_MOBILE IS NULL)");
            }
            if (filtro.getIndMobileNo() == 0 && filtro.getIndMobileSi() == 1){
                sWhere = sWhere.concat(" AND IND_MOBILE = 1");
            }
        }

        String sSelectResult = "";
        sSelectResult = sSelect + sFrom + sWhere;     
        
        try{
            DynamicQueryObject.ExecuteSentenceOptions options = new DynamicQueryObject.ExecuteSentenceOptions();
            options.setLanguage(header.getLanguage().getLanguageCode());
            Log.getInstance().trace("Consulta PTCC --> \n\n" +  sSelectResult + "\n");
            lstPermTrabajo = DynamicQueryObject.executeTempSentence(header.getConn(),
                                                                     sSelectResult, options);

        } catch (BusinessRuleException e) {
            if (e.getErrorCode() == -100) {
                lstPermTrabajo = new ArrayList();
            } else {
                throw e;
            }
        }

        CenOpePtccListaPermTrabajoResultDOMImpl rs = getListPtcc(lstPermTrabajo, header, errorBundle);
        return rs;

    }

    private static String escapeSqlLiteral(String value) {
        return value.replace("'", "''");
    }

    private static String quoteSqlList(String value) {
        StringBuilder sb = new StringBuilder();
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append("'").append(escapeSqlLiteral(item)).append("'");
        }
        return sb.toString();
    }

}
