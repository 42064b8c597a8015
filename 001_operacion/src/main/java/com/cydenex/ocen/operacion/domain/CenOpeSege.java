/*
 * Handles insert, delete, update and measure-lookup requests for generation planning records.
 * execute maps the request's method name to an option code, opens a pooled connection with
 * auto-commit off and dispatches to one private handler. The insert, update and delete handlers
 * cast the request to their own request type, validate mandatory fields, load the request into a
 * CenOpeSegeData with chargeData and call CenOpeSeGeHelper. getMeasure builds a result holding one
 * measure. Errors become BusinessRuleException with a localized message and code -100, and the
 * finally block rolls back and returns the connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSeGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeSeGeMeasureData;
import com.cydenex.ocen.operacion.persistence.CenOpeSegeData;
import com.cydenex.ocen.operacion.persistence.CenopeSegeDatosPlanif;
import com.cydenex.ocen.operacion.persistence.CenopeSegePlanificacion;
import com.cydenex.ocen.operacion.servlets.CenOpeSeGeGetMeasureRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSeGeGetMeasureResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeBajaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSegeModifRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeGeGetMeasureResult;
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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Servicio de Planificación de la Generación.
 */

public class CenOpeSege implements Service {

  //Constante que contiene el nombre de la logica de negocio
  private final String _szBundleClassName =
      "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * Shared logger for the error lines written in execute; it is also passed to getMeasure for the
   * header object.
   */
  private Log logInstance = Log.getInstance();

