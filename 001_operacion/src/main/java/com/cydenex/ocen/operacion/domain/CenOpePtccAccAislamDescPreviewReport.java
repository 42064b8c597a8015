/*
 * Builds a PDF preview of an action list for one type record and an installation group, collecting
 * all data into a single report DOM that each step writes into. The type header and one row per
 * action, in execution order, come first; then the group's central is looked up, and the central
 * and group names are read through a stored query method. A logo path chosen by the central ID and
 * the current date, optionally shifted to the user's time zone, are added last. The DOM is then
 * rendered into PDF bytes through an XSL template loaded from the database. getCentral must run
 * before setInstDesc and getUrlLogo, because it supplies the central ID both of them use.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopePtccAaTipoDesc;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.operacion.servlets.CenopePtccAccAislamFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePtccAccAislamFillReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public final class CenOpePtccAccAislamDescPreviewReport {

/**
 * Display pattern used both to format the current time and to parse it back in setDateActual;
 * minutes are the finest unit kept.
 */
private static final String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy HH:mm";
private static final String _DATE_FORMAT_DATE_HOUR_BBDD = "yyyy-MM-dd HH:mm";
/**
 * Initial capacity of the argument and result vectors passed to the query system.
 */
private static final int _INITIAL_SIZE = 10;


public  ByteArrayOutputStream makePDF(String sIdGrupo, String sIdPtccTipoDesc, String sLogoServletPath, Connection conn, String sIdUser) 
	throws  InvalidRequest,  GcqsQuerySystemException,  ParserConfigurationException,  
	        SQLException,  ParserConfigurationException,  SQLException, Exception
{
	CenopePtccAccAislamFillReportResultDOMImpl rsReport=new CenopePtccAccAislamFillReportResultDOMImpl();
	ByteArrayOutputStream out;

	getInfListAcciones(sIdPtccTipoDesc, rsReport, conn);

	// Empty string when the query finds no rows; setInstDesc is then called with "" and getUrlLogo
	// falls through to its default logo.
	String SIdCentral = getCentral(sIdGrupo, rsReport, conn);

	String sCentral = setInstDesc(SIdCentral, rsReport, conn);
	String sGrupo = setInstDesc(sIdGrupo, rsReport, conn);

	// Overwrites the central text getCentral already set from DES_CENTRAL with the NOM_FUNCIONAL
	// description looked up by central ID.
	rsReport.setCentral(sCentral);
	rsReport.setUnidad(sGrupo);

	getUrlLogo(conn, sLogoServletPath, SIdCentral, rsReport);

	setDateActual(rsReport, sIdUser);

	Document xmlEntrada=rsReport.getDocument();

	InputStream xslTemplate=CenOpeReportHelper.getDocument(conn,CenOpeShared.getXslPtccDesc());

	out=CenOpeReportHelper.renderXMLToPDF(xmlEntrada,xslTemplate);

	return out;
}

/**
 * Runs the CENOPE_MET_BDI_OBT_CENTRAL query for the given child ID and returns the ID of the last
 * row read, setting the report's central text from the same row. Returns "" when there are no
 * results or no rows.
 */
public  String getCentral(String sIdHijo, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) 
	throws  InvalidRequest,  GcqsQuerySystemException,  ParserConfigurationException,  
	        SQLException, Exception {
	List vecArgList = new Vector(_INITIAL_SIZE); 
	List vecArgs = new Vector(_INITIAL_SIZE); 
	ResultSet rsQueryResult = null;
	String sIdCentral = "";
	List vecResults = new Vector();
	List vecAux = new Vector(_INITIAL_SIZE); 
	GcqsQuerySystem querySystem = null;

	try{
		CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
		
		vecArgs.add("1"); 																			// ID_PAPI_CONFIGURACION
		vecArgs.add(sIdHijo); 																	// ID_BUSCADO
		vecArgs.add("1"); 																			// ID_UNIDAD_IMAGEN
		// The query system takes a list of argument lists; here it holds a single list of three
		// values.
		vecArgList.add(vecArgs); //ID_PAPI_CONFIGURACION, ID_BUSCADO, ID_UNIDAD_IMAGEN

		String str_methodName = "CENOPE_MET_BDI_OBT_CENTRAL";
		querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 
										  0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode() );		 
		querySystem.setConnection(conn);
		querySystem.execute();
	
		vecResults = querySystem.getResults();
	
		if (vecResults.size() > 0){
			vecAux = (Vector) vecResults.get(0);
			// The first entry of the results is itself a vector whose element at index 1 holds the
			// ResultSet.
			rsQueryResult = (ResultSet) vecAux.get(1);
	
			while (rsQueryResult.next()){
				rsReport.setCentral((rsQueryResult.getString("DES_CENTRAL") == null)? "" : rsQueryResult.getString("DES_CENTRAL"));
				// With several rows the loop keeps overwriting, so the last row wins for both the
				// description and the ID.
				sIdCentral = rsQueryResult.getString("ID_SECUENCIAL_ELEMENTOS");
			}
		}
	}
	finally{
		// Statements and the result set are closed even when execute or reading throws.
		if (querySystem != null) {
			querySystem.closeStatements();
		}
		if (rsQueryResult != null) {
			rsQueryResult.close();;
		}
	}
	return sIdCentral;
}

