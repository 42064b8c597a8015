/*
 * Builds, for one group and one request day, either fuel consumption, net consumption and stock
 * figures, or fuel prices and variable costs, and returns them as a result DOM. getCostesPrecios
 * calls obtenerCostesPrecios, then obtenerXMLResultado. obtenerCostesPrecios validates the
 * request, truncates the date to midnight, reads configuration parameters and the day, month and
 * year net energy measures, then launches external interfaces whose codes come from
 * getCodInterfaz. The guardar helpers store each record as a positional Vector in a
 * CenOpePaDiDatosCostesPrecios holder, and obtenerXMLResultado reads those Vectors back by index,
 * so the two sides must keep the same element order.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCmbExistData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCmbPriceData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCmbUsageData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCmbCostsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCmbCsmoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCostsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCmbCsmoResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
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
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no instance state of its own; every call to obtenerCostesPrecios builds a fresh holder, so
 * one instance can serve successive calls.
 */
public class CenOpePaDiCostesPrecios {

    //Variable para el tamaño inicial (100) 
    private static final int _INITIAL_SIZE = 100;
    //Constante para pasar de porcentaje a tanto por uno
    private static final int _CTE_CIEN = 100;
    
    /**
     * Starting capacity for the StringBuffers that build the midnight timestamp text and the error
     * log lines; they grow past 50 characters if needed.
     */
    private static final int _INITIAL_SIZE_BUF = 50;


    /**
     * Pinta la clase como un string
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }




    /**
     * Non-static inner class, so it can only be created through an instance of the enclosing
     * class. Each of the five Vectors holds rows that are themselves Vectors. A given call fills
     * either the consumption trio (consumos, consumos netos, existencias) or the price pair
     * (precios, costes), never both.
     */
    public class CenOpePaDiDatosCostesPrecios {
        private Vector vPrecios;
        private Vector vCostes;
        private Vector vConsumos;
        private Vector vConsumosNetos;
        private Vector vExistencias;

        /**
         * All five Vectors are created up front, so the getters never return null and callers can
         * append rows straight into the returned references.
         */
        public CenOpePaDiDatosCostesPrecios () {
            vPrecios= new Vector();
            vCostes= new Vector();
            vConsumos= new Vector();
            vConsumosNetos = new Vector();
            vExistencias=new Vector();
        }

        /**
         * Returns the field reference itself, so rows added through it by obtenerCostesPrecios end
         * up inside this holder.
         */
        public Vector getPrecios() {
            return vPrecios;
        }

        public Vector getCostes() {
            return vCostes;
        }

        public Vector getConsumos() {
            return vConsumos;
        }

        public Vector getConsumosNetos() {
            return vConsumosNetos;
        }

        public Vector getExistencias() {
            return vExistencias;
        }
    }

    /**
     * Sobrecarga sin parametros: devuelve una estructura de datos vacia
     */
    public CenOpePaDiDatosCostesPrecios obtenerCostesPrecios( ) {
        // All five Vectors in the returned holder are empty; obtenerXMLResultado on it would
        // produce result lists with no records.
        CenOpePaDiDatosCostesPrecios refDatos= new CenOpePaDiDatosCostesPrecios();

        return refDatos;
    }

    /**
     * Obtiene los costes y precios o los consumos y existencias de los combustibles de un grupo para la fecha de la peticion.
     *
     * @param bConsumo -> true para obtener consumos, consumos netos y existencias; false para obtener precios y costes variables
     *
     * @output Estructura con los vectores de precios, costes, consumos, consumos netos y existencias
     */
    public CenOpePaDiDatosCostesPrecios obtenerCostesPrecios( boolean bConsumo, Request rq, Connection conn,ResourceBundle errorBundle, Log logInstance) throws
        InvalidResult,
        InvalidRequest,
        InvalidValueFormatException,
        MissingMandatoryFieldException,
        SQLException,
        BusinessRuleException, GcqsQuerySystemException,GcgcCorruptedRegisterException {

        // The entry point for both data sets. The flow is: validate, read configuration, read net
        // energy, get fuel usage, then either stock or prices, and flatten them into the holder.
        // Each missing configuration throws BusinessRuleException with code -100 and a message
        // taken from the request's error bundle. The returned holder has only the Vectors for the
        // chosen mode filled. The local Vectors below are aliases of the holder's fields, so the
        // guardar helpers fill refDatos through them.
        CenOpePaDiDatosCostesPrecios refDatos= new CenOpePaDiDatosCostesPrecios();
        Vector vPrecios= refDatos.getPrecios();
        Vector vCostes= refDatos.getCostes();
        Vector vConsumos = refDatos.getConsumos();
        Vector vConsumosNetos = refDatos.getConsumosNetos();
        Vector vExistencias= refDatos.getExistencias();

        int intSize=0;
        int intCount=0;

        //no se puede permitir el caso de que se haya introducido un _L_INTERVALOS=0 ->ERROR!
        final long _L_INTERVALOS=1;

        long lCodMed=0;
        long lCodUnidadEne = 0,lCodUnidadEneConfig = 0,lCodUnidadMonConfig=0;
        double dEneNetoDia=0,dEneNetoMes=0,dEneNetoAno=0;
        double dValMed = 0,dPercMult=0;

        long codigo = 0;
        String sdes_parametro = "";
        double dAux = 0.0;

        // Set when the day, month or year net energy reading is seen; all three are required after
        // the readings loop.
        boolean bday = false,bmonth=false,banno=false;


        String sCodGrupo="";
        String sFecHorAux="";
        String sDesMed="";
        String sCodPeriod = "";
        String sParamName = "";
        // Shadows the static field of the same name with the same value, 100.
        final int _INITIAL_SIZE=100;
        ArrayList lstMeasuresRequest = new ArrayList (_INITIAL_SIZE);
        ArrayList alMedidas = new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbArgs=new ArrayList(_INITIAL_SIZE);
        ArrayList alCodCmb=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbUsage=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbUsageData=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbUsageDataW=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbExist= new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbExistData=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbPrice=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbPriceData=new ArrayList(_INITIAL_SIZE);
        ArrayList alCmbPriceDataW=new ArrayList(_INITIAL_SIZE);

        ArrayList alInterfaz=new ArrayList(_INITIAL_SIZE);
        ArrayList alArgLabels=new ArrayList(_INITIAL_SIZE);

        //Hashtable con clave código de medida y descripción de la medida
        Hashtable htCodMed=new Hashtable(_INITIAL_SIZE);
        //Hashtable con clave combustible y datos de configuración del combustible
        Hashtable htCmbConfig=new Hashtable(_INITIAL_SIZE);
        // Filled by the usage loaders and later looked up by fuel code in guardarDatosCostes and
        // guardarExistenciasCombustibles; the W table keeps values without unit conversion.
        Hashtable htCmbUsageData=new Hashtable(_INITIAL_SIZE);
        Hashtable htCmbUsageDataW=new Hashtable(_INITIAL_SIZE);

        // Receives the Long measure codes found by findCodParamMedidas, while htCodMed maps each
        // code to its description.
        Vector vecListCodMed = new Vector (_INITIAL_SIZE);

        Timestamp tsFecHorRef=null;
        SimpleDateFormat dayFormat = new SimpleDateFormat ("yyyy-MM-dd");
        CenBdiInterfazCmbOpeCEPCData interfazData = null;
        // bdiHeader copies connection, user, language, profile and country from the request header
        // because the BDI helpers and getCodInterfaz take a CenRqHeaderData.
        CenOpeRqHeaderData header= new CenOpeRqHeaderData (rq, conn, errorBundle,logInstance);

        CenRqHeaderData bdiHeader=new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());




