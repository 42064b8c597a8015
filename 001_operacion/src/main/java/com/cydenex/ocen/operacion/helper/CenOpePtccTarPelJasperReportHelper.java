/*
 * Builds a danger-tag ("tarjeta de peligro") PDF from an XML request using a compiled
 * JasperReports template. getPdf finds the report folder through a properties file, loads the
 * template and calls obtenerTarPel. That method parses the XML with buildRequest and turns each
 * card into one report bean. It fills the bean's data fields and, through setLabels, its caption
 * fields from the request's message bundle. A card's generic flag decides which fields and
 * captions are filled and which are left empty, so data and labels must be switched in the same
 * way.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtccTarjetaPeligroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccTarjetaPeligroRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.w3c.dom.Document;

/**
 * Esta clase sirve para generar el PDF de las tarjetas de peligro
 * 
 */
public class CenOpePtccTarPelJasperReportHelper {
	/**
	 * Nombre del fichero de propiedades donde se almacena el path de los informes
	 */
	private final static String _FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
	private final static String _REPORT_PATH = "reportsPath";
	private final static String CTE_LANGUAGE_CODE = "languageCode";
	
	// Constantes de las labels
	private final static String _PELIGRO = "TarPelPeligro";
	private final static String _NO_MANIOBRAR = "TarPelNoManiobrar";
	private final static String _COD_DES = "TarPelCodDes";
	private final static String _INSTALACION = "TarPelInstalacion";
	private final static String _ELEMENTO = "TarPelElemento";
	private final static String _COMPONENTE = "TarPelComponente";
	private final static String _COD_PT = "TarPelCodPt";
	private final static String _TARJETA = "TarPelTarjeta";
	private final static String _POS_AISLAM = "TarPelPosAislam";
	private final static String _SOLICITANTE = "TarPelSolicitante";
	private final static String _ALCANCE = "TarPelAlcance";
	private final static String _JEFE_TURNO = "TarPelJefeTurno";
	private final static String _SERVICIO = "TarPelServicio";
	private final static String _JEFE = "TarPelJefe";
	private final static String _FECHA = "TarPelFecha";
	private final static String _HORA = "TarPelHora";
	
	/**
	 * Constantes de error
	 */
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final int _INPUT=0;
    
