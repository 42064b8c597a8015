package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeItRelDeriv;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DateTime;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Proceso batch de c&aacute;lculo de las medidas de la secci&oacute;n producto
 * de las derivaciones (ejecuci&oacute;n diaria o mensual).
 */
public class CenOpePadiEnelBatchHelper 
{
//  -------------------------------------------------------------------------------------------
//                                                 Métodos públicos
//  -------------------------------------------------------------------------------------------

  /**
   * Devuelve los valores de todos los campos de esta instancia.
   * 
   * @return Los valores de todos los campos de esta instancia.
   */
  @Override
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

//  -------------------------------------------------------------------------------------------
//                                      Ejecución diaria
//  -------------------------------------------------------------------------------------------
  /**
   * Constructor de la ejecución diaria
   * 
   * @param conn conexi&oacute;n a la BD.
   * @param codLanguage c&oacute;digo do idioma utilizado.
   * @param codCountry c&oacute;digo do pa&iacute;s utilizado.
   * @param userId identificador do usuario autenticado.
   * @param userName nombre del usuario.
   * @param profileId Id del perfil del usuario.
   * @param resourceBundle recursos do idioma.
   * @param dateReport Fecha de cálculo
   * 
   * @throws CenBusinessRuleException
   * @throws SQLException
   */
  public CenOpePadiEnelBatchHelper(Connection conn, 
                                   String codLanguage, 
                                   String codCountry, 
                                   long userId,
                                   String userName,
                                   long profileId,
                                   ResourceBundle resourceBundle,
                                   Date dateReport) 
    throws CenBusinessRuleException, SQLException
  {
    // The connection must be set before the unit lookups, because they query CENBDT_UNIDAD through
    // it. Both lookups run in every mode, so a missing MWh or kWh row fails construction even when
    // that unit is never used.
    this.setConnection(conn);
    this.setCodLanguage(codLanguage);
    this.setCodCountry(codCountry);
    this.setUserId(userId);
    this.setUserName(userName);
    this.setProfileId(profileId);
    this.setResourceBundle(resourceBundle);
    this.setDateReport(dateReport);
    this.setCodUnitAndCteValorMultMWh();
    
    this.setCodUnitAndCteValorMultKWh();
    
    this.setExecutionMode(DAILY_EXECUTION);
  }

//  -------------------------------------------------------------------------------------------
//                                      Ejecución s/diaria/mensual
//  -------------------------------------------------------------------------------------------
  /**
   * Constructor con el modo de ejecuci&oacute;n indicado (diaria/mensual).
   */
  public CenOpePadiEnelBatchHelper(Connection conn, 
                                   String codLanguage, 
                                   String codCountry, 
                                   long userId,
                                   String userName,
                                   long profileId,
                                   ResourceBundle resourceBundle,
                                   Date dateReport,
                                   int executionMode) 
    throws CenBusinessRuleException, SQLException
  {
    // Same setup as the daily constructor. The lookups do not read the mode, so setting it between
    // them changes nothing. Modes other than DAILY_EXECUTION or MONTHLY_EXECUTION leave most
    // mode-dependent steps doing nothing.
    this.setConnection(conn);
    this.setCodLanguage(codLanguage);
    this.setCodCountry(codCountry);
    this.setUserId(userId);
    this.setUserName(userName);
    this.setProfileId(profileId);
    this.setResourceBundle(resourceBundle);
    this.setDateReport(dateReport);
    
    this.setCodUnitAndCteValorMultMWh();
    this.setExecutionMode(executionMode);
    this.setCodUnitAndCteValorMultKWh();
  }

  private Connection getConnection()
  {
    return _conn;
  }

  private void setConnection(Connection conn)
  {
    _conn = conn;
  }

  private String getCodLanguage()
  {
    return _codLanguage;
  }

  private void setCodLanguage(String codLanguage)
  {
    _codLanguage = codLanguage;
  }

  private String getCodCountry()
  {
    return _codCountry;
  }

  private void setCodCountry(String codCountry)
  {
    _codCountry = codCountry;
  }

  private long getUserId()
  {
    return _userId;
  }

  private void setUserId(long userId)
  {
    _userId = userId;
  }

  private String getUserName()
  {
    return _userName;
  }

  private void setUserName(String userName)
  {
    _userName = userName;
  }

  private long getProfileId()
  {
    return _profileId;
  }

  private void setProfileId(long profileId)
  {
    _profileId = profileId;
  }

  private ResourceBundle getResourceBundle()
  {
    return _resourceBundle;
  }

  private void setResourceBundle(ResourceBundle resourceBundle)
  {
    _resourceBundle = resourceBundle;
  }

  private Date getDateReport()
  {
    return _dateReport;
  }

  private void setDateReport(Date dateReport)
  {
    _dateReport = dateReport;
  }

  private long getCodUnitMWh()
  {
    return _codUnitMWh;
  }

  private Double getCteValorMultUnitMWh()
  {
    return _valueCteValorMultUnitMWh;
  }

  private long getCodUnitKWh()
  {
    return codUnitKWh;
  }

  private Double getCteValorMultUnitKWh()
  {
    return valueCteValorMultUnitKWh;
  }

  private int getExecutionMode()
  {
    return executionMode;
  }

  private void setExecutionMode(int iExecutionMode)
  {
    executionMode = iExecutionMode;
  }

    // --------------------------------------------------------------------------

  /**
   * Recupera el c&oacute;digo da unidad de energ&iacute;a el&eacute;ctrica y el valor 
   * da constate CTE_VALOR_MULT en la tabla CENBDT_UNIDAD.
   */
  private void setCodUnitAndCteValorMultMWh() 
    throws CenBusinessRuleException, SQLException
  {
    Vector vSearch = null;
    Log logInstance = Log.getInstance();
    
    // The unit code comes from the shared configuration. CENBDT_UNIDAD must have a row for it,
    // otherwise construction fails with CenBusinessRuleException after the message is traced. Only
    // the first matching row is used.
    _codUnitMWh = CenOpeShared.getUnitBaseEnergyElectric();
    vSearch = CenbdtUnidad.search(this.getConnection(), 
                                  "COD_UNIDAD = " + 
                                  String.valueOf(_codUnitMWh),
                                  null);
    if (vSearch == null || vSearch.isEmpty())
    {
      logInstance.trace("No está definido el valor " + 
                        VALUE_MULT_UNIDAD);
      throw new CenBusinessRuleException();
    }
    _valueCteValorMultUnitMWh = 
      new Double(((CenbdtUnidad) vSearch.get(0)).getCteValorMult());
    // A NaN multiplier is rejected here. Left in, it would make every converted spill NaN, and
    // each one would then be dropped.
    if (_valueCteValorMultUnitMWh.isNaN())
    {
      logInstance.trace("No puede convertirse a Double el valor " + 
                        VALUE_MULT_UNIDAD);
      throw new CenBusinessRuleException();
    }
  }

    // --------------------------------------------------------------------------
  /**
   * Recupera el c&oacute;digo da unidad de kWh y el valor da constate CTE_VALOR_MULT en la 
   * tabla CENBDT_UNIDAD. 
   */
  private void setCodUnitAndCteValorMultKWh() 
    throws CenBusinessRuleException, SQLException
  {
    Vector vSearch = null;
    Log logInstance = Log.getInstance();
    
    // This is the kWh unit, used as the conversion target in monthly mode. It has the same rules
    // as the MWh lookup: a row must exist and its multiplier must not be NaN.
    codUnitKWh = CenOpeShared.getUnitKwh();
    vSearch = CenbdtUnidad.search(this.getConnection(), 
                                  "COD_UNIDAD = " + 
                                  codUnitKWh,
                                  null);
    if (vSearch == null || vSearch.isEmpty())
    {
      logInstance.trace("No está definido el valor " + 
                        VALUE_MULT_UNIDAD);
      throw new CenBusinessRuleException();
    }
    valueCteValorMultUnitKWh = 
      new Double(((CenbdtUnidad) vSearch.get(0)).getCteValorMult());
    if (valueCteValorMultUnitKWh.isNaN())
    {
      logInstance.trace("No puede convertirse a Double el valor " + 
                        VALUE_MULT_UNIDAD);
      throw new CenBusinessRuleException();
    }
  }

//  -------------------------------------------------------------------------------------------
//  
//  llamada a QS: CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE
//  -------------------------------------------------------------------------------------------

  /**
   * Devuelve un <code>List</code> con los vectores (idDeriv, idGroupElem) con los datos de cada una de las
   * derivaciones debajo de un determinado elemento, usando el M&eacute;todo de la QS 
   * 'CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE'. Si no existe el dato devuelve null.
   *
   * @param idNode        Id de nodo como elemento al que acoplarse
   * @param tipoRelDeriv  Tipo de la relaci&oacute;n derivaci&oacute;n
   *
   * @return <code>List</code> con los vectores (idDeriv, idGroupElem).
   */
  public List obtainElementsUnderDerivationsOfNode(Long idNode, String tipoRelDeriv) 
    throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, 
           GcgcCorruptedRegisterException, InvalidRequest
  {
    Object[][] objArg = (Object[][]) null;
    List listData = null;
    List listValues = null;

    // One query with three arguments, in this order: derivation element type, node id, relation
    // type.
    objArg = new Object[_NUM_QRYS_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE][_NUM_ARGS_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE];
    objArg[0][0] = CenOpeShared.getCodTipoElementoDerivacion();
    objArg[0][1] = idNode;
    objArg[0][2] = tipoRelDeriv;
    listData = 
        CenOpeQueryHelper.callQuerySystem(objArg,
                                          _STR_METHOD_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE,
                                          getUserName(),
                                          getCodLanguage(),
                                          getCodCountry(),
                                          getUserId(),
                                          getProfileId(),
                                          getConnection());
    if (listData != null && !listData.isEmpty())
    {
      // Only one query is sent, so entry 0 of the QS result holds its rows, each an Object[]. The
      // method returns null when the QS returns nothing.
      listValues = (List) ((Vector) listData).elementAt(0);
    }
    return listValues;
  }

//  -------------------------------------------------------------------------------------------
//  
//  llamada a QS: CENOPE_MET_GET_VERTIDOS_DERIVATIONS
//  -------------------------------------------------------------------------------------------

