/*
 * Reads a plant group's daily production readings, converts them to base units, and records a
 * production validation together with the incidences it closes. getProdValuesToValidate drives the
 * read side. findCodParamMedidas fills the caller's hMeasure table, then one reading request is
 * made per measure over a one-day window, and unitConversionFactor and getMagnitudes supply the
 * lookups used to rescale each value and rewrite its unit. On the write side,
 * getIncidenceNotValidated checks the chosen incidences. setProdValuesToValidate then inserts one
 * validation row, fifteen characteristic rows through insertProdCaracteristica, and a state
 * change, comment and relation row for each incidence. Every query and insert runs on the
 * connection carried by the request header, and hMeasure is the state passed between the reading
 * steps.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.util.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Every field is static, so instances carry no state of their own; instances exist only to reach
 * the non-static methods.
 */
public class CenOpeProdHelper
{
  public static String _sFeedGas = "FEEDGAS";
  public static String _sPlannedGas = "PLANGAS";
  public static String _sLNG = "LNGAV";
  public static String _sLNGRD = "LNGRD";
  public static String _sLNGPLANRD = "LNGPLANAV";
  /**
   * findCodParamMedidas requires hMeasure to hold exactly this many measures after its query. This
   * equals the fifteen rows setProdValuesToValidate inserts: five characteristic types times
   * volume, energy and mass.
   */
  public static int iNUM_PROD_VALUES = 15;
  /**
   * State id written both onto each validated incidence and onto the state relation row created
   * for it.
   */
  public static int iVALIDATE_STATE = 3;
  public static String _sSUFFIX_MAS = "_X_M_D";
  public static String _sSUFFIX_VOL = "_X_V_D";
  public static String _sSUFFIX_ENE = "_X_E_D";
  public static long lID_MODULO = 10;
  /**
   * Key passed to CenbdtRefCodParam.read to obtain the daily period code that filters the measure
   * query.
   */
  public static long lPER_DIARY = 15;
  /**
   * Parameter code given to findCodParamMedidas as the first bind of the measure query.
   */
  public static String sPROD_VALUES_DIARIO = "LG_VALID_M_D";
  
  
  /**
   * These five ids must stay consecutive starting at 1, because setProdValuesToValidate reads
   * characteristic types as iFeedgas + i for i from 0 to 4, giving 1 to 5.
   */
  public static int iFeedgas = 1;
  public static int iPlannedgas = iFeedgas + 1;
  public static int iLNG = iPlannedgas + 1;
  public static int iLNGRD = iLNG + 1;
  public static int iLNGPLANRD = iLNGRD + 1;
  
  public static String sMASS = "M";
  public static String sVOLUMEN = "V";
  public static String sENERGY = "E";  
    
  /**
   * Find unitconversion factors.
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @return boolean 
   */
  public static boolean unitConversionFactor(CenRqHeaderData crhdRqHeaderData, Hashtable htConversionFactors) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException 
  {
    // Fills the caller's table with unit code (Long, from CODIGO) mapped to its multiplier
    // (Double, from CTE_VALOR_MULT); a code repeated in the results overwrites the earlier factor.
    // It returns true whenever the query yields a result vector, even if that result set has no
    // rows.
    boolean    bResult = false;      
    ResultSet  rsQueryResult  = null;
    Vector     vRecordSet     = new Vector();
    Vector     vQueryData     = null;
    Vector     vParams        = new Vector();
    Vector     vList          = new Vector();
    
    // The query receives a single parameter vector, which stays empty because nothing is bound.
    vList.addElement(vParams);
    GcqsQuerySystem gcqsQuerySystem = new GcqsQuerySystem("CENOPE_MET_COMUN_BDT_UNIDADES",
                                                          vList,
                                                          crhdRqHeaderData.getUser().getId(),
                                                          crhdRqHeaderData.getUser().getName(),
                                                          crhdRqHeaderData.getProfile().getId(),
                                                          crhdRqHeaderData.getLanguage().getLanguageCode(),
                                                          crhdRqHeaderData.getCountry().getCountryCode());
    gcqsQuerySystem.setConnection(crhdRqHeaderData.getConn());  
    try
    {
      gcqsQuerySystem.execute();
      vRecordSet = gcqsQuerySystem.getResults();
      
      if (vRecordSet.size() > 0)
      {   
        // The first result element is itself a Vector whose entry at index 1 is the ResultSet;
        // every query in this class unpacks its results this way.
        vQueryData  = (Vector) vRecordSet.elementAt(0);
        rsQueryResult = (ResultSet) vQueryData.elementAt(1);
        vQueryData  = null;
        long lCode = 0;
        double dFactor = 0.0;
        while(rsQueryResult.next())
        {
          lCode = rsQueryResult.getLong("CODIGO");
          dFactor = rsQueryResult.getDouble("CTE_VALOR_MULT");
          htConversionFactors.put(new Long(lCode),new Double(dFactor));
        }
        if (rsQueryResult != null) rsQueryResult.close();
        rsQueryResult = null;
        // Set only when a result vector came back, so false means the query returned nothing at
        // all, not merely zero rows.
        bResult = true;
      }
    }
    finally
    {   
      if (gcqsQuerySystem != null) 
      {
        gcqsQuerySystem.closeStatements();
        gcqsQuerySystem.closeStatements();
      }
    }

    return bResult;
  }
  
