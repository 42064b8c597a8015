/*
 * Answers several read requests (plant balances, consumptions, load curves, running hours,
 * auxiliary measure data, a validation flag) and one update request for comments, all behind a
 * single isf Service entry point. execute picks a private handler by the request's method name,
 * opens a pooled connection for the profile named in the locale's resource bundle, and passes the
 * request, connection, bundle and log down to it. Each handler casts the request to its DOM
 * request type, validates mandatory fields, builds header and general data, and fetches rows
 * through CenOpeLiGaHelper, the config helpers or CenBdiMeasureReadingsHelper. The set... methods
 * then copy that helper data into result DOM objects. Every handler runs in one transaction that
 * execute commits on success, and every failure leaves execute as a BusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.segas.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenBdiRqHeaderData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaConfigHelper;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaConsumptionData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaCurvCargData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaGeneralData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaHelper;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaMeasureData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaPlantBalElementData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaPlantBalMagnitudeData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpeLiGaPlantBalPeriodicityData;
import com.cydenex.ocen.operacion.segas.persistence.CenOpePaDiComentHfData;
import com.cydenex.ocen.operacion.segas.persistence.CenopePadiComentHf;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaAuxDataResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaBalResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaCheckValidationResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaConfigResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaConsumptionsResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaCurvCargResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaHorFuncResultDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.CenOpeLiGaModComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaAuxDataResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaBalResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCheckValidationResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaConsumptionsResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaHorFuncResult;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaModComentarioRequest;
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
import java.util.Locale;
import java.util.ResourceBundle;



/**
 * Keeps no per-request state: its two fields are fixed for the instance, and each request's
 * connection, bundle and intermediate data travel as locals and parameters between the private
 * methods.
 */
public class CenOpeLiGa implements Service {

  /**
   * Base name of the resource bundle loaded for each request with the request's language and
   * country; the catch blocks in execute cast the loaded bundle to CenOpeResourceBundle so they
   * can format messages with arguments.
   */
  private final String _szBundleClassName= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle" ;
  /**
   * Shared log from Log.getInstance(); execute also hands it to each handler, which passes it on
   * to the header data objects.
   */
  private Log logInstance = Log.getInstance();


  /**
   * Runs one request end to end: resolves the bundle, takes a connection with auto-commit off,
   * dispatches by method name, commits, and tags the result with the request's Method. Every
   * checked or runtime failure is logged with a timestamp and rethrown as a BusinessRuleException
   * carrying a localized message and code -100.
   */
  public Result execute(Request req) throws
               GcgcCorruptedRegisterException , BusinessRuleException
  {

    ResultDOMImpl              generaResultDOMImpl = null;
    ResourceBundle             bundle = null;
    Pool                       pool = null;
    Connection                 conn = null;
    String                     profile = null;

    try {

      // A fresh empty result is created before dispatch, so a method name that matches no branch
      // still returns an empty, committed result rather than null.
      generaResultDOMImpl= new ResultDOMImpl();
      Language language= req.getLanguage();
      Country country = req.getCountry();
      Method  methodImpl = req.getMethod();
      String method = methodImpl.getMethodName();

      // The locale comes from the request, so the same bundle base name yields messages in the
      // caller's language and supplies the profile used for the pool.
      bundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode() , country.getCountryCode()));

      String className = this.getClass().getName();
      // The profile name comes from the bundle and selects the pool entry; the finally block frees
      // the connection only when both it and the connection are set, because the connection is
      // obtained only after the profile is known.
      profile =  CenFilePropertiesHelper.getProfileNameOPE(bundle);
      pool = Pool.getInstance();
      conn= pool.getConnection(profile, className );
      // Auto-commit is turned off so that writes made by a handler, such as comment updates, stay
      // pending until the commit below and are discarded if the handler throws.
      conn.setAutoCommit(false);

      // Method names are matched exactly with compareTo; the first chain covers the two balance
      // requests.
      if ( method.compareTo("CenOpeLiGaBal")==0 ) {
          generaResultDOMImpl = getPlantBal( req, conn, bundle, logInstance );
      }
      else if ( method.compareTo("CenOpeLiGaBalInterval")==0 ) {
          generaResultDOMImpl = getPlantBalInterval( req, conn, bundle, logInstance );
      }
      // This chain is tested on its own after the balance chain; a name that matched a balance
      // branch matches none of these, so the balance result is kept.
      if ( method.compareTo("CenOpeLiGaConsumption")==0 ) {
          generaResultDOMImpl = getConsumption( req, conn, bundle, logInstance );
      }
    else if ( method.compareTo("CenOpeLiGaRunHours")==0 ) {
        generaResultDOMImpl = getRunningHours( req, conn, bundle, logInstance );
      }
    else if ( method.compareTo("CenOpeLiGaModifyComment")==0 ) {
        generaResultDOMImpl = modifyComentario( req, conn, bundle, logInstance );
      }
    else if ( method.compareTo("CenOpeLiGaGetCurvCarg")==0 ) {
        generaResultDOMImpl = getCurvCarg( req, conn, bundle, logInstance );
      }
    else if ( method.compareTo("CenOpeLiGaGetAuxData")==0 ) {
        generaResultDOMImpl = getAuxData( req, conn, bundle, logInstance );
      }
    else if ( method.compareTo("CenOpeLiGaCheckValidation")==0 ) {
        generaResultDOMImpl = checkValidation( req, conn, bundle, logInstance );
      }
      // Commit is reached only when the handler returned normally; any exception skips it and goes
      // straight to the catch blocks and the rollback in finally.
      conn.commit();

