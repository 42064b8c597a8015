/*
 * Creates a new spill record from a request and returns its stored state. executeBusinessImpl runs
 * the whole sequence on the ExecuteObject's connection and commits once at the end. insertSpill
 * builds and inserts the main row, and setResultSpill echoes it back. The helper's PdP check is
 * added to the result, then dependent value rows, cause links and history copies are written. The
 * vertiHelper field is rebuilt for each request and must be set before insertSpill runs. Each
 * caught checked exception is rethrown as a CenBusinessRuleException with code -100, so the commit
 * is never reached.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstVerti;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeVertiAnomalias;
import com.cydenex.ocen.operacion.persistence.CenopeVertiDege;
import com.cydenex.ocen.operacion.persistence.CenopeVertiEventos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValores;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValoresH;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidosH;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiNewRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiNewResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiNewRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiNewResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Service whose state for the current request is held in vertiHelper. getResult can only return
 * data after executeBusiness has stored it.
 */
public class  CenOpeVertiNewSpill extends CenOpeStandardService
{
  private static final int _INPUT = 0;
  /**
   * Error code given to every CenBusinessRuleException built in executeBusinessImpl's catch
   * blocks.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
  private static final String _VERT_CODE = "VERT";
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

  public CenOpeVertiNewSpill()
  {
  }

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Public entry point. All work, including the commit, happens in executeBusinessImpl.
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  /**
   * Runs validation, the inserts, the PdP check and the commit in a fixed order. On success it
   * stores the result for getResult. Each caught exception type is mapped to a bundle message key
   * and rethrown with code -100.
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    CenOpeVertiNewRequestDOMImpl request = (CenOpeVertiNewRequestDOMImpl)object.getRequest();
    ICenOpeVertiNewResult.Data rsData = new ICenOpeVertiNewResult.Data();
    ICenOpeVertiNewResult result = null;
    Log logInstance = Log.getInstance();
    CenopeVertiVertidos pCenopeVertiVertidos = null;    
    try
    {

      // The header is built from the request and the connection, and the helper is rebuilt from it
      // on every call. insertSpill and the PdP lookup below both read vertiHelper, so this
      // assignment must come first.
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
      vertiHelper = new CenOpeVertiHelper(header);

      result = new CenOpeVertiNewResultDOMImpl();
      result.setUser(object.getRequest().getUser());
      
      // Validation runs before any data is read or written. A missing field raises
      // MissingMandatoryFieldException, which is logged and converted below, so nothing is
      // inserted.
      request.validateMandatoryFields();
      ICenOpeVertiNewRequest.Data rqData = request.getData();

      // The spill row is inserted first because its generated IdVertido is the key that the
      // values, cause links and history rows all reference.
      pCenopeVertiVertidos = insertSpill(rqData, object);
      setResultSpill(pCenopeVertiVertidos, rsData);
      // The budgets returned for the new spill each become one Pdp entry with year, code and state
      // description. An empty list still sets a Validations object, just with no Pdp entries.
      List<CenopePdpPresupuestos> listaPdPs = vertiHelper.checkPdp(pCenopeVertiVertidos);
      ICenOpeVertiNewResult.Data.Validations rsVal = new ICenOpeVertiNewResult.Data.Validations();
      for (int i = 0; i < listaPdPs.size(); ++i) {
    	    ICenOpeVertiNewResult.Data.Validations.Pdp rsPdP = new ICenOpeVertiNewResult.Data.Validations.Pdp();
    	    	rsPdP.setAnio(listaPdPs.get(i).getAnio());
    	    	rsPdP.setCode(listaPdPs.get(i).getCodigoPdp());
    	    	rsPdP.setState(vertiHelper.getDesEstadoPdP(listaPdPs.get(i).getIdEstado()));
    	    	rsVal.addPdp(rsPdP);

       }
     rsData.setValidations(rsVal);
      
      // Values must be inserted before insertHistSpill. That method reads the stored values back
      // by ID_VERTIDO to copy them, so reordering would leave the history without values.
      this.insertSpillValues(pCenopeVertiVertidos.getIdVertido(), rqData, rsData, object);
      this.insertSpillCause(pCenopeVertiVertidos.getIdVertido(), rqData, rsData, object);
      this.insertHistSpill(pCenopeVertiVertidos, object);
      
      // This is the only commit, made after every insert. Any exception thrown earlier skips it.
      object.commit();

      // The result is stored on the ExecuteObject only after a successful commit. getResult reads
      // it back from there.
      result.setData(rsData);
      object.setBusinessObject(result);

    }catch(BusinessRuleException ex)
    {
      // The business rule's own description is used as both message arguments, under code -100.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
    }catch(InvalidRequest e)
    {
      String strKey = "InvalidXMLFormat";
      // For an invalid request, the bundle text is formatted with the argument 0. The
      // InvalidResult branch below uses the bundle text unformatted.
      String strMessage = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Object[] {
        new Integer(0)
      });
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", strMessage);
    }catch(InvalidResult e)
    {
      String strKey = "InvalidXMLFormat";
      String strMessage = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", strMessage);
    }catch(MissingMandatoryFieldException e)
    {
      // Only the missing-field, SQL and corrupted-register branches log the error, each with a
      // timestamp, before converting it.
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String strKey = "MissingMandatoryFieldInRequestXML";
      String strMessage = object.getBundleValue("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", strMessage);
    }catch(InvalidValueFormatException e)
    {
      String strKey = "InvalidRequestXMLFormat";
      String strMessage = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", strMessage);
    }catch(SQLException e)
    {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String strKey = "ErrorWhileOperatingDatabase";
      String strMessage = object.getBundleValue("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", strMessage);
    }catch(GcgcCorruptedRegisterException e)
    {
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String strKey = "CorruptedRegister";
      String strMessage = object.getBundleValue("CorruptedRegister");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "CorruptedRegister", strMessage);
    }
  }

  /**
   * Returns whatever executeBusinessImpl stored with setBusinessObject, cast to Result. It must be
   * called after executeBusiness has succeeded.
   */
  public Result getResult(ExecuteObject object)
    throws CenBusinessRuleException
  {
    Result result = (Result)object.getBusinessObject();
    return result;
  }

