package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtBatchGrafMedida;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliMedidasGraficoDeliINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeliMedidasGraficoDeliOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeliMedidasGraficoDeliOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the chart data for one DELI outage and panel: the measure codes to plot and the month
 * bounds of the outage's real start and end.
 */
public class CenOpeDeliMedidasGraficoService  extends CenOpeStandardService {

  public CenOpeDeliMedidasGraficoService() {

    super();
  }

  /**
   *  Return the content of this service as a string. It can be used for log files
   *  @return the content of the bussiness rule as a string.
   */
  public String toString() {

    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Executes bussiness logic rules related with this business object
   *
   * @param object contains the information needed to create the bussiness object
   * @exception CenBusinessRuleException if an error is produced when trying to execute this business object.
   */
  public void executeBusiness(ExecuteObject object)     throws CenBusinessRuleException {

    executeBusinessImpl(object);
  }

  /**
   * Executes bussiness logic rules related with this business object
   *
   * @param object contains the information needed to create the bussiness object
   * @exception CenBusinessRuleException if an error is produced when trying to execute this business object.
   */
  private void executeBusinessImpl(ExecuteObject object)    throws CenBusinessRuleException {

    CenOpeDeliMedidasGraficoDeliINRequestDOMImpl rq = null;
    rq = (CenOpeDeliMedidasGraficoDeliINRequestDOMImpl) object.getRequest();
    List lConfig = new ArrayList();
    List lMeasures = new ArrayList();
    CenbdtBatchGrafMedida configDeli = null;
    CenopeDeliDescargos cenopeDeli = null;
    String strCodMesAgrIni = null;
    String strCodMesAgrFin = null;

    try {

      rq.validateMandatoryFields();

      CenOpeDeliMedidasGraficoDeliOUTResultDOMImpl rs = new CenOpeDeliMedidasGraficoDeliOUTResultDOMImpl();
      ICenOpeDeliMedidasGraficoDeliOUTResult.Data.Medidas rsMedida = new ICenOpeDeliMedidasGraficoDeliOUTResult.Data.Medidas();
      ICenOpeDeliMedidasGraficoDeliOUTResult.Data rsData = new ICenOpeDeliMedidasGraficoDeliOUTResult.Data();

      String sWhereInst = null;
      String sWhere = null;

      cenopeDeli = CenopeDeliDescargos.read(object.getConnection(), rq.getData().getIdDeliDescargos());
      // The group node takes precedence. The installation node is used only when the outage has no
      // group node.
      if (cenopeDeli.isNullIdNodoGrupo())
        sWhereInst = " and cod_instalacion =" + cenopeDeli.getIdNodoInstal();
      else
        sWhereInst = " and cod_instalacion =" + cenopeDeli.getIdNodoGrupo();

      // The panel name sits inside a quoted SQL literal, so its quotes are doubled first. The node
      // id is appended unquoted, as a number.
      sWhere = "des_panel = '" + escapeSql(rq.getData().getNombrePanel()) + "' " + sWhereInst;
      lConfig = CenbdtBatchGrafMedida.search(object.getConnection(), sWhere, null);

      // With no configuration row for this panel and node, no measures are searched. The result
      // then carries only the month bounds.
      if (lConfig != null && !lConfig.isEmpty())
      {
        // Only the first matching configuration row is used; any further rows are ignored.
        configDeli = (CenbdtBatchGrafMedida) lConfig.get(0);
        Log.getInstance().trace("Buscando medidas asociadas al descargo ");
        lMeasures = obtainMeasuresList(configDeli, rq.getData().getIdDeliDescargos(), object);

      }

      strCodMesAgrIni =  calculatePartMesAgr(cenopeDeli.getFecHorIniRealTs(), true);
      strCodMesAgrFin =  calculatePartMesAgr(cenopeDeli.getFecHorFinRealTs(), false);

      // Codes are added in the order the query returns them, which follows the configuration's
      // orden column.
      for (int i=0; i<lMeasures.size(); i++)
      {
        rsMedida.addCodMedida((Long)lMeasures.get(i));
      }


      rsData.setMedidas( rsMedida );
      rsData.setCodPartMesAgrIni( strCodMesAgrIni );
      rsData.setCodPartMesAgrFin( strCodMesAgrFin );

      rs.setData( rsData );
      rs.validateMandatoryFields();
      object.setBusinessObject( rs );

    } catch (BusinessRuleException ex) {
      throw CenOpeTreatExceptions.getBusinessRuleException(ex);
    } catch (InvalidRequest e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    } catch (InvalidResult e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    } catch (MissingMandatoryFieldException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    } catch (InvalidValueFormatException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    }
    catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    }
  }