        CenbdmMedidas medida = new CenbdmMedidas ();
        CenBdiMeasureReadingsRequestData data= null;
        CenBdiMeasureReadingsValuesData values = null;
        // The request must be a CenOpePaDiGeneralRequestDOMImpl; any other Request type fails this
        // cast with ClassCastException.
        CenOpePaDiGeneralRequestDOMImpl paDiGeneralRq = (CenOpePaDiGeneralRequestDOMImpl) rq;

        // Mandatory fields are checked before the group code and date are read from the request.
        paDiGeneralRq.validateMandatoryFields();

        sCodGrupo = paDiGeneralRq.getCodGrupo();
        // The date is cut to its day: formatting with yyyy-MM-dd in the default time zone and
        // appending " 00:00:00.0" turns any time of day into midnight of that day, the format
        // Timestamp.valueOf accepts.
        tsFecHorRef = new Timestamp (paDiGeneralRq.getFecha().getTime());
        sFecHorAux = dayFormat.format(tsFecHorRef );
        //Format of function (yyyy-mm-dd hh:mm:ss.ff)
        StringBuffer sBufFecHorRef=new StringBuffer(_INITIAL_SIZE_BUF);
        sBufFecHorRef.append(sFecHorAux);
        sBufFecHorRef.append(" 00:00:00.0");
        String sFecHorAuxConcat = "";
        sFecHorAuxConcat = sBufFecHorRef.toString();
        tsFecHorRef = Timestamp.valueOf (sFecHorAuxConcat);


        //2- obtener código del periodo en CENBDT_REF_COD_PARAM
        CenbdtRefCodParam refCodParam = new CenbdtRefCodParam ();
        //2.1 - Obtener el código del periodo
        refCodParam = CenbdtRefCodParam.read (header.getConn(),CenOpePaDiConfigHelper._lCodPerDaily);


        // A null code means the daily period is not configured, and the method stops with
        // CodPeriodoNotFound.
        sCodPeriod = refCodParam.getCodigo();

        if(sCodPeriod==null)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"),-100);
        //3- buscar el valor del parï¿½metro %Multiplicaciï¿½n tamaï¿½o paso por STATS
        sParamName =CenOpePaDiConfigHelper._sPercMult ;
        sdes_parametro = CenOpePaDiConfigHelper.findComunParametros (header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo,sCodGrupo);
        if(sdes_parametro==null)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"),-100);
        // The stored parameter is a percentage, turned into a fraction: a value of 150 gives
        // dPercMult 1.5. It is only used when loading stock data.
        dAux = (Double.valueOf(sdes_parametro)).doubleValue();
        dPercMult = dAux/_CTE_CIEN;

        // Both tests check for zero; a zero percentage is treated as an unconfigured parameter.
        if(dPercMult==0 || dPercMult==0.0) //no se puede permitir un porcentaje de multiplicación 0 ->ERROR!
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"),-100);

        //6.1 - busco la unidad en la cual estï¿½n configuradas las unidades de Energï¿½a
        sParamName = CenOpePaDiConfigHelper._sConfigEnergyUnit;
        // Configured energy unit that net energy readings are converted into; zero counts as not
        // configured.
        lCodUnidadEneConfig = Long.valueOf(CenOpePaDiConfigHelper.findComunParametros (header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo,sCodGrupo)).longValue();
        if(lCodUnidadEneConfig ==0)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"),-100);
        //6.2- busco la unidad en la cual estï¿½n configuradas las unidades de Monetarias
        sParamName = CenOpePaDiConfigHelper._sConfigMoneyUnit;
        // Configured money unit passed to loadPriceData; zero counts as not configured.
        lCodUnidadMonConfig = Long.valueOf(CenOpePaDiConfigHelper.findComunParametros (header, sParamName, CenOpePaDiConfigHelper._lIdCodModulo,sCodGrupo)).longValue();
        if(lCodUnidadMonConfig ==0)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ParametersNotConfig"),-100);
        //Buscamos los códigos de las medidas de energía neta (día, mes y año) en CENBDM_MEDIDAS