  /**
   * Recupera la suma de vertidos y la unidad del vector de datos de las derivaciones 
   * suministradas, usando el M&eacute;todo de la QS 'CENOPE_MET_GET_VERTIDOS_DERIVATIONS'
   * (ejecuci&oacute;n diaria) o 'CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS' (ejecuci&oacute;n mensual).
   * Si no existe el dato devuelve null.
   * 
   * @param listIdDerivations Ids de las derivaciones para las que se recuperan los
   *                          vertidos
   * 
   * @return List Lista con la suma de vertidos y la unidad del vector de datos de las derivaciones
   * 
   * @throws SQLException
   * @throws CenBusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   */
  private List obtainSpillsDerivations(List listIdDerivations)
    throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, 
           GcgcCorruptedRegisterException, InvalidRequest
  {
    Object[][] objArg = (Object[][]) null;
    List listData = null;
    List listValues = null;
    String[] arrayParam = null;
    // The calendar uses the JVM's default time zone, so the month bounds and midnights follow that
    // zone.
    Calendar cCal = Calendar.getInstance();
    
    int i = 0;
    int n = 0;
    
    // Every id must be a Long. The ids reach the QS as decimal strings, in list order, and an
    // empty list gives an empty array.
    n = listIdDerivations.size();
    arrayParam = new String[n];
    for (i = 0; i < n; i++)
    {
      arrayParam[i] = 
        ((Long) listIdDerivations.get(i)).toString();
    }
    
    // Daily mode sends two arguments (ids and the report day as text). Monthly mode sends three
    // arguments (ids and the start and end of the previous month) to a different QS method. In any
    // other mode no query runs and the method returns null.
    if (this.getExecutionMode() == DAILY_EXECUTION)
    {
      objArg = new Object[1][2];
      objArg[0][0] = arrayParam;
      // Only the first 10 characters of the formatted report date are sent; anything after them is
      // not passed to the QS.
      objArg[0][1] = 
        DateTime.DateTimeToString(
                   new java.sql.Date(this.getDateReport().getTime())).substring(0,10);
      listData = 
          CenOpeQueryHelper.callQuerySystem(objArg,
                                            _STR_METHOD_GET_VERTIDOS_DERIVATIONS,
                                            getUserName(),
                                            getCodLanguage(),
                                            getCodCountry(),
                                            getUserId(),
                                            getProfileId(),
                                            getConnection());
    }
    else if (this.getExecutionMode() == MONTHLY_EXECUTION)
    {
      objArg = new Object[1][3];
      objArg[0][0] = arrayParam;
      // The previous month is set first, then day 1, before anything reads the calendar back. So a
      // report date on day 31 resolves to day 1 of the previous month and does not overflow into
      // the following one. Keep any get() out of this sequence. In January the lenient calendar
      // turns month -1 into December of the previous year.
      cCal.setTime(this.getDateReport());
      // mes anterior
      cCal.set(Calendar.MONTH, cCal.get(Calendar.MONTH)-1);
      // dia '1'
      cCal.set(Calendar.DAY_OF_MONTH, 1);
      // hora a '0'
      cCal.set(Calendar.HOUR_OF_DAY, 0);
      // minuto a '0'
      cCal.set(Calendar.MINUTE, 0);
      // segundo a '0'
      cCal.set(Calendar.SECOND, 0);
      // milisegundo a '0'
      cCal.set(Calendar.MILLISECOND, 0);
      // Lower bound of the monthly window is day 1 of the previous month at 00:00:00.000. For a
      // report date on day 15 of a month, it is midnight on day 1 of the month before.
      objArg[0][1] = new Timestamp(cCal.getTimeInMillis());
      
      // This starts again from the report date. Moving to day 1 and going back one day lands on
      // the last day of the previous month, whatever its length (28, 29, 30 or 31). When the
      // report month is January, that day is in December of the prior year.
      cCal.setTime(this.getDateReport());
      // dia '1'
      cCal.set(Calendar.DAY_OF_MONTH, 1);
      // retrocede un día --> último día del mes anterior al indicado en la fecha del análisis
      cCal.add(Calendar.DATE, -1);
      // hora a '23'
      cCal.set(Calendar.HOUR_OF_DAY, 23);
      // minuto a '59'
      cCal.set(Calendar.MINUTE, 59);
      // segundo a '59'
      cCal.set(Calendar.SECOND, 59);
      // milisegundo a '0'
      cCal.set(Calendar.MILLISECOND, 0);
      // Upper bound is the last day of the previous month at 23:59:59 with milliseconds at 0. For
      // a report date in a month that follows a 30-day month, it is day 30 at 23:59:59.000.
      objArg[0][2] = new Timestamp(cCal.getTimeInMillis());
      
      listData = 
          CenOpeQueryHelper.callQuerySystem(objArg,
                                            "CENOPE_MET_GET_PDP_VERTIDOS_DERIVATIONS",
                                            getUserName(),
                                            getCodLanguage(),
                                            getCodCountry(),
                                            getUserId(),
                                            getProfileId(),
                                            getConnection());
    }
    if (listData != null && !listData.isEmpty())
    {
      listValues = (List) ((Vector) listData).elementAt(0);
    }
    return listValues;
  }

//  -------------------------------------------------------------------------------------------
//  
//  Cálculos de la sección producto de las derivaciones para la fecha de cálculo del batch
//  -------------------------------------------------------------------------------------------

  /**
   * Calcula los datos de las derivaciones que cuelgan del nodo indicado
   * y almacena las mediciones resultantes en la BD.
   *
   * @param idNodeConnection Id del Nodo de coneci&oacute;n o padre
   * @param madeCommit Si se hace commit de la conexi&oacute;n al terminar
   * 
   * @throws BusinessRuleException
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   * @throws InvalidResult
   */
  public void batchCenOpePadiEnelCalcValuesMeasurementsProductSection(Long idNodeConnection,
                                                                      boolean madeCommit)
    throws BusinessRuleException, SQLException, GcqsQuerySystemException, 
           GcgcCorruptedRegisterException, InvalidRequest, 
           InvalidResult
  {
    Connection conn = this.getConnection();
    List listData = null;
    Object[] objRow = null;
    int i = 0;
    Long idDeriv = null;
    Long idElem = null;
    StringBuffer sSelectIn = null;
    
    CenOpePadiEnelDataProductSection.Derivation.Group cGroup = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivationMonte = null;

    Vector vecData = null;

    _CenOpePadiEnelDataProductSection = null;
    _CenOpePadiEnelDataProductSectionMonte = null;
    // Each returned row is (derivation id, related group id). A derivation with several groups
    // therefore appears in several rows.
    listData = 
        this.obtainElementsUnderDerivationsOfNode(idNodeConnection,
                                                  CenOpeShared.getTipoRelDerivDerivacionGrupo());

    if (listData != null && !listData.isEmpty())
    {
      _CenOpePadiEnelDataProductSection = 
        new CenOpePadiEnelDataProductSection(conn, 
                                             this.getCodLanguage(),
                                             this.getCodCountry(),
                                             this.getUserId(),
                                             this.getUserName(),
                                             this.getProfileId(),
                                             this.getResourceBundle(),
                                             this.getDateReport(),
                                             this.getExecutionMode());
      for (i = 0; i < listData.size(); i++)
      {
        objRow = (Object[]) ((Vector) listData).elementAt(i);
        idDeriv = new Long(objRow[POS_ID_DERIV_UNDER].toString());
        // A row for an already-seen derivation reuses it, so each derivation is added once and
        // only its groups accumulate. A row with no related element still registers the
        // derivation, with no group.
        if (_CenOpePadiEnelDataProductSection.containsDerivation(idDeriv))
        {
          cDerivation = 
            _CenOpePadiEnelDataProductSection.getDerivation(idDeriv);
        }
        else
        {
          cDerivation = 
            _CenOpePadiEnelDataProductSection.getNewClassDerivation(idDeriv);
          _CenOpePadiEnelDataProductSection.addDerivation(cDerivation);
        }
        // puede no existir idElemRela
        if (objRow[POS_ID_ELEM_RELA_UNDER] != null)
        {
          idElem =
            new Long(objRow[POS_ID_ELEM_RELA_UNDER].toString());
          if (!cDerivation.containsGroup(idElem))
          {
            cGroup = 
              cDerivation.getNewClassGroup(idElem);
            cDerivation.addGroup(cGroup);
          }
        }
      }
    }
    // Cálculos comunes de las derivaciones de válle
    // (caudal de vertidos, invasos, producción)
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // Valley common calculations (spills, invasos, marginal production coefficient, production
      // totals) run before the upstream derivations are looked up.
      this.commonCalculationsDerivations(_CenOpePadiEnelDataProductSection);
    }
    