	/**
	 * Returns the bytes of a PDF with one record per card in strReq. The caller's header supplies
	 * the message bundle for captions and errors. Any failure while setting up the report is
	 * logged with its stack trace and rethrown unchanged.
	 */
	public byte[] getPdf(String strReq, CenOpeRqHeaderData cenOpeRqData) throws Throwable {
		InputStream jrio = null;
		Map hmData=null;
        String reportPath=null;
        URL urlPathReports = null;
        String ficheroJasper=null;
        JRBeanCollectionDataSource listTarjetas=null;
		try {
			// The property value is resolved as a classpath resource relative to this class, so it
			// must name a location visible to this class's loader.
			reportPath= Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_PATH);
			ficheroJasper="CenOpePtccTarjetaPeligro.jasper";
            urlPathReports= this.getClass().getResource(reportPath);
			// The file name is appended to the folder URL as plain text, so the configured path
			// must end in a separator: for example "/reports/" gives
			// ".../reports/CenOpePtccTarjetaPeligro.jasper".
			jrio = JRLoader.getURLInputStream(urlPathReports.toString() + ficheroJasper);
	        hmData = new HashMap();

			// The error bundle from the request header also holds the caption texts used by
			// setLabels.
			listTarjetas=(obtenerTarPel(strReq, cenOpeRqData.getErrBundle()));

			// The same bean collection is passed as the DATA_SOURCE parameter and as the main data
			// source in the final run call.
			hmData.put("DATA_SOURCE", listTarjetas);
	        // The report locale comes from the languageCode property, not from the user's session
	        // language.
	        hmData.put("REPORT_LOCALE", new Locale(Properties_helper.getPropertyFromNode(_FILEPROPERTIES,CTE_LANGUAGE_CODE)));
	        
		} catch (Throwable nex) {
			// The full trace is logged here before rethrowing, so it is recorded whatever the
			// caller does with the exception.
			Log.getInstance().error("ERROR: " + Exception_helper.getStackTrace(nex));
			throw nex;
		} 		
		// Filling and export run outside the try, so their failures propagate without being logged
		// here.
		return JasperRunManager.runReportToPdf(jrio, hmData, listTarjetas);
	}
	
	/**
	 * Obtiene todas las tarjeta de un peligro
	 * 
	 * @param strReq Archivo XML que contiene las tarjetas individualizadas de un peligro
	 * @param bundle mensajes para las labels y los errores
	 * @return origen de datos con un elemento por cada tarjeta del XML
	 * @throws CenBusinessRuleException
	 */
	private JRBeanCollectionDataSource obtenerTarPel(String strReq, ResourceBundle bundle)
		throws CenBusinessRuleException {
			
		JRBeanCollectionDataSource dsReturn = null;
		CenOpePtccTarPelJasperBean tarPel = null;
		ICenOpePtccTarjetaPeligroRequest request = null;
		ICenOpePtccTarjetaPeligroRequest.ListaTarjeta listaTarjeta = null;
		ICenOpePtccTarjetaPeligroRequest.ListaTarjeta.Tarjeta tarjeta = null;
		List lData = null;
		Log log = Log.getInstance();

		try {
			// A null or empty request skips parsing and the card loop entirely.
			if (strReq != null && ! strReq.equals("")) {
				request = buildRequest(strReq);
				log.trace("Request: " +request.toString());
				lData = new ArrayList();
				listaTarjeta = request.getListaTarjeta();
				boolean bEsGenerico;
				// One bean is produced per card, in the order the cards appear in the XML.
				for (int i = 0; i < listaTarjeta.getTarjetaCount(); i++) {
					tarjeta = listaTarjeta.getTarjeta(i);
					tarPel = new CenOpePtccTarPelJasperBean();
					// A Generico value of exactly "0" marks the card as generic. Any other value
					// is treated as non-generic.
					if ((tarjeta.getGenerico()).equals("0")) 
							bEsGenerico = true;
					else bEsGenerico = false;
					// Cogemos los campos del XML:
					if (tarjeta.getCodDes() != null) tarPel.setCodDes(tarjeta.getCodDes());
					else tarPel.setCodDes("");
					// Each optional field is copied as is or replaced by an empty string, so the
					// report never receives a null for these fields.
					if (tarjeta.getUnidad() != null) tarPel.setUnidad(tarjeta.getUnidad());
					else tarPel.setUnidad("");
					if (tarjeta.getAparato() != null) tarPel.setAparato(tarjeta.getAparato());
					else tarPel.setAparato("");
					// Non-generic cards show the component after a fixed run of leading spaces.
					// Generic cards leave it empty even when the XML has one.
					if (tarjeta.getComponente() != null) { 
						if (bEsGenerico) {tarPel.setComponente("");
						} else {
							tarPel.setComponente("                                                    " +tarjeta.getComponente());
						}
					} else tarPel.setComponente("");
					// The permit code is shown only on generic cards.
					if (tarjeta.getCodPt() != null) { 
						if (bEsGenerico) {	tarPel.setCodPt(tarjeta.getCodPt());
						} else {tarPel.setCodPt("");}
					} else tarPel.setCodPt("");
					// The card number goes to Tarjeta on generic cards and to Tarjeta2 on
					// non-generic ones, with the other left empty. This matches the caption
					// placement in setLabels.
					if (tarjeta.getTarjeta() != null) { 
						if (bEsGenerico) {					
							tarPel.setTarjeta(tarjeta.getTarjeta());
							tarPel.setTarjeta2("");
						} else {
							tarPel.setTarjeta("");
							tarPel.setTarjeta2(tarjeta.getTarjeta());
						}
					} else { 
						tarPel.setTarjeta("");
						tarPel.setTarjeta2("");
					}
					// The isolation position is shown only on non-generic cards, the mirror of the
					// permit code above.
					if (tarjeta.getPosAislam() != null) { 
						if (bEsGenerico) {tarPel.setPosAislam("");
						} else {tarPel.setPosAislam(tarjeta.getPosAislam());}
					} else tarPel.setPosAislam(""); 
					if (tarjeta.getSolicitante() != null) tarPel.setSolicitante(tarjeta.getSolicitante()); 
					else tarPel.setSolicitante(""); 
					if (tarjeta.getMotivo() != null) tarPel.setMotivo(tarjeta.getMotivo()); 
					else tarPel.setMotivo(""); 
					if (tarjeta.getJefeTurno() != null) tarPel.setJefeTurno(tarjeta.getJefeTurno());
					else tarPel.setJefeTurno("");
					if (tarjeta.getAreaSol() != null) tarPel.setAreaSol(tarjeta.getAreaSol());
					else tarPel.setAreaSol("");
					if (tarjeta.getEjecutor() != null) tarPel.setEjecutor(tarjeta.getEjecutor());
					else tarPel.setEjecutor("");
					if (tarjeta.getFecha() != null) tarPel.setFecha(tarjeta.getFecha());
					else tarPel.setFecha("");
					if (tarjeta.getHora() != null) tarPel.setHora(tarjeta.getHora());
					else tarPel.setHora("");
					
					// Obtenemos las labels del XML:
					setLabels(tarPel, bundle, bEsGenerico);
					
					// Añadimos la tarPel, una por cada tarjeta del XML:
					lData.add(tarPel);
				}
			}
			// Wraps the collected beans so the report engine can read their properties as fields.
			dsReturn = new JRBeanCollectionDataSource(lData);
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
			// The localized message is formatted with the value 0 as its argument. An unparseable
			// request then reaches the caller as a business-rule exception with code -100 and the
			// InvalidRequestXMLFormat key.
			String message = String_helper.format(bundle.getString(key), new Integer(_INPUT));
			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
		return dsReturn;
	}

	/**
	 * Obtiene las labels (y las asigna a los campos correspondientes) del archivo de mensajes 
	 * correspondiente, según sea una tarjeta genérica o no.
	 * 
	 * @param tarPel tarjeta a la que se asignan las labels
	 * @param bundle mensajes de las labels
	 * @param bEsGen indica si la tarjeta es genérica
	 */
	private static void setLabels(CenOpePtccTarPelJasperBean tarPel, ResourceBundle bundle, boolean bEsGen) {
		
		// Captions shared by both card types are set first, then the type-specific ones. A key
		// missing from the bundle makes getString throw MissingResourceException and stops the
		// card.
		tarPel.setPeligro_t(bundle.getString(_PELIGRO));
		tarPel.setNoManiobrar_t(bundle.getString(_NO_MANIOBRAR));
		tarPel.setCodDes_t(bundle.getString(_COD_DES));
		tarPel.setInstalacion_t(bundle.getString(_INSTALACION));
		tarPel.setElemento_t(bundle.getString(_ELEMENTO));
		
		// Each caption is filled or blanked exactly where obtenerTarPel fills or blanks its data
		// field, so no caption appears without its value.
		if (bEsGen) {
			tarPel.setComponente_t("");
			tarPel.setCodPt_t(bundle.getString(_COD_PT));
			tarPel.setPosAislam_t("");
			tarPel.setTarjeta_t(bundle.getString(_TARJETA));
			tarPel.setTarjeta2_t("");
		} else {
			tarPel.setComponente_t(bundle.getString(_COMPONENTE));
			tarPel.setCodPt_t("");
			tarPel.setPosAislam_t(bundle.getString(_POS_AISLAM));
			tarPel.setTarjeta_t("");
			tarPel.setTarjeta2_t(bundle.getString(_TARJETA));
		}
		tarPel.setSolicitante_t(bundle.getString(_SOLICITANTE));
		tarPel.setAlcance_t(bundle.getString(_ALCANCE));
		tarPel.setJefeTurno_t(bundle.getString(_JEFE_TURNO));
		tarPel.setServicio_t(bundle.getString(_SERVICIO));
		tarPel.setJefe_t(bundle.getString(_JEFE));
		tarPel.setFecha_t(bundle.getString(_FECHA));
		tarPel.setHora_t(bundle.getString(_HORA));		
		
	}
    /**
	 * Builds a request from a String (a XML).
	 * 
	 * @param strReq	string con interfaz XML
	 * @return ICenOpePtccTarjetaPeligroRequest
	 */
	private static ICenOpePtccTarjetaPeligroRequest buildRequest(String strReq) {
		ICenOpePtccTarjetaPeligroRequest reqReturn = null;
		// The XML text is parsed into a DOM, and the DOM-backed request implementation reads the
		// card list from it.
		Document document = DOMHelper.stringToDOM(strReq);
        CenOpePtccTarjetaPeligroRequestDOMImpl request = new CenOpePtccTarjetaPeligroRequestDOMImpl(document);
        reqReturn = request;
		return reqReturn;
	}
}
