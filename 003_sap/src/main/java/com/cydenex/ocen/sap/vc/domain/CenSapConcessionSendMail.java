/*
 * Sends an e-mail described by the request and reports success as a boolean result.
 * executeBusinessImpl opens a pooled connection using a profile name read from the locale's
 * resource bundle, checks that the request's method name matches this service, and hands the
 * request to checkMail. checkMail validates mandatory fields and requires at least one receiver
 * before sendMail collects the addresses, subject and body and sends them through MailHelper,
 * using server and authentication settings from ocen.mail.properties. Each checked failure leaves
 * as a CenBusinessRuleException with code -100. getResult later returns whatever result
 * executeBusinessImpl stored on the ExecuteObject.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.servlets.CenSapConcessionSendMailRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapConcessionSendMailResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapConcessionSendMailRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapConcessionSendMailResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.mail.MailHelper;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeUtility;

/**
 * Servicio de env&iacute;o de correo electr&oacute;nico
 */
public class CenSapConcessionSendMail extends CenSapStandardService {
    /**
     * Base name used to load the error bundle for the request's language and country. The casts in
     * checkMail and sendMail only succeed if the bundle found for that locale is a
     * CenSapResourceBundle.
     */
    private final String _szBundleClassName =
        "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
    /**
    * The log instance.
    */
    private final Log logInstance = Log.getInstance();

	/**
	 * Bundle keys for the caught request, result, database and query errors. Each key is both
	 * looked up through object.getBundleValue and passed as the error description of the converted
	 * exception.
	 */
	private static final String _INVALID_XML_FORMAT =
		"InvalidXMLFormat";
	private static final String _ERROR_DATABASE =
		"ErrorWhileOperatingDatabase";
	private static final String _MISSING_MANDATORY_FIELD =
		"MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQUEST =
		"InvalidRequestXMLFormat";

	/**
	 * Keys read straight from the error bundle when checkMail or sendMail raises a
	 * BusinessRuleException.
	 */
	private static final String _WRONG_NUMBER_ADDRESS =
	    "WrongNumberAddress";
	private static final String _WRONG_EMAIL_ADDRESS =
	    "WrongEmailAddress";
	private static final String _MAIL_NOT_SENT =
	    "MailNotSent";

    /**
     * The request's method name must equal this string exactly, because compareTo is
     * case-sensitive. Otherwise nothing is sent and no result is stored.
     */
    private static final String _METHOD_NAME =
        "CenSapConcessionSendMail";

    /**
     * Error code attached to every business exception raised by this service.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Sole argument passed to String_helper.format when building messages for the caught errors.
     */
    private static final int _INPUT = 0;