/**
 * Formats the current time, for example 14:37:52 becomes 14:37. When time zones are active, that
 * text is parsed back and converted to the user's zone; a non-numeric sIdUser throws
 * NumberFormatException.
 */
private void setDateActual(CenopePtccAccAislamFillReportResultDOMImpl rsReport, String sIdUser) throws InvalidResult, Exception {
	String sDateActual = "";
	Timestamp dateNow = new Timestamp(System.currentTimeMillis());
	SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
	sDateActual = sdf.format(dateNow);

	if (CenOpeComunHelper.getActivateHusosHorarios()) {
		Date dFecha = null;
		Date dFechaHuso = null;

		long lIdUser = new Long(sIdUser).longValue();
		// Same pattern as sdf, so the parse exactly round-trips the text just formatted.
		SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);

		//Nos pasan una fecha formateada como con el formato que ponemos en el pattern (dd-MM-yyyy HH:mm)
		dFecha = sdfBBDD.parse(sDateActual);

		//convertimos la fecha a la del huso horario correspondiente al usuario conectado
		dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);

		//convertimos la fecha que nos devuelve el método anterior a String con el formato: (dd-MM-yyyy HH:mm)
		String sFechaHuso = sdf.format(dFechaHuso);

		rsReport.setFecha(sFechaHuso);
	} else {
		rsReport.setFecha(sDateActual);
	}
}

//recuperamos las acciones necesarias
public void getInfListAcciones(String sIdPtccTipoDesc, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) 
	throws  InvalidRequest,  GcqsQuerySystemException,  ParserConfigurationException,  
	        ParserConfigurationException,  SQLException, Exception {
	String sAlcance = "";
	CenOpeReportHelper.generateRQ(conn);
	ICenopePtccAccAislamFillReportResult.RegDatos reg =  new ICenopePtccAccAislamFillReportResult.RegDatos();
	CenopePtccTiposDesc pTD = new CenopePtccTiposDesc();

	// Long.parseLong rejects a non-numeric ID here, before the ID is concatenated into the search
	// filter below.
	pTD = CenopePtccTiposDesc.read(conn, Long.parseLong(sIdPtccTipoDesc));

	CenopePtccAaTipoDesc pAA = new CenopePtccAaTipoDesc();
	// Rows are ordered by ORDEN_EJEC, so report rows appear in execution order.
	List list = CenopePtccAaTipoDesc.search(conn, "ID_PTCC_TIPO_DESC = " + sIdPtccTipoDesc, "ORDEN_EJEC");

	rsReport.setCodPermisoTrabajo(pTD.getCodTipoDesc());
	rsReport.setMotivo(pTD.getDesTipoDesc());
	// The same description fills both the reason and the name fields.
	rsReport.setNombre(pTD.getDesTipoDesc());

	if (list.size() > 0) {
		for (int i = 0; i < list.size(); i++) {
			reg = new ICenopePtccAccAislamFillReportResult.RegDatos();
			pAA = (CenopePtccAaTipoDesc) list.get(i);
			Long numT = null;

			// -1 marks a missing card number; the card field is then left unset on the row.
			if (pAA.getNumTarjeta() != -1) {
				numT = new Long(pAA.getNumTarjeta());

				reg.setNumTarjeta(numT.toString());
			}

			Long ordenEjec = new Long(pAA.getOrdenEjec());
			Long ordenLev = new Long(pAA.getOrdenLev());

			reg.setKks(pAA.getKks());
			reg.setEjecOrden(ordenEjec.toString());

			// Each execution flag is written as the string "1" or "0" for the XSL template.
			if (pAA.getSecEjecValvAb()) {
				reg.setEjecValvulaAB("1");
			} else {
				reg.setEjecValvulaAB("0");
			}

			if (pAA.getSecEjecValvCe()) {
				reg.setEjecValvulaCE("1");
			} else {
				reg.setEjecValvulaCE("0");
			}

			if (pAA.getSecEjecValvBl()) {
				reg.setEjecValvulaBL("1");
			} else {
				reg.setEjecValvulaBL("0");
			}

			if (pAA.getSecEjecIntAb()) {
				reg.setEjecInterruptorAB("1");
			} else {
				reg.setEjecInterruptorAB("0");
			}

			if (pAA.getSecEjecIntCe()) {
				reg.setEjecInterruptorCE("1");
			} else {
				reg.setEjecInterruptorCE("0");
			}

			if (pAA.getSecEjecIntEx()) {
				reg.setEjecInterruptorEX("1");
			} else {
				reg.setEjecInterruptorEX("0");
			}

			if (pAA.getSecEjecIntPt()) {
				reg.setEjecInterruptorPT("1");
			} else {
				reg.setEjecInterruptorPT("0");
			}

			if (pAA.getSecEjecIntBl()) {
				reg.setEjecInterruptorBL("1");
			} else {
				reg.setEjecInterruptorBL("0");
			}

			reg.setObservaciones(pAA.getObservaciones());
			reg.setLevOrden(ordenLev.toString());

			// The lifting-side flags use the same "1"/"0" encoding as the execution flags.
			if (pAA.getSecLevValvAb()) {
				reg.setLevValvulaAB("1");
			} else {
				reg.setLevValvulaAB("0");
			}

			if (pAA.getSecLevValvCe()) {
				reg.setLevValvulaCE("1");
			} else {
				reg.setLevValvulaCE("0");
			}

			if (pAA.getSecLevValvBl()) {
				reg.setLevValvulaBL("1");
			} else {
				reg.setLevValvulaBL("0");
			}

			if (pAA.getSecLevIntAb()) {
				reg.setLevInterruptorAB("1");
			} else {
				reg.setLevInterruptorAB("0");
			}

			if (pAA.getSecLevIntCe()) {
				reg.setLevInterruptorCE("1");
			} else {
				reg.setLevInterruptorCE("0");
			}

			if (pAA.getSecLevIntEx()) {
				reg.setLevInterruptorEX("1");
			} else {
				reg.setLevInterruptorEX("0");
			}

			if (pAA.getSecLevIntPt()) {
				reg.setLevInterruptorPT("1");
			} else {
				reg.setLevInterruptorPT("0");
			}

			if (pAA.getSecLevIntBl()) {
				reg.setLevInterruptorBL("1");
			} else {
				reg.setLevInterruptorBL("0");
			}

			// One row is appended per action record, keeping the search order.
			rsReport.addRegDatos(reg);
		}
	}
}