        CenOpePaDiHelper.findCodParamMedidas (header,"CMB_CSMO",sCodGrupo,sCodPeriod,tsFecHorRef,vecListCodMed,htCodMed );

        intSize=vecListCodMed.size();
        // Exactly three measures are expected, one each for day, month and year net energy; any
        // other count stops with MeasurementsNotConfig.
        if(intSize!=3)  throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementsNotConfig"),-100);

        // One reading request per measure code, each starting at midnight for a single interval.
        for (intCount=0;intCount<intSize;intCount++) {
            lCodMed = ((Long)vecListCodMed.elementAt(intCount)).longValue();
            data = new CenBdiMeasureReadingsRequestData();
            data.initAll();
            data.setMeasureCode (lCodMed);
            data.setIniDate (tsFecHorRef );
            data.setNumPeriod (_L_INTERVALOS);

            lstMeasuresRequest.add (data);
        }
        logInstance.trace(rq.getMethod()+" - "+rq.getUser());
        // Readings are matched to day, month or year by their measure description in the loop
        // below, not by their position in alMedidas.
        alMedidas=  CenBdiMeasureReadingsHelper.getMeasurementReadings (bdiHeader, lstMeasuresRequest);

        intSize=alMedidas.size();

        //Leo las medidas de las energï¿½as netas
        for (intCount=0;intCount<intSize;intCount++) {
            values = new CenBdiMeasureReadingsValuesData ();
            values = (CenBdiMeasureReadingsValuesData)alMedidas.get(intCount);
            lCodMed = values.getMeasureCode();
            //Getting the standard measure
            sDesMed = ((String)htCodMed.get(new Long(lCodMed))).trim();
            dValMed = values.getValue();

            //Get value from configuration (using the measure unit from CENBDM_MEDIDAS)
            medida = CenbdmMedidas.read(header.getConn(),lCodMed );
            lCodUnidadEne = medida.getCodUnidad ();

            // Infinite, NaN or zero readings are stored as 0 without conversion; a zero net energy
            // later makes the matching net consumption and cost columns 0 instead of dividing by
            // it.
            if ( sDesMed.equals (CenOpePaDiConfigHelper._sEneActNetDay)) {
                //making the conversion
                if (Double.isInfinite (dValMed) || Double.isNaN (dValMed) || dValMed==0) dEneNetoDia=0;
                else dEneNetoDia = CenOpeComunHelper.convertUnits(header,lCodUnidadEne,lCodUnidadEneConfig,dValMed);

                bday = true;


            } else if ( sDesMed.equals (CenOpePaDiConfigHelper._sEneActNetMonth)) {
                //making the conversion
                if (Double.isInfinite (dValMed) || Double.isNaN (dValMed) || dValMed==0) dEneNetoMes=0;
                else dEneNetoMes = CenOpeComunHelper.convertUnits(header,lCodUnidadEne,lCodUnidadEneConfig,dValMed);

                bmonth = true;

            } else if ( sDesMed.equals (CenOpePaDiConfigHelper._sEneActNetYear)) {

                //making the conversion
                if (Double.isInfinite (dValMed) || Double.isNaN (dValMed) || dValMed==0) dEneNetoAno=0;
                else dEneNetoAno = CenOpeComunHelper.convertUnits(header,lCodUnidadEne,lCodUnidadEneConfig,dValMed);
                banno=true;
            }
        }

        // All three periods must have been seen. A reading whose description matches none of them
        // is ignored, and a repeated one overwrites the earlier value.
        boolean bok = false;
        bok = (bday && bmonth && banno);

