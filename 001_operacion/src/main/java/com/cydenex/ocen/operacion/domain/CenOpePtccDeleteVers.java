/*
 * Deletes a single CenopePtccVersionesLaa row whose id comes from the request and reports that id
 * in the result. executeBusiness hands control to executeBusinessImpl, which validates the
 * request, calls deleteVers, commits, and only then stores a result object on the ExecuteObject
 * for getResult to return. Every checked failure on the way, including a version id with no row,
 * becomes a CenBusinessRuleException with code -100 and a message read through
 * object.getBundleValue for the matching key. The steps share no state of their own; they share
 * only what the ExecuteObject holds: its connection, its transaction and its business object.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccVersionesLaa;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteVersRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteVersResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteVersRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteVersResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Componente OCEN: GestionPTCC que Borra una versión definida en un XML de Salida.
 *
 */
public class CenOpePtccDeleteVers extends CenOpeStandardService
{
  /**
   * Argument formatted into the InvalidXMLFormat message when the request cannot be read.
   */
  private static final int    _INPUT                   = 0;
  /**
   * Code attached to every CenBusinessRuleException thrown by this class, whatever the cause.
   */
  private static final int    _ERROR_BUSSINES_CODE     = -100;
  private static final String _SZ_BUNDLE_CLASS_NAME    = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  private static final String CEN_CAUSE_INSERT_OK      = "OK";
  private static final String CEN_CAUSE_ASSOCIATE_INGE = "CauseAssociateInge";
  private static final String CEN_CAUSE_ASSOCIATE_DEGE = "CauseAssociateDege";

  /**
   *  Realiza un toString de los campos del objeto.
   *
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   *  Método de validación de campos en el XML de entrada.
   *
   *  @param  object  Objeto de ejecución en el que se almacenan datos de entrada, mensajes, etc.
   *
   *  @exception CenBusinessRuleException  Captura errores ocurridos a lo largo del proceso (desde peticiones hasta validación).
   */
  public void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
  {
      // There is no catch here because executeBusinessImpl already converts its checked failures,
      // so only CenBusinessRuleException and unchecked exceptions leave this method.
      executeBusinessImpl( object );
  }

