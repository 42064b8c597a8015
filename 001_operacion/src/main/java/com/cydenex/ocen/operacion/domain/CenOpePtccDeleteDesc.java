package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePtccAaTipoDesc;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccDescTipAcciones;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoDescTipif;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposDesc;
import com.cydenex.ocen.operacion.persistence.CenopePtccVersionesLaa;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteDescTipifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteTipoAaDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteTipoAaDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteTiposDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccDeleteTiposDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteTipoAaDescRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteTipoAaDescResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccDeleteTiposDescResult;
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
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Componente OCEN: ComplemOrdenPTCC que Borra uno o varios Tipos de Descargo y sus Acciones Asociadas en un XML de Salida.
 *
 */
public class CenOpePtccDeleteDesc extends CenOpeStandardService
{
  /**
   * Code reported for every failure in this class, whatever its cause.
   */
  private static final int    _INPUT                = 0;
  private static final int    _ERROR_BUSSINES_CODE  = -100;
  private static final String _SZ_BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  private static final int    ERROR_BUSSINES_CODE   = -100;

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
    // Only InvalidRequest is caught here; the other checked failures are already turned into
    // CenBusinessRuleException inside executeBusinessImpl.
    try
    {
      executeBusinessImpl( object );
    }
    catch ( InvalidRequest e )
    {
      String                                                Key     = "InvalidXMLFormat";
      String                                                MESSAGE = String_helper.format( object.getBundleValue( "InvalidXMLFormat" ), new Integer( _INPUT ) );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
  }