    /**
     * Metodo que recupera el nombre de la clase.
     *
     * @return java.lang.String nombre de la clase.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * The cast requires the stored business object to implement ICenSapConcessionSendMailResult.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    	ICenSapConcessionSendMailResult result =
    		(ICenSapConcessionSendMailResult) object.getBusinessObject();
	    return result;
    }

    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
     * Runs the whole request on one connection. It turns each checked exception into a
     * CenBusinessRuleException, and the finally block always returns the connection to the pool.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        String MESSAGE = null;
        String Key = null;
        String methodName = null;
		int iRet = 0;
        ResourceBundle errorBundle = null;
        String DB = null;
        Language language = null;
        Country country = null;
        Pool dbPool = null;
        Connection conn = null;

        try {
            ICenSapConcessionSendMailResult result =
                new CenSapConcessionSendMailResultDOMImpl();
			language = object.getRequest().getLanguage();
			country  = object.getRequest().getCountry();
			Method method  = object.getRequest().getMethod();

             // The locale comes from the request's language and country codes. The same bundle
             // supplies the database profile name on the next line and the texts used inside
             // checkMail and sendMail.
             errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

		 		DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
             dbPool = Pool.getInstance();
             // The pool entry is tagged with this class name, and the finally block frees it with
             // the same profile and name.
             conn = dbPool.getConnection(DB, this.getClass().getName());
             conn.setAutoCommit(false);

			methodName = method.getMethodName();

			if (methodName.compareTo(_METHOD_NAME) == 0) {
    		  	// checkMail either returns 1 or throws, so reaching the commit means the mail was
    		  	// handed to MailHelper.
    		  	iRet = checkMail(conn, object.getRequest(), errorBundle);
	  	    	conn.commit();
				// Replaces the result created at the start with a fresh instance that is marked
				// successful.
				result = new CenSapConcessionSendMailResultDOMImpl();

				result.setResult(true);

				object.setBusinessObject(result);
			}
        } catch (InvalidRequest e) {
            Key = _INVALID_XML_FORMAT;
            MESSAGE = String_helper.format(
                object.getBundleValue(_INVALID_XML_FORMAT),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _INVALID_XML_FORMAT,
                MESSAGE);
        } catch (InvalidResult e) {
            Key = _INVALID_XML_FORMAT;
            MESSAGE = String_helper.format(
                object.getBundleValue(_INVALID_XML_FORMAT),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _INVALID_XML_FORMAT,
                MESSAGE);
        } catch (SQLException e) {
            Key = _ERROR_DATABASE;
            MESSAGE = String_helper.format(
                object.getBundleValue(_ERROR_DATABASE),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _ERROR_DATABASE,
                MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            Key = _MISSING_MANDATORY_FIELD;
            MESSAGE = String_helper.format(
                object.getBundleValue(_MISSING_MANDATORY_FIELD),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _MISSING_MANDATORY_FIELD,
                MESSAGE);
        } catch (InvalidValueFormatException e) {
            Key = _INVALID_REQUEST;
            MESSAGE = String_helper.format(
                object.getBundleValue(_INVALID_REQUEST),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _INVALID_REQUEST,
                MESSAGE);
        } catch (GcqsQuerySystemException e) {
            Key = _ERROR_DATABASE;
            MESSAGE = String_helper.format(
                object.getBundleValue(_ERROR_DATABASE),
                new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                _ERROR_BUSSINES_CODE,
                _ERROR_DATABASE,
                MESSAGE);
		} catch (BusinessRuleException e) {
			// BusinessRuleExceptions from checkMail and sendMail keep their own description and
			// message, so the bundle texts for a wrong receiver count, a bad address or an unsent
			// mail reach the caller.
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getMessage());
        } finally {
            // This only runs when a connection was obtained. After a successful commit the
            // rollback has nothing pending. On failure it discards uncommitted work. A rollback
            // error is swallowed so that freeConnection still runs.
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException e) {
                }
                dbPool.freeConnection(DB, this.getClass().getName(), conn);
            }
        }
    }

	/**
	 * Validates the request, then sends only when there is at least one receiver. For example, a
	 * request with zero receivers throws a BusinessRuleException carrying the WrongNumberAddress
	 * text, while one with two receivers is sent and returns 1.
	 */
	private int checkMail(Connection _conn, Request request, ResourceBundle _errorBundle)
		throws MissingMandatoryFieldException, InvalidRequest, BusinessRuleException, InvalidValueFormatException, GcqsQuerySystemException {
		int result = 0;
		// The cast requires the request to be the DOM implementation, which supplies
		// validateMandatoryFields and getData.
		CenSapConcessionSendMailRequestDOMImpl rq = (CenSapConcessionSendMailRequestDOMImpl) request;

		rq.validateMandatoryFields();
	    ICenSapConcessionSendMailRequest.Data data = rq.getData();

		if (data.getReceivers().getReceiverCount() > 0) {
			sendMail(request, _errorBundle);
			result = 1;
		}
		else {
                throw new BusinessRuleException(((CenSapResourceBundle)_errorBundle).getString(_WRONG_NUMBER_ADDRESS), _ERROR_BUSSINES_CODE);
		}


		return result;
	}

