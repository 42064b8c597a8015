/*
 * Handles the "CenSapProgramReportBatch" request by saving one batch report row for each requested
 * template, then emailing a localized summary to the requesting user. executeBusiness passes
 * control to executeBusinessImpl, which checks the method name and validates the request DOM. It
 * then calls programReports and stores the result DOM, which getResult hands back. programReports
 * loads two global constants into the diagramaType and diagramaEventType fields before it calls
 * sendMail, which reads them to choose the period format and the filter text. The inserts are
 * committed before the mail is built, and sendMail catches its checked exceptions rather than
 * passing them to the caller.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmValidationCodes;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.helper.CenSapReportGenerateHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapReportBatch;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.sap.servlets.CenSapProgramReportRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapProgramReportResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapProgramReportRequest;
import com.cydenex.ocen.sap.servlets.ICenSapProgramReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

 /**
  * Integration interface with Batch application request.
  *
  */
public class CenSapProgramReportBatch extends CenSapStandardService {
	// ====================================================
	// Integration error codes
	// ====================================================
	private static final int _ERROR_BUSSINES_CODE = -100;

	// ====================================================
	// Class constants
	// ====================================================
	private static final String _ERROR_XML = "InvalidRequestXMLFormat"; //$NON-NLS-1$
	/**
	 * Keys into the resource bundle; the mail keys are resolved in the recipient's locale bundle
	 * when one is found, otherwise in the session bundle.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase"; //$NON-NLS-1$
	private static final String _STR_SUBJECT_MAIL_REPORT = "SubjectMailProgramReport"; //$NON-NLS-1$
	private static final String _STR_FIRST_TEXT_MAIL_REPORT = "FirstTextMailProgram"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_REPORT = "TextMailReportProgram"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_FILTER = "TextMailFilter"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_FILTER_REGISTER = "TextMailFilterRegister"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_FILTER_EMPTY = "TextMailFilterEmpty"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_FILTER_FORM_CONST = "TextMailFilterFormConst"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_FILTER_FREQ = "TextMailFilterFrequency"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_COD_VALIDACION = "TextMailCodValidacion"; //$NON-NLS-1$
	private static final String _STR_TEXT_MAIL_PERIOD = "TextMailPeriod"; //$NON-NLS-1$
	private static final String _STR_TEXT_YES = "Yes"; //$NON-NLS-1$
	private static final String _STR_TEXT_NO = "No"; //$NON-NLS-1$
	private static final String _STR_TEXT_ALL = "All"; //$NON-NLS-1$
	private static final String _STR_BY_MONTH = "ByMonth"; //$NON-NLS-1$
	private static final String _STR_BY_YEAR = "ByYear"; //$NON-NLS-1$
	private static final String _STR_GUION = " - "; //$NON-NLS-1$
	/**
	 * Base name passed to ResourceBundle.getBundle when sendMail loads the bundle for the
	 * recipient's locale.
	 */
	private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle"; //$NON-NLS-1$
	/**
	 * Joins the timestamp and the exception text in the second log line written when the mail
	 * fails with a BusinessRuleException.
	 */
	private static final String _ERROR_LITERAL = "]: Error ["; //$NON-NLS-1$

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Execute business implementation.
	 * @param object the object that contains parameters needed to execute business code.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Execute business implementation.
	 * @param object the object that contains parameters needed to execute business code.
	 * @exception CenBusinessRuleException launched if the government of the transaction has
	 * 				produced an error.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		Method method = null;
		String methodName = null;
		Request request = null;

