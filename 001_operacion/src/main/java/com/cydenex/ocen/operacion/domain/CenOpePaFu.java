/*
 * Stores plant operating data and sends reports for a request service, using one pooled database
 * connection per call. execute opens a connection with auto-commit off and loads a locale-specific
 * error bundle. It then picks a handler from the request's method name, and in a finally block
 * rolls back and returns the connection to the pool. Each handler casts the request to its
 * concrete type, validates mandatory fields, builds a header from the request and connection, then
 * inserts or updates through a helper and commits. The two report handlers reject an empty
 * recipient list before sending, and the new-report handler may first fire a configured interface
 * action.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiActionHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtAcciones;
import com.cydenex.ocen.operacion.persistence.CenOpeClassMethodBadUseException;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuConsumosData;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuConsumosHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuCostesData;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuCostesHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuHidraulicasData;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuHidraulicasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuInformeData;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuInformesHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuTermicasData;
import com.cydenex.ocen.operacion.persistence.CenOpePaFuTermicasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePafuCiclos;
import com.cydenex.ocen.operacion.persistence.CenopePafuTermicas;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCcConsumosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCcCostesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCiclosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuConsumosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCostesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuEnvioInfVigenteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuEnvioNuevoInfRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuHidraulicasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuTermicasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcConsumosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCcCostesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCiclosRequest;
import com.cydenex.ocen.util.CenActionNotAllowedException;
import com.cydenex.ocen.util.CenActionNotDefinedException;
import com.cydenex.ocen.util.CenActionNotImplementedException;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Holds no per-request state in fields: each call's connection, bundle and request stay in locals
 * and parameters, and only the bundle name and logger live on the instance.
 */
public class CenOpePaFu implements Service {

  /**
   * Base name passed to ResourceBundle.getBundle; the catch blocks cast the loaded bundle to
   * CenOpeResourceBundle, so the name must resolve to that class or a subclass for those casts to
   * succeed.
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * Logger taken once per instance and used by the error and trace paths; other lines call
   * Log.getInstance() directly, which gives the same shared logger.
   */
  private Log logInstance=Log.getInstance();

  /**
   * Error code attached to every BusinessRuleException and CenBusinessRuleException this class
   * raises, including the ones rewrapped in execute and callInterfaceModule.
   */
  private static final int ERROR_BUSSINES_CODE=-100;
  /**
   * Bundle key used by callInterfaceModule when the action helper reports that the action is not
   * allowed.
   */
  private static final String CEN_ERR_INTERF_NOT_ALLOW = "InterfaceActionNotAllowed";
  /**
   * Bundle key shared by the not-implemented and not-defined action cases in callInterfaceModule,
   * so both produce the same message.
   */
  private static final String CEN_ERR_CONF_ACTION = "InterfaceActionConfigError";