    // derivaciones de monte
    // busco derivaciones de monte para las de válle
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // This builds "COD_REL_FIN IN (7,9) AND TIPO_REL_DERIV = '<type>'" from the numeric valley
      // ids (7 and 9 in this example). The guard above ensures at least one id, so the IN list is
      // never empty.
      sSelectIn = new StringBuffer("COD_REL_FIN IN (");
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        if (i > 0)
        {
          sSelectIn.append(",");
        }
        sSelectIn.append(_CenOpePadiEnelDataProductSection.getListDerivations()[i].
                         getIdDerivation().toString());
      }
      sSelectIn.append(") AND TIPO_REL_DERIV = '");
      sSelectIn.append(CenOpeShared.getTipoRelDerivDerivacMonteDerivacValle() + "'");
      vecData = CenbdeItRelDeriv.search(conn, sSelectIn.toString(), null);
      if (vecData != null && !vecData.isEmpty())
      {
        // The upstream section is built without the execution mode argument, unlike the valley
        // section.
        _CenOpePadiEnelDataProductSectionMonte = 
          new CenOpePadiEnelDataProductSection(conn, 
                                               this.getCodLanguage(),
                                               this.getCodCountry(),
                                               this.getUserId(),
                                               this.getUserName(),
                                               this.getProfileId(),
                                               this.getResourceBundle(),
                                               this.getDateReport());
        for (i = 0; i < vecData.size(); i++)
        {
          // In a upstream–valley relation, COD_REL_INI is the upstream derivation and COD_REL_FIN
          // is the valley one. An upstream derivation that is already a valley derivation of this
          // node, or already collected, is not added again, but every valley derivation still
          // records the link.
          idElem = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelIni());
          idDeriv = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelFin());
          if (!_CenOpePadiEnelDataProductSection.containsDerivation(idElem) &&
              !_CenOpePadiEnelDataProductSectionMonte.containsDerivation(idElem))
          {
            cDerivationMonte = 
              _CenOpePadiEnelDataProductSectionMonte.getNewClassDerivation(idElem);
            _CenOpePadiEnelDataProductSectionMonte.addDerivation(cDerivationMonte);
          }
          // The end id came from the IN list of valley ids, so this lookup always finds an
          // existing derivation.
          cDerivation = _CenOpePadiEnelDataProductSection.getDerivation(idDeriv);
          if (!cDerivation.containsDerivationMonte(idElem))
          {
            cDerivation.addDerivationMonte(idElem);
          }
        }
      }
    }

    // Derivaciones de monte: ir a buscar los grupos debajo de la derivación de monte
    if (_CenOpePadiEnelDataProductSectionMonte != null &&
        _CenOpePadiEnelDataProductSectionMonte.getNumDerivations() > 0)
    {
      // Same pattern for the upstream derivations' groups. Here the derivation is the start of the
      // derivation–group relation and the group is its end, hence the filter on COD_REL_INI.
      sSelectIn = new StringBuffer("COD_REL_INI IN (");
      for (i = 0; i < _CenOpePadiEnelDataProductSectionMonte.getNumDerivations(); i++)
      {
        if (i > 0)
        {
          sSelectIn.append(",");
        }
        sSelectIn.append(_CenOpePadiEnelDataProductSectionMonte.getListDerivations()[i].
                         getIdDerivation().toString());
      }
      sSelectIn.append(") AND TIPO_REL_DERIV = '");
      sSelectIn.append(CenOpeShared.getTipoRelDerivDerivacionGrupo() + "'");
      vecData = CenbdeItRelDeriv.search(conn, sSelectIn.toString(), null);
      if (vecData != null && !vecData.isEmpty())
      {
        for (i = 0; i < vecData.size(); i++)
        {
          idDeriv = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelIni());
          idElem = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelFin());
          // The start id comes from the upstream IN list, so the derivation exists. Duplicate
          // relation rows add the group only once.
          cDerivationMonte = 
            _CenOpePadiEnelDataProductSectionMonte.getDerivation(idDeriv);
          if (!cDerivationMonte.containsGroup(idElem))
          {
            cGroup = cDerivationMonte.getNewClassGroup(idElem);
            cDerivationMonte.addGroup(cGroup);
          }
        }
      }
    }

    // Cálculos comunes de las derivaciones de monte
    if (_CenOpePadiEnelDataProductSectionMonte != null && 
        _CenOpePadiEnelDataProductSectionMonte.getNumDerivations() > 0)
    {
      // Upstream derivations get the same common calculations once their groups are loaded. This
      // must finish before valley productivity is computed below, because that step reads the
      // upstream section.
      this.commonCalculationsDerivations(_CenOpePadiEnelDataProductSectionMonte);
    }
    // Coeficiente energético marginal de bombeo de las derivaciones de válle
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // The pumping coefficient is computed only for valley derivations, after both common
      // calculation passes.
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].calculateMargPowerCoeConsump();
      }
    }
    
    // Calcular el valor asociado al consumo total, del día de la actualización
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateValueConsumptionTotalGroupsDateReport();
      }
    }

    // Calcular la producibilidad total y propia de cada derivación
    // (teniendo en cuenta las derivaciones de monte)
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // The upstream section passed here is null when no valley derivation has upstream links.
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateProductivTotalAndPropiaDateReport(_CenOpePadiEnelDataProductSectionMonte);
      }
    }
    
    // Actualiza si se trata del primer año de ejercicio de cada derivación
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      _CenOpePadiEnelDataProductSection.updateFirstYearExerciseForDerivations();
    }

    // Calcular producibilidades
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        // Calcula producibilidad mensual para cada derivación
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateMeasurementProductivMonthly();
        // Calcula producibilidad media mensual para cada derivación
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateMeasurementProductivAveMonthly();
        // Calcula producibilidad media diaria para cada derivación
        _CenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateMeasurementProductivAveDaily();
      }
    }

    // Mostrar resultados en el log
    this.showResultsFileLOG();
    // actualizar los resultados en las medidas
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // Readings are written for valley derivations only. Upstream values feed the calculation but
      // are never stored by this method.
      this.updataMeasurementsOnDataBase();
    }
    // With madeCommit false, nothing is committed here and the caller decides on commit or
    // rollback.
    if (madeCommit)
    {
      conn.commit();
    }
  }

  /**
   * 
   * Calcula los datos comunes a todas las derivaciones, tanto para las
   * derivaciones de válle como para las de monte.
   *
   * @param cCenOpePadiEnelDataProductSection Objeto con los datos de las derivaciones para recalcular. 
   * 
   * @throws BusinessRuleException
   * @throws NumberFormatException
   * @throws InvalidRequest
   * @throws GcgcCorruptedRegisterException
   * @throws GcqsQuerySystemException
   * @throws CenBusinessRuleException
   * @throws SQLException
   */
  public void commonCalculationsDerivations(
    CenOpePadiEnelDataProductSection cCenOpePadiEnelDataProductSection) 
    throws BusinessRuleException, NumberFormatException, 
           InvalidRequest, GcgcCorruptedRegisterException, GcqsQuerySystemException, CenBusinessRuleException, SQLException
  {
    List listData = null;
    List listElements = null;
    Object[] objRow = null;
    int i = 0;
    Long idDeriv = null;
    Long idElem = null;
    Double dValue = null;
    Double dCteValorMult = null;
    StringBuffer sSelectIn = null;
    
    CenOpePadiEnelDataProductSection.Derivation.Invaso cInvaso = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;

    Vector vecData = null;
    
    // caudal de vertidos del día de cálculo para cada una de las derivaciones
    listElements = 
      new ArrayList(cCenOpePadiEnelDataProductSection.getNumDerivations());
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      listElements.add(cCenOpePadiEnelDataProductSection.getListDerivations()[i].getIdDerivation());
    }
    // One QS call covers all derivations of the section. Each row carries the derivation id
    // (position 0), value (2), unit code (3) and unit multiplier (4); position 1 is not read.
    listData = this.obtainSpillsDerivations(listElements);
    if (listData != null && !listData.isEmpty())
    {
      for (i = 0; i < listData.size(); i++)
      {
        objRow = (Object[]) ((Vector) listData).elementAt(i);
        // Rows missing the value, unit or multiplier are skipped, as are rows with a NaN
        // multiplier. A derivation left with no usable row ends with spill 0.
        if (objRow[POS_VALOR_VERTIDOS] != null && 
            objRow[POS_COD_UNIDAD_VERTIDOS] != null &&
            objRow[POS_CTE_VALOR_MULT_VERTIDOS] != null)
        {
          dCteValorMult = 
            new Double(objRow[POS_CTE_VALOR_MULT_VERTIDOS].toString());
          if (!dCteValorMult.isNaN())
          {
            dValue =
              new Double(objRow[POS_VALOR_VERTIDOS].toString());
            long lCodUnidad =
              new Long(objRow[POS_COD_UNIDAD_VERTIDOS].toString()).longValue();

            // Convertir el valor a MWh o kWh según sea ejecución diaria (MWh) o 
            // s/diaria/mensual (kWh)
            if (this.getExecutionMode() == DAILY_EXECUTION)
            {
              // Conversion is target = targetMult × value / sourceMult. Example: 2500 in a unit
              // whose multiplier is 1000, with a target multiplier of 1, gives 1 × 2500 / 1000 =
              // 2.5. A value already in the target unit is kept as is, and its multiplier is not
              // used.
              if (lCodUnidad != this.getCodUnitMWh())
              {
                dValue = 
                  new Double((this.getCteValorMultUnitMWh().doubleValue() * 
                              dValue.doubleValue()) / dCteValorMult.doubleValue());
              }
            }
            else if (this.getExecutionMode() == MONTHLY_EXECUTION)
            {
              if (lCodUnidad != this.getCodUnitKWh())
              {
                dValue =
                  new Double((this.getCteValorMultUnitKWh().doubleValue() * 
                              dValue.doubleValue()) / dCteValorMult.doubleValue());
              }
            }

            // NaN results are dropped rather than summed, because one NaN would turn the whole
            // total into NaN.
            if (!dValue.isNaN())
            {
              idDeriv = new Long(objRow[POS_ID_DERIVACION_VERTIDOS].toString()); 
              cDerivation = cCenOpePadiEnelDataProductSection.getDerivation(idDeriv);
              // Several rows for one derivation are summed, so 2.5 and 1.0 give 3.5. The id comes
              // from rows returned for this section's own ids, so the lookup finds the derivation.
              if (cDerivation.getValueSpillDateReport() == null)
              { // primer valor recuperado
                cDerivation.setValueSpillDateReport(dValue);
              }
              else
              { // se suman todos los valores recuperados
                cDerivation.setValueSpillDateReport(
                  new Double(cDerivation.getValueSpillDateReport().doubleValue() + 
                             dValue.doubleValue()));
              }
            }
          }
        }
      }
    }
    // todas las derivaciones cuyo caudal de vertidos es null pasan a '0'
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      // After this loop no derivation has a null spill. Later steps and the log therefore see 0
      // both for "no data" and for a real zero.
      cDerivation = cCenOpePadiEnelDataProductSection.getListDerivations()[i];
      if (cDerivation.getValueSpillDateReport() == null)
      {
        cDerivation.setValueSpillDateReport(new Double(0));
      }
    }
    
    // Buscar los invasos aguas arriba de las derivaciones
    // (relación nodo hidráulico de monte - derivación de válle)
    sSelectIn = new StringBuffer("COD_REL_FIN IN (");
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      if (i > 0)
      {
        sSelectIn.append(",");
      }
      sSelectIn.append(cCenOpePadiEnelDataProductSection.getListDerivations()[i].getIdDerivation().toString());
    }
    sSelectIn.append(") AND TIPO_REL_DERIV = '");
    sSelectIn.append(CenOpeShared.getTipoRelDerivNodoHidMonteDerivacValle() + "'");
    vecData = CenbdeItRelDeriv.search(this.getConnection(), 
                                      sSelectIn.toString(), null);
    if (vecData != null && !vecData.isEmpty())
    {
      for (i = 0; i < vecData.size(); i++)
      {
        // In this relation the start is the upstream hydraulic node (the invaso) and the end is
        // the derivation. Repeated rows attach the invaso only once, and ends are always ids of
        // this section, so the lookup finds one.
        idElem = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelIni());
        idDeriv = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelFin());
        cDerivation = cCenOpePadiEnelDataProductSection.getDerivation(idDeriv);
        if (!cDerivation.containsInvaso(idElem))
        {
          cInvaso = cDerivation.getNewClassInvaso(idElem);
          cDerivation.addInvaso(cInvaso);
        }
      }
    }

    // Calcular Var_Inv y Quota media del invaso principal
    // Coeficiente energético marginal de producción
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      // Both per-derivation values are computed only after the invasos of every derivation are
      // attached above.
      cCenOpePadiEnelDataProductSection.getListDerivations()[i].
        calculateVarInvAndQuotaAveInvPrincDerivDateReport();
      cCenOpePadiEnelDataProductSection.getListDerivations()[i].
        calculateMargPowerCoeProduc();
    }
    
    // Analizar si hay varias derivaciones que aportan al mismo grupo
    cCenOpePadiEnelDataProductSection.analyzeGroupsSeveralDerivationsForProduction();
    
    // Calcular el valor asociado a la producción total
    // según sea ejecución diaria o mensual
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      // Production totals come after the section-wide check for groups fed by several derivations,
      // which must run first. In a mode that is neither daily nor monthly, no production total is
      // computed.
      if (this.getExecutionMode() == DAILY_EXECUTION)
      {
        cCenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateValueProducTotalGroupsDateReport();
      }
      else if (this.getExecutionMode() == MONTHLY_EXECUTION)
      {
        cCenOpePadiEnelDataProductSection.getListDerivations()[i].
          calculateValueMonthlyProducTotalGroups();
      }
    }
  }

  /**
   * Trace-only dump of each valley derivation's measure codes and computed values, with null or
   * NaN printed as an empty string. Values appear before the clamp to 0 applied when storing, and
   * nothing is written to the database.
   */
  private void showResultsFileLOG() 
    throws SQLException, GcgcCorruptedRegisterException
  {
    int i = 0;
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;
    String sValue = null;
    Log logInstance = Log.getInstance();

    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      logInstance.trace("********** INICIO DE RESULTADOS DEL BATCH **********");
      for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
      {
        cDerivation = _CenOpePadiEnelDataProductSection.getListDerivations()[i];
        logInstance.trace("**** INICIO DE DATOS DE LA DERIVACIÓN ****");
        logInstance.trace("ID_SECUENCIAL_ELEMENTOS: " +
                          String.valueOf(cDerivation.getIdDerivation().longValue()));
        if (cDerivation.getIdInvasoPrinc() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getIdInvasoPrinc().longValue());
        }
        logInstance.trace("ID_ENVALSE_PRINCIPAL: " +
                          sValue);
        if (cDerivation.getCodMeasureConsumoDia() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureConsumoDia().longValue());
        }
        logInstance.trace("COD_CONSUMO_DIA: " +
                          sValue);
        if (cDerivation.getCodMeasureProduccionDia() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProduccionDia().longValue());
        }
        logInstance.trace("COD_PRODUCCION_DIA: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivMedDia() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivMedDia().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_MED_DIA: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivMedMes() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivMedMes().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_MED_MES: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivMes() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivMes().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_MES: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivPropiaEne() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivPropiaEne().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_PROPIA_ENE: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivPropiaH2O() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivPropiaH2O().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_PROPIA_H2O: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivTotalEne() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivTotalEne().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_TOTAL_ENE: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivTotalEneMen() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivTotalEneMen().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_TOTAL_ENE_MEN: " +
                          sValue);
        if (cDerivation.getCodMeasureProductivTotalH2O() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureProductivTotalH2O().longValue());
        }
        logInstance.trace("COD_PRODUCTIV_TOTAL_H2O: " +
                          sValue);
        if (cDerivation.getCodMeasureVariacInvaDia() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureVariacInvaDia().longValue());
        }
        logInstance.trace("COD_VARIAC_INVA_DIA: " +
                          sValue);
        if (cDerivation.getCodMeasureCoeEnerMargProd() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureCoeEnerMargProd().longValue());
        }
        logInstance.trace("COD_COE_ENER_MARG_PROD: " +
                          sValue);
        if (cDerivation.getCodMeasureCoeEnerMargPomp() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getCodMeasureCoeEnerMargPomp().longValue());
        }
        logInstance.trace("COD_COE_ENER_MARG_POMP: " +
                          sValue);

        // Características técnicas 
        // Coeficiente energético medio (puede ser vacío)
        if (cDerivation.getValueCaracTecCoefEnergMedio() == null || 
            cDerivation.getValueCaracTecCoefEnergMedio().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = String.valueOf(cDerivation.getValueCaracTecCoefEnergMedio().doubleValue());
        }
        logInstance.trace("Código de la caract. téc. COEFICIENTE ENERGÉTICO MEDIO: " + sValue);
        // Calcolo effetto modulante (puede ser vacío)
        if (cDerivation.getValueCaracTecEfecModulCalc() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getValueCaracTecEfecModulCalc().booleanValue());
        }
        logInstance.trace("Código de la caract. téc. CALCOLO EFFETTO MODULANTE: " + sValue);
        // Rendimento di pompaggio (puede ser vacío)
        if (cDerivation.getValueCaracTecRendPompaggio() == null || 
            cDerivation.getValueCaracTecRendPompaggio().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = String.valueOf(cDerivation.getValueCaracTecRendPompaggio().doubleValue());
        }
        logInstance.trace("Código de la caract. téc. RENDIMENTO DI POMPAGGIO: " + sValue);
        // Quota Media Giornaliera - DERIVACION - (Si la hay)
        if (cDerivation.getValueQuotaAveInvPrincDerivDateReport() == null || 
            cDerivation.getValueQuotaAveInvPrincDerivDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = String.valueOf(cDerivation.getValueQuotaAveInvPrincDerivDateReport().doubleValue());
        }
        logInstance.trace("Quota Media Giornaliera (para envalse principal): " + 
                          sValue);
        // Coefficient energetico marginale di produzione
        if (cDerivation.getValueMargPowerCoeProducDateReport() == null || 
            cDerivation.getValueMargPowerCoeProducDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueMargPowerCoeProducDateReport().doubleValue());
        }
        logInstance.trace("Coefficient energetico marginale di produzione: " + 
                          sValue);
        // Coefficient energetico marginale di pompaggio
        if (cDerivation.getValueMargPowerCoeConsumpDateReport() == null || 
            cDerivation.getValueMargPowerCoeConsumpDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueMargPowerCoeConsumpDateReport().doubleValue());
        }
        logInstance.trace("Coefficient energetico marginale di pompaggio: " + 
                          sValue);
        // Indefinido producción total derivación del grupo a partir de los grupos
        if (cDerivation.getValueProducTotalGroupsDateReportIsIndefinite() == null) 
        {
          sValue = "";
        } 
        else
        {
          sValue = String.valueOf(cDerivation.getValueProducTotalGroupsDateReportIsIndefinite().booleanValue());
        }
        logInstance.trace("Indefinito Produzione Derivazione Giornaliera: " + 
                          sValue);
        // Producción total derivación del grupo a partir de los grupos
        if (cDerivation.getValueProducTotalGroupsDateReport() == null || 
            cDerivation.getValueProducTotalGroupsDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProducTotalGroupsDateReport().doubleValue());
        }
        logInstance.trace("Produzione Derivazione Giornaliera: " + 
                          sValue);
        // Suma de vertidos hidráulicos para las derivaciones (puede ser null)
        if (cDerivation.getValueSpillDateReport() == null || 
            cDerivation.getValueSpillDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = String.valueOf(cDerivation.getValueSpillDateReport().doubleValue());
        }
        logInstance.trace("Suma de Energía de Vertidos: " + 
                          sValue);
        // Categoría técnica (puede ser vacío)
        if (cDerivation.getCodCaracTecCategTec() == null) {sValue = "";} 
        else
        {
          sValue = cDerivation.getCodCaracTecCategTec();
        }
        logInstance.trace("Código de la caract. téc. CATEGORÍA TÉCNICA: " + sValue);
        // Indefinido consumo total derivación del grupo a partir de los consumos de generación
        if (cDerivation.getValueConsumptionTotalGroupsDateReportIsIndefinite() == null) 
        {
          sValue = "";
        } 
        else
        {
          sValue = String.valueOf(cDerivation.getValueConsumptionTotalGroupsDateReportIsIndefinite().booleanValue());
        }
        logInstance.trace("Indefinito Consumo Derivazione Giornaliera: " + 
                          sValue);
        // Consumo total derivación del grupo a partir de los consumos de generación
        if (cDerivation.getValueConsumptionTotalGroupsDateReport() == null || 
            cDerivation.getValueConsumptionTotalGroupsDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueConsumptionTotalGroupsDateReport().doubleValue());
        }
        logInstance.trace("Consumo Derivazione Giornaliera: " + 
                          sValue);
        // Indefinido variación inventario del día para las derivaciones
        if (cDerivation.getValueVarInvDerivDateReportIsIndefinite() == null) 
        {
          sValue = "";
        } 
        else
        {
          sValue = String.valueOf(cDerivation.getValueVarInvDerivDateReportIsIndefinite().booleanValue());
        }
        logInstance.trace("Indefinito Delta Invasi Giornaliera: " + 
                          sValue);
        // Variación inventario del día para las derivaciones
        if (cDerivation.getValueVarInvDerivDateReport() == null || 
            cDerivation.getValueVarInvDerivDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueVarInvDerivDateReport().doubleValue());
        }
        logInstance.trace("Delta Invasi Giornaliera: " + 
                          sValue);
        // Indefinido producibilidad propia de la derivación
        if (cDerivation.getValueProductivPropiaDateReportIsIndefinite() == null) 
        {
          sValue = "";
        } 
        else
        {
          sValue = String.valueOf(cDerivation.getValueProductivPropiaDateReportIsIndefinite().booleanValue());
        }
        logInstance.trace("Indefinito Producibilita Propia Derivazione: " + 
                          sValue);
        // Productividad propia (energía) de la derivación
        if (cDerivation.getValueProductivPropiaEnergDateReport() == null || 
            cDerivation.getValueProductivPropiaEnergDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivPropiaEnergDateReport().doubleValue());
        }
        logInstance.trace("Producibilita propia Derivazione (Energía): " + 
                          sValue);
        // Productividad propia (H2O) de la derivación
        if (cDerivation.getValueProductivPropiaH2ODateReport() == null || 
            cDerivation.getValueProductivPropiaH2ODateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivPropiaH2ODateReport().doubleValue());
        }
        logInstance.trace("Producibilita propia Derivazione (H2O): " + 
                          sValue);
        // Primo anno di esercizio - por derivacion - (puede ser vacío)
        if (cDerivation.getFirstYearExercise() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getFirstYearExercise().booleanValue());
        }
        logInstance.trace("Primo anno di esercizio: " + 
                          sValue);
        // Indefinido producibilidad total de la derivación
        if (cDerivation.getValueProductivTotalDateReportIsIndefinite() == null) 
        {
          sValue = "";
        } 
        else
        {
          sValue = String.valueOf(cDerivation.getValueProductivTotalDateReportIsIndefinite().booleanValue());
        }
        logInstance.trace("Indefinito Producibilita Total Derivazione: " + 
                          sValue);
        // Productividad total (energía) de la derivación
        if (cDerivation.getValueProductivTotalEnergDateReport() == null || 
            cDerivation.getValueProductivTotalEnergDateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivTotalEnergDateReport().doubleValue());
        }
        logInstance.trace("Producibilita totale Derivazione (Energía): " + 
                          sValue);
        // Productividad total (H2O) de la derivación
        if (cDerivation.getValueProductivTotalH2ODateReport() == null || 
            cDerivation.getValueProductivTotalH2ODateReport().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivTotalH2ODateReport().doubleValue());
        }
        logInstance.trace("Producibilita totale Derivazione (H2O): " + 
                          sValue);
        // Año de inicio de elaboración de la producibilidad
        if (cDerivation.getValueCaracTecAnyoIniElabProductiv() == null) {sValue = "";} 
        else
        {
          sValue = DateTime.DateTimeToString(
                     new java.sql.Date(cDerivation.getValueCaracTecAnyoIniElabProductiv().getTime().getTime()));
        }
        logInstance.trace("Código de la caract. téc. ANNO DI INIZIO ELABORAZIONE PRODUCIBILITA: " + 
                          sValue);
        // Producibilidad media diaria - Producibilita media giornaliera
        if (cDerivation.getNumYearsProductivAveDaily() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getNumYearsProductivAveDaily().intValue());
        }
        logInstance.trace("Cantidad de años considerados para el cálculo de 'Produzione media giornaliera': " + 
                          sValue);
        if (cDerivation.getValueProductivAveDaily() == null || 
            cDerivation.getValueProductivAveDaily().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivAveDaily().doubleValue());
        }
        logInstance.trace("Producibilita media giornaliera: " + 
                          sValue);
        // Producibilidad mensual - Producibilita mensile
        if (cDerivation.getValueProductivMonthly() == null || 
            cDerivation.getValueProductivMonthly().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivMonthly().doubleValue());
        }
        logInstance.trace("Producibilita mensile: " + 
                          sValue);
        // Producibilidad media mensual - Producibilita media mensile
        if (cDerivation.getNumYearsProductivAveMonthly() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getNumYearsProductivAveMonthly().intValue());
        }
        logInstance.trace("Cantidad de años considerados para el cálculo de 'Producibilita media mensile': " + 
                          sValue);
        if (cDerivation.getValueProductivAveMonthly() == null || 
            cDerivation.getValueProductivAveMonthly().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProductivAveMonthly().doubleValue());
        }
        logInstance.trace("Producibilita media mensile: " + 
                          sValue);
        // Producción mensual histórica - Produzione mensile storica
        if (cDerivation.getNumYearsProducHistMonthly() == null) {sValue = "";} 
        else
        {
          sValue = String.valueOf(cDerivation.getNumYearsProducHistMonthly().intValue());
        }
        logInstance.trace("Cantidad de años considerados para el cálculo de 'Produzione mensile storica': " + 
                          sValue);
        if (cDerivation.getValueProducHistMonthly() == null || 
            cDerivation.getValueProducHistMonthly().isNaN())
        {
          sValue = "";
        }
        else
        {
          sValue = 
            String.valueOf(cDerivation.getValueProducHistMonthly().doubleValue());
        }
        logInstance.trace("Produzione mensile storica: " + 
                          sValue);
        logInstance.trace("**** FIN DE DATOS DE LA DERIVACIÓN    ****");
      }
      logInstance.trace("********** FIN DE RESULTADOS DEL BATCH **********");
    }
  }

  /**
   * Comprueba si el valor puede formatearse con como m&aacute;ximo
   * _NUM_MAX_DIGITS caracteres y volver a interpretarse.
   * 
   * @param doValue Valor a comprobar.
   * 
   * @return Si se pudo realizar la operaci&oacute;n o no.
   */
  private boolean getFormatValue(Double doValue)
  {
    // Formatting starts at 48 fraction digits and drops one at a time until the locale-formatted
    // text is at most _NUM_MAX_DIGITS (50) characters. Grouping and decimal separators count
    // towards the limit. Example: 123.5 in an English locale needs 3 + 1 + 48 = 52 characters at
    // 48 digits, so it fits at 46 digits with exactly 50 characters.
    Double doReturnValue = new Double(doValue.doubleValue());
    Locale currentLocale = new Locale(this.getCodLanguage(), this.getCodCountry());
    NumberFormat numberFormatter = null;
    boolean enc = false;
    int iNumberPrecision = 48;
    String strValue = null;

    numberFormatter = NumberFormat.getNumberInstance(currentLocale);
    do
    {
      numberFormatter.setMaximumFractionDigits(iNumberPrecision);
      numberFormatter.setMinimumFractionDigits(iNumberPrecision);
      strValue = numberFormatter.format(doReturnValue);
      if (strValue.length() <= _NUM_MAX_DIGITS)
      {
        enc = true;
      }
      else
      {
        // Precision 0 is never tried. If even one fraction digit does not fit, the loop ends and
        // the method returns false.
        iNumberPrecision--;
      }
    }
    while (enc == false && iNumberPrecision > 0);

    if (enc)
    {
      try
      {
        // The text must parse back in the same locale, and a ParseException makes the result
        // false. Only the boolean reaches the caller, which then stores its own reading value
        // unchanged.
        doValue = new Double(numberFormatter.parse(strValue).doubleValue());
      }
      catch(ParseException ex1)
      {
        enc = false;
      }
    }
    return enc;
  }
  
  /**
   * Actualiza las mediciones en BD.
   * 
   * Precondici&oacute;n: _CenOpePadiEnelDataProductSection != null && 
   *                      _CenOpePadiEnelDataProductSection.getNumDerivations() > 0
   * 
   * @throws InvalidResult
   * @throws BusinessRuleException
   */
  private void updataMeasurementsOnDataBase()
    throws InvalidResult, BusinessRuleException
  {
    int i = 0;
    CenBdiMeasureReadingsValuesData cMeasureReadingsValuesData = null;
    ArrayList listMeasureReadingsValuesData = null;
    
    Timestamp tPeriodDaily = null;
    Timestamp tPeriodMonthly = null;
    Timestamp tPeriodMonthlyExecution = null;
    
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;
    
    Log logInstance = null;
    
    logInstance = Log.getInstance();

    // Fecha de mediciones de ejecución diaria -> fecha de cálculo
    Calendar cCalendar = Calendar.getInstance();
    cCalendar.setTime(this.getDateReport());
    // hora a '0'
    cCalendar.set(Calendar.HOUR_OF_DAY, 0);
    // minuto a '0'
    cCalendar.set(Calendar.MINUTE, 0);
    // segundo a '0'
    cCalendar.set(Calendar.SECOND, 0);
    // milisegundo a '0'
    cCalendar.set(Calendar.MILLISECOND, 0);
    // Daily readings are dated on the report day at 00:00:00.000.
    tPeriodDaily = new Timestamp(cCalendar.getTime().getTime());   

    // Fecha de mediciones mensuales (Producibilidad mensual y Producibilidad media mensual) -> primer día del mes en cuestión
    cCalendar.set(Calendar.DATE, 1);
    // This continues from the daily midnight and gives day 1 of the report month at 00:00. Monthly
    // and average monthly productivity are dated here even in daily mode, so every daily run
    // within one month targets the same date for them.
    tPeriodMonthly = new Timestamp(cCalendar.getTime().getTime());   
    
    // Fecha de mediciones de la ejecución mensual (producibilidad total) -> mes anterior + dia '1'
    cCalendar.add(Calendar.MONTH, -1);
    // Going one month back from day 1 of the report month gives day 1 of the previous month, the
    // same month the monthly spill query covers. A report on day 15 gives day 1 of the month
    // before, and a January report gives December 1 of the prior year. This relies on the two
    // steps above, so keep their order.
    tPeriodMonthlyExecution = new Timestamp(cCalendar.getTimeInMillis());

    // Each derivation gets its own list of readings. A derivation with no valid value produces no
    // insert and no trace.
    for (i = 0; i < _CenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      listMeasureReadingsValuesData = new ArrayList();
      // Construir las distintas lecturas
      cDerivation = _CenOpePadiEnelDataProductSection.getListDerivations()[i];        
      if (this.getExecutionMode() == DAILY_EXECUTION)
      {
        // The average level is stored against the main invaso's daily average-level measure. This
        // happens only when a main invaso id exists, that invaso has the measure code and its flag
        // says the value was calculated here.
        if (cDerivation.getValueQuotaAveInvPrincDerivDateReport() != null &&
            !cDerivation.getValueQuotaAveInvPrincDerivDateReport().isNaN() &&
            cDerivation.getIdInvasoPrinc() != null &&
            cDerivation.getInvaso(cDerivation.getIdInvasoPrinc()).getCodMeasureCotaMedDia() != null &&
            cDerivation.getInvaso(cDerivation.getIdInvasoPrinc()).getCalculatedMeasureCotaMedDia())
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getInvaso(cDerivation.getIdInvasoPrinc()).
                                                    getCodMeasureCotaMedDia());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Quota media del invaso principal
          cMeasureReadingsValuesData.setValue(cDerivation.getValueQuotaAveInvPrincDerivDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        // Every reading in this method needs a non-null, non-NaN value and a measure code. If
        // either is missing, the reading is left out without error.
        if (cDerivation.getValueMargPowerCoeProducDateReport() != null &&
            !cDerivation.getValueMargPowerCoeProducDateReport().isNaN() &&
            cDerivation.getCodMeasureCoeEnerMargProd() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureCoeEnerMargProd());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Coefficiente energetico marginale di produzione
          cMeasureReadingsValuesData.setValue(cDerivation.getValueMargPowerCoeProducDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueMargPowerCoeConsumpDateReport() != null &&
            !cDerivation.getValueMargPowerCoeConsumpDateReport().isNaN() &&
            cDerivation.getCodMeasureCoeEnerMargPomp() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureCoeEnerMargPomp());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Coefficiente energetico marginale di pompaggio
          cMeasureReadingsValuesData.setValue(cDerivation.getValueMargPowerCoeConsumpDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProducTotalGroupsDateReport() != null &&
            !cDerivation.getValueProducTotalGroupsDateReport().isNaN() &&
            cDerivation.getCodMeasureProduccionDia() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProduccionDia());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de producción total de la derivación a partir de los valores de producción 
          // de sus grupos
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProducTotalGroupsDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueConsumptionTotalGroupsDateReport() != null &&
            !cDerivation.getValueConsumptionTotalGroupsDateReport().isNaN() &&
            cDerivation.getCodMeasureConsumoDia() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureConsumoDia());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de consumo total de la derivación a partir de los consumos de sus grupos
          cMeasureReadingsValuesData.setValue(cDerivation.getValueConsumptionTotalGroupsDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueVarInvDerivDateReport() != null &&
            !cDerivation.getValueVarInvDerivDateReport().isNaN() &&
            cDerivation.getCodMeasureVariacInvaDia() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureVariacInvaDia());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de la variación de inventario (del día) de la derivación
          cMeasureReadingsValuesData.setValue(cDerivation.getValueVarInvDerivDateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProductivPropiaH2ODateReport() != null &&
            !cDerivation.getValueProductivPropiaH2ODateReport().isNaN() &&
            cDerivation.getCodMeasureProductivPropiaH2O() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivPropiaH2O());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de la producibilidad propia (en agua) de la derivación
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivPropiaH2ODateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProductivPropiaEnergDateReport() != null &&
            !cDerivation.getValueProductivPropiaEnergDateReport().isNaN() &&
            cDerivation.getCodMeasureProductivPropiaEne() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivPropiaEne());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de la producibilidad propia (en energía) de la derivación
          // Si el valor es negativo se guarda como cero
          if (cDerivation.getValueProductivPropiaEnergDateReport().doubleValue() < 0)
          {
            // A negative own productivity (energy) is stored as 0 in the same way, for example
            // -1.5 becomes 0.0.
            cMeasureReadingsValuesData.setValue(new Double(0));
          }
          else
          {
            cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivPropiaEnergDateReport());
          }
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProductivTotalH2ODateReport() != null &&
            !cDerivation.getValueProductivTotalH2ODateReport().isNaN() &&
            cDerivation.getCodMeasureProductivTotalH2O() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivTotalH2O());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Valor de la producibilidad total (en H2O) de la derivación
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivTotalH2ODateReport());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }
      }
      
      // Producibilidad total (diaria o mensual según el modo de ejecución)
      if (cDerivation.getValueProductivTotalEnergDateReport() != null &&
          !cDerivation.getValueProductivTotalEnergDateReport().isNaN() &&
          (this.getExecutionMode() == MONTHLY_EXECUTION ?
             cDerivation.getCodMeasureProductivTotalEneMen() :
             cDerivation.getCodMeasureProductivTotalEne()) != null)
      {
        cMeasureReadingsValuesData = 
          new CenBdiMeasureReadingsValuesData();                      
        // In daily mode, total energy productivity goes to its daily measure at the report day. In
        // monthly mode it goes to the monthly measure, dated day 1 of the previous month.
        if (this.getExecutionMode() == DAILY_EXECUTION)
        {
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivTotalEne());
        }
        else if (this.getExecutionMode() == MONTHLY_EXECUTION)
        {
          cMeasureReadingsValuesData.setMeasureDate(tPeriodMonthlyExecution);
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivTotalEneMen());
        }          
        // Valor de la producibilidad total de la derivación
        // Si el valor es negativo se guarda como cero
        if (cDerivation.getValueProductivTotalEnergDateReport().doubleValue() < 0)
        {
          // A negative total productivity is stored as 0, so -3.2 is written as 0.0. The
          // per-reading trace below shows the stored 0, while showResultsFileLOG shows the
          // unclamped value.
          cMeasureReadingsValuesData.setValue(new Double(0));
        }
        else
        {
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivTotalEnergDateReport());
        }
        listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
      }

      if (this.getExecutionMode() == DAILY_EXECUTION)
      {
        if (cDerivation.getValueProductivAveDaily() != null &&
            !cDerivation.getValueProductivAveDaily().isNaN() &&
            cDerivation.getCodMeasureProductivMedDia() != null)
        {
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivMedDia());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodDaily);
          // Producibilidad media diaria
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivAveDaily());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProductivMonthly() != null &&
            !cDerivation.getValueProductivMonthly().isNaN() &&
            cDerivation.getCodMeasureProductivMes() != null)
        {
          // Producibilidad mensual
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivMes());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodMonthly);
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivMonthly());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }

        if (cDerivation.getValueProductivAveMonthly() != null &&
            !cDerivation.getValueProductivAveMonthly().isNaN() &&
            cDerivation.getCodMeasureProductivMedMes() != null)
        {

          // Producibilidad media mensual
          cMeasureReadingsValuesData = 
            new CenBdiMeasureReadingsValuesData();                      
          cMeasureReadingsValuesData.setMeasureCode(cDerivation.getCodMeasureProductivMedMes());
          cMeasureReadingsValuesData.setMeasureDate(tPeriodMonthly);
          cMeasureReadingsValuesData.setValue(cDerivation.getValueProductivAveMonthly());
          listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);
        }
      }
      if (listMeasureReadingsValuesData.size() > 0)
      {
        logInstance.trace("[" +
                          (new Timestamp(System.currentTimeMillis())).toString() +
                          "]" + ": " +
                          "Lista de mediciones a insertar " +
                          "(listMeasureReadingsValuesData)");
        logInstance.trace("[" +
                          (new Timestamp(System.currentTimeMillis())).toString() +
                          "]" + ":   " +
                          "Numero de registros a enviar: (" +
                          (new Long(listMeasureReadingsValuesData.size())).toString() + ")");
        for (int iConta=0; iConta < listMeasureReadingsValuesData.size(); iConta++)
        {
          logInstance.trace("[" +
                            (new Timestamp(System.currentTimeMillis())).toString() +
                            "]" + ":     " +
                            "(" + (new Long(iConta)).toString() + ") " +
                            
          " Cod_Medida = (" + 
          (new Long(((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).getMeasureCode())).toString() + ") " +
          " Fecha = (" + 
          ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).getMeasureDate().toString() + ") " +
          " valor = (" + 
          (new Double(((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).getValue())).toString() + ") ");

          // Each reading is checked and inserted on its own, in a one-element list. A value that
          // cannot be formatted skips only that reading, and the derivation's other readings are
          // still inserted.
          if (this.getFormatValue(
                           new Double(((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).getValue())))
          {
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).setCalendarDespl(0);
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).initReading();
            ((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta)).initTurnNumber();
            ArrayList listMeasureFor = new ArrayList();
            listMeasureFor.add((CenBdiMeasureReadingsValuesData) listMeasureReadingsValuesData.get(iConta));
            CenBdiMeasurementHelper.insertMeasurement(_CenOpePadiEnelDataProductSection.getBdiHeader(), 
                                                      listMeasureFor);
          }
          else 
          {  
            logInstance.trace("Esta medida no se actualizará por problemas de "+
                "formato con su valor");
          }
        }
      }
    }
  }

  // Ejecución mensual
  
  /**
   * Recupera las derivaciones que cuelgan del nodo indicado y realiza sobre
   * ellas los c&aacute;lculos comunes, obteniendo los vertidos con el
   * m&eacute;todo de la QS indicado.
   * 
   * @param idNode Id del Nodo de coneci&oacute;n o padre
   * @param strSpillsMethod M&eacute;todo de la QS para recuperar los vertidos
   * 
   * @throws BusinessRuleException
   * @throws SQLException
   * @throws GcqsQuerySystemException
   * @throws GcgcCorruptedRegisterException
   * @throws InvalidRequest
   * @throws InvalidResult
   */
  public void cenOpePdpMonthlyProdCalcProcBatchExe(long idNode, 
      String strSpillsMethod)
    throws BusinessRuleException, SQLException, GcqsQuerySystemException, 
           GcgcCorruptedRegisterException, InvalidRequest, 
           InvalidResult
  {
    int i = 0;
    StringBuffer sSelectIn = null;
    
    CenOpePadiEnelDataProductSection.Derivation.Group cGroup = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivationMonte = null;

    Vector vecData = null;

    // Only valley derivations and their groups are loaded, followed by the common calculations.
    // Upstream derivations, productivities, the results log and the database writes of the full
    // batch are not done here, and nothing is committed.
    Log.getInstance().trace("Obtiene el listado de derivaciones asociadas");
    // cGroup and cDerivation are passed as null. The callee only reassigns its own parameters, so
    // both stay null here.
    getListElementsUnderDerivationsOfNode(idNode, cGroup, cDerivation);

    // Spills are fetched with the QS method chosen by the caller.
    this.batchCommonCalcs(strSpillsMethod);
  }
  
  private void getListElementsUnderDerivationsOfNode(long idNodeConnection, 
      CenOpePadiEnelDataProductSection.Derivation.Group cGroup, 
      CenOpePadiEnelDataProductSection.Derivation cDerivation) throws BusinessRuleException, SQLException, 
      GcqsQuerySystemException, GcgcCorruptedRegisterException, 
      InvalidRequest, InvalidResult
  {
    Connection conn = this.getConnection();
    Object[] objRow = null;
    List listData = null;
    Long idDeriv = null;
    Long idElem = null;
    
    listData = 
        this.obtainElementsUnderDerivationsOfNode(idNodeConnection,
                                                  CenOpeShared.getTipoRelDerivDerivacionGrupo());

    if (listData != null && !listData.isEmpty())
    {
      // Built without the execution mode argument. Rows are merged exactly as in the batch method:
      // one derivation per id, each group added once.
      _CenOpePadiEnelDataProductSection = 
        new CenOpePadiEnelDataProductSection(conn, 
                                             this.getCodLanguage(),
                                             this.getCodCountry(),
                                             this.getUserId(),
                                             this.getUserName(),
                                             this.getProfileId(),
                                             this.getResourceBundle(),
                                             this.getDateReport());
      for (int i = 0; i < listData.size(); i++)
      {
        objRow = (Object[]) ((Vector) listData).elementAt(i);
        idDeriv = new Long(objRow[POS_ID_DERIV_UNDER].toString());
        if (_CenOpePadiEnelDataProductSection.containsDerivation(idDeriv))
        {
          cDerivation = 
            _CenOpePadiEnelDataProductSection.getDerivation(idDeriv);
        }
        else
        {
          cDerivation = 
            _CenOpePadiEnelDataProductSection.getNewClassDerivation(idDeriv);
          _CenOpePadiEnelDataProductSection.addDerivation(cDerivation);
        }
        // puede no existir idElemRela
        if (objRow[POS_ID_ELEM_RELA_UNDER] != null)
        {
          idElem =
            new Long(objRow[POS_ID_ELEM_RELA_UNDER].toString());
          if (!cDerivation.containsGroup(idElem))
          {
            cGroup = 
              cDerivation.getNewClassGroup(idElem);
            cDerivation.addGroup(cGroup);
          }
        }
      }
    }
    
  }

  private void batchCommonCalcs(String strSpillsMethod)
    throws BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException, 
           GcqsQuerySystemException, SQLException
  {
    // Cálculos comunes de las derivaciones (caudal de vertidos, invasos, producción)
    if (_CenOpePadiEnelDataProductSection != null && 
        _CenOpePadiEnelDataProductSection.getNumDerivations() > 0)
    {
      // Uses the overload that takes the spill method, not the mode-dependent one above.
      this.commonCalculationsDerivations(_CenOpePadiEnelDataProductSection, strSpillsMethod);
    }
  }

  /**
   * 
   * Calcula los datos comunes a todas las derivaciones, recuperando los
   * vertidos con el m&eacute;todo de la QS indicado y convirti&eacute;ndolos a MWh.
   *
   * @param cCenOpePadiEnelDataProductSection Objeto con los datos de las derivaciones para recalcular. 
   * @param strSpillsQSMethod M&eacute;todo de la QS para recuperar los vertidos
   * 
   * @throws BusinessRuleException
   * @throws InvalidRequest
   * @throws GcgcCorruptedRegisterException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   */
  private void commonCalculationsDerivations(
    CenOpePadiEnelDataProductSection cCenOpePadiEnelDataProductSection, String strSpillsQSMethod) 
    throws BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException, 
           GcqsQuerySystemException, SQLException
  {
    List listData = null;
    List listElements = null;
    Object[] objRow = null;
    int i = 0;
    Long idDeriv = null;
    Long idElem = null;
    Double dValue = null;
    Double dCteValorMult = null;
    StringBuffer sSelectIn = null;
    
    CenOpePadiEnelDataProductSection.Derivation.Invaso cInvaso = null;
    CenOpePadiEnelDataProductSection.Derivation cDerivation = null;

    Vector vecData = null;
    
    // caudal de vertidos del día de cálculo para cada una de las derivaciones
    listElements = 
      new ArrayList(cCenOpePadiEnelDataProductSection.getNumDerivations());
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      listElements.add(cCenOpePadiEnelDataProductSection.getListDerivations()[i].getIdDerivation());
    }
    // The spills query always receives (ids, report day), whatever method name the caller passed.
    listData = this.obtainSpillsDerivationsFMethod(listElements, strSpillsQSMethod);
    if (listData != null && !listData.isEmpty())
    {
      for (i = 0; i < listData.size(); i++)
      {
        objRow = (Object[]) ((Vector) listData).elementAt(i);
        if (objRow[POS_VALOR_VERTIDOS] != null && 
            objRow[POS_COD_UNIDAD_VERTIDOS] != null &&
            objRow[POS_CTE_VALOR_MULT_VERTIDOS] != null)
        {
          dCteValorMult = 
            new Double(objRow[POS_CTE_VALOR_MULT_VERTIDOS].toString());
          if (!dCteValorMult.isNaN())
          {
            dValue =
              new Double(objRow[POS_VALOR_VERTIDOS].toString());
            long lCodUnidad =
              new Long(objRow[POS_COD_UNIDAD_VERTIDOS].toString()).longValue();

            // Convertir el valor a MWh
            if (lCodUnidad != this.getCodUnitMWh())
            {
              // This conversion always targets MWh, whatever the execution mode, using MWhMult ×
              // value / sourceMult. For example, 2500 with a source multiplier of 1000 and an MWh
              // multiplier of 1 gives 2.5.
              dValue = 
                new Double((this.getCteValorMultUnitMWh().doubleValue() * 
                            dValue.doubleValue()) / dCteValorMult.doubleValue());
            }

            if (!dValue.isNaN())
            {
              idDeriv = new Long(objRow[POS_ID_DERIVACION_VERTIDOS].toString()); 
              cDerivation = cCenOpePadiEnelDataProductSection.getDerivation(idDeriv);
              if (cDerivation.getValueSpillDateReport() == null)
              { // primer valor recuperado
                cDerivation.setValueSpillDateReport(dValue);
              }
              else
              { // se suman todos los valores recuperados
                cDerivation.setValueSpillDateReport(
                  new Double(cDerivation.getValueSpillDateReport().doubleValue() + 
                             dValue.doubleValue()));
              }
            }
          }
        }
      }
    }
    // todas las derivaciones cuyo caudal de vertidos es null pasan a '0'
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      cDerivation = cCenOpePadiEnelDataProductSection.getListDerivations()[i];
      if (cDerivation.getValueSpillDateReport() == null)
      {
        cDerivation.setValueSpillDateReport(new Double(0));
      }
    }
    
    // Buscar los invasos aguas arriba de las derivaciones
    // (relación nodo hidráulico de monte - derivación de válle)
    sSelectIn = new StringBuffer("COD_REL_FIN IN (");
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      if (i > 0)
      {
        sSelectIn.append(",");
      }
      sSelectIn.append(cCenOpePadiEnelDataProductSection.getListDerivations()[i].getIdDerivation().toString());
    }
    sSelectIn.append(") AND TIPO_REL_DERIV = '");
    sSelectIn.append(CenOpeShared.getTipoRelDerivNodoHidMonteDerivacValle() + "'");
    vecData = CenbdeItRelDeriv.search(this.getConnection(), 
                                      sSelectIn.toString(), null);
    if (vecData != null && !vecData.isEmpty())
    {
      for (i = 0; i < vecData.size(); i++)
      {
        idElem = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelIni());
        idDeriv = new Long(((CenbdeItRelDeriv) vecData.get(i)).getCodRelFin());
        cDerivation = cCenOpePadiEnelDataProductSection.getDerivation(idDeriv);
        if (!cDerivation.containsInvaso(idElem))
        {
          cInvaso = cDerivation.getNewClassInvaso(idElem);
          cDerivation.addInvaso(cInvaso);
        }
      }
    }

    // Calcular Var_Inv y Quota media del invaso principal
    // Coeficiente energético marginal de producción
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      cCenOpePadiEnelDataProductSection.getListDerivations()[i].
        calculateVarInvAndQuotaAveInvPrincDerivDateReport();
      cCenOpePadiEnelDataProductSection.getListDerivations()[i].
        calculateMargPowerCoeProduc();
    }
    
    // Analizar si hay varias derivaciones que aportan al mismo grupo
    cCenOpePadiEnelDataProductSection.analyzeGroupsSeveralDerivationsForProduction();
    
    // Production totals always use the daily calculation here, whatever the execution mode.
    for (i = 0; i < cCenOpePadiEnelDataProductSection.getNumDerivations(); i++)
    {
      cCenOpePadiEnelDataProductSection.getListDerivations()[i].calculateValueProducTotalGroupsDateReport();
    }
  }

  /**
   * Recupera los vertidos de las derivaciones suministradas para la fecha de
   * c&aacute;lculo con el m&eacute;todo de la QS indicado. Si no existe el dato devuelve null.
   */
  private List obtainSpillsDerivationsFMethod(List listIdDerivations, String strSpillsQSMethod)
    throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, 
           GcgcCorruptedRegisterException, InvalidRequest
  {
    Object[][] objArg = (Object[][]) null;
    List listData = null;
    List listValues = null;
    String[] arrayParam = null;
    
    int i = 0;
    int n = 0;
    // The argument shape is fixed for every method name: ids as strings, then the first 10
    // characters of the formatted report date.
    objArg = new Object[1][2];
    
    n = listIdDerivations.size();
    arrayParam = new String[n];
    for (i = 0; i < n; i++)
    {
      arrayParam[i] = ((Long) listIdDerivations.get(i)).toString();
    }
    
    objArg[0][0] = arrayParam;
    objArg[0][1] = 
      DateTime.DateTimeToString(
                 new java.sql.Date(this.getDateReport().getTime())).substring(0,10);
    
    Log.getInstance().trace(String.format("Método de QS asociado: [%s]", strSpillsQSMethod));
    Log.getInstance().trace("Fecha: "+objArg[0][1]);
    
    listData = 
        CenOpeQueryHelper.callQuerySystem(objArg,
                                          strSpillsQSMethod,
                                          getUserName(),
                                          getCodLanguage(),
                                          getCodCountry(),
                                          getUserId(),
                                          getProfileId(),
                                          getConnection());
    if (listData != null && !listData.isEmpty())
    {
      listValues = (List) ((Vector) listData).elementAt(0);
    }
    return listValues;
  }