  /**
   * Hands back whatever the last executed branch stored as business object; if no branch matched
   * the method name, nothing here set it.
   */
  public Result getResult( ExecuteObject object )
    throws CenBusinessRuleException
  {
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
  private static void executeBusinessImpl( ExecuteObject object )
    throws CenBusinessRuleException, InvalidRequest
  {
    // Three independent branches keyed on the request method name; a name matching none of them
    // deletes nothing and never commits.
    Log  log       = Log.getInstance();
    String methodName = object.getRequest().getMethod().getMethodName();
    // Placeholder only; it is overwritten by deleteTiposDesc before it is put into the result.
    long lIdDesc = -1;

    try
    {
      if ( methodName.equals( "CenOpePtccDeleteTipoAaDesc" ) ) {

        CenOpePtccDeleteTipoAaDescRequestDOMImpl REQUEST_AA =
            (CenOpePtccDeleteTipoAaDescRequestDOMImpl)object.getRequest();

        // Commit happens only when every entry of the request was deleted; a missing record throws
        // before reaching it.
        deleteAaTipoDesc( REQUEST_AA, object );
        object.commit();
      }

      if ( methodName.equals( "CenOpePtccDeleteTiposDesc" ) ) {

        CenOpePtccDeleteTiposDescRequestDOMImpl REQUEST =
            (CenOpePtccDeleteTiposDescRequestDOMImpl)object.getRequest();

        CenOpePtccDeleteTiposDescResultDOMImpl RESULT = new CenOpePtccDeleteTiposDescResultDOMImpl();
        ICenOpePtccDeleteTiposDescResult.Desc Desc = new ICenOpePtccDeleteTiposDescResult.Desc();

        // Type-action rows, then history rows and their actions for the type are removed first, so
        // the type row is deleted last, after everything keyed by its id.
        deleteAccionesTipoDesc( REQUEST.getDesc().getIdPtccTipoDesc(), object );
        deleteHistorico( REQUEST.getDesc().getIdPtccTipoDesc(), object );

        // deleteTiposDesc also stores its own result object; the result built in this branch
        // replaces it just below with the same id.
        lIdDesc = deleteTiposDesc( REQUEST.getDesc().getIdPtccTipoDesc(), object );

        Desc.setResult( lIdDesc );

        RESULT.setDesc( Desc );

        object.setBusinessObject( RESULT );
        object.commit();
      }

      // Per entry the order is: rows in CenopePtccAaTipoDesc with this type id, then history, then
      // the type with its versions and isolation actions.
      if ( methodName.equals( "CenOpePtccDeleteDescTipif" ) ) {

        CenOpePtccDeleteDescTipifRequestDOMImpl rq =
          (CenOpePtccDeleteDescTipifRequestDOMImpl) object.getRequest();
        CenopePtccTiposDesc       pTiposDesc = null;
        CenopePtccHcoDescTipif    pHcoDescTipif = null;


        // One commit after the loop covers all entries; if entry 3 of 5 does not exist, the
        // exception skips that commit for the whole request.
        for ( int i = 0; i < rq.getDescCount(); i++ ) {

          deleteAccionesTipoDesc( rq.getDesc(i).getIdPtccTipoDesc(), object );

          // Same dependent-first order as the single-type branch: history before the type row.
          deleteHistorico( rq.getDesc(i).getIdPtccTipoDesc(), object );

          // The business object left for getResult is the one stored here for the last entry,
          // because this branch never sets its own.
          deleteTiposDesc( rq.getDesc(i).getIdPtccTipoDesc(), object );
        }

        object.commit();
      }
    }
    catch ( BusinessRuleException e )
    {
      // The rule description is used both as the message and as the detail of the converted
      // exception.
      throw ( new CenBusinessRuleException( ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription() ) );
    }
    catch ( InvalidResult e )
    {
      String KEY                        = "InvalidRequestXMLFormat";
      String MESSAGE                    = object.getBundleValue( "InvalidRequestXMLFormat" );
      throw ( Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE ) );
    }
    catch ( SQLException e )
    {
      log.error( "[" + ( new Timestamp( System.currentTimeMillis() ) ).toString() + "]: Error [" + e.toString() + "]" );
      String KEY                              = "ErrorWhileOperatingDatabase";
      String MESSAGE                          = object.getBundleValue( "ErrorWhileOperatingDatabase" );
      throw ( Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE ) );
    }
    catch ( GcgcCorruptedRegisterException e )
    {
      // Raised when a type or record to delete does not exist; it becomes the CorruptedRegister
      // business error.
      String KEY                    = "CorruptedRegister";
      String MESSAGE                = String_helper.format( object.getBundleValue( "CorruptedRegister" ), new Integer( 0 ) );
      throw ( Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "CorruptedRegister", MESSAGE ) );
    }
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  /**
  *  Función que borra un registro de la tabla OCEN_PTCC_TIPOS_DESC, junto con sus versiones y acciones de aislamiento.
  *
  *  @param      llIdPtccTipoDesc  Identificador del Tipo de Descargo que se desea borrar.
  *  @return     long  Identificador del Tipo de Descargo borrado.
  *
  *  @exception  InvalidRequest,InvalidResult,BusinessRuleException,CenBusinessRuleException,SQLException,GcgcCorruptedRegisterException  Captura errores en el acceso a la BBDD y las peticiones.
  */
  protected static long deleteTiposDesc( long llIdPtccTipoDesc,
                                          ExecuteObject object )
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException,
                                          SQLException, GcgcCorruptedRegisterException
  {
    List listVersiones = null;
    List listAA = null;

    CenopePtccVersionesLaa       pVersionLaa = null;
    CenopePtccAccAislamiento       pAA = null;
    CenopePtccTiposDesc    pTiposDesc = null;
    ICenOpePtccDeleteTiposDescResult.Desc rsDesc = new ICenOpePtccDeleteTiposDescResult.Desc();

    CenOpePtccDeleteTiposDescResultDOMImpl rsGlobal = new CenOpePtccDeleteTiposDescResultDOMImpl();

    pTiposDesc = new CenopePtccTiposDesc();

    // The result is stored before the read, so it is already in place even when the type turns out
    // not to exist and an exception follows.
    rsDesc.setResult( llIdPtccTipoDesc );

    rsGlobal.setDesc( rsDesc );

    object.setBusinessObject( rsGlobal );

    // A null read means no row with this id; that case is treated as an error rather than as
    // nothing to delete.
    pTiposDesc = CenopePtccTiposDesc.read( object.getConnection(), llIdPtccTipoDesc );

    if ( pTiposDesc!= null )
    {
      // Versions are looked up by type id; an empty list skips straight to deleting the type row.
      listVersiones =  CenopePtccVersionesLaa.search( object.getConnection(),
                                             "ID_PTCC_TIPO_DESC = " + llIdPtccTipoDesc, "" );

      //Borrar tabla OCEN_PTCC_ACC_AISLAMIENTO
      if ( !listVersiones.isEmpty() ) {

        for ( int v=0; v<listVersiones.size(); v++ ) {

          pVersionLaa = (CenopePtccVersionesLaa)listVersiones.get(v);

          if ( pVersionLaa != null ) {

            // Isolation actions hang off the version id, not the type id, so they are found per
            // version.
            listAA = CenopePtccAccAislamiento.search( object.getConnection(),
                                                      "ID_VERSION_LAA = " + pVersionLaa.getIdVersionLaa(),
                                                      "" );

            if ( !listAA.isEmpty() ) {

              for ( int a=0; a<listAA.size(); a++ ) {

                pAA = (CenopePtccAccAislamiento)listAA.get(a);

                if ( pAA != null ) {

                  pAA.delete( object.getConnection() );
                }
              }
            }

            pVersionLaa.delete( object.getConnection() );
          }
        }
      }

      // Reached only after all versions of the type and their actions are deleted.
      pTiposDesc.delete( object.getConnection() );
    }
    else  // No existe el Tipo de Descargo para borrar
    {
      Log.getInstance().trace( "Tipo de Descargo no encontrado: " + llIdPtccTipoDesc );
      throw new GcgcCorruptedRegisterException();  //Lanzar una excepción
    }

    // Always the requested id; the value returned never depends on what was read.
    return ( llIdPtccTipoDesc );
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  /**
   *  Función que rellena el XML de salida con lo que se desea devolver.
   *
   *  @param  REQUEST_AA       Objeto que contiene el XML (entrada y salida) con los datos introducidos por el usuario.
   *  @param  object           Objeto de ejecución en el que se almacenan datos de entrada, mensajes, etc.
   *
   *  @exception BusinessRuleException  Captura errores generados a lo largo del proceso.
   */
  public static long deleteAaTipoDesc( CenOpePtccDeleteTipoAaDescRequestDOMImpl REQUEST_AA
                                              ,ExecuteObject                      object )
    throws BusinessRuleException
  {
    Language                  language    = null;
    Country                   country     = null;
    Method                    method      = null;
    String                    methodName  = null;
    Log                       log         = Log.getInstance();
    long                      loIdAcc     = 0;

    try
    {
      language   = REQUEST_AA.getLanguage();
      country    = REQUEST_AA.getCountry();
      method     = REQUEST_AA.getMethod();
      methodName = method.getMethodName();

      ResourceBundle Bundle = null;

      // Throws MissingResourceException, which is unchecked and not caught here, when no bundle
      // exists for the request locale.
      Bundle    = ResourceBundle.getBundle( _SZ_BUNDLE_CLASS_NAME, new Locale( language.getLanguageCode(), country.getCountryCode() ) );

      // Validation runs first, so a request missing a mandatory field deletes no record.
      REQUEST_AA.validateMandatoryFields();

      ICenOpePtccDeleteTipoAaDescResult.Desc                  rsDesc = new ICenOpePtccDeleteTipoAaDescResult.Desc();
      CenOpePtccDeleteTipoAaDescResultDOMImpl rsGlobal = new CenOpePtccDeleteTipoAaDescResultDOMImpl();

      for ( int i=0; i< REQUEST_AA.getDescCount(); i++) {

        ICenOpePtccDeleteTipoAaDescRequest.Desc rqDesc = REQUEST_AA.getDesc( i );

        // A record that does not exist raises GcgcCorruptedRegisterException, which ends the loop;
        // entries before it are already deleted in the open transaction.
        rsDesc = deleteAcc( rqDesc , object );

        rsGlobal.addDesc( rsDesc );

        // The same result object is stored on every pass, so after a failure at entry k it holds
        // the results of entries 0..k-1.
        object.setBusinessObject( rsGlobal );
      }
    }
    catch ( InvalidRequest e )
    {
      String Key     = "InvalidXMLFormat";
      String MESSAGE = String_helper.format( object.getBundleValue( "InvalidXMLFormat" ), new Integer( _INPUT ) );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
    catch ( InvalidResult e )
    {
        String KEY                    = "InvalidXMLFormat";
        String MESSAGE                = object.getBundleValue( "InvalidXMLFormat" );
        throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE );
    }
    catch ( MissingMandatoryFieldException e )
    {
      log.error( "[" + ( new Timestamp( System.currentTimeMillis() ) ).toString() + "]: Error [" + e.toString() + "]" );
      String KEY                              = "MissingMandatoryFieldInRequestXML";
      String MESSAGE                          = object.getBundleValue( "MissingMandatoryFieldInRequestXML" );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE );
    }
    catch ( InvalidValueFormatException e )
    {
      String KEY                              = "InvalidRequestXMLFormat";
      String MESSAGE                          = object.getBundleValue( "InvalidRequestXMLFormat" );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE );
    }
    catch ( SQLException e )
    {
      log.error( "[" + ( new Timestamp( System.currentTimeMillis() ) ).toString() + "]: Error [" + e.toString() + "]" );
      String KEY                              = "ErrorWhileOperatingDatabase";
      String MESSAGE                          = object.getBundleValue( "ErrorWhileOperatingDatabase" );
      throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
    }
    catch ( GcgcCorruptedRegisterException e )
    {
      String KEY                    = "CorruptedRegister";
      String MESSAGE                = String_helper.format( object.getBundleValue( "CorruptedRegister" ), new Integer( 0 ) );
      throw ( Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, "CorruptedRegister", MESSAGE ) );
    }

    return( loIdAcc );
  }

  /**
   * Deletes one record by the id given in the request and echoes that id in the result. A missing
   * id is an error, not a no-op.
   */
  protected static ICenOpePtccDeleteTipoAaDescResult.Desc deleteAcc( ICenOpePtccDeleteTipoAaDescRequest.Desc rqDesc, ExecuteObject object )
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    long                     loIdAcc         = 0;
    ICenOpePtccDeleteTipoAaDescResult.Desc rsDesc = null;

    CenopePtccAaTipoDesc      pAaTipoDesc   = null;
    pAaTipoDesc = new CenopePtccAaTipoDesc();

    loIdAcc = rqDesc.getIdAaTipoDesc();

    pAaTipoDesc = CenopePtccAaTipoDesc.read( object.getConnection(), loIdAcc );

    rsDesc = new ICenOpePtccDeleteTipoAaDescResult.Desc();

    if ( pAaTipoDesc!= null )
    {
      pAaTipoDesc.delete( object.getConnection() );

      rsDesc.setResult( loIdAcc );
    }
    else
    {
      // No existe el registro para borrar
      Log.getInstance().trace( "Tipo de Descargo no encontrado: " + loIdAcc );
      throw new GcgcCorruptedRegisterException();  //Lanzar una excepción
    }

    return( rsDesc );
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  protected static void setResultAcc( long loIdAcc, ICenOpePtccDeleteTipoAaDescResult.Desc rsDesc )
    throws InvalidResult
  {
    rsDesc.setResult( loIdAcc );
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  // Deletes the rows of CenopePtccAaTipoDesc that belong to the type.
  private static void deleteAccionesTipoDesc( long llIdPtccTipoDesc, ExecuteObject object )
    throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // The id is a long, so the filter is always a bare number, e.g. "id_ptcc_tipo_desc = 42".
    Vector vAaTipo = CenopePtccAaTipoDesc.search( object.getConnection(), "id_ptcc_tipo_desc = " + llIdPtccTipoDesc, "" );
    for ( int j = 0; j < vAaTipo.size(); j++ ) {
      ( (CenopePtccAaTipoDesc)vAaTipo.get(j) ).delete( object.getConnection() );
    }
  }

  //////////////////////////////////////////////////////////////////////////
  //**********************************************************************//
  //**********************************************************************//
  //**********************************************************************//
  //////////////////////////////////////////////////////////////////////////

  protected static void deleteHistorico( long llIdPtccTipoDesc, ExecuteObject object )
    throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    List                 lHcoDT = null;
    List                 lDTAcc = null;
    ICenOpePtccDeleteTipoAaDescResult.Desc rsDesc = null;
    CenopePtccDescTipAcciones pDTAcc = null;
    CenopePtccHcoDescTipif    pHcoDT = null;

    lHcoDT = CenopePtccHcoDescTipif.search( object.getConnection(),
                                            "ID_PTCC_TIPO_DESC = " + llIdPtccTipoDesc,
                                            "" );

    if ( !lHcoDT.isEmpty() )
    {
      for ( int i=0; i<lHcoDT.size(); i++ )
        {

          pHcoDT = (CenopePtccHcoDescTipif)lHcoDT.get(i);

          // Action rows are keyed by the history row id, so they are found per history row.
          lDTAcc = CenopePtccDescTipAcciones.search( object.getConnection(),
                                                     "ID_PTCC_HCO_DESC_TIP = " + pHcoDT.getIdPtccHcoDescTip(),
                                                     "" );
          if ( !lDTAcc.isEmpty() )
          {
            for ( int j=0; j<lDTAcc.size(); j++ )
            {
              pDTAcc = (CenopePtccDescTipAcciones)lDTAcc.get(j);

              pDTAcc.delete( object.getConnection() );
            }
          }

          pHcoDT.delete( object.getConnection() );
        }
      }
  }
}