  /**
   * execute
   * description
   *    Generic method to access the diferent database operations (according the
   *    'method' in the request object).
   * params
   *    request      (IN) input Request object
   * return
   *    A result constructed with all the information to answer
   */
  public Result execute(Request request)
      throws BusinessRuleException, Exception {
    Result rs = null;
    Method method = null;
    String methodName = null;
    Country country = null;
    Language language = null;
    ResourceBundle errorBundle = null;
    Pool dbPool = null;
    Connection conn = null;
    // DB holds the profile name; the finally block releases the connection only when both conn and
    // DB are set, so an exception before getConnection skips the release.
    String DB = null;

    try {
      // Starts with an empty result so that a method name matching none of the branches below
      // still returns a result with the method set, rather than null.
      rs = new ResultDOMImpl();
      language = request.getLanguage();
      country = request.getCountry();
      method = request.getMethod();

      // Get Error Bundle
      errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

      // Get DB connection.
      DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      // The profile name comes from the error bundle looked up just above, so the bundle lookup
      // must succeed before a connection can be requested; the same class name is passed again to
      // freeConnection in the finally block.
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(DB, this.getClass().getName());
      // Auto-commit is off so each handler decides when to commit; any work a handler has not
      // committed is undone by the rollback in the finally block.
      conn.setAutoCommit(false);

      // Execution
      methodName = method.getMethodName();
      // Logs entry with a timestamp, client IP and user name; the matching exit log below is
      // written only when the handler returns normally.
      Log.getInstance().info("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Llamada al Método:["+methodName+"] Módulo:[OPE] IP:["+request.getIPAddress()+"] Usuario:["+request.getUser().getName()+"] ");
      // Dispatch compares the whole method name; the checks are separate ifs rather than else-ifs,
      // but since the names differ at most one branch runs. For example 'CenOpePaFuCostes' does
      // not match 'CenOpePaFuCostesCC', because compareTo returns 0 only for equal strings.
      if ( methodName.compareTo("CenOpePaFuTermicas")==0 ) {
        rs = paFuTermicas(conn, request, errorBundle);
        // Only this branch and the new-report branch copy the request user onto the returned
        // result here; both handlers already set the same user inside, so this repeats the value.
        rs.setUser(request.getUser());
      }
      if ( methodName.compareTo("CenOpePaFuCiclos")==0 ) {
        rs = paFuCiclos(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuHidraulicas")==0 ) {
        rs = paFuHidraulicas(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuConsumos")==0 ) {
        rs = paFuConsumos(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuCostes")==0 ) {
        rs = paFuCostes(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuEnvioInfVigente")==0 ) {
        rs = envioInfVigente(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuEnvioNuevoInf")==0 ) {
        rs = envioNuevoInf(conn, request, errorBundle);
        rs.setUser(request.getUser());
      }
      if ( methodName.compareTo("CenOpePaFuConsumosCC")==0 ) {
        rs = paFuConsumosCC(conn, request, errorBundle);
      }
      if ( methodName.compareTo("CenOpePaFuCostesCC")==0 ) {
        rs = paFuCostesCC(conn, request, errorBundle);
      }
      // The method is attached to whatever result was produced, including the empty default when
      // no branch matched.
      rs.setMethod(method);
      Log.getInstance().info("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Saliendo del Método:["+methodName+"] Módulo:[OPE] IP:["+request.getIPAddress()+"] Usuario:["+request.getUser().getName()+"] ");
    }
    catch (InvalidRequest e) {
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      // The single argument formatted into the InvalidXMLFormat message is 0 for an InvalidRequest
      // and 1 for an InvalidResult, which lets both cases share one bundle entry.
      Object[] errores={new Integer(0)};
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores),ERROR_BUSSINES_CODE);
    }
    catch (InvalidResult e) {
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      Object[] errores={new Integer(1)};
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores),ERROR_BUSSINES_CODE);
    }
    catch (SQLException e) {
      // For database failures the exception text itself is formatted into the
      // ErrorWhileOperatingDatabase message, so the SQL error reaches the caller inside the
      // localized text.
      Object[] errores={e.toString()};
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),ERROR_BUSSINES_CODE);
    }
    catch (MissingMandatoryFieldException e) {
      // Each of these catches logs the raw exception and throws a BusinessRuleException whose text
      // comes from a fixed bundle key, so the caller sees a localized message instead of the
      // original exception type.
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),ERROR_BUSSINES_CODE);
    }
    catch (InvalidValueFormatException e) {
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),ERROR_BUSSINES_CODE);
    }
    catch (GcgcCorruptedRegisterException e) {
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),ERROR_BUSSINES_CODE);
    }
    catch (CenOpeClassMethodBadUseException e) {
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TableAccessError"),ERROR_BUSSINES_CODE);
    }
    catch (BusinessRuleException e) {
      // A BusinessRuleException raised by a handler, such as the missing-recipients check, already
      // carries a localized message and is rethrown unchanged after logging.
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw e;
    }
    catch (Exception e) {
      // Any exception not matched above, including a ClassCastException from a handler's request
      // cast, is logged and rethrown unchanged.
      logInstance.error("["+(new java.sql.Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
      throw e;
    }
    finally {
       // Rollback runs on every exit path; after a handler has committed it discards nothing, but
       // after an exception it undoes the uncommitted writes before the connection goes back to
       // the pool.
       if (conn!=null && DB!=null) {
        conn.rollback();
        dbPool.freeConnection(DB, this.getClass().getName(), conn);
      }
      conn = null;
    }
    // Reached only when no exception escaped; by then the finally block has already returned the
    // connection.
    return rs;
  }


  /**
   * paFuTermicas
   * description
   *    Inserts/Updates the pafu info for termicas
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuTermicas(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException {
    CenOpeRqHeaderData header = null;
    CenOpePaFuTermicasData paFuTermicasData = null;
    CenOpePaFuTermicasHelper paFuTermicasHelper = null;
    // The cast expects the request for this method name to be a CenOpePaFuTermicasRequestDOMImpl;
    // any other type fails here with ClassCastException. The other handlers cast the same way.
    CenOpePaFuTermicasRequestDOMImpl rq = (CenOpePaFuTermicasRequestDOMImpl)request;
    ResultDOMImpl result = null;

    // Validation runs before the header is built or any write happens, so a missing field leaves
    // the database untouched.
    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    result.setUser(request.getUser());
    // The header bundles the request with this connection, and callInterfaceModule reads the
    // connection back through header.getConn(); the helpers receive the header rather than the raw
    // connection.
    header = new CenOpeRqHeaderData(rq, conn);

    paFuTermicasData = new CenOpePaFuTermicasData(rq.getNodoDatos());
    paFuTermicasHelper = new CenOpePaFuTermicasHelper();

    // Insert or Update of paFuTermicas table
    if ( paFuTermicasData.isNullIdPafuTermicas() ) {
      // A data object without an id is treated as a new record and inserted; otherwise the
      // existing record is updated with the values sent.
      paFuTermicasHelper.insertPaFuTermicas(header, paFuTermicasData, errorBundle);
    }
    else {
      paFuTermicasHelper.updatePaFuTermicas(header, paFuTermicasData, errorBundle);
    }

    // Insertamos las potencias horari de la paFuTermica
    for ( int i=0 ; i<rq.getNodoDatos().getPotEneCount() ; i++ ) {
      // The hourly rows are keyed by getIdPafuTermicas() read after the insert or update call, so
      // for a new record they use whatever id the data object holds once insertion returns. A
      // count of zero inserts no hourly rows.
      paFuTermicasHelper.insertPafuTermPotEneH(header, paFuTermicasData.getIdPafuTermicas(), rq.getNodoDatos().getPotEne(i));
    }

    // Insertamos los consumos de mantenimiento de la paFuTermica
    for ( int i=0 ; i<rq.getNodoDatos().getConsumosMtCount() ; i++ ) {
      // Maintenance consumption rows follow the same pattern with the same id; with no items the
      // loop body never runs.
      paFuTermicasHelper.insertPafuTermConsumos(header, paFuTermicasData.getIdPafuTermicas(), rq.getNodoDatos().getConsumosMt(i));
    }

    // One commit covers the main record and every child row, so a failure in either loop leaves
    // all of them uncommitted for the rollback in execute.
    conn.commit();
    return result;
  }

  /**
   * paFuCiclos
   * description
   *    Inserts/Updates the pafu info for ciclos combinados
   * params
   *    conn            (IN) Database connection not null
   *    errorBunlde     (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuCiclos(Connection conn, Request request, ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException,
        InvalidValueFormatException, BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException{
    CenOpeRqHeaderData header = null;
    CenOpePaFuCiclosHelper paFuCiclosHelper = null;
    CenOpePaFuCiclosRequestDOMImpl rq = (CenOpePaFuCiclosRequestDOMImpl)request;
    ResultDOMImpl result = null;
    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);
    ICenOpePaFuCiclosRequest.NodoDatos paFuNodoDatos = rq.getNodoDatos();
    // Unlike the data-object handlers, the id is read straight from the request node and the
    // helper receives the whole request. Both null and 0 mean a new record: an id of 0 goes to
    // insertPaFuCiclos, while an id such as 57 goes to updatePaFuCiclos.
    Long lIdPafuCiclos = paFuNodoDatos.getIdPafuCiclos();
    paFuCiclosHelper = new CenOpePaFuCiclosHelper();
    if ( (lIdPafuCiclos != null) && (lIdPafuCiclos.longValue() != 0 ) ){
      // exist in DB
      paFuCiclosHelper.updatePaFuCiclos(header, rq, errorBundle);
    }
    else {
      paFuCiclosHelper.insertPaFuCiclos(header, rq, errorBundle) ;
    }
    // Commit happens only after the helper returns without throwing.
    conn.commit();
     return result;

  }

  /**
   * paFuHidraulicas
   * description
   *    Inserts/Updates the pafu info for hidraulicas
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuHidraulicas(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException {
    CenOpeRqHeaderData header = null;
    CenOpePaFuHidraulicasData paFuHidraulicasData = null;
    CenOpePaFuHidraulicasHelper paFuHidraulicasHelper = null;
    CenOpePaFuHidraulicasRequestDOMImpl rq = (CenOpePaFuHidraulicasRequestDOMImpl)request;
    ResultDOMImpl result = null;

    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);

    // Same sequence as paFuTermicas without child rows: convert the request node into a data
    // object, then insert or update according to whether its id is null, then commit.
    paFuHidraulicasData = new CenOpePaFuHidraulicasData(rq.getNodoDatos());
    paFuHidraulicasHelper = new CenOpePaFuHidraulicasHelper();

    // Insert or Update of paFuHidraulicas table
    if ( paFuHidraulicasData.isNullIdPafuHidraulicas() ) {
      paFuHidraulicasHelper.insertPaFuHidraulicas(header, paFuHidraulicasData, errorBundle);
    }
    else {
      paFuHidraulicasHelper.updatePaFuHidraulicas(header, paFuHidraulicasData, errorBundle);
    }

    conn.commit();
    return result;
  }

  /**
   * paFuConsumos
   * description
   *    Inserts/Updates the pafu info for consumos
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuConsumos(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException {
    CenOpeRqHeaderData header = null;
    CenOpePaFuConsumosData paFuConsumosData = null;
    CenOpePaFuConsumosHelper paFuConsumosHelper = null;
    CenOpePaFuConsumosRequestDOMImpl rq = (CenOpePaFuConsumosRequestDOMImpl)request;
    ResultDOMImpl result = null;

    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);

    // The data object built from the request node decides through isNullIdPafuConsumos whether the
    // helper inserts or updates.
    paFuConsumosData = new CenOpePaFuConsumosData(rq.getNodoDatos());
    paFuConsumosHelper = new CenOpePaFuConsumosHelper();

    // Insert or Update of paFuConsumos table
    if ( paFuConsumosData.isNullIdPafuConsumos() ) {
      paFuConsumosHelper.insertPaFuConsumos(header, paFuConsumosData, errorBundle);
    }
    else {
      paFuConsumosHelper.updatePaFuConsumos(header, paFuConsumosData, errorBundle);
    }

    // Nothing is committed if validation, header construction or the helper throws; the rollback
    // in execute then discards any partial writes.
    conn.commit();
    return result;
  }


  /**
   * paFuCostes
   * description
   *    Inserts/Updates the pafu info for costes
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuCostes(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException {
    CenOpeRqHeaderData header = null;
    CenOpePaFuCostesData paFuCostesData = null;
    CenOpePaFuCostesHelper paFuCostesHelper = null;
    CenOpePaFuCostesRequestDOMImpl rq = (CenOpePaFuCostesRequestDOMImpl)request;
    ResultDOMImpl result = null;

    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);

    // Mirrors paFuConsumos with the cost data object and helper; the id check picks insert or
    // update.
    paFuCostesData = new CenOpePaFuCostesData(rq.getNodoDatos());
    paFuCostesHelper = new CenOpePaFuCostesHelper();

    // Insert or Update of paFuCostes table
    if ( paFuCostesData.isNullIdPafuCostes() ) {
      paFuCostesHelper.insertPaFuCostes(header, paFuCostesData, errorBundle);
    }
    else {
      paFuCostesHelper.updatePaFuCostes(header, paFuCostesData, errorBundle);
    }

    conn.commit();
    return result;
  }

  /**
   * envioInfVigente
   * description
   *    Send the report for the selected month and pa
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl envioInfVigente(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
      InvalidRequest, GcqsQuerySystemException, ParserConfigurationException, SQLException, BusinessRuleException, Exception {
    CenOpeRqHeaderData header = null;
    CenOpePaFuInformeData paFuInfVigenteData = null;
    CenOpePaFuInformesHelper paFuInformesHelper = null;
    CenOpePaFuEnvioInfVigenteRequestDOMImpl rq = (CenOpePaFuEnvioInfVigenteRequestDOMImpl)request;
    ResultDOMImpl result = null;

    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);

    // The report data is built from the request node together with the header, and exposes the
    // recipient list checked next.
    paFuInfVigenteData = new CenOpePaFuInformeData(rq.getNodoDatos(), header);
    // An empty recipient list is rejected with the WrongNumberAddress message before the helper is
    // created, so no report is sent and nothing is committed.
    if ( paFuInfVigenteData.getDestinatarios().size()<=0 ) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongNumberAddress"),ERROR_BUSSINES_CODE);
    }

    paFuInformesHelper = new CenOpePaFuInformesHelper();
    // Sends the report as currently stored; the commit afterwards persists whatever the helper
    // wrote while sending.
    paFuInformesHelper.enviarInformeVigente(header, paFuInfVigenteData, errorBundle);

    conn.commit();
    return result;
  }

  /**
   * envioNuevoInf
   * description
   *    Send a new report for the selected month and pa. This report is generated
   *    with the information provide in this method, not with the current information
   *    in DB
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl envioNuevoInf(Connection conn, Request request,
      ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
      SQLException, ParserConfigurationException, GcqsQuerySystemException, InvalidRequest,
      CenOpeClassMethodBadUseException, GcgcCorruptedRegisterException, BusinessRuleException, Exception {
    String nombreHtml = null;
    String nombreMetodo = null;
    int numQuerysMetodo = 0;
    CenOpeRqHeaderData header = null;
    CenOpePaFuInformeData paFuNuevoInfData = null;
    CenOpePaFuInformesHelper paFuInformesHelper = null;
    CenOpePaFuEnvioNuevoInfRequestDOMImpl rq = (CenOpePaFuEnvioNuevoInfRequestDOMImpl)request;
    ResultDOMImpl result = null;
    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    result.setUser(request.getUser());
    header = new CenOpeRqHeaderData(rq, conn);

    paFuNuevoInfData = new CenOpePaFuInformeData(rq.getNodoDatos(), header);
    // Same recipient check as envioInfVigente; it runs before the new report is generated, so an
    // empty list generates nothing.
    if ( paFuNuevoInfData.getDestinatarios().size()<=0 ) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("WrongNumberAddress"),ERROR_BUSSINES_CODE);
    }

    paFuInformesHelper = new CenOpePaFuInformesHelper();
    // nuevoInforme returns a Vector that is later attached to the data object as report content,
    // and whose first element is also passed as a Long to the event log.
    Vector _informes=(Vector)paFuInformesHelper.nuevoInforme(header, paFuNuevoInfData, errorBundle);
    // This commit persists the generated report before the interface action and the sending step.
    // A later failure in either leaves the report stored, and only the writes made after this
    // point are rolled back.
    conn.commit();


    // The report type decides below whether the interface action fires and how the generated
    // vector is attached to the data object.
    String tipoInforme=paFuNuevoInfData.getTipoInforme();

    if( tipoInforme.equals(CenOpeShared.getPafuReportTerm()) ){
      nombreHtml = "PAFU_CARAC_TERMICAS";
      nombreMetodo = "CENOPE_MET_PAFU_DATOS_TERMICAS";
      numQuerysMetodo = 3;
    }
    else if( tipoInforme.equals(CenOpeShared.getPafuReportHid()) ){
      nombreHtml = "PAFU_CARAC_HIDRAULICAS";
      nombreMetodo = "CENOPE_MET_PAFU_DATOS_HIDRAULICAS";
      numQuerysMetodo = 5;
    }
    else if( tipoInforme.equals(CenOpeShared.getPafuReportConsumos()) ){
      nombreHtml = "PAFU_CONSUMOS";
      nombreMetodo = "CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS";
      numQuerysMetodo = 1;
    }
    else if( tipoInforme.equals(CenOpeShared.getPafuReportCostesNuevoInf()) ){
      nombreHtml = "PAFU_COSTES_NUEVO_INF";
      nombreMetodo = "CENOPE_MET_PAFU_OBT_DATOS_COSTES";
      numQuerysMetodo = 1;
    }
    else if( tipoInforme.equals(CenOpeShared.getPafuReportCCC()) ){
      nombreHtml = "PAFU_CARAC_CICLOS";
      nombreMetodo = "CENOPE_MET_PAFU_DATOS_CICLOS_INFORME";
      numQuerysMetodo = 5;
    }

    /* Proceso de llamada a la interfaz MAM para enviar el mínimo técnico */
     /* Los informes que puede enviar el operador con el mínimo técnico son las
     características técnicas de las unidades térmicas y lo referente a ciclos combinados */
    if ( CenOpeShared.getOpeActivateActionSendMinTecnico() /* Parametro de profile para controlar si se ejecuta la accion o no*/
            && (tipoInforme.equals(CenOpeShared.getPafuReportTerm()) /* Solo lanzamos la accion cuando se envie uno de estos informes */
                    || tipoInforme.equals(CenOpeShared.getPafuReportCCC())) ){
        /* Lanzamos la accion justo ANTES de enviar el informe */
        callInterfaceModule(header, tipoInforme, paFuNuevoInfData, errorBundle);
    }

    logInstance.trace("PAFU envio nuevo informe tamaño del vector --"+String.valueOf(_informes.size())+"--");
    // The condition reduces to: exactly one element and not (thermal report with
    // getOpeActCaractSuminTermicas enabled). For example, one element for a consumption report
    // sets a single report string; one element for a thermal report with that flag on, or two
    // elements for any type, keeps the whole vector.
    if ( (_informes.size() == 1) &&
        (!((_informes.size()==1) && (tipoInforme.equals(CenOpeShared.getPafuReportTerm())) && (CenOpeShared.getOpeActCaractSuminTermicas())))
        ) {
        logInstance.trace("PAFU nuevo informe no (excel y termicas) ");

      paFuNuevoInfData.setBooInformeNoArray(true);
      // Only the first element is converted to text here, and the flag set to true marks the data
      // object as carrying a single report rather than an array.
      paFuNuevoInfData.setInforme(String.valueOf(_informes.elementAt(0)));
    }
    else {
        logInstance.trace("PAFU envio nuevo informe en excel y termicas");
      paFuNuevoInfData.setBooInformeNoArray(false);
      // The vector is handed over whole, and the flag set to false tells the sender to treat it as
      // several reports.
      paFuNuevoInfData.setInformes(_informes);
    }

    // Reuses the send routine of envioInfVigente, now with the freshly generated content attached
    // to the data object.
    paFuInformesHelper.enviarInformeVigente(header, paFuNuevoInfData, errorBundle);

    // The first vector element is cast to Long for the event log entry, so element 0 must be a
    // Long; any other type there throws ClassCastException after the report has already been sent.
    paFuInformesHelper.insertRegisterEventLog(tipoInforme,
    (Long)_informes.elementAt(0), errorBundle, header);

    // The second commit persists the writes made while sending and logging.
    conn.commit();
    return result;
  }

  /**
   * callInterfaceModule
   * <p> Invocamos al modulo de interfaz para enviar los datos de un informe enviado por el Operador con el minimo tecnico
   * @param header      (in) Header de la peticion PAFU nuevo informe
   * @param tipoInforme (in) Cadena de texto que especifica si se trata de un informe PAFU TERMICAS o CICLOS COMBINADOS
   * @param informeData (in) objeto NodoDatos con los datos del informe PAFU
   * @param errorBundle (in) Objeto Error bundle
   * @throws CenBusinessRuleException
   */
  private void callInterfaceModule(CenOpeRqHeaderData header, String tipoInforme,
      CenOpePaFuInformeData informeData, ResourceBundle errorBundle) throws CenBusinessRuleException, SQLException {
    /* Vamos a generar un mensaje que sera procesado por el modulo de interfaz correspondiente */
    long llIdAction = 0;
    // The value and name lists are parallel: each value added below is paired by position with the
    // name added in the same order, ten of each.
    List lArgumentValue = new ArrayList(0);
    List lArgumentName = new ArrayList(0);
    new ArrayList(){};
    // These defaults stay in place if the report type is neither thermal nor combined cycle: empty
    // codes and null timestamps.
    double minTecnico = 0;
    Timestamp fecHorRealizada = null;
    Timestamp fecHorPublicada = null;
    String codGrupo = "";
    String codCentral = "";
    // The action code comes from configuration; when it is null or empty the method returns
    // without doing anything.
    String codAccion = CenOpeShared.getMAMactionSendMinTecnicoOpe();
    if ( null != codAccion && !codAccion.equals("")){//El parametro de accion del profile es correcto
      // Buscamos el Action del codAccion recibido
      Log.getInstance().trace("Buscando acciones...");
      // The search filter is built from the action code; if no row matches the method returns
      // silently, and if several match only the first is used.
      List lActions = CenbdtAcciones.search(header.getConn(), "COD_ACCION ='"+codAccion+"'", null);
      if ( !lActions.isEmpty() ) {
        // Obtenemos el id de la accion
        CenbdtAcciones accionData = (CenbdtAcciones)lActions.get(0);
        llIdAction = accionData.getIdAccion();
        Log.getInstance().trace("Acción recuperada:"+llIdAction);

        // The technical minimum and nominal values are read from the thermal data object for both
        // report types, while codes and timestamps come from the stored record read by idPafu.
        long idPafu = informeData.getIdPafu();
        minTecnico = informeData.getTermicasData().getNumMinTecnico();
        // Copies the application date into a Timestamp so it travels in the argument list
        // alongside the stored timestamps.
        Timestamp fecHorAplicacion = new Timestamp(informeData.getFecHorAplicacion().getTime());
        double numTenNomSal = informeData.getTermicasData().getNumTenNomSal();
        double numPotNomNeta = informeData.getTermicasData().getNumPotNomNeta();
        double numPotNomBruta = informeData.getTermicasData().getNumPotNomBruta();

        /* Generacion del mensaje para el modulo de interfaz */
        if (tipoInforme.equals(CenOpeShared.getPafuReportTerm())) {
          // Obtenemos datos necesarios que no vienen en el request del informe sino en la tabla
          CenopePafuTermicas paFuPersistence = CenopePafuTermicas.read(header.getConn(), idPafu);
          codGrupo = paFuPersistence.getCodGrupo();
          codCentral = paFuPersistence.getCodCentral();
          fecHorRealizada = new Timestamp(paFuPersistence.getFecHorRealizada().getTime());
          fecHorPublicada = new Timestamp(paFuPersistence.getFecHorPublicada().getTime());
        }
        else if (tipoInforme.equals(CenOpeShared.getPafuReportCCC())) {
          // Combined cycle reports read the same four fields from the cycles table instead of the
          // thermal one.
          CenopePafuCiclos paFuPersistence = CenopePafuCiclos.read(header.getConn(), idPafu);
          codGrupo = paFuPersistence.getCodGrupo();
          codCentral = paFuPersistence.getCodCentral();
          fecHorRealizada = new Timestamp(paFuPersistence.getFecHorRealizada().getTime());
          fecHorPublicada = new Timestamp(paFuPersistence.getFecHorPublicada().getTime());
        }
        // Valores de los argumentos y sus nombres, en el mismo orden
        lArgumentValue.add(codCentral);
        lArgumentValue.add(codGrupo);
        lArgumentValue.add(Double.valueOf(numPotNomBruta));
        lArgumentValue.add(Double.valueOf(numPotNomNeta));
        lArgumentValue.add(Double.valueOf(numTenNomSal));
        lArgumentValue.add(Double.valueOf(minTecnico));
        lArgumentValue.add(fecHorRealizada);
        lArgumentValue.add(fecHorPublicada);
        lArgumentValue.add(fecHorAplicacion);
        // The last argument is the requesting user's id taken from the header, boxed as Long.
        lArgumentValue.add(Long.valueOf(header.getUser().getId()));

        // Names must stay aligned with the values above; for example index 5 is MINTECNICO and
        // carries minTecnico, and index 9 is USER.
        lArgumentName.add("CODCENTRAL");
        lArgumentName.add("CODGRUPO");
        lArgumentName.add("NOMBRUTA");
        lArgumentName.add("NOMNETA");
        lArgumentName.add("NOMSAL");
        lArgumentName.add("MINTECNICO");
        lArgumentName.add("FECHORREAL");
        lArgumentName.add("FECHORPUBL");
        lArgumentName.add("FECHORAPLI");
        lArgumentName.add("USER");

        try {
          // Runs the action for module OPE with target MAM; the casts to ArrayList hold because
          // both lists were created as ArrayList above.
          CenBdiActionHelper.executeAction(header, llIdAction, "OPE", (ArrayList) lArgumentValue, (ArrayList) lArgumentName, "MAM");
        } catch (CenActionNotImplementedException e) {
          Log.getInstance().error("[" + "La accion '" + codAccion + "' no esta implementada]");
          // Not implemented and not defined both map to the configuration-error key, so the caller
          // sees the same message for either case.
          String key = CEN_ERR_CONF_ACTION;
          String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
        } catch (CenActionNotDefinedException e) {
          Log.getInstance().error("[" + "La accion '" + codAccion + "' no esta definida]");
          String key = CEN_ERR_CONF_ACTION;
          String message = errorBundle.getString(key);

          throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
        } catch (CenActionNotAllowedException e) {
          Log.getInstance().error("[" + "La accion '" + codAccion + "' no esta permitida]");
          // A not-allowed action uses its own key, so its message differs from the configuration
          // cases.
          String key = CEN_ERR_INTERF_NOT_ALLOW;
          String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, key, message);
        } catch (BusinessRuleException e) {
          // Other business rule failures are rewrapped with their message in both fields, keeping
          // the text while applying this class's error code.
          throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getMessage(), e.getMessage());
        }
      }
    }
  }


  /**
   * paFuConsumosCC <br>
   * description
   *    Inserts/Updates the pafu info for PaFu Consumos CC
   * params
   *    conn       (IN) Database connection not null
   *    errorBunlde      (IN) Error bundle used in the error messages
   * return
   *    The result object
   */
  private ResultDOMImpl paFuConsumosCC(Connection conn, Request request,ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, SQLException,
      MissingMandatoryFieldException, InvalidValueFormatException,
      BusinessRuleException, CenOpeClassMethodBadUseException,
      GcgcCorruptedRegisterException, Exception{

    CenOpeRqHeaderData header = null;
    CenOpePaFuCcConsumosHelper paFuCcConsumosHelper = null;
    CenOpePaFuCcConsumosRequestDOMImpl rq = (CenOpePaFuCcConsumosRequestDOMImpl)request;
    ResultDOMImpl result = null;

    rq.validateMandatoryFields();
    result = new ResultDOMImpl();
    header = new CenOpeRqHeaderData(rq, conn);

    ICenOpePaFuCcConsumosRequest.NodoDatos paFuNodoDatos = rq.getNodoDatos();
    Long Lon_idPafuCcConsumos = paFuNodoDatos.getIdPafuCcConsumos();
    paFuCcConsumosHelper = new CenOpePaFuCcConsumosHelper();
    // As in paFuCiclos, a null or zero id sends the whole request to insert, and any other value
    // sends it to update.
    if ( (Lon_idPafuCcConsumos != null) && (Lon_idPafuCcConsumos.longValue() != 0 ) ){
      // exist in DB
      paFuCcConsumosHelper.updatePaFuCcConsumos(header, rq, errorBundle);
    }
    else{
      paFuCcConsumosHelper.insertPaFuCcConsumos(header, rq, errorBundle);
    }
    // Commits only when the helper returned normally.
    conn.commit();
    return result;
  }


 /**
  * paFuCostesCC <br>
  * description
  *    Inserts/Updates the pafu info for PaFu Costes CC
  * params
  *    conn       (IN) Database connection not null
  *    errorBunlde      (IN) Error bundle used in the error messages
  * return
  *    The result object
  */
 private ResultDOMImpl paFuCostesCC(Connection conn, Request request,ResourceBundle errorBundle)
     throws InvalidResult, InvalidRequest, SQLException,
     MissingMandatoryFieldException, InvalidValueFormatException,
     BusinessRuleException, CenOpeClassMethodBadUseException,
     GcgcCorruptedRegisterException, Exception{

   CenOpeRqHeaderData header = null;
   CenOpePaFuCcCostesHelper paFuCcCostesHelper = null;
   CenOpePaFuCcCostesRequestDOMImpl rq = (CenOpePaFuCcCostesRequestDOMImpl)request;
   ResultDOMImpl result = null;

   rq.validateMandatoryFields();
   result = new ResultDOMImpl();
   header = new CenOpeRqHeaderData(rq, conn);

   ICenOpePaFuCcCostesRequest.NodoDatos paFuNodoDatos = rq.getNodoDatos();
   Long Lon_idPafuCcCostes = paFuNodoDatos.getIdPafuCcCostes();
   paFuCcCostesHelper = new CenOpePaFuCcCostesHelper();
   // Trace lines record the id and which branch was taken; the branch rule is the same
   // null-or-zero test as in paFuConsumosCC.
   Log.getInstance().trace("Lon_idPafuCcCostes:"+Lon_idPafuCcCostes);
   if ( (Lon_idPafuCcCostes != null) && (Lon_idPafuCcCostes.longValue() != 0 ) ){
     Log.getInstance().trace("update");
     paFuCcCostesHelper.updatePaFuCcCostes(header, rq, errorBundle);
   }
   else{
     Log.getInstance().trace("insert");
     paFuCcCostesHelper.insertPaFuCcCostes(header, rq, errorBundle);
   }
   // A single commit covers the insert or update; on failure the rollback in execute discards it.
   conn.commit();
   return result;
 }

}