		try {
			// Main process
			request = object.getRequest();
			method = request.getMethod();
			methodName = method.getMethodName();

			// Only this method name is processed; any other name returns without setting a
			// business object or committing.
			if (methodName.equals("CenSapProgramReportBatch")) {
				// Get reference to servlet request and result data transfer object
				// that contains data received and sent.
				CenSapProgramReportRequestDOMImpl cRequest = (CenSapProgramReportRequestDOMImpl) object.getRequest();
				// Throws MissingMandatoryFieldException when a required field is absent; the
				// matching catch below turns it into a business exception.
				cRequest.validateMandatoryFields();

				ICenSapProgramReportResult iResult = new CenSapProgramReportResultDOMImpl();

				// Read and verify request parameters.
				ICenSapProgramReportRequest.Data iData = cRequest.getData();

				// programReports already commits its inserts, so the commit below runs after the
				// result object has been attached.
				programReports(object, iData, iResult);

				object.setBusinessObject(iResult);
				object.commit();
			}
		} catch (InvalidRequest e) {
			// Request, missing-field and format errors all use code -100 and the XML-format key,
			// with the message formatted using _INPUT (0); the result-side error below uses the
			// bundle text unformatted.
			Log.getInstance().error(Exception_helper.getStackTrace(e)); 

			String key = _ERROR_XML;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidResult e) {

			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (MissingMandatoryFieldException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}

	/**
	 * Programar informe.
	 */
	private void programReports(ExecuteObject object, ICenSapProgramReportRequest.Data iData, ICenSapProgramReportResult iResult) throws CenBusinessRuleException {
		// Parámetros de entrada
		long lUserId = -1;
		// New rows start with optimistic-lock value 1, and that value is echoed back in the
		// result.
		long lOptLock = 1;
		long lRegister = -1;
		long lRecYear = -1;
		long lExclVacias = -1;
		long lFreq = -1;
		long lFormConst = -1;
		long lIdTemplate = -1;
		double dAnchoLinea = -1;

		String sUserMail = "";

		Date dfIni = null;
		Date dfFin = null;
		Date dfIniGraph = null;
		Date dfFinGraph = null;
		String sCodsValidacion;

		CensapReportBatch pReport = null;
		ICenSapProgramReportResult.Report iResReport = null;

		long lReportCount = -1;

		// Captured before any insert, this instant is shown as the date and time in the mail's
		// opening line.
		Date datInitial = new Date(new java.util.Date().getTime());

		try {
			// Both constants are read and parsed as integers before anything is inserted; sendMail
			// compares each template type against them.
			diagramaType = Integer.parseInt(CenSapReportHelper.readGlobalCte(object.getConnection(), "SAP_report_type_diagramma"));
			diagramaEventType = Integer.parseInt(CenSapReportHelper.readGlobalCte(object.getConnection(), "SAP_report_type_diagramma_evento"));

			// Recuperación de parámetros de entrada
			lUserId = iData.getUserId();
			sUserMail = iData.getUserMail();
			lRegister = iData.getRegister();
			// Each of the four dates must be present, because getTime is called on each; it is
			// converted to java.sql.Date for the setters.
			dfIni = new Date(iData.getFini().getTime());
			dfFin = new Date(iData.getFfin().getTime());
			dfIniGraph = new Date(iData.getFinigraph().getTime());
			dfFinGraph = new Date(iData.getFfingraph().getTime());
			lRecYear = iData.getRecYear();
			dAnchoLinea = iData.getAnchoLinea();
			lExclVacias = iData.getExclVacias();
			lFreq = iData.getFreq();
			lFormConst = iData.getFormConst();
			sCodsValidacion = iData.getCodsValidacion();

			lReportCount = iData.getReportCount();
			// One row per report entry; apart from the template id, every row gets the same shared
			// parameters and a freshly generated id.
			for (int i = 0; i < lReportCount; i++) {
				lIdTemplate = iData.getReport(i).getIdTemplate();
				pReport = new CensapReportBatch();
				pReport.newId(object.getConnection());
				pReport.setIdTemplate(lIdTemplate);
				pReport.setUserId(lUserId);
				pReport.setUserMail(sUserMail);
				// Each flag is true only when its value is exactly 1; 0, -1 or any other number
				// stores false.
				pReport.setRegister(lRegister == 1);
				pReport.setFiniExtended(dfIni);
				pReport.setFfinExtended(dfFin);
				pReport.setFinigraphExtended(dfIniGraph);
				pReport.setFfingraphExtended(dfFinGraph);
				pReport.setRecYear(lRecYear == 1);
				pReport.setAnchoLinea(dAnchoLinea);
				pReport.setExclVacias(lExclVacias == 1);
				pReport.setFreq(lFreq == 1);
				pReport.setFormConst(lFormConst == 1);
				pReport.setCodsValidacion(sCodsValidacion);
				// New rows are stored with a generation value of 0.
				pReport.setEnGeneracion(0L);
				// Audit fields: the service class name as the program and the numeric user id as
				// text.
				pReport.setUpdateProgram(this.getClass().getName());
				pReport.setUpdateUser(String.valueOf(lUserId));

				Date datActual = new Date(new java.util.Date().getTime());
				pReport.setFecHorActExtended(datActual);
				pReport.setOptimistLock(lOptLock);
				// Inserts share the request connection and are committed together below; an
				// SQLException on any insert skips the commit and the mail.
				pReport.insert(object.getConnection());

				// Y lo dejamos en el dom de resultado
				iResReport = new ICenSapProgramReportResult.Report();
				// The result entry returns the template id alongside the generated batch id and
				// lock value so the caller can match them.
				iResReport.setIdTemplate(new Long(lIdTemplate));
				iResReport.setIdReportBatch(new Long(pReport.getIdReportBatch()));
				iResReport.setOptimistLock(new Long(pReport.getOptimistLock()));

				iResult.addReport(iResReport);
			}

			// Committing before the mail is sent means that a mail failure cannot affect the
			// stored rows.
			object.commit();

			// Envío de resumen documental por mail al usuario que lanza el job
			sendMail(object, sUserMail, datInitial, iData, dfIni, dfFin, lUserId);

		} catch (InvalidResult e) {

			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidRequest e) {

			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (SQLException e) {
			// Database errors go to standard error, and the SQL message is passed into the
			// formatted message together with _INPUT.
			e.printStackTrace();

			String key = _KEY_DATABASE_ERROR;
			String message = String_helper.format(object.getBundleValue(key), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}
	
	/**
	 * Send mail to user. 
	 * 
	 * @param object
	 * @param sUserMail
	 * @param datInitial
	 * @param iData
	 * @param dfIni
	 * @param dfFin
	 * @param userId 
	 */
	private void sendMail(ExecuteObject object, String sUserMail, Date datInitial, ICenSapProgramReportRequest.Data iData, Date dfIni, Date dfFin, long userId) {
		CenMailHelper objMail = null;

		String[] sArguments = null;
		String subject = null;
		String sTypeReport = null;
		StringBuffer sMessageDocument = null;
		StringBuffer sFilter = null;
		StringBuffer sReportList = null;

		// Formatadores
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
		SimpleDateFormat sdfPeriod = new SimpleDateFormat("MM/yyyy"); //$NON-NLS-1$

		long lReportCount = 0;
		long lIdTemplate = 0;
		CensapTemplatesReport pReport = null;
		CenbdeElementos element = null;
		ResourceBundle errorBundle = null;

		// filtros
		long lRegister = 0;
		// lRegister stays 0 for diagram types because the register block is skipped, which lets
		// the Yes checks further down apply to them.
		long lRecYear = -1;
		long lExclVacias = -1;
		long lFormConst = -1;
		long lFreq = 1;

		long lReportType = -1;
		
		String sCodsValidacion = null;
		CenbdmValidationCodes valCodes = null;
		
		Log logInstance = Log.getInstance();

		try {
			// The session bundle is the fallback; the casts to CenSapResourceBundle below assume
			// that whichever bundle is used is of that class.
			errorBundle = object.getBundle(); // Default bundle in the user session
			Locale localeUser = CenBdiUserHelper.getUserLocaleFromMail(object.getConnection(), sUserMail, userId, true);
			if (localeUser != null)
				errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME, new Locale(localeUser.getLanguage(), localeUser.getCountry()));
			
			// Instance the generic-purpose mail helper.
			objMail = new CenMailHelper(errorBundle);

			// Mail subject.
			subject = errorBundle.getString(_STR_SUBJECT_MAIL_REPORT);

			// Mail text, localized to the recipient's language and time zone.
			long idTimeZone = CenBdiUserHelper.getUserZoneFromMail(object.getConnection(), sUserMail, userId, true);
			// Shows the request start time in the recipient's time zone, formatted as a date
			// argument and a time argument for the first mail line.
			java.util.Date datInitialTZ = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(datInitial, idTimeZone);
			sArguments = new String[] { sdf.format(datInitialTZ), sdf2.format(datInitialTZ) };
			sMessageDocument = new StringBuffer(((CenSapResourceBundle) errorBundle).getString(_STR_FIRST_TEXT_MAIL_REPORT, sArguments));
			sMessageDocument.append(_NEW_LINE);

			// Recorremos la lista de informes enviados
			lReportCount = iData.getReportCount();
			sReportList = new StringBuffer();

			// Each template is read with its node element to build one bullet line; sTypeReport
			// and lReportType are overwritten on every pass, so the filter block reflects only the
			// last template in the request.
			for (int i = 0; i < lReportCount; i++) {
				lIdTemplate = iData.getReport(i).getIdTemplate();
				pReport = CensapTemplatesReport.read(object.getConnection(), lIdTemplate);
				element = CenbdeElementos.read(object.getConnection(), pReport.getIdNode());

				sTypeReport = CenBdiManageCenbdtTablaHelper.getDes(object.getConnection(), _TYPE_TEMPLATE, pReport.getIdTypeTemplate() + "", errorBundle.getLocale().getLanguage());
				String desSubTypeTemplate = CenBdiManageCenbdtTablaHelper.getDes(object.getConnection(), _SUBTYPE_TEMPLATE, pReport.getIdSubtypeTemplate() + "", errorBundle.getLocale().getLanguage());

				sArguments = new String[] { desSubTypeTemplate, element.getNomFuncional(), pReport.getName() };
				// Each report line begins with a tab, a middle dot and a space.
				sReportList.append("\t" + "\u00B7" + " ");
				sReportList.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_REPORT, sArguments));
				sReportList.append(_NEW_LINE);

				lReportType = pReport.getIdTypeTemplate();
			}

			// Bloque de filtro
			sFilter = new StringBuffer(sTypeReport != null ? sTypeReport : "");
			sFilter.append(", ");
			sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_PERIOD) + " ");
			// Diagram type prints a month/year range, event-diagram type prints a full date-time
			// range, and any other type prints only the start month.
			if (lReportType == diagramaType) {
				sFilter.append(sdfPeriod.format(dfIni));
				sFilter.append(_STR_GUION);
				sFilter.append(sdfPeriod.format(dfFin));
			} else if (lReportType == diagramaEventType) {
				sFilter.append(sdf.format(dfIni));
				sFilter.append(" ");
				sFilter.append(sdf2.format(dfIni));
				sFilter.append(_STR_GUION);
				sFilter.append(sdf.format(dfFin));
				sFilter.append(" ");
				sFilter.append(sdf2.format(dfFin));
			} else {
				sFilter.append(sdfPeriod.format(dfIni));
			}
			sFilter.append(", ");
			sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_FILTER) + " ");

			// Only non-diagram types report the register flag; when it is 1, the record
			// granularity (year when recYear is 1, otherwise month) follows.
			if (lReportType != diagramaType && lReportType != diagramaEventType) {
				lRegister = iData.getRegister();
				sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_FILTER_REGISTER) + _STR_GUION);
				if (lRegister == 1) { // es registro
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_YES) + " ");

					lRecYear = iData.getRecYear();
					if (lRecYear == 1) {
						sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_BY_YEAR));
					} else {
						sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_BY_MONTH));
					}
					sFilter.append(". ");
				} else {
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_NO));
					sFilter.append(", ");
				}
			}

			// Printed for both diagram types and whenever register is not 1; for example, register
			// 2 on an ordinary type shows the block with every answer No.
			if (lReportType == diagramaType || lReportType == diagramaEventType || lRegister != 1) {
				lExclVacias = iData.getExclVacias();
				sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_FILTER_EMPTY) + _STR_GUION);
				// Yes requires register to be exactly 0 and the flag to be 1; all other
				// combinations print No.
				if (lRegister == 0 && lExclVacias == 1) {
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_YES));
				}else{
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_NO));
				}

				sFilter.append(", ");
				lFormConst = iData.getFormConst();
				sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_FILTER_FORM_CONST) + _STR_GUION);
				if (lRegister == 0 && lFormConst == 1) {
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_YES));
				}else{
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_NO));
				}

				sFilter.append(", ");
				lFreq = iData.getFreq();
				sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_FILTER_FREQ) + _STR_GUION);
				if (lRegister == 0 && lFreq == 1) {
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_YES));
				}else{
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_NO));
				}

				sFilter.append(", ");
				sCodsValidacion = iData.getCodsValidacion();
				sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_MAIL_COD_VALIDACION) + _STR_GUION);
				// With register 0, the stored codes string is parsed into a list of Long ids and
				// shown either as All or as translated descriptions.
				if (lRegister == 0) {
					ArrayList lCods = CenSapReportGenerateHelper.getCodsValidacion(sCodsValidacion);
					
					// Si tienen todos los códigos existentes, ponemos "All"
					Vector vCods = CenbdmValidationCodes.search(object.getConnection(), "", "");
					// Only the counts are compared: when the requested code list is as long as the
					// full search result, All is printed instead of listing each code.
					if (vCods != null && lCods.size() == vCods.size()) {
						sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_ALL));
					} else {
						for (int i = 0; i < lCods.size(); i++) {
							long lCod = ((Long) lCods.get(i)).longValue();

							// Ids with no matching row are left out of the list; a slash is
							// written before every code after the first one.
							valCodes = CenbdmValidationCodes.read(object.getConnection(), lCod);

							if (valCodes != null) {
								if (i > 0)
									sFilter.append('/');
								// Each description is translated into the language of the chosen
								// bundle.
								sFilter.append(CenBdiLanguagesHelper.translate(object.getConnection(), valCodes.getDescription(), errorBundle.getLocale().getLanguage()));
							}
						}
					}
				}else{
					// When register is not 0, every validation code is reported as All.
					sFilter.append(((CenSapResourceBundle) errorBundle).getString(_STR_TEXT_ALL));
				}
				sFilter.append(". ");
			}

			// Fin del bloque de filtro
			sFilter.append(_NEW_LINE + _NEW_LINE);

			// Bloques de texto
			sMessageDocument.append(sFilter.toString());
			sMessageDocument.append(sReportList.toString());

			// Send mail.
			objMail.sendMail(sUserMail, subject, sMessageDocument.toString());

			logInstance.trace("[CenSapProgramReportBatch] Mail sent."); //$NON-NLS-1$
		} catch (BusinessRuleException ex) {
			// Log exception.
			logInstance.error(Exception_helper.getStackTrace(ex)); 
			// Logged twice, as a stack trace and then as a timestamped one-line summary; the
			// method then returns normally.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]"); //$NON-NLS-1$

		} catch (InvalidRequest e) {

			// Request and database failures here are logged, and the method returns without
			// throwing to programReports.
			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _ERROR_XML;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (SQLException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e)); 
			String key = _KEY_DATABASE_ERROR;
			String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
			Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}

	/**
	 * @see com.cydenex.ocen.domain.CenSapStandardService#getResult(com.cydenex.ocen.domain.ExecuteObject)
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {

		// Returns the result DOM stored by executeBusinessImpl; the cast assumes the stored object
		// is a Result.
		return (Result) object.getBusinessObject();

	}

	/** New line separator. */
	private static final String _NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Table keys passed to getDes to look up the localized descriptions of the template type and
	 * subtype.
	 */
	private static final String _TYPE_TEMPLATE = "A24"; // $NON-NLS-1$
	private static final String _SUBTYPE_TEMPLATE = "A26"; // $NON-NLS-1$
	/**
	 * Argument that every error message in this class is formatted with.
	 */
	private static final int _INPUT = 0;
	/**
	 * Filled by programReports from global constants and read by sendMail; both hold 0 until
	 * programReports sets them.
	 */
	private int diagramaType;
	private int diagramaEventType;
}