        if (bok ==false) {
            // This trace goes to the shared Log instance rather than the logInstance argument.
            Log.getInstance().trace("ERROR - The net energy is not correctly set");

            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("EneNetNotFound"),-100);
        }

        //-----------------------------------------------------
        //1.-Obtengo la configuraciï¿½n de los combustibles:
        //htCmbConfig --> con cï¿½digo de combustible y parï¿½metros de configuraciï¿½n. Mï¿½nimo de esta informaciï¿½n es necesario el cï¿½digo de unidad para cï¿½lculos avanzados
        //alCodCmb --> Con los cï¿½digos de combustible. Esta informaciï¿½n se necesitarï¿½ para recuperar la configuraciï¿½n
        htCmbConfig = CenOpePaDiConfigHelper.getConfigCmb (header, sCodGrupo,true);
        // alCodCmb lists the enabled fuel codes for the group; htCmbConfig carries per-fuel
        // configuration, such as units, used by the converting loaders.
        alCodCmb= CenOpePaDiConfigHelper.getEnabledCmb(header,sCodGrupo);


        //-----------------------------------------------------
        //2- alCmbArgs compuesto por los cï¿½digos compuestos por los dos cï¿½digos de combustible
        intSize = alCodCmb.size();
        ArrayList alOldInterface = new ArrayList (_INITIAL_SIZE);
        // One interface argument per enabled fuel, each carrying the fuel code, the group code
        // parsed as a long and the midnight date as a java.sql.Date.
        for (intCount=0;intCount<intSize;intCount++) {
            interfazData= new CenBdiInterfazCmbOpeCEPCData();
            interfazData.setComplexCodes ((String) alCodCmb.get (intCount) );
            interfazData.setCodGrupo (Long.parseLong (sCodGrupo));
            interfazData.setDateConsult (new java.sql.Date (tsFecHorRef.getTime()));
            alCmbArgs.add (interfazData);
        }

        //-----------------------------------------------------
        //3- alCmbUsage obtiene los primeros datos de llamada a la interfaz, y se procesa para obtener el consumo de los combustibles
        alArgLabels.add ("ARRAY_ARGS");
        // alInterfaz and alArgLabels are parallel lists: the single argument labelled ARRAY_ARGS
        // is the whole list of fuel arguments. The same pair is reused for the stock or price
        // launch below.
        alInterfaz.add (alCmbArgs);

        ArrayList alNew = new ArrayList (_INITIAL_SIZE);
        // Key "59" is resolved to an interface code through getCodInterfaz; the interface launched
        // with it returns the fuel usage records.
        codigo = getCodInterfaz("59", bdiHeader,  errorBundle,logInstance);
        alNew = CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader,codigo,alInterfaz,alArgLabels);

        // The launch result's first element is the list of CenBdiInterfazCmbOpeCEPCData records,
        // copied one by one into alCmbUsage.
        alOldInterface = (ArrayList)alNew.get(0);

        intSize=alOldInterface.size();
        for (intCount=0;intCount<intSize;intCount++) {
            interfazData= (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get (intCount);
            alCmbUsage.add (interfazData);
        }
        // The same usage records are loaded twice. The converted copy (alCmbUsageData,
        // htCmbUsageData) feeds the net consumption and cost figures. The unconverted copy (the W
        // collections) feeds raw consumption and the stock outflow column.
        CenOpePaDiHelper.loadUsageData (header, alCmbUsage, htCmbConfig, alCmbUsageData, htCmbUsageData);
        //---------------------------------------------------------------------------
        //4- Datos de consumo de los combustibles sin convertir unidades
        CenOpePaDiHelper.loadUsageDataWithoutConvert (header,alCmbUsage,alCmbUsageDataW, htCmbUsageDataW);
        // true selects stock and consumption figures; false selects prices and variable costs.
        // Only the chosen branch launches its second interface.
        if(bConsumo){
            //5- Obtengo las existencias
            codigo = getCodInterfaz("60", bdiHeader,  errorBundle,logInstance);
            alOldInterface = (ArrayList)(CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader,codigo,alInterfaz,alArgLabels)).get(0);

            intSize=alOldInterface.size();
            for (intCount=0;intCount<intSize;intCount++) {
                interfazData= (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get (intCount);
                alCmbExist.add (interfazData);
            }

            //6- Procesa los datos de existencias de combustible a ser usada en entorno de cï¿½lculo. NOTA: No se va a convertir las unidades
            CenOpePaDiHelper.loadExistDataWithoutConvert (header,alCmbExist,alCmbExistData,dPercMult);

            //7- Se gurdan los datos de consumos y costes (de la misma forma)
            //Los vectores vCmbUsageData y vCmbExistData se montan en conjunto
            guardarConsumosCombustibles(header,alCmbUsageDataW,vConsumos);
            // Net consumption divides the converted usage by the day, month and year net energy
            // read earlier.
            guardarConsumosCombustiblesNeto(header,alCmbUsageData,dEneNetoDia,dEneNetoMes,dEneNetoAno,lCodUnidadEneConfig,vConsumosNetos);
            // Stock rows take their outflow from the unconverted usage table, so the usage data
            // must already be loaded.
            guardarExistenciasCombustibles(header,alCmbExistData,htCmbUsageDataW,vExistencias);
        }
        else{
            //5- Obtengo los precios de combustible
            codigo = getCodInterfaz("61", bdiHeader,  errorBundle,logInstance);
            alOldInterface = (ArrayList)(CenBdiInterfaceLaunchHelper.launchInterface (bdiHeader,codigo,alInterfaz,alArgLabels)).get(0);


            intSize=alOldInterface.size();
            for (intCount=0;intCount<intSize;intCount++) {
                interfazData= (CenBdiInterfazCmbOpeCEPCData)alOldInterface.get (intCount);
                alCmbPrice.add (interfazData);
            }

            //6- Procesa los datos de precios de combustible sin convertir unidades
            CenOpePaDiHelper.loadPriceDataWhitoutConvert (alCmbPrice,alCmbPriceDataW);

            //7- las unidades de cada combustible debe buscarse en htCmbConfig
            CenOpePaDiHelper.loadPriceData(header,alCmbPrice,htCmbConfig,alCmbPriceData,lCodUnidadMonConfig);
            //Se gurdan los datos de precios y costes (de la misma forma)
            guardarDatosPrecios(header,alCmbPriceDataW,vPrecios);
            // Costs combine the converted prices with the converted usage table and the three net
            // energy values.
            guardarDatosCostes(header,alCmbPriceData,htCmbUsageData,dEneNetoDia,dEneNetoMes,dEneNetoAno,lCodUnidadEneConfig,vCostes);

        }//else bConsumo

        return refDatos;
    }


    /**
     * Each price record becomes one row: [0] fuel code String, [1] fuel unit Long, [2] money unit
     * Long, [3] price Double, [4] price date. obtenerXMLResultado reads PriceReg fields at these
     * positions.
     */
    private static void guardarDatosPrecios(CenOpeRqHeaderData header, ArrayList alCmbPriceData, Vector vPrec) throws InvalidResult {

        int intCount=0;
        int intSize=0;
        CenOpePaDiCmbPriceData priceData=null;
        intSize = alCmbPriceData.size();

        for (intCount=0;intCount<intSize;intCount++) {
            priceData = (CenOpePaDiCmbPriceData)alCmbPriceData.get (intCount);
            //Datos = (cï¿½digo combustible, unidad combustible, unidad Moneda, precio, fecha)
            String strCodCmb = "";
            long lonCodUnidadCmb =0, lonCodUnidadMon =0;
            double dPrecio=0;
            java.util.Date dateFecha = null;
            strCodCmb=priceData.getCodCmb();
            lonCodUnidadCmb= priceData.getCodUnidadCmb();
            lonCodUnidadMon= priceData.getCodUnidadMon();

            dPrecio=priceData.getVal();
            dateFecha= priceData.getDFecValor();

            Vector vAux =new Vector(_INITIAL_SIZE);//Vector que contiene cada una de las filas de datos de Precio
            vAux.addElement (strCodCmb);
            vAux.addElement (new Long (lonCodUnidadCmb));
            vAux.addElement (new Long (lonCodUnidadMon));
            vAux.addElement (new Double (dPrecio));
            vAux.addElement (dateFecha);
            vPrec.addElement (vAux);
        }

    }

    /**
     * Each cost row is [0] fuel code, [1] money unit, [2] configured energy unit, [3..5] day,
     * month and year variable cost. Each cost is price times usage divided by net energy: with
     * price 20, day usage 50 and day net energy 1000, the day cost is 20 × (50 / 1000) = 1.0. A
     * zero net energy gives 0.0 for that period.
     */
    private static void guardarDatosCostes (CenOpeRqHeaderData header,ArrayList alCmbPriceData,Hashtable htCmbUsageData, double dEneNetoDia, double dEneNetoMes, double dEneNetoAno, long lCodUnidadEne,Vector vCost) throws InvalidResult,BusinessRuleException{

        int intCount=0;
        int intSize=0;
        CenOpePaDiCmbPriceData priceData=null;
        CenOpePaDiCmbUsageData usageData=null;
        intSize = alCmbPriceData.size();

        for (intCount=0;intCount<intSize;intCount++) {
            priceData = (CenOpePaDiCmbPriceData)alCmbPriceData.get (intCount);

            // The converted usage for the same fuel is found by fuel code, so every priced fuel is
            // expected to have a usage entry.
            usageData = (CenOpePaDiCmbUsageData)htCmbUsageData.get (priceData.getCodCmb());
            String strCodCmb = "";
            long lonCodUnidadMon =0;

            strCodCmb=priceData.getCodCmb();
            lonCodUnidadMon= priceData.getCodUnidadMon();

            //Vector que va a contener Combustible, unidad Moneda, unidad energï¿½a y los costes variables de día, mes y año
            Vector vAux =new Vector(_INITIAL_SIZE);
            vAux.addElement (strCodCmb);
            vAux.addElement (new Long (lonCodUnidadMon));
            vAux.addElement (new Long (lCodUnidadEne));

            if (dEneNetoDia != 0) vAux.addElement (new Double(priceData.getVal()*(usageData.getValDia()/dEneNetoDia)));
            else vAux.addElement (new Double(0));

            if (dEneNetoMes != 0) vAux.addElement (new Double(priceData.getVal()*(usageData.getValMes()/dEneNetoMes)));
            else vAux.addElement (new Double(0));

            if (dEneNetoAno != 0) vAux.addElement (new Double(priceData.getVal()*(usageData.getValAno()/dEneNetoAno)));
            else vAux.addElement (new Double(0));

            vCost.addElement (vAux);
        }

    }

    /**
     * Each unconverted usage record becomes one row: [0] fuel code, [1] unit Long, [2..4] day,
     * month and year Double, [5] measure code Long. obtenerXMLResultado maps position 5 to the day
     * measure code.
     */
    private static void guardarConsumosCombustibles (CenOpeRqHeaderData header,ArrayList alCmbUsageData, Vector vCons) throws InvalidResult, BusinessRuleException {

        int intCount=0;
        int intSize=0;
        CenOpePaDiCmbUsageData usageData=null;
        intSize = alCmbUsageData.size();

        for (intCount=0;intCount<intSize;intCount++) {
            Vector vAux =new Vector(_INITIAL_SIZE);
            usageData = (CenOpePaDiCmbUsageData)alCmbUsageData.get (intCount);
            vAux.addElement (usageData.getCodCmb());
            vAux.addElement (new Long (usageData.getCodUnidad()));
            vAux.addElement (new Double (usageData.getValDia ()));
            vAux.addElement (new Double (usageData.getValMes ()));
            vAux.addElement (new Double (usageData.getValAno ()));
            vAux.addElement (new Long (usageData.getCodMeasure ()));
            vCons.addElement(vAux);
        }

    }

    /**
     * Each net consumption row is [0] fuel code, [1] fuel unit, [2] configured energy unit, [3..5]
     * usage divided by net energy per period. For example, a day usage of 50 over a day net energy
     * of 1000 gives 0.05, and a zero net energy gives 0.0.
     */
    private static void guardarConsumosCombustiblesNeto(CenOpeRqHeaderData header,ArrayList alCmbUsageData, double dEneNetoDia, double dEneNetoMes, double dEneNetoAno, long lCodUnidadEne, Vector vConsNet)throws InvalidResult,BusinessRuleException{

        int intCount=0;
        int intSize=0;
        CenOpePaDiCmbUsageData usageData=null;
        intSize = alCmbUsageData.size();

        for (intCount=0;intCount<intSize;intCount++) {

            Vector vAux =new Vector(_INITIAL_SIZE);
            usageData = (CenOpePaDiCmbUsageData)alCmbUsageData.get (intCount);
            vAux.addElement (usageData.getCodCmb());
            vAux.addElement (new Long (usageData.getCodUnidad()));
            vAux.addElement (new Long (lCodUnidadEne));

            if (dEneNetoDia != 0) vAux.addElement (new Double (usageData.getValDia ()/ dEneNetoDia));
            else vAux.addElement (new Double(0));

            if (dEneNetoMes != 0) vAux.addElement (new Double (usageData.getValMes ()/ dEneNetoMes));
            else vAux.addElement (new Double(0));

            if (dEneNetoAno != 0) vAux.addElement (new Double (usageData.getValAno ()/ dEneNetoAno));
            else vAux.addElement (new Double(0));

            vConsNet.addElement(vAux);
        }

    }

    //suponemos htCmbUsage cargado en CenOpePaDiHelper.loadUsageDataWithoutConvert
    private static void guardarExistenciasCombustibles(CenOpeRqHeaderData header,ArrayList alCmbExistData, Hashtable htCmbUsage, Vector vExist) throws InvalidResult,BusinessRuleException, SQLException, GcqsQuerySystemException,GcgcCorruptedRegisterException{

        // Each stock row is [0] fuel code, [1] unit Long, [2] reserve Double, [3] inflow Double,
        // [4] the day's unconverted usage used as outflow, [5] provisional-data String. The usage
        // is looked up by fuel code in the table built by loadUsageDataWithoutConvert.
        int intCount=0;
        int intSize=0;
        CenOpePaDiCmbExistData existData=null;
        CenOpePaDiCmbUsageData usageData=null;
        intSize = alCmbExistData.size();

        for (intCount=0;intCount<intSize;intCount++) {
            Vector vAux =new Vector(_INITIAL_SIZE);
            existData = (CenOpePaDiCmbExistData)alCmbExistData.get (intCount);
            usageData= (CenOpePaDiCmbUsageData)htCmbUsage.get(existData.getCodCmb());

            vAux.addElement (existData.getCodCmb());
            vAux.addElement (new Long (existData.getCodUnidad()));
            vAux.addElement (new Double (existData.getValRes()));
            vAux.addElement (new Double (existData.getValEnt()));
            //como salida se usa el consumo del día
            vAux.addElement (new Double (usageData.getValDia()));
            vAux.addElement (existData.getDatosProvisionales());
            vExist.addElement(vAux);
        }

    }



    /**
     * Runs obtenerCostesPrecios and builds the result DOM. Each caught checked exception is logged
     * as "[timestamp]: Error [exception text]" and rethrown as BusinessRuleException with code
     * -100 and a bundle message. InvalidResult maps to InvalidXMLFormat with argument 1, SQL and
     * query errors to ErrorWhileOperatingDatabase with the exception text, and request format and
     * mandatory-field errors to their own messages. A BusinessRuleException is logged and rethrown
     * unchanged. GcgcCorruptedRegisterException and unchecked exceptions pass through without
     * logging here.
     */
    public ResultDOMImpl getCostesPrecios( boolean bConsumo, Request rq, Connection conn,ResourceBundle errorBundle, Log logInstance) throws
        InvalidResult,
        InvalidRequest,
        InvalidValueFormatException,
        MissingMandatoryFieldException,
        SQLException,
        BusinessRuleException,
        GcqsQuerySystemException,
        GcgcCorruptedRegisterException {
        // This result is replaced by the one built by obtenerXMLResultado on success, and it is
        // never returned on failure.
        ResultDOMImpl rs = new ResultDOMImpl();
        rs.setUser( rq.getUser() );
        try {
            // The empty holder created here is immediately replaced by the one returned from
            // obtenerCostesPrecios.
            CenOpePaDiDatosCostesPrecios refDatos= new CenOpePaDiDatosCostesPrecios();
            refDatos = obtenerCostesPrecios(bConsumo, rq,conn, errorBundle,logInstance);
            //Se genera el xml con los datos obtenidos
            rs = obtenerXMLResultado (bConsumo,refDatos,rq.getUser());

            return rs;
        } catch(InvalidResult inResEx){
            String sCadena1="";
            StringBuffer sBufCadena1 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena1.append("[");
            sBufCadena1.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena1.append("]: Error [");
            sBufCadena1.append(inResEx.toString());
            sBufCadena1.append("]");
            sCadena1=sBufCadena1.toString();
            logInstance.error(sCadena1);
            Object[] errores = { new Integer(1) };
           throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100);
        } catch(InvalidRequest irEx){
            String sCadena2="";
            StringBuffer sBufCadena2 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena2.append("[");
            sBufCadena2.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena2.append("]: Error [");
            sBufCadena2.append(irEx.toString());
            sBufCadena2.append("]");
            sCadena2=sBufCadena2.toString();
            logInstance.error(sCadena2);
            throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch(SQLException sqlEx){
            Object[] errores = { sqlEx.toString() };
            String sCadena3="";
            StringBuffer sBufCadena3 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena3.append("[");
            sBufCadena3.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena3.append("]: Error [");
            sBufCadena3.append(sqlEx.toString());
            sBufCadena3.append("]");
            sCadena3=sBufCadena3.toString();
            logInstance.error(sCadena3);
	            throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
        } catch(InvalidValueFormatException ivfEx){
            String sCadena4="";
            StringBuffer sBufCadena4 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena4.append("[");
            sBufCadena4.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena4.append("]: Error [");
            sBufCadena4.append(ivfEx.toString());
            sBufCadena4.append("]");
            sCadena4=sBufCadena4.toString();
            logInstance.error(sCadena4);
            throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
        } catch (MissingMandatoryFieldException mfmEx){
            String sCadena5="";
            StringBuffer sBufCadena5 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena5.append("[");
            sBufCadena5.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena5.append("]: Error [");
            sBufCadena5.append(mfmEx.toString());
            sBufCadena5.append("]");
            sCadena5=sBufCadena5.toString();
            logInstance.error(sCadena5);
            throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
        } catch (GcqsQuerySystemException gcqsEx){
            Object[] errores = { gcqsEx.toString() };
            String sCadena6="";
            StringBuffer sBufCadena6 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena6.append("[");
            sBufCadena6.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena6.append("]: Error [");
            sBufCadena6.append(gcqsEx.toString());
            sBufCadena6.append("]");
            sCadena6=sBufCadena6.toString();
            logInstance.error(sCadena6);
            throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
        } catch (BusinessRuleException brEx){
            String sCadena7="";
            StringBuffer sBufCadena7 =new StringBuffer(_INITIAL_SIZE_BUF);
            sBufCadena7.append("[");
            sBufCadena7.append(new Timestamp(System.currentTimeMillis()).toString());
            sBufCadena7.append("]: Error [");
            sBufCadena7.append(brEx.toString());
            sBufCadena7.append("]");
            sCadena7=sBufCadena7.toString();
            logInstance.error(sCadena7);
           throw brEx;
        }
    }


    /**
     * Converts the holder into a consumption result (CsmoList, CsmoNetoList, ExistList) or a cost
     * result (PriceList, CostVarList), matching the bConsumo choice made when the data was
     * gathered. Row elements are cast by position, so a change in a guardar helper's row layout
     * must be mirrored here or the casts fail. The plain ResultDOMImpl created first is replaced
     * in both branches.
     */
    private static ResultDOMImpl obtenerXMLResultado (boolean bConsumo,CenOpePaDiDatosCostesPrecios refDatos, User user) throws InvalidResult{
        ResultDOMImpl rs = new ResultDOMImpl();
        rs.setUser(user);
        //Se genera un DOMImpl para consumos y otro para coste-precio
        if(bConsumo){
            Vector vConsumos = refDatos.getConsumos();
            Vector vConsumosNetos = refDatos.getConsumosNetos();
            Vector vExistencias= refDatos.getExistencias();

            int size=0;
            CenOpePaDiCmbCsmoResultDOMImpl rsConsumos = new CenOpePaDiCmbCsmoResultDOMImpl();

            ICenOpePaDiCmbCsmoResult.CsmoList csmoList = new ICenOpePaDiCmbCsmoResult.CsmoList();
            ICenOpePaDiCmbCsmoResult.CsmoNetoList csmoNetoList = new ICenOpePaDiCmbCsmoResult.CsmoNetoList();

            ICenOpePaDiCmbCsmoResult.ExistList existList = new ICenOpePaDiCmbCsmoResult.ExistList();
            ICenOpePaDiCmbCsmoResult.CsmoList.CsmoReg csmoReg = null;
            ICenOpePaDiCmbCsmoResult.CsmoNetoList.CsmoNetoReg csmoNetoReg = null;
            ICenOpePaDiCmbCsmoResult.ExistList.ExistReg existReg = null;
            rsConsumos.setUser(user);
            //PONEMOS DATOS DE CONSUMOS EN RESULT
            size = vConsumos.size();
            for (int i=0;i<size;i++) {
                Vector vAux =(Vector)vConsumos.elementAt(i);

                csmoReg = new ICenOpePaDiCmbCsmoResult.CsmoList.CsmoReg ();

                // Positions 0 to 5 follow the row layout written by guardarConsumosCombustibles.
                csmoReg.setCodCmb ((String) vAux.elementAt(0));
                csmoReg.setCodUnidadConfig ((Long) vAux.elementAt(1));
                csmoReg.setValDia ((Double) vAux.elementAt(2));
                csmoReg.setValMes ((Double) vAux.elementAt(3));
                csmoReg.setValAno ((Double) vAux.elementAt(4));
                csmoReg.setCodMedidaDia ((Long) vAux.elementAt(5));

                csmoList.addCsmoReg (csmoReg);
            }

            //PONEMOS DATOS DE CONSUMOS NETOS EN RESULT

            size=vConsumosNetos.size();
            for (int i=0;i<size;i++) {

                Vector vAux =(Vector)vConsumosNetos.elementAt(i);

                csmoNetoReg = new ICenOpePaDiCmbCsmoResult.CsmoNetoList.CsmoNetoReg();

                // Positions 0 to 5 follow the row layout written by
                // guardarConsumosCombustiblesNeto.
                csmoNetoReg.setCodCmb ((String) vAux.elementAt(0));
                csmoNetoReg.setCodUnidadConfigCmb ((Long) vAux.elementAt(1));
                csmoNetoReg.setCodUnidadConfigEne ((Long) vAux.elementAt(2));
                csmoNetoReg.setValDia ((Double) vAux.elementAt(3));
                csmoNetoReg.setValMes ((Double) vAux.elementAt(4));
                csmoNetoReg.setValAno ((Double) vAux.elementAt(5));

                //añadimos al Resultado
                csmoNetoList.addCsmoNetoReg (csmoNetoReg);
            }


            //PONEMOS LOS DATOS DE EXISTENCIAS EN RESULT
            size=vExistencias.size();
            for (int i=0;i<size;i++) {

                Vector vAux =(Vector)vExistencias.elementAt(i);

                existReg = new ICenOpePaDiCmbCsmoResult.ExistList.ExistReg();

                // Positions 0 to 5 follow guardarExistenciasCombustibles; position 4, the day
                // usage, becomes the outflow value.
                existReg.setCodCmb ((String) vAux.elementAt(0));
                existReg.setCodUnidadConfig ((Long) vAux.elementAt(1));
                existReg.setValReserva ((Double) vAux.elementAt(2));
                existReg.setValEntrada ((Double) vAux.elementAt(3));
                existReg.setValSalida ((Double) vAux.elementAt(4));
                existReg.setDatosProvisionales ((String) vAux.elementAt(5));

                //añadimos al Resultado
                existList.addExistReg (existReg);
            }

            rsConsumos.setCsmoList (csmoList);
            rsConsumos.setCsmoNetoList (csmoNetoList);
            rsConsumos.setExistList (existList);
            rs=rsConsumos;

        }else{
            Vector vPrecios = refDatos.getPrecios();
            Vector vCostes= refDatos.getCostes();

            int size=0;
            CenOpePaDiCmbCostsResultDOMImpl rsCosts = new CenOpePaDiCmbCostsResultDOMImpl();
            ICenOpePaDiCmbCostsResult.PriceList priceList = new ICenOpePaDiCmbCostsResult.PriceList();
            ICenOpePaDiCmbCostsResult.CostVarList costVarList = new ICenOpePaDiCmbCostsResult.CostVarList();
            ICenOpePaDiCmbCostsResult.PriceList.PriceReg priceReg=null;
            ICenOpePaDiCmbCostsResult.CostVarList.CostVarReg costVarReg=null;

            rsCosts.setUser(user);
            //PONEMOS DATOS DE PRECIOS EN RESULT
            size=vPrecios.size();
            for (int i=0;i<size;i++) {

                Vector vAux =(Vector)vPrecios.elementAt(i);

                priceReg = new ICenOpePaDiCmbCostsResult.PriceList.PriceReg();

                // Positions 0 to 4 follow the row layout written by guardarDatosPrecios.
                priceReg.setCodCmb ((String) vAux.elementAt(0));
                priceReg.setCodUnidadConfigCmb ((Long) vAux.elementAt(1));
                priceReg.setCodUnidadConfigMon ((Long) vAux.elementAt(2));
                priceReg.setPrecio ((Double) vAux.elementAt(3));
                priceReg.setFecPrecio ((java.util.Date)vAux.elementAt(4));

                //añadimos al Resultado
                priceList.addPriceReg (priceReg);
            }

            //PONEMOS LOS DATOS DE COSTE EN RESULT
            size=vCostes.size();
            for (int i=0;i<size;i++) {

                Vector vAux =(Vector)vCostes.elementAt(i);

                costVarReg = new ICenOpePaDiCmbCostsResult.CostVarList.CostVarReg();

                // Positions 0 to 5 follow the row layout written by guardarDatosCostes.
                costVarReg.setCodCmb ((String) vAux.elementAt(0));
                costVarReg.setCodUnidadConfigMon ((Long) vAux.elementAt(1));
                costVarReg.setCodUnidadConfigEne ((Long) vAux.elementAt(2));
                costVarReg.setCostDia ((Double) vAux.elementAt(3));
                costVarReg.setCostMes ((Double) vAux.elementAt(4));
                costVarReg.setCostAno ((Double) vAux.elementAt(5));

                //añadimos al Resultado
                costVarList.addCostVarReg (costVarReg);
            }
            rsCosts.setPriceList (priceList);
            rsCosts.setCostVarList (costVarList);

            rs = rsCosts;

        }

        return rs;

    }
