/*
 * Turns an incoming XML programming message into database rows and an XML reply. readXml and
 * readXmlFile parse the text with external entities and external DTDs turned off, then
 * LoadStoreXML calls saveXML. saveXML validates the header, each programacion and the per-gas-day
 * lists, using one save method per list type, and writes header, backup, planning, detail, hourly
 * and history rows in a single transaction. The reply is a respuesta element holding a cabecera
 * and a datos element whose codigo is the OK or error constant. Login, locale, bundle, connection,
 * constants and valid connection points live in static fields shared by every call.
 */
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
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanif;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDetHora;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifHistorico;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.db.Pool;
import isf.util.StringHelper;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;
import java.sql.ResultSet;
import java.util.Vector;
import java.sql.Timestamp;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.PropertiesLoader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcXmlBackup;
import com.cydenex.ocen.util.CenMailHelper;
import java.io.Writer;
import java.sql.Clob;
import java.sql.PreparedStatement;
import oracle.sql.CLOB;

/**
 * Every field and method except toString is static; callers go through the static entry points
 * readXml, readXmlFile and readXmlOutFile.
 */
public class CenshpGcXmlProgramaciones {
	/*
	* Instancia al Singleton de isf log
	*/
	private static Log _log = Log.getInstance();

    /**
     * Bundle for every error and mail text. It is null until init or initFile runs, and the error
     * paths of the other methods call getString on it, so one of those two must run first. Once
     * the constants are loaded, init no longer replaces it.
     */
    private static ResourceBundle _errorBundle = null;
    // Se marca a true en initFile
	// Indicador de peticion de gestion de ficheros
	private static boolean callManagementFile = false;
    
    /**
     * Connection handed over by initFile. When callManagementFile is true, saveXML runs on this
     * connection instead of taking one from the pool, does not return it to the pool and sends no
     * mail. In both modes its finally block sets this field back to null, so every readXmlFile
     * call must go through initFile again.
     */
    private static Connection _conn;

	// constantes de estado
	private static String _ESTADO_VALIDADA = "";
	/**
	 * These strings keep their initial value until loadCtes first succeeds and fills them from
	 * global constants. loadCtes rejects a load that leaves any of them empty; the two result
	 * codes are the only ones in this block it does not check. _ESTADO_VALIDADA and
	 * _ESTADO_PDT_VALIDAR are later parsed with new Long, so they must hold numeric text or the
	 * inserts fail with ErrorInvalidValueFormat.
	 */
	private static String _ESTADO_PDT_VALIDAR = "";
	/**
	 * _XML_SAGGAS and _XML_ENAGAS are the only operadorenvia values saveXML accepts. A message
	 * sent by _XML_ENAGAS stores its planning rows in the pending-validation state and, in pooled
	 * mode, triggers the notification mail; one sent by _XML_SAGGAS stores them as validated.
	 * buildXmlError also writes both into its default reply header.
	 */
	private static String _XML_SAGGAS = "";
	private static String _XML_ENAGAS = "";
	/**
	 * Written into both codigo and descripcion of a successful reply, so readXmlFile returns
	 * exactly this text on success.
	 */
	private static String _XML_CODIGO_OK = "";
	/**
	 * codigo of every error reply. If the failure happens before loadCtes has ever succeeded, it
	 * still holds its initial value.
	 */
	private static String _XML_CODIGO_ERROR = "";
	/**
	 * Programming type codes compared with the tipo element. For these two types saveXML creates
	 * one planning row per list type for the whole programacion and derives a month-based or
	 * seven-day range; any other tipo gets one row per list type per gas day and a single-day
	 * range.
	 */
	private static String _CTE_PROGRAMACION_MENSUAL = "";
	private static String _CTE_PROGRAMACION_SEMANAL = "";
	private static String _CTE_NOMINACION = "";
	private static String _CTE_RENOMINACION = "";
	/**
	 * Detail-list codes. Each is written into the Detalle of the planning row and the DetalleLista
	 * of the details built for the matching XML list, and the history row copies that Detalle.
	 */
	private static String _CTE_LISTA_SERVICIOBUQUE = "";

	// Constantes
	private static String _CTE_LISTA_CARGACISTERNAS = "";
	private static String _CTE_LISTA_REGASIFICACION = "";
	private static String _CTE_LISTA_COMPRAVENTA = "";
	private static String _CTE_LISTA_ENTRADA = "";
	private static String _CTE_LISTA_SALIDA = "";
	/**
	 * _CTE_TIPO_CLIENTE, _CTE_TIPO_USUARIO and _CTE_TIPO_BUQUE are the type arguments given to
	 * CenShpShared.searchCodeShp to turn solicitante and contraparte, the sending operator, and
	 * buque into numeric codes.
	 */
	private static String _CTE_TIPO_CLIENTE = "";
	private static String _CTE_TIPO_USUARIO = "";
	private static String _CTE_TIPO_BUQUE = "";
	/**
	 * cteTipoPtoConex, cteTipoInfra and cteTipoContract are the first three arguments of the
	 * current-contracts query, in that order. cteTipoPtoConex is read from the same global key as
	 * _CTE_TIPO_PUNTO_CONEX.
	 */
	private static String cteTipoPtoConex = "";
	private static String cteTipoInfra = "";
	private static String cteTipoContract = "";
	/**
	 * History comments: rows from a message sent by _XML_ENAGAS get
	 * CTE_COMENT_PROG_RECIBIDAS_ENAGAS, rows from _XML_SAGGAS get CTE_COMENT_PROG_ENVIADAS_ENAGAS.
	 * loadCtes checks them only for empty text.
	 */
	private static String CTE_COMENT_PROG_RECIBIDAS_ENAGAS = "";
	private static String CTE_COMENT_PROG_ENVIADAS_ENAGAS = "";
	
	
	/**
	 * Identity of the current call. _strLoginName fills the CodUsuarioAct audit column of every
	 * row written; _strLanguage and _strCountry are passed to every GcqsQuerySystem query. init
	 * reads them from the properties file, initFile from the request, and initFile also cuts the
	 * login to 25 characters.
	 */
	private static String _strLoginName = "";
	private static String _strLanguage = "";
	private static String _strCountry = "";
	private static String _strProfile = "";
	/**
	 * Key names of the properties file; init reads the same keys, written out as literals.
	 */
	private static final String _CTE_LOGIN_NAME = "loginName";
	private static final String _CTE_PROFILE = "profile_id";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String
		_SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones";
	/**
	 * Name of the properties file init loads through PropertiesLoader.
	 */
	private static final String
		_SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	
	/**
	 * Codes of the valid connection points. loadCtes rebuilds it on every call, outside its
	 * load-once block, from the master-data rows of type _CTE_TIPO_PUNTO_CONEX. Every list method
	 * except the compraventa one rejects a puntoconexion that is not in it; List.contains uses
	 * equals, so the match is exact and case-sensitive.
	 */
	private static List _lPtoConex = null;

	private static String
		_CTE_TIPO_PUNTO_CONEX = "";
    
    /**
     * Set once the global constants have been read. While true, loadCtes skips the reads and init
     * skips the properties file and the bundle; every load failure sets it back to false so the
     * next call starts over.
     */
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

		// The reply text is produced in the finally block, so the caller gets a one-element list
		// holding a serialized respuesta document on the success path and on every error path
		// caught here.
		String _XmlOut = "";
		ArrayList replyData = new ArrayList();
		CenshpGcXmlDataCommon myData = null;

		try {
			_log.trace("<-- Begin readXml(string`s) -->");
			// The holder is created before init so that an init failure still has somewhere to put
			// its error reply.
			myData = new CenshpGcXmlDataCommon();
			// init clears callManagementFile, so saveXML later takes a pooled connection, commits
			// it and returns it, and on the first call it also loads login, locale and bundle from
			// the properties file.
			init();
			// Null or empty input produces an ErrorArgXmlProg error reply and nothing is stored.
			if (_XmlIn != null && !_XmlIn.equals("")) {
				Document docAux = null;
				try {
					_log.trace("\n\n\n XML\n\n\n" + _XmlIn);
					// Non-validating parser. The three features stop it from resolving external
					// general or parameter entities and from loading an external DTD, so the
					// document is built only from the given text.
					SAXBuilder builder = new SAXBuilder(false);
					builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
					builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					StringReader readerAux = null;
					InputSource sourceAux = null;
					readerAux = new StringReader(_XmlIn);
					sourceAux = new InputSource(readerAux);
					docAux = builder.build(sourceAux);
				} catch (IOException e) {
					// A parse failure becomes an error reply whose descripcion is the exception
					// text; docAux stays null, so LoadStoreXML is skipped and nothing is stored.
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				} catch (org.jdom.JDOMException e) {
					_log.error(e.toString());
					e.printStackTrace();
					CenshpGcXmlProgramaciones.buildXmlError(e.toString(), myData);
				}
				// The raw input is kept even when parsing failed. LoadStoreXML runs only on a
				// parsed document.
				myData._XML_BACKUP = _XmlIn;
				// LoadStoreXML appends its own OK or error datos to myData, so nothing more is
				// added on this path.
				if (docAux != null) LoadStoreXML(docAux, myData);
			} else {
				buildXmlError(_errorBundle.getString("ErrorArgXmlProg"), myData);
			}
		} catch (Exception e) {
				// Anything thrown outside the parse, including a BusinessRuleException from init,
				// becomes an error reply with the exception text.
				_log.error(e.toString());
				e.printStackTrace();
				buildXmlError(e.toString(), myData);
		} finally {
			// myData._XML_RESULT is the respuesta root built by createNodeResult or buildXmlError;
			// the output is pretty-printed and declares ISO-8859-1.
			Document docReturn = new Document(myData._XML_RESULT);
			XMLOutputter docOut = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			_XmlOut = docOut.outputString(docReturn);
			_log.trace("\nXML returned:\n" + _XmlOut);
		}

		_log.trace("<-- End readXml(string`s) -->");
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
			// initFile takes login, locale, bundle and connection from the ExecuteObject and sets
			// callManagementFile, so saveXML works on the caller's connection, leaves it open and
			// sends no mail. Unlike readXml, init is not called here.
			initFile(object);
			// Empty input gives an ErrorArgXmlProg reply, which is still reduced to its
			// descripcion in the finally block.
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
				if (docAux != null) LoadStoreXML(docAux, myData);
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
			// The reply is parsed again and only its datos/descripcion text is returned: the
			// _XML_CODIGO_OK value on success, otherwise the error message, so the caller never
			// sees the reply header.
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