  /**
   * Get Magnitudes.
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @return Hashtable htConversionFactors 
   */
  public Hashtable getMagnitudes(CenRqHeaderData crhdRqHeaderData) throws SQLException, GcqsQuerySystemException 
  {
    // Despite the local name, the returned table maps magnitude code (COD_MAGNITUD) to the code of
    // that magnitude's base unit (COD_UNIDAD_BASE), both as Long. An empty result leaves the table
    // empty.
    Hashtable htConversionFactors = new Hashtable();
    ResultSet rsQueryResult  = null; 
    Vector      vRecordSet     = new Vector();
    Vector      vQueryData     = null;
    Vector      vParams        = new Vector();
    Vector      vList          = new Vector();
    vList.addElement(vParams);
    GcqsQuerySystem gcqsQuerySystem = new GcqsQuerySystem("CENOPE_MET_COMUN_BDT_MAGNITUDES",
                                                          vList,
                                                          crhdRqHeaderData.getUser().getId(),
                                                          crhdRqHeaderData.getUser().getName(),
                                                          crhdRqHeaderData.getProfile().getId(),
                                                          crhdRqHeaderData.getLanguage().getLanguageCode(),
                                                          crhdRqHeaderData.getCountry().getCountryCode());
    gcqsQuerySystem.setConnection(crhdRqHeaderData.getConn());  
    try
    {
      gcqsQuerySystem.execute();
      vRecordSet = gcqsQuerySystem.getResults();
      
      if (vRecordSet.size() > 0)
      {   
        vQueryData  = (Vector) vRecordSet.elementAt(0);
        rsQueryResult = (ResultSet) vQueryData.elementAt(1);
        vQueryData  = null;
        long lMagnitud = 0;
        long lUnidadBase = 0;
        while (rsQueryResult.next())
        {
        	lMagnitud = rsQueryResult.getLong("COD_MAGNITUD");
        	lUnidadBase = rsQueryResult.getLong("COD_UNIDAD_BASE");
          // getProdValuesToValidate looks up each measure's magnitude here to replace its unit
          // with the base unit after conversion.
          htConversionFactors.put(new Long(lMagnitud),
                                  new Long(lUnidadBase));
        }
        if (rsQueryResult != null) rsQueryResult.close();
        rsQueryResult = null;
      }
    }
    finally
    {  
      if (gcqsQuerySystem != null) 
      {
        gcqsQuerySystem.closeStatements();
        gcqsQuerySystem.closeStatements();
      }
    }
    return htConversionFactors;
  }
  