//  -------------------------------------------------------------------------------------------
//                                              Campos privados
//  -------------------------------------------------------------------------------------------
  private Connection _conn = null;
  private String _codLanguage = null;
  private String _codCountry = null;
  private long _userId = 0;
  private String _userName = null;
  private long _profileId = 0;
  private ResourceBundle _resourceBundle = null;
  private Date _dateReport = null;
  /**
   * Holds DAILY_EXECUTION or MONTHLY_EXECUTION, and is 0 until a constructor sets it.
   */
  private int executionMode = 0;
  /** c&oacute;digo da unidad de energ&iacute;a el&eacute;ctrica. */
  private long _codUnitMWh;
  /** c&oacute;digo da unidad de kWh. */
  private long codUnitKWh;
  /**
   * Valor de constate CTE_VALOR_MULT de la unidad de
   * energ&iacute;a el&eacute;ctrica en la tabla CENBDT_UNIDAD. 
   */
  private Double _valueCteValorMultUnitMWh;
  /**
   * Valor de constate CTE_VALOR_MULT de kWh en la
   * tabla CENBDT_UNIDAD. 
   */
  private Double valueCteValorMultUnitKWh;

  /** Datos */
  private CenOpePadiEnelDataProductSection _CenOpePadiEnelDataProductSection = null;
  
  /**
   * Built only when some valley derivation has upstream derivations, and null otherwise.
   */
  private CenOpePadiEnelDataProductSection _CenOpePadiEnelDataProductSectionMonte = null;