/**
 * Picks the logo ID by comparing the central ID with one configured ID; any other value, including
 * "", gets the other logo.
 */
private void getUrlLogo(Connection conn, String sLogoServletPath, String sIdCentral, CenopePtccAccAislamFillReportResultDOMImpl rsReport) 
 throws  CenBusinessRuleException, InvalidRequest,  SQLException, InvalidResult {
	String sIdLogo = "";

	if (sIdCentral.equals(CenOpeShared.getIdCentralCCCNGS())) {
		sIdLogo = CenOpeShared.getLogoPadiCCNGS(); 
	} else { 
		sIdLogo = CenOpeShared.getLogoPadiCCUFG(); 
	}

	String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);

	rsReport.setUrlLogo(strLogoPath);

}

/**
 * Runs the CENOPE_MET_COMUN_DESC_INST query for one installation ID and returns NOM_FUNCIONAL from
 * the last row. A null column value or an empty result yields "".
 */
private String setInstDesc(String sIdInst, CenopePtccAccAislamFillReportResultDOMImpl rsReport, Connection conn) 
	throws SQLException, InvalidResult, GcqsQuerySystemException {

	String sDesc = "";
	List vecArgList = new Vector(_INITIAL_SIZE); 
	List vecArgs = new Vector(_INITIAL_SIZE); 
	ResultSet rsQueryResult = null;

	List vecResults = new Vector();
	List vecAux = new Vector(_INITIAL_SIZE); 
	GcqsQuerySystem querySystem = null;

	CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

	vecArgs.add(sIdInst); 	
	vecArgList.add(vecArgs);

  String str_methodName = "CENOPE_MET_COMUN_DESC_INST";
  try{
		querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 
										0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode() );		 
		querySystem.setConnection(conn);
		querySystem.execute();
	
		vecResults = querySystem.getResults();
	
		if (vecResults.size() > 0){
			vecAux = (Vector) vecResults.get(0);
			rsQueryResult = (ResultSet) vecAux.get(1);
	
			while (rsQueryResult.next()) {
				sDesc = (rsQueryResult.getString("NOM_FUNCIONAL") == null)? "" : rsQueryResult.getString("NOM_FUNCIONAL");
			}
		}
	}
	finally{
	  // Cleanup runs whether or not the query throws.
	  if (querySystem != null) {
	    querySystem.closeStatements();
	  }
	  if (rsQueryResult != null) {
	    rsQueryResult.close();;
	  }
	}
	return sDesc;
}

}