    /**
     * Builds the message from the request data and the mail properties. It then calls one of two
     * MailHelper.sendMail overloads, depending on whether authentication is enabled and
     * credentials are present.
     */
    public void sendMail(Request request, ResourceBundle errorBundle)
        throws BusinessRuleException, InvalidRequest {
        try {
            CenSapConcessionSendMailRequestDOMImpl rq = (CenSapConcessionSendMailRequestDOMImpl) request;
            ICenSapConcessionSendMailRequest.Data data = rq.getData();

            // The mail properties are fetched through PropertiesLoader on every call.
            Properties props =
                PropertiesLoader.getInstance().getProperties(
                    "ocen.mail.properties");

            Vector receivers = null;
            String host = props.getProperty("mailserver");
            String from = data.getSender();
            String auth = props.getProperty("mailauth");
            String user = "";
            String pwd = "";

            receivers = new Vector();
            //  ****  DEFINICION DE PARAMETROS  ****
            //  Direccion del destinatario
            for (int i = 0; i < data.getReceivers().getReceiverCount(); i++) {
                // Addresses are collected in receiver order, and getUserMail turns them into the
                // "to" array.
                receivers.add(data.getReceivers().getReceiver(i).getMail());
            }

            String[] to = getUserMail(receivers);
            // No cc or bcc recipients are set, and the empty file array means no attachments.
            String[] cc = null;
            String[] bcc = null;
            //  Asunto
            String subject = data.getSubject();
            //  Texto
            String text = data.getBody();
            String[] files = new String[] {
            };

            boolean bAuth = false;
            if (auth != null) {
                // Boolean(String) is true only for "true" in any letter case. A missing or other
                // value leaves authentication off.
                bAuth = new Boolean(auth).booleanValue();
            }

            if (bAuth) {
                user = props.getProperty("mailuser");
                pwd = props.getProperty("mailpwd");

                // The credentialed overload is used only when both mailuser and mailpwd are
                // non-null and non-empty. With authentication on but either value blank, it falls
                // back to the plain call. MimeUtility.encodeText returns a pure ASCII subject
                // unchanged and encodes any other subject.
                if ((user != null)
                    && (user.equals("") == false)
                    && (pwd != null)
                    && (pwd.equals("") == false))
                    MailHelper.sendMail(
                        host,
                        from,
                        to,
                        cc,
                        bcc,
                        MimeUtility.encodeText(subject),
                        text,
                        files,
                        null,
                        user,
                        pwd);
                else
                    MailHelper.sendMail(
                        host,
                        from,
                        to,
                        cc,
                        bcc,
                        MimeUtility.encodeText(subject),
                        text,
                        files);
            } else
                MailHelper.sendMail(
                    host,
                    from,
                    to,
                    cc,
                    bcc,
                    MimeUtility.encodeText(subject),
                    text,
                    files);

        } catch (AddressException e) {
        		// AddressException extends MessagingException, so it is caught first and mapped to
        		// WrongEmailAddress. Any other messaging failure is mapped to MailNotSent.
        		throw new BusinessRuleException(((CenSapResourceBundle)errorBundle).getString(_WRONG_EMAIL_ADDRESS), _ERROR_BUSSINES_CODE);
        } catch (MessagingException e) {
                throw new BusinessRuleException(((CenSapResourceBundle)errorBundle).getString(_MAIL_NOT_SENT), _ERROR_BUSSINES_CODE);
        } catch (UnsupportedEncodingException ex) {
            // Raised by MimeUtility.encodeText. The exception's message is used as both the
            // description and the text.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getMessage(),ex.getMessage());

        }

    }

    /**
     * Copies the vector into an array of the same size and order; an empty vector gives an empty
     * array. Every element must be a String, or the cast throws ClassCastException.
     */
    public static String[] getUserMail(Vector users) {
        String[] mail = new String[users.size()];
        for (int i = 0; i < users.size(); i++)
            mail[i] = (String) users.elementAt(i);

        return mail;
    }

}