		// Holder for errors found while reading the reply. It is never serialized, so such errors
		// reach only the log and the method returns an empty string.
		CenshpGcXmlDataCommon myDataOut = null;
		String strResult = "";
		try {
			_log.trace("<-- Begin readXmlOutFile(string`s) -->");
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
				// loadStoreXMLOutFile is called even when parsing failed; with a null document its
				// lookup throws inside its own try and the result stays empty.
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
	 * Follows root, datos and descripcion and returns that element's text. When the document is
	 * null or either element is missing, the exception is caught, an error is recorded in myData
	 * and the empty string is returned. getChild returns the first match, so with several datos
	 * elements only the first is read.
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
			// saveXML commits or rolls back on its own; this method only turns its outcome into
			// reply content.
			saveXML(_doc, _myData);
			// _XML_RESULT is set by createNodeResult once the header row is stored, so a normal
			// return from saveXML finds it; otherwise the reply gets an ErrorProcessXmlProg error.
			if (_myData._XML_RESULT != null) {
				Element eDatos = new Element("datos");
				// A success reply repeats _XML_CODIGO_OK in both codigo and descripcion.
				Element eCodigo = new Element("codigo").setText(_XML_CODIGO_OK);
				Element eDescripcion = new Element("descripcion").setText(_XML_CODIGO_OK);
				eDatos.addContent(eCodigo);
				eDatos.addContent(eDescripcion);
				_myData._XML_RESULT.addContent(eDatos);
			} else {
				CenshpGcXmlProgramaciones.buildXmlError(_errorBundle.getString("ErrorProcessXmlProg"), _myData);
			}
		} catch (BusinessRuleException e) {
			// Validation failures arrive as BusinessRuleException and their toString becomes the
			// descripcion. When saveXML got past createNodeResult, the error is appended to the
			// reply that already carries the message's own header.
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






	/**
	 * Validates the parsed message and stores it in one transaction. The header is validated and
	 * inserted first, the raw XML is backed up and the reply header is built. Then, for each
	 * programacion, stored versions with the same codigo are deleted, every gas day is validated
	 * and its lists become planning and detail rows held in memory, and only when all gas days
	 * have passed are they inserted, followed by history rows and report-date updates. Any failure
	 * rolls everything back and surfaces as a BusinessRuleException.
	 */
	private static void saveXML(Document _doc, CenshpGcXmlDataCommon _myData) throws BusinessRuleException, Exception
	{
		// User code written into the history rows; looked up again for each programacion from the
		// sending operator.
		long lon_codUsuarioHistorico = 0L;
		String str_comentarioHistorico = "";

		CenshpGcCabeceras pCabeceras = null;
		CenshpGcPlanif pPlanif = null;
		CenshpGcPlanif pPlanif_Clone = null;
		CenshpGcPlanifDet pPlanifDet = null;
		CenshpGcPlanifDetHora pPlanifDetHora = null;
		CenshpGcPlanifHistorico  pPlanifHistorico = null;
		Pool dbPool = null;
		java.sql.Connection conn = null;
		Element eRoot = null;
		Element eCabecera = null;
		Element eProgramacionLista = null;
		Element eProgramacion = null;
		Element eDiadegasLista = null;
		Element eDiadegas = null;
		Element eLista = null;
		Element eXml = null;
		// Ids of the planning row currently receiving details for each list type. In monthly or
		// weekly mode each keeps pointing at the row created on the first gas day that carried
		// that list.
		long id_gc_cabecera = 0;
		long id_gc_planif_cis = 0;
		long id_gc_planif_reg = 0;
		long id_gc_planif_buque = 0;
		long id_gc_planif_compra = 0;
		long id_gc_planif_in = 0;
		long id_gc_planif_out = 0;
		long lVersion = 0;
		String strProgType = "";
		String strFecha = "";
		String strCodigo = "";
		List progList = null;
		List diadegasList = null;
		// Rows collected while validating one programacion. Nothing from a programacion is
		// inserted until all of its gas days validate, and the three lists are cleared after the
		// inserts so the next programacion starts empty.
		List planifArray = new ArrayList();
		List planifDetArray = new ArrayList();
		List planifDetHoraArray = new ArrayList();
		java.sql.Date diadegasSql = null;
		List vectorProg = null;
		// Calendar reused for every gas day, both for the lowest-day search and for the
		// closing-date check.
		Calendar calDiaGas = Calendar.getInstance();
		Calendar calMenorDiaGas = null;
		// True until the first planning row of that list type has been created in the current
		// programacion; restored after each programacion.
		boolean primBuque = true;
		boolean primCisterna = true;
		boolean primRegasif = true;
		boolean primCompra = true;
		boolean primEntrada = true;
		boolean primSalida = true;

		// Seed for the earliest-gas-day search over the detail rows; the first detail of each
		// programacion overwrites it.
		String strfechaAnt = "1890-01-01";
		String strFechaDiaGas = "";
		
		Calendar calDate=Calendar.getInstance();
		Calendar calDateAnt=Calendar.getInstance();
		java.sql.Date dateSql = null;
		java.sql.Date dateSqlAnt= null;
		String strField = "";
		// Set when a programacion arrives from _XML_ENAGAS; the notification mail is sent at the
		// end, and only in pooled mode.
		boolean bSendMail = false;

		try
		{
			_log.trace("<-- Begin saveXML(Document)-->");

			// Pooled mode serves readXml; with callManagementFile set by initFile, the caller's
			// connection in _conn is used instead.
			if(!callManagementFile)
			{
				dbPool = Pool.getInstance();
				conn = dbPool.getConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
			}
			else
			{
				conn = _conn;
			}

			// Auto-commit is turned off so the header, the backup, the deletes and every insert
			// form one transaction that the commit at the end publishes and each catch below rolls
			// back. In initFile mode this changes the caller's connection as well.
			conn.setAutoCommit(false);
			// Constants and connection points must be loaded before the operator checks below
			// compare against _XML_ENAGAS and _XML_SAGGAS; loadCtes reads them through this
			// connection.
			loadCtes(conn);

			// Obtenemos la raiz de documento XML
			eRoot = _doc.getRootElement();

			//Obtenemos el valor del hijo <cabecera> de la raiz.
			eCabecera = eRoot.getChild("cabecera");

			// Obtenemos campos de cabecera, los guardamos y los vamos validando
			pCabeceras = new CenshpGcCabeceras();
			// The header id is taken before any field is validated so every planning row of the
			// message can reference it.
			pCabeceras.newId(conn);
			id_gc_cabecera = pCabeceras.getIdGcCabeceras();
			_log.trace("guardarXML.idCab:"+id_gc_cabecera+";");
			
			// operadorenvia, after removing spaces, must be 1 to 10 characters and equal
			// _XML_ENAGAS or _XML_SAGGAS; any other sender aborts with ErrorOpEnvia.
			eXml = eCabecera.getChild("operadorenvia");
			if (eXml == null)
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			// In each field block, a BusinessRuleException from the checks is rethrown unchanged,
			// while any other exception, such as a failed number parse, is replaced by the generic
			// field error naming the element.
			try
			{
				// replaceString removes every space, inner ones included, so ' AB C ' is checked
				// and stored as 'ABC'.
				strField = StringHelper.replaceString(eXml.getText()," ","");
				if(strField.length() > 10 ||strField.length() < 1)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCA")+" operadorenvia", CenShpShared.ERROR_CODE);
				}
				else if(!strField.equals(_XML_ENAGAS) && !strField.equals(_XML_SAGGAS))
					throw new BusinessRuleException(_errorBundle.getString("ErrorOpEnvia"), CenShpShared.ERROR_CODE);
				else
				{
					pCabeceras.setOperadorenvia(strField);
				}
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCA")+" operadorenvia", CenShpShared.ERROR_CODE);
			}

			// operadorrecibe is only length-checked, 1 to 10 characters after removing spaces; it
			// is echoed back as operadorenvia of the reply.
			eXml = eCabecera.getChild("operadorrecibe");
			if (eXml == null)
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
			try
			{
				strField = StringHelper.replaceString(eXml.getText()," ","");
				if(strField.length() > 10 ||strField.length() < 1)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCA")+" operadorrecibe", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setOperadorrecibe(strField);
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCA")+" operadorrecibe" , CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("tipoenvio");
			if (eXml == null)
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			try
			{
				// tipoenvio must be exactly one character and parse as a Long, so '7' is stored as
				// 7 while 'A' fails the parse and gives the generic tipoenvio error.
				strField = StringHelper.replaceString(eXml.getText()," ","");
				if(strField.length() != 1)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCA")+" tipoenvio", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setTipoEnvio(new Long(strField));
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCA")+" tipoenvio", CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("envio");
			if (eXml == null)
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" envio", CenShpShared.ERROR_CODE);
			else if ("".equals(eXml.getText()))
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" envio", CenShpShared.ERROR_CODE);
			try
			{
				// envio must be 1 to 9 characters and parse as a Long; nine digits always fit, and
				// the parse accepts a sign, so '-5' is stored as -5.
				strField = StringHelper.replaceString(eXml.getText()," ","");
				if(strField.length() < 1 ||strField.length() > 9)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCA")+" envio", CenShpShared.ERROR_CODE);
				else
					pCabeceras.setIdEnvio(new Long(strField));
			}
			catch (BusinessRuleException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCA")+" envio", CenShpShared.ERROR_CODE);
			}

			eXml = eCabecera.getChild("fechaenvio");
			// The missing-element checks sit inside this try, and its single catch replaces every
			// exception, those BusinessRuleExceptions included, with the one fecha/hora error.
			try
			{
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" fechaenvio", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" fechaenvio", CenShpShared.ERROR_CODE);

				strFecha = eXml.getText();

				eXml = eCabecera.getChild("horaenvio");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" horaenvio", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCA")+" horaenvio", CenShpShared.ERROR_CODE);

				// The two texts are joined into 'yyyy-mm-dd hh:mm:ss.000000000', the form
				// Timestamp.valueOf parses; a day or time in any other form throws and ends in the
				// fecha/hora error.
				strFecha += " "+eXml.getText()+".000000000";
				java.sql.Timestamp date = java.sql.Timestamp.valueOf(strFecha);
				// The timestamp's milliseconds are kept in a java.sql.Date for
				// setFechaEnvioExtended, time of day included.
				java.sql.Date fecha2 = new java.sql.Date(date.getTime());
				pCabeceras.setFechaEnvioExtended(fecha2);
			}
			catch(Exception e)
			{
				throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCA")+" fecha/hora", CenShpShared.ERROR_CODE);
			}

			// Audit columns: current time, the login of this call, the class name as program and
			// an optimistic-lock value of 1, the pattern used for every row this class writes.
			pCabeceras.setFecHorAct(new java.sql.Date(new java.util.Date().getTime()));
			pCabeceras.setCodUsuarioAct(_strLoginName);
			pCabeceras.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
			pCabeceras.setOptimistLock(1);
			// The header must be inserted before BackupXml, which copies its fields, and before
			// any planning row refers to its id.
			pCabeceras.insert(conn);

			// The raw message text kept by readXml or readXmlFile goes into a backup row inside
			// the same transaction, so a later failure removes the backup too.
			BackupXml(pCabeceras, _myData._XML_BACKUP, conn, _errorBundle);
			// From here on the reply uses this header, with the operators swapped, instead of the
			// default one buildXmlError would build.
			createNodeResult(pCabeceras, _myData);

			// Obtengo el valor que hay en <datos>
			eXml = eRoot.getChild("datos");

			// Me posiciono en el hijo <programacionLista> de <datos>
			eProgramacionLista = eXml.getChild("programacionlista");
			// A missing datos element makes the line above throw, and the generic catch turns that
			// into ErrorReadXMLProgList; a missing programacionlista gives ErrorNodeNotFound.
			if(eProgramacionLista == null)
				throw new BusinessRuleException(_errorBundle.getString("ErrorNodeNotFound")+" programacionlista", CenShpShared.ERROR_CODE);

			// Cojo la lista de hijos de <programacionLista>
			progList = eProgramacionLista.getChildren();

			// Each child element of programacionlista is processed as a programacion, whatever its
			// tag name.
			Iterator ite = progList.iterator();
			while (ite.hasNext())
			{
				eProgramacion = (Element)ite.next();
				pPlanif = new  CenshpGcPlanif();
				long codUsuario = 0L;
				// The sending operator is resolved to a user code for the history rows on every
				// programacion. Only the _XML_ENAGAS branch sets the mail flag and picks the
				// received-programmings comment.
				if (pCabeceras.getOperadorenvia().equals(_XML_ENAGAS))
				{
					str_comentarioHistorico =  CTE_COMENT_PROG_RECIBIDAS_ENAGAS;
					codUsuario = CenShpShared.searchCodeShp(conn, _errorBundle, _XML_ENAGAS, _CTE_TIPO_USUARIO);
					lon_codUsuarioHistorico = codUsuario;
					bSendMail = true;
				}
				else if(pCabeceras.getOperadorenvia().equals(_XML_SAGGAS))
				{
					codUsuario = CenShpShared.searchCodeShp(conn, _errorBundle, _XML_SAGGAS, _CTE_TIPO_USUARIO);
					str_comentarioHistorico =  CTE_COMENT_PROG_ENVIADAS_ENAGAS;
					lon_codUsuarioHistorico = codUsuario;
				}

				// pPlanif is a template: it is never inserted itself, but copies of it become the
				// planning rows, so fields set on it before a copy is taken end up in that copy.
				pPlanif.setIdGcCabeceras(id_gc_cabecera);
				pPlanif.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
				pPlanif.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
				pPlanif.setCodUsuarioAct(_strLoginName);
				pPlanif.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");

				eXml = eProgramacion.getChild("tipo");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tipo", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tipo", CenShpShared.ERROR_CODE);
				try
				{
					// tipo must be one character; it is also kept in strProgType, which decides
					// below how planning rows are grouped and how their date range is computed.
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" tipo", CenShpShared.ERROR_CODE);
					else
					{
						pPlanif.setTipoProg(strField);
						strProgType = strField;
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" tipo", CenShpShared.ERROR_CODE);
				}

