/*
 * Handles a concession tariff-document request and then emails the request's receivers. When the
 * request's method name matches, it looks up existing records through
 * CenSapTariffaDocumConcessionHelper. If none exist, it may update older records by year and then
 * inserts a new one. Otherwise it loads the existing records' updates into the result. Mail goes
 * out through sendMail before the result is stored and the connection committed. Each checked
 * failure becomes a CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.helper.CenSapTariffaDocumConcessionHelper;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertTariffaDocConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertTariffaDocConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertTariffaDocConcessionRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertTariffaDocConcessionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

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
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeUtility;

public class CenSapInsertConcessionSendMail extends CenSapStandardService
{
 /**
  * Resource bundle for the mail errors; it is loaded for the request's language and country, so
  * its messages are localized.
  */
 private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle" ;
 private static final String INVALID_XML_FORMAT ="InvalidXMLFormat" ;
 private static final String ERROR_DATABASE ="ErrorWhileOperatingDatabase" ;
 private static final String MISSING_MANDATORY_FIELD ="MissingMandatoryFieldInRequestXML" ;
 private static final String INVALID_REQUEST ="InvalidRequestXMLFormat" ;
 private static final String WRONG_NUMBER_ADDRESS = "WrongNumberAddress" ;
 private static final String WRONG_EMAIL_ADDRESS  = "WrongEmailAddress" ;
 private static final String USER_HAS_NO_MAIL = "NoNullUserAddrMail" ;
 private static final String MAIL_NOT_SENT = "MailNotSent" ;
 private static final String METHOD_NAME = "CenSapInsertConcessionSendMail" ;
 /**
  * Every business exception raised in this class carries this code.
  */
 private static final int ERROR_BUSSINES_CODE = -100;
 /**
  * Passed as the only argument when formatting the catch-block messages.
  */
 private static final int INPUT = 0 ;

 public String toString()
 {
  return ObjectAnalyzer.toString(this,false,true);
 }

 /**
  * Returns the object that executeBusinessImpl stored with setBusinessObject, which only happens
  * when the method name matched.
  */
 protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
 {
  ICenSapInsertTariffaDocConcessionResult result= (ICenSapInsertTariffaDocConcessionResult)object.getBusinessObject();
  return result;
 }

 protected void executeBusiness( final ExecuteObject object ) throws  CenBusinessRuleException
 {
  executeBusinessImpl( object );
 }

 /**
   * Execute business task
   * @param object Datos para ejecutar el servicio
   * @throws CenBusinessRuleException Si ocurre un error funcional.
   */
 private void executeBusinessImpl( final ExecuteObject object ) throws  CenBusinessRuleException
 {
   String methodName = null;
   int iRet=0;
   ResourceBundle errorBundle = null;
   Language        language = null;
   Country         country = null;
   Vector resultado=null;
   // With this pattern the first four characters of any formatted date are the year, which the
   // year comparison below relies on.
   SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
   CenSapInsertTariffaDocConcessionRequestDOMImpl rq = (CenSapInsertTariffaDocConcessionRequestDOMImpl)object.getRequest();
   Date dFecha=new Date();
   // Holds today's date at first and is later reused for the concession's transaction date.
   String sFecha=df.format(dFecha);
   boolean bActivo=false;

   try
   {
     ICenSapInsertTariffaDocConcessionResult result = null;
     language = object.getRequest().getLanguage();
     country = object.getRequest().getCountry();
     Method method = object.getRequest().getMethod();
     errorBundle = ResourceBundle.getBundle( szBundleClassName, new Locale( language.getLanguageCode(), country.getCountryCode()));
     methodName = method.getMethodName();

       // Any other method name does nothing: no helper call, no business object, no commit.
       if( methodName.compareTo( METHOD_NAME ) == 0 )
       {
         resultado = CenSapTariffaDocumConcessionHelper.getDocumTarifaConcesion(object.getConnection(),object.getRequest(),errorBundle);
         result = new CenSapInsertTariffaDocConcessionResultDOMImpl();

         // An empty vector means no existing record was found, so a new one is inserted.
         if(resultado.isEmpty())
         {
           int anioActual,anioRegNuevo;
           // Parses the current year from today's formatted date, then the year of the
           // concession's FechaTran, so only years are compared and months and days are ignored.
           anioActual=Integer.parseInt(sFecha.substring(0,4));
           dFecha=rq.getConcession().getFechaTran();
           sFecha=df.format(dFecha);
           anioRegNuevo=Integer.parseInt(sFecha.substring(0,4));
           // A transaction year after the current year inserts the record as inactive, with no
           // update. The same year or an earlier one marks it active and first calls
           // updateTarifConcessions with both years; those two branches are identical.
           if(anioRegNuevo>anioActual)
             bActivo=false;
            else if(anioRegNuevo<anioActual)
            {
              bActivo=true;
              CenSapTariffaDocumConcessionHelper.updateTarifConcessions(object.getConnection(),object.getRequest(),anioActual,anioRegNuevo,errorBundle);
            }
            else if(anioRegNuevo==anioActual)
            {
              bActivo=true;
              CenSapTariffaDocumConcessionHelper.updateTarifConcessions(object.getConnection(),object.getRequest(),anioActual,anioRegNuevo,errorBundle);
            }
            // The helper fills result during the insert; the empty string is passed as is.
            CenSapTariffaDocumConcessionHelper.insertDocumTarifaConcesion(object.getConnection(),bActivo,"",object.getRequest(),errorBundle,result);
         }
         else
         {
           // Existing records found: the helper writes their updates into result instead of
           // inserting.
           CenSapTariffaDocumConcessionHelper.getDocumActualizaciones(object.getConnection(),resultado,object.getRequest(),errorBundle,result);
         }
         //Enviamos mail
         iRet=checkMail(object.getRequest(),errorBundle);
         object.setBusinessObject(result);
         object.commit();
       }
   }
   catch( InvalidRequest e )
   {
     // Each checked exception is logged with its stack trace and rethrown as a business exception.
     // Its message is the bundle text for the key, formatted with INPUT.
     Log.getInstance().error(Exception_helper.getStackTrace(e));
     final String Key = INVALID_XML_FORMAT ;
     final String MESSAGE = String_helper.format( object.getBundleValue( INVALID_XML_FORMAT ), new Integer( INPUT ) );
     throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, MESSAGE );
   }
   catch (InvalidResult e)
   {
     Log.getInstance().error(Exception_helper.getStackTrace(e));
     final String Key = INVALID_XML_FORMAT ;
     final String MESSAGE = String_helper.format( object.getBundleValue( INVALID_XML_FORMAT ), new Integer( INPUT ) );
     throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, INVALID_XML_FORMAT, MESSAGE );

   }
   catch( SQLException e )
   {
     // SQL errors and query-system errors below both map to the same database error key.
     Log.getInstance().error(Exception_helper.getStackTrace(e));
     final String Key = ERROR_DATABASE ;
     final String MESSAGE = String_helper.format( object.getBundleValue( ERROR_DATABASE ), new Integer( INPUT ) );
     throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, ERROR_DATABASE, MESSAGE );
   }

   catch( MissingMandatoryFieldException e )
   {
     Log.getInstance().error(Exception_helper.getStackTrace(e));
     final String Key = MISSING_MANDATORY_FIELD ;
     final String MESSAGE = String_helper.format( object.getBundleValue( Key ), new Integer( INPUT ) );
     throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, Key, MESSAGE );
   }

   catch( InvalidValueFormatException e )
   {
     Log.getInstance().error(Exception_helper.getStackTrace(e));
     final String Key = INVALID_REQUEST ;
     final String MESSAGE = String_helper.format( object.getBundleValue( INVALID_REQUEST ), new Integer( INPUT ) );
     throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, Key, MESSAGE );
   }

   catch(GcqsQuerySystemException e)
   {
      Log.getInstance().error(Exception_helper.getStackTrace(e));
      final String Key = ERROR_DATABASE ;
      final String MESSAGE = String_helper.format( object.getBundleValue( ERROR_DATABASE ), new Integer( INPUT ) );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, ERROR_DATABASE, MESSAGE );

   }
   catch( CenBusinessRuleException e )
   {
     // Business exceptions from the helpers, checkMail or sendMail pass through unchanged and are
     // not logged here.
     throw e;
   }
 }