  /**
   * Copies the request fields into a new CenopeVertiVertidos, assigns its id and generated code,
   * and inserts it without committing. The returned record carries the id that later steps use as
   * a foreign key.
   */
  protected CenopeVertiVertidos insertSpill(ICenOpeVertiNewRequest.Data rqData, ExecuteObject object)
    throws InvalidRequest, SQLException, InvalidResult, BusinessRuleException
  {
    String strCodElementOri = null;
    String strCodNodeStation = null;
    java.util.Date dateStart = null;
    java.util.Date dateEnd = null;
    String strCodCause = null;
    String strCodUnit = null;
    String strCodState = null;
    String strCodFunction = null;
    String strCodEleCen = null; 
    String strIdDeriv = null;
    CenopeVertiVertidos pCenopeVertiVertidos = new CenopeVertiVertidos();
    strCodElementOri = rqData.getCodElementOri();
    strCodNodeStation = rqData.getCodNodePowStation();
    dateStart = rqData.getDateStart();
    dateEnd = rqData.getDateEnd();
    strCodCause = rqData.getCodCause();
    strCodUnit = rqData.getCodUnit();
    strCodState = rqData.getCodState();
    strCodFunction = rqData.getCodFunction();
    strIdDeriv = "" + rqData.getIdDeriv();
    strCodEleCen = rqData.getCodElementCen();
    
    // The id is drawn from the connection before the insert, so it is already known to the caller
    // when insertSpill returns.
    pCenopeVertiVertidos.newId(object.getConnection());
    pCenopeVertiVertidos.setCodElementoAfectado(strCodElementOri);
    pCenopeVertiVertidos.setCodNodoCentral(strCodNodeStation);
    // Both dates are dereferenced without a null check, so start and end must be present in the
    // request. They are converted through their millisecond value.
    pCenopeVertiVertidos.setFecHorIniExtended(new java.sql.Date(dateStart.getTime()));
    pCenopeVertiVertidos.setFecHorFinExtended(new java.sql.Date(dateEnd.getTime()));
    pCenopeVertiVertidos.setCodCausa(strCodCause);
    pCenopeVertiVertidos.setCodUnidad(strCodUnit);
    pCenopeVertiVertidos.setCodEstado(strCodState);
    // An absent function is stored as an explicit null through setNullCodFuncion. The central
    // element, lost energy and cause type below follow the same pattern.
    if(strCodFunction == null)
      pCenopeVertiVertidos.setNullCodFuncion();
    else
      pCenopeVertiVertidos.setCodFuncion(strCodFunction);
    
    if(strCodEleCen == null)
        pCenopeVertiVertidos.setNullCodEleParteCentral();
      else
        pCenopeVertiVertidos.setCodEleParteCentral(strCodEleCen);
    	
    pCenopeVertiVertidos.setIdDerivacion(strIdDeriv);
    // Creation and update dates are both set to the current time. The update program is set to
    // this class's name.
    pCenopeVertiVertidos.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
    pCenopeVertiVertidos.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
    pCenopeVertiVertidos.setUpdateProgram(getClass().getName());
    pCenopeVertiVertidos.setUpdateUser("" + object.getRequest().getUser().getId());
    // The spill code is generated by the helper from the node station and the literal "VERT",
    // using the request bundle. It depends on vertiHelper having been assigned in
    // executeBusinessImpl.
    pCenopeVertiVertidos.setCodVertido(vertiHelper.generaCodDetalleUsu(strCodNodeStation, "VERT", object.getBundle()));
    if(rqData.getEnergiaPerdidaPrevista() == null)
      pCenopeVertiVertidos.setNullEnergiaPerdida();
    else
      pCenopeVertiVertidos.setEnergiaPerdida(rqData.getEnergiaPerdidaPrevista());
    if(rqData.getIdTipoCausa() == null)
      pCenopeVertiVertidos.setNullIdCausa();
    else
      pCenopeVertiVertidos.setIdCausa(rqData.getIdTipoCausa());
    // The insert runs on the shared connection and stays uncommitted until executeBusinessImpl
    // commits.
    pCenopeVertiVertidos.insert(object.getConnection());
    return pCenopeVertiVertidos;
  }