  /**
   * Nothing to set up, because both fields are initialized where they are declared.
   */
  public CenOpeSege() {
  }

/**
 * execute method of the service. The method calls to the different functions of the service according with
 * what value of the <em>Method</em> field of the Request object has.
 *
 * The other parameters such as <em>Languaje</em> and <em>Country</em> are used for recovery the message
 * string of the successful execution or the error messages.
 * @param request Request object containing the request data.
 * @return The <em>Result</em> objet containing the required data by the request
 * @throws BusinessRuleException
 * @throws InvalidResult
 * @throws InvalidRequest
 */
  public Result execute(Request request) throws BusinessRuleException, InvalidResult,
      InvalidRequest {
    // -1 marks a method name that matched none of the four known names, which sends the switch to
    // its default branch.
    int iopcion = -1;
    int iret = 0;
    // Empty result returned for insert, update and delete; only the getMeasure branch replaces it
    // with a populated one.
    Result rs = new ResultDOMImpl();
    Language language = request.getLanguage();
    Country country = request.getCountry();
    Method method = request.getMethod();
    String methodName = null;
    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;
    String DB = null;
    try {
      // The bundle is chosen by the request's language and country, for example language "es" with
      // country "ES". The catch blocks cast it to CenOpeResourceBundle to fetch messages with
      // arguments.
      errorBundle = ResourceBundle.getBundle(_szBundleClassName,
                                             new Locale(language.getLanguageCode(),
                                                        country.getCountryCode()));
      // The database profile name comes from the bundle; a non-null DB is also one of the two
      // conditions the finally block checks before releasing the connection.
      DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(DB, this.getClass().getName());
      // With auto-commit off, nothing a handler writes is kept until the commit below. Any
      // exception leaves that work to the rollback in finally.
      conn.setAutoCommit(false);
      methodName = method.getMethodName();
      CenOpeSegeData estructura_trabajo = null;
      // compareTo returning 0 means an exact, case-sensitive match. Any other name keeps iopcion
      // at -1.
      if (methodName.compareTo("CenOpeSeGeInsertSege") == 0) {
        iopcion = 0;
      } else if (methodName.compareTo("CenOpeSeGeDeleteSege") == 0) {
        iopcion = 1;
      } else if (methodName.compareTo("CenOpeSeGeUpdateSege") == 0) {
        iopcion = 2;
      } else if (methodName.compareTo("CenOpeSeGeGetMeasure") == 0) {
        iopcion = 10;
      }
      // Created for every option, but only the three write handlers fill and use it.
      estructura_trabajo = new CenOpeSegeData(iopcion);
      // This header is passed only to insertSege, which uses it for the helper call; the other
      // handlers build their own from the same request and connection.
      CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
      //Ejecucion especifica para cada tipo de operación
      switch (iopcion) {
        case 0:
          //insercion de una nueva variable
          insertSege(conn, request, estructura_trabajo, data, errorBundle);
          break;
        case 1:
          //Baja de una variable
          deleteSege(conn, request, estructura_trabajo, errorBundle);
          break;
        case 2:
          //actualizacion de una variable
          updateSege(conn, request, estructura_trabajo, errorBundle);
          break;
        case 10: //GetMeasures
          // The only branch whose handler produces the returned result.
          rs = getMeasure(request, conn, errorBundle, logInstance);
          break;
        default:
          // Returning here skips the commit and rs.setMethod, but the finally block still rolls
          // back and frees the connection.
          return rs;
      }
      // Reached only when the chosen handler returned without throwing, so a partly failed
      // operation is never committed.
      conn.commit();
    } catch (MissingMandatoryFieldException e) {
      // Each catch logs the exception with a timestamp, then rethrows it as a
      // BusinessRuleException with a localized message and code -100.
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).getString(
          "MissingMandatoryFieldInRequestXML"), -100);
    } catch (InvalidValueFormatException e) {
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
          "InvalidRequestXMLFormat"), -100);
    } catch (IllegalArgumentException e) {
      // Any IllegalArgumentException raised while handling the request is reported with the
      // hours-or-minutes message.
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
          "NonValidHoursOrMinutes"), -100);
    } catch (BusinessRuleException e) {
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      // Rethrown unchanged so the specific messages built by the handlers reach the caller.
      throw e;
    } catch (SQLException e) {
      // The exception text becomes the argument of the database error message.
      Object[] errores = {
          e.toString()
      };
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
          "ErrorWhileOperatingDatabase", errores), -100);
    } catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
          "ErrorWhileOperatingDatabase"), -100);
    } catch (GcgcCorruptedRegisterException e) {
      logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() +
                        "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(
          "ErrorWhileOperatingDatabase"), -100);
    } finally {
      // conn is assigned only after DB, so this check releases exactly the connections that were
      // obtained. The rollback discards uncommitted work after a failure and has nothing pending
      // after a commit.
      if (conn != null && DB != null) {
        try {
          conn.rollback();
        } catch (SQLException e) {
          // A rollback failure is only logged, so the connection is still handed back to the pool
          // below.
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        // The same profile name and owner name used to get the connection are used to return it.
        dbPool.freeConnection(DB, this.getClass().getName(), conn);
      }
      conn = null;
    }
    // The method is copied onto the result so the caller can see which operation answered.
    rs.setMethod(method);
    return rs;
  }

     /*
      * Para cada variable añadir los datos planificados
      */
    private void insertSege(Connection conn, Request request,
                          CenOpeSegeData estructura_trabajo,
                          CenOpeRqHeaderData data,
                          ResourceBundle errorBundle) throws
        BusinessRuleException, InvalidRequest, IllegalArgumentException,
        InvalidValueFormatException, MissingMandatoryFieldException,
        InvalidResult,
        isf.util.GcqsQuerySystemException, SQLException {
      boolean booRet = false;
      // Recogemos los datos importantes de la petición para insertarlos
      CenOpeSegeAltaRequestDOMImpl rqa = (CenOpeSegeAltaRequestDOMImpl)request;
      // Validation runs before chargeData, so a missing field raises
      // MissingMandatoryFieldException, which execute maps to its own message.
      rqa.validateMandatoryFields();
      // A second header built from the same request; the helper call below uses the data header
      // passed in from execute.
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
      estructura_trabajo.chargeData(rqa, header);
      //Description list
      int intNumSege = 0;
      // chargeData fills this detail list from the request. The insert requires at least one item.
      Vector descDatosList = estructura_trabajo.getDetalle();
      try {
        intNumSege = descDatosList.size();

        // An empty list stops the insert before the database is touched.
        if (intNumSege == 0) {
          throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                          getString("EmptyListAtInputXML"), -100);
        }
        CenopeSegePlanificacion segeDb = null;

        CenopeSegeDatosPlanif datos = null;

        // The helper gets the header data, the whole loaded structure and the bundle. A null
        // return is treated as a failed insert.
        segeDb = CenOpeSeGeHelper.insertSeGeneracion(data,
                                                     estructura_trabajo,
                                                     errorBundle);
        if (segeDb == null) {
          throw new BusinessRuleException(( (CenOpeResourceBundle)
                                           errorBundle).getString("InsertSege"),
                                          -100);
        }
      } catch (SQLException e) {
        // The database error text is passed as the message argument, as in execute.
        Object[] errores = {
            e.toString()
        };
        throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                        getString("ErrorWhileOperatingDatabase",
                                                  errores), -100);
      }
    }


    private void updateSege(Connection conn, Request request,
                          CenOpeSegeData estructura_trabajo,
                          ResourceBundle errorBundle) throws
        BusinessRuleException,
        InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
        MissingMandatoryFieldException, isf.util.GcqsQuerySystemException,
        SQLException {
      // Recoger los datos importantes de la petición a actualizar
      CenOpeSegeModifRequestDOMImpl rqm = (CenOpeSegeModifRequestDOMImpl)request;
      // Here the header is built before validation, the reverse of the order in insertSege.
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
      rqm.validateMandatoryFields();
      estructura_trabajo.chargeData(rqm, header);
      int intNumDesc = 0;
      int intDescCount = 0;
      boolean booRet = false;
      try {
        CenopeSegePlanificacion segeDb = null;
        // The id of the record to change comes from the request as loaded by chargeData.
        long idSegePlanificacion = estructura_trabajo.getIdSegePlanificacion();
        // Lookup of the stored record. Null means no record has that id, and the id is put into
        // the not-found message.
        segeDb = CenOpeSeGeHelper.existSegePlanificacion(conn,
            idSegePlanificacion);
        if (segeDb == null) {
          Object[] errores = {
              new String("") + idSegePlanificacion};
          throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).getString(
              "OutageNotFound", errores), -100);
        }

        // The stored record, the requested values and the header go to the helper; a false return
        // is reported as a failed update.
        booRet = CenOpeSeGeHelper.updateSeGeneracion(conn, segeDb, estructura_trabajo, header);
        if (!booRet) {
          // The two message arguments are localized labels, so the generic action-error message
          // names the object and the action.
          Object[] errores = {
              ( (CenOpeResourceBundle)
               errorBundle).getString("Outage")
              , ( (CenOpeResourceBundle)
                 errorBundle).getString("Update")
          };
          throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).getString(
              "ErrorMakeingActionIn", errores), -100);
        }
      } catch (isf.persistence.GcgcCorruptedRegisterException e) {
        // A corrupted-register condition from the lookup or update is reported with the
        // register-was-modified message.
        throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                        getString("RegisterWasModified"), -100);
      } catch (SQLException e) {
        Object[] errores = {
            e.toString()
        };
        throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                        getString("ErrorWhileOperatingDatabase",
                                                  errores), -100);
      }
    }

    private
       void deleteSege(Connection conn, Request request,
                    CenOpeSegeData estructura_trabajo,
                    ResourceBundle errorBundle) throws
       BusinessRuleException,
       InvalidRequest, IllegalArgumentException, InvalidValueFormatException,
       MissingMandatoryFieldException, isf.util.GcqsQuerySystemException,
       SQLException {
     // Recoger los datos importantes de la petición a dar de baja
     CenOpeSegeBajaRequestDOMImpl rqb = (CenOpeSegeBajaRequestDOMImpl)request;
     CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
     // As in updateSege, the header is built before the mandatory fields are checked.
     rqb.validateMandatoryFields();
     estructura_trabajo.chargeData(rqb, header);
     boolean booRet = true;
     long lIdSegePlanificacion = 0;
     long lOptimistLock = 0;
     CenopeSegePlanificacion segeDb = null;
     try {
       // The id is read from the structure that chargeData filled from the request.
       lIdSegePlanificacion = estructura_trabajo.getIdSegePlanificacion();
       lOptimistLock = estructura_trabajo.getOptimistLock();
       // A missing record is reported with the same not-found message and id argument as in
       // updateSege.
       segeDb = CenOpeSeGeHelper.existSegePlanificacion(conn,
           lIdSegePlanificacion);
       if (segeDb == null) {
         Object[] errores = {
             new String("") + lIdSegePlanificacion};
         throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).getString(
             "OutageNotFound", errores), -100);
       }
       // The helper deletes using both the stored record and the loaded request data; false means
       // the delete failed.
       booRet = CenOpeSeGeHelper.deleteSeGeneracion(conn, segeDb, estructura_trabajo);
       if (!booRet) {
         // The same generic action-error message is used, this time with the delete label.
         Object[] errores = {
             ( (CenOpeResourceBundle)
              errorBundle).getString("Outage")
             , ( (CenOpeResourceBundle)
                errorBundle).getString("Delete")
         };
         throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).getString(
             "ErrorMakeingActionIn", errores), -100);
       }
     } catch (isf.persistence.GcgcCorruptedRegisterException e) {
       throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                       getString("RegisterWasModified"), -100);
     } catch (isf.util.GcqsQuerySystemException e) {
       // Unlike execute's handler for this exception, this one includes the exception text as a
       // message argument.
       Object[] errores = {
           e.toString()
       };
       throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                       getString("ErrorWhileOperatingDatabase",
                                                 errores), -100);
     } catch (SQLException e) {
       Object[] errores = {
           e.toString()
       };
       throw new BusinessRuleException(( (CenOpeResourceBundle) errorBundle).
                                       getString("ErrorWhileOperatingDatabase",
                                                 errores), -100);
     }
   }
   private ICenOpeSeGeGetMeasureResult getMeasure(Request _rq,
                                                Connection _conn,
                                                ResourceBundle _errorBundle,
                                                Log _logInstance) throws
         InvalidResult, InvalidRequest, InvalidValueFormatException,
         MissingMandatoryFieldException, SQLException,
         BusinessRuleException, GcqsQuerySystemException,
         GcgcCorruptedRegisterException {
       // This header constructor also receives the bundle and the logger.
       CenOpeRqHeaderData header = new CenOpeRqHeaderData(_rq, _conn,
           _errorBundle, _logInstance);
       CenOpeSeGeGetMeasureRequestDOMImpl rqMeasure =
           (CenOpeSeGeGetMeasureRequestDOMImpl) _rq;
       // Fields are validated before anything is read from the request.
       rqMeasure.validateMandatoryFields();
       // The associated node code is read only from the first measure entry and is echoed back in
       // the result.
       String cod_nodo_asociado =
           rqMeasure.getMeasureList(0).getMeasure().getCodNodoAsociado();
       // The helper returns a single value record for the header and request.
       CenBdiMeasureReadingsValuesData cData = CenOpeSeGeMeasureData.getMeasures(header, rqMeasure);
       CenOpeSeGeGetMeasureResultDOMImpl rs = new CenOpeSeGeGetMeasureResultDOMImpl();
       ICenOpeSeGeGetMeasureResult.MeasureList list = new ICenOpeSeGeGetMeasureResult.MeasureList();
       ICenOpeSeGeGetMeasureResult.MeasureList.Measure measure =
           new ICenOpeSeGeGetMeasureResult.MeasureList.Measure();
       // The measure code is boxed and turned into decimal text, for example 1234 becomes "1234".
       Long laux = new Long(cData.getMeasureCode());
       String sCod = laux.toString();
       measure.setCod(sCod);
       measure.setValue(cData.getValue());
       measure.setCodNodoAsociado(cod_nodo_asociado);
       list.setMeasure(measure);
       // The result always carries one list with one measure, whatever the request listed.
       rs.addMeasureList(list);
       return rs;
     }
}
