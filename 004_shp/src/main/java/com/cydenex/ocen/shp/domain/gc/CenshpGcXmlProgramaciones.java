package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * All state in this class is static, so every call to readXml and readXmlFile shares the same
 * connection, constants and user context.
 */
public class CenshpGcXmlProgramaciones {

	private static Log
		_log = Log.getInstance();
	private static Date
		_dat_currentTime = new Date(new java.util.Date().getTime());
	private static ResourceBundle
		_errorBundle = null;
	// Indicador de peticion de gestion de ficheros
	private static boolean callManagementFile = false;

	private static Connection _conn;

	// constantes de estado
	private static String _ESTADO_VALIDADA = "";
	private static String _ESTADO_PDT_VALIDAR = "";
	private static String _XML_SAGGAS = "";
	private static String _XML_ENAGAS = "";
	private static String _XML_CODIGO_OK = "";
	private static String _XML_CODIGO_ERROR = "";
	private static String _CTE_PROGRAMACION_MENSUAL = "";
	private static String _CTE_PROGRAMACION_SEMANAL = "";
	private static String _CTE_NOMINACION = "";
	private static String _CTE_RENOMINACION = "";
	private static String _CTE_LISTA_SERVICIOBUQUE = "";
	private static String _CTE_LISTA_CARGACISTERNAS = "";
	private static String _CTE_LISTA_REGASIFICACION = "";
	private static String _CTE_LISTA_COMPRAVENTA = "";
	private static String _CTE_LISTA_ENTRADA = "";
	private static String _CTE_LISTA_SALIDA = "";
	private static String _CTE_TIPO_CLIENTE = "";
	private static String _CTE_TIPO_USUARIO = "";
	private static String _CTE_TIPO_BUQUE = "";
	private static String cteTipoPtoConex = "";
	private static String cteTipoInfra = "";
	private static String cteTipoContract = "";
	private static String CTE_COMENT_PROG_RECIBIDAS_ENAGAS = "";
	private static String CTE_COMENT_PROG_ENVIADAS_ENAGAS = "";
	private static String _strLoginName = "";
	private static String _strLanguage = "";
	private static String _strCountry = "";
	private static String _strProfile = "";
	private static final String _CTE_LOGIN_NAME = "loginName";
	private static final String _CTE_PROFILE = "profile_id";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String
		_SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones";
	private static final String
		_SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";

	private static List _lPtoConex = null;

