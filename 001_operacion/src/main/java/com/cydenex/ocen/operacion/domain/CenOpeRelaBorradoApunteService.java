/*
 * Logically deletes one CenopeRelaApuntes row, looked up by the id in the request. The row is
 * marked borrado rather than removed. executeBusinessImpl builds a localized error bundle and a
 * request header first, then validates the request and searches for the row. When found, it sets
 * the deleted flag, the client's optimistic lock, the user and a system date taken through the
 * header, then updates and commits. The result echoes the id with idError 0 on success or 1 when
 * nothing matched. getResult returns the stored result. Failures are rethrown as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenopeRelaBorrarInApunteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopeRelaBorrarOutApunteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopeRelaBorrarOutApunteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaBorradoApunteService extends CenOpeStandardService
{

  /** Nombre de la Clase Resource Bundle */
  private final String         szBundleClassName       = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  /**
   * Inserted as the argument when formatting the InvalidXMLFormat message, so that text names
   * input position 0.
   */
  private static final int     INPUT                   = 0;
  private static final int     ERROR_BUSSINES_CODE     = -100;
  private static final String  CORRUPTED_REGISTER      = "CorruptedRegister";

  public CenOpeRelaBorradoApunteService()
  {
    super();
  }

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * ojo: ejecuta internamente commit.
   * 
   * @param xObject
   *          - ExecuteObject
   */
  public void executeBusiness(ExecuteObject xObject) throws CenBusinessRuleException
  {

    try
    {
      executeBusinessImpl(xObject);
    }
    catch (InvalidRequest e)
    {
      String key = "InvalidXMLFormat";

      // The inner method converts its own InvalidRequest, so this handler only sees one raised by
      // the steps that run before its try block.
      String message = String_helper.format(xObject.getBundleValue(key), new Integer(INPUT));
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
  }

  private void executeBusinessImpl(ExecuteObject xObject) throws CenBusinessRuleException, InvalidRequest
  {
    CenopeRelaBorrarInApunteRequestDOMImpl rq = (CenopeRelaBorrarInApunteRequestDOMImpl) xObject.getRequest();
    ICenopeRelaBorrarOutApunteResult rs= null;
    String sWhere = "";
    Vector vAux = new Vector();
    CenopeRelaApuntes pCenopeRelaApuntes = null;
    Log logInstance = Log.getInstance();
    
    // The bundle locale comes from the request's language and country codes; getBundle throws
    // MissingResourceException if no bundle can be found.
    ResourceBundle errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(rq
        .getLanguage().getLanguageCode(), rq.getCountry().getCountryCode()));
    
    // The header bundles request, connection, error texts and log so CenOpeComunHelper can read
    // the system date below.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, xObject.getConnection(),
        errorBundle, logInstance);

    try
    {
      rq.validateMandatoryFields();
      rs = new CenopeRelaBorrarOutApunteResultDOMImpl();

      // For an id of 42 the filter is "ID_RELA_APUNTES = 42".
      sWhere = "ID_RELA_APUNTES = " + rq.getIdRelaApunte().longValue();
      vAux = CenopeRelaApuntes.search(xObject.getConnection(), sWhere, "");
      
      // A missing row is reported through idError 1 in the result rather than by an exception, and
      // the commit below still runs.
      if (vAux.isEmpty())
      {
        rs.setIdError(1L); // No se ha encontrado el apunte
      }
      else
      {
        pCenopeRelaApuntes = (CenopeRelaApuntes) vAux.get(0);
        // Logical Erase
        pCenopeRelaApuntes.setBorrado(true);
        // The client's lock value goes into the update so the persistence layer can check it
        // against the stored row.
        pCenopeRelaApuntes.setOptimistLock(rq.getOptimistLock());
        pCenopeRelaApuntes.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
        // The timestamp is read through the header, using the same connection as the update.
        pCenopeRelaApuntes.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        pCenopeRelaApuntes.update(xObject.getConnection());
        rs.setIdError(0L); // SIn error
      }
      // The requested id is echoed in both branches, so the caller can match the reply to its
      // request.
      rs.setIdRelaApunte(rq.getIdRelaApunte());
      // The commit happens before the result is validated, so a result validation failure still
      // leaves the update saved.
      xObject.commit();
      rs.validateMandatoryFields();
      
      xObject.setBusinessObject(rs);
    }
    catch (isf.servlets.BusinessRuleException ex)
    {
      // The rule's description serves as both key and message, with no bundle lookup.
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
    }
    catch (InvalidRequest e)
    {
      String key = "InvalidXMLFormat";

      String message = String_helper.format(xObject.getBundleValue(key), new Integer(INPUT));
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (InvalidResult e)
    {
        String key = "InvalidXMLFormat";

        // This message is not formatted with INPUT, unlike the InvalidRequest case above.
        String message = xObject.getBundleValue(key);
        throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }

    catch (MissingMandatoryFieldException e)
    {

        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

      String key = "MissingMandatoryFieldInRequestXML";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (InvalidValueFormatException e)
    {
      String key = "InvalidRequestXMLFormat";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (SQLException e)
    {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String key = "ErrorWhileOperatingDatabase";

      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);

    }
    catch (GcgcCorruptedRegisterException e)
    {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

      String key = "CorruptedRegister";
      String message = xObject.getBundleValue(key);
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
    }
    catch (GcqsQuerySystemException e)
    {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        Object[] errores = new Object[]{e.toString()};
        // The exception text is passed as a format argument to the localized message; the cast
        // assumes the loaded bundle is a CenOpeResourceBundle.
        throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, 
              "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores));
    }
  }

  /**
   * @param xObject
   *          - ExecuteObject
   */
  public Result getResult(ExecuteObject xObject) throws CenBusinessRuleException
  {
    // Returns the result stored with setBusinessObject in executeBusinessImpl; the cast assumes
    // that object implements Result.
    Result result = (Result) xObject.getBusinessObject();
    return result;
  }
}