  /**
   * Fills the result from the stored record rather than the request, so the generated id,
   * optimistic lock and spill code are included. Central element and function are written only
   * when not null, so absent values are left out of the result.
   */
  protected void setResultSpill(CenopeVertiVertidos pCenopeVertiVertidos, ICenOpeVertiNewResult.Data rsData)
    throws InvalidResult
  {
    rsData.setIdSpill(new Long(pCenopeVertiVertidos.getIdVertido()));
    rsData.setOptimistLock(new Long(pCenopeVertiVertidos.getOptimistLock()));
    rsData.setCodElementOri(pCenopeVertiVertidos.getCodElementoAfectado());
    if (!pCenopeVertiVertidos.isNullCodEleParteCentral()) {
    	rsData.setCodElementCen(pCenopeVertiVertidos.getCodEleParteCentral());
    }
    rsData.setCodNodePowStation(pCenopeVertiVertidos.getCodNodoCentral());
    rsData.setDateStart(pCenopeVertiVertidos.getFecHorIni());
    rsData.setDateEnd(pCenopeVertiVertidos.getFecHorFin());
    rsData.setCodUnit(pCenopeVertiVertidos.getCodUnidad());
    rsData.setCodCause(pCenopeVertiVertidos.getCodCausa());
    rsData.setCodState(pCenopeVertiVertidos.getCodEstado());
    rsData.setCodSpill(pCenopeVertiVertidos.getCodVertido());
    // The derivation id is converted back to a Long from the value that insertSpill stored as
    // text.
    rsData.setIdDeriv(new Long(pCenopeVertiVertidos.getIdDerivacion()));
    if (!pCenopeVertiVertidos.isNullCodFuncion()) {
      rsData.setCodFunction(pCenopeVertiVertidos.getCodFuncion());
    }
  }
  

