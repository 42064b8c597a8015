/*
 * Builds a list of consumption rows per generating group for one date and turns it into an
 * XML-style result object. getCsmosEspecificos calls obtenerDatosConsumo, which first stores a
 * request header and periodicity code on the instance through getIniValues, then reads the central
 * code, date and group list from the request. For each group it looks up measure parameter codes
 * through CenOpePaDiCCHelper, fetches one interval of readings through
 * CenBdiMeasureReadingsHelper, and maps the readings by measure code. guardarDatos then appends
 * rows for real and offered natural gas, their deviation, gas oil, raw water and, optionally,
 * diesel. The gas fields on the instance carry values from the real and offered steps to the
 * deviation step, so the order of the save calls matters.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCGetConsumoEspecificoOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCGetConsumoEspecificoOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Obtiene los consumos específicos de los grupos de una central.
 */
public class CenOpePaDiCCConsumoEspecifico {

    //Códigos de medidas obtenidas de la BDD
    private final static String _CONSUMO = "3";
    /**
     * Only a starting capacity for the Vectors, Hashtables and ArrayLists created here; it does
     * not limit how many entries they can hold.
     */
    private static final int _TAM_INICIAL = 10;

    /**
     * Returns the text that ObjectAnalyzer builds for this instance, passing the two flags through
     * unchanged.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Public entry point. It always passes bDiesel = false, so its result never contains the
     * diesel row. Each listed checked exception except GcgcCorruptedRegisterException is logged
     * with a timestamp and rethrown as a BusinessRuleException with code -100 and a message looked
     * up in errorBundle. errorBundle must therefore be a CenOpeResourceBundle, or the cast inside
     * the handler fails. GcgcCorruptedRegisterException is not caught here and reaches the caller
     * unchanged.
     */
    public ResultDOMImpl getCsmosEspecificos(Request rq, Connection conn, ResourceBundle errorBundle)
        throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
        SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        // Keys for messages in errorBundle, not the messages themselves.
        final String ERROR_BBDD = "ErrorWhileOperatingDataBase";
        final String ERROR_FORMATO_XML = "InvalidXMLFormat";

        ResultDOMImpl rs = null;
        try {

            // This empty Vector is replaced by the one that obtenerDatosConsumo returns on the
            // next line.
            List vDatos = new Vector(_TAM_INICIAL);

            vDatos = obtenerDatosConsumo(rq, conn, errorBundle,false);
            // rq.getUser() is stored on the result so the output is tied to the requesting user.
            rs = obtenerXMLResultado(vDatos,rq.getUser());
        } catch (InvalidResult e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // InvalidResult can come from building the row objects or the result, so it maps to
            // the XML-format message rather than to the request-format one.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(ERROR_FORMATO_XML), -100);
        } catch (InvalidRequest e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch (SQLException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(ERROR_BBDD), -100);
        } catch (InvalidValueFormatException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch (MissingMandatoryFieldException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
        } catch (GcqsQuerySystemException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(ERROR_BBDD), -100);
        } catch (BusinessRuleException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // A BusinessRuleException from lower layers is logged and rethrown as is, so its own
            // message and code are kept instead of being replaced with -100.
            throw e;
        }

