package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtccListaPermTrabajoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccListaPermTrabajoResult;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper {

    /**
     * Devuelve el listado de permisos de trabajo según el filtro correspondiente
     */
    public static CenOpePtccListaPermTrabajoResultDOMImpl listadoPermTrabajo(CenOpeRqHeaderData header,
            CenOpePtccFiltroData filtro, ResourceBundle errorBundle) 
						            throws MissingMandatoryFieldException, SQLException,
						                    BusinessRuleException, InvalidValueFormatException,
						                    InvalidRequest, InvalidResult {

        ArrayList lstPermTrabajo = null;
        SimpleDateFormat dateFormat = null;

        //Creamos el formato de fecha
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /*Nos traemos todos los valores de COD_TIPO_ELEMENTO que existen en los elementos de CENBDE_ELEMENTOS
         que dependen de los elementos con COD_ELEMENTO = GRU*/
        String sWhereCodTipoElementos = "";

        Vector vInstalaciones = filtro.getInstalaciones();

        //Si vamos a visualizarlo en husos horarios comunes, convertimos la fecha de solicitud y de ejecucion
        long lIdUser = header.getUser().getId();
        String sSelectFecHorSolicitud = ""; 
        String sSelectFecHorEjecucion = "";
        if (CenOpeComunHelper.getActivateHusosHorarios()) {
            sSelectFecHorSolicitud = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_SOLICITUD," + lIdUser + ") as FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "CENBDT_F_SRV_TO_USR_DATE(FEC_HOR_INI," + lIdUser + ") as FEC_HOR_EJECUCION, ";
        } else {
            sSelectFecHorSolicitud = "P.FEC_HOR_SOLICITUD, ";
            sSelectFecHorEjecucion = "P.FEC_HOR_INI AS FEC_HOR_EJECUCION, ";
        }

        String sSelect = new String("SELECT P.ID_PERM_TRABAJO, "
                + "P.COD_PERM_TRABAJO, P.ITEM_ELEMENTO, "
                + "(SELECT MIN(NUM_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS NUM_OT, "
                + "(SELECT COUNT(ID_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AS TOTAL_OTS, "
                + "(SELECT COUNT(ID_ACC_AISLAMIENTO) "
                + " FROM CENOPE_PTCC_ACC_AISLAMIENTO "
                + " WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                + " AND ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM "
                + "CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = P.ID_PERM_TRABAJO) AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS, "
                + "P.COD_NODO_ASOCIADO, (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "
                + "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_NODO_ASOCIADO) AS INSTALACION, "
                + "P.COD_ELEMENTO, "
                + "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "
                + "WHERE ID_SECUENCIAL_ELEMENTOS = P.COD_ELEMENTO) AS ELEMENTO, "
                + "P.ID_ESTADO, (SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS "
                + "WHERE ID_ESTADO = P.ID_ESTADO) AS ESTADO, "
                + "P.IND_DESCARGO, P.COD_AREA, "
                + "CENBDT_TRASLATE_VIEWID('O1S', 'DES', "
                + " P.COD_AREA,  'LAN_i18N') AS AREA, "
                + sSelectFecHorSolicitud
                + sSelectFecHorEjecucion
                + "P.COD_EJECUTOR AS COD_EJECUTOR, "
                + "DECODE(P.COD_EJECUTOR,-1,P.DES_EJECUTOR,(SELECT DESCRIPCION FROM "
                + "CENBDT_V_USUARIOS WHERE CODIGO = P.COD_EJECUTOR)) AS DES_EJECUTOR, "
                + "(SELECT ID_PTCC_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V "
                + "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND "
                + "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA "
                + "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO "
                + "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) "
                + "))  AS ID_PTCC_TIPO_DESC, "
                + "P.OT_INTERFACE AS OT_INT, "
                + "NVL((SELECT TD.DES_TIPO_DESC FROM CENOPE_PTCC_VERSIONES_LAA V, CENOPE_PTCC_TIPOS_DESC TD "
                + "WHERE V.ID_PERM_TRABAJO=P.ID_PERM_TRABAJO AND "
                + "V.FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_PTCC_VERSIONES_LAA "
                + "WHERE ID_PERM_TRABAJO=P.ID_PERM_TRABAJO "
                + "AND NUM_VERSION = (SELECT MAX(NUM_VERSION) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO= P.ID_PERM_TRABAJO) "
                + ")"
                + "AND TD.ID_PTCC_TIPO_DESC = V.ID_PTCC_TIPO_DESC), '" + CenOpeShared.getOpePtccSinTipoAsociado() + "' ) AS DES_TIPO_DESC, "
                + "P.OPTIMIST_LOCK, "
                + "P.ALCANCE, "
                + "P.IND_RIESGOS_ESP AS PTRE, "
                + "DECODE (P.GENERICO,1,'" + CenOpeShared.getOpePtccPtGenericoRelacionado() + "',"
                + "(DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO) FROM CENOPE_PTCC_REL_PERMISOS A "
                + "WHERE P.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO),0,'N','" + CenOpeShared.getOpePtccPtAsociadoPadre() + "'))) AS TIPO "
                + "FROM CENOPE_PTCC_PERM_TRABAJO P ");
        String sWhere = new String("WHERE ");
        String sWhereExcluyente = new String("WHERE ");

        //Determinar si se incluye la cláusula AND entre los diferentes filtros o no
        boolean bAnd = false;

        //Si hay que filtrar por fecha de solicitud
        if (filtro.getIndFechaSolicitud() == 1L) {

            //Si hay fecha desde
            if (filtro.getFecSolDesde() != null) {

                sWhere = sWhere + " P.FEC_HOR_SOLICITUD >= TO_DATE('"
                        + dateFormat.format(filtro.getFecSolDesde()) + "', "
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") ";

                bAnd = true;
            }

            //Si hay fecha hasta
            if (filtro.getFecSolHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " P.FEC_HOR_SOLICITUD <= TO_DATE('"
                        + dateFormat.format(filtro.getFecSolHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") ";

                bAnd = true;
            }

        }

        //Si hay que filtrar por fecha de ejecución
        if (filtro.getIndFechaEjecucion() == 1L) {
            //Si hay fecha desde
            if (filtro.getFecEjeDesde() != null) {

                if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                    sWhere = sWhere
                            + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                            + "AND HCO.ID_ESTADO = " + CenOpeShared.getOpePtccEstadoCurso()
                            +") >= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeDesde())
                            + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                } else {
                    sWhere = sWhere + " P.FEC_HOR_INI >= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeDesde()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                }

                bAnd = true;
            }

            //Si hay fecha hasta
            if (filtro.getFecEjeHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }
                if (CenOpeShared.getOpePtccActDesarrollosEndesa()) {
                    sWhere = sWhere
                            + " (SELECT MAX(FEC_HOR_CAMBIO) FROM CENOPE_PTCC_HCO_ESTADOS HCO WHERE HCO.ID_PERM_TRABAJO = P.ID_PERM_TRABAJO "
                            + "AND HCO.ID_ESTADO = " + CenOpeShared.getOpePtccEstadoCurso()
                            +") <= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeHasta()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                } else {
                    sWhere = sWhere + " P.FEC_HOR_INI <= TO_DATE('"
                            + dateFormat.format(filtro.getFecEjeHasta()) + "',"
                            + "'yyyy-mm-dd hh24:mi:ss'" + ") ";
                }

                bAnd = true;
            }

        }

        //Si hay que filtrar por fecha de inicio acordada
        if (filtro.getIndFechaIniAcordada() == 1L) {
            //Si las dos fechas no son nulas
            if (filtro.getFecIniDesde() != null
                    && filtro.getFecIniHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " (P.FEC_HOR_INI >= TO_DATE('"
                        + dateFormat.format(filtro.getFecIniDesde()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND"
                        + "  P.FEC_HOR_INI <= TO_DATE('"
                        + dateFormat.format(filtro.getFecIniHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + "))";

                bAnd = true;
            }
        }

        //Si hay que filtrar por fecha de fin acordada
        if (filtro.getIndFechaFinAcordada() == 1L) {
            //Si las dos fechas no son nulas
            if (filtro.getFecFinDesde() != null
                    && filtro.getFecFinHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + " (P.FECHA_FIN_ACORDADA >= TO_DATE('"
                        + dateFormat.format(filtro.getFecFinDesde()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND"
                        + "  P.FECHA_FIN_ACORDADA <= TO_DATE('"
                        + dateFormat.format(filtro.getFecFinHasta()) + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + "))";

                bAnd = true;
            }
        }

        //Si hay que filtrar por periodo (fecha de inicio-fin acordada)
        if (filtro.getIndFechaPeriodo() == 1L) {
            //Si las dos fechas no son nulas	
            if (filtro.getFecPeriodoDesde() != null
                    && filtro.getFecPeriodoHasta() != null) {
                if (bAnd) {
                    sWhere = sWhere + " AND ";
                }

                sWhere = sWhere + "((TO_DATE('"
                        + filtro.getFecPeriodoDesde() + "') "
                        + "BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)"
                        + " OR " + "(TO_DATE('" + filtro.getFecPeriodoHasta()
                        + "') " + "BETWEEN P.FEC_HOR_INI AND P.FECHA_FIN_ACORDADA)"
                        + " OR " + " (P.FEC_HOR_INI BETWEEN TO_DATE('"
                		+ filtro.getFecPeriodoDesde() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND TO_DATE('"
                        + filtro.getFecPeriodoHasta() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ")"
                        + " AND P.FECHA_FIN_ACORDADA BETWEEN TO_DATE('"
                        + filtro.getFecPeriodoDesde() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ") AND TO_DATE('"
                        + filtro.getFecPeriodoHasta() + "',"
                        + "'yyyy-mm-dd hh24:mi:ss'" + ")))";
                bAnd = true;
            }
        }

        //Filtrar por estado
        //Obtenemos los estados elegidos
        Vector vEstados = filtro.getEstados();
        int iEstados = vEstados.size();

        if (bAnd)
            sWhere += " AND ";
        sWhere += " P.ID_ESTADO IN (";

        for (int i = 0; i < iEstados; i++) {

            sWhere += "'" + (Long) vEstados.elementAt(i)
                    + "'";
            if (i < iEstados - 1)
                sWhere += ", ";
        }
        sWhere += ") ";

        bAnd = true;

        if (bAnd) {
            sWhere = sWhere + " AND ";
        }

        // Filtrado por instalación: se distingue si se llama o no desde la visualización.
        if (!filtro.getCalledFromVisualizacion()) {
            //Obtenemos los valores de COD_TIPO_ELEMENTO que estan en CENBDE_ELEMENTOS
            // en elementos que tienen un COD_FUNCIONAL_PADRE que se usa en los elementos
            // de tipo GRU, además de CEN y GRU
            String sSelectCodTipoElementos = " SELECT DISTINCT (cod_tipo_elemento) "
                    + " FROM cenbde_elementos "
                    + " WHERE cod_funcional_padre IN (SELECT cod_funcional_padre "
                    + " FROM cenbde_elementos "
                    + " WHERE cod_tipo_elemento = 'GRU') "
                    + " AND cod_tipo_elemento <> 'GRU' "
                    + " UNION SELECT 'CEN' AS cod_tippo_elemento FROM DUAL "
                    + " UNION SELECT 'GRU' AS cod_tippo_elemento FROM DUAL ";

            ArrayList lstCodTipoElementos;
            try {
                lstCodTipoElementos = DynamicQueryObject
                        .executeTempSentence(header.getConn(),
                                sSelectCodTipoElementos);
            } catch (BusinessRuleException e) {
                if (e.getErrorCode() != -100L)
                    throw e;
                lstCodTipoElementos = new ArrayList();
            }

            //Si no hay resultados se trata como una lista vacía
            if (lstCodTipoElementos != null) {

	            //Número de tipos de elemento devueltos
	            int iNumPTs = lstCodTipoElementos.size();
	
	            //Recorremos los registros: uno por cada COD_TIPO_ELEMENTO distinto
	            for (int i = 0; i < iNumPTs; i++) {
	                RegOutBD regCodTipoElementos = (RegOutBD) lstCodTipoElementos.get(i);
	    
	                if (sWhereCodTipoElementos.equals(""))
	                    sWhereCodTipoElementos = sWhereCodTipoElementos + "'"
	                            + regCodTipoElementos.getString() + "'";
	                else
	                    sWhereCodTipoElementos = sWhereCodTipoElementos + ", '"
	                            + regCodTipoElementos.getString() + "'";
	            }
	        }

            //Filtramos por las instalaciones que cuelgan del nodo elegido, incluidas
            // las anidadas, desde P.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS ...
            // hasta ...START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS IN (
            sWhere += " P.COD_NODO_ASOCIADO IN "
                    + "(SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
                    + " FROM CENBDE_ELEMENTOS"
                    + " WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN ("
                    + sWhereCodTipoElementos
                    + ")"
                    + " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
                    + " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";

            //La misma condición se compone también en una variable excluyente
            sWhereExcluyente += "P.COD_NODO_ASOCIADO IN "
                    + "(SELECT CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
                    + "FROM CENBDE_ELEMENTOS"
                    + " WHERE CENBDE_ELEMENTOS.COD_TIPO_ELEMENTO IN ("
                    + sWhereCodTipoElementos
                    + ")"
                    + " AND NUM_NIVEL <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MAX_NIVEL_ELEM_GRUPO')"
                    + " START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( ";

            //Si se han elegido todas las instalaciones (valor 1), se parte de los
            //  elementos de tipo ARE en lugar de un nodo concreto
            if(((Long)vInstalaciones.elementAt(0)).intValue()==1){
                
                sWhere += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
                  
                sWhereExcluyente += " SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' ";
                
            } else {
                
                sWhere += " SELECT TO_NUMBER ( '"
                     + ((Long) vInstalaciones.elementAt(0)).longValue()
                     + "'" + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";

                sWhereExcluyente += " SELECT TO_NUMBER ( '"
                    + ((Long) vInstalaciones.elementAt(0)).longValue()
                    + "'" + " ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL ";
                
            }

            sWhere += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = "
                    + "CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE)";

            sWhereExcluyente += ") CONNECT BY PRIOR CENBDE_ELEMENTOS.COD_FUNCIONAL = "
                    + "CENBDE_ELEMENTOS.COD_FUNCIONAL_PADRE)";


            bAnd = true;
        }
        //Si se llama desde la visualización se filtra por el elemento elegido y sus dependientes
        else {
            sWhere += " P.COD_ELEMENTO IN ( "
                    + " select id_secuencial_elementos from cenbde_elementos start with id_secuencial_elementos = "
                    + "'"
                    + (Long) vInstalaciones.elementAt(0)
                    + "'"
                    + " connect by prior cod_funcional = cod_funcional_padre ) ";
    
            bAnd = true;
		}

        //Añadimos el filtrado por áreas
        //Si hay que filtrar por áreas
        if (CenOpeShared.getPtccUnificados() && CenOpeShared.getMultiAreaUsuario()){ 
        	if (!"\'0\'".equals(filtro.getAreaSolicitante())) {
	            if (bAnd)
	                sWhere = sWhere + " AND ";
	            sWhere = sWhere + "P.COD_AREA IN (SELECT CODIGO "
	                + "FROM CENBDT_V_AREAS_AUTORIZANTES WHERE COD_ALTER IN ("
	                + listaLiterales(filtro.getAreaSolicitante()) + "))";
	        }
        } else {
            if (!"\'0\'".equals(filtro.getAreaSolicitante())) {
	            if (bAnd)
	                sWhere = sWhere + " AND ";
	            sWhere = sWhere + "P.COD_AREA IN ("
	                + listaLiterales(filtro.getAreaSolicitante()) + ")";
	        }
        }

        //Si hay que filtrar por ot
        if (filtro.getConOt() == 1L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere
                    + " P.ID_PERM_TRABAJO IN (SELECT ID_PERM_TRABAJO "
                    + " FROM CENOPE_PTCC_OT) ";
        }

        //Si hay que ver los que NO tienen ot
        if (filtro.getConOt() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere
                    + " P.ID_PERM_TRABAJO NOT IN (SELECT ID_PERM_TRABAJO "
                    + " FROM CENOPE_PTCC_OT) ";
        }

        //Si hay descargo
        if (filtro.getIndDescargo() == 1L) {
            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_DESCARGO = '1' ";
        }

        //Si NO hay descargo
        if (filtro.getIndDescargo() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_DESCARGO = '0' ";
        }

        //Si hay riesgos especiales
        if (filtro.getIndRiesgosEsp() == 1L) {
            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_RIESGOS_ESP = '1' ";
        }

        //Si No hay riesgos especiales
        if (filtro.getIndRiesgosEsp() == 2L) {

            if (bAnd)
                sWhere = sWhere + " AND ";
            sWhere = sWhere + " P.IND_RIESGOS_ESP = '0' ";
        }

        //Inicializamos las variables del filtro por elementos
        String sSubWhere = null;
        String sSubWhereElem = "";
        int iCount = 0;
        int iCountDep = 0;
        boolean bComaSubWhere = false;
        boolean bUnico = false;

        String sItemKKs = "";

        //Si no queremos filtrar por todos los elementos
        if (filtro.getIndTodosElementos() == 0L) {
            //si se filtra por número de parte se debe obtener su valor
            sItemKKs = filtro.getItemKKs();

            //Si lo que está filtrado es el  nombre no el número de parte
            bUnico = sItemKKs == null;
            if (bUnico) {

                if (bAnd)
                    sSubWhereElem = sSubWhereElem + " AND ";

                sSubWhereElem = sSubWhereElem
                        + " (P.COD_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS "
                        + "FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS IN (";

                //establecemos la longitud del vector
                Vector vElementos = filtro.getElementos();
                int iElementos = vElementos.size();

                //Vaciamos el string para empezarlo de cero
                sSubWhere = "";

                //Recorremos todos los elementos proporcionados
                for (int i = 0; i < iElementos; i++) {
                    // Mete el filtro donde los elementos tienen que ser dependientes
                    Vector elemento = (Vector) vElementos.elementAt(i);

                    //Si el indicador de dependientes es verdadero
                    if (elemento.elementAt(1).toString().equals("1")) {
                        sSubWhereElem = sSubWhereElem
                                + String.valueOf(elemento.elementAt(0));
                        //Si no es el último elemento
                        if (i < iElementos - 1) {
                            sSubWhereElem = sSubWhereElem + ",";
                        }
                        iCountDep++;
                    }
                    // Mete el filtro donde los elementos tienen que ser no dependientes
                    //si no existe el indicador de dependientes o es a NO
                    else {

                        iCount++;
                        //Si no es el primer elemento
                        if (bComaSubWhere) {
                            sSubWhere = sSubWhere + " UNION ALL ";
                        }
                        sSubWhere += "  SELECT " + elemento.elementAt(0)
                                + " FROM DUAL ";
                        //Decimos que va a haber varios elementos
                        bComaSubWhere = true;
                    }
                }

                //cerramos el paréntesis
                sSubWhere += " ) ";

                //quitamos la coma si es la última parte de la cadena
                if (sSubWhereElem.endsWith(",")) {
                    sSubWhereElem = sSubWhereElem.substring(0,
                            sSubWhereElem.length() - 1);
                }

                //cerramos el paréntesis
                sSubWhereElem = sSubWhereElem + ") ";

                sSubWhereElem = sSubWhereElem
                        + " CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ";

                //Concatenamos la búsqueda por no dependientes con la búsqueda por dependientes
                // para que busque los PTCC que asocien un elemento
                //ponemos los unions si hay dependientes y no solo no dependientes
                if (iCount > 0 && iCountDep > 0)
                    sWhere += sSubWhereElem + " UNION ALL " + sSubWhere + ")";
                //si hay solo dependientes
                else if (iCountDep > 0)
                    sWhere += sSubWhereElem + "))";
                else if (iCount > 0)
                    sWhere = sWhere + " AND (P.COD_ELEMENTO IN (" + sSubWhere
                            + ")";
            } //Si se filtra por número de parte
            else {

                if (bAnd) {
                    sWhere += " AND ";
                }

                sWhere += "P.ITEM_ELEMENTO = '" + sItemKKs.replace("'", "''") + "'";
            }
        }

        if (filtro.getAlcance() != null && !filtro.getAlcance().equals("")) {
            sWhere += " AND UPPER(P.ALCANCE) LIKE '" + filtro.getAlcance().toUpperCase().replace("'", "''") + "'";
        }

        sSelect += sWhere;

        //Intentamos ejecutar dynamicQueryObject para QUE MANDE LA SENTENCIA A LA BD
        try {
            lstPermTrabajo = DynamicQueryObject.executeTempSentence(header.getConn(),sSelect,true, header.getLanguage().getLanguageCode());
            
        } catch (BusinessRuleException e) {
            if (e.getErrorCode() != -100L)
                throw e;
            lstPermTrabajo = new ArrayList();
        }

        //Instanciamos la clase de retorno
        CenOpePtccListaPermTrabajoResultDOMImpl rs = new CenOpePtccListaPermTrabajoResultDOMImpl();

        //si hay lista de PTCC
        if (lstPermTrabajo != null) {

            //Obtenemos tantos PTCC como nos hayan devuelto
            int iNumPTs = lstPermTrabajo.size();
            long lIdTipoDesc = 0L;
            String sIdTipoDesc = null;

            //Recorremos todos los registros
            for (int i = 0; i < iNumPTs; i++) {

                //Leemos los valores de un registro de la lista permisos por la iteración
                RegOutBD regPermTrabajo = (RegOutBD) lstPermTrabajo.get(i);

                //Creamos una nueva variable refPT de la clase Ptcc
                // a la que le estableceremos los valores recogidos de este registro
                ICenOpePtccListaPermTrabajoResult.Ptcc refPT = new ICenOpePtccListaPermTrabajoResult.Ptcc();

                String sCod = "";
                sCod = regPermTrabajo.getString();
                refPT.setIdPermTrabajo(new Long(sCod).toString());

                refPT.setCodPermTrabajo(regPermTrabajo.getString());

                String sItem = "";
                sItem = regPermTrabajo.getString();
                if (sItem == null)
                    refPT.setItemElemento("");
                else
                    refPT.setItemElemento(sItem);

                String sNumOt = "";
                sNumOt = regPermTrabajo.getString();
                if (sNumOt == null)
                    refPT.setNumOt("");
                else
                    refPT.setNumOt(sNumOt);
                refPT.setTotalOts(new Long(regPermTrabajo.getString()));

                refPT.setNumTarjetas(new Long(regPermTrabajo.getString()));

                refPT.setCodInstalacion(new Long(regPermTrabajo.getString()));

                refPT.setDesInstalacion(regPermTrabajo.getString());

                refPT.setCodElemento(new Long(regPermTrabajo.getString()));

                refPT.setDesElemento(regPermTrabajo.getString());

                refPT.setCodEstado(new Long(regPermTrabajo.getString()));

                refPT.setDesEstado(regPermTrabajo.getString());

                int indDescargo = new Integer(regPermTrabajo.getString())
                        .intValue();
                if (indDescargo == 1) {
                    refPT.setDesc(CenOpeShared.getOpeYes());
                } else {
                    refPT.setDesc(CenOpeShared.getOpeNo());
                }

                String sCodArea = "";
                String sDesArea = "";
                sCodArea = regPermTrabajo.getString();
                if (sCodArea == null)
                    refPT.setCodArea("");
                else
                    refPT.setCodArea(sCodArea);
                sDesArea = regPermTrabajo.getString();
                if (sDesArea == null)
                    refPT.setDesArea("");
                else
                    refPT.setDesArea(sDesArea);

                refPT.setFecHorSolicitudTs(regPermTrabajo.getString());

                refPT.setFecHorEjecucion(regPermTrabajo.getString());

                String sCodEjecutor = "";
                String sDesEjecutor = "";
                sCodEjecutor = regPermTrabajo.getString();
                sDesEjecutor = regPermTrabajo.getString();
                if (sCodEjecutor == null)
                    refPT.setCodEjecutor("");
                else
                    refPT.setCodEjecutor(sCodEjecutor);
                if (sDesEjecutor == null)
                    refPT.setDesEjecutor("");
                else
                    refPT.setDesEjecutor(sDesEjecutor);

                //Id tipo desc
                sIdTipoDesc = regPermTrabajo.getString();
                if (sIdTipoDesc == null)
                    lIdTipoDesc = 0L;
                else
                    lIdTipoDesc = new Long(sIdTipoDesc).longValue();
                refPT.setIdTipoDesc(lIdTipoDesc);

                //ot_interface
                String sOtInterf = regPermTrabajo.getString();
                if (sOtInterf == null)
                    refPT.setOtInterface("");
                else
                    refPT.setOtInterface(sOtInterf);

                //Descripcion Tipo desc
                refPT.setDesTipoDesc(regPermTrabajo.getString());

                refPT.setOptimistLock(new Long(regPermTrabajo.getString()));

                // Alcance
                String sAlcance = "";
                sAlcance = regPermTrabajo.getString();
                if (sAlcance == null)
                    refPT.setAlcance("");
                else
                    refPT.setAlcance(sAlcance);

                int iPtre = new Integer(regPermTrabajo.getString()).intValue();
                if (iPtre == 1) {
                    refPT.setPtre(CenOpeShared.getOpeYes());
                } else {
                    refPT.setPtre(CenOpeShared.getOpeNo());
                }

                // Tipo: genérico relacionado, asociado padre o 'N' si no tiene permisos relacionados
                refPT.setTipo(regPermTrabajo.getString());

                //Añadimos la referencia al permiso refPT al resultado rs
                rs.addPtcc(refPT);

            }
        }

        return rs;
    }

    /**
     * Recompone una lista de valores separados por comas como literales SQL entrecomillados
     */
    private static String listaLiterales(String sLista) {
        if (sLista == null)
            return "NULL";
        StringBuffer sb = new StringBuffer();
        StringBuffer item = new StringBuffer();
        boolean enComillas = false;
        for (int i = 0; i < sLista.length(); i++) {
            char c = sLista.charAt(i);
            if (c == '\'')
                enComillas = !enComillas;
            if (c == ',' && !enComillas) {
                anadirLiteral(sb, item.toString());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        anadirLiteral(sb, item.toString());
        return sb.toString();
    }

    private static void anadirLiteral(StringBuffer sb, String sItem) {
        String sValor = sItem.trim();
        if (sValor.length() >= 2 && sValor.startsWith("'") && sValor.endsWith("'")) {
            String sInterior = sValor.substring(1, sValor.length() - 1);
            if (sInterior.replace("''", "").indexOf('\'') < 0)
                sValor = sInterior.replace("''", "'");
        }
        if (sb.length() > 0)
            sb.append(", ");
        sb.append("'").append(sValor.replace("'", "''")).append("'");
    }
}