  /**
   * insertSpillValues Inserts spill value in database.
   * 
   * @param loId
   *          long: Spill ID
   * @param rqData
   *          Data: Request data
   * @param rsData
   *          Data: Result data
   * @param object
   *          ExecuteObject:
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws InvalidResult
   * @throws SQLException
   */
  protected void insertSpillValues(long loId, ICenOpeVertiNewRequest.Data rqData, ICenOpeVertiNewResult.Data rsData,
      ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, InvalidResult, SQLException {
    Double doValue = null;
    java.util.Date dateValue = null;
    ICenOpeVertiNewRequest.Data.ValuesSpill rqValuesSpill = null;
    ICenOpeVertiNewResult.Data.ValuesSpill rsValuesSpill = null;
    int intNumValuesSpill = 0;
    CenopeVertiValores pCenopeVertiValores = null;
    java.sql.Date today = null;
    Calendar cal = null;

    // One CenopeVertiValores row is inserted per request value. A count of zero inserts nothing
    // and adds no result entries.
    intNumValuesSpill = rqData.getValuesSpillCount();
    CenOpeVertiNewSpill.log.info(intNumValuesSpill + " values to insert in cenope_verti_valores.");
    // Today is truncated to midnight. For example, a call at 15:42 yields today at 00:00:00.000,
    // so any value dated earlier today still counts as current.
    today = new java.sql.Date((new java.util.Date()).getTime());
    cal = Calendar.getInstance();
    cal.setTimeInMillis(today.getTime());
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    today.setTime(cal.getTimeInMillis());

    for (int i = 0; i < intNumValuesSpill; ++i) {
      rqValuesSpill = rqData.getValuesSpill(i);
      doValue = rqValuesSpill.getValue();
      dateValue = rqValuesSpill.getDate();

      // a partir de hoy: rolling = valor recibido (o null si viene en blanco)
      // anterior a hoy: valor y rolling = valor recibido (valor = null si viene en blanco);
      //   con rolling de PdP activo y descargo informado no se fija el valor

      pCenopeVertiValores = new CenopeVertiValores();
      pCenopeVertiValores.newId(object.getConnection());

      pCenopeVertiValores.setIdVertido(loId);
      // A value dated at or after today's midnight sets only the rolling column. An earlier date
      // goes to the else branch. For example, with today at 00:00, a value dated yesterday at
      // 23:00 sets both valor and rolling. dateValue is compared without a null check, so every
      // value must carry a date.
      if (today.compareTo(dateValue) <= 0) {
        // In the current branch a blank value stores rolling as null and leaves valor unset.
        if (doValue == null) {
          pCenopeVertiValores.setNullRolling();
        } else {
          pCenopeVertiValores.setRolling(doValue.doubleValue());
        }
      } else {
        // For a past date, a blank value stores valor as null and leaves rolling unset.
        if (doValue == null) {
          pCenopeVertiValores.setNullValor();
        } else {
          boolean bSetValor = true;
          // When the shared PdP rolling flag is on and the request carries a dege id, only rolling
          // is stored for a past date. The same dege id is linked to the spill later in
          // insertSpillCause.
          if (CenOpeShared.getOpeActPdpRolling()) {
            if (rqData.existsIdDege() && (rqData.getIdDege() != null)) {
              bSetValor = false;
            }
          }
          if (bSetValor) {
            pCenopeVertiValores.setValor(doValue.doubleValue());
          }
          pCenopeVertiValores.setRolling(doValue.doubleValue());
        }
      }
      // The row date comes from the request value, not from the truncated today.
      pCenopeVertiValores.setFechaExtended(new java.sql.Date(dateValue.getTime()));
      pCenopeVertiValores.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiValores.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiValores.setUpdateProgram(getClass().getName());
      pCenopeVertiValores.setUpdateUser("" + object.getRequest().getUser().getId());
      CenOpeVertiNewSpill.log.info("Insert in cenope_verti_valores. ID_VERTIDO = " + loId + " AND VALOR=" + doValue
          + " AND FECHA = " + pCenopeVertiValores.getFecha());
      pCenopeVertiValores.insert(object.getConnection());

      // Set result
      rsValuesSpill = new ICenOpeVertiNewResult.Data.ValuesSpill();
      // The result entry reports the request value even when valor was left unset because of the
      // PdP rule above.
      rsValuesSpill.setIdSpillValue(new Long(pCenopeVertiValores.getIdVertiValor()));
      rsValuesSpill.setOptimistLock(new Long(pCenopeVertiValores.getOptimistLock()));
      rsValuesSpill.setValue(doValue);
      rsValuesSpill.setDate(dateValue);
      rsData.addValuesSpill(rsValuesSpill);
    }
  }

  /**
   * Links the spill to its cause records, and each link also sets the matching id in the result.
   * An installation indicator excludes the incidence link. Anomaly, event and dege are each linked
   * independently when present.
   */
  protected void insertSpillCause(long loId, ICenOpeVertiNewRequest.Data rqData, ICenOpeVertiNewResult.Data rsData,
      ExecuteObject object) throws InvalidRequest, InvalidResult, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    Long loIdCause = null;
    CenopeVertiInge pCenopeVertiInge = null;
    CenopeVertiAnomalias pCenopeVertiAnomalias = null;
    CenopeGestRelIndInstVerti pIndIns = null;
    CenopeGestIndInst pCenopeGestIndInst = null;
    CenopeVertiDege pCenopeVertiDege = null;
    Long loIdIndInst = rqData.getIdIndInst();
    // Inserts the link to the installation indicator. It then reads that indicator by id, sets its
    // IndSfioro flag to true and updates it on the same connection.
    if (loIdIndInst != null) {
    	  pIndIns = new CenopeGestRelIndInstVerti();
    	  pIndIns.newId(object.getConnection());
    	  pIndIns.setIdVertido(loId);
    	  pIndIns.setIdIndInst(loIdIndInst.longValue());
    	  pIndIns.setCodUsuarioAct("" + object.getRequest().getUser().getId());
    	  pIndIns.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
    	  pIndIns.insert(object.getConnection());
    	  
    	  pCenopeGestIndInst = CenopeGestIndInst.read(object.getConnection(),loIdIndInst);
    	  pCenopeGestIndInst.setIndSfioro(true);
    	  pCenopeGestIndInst.update(object.getConnection());
    }
    loIdCause = rqData.getIdIncidence();
    // The incidence is linked only when no installation indicator was given. If both ids arrive,
    // the incidence is ignored and not echoed in the result.
    if ((loIdIndInst == null) && (loIdCause != null)) {
    	
      pCenopeVertiInge = new CenopeVertiInge();
      pCenopeVertiInge.newId(object.getConnection());
      pCenopeVertiInge.setIdVertido(loId);
      pCenopeVertiInge.setIdIngeIncidencia(loIdCause.longValue());
      pCenopeVertiInge.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiInge.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiInge.setUpdateProgram(getClass().getName());
      pCenopeVertiInge.setUpdateUser("" + object.getRequest().getUser().getId());
      pCenopeVertiInge.insert(object.getConnection());
      rsData.setIdIncidence(loIdCause);
    }
    loIdCause = rqData.getIdAnomaly();
    if (loIdCause != null) {
      pCenopeVertiAnomalias = new CenopeVertiAnomalias();
      pCenopeVertiAnomalias.newId(object.getConnection());
      pCenopeVertiAnomalias.setIdVertido(loId);
      pCenopeVertiAnomalias.setIdIncidencia(loIdCause.longValue());
      pCenopeVertiAnomalias.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiAnomalias.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
      pCenopeVertiAnomalias.setUpdateProgram(getClass().getName());
      pCenopeVertiAnomalias.setUpdateUser("" + object.getRequest().getUser().getId());
      pCenopeVertiAnomalias.insert(object.getConnection());
      rsData.setIdAnomaly(loIdCause);
    }
    loIdCause = rqData.getIdEvent();
    if (loIdCause != null) {
      // The event id is linked first. The CenopeRelaApuntes row with that id is then read, and a
      // positive IdRelaDg adds a second event link to it, so one or two event rows are written.
      insertSpillEvent(loId, loIdCause.longValue(), object);
      CenopeRelaApuntes apunte = CenopeRelaApuntes.read(object.getConnection(), loIdCause.longValue());
		if (apunte.getIdRelaDg() > 0) {
				insertSpillEvent(loId, apunte.getIdRelaDg(),
						object);
		}
      rsData.setIdEvent(loIdCause);
    }
    loIdCause = rqData.getIdDege();
    if (loIdCause != null) {
      pCenopeVertiDege = new CenopeVertiDege();
      pCenopeVertiDege.newId(object.getConnection());
      pCenopeVertiDege.setIdVertido(loId);
      pCenopeVertiDege.setIdDegeDescargo(loIdCause.longValue());
      // Unlike the other link rows, the dege row records creation timestamp, program and user, and
      // no update fields.
      pCenopeVertiDege.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
      pCenopeVertiDege.setCreateProgram(getClass().getName());
      pCenopeVertiDege.setCreateUser("" + object.getRequest().getUser().getId());
      pCenopeVertiDege.insert(object.getConnection());
      rsData.setIdDege(loIdCause);
    }
  }