/**
 * Validates the request's mandatory fields and requires at least one receiver before sending. It
 * returns 1 only when sendMail returns without throwing.
 */
private int checkMail(Request request,ResourceBundle errorBundle)
            throws MissingMandatoryFieldException, InvalidRequest ,
                   CenBusinessRuleException,InvalidValueFormatException,GcqsQuerySystemException
  {
    int result=0;
    CenSapInsertTariffaDocConcessionRequestDOMImpl rq = (CenSapInsertTariffaDocConcessionRequestDOMImpl)request;

    rq.validateMandatoryFields();
    ICenSapInsertTariffaDocConcessionRequest.Concession data=rq.getConcession();

    // Zero receivers is rejected with the wrong-number-address message, so sendMail never runs
    // with an empty recipient list.
    if (data.getReceivers().getReceiverCount() <= 0)
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, WRONG_NUMBER_ADDRESS, errorBundle.getString(WRONG_NUMBER_ADDRESS));

    sendMail(request,errorBundle);
      result=1;
    return result;
  }

  /**
   * Builds one message from the concession: sender as from, every receiver as to, and no cc, bcc
   * or attachments. The server and authentication settings come from the "ocen.mail.properties"
   * set. The subject goes through MimeUtility.encodeText, which encodes non-ASCII text for mail
   * headers.
   */
  public void sendMail(Request request, ResourceBundle errorBundle) throws
      CenBusinessRuleException,InvalidRequest
  {
   try
   {
      CenSapInsertTariffaDocConcessionRequestDOMImpl rq = (CenSapInsertTariffaDocConcessionRequestDOMImpl)request;
      ICenSapInsertTariffaDocConcessionRequest.Concession data=rq.getConcession();

      Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.properties");

      //Variables del mailer
      Vector receivers = null;

      //Obtener propiedades necesarias para el host
      String host =  props.getProperty( "mailserver" );
      String from = data.getSender();
      String auth = props.getProperty("mailauth");
      String user = "";
      String pwd = "";

      receivers = new Vector();
      for(int i=0;i<data.getReceivers().getReceiverCount();i++)
        receivers.add(data.getReceivers().getReceiver(i));
      String[] to = getUserMail(receivers); //String para envio de TO
      String[] cc = null; //String para envio de CC
      String[] bcc = null; //String para envio de BCC

      String subject = data.getSubject();
      String text = data.getBody();
      String[] files = {};

      boolean bAuth = false;
      //Verificar si requiere autentificación
      if (auth!=null)
        bAuth = Boolean.valueOf(auth).booleanValue();
      if (bAuth)
      {
        user = props.getProperty("mailuser");
        pwd=props.getProperty("mailpwd");

        // If either credential is null or empty, the unauthenticated overload is used even when
        // authentication was requested.
        if ( user==null || user.equals("") || pwd==null || pwd.equals("") )
          MailHelper.sendMail(host, from, to, cc, bcc, MimeUtility.encodeText(subject), text, files);
        else
          MailHelper.sendMail(host, from, to, cc, bcc, MimeUtility.encodeText(subject), text, files, null, user, pwd);

      }
      else
      {
        // A blank sender is rejected only on the unauthenticated path; the authenticated path
        // passes from as is.
        if (from == null || "".equals(from.trim()))
          throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, USER_HAS_NO_MAIL, errorBundle.getString(USER_HAS_NO_MAIL));
          MailHelper.sendMail(host, from, to, cc, bcc, MimeUtility.encodeText(subject), text, files);
      }
    }
    catch(AddressException e)
    {
      // AddressException is a subclass of MessagingException, so it must be caught first to get
      // the wrong-address key. Other messaging and encoding errors map to mail-not-sent.
      Log.getInstance().error(Exception_helper.getStackTrace(e));
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, WRONG_EMAIL_ADDRESS, errorBundle.getString(WRONG_EMAIL_ADDRESS), Exception_helper.getStackTrace(e));
    }
    catch(MessagingException e)
    {
      Log.getInstance().error(Exception_helper.getStackTrace(e));
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, MAIL_NOT_SENT, errorBundle.getString(MAIL_NOT_SENT), Exception_helper.getStackTrace(e));
    }
    catch(UnsupportedEncodingException ex)
    {
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, MAIL_NOT_SENT, errorBundle.getString(MAIL_NOT_SENT), Exception_helper.getStackTrace(ex));
    }
  }

  /**
   * Copia las direcciones del vector en un array.
   * @param users Vector de direcciones de correo
   * @return String[] con las direcciones
   */
  public static String[] getUserMail(Vector users)
  {
    // The array has the vector's size, so an empty vector gives an empty array. Each element is
    // cast to String, and any other type throws ClassCastException.
    String[] mail = new String[users.size()];
    for(int i = 0;i<users.size();i++)
      mail[i] = (String)users.elementAt(i);
    return(mail);
  }

}
