/*
 * Keeps history for PTCC discharge typifications and lists them. insertHcoWithChangeStateDT copies
 * the newest history record of a typification into a new one with a new state and the next
 * version. It then calls insertAccHist to copy that record's actions onto the new history id.
 * selectListOfRegisters builds a filtered query over the typification table and maps each row into
 * a result DOM. The filters cover equipment descendants, elements under a central that do not hang
 * from the equipment, a description pattern and active state.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFiltroDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFiltroDescRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFiltroDescResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeConfigPtccTiposDescHelper {
	private static String DB = "dbcenope";
	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static ResourceBundle errorBundle = null;
	private static Log logInstance = null;
	
	/**
	 * Inserta un Historico de Tipificacion con el estado cambiado
	 * @param header
	 * @param lIdPtccTipoDesc
	 * @param lEstado
	 * @param strClassName
	 * @throws SQLException, NumberFormatException, CenBusinessRuleException, InvalidRequest
	 */
	public static void insertHcoWithChangeStateDT(CenOpeRqHeaderData header,
			long lIdPtccTipoDesc, long lEstado, String strClassName) throws SQLException,
			NumberFormatException, CenBusinessRuleException, InvalidRequest {
		List listHco = null;
	    CenopePtccHcoDescTipif pHCO = null;
		CenopePtccHcoDescTipif pNewHco = new CenopePtccHcoDescTipif();

	    // Se obtiene la copia maxima del HCO con el Id del Tipo de Descargo
		listHco = CenopePtccHcoDescTipif.search(header.getConn(), 
    										"ID_PTCC_TIPO_DESC = "+lIdPtccTipoDesc,
    										"ID_PTCC_HCO_DESC_TIP DESC");
		
		// When the typification has no history, nothing is inserted, neither a record nor any
		// actions.
		if(!listHco.isEmpty())
		{
			// The search sorts by history id descending, so element 0 has the highest id; ids 5
			// and 9 give 9, and its version n becomes n+1.
			pHCO = (CenopePtccHcoDescTipif) listHco.get(0);
			
			// newId must run before the insert and before getIdPtccHcoDescTip is read for the
			// action copy, since that id links the copied actions to this record.
			pNewHco.newId(header.getConn());
    		pNewHco.setIdPtccTipoDesc(lIdPtccTipoDesc);
    		pNewHco.setNumVersion(pHCO.getNumVersion()+1);
    		pNewHco.setNumTarjetas(pHCO.getNumTarjetas());
    		pNewHco.setUsuario(pHCO.getUsuario());
    		pNewHco.setCodElemento(pHCO.getCodElemento());
    		pNewHco.setCodInstalacion(pHCO.getCodInstalacion());
    		pNewHco.setCodTipoDesc(pHCO.getCodTipoDesc());
    		pNewHco.setDesTipoDesc(pHCO.getDesTipoDesc());
    		pNewHco.setEstado(lEstado);
    		pNewHco.setCreateDateExtended(new Date(new java.util.Date().getTime()));
    		// The new record starts its optimistic lock at 1 and takes the current time for both
    		// stamps. User, element, installation, type and observations are carried over
    		// unchanged.
    		pNewHco.setOptimistLock(1L);
    		pNewHco.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
    		pNewHco.setUpdateProgram(strClassName);
    		pNewHco.setUpdateUser(String.valueOf(header.getUser().getId()));
    		pNewHco.setObservaciones(pHCO.getObservaciones());
    		pNewHco.insert(header.getConn());
    		
    		// Se copian las acciones del HCO anterior al nuevo HCO
    		insertAccHist(pNewHco.getIdPtccHcoDescTip(), pHCO.getIdPtccHcoDescTip(), 
    				strClassName, header);
		}
	}
	
	/**
	 * Inserta Nuevas Acciones del Nuevo Historico de Tipificacion
	 * @param lIdHcoDescTipNew
	 * @param lIdHcoDescTipOld
	 * @param strClassName
	 * @param header
	 * @throws NumberFormatException, InvalidRequest, CenBusinessRuleException, SQLException
	 */
	private static void insertAccHist(long lIdHcoDescTipNew, long lIdHcoDescTipOld,
			String strClassName, CenOpeRqHeaderData header) throws
			NumberFormatException, InvalidRequest, CenBusinessRuleException, SQLException {
		// A fresh object is created for every copied action. newId is called for each row, so every
		// insert gets its own key.
		CenopePtccDescTipAcciones pDTAccion = null;
		CenopePtccDescTipAcciones pTarj = null;
    	List listAcc = null;

    	// Se obtienen las Acciones de Descargo del HCO anterior
    	listAcc = 
    		CenopePtccDescTipAcciones.search(header.getConn(), 
											"ID_PTCC_HCO_DESC_TIP = "+lIdHcoDescTipOld,
											"");

		if(!listAcc.isEmpty())
		{		
    		// Se ingresan las acciones copiadas
   			for (int i = 0; i < listAcc.size(); i++) {
   				pTarj = (CenopePtccDescTipAcciones) listAcc.get(i);
   				pDTAccion = new CenopePtccDescTipAcciones();
   				pDTAccion.newId(header.getConn());
   				pDTAccion.setOptimistLock(1L);
   				pDTAccion.setCreateDateExtended(new Date(new java.util.Date().getTime()));
   				pDTAccion.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
   				pDTAccion.setUpdateProgram(strClassName);
   				pDTAccion.setUpdateUser(String.valueOf(header.getUser().getId()));
   				pDTAccion.setIdPtccHcoDescTip(lIdHcoDescTipNew);
   				pDTAccion.setIndAccionTarjeta(pTarj.getIndAccionTarjeta());
   				pDTAccion.setOrdenEjec(pTarj.getOrdenEjec());
   				pDTAccion.setOrdenLev(pTarj.getOrdenLev());
   				// Optional columns are copied only when present: the card number when not negative
   				// and text fields when non-null. The element sequence is copied when positive and
   				// otherwise set explicitly to null. The sixteen execution and lifting sequence
   				// values are copied as they are.
   				if(pTarj.getNumTarjeta()>=0)
   					pDTAccion.setNumTarjeta(pTarj.getNumTarjeta());
   				if(pTarj.getKks()!=null)
   					pDTAccion.setKks(pTarj.getKks());
   				if(pTarj.getObservaciones()!=null)
   					pDTAccion.setObservaciones(pTarj.getObservaciones());
   				if(pTarj.getOtrosEjec()!=null)
   					pDTAccion.setOtrosEjec(pTarj.getOtrosEjec());
   				if(pTarj.getOtrosLev()!=null)
   					pDTAccion.setOtrosLev(pTarj.getOtrosLev());
   				if(pTarj.getIdSecuencialElementos()>0)
   					pDTAccion.setIdSecuencialElementos(pTarj.getIdSecuencialElementos());
   				else
   					pDTAccion.setNullIdSecuencialElementos();
   				if(pTarj.getNomFuncional()!=null)
   					pDTAccion.setNomFuncional(pTarj.getNomFuncional());
   				pDTAccion.setSecEjecValvAb(pTarj.getSecEjecValvAb());
   				pDTAccion.setSecEjecValvCe(pTarj.getSecEjecValvCe());
   				pDTAccion.setSecEjecValvBl(pTarj.getSecEjecValvBl());
   				pDTAccion.setSecEjecIntAb(pTarj.getSecEjecIntAb());
   				pDTAccion.setSecEjecIntCe(pTarj.getSecEjecIntCe());
   				pDTAccion.setSecEjecIntEx(pTarj.getSecEjecIntEx());
   				pDTAccion.setSecEjecIntPt(pTarj.getSecEjecIntPt());
   				pDTAccion.setSecEjecIntBl(pTarj.getSecEjecIntBl());
   				pDTAccion.setSecLevValvAb(pTarj.getSecLevValvAb());
   				pDTAccion.setSecLevValvCe(pTarj.getSecLevValvCe());
   				pDTAccion.setSecLevValvBl(pTarj.getSecLevValvBl());
   				pDTAccion.setSecLevIntAb(pTarj.getSecLevIntAb());
   				pDTAccion.setSecLevIntCe(pTarj.getSecLevIntCe());
   				pDTAccion.setSecLevIntEx(pTarj.getSecLevIntEx());
   				pDTAccion.setSecLevIntPt(pTarj.getSecLevIntPt());
   				pDTAccion.setSecLevIntBl(pTarj.getSecLevIntBl());
	    		
   				pDTAccion.insert(header.getConn());
			}
		}
	}

	/**
	 * Obtiene una lista de registros a desplegar en pantalla
	 * de acuerdo a los atributos que tenga el objeto entrada
	 * @param header
	 * @param entrada
	 * @return (isf.servlets.Result)
	 * @throws SQLException, BusinessRuleException, InvalidRequest, InvalidResult
	 */
	public static Result selectListOfRegisters(CenOpeRqHeaderData header,
			ICenOpePtccFiltroDescRequest entrada) throws SQLException,
			BusinessRuleException, InvalidRequest, InvalidResult {
		
		StringBuffer whereEquipos = new StringBuffer();
		StringBuffer sWhereHijos = new StringBuffer();
		StringBuffer sWhereTabla = new StringBuffer();
		StringBuffer sWhereTablaHijos = new StringBuffer();
		long lnumeroHijos = 0;
		String sHijos = "";
		String sPadre = "";
		String sCentral = "";
		String sHistorico = "";
		int g = 0;
		int gg = 0;
		String sQueryChildren = null;
		String swhereChildren = new String("");
		String sWherePadre = new String("");
		String strDesc = "";
		String strEstado = "";
		
	    ArrayList lstViewCols = null;
	    ArrayList lstChildCols = null;
	    Vector vRegs = null;
	    RegOutBD reg = null;
		StringBuffer queryFinal = new StringBuffer();
		sQueryChildren = new String("SELECT DISTINCT(ID_SECUENCIAL_ELEMENTOS) " +
				"FROM CENBDE_V_ELEMENTOS " +
				"START WITH ID_SECUENCIAL_ELEMENTOS IN (");
		String sSelect = new String("SELECT " +
				"A.ID_PTCC_TIPO_DESC , " +
				" A.COD_USU_ACT , " +
				" A.DES_TIPO_DESC , " +
				" A.COD_TIPO_DESC , " +
				" A.COD_ELEMENTO , " +
				" ( SELECT NOM_FUNCIONAL " +
				" FROM CENBDE_V_ELEMENTOS " +
				" WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ELEMENTO ) " +
				" ) AS DES_ELEMENTO " + 
				", ( SELECT ITEM_F " + 
				" FROM CENBDE_V_ELEMENTOS " +
				" WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_ELEMENTO  " +
				" ) AS ITEM, " + 
				"(SELECT COUNT(DT.ID_PTCC_TIPO_DESC) " +
				"FROM CENOPE_PTCC_HCO_DESC_TIPIF DT " +
				"WHERE DT.ID_PTCC_TIPO_DESC = A.ID_PTCC_TIPO_DESC) AS HISTORICO, " +
				"A.ESTADO AS ID_ESTADO, " +
				"(SELECT DESCRIPCION FROM CENBDT_V_OPE_DESC_TIPIF_ESTADO WHERE CODIGO = A.ESTADO) AS DES_ESTADO" +
				" FROM CENOPE_PTCC_TIPOS_DESC A " +
				" WHERE 'SIN_NODO' <> " + toSqlLiteral(entrada.getNodoDatos().getCodInstalacion()));

		// The element clause opens only when an equipment code is given. Both branches that close
		// it also need a non-null code, so with no code the query has no element filter.
		if(entrada.getNodoDatos().getElementoAfectado().getCodEquipo()!=null)
		whereEquipos.append(" AND ( A.COD_ELEMENTO ");

		sHijos = entrada.getNodoDatos().getElementoAfectado().getIndHijos();
		
		if(entrada.getNodoDatos().getElementoAfectado().existsIndPadre()) {
			sPadre = entrada.getNodoDatos().getElementoAfectado().getIndPadre();
		}
		
		if(entrada.getNodoDatos().getElementoAfectado().existsCentral()) {
			sCentral = entrada.getNodoDatos().getElementoAfectado().getCentral();
		}

		// Any IndHijos other than "0" searches the equipment's descendants. The code may be a
		// comma-separated list, each part a START WITH root, so "10, 20" gives '10','20'.
		if(!sHijos.equals("0")) {
			if(!swhereChildren.equals("")) {
				swhereChildren = swhereChildren + ",";
			}
			if(entrada.getNodoDatos().getElementoAfectado().getCodEquipo()!=null)
			swhereChildren = swhereChildren + toSqlLiteralList(entrada.getNodoDatos().getElementoAfectado().getCodEquipo());
		}

		// Elementos de la central que no cuelgan del equipo
		if(sPadre.equals("1") && !"".equals(sCentral))  {  
			// Used when IndPadre is "1" and a central is given. MINUS keeps the central's tree
			// without the equipment's tree, so {1,2,3} minus {2} leaves {1,3}.
			sWherePadre = "AND (a.cod_elemento IN "
			+ "((SELECT DISTINCT (id_secuencial_elementos) "
			+ "FROM cenbde_v_elementos "
			+ "START WITH id_secuencial_elementos IN("+toSqlLiteralList(sCentral)+ ") "
			+ "CONNECT BY PRIOR cod_funcional = cod_funcional_padre) "
			+ "MINUS " 
			+ "(SELECT DISTINCT (id_secuencial_elementos) "
			+ "FROM cenbde_v_elementos "
			+ "START WITH id_secuencial_elementos IN "
			+ "("+ toSqlLiteralList(entrada.getNodoDatos().getElementoAfectado().getCodEquipo()) + ") "
			+ "CONNECT BY PRIOR cod_funcional = cod_funcional_padre)))";
		}
		
		if(!swhereChildren.equals(""))
		{
			swhereChildren = swhereChildren + ") CONNECT BY PRIOR " +
							 "COD_FUNCIONAL = COD_FUNCIONAL_PADRE";

			// The first ")" ends the subquery's IN list and the second closes the parenthesis
			// opened with the element clause.
			whereEquipos.append("IN (" + sQueryChildren + swhereChildren);
			whereEquipos.append(")) ");
		}
		else if(entrada.getNodoDatos().getElementoAfectado().getCodEquipo()!=null)
			whereEquipos.append("= " + toSqlLiteral(entrada.getNodoDatos().getElementoAfectado().getCodEquipo()) + ") ");

		if (entrada.getNodoDatos().existsDescripcion()) {
			// The description itself is the LIKE pattern, so any % or _ in it acts as a wildcard;
			// only quotes are doubled.
			strDesc = " AND A.DES_TIPO_DESC LIKE '"+String.valueOf(entrada.getNodoDatos().getDescripcion()).replace("'", "''")+"'";
		}
		// Inactive rows are excluded only when InclDesactivados is present and equals "0"; when it
		// is absent every state is listed.
		if (entrada.getNodoDatos().existsInclDesactivados() && entrada.getNodoDatos().getInclDesactivados().equals("0")) {
			strEstado = " AND A.ESTADO = " + CenOpeShared.getOpePtccDescTipEstadoActivo();
		}
		// With IndPadre "1" the central clause replaces the equipment clause. If no central was
		// given, sWherePadre is empty and no element filter applies.
		if(sPadre.equals("1")) {
			queryFinal.append(sSelect + sWherePadre + strDesc + strEstado + " ORDER BY A.DES_TIPO_DESC");
		}
		else {
			queryFinal.append(sSelect + whereEquipos + strDesc + strEstado + " ORDER BY A.DES_TIPO_DESC");
		}
		try {
			
			String tmp = new String();
			tmp = queryFinal.toString();
			lstViewCols = DynamicQueryObject.executeTempSentence(header.getConn(), queryFinal.toString());
		} catch (BusinessRuleException e) {
			// -100 is treated as no rows and gives an empty result DOM; other errors propagate.
			if (e.getErrorCode() == -100) {
				lstViewCols = new ArrayList();
			} else {
				throw e;
			}
		}

		CenOpePtccFiltroDescResultDOMImpl rsd = new CenOpePtccFiltroDescResultDOMImpl();
		ICenOpePtccFiltroDescResult listasal = null;
		int iTam = lstViewCols.size();
		
        for(int k=0;k<iTam;k++)
        {
        	
        	ICenOpePtccFiltroDescResult.NodoDatos nodo = new ICenOpePtccFiltroDescResult.NodoDatos();
        	// getString is called once per column in SELECT order: id, user, description, type
        	// code, element, element name, item, history count, state id, state name. Adding or
        	// moving a column in sSelect needs the same change here.
        	reg = (RegOutBD)lstViewCols.get(k);
        	nodo.setIdPtccTipoDesc(reg.getString());
        	nodo.setCodUsuAct(reg.getString());
        	nodo.setDesTipoDesc(reg.getString());
        	nodo.setCodTipoDesc(reg.getString());
        	nodo.setCodElemento(reg.getString());
        	nodo.setDesElemento(reg.getString());
        	String item = reg.getString();
        	// A null ITEM becomes an empty string, while the other columns are passed on as read.
        	if(item == null) {
        		nodo.setItem("");
        	}
        	else {
        		nodo.setItem(item);
        	}
        	// HISTORICO is a COUNT and so always a number. The state id is parsed the same way
        	// into a Long.
        	nodo.setHistorico(Long.valueOf(reg.getString()));
        	nodo.setIdEstado(Long.valueOf(reg.getString()));
        	nodo.setDesEstado(reg.getString());
        	rsd.addNodoDatos(nodo);
        }
	    return rsd;
	}

	/**
	 * Quotes a value and doubles embedded quotes, so D'A becomes 'D''A'; null becomes 'null'.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Splits a comma-separated list, trims each part and quotes it, so " 7 ,8" gives '7','8'. A
	 * null list yields the SQL keyword NULL, and IN (NULL) matches no row.
	 */
	private static String toSqlLiteralList(String values) {
		if (values == null) {
			return "NULL";
		}
		String[] items = values.split(",");
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				list.append(",");
			}
			list.append(toSqlLiteral(items[i].trim()));
		}
		return list.toString();
	}
}