  /**
   * Inserts one CenopeVertiEventos row linking the spill to the given apunte id, with creation and
   * update audit fields set to now.
   */
  protected void insertSpillEvent(long loId, long lApunte, ExecuteObject object)
    throws SQLException, CenBusinessRuleException, InvalidRequest
  {
    CenopeVertiEventos pCenopeVertiEventos = null;

    pCenopeVertiEventos = new CenopeVertiEventos();
    pCenopeVertiEventos.newId(object.getConnection());
    pCenopeVertiEventos.setIdVertido(loId);
    pCenopeVertiEventos.setIdRelaApuntes(lApunte);
    pCenopeVertiEventos.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
    pCenopeVertiEventos.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
    pCenopeVertiEventos.setUpdateProgram(getClass().getName());
    pCenopeVertiEventos.setUpdateUser("" + object.getRequest().getUser().getId());
    pCenopeVertiEventos.insert(object.getConnection());
  }

  /**
   * Copies the spill and its stored values into the history tables.
   * 
   * @param pVertido
   * @param object
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws SQLException
   */
  protected void insertHistSpill(CenopeVertiVertidos pVertido, ExecuteObject object)
    throws InvalidRequest, CenBusinessRuleException, SQLException
  {
    List vList = null;
    CenopeVertiVertidosH pVertiH = new CenopeVertiVertidosH();
    CenopeVertiValores pValor = null;
    CenopeVertiValoresH pValorH = null;

    // The spill's fields are copied from the record already inserted. Start and end are widened to
    // timestamps from their stored millisecond values.
    pVertiH.setIdVertido(pVertido.getIdVertido());
    pVertiH.setCodVertido(pVertido.getCodVertido());
    pVertiH.setCodElementoAfectado(pVertido.getCodElementoAfectado());
    pVertiH.setCodNodoCentral(pVertido.getCodNodoCentral());
    pVertiH.setFecHorIniTs(new Timestamp(pVertido.getFecHorIni().getTime()));
    pVertiH.setFecHorFinTs(new Timestamp(pVertido.getFecHorFin().getTime()));
    pVertiH.setCodCausa(pVertido.getCodCausa());
    pVertiH.setCodUnidad(pVertido.getCodUnidad());
    pVertiH.setCodEstado(pVertido.getCodEstado());
    // Optional fields are copied only when they are not null in the spill, leaving the history
    // field unset otherwise.
    if (!pVertido.isNullCodFuncion()) {
      pVertiH.setCodFuncion(pVertido.getCodFuncion());
    }
    if (!pVertido.isNullIdDerivacion()) {
      pVertiH.setIdDerivacion(pVertido.getIdDerivacion());
    }
    if (!pVertido.isNullCodEleParteCentral()) {
    	pVertiH.setCodEleParteCentral(pVertido.getCodEleParteCentral());
    }
    if (!pVertido.isNullIdCausa()) {
      pVertiH.setIdCausa(pVertido.getIdCausa());
    }
    if (!pVertido.isNullEnergiaPerdida()) {
      pVertiH.setEnergiaPerdida(pVertido.getEnergiaPerdida());
    }
    
    pVertiH.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
    pVertiH.setCreateProgram(getClass().getName());
    pVertiH.setCreateUser(String.valueOf(object.getRequest().getUser().getId()));

    // The history header needs its id and insert before the value loop, because each value history
    // row references getIdVertiH.
    pVertiH.newId(object.getConnection());
    pVertiH.insert(object.getConnection());

    // The filter string is built from the numeric spill id, with an empty second argument. Because
    // the same connection is used, it returns the rows inserted earlier by insertSpillValues in
    // this uncommitted transaction.
    vList = CenopeVertiValores.search(object.getConnection(), "ID_VERTIDO = " + pVertido.getIdVertido(), "");

    for (int i = 0; i < vList.size(); ++i) {
      pValor = (CenopeVertiValores) vList.get(i);
      pValorH = new CenopeVertiValoresH();

      pValorH.setCreateProgram(getClass().getName());
      pValorH.setCreateUser(String.valueOf(object.getRequest().getUser().getId()));
      pValorH.setCreateDateTs(new Timestamp((new java.util.Date()).getTime()));
      pValorH.setIdVertiH(pVertiH.getIdVertiH());
      pValorH.setFechaTs(new Timestamp(pValor.getFecha().getTime()));
      // Valor and rolling are copied only when not null, so a value stored with just rolling keeps
      // valor unset in history too.
      if (!pValor.isNullValor()) {
        pValorH.setValor(pValor.getValor());
      }
      if (!pValor.isNullRolling()) {
        pValorH.setRolling(pValor.getRolling());
      }
      pValorH.newId(object.getConnection());
      pValorH.insert(object.getConnection());
    }

  }

  /**
   * Shared logger used by insertSpillValues to trace each value insert.
   */
  private static Log log = Log.getInstance();
  /**
   * Reassigned on every executeBusinessImpl call. insertSpill and the PdP check read it during
   * that call.
   */
  private CenOpeVertiHelper vertiHelper;
}