  /**
   * Convert values to base unit.
   * @param Hashtable htConversionFactors, Long lMagnitud, double dValue 
   * @return double convertedValue 
   */
  public static double convertValuesToBasicUnit(Hashtable htConversionFactors, 
                                                Long lMagnitud, 
                                                double dValue)
  {
    // The key passed in is looked up in the factor table from unitConversionFactor, and the value
    // is divided by that factor. For example, a factor of 1000 turns 5000 into 5.0. A factor of 0
    // yields 0 instead of dividing. A key absent from the table makes the cast and unboxing throw
    // NullPointerException.
    double convertedValue = 0;
    double  dFactor = 0;
    // getProdValuesToValidate passes the measure's unit code here, so the table must be keyed by
    // unit code.
    dFactor = ((Double) htConversionFactors.get(lMagnitud)).doubleValue();
    if (dFactor != 0)
      convertedValue = dValue/dFactor;
    return convertedValue;
  }
  
  
  /**
   * Find codParamMedidas
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @param sCodParam
   * @param codNodo
   * @param codPeriodo
   * @param tsFecha
   * @param iNum
   * @param hMeasure, hashtable of measures
   * @param bundle, ResourceBundle (Ocen)
   * @return void 
   */
  private void findCodParamMedidas(CenRqHeaderData crhdRqHeaderData,
                                   String sCodParam,
                                   String codNodo,
                                   String codPeriodo,
                                   Timestamp tsFecha,
                                   int iNum,
                                   Hashtable hMeasure,
                                   ResourceBundle bundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException 
  {
    // Loads the measures configured for a parameter, node, period and date into hMeasure, keyed by
    // measure code. It rejects repeated codes and then insists the table holds exactly iNum
    // entries. Entries already in hMeasure on entry count toward both checks, so callers normally
    // pass an empty table.
    ResultSet       hRs               = null;
    Vector          vRecordSet        = new Vector();
    Vector          vQueryData        = null;
    Vector          vParams           = new Vector();
    Vector          vList             = new Vector();  
    GcqsQuerySystem gcqsQuerySystem   = null;
    
    String sCodigo = "COD_MEDIDA";
    String sDescripcion = "DES_MEDIDA_OPE";

    String         sCodUnidad   = "COD_UNIDAD";  	
    String         sCodMagnitud = "COD_MAGNITUD";
    CenOpeProdMeasureData cmCenOpeProdMeasureData = null;
    // Bind order is parameter code, timestamp text, node, period; the positional order must match
    // the CENOPE_MET_PADI_MEDIDAS query.
    vParams.addElement(sCodParam);
    // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff.
    vParams.addElement(tsFecha.toString());
    vParams.addElement(codNodo);
    vParams.addElement(codPeriodo);    
    vList.addElement(vParams);
    try
    {
      gcqsQuerySystem = new GcqsQuerySystem("CENOPE_MET_PADI_MEDIDAS",
                                            vList,
                                            crhdRqHeaderData.getUser().getId(),
                                            crhdRqHeaderData.getUser().getName(),
                                            crhdRqHeaderData.getProfile().getId(),
                                            crhdRqHeaderData.getLanguage().getLanguageCode(),
                                            crhdRqHeaderData.getCountry().getCountryCode());
      gcqsQuerySystem.setConnection(crhdRqHeaderData.getConn());

      gcqsQuerySystem.execute();
      
      vRecordSet = gcqsQuerySystem.getResults();
              
      if (vRecordSet.size() > 0)
      {   
        vQueryData = (Vector) vRecordSet.elementAt(0);
        hRs = (ResultSet) vQueryData.elementAt(1);
        vQueryData = null;
        while(hRs.next())
        {
          cmCenOpeProdMeasureData  = new CenOpeProdMeasureData();
          cmCenOpeProdMeasureData.setDesMedida(hRs.getString(sDescripcion));  
          cmCenOpeProdMeasureData.setCodMedida(new Long(hRs.getLong(sCodigo)));
          cmCenOpeProdMeasureData.setCodUnidad(new Long(hRs.getLong(sCodUnidad)));
          cmCenOpeProdMeasureData.setCodMagnitud(new Long(hRs.getLong(sCodMagnitud)));    
          // A repeated measure code, whether from two rows or one already present in hMeasure,
          // aborts the whole load with MeasurementDuplicate.
          if (hMeasure.containsKey(cmCenOpeProdMeasureData.getCodMedida()))
          {
            throw new BusinessRuleException(bundle.getString("MeasurementDuplicate"), (long) -100);
          }
          else
            hMeasure.put(cmCenOpeProdMeasureData.getCodMedida(),cmCenOpeProdMeasureData);
        }
        if (hRs != null) 
          hRs.close();
        hRs = null;
        // Checked only when a result vector was returned. For example, with iNum 15 and only 14
        // configured measures, this raises MeasurementsNotConfig. If the query returns no result
        // vector, the method ends silently with hMeasure unchanged.
        if (hMeasure.size() != iNum)
          throw new BusinessRuleException( ((CenOpeResourceBundle)crhdRqHeaderData.getErrBundle()).getString("MeasurementsNotConfig"), (long) -100);
      }
    }
    finally
    {
      if (gcqsQuerySystem != null)
        gcqsQuerySystem.closeStatements();
    }
  }
      
  /**
   * getProdValuesToValidate
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @param bundle, ResourceBundle (Ocen)
   * @param cpgdProdGeneralData
   * @param hMeasure, hashtable of measures
   * @return ArrayList, values to validate in BD ocen 
   */    
  public ArrayList getProdValuesToValidate(CenRqHeaderData crhdRqHeaderData,
                                           ResourceBundle bundle,
                                           CenOpeProdGeneralData cpgdProdGeneralData,
                                           Hashtable hMeasure) throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException  
  {
    // The group code doubles as the node code for the measure query.
    String codNodo = String.valueOf(cpgdProdGeneralData.getCodGrupo());
    
    Timestamp tsFecha = cpgdProdGeneralData.getFechaIni();
    // The window spans 24 hours less one second from the start timestamp. So a start at 06:00 ends
    // at 05:59:59 the following day, and only a midnight start stays within one calendar day.
    Timestamp tsFechaHoraFin = new Timestamp(cpgdProdGeneralData.getFechaIni().getTime()+86399000); // 23:59:59.000 del día en cuestión
    CenbdtRefCodParam CenbdtTmpRefCodParam = CenbdtRefCodParam.read(crhdRqHeaderData.getConn(),
    		                                                            lPER_DIARY);
    String codPeriodo = CenbdtTmpRefCodParam.getCodigo();
    
    // A period code is required to filter the measure query; without it the method stops before
    // any query runs.
    if (codPeriodo == null)
      throw new BusinessRuleException(((CenOpeResourceBundle)crhdRqHeaderData.getErrBundle()).getString("CodPeriodoNotFound"), (long) -100 );
    
    // Declared before the local variable below, so this name still resolves to the class.
    String sParam = CenOpeProdHelper.sPROD_VALUES_DIARIO; 
    // From here on, this local variable shadows the class name, so
    // CenOpeProdHelper.iNUM_PROD_VALUES below reads the static field through the instance.
    CenOpeProdHelper CenOpeProdHelper = new CenOpeProdHelper();
    
    CenBdiMeasureReadingsRequestData cbmrrdTmpMeasureReadingsRequestData = null; 
    ArrayList arrLDatosMedidas = new ArrayList();
    // Fills the caller's hMeasure, which the conversion loop later uses to find each reading's
    // unit and magnitude.
    CenOpeProdHelper.findCodParamMedidas(crhdRqHeaderData,
                                         sParam,
                                         codNodo,
                                         codPeriodo,
                                         tsFecha,
                                         CenOpeProdHelper.iNUM_PROD_VALUES,
                                         hMeasure,
                                         bundle);
    
    Long lCodMed ;
    // One reading request per measure code, all sharing the same day window. Their order follows
    // Hashtable enumeration and is not fixed.
    if ((hMeasure != null) && (hMeasure.size() > 0))
    {
    	Enumeration mEnum = hMeasure.keys();        
      while (mEnum.hasMoreElements())
      {
        lCodMed = (Long) mEnum.nextElement();
        cbmrrdTmpMeasureReadingsRequestData = new CenBdiMeasureReadingsRequestData();
        cbmrrdTmpMeasureReadingsRequestData.initAll();
        cbmrrdTmpMeasureReadingsRequestData.setMeasureCode(lCodMed);
        cbmrrdTmpMeasureReadingsRequestData.setIniDate(tsFecha);
        cbmrrdTmpMeasureReadingsRequestData.setEndDate(tsFechaHoraFin);
        arrLDatosMedidas.add(cbmrrdTmpMeasureReadingsRequestData);
      }
    }
    
    
    ArrayList arrLDatosMedidasData = CenBdiMeasureReadingsHelper.getMeasurementReadings(crhdRqHeaderData,
    		                          arrLDatosMedidas);
    CenBdiMeasureReadingsValuesData rvdReadingsValuesData = null; 
    ArrayList arrLValues = new ArrayList();
    long lKey;
    int iLen = arrLDatosMedidasData.size();
    
    
    // Conversion tables are loaded only when readings came back; with no readings, an empty list
    // is returned.
    if ( iLen > 0 )
    {
      Hashtable hCF = new Hashtable();
      double dValue = 0;
      unitConversionFactor(crhdRqHeaderData,hCF);
      
      CenOpeProdMeasureData cmCenOpeProdMeasureData = null;
      
      // Convert values to base unit
      Hashtable hMagnitud = getMagnitudes(crhdRqHeaderData);
      

      
      long lCodMagnitud = 0;
      for (int i = 0 ; i < iLen ;i++)
      {
        rvdReadingsValuesData = null;
        // Each reading is matched to its measure through the measure code. A reading whose code is
        // not in hMeasure would leave cmCenOpeProdMeasureData null.
        rvdReadingsValuesData = (CenBdiMeasureReadingsValuesData) arrLDatosMedidasData.get(i);
        lKey = rvdReadingsValuesData.getMeasureCode();
        cmCenOpeProdMeasureData = (CenOpeProdMeasureData) hMeasure.get(new Long(lKey));
        
        // The reading object is modified in place. Its value is divided by the factor of the
        // measure's unit, and the same object is then returned in arrLValues.
        dValue = convertValuesToBasicUnit(hCF,cmCenOpeProdMeasureData.getCodUnidad(),rvdReadingsValuesData.getValue());
        rvdReadingsValuesData.setValue(dValue);
        
        // The measure's magnitude is mapped to its base unit, and that base unit replaces the
        // measure's unit in hMeasure. This way the caller's table describes the converted value.
        lCodMagnitud = ((Long) hMagnitud.get(cmCenOpeProdMeasureData.getCodMagnitud())).longValue();
        cmCenOpeProdMeasureData.setCodUnidad(new Long(lCodMagnitud));
        arrLValues.add(rvdReadingsValuesData);
      }
    }
    return arrLValues;
  }

  /**
   * getProdIncidences.
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @param codNodo
   * @param bundle, ResourceBundle (Ocen)
   * @param cpgdProdGeneralData
   * @return ArrayList of CenOpeProdIncidenceData 
   */    
  public ArrayList getProdIncidencesToValidate(CenRqHeaderData crhdRqHeaderData,
                                               String codNodo,
                                               ResourceBundle bundle,CenOpeProdGeneralData cpgdProdGeneralData) throws SQLException, GcqsQuerySystemException, BusinessRuleException 
  {
    // Returns the incidences the CENOPE_MET_PROD_INCIDENCES_VALIDATED query selects for a node,
    // using a start time built from the production date plus the HOR_INI parameter. The bundle
    // argument is not read here.
    ArrayList arrLResult = null;
    ResultSet rsQueryResult = null;
    
    Vector vResult = null;
    Vector vList = new Vector();
    Vector vParams = new Vector();
    vParams.addElement(codNodo);
    
    arrLResult = new ArrayList();
    /*generar fechaHora*/
    SimpleDateFormat sdfFecha = new SimpleDateFormat("yyyyMMdd");
    // The date part is yyyyMMdd; time digits are appended below to reach yyyyMMddHHmmss.
    String sFecha = sdfFecha.format(cpgdProdGeneralData.getFechaIni()); 
    String sFecInicio = sFecha;
    
    Vector vParameter = CenopeComunParametros.search(crhdRqHeaderData.getConn(),"COD_PARAMETRO = 'HOR_INI'","");
    if (vParameter.size() > 0)
    {
      // The first description of HOR_INI is taken as an hour text. Characters 0-1 are kept and
      // character 2 is dropped, with the rest appended. For example, "06:30" becomes "0630",
      // giving date + "063000".
      String sHora = ((CenopeComunParametros)vParameter.elementAt(0)).getDesParametro1();
      String sFechaHora = sFecha+sHora.substring(0,2)+sHora.substring(3);
      sFecInicio = sFechaHora+"00";
    }
    else
      sFecInicio = sFecInicio+"0000"+"00";
    // The same start string is bound twice; the query takes it as its second and third parameters
    // after the node code.
    vParams.addElement(sFecInicio);
    vParams.addElement(sFecInicio);
    
    vList.addElement(vParams); 
    CenOpeProdIncidenceData cpidProdIncidenceData = null;
    GcqsQuerySystem gcqsQuerySystem = null;
    vResult = new Vector();
    
    try
    {
      gcqsQuerySystem = new GcqsQuerySystem("CENOPE_MET_PROD_INCIDENCES_VALIDATED",
                                            vList,
                                            crhdRqHeaderData.getUser().getId(),
                                            crhdRqHeaderData.getUser().getName(),
                                            crhdRqHeaderData.getProfile().getId(),
                                            crhdRqHeaderData.getLanguage().getLanguageCode(),
                                            crhdRqHeaderData.getCountry().getCountryCode());
      gcqsQuerySystem.setConnection(crhdRqHeaderData.getConn());

      gcqsQuerySystem.execute();
      
      vResult = gcqsQuerySystem.getResults();
              
      if (vResult.size() > 0)
      {   
        // vResult is reused to hold the inner vector, whose entry at index 1 is the ResultSet.
        vResult = (Vector) vResult.elementAt(0);
        rsQueryResult = (ResultSet) vResult.elementAt(1);
        vResult = null;

        while(rsQueryResult.next())
        {
          cpidProdIncidenceData = new CenOpeProdIncidenceData();
          
          cpidProdIncidenceData.setIdSuinIncidencias(rsQueryResult.getLong("ID_SUIN_INCIDENCIAS"));
          cpidProdIncidenceData.setOptimistLock(rsQueryResult.getLong("OPTIMIST_LOCK"));
          cpidProdIncidenceData.setCodNodoAsociado(rsQueryResult.getString("COD_NODO_ASOCIADO"));
          cpidProdIncidenceData.setCodSuinUsu(rsQueryResult.getString("COD_SUIN_USU"));
          cpidProdIncidenceData.setIdSuinEstado(rsQueryResult.getLong("ID_SUIN_ESTADO"));
          cpidProdIncidenceData.setDesEstado(rsQueryResult.getString("DES_ESTADO"));
          // getTime is called on both timestamps, so every selected row must have non-null start
          // and end times.
          cpidProdIncidenceData.setFecHorIniTs(new Timestamp(rsQueryResult.getTimestamp("FEC_HOR_INI_TS").getTime()));
          cpidProdIncidenceData.setFecHorFinTs(new Timestamp(rsQueryResult.getTimestamp("FEC_HOR_FIN_TS").getTime()));     
          cpidProdIncidenceData.setCodToller(rsQueryResult.getString("COD_TOLLER"));
          cpidProdIncidenceData.setDesToller(rsQueryResult.getString("DES_TOLLER"));
          cpidProdIncidenceData.setCodMotivo(rsQueryResult.getString("COD_MOTIVO"));
          cpidProdIncidenceData.setDesCortMotivos(rsQueryResult.getString("DES_CORT_MOTIVOS"));
          cpidProdIncidenceData.setDesComentario(rsQueryResult.getString("DES_COMENTARIO"));
          cpidProdIncidenceData.setIndFacturacion(rsQueryResult.getInt("IND_FACTURACION"));
          arrLResult.add(cpidProdIncidenceData);
        }
        if (rsQueryResult != null) 
          rsQueryResult.close();
        
        rsQueryResult = null;
      }
    }
    finally
    {
      if (gcqsQuerySystem != null) 
        gcqsQuerySystem.closeStatements();
    }
    
    return arrLResult;
  }
  
  /**
	 * Comprueba las incidencias indicadas: cada una ha de existir y no 
	 * haber sido validada previamente.
   * @param crhdRqHeaderData 
   * @param cpgdGeneralData
   * @param bundle
   * @return ArrayList arrSIncidenceNotValidated of CenopeSuinIncidencias
   */ 
  public ArrayList getIncidenceNotValidated(CenRqHeaderData crhdRqHeaderData,
                                            CenOpeProdGeneralData cpgdGeneralData,
                                            ResourceBundle bundle) throws SQLException, BusinessRuleException
  {
    // Reads each incidence id listed in the general data, in order. The first id that is missing
    // or already tied to a validation aborts the call with BusinessRuleException, so the result
    // holds either all requested incidences or none. An empty id list yields an empty list. The
    // bundle must be a CenOpeResourceBundle, since it is cast to read messages.
    ArrayList arrSIncidenceNotValidated = new ArrayList();
    CenopeSuinIncidencias SuinIncidencias = null;
    Long lIdIncidencia = new Long(0);
    ArrayList arrLIncidenceIds = cpgdGeneralData.getIncidencias();
    int iLen = arrLIncidenceIds.size();
		for (int i = 0;i<iLen;i++)
		{
			lIdIncidencia = (Long) arrLIncidenceIds.get(i);
			SuinIncidencias = null;
      SuinIncidencias = CenopeSuinIncidencias.read(crhdRqHeaderData.getConn(),
                                         lIdIncidencia.longValue());
      if (SuinIncidencias == null)     
        throw new BusinessRuleException(((CenOpeResourceBundle)bundle).getString("SuIncidenceNotFound"), (long) -100 );
      // setProdValuesToValidate sets IdProdValidacion on every incidence it validates. So once
      // that id is above zero, a second validation of the same incidence is refused here.
      if (SuinIncidencias.getIdProdValidacion() > 0) 
        throw new BusinessRuleException(((CenOpeResourceBundle)bundle).getString("SuIncidenceValidated"), (long) -100 );
      arrSIncidenceNotValidated.add(SuinIncidencias);
		}
	   
    return arrSIncidenceNotValidated;
  }
  
	/**
	 * isProdValidated.
	 * @param crhdRqHeaderData 
  * @param cpgdProdGeneralData
  * @param bundle, ResourceBundle (Ocen)
	 * @return boolean 
	 */ 
  public boolean isProdValidated(CenRqHeaderData crhdRqHeaderData,
                                 ResourceBundle bundle,
                                 CenOpeProdGeneralData cpgdProdGeneralData) throws SQLException 
  {      
    // Returns true when at least one CenopeProdValidacion row exists for the group and start date;
    // a null search result counts the same as an empty one.
    Vector vFiltro = null;
    boolean bProdValidada;		  
    String sFiltro = new String("");
    String sCodigoFuncionario = new String("");
    SimpleDateFormat sdfFecha = new SimpleDateFormat("yyyy-MM-dd");
    
    // sCodigoFuncionario is empty, so the filter starts directly with the node condition.
    sFiltro = sCodigoFuncionario;
    // Las comillas simples del código de grupo se duplican para no romper el filtro SQL
    sFiltro = sFiltro +  new String("COD_NODO_ASOCIADO = '")+ String.valueOf(cpgdProdGeneralData.getCodGrupo()).replace("'", "''")+"' "
                     + "AND FEC_HOR_VAL_TS = TO_DATE('" + sdfFecha.format(cpgdProdGeneralData.getFechaIni()) + "','yyyy-MM-dd') ";
    vFiltro = CenopeProdValidacion.search(crhdRqHeaderData.getConn(),sFiltro,"");
		if (vFiltro != null)
		{
		  if (vFiltro.size() > 0) 
			   bProdValidada = true;
		  else
			   bProdValidada = false;
		}
		else bProdValidada = false;
	  
	  return bProdValidada;
	 
  }
  
	/**
	 * setProdValuesToValidate.
	 * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
	 * @param bundle, ResourceBundle (Ocen)
	 * @param cpgdProdGeneralData, 
	 * @param arrLValues, ArrayList
	 * @return void 
	 */   
  public void setProdValuesToValidate(CenRqHeaderData crhdRqHeaderData,
                                      ResourceBundle bundle,
                                      CenOpeProdGeneralData cpgdProdGeneralData,
                                      ArrayList arrLValues)  throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException 
  {
		// Writes one validation with its fifteen characteristic rows, then marks each incidence in
		// arrLValues as validated, adding a comment and a state relation row for each. The
		// validation must be inserted first, because its generated id is stored on every later
		// row.
		CenopeProdValidacion csgdProdValidacion      = null;    
    CenopeProdTipoCaract cptpProdTipoCaract         = null;
    CenopeSuinIncidencias SuinIncidencias           = null;
    CenopeSuinComentarios csgcSuinComentarios     = null;
    CenopeSuinRelEstInc SuinRelEstInc         = null;

    Date dSystemDate       = null;
    CenOpeRqHeaderData crhdOpeRqHeaderData = new CenOpeRqHeaderData(crhdRqHeaderData.getConn(),
                                                                crhdRqHeaderData.getUser(),
                                                                crhdRqHeaderData.getProfile(),
                                                                crhdRqHeaderData.getLanguage(),
                                                                crhdRqHeaderData.getCountry());
    // The system date is read once, so all audit fields and the comment and state timestamps of
    // this call share one instant.
    dSystemDate = CenOpeComunHelper.getSystemDate(crhdOpeRqHeaderData);
    
    int iTypeCharac = 0;
    
    // Each magnitude comes as three parallel lists of value (Double), magnitude code (Long) and
    // unit code (Long). All nine lists need entries at positions 0 to 4.
    ArrayList arrLMaVol    = cpgdProdGeneralData.getVolumen();   // Valor
    ArrayList arrLCodMaVol = cpgdProdGeneralData.getVolumenMg(); // Magnitud
    ArrayList arrLCodUnidadesVol = cpgdProdGeneralData.getVolumenUni();  // unidades
        
    ArrayList arrLEner  = cpgdProdGeneralData.getEnergia();
    ArrayList arrLCodMaEner = cpgdProdGeneralData.getEnergiaMg();
    ArrayList arrLCodUnidadesEner = cpgdProdGeneralData.getEnergiaUni();
    ArrayList arrLMa     = cpgdProdGeneralData.getMasa();  	
    ArrayList arrLCodMa   = cpgdProdGeneralData.getMasaMg();       
    ArrayList arrLCodUnidadesMa = cpgdProdGeneralData.getMasaUni();

    // 1. CenopeProdValidacion
    csgdProdValidacion =  new CenopeProdValidacion();
    csgdProdValidacion.setCodUsuarioAct(""+crhdRqHeaderData.getUser().getId());
    csgdProdValidacion.setFecHorActExtended(new java.sql.Date(dSystemDate.getTime()));     
    csgdProdValidacion.setFecHorValTs(new Timestamp(cpgdProdGeneralData.getFechaIni().getTime()));
    csgdProdValidacion.setCodNodoAsociado(cpgdProdGeneralData.getCodGrupo());
    csgdProdValidacion.setIndValidado(true);
    csgdProdValidacion.setDesComentario(cpgdProdGeneralData.getDesComentario());
    // newId assigns the key before insert; getIdProdValidacion afterwards returns that key for the
    // dependent rows.
    csgdProdValidacion.newId();
    csgdProdValidacion.insert(crhdRqHeaderData.getConn());
    
    cptpProdTipoCaract = null;
    
    // 2. CenopeProdCaracteristica
    for (int i = 0;i < 5;i++)
    {
    	iTypeCharac = iFeedgas + i;
      cptpProdTipoCaract = CenopeProdTipoCaract.read(crhdRqHeaderData.getConn(), iTypeCharac);
     
      insertProdCaracteristica(crhdRqHeaderData,
                               cpgdProdGeneralData,
                               dSystemDate,
                               arrLCodMaVol,
                               arrLCodUnidadesVol,
                               arrLMaVol,
                               csgdProdValidacion.getIdProdValidacion(),
                               cptpProdTipoCaract.getIdProdTipoCaract(),
                               i);
      insertProdCaracteristica(crhdRqHeaderData,
                               cpgdProdGeneralData,
                               dSystemDate,
                               arrLCodMaEner,
                               arrLCodUnidadesEner,
                               arrLEner,
                               csgdProdValidacion.getIdProdValidacion(),
                               cptpProdTipoCaract.getIdProdTipoCaract(),
                               i);
      insertProdCaracteristica(crhdRqHeaderData,
                               cpgdProdGeneralData,
                               dSystemDate,
                               arrLCodMa,
                               arrLCodUnidadesMa,
                               arrLMa,
                               csgdProdValidacion.getIdProdValidacion(),
                               cptpProdTipoCaract.getIdProdTipoCaract(),
                               i);
    }

    String sIncidenceValidated = "";
    int iLen = 0; 
    // arrLValues must hold CenopeSuinIncidencias objects, such as the list from
    // getIncidenceNotValidated, because each entry is cast to that type.
    iLen = arrLValues.size();
    if (iLen > 0)
      sIncidenceValidated = ((CenOpeResourceBundle)bundle).getString("SuIncidenceValidated");
    
    for (int i = 0;i < iLen;i++)
    {
      SuinIncidencias = (CenopeSuinIncidencias) arrLValues.get(i); 
      SuinIncidencias.setCodUsuarioAct(""+crhdRqHeaderData.getUser().getId());
      SuinIncidencias.setFecHorActExtended(new java.sql.Date(dSystemDate.getTime()));
      // Linking the incidence to this validation is what getIncidenceNotValidated later checks to
      // refuse revalidation.
      SuinIncidencias.setIdProdValidacion(csgdProdValidacion.getIdProdValidacion());
      /*las incidencias seleccionadas pasaran, codEstado = 3 --> ESTADO_SU_VALIDADAS*/
      SuinIncidencias.setIdSuinEstado(CenOpeProdHelper.iVALIDATE_STATE);

      SuinIncidencias.update(crhdRqHeaderData.getConn()); 
      /* insertamos el comentario , el estado*/
      csgcSuinComentarios = new CenopeSuinComentarios();
      csgcSuinComentarios.setCodUsuarioAct(""+crhdRqHeaderData.getUser().getId());
      csgcSuinComentarios.setFecHorActExtended(new java.sql.Date(dSystemDate.getTime()));
      csgcSuinComentarios.setIdSuinIncidencias(SuinIncidencias.getIdSuinIncidencias());
      csgcSuinComentarios.setFecHorComentarioTs(new Timestamp(dSystemDate.getTime()));
      csgcSuinComentarios.setDesComentario(sIncidenceValidated);
      csgcSuinComentarios.setCodUsuarioComentario(""+crhdRqHeaderData.getUser().getId());
      csgcSuinComentarios.newId();
      csgcSuinComentarios.insert(crhdRqHeaderData.getConn());            
      
      /*insertamos la relacion*/
      SuinRelEstInc = new CenopeSuinRelEstInc();
      SuinRelEstInc.setCodUsuarioAct(""+crhdRqHeaderData.getUser().getId());
      SuinRelEstInc.setFecHorActExtended(new java.sql.Date(dSystemDate.getTime()));
      SuinRelEstInc.setIdSuinIncidencias(SuinIncidencias.getIdSuinIncidencias());
      SuinRelEstInc.setIdSuinEstado(CenOpeProdHelper.iVALIDATE_STATE);
      SuinRelEstInc.setIdSuinComentarios(csgcSuinComentarios.getIdSuinComentarios());
      SuinRelEstInc.setFecHorEstadoTs(new Timestamp(dSystemDate.getTime()));
      SuinRelEstInc.setCodUsuario(""+crhdRqHeaderData.getUser().getId());
      SuinRelEstInc.newId();
      SuinRelEstInc.insert(crhdRqHeaderData.getConn());
    }
  }
    
   
	/**
	 * insertProdCaracteristica.
	 * @param crhdRqHeaderData 
	 * @param cpgdProdGeneralData 
	 * @param dSystemDate 
	 * @param arrCodMagnitud  
	 * @param arrCodUnidad
	 * @param arrValor
	 * @param lIdProdValidacion  
	 * @param lIdProdTipoCaract  
	 * @param iPos 
	 * @return void 
	 */  
  private void insertProdCaracteristica(CenRqHeaderData crhdRqHeaderData,
                                        CenOpeProdGeneralData cpgdProdGeneralData,
                                        Date dSystemDate,
                                        ArrayList arrCodMagnitud,
                                        ArrayList arrCodUnidad,
                                        ArrayList arrValor,
                                        long lIdProdValidacion,
                                        long lIdProdTipoCaract,
                                        int iPos) throws SQLException 
  {
		// Builds and inserts one characteristic row from position iPos of the three parallel
		// lists, linked to the given validation and characteristic type. The entries must be a
		// Long magnitude, a Long unit and a Double value, or the casts fail. A list shorter than
		// iPos + 1 throws IndexOutOfBoundsException.
		CenopeProdCaracteristica cpgdProdCaracteristica    = null;
    cpgdProdCaracteristica =  new CenopeProdCaracteristica();
    cpgdProdCaracteristica.setCodUsuarioAct(""+crhdRqHeaderData.getUser().getId());
    cpgdProdCaracteristica.setFecHorActExtended(new java.sql.Date(dSystemDate.getTime()));
    // The equipment code comes from the general data, so all fifteen rows of one validation share
    // it.
    cpgdProdCaracteristica.setCodActFisico(cpgdProdGeneralData.getCodEquipo());
    cpgdProdCaracteristica.setCodMagnitud((Long) arrCodMagnitud.get(iPos));
    cpgdProdCaracteristica.setCodUnidad((Long) arrCodUnidad.get(iPos));
    cpgdProdCaracteristica.setValor(((Double) arrValor.get(iPos)).doubleValue());
    
    cpgdProdCaracteristica.setIdProdValidacion(lIdProdValidacion);
    cpgdProdCaracteristica.setIdProdTipoCaract(lIdProdTipoCaract);
    cpgdProdCaracteristica.newId();
    cpgdProdCaracteristica.insert(crhdRqHeaderData.getConn());
  }

  /**
   * Find desElemento
   * @param crhdRqHeaderData contiene los datos de: user, perfil, language, country, Funcionario, estructuraBDT, CenOpeDocument
   * @param sCodElemento
   * @return String 
   */
  public static String findDesElement(CenRqHeaderData crhdRqHeaderData,
                                      String sCodElemento) throws SQLException, GcqsQuerySystemException 
  {
    // Runs the single-element query for the given element code and returns the DES_ACT_FISICO
    // column. When several rows come back the last one wins; when none do, or no result vector is
    // returned, the empty string is returned.
    ResultSet       hRs               = null;
    Vector          vRecordSet        = new Vector();
    Vector          vQueryData        = null;
    Vector          vParams           = new Vector();
    Vector          vList             = new Vector();  
    GcqsQuerySystem gcqsQuerySystem   = null;
    
    String sDescripcion = "DES_ACT_FISICO";
    String sDesElemento = "";
    vParams.addElement(sCodElemento);
    vList.addElement(vParams);
    try
    {
      gcqsQuerySystem = new GcqsQuerySystem("CENOPE_MET_BDI_ELEMENTO_UNICO",
                                            vList,
                                            crhdRqHeaderData.getUser().getId(),
                                            crhdRqHeaderData.getUser().getName(),
                                            crhdRqHeaderData.getProfile().getId(),
                                            crhdRqHeaderData.getLanguage().getLanguageCode(),
                                            crhdRqHeaderData.getCountry().getCountryCode());
      gcqsQuerySystem.setConnection(crhdRqHeaderData.getConn());

      gcqsQuerySystem.execute();
      
      vRecordSet = gcqsQuerySystem.getResults();
              
      if (vRecordSet.size() > 0)
      {   
        vQueryData = (Vector) vRecordSet.elementAt(0);
        hRs = (ResultSet) vQueryData.elementAt(1);
        vQueryData = null;
        // Each row overwrites sDesElemento, and a null column value is returned as null.
        while(hRs.next())
        {
          sDesElemento = hRs.getString(sDescripcion);          
        }
        if (hRs != null) 
          hRs.close();
        hRs = null;
        
      }
    }
    finally
    {
      if (gcqsQuerySystem != null)
      {
        gcqsQuerySystem.closeStatements();
        gcqsQuerySystem = null;
      }
    }    
    return sDesElemento;
  }

  
     
}
