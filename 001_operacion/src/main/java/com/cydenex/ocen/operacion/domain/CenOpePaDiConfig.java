/*
 * Serves three request methods over one pooled database connection: updating a group's
 * configuration (concept rows, cmb rows and common parameters), listing cmb entries merged with an
 * external interface's data plus the energy and money units, and deleting one concept-accumulated
 * row. execute resolves the locale bundle and database profile, opens the connection with
 * autocommit off, and picks the handler by exact method name. Each handler commits its own work.
 * The finally block rolls back anything still uncommitted and returns the connection to the pool.
 * Every checked failure is logged and rethrown as a BusinessRuleException with a localized message
 * and code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigCmbData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigCptoAcuData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfigCptoAcu;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiConfigCmbListRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiConfigCmbListResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiConfigRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiConfigDeleteCptoAcuRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiConfigDeleteCptoAcuResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigCmbListResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiConfigRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpePaDiConfig implements Service {

  /**
   * Base name of the bundle that execute loads for the request's language and country; every catch
   * block casts it to CenOpeResourceBundle to format its message with arguments.
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  private final String _sPropsClassName = "ocen.operacion.general.properties";

  /**
   * Shared logger; execute passes it on to modifyConfig and listCmb, while deleteCptoAcu fetches
   * its own instance.
   */
  private Log logInstance = Log.getInstance();

  /**
   * Runs one request end to end: locale bundle, profile name, connection, dispatch, then error
   * mapping. If the method name matches none of the three strings, rs stays the empty
   * ResultDOMImpl created below and only receives the method.
   */
  public Result execute(Request request) throws BusinessRuleException {
    Result rs = null;
    Language language = null;
    Country country = null;
    Method method = null;
    String methodName = null;
    ResourceBundle errorBundle = null;

    Pool dbPool = null;
    Connection conn = null;
    String DB = null;

    try {
      rs = new ResultDOMImpl();
      language = request.getLanguage();
      country = request.getCountry();
      method = request.getMethod();
      methodName = method.getMethodName();

      // Loaded before any database work because all the catch blocks below read their messages
      // from this bundle.
      errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
          language.getLanguageCode(), country.getCountryCode()));

      // The profile name serves both to borrow the connection here and as the pool key when it is
      // freed in finally.
      DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(DB, this.getClass().getName());
      // Autocommit is off so that a handler's writes form one transaction; they become permanent
      // only through the handler's own commit, and anything left uncommitted is discarded by the
      // rollback in finally.
      conn.setAutoCommit(false);

      // The checks are separate ifs rather than else-ifs, but the three strings differ, so at most
      // one handler runs.
      if (methodName.compareTo("CenOpePaDiModifyConfig") == 0) {
        rs = modifyConfig(request, conn, errorBundle, logInstance);
      }
      if (methodName.compareTo("CenOpePaDiConfigCmbList") == 0) {
        rs = listCmb(request, conn, errorBundle, logInstance);
      }
      if (methodName.compareTo("CenOpePaDiConfigDeleteCptoAcu") == 0) {
        rs = deleteCptoAcu(request, conn, errorBundle);
      }

      // Copies the request's method onto the response so that the reply names the method it
      // answers.
      rs.setMethod(method);

    } catch (InvalidResult e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      // The InvalidXMLFormat message is formatted with the single argument 1.
      Object[] errores = {new Integer(1)};
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat",
          errores), -100);
    } catch (InvalidRequest e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
          -100);
    } catch (SQLException e) {
      Object[] errores = {e.toString()};
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",
          errores), -100);
    } catch (InvalidValueFormatException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
          -100);
    } catch (MissingMandatoryFieldException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"),
          -100);
    } catch (GcqsQuerySystemException e) {
      Object[] errores = {e.toString()};
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",
          errores), -100);
    } catch (BusinessRuleException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      throw e;
    } catch (Exception e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      Object[] errores = {e.toString()};
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("GenericError",
          errores), -100);

    } finally {
      // Runs on success and on failure alike; after a handler's commit the rollback has nothing
      // left to undo, while after an error it drops the partial writes before the connection goes
      // back to the pool.
      if (conn != null && DB != null) {
        try {
          conn.rollback();
        } catch (SQLException e) {
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(DB, this.getClass().getName(), conn);
      }
      conn = null;
    }
    return rs;
  }

  /**
   * Objetivos: Devolver retCode en el mensaje de respuesta.
   * 
   * @param boolean booRet Devuelve un indicador de error
   * @return CenOpePaDiConfigResultDOMImpl Resultado del mensaje de respuesta que será transmitido
   * @exception InvalidResult
   * @exception InvalidRequest
   */
  private CenOpePaDiConfigResultDOMImpl setReturnCode(boolean booRet) throws InvalidResult,
      InvalidRequest {

    // Encodes the outcome for the reply: true becomes ret 1 and false becomes ret -1.
    long lRetCode = -1;
    CenOpePaDiConfigResultDOMImpl rs = new CenOpePaDiConfigResultDOMImpl();

    if (booRet) {
      lRetCode = 1;
    }

    rs.setRet(lRetCode);

    return rs;
  }

  /**
   * Objetivos: Modificar parametros de configuracion.
   * 
   * @param Request rq Mensaje de peticion a tratar
   * @param Connection conn Conexion a la base de datos
   * @param ResourceBundle errorBundle ResourceBundle para acceso al fichero de errores
   * @param Log logInstance Log para utilizacion de trazas
   * @return Result
   * @exception InvalidResult
   * @exception InvalidRequest
   * @exception InvalidValueFormatException
   * @exception MissingMandatoryFieldException
   * @exception SQLException
   * @exception BusinessRuleException
   * @exception GcqsQuerySystemException
   * @exception GcgcCorruptedRegisterException
   */
  private ResultDOMImpl modifyConfig(Request rq, Connection conn, ResourceBundle errorBundle,
      Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
      MissingMandatoryFieldException, SQLException, BusinessRuleException,
      GcqsQuerySystemException, GcgcCorruptedRegisterException {

    // Starts as true; any row update that reports fewer than one affected row, or any parameter
    // write that returns false, sets it to false.
    boolean booRet = true;
    int intSize = 0;
    int intCount = 0;

    Long lNumDias = null;

    double dPercMultiplier = 0;

    String sCodGrupo = null;
    String sParamName = null;
    String sCodPeriodicidad = null;
    String sCodUnidadEnergia = null;
    String sCodUnidadMoneda = null;
    String sPercMultiplier = null;

    ResultDOMImpl rs = new ResultDOMImpl();
    // Bundles the request, connection, bundle and log so that every helper call below works
    // against the same transaction.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
    CenOpePaDiConfigRequestDOMImpl paDiConfigRq = (CenOpePaDiConfigRequestDOMImpl) rq;

    // Validation runs before any field is read, so a missing field aborts before anything is
    // written.
    paDiConfigRq.validateMandatoryFields();

    CenOpePaDiConfigCptoAcuData acuCpto = new CenOpePaDiConfigCptoAcuData();
    CenOpePaDiConfigCmbData configCmb = new CenOpePaDiConfigCmbData();

    ICenOpePaDiConfigRequest.CmbList.CmbReg cmbReg = null;
    ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg acuCptoReg = null;

    // The group code keys every row and parameter written in this method.
    sCodGrupo = paDiConfigRq.getCodNodoAsociado();

    ICenOpePaDiConfigRequest.AcuCptoList acuCptoList = paDiConfigRq.getAcuCptoList();
    intSize = acuCptoList.getAcuCptoRegCount();

    // Each concept entry is converted and updated in turn; a failed update does not stop the loop,
    // so the remaining entries are still written.
    for (intCount = 0; intCount < intSize; intCount++) {
      acuCptoReg = new ICenOpePaDiConfigRequest.AcuCptoList.AcuCptoReg();
      acuCptoReg = acuCptoList.getAcuCptoReg(intCount);
      acuCpto = new CenOpePaDiConfigCptoAcuData(sCodGrupo, acuCptoReg);
      if (CenOpePaDiConfigHelper.modifyAcuCpto(header, sCodGrupo, acuCpto) < 1) {
        booRet = false;
      }
    }

    ICenOpePaDiConfigRequest.CmbList cmbList = paDiConfigRq.getCmbList();
    intSize = cmbList.getCmbRegCount();

    // The cmb entries follow the same pattern as the concept loop: each one is updated, and a
    // failure only clears booRet.
    for (intCount = 0; intCount < intSize; intCount++) {
      cmbReg = new ICenOpePaDiConfigRequest.CmbList.CmbReg();
      cmbReg = cmbList.getCmbReg(intCount);
      configCmb = new CenOpePaDiConfigCmbData(sCodGrupo, cmbReg);
      if (CenOpePaDiConfigHelper.modifyConfigCmb(header, sCodGrupo, configCmb) < 1) {
        booRet = false;
      }
    }

    // The parameter steps run only while booRet is still true, so the first failure skips every
    // later step. For example, if one cmb row updates zero rows, none of the five parameters is
    // written, yet the rows already updated are still committed below.
    if (booRet) {
      lNumDias = paDiConfigRq.getNumDias();
      // A null value means the field was not sent, and the stored parameter is left as it is.
      if (lNumDias != null) {
        sParamName = CenOpePaDiConfigHelper._sConfigNumDays;
        // The day count is stored as text, for example 30 becomes "30".
        booRet = CenOpePaDiConfigHelper.modifyComunParametros(header, sParamName,
            CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo,
            String.valueOf(lNumDias.longValue()));
      }
    }

    if (booRet) {
      sCodPeriodicidad = paDiConfigRq.getCodPeriodicidad();
      if (sCodPeriodicidad != null) {
        sParamName = CenOpePaDiConfigHelper._sConfigCurveFreq;
        booRet = CenOpePaDiConfigHelper.modifyComunParametros(header, sParamName,
            CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo, sCodPeriodicidad);
      }
    }

    if (booRet) {
      sCodUnidadEnergia = paDiConfigRq.getCodUnidadEnergia();
      if (sCodUnidadEnergia != null) {
        sParamName = CenOpePaDiConfigHelper._sConfigEnergyUnit;
        booRet = CenOpePaDiConfigHelper.modifyComunParametros(header, sParamName,
            CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo, sCodUnidadEnergia);
      }
    }

    if (booRet) {
      sCodUnidadMoneda = paDiConfigRq.getCodUnidadMoneda();
      if (sCodUnidadMoneda != null) {
        sParamName = CenOpePaDiConfigHelper._sConfigMoneyUnit;
        booRet = CenOpePaDiConfigHelper.modifyComunParametros(header, sParamName,
            CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo, sCodUnidadMoneda);
      }
    }

    if (booRet) {
      // The multiplier is a primitive double, so String.valueOf always yields text (1.5 gives
      // "1.5", an unset 0 gives "0.0"); this parameter is therefore written whenever booRet is
      // still true.
      dPercMultiplier = paDiConfigRq.getPercMultiplier();
      sPercMultiplier = String.valueOf(dPercMultiplier);
      if (sPercMultiplier != null) {
        sParamName = CenOpePaDiConfigHelper._sPercMult;
        booRet = CenOpePaDiConfigHelper.modifyComunParametros(header, sParamName,
            CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo, sPercMultiplier);
      }
    }

    // The commit happens whatever booRet is, so partial updates persist; a ret of -1 is how the
    // caller learns that some step failed.
    conn.commit();

    // Prepara el retCode.
    rs = setReturnCode(booRet);

    return rs;
  }

  /**
   * Objetivos: Mostrar parametros de configuracion.
   * 
   * @param Request rq Mensaje de peticion a tratar
   * @param Connection conn Conexion a la base de datos
   * @param ResourceBundle errorBundle ResourceBundle para acceso al fichero de errores
   * @param Log logInstance Log para utilizacion de trazas
   * @return Result
   * @exception InvalidResult
   * @exception InvalidRequest
   * @exception InvalidValueFormatException
   * @exception MissingMandatoryFieldException
   * @exception SQLException
   * @exception BusinessRuleException
   * @exception GcqsQuerySystemException
   * @exception GcgcCorruptedRegisterException
   * @exception Exception
   */
  private ResultDOMImpl listCmb(Request rq, Connection conn, ResourceBundle errorBundle,
      Log logInstance) throws InvalidResult, InvalidRequest, InvalidValueFormatException,
      MissingMandatoryFieldException, SQLException, BusinessRuleException,
      GcqsQuerySystemException, GcgcCorruptedRegisterException, Exception {

    boolean booRet = true;
    int intSize = 0;
    int intCount = 0;

    Long lNumDias = null;

    String sCodGrupo = null;
    String sParamName = null;
    String sCodUnidadEnergia = null;
    String sCodUnidadMoneda = null;

    ArrayList alFuelList = new ArrayList();
    ArrayList alCmbArgs = new ArrayList();
    ArrayList alInterfaz = new ArrayList();
    ArrayList alArgLabels = new ArrayList();
    Hashtable htConfigCmb = null;
    CenBdiInterfazCmbOpeCEPCData interfazData = new CenBdiInterfazCmbOpeCEPCData();
    CenOpePaDiConfigCmbListResultDOMImpl paDiConfigCmbListRs = new CenOpePaDiConfigCmbListResultDOMImpl();
    // Same header setup as in modifyConfig, used for the helper reads of stored configuration and
    // parameters.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
    CenRqHeaderData bdiHeader = new CenRqHeaderData();

    // The interface lookup and launch take a CenRqHeaderData, so connection, user, language,
    // profile and country are copied across from the request header.
    bdiHeader.setConn(header.getConn());
    bdiHeader.setUser(header.getUser());
    bdiHeader.setLanguage(header.getLanguage());
    bdiHeader.setProfile(header.getProfile());
    bdiHeader.setCountry(header.getCountry());

    CenOpePaDiConfigCmbListRequestDOMImpl paDiConfigCmbListRq = (CenOpePaDiConfigCmbListRequestDOMImpl) rq;

    paDiConfigCmbListRq.validateMandatoryFields();

    sCodGrupo = paDiConfigCmbListRq.getCodNodoAsociado();

    ArrayList alOldInterface = new ArrayList();
    // Codigo de grupo rellenado con ceros a la izquierda hasta 10 posiciones
    String sCodGrupoOL = "";
    // Left-pads the group code to ten characters, for example "123" becomes "0000000123"; a code
    // longer than ten keeps only its last ten characters.
    sCodGrupoOL = "0000000000" + sCodGrupo;
    sCodGrupoOL = sCodGrupoOL.substring((sCodGrupoOL.length() - 10));

    // A non-numeric group code makes Long.valueOf throw NumberFormatException, which execute
    // reports through its generic error branch.
    interfazData.setCodGrupo(Long.valueOf(sCodGrupo));
    // The interface receives a list of argument lists, with a parallel list of labels; here one
    // argument list holds the group data under the label "ARRAY_ARGS".
    alCmbArgs.add(interfazData);
    alArgLabels.add("ARRAY_ARGS");
    alInterfaz.add(alCmbArgs);

    String sVal = "";
    // The interface code is resolved from the key "58" through CenOpePaDi, using the copied
    // header.
    long codigo=CenOpePaDi.getCodInterfaz("58", bdiHeader,errorBundle,logInstance);
    // The first element of the launch result is taken as the list of CenBdiInterfazCmbOpeCEPCData
    // rows; any other element type fails the cast with a ClassCastException.
    alOldInterface = (ArrayList) (CenBdiInterfaceLaunchHelper.launchInterface(bdiHeader, codigo,
       alInterfaz, alArgLabels)).get(0);
      intSize = alOldInterface.size();
      // Each interface row is copied into the list that is later merged with the stored
      // configuration.
      for (intCount = 0; intCount < intSize; intCount++) {
        interfazData = ((CenBdiInterfazCmbOpeCEPCData) alOldInterface.get(intCount));
        alFuelList.add(interfazData);
      }

    // Stored cmb configuration for the group; createConfigCmbRetXML combines it with the interface
    // rows into the reply's list.
    htConfigCmb = CenOpePaDiConfigHelper.getConfigCmb(header, sCodGrupo, false);

    ICenOpePaDiConfigCmbListResult.CmbList cmbList = null;

    cmbList = CenOpePaDiConfigHelper.createConfigCmbRetXML(alFuelList, htConfigCmb);

    paDiConfigCmbListRs.setCmbList(cmbList);

    // Reads the units under the same parameter names that modifyConfig writes, so a listing shows
    // the last committed values.
    sParamName = CenOpePaDiConfigHelper._sConfigEnergyUnit;
    sCodUnidadEnergia = CenOpePaDiConfigHelper.findComunParametros(header, sParamName,
        CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
    paDiConfigCmbListRs.setCodUnidadEnergia(sCodUnidadEnergia);

    sParamName = CenOpePaDiConfigHelper._sConfigMoneyUnit;
    sCodUnidadMoneda = CenOpePaDiConfigHelper.findComunParametros(header, sParamName,
        CenOpePaDiConfigHelper._lIdCodModulo, sCodGrupo);
    paDiConfigCmbListRs.setCodUnidadMoneda(sCodUnidadMoneda);

    return paDiConfigCmbListRs;
  }

  /**
   * Objetivos: Borrar un concepto acumulado de CEN_OPE_PADI_CONFIG_CPTO_ACU.
   * 
   * @param Request rq Mensaje de peticion a tratar
   * @param Connection conn Conexion a la base de datos
   * @param ResourceBundle errorBundle ResourceBundle para acceso al fichero de errores
   * @return Result
   * @exception InvalidResult
   * @exception InvalidRequest
   * @exception InvalidValueFormatException
   * @exception MissingMandatoryFieldException
   * @exception SQLException
   * @exception BusinessRuleException
   * @exception GcqsQuerySystemException
   * @exception GcgcCorruptedRegisterException
   */
  private ResultDOMImpl deleteCptoAcu(Request rq, Connection conn, ResourceBundle errorBundle)
      throws InvalidResult, InvalidRequest, InvalidValueFormatException,
      MissingMandatoryFieldException, SQLException, BusinessRuleException,
      GcqsQuerySystemException, GcgcCorruptedRegisterException {

    boolean booRet = false;
    int intSize = 0;
    int intCount = 0;
    Log logInstance = null;
    logInstance = Log.getInstance();
    CenOpePadiConfigDeleteCptoAcuResultDOMImpl rs = new CenOpePadiConfigDeleteCptoAcuResultDOMImpl();
    // Unlike the other handlers, this header is built from the request and connection only.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
    CenOpePadiConfigDeleteCptoAcuRequestDOMImpl deleteCptoAcu = (CenOpePadiConfigDeleteCptoAcuRequestDOMImpl) rq;

    deleteCptoAcu.validateMandatoryFields();

    // The optimistic-lock value sent by the client is set on the entity together with the row id,
    // so the delete works on that pair.
    int iOL = deleteCptoAcu.getOptimistLock();
    int iId = deleteCptoAcu.getIdPadiConfigCptoAcu();

    CenopePadiConfigCptoAcu padiConfigCptoAcuDb = new CenopePadiConfigCptoAcu();
    padiConfigCptoAcuDb.setIdPadiConfigCptoAcu(iId);
    padiConfigCptoAcuDb.setOptimistLock(iOL);

    if (padiConfigCptoAcuDb != null) {
      // The boolean returned by delete decides whether the transaction is committed.
      booRet = padiConfigCptoAcuDb.delete(conn);
    }

    // When the delete reports false nothing is committed, and the rollback in execute's finally
    // block discards any partial change.
    if (booRet) {
      conn.commit();
    }

    // The result object is returned as created; execute then sets the method on it.
    return rs;
  }
}