/**
 * Obtenemos el código de la interfaz, según el codClave (codigo de la interfaz en CENBDT_REF_COD_PARAM)
 */
public static long getCodInterfaz(String codClave, CenRqHeaderData header, ResourceBundle errorBundle, Log logInstance)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException{

    // Resolves a key in CENBDT_REF_COD_PARAM to a numeric interface code through the named query
    // method CENOPE_MET_BDI_COD_PARAM. The query runs with the header's user, profile, language
    // and country. Only the first row's CODIGO column is used, and a null or empty value throws
    // NoEntityFoundForId with the key and table name. The statements are closed in the finally
    // block on both success and error.
    GcqsQuerySystem querySystem     = null;
    String          name            = "";
    ResultSet       rs              = null;
    Vector          vResults        = null;
    Vector          vAux            = null;
    String          codigo          = null;
    try {
        Vector vArguments = new Vector(_INITIAL_SIZE);
        Vector vArgumentsForQuery = new Vector(_INITIAL_SIZE);
        vArgumentsForQuery.addElement(String.valueOf(codClave));
        // The arguments are nested: the outer Vector holds one argument list per query, and here
        // there is one list containing only the key.
        vArguments.addElement(vArgumentsForQuery);
        String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
        querySystem = new GcqsQuerySystem(sMethodName, vArguments,
            header.getUser().getId(), header.getUser().getName(),
            header.getProfile().getId(), header.getLanguage().getLanguageCode(),
            header.getCountry().getCountryCode());
        querySystem.execute();
        vResults = querySystem.getResults();
        // The first result entry is a pair of query name and ResultSet; only
        // CENOPE_QRY_BDI_COD_PARAM with a non-null ResultSet is accepted, and anything else is
        // reported as not found.
        vAux = (Vector) vResults.elementAt(0);
        name = (String) vAux.elementAt(0);
        if ((name.equals("CENOPE_QRY_BDI_COD_PARAM")) &&
            ((rs = (ResultSet) vAux.elementAt(1)) != null)) {
            if (rs.next()){
                codigo = rs.getString("CODIGO");
            }
            if(codigo==null || codigo.equals("")){
                Object[] errores = {codClave,"CENBDT_REF_COD_PARAM"};
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                    getString("NoEntityFoundForId", errores), -100);
            }
            if (rs !=null){
                rs.close();
            }
         }else {
                Object[] errores = {codClave,"CENBDT_REF_COD_PARAM"};
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                    getString("NoEntityFoundForId", errores), -100);
        }
    }
finally {
//Cerramos la query (statements)
    if (querySystem != null){
        querySystem.closeStatements();
    }
}
        // The stored code is text and is parsed to long here; a non-numeric value would throw
        // NumberFormatException.
        return Long.parseLong(codigo);
     }



}
