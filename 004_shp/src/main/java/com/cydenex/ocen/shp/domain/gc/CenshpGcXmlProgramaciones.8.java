package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcXmlBackup;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenMailHelper;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sql.CLOB;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class CenshpGcXmlProgramaciones {

	private static Log _log = Log.getInstance();

	/**
	 * Captured once when the class loads, so every header built later carries that same instant,
	 * not the time of each reply.
	 */
	private static Date _dat_currentTime = new Date(new java.util.Date()
			.getTime());

	private static ResourceBundle _errorBundle = null;

	private static String _XML_SAGGAS = "";
	private static String _XML_ENAGAS = "";
	private static String _XML_CODIGO_ERROR = "";
	
	private static String _strLanguage = "";
	private static String _strCountry = "";

	private static void createNodeResult(CenshpGcCabeceras _pCab,
			CenshpGcXmlDataCommon _myData) throws Exception {

		_log.trace("<-- Begin <cabecera> -->");
		_myData._XML_RESULT = new Element("respuesta");

		Element eCabecera = new Element("cabecera");
		// Sender and receiver are swapped on purpose: the reply's sender is the incoming header's
		// receiver, and the other way round.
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
				.setTime(new java.util.Date(_dat_currentTime.getTime()));
		// Calendar.MONTH counts from zero, so one is added; March gives 3, padded below to "03".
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

		// Each part is padded to two digits so the date reads yyyy-MM-dd and the time HH:mm:ss,
		// e.g. 7 minutes becomes "07".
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
	 * Adds a datos block with the error code and text. It reuses the header from createNodeResult
	 * when that ran first; otherwise it builds a fallback header with tipoenvio and envio set to
	 * -1. Each call appends another datos block.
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
					.setTime(new java.util.Date(_dat_currentTime.getTime()));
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
	 * The row is inserted first with a one-space XML placeholder; the real text is then written
	 * through the CLOB read back under a row lock. Any failure becomes a BusinessRuleException
	 * with ErrorCreateXmlProgBackup. The bundle parameter hides the static field of the same name.
	 */
	private static void BackupXml(CenshpGcCabeceras pCabeceras, String xml,
			Connection _conn, ResourceBundle _errorBundle)
			throws BusinessRuleException, Exception {
		ResultSet result = null;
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
			pXmlBackup.setXml(" ");
			pXmlBackup.setEnviado(false);
			pXmlBackup.insert(_conn);
			long id = pXmlBackup.getIdGcXmlBackup();

			PreparedStatement ps = null;
			String qry = null;
			Clob objeto = null;
			// FOR UPDATE locks the new row so its CLOB can be written in place.
			qry = "Select XML from CENSHP_GC_XML_BACKUP where ID_GC_XML_BACKUP = ? for update";
			ps = _conn.prepareStatement(qry);
			ps.setLong(1, id);
			result = ps.executeQuery();
			if (result.next()) {
				objeto = result.getClob(1);
				// With a null xml the backup keeps the placeholder.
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

		// Writing needs the Oracle driver's CLOB type. Write errors are only logged, so the caller
		// still sees the backup as done.
		if (objeto == null)
			return;
		Writer w = null;
		try {
			w = ((CLOB) objeto).getCharacterOutputStream();
			w.write(text);
			w.flush();
			w.close();
		} catch (Exception e) {
			_log.error(e.getMessage());

		}
	}

	/**
	 * Mails the configured subject and message to every address from executeQueryMail. The
	 * empty-list exception is caught below and rethrown as ErrorSendMailNotifXmlProg. A failed
	 * send stops the remaining recipients.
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
			// The cast holds because executeQueryMail always returns an ArrayList.
			listMail = (ArrayList) executeQueryMail(_conn);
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
	 * Runs the named query-system method with one empty argument vector. It returns the
	 * DESCRIPCION column of every row, in row order, or an empty list. Any failure becomes a
	 * BusinessRuleException naming the method; a trailing "*" marks a failure other than
	 * GcqsQuerySystemException.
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

			Vector arg_V1 = new Vector(1);

			arguments.add(arg_V1);

			querySystem = new GcqsQuerySystem(str_methodName, arguments,
					0L, null, 0L, _strLanguage, _strCountry);

			querySystem.setConnection(_conn);
			querySystem.execute();

			results = querySystem.getResults();

			// The rows are read from the ResultSet at index 1 of the first result vector.
			List aux = (Vector) results.get(0);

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

			// Statements are closed even when the query fails.
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
		}

		_log
				.trace("<----------------END executeQueryMail()---------------->");
		return arrayList;

	}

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

			// The parsed file is written back out as ISO-8859-1 pretty-printed text, and readXml
			// receives that string rather than the Document.
			XMLOutputter docIn = new XMLOutputter(Format.getPrettyFormat()
					.setEncoding("ISO-8859-1"));
			strXmlIn = docIn.outputString(doc);

			_log.trace("strXmlIn=>\n" + strXmlIn + "\n");

			_XmlOut = readXml(strXmlIn);

		} catch (Exception e) {
			_log.trace(" \n\nERROR MAIN\n\n");
			e.printStackTrace();
		}
	}

}