        // When no exception occurs, rs is not null: obtenerXMLResultado always returns a new
        // object, even when there are no rows.
        return rs;
    }

    /**
     * Obtiene los datos relativos al consumo específico
     */
    public Vector obtenerDatosConsumo(Request rq, Connection conn, ResourceBundle errorBundle, boolean bDiesel)
        throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, GcgcCorruptedRegisterException,
        SQLException, BusinessRuleException, GcqsQuerySystemException  {

        //Datos generales
        List vDatos = new Vector(_TAM_INICIAL);
        String sCodCentral = "";
        Long lCodGrupo = null;
        String sCodGrupo = "";
        String sDesGrupo = "";
        Timestamp tsFecHorRef = null;
        // Maps each group code (Long) to its description. If the request repeats a code, the later
        // description wins here, but vGrupos keeps both entries, so that group is processed twice
        // and gets rows twice.
        Hashtable htGrupos = new Hashtable(_TAM_INICIAL);
        // Códigos de parametrización de las medidas
        Hashtable htCodMedBDM = null;
        // Filled once per central and shared by every group, unlike htCodMedBDM, which is rebuilt
        // for each group.
        Hashtable htCodMedNoBDM = new Hashtable(_TAM_INICIAL);
        List vGrupos = new Vector(_TAM_INICIAL);
        long lIntervalos = 0;
        List lstMeasuresRequest = null;
        List alMedidas = null;
        int iNumGrupos = 0;

        //Número de intervalos de las medidas a obtener
        lIntervalos = 1;
        // Must run before anything that reads _header or _sCodPeriod. The next lines, the helper
        // lookups and the BDI header all depend on the values it stores.
        getIniValues(rq, conn, errorBundle);

        //Este header es para la llamada al BDI
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        // The BDI call gets its own CenRqHeaderData, copied field by field from _header:
        // connection, user, language, profile and country.
        bdiHeader.setConn(_header.getConn());
        bdiHeader.setUser(_header.getUser());
        bdiHeader.setLanguage(_header.getLanguage());
        bdiHeader.setProfile(_header.getProfile());
        bdiHeader.setCountry(_header.getCountry());
        // Obtención de los datos de la request
        ICenOpePaDiCCRequest paDiCCRq = (ICenOpePaDiCCRequest) rq;
        // Throws MissingMandatoryFieldException before any field is read if the request is
        // incomplete. getCsmosEspecificos turns that into a business error.
        paDiCCRq.validateMandatoryFields();
        sCodCentral = paDiCCRq.getCodCentral();
        // Every reading request uses this instant as its start date, with a single interval, so
        // the day, month and year figures all come from one period of each measure.
        tsFecHorRef = new Timestamp (paDiCCRq.getFecha().getTime());
        ICenOpePaDiCCRequest.Grupos refGrupos =  paDiCCRq.getGrupos();
        iNumGrupos = refGrupos.getGrupoCount();

        //Se recogen los códigos y descripciones de los grupos de la request
        for (int i = 0; i < iNumGrupos; i++) {
            ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
            // The code is boxed as a Long so it matches the key that guardarDatos rebuilds from
            // the String form of the same value.
            lCodGrupo = new Long(refGrupo.getCodigo());
            sDesGrupo = refGrupo.getDescripcion();
            htGrupos.put(lCodGrupo, sDesGrupo);
            vGrupos.add(lCodGrupo);
        }

        //Se obtiene el hashtable de códigos de parámetros de medida no obtenidos por el BDI
        getCodParamMedidasNoBDM(sCodCentral, htCodMedNoBDM);

        //Se procesa cada grupo
        if(vGrupos != null) {
            int VECTORSIZE = vGrupos.size();
            if(VECTORSIZE > 0) {
                // Groups are processed in request order, and each group's rows are appended to
                // vDatos in that order.
                for(int i = 0; i < VECTORSIZE; i ++) {
                    lCodGrupo = (Long)vGrupos.get(i);
                    sCodGrupo = String.valueOf(lCodGrupo);

                    //Código de parámetro de medida
                    htCodMedBDM = new Hashtable(_TAM_INICIAL);
                    lstMeasuresRequest = new ArrayList(_TAM_INICIAL);
                    // Fills htCodMedBDM with parameter name → [code, description, unit] and
                    // lstMeasuresRequest with one reading request per code.
                    obtenerCodParamMedidas(sCodCentral, sCodGrupo, tsFecHorRef, htCodMedBDM, lIntervalos, lstMeasuresRequest);

                   //Lista de medidas
                    alMedidas = new ArrayList(_TAM_INICIAL);
                    Log.getInstance().trace("CenOpePaDiCCConsumoEspecifico - " + bdiHeader.getUser());
                    // One BDI call per group. It returns CenBdiMeasureReadingsValuesData items,
                    // which tratarMedidasObtenidas indexes by measure code.
                    alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,(ArrayList)lstMeasuresRequest);
                    //Tratamiento de las medidas
                    tratarMedidasObtenidas(alMedidas, sCodGrupo, htGrupos, htCodMedBDM, htCodMedNoBDM, (Vector)vDatos,bDiesel);
                }
            }
        }
        return (Vector)vDatos;
    }

    /**
     * Transfer object for the transaction CenOpePaDiCCConsumoEspecifico
     */
    public CenOpePaDiCCCsmoEspecificosData getConsumptionData() {
        // Each call returns a new, empty transfer object with empty strings and zero values.
        // Nothing is shared with the caller.
        CenOpePaDiCCCsmoEspecificosData refData=null;
        refData = new CenOpePaDiCCCsmoEspecificosData();
        return refData;
    }

    /**
     * One output row: group description, measure description, unit, and the day, month and year
     * values. It is a non-static inner class, so instances are created through an instance of the
     * outer class, as the save methods and getConsumptionData do.
     */
    protected class CenOpePaDiCCCsmoEspecificosData {
        public String toString() {
            return ObjectAnalyzer.toString(this, false, true);
        }

        //Set
        public void setDesGroup(String value) { sDesGroup = value; }
        public void setDesMeasure(String value) { sDesMeasure = value; }
        public void setDesUnit(String value) { sDesUnit = value; }
        public void setValDay(double value) { dValDay = value; }
        public void setValMonth(double value) { dValMonth = value; }
        public void setValYear(double value) { dValYear = value; }

        //Get
        public String getDesGroup() { return sDesGroup; }
        public String getDesMeasure() { return sDesMeasure; }
        public String getDesUnit() { return sDesUnit; }
        public double getValDay() { return dValDay; }
        public double getValMonth() { return dValMonth; }
        public double getValYear() { return dValYear; }

        private String sDesGroup = "";
        private String sDesMeasure = "";
        private String sDesUnit = "";
        private double dValDay = 0;
        private double dValMonth = 0;
        private double dValYear = 0;
    }

    /**
     * Periodicity code that getIniValues obtains from the header. obtenerCodParamMedidas passes it
     * to findCodParamMedidas, so it must be set before the per-group loop.
     */
    private String _sCodPeriod = "";
    /**
     * Header that the latest getIniValues call on this instance stored here;
     * obtenerDatosConsumo and the helper lookups all read this value.
     */
    private CenOpeRqHeaderData _header = null;

  //Consumo de Gas Real, Ofertado y Desviación
    private double _dCsmoGNRealDay = 0;
    /**
     * saveGasNaturalReal and saveGasNaturalOfertado reset and fill these real and offered figures
     * for each group. saveGasNaturalDesviacion reads them right after, which is why they are
     * fields rather than locals.
     */
    private double _dCsmoGNRealMonth = 0;
    private double _dCsmoGNRealYear = 0;
    private double _dCsmoGNOfertDay = 0;
    private double _dCsmoGNOfertMonth = 0;
    private double _dCsmoGNOfertYear = 0;
    /**
     * Diesel figures are written and read only inside saveDieselReal. They are reset at the start
     * of each call.
     */
    private double _dCsmoDieselDay = 0;
    private double _dCsmoDieselMonth = 0;
    private double _dCsmoDieselYear = 0;

    //Métodos privados de la clase
    private void getIniValues(Request rq, Connection conn, ResourceBundle errorBundle)
        throws InvalidRequest, SQLException, BusinessRuleException{
        // Replaces _header and _sCodPeriod on every call, so the last request processed by this
        // instance decides the header used by all helper lookups. Each exception has its stack
        // trace printed and is then rethrown unchanged.
        try{
            //Datos de configuración del Envío Comunes a todas la operaciones
            _header = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
            // The periodicity is read through the header that was just built, so the header must
            // be assigned first.
            _sCodPeriod = CenOpePaDiCCHelper.obtenerPeriodicidad(_header);
        }catch (InvalidRequest e) {
            e.printStackTrace();
            throw e;
        }catch(SQLException e1){
          e1.printStackTrace();
          throw e1;
        }catch(BusinessRuleException e1){
          e1.printStackTrace();
          throw e1;
        }
    }

    private void getCodParamMedidasNoBDM(String _sCodigoGrupo, Hashtable _htCodMedidas) throws SQLException,
            BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException{
    	// _CONSUMO selects the measure category for both helper lookups. The table is filled in
    	// place, so the caller must pass an existing Hashtable.
    	CenOpePaDiCCHelper.findCodMedidasNoBDM(_header, _CONSUMO, _sCodigoGrupo, _htCodMedidas);
    }

    /**
     * Fills htCodMedidas and lstMeasuresRequest in place; neither is returned.
     */
    private void obtenerCodParamMedidas(String sCodCentral, String sCodigoGrupo, Timestamp tsFecHorRef, Hashtable htCodMedidas, long lIntervalos, List lstMeasuresRequest)
    	throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
        int intSize = 0;
        long lCodMed = 0;
        List vecListCodMed = new Vector(_TAM_INICIAL);

        //Preparación de la request para el BDI
        CenBdiMeasureReadingsRequestData data = null;

        // The helper fills vecListCodMed with Long measure codes and htCodMedidas with entries
        // keyed by parameter name. The save methods read index 0 of each entry as the code, index
        // 1 as the description and index 2 as the unit.
        CenOpePaDiCCHelper.findCodParamMedidas(_header, _CONSUMO, sCodCentral, sCodigoGrupo, _sCodPeriod, (Vector)vecListCodMed, htCodMedidas);

        intSize = vecListCodMed.size();
        Log.getInstance().trace("Nº medidas BDM obtenidas: " + intSize);
        for (int i = 0; i < intSize; i++) {
            // Each element must be a Long, or the cast throws ClassCastException.
            lCodMed = ((Long)vecListCodMed.get(i)).longValue();
            // A new request object is created for each code because each one is added to the list.
            // Reusing one object would put the same request in the list several times.
            data = new CenBdiMeasureReadingsRequestData();
            preparaMedidasALeer(data, lCodMed, tsFecHorRef, lIntervalos, (ArrayList)lstMeasuresRequest);
        }
    }

    /**
     * initAll resets the object first. It is then given the measure code, the start instant and
     * the number of periods (always 1 from obtenerDatosConsumo) and appended to the list.
     */
    private static void preparaMedidasALeer(CenBdiMeasureReadingsRequestData data, long lCodMed, Timestamp tsFecHorRef,
                                     long lIntervalos,  List lstMeasuresRequest ) {

        data.initAll();

        data.setMeasureCode(lCodMed);
        data.setIniDate(tsFecHorRef);
        data.setNumPeriod(lIntervalos);
        lstMeasuresRequest.add(data);
    }
    
    private void tratarMedidasObtenidas(List alMedidas, String sCodigoGrupo, Hashtable htGrupos,  Hashtable htCodMed, 
                		Hashtable htCodMedNoBDM, List vDatos, boolean bDiesel)
        throws SQLException, InvalidResult,  BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException 
    {
        // htValMed is local to one group: measure code (Long) → reading (Double).
        int intSize = 0;
        long lCodMed = 0;
        double dValMed = 0;
        Hashtable htValMed = new Hashtable(_TAM_INICIAL);

        intSize = alMedidas.size();
        Log.getInstance().trace("Medidas obtenidas: " + intSize);
        // With zero readings the group gets no rows at all, not even rows of zeros or the
        // deviation row. This happens because guardarDatos is only called inside this branch.
        if (intSize > 0) {
            for (int i = 0; i < intSize; i++) {
                CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)alMedidas.get(i);
                lCodMed = values.getMeasureCode();
                // Both branches store the reading itself. A non-zero value is kept and a zero
                // value stays zero, so the branch does not filter anything.
                if (values.getValue() != 0) {
                    dValMed = values.getValue();
                }else{
                    dValMed = 0;
                }
                // If the same measure code appears twice, the later reading overwrites the earlier
                // one.
                htValMed.put(new Long(lCodMed), new Double(dValMed));
            }
            guardarDatos(vDatos, sCodigoGrupo, htGrupos, htCodMed, htCodMedNoBDM, htValMed, bDiesel);
        }
    }
    
    private void guardarDatos(List vDatos, String sCodigoGrupo, Hashtable htGrupos,  Hashtable htCodMed, 
        				Hashtable htCodMedNoBDM, Hashtable htValMed, boolean bDiesel) 
    	throws InvalidResult {
        String sDesGrupo = "";

        // Rebuilds the Long key from the String form of the group code. Since that String came
        // from String.valueOf of a Long, it always parses back to the same key.
        sDesGrupo = (String)htGrupos.get(new Long(sCodigoGrupo));

        //Consumo de gas natural
        //-Dato real
        Log.getInstance().trace("Guarda datos de Gas Natural Real");
        // Real and then offered gas must run before the deviation step, because the deviation is
        // computed from the fields these two calls have just set for this group.
        saveGasNaturalReal(sDesGrupo,htCodMed, htValMed, vDatos);
        //-Dato ofertado
        Log.getInstance().trace("Guarda datos de Gas Natural Ofertado");
        saveGasNaturalOfertado(sDesGrupo,htCodMed, htValMed, vDatos);
        //-Desviación
        Log.getInstance().trace("Guarda datos de Gas Natural Ofertado (dESVIACIÓN)");
        saveGasNaturalDesviacion(sDesGrupo,htCodMedNoBDM, vDatos);
        //-Consumo de gasoil
        Log.getInstance().trace("Guarda datos de Gas Oil");
        saveGasOil(sDesGrupo,htCodMed, htValMed, vDatos);
        //-Dato de las medidas de agua bruta
        Log.getInstance().trace("Guarda datos de Agua Cruda");
        saveAguaCruda(sDesGrupo,htCodMed, htValMed, vDatos);
        //-Dato de las medidas de diesel real
        if(bDiesel){
            Log.getInstance().trace("Guarda datos de Diesel Real");
            saveDieselReal(sDesGrupo,htCodMed, htValMed, vDatos);
        }//if

        return;
    }

    /**
     * The description and unit come only from the day entry, so when CSMO_DIESEL_D is missing the
     * row is still added, with empty texts and a day value of 0. A month or year value is copied
     * only when both its parameter entry and a reading for its code exist; otherwise it stays 0.
     */
    private void saveDieselReal(String sDescGrupo, Hashtable htCodMed, Hashtable htValMed, List vDatos){
      List    vMedida;
      Long    lCodMedida = null;
      String  sDesMedida = "";
      String  sUnidad = "";
      // One row per call; this method always appends exactly one row to vDatos.
      CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
      final String CSMO_DIESEL_D = "CSMO_DIESEL_D";
      final String CSMO_DIESEL_M = "CSMO_DIESEL_M";
      final String CSMO_DIESEL_A= "CSMO_DIESEL_A";


      // Reset before each group so that a diesel code missing for this group gives zero, not the
      // value left by the previous group.
      _dCsmoDieselDay=0;
      _dCsmoDieselMonth=0;
      _dCsmoDieselYear=0;
      if(htCodMed.containsKey(CSMO_DIESEL_D) ){
         vMedida = (Vector)htCodMed.get(CSMO_DIESEL_D);
         lCodMedida = ( (Long) vMedida.get(0));
         sDesMedida = (String) vMedida.get(1);
         sUnidad = (String) vMedida.get(2);
         // The null check covers a code that has parameters but no reading returned by BDI. The
         // value then stays at the 0 set above.
         if ((Double)htValMed.get(lCodMedida)!=null)
      		 _dCsmoDieselDay = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      if(htCodMed.containsKey(CSMO_DIESEL_M) ){
         vMedida = (Vector)htCodMed.get(CSMO_DIESEL_M);
         lCodMedida = ( (Long) vMedida.get(0));
         if ((Double)htValMed.get(lCodMedida)!=null)
      		 _dCsmoDieselMonth = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      if(htCodMed.containsKey(CSMO_DIESEL_A) ){
         vMedida = (Vector)htCodMed.get(CSMO_DIESEL_A);
         lCodMedida = ( (Long) vMedida.get(0));
         if ((Double)htValMed.get(lCodMedida)!=null)
           _dCsmoDieselYear = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      refDatos.setDesGroup(sDescGrupo);
      refDatos.setDesMeasure(sDesMedida);
  	  refDatos.setDesUnit(sUnidad);
  	  refDatos.setValDay(_dCsmoDieselDay);
      refDatos.setValMonth(_dCsmoDieselMonth);
      refDatos.setValYear(_dCsmoDieselYear);
      vDatos.add(refDatos);
    }

    /**
     * Always appends one row, even when none of the three parameter names exists; that row then
     * has empty description and unit and zero values. The fields are reset first so the deviation
     * for this group never uses the previous group's real figures.
     */
    private void saveGasNaturalReal(String sDescGrupo, Hashtable htCodMed, Hashtable htValMed, List vDatos){
    	List    vMedida;
    	Long    lCodMedida = null;
    	String  sDesMedida = "";
    	String  sUnidad = "";
    	CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
    	final String CSMO_REAL_GN_D = "CSMO_REAL_GN_D";
    	final String CSMO_REAL_GN_M = "CSMO_REAL_GN_M";
    	final String CSMO_REAL_GN_A= "CSMO_REAL_GN_A";


    	_dCsmoGNRealDay=0;
    	_dCsmoGNRealMonth=0;
    	_dCsmoGNRealYear=0;
    	if(htCodMed.containsKey(CSMO_REAL_GN_D) ){
    	   vMedida = (Vector)htCodMed.get(CSMO_REAL_GN_D);
    	   lCodMedida = ( (Long) vMedida.get(0));
    	   sDesMedida = (String) vMedida.get(1);
    	   sUnidad = (String) vMedida.get(2);
    	   if ((Double)htValMed.get(lCodMedida)!=null)
    		   _dCsmoGNRealDay = ((Double)htValMed.get(lCodMedida)).doubleValue();
    	}//if
    	
    	if(htCodMed.containsKey(CSMO_REAL_GN_M) ){
          vMedida = (Vector)htCodMed.get(CSMO_REAL_GN_M);
          lCodMedida = ( (Long) vMedida.get(0));
          if ((Double)htValMed.get(lCodMedida)!=null)
            _dCsmoGNRealMonth = ((Double)htValMed.get(lCodMedida)).doubleValue();
    	}//if

    	if(htCodMed.containsKey(CSMO_REAL_GN_A) ){
	      vMedida = (Vector)htCodMed.get(CSMO_REAL_GN_A);
	      lCodMedida = ( (Long) vMedida.get(0));
	      if ((Double)htValMed.get(lCodMedida)!=null)
            _dCsmoGNRealYear = ((Double)htValMed.get(lCodMedida)).doubleValue();
    	}//if

    	refDatos.setDesGroup(sDescGrupo);
        refDatos.setDesMeasure(sDesMedida);
        refDatos.setDesUnit(sUnidad);
        refDatos.setValDay(_dCsmoGNRealDay);
        refDatos.setValMonth(_dCsmoGNRealMonth);
        refDatos.setValYear(_dCsmoGNRealYear);
        vDatos.add(refDatos);
    }

    /**
     * Same pattern as saveGasNaturalReal, for the offered figures. The reset matters here too:
     * without it, a group with no offered code would divide by the previous group's offered value
     * in the deviation step.
     */
    private void saveGasNaturalOfertado(String sDescGrupo, Hashtable htCodMed, Hashtable htValMed, List vDatos){
      List    vMedida;
      Long    lCodMedida = null;
      String  sDesMedida = "";
      String  sUnidad = "";
      CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
      final String CSMO_OFER_GN_D = "CSMO_OFER_GN_D";
      final String CSMO_OFER_GN_M = "CSMO_OFER_GN_M";
      final String CSMO_OFER_GN_A= "CSMO_OFER_GN_A";

      _dCsmoGNOfertDay=0;
      _dCsmoGNOfertMonth=0;
      _dCsmoGNOfertYear=0;

      if(htCodMed.containsKey(CSMO_OFER_GN_D) ){
         vMedida = (Vector)htCodMed.get(CSMO_OFER_GN_D);
         lCodMedida = ( (Long) vMedida.get(0));
         sDesMedida = (String) vMedida.get(1);
         sUnidad = (String) vMedida.get(2);
         if ((Double)htValMed.get(lCodMedida)!=null)
          _dCsmoGNOfertDay = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      if(htCodMed.containsKey(CSMO_OFER_GN_M) ){
         vMedida = (Vector)htCodMed.get(CSMO_OFER_GN_M);
         lCodMedida = ( (Long) vMedida.get(0));
         if ((Double)htValMed.get(lCodMedida)!=null)
           _dCsmoGNOfertMonth = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      if(htCodMed.containsKey(CSMO_OFER_GN_A) ){
         vMedida = (Vector)htCodMed.get(CSMO_OFER_GN_A);
         lCodMedida = ( (Long) vMedida.get(0));
         if ((Double)htValMed.get(lCodMedida)!=null)
           _dCsmoGNOfertYear = ((Double)htValMed.get(lCodMedida)).doubleValue();
      }//if

      refDatos.setDesGroup(sDescGrupo);
      refDatos.setDesMeasure(sDesMedida);
      refDatos.setDesUnit(sUnidad);
      refDatos.setValDay(_dCsmoGNOfertDay);
      refDatos.setValMonth(_dCsmoGNOfertMonth);
      refDatos.setValYear(_dCsmoGNOfertYear);
      vDatos.add(refDatos);
    }

    /**
     * Deviation is a percentage of the offered value: (real − offered) / offered × 100. Example:
     * real 110, offered 100 → (110 − 100) / 100 × 100 = 10. Real 90, offered 120 → −25. If an
     * offered value is exactly 0, that period's deviation is left at 0 instead of dividing.
     */
    private void saveGasNaturalDesviacion(String sDescGrupo, Hashtable htCodMedNoBDM, List vDatos){
        List    vMedida;
        String  sCodMedida = "";
        String  sDesMedida = "";
        String  sUnidad = "";
        double  dValDia = 0;
        double  dValMes = 0;
        double  dValAnio = 0;
        CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
        final String CSMO_GN_DESV_D = "CSMO_GN_DESV_D";
        	  
        if (_dCsmoGNOfertDay != 0) dValDia =  ((_dCsmoGNRealDay - _dCsmoGNOfertDay)/_dCsmoGNOfertDay) * 100;
        if (_dCsmoGNOfertMonth != 0) dValMes = ((_dCsmoGNRealMonth - _dCsmoGNOfertMonth)/_dCsmoGNOfertMonth) * 100;
        if (_dCsmoGNOfertYear != 0) dValAnio = ((_dCsmoGNRealYear - _dCsmoGNOfertYear)/_dCsmoGNOfertYear) * 100;

        sCodMedida = CSMO_GN_DESV_D;
        // Requires an entry for CSMO_GN_DESV_D in the table filled by getCodParamMedidasNoBDM. If
        // it is missing, get returns null and the next line throws a NullPointerException, which
        // none of the catch blocks in getCsmosEspecificos handle.
        vMedida = (Vector)htCodMedNoBDM.get(sCodMedida);
        // Only the description and unit are taken from the entry. The values are computed above,
        // not read from BDI.
        sDesMedida = (String) vMedida.get(1);
        sUnidad = (String) vMedida.get(2);

        refDatos.setDesGroup(sDescGrupo);
        refDatos.setDesMeasure(sDesMedida);
        refDatos.setDesUnit(sUnidad);
        refDatos.setValDay(dValDia);
        refDatos.setValMonth(dValMes);
        refDatos.setValYear(dValAnio);
        vDatos.add(refDatos);
    }

    /**
     * Unlike the gas methods, this one adds a row only when CSMO_REAL_GO_D is present. In that
     * case the month and year entries are read without a containsKey check, so they must also
     * exist for the group.
     */
    private void saveGasOil(String sDescGrupo, Hashtable htCodMed, Hashtable htValMed, List vDatos){
        List    vMedida;
        Long    lCodMedida = null;
        String  sDesMedida = "";
        String  sUnidad = "";
        CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
        double  dValDay = 0;
        double  dValMonth = 0;
        double  dValYear = 0;
        final String CSMO_REAL_GO_D = "CSMO_REAL_GO_D";
        final String CSMO_REAL_GO_M = "CSMO_REAL_GO_M";
        final String CSMO_REAL_GO_A= "CSMO_REAL_GO_A";
        	if(htCodMed.containsKey(CSMO_REAL_GO_D) ){
            vMedida = (Vector)htCodMed.get(CSMO_REAL_GO_D);
            lCodMedida = ((Long) vMedida.get(0));
            sDesMedida = (String) vMedida.get(1);
            sUnidad = (String) vMedida.get(2);
            if ((Double)htValMed.get(lCodMedida)!=null)
              dValDay = ((Double)htValMed.get(lCodMedida)).doubleValue();
            // A missing CSMO_REAL_GO_M entry makes get return null here, and the next line then
            // throws a NullPointerException.
            vMedida = (Vector)htCodMed.get(CSMO_REAL_GO_M);
            lCodMedida = ((Long) vMedida.get(0));
            if ((Double)htValMed.get(lCodMedida)!=null)
              dValMonth = ((Double)htValMed.get(lCodMedida)).doubleValue();
            vMedida = (Vector)htCodMed.get(CSMO_REAL_GO_A);
            lCodMedida = ((Long) vMedida.get(0));
            if ((Double)htValMed.get(lCodMedida)!=null)
             dValYear = ((Double)htValMed.get(lCodMedida)).doubleValue();

            refDatos.setDesGroup(sDescGrupo);
            refDatos.setDesMeasure(sDesMedida);
            refDatos.setDesUnit(sUnidad);
            refDatos.setValDay(dValDay);
            refDatos.setValMonth(dValMonth);
            refDatos.setValYear(dValYear);
            vDatos.add(refDatos);
        }
    }
    /**
     * Same pattern as saveGasOil: no row when CSMO_REAL_AGUA_D is absent, and when it is present
     * the month and year entries must exist too. Values without a reading stay 0.
     */
    private void saveAguaCruda(String sDescGrupo, Hashtable htCodMed, Hashtable htValMed, List vDatos){
      	  List    vMedida;
      	  Long    lCodMedida = null;
      	  String  sDesMedida = "";
      	  String  sUnidad = "";
      	  CenOpePaDiCCCsmoEspecificosData refDatos = new CenOpePaDiCCCsmoEspecificosData();
      	  double  dValDay = 0;
      	  double  dValMonth = 0;
      	  double  dValYear = 0;
      	  final String CSMO_REAL_AGUA_D = "CSMO_REAL_AGUA_D";
      	  final String CSMO_REAL_AGUA_M = "CSMO_REAL_AGUA_M";
      	  final String CSMO_REAL_AGUA_A= "CSMO_REAL_AGUA_A";
      	    if(htCodMed.containsKey(CSMO_REAL_AGUA_D) ){
      		      vMedida = (Vector)htCodMed.get(CSMO_REAL_AGUA_D);
      		      lCodMedida = ((Long) vMedida.get(0));
      		      sDesMedida = (String) vMedida.get(1);
      		      sUnidad = (String) vMedida.get(2);
      		      if ((Double)htValMed.get(lCodMedida)!=null)
      		          dValDay = ((Double)htValMed.get(lCodMedida)).doubleValue();
      		      // The month and year entries are read with no containsKey check, so they are
      		      // required whenever the day entry exists.
      		      vMedida = (Vector)htCodMed.get(CSMO_REAL_AGUA_M);
      		      lCodMedida = ((Long) vMedida.get(0));
      		      if ((Double)htValMed.get(lCodMedida)!=null)
      		          dValMonth = ((Double)htValMed.get(lCodMedida)).doubleValue();
      		      vMedida = (Vector)htCodMed.get(CSMO_REAL_AGUA_A);
      		      lCodMedida = ((Long) vMedida.get(0));
      		      if ((Double)htValMed.get(lCodMedida)!=null)
      		          dValYear = ((Double)htValMed.get(lCodMedida)).doubleValue();
      		      refDatos.setDesGroup(sDescGrupo);
      		      refDatos.setDesMeasure(sDesMedida);
      		      refDatos.setDesUnit(sUnidad);
      		      refDatos.setValDay(dValDay);
      		      refDatos.setValMonth(dValMonth);
      		      refDatos.setValYear(dValYear);
      		      vDatos.add(refDatos);
      		}
    }


    /**
     * Copies each row into a Reg in list order. The list is only attached when there is at least
     * one row, so empty input gives a result that carries the user but no RegList.
     */
    private ResultDOMImpl obtenerXMLResultado(List vDatos, User user) throws InvalidResult {

        CenOpePaDiCCGetConsumoEspecificoOutResultDOMImpl rs = new CenOpePaDiCCGetConsumoEspecificoOutResultDOMImpl();
        ICenOpePaDiCCGetConsumoEspecificoOutResult.RegList lista = new ICenOpePaDiCCGetConsumoEspecificoOutResult.RegList();
        ICenOpePaDiCCGetConsumoEspecificoOutResult.RegList.Reg registro = null;
        CenOpePaDiCCCsmoEspecificosData refDatos=null;

        rs.setUser(user);
        int VECTORSIZE = vDatos.size();
        if(VECTORSIZE > 0) {
            for(int i = 0; i < VECTORSIZE; i ++) {
                // Every element of vDatos must be a CenOpePaDiCCCsmoEspecificosData, which is all
                // the save methods ever add.
                refDatos = (CenOpePaDiCCCsmoEspecificosData)vDatos.get(i);

                registro = new ICenOpePaDiCCGetConsumoEspecificoOutResult.RegList.Reg();

                registro.setDesGrupo(refDatos.getDesGroup());
            	registro.setDesMedida(refDatos.getDesMeasure());
                registro.setDesUnidad(refDatos.getDesUnit());
                // The primitive values are boxed as Double because the Reg setters take objects. A
                // value of 0 is output as 0, not omitted.
                registro.setDia(new Double(refDatos.getValDay()));
                registro.setMes(new Double(refDatos.getValMonth()));
                registro.setAnio(new Double(refDatos.getValYear()));
                lista.addReg(registro);
            }
            rs.setRegList(lista);
        }
        return rs;
    }
}