  /**
   * Doubles single quotes so the value can be placed inside a SQL string literal
   */
  private static String escapeSql(String value)
  {
    // A null value stays null. Each quote is doubled, so a'b becomes a''b.
    return value == null ? null : value.replace("'", "''");
  }


  /**
   * Returns the measures list to get the result of this method
   *
   * @param configDeli object the information of measures for the DELI in the configuration
   * @exception CenBusinessRuleException if an error is produced when obtaining the measures.
   */
  private List obtainMeasuresList(CenbdtBatchGrafMedida configDeli, Long loIdDescargo, ExecuteObject object) throws CenBusinessRuleException
  {
    List lMeasuresCodes = new ArrayList();
    RegOutBD reg = null;
    String strQuery = "";
    List lstMeasures = null;

    try {
      // Selects the target measure of every configuration row whose range holds the outage's
      // function column value. The lower bound is inclusive and the upper bound exclusive. Table
      // and column names come from the configuration row and are spliced in as they are.
      strQuery = " select cod_medida_destino from cenbdt_batch_graf_medida, " + configDeli.getNombreTabla() + " where "
      + configDeli.getColumnaFuncion() + " >=" + "limite_inferior  and "
      + configDeli.getColumnaFuncion() + "< " + "limite_superior and "
      + configDeli.getColumnaId() + " = " + loIdDescargo + " and nombre_tabla = '" + configDeli.getNombreTabla() + "' and "
      + configDeli.getColumnaNodo() + " = cod_instalacion order by orden";

      lstMeasures = DynamicQueryObject.executeTempSentence(object.getConnection(), strQuery, false);
      if (lstMeasures != null) {
        for (int i = 0; i < lstMeasures.size(); i++) {
          reg = (RegOutBD) lstMeasures.get(i);
          // Each row's value is parsed as a Long, so a non-numeric value throws
          // NumberFormatException.
          lMeasuresCodes.add(new Long( reg.getString() ));
        }
      }
    } catch (SQLException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    } catch (CenDynamicQueryNoDataFoundException e) {
      Log.getInstance().trace(e.getErrorDescription());
    } catch (CenDynamicQueryTooManyRowsException e) {
      Log.getInstance().trace(e.getErrorDescription());
    } catch (CenDynamicQueryTimeOutException e) {
      throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    }

    return lMeasuresCodes;
  }

  /**
   * Returns the part of PartMesAgr that corresponding in each date
   *
   * @param ltsDate date to calculate the part of PartMesAgr
   * @param booInitial boolean that indicates if the date is initial of final date
   * @return con calculada en funcion de la fecha
   */
  private String calculatePartMesAgr(Timestamp ltsDate, boolean booInitial)
  {
    String strMesAgr = null;
    String strMonth = null;

    // Uses the default time zone, so a timestamp near a month boundary can fall in either month
    // depending on the server setting.
    Calendar cal = Calendar.getInstance();
    cal.setTime(ltsDate);
    // Calendar months start at zero, hence the +1. The month is then padded to two digits.
    int nMonth = cal.get(Calendar.MONTH) + 1;

    if (nMonth < 10)
      strMonth = "0" + nMonth;
    else
      strMonth = "" + nMonth;

    // The start bound ends in day 01 and the end bound in 99. Year yyyy and month 3 give yyyy0301
    // and yyyy0399, so every yyyy03dd code falls between them.
    if (booInitial)
    {
      strMesAgr = cal.get(Calendar.YEAR) + strMonth + "01";
    }
    else
    {
      strMesAgr = cal.get(Calendar.YEAR) + strMonth + "99";
    }

    return strMesAgr;
  }
 /**
   * Compose result
   *
   * @return Result the Result which contains the answer to a request.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {

    // Returns the result that executeBusinessImpl stored on the same ExecuteObject.
    Result result = (Result) object.getBusinessObject();
    return result;
  }
}