				// tiporv, mercado and estructura follow the same rule: required, exactly one
				// character after removing spaces, stored as text.
				eXml = eProgramacion.getChild("tiporv");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tiporv", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" tiporv", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" tiporv", CenShpShared.ERROR_CODE);
					else
						pPlanif.setTiporv(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" tiporv", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("mercado");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" mercado", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" mercado", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" mercado", CenShpShared.ERROR_CODE);
					else
						pPlanif.setMercado(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" mercado", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("estructura");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" estructura", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" estructura", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" estructura", CenShpShared.ERROR_CODE);
					else
						pPlanif.setEstructura(strField);
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" estructura", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("solicitante");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" solicitante", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" solicitante", CenShpShared.ERROR_CODE);
				try
				{
					// solicitante is resolved with the client type; when the lookup returns 0 the
					// client id is left unset, and the contract lookup later uses whatever
					// getIdCliente then returns.
					long code = 0L;
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" solicitante", CenShpShared.ERROR_CODE);
					else
					{
						code = CenShpShared.searchCodeShp(conn, _errorBundle, strField, _CTE_TIPO_CLIENTE);
						if(code != 0L)
							pPlanif.setIdCliente(code);
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" solicitante", CenShpShared.ERROR_CODE);
				}

				// Cleared first so the duplicate lookup below can never reuse the previous
				// programacion's codigo.
				strCodigo = "";
				eXml = eProgramacion.getChild("codigo");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" codigo", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" codigo", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					if(strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" codigo", CenShpShared.ERROR_CODE);
					else
					{
						pPlanif.setCodigo(strField);
						strCodigo = strField;
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" codigo", CenShpShared.ERROR_CODE);
				}

				eXml = eProgramacion.getChild("version");
				if (eXml == null)
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" version", CenShpShared.ERROR_CODE);
				else if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullPR")+" version", CenShpShared.ERROR_CODE);
				try
				{
					strField = StringHelper.replaceString(eXml.getText()," ","");
					// version accepts 1 to 3 characters, so values up to 999, and is compared with
					// the versions already stored under the same codigo.
					if(strField.length() < 1 || strField.length() > 3)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgPR")+" version", CenShpShared.ERROR_CODE);
					else
					{
						lVersion = (new Long(strField)).longValue();
						pPlanif.setVersion(lVersion);
					}
				}
				catch (BusinessRuleException e)
				{
					throw e;
				}
				catch (Exception e)
				{
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgPR")+" version", CenShpShared.ERROR_CODE);
				}

				// Las comillas simples del codigo se escapan para no alterar la consulta
				vectorProg  = CenshpGcPlanif.search(conn, "CODIGO='"+StringHelper.replaceString(strCodigo,"'","''")+"'", null);
				// Stored programmings with this codigo are checked one by one: a stored version
				// higher than the incoming one aborts with ErrorVersionXml, an equal or lower one
				// is deleted with its details and hourly rows. With stored version 2, incoming 2
				// or 3 replaces it and incoming 1 is rejected; deletes already done in the loop
				// are undone by the rollback.
				if(vectorProg.size() > 0)
				{
					CenshpGcPlanif aux = null;
					for(int i = 0; i < vectorProg.size(); i++) {
						aux =  (CenshpGcPlanif)vectorProg.get(i);
						if(aux == null)
							throw new BusinessRuleException(_errorBundle.getString("ErrorSearchDeletePlanifDet"), CenShpShared.ERROR_CODE);
						if(lVersion < aux.getVersion())  
						{
							throw new BusinessRuleException(_errorBundle.getString("ErrorVersionXml"), CenShpShared.ERROR_CODE);
						}
						else
						{
							//Si la actual es mayor la borramos si no damos error
							deleteDet(conn, aux.getIdGcPlanif());
							aux.delete(conn);
						}
					}
				}

				// diadegaslista is required in practice: when it is absent, getChildren is called
				// on null and the programacion fails through the generic catch.
				eDiadegasLista = eProgramacion.getChild("diadegaslista");
				diadegasList = eDiadegasLista.getChildren();

				//Para cada elemento diadegaLista de eDiadegasLista do
				Iterator ite2 = diadegasList.iterator();
				// Reset for each programacion; it ends as the lowest gas day, which drives the
				// monthly and weekly date ranges.
				calMenorDiaGas = null;
				String str_dateClose = "";
				Calendar calDateClose = Calendar.getInstance();
				java.sql.Date datecloseSql = null;
				new CenShpPeriodosEstadoHelper();
				while (ite2.hasNext())
				{
					eDiadegas = (Element)ite2.next();
					try
					{
						// Each gas day comes from the fecha attribute and must parse with
						// java.sql.Date.valueOf in yyyy-mm-dd form; a missing or badly formed
						// value gives the diadegas field error.
						strFecha = eDiadegas.getAttributeValue("fecha");
						_log.trace("saveXml.diadegas->fecha="+strFecha+";");
						diadegasSql = java.sql.Date.valueOf(strFecha);
						// A later day leaves the minimum as it is, an equal or earlier one
						// replaces it: for days 12, 9 and 15 of one month the minimum goes 12, 9,
						// 9.
						calDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
						//Cojer la menor fecha de todas las fechas
						if(calMenorDiaGas == null)
						{
							calMenorDiaGas = Calendar.getInstance();
							calMenorDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
						}
						else if(calDiaGas.after(calMenorDiaGas))
						{
							//Si es mayor NO hacer nada                (ya la tengo guardada)
						}
						else
						{
							//Si es menor, esta sera la nueva menor fecha
							calMenorDiaGas.setTime(calDiaGas.getTime());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProg")+" diadegas", CenShpShared.ERROR_CODE);
					}

					// The end of the last closed period is read again for every gas day, and its
					// first ten characters are taken as yyyy-mm-dd. A gas day must fall strictly
					// after it: with the closing day at D, day D is rejected and D+1 accepted.
					str_dateClose = CenShpPeriodosEstadoHelper.getDateFinPeriodClosed(conn, _errorBundle);
					str_dateClose = str_dateClose.substring(0,10);
					datecloseSql = java.sql.Date.valueOf(str_dateClose);
					calDiaGas.setTime(new java.util.Date(diadegasSql.getTime()));
					calDateClose.setTime(new java.util.Date(datecloseSql.getTime()));
					if(calDateClose.before(calDiaGas))
					{
						//Si la fecha de planificacion es posterior a la fecha de cierre
					}
					else
					{
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldCloseDateXmlProg"), CenShpShared.ERROR_CODE);
					}
					try
					{
						// observaciones and observacionesviabilidad are optional and set on the
						// template, so each planning row copied afterwards carries the latest
						// non-empty value seen; in monthly or weekly mode a list's single row
						// keeps the value the template held on the first day that list appeared.
						Element eXmlObs = eDiadegas.getChild("observaciones");
						if (eXmlObs != null && !eXmlObs.getText().equals(""))
						{
							pPlanif.setObservaciones(eXmlObs.getText());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProg")+" observaciones", CenShpShared.ERROR_CODE);
					}
					try
					{
						Element eXmlObs = eDiadegas.getChild("observacionesviabilidad");
						if (eXmlObs != null && !eXmlObs.getText().equals(""))
						{
							pPlanif.setObservViabilidad(eXmlObs.getText());
						}
					}
					catch (Exception e)
					{
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProg")+" observacionesviabilidad", CenShpShared.ERROR_CODE);
					}

					// Current contracts are fetched for every gas day, for the solicitante's
					// client code and the day's fecha text, and handed to each list method as a
					// map keyed contrato#punto#infraestructura.
					String strCodeClient = pPlanif.getIdCliente()+"";
					HashMap hmValorCont = new HashMap();
					hmValorCont = execQuerySearchContratosVigente(conn, strCodeClient, strFecha,_errorBundle);
					eLista = eDiadegas.getChild("cargacisternaslista");
					if(eLista != null)
					{
						// Monthly and weekly programmings get one planning row per list type,
						// created on the first gas day that carries the list, and later days
						// attach their details to that id. Any other tipo gets a new row every gas
						// day. A weekly message with cargacisternaslista on 7 days gives 1 row and
						// 7 sets of details; another tipo with 2 days gives 2 rows.
						if(primCisterna && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_CARGACISTERNAS);
							// newId gives the copy its id now, so the detail rows built below can
							// point at it before either is inserted.
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_cis = pPlanif_Clone.getIdGcPlanif();
							primCisterna = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{
						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_CARGACISTERNAS);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_cis = pPlanif_Clone.getIdGcPlanif();
						}
						// Details are only built and validated here; they are inserted after every
						// gas day of the programacion has passed.
						saveXmlCargacisternasLista(id_gc_planif_cis, diadegasSql, eLista, planifDetArray, conn, _errorBundle,hmValorCont);
					}

					eLista = eDiadegas.getChild("regasificacionlista"); 
					if(eLista != null)
					{ 
						// Same grouping rule as for cargacisternaslista, tracked with its own flag
						// and id.
						if(primRegasif && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_REGASIFICACION);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_reg = pPlanif_Clone.getIdGcPlanif();
							primRegasif = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_REGASIFICACION);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_reg = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlRegasificacionLista(id_gc_planif_reg, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}
					
					eLista = eDiadegas.getChild("serviciobuquelista"); 
					if(eLista != null)
					{ 
						// Same grouping rule for serviciobuquelista, with its own flag and id.
						if(primBuque && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SERVICIOBUQUE);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							id_gc_planif_buque = pPlanif_Clone.getIdGcPlanif();
							planifArray.add(pPlanif_Clone);
							primBuque = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SERVICIOBUQUE);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_buque = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlServiciobuqueLista(id_gc_planif_buque, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("compraventalista"); 
					if(eLista != null)
					{
						// Same grouping rule for compraventalista, with its own flag and id.
						if(primCompra && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_COMPRAVENTA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_compra = pPlanif_Clone.getIdGcPlanif();
							primCompra = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_COMPRAVENTA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_compra = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlCompraventaLista(id_gc_planif_compra, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("entradalista"); 
					if(eLista != null)
					{
						// Same grouping rule for entradalista, with its own flag and id.
						if(primEntrada && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_ENTRADA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_in = pPlanif_Clone.getIdGcPlanif();
							primEntrada = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_ENTRADA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_in = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlEntradaLista(id_gc_planif_in, diadegasSql, eLista, planifDetArray, conn, _errorBundle, hmValorCont);
					}

					eLista = eDiadegas.getChild("salidalista"); 
					if(eLista != null)
					{
						// Same grouping rule; the salida method also fills the hourly list from
						// the hora elements of each entry.
						if(primSalida && (strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL)))
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SALIDA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_out = pPlanif_Clone.getIdGcPlanif();
							primSalida = false;
						}
						else if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL) || strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
						{

						}
						else
						{
							pPlanif_Clone = pPlanif.copy();
							pPlanif_Clone.setDetalle(_CTE_LISTA_SALIDA);
							pPlanif_Clone.newId(conn);
							pPlanif_Clone.setOptimistLock(1);
							planifArray.add(pPlanif_Clone);
							id_gc_planif_out = pPlanif_Clone.getIdGcPlanif();
						}
						saveXmlSalidaLista(id_gc_planif_out, diadegasSql, eLista, planifDetArray, planifDetHoraArray, conn, _errorBundle,hmValorCont);
					}
				}

				// Flags are restored so the next programacion creates fresh planning rows.
				primCisterna = true;
				primRegasif = true;
				primBuque = true;
				primCompra = true;
				primEntrada = true;
				primSalida = true;

				// Comprobar fecha de las diadegaLista => asignar la fecha a FechaInicio y fecha a FechaFin de Programacion (calDiaGas).

				if(strProgType.equals(_CTE_PROGRAMACION_MENSUAL))
				{
					// Monthly range: from the 1st of the lowest gas day's month to day 0 of the
					// month three later, which the lenient Calendar resolves to the last day of
					// the month two later, i.e. three whole months. For a lowest day in November
					// (MONTH 10), MONTH 13 rolls into February of the next year and day 0 gives
					// the last day of January.
					int month = calMenorDiaGas.get(Calendar.MONTH);
					int year = calMenorDiaGas.get(Calendar.YEAR);

					calMenorDiaGas.set(year, month,1,0, 0, 0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);

					diadegasSql = new java.sql.Date(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaInicial(diadegasSql);

					calMenorDiaGas.set(year, month+3,0,0,0,0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);
					diadegasSql = new java.sql.Date(calMenorDiaGas.getTime().getTime());

					pPlanif.setFechaFinal(diadegasSql);
				}
				else if(strProgType.equals(_CTE_PROGRAMACION_SEMANAL))
				{
					// Weekly range: from the lowest gas day to six days later, seven days in all;
					// the Calendar rolls past the month end, so day 28 of a 30-day month ends on
					// the 4th of the next month.
					diadegasSql = new java.sql.Date(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaInicial(diadegasSql);

					int month = calMenorDiaGas.get(Calendar.MONTH);
					int year = calMenorDiaGas.get(Calendar.YEAR);
					int day = calMenorDiaGas.get(Calendar.DATE);

					calMenorDiaGas.set(year, month, (day + 6),0,0,0);
					calMenorDiaGas.set(Calendar.MILLISECOND, 0);

					diadegasSql = new java.sql.Date(calMenorDiaGas.getTime().getTime());
					pPlanif.setFechaFinal(diadegasSql);
				}
				else
				{
					// Any other tipo uses diadegasSql as both start and end, which at this point
					// holds the last gas day in document order, not the lowest.
					pPlanif.setFechaInicial(diadegasSql);
					pPlanif.setFechaFinal(diadegasSql);
				}

				CenshpGcPlanif pPlanifAux = null;
				// Every collected planning row gets the template's range and a state from the
				// sender, pending validation for _XML_ENAGAS and validated otherwise, with the
				// congestion flag at 0. After its insert, a history row records the same state,
				// codigo, detalle and version with the sender's comment.
				for(int i = 0; i < planifArray.size(); i++)
				{
					pPlanifAux = (CenshpGcPlanif)planifArray.get(i);
					if(pPlanifAux != null)
					{
						pPlanifAux.setFechaInicial(pPlanif.getFechaInicial());
						pPlanifAux.setFechaFinal(pPlanif.getFechaFinal());
						if((_XML_ENAGAS).equals(pCabeceras.getOperadorenvia()))
						{
							pPlanifAux.setEstado(new Long(_ESTADO_PDT_VALIDAR));
						}
						else
						{
							pPlanifAux.setEstado(new Long(_ESTADO_VALIDADA));
						}
						
					
						pPlanifAux.setFlagCongestion(0L);
						pPlanifAux.insert(conn);
						pPlanifHistorico = new CenshpGcPlanifHistorico();
						pPlanifHistorico.setEstado(pPlanifAux.getEstado());
						pPlanifHistorico.setUsuario(Long.toString(lon_codUsuarioHistorico));
						pPlanifHistorico.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
						pPlanifHistorico.setFecHorCreacionExtended(new java.sql.Date(new java.util.Date().getTime()));
						pPlanifHistorico.setCodUsuarioAct(_strLoginName);
						pPlanifHistorico.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
						pPlanifHistorico.setCodigo(pPlanifAux.getCodigo());
						pPlanifHistorico.setDetalle(pPlanifAux.getDetalle());
						pPlanifHistorico.setComentarios(str_comentarioHistorico);
						pPlanifHistorico.setOptimistLock(1L);
						pPlanifHistorico.setVersion(Long.toString(pPlanifAux.getVersion()));
						// The history row gets its own id just before its insert.
						pPlanifHistorico.newId(conn);
						pPlanifHistorico.insert(conn);												
					}
				}

				// Details are inserted after their planning rows and before the hourly rows that
				// point at them. strfechaAnt ends as the earliest gas day among them: the first
				// detail sets it and any later one not after it replaces it, so days 5, 3, 4 give
				// 5, 3, 3. With no details it keeps the previous programacion's value or the seed.
				for(int i = 0; i < planifDetArray.size(); i++)
				{
					pPlanifDet = (CenshpGcPlanifDet)planifDetArray.get(i);
					if(pPlanifDet != null)
					{
						
						// The gas day is turned into yyyy-mm-dd text and back so the comparison
						// works on whole days.
						strFechaDiaGas=pPlanifDet.getDiaGas().toString();
						dateSql=java.sql.Date.valueOf(strFechaDiaGas);
						dateSqlAnt=java.sql.Date.valueOf(strfechaAnt);
						
						calDate.setTime(new java.util.Date(dateSql.getTime()));
						calDateAnt.setTime(new java.util.Date(dateSqlAnt.getTime()));
						
						if(!calDateAnt.before(calDate) && i > 0)
						{
							strfechaAnt=strFechaDiaGas;
						}
						else if(i==0)
						{
							strfechaAnt=strFechaDiaGas;
						}
						
						
						pPlanifDet.insert(conn);
					}
				}
				for(int i = 0; i < planifDetHoraArray.size(); i++)
				{
					pPlanifDetHora = (CenshpGcPlanifDetHora)planifDetHoraArray.get(i);
					if(pPlanifDetHora != null)
					{	
						// Hourly rows go last because each refers to a detail inserted in the loop
						// above.
						pPlanifDetHora.insert(conn);
					}					
				}
				
				//calculo la menor fecha para un nuevo shp report data
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_PLANTA, _errorBundle), 1,strfechaAnt);				
				
				// The earliest gas day is passed to the report-date helper for the
				// _CTE_TYPE_PLANTA, _CTE_TYPE_CONTRATO, _CTE_TYPE_TRANSPORTE, _CTE_TYPE_INF_DIARIO
				// and _CTE_TYPE_INF_DAGREGADO types, and for _CTE_TYPE_ACUERDOS_OPER only when
				// SHP_ACTIVATE_MANAGEMENT_OBA is '1'; deleteDet makes the same calls for each
				// deleted detail.
				if (CenShpShared.getGlobalCteString(conn, "SHP_ACTIVATE_MANAGEMENT_OBA", _errorBundle).equals("1"))
				{
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_ACUERDOS_OPER, _errorBundle), 1,strfechaAnt);	
				}				
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, _errorBundle), 1,strfechaAnt);
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle), 1,strfechaAnt);
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle), 1,strfechaAnt);	
				CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO, _errorBundle), 1,strfechaAnt);
				// Cleared so the next programacion does not insert these rows again.
				planifArray.clear();
				planifDetArray.clear();
				planifDetHoraArray.clear();
			}
			// The mail goes out before the commit, so a mail failure throws and rolls back the
			// whole message.
			if(!callManagementFile && bSendMail) 
				sendMailNotification(conn);

			// Single commit for the whole message: every programacion is stored, or none is.
			conn.commit();
			_log.trace("<--COMMIT saveXML(Document)-->");
		}
		catch (SQLException e)
		{
			// SQL errors become ErrorDatabase after a rollback; a failed rollback is only logged
			// and the original error is still reported.
			_log.error(e.toString());
			e.printStackTrace();
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK1 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException(_errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
		}
		catch (IllegalArgumentException e)
		{
			// IllegalArgumentException, which covers NumberFormatException and the valueOf date
			// failures that no inner catch wrapped, becomes ErrorInvalidValueFormat.
			_log.error(e.toString());
			e.printStackTrace();
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK2 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidValueFormat"), CenShpShared.ERROR_CODE);
		}
		catch(BusinessRuleException e)
		{
			// Validation errors keep their own message after the rollback.
			_log.error(e.toString());
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK3 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw e;
		}
		catch (Exception e)
		{
			// Anything else becomes ErrorReadXMLProgList followed by the exception text.
			_log.error(e.toString());
			try
			{
				conn.rollback();
				_log.trace("<--ROLLBACK4 saveXML(Document)-->");
			}
			catch (Exception e2)
			{
				_log.error(e2.toString());
			}
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLProgList") + e.toString(), CenShpShared.ERROR_CODE);
		}
		finally
		{
			// A pooled connection goes back to the pool; in initFile mode it is left open for the
			// caller. _conn is cleared in both cases.
			if(!callManagementFile)
			{
				dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones", conn);
				_conn = null;
			}
			else
			{
				_conn = null;
			}
		}
		_log.trace("<-- End saveXML(Document) -->");
	}

 



	
	/**
	 * Builds one detail row per child of cargacisternaslista, validated field by field and
	 * appended to _planifDetArray without being inserted; an empty list adds nothing. The first
	 * invalid field aborts with a BusinessRuleException naming it, and any other failure becomes
	 * ErrorReadXMLCargacisternas followed by the gas day.
	 */
	private static void saveXmlCargacisternasLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {

		try {
			_log.trace("<-- Begin saveXmlCargacisternasLista -->");

			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null, eXml = null;
			List cargacisternasList = null;
			
			// Validación Contrato
			boolean bContratoVigente = false;
			String strKeySearch = "";
			
			cargacisternasList = _eLista.getChildren();
			String strField = "";

			if(cargacisternasList.size() > 0) {

				Iterator iter = cargacisternasList.iterator();

				while (iter.hasNext()) {

					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					// Each detail gets its id at creation, before any of its fields are checked.
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1L);
					pPlanifDet.setDetalleLista(_CTE_LISTA_CARGACISTERNAS);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					// planta is required, 1 to 10 characters, and is stored as both planta and
					// infraestructura, so it becomes the third part of the contract key.
					eXml = eNode.getChild("planta");
					
					//--------------------------
					// Revisamos planta
					//--------------------------
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" planta", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" planta", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" planta", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setPlanta(strField);
							// Para cisternas planta coincide con infraestructura
							pPlanifDet.setInfraestruct(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" planta", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos puntoconex
					//--------------------------
					eXml = eNode.getChild("puntoconexion");
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" puntoconexion", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" puntoconexion", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" puntoconexion", CenShpShared.ERROR_CODE);
							
							// The connection point must appear in the list loadCtes built for this
							// call.
							if (!_lPtoConex.contains(strField)) {
								throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex")+" "+strField, CenShpShared.ERROR_CODE);	
							} 
							pPlanifDet.setPuntoConex(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" puntoconexion", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos contrato
					//--------------------------
					eXml = eNode.getChild("contrato");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" contrato", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" contrato", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" contrato", CenShpShared.ERROR_CODE);
							
							// The contract is accepted only if contrato#puntoconexion#planta is a
							// key of the map from execQuerySearchContratosVigente for this client
							// and gas day: contrato 'C1', punto 'P1' and planta 'PL' need the key
							// 'C1#P1#PL'.
							strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" + pPlanifDet.getInfraestruct();				
							
							if(hmValorCont.get(strKeySearch) == null){
								bContratoVigente = false;
							}else{
								bContratoVigente = true;
							}
							
							if (!bContratoVigente)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" contrato: " + strField, CenShpShared.ERROR_CODE);
							
							pPlanifDet.setContrato(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" contrato", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cantidad-energia
					//--------------------------
					eXml = eNode.getChild("cantidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" cantidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" cantidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							// cantidad is required, 1 to 11 characters and parsed as a Long;
							// eleven digits fit well within a long.
							if (strField.length() < 1 || strField.length() > 11)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" cantidad", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setEnergia(new Long(strField));
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" cantidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cisternas
					//--------------------------
					eXml = eNode.getChild("cisternas");
					
					// cisternas is optional and has no length check; a non-numeric value escapes
					// the per-field handling and ends in ErrorReadXMLCargacisternas with the gas
					// day.
					if(eXml != null) {
						pPlanifDet.setCisternas(new Long(StringHelper.replaceString(eXml.getText(), " ", "")));
					}
					
					//--------------------------
					// Revisamos viabilidad
					//--------------------------
					eXml = eNode.getChild("viabilidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" viabilidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCC")+" viabilidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							// viabilidad is required and exactly one character.
							if (strField.length() != 1)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" viabilidad", CenShpShared.ERROR_CODE);

							pPlanifDet.setViabilidad(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" viabilidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos motivo
					//--------------------------
					eXml = eNode.getChild("motivo");
					
					// motivo is optional; it may hold up to 4 characters, and an empty element is
					// accepted and stored as empty text.
					if(eXml != null) {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCC")+" motivo", CenShpShared.ERROR_CODE);

							pPlanifDet.setMotivo(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCC")+" motivo", CenShpShared.ERROR_CODE);
						}						
					}

					// Only a fully validated detail reaches the pending list.
					_planifDetArray.add(pPlanifDet);
				} // While
			} // End if
			_log.trace("<-- End saveXmlCargacisternasLista -->");
		}
		catch(BusinessRuleException e) {
			throw e;
		}
		catch(Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLCargacisternas")+" "+_dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}
	
	//CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD
	private static HashMap execQuerySearchContratosVigente(
																Connection _conn, 
																String strCodClient, 
																String strFecha,
																ResourceBundle _errorBundle) throws BusinessRuleException{
		
    	// Name of the query method that GcqsQuerySystem runs; the SQL behind it is resolved by the
    	// query system.
    	String strMethodName = "";
    	strMethodName = "CENSHP_GC_LOAD_CONTRACT_CURRENT_BY_CLIENT_METHOD";
    	
    	List results = new Vector();
		Vector arguments = new Vector(1);

		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		Vector auxCont;
		Vector vCont;
		
		String sKeyCont = "";
		
		HashMap hmValorCont = new HashMap();

		String strCodPtoConex ="";
		String strInfra = "";
		String strCodigoContrato = "";
		
		try {
			
			_log.trace("<--------------BEGIN execQuerySearchContratosVigente()-------------->");
			
			// Arguments in the order the query takes them: connection-point type, infrastructure
			// type, contract type, the client code and the gas-day text, all in one argument set.
			Vector argV1 = new Vector(1);
			
			argV1.add(cteTipoPtoConex);
			argV1.add(cteTipoInfra);
			argV1.add(cteTipoContract);
			argV1.add(strCodClient);
			argV1.add(strFecha);
			
			arguments.add(argV1);
    		
			/** INI Acerca a QuerySys **/
    		querySystem = new GcqsQuerySystem(strMethodName, arguments,0L, null, 0L, _strLanguage, _strCountry);
			// The query runs on the caller's connection, inside the transaction saveXML has open.
			querySystem.setConnection(_conn);
			
			querySystem.execute();
			results = querySystem.getResults();
			// The first entry of the results is a vector holding the ResultSet at position 1.
			auxCont = (Vector) results.get(0);
			resul = (ResultSet) auxCont.elementAt(1);
			
	        while (resul.next()) {
	        	vCont = new Vector(2);
	        	vCont.add(resul.getString("FECHA_INICIAL"));
	        	vCont.add(resul.getString("FECHA_FINAL"));
	        	
        		strCodigoContrato = resul.getString("CODIGO");
        		strCodPtoConex = resul.getString("DES_PUNTO");
        		strInfra = resul.getString("DES_INFRA");
	        	
	        	// Each row is keyed contrato#punto#infraestructura from CODIGO, DES_PUNTO and
	        	// DES_INFRA, and a duplicate key keeps the last row. The value holds FECHA_INICIAL
	        	// and FECHA_FINAL, but the list methods only check that the key exists.
	        	sKeyCont = strCodigoContrato+"#"+strCodPtoConex+"#"+strInfra;
	        	
	        	hmValorCont.put(sKeyCont, vCont);
	        }

		} catch (GcqsQuerySystemException e) {
			_log.error(e.toString());
			e.printStackTrace();
			// Query-system failures report ErrorQuerySystem with the method name; other failures
			// add '*' to tell them apart.
			throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem")+" "+strMethodName,CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorQuerySystem")+" "+strMethodName+"*",CenShpShared.ERROR_CODE);
		} finally {
			// Statements are closed whatever happened; a failure while closing is only logged.
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (Exception e) {
					_log.error(e.toString());
				}
			}
		}
		
		_log.trace("<----------------END execQuerySearchContratosVigente()---------------->");
		
		// An empty map, when the client has no current contracts that day, makes each contract
		// check in the list methods fail.
		return hmValorCont;
	}

	
	/**
	 * Same checks and pending-list behaviour as the cargacisternas method, without the cisternas
	 * element; errors use the RG message keys and ErrorReadXMLRegasificacion with the gas day.
	 */
	private static void saveXmlRegasificacionLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {

		try {
			_log.trace("<-- Begin saveXmlRegasificacionLista -->");

			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null, eXml = null;
			List regasificacionList = null;
			
			String strKeySearch = "";
			boolean bContratoVigente = false;
			
			regasificacionList = _eLista.getChildren();
			String strField = "";

			if(regasificacionList.size() > 0) {

				Iterator iter = regasificacionList.iterator();

				while (iter.hasNext()) {

					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1L);
					pPlanifDet.setDetalleLista(_CTE_LISTA_REGASIFICACION);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					eXml = eNode.getChild("planta");
					
					//--------------------------
					// Revisamos planta
					//--------------------------
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" planta", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" planta", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" planta", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setPlanta(strField);
							// planta doubles as infraestructura here too, so it forms the last
							// part of the contract key.
							pPlanifDet.setInfraestruct(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" planta", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos puntoconex
					//--------------------------
					eXml = eNode.getChild("puntoconexion");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" puntoconexion", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" puntoconexion", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" puntoconexion", CenShpShared.ERROR_CODE);
							
							if (!_lPtoConex.contains(strField)) {
								throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex")+" "+strField, CenShpShared.ERROR_CODE);	
							}  
							pPlanifDet.setPuntoConex(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" puntoconexion", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos contrato
					//--------------------------
					eXml = eNode.getChild("contrato");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" contrato", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" contrato", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() < 1 || strField.length() > 10)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" contrato", CenShpShared.ERROR_CODE);
							
							// Contract key built as contrato#puntoconexion#planta and looked up in
							// the current-contract map.
							strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" + pPlanifDet.getInfraestruct();
							
							if(hmValorCont.get(strKeySearch) == null){
								bContratoVigente = false;
							}else{
								bContratoVigente = true;
							}
							
							if (!bContratoVigente)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" contrato: " + strField, CenShpShared.ERROR_CODE);

							pPlanifDet.setContrato(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" contrato", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos cantidad-energia
					//--------------------------
					eXml = eNode.getChild("cantidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" cantidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" cantidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							// cantidad: required, 1 to 11 characters, parsed as a Long.
							if (strField.length() < 1 || strField.length() > 11)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" cantidad", CenShpShared.ERROR_CODE);
							
							pPlanifDet.setEnergia(new Long(strField));
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" cantidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos viabilidad
					//--------------------------
					eXml = eNode.getChild("viabilidad");
					
					if (eXml == null)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" viabilidad", CenShpShared.ERROR_CODE);
					else if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullRG")+" viabilidad", CenShpShared.ERROR_CODE);
					else {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");
							
							if (strField.length() != 1)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" viabilidad", CenShpShared.ERROR_CODE);

							pPlanifDet.setViabilidad(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" viabilidad", CenShpShared.ERROR_CODE);
						}						
					}
					
					//--------------------------
					// Revisamos motivo
					//--------------------------
					eXml = eNode.getChild("motivo");
					
					// motivo: optional, at most 4 characters, empty accepted.
					if(eXml != null) {
						try {
							strField = StringHelper.replaceString(eXml.getText(), " ", "");

							if (strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgRG")+" motivo", CenShpShared.ERROR_CODE);

							pPlanifDet.setMotivo(strField);
						} 
						catch (BusinessRuleException e) {
							throw e;
						}
						catch (Exception e) {
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgRG")+" motivo", CenShpShared.ERROR_CODE);
						}						
					}

					_planifDetArray.add(pPlanifDet);
				} // While
			} // End if
			_log.trace("<-- End saveXmlRegasificacionLista -->");
		}
		catch(BusinessRuleException e) {
			throw e;
		}
		catch(Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLRegasificacion")+" "+_dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}



	
	/**
	 * Reads the service-ship list from an XML programming document, validates each field of every
	 * entry, and adds the resulting planning detail records to the supplied list.
	 */
	private static void saveXmlServiciobuqueLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, 
													Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont)
	throws BusinessRuleException, Exception
	{
		try
		{
			_log.trace("<-- Begin saveXmlServiciobuqueLista -->");
	
			CenshpGcPlanifDet pPlanifDet = null;
			Element eNode = null;
			Element eXml = null;
			List serviciobuqueList = null;
			String strKeySearch = "";
			boolean bContratoVigente =false;
	 		String strField = "";

			serviciobuqueList = _eLista.getChildren();

			if (serviciobuqueList.size() > 0)
	        {
				Iterator iter = serviciobuqueList.iterator();
				while (iter.hasNext())
				{
					eNode = (Element)iter.next();
					pPlanifDet = new CenshpGcPlanifDet();
					pPlanifDet.newId(_conn);
					pPlanifDet.setOptimistLock(1);
					pPlanifDet.setDetalleLista(_CTE_LISTA_SERVICIOBUQUE);
					pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
					pPlanifDet.setIdGcPlanif(_id_gc_planif);			
					pPlanifDet.setCodUsuarioAct(_strLoginName);
					pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
					pPlanifDet.setDiaGas(_dia_gas);

					// puntoconexion is required, 1 to 10 characters after removing spaces, and
					// must be one of the loaded connection points.
					eXml = eNode.getChild("puntoconexion");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " puntoconexion",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " puntoconexion",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " puntoconexion",CenShpShared.ERROR_CODE);
						if(!_lPtoConex.contains(strField)) 
							throw new BusinessRuleException(_errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,CenShpShared.ERROR_CODE);
						pPlanifDet.setPuntoConex(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " puntoconexion",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("indicador");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " indicador",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " indicador",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						// indicador is required and exactly one character.
						if(strField.length() != 1)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " indicador",CenShpShared.ERROR_CODE);
						pPlanifDet.setIndicador(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " indicador",CenShpShared.ERROR_CODE); }


	   				eXml = eNode.getChild("buque");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " buque",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " buque",CenShpShared.ERROR_CODE);
					try 
					{
						long code = 0;
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " buque",CenShpShared.ERROR_CODE);
						// buque is resolved with the ship type; a result of 0 leaves the ship id
						// unset without an error.
						code = CenShpShared.searchCodeShp(_conn, _errorBundle, strField, _CTE_TIPO_BUQUE);
						if (code != 0)
							pPlanifDet.setIdInvBuque(code);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " buque",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("plantaprogramada");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " plantaprogramada",CenShpShared.ERROR_CODE);
						// plantaprogramada sets planta and infraestructura, but plantadescarga
						// below overwrites infraestructura, so the contract key uses the discharge
						// plant: programmed 'A', discharge 'B', contract 'C' and point 'P' need
						// the key 'C#P#B'.
						pPlanifDet.setPlanta(strField);
						pPlanifDet.setInfraestruct(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " plantaprogramada",CenShpShared.ERROR_CODE);}

    
					eXml = eNode.getChild("plantadescarga");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantadescarga",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " plantadescarga",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " plantadescarga",CenShpShared.ERROR_CODE);
						pPlanifDet.setPlantaDesc(strField);
						pPlanifDet.setInfraestruct(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " plantadescarga",CenShpShared.ERROR_CODE);}


					eXml = eNode.getChild("contrato");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " contrato",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " contrato",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() < 1 || strField.length() > 10)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " contrato",CenShpShared.ERROR_CODE);
						// Key order matches execQuerySearchContratosVigente: contrato, punto,
						// infraestructura.
						strKeySearch = strField+"#"+pPlanifDet.getPuntoConex()+"#"+pPlanifDet.getInfraestruct();
						if(hmValorCont.get(strKeySearch) == null)
							bContratoVigente = false;
						else
							bContratoVigente = true;
						if(!bContratoVigente)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " contrato: " + strField,CenShpShared.ERROR_CODE);
						pPlanifDet.setContrato(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " contrato",CenShpShared.ERROR_CODE);}


					// cantidaddiaria, cantidadestimada and resto are optional numbers with no
					// length limit; a value that does not parse gives the field error for that
					// element.
					eXml = eNode.getChild("cantidaddiaria");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setEnergia(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " cantidaddiaria",CenShpShared.ERROR_CODE);}
					}
						
					eXml = eNode.getChild("cantidadestimada");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setEnergiaEstimada(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " cantidadestimada",CenShpShared.ERROR_CODE);}
					}

					
					eXml = eNode.getChild("resto");
					if (eXml != null)
					{
						try 
						{
							pPlanifDet.setResto(new Long(StringHelper.replaceString(eXml.getText()," ","")));
						}
					    catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " resto",CenShpShared.ERROR_CODE);}
					}
    
					eXml = eNode.getChild("viabilidad");
                    if (eXml == null)
                        throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " viabilidad",CenShpShared.ERROR_CODE);
	                if("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSB") + " viabilidad",CenShpShared.ERROR_CODE);
					try 
					{
						strField = eXml.getText();
						strField = StringHelper.replaceString(strField, " ", "");						
						if(strField.length() != 1)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " viabilidad",CenShpShared.ERROR_CODE);
						pPlanifDet.setViabilidad(strField);
					}
				    catch(BusinessRuleException e) { throw e; }
					catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " viabilidad",CenShpShared.ERROR_CODE);}

					
					// motivo: optional, up to 4 characters.
					eXml = eNode.getChild("motivo");
					if (eXml != null)
					{
						try 
						{
							strField = eXml.getText();
							strField = StringHelper.replaceString(strField, " ", "");						
							if(strField.length() > 4)
								throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSB") + " motivo",CenShpShared.ERROR_CODE);
							pPlanifDet.setMotivo(strField);
						}
					    catch(BusinessRuleException e) { throw e; }
						catch (Exception e) { throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSB") + " motivo",CenShpShared.ERROR_CODE);}
					}

					_planifDetArray.add(pPlanifDet);
				} // while
			}
			_log.trace("<-- End saveXmlServiciobuqueLista -->");
			return;
		}
		catch(BusinessRuleException e) { throw e; }
		catch(Exception e) 		
		{
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLServiciobuque") + " " + _dia_gas.toString(),CenShpShared.ERROR_CODE);
		}
	}




	/**
	 * Builds compraventa detail rows like the other list methods, but this list carries no
	 * puntoconexion: procedencia, codigocasacion with its date and time, contraparte, indicador
	 * and infraestructura are read instead, and the contract is checked against the fixed point
	 * codes 'SAG' and then 'SAGCC'. Errors use the CV message keys and ErrorReadXMLCompraventa
	 * with the gas day.
	 */
	private static void saveXmlCompraventaLista(long _id_gc_planif, Date _dia_gas, Element _eLista, List _planifDetArray, Connection _conn, ResourceBundle _errorBundle, HashMap hmValorCont) throws BusinessRuleException, Exception {
		// Holds the fechacasacion text while horacasacion is appended.
		String strFecha = "";
		try {
		_log.trace("<-- Begin saveXmlCompraventaLista -->");
		CenshpGcPlanifDet pPlanifDet = null;
		Element eNode = null;
		Element eXml = null;
		List compraventaList = null;
		String strKeySearch = "";

		boolean bContratoVigente = false;

		compraventaList = _eLista.getChildren();

		//--- Validar y crear cada detalle compraventa del fichero.
		String strField = "";
		if (compraventaList.size() > 0) {
			for (Iterator iter = compraventaList.iterator(); iter.hasNext();) {
				eNode = (Element) iter.next();
				pPlanifDet = new CenshpGcPlanifDet();
				
/*Id del detalle compraventa.*/				
				pPlanifDet.newId(_conn);
				pPlanifDet.setOptimistLock(1L);
/*tipo lista*/
				pPlanifDet.setDetalleLista(_CTE_LISTA_COMPRAVENTA);
/*fecha hora actual*/
				pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
				pPlanifDet.setIdGcPlanif(_id_gc_planif);
				pPlanifDet.setCodUsuarioAct(_strLoginName);
/*programa*/
				pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
/*dia gas*/
				pPlanifDet.setDiaGas(_dia_gas);
				/*procedencia*/
				eXml = eNode.getChild("procedencia"); //--- Un campo nulo detiene las siguientes verificaciones.
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " procedencia", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " procedencia", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// procedencia is required and 1 to 10 characters after removing spaces.
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " procedencia", CenShpShared.ERROR_CODE);
					else {	
						pPlanifDet.setProcedencia(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " procedencia", CenShpShared.ERROR_CODE);
				}

				/*codigocasacion*/
				eXml = eNode.getChild("codigocasacion");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " codigocasacion", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " codigocasacion", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// codigocasacion accepts 1 to 12 characters and is stored as a Long.
					if (strField.length() < 1 || strField.length() > 12)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " codigocasacion", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setCodcasacion(new Long(strField));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " codigocasacion", CenShpShared.ERROR_CODE);
				}
				
				/*fechahora Casacion*/
				eXml = eNode.getChild("fechacasacion");
				// As in the header, the existence checks sit inside this try, so any problem with
				// fechacasacion or horacasacion becomes the single fecha/hora casación error.
				try {
					if ((eXml == null))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);

					if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);					

					Timestamp date;
					strFecha = eXml.getText();
					
					eXml = eNode.getChild("horacasacion");
					if ((eXml == null))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " horacasacion", CenShpShared.ERROR_CODE);

					if ("".equals(eXml.getText()))
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " fechacasacion", CenShpShared.ERROR_CODE);		
					
					// Joined into 'yyyy-mm-dd hh:mm:ss.000000000' for Timestamp.valueOf, then kept
					// as a java.sql.Date with the same milliseconds.
					strFecha = strFecha + " " + eXml.getText() + ".000000000";
					date = Timestamp.valueOf(strFecha);
					
					java.sql.Date fecha2 = new java.sql.Date(date.getTime());
					pPlanifDet.setFechahoracasacionExtended(fecha2);
					
				}catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " fecha/hora casación", CenShpShared.ERROR_CODE);
				}

				/*contraparte*/
				eXml = eNode.getChild("contraparte");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contraparte", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contraparte", CenShpShared.ERROR_CODE);					
				
				try {
					long code = 0;
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " contraparte", CenShpShared.ERROR_CODE);
					else {
						// contraparte is resolved with the client type and stored as the text of
						// the numeric code; a 0 result leaves it unset.
						code = CenShpShared.searchCodeShp(_conn, _errorBundle, strField, _CTE_TIPO_CLIENTE);
						if (code != 0)
							pPlanifDet.setContraparte(Long.toString(code));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contraparte", CenShpShared.ERROR_CODE);
				}

				/*indicador*/
				eXml = eNode.getChild("indicador");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " indicador", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " indicador", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// indicador: exactly one character.
					if (strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " indicador", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setIndicador(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " indicador", CenShpShared.ERROR_CODE);
				}

				/*infraestructura*/
				eXml = eNode.getChild("infraestructura");
				// infraestructura is read before contrato because it is the last part of the
				// contract key.
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " infraestructura", CenShpShared.ERROR_CODE);

				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " infraestructura", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " infraestructura", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setInfraestruct(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " infraestructura", CenShpShared.ERROR_CODE);
				}

				/*contrato*/
				eXml = eNode.getChild("contrato");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contrato", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " contrato", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() < 1 || strField.length() > 10)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " contrato", CenShpShared.ERROR_CODE);
					else {
						//--- Validar si el contrato está vigente.
						strKeySearch = strField + "#" + "SAG" + "#" + pPlanifDet.getInfraestruct();
						// The key is tried first with point 'SAG', then with 'SAGCC': contract 'K'
						// at infrastructure 'I' passes if either 'K#SAG#I' or 'K#SAGCC#I' is in
						// the map.
						if (hmValorCont.get(strKeySearch) != null)
							bContratoVigente = true;
						
						else {							
							strKeySearch = strField + "#" + "SAGCC" + "#" + pPlanifDet.getInfraestruct();
							if (hmValorCont.get(strKeySearch) == null)
								bContratoVigente = false;
							else
								bContratoVigente = true;  
						}
						if (!bContratoVigente)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contrato: " + strField, CenShpShared.ERROR_CODE);
						
						pPlanifDet.setContrato(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " contrato", CenShpShared.ERROR_CODE);
				}

				/*cantidad*/
				eXml = eNode.getChild("cantidad");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " cantidad", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " cantidad", CenShpShared.ERROR_CODE);					
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					// cantidad: 1 to 11 characters, parsed as a Long.
					if (strField.length() < 1 || strField.length() > 11)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " cantidad", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setEnergia(new Long(strField));
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " cantidad", CenShpShared.ERROR_CODE);
				}

				/*viabilidad*/
				eXml = eNode.getChild("viabilidad");
				if ((eXml == null))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
				
				if ("".equals(eXml.getText()))
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullCV") + " viabilidad", CenShpShared.ERROR_CODE);
				
				try {
					strField = StringHelper.replaceString(eXml.getText(), " ", "");
					if (strField.length() != 1)
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " viabilidad", CenShpShared.ERROR_CODE);
					else {
						pPlanifDet.setViabilidad(strField);
					}
				} catch (BusinessRuleException e) {
					throw e;
				} catch (Exception e) {
					throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " viabilidad", CenShpShared.ERROR_CODE);
				}
				/*motivo (opcional)*/
				eXml = eNode.getChild("motivo");
				// motivo: optional, at most 4 characters, empty accepted.
				if (eXml != null) {
					try {
						strField = StringHelper.replaceString(eXml.getText(), " ", "");
						if (strField.length() > 4)
							throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgCV") + " motivo", CenShpShared.ERROR_CODE);
						else {
							pPlanifDet.setMotivo(strField);
						}
					} catch (BusinessRuleException e) {
						throw e;
					} catch (Exception e) {
						throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgCV") + " motivo", CenShpShared.ERROR_CODE);
					}
				}
				_planifDetArray.add(pPlanifDet);			
			}
		}
		_log.trace("<-- End saveXmlCompraventaLista -->");
		} catch (BusinessRuleException e) {
			throw e;
		} catch (Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLCompraventa") + " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
		}
	}




  /**
   * Builds entrada detail rows: infraestructura comes from its own element rather than a plant,
   * puntoconexion must be a loaded connection point, the contract key is
   * contrato#punto#infraestructura, and an optional maximohora sets the hourly maximum. Rows are
   * appended to _planifDetArray without being inserted; errors use the EN keys and
   * ErrorReadXMLEntrada with the gas day.
   */
  private static void saveXmlEntradaLista(long _id_gc_planif,
                                          Date _dia_gas,
                                          Element _eLista,
                                          List _planifDetArray,
                                          Connection _conn,
                                          ResourceBundle _errorBundle,
                                          HashMap hmValorCont) throws BusinessRuleException, Exception {

    try {
      _log.trace("<-- Begin saveXmlEntradaLista -->");

      CenshpGcPlanifDet pPlanifDet = null;
      Element eNode = null;
      Element eXml = null;
      List entradaList = null;
      String strKeySearch = "";
      boolean bContratoVigente = false;

      entradaList = _eLista.getChildren();

      String strField = "";

      if (entradaList.size() > 0) {
        Iterator iter = entradaList.iterator();

        while (iter.hasNext()) {
          eNode = (Element) iter.next();

          pPlanifDet = new CenshpGcPlanifDet();
          // Id assigned at creation, before the fields are checked.
          pPlanifDet.newId(_conn);
          pPlanifDet.setOptimistLock(1L);
          pPlanifDet.setDetalleLista(_CTE_LISTA_ENTRADA);
          pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
          pPlanifDet.setIdGcPlanif(_id_gc_planif);
          pPlanifDet.setCodUsuarioAct(_strLoginName);
          pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
          pPlanifDet.setDiaGas(_dia_gas);

          //Infrastructure
          eXml = eNode.getChild("infraestructura");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            // infraestructura: 1 to 10 characters; it is the third part of the contract key.
            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " infraestructura", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setInfraestruct(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          //Connection point
          eXml = eNode.getChild("puntoconexion");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " puntoconexion", CenShpShared.ERROR_CODE);
            }

            // Exact match against the connection points loaded for this call.
            if (!_lPtoConex.contains(strField)) {
              throw new BusinessRuleException(
                  _errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,
                  CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setPuntoConex(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }


          //Contract
          eXml = eNode.getChild("contrato");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " contrato", CenShpShared.ERROR_CODE);
            }

            // Key order matches the map built by execQuerySearchContratosVigente.
            strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" +
                pPlanifDet.getInfraestruct();

            if (hmValorCont.get(strKeySearch) == null) {
              bContratoVigente = false;
            }
            else {
              bContratoVigente = true;
            }

            if (!bContratoVigente) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                              " contrato: " + strField,
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setContrato(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          //Supply
          eXml = eNode.getChild("cantidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            // cantidad: 1 to 11 characters, parsed as a Long.
            if (strField.length() < 1 || strField.length() > 11) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " cantidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setEnergia(new Long(strField));
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          //Supply Max / hour
          eXml = eNode.getChild("maximohora");

          // maximohora is optional with no length check; a value that fails to parse gives the
          // maximohora field error.
          if (eXml != null) {
            try {
              pPlanifDet.setEnergiaMaxHora(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldXmlProgEN") + " maximohora",
                                              CenShpShared.ERROR_CODE);
            }
          }

          //Viability
          eXml = eNode.getChild("viabilidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            // viabilidad: exactly one character.
            if (strField.length() != 1) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                              " viabilidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setViabilidad(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          //Viability reason
          eXml = eNode.getChild("motivo");

          if (eXml != null) {
            try {
              strField = StringHelper.replaceString(eXml.getText(), " ", "");

              // motivo: optional, at most 4 characters.
              if (strField.length() > 4) {
                throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgEN") +
                                                " motivo", CenShpShared.ERROR_CODE);
              }

              pPlanifDet.setMotivo(strField);
            }
            catch(BusinessRuleException e) {
              throw e;
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgEN") +
                  " motivo", CenShpShared.ERROR_CODE);
            }
          }

          _planifDetArray.add(pPlanifDet);
        }
      }

      _log.trace("<-- End saveXmlEntradaLista -->");
    }
    catch(BusinessRuleException e) {
      throw e;
    }
    catch(Exception e) {
      _log.trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLEntrada") +
                                      " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
    }
  }


  /**
   * Builds salida detail rows with the same checks as entrada, and for each row also reads the
   * optional elements hora1 to hora25 into hourly rows added to _planifDetHoraArray. Neither list
   * is inserted here; saveXML inserts the details first, then the hours. Errors use the SA keys
   * and ErrorReadXMLSalida with the gas day.
   */
  private static void saveXmlSalidaLista(long _id_gc_planif,
                                         Date _dia_gas,
                                         Element _eLista,
                                         List _planifDetArray,
                                         List _planifDetHoraArray,
                                         Connection _conn,
                                         ResourceBundle _errorBundle,
                                         HashMap hmValorCont) throws BusinessRuleException, Exception {

    try {
      _log.trace("<-- Begin saveXmlSalidaLista -->");

      CenshpGcPlanifDet pPlanifDet = null;
      CenshpGcPlanifDetHora pPlanifDetHora = null;
      Element eNode = null;
      Element eXml = null;
      List salidaList = null;
      String strKeySearch = "";
      boolean bContratoVigente = false;

      salidaList = _eLista.getChildren();

      String strField = "";

      if (salidaList.size() > 0) {
        Iterator iter = salidaList.iterator();

        while (iter.hasNext()) {
          eNode = (Element) iter.next();

          pPlanifDet = new CenshpGcPlanifDet();
          // The detail id is taken now because each hourly row built below stores it as its
          // parent.
          pPlanifDet.newId(_conn);
          pPlanifDet.setOptimistLock(1L);
          pPlanifDet.setDetalleLista(_CTE_LISTA_SALIDA);
          pPlanifDet.setFecHorAct(new Date(new java.util.Date().getTime()));
          pPlanifDet.setIdGcPlanif(_id_gc_planif);
          pPlanifDet.setCodUsuarioAct(_strLoginName);
          pPlanifDet.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
          pPlanifDet.setDiaGas(_dia_gas);

          //Infrastructure
          eXml = eNode.getChild("infraestructura");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " infraestructura", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldLengthXmlProgSA") + " infraestructura",
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setInfraestruct(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString(
                "ErrorFieldXmlProgSA") + " infraestructura",
                                            CenShpShared.ERROR_CODE);
          }

          //Connection point
          eXml = eNode.getChild("puntoconexion");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " puntoconexion", CenShpShared.ERROR_CODE);
            }

            // Connection point checked against the list loaded for this call.
            if (!_lPtoConex.contains(strField)) {
              throw new BusinessRuleException(
                  _errorBundle.getString("ErrorInvalidPtoConex") + " " + strField,
                  CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setPuntoConex(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " puntoconexion", CenShpShared.ERROR_CODE);
          }

          //Contract
          eXml = eNode.getChild("contrato");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 10) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " contrato", CenShpShared.ERROR_CODE);
            }

            // Contract key: contrato#puntoconexion#infraestructura.
            strKeySearch = strField + "#" + pPlanifDet.getPuntoConex() + "#" +
                pPlanifDet.getInfraestruct();

            if (hmValorCont.get(strKeySearch) == null) {
              bContratoVigente = false;
            }
            else {
              bContratoVigente = true;
            }

            if (!bContratoVigente) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                              " contrato: " + strField,
                                              CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setContrato(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " contrato", CenShpShared.ERROR_CODE);
          }

          //Supply
          eXml = eNode.getChild("cantidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() < 1 || strField.length() > 11) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " cantidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setEnergia(new Long(strField));
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " cantidad", CenShpShared.ERROR_CODE);
          }

          //Supply Max / hour
          eXml = eNode.getChild("maximohora");

          // maximohora is optional; a value that does not parse gives its field error.
          if (eXml != null) {
            try {
              pPlanifDet.setEnergiaMaxHora(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString(
                  "ErrorFieldXmlProgSA") + " maximohora",
                                              CenShpShared.ERROR_CODE);
            }
          }

          //Viability
          eXml = eNode.getChild("viabilidad");

          if (eXml == null) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          if ("".equals(eXml.getText())) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgNullSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          try {
            strField = StringHelper.replaceString(eXml.getText(), " ", "");

            if (strField.length() != 1) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                              " viabilidad", CenShpShared.ERROR_CODE);
            }

            pPlanifDet.setViabilidad(strField);
          }
          catch(BusinessRuleException e) {
            throw e;
          }
          catch(Exception e) {
            throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                            " viabilidad", CenShpShared.ERROR_CODE);
          }

          //Viability reason
          eXml = eNode.getChild("motivo");

          if (eXml != null) {
            try {
              strField = StringHelper.replaceString(eXml.getText(), " ", "");

              if (strField.length() > 4) {
                throw new BusinessRuleException(_errorBundle.getString("ErrorFieldLengthXmlProgSA") +
                                                " motivo", CenShpShared.ERROR_CODE);
              }

              pPlanifDet.setMotivo(strField);
            }
            catch(BusinessRuleException e) {
              throw e;
            }
            catch(Exception e) {
              throw new BusinessRuleException(_errorBundle.getString("ErrorFieldXmlProgSA") +
                                              " motivo", CenShpShared.ERROR_CODE);
            }
          }

          // The detail is queued before its hours, and saveXML inserts all details before any
          // hourly row.
          _planifDetArray.add(pPlanifDet);

          // i runs from 1 to 25, so hora1 through hora25 are read and any higher number is
          // ignored; a missing hora is skipped and each present one becomes an hourly row with
          // NHora equal to i. A non-numeric hora value is not caught per field and ends in
          // ErrorReadXMLSalida.
          for (int i = 1; i < 26; i++) {
            eXml = eNode.getChild("hora" + i);

            if (eXml != null) {
              pPlanifDetHora = new CenshpGcPlanifDetHora();
              pPlanifDetHora.newId(_conn);
              pPlanifDetHora.setOptimistLock(1L);
              pPlanifDetHora.setFecHorAct(new Date(new java.util.Date().getTime()));
              pPlanifDetHora.setIdGcPlanifDet(pPlanifDet.getIdGcPlanifDet());
              pPlanifDetHora.setCodUsuarioAct(_strLoginName);
              pPlanifDetHora.setProgramaAct("com.cydenex.ocen.shp.domain.gc.CenshpGcXmlProgramaciones");
              pPlanifDetHora.setEnergia(new Long(StringHelper.replaceString(eXml.
                  getText(), " ", "")));
              pPlanifDetHora.setNHora(new Long(i));

              _planifDetHoraArray.add(pPlanifDetHora);
            }
          }
        }
      }

      _log.trace("<-- End saveXmlSalidaLista -->");
    }
    catch(BusinessRuleException e) {
      throw e;
    }
    catch(Exception e) {
      _log.trace(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorReadXMLSalida") +
                                      " " + _dia_gas.toString(), CenShpShared.ERROR_CODE);
    }
  }

    
    
    /**
     * Prepares a readXmlFile call from the caller's context: login, language, country and profile
     * from the request, the error bundle and the connection. It sets callManagementFile, which
     * makes saveXML use that connection, keep it open and skip the mail.
     */
    private static void initFile(ExecuteObject request) throws BusinessRuleException {
        try {
            _log.trace("<-- Begin InitFile -->");
            
            _strLoginName = request.getRequest().getUser().getName();
            //Si tiene mas de 25 caracteres
            if (_strLoginName.length() > 25){
                // A 30-character name keeps its first 25 characters.
                _strLoginName = _strLoginName.substring(0, 25);
            }
            _strLanguage  = request.getRequest().getLanguage().getLanguageCode();
            _strCountry   = request.getRequest().getCountry().getCountryCode();
            _strProfile   = request.getRequest().getProfile().toString();
            
            _log.trace("readXml.loginName=" + _strLoginName + ";");
            _log.trace("readXml.strLanguage=" + _strLanguage + ";");
            _log.trace("readXml.strCountry=" + _strCountry + ";");
            _log.trace("readXml.strProfile=" + _strProfile + ";");
            
            // Replaces the static bundle, which later calls keep until it is set again.
            _errorBundle = request.getBundle();
            _conn = request.getConnection();
            
            // Set last, only after every value above was read.
            callManagementFile = true;
        } catch (Exception e) {
            // Any failure while reading the request becomes ErrorInitXmlProg.
            _log.trace(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(_errorBundle.getString("ErrorInitXmlProg"), CenShpShared.ERROR_CODE);
        }
        
    }
    
    /**
     * Para mensaje XML hay que cargar en variables globales de la clase todas las constantes a partir de las propiedades
     */
    private static void loadCtes(Connection conn) throws BusinessRuleException {
        try {
            if (!_loadCtes){
                // The flag is set before any constant is read. A failed load clears it again, so
                // the next call retries the load.
                _loadCtes = true;
                _log.trace("******LOAD_CTES...********");
                
                // Each value comes from CenShpShared.getGlobalCteString by key through the given
                // connection and is logged at trace level.
                _CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
                _log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX + ";");
                _ESTADO_VALIDADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROG_ESTADO_VALIDADA", _errorBundle);
                _log.trace("_ESTADO_VALIDADA=" + _ESTADO_VALIDADA + ";");
                _ESTADO_PDT_VALIDAR = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROG_ESTADO_PDT_VALIDAR", _errorBundle);
                _log.trace("_ESTADO_PDT_VALIDAR=" + _ESTADO_PDT_VALIDAR + ";");
                _XML_SAGGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_SAGGAS", _errorBundle);
                _log.trace("_XML_SAGGAS=" + _XML_SAGGAS + ";");
                _XML_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_ENAGAS", _errorBundle);
                _log.trace("_XML_ENAGAS=" + _XML_ENAGAS + ";");
                _CTE_LISTA_SERVICIOBUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SERVICIOBUQUE", _errorBundle);
                _log.trace("_CTE_LISTA_SERVICIOBUQUE=" + _CTE_LISTA_SERVICIOBUQUE + ";");
                _CTE_LISTA_CARGACISTERNAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_CARGACISTERNAS", _errorBundle);
                _log.trace("_CTE_LISTA_CARGACISTERNAS=" + _CTE_LISTA_CARGACISTERNAS + ";");
                _CTE_LISTA_REGASIFICACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_REGASIFICACION", _errorBundle);
                _log.trace("_CTE_LISTA_REGASIFICACION=" + _CTE_LISTA_REGASIFICACION + ";");
                _CTE_LISTA_COMPRAVENTA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_COMPRAVENTA", _errorBundle);
                _log.trace("_CTE_LISTA_COMPRAVENTA=" + _CTE_LISTA_COMPRAVENTA + ";");
                _CTE_LISTA_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_ENTRADA", _errorBundle);
                _log.trace("_CTE_LISTA_ENTRADA=" + _CTE_LISTA_ENTRADA + ";");
                _CTE_LISTA_SALIDA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SALIDA", _errorBundle);
                _log.trace("_CTE_LISTA_SALIDA=" + _CTE_LISTA_SALIDA + ";");
                _CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle);
                _log.trace("_CTE_TIPO_CLIENTE=" + _CTE_TIPO_CLIENTE + ";");
                _CTE_TIPO_BUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_BUQUE", _errorBundle);
                _log.trace("_CTE_TIPO_BUQUE=" + _CTE_TIPO_BUQUE + ";");
                // The monthly and weekly codes are what saveXML compares tipo with.
                _CTE_PROGRAMACION_MENSUAL = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_MENSUAL", _errorBundle);
                _log.trace("_CTE_PROGRAMACION_MENSUAL=" + _CTE_PROGRAMACION_MENSUAL + ";");
                _CTE_PROGRAMACION_SEMANAL = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", _errorBundle);
                _log.trace("_CTE_PROGRAMACION_SEMANAL=" + _CTE_PROGRAMACION_SEMANAL + ";");
                _CTE_NOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", _errorBundle);
                _log.trace("_CTE_NOMINACION=" + _CTE_NOMINACION + ";");
                _CTE_RENOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", _errorBundle);
                _log.trace("_CTE_RENOMINACION=" + _CTE_RENOMINACION + ";");
                _XML_CODIGO_OK = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_CODIGO_OK", _errorBundle);
                _log.trace("_XML_CODIGO_OK=" + _XML_CODIGO_OK + ";");
                _XML_CODIGO_ERROR = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_CODIGO_ERROR", _errorBundle);
                _log.trace("_XML_CODIGO_ERROR=" + _XML_CODIGO_ERROR + ";");
                _CTE_TIPO_USUARIO = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_USUARIO", _errorBundle);
                _log.trace("_CTE_TIPO_USUARIO=" + _CTE_TIPO_USUARIO + ";");
                
                CTE_COMENT_PROG_RECIBIDAS_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_COMENT_PROG_RECIBIDAS_ENAGAS", _errorBundle);
                _log.trace("CTE_COMENT_PROG_RECIBIDAS_ENAGAS=" + CTE_COMENT_PROG_RECIBIDAS_ENAGAS + ";");
                CTE_COMENT_PROG_ENVIADAS_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_COMENT_PROG_ENVIADAS_ENAGAS", _errorBundle);
                _log.trace("CTE_COMENT_PROG_ENVIADAS_ENAGAS=" + CTE_COMENT_PROG_ENVIADAS_ENAGAS + ";");
                
                // Same key as _CTE_TIPO_PUNTO_CONEX; this copy is passed to the contract query.
                cteTipoPtoConex = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
                _log.trace("cteTipoPtoConex=" + cteTipoPtoConex + ";");
                
                cteTipoInfra = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", _errorBundle);
                _log.trace("cteTipoInfra=" + cteTipoInfra + ";");
                
                cteTipoContract = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CONTRATO", _errorBundle);
                _log.trace("cteTipoContract=" + cteTipoContract + ";");
                
            }
            
            // The connection-point list is rebuilt on every call, even when the constants are
            // cached, from the master-data rows whose TIPO equals _CTE_TIPO_PUNTO_CONEX. A null
            // search result leaves the list empty, and then every puntoconexion is rejected.
            CenshpGcDatosMaestros pPtoConex = null;
            List auxList = CenshpGcDatosMaestros.search(conn, "TIPO='" + _CTE_TIPO_PUNTO_CONEX + "'", null);
            if (auxList == null) {
                _lPtoConex = new ArrayList(0);
            } else {
                _lPtoConex = new ArrayList(auxList.size());
                for (int i = 0; i < auxList.size(); i++) {
                    pPtoConex = (CenshpGcDatosMaestros)auxList.get(i);
                    _lPtoConex.add(pPtoConex.getCodigo());
                }
                
            }
        } catch (SQLException e) {
            // A read failure clears the loaded flag so the next call retries, and is reported as
            // ErrorLoadCtesXMLProg.
            _log.trace("Error (1) al cargar las constantes");
            _loadCtes = false;
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            _log.trace("Error (2) al cargar las constantes");
            _loadCtes = false;
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        }
        
        
        // Checked on every call, cached or not: a null or empty value among those listed clears
        // the flag and fails the call. The two comment constants are checked only for empty text,
        // and the two result codes not at all.
        if (_CTE_TIPO_PUNTO_CONEX == null ||
                _CTE_LISTA_SERVICIOBUQUE == null ||
                _CTE_LISTA_CARGACISTERNAS == null ||
                _CTE_LISTA_REGASIFICACION == null ||
                _CTE_LISTA_COMPRAVENTA == null ||
                _CTE_LISTA_ENTRADA == null ||
                _CTE_LISTA_SALIDA == null ||
                _CTE_TIPO_CLIENTE == null ||
                _CTE_TIPO_BUQUE == null ||
                _CTE_PROGRAMACION_SEMANAL == null ||
                _CTE_PROGRAMACION_MENSUAL == null ||
                _CTE_NOMINACION == null ||
                _CTE_RENOMINACION == null ||
                _XML_SAGGAS == null ||
                _XML_ENAGAS == null ||
                _ESTADO_VALIDADA == null ||
                _ESTADO_PDT_VALIDAR == null ||
                _CTE_TIPO_USUARIO == null ||
                cteTipoPtoConex == null ||
                cteTipoInfra == null ||
                cteTipoContract == null ||
                "".equals(_CTE_TIPO_PUNTO_CONEX) ||
                "".equals(_CTE_LISTA_SERVICIOBUQUE) ||
                "".equals(_CTE_LISTA_CARGACISTERNAS) ||
                "".equals(_CTE_LISTA_REGASIFICACION) ||
                "".equals(_CTE_LISTA_COMPRAVENTA) ||
                "".equals(_CTE_LISTA_ENTRADA) ||
                "".equals(_CTE_LISTA_SALIDA) ||
                "".equals(_CTE_TIPO_CLIENTE) ||
                "".equals(_CTE_TIPO_BUQUE) ||
                "".equals(_CTE_PROGRAMACION_SEMANAL) ||
                "".equals(_CTE_PROGRAMACION_MENSUAL) ||
                "".equals(_CTE_NOMINACION) ||
                "".equals(_CTE_RENOMINACION) ||
                "".equals(_XML_SAGGAS) ||
                "".equals(_XML_ENAGAS) ||
                "".equals(_ESTADO_VALIDADA) ||
                "".equals(_ESTADO_PDT_VALIDAR) ||
                "".equals(_CTE_TIPO_USUARIO) ||
                "".equals(CTE_COMENT_PROG_RECIBIDAS_ENAGAS) ||
                "".equals(CTE_COMENT_PROG_ENVIADAS_ENAGAS)||
                "".equals(cteTipoPtoConex)||
                "".equals(cteTipoInfra)||
                "".equals(cteTipoContract)) {
            _log.trace("Error (3) al cargar las constantes");
            _loadCtes = false;
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        }
        
    }
    
    
    /**
     * Borra el detalle de las plantillas horarias de una planificacion
     * @throws BusinessRuleException
     * @throws SQLException
     */
    private static void deleteDet(Connection _conn, long _idGcPlanif) throws BusinessRuleException, SQLException, Exception {
        CenshpGcPlanifDet auxDet = null;
        CenshpGcPlanifDetHora auxDetHora = null;
        List vDet = null;
        List vDetHora = null;
        String str_diaGas = "";
        // Formats each detail's gas day as yyyy-MM-dd for the report-date updates.
        SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
        
        try {
            // Finds the details of the planning row being replaced; for each, its hourly rows are
            // deleted first and then the detail itself, so no hourly row is left pointing at a
            // deleted detail.
            vDet = CenshpGcPlanifDet.search(_conn, "ID_GC_PLANIF='" + _idGcPlanif + "'", null);
            if (vDet.size() > 0) {
                for (int i = 0; i < vDet.size(); i++) {
                    auxDet = (CenshpGcPlanifDet)vDet.get(i);
                    str_diaGas = formatSimpleDate.format(auxDet.getDiaGas());
                    if (auxDet != null) {
                        //BORRAR SU DETALLE
                        
                        vDetHora = CenshpGcPlanifDetHora.search(_conn, "ID_GC_PLANIF_DET='" + auxDet.getIdGcPlanifDet() + "'", null);
                        // Por cada detalle borrar su detalle
                        for (int j = 0; j < vDetHora.size(); j++) {
                            auxDetHora = (CenshpGcPlanifDetHora)vDetHora.get(j);
                            if (auxDetHora != null) {
                                // delete returning false counts as a failure and aborts with
                                // ErrorDeletePlanifDetHora.
                                if (!auxDetHora.delete(_conn)) {
                                    _log.trace("Error al borrar en la tabla CENSHP_GC_PLANIF_DET_HORA");
                                    throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDetHora"), CenShpShared.ERROR_CODE);
                                }
                            }
                        }
                        
                        // A detail that cannot be deleted aborts with ErrorDeletePlanifDet.
                        if (!auxDet.delete(_conn)) {
                            _log.trace("Error al borrar en la tabla CENSHP_GC_PLANIF_DET");
                            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
                        }
                        // Actualiza las fechas de los informes afectados por el dia de gas borrado
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_PLANTA, _errorBundle),1,str_diaGas);
                        // After each deleted detail, report dates are refreshed from its gas day
                        // for the same report types saveXML refreshes, with
                        // _CTE_TYPE_ACUERDOS_OPER again only when SHP_ACTIVATE_MANAGEMENT_OBA is
                        // '1'.
                        if (CenShpShared.getGlobalCteString( _conn, "SHP_ACTIVATE_MANAGEMENT_OBA", _errorBundle).equals("1")) {
                            CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_ACUERDOS_OPER, _errorBundle),1,str_diaGas);
                        }
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_CONTRATO, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_INF_DAGREGADO, _errorBundle),1,str_diaGas);
                    }
                }
            }
        } catch (SQLException e) {
            // Every failure is reported as ErrorDeletePlanifDet, so the caller sees one message
            // whatever went wrong; saveXML then rolls back the deletions.
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        } catch (GcgcCorruptedRegisterException e) {
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        }
        
        
    }
    
    
    /**
     * Prepares a readXml call. It always clears callManagementFile, but reads login, language,
     * country, profile and the error bundle from the properties file only while the constants are
     * not yet loaded; after the first successful load, later readXml calls keep the values and
     * bundle last set, including those left by an initFile call.
     */
    private static void init() throws BusinessRuleException {
        Properties propiedades = null;
        
        callManagementFile = false;
        if (!_loadCtes){
            try {
                _log.trace("<-- Begin Init -->");
                //VALORES DE FICHERO DE PROPIEDADES
                //CONFIGURACIÓN DE LOS VALORES DE ENTRADA
                propiedades = PropertiesLoader.getInstance().getProperties("ocen.shp.CenShpGcInterfacesXML.properties");
                // Properties read: loginName, languageCode, countryCode and profile_id.
                _strLoginName = propiedades.getProperty("loginName");
                _strLanguage  = propiedades.getProperty("languageCode");
                _strCountry   = propiedades.getProperty("countryCode");
                _strProfile   = propiedades.getProperty("profile_id");
                
                _log.trace("readXml.loginName=" + _strLoginName + ";");
                _log.trace("readXml.strLanguage=" + _strLanguage + ";");
                _log.trace("readXml.strCountry=" + _strCountry + ";");
                _log.trace("readXml.strProfile=" + _strProfile + ";");
                
                // The bundle's locale comes from the language and country just read.
                _errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",new Locale(_strLanguage, _strCountry));
            } catch (Exception e) {
                // A failure becomes ErrorInitXmlProg, with the message taken from _errorBundle as
                // it stood before this call.
                _log.trace(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(_errorBundle.getString("ErrorInitXmlProg"), CenShpShared.ERROR_CODE);
            }
        }
        
    }




	/**
	 * Starts a new respuesta root, replacing any earlier one, and adds a cabecera answering the
	 * received header: the received operadorrecibe becomes operadorenvia and the received
	 * operadorenvia becomes operadorrecibe, tipoenvio and envio are echoed, and fechaenvio and
	 * horaenvio are the current local date and time.
	 */
	private static void createNodeResult(CenshpGcCabeceras _pCab,
			CenshpGcXmlDataCommon _myData) throws Exception {

		_log.trace("<-- Begin <cabecera> -->");
		_myData._XML_RESULT = new Element("respuesta");

		Element eCabecera = new Element("cabecera");
		Element eOperadorenvia = new Element("operadorenvia").setText(_pCab
				.getOperadorrecibe());
		Element eOperadorrecibe = new Element("operadorrecibe").setText(_pCab
				.getOperadorenvia());
		Element eTipoenvio = new Element("tipoenvio").setText(_pCab
				.getTipoEnvio()
				+ "");
		Element eEnvio = new Element("envio").setText(_pCab.getIdEnvio() + "");

		Calendar cFechaEnvio = Calendar.getInstance();
		cFechaEnvio
				.setTime(new java.util.Date());
		// Calendar months are 0-based, hence the +1.
		int month = cFechaEnvio.get(Calendar.MONTH) + 1;
		int year = cFechaEnvio.get(Calendar.YEAR);
		int day = cFechaEnvio.get(Calendar.DAY_OF_MONTH);
		int hor = cFechaEnvio.get(Calendar.HOUR_OF_DAY);
		int min = cFechaEnvio.get(Calendar.MINUTE);
		int seg = cFechaEnvio.get(Calendar.SECOND);

		String strMonth = month + "";
		String strDay = day + "";
		String strHor = hor + "";
		String strMin = min + "";
		String strSeg = seg + "";

		// Each part below 10 gets a leading zero, so month 3 becomes '03' and second 7 becomes
		// '07', giving yyyy-mm-dd and hh:mm:ss.
		if (month < 10)
			strMonth = '0' + strMonth;

		if (day < 10)
			strDay = '0' + strDay;

		if (hor < 10)
			strHor = '0' + strHor;

		if (min < 10)
			strMin = '0' + strMin;

		if (seg < 10)
			strSeg = '0' + strSeg;

		Element eFechaenvio = new Element("fechaenvio").setText(year + "-"
				+ strMonth + "-" + strDay);
		Element eHoraenvio = new Element("horaenvio").setText(strHor + ":"
				+ strMin + ":" + strSeg);

		eCabecera.addContent(eOperadorenvia);
		eCabecera.addContent(eOperadorrecibe);
		eCabecera.addContent(eTipoenvio);
		eCabecera.addContent(eEnvio);
		eCabecera.addContent(eFechaenvio);
		eCabecera.addContent(eHoraenvio);

		_myData._XML_RESULT.addContent(eCabecera);

		_log.trace("<-- End  </cabecera> -->");

	}

	/**
	 * Adds an error datos to the reply. If no reply exists yet, it first builds one with a default
	 * cabecera: _XML_SAGGAS as sender, _XML_ENAGAS as receiver, '-1' for tipoenvio and envio, and
	 * the current date and time. An existing reply keeps its header, so errors raised after
	 * createNodeResult answer with the message's own header.
	 */
	private static void buildXmlError(String _error,
			CenshpGcXmlDataCommon _myData) {

		_log.trace("<-- Begin buildXmlError -->");

		if (_myData._XML_RESULT == null) {

			_myData._XML_RESULT = new Element("respuesta");

			Element eCabecera = new Element("cabecera");
			Element eOperadorenvia = new Element("operadorenvia")
					.setText(CenshpGcXmlProgramaciones._XML_SAGGAS);
			Element eOperadorrecibe = new Element("operadorrecibe")
					.setText(CenshpGcXmlProgramaciones._XML_ENAGAS);
			Element eTipoenvio = new Element("tipoenvio").setText("-1");
			Element eEnvio = new Element("envio").setText("-1");

			Calendar cFechaEnvio = Calendar.getInstance();
			cFechaEnvio
					.setTime(new java.util.Date());
			int month = cFechaEnvio.get(Calendar.MONTH) + 1;
			int year = cFechaEnvio.get(Calendar.YEAR);
			int day = cFechaEnvio.get(Calendar.DAY_OF_MONTH);
			int hor = cFechaEnvio.get(Calendar.HOUR_OF_DAY);
			int min = cFechaEnvio.get(Calendar.MINUTE);
			int seg = cFechaEnvio.get(Calendar.SECOND);

			String strMonth = month + "";
			String strDay = day + "";
			String strHor = hor + "";
			String strMin = min + "";
			String strSeg = seg + "";

			if (month < 10)
				strMonth = '0' + strMonth;

			if (day < 10)
				strDay = '0' + strDay;

			if (hor < 10)
				strHor = '0' + strHor;

			if (min < 10)
				strMin = '0' + strMin;

			if (seg < 10)
				strSeg = '0' + strSeg;

			Element eFechaenvio = new Element("fechaenvio").setText(year + "-"
					+ strMonth + "-" + strDay);
			Element eHoraenvio = new Element("horaenvio").setText(strHor + ":"
					+ strMin + ":" + strSeg);

			eCabecera.addContent(eOperadorenvia);
			eCabecera.addContent(eOperadorrecibe);
			eCabecera.addContent(eTipoenvio);
			eCabecera.addContent(eEnvio);
			eCabecera.addContent(eFechaenvio);
			eCabecera.addContent(eHoraenvio);
			_myData._XML_RESULT.addContent(eCabecera);

		}

		// codigo is _XML_CODIGO_ERROR and descripcion the given text; each call appends one datos
		// element.
		Element eDatos = new Element("datos");
		Element eCodigo = new Element("codigo")
				.setText(CenshpGcXmlProgramaciones._XML_CODIGO_ERROR);
		Element eDescripcion = new Element("descripcion").setText(_error);
		eDatos.addContent(eCodigo);
		eDatos.addContent(eDescripcion);
		_myData._XML_RESULT.addContent(eDatos);

		_log.trace("<-- End  buildXmlError -->");

	}

	/**
	 * Stores the raw message in a new backup row that copies the header's envio, operators,
	 * tipoenvio, dates, user and program, with enviado false. Any failure becomes
	 * ErrorCreateXmlProgBackup, which makes saveXML roll back.
	 */
	private static void BackupXml(CenshpGcCabeceras pCabeceras, String xml,
			Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException, Exception {
		ResultSet result = null;
		PreparedStatement ps = null;
		try {
			_log.trace("INIT BackupXml");
			CenshpGcXmlBackup pXmlBackup = new CenshpGcXmlBackup();
			pXmlBackup.newId(_conn);
			pXmlBackup.setIdEnvio(pCabeceras.getIdEnvio());
			pXmlBackup.setFecHorActExtended(pCabeceras.getFecHorAct());
			pXmlBackup.setCodUsuarioAct(pCabeceras.getCodUsuarioAct());
			pXmlBackup.setOperadorenvia(pCabeceras.getOperadorenvia());
			pXmlBackup.setOperadorrecibe(pCabeceras.getOperadorrecibe());
			pXmlBackup.setTipoEnvio(pCabeceras.getTipoEnvio());
			pXmlBackup.setFechaEnvioExtended(pCabeceras.getFechaEnvio());
			pXmlBackup.setFecHorCreacionExtended(pCabeceras.getFecHorCreacion());
			pXmlBackup.setProgramaAct(pCabeceras.getProgramaAct());
			// The row is inserted with a one-space XML value; the real text is written afterwards
			// through the CLOB returned by the SELECT ... FOR UPDATE below.
			pXmlBackup.setXml(" ");
			pXmlBackup.setEnviado(false);
			pXmlBackup.insert(_conn);
			long id = pXmlBackup.getIdGcXmlBackup();

			String qry = null;
			Clob objeto = null;
			// FOR UPDATE locks the new row in the current transaction while its CLOB is written.
			qry = "Select XML from CENSHP_GC_XML_BACKUP where ID_GC_XML_BACKUP = ? for update";
			ps = _conn.prepareStatement(qry);
			ps.setLong(1, id);
			result = ps.executeQuery();
			if (result.next()) {
				objeto = result.getClob(1);
				// A null CLOB or null text leaves the one-space value in place.
				if (objeto != null && xml != null)
					writeTextClob(objeto, xml);
			}
			
		} catch (Exception e) {
			_log.error(e.getMessage());
			_log.trace(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle
					.getString("ErrorCreateXmlProgBackup"),
					CenShpShared.ERROR_CODE);
		} finally {
			
			// Result set and statement are closed on every path; close errors are only logged.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException e) {
					_log.error(e.toString());
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {
					_log.error(e.toString());
				}
			}
			result = null;
		}
		_log.trace("END Backup");

	}

	/**
	 * Escribimos un String en un Clob.
	 *
	 * @param objeto
	 *            Clob a escribir.
	 * @param text
	 *            Texto a escribir en el Clob.
	 */
	private static void writeTextClob(Clob objeto, String text) {

		// Nothing to write into without a CLOB.
		if (objeto == null)
			return;
		Writer w = null;
		try {
			// The Clob is used as an oracle.sql.CLOB and written through its character stream. A
			// write failure is only logged, so the backup row keeps its one-space value and the
			// caller carries on.
			w = ((CLOB) objeto).getCharacterOutputStream();
			w.write(text);
			w.flush();
			w.close();
		} catch (Exception e) {
			_log.error(e.getMessage());

		}
	}

	/**
	 * Mails every address returned by executeQueryMail, with the MailSubjectXmlProg subject and
	 * MailMessageXmlProg text from the bundle. An empty address list or any send failure ends as
	 * ErrorSendMailNotifXmlProg with the cause appended, because the catch below also wraps the
	 * BusinessRuleException thrown for the empty list.
	 */
	private static void sendMailNotification(Connection _conn)
			throws BusinessRuleException {
		CenMailHelper objMail = null;
		String strMessage = "";
		String strTo = "";
		String strSubject = "";

		List listMail = null;

		try {
			_log.trace("<-- Begin sendMailNotification -->");
			listMail = (ArrayList) executeQueryMail(_conn);
			// Having no recipients is treated as an error, which saveXML turns into a rollback.
			if (listMail.size() == 0) {
				_log.trace("sendMailNotification doesn\u00b4t found anyone mail");
				throw new BusinessRuleException(_errorBundle
						.getString("ErrorSendMailDirNotFound"),
						CenShpShared.ERROR_CODE);
			}

			_log.trace("sendMailNotification found " + listMail.size() + " mail");

			strSubject = _errorBundle.getString("MailSubjectXmlProg");
			_log.trace("strSubject=" + strSubject + ";");

			strMessage = _errorBundle.getString("MailMessageXmlProg");
			_log.trace("strMessage=" + strMessage + ";");

			objMail = new CenMailHelper(_errorBundle);

			// One mail per address; a failure stops the loop, so later addresses are not mailed.
			for (int i = 0; i < listMail.size(); i++) {
				strTo = (String) listMail.get(i);
				_log.trace("sendMailNotification send(" + i + ") to :" + strTo);
				objMail.sendMail(strTo, strSubject, strMessage);
			}

		} catch (Exception e) {
			_log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle
					.getString("ErrorSendMailNotifXmlProg")
					+ "(" + e.toString() + ")", CenShpShared.ERROR_CODE);
		}

		_log.trace("<-- End sendMailNotification -->");
	}

	/**
	 * Runs the CENSHP_GC_GET_MAIL_DIR_METHOD query with one empty argument set and returns the
	 * DESCRIPCION column of each row in result order; failures become ErrorQuerySystem with the
	 * method name, and '*' is added for failures outside the query system.
	 */
	private static List executeQueryMail(Connection _conn)
			throws BusinessRuleException, SQLException {

		String str_methodName = "CENSHP_GC_GET_MAIL_DIR_METHOD";

		List results = new Vector();
		List arrayList = new ArrayList();

		ResultSet result = null;

		GcqsQuerySystem querySystem = null;

		try {
			_log
					.trace("<--------------BEGIN executeQueryMail()-------------->");

			Vector arguments = new Vector(1);

			// The query takes no arguments, but the query system still receives one argument set.
			Vector arg_V1 = new Vector(1);

			arguments.add(arg_V1);

			querySystem = new GcqsQuerySystem(str_methodName, arguments,
					0L, null, 0L, _strLanguage, _strCountry);

			querySystem.setConnection(_conn);
			querySystem.execute();

			results = querySystem.getResults();

			List aux = (Vector) results.get(0);

			// Result layout as in the contract query: first entry, ResultSet at position 1.
			result = (ResultSet) aux.get(1);

			while (result.next()) {

				arrayList.add(result.getString("DESCRIPCION"));
			}

		} catch (GcqsQuerySystemException e) {
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle
					.getString("ErrorQuerySystem")
					+ " " + str_methodName, CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			_log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(_errorBundle
					.getString("ErrorQuerySystem")
					+ " " + str_methodName + "*", CenShpShared.ERROR_CODE);
		} finally {
			result = null;

			// Statements are closed on every path.
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
		}

		_log
				.trace("<----------------END executeQueryMail()---------------->");
		return arrayList;

	}

	/**
	 * Manual entry point: parses a local XML file, serializes it back to text and feeds it to
	 * readXml, which stores it through a pooled connection and logs the reply at trace level.
	 */
	public static void main(String args[]) {

		List _XmlOut = null;
		String strXmlIn = "";

		try {

			SAXBuilder builder = new SAXBuilder(false);
			// external entities are never resolved
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			Document doc = builder
					.build("C:/XmlProgramacionesPruebaMiaControlContratos2.xml");

			XMLOutputter docIn = new XMLOutputter(Format.getPrettyFormat()
					.setEncoding("ISO-8859-1"));
			strXmlIn = docIn.outputString(doc);

			_log.trace("strXmlIn=>\n" + strXmlIn + "\n");

			_XmlOut = readXml(strXmlIn);

		} catch (Exception e) {
			// A file or parse error is only logged and printed.
			_log.trace(" \n\nERROR MAIN\n\n");
			e.printStackTrace();
		}
	}

}
