package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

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
 * Utilidades para la obtención, validación y desvalidación de los datos de producción.
 */
public class CenOpeProdHelper
{
    /**
     * These codes are public static and not final, so any caller can reassign them for every user
     * of the class.
     */
    public static String _sFeedGas = "FEEDGAS";

    public static String _sPlannedGas = "PLANGAS";

    public static String _sLNG = "LNGAV";

    public static String _sLNGRD = "LNGRD";

    public static String _sLNGPLANRD     = "LNGPLANAV";

    /**
     * findCodParamMedidas must find exactly this many daily measures for the group, or
     * getProdValuesToValidate throws. It equals the 5 types × 3 magnitudes that
     * setProdValuesToValidate inserts.
     */
    public static int    iNUM_PROD_VALUES  = 15;
    
    /**
     * This state id is given to incidences linked to a production validation. unvalidateProd moves
     * them to state 2.
     */
    public static int    iVALIDATE_STATE = 3;
    
    public static String _sSUFFIX_MAS = "_X_M_D";
    
    public static String _sSUFFIX_VOL = "_X_V_D";
    
    public static String _sSUFFIX_ENE = "_X_E_D";
    
    public static long   lID_MODULO = 10;
    
    /**
     * getProdValuesToValidate reads this parameter code to find the daily period code.
     */
    public static long   lPER_DIARY = 15;
    
    /**
     * This utilization code selects the measures used by the daily validation query.
     */
    public static String sPROD_VALUES_DIARIO = "LG_VALID_M_D";
    
    /**
     * Ids 1 to 5 must stay consecutive, because setProdValuesToValidate reads types iFeedgas + 0
     * through iFeedgas + 4.
     */
    public static int iFeedgas = 1;
    
    public static int iPlannedgas = 2;
    
    public static int iLNG = 3;
    
    public static int iLNGRD = 4;
    
    public static int iLNGPLANRD = 5;
    
    public static String sMASS = "M";
    
    public static String sVOLUMEN = "V";
    
    public static String sENERGY = "E";
    
    public static String sIDPRODVALIDACION = "ID_PROD_VALIDACION";
    
    public static String sIDPRODCARACTERISTICA = "ID_PROD_CARACTERISTICA";

    public static String sIDSUININCIDENCIAS = "ID_SUIN_INCIDENCIAS";
    
    public static String sUnvalidStatusChanged = "UnvalidStatusChanged";
    
    public static String sSuIncidenceNotFound = "SuIncidenceNotFound";
    
    public static String sCantMakeTheActionInTable = "CantMakeTheActionInTable";
    
    /**
     * Obtiene los factores de conversión de las unidades.
     * 
     * @param header header Datos de la monitorización del sistema.
     * @param htUnits Hashtable Tabla hash donde devolverá el factor de conversión por código de unidad.
     * @return boolean true si la consulta ha devuelto resultados.
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     */
    public static boolean unitConversionFactor( CenRqHeaderData header, Hashtable htUnits ) throws SQLException,
            GcqsQuerySystemException
    {
        boolean lb_rc = false;
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();

        vecArgsList.addElement( vecArgs );

        String sMethodName = "CENOPE_MET_COMUN_BDT_UNIDADES";
        querySystem = new GcqsQuerySystem( sMethodName, vecArgsList, header.getUser().getId(),
                                           header.getUser().getName(), header.getProfile().getId(), header
                                                   .getLanguage().getLanguageCode(), header.getCountry()
                                                   .getCountryCode() );
        querySystem.setConnection( header.getConn() );

        try
        {
            querySystem.execute();
            vecResults = querySystem.getResults();

            // Obtenemos el resultSet de la segunda posición del Vector de
            // Vectores.
            if (vecResults.size() > 0) {
                vecAux = (Vector) vecResults.elementAt( 0 );
                rset = (ResultSet) vecAux.elementAt( 1 );
    
                // Rellenamos la Tabla con los factores de conversión de cada unidad.
                Long lCodUnidad = null;
                Double dConversion = null;
                while (rset.next()) {
                    // getLong yields 0 for a NULL code, so such rows all land under key 0. A
                    // repeated code keeps the last factor read.
                    lCodUnidad = new Long( rset.getLong( "CODIGO" ) );
                    dConversion = new Double( rset.getDouble( "CTE_VALOR_MULT" ) );

                    htUnits.put( lCodUnidad, dConversion );
                }

                if (rset != null) {
                    rset.close();
                    rset = null;
                }
                
                // This is true once the query produced a result entry, even when that entry held
                // no rows.
                lb_rc = true;
            }
        }
        finally
        {
            // Nos aseguramos de que se cierran las sentencias.
            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem.closeStatements();
            }
        }