//  -------------------------------------------------------------------------------------------
//                                         Constantes
//  -------------------------------------------------------------------------------------------
  /** N&uacute;mero m&aacute;ximo de caracteres del valor formateado. */
  private static final int _NUM_MAX_DIGITS = 50;

  // -------------------------------------------------------------
  //
  // llamada a QS: CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE
  //
  // ------------------------------------------------------------
  
  /**
   * M&eacute;todo de la QS para recuperar las derivaciones que hay debajo de un determinado Nodo.
   */
  private static final String _STR_METHOD_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE =
    "CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE";

  /** N&uacute;mero de queries do Servicio de C&aacute;lculo para cada m&eacute;todo. */
  private static final int _NUM_QRYS_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE = 1;
  
  /** N&uacute;mero de argumentos do query. */
  private static final int _NUM_ARGS_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE = 3;

  /** Posici&oacute;n do id de derivaci&oacute;n para el resultado con el m&eacute;todo. */
  private static final int POS_ID_DERIV_UNDER = 0;

  /** 
   * Posici&oacute;n do id del elemento relacionado de la derivaci&oacute;n para el resultado
   * del m&eacute;todo.
   */
  private static final int POS_ID_ELEM_RELA_UNDER = 1;

  // -------------------------------------------------------------
  //
  // llamada a QS: CENOPE_MET_GET_VERTIDOS_DERIVATIONS
  //
  // ------------------------------------------------------------

  /**
   * M&eacute;todo de la QS para recuperar el caudal de vertidos de las derivaciones.
   * 'CENOPE_MET_GET_VERTIDOS_DERIVATIONS'
   */
  private static final String _STR_METHOD_GET_VERTIDOS_DERIVATIONS =
    "CENOPE_MET_GET_VERTIDOS_DERIVATIONS";
  
  /** N&uacute;mero de queries do Servicio de C&aacute;lculo para cada m&eacute;todo. */
  private static final int _NUM_QRYS_MET_GET_VERTIDOS_DERIVATIONS = 1;
  
  /** N&uacute;mero de argumentos do query. */
  private static final int _NUM_ARGS_QRY_GET_VERTIDOS_DERIVATIONS = 2;

  /** Posici&oacute;n do id de derivaci&oacute;n para el resultado con el m&eacute;todo. */
  private static final int POS_ID_DERIVACION_VERTIDOS = 0;

  /** Posici&oacute;n do valor de Vertidos para el resultado con el m&eacute;todo. */
  private static final int POS_VALOR_VERTIDOS = 2;

  /** Posici&oacute;n do c&oacute;digo da unidad de la medida VALOR para el resultado 
   * con el m&eacute;todo. */
  private static final int POS_COD_UNIDAD_VERTIDOS = 3;

  /**
   * Posici&oacute;n do m&uacute;ltiplo de la unidad de la medida VALOR para el resultado 
   * con el m&eacute;todo.
   */
  private static final int POS_CTE_VALOR_MULT_VERTIDOS = 4;

  /** Resultado correcto de una operaci&oacute;n. */
  private static final String OK_RESULT = "OK";

  /** Resultado incorrecto de una operaci&oacute;n. */
  private static final String KO_RESULT = "KO";

  /** Ejecucion diaria. */
  public static final int DAILY_EXECUTION = 1;

  /** Ejecucion s/diaria/mensual. */
  public static final int MONTHLY_EXECUTION = 2;

  // -------------------------------------------------------------
  //
  // Valor de constate VALOR_MULT en tabla correspondiente a unidades
  //
  // ------------------------------------------------------------

  private static final String VALUE_MULT_UNIDAD = 
    "del campo CTE_VALOR_MULT en la tabla CENBDT_UNIDAD";

}
