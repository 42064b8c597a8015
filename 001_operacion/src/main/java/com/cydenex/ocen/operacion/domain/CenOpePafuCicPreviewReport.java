package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeCicReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCicReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Genera el informe PDF de PAFU CIC.
 */
public final class CenOpePafuCicPreviewReport {
	
	private static Log _logInstance	= Log.getInstance();

	private static final String _DATE_FORMAT_DATE  = "dd/MM/yyyy";
	private static final String _DATE_FORMAT_TIME  = "HH:mm";
	
	public CenOpePafuCicPreviewReport() {
	}

	/**
	 * Genera un documento PDF a partir de un identificador de Pafu.
	 * 
	 * @param  sIdPafu 		Identificador de Pafu
	 * @param  sLogoServletPath	Ruta del Servlet del logo
	 * @param  conn         	Objeto Connection
	 * @return ByteArrayOutputStream      
	 *
	 * @throws InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, ParserConfigurationException, SQLException, Exception
	 */
	public ByteArrayOutputStream makePDF(String sIdPafu, String sLogoServletPath, Connection  conn)
	throws InvalidRequest, GcqsQuerySystemException,
	ParserConfigurationException, SQLException,
	ParserConfigurationException, SQLException,
	Exception {

		CenOpeCicReportResultDOMImpl rsReport= new CenOpeCicReportResultDOMImpl();
		List vecArgList;
		List vecResults=new Vector();
		GcqsQuerySystem querySystem = null;
		ByteArrayOutputStream out = null;
		
		try {
			
			// Generamos el nodo del logo de la UF y se lo asignamos al resultado
			getUrlLogo(conn, sLogoServletPath, rsReport);
			
			// Recuperamos los datos de Pafu
			CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);
	
			vecArgList = new Vector();
						
			// cic: recuperamos los datos basicos
			List vecArgCic = new Vector();
			vecArgCic.add(sIdPafu);
			vecArgCic.add(String.valueOf(rqHeaderData.getUser().getId()));
			// The cic query takes three arguments in this order: the Pafu id, the id of the user
			// from the request header, and the literal "0".
			vecArgCic.add("0");
			
			// ea: Datos hora a hora
			List vecArgCicEa = new Vector();
			vecArgCicEa.add(sIdPafu); 
			
			// ta: temperaturas
			List vecArgCicTa = new Vector();
			vecArgCicTa.add(sIdPafu); 
			
			// vc: valores a subir y a bajar
			List vecArgCicVc = new Vector();
			vecArgCicVc.add(sIdPafu); 
			
			// esc
			List vecArgEscCic = new Vector();
			vecArgEscCic.add(sIdPafu); 

			// Montando todos los parametros de entrada
			vecArgList.add(vecArgCic);
			vecArgList.add(vecArgCicEa);
			vecArgList.add(vecArgCicTa);
			vecArgList.add(vecArgCicVc);
			vecArgList.add(vecArgEscCic);
						
			// Variables necesarias de cara a la invocacion del metodo de Pafu CIC
			String str_methodName = "CENOPE_MET_PAFU_DATOS_CICLOS_INFORME";
			
			// Language and country come from the request header. The execution uses the caller's
			// connection.
			querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 0L, null, 0L,rqHeaderData.getLanguage().getLanguageCode(),
					rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			// getResults returns one entry per argument list, in the same order as vecArgList.
			vecResults=querySystem.getResults();
			
			// Construimos el documento XML
			Document xmlEntrada = constructXMLIn(rsReport, vecResults);

			InputStream xslTemplate = null;
			// The XSL template is loaded through the same connection, using the id from
			// CenOpeShared.getXslPafuCic.
			xslTemplate = CenOpeReportHelper.getDocument(conn, CenOpeShared.getXslPafuCic());
			
			out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
			
		} finally {
			
			// Statements are closed even when a step fails. All ResultSets are consumed in
			// constructXMLIn before this point, because they depend on these statements staying
			// open. The connection itself is never closed here; it stays with the caller.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		
		// out comes only from renderXMLToPDF; any earlier failure propagates as an exception
		// instead of returning.
		return out;
	}
	
	/**
	 * Obtenemos la ruta completa del logo de la UF
	 * 
	 * @param  conn 						Objeto Connection
	 * @param  sLogoServletPath 			Ruta del Servlet
	 * @param  rsReport						Objeto generador de resultados
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws InvalidResult
	 */
	private void getUrlLogo(Connection conn, String sLogoServletPath, CenOpeCicReportResultDOMImpl rsReport) 
	throws CenBusinessRuleException, InvalidRequest, SQLException, InvalidResult {
		
		// The logo id always comes from CenOpeShared.getLogoUFGN3, so the empty initial value is
		// never used.
		String sIdLogo = "";
		sIdLogo  = CenOpeShared.getLogoUFGN3();
		
		// Se genera el nodo de la ruta del logo de la UF
		String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
		
		// La ruta del logo se le asigna al resultado
		rsReport.setUrlLogo(strLogoPath);
	}