	private static String
		_CTE_TIPO_PUNTO_CONEX = "";
	private static boolean _loadCtes = false;


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}


	/** Lee el XML recibido, lo procesa y prepara el XML de respuesta
	 * @param _XmlIn El XML recibido
	 * @return Lista con el XML de respuesta, que puede contener la info o el error
	 */
	public static ArrayList readXml(String _XmlIn) {

		String _XmlOut = "";
		ArrayList replyData = new ArrayList();
		CenshpGcXmlDataCommon myData = null;

		try {
			_log.trace("<-- Begin readXml(string`s) -->");
			myData = new CenshpGcXmlDataCommon();
			// init runs before the input check, so even an empty request goes through it before
			// the error reply is built.
			init();
			// A null or empty input gets the ErrorArgXmlProg message as its reply and is never
			// parsed.
			if (_XmlIn != null && !_XmlIn.equals("")) {
				Document docAux = null;
				try {
					_log.trace("\n\n\n XML\n\n\n" + _XmlIn);
					SAXBuilder builder = new SAXBuilder(false);
					// External entities and external DTDs are switched off, so parsing the request
					// never reads resources outside the string itself.
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					StringReader readerAux = null;
					InputSource sourceAux = null;
					readerAux = new StringReader(_XmlIn);
					sourceAux = new InputSource(readerAux);
					docAux = builder.build(sourceAux);
				} catch (IOException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				} catch (org.jdom.JDOMException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				}
				// The raw input is kept even when parsing failed. LoadStoreXML then still runs,
				// with a null document when parsing failed.
				myData._XML_BACKUP = _XmlIn;
				LoadStoreXML(docAux, myData);
			} else {
				buildXmlError(_errorBundle.getString("ErrorArgXmlProg"), myData);
			}
		} catch (Exception e) {
				_log.error(e.toString());
				e.printStackTrace();
				buildXmlError(e.toString(), myData);
		} finally {
			// The reply is built in finally, so a response document is produced on both the
			// success and the error paths.
			Document docReturn = new Document(myData._XML_RESULT);
			// The declared encoding only goes into the XML header. outputString returns a Java
			// String, and the caller chooses the bytes.
			XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			_XmlOut = docOut.outputString(docReturn);
			_log.trace("\nXML returned:\n" + _XmlOut);
		}

		_log.trace("<-- End readXml(string`s) -->");
		// The list always holds exactly one element: the reply XML.
		replyData.add(_XmlOut);
		return replyData;
	}

	/** Lee el XML recibido usando el contexto indicado, lo procesa y devuelve
	 * la descripcion del XML de respuesta
	 * @param xmlIn El XML recibido
	 * @param object objeto que recoge el contexto
	 * @return La descripcion del XML de respuesta, que puede contener la info o el error
	 */
	public static String readXmlFile(String xmlIn, ExecuteObject object) {

		String xmlOut = "";
		CenshpGcXmlDataCommon myData = null;
		String strResult = "";

		try {
			_log.trace("<-- Begin readXmlFile(string`s, object) -->");
			myData = new CenshpGcXmlDataCommon();
			// Unlike readXml, the context comes from the given object through initFile.
			initFile(object);
			if (xmlIn != null && !xmlIn.equals("")) {
				Document docAux = null;
				try {
					_log.trace("\n\n\n XML\n\n\n" + xmlIn);
					SAXBuilder builder = new SAXBuilder(false);
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					StringReader readerAux = null;
					InputSource sourceAux = null;
					readerAux = new StringReader(xmlIn);
					sourceAux = new InputSource(readerAux);
					docAux = builder.build(sourceAux);
				} catch (IOException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				} catch (org.jdom.JDOMException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				}
				myData._XML_BACKUP = xmlIn;
				LoadStoreXML(docAux, myData);
			} else {
				buildXmlError(_errorBundle.getString("ErrorArgXmlProg"), myData);
			}
		} catch (Exception e) {
				_log.error(e.toString());
				e.printStackTrace();
				buildXmlError(e.toString(), myData);
		} finally {
			Document docReturn = new Document(myData._XML_RESULT);
			XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			xmlOut = docOut.outputString(docReturn);
			_log.trace("\nXML returned:\n" + xmlOut);
			// The full reply is parsed again, so the caller gets only the text of
			// datos/descripcion. On success that text is the OK code set in LoadStoreXML.
			strResult = CenshpGcXmlProgramaciones.readXmlOutFile(xmlOut);
		}
		_log.trace("<-- End readXmlFile(string`s, object) -->");
		return strResult;
	}

	/** Extrae la descripcion del elemento datos de un XML de respuesta
	 * @param xmlOut El XML de respuesta
	 * @return La descripcion contenida en el XML
	 */
	public static String readXmlOutFile(String xmlOut) {

		CenshpGcXmlDataCommon myDataOut = null;
		String strResult = "";
		try {
			_log.trace("<-- Begin readXmlOutFile(string`s) -->");
			// No init call here, so this method relies on the statics already set by an earlier
			// readXml or readXmlFile.
			myDataOut = new CenshpGcXmlDataCommon();
			if (xmlOut != null && !xmlOut.equals("")) {
				Document docAux = null;
				try {
					_log.trace("\n\n\n XML\n\n\n" + xmlOut);
					SAXBuilder builder = new SAXBuilder(false);
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					StringReader readerAux = null;
					InputSource sourceAux = null;
					readerAux = new StringReader(xmlOut);
					sourceAux = new InputSource(readerAux);
					docAux = builder.build(sourceAux);
				} catch (IOException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myDataOut);
				} catch (org.jdom.JDOMException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myDataOut);
				}
				myDataOut._XML_BACKUP = xmlOut;
				strResult = loadStoreXMLOutFile(docAux, myDataOut);
			} else {
				buildXmlError(_errorBundle.getString("ErrorArgXmlProg"), myDataOut);
			}
		} catch (Exception e) {
				_log.error(e.toString());
				e.printStackTrace();
				buildXmlError(e.toString(), myDataOut);
		}
		_log.trace("<-- End readXmlOutFile(string`s) -->");
		return strResult;
	}

	/**
	 * A null document, or a missing datos or descripcion element, ends in the catch and yields an
	 * empty string.
	 */
	private static String loadStoreXMLOutFile(Document doc, CenshpGcXmlDataCommon myData)
		throws Exception {

		Element eRoot = null;
		Element eDatos = null;
		Element eXml = null;
		String strDescripcion = "";
		try {
			_log.trace("<-- Begin LoadStoreXMLOut(xml) -->");
			eRoot = doc.getRootElement();
			eDatos = eRoot.getChild("datos");
			eXml = eDatos.getChild("descripcion");
			strDescripcion = eXml.getText();
		} catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
		}
		_log.trace("<-- End LoadStoreXMLOutFile(xml) -->");
		return strDescripcion;
	}
	/** Guarda los datos del XML y anade al resultado el elemento datos con el codigo OK
	 * @param _doc documento representativo del XML
	 * @param _myData objeto data que contiene informacion basica para realizar metodos
	 * @throws BusinessRuleException declarada; los errores del proceso se registran en el resultado
	 */
	private static void LoadStoreXML(Document _doc, CenshpGcXmlDataCommon _myData)
		throws BusinessRuleException {

		try {
			_log.trace("<-- Begin LoadStoreXML(xml) -->");
			saveXML(_doc, _myData);
			// If saveXML leaves no result element, there is nowhere to attach datos, so an
			// ErrorProcessXmlProg error is reported instead.
			if (_myData._XML_RESULT != null) {
				Element eDatos = new Element("datos");
				// Both codigo and descripcion carry the OK code. readXmlFile returns the
				// descripcion value as its result.
				Element eCodigo = new Element("codigo").setText(_XML_CODIGO_OK);
				Element eDescripcion = new Element("descripcion").setText(_XML_CODIGO_OK);
				eDatos.addContent(eCodigo);
				eDatos.addContent(eDescripcion);
				_myData._XML_RESULT.addContent(eDatos);
			} else {
				CenshpGcXmlProgramaciones.buildXmlError(_errorBundle.getString("ErrorProcessXmlProg"), _myData);
			}
		} catch (BusinessRuleException e) {
			_log.error(e.toString());
			e.printStackTrace();
			CenshpGcXmlProgramaciones.buildXmlError(e.toString(), _myData);
		} catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			CenshpGcXmlProgramaciones.buildXmlError(e.toString(), _myData);
		}
		_log.trace("<-- End LoadStoreXML(xml) -->");
	}


}