     // The result carries the request's Method object, so the caller can tell which operation
     // produced it.
     generaResultDOMImpl.setMethod(methodImpl);

    }
    catch ( InvalidResult e ) {
      // A result that could not be built as valid XML is reported with the InvalidXMLFormat
      // message, formatted with the single argument 1.
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      Object args[] = new Object[1];
      args[0] =  new Integer(1);
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "InvalidXMLFormat", args), -100 );
    } catch ( InvalidRequest e ) {
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "InvalidRequestXMLFormat"), -100 );
    } catch( java.sql.SQLException e ) {
        String args[] = new String[1];
        args[0] = e.toString();
        logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "ErrorWhileOperatingDatabase", args), -100 );
    } catch (isf.util.GcqsQuerySystemException e) {
        String args[] = new String[1];
        args[0] = e.toString();
        logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "ErrorWhileOperatingDatabase", args), -100 );
    } catch (isf.servlets.InvalidValueFormatException e) {
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "InvalidRequestXMLFormat"), -100 );
    } catch (isf.servlets.MissingMandatoryFieldException e) {
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "MissingMandatoryFieldInRequestXML"), -100 );
    } catch( BusinessRuleException e ) {
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        String args[] = new String[1];
        args[0] = e.toString();
        throw e ;
    } catch( Exception e ) {
      logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
        String args[] = new String[1];
        args[0] = e.toString();
        throw new BusinessRuleException( ( (CenOpeResourceBundle) bundle).getString( "GenericError", args), -100 );
    } finally {
        // Runs on success and failure alike. After a commit the rollback has nothing left to undo;
        // after a failure it discards the handler's uncommitted changes. An SQLException from
        // rollback is swallowed so the connection is still returned to the pool.
        if (conn != null && profile != null) {
            try {
                conn.rollback();
            }
            catch (SQLException se) {
            }

          // The connection is returned under the same profile and class name that were used to
          // obtain it.
          pool.freeConnection(profile, this.getClass().getName(), conn);

            conn = null;
        }
    }
    return generaResultDOMImpl;
  }


    /**
     * Reads consumption data for one start date; the general data gets a null end date together
     * with the group code and period from the request, and the helper's result, possibly null,
     * goes to setConsumptionReturnData, which returns an empty result for null.
     */
    private ResultDOMImpl getConsumption( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
        throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,java.sql.SQLException,
               GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
    {
        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        CenOpeLiGaHelper cenOpeLiGaHelper = new CenOpeLiGaHelper();
        CenOpeLiGaConsumptionData consumptionData = null;
        CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
        in.validateMandatoryFields();
        CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            null, in.getCodGrupo(),in.getPeriodo() );

        consumptionData = cenOpeLiGaHelper.getConsumption(headerData, bundle, generalData);

        return setConsumptionReturnData(consumptionData,bundle);
    }

    /**
     * Returns the auxiliary measures for a group, date and period as a flat list of Reg entries,
     * one for each CenOpeLiGaMeasureData the helper returns, in the helper's order; an empty list
     * yields a MeasureData with no entries.
     */
    private ResultDOMImpl getAuxData( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
        throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, java.sql.SQLException,
               GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
    {
        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        CenOpeLiGaHelper cenOpeLiGaHelper = new CenOpeLiGaHelper();
        CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
        in.validateMandatoryFields();
        CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            null, in.getCodGrupo(),in.getPeriodo() );

        CenOpeLiGaAuxDataResultDOMImpl out = new CenOpeLiGaAuxDataResultDOMImpl();
        int index = 0;
        CenOpeLiGaMeasureData measureData_i = null;
        java.util.ArrayList auxDataList = cenOpeLiGaHelper.getAuxData(headerData, bundle, generalData);
        int findDataSize = auxDataList.size();
        ICenOpeLiGaAuxDataResult.MeasureData measureData = null;

        measureData = new ICenOpeLiGaAuxDataResult.MeasureData();
        for (index = 0; index < findDataSize; index++) {
            ICenOpeLiGaAuxDataResult.MeasureData.Reg reg = new ICenOpeLiGaAuxDataResult.MeasureData.Reg();
            measureData_i = (CenOpeLiGaMeasureData) auxDataList.get(index);
            reg.setCodMedida(measureData_i.getCodMedida());
            // The order number is parsed from the measure's description string, so a non-numeric
            // description raises a NumberFormatException that execute reports as GenericError.
            reg.setNumOrden(new Integer(measureData_i.getDesMedida()));
            reg.setValor(measureData_i.getValor());
            reg.setFecha(measureData_i.getFecha());
            reg.setCodUnidad(measureData_i.getCodUnidad());
            // The unit description is taken from the measure's BDM description, not from a unit
            // field.
            reg.setDesUnidad(measureData_i.getDesMedidaBDM());
            measureData.addReg(reg);
        }
        out.setMeasureData(measureData);

        return out;
    }


    /**
     * Builds the load curve for one whole day: finds the group's LOAD_CURV measures for the
     * configured curve period, reads every measure over the day, converts units, sorts each
     * reading into curve data by parameter and gas type, then emits one ListaDatos per magnitude
     * with all its points.
     */
    private ResultDOMImpl getCurvCarg( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
       throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, java.sql.SQLException,
              BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
        int index_0=0, index_1=0;
        // The exact number of configured curve measures required; any other count fails the
        // request with MeasurementsNotConfig.
        int num_minutos = 15;

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // The three tables are keyed by measure code (Long) and filled by findCodParamMedidas with
        // each measure's parameter code, unit code and description.
        java.util.Hashtable paramByMeasure = new java.util.Hashtable();
        java.util.Hashtable unitCodeByMeasure = new java.util.Hashtable();
        java.util.Hashtable descriptionByMeasure = new java.util.Hashtable();
        int numMeasuresFound = 0;
        java.util.Vector measures = new java.util.Vector();
        java.text.DateFormat formatDate = new java.text.SimpleDateFormat("yyyy-MM-dd");
        CenOpeLiGaCurvCargResultDOMImpl curvCargResultImple = new CenOpeLiGaCurvCargResultDOMImpl();

        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        // The measure-readings helper needs its own header type, so the connection, user,
        // language, profile and country are copied over; the readings therefore run on the same
        // connection and transaction.
        CenRqHeaderData bdiHeaderData = new CenBdiRqHeaderData();
        bdiHeaderData.setConn(headerData.getConn());
        bdiHeaderData.setUser(headerData.getUser());
        bdiHeaderData.setLanguage(headerData.getLanguage());
        bdiHeaderData.setProfile(headerData.getProfile());
        bdiHeaderData.setCountry(headerData.getCountry());
        ArrayList bdiMeasureReadingsRequestArray;
        ArrayList bdiMeasureReadingsValuesArray;

        CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
        in.validateMandatoryFields();
        CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            null, in.getCodGrupo(),in.getPeriodo() );

        String codGrupo = String.valueOf(generalData.getCodGrupo());
        String fecha = formatDate.format(new java.sql.Timestamp(generalData.getFechaIni().getTime()));
        // Formatting with yyyy-MM-dd drops the time of day, so a request for 14:30 starts at 00:00
        // of that day, and the calendar steps below move the end to 23:59 of the same day.
        java.sql.Timestamp iniDate = java.sql.Timestamp.valueOf(fecha + " 00:00:00.0");
        // The curve covers the whole day, up to 23:59
        calendar.setTime(new java.util.Date(iniDate.getTime()));
        calendar.add(calendar.DATE,1);
        calendar.add(calendar.MINUTE,-1);
        java.sql.Timestamp endDate = new java.sql.Timestamp(calendar.getTime().getTime());

        // PER_CURVA is read from the group's common parameters for the module id in
        // CenOpePaDiConfigHelper and is used as the period when looking up the curve measures;
        // without it the request fails with ParametersNotConfig.
        String perCurva = CenOpeLiGaConfigHelper.findComunParametros(headerData, "PER_CURVA", CenOpePaDiConfigHelper._lIdCodModulo, codGrupo);
        if (perCurva == null) {
          throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("ParametersNotConfig"), -100);
        }
        // unitFactor is filled by the helper and looked up below by a measure's unit code to get
        // the divisor applied to its readings.
        java.util.Hashtable unitFactor = new java.util.Hashtable();
        CenOpeLiGaHelper.unitConversionFactor(headerData,unitFactor);

        measures.clear();
        // measures is cleared before the lookup because findCodParamMedidas adds to the vector it
        // is given.
        CenOpeLiGaHelper.findCodParamMedidas(headerData, "LOAD_CURV", codGrupo, perCurva, iniDate, measures, paramByMeasure, unitCodeByMeasure, descriptionByMeasure);

        numMeasuresFound = measures.size();
        // Only exactly 15 measures proceed; with 14 or 16 the else branch throws
        // MeasurementsNotConfig before any readings are fetched.
        if (numMeasuresFound == num_minutos) {
          bdiMeasureReadingsRequestArray = new ArrayList();
          bdiMeasureReadingsRequestArray.clear();
          for (index_0 = 0; index_0 < numMeasuresFound; index_0++) {
            long codMedida = ((Long)measures.elementAt(index_0)).longValue();
            CenBdiMeasureReadingsRequestData oBdiMeasureReadingsRequest = new CenBdiMeasureReadingsRequestData();
            oBdiMeasureReadingsRequest.initAll();
            oBdiMeasureReadingsRequest.setMeasureCode(codMedida);
            oBdiMeasureReadingsRequest.setIniDate(iniDate);
            oBdiMeasureReadingsRequest.setEndDate(endDate);
            bdiMeasureReadingsRequestArray.add(oBdiMeasureReadingsRequest);
          }
          // One reading request per measure, all sharing the same day range, goes to the helper in
          // a single call; the readings come back as one flat list and are matched to their
          // measures through the measure code.
          bdiMeasureReadingsValuesArray = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeaderData, bdiMeasureReadingsRequestArray);
          int lengthbdiMeasureReadingsValuesArray = bdiMeasureReadingsValuesArray.size();
          CenOpeLiGaCurvCargData curvaCargData = new CenOpeLiGaCurvCargData();
          for (index_0 = 0; index_0 < lengthbdiMeasureReadingsValuesArray; index_0++) {
            CenBdiMeasureReadingsValuesData bdiMeasureReading = (CenBdiMeasureReadingsValuesData) bdiMeasureReadingsValuesArray.get(index_0);
            long measureCode = bdiMeasureReading.getMeasureCode();
            String paramCode = (String) paramByMeasure.get(new Long(measureCode));
            Timestamp measureDate = bdiMeasureReading.getMeasureDate();
            double measureValue = bdiMeasureReading.getValue();
            String description = (String) descriptionByMeasure.get(new Long(measureCode));
            Long codeUnit = (Long) unitCodeByMeasure.get(new Long(measureCode));
            // A positive unit code triggers conversion by division: a reading of 1500 with a
            // factor of 1000 becomes 1.5. A missing or zero factor leaves the value unchanged.
            if (codeUnit > 0) {
              Double conversionFactor = (Double) unitFactor.get(codeUnit);
              if ((conversionFactor != null) && (conversionFactor.doubleValue() != 0))
                measureValue = measureValue / conversionFactor.doubleValue();
            }
                // The reading's parameter code must be known to the curve data and have a gas
                // type; a position or gas type of -1 aborts the whole request with
                // MeasurementsNotConfig, even if other readings matched.
                int index_i = curvaCargData.getPositionMeasure(paramCode);
                if (index_i > -1) {
                  int typeGas = curvaCargData.getTipogas(index_i);
                  if (typeGas > -1) {
                    ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg graphReg = new ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg();
                    graphReg.setFecHorValor(measureDate);
                    graphReg.setValMedida(measureValue);
                    graphReg.setDesMedida(description);
                    graphReg.setCodTipoGas(typeGas);
                    // The point is filed in curvaCargData under its parameter position and gas
                    // type, and is read back later grouped by magnitude and element.
                    curvaCargData.addMeasureData(graphReg,index_i,typeGas);
                  }
                  else {
                    throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("MeasurementsNotConfig"), -100);
                  }
                }
                else {
                  throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("MeasurementsNotConfig"), -100);
                }

          }
          CenbdtRefCodParam cenbdtRefCodParam = null;
          Integer codTipoMagnitudParam10200 = null;
          Integer codTipoMagnitudParam10113 = null;
          Integer codTipoMagnitudParam44 = null;
          // The three reference parameters supply the magnitude codes set on the output lists;
          // each code string is parsed with new Integer, so a non-numeric code raises a
          // NumberFormatException that execute reports as GenericError.
          cenbdtRefCodParam = CenbdtRefCodParam.read(conn, 10200);
          if ((cenbdtRefCodParam != null) && (cenbdtRefCodParam.getCodigo() != null))
            codTipoMagnitudParam10200 = new Integer(cenbdtRefCodParam.getCodigo());
          else
            codTipoMagnitudParam10200 = null;
          cenbdtRefCodParam = CenbdtRefCodParam.read(conn, 10113);
          if ((cenbdtRefCodParam != null) && (cenbdtRefCodParam.getCodigo() != null))
            codTipoMagnitudParam10113 = new Integer(cenbdtRefCodParam.getCodigo());
          else
            codTipoMagnitudParam10113 = null;
          cenbdtRefCodParam = CenbdtRefCodParam.read(conn, 44);
          if ((cenbdtRefCodParam != null) && (cenbdtRefCodParam.getCodigo() != null))
            codTipoMagnitudParam44 = new Integer(cenbdtRefCodParam.getCodigo());
          else
            codTipoMagnitudParam44 = null;

          // For each magnitude every element's stored points are gathered into a single GraphList
          // in element then index order; slots that return null are skipped.
          int numValores = curvaCargData.getNumMagnituds();
          for (index_0 = 0; index_0 < numValores; index_0++) {
            ICenOpeLiGaCurvCargResult.ListaDatos il = new ICenOpeLiGaCurvCargResult.ListaDatos();
            int elements = curvaCargData.getElementsGralMagnitud();
            ICenOpeLiGaCurvCargResult.ListaDatos.GraphList graphList = new ICenOpeLiGaCurvCargResult.ListaDatos.GraphList();
            for (index_1 = 0; index_1 < elements; index_1++) {
              int numData = curvaCargData.getElementsDataForMagnitud(index_0,index_1);
              ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg graphReg;
              for (int index2 = 0; index2 < numData; index2++) {
                graphReg = curvaCargData.extractData(index_0, index_1, index2);
                if (graphReg != null)
                  graphList.addGraphReg(graphReg);
              }
            }
            // Magnitude order: first parameter 44, then 10200, the rest 10113
            if (index_0 == 0)
              il.setCodMagnitud(codTipoMagnitudParam44.intValue());
            else if (index_0 == 1)
              il.setCodMagnitud(codTipoMagnitudParam10200.intValue());
            else
              il.setCodMagnitud(codTipoMagnitudParam10113.intValue());

            il.setGraphList(graphList);
            curvCargResultImple.addListaDatos(il);
          }
        }
        else {
          throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("MeasurementsNotConfig"), -100);
        }
        return curvCargResultImple;
    }


  /**
   * Reads the balance for a single date (end date null) and formats it with intervalRequest false,
   * so daily, monthly and annual figures are all emitted.
   */
  private ResultDOMImpl getPlantBal( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, java.sql.SQLException,
           GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
  {
        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        CenOpeLiGaHelper cenOpeLiGaHelper = new CenOpeLiGaHelper();
        CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
        in.validateMandatoryFields();
        CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            null, in.getCodGrupo(),in.getPeriodo() );

        java.util.Hashtable dates = cenOpeLiGaHelper.getPlantBal(headerData, bundle, generalData);

        return setPlantBalReturnData(dates,false);
    }


    /**
     * Reads the balance between the request's start and end dates and formats it with
     * intervalRequest true, so only the daily figures of each date are emitted.
     */
    private ResultDOMImpl getPlantBalInterval( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
      throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, java.sql.SQLException,
             BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        CenOpeLiGaHelper cenOpeLiGaHelper = new CenOpeLiGaHelper();
        CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
        in.validateMandatoryFields();
        CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            new java.sql.Timestamp (in.getFechaFin().getTime()),
                                            in.getCodGrupo(), in.getPeriodo() );

        java.util.Hashtable dates = cenOpeLiGaHelper.getPlantBalInterval(headerData, bundle, generalData);

        return setPlantBalReturnData(dates,true);

    }


    /**
     * Builds running-hour data for each piece of equipment tied to the group: reads its three
     * configured measures, lists the daily-hour readings over the last NUM_DIAS days, writes
     * summary fields, and attaches the first stored comment for that day. Any equipment without
     * exactly three measures fails the whole request.
     */
    private ResultDOMImpl getRunningHours( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
      throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
            BusinessRuleException, java.sql.SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
      int index_0=0, index_1=0;
      double valor_medida = 0;
      String sSQL="", codPeriodo = null, numDias = null;
      java.util.Calendar calendar = java.util.Calendar.getInstance();

      java.sql.Timestamp lastTimeStamp = new java.sql.Timestamp(0);
      java.text.DateFormat formatDate = new java.text.SimpleDateFormat("yyyy-MM-dd");
      java.util.Vector equipoCode = new java.util.Vector();
      java.util.Vector equipoAux = new java.util.Vector();
      java.util.Vector equipoDes = new java.util.Vector();

      CenOpeLiGaHorFuncResultDOMImpl horFuncResultImple = new CenOpeLiGaHorFuncResultDOMImpl();

      CenBdiMeasureReadingsRequestData oBdiMeasureReadingsRequest;
      ArrayList arrayRequests;
      ArrayList arrayOfMeasureReadingsValues;
      CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
      CenRqHeaderData bdiHeaderData = new CenBdiRqHeaderData();
      bdiHeaderData.setConn(headerData.getConn());
      bdiHeaderData.setUser(headerData.getUser());
      bdiHeaderData.setLanguage(headerData.getLanguage());
      bdiHeaderData.setProfile(headerData.getProfile());
      bdiHeaderData.setCountry(headerData.getCountry());
			java.sql.Timestamp iniDate = null;
      int numEquipos = 0;
      int numMeasuresFound = 0;
      String fecha = null;

      CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
      in.validateMandatoryFields();
      CenOpeLiGaGeneralData generalData = new CenOpeLiGaGeneralData(new java.sql.Timestamp (in.getFechaIni().getTime()),
                                            null, in.getCodGrupo(),in.getPeriodo());

      String codGrupo = String.valueOf(generalData.getCodGrupo());

      fecha = formatDate.format(new java.sql.Timestamp(generalData.getFechaIni().getTime()));
      // iniDate is midnight of the requested day; a request for 09:15 becomes 00:00 of that day,
      // and it is also the day used to match stored comments.
      iniDate = java.sql.Timestamp.valueOf(fecha + " 00:00:00.0");
      CenbdtRefCodParam cenbdtRefCodParam = new CenbdtRefCodParam();
      // Reference parameter 15 gives the period code passed to the hour-measure lookup; a null
      // code fails the request with CodPeriodoNotFound.
      cenbdtRefCodParam = CenbdtRefCodParam.read(headerData.getConn(), 15);
      codPeriodo = cenbdtRefCodParam.getCodigo();

      if (codPeriodo == null) {
          throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("CodPeriodoNotFound"), -100);
      }

      // NUM_DIAS is read for module 10 and the group. If it is missing the else branch at the end
      // throws ParametersNotConfig; a non-numeric value makes Long.parseLong throw, which execute
      // reports as GenericError.
      numDias = CenOpeLiGaConfigHelper.findComunParametros(headerData, "NUM_DIAS", 10, codGrupo);
      if (numDias != null) {
          long numDiasFijos = Long.parseLong(numDias);
          // Measures other than the daily-hour one are read for this single period starting at
          // iniDate.
          long numPeriodo = 1;


        // The access type comes from the requested period and drives both the equipment lookup and
        // the per-equipment measure lookup.
        String accessType = CenOpeLiGaConfigHelper.getDataAccessType(generalData.getPeriodo());

          // The three vectors are filled in parallel, so the same index gives an equipment's code,
          // auxiliary value and description; an empty result leaves the output with no ListaDatos.
          CenOpeLiGaHelper.findCodNodosAsociados(headerData, accessType, codGrupo, equipoCode, equipoAux, equipoDes);
          numEquipos = equipoCode.size();
          for (index_0 = 0; index_0 < numEquipos; index_0++) {
              ICenOpeLiGaHorFuncResult.ListaDatos.HorasList horasList = new ICenOpeLiGaHorFuncResult.ListaDatos.HorasList();
              ICenOpeLiGaHorFuncResult.ListaDatos il = new ICenOpeLiGaHorFuncResult.ListaDatos();

              java.util.Vector measures = new java.util.Vector();
              java.util.Hashtable paramByMeasureHor = new java.util.Hashtable();

              // The measure vector and parameter table are created anew for each equipment so that
              // lookups for earlier equipment do not accumulate.
              CenOpeLiGaHelper.findCodParamMedidasHorFun(headerData, accessType, codGrupo, ((Long)equipoCode.elementAt(index_0)).toString(), codPeriodo, iniDate, measures, paramByMeasureHor);
              numMeasuresFound = measures.size();
              // Exactly three measures are required per equipment; otherwise MeasurementsNotConfig
              // is thrown and the lists already built for earlier equipment are discarded with it.
              if (numMeasuresFound == 3) {
                  arrayRequests = new ArrayList();
                  for (index_1 = 0; index_1 < numMeasuresFound; index_1++) {
                      long codMedida = ((Long)measures.elementAt(index_1)).longValue();
                      oBdiMeasureReadingsRequest = new CenBdiMeasureReadingsRequestData();
                      oBdiMeasureReadingsRequest.initAll();
                      oBdiMeasureReadingsRequest.setMeasureCode(codMedida);
                      if ("HOR_FUNC_D".equals((String) paramByMeasureHor.get(new Long(codMedida)))) {
                          // Daily hours are read for the last NUM_DIAS days, ending on the requested day
                          calendar.setTime(new java.util.Date(iniDate.getTime()));
                          // With NUM_DIAS of 7 the start moves back 6 days, and together with a
                          // period count of 7 the range covers the requested day and the six days
                          // before it.
                          calendar.add(calendar.DATE, -1 * ((int) numDiasFijos - 1));
                          java.sql.Timestamp rangeIni = new java.sql.Timestamp(calendar.getTime().getTime());

                          oBdiMeasureReadingsRequest.setIniDate(rangeIni);
                          oBdiMeasureReadingsRequest.setNumPeriod(numDiasFijos);

                      } else {
                          oBdiMeasureReadingsRequest.setIniDate(iniDate);
                          oBdiMeasureReadingsRequest.setNumPeriod(numPeriodo);
                      }
                      arrayRequests.add(oBdiMeasureReadingsRequest);
                  }

									// Reference parameter 48 must also carry a code before
									// readings are fetched; otherwise the request fails with
									// CodPeriodoNotFound.
									cenbdtRefCodParam = CenbdtRefCodParam.read(headerData.getConn(), 48);

									if (cenbdtRefCodParam.getCodigo() == null) {
											throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("CodPeriodoNotFound"), -100);
									}


                  arrayOfMeasureReadingsValues = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeaderData,arrayRequests);
                  // Resetting to the epoch for each equipment makes that equipment's first daily
                  // reading always replace the summary value, and later readings replace it only
                  // when newer.
                  lastTimeStamp = new java.sql.Timestamp(0);
                  java.sql.Timestamp bdiTimeStamp;
                  int numQueryRows = arrayOfMeasureReadingsValues.size();

                  for (index_1 = 0; index_1 < numQueryRows; index_1++) {
                      CenBdiMeasureReadingsValuesData bdiMeasureReading = (CenBdiMeasureReadingsValuesData) arrayOfMeasureReadingsValues.get(index_1);
                      long readingCode = bdiMeasureReading.getMeasureCode();
                      String readingParam = (String) paramByMeasureHor.get(new Long(readingCode));
                      valor_medida = bdiMeasureReading.getValue();
                      bdiTimeStamp = bdiMeasureReading.getMeasureDate();
                      if ("HOR_FUNC_D".equals(readingParam)) {
                          ICenOpeLiGaHorFuncResult.ListaDatos.HorasList.HorasReg horasReg = new ICenOpeLiGaHorFuncResult.ListaDatos.HorasList.HorasReg();
                          horasReg.setNumHoras(valor_medida);
                          horasReg.setFecHorValor(bdiTimeStamp);
                          horasList.addHorasReg(horasReg);
                          // The summary field keeps the most recent daily value
                          if (bdiTimeStamp.after(lastTimeStamp)) {
                              lastTimeStamp = bdiTimeStamp;
                              CenOpeLiGaHelper.writeHorFuncXMLField(il, readingParam, valor_medida);
                          }
                      }
                      else {
                        // Readings of the other parameters are written straight into the summary
                        // field named by their parameter code; if one parameter returns several
                        // readings, the last one written stays.
                        CenOpeLiGaHelper.writeHorFuncXMLField(il, readingParam, valor_medida);
                      }
                  }

                  il.setHorasList(horasList);
                  il.setCodNodoAsociado(((Long)equipoCode.elementAt(index_0)).toString());
                  il.setDesNodoAsociado((String)equipoDes.elementAt(index_0));

                  CenopePadiComentHf cenopePadiComentHf = new CenopePadiComentHf();

                  // The filter selects comments stored for this group, this equipment and the
                  // requested day, with the day turned back into a date by the database's TO_DATE
                  // function.
                  sSQL = "COD_NODO_ASOCIADO='"+codGrupo+"' AND COD_EQUIPO='"+
                      equipoCode.elementAt(index_0).toString()+"' AND FEC_HOR_COMENTARIO_TS = TO_DATE(' "+fecha+"', 'YYYY-MM-DD')" ;

									String orderByClause = null;

                  java.util.Vector comentarios = cenopePadiComentHf.search(headerData.getConn(), sSQL, orderByClause);

									// Only the first matching comment is returned; its id and
									// optimistic-lock value go into the remark so the client can
									// send them back with a comment change.
									if (comentarios.size() > 0) {
											cenopePadiComentHf = new CenopePadiComentHf();
											ICenOpeLiGaHorFuncResult.ListaDatos.Remark remark = new ICenOpeLiGaHorFuncResult.ListaDatos.Remark();
											cenopePadiComentHf = (CenopePadiComentHf) comentarios.elementAt(0);
											long idPadiComentarios = cenopePadiComentHf.getIdPadiComentarios();
											long optimistLock = cenopePadiComentHf.getOptimistLock();
											String comentario = cenopePadiComentHf.getDesComentario();
											remark.setComentario(comentario);
											remark.setIdPadiComentarios(String.valueOf(idPadiComentarios));
											remark.setOptimistLock(String.valueOf(optimistLock));
											il.setRemark(remark);
									}
                  horFuncResultImple.addListaDatos(il);
              }
              else {
                    throw new BusinessRuleException(( (CenOpeResourceBundle) headerData.getErrBundle()).getString(
                        "MeasurementsNotConfig"), -100);
              }
          }
      }
      else {
          throw new BusinessRuleException(((CenOpeResourceBundle)headerData.getErrBundle()).getString("ParametersNotConfig"), -100);
      }
      return horFuncResultImple;
  }


    /**
     * Applies each comment record in the request through CenOpeLiGaHelper.modifyComentario and
     * reports 1 when every call changed at least one row, -1 otherwise; an empty list reports 1.
     */
    private ResultDOMImpl modifyComentario( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
            throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, java.sql.SQLException,
                   BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
        boolean result = true;
        int i;
        long resultado;
        CenOpePaDiComentHfData cenOpePaDiComentHfData;
        CenOpeLiGaConfigResultDOMImpl out = null;
        CenOpeRqHeaderData headerData = new CenOpeRqHeaderData(req, conn, bundle, logInstance);
        CenOpeLiGaModComentarioRequestDOMImpl in = (CenOpeLiGaModComentarioRequestDOMImpl) req;
        in.validateMandatoryFields();
        ICenOpeLiGaModComentarioRequest.ComentarioList comentarioList = null;
        ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg comentarioReg = null;

        comentarioList = in.getComentarioList();

        for (i = 0; i < comentarioList.getComentarioRegCount(); i++) {
            comentarioReg = new ICenOpeLiGaModComentarioRequest.ComentarioList.ComentarioReg();
            comentarioReg = comentarioList.getComentarioReg(i);

            cenOpePaDiComentHfData = new CenOpePaDiComentHfData(comentarioReg);
            resultado = CenOpeLiGaHelper.modifyComentario(headerData, cenOpePaDiComentHfData);
            // A failed record does not stop the loop, so later records are still written, and
            // execute then commits whatever rows were changed.
            if (resultado < 1)
                result = false;
        }

        out = setReturnCode(result);

        return out;
    }


  /**
   * Copies consumption data into energy and mass sections, each holding up to three periods with
   * one value per gas; null input yields an empty result with neither section set.
   */
  private ResultDOMImpl setConsumptionReturnData( CenOpeLiGaConsumptionData consumptionData, ResourceBundle bundle )
    throws InvalidResult, BusinessRuleException
  {
      int i, j, k;
      CenOpeLiGaConsumptionsResultDOMImpl out = new CenOpeLiGaConsumptionsResultDOMImpl();

      if (consumptionData == null) {
          return out;
      }

      ICenOpeLiGaConsumptionsResult.EnergyData energyData = new ICenOpeLiGaConsumptionsResult.EnergyData();
      ICenOpeLiGaConsumptionsResult.MassData massData = new ICenOpeLiGaConsumptionsResult.MassData();
      // Three periods per section; each flag array records which periods actually received a
      // value, and only those periods are added to the output.
      ICenOpeLiGaConsumptionsResult.EnergyData.Period[] energyPeriod = new ICenOpeLiGaConsumptionsResult.EnergyData.Period[3];
      ICenOpeLiGaConsumptionsResult.MassData.Period[] massPeriod = new ICenOpeLiGaConsumptionsResult.MassData.Period[3];
      boolean[] emptyEnergyPeriod = new boolean[3];
      boolean[] emptyMassPeriod = new boolean[3];

      for (i=0; i < 3; i++) emptyEnergyPeriod[i] = false;
      for (i=0; i < 3; i++) emptyMassPeriod[i] = false;
      for (i=0; i < 3; i++) energyPeriod[i] = new ICenOpeLiGaConsumptionsResult.EnergyData.Period();
      for (i=0; i < 3; i++) massPeriod[i] = new ICenOpeLiGaConsumptionsResult.MassData.Period();

      CenOpeLiGaMeasureData measure = null;
      int numMagnitudes = 0, numData = 0;

      numMagnitudes = consumptionData.getNumMagnituds();
      for (i = 0; i < numMagnitudes; i++) {
          int elements = consumptionData.getElementsGralMagnitud();
          for (j = 0; j < elements; j++) {
              numData = consumptionData.getElementsDataForMagnitud(i, j);
              for (k = 0; k < numData; k++) {
                  // slot k of gas j is stored at position k * 6 + j
                  measure = consumptionData.extractData(i, j, k * 6 + j);
                  // The slot index picks the period: slot 0 goes to period 0, slots 1 and 2 to
                  // period 1, and slot 3 and above to period 2. Within periods 1 and 2 a later
                  // slot overwrites an earlier one for the same gas.
                  int iPeriod = 2;
                  if (k == 0)
                      iPeriod = 0;
                  else if (k < 3)
                      iPeriod = 1;

                  if (measure != null)
                  {
                    Long codUnidad = measure.getCodUnidad();
                    // Magnitude 0 fills energy and magnitude 1 fills mass; any further magnitude
                    // is ignored. Each stored measure sets the section's magnitude and unit codes
                    // again, so the last one processed wins.
                    if (i==0)
                    {
                      energyData.setCodMagnitud(consumptionData.getMagnitud(i));
                      energyData.setCodUnidad(codUnidad);
                      energyPeriod[iPeriod].setCodPeriod(iPeriod+1);
                      emptyEnergyPeriod[iPeriod] = true;
                      // Element index 0 to 5 selects the gas field; an index of 6 or more sets no
                      // field, though the period is still marked as filled.
                      if (j==0) energyPeriod[iPeriod].setAcidGas(measure.getValor());
                      else if (j==1) energyPeriod[iPeriod].setFuelGas(measure.getValor());
                      else if (j==2) energyPeriod[iPeriod].setBoilOff(measure.getValor());
                      else if (j==3) energyPeriod[iPeriod].setPropane(measure.getValor());
                      else if (j==4) energyPeriod[iPeriod].setEthane(measure.getValor());
                      else if (j==5) energyPeriod[iPeriod].setCondensate(measure.getValor());
                    }
                    else
                      if (i==1)
                      {
                        massData.setCodMagnitud(consumptionData.getMagnitud(i));
                        massData.setCodUnidad(codUnidad);
                        massPeriod[iPeriod].setCodPeriod(iPeriod+1);
                        emptyMassPeriod[iPeriod] = true;
                        if (j==0) massPeriod[iPeriod].setAcidGas(measure.getValor());
                        else if (j==1) massPeriod[iPeriod].setFuelGas(measure.getValor());
                        else if (j==2) massPeriod[iPeriod].setBoilOff(measure.getValor());
                        else if (j==3) massPeriod[iPeriod].setPropane(measure.getValor());
                        else if (j==4) massPeriod[iPeriod].setEthane(measure.getValor());
                        else if (j==5) massPeriod[iPeriod].setCondensate(measure.getValor());
                      }
                  }
              }
          }
      }

      // Periods are added in order with codes 1 to 3, since each code was set as the period index
      // plus one.
      for (i = 0; i < 3; i++){
          if (emptyEnergyPeriod[i]) energyData.addPeriod(energyPeriod[i]);
      }
      for (i = 0; i < 3; i++){
          if (emptyMassPeriod[i]) massData.addPeriod(massPeriod[i]);
      }
      out.setEnergyData(energyData);
      out.setMassData(massData);

      return out;
  }


  /**
   * Turns the date-keyed balance table into mass, energy and volume lists plus a flat scheme of
   * named measures; null or empty input yields an empty result with no sections set.
   */
  private ResultDOMImpl setPlantBalReturnData(java.util.Hashtable dates, boolean intervalRequest) throws InvalidResult
  {
      CenOpeLiGaBalResultDOMImpl out = new CenOpeLiGaBalResultDOMImpl();

      if (dates == null || dates.size() <= 0) {
          return out;
      }

      ICenOpeLiGaBalResult.SchemeData schemeData = new ICenOpeLiGaBalResult.SchemeData();
      // Hashtable key enumeration has no defined order, so the per-date lists come out in whatever
      // order the table yields, not sorted by date.
      java.util.Enumeration keys = dates.keys();
      ICenOpeLiGaBalResult.MassData massData = new ICenOpeLiGaBalResult.MassData();
      ICenOpeLiGaBalResult.EnergyData energyData = new ICenOpeLiGaBalResult.EnergyData();
      ICenOpeLiGaBalResult.VolumeData volumeData = new ICenOpeLiGaBalResult.VolumeData();

      while (keys.hasMoreElements()) {
          java.sql.Timestamp date = (java.sql.Timestamp)keys.nextElement();
          CenOpeLiGaPlantBalMagnitudeData plantData = (CenOpeLiGaPlantBalMagnitudeData)dates.get(date);

          CenOpeLiGaPlantBalPeriodicityData periodicityData = plantData.getMassData();
          ICenOpeLiGaBalResult.MassData.MassList massList = new ICenOpeLiGaBalResult.MassData.MassList();
          // When a date has no mass data an empty MassList is still added below, so the three
          // sections keep one list per date in the same order.
          if (periodicityData != null)
          {
            CenOpeLiGaPlantBalElementData elementData = periodicityData.getDiaryData();

            if (elementData != null)
            {
                    ICenOpeLiGaBalResult.MassData.MassList.ListElement massListElement = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();

                massListElement.setDate(date);
                massListElement.setPeriod(elementData.getPeriod());
                massListElement.setFeedGas(elementData.getFeedGas());
                massListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                massListElement.setLngRundown(elementData.getLngRundown());
                massListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                massListElement.setLngAvailable(elementData.getLngAvailable());
              massListElement.setUnavalCapacity(elementData.getUnavalCapacity());

              massList.addListElement(massListElement);

                      // Each daily figure also adds five scheme measures tagged with magnitude M;
                      // unavailable capacity is not included. The scheme is shared across all
                      // dates, so an interval of three days with daily mass data adds 15 M
                      // entries.
                      ICenOpeLiGaBalResult.SchemeData.Measure oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();

                      oMeasure.setMagnitude("M");
                      oMeasure.setName("FEEDGAS");
                      oMeasure.setValue(elementData.getFeedGas());

                      schemeData.addMeasure(oMeasure);

                      oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                      oMeasure.setMagnitude("M");
                      oMeasure.setName("PLANNEDFEEDGAS");
                      oMeasure.setValue(elementData.getPlannedFeedGas());

                      schemeData.addMeasure(oMeasure);

                      oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                      oMeasure.setMagnitude("M");
                      oMeasure.setName("LNGRUNDOWN");
                      oMeasure.setValue(elementData.getLngRundown());

                      schemeData.addMeasure(oMeasure);

                      oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                      oMeasure.setMagnitude("M");
                      oMeasure.setName("LNGPLANNEDAVAILABLE");
                      oMeasure.setValue(elementData.getPlannedLngAvailable());

                      schemeData.addMeasure(oMeasure);

                      oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                oMeasure.setMagnitude("M");
                      oMeasure.setName("LNGAVAILABLE");
                      oMeasure.setValue(elementData.getLngAvailable());

                      schemeData.addMeasure(oMeasure);
            }


            // Monthly and annual figures are added only for single-date requests, after the daily
            // one in the same list.
            if (!intervalRequest)
            {
              elementData = periodicityData.getMonthlyData();
               if (elementData != null)
              {
                ICenOpeLiGaBalResult.MassData.MassList.ListElement massListElement = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();

                  massListElement.setDate(date);
                massListElement.setPeriod(elementData.getPeriod());
                  massListElement.setFeedGas(elementData.getFeedGas());
                  massListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                  massListElement.setLngRundown(elementData.getLngRundown());
                  massListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                  massListElement.setLngAvailable(elementData.getLngAvailable());
                massListElement.setUnavalCapacity(elementData.getUnavalCapacity());

          massList.addListElement(massListElement);
              }

              elementData = periodicityData.getAnnualData();
              if (elementData != null)
              {
                ICenOpeLiGaBalResult.MassData.MassList.ListElement massListElement = new ICenOpeLiGaBalResult.MassData.MassList.ListElement();

                  massListElement.setDate(date);
                massListElement.setPeriod(elementData.getPeriod());
                  massListElement.setFeedGas(elementData.getFeedGas());
                  massListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                  massListElement.setLngRundown(elementData.getLngRundown());
                  massListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                  massListElement.setLngAvailable(elementData.getLngAvailable());
                massListElement.setUnavalCapacity(elementData.getUnavalCapacity());

          massList.addListElement(massListElement);
              }
            }
          }

          massData.addMassList(massList);


          // Energy follows the same pattern as mass, with scheme measures tagged E.
          periodicityData = plantData.getEnergyData();
          ICenOpeLiGaBalResult.EnergyData.EnergyList energyList = new ICenOpeLiGaBalResult.EnergyData.EnergyList();
          if (periodicityData != null)
          {
              CenOpeLiGaPlantBalElementData elementData = periodicityData.getDiaryData();

              if (elementData != null)
               {
                ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement energyListElement = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();

                  energyListElement.setDate(date);
                energyListElement.setPeriod(elementData.getPeriod());
                  energyListElement.setFeedGas(elementData.getFeedGas());
                  energyListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                  energyListElement.setLngRundown(elementData.getLngRundown());
                  energyListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                  energyListElement.setLngAvailable(elementData.getLngAvailable());
                energyListElement.setUnavalCapacity(elementData.getUnavalCapacity());

          energyList.addListElement(energyListElement);

                ICenOpeLiGaBalResult.SchemeData.Measure oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                oMeasure.setMagnitude("E");
                oMeasure.setName("FEEDGAS");
                oMeasure.setValue(elementData.getFeedGas());

                schemeData.addMeasure(oMeasure);


                oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
                oMeasure.setMagnitude("E");
                oMeasure.setName("PLANNEDFEEDGAS");
                oMeasure.setValue(elementData.getPlannedFeedGas());

                schemeData.addMeasure(oMeasure);

            oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
            oMeasure.setMagnitude("E");
            oMeasure.setName("LNGRUNDOWN");
            oMeasure.setValue(elementData.getLngRundown());

            schemeData.addMeasure(oMeasure);

            oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
            oMeasure.setMagnitude("E");
            oMeasure.setName("LNGPLANNEDAVAILABLE");
            oMeasure.setValue(elementData.getPlannedLngAvailable());

            schemeData.addMeasure(oMeasure);

          oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
          oMeasure.setMagnitude("E");
          oMeasure.setName("LNGAVAILABLE");
          oMeasure.setValue(elementData.getLngAvailable());

          schemeData.addMeasure(oMeasure);
            }


            if (!intervalRequest)
            {
                  elementData = periodicityData.getMonthlyData();
                  if (elementData != null)
                  {
                  ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement energyListElement = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();

            energyListElement.setDate(date);
                  energyListElement.setPeriod(elementData.getPeriod());
                  energyListElement.setFeedGas(elementData.getFeedGas());
                  energyListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                  energyListElement.setLngRundown(elementData.getLngRundown());
                  energyListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                  energyListElement.setLngAvailable(elementData.getLngAvailable());
                  energyListElement.setUnavalCapacity(elementData.getUnavalCapacity());

            energyList.addListElement(energyListElement);
                  }

              elementData = periodicityData.getAnnualData();
                  if (elementData != null)
                  {
                  ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement energyListElement = new ICenOpeLiGaBalResult.EnergyData.EnergyList.ListElement();

                  energyListElement.setDate(date);
                  energyListElement.setPeriod(elementData.getPeriod());
                  energyListElement.setFeedGas(elementData.getFeedGas());
                  energyListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                  energyListElement.setLngRundown(elementData.getLngRundown());
                  energyListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                  energyListElement.setLngAvailable(elementData.getLngAvailable());
                  energyListElement.setUnavalCapacity(elementData.getUnavalCapacity());

            energyList.addListElement(energyListElement);
                  }
              }
          }

          energyData.addEnergyList(energyList);

          // Volume follows the same pattern again, with scheme measures tagged V.
          periodicityData = plantData.getVolumeData();
          ICenOpeLiGaBalResult.VolumeData.VolumeList volumeList = new ICenOpeLiGaBalResult.VolumeData.VolumeList();
          if (periodicityData != null)
          {
            CenOpeLiGaPlantBalElementData elementData = periodicityData.getDiaryData();

            if (elementData != null)
            {
              ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement volumeListElement = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();

              volumeListElement.setDate(date);
              volumeListElement.setPeriod(elementData.getPeriod());
              volumeListElement.setFeedGas(elementData.getFeedGas());
              volumeListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
              volumeListElement.setLngRundown(elementData.getLngRundown());
              volumeListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
              volumeListElement.setLngAvailable(elementData.getLngAvailable());
              volumeListElement.setUnavalCapacity(elementData.getUnavalCapacity());

        volumeList.addListElement(volumeListElement);

              ICenOpeLiGaBalResult.SchemeData.Measure oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
              oMeasure.setMagnitude("V");
              oMeasure.setName("FEEDGAS");
              oMeasure.setValue(elementData.getFeedGas());

              schemeData.addMeasure(oMeasure);


              oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
              oMeasure.setMagnitude("V");
              oMeasure.setName("PLANNEDFEEDGAS");
              oMeasure.setValue(elementData.getPlannedFeedGas());

              schemeData.addMeasure(oMeasure);

          oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
          oMeasure.setMagnitude("V");
          oMeasure.setName("LNGRUNDOWN");
          oMeasure.setValue(elementData.getLngRundown());

          schemeData.addMeasure(oMeasure);

          oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
          oMeasure.setMagnitude("V");
          oMeasure.setName("LNGPLANNEDAVAILABLE");
          oMeasure.setValue(elementData.getPlannedLngAvailable());

          schemeData.addMeasure(oMeasure);

        oMeasure = new ICenOpeLiGaBalResult.SchemeData.Measure();
        oMeasure.setMagnitude("V");
        oMeasure.setName("LNGAVAILABLE");
        oMeasure.setValue(elementData.getLngAvailable());

        schemeData.addMeasure(oMeasure);
            }


            if (!intervalRequest)
            {
              elementData = periodicityData.getMonthlyData();
              if (elementData != null)
              {
                ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement volumeListElement = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();

            volumeListElement.setDate(date);
                volumeListElement.setPeriod(elementData.getPeriod());
                volumeListElement.setFeedGas(elementData.getFeedGas());
                volumeListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                volumeListElement.setLngRundown(elementData.getLngRundown());
                volumeListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                volumeListElement.setLngAvailable(elementData.getLngAvailable());
                volumeListElement.setUnavalCapacity(elementData.getUnavalCapacity());

        volumeList.addListElement(volumeListElement);
              }

              elementData = periodicityData.getAnnualData();
              if (elementData != null)
              {
                ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement volumeListElement = new ICenOpeLiGaBalResult.VolumeData.VolumeList.ListElement();

                volumeListElement.setDate(date);
                volumeListElement.setPeriod(elementData.getPeriod());
                volumeListElement.setFeedGas(elementData.getFeedGas());
                volumeListElement.setPlannedFeedGas(elementData.getPlannedFeedGas());
                volumeListElement.setLngRundown(elementData.getLngRundown());
                volumeListElement.setPlannedLngAvailable(elementData.getPlannedLngAvailable());
                volumeListElement.setLngAvailable(elementData.getLngAvailable());
                volumeListElement.setUnavalCapacity(elementData.getUnavalCapacity());

        volumeList.addListElement(volumeListElement);
              }
            }
          }

          volumeData.addVolumeList(volumeList);
      }

      out.setMassData(massData);
      out.setEnergyData(energyData);
      out.setVolumeData(volumeData);
      // All four sections are set even if their lists are empty, as long as the input table had at
      // least one date.
      out.setSchemeData(schemeData);

      return out;
  }


  /**
   * Maps the overall outcome to a return code: 1 when true, -1 when false.
   */
  private CenOpeLiGaConfigResultDOMImpl setReturnCode(boolean result) throws InvalidResult, InvalidRequest
  {
      long ret = -1;
      CenOpeLiGaConfigResultDOMImpl out = new CenOpeLiGaConfigResultDOMImpl();

      if (result) ret = 1;
      out.setRet(ret);

      return out;
  }


  /**
   * Reports whether the group's start date is validated; the helper's integer result is passed
   * through unchanged in a single ValidationReg. This handler builds a plain CenRqHeaderData
   * rather than the operations header used by the others.
   */
  private ResultDOMImpl checkValidation( Request req, Connection conn, ResourceBundle bundle, Log logInstance )
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException , java.sql.SQLException,
                 GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException
  {
      CenRqHeaderData headerData = new CenRqHeaderData(req, conn, bundle, logInstance);
      CenOpeLiGaGeneralRequestDOMImpl in = (CenOpeLiGaGeneralRequestDOMImpl)req;
      in.validateMandatoryFields();
      CenOpeLiGaCheckValidationResultDOMImpl out = new CenOpeLiGaCheckValidationResultDOMImpl();

      int validation = new CenOpeLiGaHelper().isDateValidated(headerData,in.getCodGrupo(), in.getFechaIni(), bundle);
      ICenOpeLiGaCheckValidationResult.ValidationReg reg = new ICenOpeLiGaCheckValidationResult.ValidationReg();

      reg.setNumValidation(validation);
      out.setValidationReg(reg);

      return out;
  }


}