        return lb_rc;
    }
    
    /**
     * Obtiene la unidad base de cada magnitud.
     * 
     * @param header header Datos de la monitorización del sistema.
     * @return Hashtable Tabla hash con el código de unidad base por código de magnitud.
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     */
    public Hashtable getMagnitudes( CenRqHeaderData header ) throws SQLException,
            GcqsQuerySystemException
    {
        Hashtable htResul = new Hashtable();
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;
        Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();

        vecArgsList.addElement( vecArgs );

        String sMethodName = "CENOPE_MET_COMUN_BDT_MAGNITUDES";
        querySystem = new GcqsQuerySystem( sMethodName, vecArgsList, header.getUser().getId(),
                                           header.getUser().getName(), header.getProfile().getId(), header
                                                   .getLanguage().getLanguageCode(), header.getCountry()
                                                   .getCountryCode() );
        querySystem.setConnection( header.getConn() );

        try
        {
            querySystem.execute();
            vecResults = querySystem.getResults();

            // Obtenemos el resultSet de la segunda posición del Vector de
            // Vectores.
            if (vecResults.size() > 0) {
                vecAux = (Vector) vecResults.elementAt( 0 );
                rset = (ResultSet) vecAux.elementAt( 1 );
    
                // Rellenamos la Tabla con la unidad base de cada magnitud.
                Long lCodUnidad = null;
                Long lCodMagnitud = null;
                while (rset.next()) {
                    lCodMagnitud = new Long( rset.getLong( "COD_MAGNITUD" ) );
                    lCodUnidad = new Long( rset.getLong( "COD_UNIDAD_BASE" ) );
                    htResul.put( lCodMagnitud, lCodUnidad );                
                }
    
                if (rset != null) {
                    rset.close();
                    rset = null;
                }
            }
        }
        finally
        {
            // Nos aseguramos de que se cierran las sentencias.
            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem.closeStatements();
            }
        }    
    
        return htResul;
    }
    
    /**
     * Conversión de valores a unidad base.
     * 
     * @param htUnits Hashtable Factores de conversión por código de unidad.
     * @param lCodMedida Long Código de la unidad del valor.
     * @param dValue double Valor a convertir.
     * @return double Valor convertido, 0 si el factor es 0.
     */
    public static double convertValuesToBasicUnit(Hashtable htUnits, Long lCodMedida, double dValue) 
    {
        // A unit code absent from htUnits makes get return null, and the unboxing then throws
        // NullPointerException.
        double dFactor = ( (Double)htUnits.get( lCodMedida ) ).doubleValue();
        double dResult = 0.0;
        
        // For example, factor 1000 and value 2500 give 2.5. A zero factor yields 0 rather than an
        // infinite or NaN result.
        if(dFactor != 0)
            dResult = dValue / dFactor;            
        
        return dResult;
    }

    /**
     * Obtiene los parametros de las medidas solicitadas.
     * 
     * @param header header Datos de la monitorización del sistema.
     * @param sCodUtilizacion String Código de utilización.
     * @param codGrupo String Código de grupo asociado.
     * @param codPeriodo String Código de periodo
     * @param tsFecha Timestamp Fecha en formato timestamp.
     * @param numMedidas int Número de medidas esperadas.
     * @param htMedidas Hashtable Tabla hash donde devolverá los parámetros de las medidas.
     * @param errorBundle Recurso de mensajeria
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     * @throws BusinessRuleException Mensaje producido para información con el usuario .
     */
    private void findCodParamMedidas(CenRqHeaderData header, String sCodUtilizacion, String codGrupo, String codPeriodo,
            Timestamp tsFecha, int numMedidas, Hashtable htMedidas, ResourceBundle errorBundle) throws SQLException,
            GcqsQuerySystemException, BusinessRuleException {
        
        Vector vArgs = new Vector();
        
        vArgs.addElement(sCodUtilizacion);
        // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, so the
        // query receives the date as text in that layout.
        vArgs.addElement(tsFecha.toString());
        vArgs.addElement(codGrupo);
        vArgs.addElement(codPeriodo);

        Vector vArgsList = new Vector();
        vArgsList.addElement(vArgs);

        GcqsQuerySystem querySystem = null;
        ResultSet rset;
        Vector vResults = new Vector();

        try {
            String sMethodName = "CENOPE_MET_PADI_MEDIDAS";
            querySystem = new GcqsQuerySystem(sMethodName, vArgsList, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header
                            .getLanguage().getLanguageCode(), header.getCountry()
                            .getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vResults = querySystem.getResults();

            String sColumnCodMedida = "COD_MEDIDA";
            String sColumnDesMedida = "DES_MEDIDA_OPE";
            String sColumnCodUnidad = "COD_UNIDAD";
            String sColumnCodMagnitud = "COD_MAGNITUD";
            if (vResults.size() > 0) {
                Vector vResult = (Vector) vResults.elementAt(0);
                rset = (ResultSet) vResult.elementAt(1);
    
                while (rset.next()) {
                    CenOpeProdMeasureData measureData = new CenOpeProdMeasureData();
                    measureData.setDesMedida(rset.getString(sColumnDesMedida));
                    measureData.setCodMedida(new Long(rset.getLong(sColumnCodMedida)));
                    measureData.setCodUnidad(new Long(rset.getLong(sColumnCodUnidad)));
                    measureData.setCodMagnitud(new Long(rset.getLong(sColumnCodMagnitud)));
    
                    // A measure code repeated in the result aborts the whole lookup. Entries
                    // already put stay in htMedidas.
                    if (htMedidas.containsKey(measureData.getCodMedida())) {
                        throw new BusinessRuleException(errorBundle.getString("MeasurementDuplicate"), -100);
                    }
    
                    htMedidas.put(measureData.getCodMedida(), measureData);
                }
    
                if (rset != null) {
                    rset.close();
                }
    
                // The count includes whatever htMedidas held before the call, so it must be passed
                // empty for this check to match numMedidas. The check only runs when the query
                // returned a result entry.
                if (htMedidas.size() != numMedidas) {
                    throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle())
                            .getString("MeasurementsNotConfig"), -100);
                }
            }
        }
        finally {
            // Nos aseguramos de que se cierran las sentencias.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
    }    

    
    /**
     * Obtiene los valores de producción de gestore gas
     * a validar.
     * @param header Cabecera de monitorización
     * @param errorBundle Recurso de mensajeria
     * @param dataIn Datos de entrada
     * @param hsMedidasSolicitadas Medidas de producción de gestore gas
     * @return ArrayList  Lista de lecturas de las medidas convertidas a unidad base
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     * @throws BusinessRuleException Mensaje producido para información con el usuario.
     */
    public ArrayList getProdValuesToValidate( CenRqHeaderData header, 
            ResourceBundle errorBundle, CenOpeProdGeneralData dataIn, 
            Hashtable hsMedidasSolicitadas )
            throws SQLException, GcqsQuerySystemException, BusinessRuleException
    {
        String sCodGrupo = String.valueOf( dataIn.getCodGrupo() );
        Timestamp tsFechaIni = dataIn.getFechaIni();
        // Fin del día: inicio + 23:59:59
        Timestamp tsFechaFin = new Timestamp( dataIn.getFechaIni().getTime() + 86399000L );
            
        // A missing period code stops the method here, before any measure query runs.
        CenbdtRefCodParam refCodParam = CenbdtRefCodParam.read( header.getConn(), lPER_DIARY );
        String sCodPeriod = refCodParam.getCodigo();
        
        if(sCodPeriod == null)
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"), -100);
        
        String sCodUtilizacion = CenOpeProdHelper.sPROD_VALUES_DIARIO;
        
        CenOpeProdHelper helper = new CenOpeProdHelper();
        
        ArrayList alMedidasSolicitadas = new ArrayList();
        
        // hsMedidasSolicitadas must arrive empty and not null. It is filled with
        // CenOpeProdMeasureData keyed by Long measure code and must end with exactly
        // iNUM_PROD_VALUES entries.
        helper.findCodParamMedidas(header, sCodUtilizacion, sCodGrupo, sCodPeriod, tsFechaIni, 
                iNUM_PROD_VALUES, hsMedidasSolicitadas, errorBundle);
        
        if(hsMedidasSolicitadas != null && hsMedidasSolicitadas.size() > 0)
        {
            Enumeration keyList = hsMedidasSolicitadas.keys();
            Long lCodMedida;
            CenBdiMeasureReadingsRequestData measureData;
            
            // This builds one request per configured measure, all over the same day window.
            // Hashtable key order is unspecified, so request order is too.
            while(keyList.hasMoreElements()) {
                lCodMedida = (Long)keyList.nextElement();
                
                measureData = new CenBdiMeasureReadingsRequestData();
                measureData.initAll();
                measureData.setMeasureCode(lCodMedida);
                measureData.setIniDate(tsFechaIni);
                measureData.setEndDate(tsFechaFin);
    
                alMedidasSolicitadas.add(measureData);
            }
        }
        
        Log.getInstance().trace("CenOpeProdHelper - " + header.getUser());
        
        ArrayList alMedidasRecibidas = 
            CenBdiMeasureReadingsHelper.getMeasurementReadings( header, alMedidasSolicitadas );
        
        ArrayList alListaRetorno = new ArrayList();
        
        int iSize = alMedidasRecibidas.size();
        
        if(iSize > 0)
        {
            int i;
            CenBdiMeasureReadingsValuesData measure;
            long lCodUnidadBase = 0;
            Long lCodMedida;
            double dValue;
            CenOpeProdMeasureData measureProd;
            Hashtable htUnits = new Hashtable();
            Hashtable htMagnitudes = null;
            
            // Conversion factors and base units are loaded only when there are readings to
            // convert.
            unitConversionFactor(header, htUnits);
                
            htMagnitudes = this.getMagnitudes(header);
        
            for(i=0; i<iSize; i++)
            {
                measure = (CenBdiMeasureReadingsValuesData)alMedidasRecibidas.get(i);
                
                lCodMedida = new Long(measure.getMeasureCode());
                
                // Every reading must belong to a requested measure. An unknown code gives null
                // here, and the next line then throws.
                measureProd = (CenOpeProdMeasureData)hsMedidasSolicitadas.get(lCodMedida);
                
                dValue = convertValuesToBasicUnit(htUnits, measureProd.getCodUnidad(), measure.getValue());
                
                measure.setValue(dValue);
                
                // The magnitude must have a base unit in htMagnitudes, or unboxing throws. The
                // entry in hsMedidasSolicitadas is then rewritten to that base unit, so the caller
                // sees the unit the returned values are now in.
                lCodUnidadBase = ((Long)htMagnitudes.get(measureProd.getCodMagnitud())).longValue();
                
                measureProd.setCodUnidad(new Long(lCodUnidadBase));
                
                // The returned list holds the reading objects from CenBdiMeasureReadingsHelper,
                // each carrying its converted value.
                alListaRetorno.add(measure);
            }
        }
        
        return alListaRetorno;
    }
    
    /**
     * Obtenemos la validar incidencias del periodo.
     * @param header
     * @param codGrupo
     * @param dataIn
     * @return
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public ArrayList getProdIncidencesToValidate( CenRqHeaderData header, String codGrupo, 
            CenOpeProdGeneralData dataIn )
            throws SQLException, GcqsQuerySystemException
    {
        Vector vArgs = new Vector();
        vArgs.addElement( codGrupo );

        ArrayList arResult = new ArrayList();
        
        // A new formatter is built per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyyMMdd");
        
        String sFecHorIni = DateFormat.format(dataIn.getFechaIni());
        
        // Only the first HOR_INI row found is used.
        String sWhere = "COD_PARAMETRO = 'HOR_INI'";
        Vector vParam = CenopeComunParametros.search(header.getConn(), sWhere, "");

        if(vParam.size() > 0)
        {
            CenopeComunParametros comunParam = (CenopeComunParametros)vParam.elementAt(0);
            String sHora = comunParam.getDesParametro1();
            // This expects HH:MM. Characters 0 and 1 are joined with everything from index 3
            // onwards, so 06:30 becomes 0630. A value shorter than 3 characters throws
            // StringIndexOutOfBoundsException, and anything after the minutes is appended too.
            sFecHorIni += sHora.substring(0,2) + sHora.substring(3);
        }
        else
        {
            // Without the parameter, the day starts at midnight.
            sFecHorIni += "0000";
        }
        
        // Seconds are fixed at 00. With 06:30 the string becomes the yyyyMMdd date followed by
        // 063000, 14 characters in yyyyMMddHHmmss layout.
        sFecHorIni += "00";
        
        // The same start instant is bound to both query parameters after the group code.
        vArgs.addElement(sFecHorIni);
        vArgs.addElement(sFecHorIni);

        Vector vArgsList = new Vector();
        vArgsList.addElement(vArgs);

        GcqsQuerySystem querySystem = null;
        ResultSet rset;
        Vector vResults = new Vector();

        try {
            String sMethodName = "CENOPE_MET_PROD_INCIDENCES_VALIDATED";
            querySystem = new GcqsQuerySystem(sMethodName, vArgsList, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header.getLanguage()
                    .getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
    
            vResults = querySystem.getResults();
    
            if (vResults.size() > 0) {
                Vector vResult = (Vector) vResults.elementAt(0);
                rset = (ResultSet) vResult.elementAt(1);
    
                while (rset.next()) {
                    CenOpeProdIncidenceData incData = new CenOpeProdIncidenceData();
                    incData.setIdSuinIncidencias(rset.getLong("ID_SUIN_INCIDENCIAS"));
                    incData.setOptimistLock(rset.getLong("OPTIMIST_LOCK"));
                    incData.setCodNodoAsociado(rset.getString("COD_NODO_ASOCIADO"));
                    incData.setCodSuinUsu(rset.getString("COD_SUIN_USU"));
                    incData.setIdSuinEstado(rset.getLong("ID_SUIN_ESTADO"));
                    incData.setDesEstado(rset.getString("DES_ESTADO"));
                    // Both FEC_HOR_INI_TS and FEC_HOR_FIN_TS must be present on every row, since a
                    // null timestamp makes getTime throw.
                    incData.setFecHorIniTs(new Timestamp(rset.getTimestamp("FEC_HOR_INI_TS").getTime()));
                    incData.setFecHorFinTs(new Timestamp(rset.getTimestamp("FEC_HOR_FIN_TS").getTime()));
                    incData.setCodToller(rset.getString("COD_TOLLER"));
                    incData.setDesToller(rset.getString("DES_TOLLER"));
                    incData.setCodMotivo(rset.getString("COD_MOTIVO"));
                    incData.setDesCortMotivos(rset.getString("DES_CORT_MOTIVOS"));
                    incData.setDesComentario(rset.getString("DES_COMENTARIO"));
                    incData.setIndFacturacion(rset.getInt("IND_FACTURACION"));
    
                    arResult.add(incData);
                }
    
                if (rset != null) {
                    rset.close();
                    rset = null;
                }
            }
    
            // The result is an empty list when the query returns no entry or no rows, never null.
            return arResult;
        }
        finally {
            // Nos aseguramos de que se cierran todas las sentencias.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
    }
    
    /**
     * Comprueba que las incidencias para validar no han sido anteriormente validadas 
     * @param header
     * @param dataIn
     * @param errorBundle
     * @return
     * @throws SQLException
     * @throws BusinessRuleException
     */
    public ArrayList getIncidenceNotValidated( CenRqHeaderData header,
            CenOpeProdGeneralData dataIn, ResourceBundle errorBundle ) throws SQLException, 
            BusinessRuleException
    {
        ArrayList alResul = new ArrayList();

        int iSize;        
        ArrayList alLista = null;
        
        alLista = dataIn.getIncidencias();
        
        CenopeSuinIncidencias incid = null;

        // Each element of getIncidencias must be a Long incidence id.
        iSize = alLista.size();

        for (int h=0; h<iSize; h++)
        {
            // This is all or nothing. The first missing incidence, or one whose
            // getIdProdValidacion is above 0, throws and no list is returned. unvalidateProd
            // resets that id to 0, which makes the incidence eligible again.
            incid = CenopeSuinIncidencias.read(header.getConn(), ((Long)alLista.get(h)).longValue());
            
            if(incid == null)
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("SuIncidenceNotFound"), -100);
           
            // verificamos que no haya sido validada anteriormente
            if(incid.getIdProdValidacion() > 0)
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("SuIncidenceValidated"), -100);
            
            alResul.add(incid);
        }
        
        return alResul;
    }
    
    /**
     * Verifica que los datos de producción
     * no han sido validados anteriormente
     * @param header Cabecera de monitorización
     * @param dataIn Datos de entrada
     * @return boolean Resultado consulta
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     */
    public boolean isProdValidated( CenRqHeaderData header, CenOpeProdGeneralData dataIn ) throws SQLException
    {
        Vector vProdValidaciones = null;
        
        boolean booRet = false;
        // Only the calendar day of getFechaIni is compared; the time part is dropped.
        SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");
        
        String sFecHorIni = DateFormat.format(dataIn.getFechaIni());
        
        // Single quotes in the group code are doubled so the SQL string literal stays intact. The
        // day is passed through TO_DATE in the same yyyy-MM-dd layout.
        String sWhere = new String("COD_NODO_ASOCIADO = '" + 
            String.valueOf(dataIn.getCodGrupo()).replace("'", "''") + "' AND FEC_HOR_VAL_TS = TO_DATE('" + 
            sFecHorIni + "','yyyy-MM-dd') ");
        
        vProdValidaciones = CenopeProdValidacion.search(header.getConn(), sWhere,"");
        
        // A null result and an empty result both mean not validated.
        if(vProdValidaciones != null)
        {
            if(vProdValidaciones.size() > 0)
                booRet = true;
            else
                booRet = false;
        }
        else
        {
            booRet = false;
        }
            
        return booRet;
    }
    
    /**
     * Valida los datos de producción y las incidencias seleccionadas
     * @param header Cabecera de monitorización
     * @param errorBundle Recurso de mensajeria
     * @param dataIn Datos de entrada
     * @param alIncid Lista de incidencias a validar
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     * @throws GcgcCorruptedRegisterException Excepción producida cuando un Registro pensistencia es invalido
     * @throws BusinessRuleException Mensaje producido para información con el usuario.
     */
    public void setProdValuesToValidate( CenRqHeaderData header, 
            ResourceBundle errorBundle, CenOpeProdGeneralData dataIn, ArrayList alIncid ) 
            throws SQLException, GcqsQuerySystemException,
            GcgcCorruptedRegisterException, BusinessRuleException
    {
        Date dFechaActual = null;
        int iConta = 0;
        String sDesComentario = "";
        
        CenOpeRqHeaderData headerOP = new CenOpeRqHeaderData (header.getConn(),
                header.getUser(),  header.getProfile(),
                header.getLanguage(), header.getCountry());

        // This one timestamp stamps every row written in this call, so all rows of one validation
        // share the same update time.
        dFechaActual = CenOpeComunHelper.getSystemDate(headerOP);
        
        // The nine lists are parallel. Index i holds the Double value, Long magnitude code and
        // Long unit code for characteristic type i, so each list needs at least five entries.
        ArrayList alVolumen = dataIn.getVolumen();
        ArrayList alVolumenMg = dataIn.getVolumenMg();
        ArrayList alVolumenUni = dataIn.getVolumenUni();
        ArrayList alEnergia = dataIn.getEnergia();
        ArrayList alEnergiaMg = dataIn.getEnergiaMg();
        ArrayList alEnergiaUni = dataIn.getEnergiaUni();
        ArrayList alMasa = dataIn.getMasa();
        ArrayList alMasaMg = dataIn.getMasaMg();
        ArrayList alMasaUni = dataIn.getMasaUni();

        // inicializamos los datos de validación
        CenopeProdValidacion validacion = new CenopeProdValidacion();
        validacion.setCodUsuarioAct("" + header.getUser().getId());
        validacion.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
        validacion.setFecHorValTs(new Timestamp(dataIn.getFechaIni().getTime()));
        validacion.setCodNodoAsociado(dataIn.getCodGrupo());
        validacion.setIndValidado(true);
        validacion.setDesComentario(dataIn.getDesComentario());
        
        // insertamos la validación
        validacion.newId(header.getConn());
        // newId must run before insert. The id it assigns is the key stored on the characteristic
        // rows and on the incidences below.
        validacion.insert(header.getConn());
            
        // iteramos por las características
        CenopeProdTipoCaract tipocaract = null;
        
        // feedgas, plannedgas, lng, lngrd, lngplanrd
        for(int i=0; i<5; i++)
        {
            // Type ids 1 to 5 come from iFeedgas + i. Three rows per type give 5 × 3 = 15
            // characteristic rows.
            iConta = iFeedgas + i;
            tipocaract = CenopeProdTipoCaract.read(header.getConn(), iConta);

            // insertamos los volumenes de todos
            this.insertProdCaracteristica(header, dataIn, dFechaActual, alVolumenMg, 
            alVolumenUni, alVolumen, validacion.getIdProdValidacion(), 
            tipocaract.getIdProdTipoCaract(), i);
            
            // insertamos las energias de todos
            this.insertProdCaracteristica(header, dataIn, dFechaActual, alEnergiaMg, 
            alEnergiaUni, alEnergia, validacion.getIdProdValidacion(), 
            tipocaract.getIdProdTipoCaract(), i);
            
            // insertamos las masas de todos
            this.insertProdCaracteristica(header, dataIn, dFechaActual, alMasaMg, 
            alMasaUni, alMasa, validacion.getIdProdValidacion(), 
            tipocaract.getIdProdTipoCaract(), i);
        }
        
        CenopeSuinIncidencias incid = null;
        
        // alIncid holds CenopeSuinIncidencias records, as returned by getIncidenceNotValidated. An
        // empty list writes only the validation and its characteristics.
        int iSizeI = alIncid.size();
        
        if(iSizeI > 0)
        {
            // The comment text is loaded only when there is at least one incidence, and it is the
            // same for all of them.
            sDesComentario = ((CenOpeResourceBundle)errorBundle).getString("SuIncidenceValidated");
        }

        for (int h=0; h<iSizeI; h++)
        {
            incid = (CenopeSuinIncidencias)alIncid.get(h);
            
            // modificamos las incidencias
            incid.setCodUsuarioAct("" + header.getUser().getId());
            incid.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            incid.setIdProdValidacion(validacion.getIdProdValidacion());
            // State iVALIDATE_STATE (3) marks the incidence as validated, while the new validation
            // id links it to this validation.
            incid.setIdSuinEstado(iVALIDATE_STATE);

            incid.update(header.getConn());
                        
            // insertamos un comentario
            CenopeSuinComentarios comm = new CenopeSuinComentarios();

            comm.setCodUsuarioAct("" + header.getUser().getId());
            comm.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            comm.setIdSuinIncidencias(incid.getIdSuinIncidencias());
            comm.setFecHorComentarioTs(new Timestamp(dFechaActual.getTime()));
            comm.setDesComentario(sDesComentario);
            comm.setCodUsuarioComentario("" + header.getUser().getId());
            // The comment needs its id before the relation row below, which references it through
            // setIdSuinComentarios.
            comm.newId(header.getConn());

            comm.insert(header.getConn());

            // insertamos la relacion
            CenopeSuinRelEstInc incidRel = new CenopeSuinRelEstInc();

            incidRel.setCodUsuarioAct("" + header.getUser().getId());
            incidRel.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));
            incidRel.setIdSuinIncidencias(incid.getIdSuinIncidencias());
            // The relation records the change to state 3 together with the comment written just
            // above.
            incidRel.setIdSuinEstado(iVALIDATE_STATE);
            incidRel.setIdSuinComentarios(comm.getIdSuinComentarios());
            incidRel.setFecHorEstadoTs(new Timestamp(dFechaActual.getTime()));
            incidRel.setCodUsuario("" + header.getUser().getId());
            incidRel.newId(header.getConn());

            incidRel.insert(header.getConn());
        }
    }
    
    /**
     * Inserta la información de la características del un tipo de datos en producción
     * @param header Cabecera de monitorización
     * @param dataIn Datos de entradas
     * @param fecha Fecha-Hora de las caracteristicas
     * @param alValuesMg Magnitudes
     * @param alValuesUni Unidad
     * @param alValues Valores
     * @param lIdProdValidacion Identificador del registro de validación
     * @param lIdProdTipoCaract Identificador del tipo de caracteristicas 
     * @param index Indice del tipo de caracteristicas
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     */
    private void insertProdCaracteristica(CenRqHeaderData header, CenOpeProdGeneralData dataIn, Date fecha,
            ArrayList alValuesMg, ArrayList alValuesUni, ArrayList alValues, long lIdProdValidacion, long lIdProdTipoCaract,
            int index) throws SQLException
    {
        CenopeProdCaracteristica caract = null;
        
        caract = new CenopeProdCaracteristica();
        caract.setCodUsuarioAct("" + header.getUser().getId());
        caract.setFecHorActExtended(new java.sql.Date(fecha.getTime()));
        caract.setCodActFisico(dataIn.getCodEquipo());
        // index selects the same position in all three lists. Elements of the wrong type give
        // ClassCastException, and a list shorter than index + 1 gives IndexOutOfBoundsException.
        caract.setCodMagnitud(((Long)alValuesMg.get(index)).longValue());
        caract.setCodUnidad(((Long)alValuesUni.get(index)).longValue());
        caract.setValor(((Double)alValues.get(index)).doubleValue());
        caract.setIdProdValidacion(lIdProdValidacion);
        caract.setIdProdTipoCaract(lIdProdTipoCaract);
        caract.newId(header.getConn());
        caract.insert(header.getConn());
    }
    
    /**
     * Obtiene la descripcion de un punto de medida
     * @param header Cabecera de monitorización
     * @param codElemento Codigo del punto de medida
     * @return String Descripción del punto de medida
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws GcqsQuerySystemException Excepción que puede producirse en el Gestor de Consultas del Sistema.
     */
    public static String findDesElement( CenRqHeaderData header, String codElemento )
            throws SQLException, GcqsQuerySystemException
    {
        ResultSet rset;

        String sResul = "";

        Vector vArgs = new Vector();
        vArgs.addElement(codElemento);
        
        Vector vArgsList = new Vector();
        vArgsList.addElement(vArgs);

        GcqsQuerySystem querySystem = null;
        Vector vResults = new Vector();

        try {
            String sMethodName = "CENOPE_MET_BDI_ELEMENTO_UNICO";
            querySystem = new GcqsQuerySystem(sMethodName, vArgsList, header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(), header
                            .getLanguage().getLanguageCode(), header.getCountry()
                            .getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();    
    
            vResults = querySystem.getResults();
    
            String sColumnDesMedida = "DES_ACT_FISICO";
            if (vResults.size() > 0) 
            {
                Vector vResult = (Vector) vResults.elementAt(0);
                rset = (ResultSet) vResult.elementAt(1);
    
                // With several matching rows, the last description read is kept. With no rows, the
                // result stays the empty string.
                while (rset.next()) 
                {
                    sResul = rset.getString(sColumnDesMedida);
                }
    
                if (rset != null) {
                    rset.close();
                }
    
                // Setting querySystem to null here keeps the finally block from closing the
                // statements a second time.
                if (querySystem != null) {
                    querySystem.closeStatements();
                    querySystem = null;
                }
            }        
    
            return sResul;
        }
        finally {
            // Nos aseguramos de que se cierran las sentencias.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }        
    }

    /**
     * Borra la producción desvalidada
     * @param header Cabecera de monitorización
     * @param dataIn Datos de entrada
     * @return boolean Resultado borrado producción
     * @throws SQLException Excepción producida durante el acceso a la base de datos.
     * @throws BusinessRuleException Mensaje producido para información con el usuario.
     * @throws GcgcCorruptedRegisterException Excepción producida cuando un Registro pensistencia es invalido
     * @throws GcqsQuerySystemException Excepción producida por el Gestor de Consultas.
     */
    public boolean unvalidateProd(CenRqHeaderData header, CenOpeProdUnvalidData dataIn) throws SQLException,
            BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {

        boolean lb_rc = false;
        
        CenOpeRqHeaderData cenopeHeader = new CenOpeRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header
                .getLanguage(), header.getCountry());
        java.sql.Date fecHorAct = CenOpeComunHelper.getSystemDate(cenopeHeader);
        String codUsuAct = new Long(header.getUser().getId()).toString();
        String sAccion = null;
        String sTabla = null;
        String sMensaje = null;

        StringBuffer where = null;
        StringBuffer sort = null;

        // Order matters here. The validation is copied to history first, so its history id can go
        // on the characteristic and incidence history rows. The validation row itself is deleted
        // last, after its characteristics.
        long idProdValid = dataIn.getIdProdValid();
        CenopeProdValidacion prodValidDB = CenopeProdValidacion.read(header.getConn(), idProdValid);
        // The sSuIncidenceNotFound message key is used when the validation id does not exist.
        if (prodValidDB == null)
        {
            throw new BusinessRuleException (((CenOpeResourceBundle)header.getErrBundle()).getString(sSuIncidenceNotFound), -100);
        }
        else
        {
            CenopeProdValHist prodValHistDB = new CenopeProdValHist();

            prodValHistDB.setCodUsuarioAct(codUsuAct);
            prodValHistDB.setFecHorActExtended(fecHorAct);
            prodValHistDB.setFecHorValTs(prodValidDB.getFecHorValTs());
            prodValHistDB.setFecHorModifTs(new java.sql.Timestamp(fecHorAct.getTime()));
            prodValHistDB.setCodNodoAsociado(prodValidDB.getCodNodoAsociado());
            prodValHistDB.setIndValidado(prodValidDB.getIndValidado());
            prodValHistDB.setDesComentario(prodValidDB.getDesComentario());
            prodValHistDB.newId(header.getConn());

            // Every failed insert or delete below throws BusinessRuleException with the action and
            // table name as message arguments.
            if (prodValHistDB.insert(header.getConn()))
            {
                lb_rc = true;
            }
            else
            {
                lb_rc = false;
                sAccion = "INSERT";
                sTabla = "CENOPE_PROD_VAL_HIST";
                sMensaje = sCantMakeTheActionInTable;

                Object[] errores = { sAccion, sTabla, "" };
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores), -100);
            }

            where = new StringBuffer(CenOpeProdHelper.sIDPRODVALIDACION);
            where.append(" = ");
            where.append(idProdValid);
            sort = new StringBuffer(CenOpeProdHelper.sIDPRODCARACTERISTICA);

            Vector prodCaracteristicaList = CenopeProdCaracteristica.search(header.getConn(), where.toString(), sort
                    .toString());
            int size = prodCaracteristicaList.size();
            if (size > 0)
            {
                for (int i = 0; i < size; i++)
                {
                    CenopeProdCaracteristica prodCaracteristicaDB = (CenopeProdCaracteristica) prodCaracteristicaList
                            .get(i);
                    CenopeProdCaractHist prodCaractHistDB = new CenopeProdCaractHist();

                    prodCaractHistDB.setCodUsuarioAct(codUsuAct);
                    prodCaractHistDB.setFecHorActExtended(fecHorAct);
                    prodCaractHistDB.setCodActFisico(prodCaracteristicaDB.getCodActFisico());
                    prodCaractHistDB.setCodMagnitud(prodCaracteristicaDB.getCodMagnitud());
                    prodCaractHistDB.setCodUnidad(prodCaracteristicaDB.getCodUnidad());
                    // The value is truncated to a long in history, so 12.9 becomes 12 and -3.7
                    // becomes -3.
                    prodCaractHistDB.setValor(new Double(prodCaracteristicaDB.getValor()).longValue());
                    prodCaractHistDB.setIdProdValHist(prodValHistDB.getIdProdValHist());

                    // The type description is copied into history, since the characteristic row is
                    // deleted right after.
                    CenopeProdTipoCaract prodTipoCaract = CenopeProdTipoCaract.read(header.getConn(),
                            prodCaracteristicaDB.getIdProdTipoCaract());
                    prodCaractHistDB.setDesCaract(prodTipoCaract.getDesCaract());
                    prodCaractHistDB.newId(header.getConn());

                    if (prodCaractHistDB.insert(header.getConn()))
                    {
                        lb_rc = true;
                    }
                    else
                    {
                        lb_rc = false;
                        sAccion = "INSERT";
                        sTabla = "CENOPE_PROD_CARACT_HIST";

                        Object[] errores = { sAccion, sTabla, "" };
                        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores),
                                -100);
                    }

                    if (prodCaracteristicaDB.delete(header.getConn()))
                    {
                        lb_rc = true;
                    }
                    else
                    {
                        lb_rc = false;
                        sAccion = "DELETE";
                        sTabla = "CENOPE_PROD_CARACTERISTICA";

                        Object[] errores = { sAccion, sTabla, "" };
                        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores),
                                -100);
                    }
                }
            }

            where = new StringBuffer(CenOpeProdHelper.sIDPRODVALIDACION);
            where.append(" = ");
            where.append(idProdValid);
            sort = new StringBuffer(CenOpeProdHelper.sIDSUININCIDENCIAS);

            Vector suinIncidenciasList = CenopeSuinIncidencias.search(header.getConn(), where.toString(),
                    sort.toString());
            size = suinIncidenciasList.size();
            if (size > 0)
            {
                lb_rc = true;
                // The loop ends at the first incidence whose state change returns false, with a
                // BusinessRuleException, so the validation is not deleted.
                for (int i = 0; (i <= (size - 1)) && lb_rc; i++)
                {
                    CenopeSuinIncidencias incidenciaDB = (CenopeSuinIncidencias) suinIncidenciasList.get(i);
                    CenopeSuinIncidHist incidenciaHistDB = new CenopeSuinIncidHist();

                    incidenciaHistDB.setCodUsuarioAct(codUsuAct);
                    incidenciaHistDB.setFecHorAct(fecHorAct);
                    incidenciaHistDB.setCodNodoAsociado(incidenciaDB.getCodNodoAsociado());
                    incidenciaHistDB.setCodSuinUsu(incidenciaDB.getCodSuinUsu());
                    incidenciaHistDB.setIdSuinEstado(incidenciaDB.getIdSuinEstado());
                    incidenciaHistDB.setIdProdValHist(prodValHistDB.getIdProdValHist());
                    incidenciaHistDB.setFecHorIniTs(incidenciaDB.getFecHorIniTs());
                    incidenciaHistDB.setFecHorFinTs(incidenciaDB.getFecHorFinTs());
                    incidenciaHistDB.setCodMotivo(incidenciaDB.getCodMotivo());
                    incidenciaHistDB.setNumValor(incidenciaDB.getNumValor());
                    incidenciaHistDB.setDesComentario(incidenciaDB.getDesComentario());
                    incidenciaHistDB.setIndFacturacion(incidenciaDB.getIndFacturacion());
                    incidenciaHistDB.setCodUsuario(incidenciaDB.getCodUsuario());
                    incidenciaHistDB.setIdToller(incidenciaDB.getIdToller());
                    incidenciaHistDB.newId(header.getConn());
                    
                    if (incidenciaHistDB.insert(header.getConn()))
                    {
                        lb_rc = true;
                    }
                    else
                    {
                        lb_rc = false;
                        sAccion = "INSERT";
                        sTabla = "CENOPE_SUIN_INCID_HIST";

                        Object[] errores = { sAccion, sTabla, "" };
                        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores),
                                -100);
                    }
                    
                    CenOpeSuInNewData incidenciaData = new CenOpeSuInNewData();
                    
                    incidenciaData.setCodUsuarioAct(codUsuAct);
                    incidenciaData.setFecHorAct(fecHorAct);
                    incidenciaData.setDesComentario(((CenOpeResourceBundle)header.getErrBundle()).
                            getString(sUnvalidStatusChanged));
                    // Clearing the validation id and moving back to state 2 makes the incidence
                    // pass getIncidenceNotValidated again.
                    incidenciaData.setIdProdValidacion(0);
                    incidenciaData.setIdSuinEstado(2);
                    incidenciaData.setCodUsuario(codUsuAct);
                    
                    if (CenOpeSuInHelper.cambEstadoIncidencia(header, incidenciaDB, incidenciaData))
                    {
                        lb_rc = true;
                    }
                    else
                    {
                        lb_rc = false;
                        sAccion = "UPDATE";
                        sTabla = "CENOPE_SUIN_INCIDENCIAS";

                        Object[] errores = { sAccion, sTabla, "" };
                        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores),
                                -100);
                    }

                }
            }
        }
        
        // This step is reached for every existing validation once all its incidences have been
        // reset.
        if (prodValidDB.delete(header.getConn()))
        {
            lb_rc = true;
        }
        else
        {
            lb_rc = false;
            sAccion = "DELETE";
            sTabla = "CENOPE_PROD_VALIDACION";

            Object[] errores = { sAccion, sTabla, "" };
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(sCantMakeTheActionInTable, errores),
                    -100);
        }
    
        // The method returns true whenever it returns at all; failures surface only as exceptions.
        lb_rc = true;
    
        return lb_rc;
    }
    
}