  public Result getResult( ExecuteObject object )
    throws CenBusinessRuleException
  {
    // The result is stored only after a successful delete and commit, so after a failure this
    // returns no result built by this class; the cast assumes the stored object is a Result.
    Result rs = (Result)object.getBusinessObject();
    return( rs );
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  /**
   *  Método de validación de campos en el XML de entrada y definición del comportamiento (proceso) del componente.
   *
   *  @param  object  Objeto de ejecución en el que se almacenan datos de entrada, mensajes, etc.
   *
   *  @exception CenBusinessRuleException  Captura errores ocurridos a lo largo del proceso (desde peticiones hasta validación).
   */
  private static void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException
  {
    ResourceBundle       Bundle  = null;
    Language             language    = null;
    Country              country     = null;
    Method               method      = null;
    String               methodName  = null;
    // Stays 0 until deleteVers returns, and deleteVers either returns the requested id or throws.
    long                 loIdVers    = 0;
    ICenOpePtccDeleteVersResult.Vers rs = new ICenOpePtccDeleteVersResult.Vers(); 
    // The cast sits outside the try block, so a request of another type raises ClassCastException,
    // which is unchecked and is not turned into a business error.
    CenOpePtccDeleteVersRequestDOMImpl REQUEST = (CenOpePtccDeleteVersRequestDOMImpl)object.getRequest();
    Log                  log         = Log.getInstance();

    try
    {
      language    = REQUEST.getLanguage();
      country     = REQUEST.getCountry();
      method      = REQUEST.getMethod();
      methodName  = method.getMethodName();

      // Throws MissingResourceException, which is unchecked and not caught, when no bundle exists
      // for the request's language and country.
      Bundle      = ResourceBundle.getBundle( _SZ_BUNDLE_CLASS_NAME, new Locale( language.getLanguageCode(), country.getCountryCode() ) );

      // Validation runs before the delete, so a request missing a mandatory field removes nothing.
      REQUEST.validateMandatoryFields();

      ICenOpePtccDeleteVersRequest.Vers     rqVers  = REQUEST.getVers();
      ICenOpePtccDeleteVersResult.Vers      rsVers  = null;
      ICenOpePtccDeleteVersResult  result = null;

      rsVers = new ICenOpePtccDeleteVersResult.Vers();

      // A version id with no row makes deleteVers throw GcgcCorruptedRegisterException, which
      // skips the commit and ends in the CorruptedRegister error.
      loIdVers = deleteVers( rqVers, object );

      rsVers.setResult( loIdVers );
      
      // The commit comes before the result object is built, so if it fails no result is stored for
      // getResult.
      object.commit();

      
      result = new CenOpePtccDeleteVersResultDOMImpl();

      result.setVers( rsVers );
      object.setBusinessObject(result);
    }
    catch ( BusinessRuleException ex )
    {
      // The rule description is used both as the message and as the detail of the converted
      // exception.
      throw ( new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() ) );
    }
    catch ( InvalidRequest e )
    {
      String Key     = "InvalidXMLFormat";
      // The bundle text is formatted with _INPUT, which is 0.
      String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
    catch ( InvalidResult e )
    {
      String KEY                    = "InvalidXMLFormat";
      String MESSAGE                = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
    catch ( MissingMandatoryFieldException e )
    {
      // Logged with a timestamp before conversion, so the missing-field detail survives in the log
      // as well as in the exception.
      log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY                              = "MissingMandatoryFieldInRequestXML";
      String MESSAGE                          = object.getBundleValue("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE );
    }
    catch ( InvalidValueFormatException e )
    {
      String KEY                              = "InvalidRequestXMLFormat";
      String MESSAGE                          = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE );
    }
    catch ( SQLException e )
    {
      log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY                              = "ErrorWhileOperatingDatabase";
      String MESSAGE                          = object.getBundleValue("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
    }
    catch ( GcgcCorruptedRegisterException e )
    {
      String KEY                    = "CorruptedRegister";
      // The bundle text is formatted with 0 as its only argument.
      String MESSAGE                = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "CorruptedRegister", MESSAGE);
    }
    try
    {
      rs.setResult( loIdVers );
    }
    catch ( InvalidResult e )
    {
      String KEY                    = "InvalidXMLFormat";
      String MESSAGE                = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  /**
  *  Función que borra una Versión Laa.
  *
  *  @param      rqVers  Datos de la versión que se desea borrar.
  *  @return     la versión borrada
  *
  *  @exception  InvalidRequest,BusinessRuleException,CenBusinessRuleException,SQLException,GcgcCorruptedRegisterException  Captura errores en el acceso a la BBDD y las peticiones.
  */
  protected static long deleteVers(  ICenOpePtccDeleteVersRequest.Vers rqVers,
                                               ExecuteObject object
                                           )
    throws InvalidRequest, BusinessRuleException, CenBusinessRuleException,
                                      SQLException, GcgcCorruptedRegisterException
  {
    // Holds the id taken from the request; it is also the value returned on success.
    long                 loIdVers = 0;
    CenopePtccVersionesLaa     pCenopeVers = null;

    pCenopeVers = new CenopePtccVersionesLaa();

    loIdVers = rqVers.getIdVersionLaa();

    // A null read means no row with this id, and that case is treated as an error rather than as
    // nothing to delete.
    pCenopeVers = CenopePtccVersionesLaa.read( object.getConnection(), loIdVers );
    
    if ( pCenopeVers!= null )
    {
      
      // Only this one row is deleted; no dependent rows are searched for or removed here, and the
      // change stays uncommitted until the caller commits.
      pCenopeVers.delete( object.getConnection() );
      
    }
    else  // No existe la versión para borrar
    {
      // The trace names the missing id, e.g. a request for version 7 logs that id before the
      // exception is raised.
      Log.getInstance().trace( "Versi\u00f3n no encontrada: " + loIdVers );
      throw new GcgcCorruptedRegisterException();  //Lanzar una excepción
    }

    // Always the requested id, never a value read from the database; a request for version 7
    // yields 7 in the result.
    return( loIdVers );
  }
}