	/**
	 * Realiza la construcci&oacute;n del xml de entrada.
	 *
	 * @param  rsReport  	Objeto generador de resultados que se rellena con los datos
	 * @param  vecResults	Vector con los resultados de los select. No es lo mismo que ResultSet
	 *                   
	 * @return Document  
	 *
	 * @throws InvalidRequest, MissingMandatoryFieldException, ParserConfigurationException, InvalidValueFormatException, SQLException, InvalidResult
	 */
	private Document constructXMLIn(CenOpeCicReportResultDOMImpl rsReport, List vecResults)
	throws InvalidRequest, MissingMandatoryFieldException, 
	ParserConfigurationException, InvalidValueFormatException, SQLException, InvalidResult {

		// Each result is a Vector whose element 1 holds the ResultSet. These reads sit outside the
		// try blocks, so a short result list throws here instead of being logged.
		ResultSet rsCic   		= (ResultSet) ((Vector) vecResults.get(0)).get(1);		// Para el select de @cic: Datos Pafu
		ResultSet rsCicEa 		= (ResultSet) ((Vector) vecResults.get(1)).get(1);		// Para el select de @ea: Datos hora a hora
		ResultSet rsCicTa 		= (ResultSet) ((Vector) vecResults.get(2)).get(1);		// Para el select de @ta: Datos temperaturas
		ResultSet rsCicVc 		= (ResultSet) ((Vector) vecResults.get(3)).get(1);		// Para el select de @vc: Datos vc
		ICenOpeCicReportResult.Ea rsEa = null;
		
		// These formatters are created on each call rather than kept as static fields, because
		// SimpleDateFormat keeps mutable state and must not be shared between threads.
		SimpleDateFormat fDate  = new SimpleDateFormat(_DATE_FORMAT_DATE);
		SimpleDateFormat fTime  = new SimpleDateFormat(_DATE_FORMAT_TIME);
		
		// Parseamos los datos de @cic
		try {
			
			if (rsCic != null) {
				
				// Every row overwrites the same setters, so with several rows only the last one
				// shows; with no rows the fields keep their defaults.
				while(rsCic.next()) {
					
					// Seteamos los datos obtenidos del PAFU
					rsReport.setDiaAplicacion( (rsCic.getDate("FEC_HOR_APLICACION") == null ? "" : fDate.format(rsCic.getDate("FEC_HOR_APLICACION"))) );
					rsReport.setNomCentral( (rsCic.getString("NOM_CENTRAL") == null ? "" : rsCic.getString("NOM_CENTRAL")) );
					rsReport.setNomGrupo( (rsCic.getString("NOM_GRUPO") == null ? "" : rsCic.getString("NOM_GRUPO")) );
					// The same column is read twice: getDate gives the day part (dd/MM/yyyy) and
					// getTimestamp gives the time part, e.g. "21:30" in 24-hour HH:mm.
					rsReport.setHoraAplicacion( (rsCic.getTimestamp("FEC_HOR_APLICACION") == null ? "" : fTime.format(rsCic.getTimestamp("FEC_HOR_APLICACION"))) );
					rsReport.setNumPotNomBruta( (rsCic.getString("NUM_POT_NOM_BRUTA") == null ? "" : rsCic.getString("NUM_POT_NOM_BRUTA")) );
					rsReport.setNumPotNomNeta( (rsCic.getString("NUM_POT_NOM_NETA") == null ? "" : rsCic.getString("NUM_POT_NOM_NETA")) );
					rsReport.setNumTenNomSal( (rsCic.getString("NUM_TEN_NOM_SAL") == null ? "" : rsCic.getString("NUM_TEN_NOM_SAL")) );
					rsReport.setNumMinTecnico( (rsCic.getString("NUM_MIN_TECNICO") == null ? "" : rsCic.getString("NUM_MIN_TECNICO")) );
					rsReport.setCapacAbsPc( (rsCic.getString("CAPAC_ABS_PC") == null ? "" : rsCic.getString("CAPAC_ABS_PC")) );
					rsReport.setProdReacPc( (rsCic.getString("PROD_REAC_PC") == null ? "" : rsCic.getString("PROD_REAC_PC")) );
					rsReport.setCapacAbsMc( (rsCic.getString("CAPAC_ABS_MC") == null ? "" : rsCic.getString("CAPAC_ABS_MC")) );
					rsReport.setProdReacMc( (rsCic.getString("PROD_REAC_MC") == null ? "" : rsCic.getString("PROD_REAC_MC")) );
					rsReport.setCapacAbsMt( (rsCic.getString("CAPAC_ABS_MT") == null ? "" : rsCic.getString("CAPAC_ABS_MT")) );
					rsReport.setProdReacMt( (rsCic.getString("PROD_REAC_MT") == null ? "" : rsCic.getString("PROD_REAC_MT")) );
					rsReport.setNumEb1Pot( (rsCic.getString("NUM_EB_1_POT") == null ? "" : rsCic.getString("NUM_EB_1_POT")) );
					rsReport.setNumEb1Ene( (rsCic.getString("NUM_EB_1_ENE") == null ? "" : rsCic.getString("NUM_EB_1_ENE")) );
					rsReport.setNumEb2Pot( (rsCic.getString("NUM_EB_2_POT") == null ? "" : rsCic.getString("NUM_EB_2_POT")) );
					rsReport.setNumEb2Ene( (rsCic.getString("NUM_EB_2_ENE") == null ? "" : rsCic.getString("NUM_EB_2_ENE")) );
					rsReport.setNumEb3Pot( (rsCic.getString("NUM_EB_3_POT") == null ? "" : rsCic.getString("NUM_EB_3_POT")) );
					rsReport.setNumEb3Ene( (rsCic.getString("NUM_EB_3_ENE") == null ? "" : rsCic.getString("NUM_EB_3_ENE")) );
					rsReport.setNumEb4Pot( (rsCic.getString("NUM_EB_4_POT") == null ? "" : rsCic.getString("NUM_EB_4_POT")) );
					rsReport.setNumEb4Ene( (rsCic.getString("NUM_EB_4_ENE") == null ? "" : rsCic.getString("NUM_EB_4_ENE")) );
					rsReport.setPosibEscalInfMinTec( (rsCic.getString("POSIB_ESCAL_INF_MIN_TEC") == null ? "" : rsCic.getString("POSIB_ESCAL_INF_MIN_TEC")) );
					rsReport.setVarPotMaxTempAmb( (rsCic.getString("VAR_POT_MAX_TEMP_AMB") == null ? "" : rsCic.getString("VAR_POT_MAX_TEMP_AMB")) );
					rsReport.setVarCargaExpVapProc( (rsCic.getString("VAR_CARGA_EXP_VAP_PROC") == null ? "" : rsCic.getString("VAR_CARGA_EXP_VAP_PROC")) );
					rsReport.setConsAuxFijo( (rsCic.getString("CONS_AUX_FIJO") == null ? "" : rsCic.getString("CONS_AUX_FIJO")) );
					rsReport.setConsAuxVar( (rsCic.getString("CONS_AUX_VAR") == null ? "" : rsCic.getString("CONS_AUX_VAR")) );
					rsReport.setCostOrmFijo( (rsCic.getString("COST_AUX_FIJO") == null ? "" : rsCic.getString("COST_AUX_FIJO")) );
					rsReport.setCostOrmVar( (rsCic.getString("COST_AUX_VAR") == null ? "" : rsCic.getString("COST_AUX_VAR")) );
					// The "%" is appended only to non-null values, so "35" becomes "35%" and null
					// stays "".
					rsReport.setPorcPesoFuel( (rsCic.getString("PORC_PESO_FUEL") == null ? "" : rsCic.getString("PORC_PESO_FUEL")+"%") );
					rsReport.setPorcPesoGas( (rsCic.getString("PORC_PESO_GAS") == null ? "" : rsCic.getString("PORC_PESO_GAS")+"%") );
					rsReport.setAuxiliares( (rsCic.getString("AUXILIARES") == null ? "" : rsCic.getString("AUXILIARES")) );
					rsReport.setObservaciones( (rsCic.getString("OBSERVACIONES") == null ? "" : rsCic.getString("OBSERVACIONES")) );
					
					rsReport.setFecEdicion( (rsCic.getDate("FEC_EDICION") == null ? "" : fDate.format(rsCic.getDate("FEC_EDICION"))));
					rsReport.setNumRevision( (rsCic.getString("NUM_REVISION") == null ? "" : rsCic.getString("NUM_REVISION")) );
				}
			}
		}
		catch (NumberFormatException ex) {
			// Errors are only logged, and the method goes on to the next section. A failing
			// section leaves those fields at whatever rsReport already held, and the PDF is still
			// produced.
			_logInstance.error(ex.getMessage());
		}
		catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}
		
		
		// Recorremos el detalle para obtener los datos de Horas 
		try {
						
			if (rsCicEa != null) {
			
				while(rsCicEa.next()) {
					
					// A new Ea is created for each row, so every entry passed to addEa is a
					// separate object. Unlike the other sections, every row is kept here, one
					// hourly entry per row.
					rsEa = new ICenOpeCicReportResult.Ea();
					
					rsEa.setIdHora( (rsCicEa.getString("ID_HORA") == null ? "" : rsCicEa.getString("ID_HORA")) );
					rsEa.setPotAmf( (rsCicEa.getString("POT_AMF") == null ? "" : rsCicEa.getString("POT_AMF")) );
					rsEa.setEneAmf( (rsCicEa.getString("ENE_AMF") == null ? "" : rsCicEa.getString("ENE_AMF")) );
					rsEa.setPotAf( (rsCicEa.getString("POT_AF") == null ? "" : rsCicEa.getString("POT_AF")) );
					rsEa.setEneAf( (rsCicEa.getString("ENE_AF") == null ? "" : rsCicEa.getString("ENE_AF")) );
					rsEa.setPotAt( (rsCicEa.getString("POT_AT") == null ? "" : rsCicEa.getString("POT_AT")) );
					rsEa.setEneAt( (rsCicEa.getString("ENE_AT") == null ? "" : rsCicEa.getString("ENE_AT")) );
					rsEa.setPotAc( (rsCicEa.getString("POT_AC") == null ? "" : rsCicEa.getString("POT_AC")) );
					rsEa.setEneAc( (rsCicEa.getString("ENE_AC") == null ? "" : rsCicEa.getString("ENE_AC")) );
					rsEa.setEneMtAc( (rsCicEa.getString("ENE_MT_AC") == null ? "" : rsCicEa.getString("ENE_MT_AC")) );
					rsEa.setEneMtAt( (rsCicEa.getString("ENE_MT_AT") == null ? "" : rsCicEa.getString("ENE_MT_AT")) );
					rsEa.setEneMtAf( (rsCicEa.getString("ENE_MT_AF") == null ? "" : rsCicEa.getString("ENE_MT_AF")) );
					rsEa.setEneMtAmf( (rsCicEa.getString("ENE_MT_AMF") == null ? "" : rsCicEa.getString("ENE_MT_AMF")) );
					
					// Seteamos el detalle Horas
					rsReport.addEa(rsEa);		
				}
			}
		}
		catch (NumberFormatException ex) {
			_logInstance.error(ex.getMessage());
		}
		catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}
			
			
		// Recorremos el detalle para obtener los datos de Temperaturas
		try {
			// Every row overwrites the same eight temperature fields, so only the last row is
			// kept.
			if (rsCicTa != null) {
			
				while(rsCicTa.next()) {
					
					// Seteamos el detalle de temperaturas
					rsReport.setTaTgMfria( (rsCicTa.getString("TA_TG_MFRIA") == null ? "" : rsCicTa.getString("TA_TG_MFRIA")) );
					rsReport.setTaTgFria( (rsCicTa.getString("TA_TG_FRIA") == null ? "" : rsCicTa.getString("TA_TG_FRIA")) );
					rsReport.setTaTgTemp( (rsCicTa.getString("TA_TG_TEMP") == null ? "" : rsCicTa.getString("TA_TG_TEMP")) );
					rsReport.setTaTgCal( (rsCicTa.getString("TA_TG_CAL") == null ? "" : rsCicTa.getString("TA_TG_CAL")) );
					rsReport.setTaTvMfria( (rsCicTa.getString("TA_TV_MFRIA") == null ? "" : rsCicTa.getString("TA_TV_MFRIA")) );
					rsReport.setTaTvFria( (rsCicTa.getString("TA_TV_FRIA") == null ? "" : rsCicTa.getString("TA_TV_FRIA")) );
					rsReport.setTaTvTemp( (rsCicTa.getString("TA_TV_TEMP") == null ? "" : rsCicTa.getString("TA_TV_TEMP")) );
					rsReport.setTaTvCal( (rsCicTa.getString("TA_TV_CAL") == null ? "" : rsCicTa.getString("TA_TV_CAL")) );		
				}
			}
		}
		catch (NumberFormatException ex) {
			_logInstance.error(ex.getMessage());
		}
		catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}
		
		
		// Recorremos el detalle para obtener los datos de @vc
		try {
			if (rsCicVc != null) {
			
				// With several rows only the last pair of values is kept; with none, both stay
				// unset.
				while(rsCicVc.next()) {
					
					// Seteamos los valores a subir y a bajar
					rsReport.setVcASubir( (rsCicVc.getString("VC_A_SUBIR") == null ? "" : rsCicVc.getString("VC_A_SUBIR")) );
					rsReport.setVcABajar( (rsCicVc.getString("VC_A_BAJAR") == null ? "" : rsCicVc.getString("VC_A_BAJAR")) );	
				}
			}
		}
		catch (NumberFormatException ex) {
			_logInstance.error(ex.getMessage());
		}
		catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}	
			
		
		// Creamos el documento XML con todos los datos recuperados para PAFU CIC
		Document doc = rsReport.getDocument();
		
		return doc;
	}
}
