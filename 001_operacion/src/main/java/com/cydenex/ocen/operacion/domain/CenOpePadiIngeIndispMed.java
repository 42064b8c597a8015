package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePadiIngeIndispMedHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePadiIngeIndispMedRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiIngeIndispMedResultDOMImpl;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Implements Service directly, so this class opens, commits and frees its own pooled connection
 * and loads its own error bundle.
 */
public class CenOpePadiIngeIndispMed implements Service
{

  /**
   * Nombre del archivo properties con los mensajes
   * de error utilizados en el bundle.
   */
  private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
  /**
   * Nombre del método.
   */
  private static String sMethodName = "CenOpePadiIngeIndispInsertMed";
    
  /**
   * Texto de error.
   */
  private static String sErrorText = "]: Error [";

  /** Instancia única a {@link isf.util.log.Log}. */
  private static final Log logInstance = Log.getInstance();
    
  
  /**
   * Realiza todas las operaciones necesarias con la DB para el servicio
   * según el método recibido.
   * 
   * @param request Request objeto con los datos necesarios para ejecutar el
   *  servicio.
   *  
   * @return Result objeto con los datos resultado de la ejecución del
   *  servicio.
   *
   * @throws BusinessRuleException si ocurre cualquier error durante la
   *  ejecución, a falta de errores más específicos.
   * @throws InvalidResult  error de formateo del xml de respuesta.
   * @throws InvalidRequest  error de formateo del xml de petición.
   */
  public Result execute(Request request)
               throws BusinessRuleException, InvalidResult, InvalidRequest 
    {

    Result rs = null;

    Language language = request.getLanguage();
    Country country = request.getCountry();
    Method method = request.getMethod();

    String methodName = null;

    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;
    String dB = null;

    try
    {
      logInstance.trace("Inicio del método execute de la clase CenOpePadiIngeIndispMed");
      
      /*******************************************/
      /* Preparo el bundle de errores            */


      errorBundle =  ResourceBundle.getBundle(szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));

      
      /* Conexión        */

      dB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

      // The profile name read from the bundle selects the pool entry. The same name is needed
      // again to free the connection.
      dbPool = Pool.getInstance();

      conn = dbPool.getConnection(dB, this.getClass().getName());
      // With auto-commit off, everything the helper writes is committed together below. If
      // anything throws first, the commit is skipped and only the finally block runs.
      conn.setAutoCommit(false);

      // Only the method name held in sMethodName builds a result. For any other name, rs stays
      // null and the commit still runs.
      methodName = method.getMethodName();
      
      // Creo CenOpePadiIngeIndispMedResultDOMImpl
      if (methodName.compareTo(sMethodName) == 0){
          logInstance.trace("Inicio del método " + sMethodName);
          rs = (Result)(CenOpePadiIngeIndispMed(request, conn, errorBundle));
      }
      conn.commit();
      logInstance.trace("Fin del método execute de la clase CenOpePadiIngeIndispMed. ");
          

    }
    catch (MissingMandatoryFieldException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      // The handlers cast errorBundle to CenOpeResourceBundle, so the bundle loaded from
      // szBundleClassName must be of that type. Every converted error carries code -100.
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
    }
    catch(InvalidValueFormatException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
    }
    catch (SQLException e) {
      // The exception text is passed as the message argument for ErrorWhileOperatingDatabase.
      Object errores[] = {e.toString()};
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
    }
    catch (BusinessRuleException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      throw e;
    }
    catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      // Query-system errors share the database key, but without the exception text as an argument.
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
    }
    catch (GcgcCorruptedRegisterException e) {
      Object errores[] = {e.toString()};

      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + sErrorText + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
    }
    finally {

      // The connection is freed only when both it and the profile name were obtained. dbPool is
      // always set whenever conn is, since conn comes from it.
      if (conn != null && dB != null) {
        try {
          conn.rollback();
        } catch (SQLException e) {
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(dB, this.getClass().getName(), conn);
        conn = null;
      }
    }
    // Runs after the connection has been released, so the response carries the method of the
    // incoming request.
    rs.setMethod(method);

    return rs;

  } 
    
    
  /**
   * Realiza todas las operaciones necesarias con la DB para el método 
   * CenOpePadiIngeIndispInsertMed.
   * 
   * @param request Request objeto con los datos necesarios para ejecutar el
   *  servicio.
   *  
   * @return Result objeto con los datos resultado de la ejecución del
   *  servicio.
   *
   * @throws BusinessRuleException si ocurre cualquier error durante la
   *  ejecución, a falta de errores más específicos.
   * @throws InvalidResult  error de formateo del xml de respuesta.
   * @throws InvalidRequest  error de formateo del xml de petición.
   */
    public CenOpePadiIngeIndispMedResultDOMImpl  CenOpePadiIngeIndispMed (Request request, Connection con, ResourceBundle errorBundle)
              throws InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException, SQLException, GcqsQuerySystemException, BusinessRuleException,
                     GcgcCorruptedRegisterException, InvalidResult
    {
        
   CenOpePadiIngeIndispMedRequestDOMImpl padiIngeIndispRequest;
   CenOpePadiIngeIndispMedResultDOMImpl    rs                = new CenOpePadiIngeIndispMedResultDOMImpl();
   CenOpeRqHeaderData      header            = new CenOpeRqHeaderData(request, con);

    // The request must be of this type. Validation runs here, so a missing field reaches execute
    // as a MissingMandatoryFieldException and is mapped there.
    padiIngeIndispRequest = (CenOpePadiIngeIndispMedRequestDOMImpl)request; 
    
   /**
    * Comprueba todos los atributos requeridos de la petición
    */
   padiIngeIndispRequest.validateMandatoryFields();
   

    // The ok flag mirrors the helper's boolean. Exceptions from the helper propagate instead of
    // producing false.
    if (CenOpePadiIngeIndispMedHelper.insetIngeIndispMea(con,  padiIngeIndispRequest, errorBundle, header))
        rs.setOk(true);
    else
        rs.setOk(false);
   
   

    return rs;

  }
} // End Class
