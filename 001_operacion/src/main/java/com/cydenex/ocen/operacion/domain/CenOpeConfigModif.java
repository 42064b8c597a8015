/*
 * Saves per-profile modification settings for states of two entity kinds, choosing the DEGE or
 * INGE table for each config entry. execute opens a pooled operations connection in one
 * transaction, runs the single supported method and commits. It maps checked failures to localized
 * BusinessRuleException messages with code -100. The worker inserts or updates each entry by state
 * and profile id, stamps it with the requesting user and one shared timestamp, and returns the
 * optimistic lock of the first entry.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeDegeConfigModifPerf;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigModifPerf;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigModifResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigModifRequest;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeConfigModif implements Service {
  /**
   * Bundle base name for the localized error messages and the operations profile lookup.
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  private Log logInstance = Log.getInstance();

  /**
   * Bundle, profile name and connection are local to each call. Execution reaches the setMethod
   * call after the finally block only when the try completed, because every catch rethrows.
   */
  public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest {
    Result rs = null;

    Language language = request.getLanguage();
    Country country = request.getCountry();
    Method method = request.getMethod();
    String methodName = null;
    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;
    String DB = null;

    try {
      errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
      DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(DB, getClass().getName());
      // All rows of the request share one transaction committed below. On failure, the finally
      // block rolls back uncommitted work before returning the connection to the pool.
      conn.setAutoCommit(false);
      methodName = method.getMethodName();

      if (methodName.compareTo("CenOpeConfigModifPerfil") == 0) {
        rs = CenOpeConfigModifPorPerfil(conn, request);
      }

      conn.commit();
    }

    catch (MissingMandatoryFieldException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
    }
    catch (InvalidValueFormatException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
    }
    catch (java.lang.IllegalArgumentException e) {
      // Any IllegalArgumentException raised in the try, whatever its source, is reported with the
      // NonValidHoursOrMinutes message.
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("NonValidHoursOrMinutes"), -100);
    }
    catch (BusinessRuleException e) {
      // Business errors from the worker are logged and rethrown unchanged, so they keep their own
      // message and code.
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw e;
    }
    catch (GcqsQuerySystemException e) {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      // Unlike the SQL case, this message is fetched without the exception text as an argument.
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
    }
    catch (SQLException e) {
      Object[] errores = {e.toString()};
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
    }

    catch (GcgcCorruptedRegisterException e) {
      Object[] errores = {e.toString()};
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
    }

    finally {
      // The rollback happens only when a connection was obtained. After a successful commit
      // nothing is pending, and a failing rollback is just logged before the connection is freed.
      if (conn != null && DB != null) {
        try {
          conn.rollback();
        }
        catch (SQLException e) {
          logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(DB, getClass().getName(), conn);
      }
      conn = null;
    }

    rs.setMethod(method);
    return rs;
  }

  private ResultDOMImpl CenOpeConfigModifPorPerfil(Connection conn, Request request) throws InvalidResult, InvalidRequest,
      GcqsQuerySystemException, SQLException, MissingMandatoryFieldException, InvalidValueFormatException,
      GcgcCorruptedRegisterException, BusinessRuleException {

    // Taken once per request so every row written here gets the same update time.
    Date dFecHorAct = new Date((new java.util.Date()).getTime());
    CenopeDegeConfigModifPerf pEstadosDege;
    CenopeIngeConfigModifPerf pEstadosInge;
    List vList = null;
    String strWhere = null;
    boolean bNew = false;

    ICenOpeConfigModifRequest rq = (ICenOpeConfigModifRequest) request;
    rq.validateMandatoryFields();
    ICenOpeConfigModifRequest.Global global = rq.getGlobal();
    ICenOpeConfigModifRequest.Global.Config config = null;
    CenOpeConfigModifResultDOMImpl rs = new CenOpeConfigModifResultDOMImpl();

    rq.validateMandatoryFields();

    // Entries are written in request order within the transaction opened by execute. A failure on
    // any entry leaves all of them to be rolled back.
    for (int i = 0; i < global.getConfigCount(); i++) {
      config = global.getConfig(i);

      // An entity value of 1 selects the DEGE table; any other value goes to the INGE table.
      if (config.getEntidad() == 1) {
        // CENOPE_DEGE_CONFIG_MODIF_PERF

        strWhere = "ID_DEGE_ESTADO = " + config.getIdEstado() + " AND ID_PERFIL = " + config.getIdPerfil();
        // The filter is built by concatenation: for state 5 and profile 3 it reads ID_DEGE_ESTADO
        // = 5 AND ID_PERFIL = 3. If rows match, the first one is updated in place; otherwise a new
        // row is inserted.
        vList = CenopeDegeConfigModifPerf.search(conn, strWhere, "");

        if (!vList.isEmpty()) {
          pEstadosDege = (CenopeDegeConfigModifPerf) vList.get(0);
          bNew = false;
        }
        else {
          pEstadosDege = new CenopeDegeConfigModifPerf();
          bNew = true;
        }

        // Key fields are set on both paths so a new row gets them. On an existing row they rewrite
        // the same values it was found by.
        pEstadosDege.setIdDegeEstado(config.getIdEstado());
        pEstadosDege.setIdPerfil(config.getIdPerfil());
        pEstadosDege.setCampoBasico(config.getCampoBasico());
        pEstadosDege.setCampoEstructural(config.getCampoEstructural());
        pEstadosDege.setCampoAuxPropio(config.getCampoAuxPropio());
        pEstadosDege.setEntidadExt(config.getEntidadesExt());
        pEstadosDege.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
        pEstadosDege.setFecHorAct(dFecHorAct);

        if (bNew) {
          pEstadosDege.insert(conn);
        }
        else {
          // Only updates carry the optimistic lock sent with the request; an insert keeps whatever
          // lock the new object already has.
          pEstadosDege.setOptimistLock(config.getOptimistLock());
          pEstadosDege.update(conn);
        }

        // The first config of the request sets the returned lock.
        if (i == 0) {
          // Read after the insert or update, so the lock returned is the one the persistence
          // object holds after the write.
          rs.setOptimistLock(pEstadosDege.getOptimistLock());
        }
      }
      else {
        // CENOPE_INGE_CONFIG_MODIF_PERF

        strWhere = "ID_INGE_ESTADO = " + config.getIdEstado() + " AND ID_PERFIL = " + config.getIdPerfil();
        // Same lookup against the INGE table: for state 5 and profile 3 the filter reads
        // ID_INGE_ESTADO = 5 AND ID_PERFIL = 3.
        vList = CenopeIngeConfigModifPerf.search(conn, strWhere, "");

        if (!vList.isEmpty()) {
          pEstadosInge = (CenopeIngeConfigModifPerf) vList.get(0);
          bNew = false;
        }
        else {
          pEstadosInge = new CenopeIngeConfigModifPerf();
          bNew = true;
        }

        pEstadosInge.setIdIngeEstado(config.getIdEstado());
        pEstadosInge.setIdPerfil(config.getIdPerfil());
        pEstadosInge.setCampoBasico(config.getCampoBasico());
        pEstadosInge.setCampoEstructural(config.getCampoEstructural());
        pEstadosInge.setCampoAuxPropio(config.getCampoAuxPropio());
        pEstadosInge.setEntidadExt(config.getEntidadesExt());
        pEstadosInge.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
        pEstadosInge.setFecHorAct(dFecHorAct);

        if (bNew) {
          pEstadosInge.insert(conn);
        }
        else {
          pEstadosInge.setOptimistLock(config.getOptimistLock());
          pEstadosInge.update(conn);
        }

        // Mirrors the DEGE branch, so whichever table the first entry targets supplies the
        // returned lock.
        if (i == 0) {
          rs.setOptimistLock(pEstadosInge.getOptimistLock());
        }
      }
    }

    return rs;
  }
}
