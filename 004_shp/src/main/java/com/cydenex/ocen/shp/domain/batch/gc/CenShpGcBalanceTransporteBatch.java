package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch that deletes and recomputes daily transport balances of client and global type. It writes
 * one row per day and balance config, and for the client type one per contracted client as well,
 * each stored through CenshpGcBalanceCalculos.
 */
public class CenShpGcBalanceTransporteBatch {

    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }//End of toString();
    
    /**
     * Runs the batch in order: constants, last-update date, delete for recalculation, client and
     * global calculation, then a mail if any insert failed. strFechaHasta is the inclusive last
     * day, in yyyy-MM-dd form. All state lives in static fields, so only one run at a time per
     * JVM.
     */
    public static void start(String strFechaHasta) throws Exception{
        
        Pool dbPool = null;
        Connection conn = null;
        GcqsQuerySystem querySystem = null;
        String strFechaUltAct = "";
        ResourceBundle errorBundle = null;
        
        // Indicadores de error para el envío de correo
        booErrorClient = false;
        booErrorGlobal = false;
        
        strMensajeGlobal = "";
        strMensajeClient = "";
        // Subject, messages and flags are static, so they are reset on every run.
        strAsunto = "Error datos duplicados proceso batch";
        
        try{
            // Get objects needed by system
            Properties propiedades = PropertiesLoader.getInstance().getProperties(SZFILEPROPERTIES);
            strLoginName = propiedades.getProperty(CTE_LOGIN_NAME);
            strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
            strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);

            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(CenShpShared.DB, (new CenShpGcBalanceTransporteBatch()).getClass().getName());
            // Autocommit is off, but later steps commit on their own; see the error path below.
            conn.setAutoCommit(false);

            errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

            // This must run first, because it loads tipoBalance, the key for every date-report
            // read and write that follows.
            loadCtes(conn, errorBundle);

            // Obtenemos la fecha de ultima actualizacion anterior
            strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 3);
        
            // Cogemos las fecha y hora actual con formato YYYY-MM-DD HH:MI:SS para actualizar la fecha ultima actualizacion
            java.util.Date fechaActual = new java.sql.Date((new java.util.Date()).getTime());
            SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            strFechaUltAct = dat.format(fechaActual);
            // The new last-update stamp is written before the checks run. The recalculation query
            // is fed the earlier value kept in strFechaUltActIni, not this one.
            CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltAct);

            // Deletion must come before calculation. calcBalanceTransporte continues from the
            // FECHA_DESDE it reads from the stored balances of these types, so rows removed here
            // are recomputed in this same run.
            chequearBalancesTransporte(conn, strLanguage, strCountry, strFechaHasta);
            calcBalanceTransporte(conn, strLanguage, strCountry, strFechaHasta);

            conn.commit();
            _logInstance.trace("Commit");
            
            // Insert failures do not abort the run. They are only collected and mailed after the
            // commit.
            if(booErrorClient || booErrorGlobal) {
                String [] strDestinatarios = null;
                // Recipients are separated by ';'. With no recipients, no mail is sent.
                strDestinatarios = String_helper.split(CenShpShared.getShpDirCorreo(conn,errorBundle),';');
            
                if((strDestinatarios != null) && (strDestinatarios.length > 0)) {
                    // The global message comes first, then the client one; each holds only its
                    // pass's last failure.
                    CenShpGcBalanceInformeDiarioBatch.envioCorreo(strAsunto,strDestinatarios,strMensajeGlobal+"\n"+strMensajeClient);
                }
            }            
            
            // Excepciones
        }catch(Exception e){
            _logInstance.error("CenShpGcBalanceTransporteBatch: " + e.getMessage());
            try {
                // Rollback
                _logInstance.trace("rollback");
                // Rollback only undoes work since the last commit. chequearBalancesTransporte
                // commits its delete, and every inserted row is committed on its own, so those
                // rows survive it. That is why the delete by both transport balance types and the
                // restore of the last-update date follow here.
                conn.rollback();
                
                Vector argumentsDel = new Vector();
                Vector argumentsDelete = new Vector();
                String strMethodName = "";
                
                // Borramos los datos insertados
                argumentsDelete.add(cteTipoBalanceTransClient);
                argumentsDelete.add(cteTipoBalanceTransGlobal);
                argumentsDel.add(argumentsDelete);
                
                // Borrado en la tabla SHP_GC_BALANCE_CALCULOS
                strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
      
                querySystem = new GcqsQuerySystem(strMethodName, argumentsDel, 0L, null, 0L, strLanguage, strCountry);  
                querySystem.setConnection(conn);
                // The delete receives only the two balance type codes, with no date.
                querySystem.execute();
                
                // Puts back the last-update value read before the run, undoing the update made at
                // the start of the try.
                CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltActIni);
                
                conn.commit();
                _logInstance.trace("Commit Delete Registry/ies by error");
                
            } catch (Exception eRollback) {
                _logInstance.trace(eRollback.toString());
            }
            // The original exception is rethrown after cleanup. A failure during cleanup is only
            // traced.
            throw e;
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem = null;
            }
            
            dbPool.freeConnection(CenShpShared.DB, (new CenShpGcBalanceEnPlantaBatch()).getClass().getName(), conn);
            
            _logInstance.dump();
        }	
    }//End of start();
    
    /**
     * Loads every constant into static fields. Any lookup failure or empty value ends in a
     * BusinessRuleException with ErrorLoadCtes.
     */
    public static void loadCtes(Connection conn, ResourceBundle errorBundle)throws BusinessRuleException{    
        
        try {
            // Se cargan las constantes para el calculo de los balances
            cteFechaBorradoReset = "YYYY-MM-DD";
            _logInstance.trace("_CTE_FECHA_BORRADO_RESET = " + cteFechaBorradoReset + ";");
            
            cteTipoBalanceTransClient = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TIPO_BALANCE_TRANSPORTE_CLIENT, errorBundle);
            _logInstance.trace("_CTE_TIPO_BALANCE_TRANS_CLIENT = " + cteTipoBalanceTransClient + ";");
            
            cteTipoBalanceTransGlobal = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TIPO_BALANCE_TRANSPORTE_GLOBAL, errorBundle);
            _logInstance.trace("_CTE_TIPO_BALANCE_TRANS_GLOBAL = " + cteTipoBalanceTransGlobal + ";");
             
            cteIdentTipoCliente = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
            _logInstance.trace("_CTE_IDENT_TIPO_CLIENTE = " + cteIdentTipoCliente + ";");
            
            cteCodigoParamPcsKg = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS_KG", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PARAM_PCS_KG = " + cteCodigoParamPcsKg + ";");

            cteCodigoParamPcs = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PARAM_PCS = " + cteCodigoParamPcs + ";");
            
            cteCodigoParamMermas = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_MERMAS", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PARAM_MERMAS = " + cteCodigoParamMermas + ";");
            
            cteCodParamGasNoDisp = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PARAM_PORCENT_GAS_NO_DISPONIBLE = " + cteCodParamGasNoDisp + ";");
      
            cteModMedidaRegasifEnergia = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_REGASIF_ENERGIA", errorBundle);
            _logInstance.trace("_CTE_COD_MEDIDA_REGASIF_ENERGIA = " + cteModMedidaRegasifEnergia + ";");
            
            cteModMedidaRegasifGas = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_GAS_ANTORCHA", errorBundle);
            _logInstance.trace("_CTE_COD_MEDIDA_REGASIF_GAS = " + cteModMedidaRegasifGas + ";");

            cteModMedidaRegasifVaporizador = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_VAPOR_COMBUSTION", errorBundle);
            _logInstance.trace("_CTE_COD_MEDIDA_REGASIF_VAPORIZADOR = " + cteModMedidaRegasifVaporizador + ";");

            cteModMedidaRegasifTanque1 = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_TANQUE1", errorBundle);
            _logInstance.trace("_CTE_COD_MEDIDA_REGASIF_TANQUE1 = " + cteModMedidaRegasifTanque1 + ";");
            
            cteModMedidaRegasifTanque2 = CenShpShared.getGlobalCteString(conn, "SHP_GC_COD_MEDIDA_TANQUE2", errorBundle);
            _logInstance.trace("_CTE_COD_MEDIDA_REGASIF_TANQUE2 = " + cteModMedidaRegasifTanque2 + ";");
            
            cteCodigoPcsTanque1 = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE1", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PCS_TANQUE1 = " + cteCodigoPcsTanque1 + ";");
            
            cteCodigoPcsTanque2 = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_MEDIDA_PCS_TANQUE2", errorBundle);
            _logInstance.trace("_CTE_CODIGO_PCS_TANQUE2 = " + cteCodigoPcsTanque2 + ";");
            
            cteTipoContrato = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CONTRATO", errorBundle);
            _logInstance.trace("_CTE_TIPO_CONTRATO = " + cteTipoContrato + ";");

            cteProgNominacion = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", errorBundle);
            _logInstance.trace("_CTE_PROG_NOMINACION=" + cteProgNominacion + ";");
            
            cteProgRenominacion = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", errorBundle);
            _logInstance.trace("_CTE_PROG_RENOMINACION = " + cteProgRenominacion + ";");
            
            cteProgAjuste = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_AJUSTE", errorBundle);
            _logInstance.trace("_CTE_PROG_AJUSTE="+cteProgAjuste+";");
            
            cteProgSemanales = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", errorBundle);
            _logInstance.trace("_CTE_PROG_SEMANALES="+cteProgSemanales+";");
            
            cteTypeMeaGasControl = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TYPE_MEA_GASCONTROL, errorBundle);
            _logInstance.trace("_CTE_TYPE_MEA_GASCONTROL="+cteTypeMeaGasControl + " ; ");

            // tipoBalance selects the date-report rows that start() and the checks read and write.
            tipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, errorBundle);
            _logInstance.trace("_tipoBalance = " + tipoBalance + " ; ");
            
        } catch (SQLException e) {
            _logInstance.trace("Error (1) al cargar las constantes");
            throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            _logInstance.trace("Error (2) al cargar las constantes");
            throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
        }
        
        // Se comprueba si han sido informados todas las CTEs
        if (    cteFechaBorradoReset.equals("") ||
                cteTipoBalanceTransClient.equals("") ||
                cteIdentTipoCliente.equals("") ||
                cteTipoBalanceTransGlobal.equals("") ||
                cteCodigoParamPcsKg.equals("") ||
                cteCodigoParamPcs.equals("") ||
                cteCodigoParamMermas.equals("") ||
                cteCodParamGasNoDisp.equals("") ||
                cteModMedidaRegasifEnergia.equals("") ||
                cteModMedidaRegasifGas.equals("") ||
                cteModMedidaRegasifVaporizador.equals("") ||
                cteModMedidaRegasifTanque1.equals("") ||
                cteModMedidaRegasifTanque2.equals("") ||
                cteCodigoPcsTanque1.equals("") ||
                cteCodigoPcsTanque2.equals("") ||
                cteProgNominacion.equals("") ||
                cteProgRenominacion.equals("") ||
                cteProgAjuste.equals("") ||
                cteProgSemanales.equals("") ||
                cteTypeMeaGasControl.equals("") ||
                cteTipoContrato.equals("") ||
                tipoBalance.equals("")) {
            // Reached when any constant is empty. The batch stops before any date is read or
            // written.
            _logInstance.trace("Error (3) al cargar las constantes");
            throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
        }
    }//End of loadCtes();
    
    /**
     * Calcula el periodo sumandole o restandole los periodos y el tipo de periodo.
     * @param fecha con la fecha de partida a la que se sumarán las unidades de la fecha
     * @param tipoPeriodos, en el caso de ser SHP_GC_PERIOD_HOURLY el periodo es por horas
     * @param nPeriodos con el número de periodos, si es negativo resta en vez de sumar
     */
    public static java.sql.Date calculaFecha (java.sql.Date fecha, String tipoPeriodos, int nPeriodos) {
        
        // The calendar uses the default time zone and keeps fecha's time of day. An unknown type
        // returns the same instant; a null type throws. Examples: weekly with 2 adds 14 days,
        // quarterly with -1 subtracts 3 months, half-yearly with 1 adds 6 months. Month steps from
        // the 31st land on the last day of a shorter month.
        Calendar calendar = Calendar.getInstance();
        
        calendar.clear();
        calendar.setTime(fecha);
             
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY))
            calendar.add(Calendar.HOUR, nPeriodos);
          
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY))
            calendar.add(Calendar.DATE, nPeriodos);
          
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)){
            nPeriodos = nPeriodos * 7;
            calendar.add(Calendar.DATE, nPeriodos);
        }
          
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY))
            calendar.add(Calendar.MONTH, nPeriodos);
           
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)){
            nPeriodos = nPeriodos * 3;
            calendar.add(Calendar.MONTH, nPeriodos);
        }
          
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)){
            nPeriodos = nPeriodos * 6;
            calendar.add(Calendar.MONTH, nPeriodos);
        }
        
        if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY))
            calendar.add(Calendar.YEAR, nPeriodos);
         
        return new java.sql.Date(calendar.getTime().getTime());
          
    }//End of calculaFecha();
    
    /**
     * Borra los balances de transporte cliente y global desde la fecha de recalculo
     * (la menor entre la de medidas y la de reseteo, sin ser anterior a la fecha de inicio constante)
     * @param conn Conexion
     * @param strLanguage Idioma
     * @param strCountry Pais
     * @param strFechaHasta Fecha mayor de las medidas
     */
    public static void chequearBalancesTransporte(Connection conn, String strLanguage, String strCountry,String strFechaHasta) throws BusinessRuleException, SQLException{
    	
        _logInstance.trace("BEGIN ChequearBalancesTransporte");
        
        Language language = new Language();
        language.setLanguageCode(strLanguage);

        Country country = new Country();
        country.setCountryCode(strCountry);

        Profile profile = new Profile();
        profile.setId(1L);

        Vector arguments = new Vector();
        Vector argumentsValues = new Vector();
        Vector results = new Vector();
        GcqsQuerySystem querySystem = null;
        ResultSet resul = null;
        
        java.sql.Date datFechaDesdeMed = null;
        java.sql.Date datFechaDesde = null;
        
        java.sql.Date datFechaDesdeConst = null;
        java.sql.Date datFechaDesdeBorrado = null;
        
        
        String strFechaDesde = "";
        String strFechaDesdeConst = "";
        
        SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        
        String strMethodName = "";
        ResourceBundle errorBundle = null;
        
        try{
        	
        	errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));
        	        	
            arguments = new Vector();
            // Passes the last-update date captured before start() overwrote it, so the query
            // receives the previous run's value.
            arguments.add(strFechaUltActIni);
            
            /* Obtenemos:
             * FECHA_DESDE 
             */
            argumentsValues.add(arguments);
            
            strMethodName = "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCE_TRANSPORTE_METHOD";
            
            querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0L, null, 0L, strLanguage, strCountry);  
            
            querySystem.setConnection(conn);
            querySystem.execute();
            results = querySystem.getResults();
            
            // Result layout used by every query here: results.get(0) is a vector whose element 1
            // is the ResultSet.
            Vector auxFechaMedidas = (Vector) results.get(0);                       
            resul = (ResultSet) auxFechaMedidas.elementAt(1);
            
            if(resul.next()){
            	
            	Vector vFechaDesdeMedidas = new Vector(1);
            	
            	//Fecha Desde de medidas
            	strFechaDesde = resul.getString("FECHA_DESDE");
                
            	if (!resul.wasNull()) {
            		
            		vFechaDesdeMedidas.add(strFechaDesde);            		
	                strFechaDesde = (String) vFechaDesdeMedidas.elementAt(0); 
	                // FECHA_DESDE must have at least 10 characters; a value like "yyyy-MM-dd
	                // HH:mm:ss" is cut before the space. Shorter text throws and surfaces as
	                // ErrorChequearBalancesTransMethod.
	                strFechaDesde = strFechaDesde.substring(0,10);
	                
	                datFechaDesdeMed = new java.sql.Date(dat.parse(strFechaDesde).getTime());
	                
	                if(datFechaDesde == null)
	                	datFechaDesde = datFechaDesdeMed;
	                else 
	                	if(datFechaDesdeMed.compareTo(datFechaDesde) <= 0)
	                		datFechaDesde = datFechaDesdeMed;
            	
            	}
                
            } 
            
            String strFechaActualizadoHasta = "";  
                      
            strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 1);
            
            // Slot 1 holds either a pending reset date or the marker "YYYY-MM-DD". A real date
            // becomes a candidate start, and the slot is set back to the marker below, so each
            // reset is applied once. That update is committed together with the delete further
            // down.
            if (!cteFechaBorradoReset.equals(strFechaActualizadoHasta)) {               
                              
                // Fecha desde de reseteo
                strFechaDesde = strFechaActualizadoHasta;                
                datFechaDesdeBorrado= new java.sql.Date(dat.parse(strFechaDesde).getTime());
                
                // The earlier of the measure date and the reset date is kept, and it drives the
                // delete.
                if(datFechaDesde == null)
                	datFechaDesde = datFechaDesdeBorrado;
                else 
                	if(datFechaDesdeBorrado.compareTo(datFechaDesde) <= 0)
                		datFechaDesde = datFechaDesdeBorrado;
                
                CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 1, cteFechaBorradoReset);
            }

            // Obtenemos la fecha desde constante para el balance
            strFechaDesdeConst = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 2);
         
            String strFecha = "";
            strMethodName="";
            
            datFechaDesdeConst= new java.sql.Date(dat.parse(strFechaDesdeConst).getTime());
            
            // Si hay fecha de recalculo se borran los balances de transporte cliente y global desde esa fecha
            if(datFechaDesde != null)
            {        
                //El valor de fecha desde para borrar del balance es el más reciente
                if(datFechaDesde.compareTo(datFechaDesdeConst) <= 0) 
                    datFechaDesde = datFechaDesdeConst;
                // The recalculation date has been clamped so it is never before the constant start
                // date from slot 2. A candidate earlier than it is replaced by it; a later one is
                // kept.
                _logInstance.trace("El valor de fecha_desde COMIENZO BUCLE A ELIMINAR: " + datFechaDesde);
                // Transformamos la fecha de recalculo en un String y se la pasamos al metodo delete                	
                strFecha = datFechaDesde.toString();
                
                Vector argumentsRecal = new Vector();
                Vector argumentsRecalculo = new Vector();
                
                argumentsRecalculo.add(cteTipoBalanceTransClient);
                argumentsRecalculo.add(cteTipoBalanceTransGlobal);
                //Fecha desde mas reciente		
                argumentsRecalculo.add(strFecha);                    
                argumentsRecal.add(argumentsRecalculo);
                
                strMethodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";
      
                if (querySystem != null) querySystem.closeStatements();
                querySystem = new GcqsQuerySystem(strMethodName, argumentsRecal, 0L, null, 0L, strLanguage, strCountry);  
                querySystem.setConnection(conn);
                querySystem.execute();
                
                // Committed at once, so the deleted rows stay deleted even if the calculation
                // later fails. start()'s error path then deletes by balance type.
                conn.commit();
                _logInstance.trace("Commit Delete Registry/ies by Recalculo");
            }
        
            
        }catch(Exception e){
            _logInstance.error(e.getMessage());
            e.printStackTrace();

            // Every failure, including a date parse error, surfaces as
            // ErrorChequearBalancesTransMethod.
            throw new BusinessRuleException(errorBundle.getString("ErrorChequearBalancesTransMethod"), CenShpShared.ERROR_CODE);
            
        }finally {
            if (resul != null) {
            	resul.close();
                resul = null;
            }
            
            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem = null;
            }            
        }
        _logInstance.trace("END ChequearBalancesTransporte");
    }//End of chequearBalancesTransporte();
    
    /**
     * Calcula los balances de transporte de tipo cliente y global desde la fecha desde
     * (la de los balances calculados o, si no la hay, la fecha de inicio constante) hasta strFechaHasta.
     * @param conn Conexion
     * @param strLanguage Idioma
     * @param strCountry Pais
     * @param strFechaHasta Fecha hasta del calculo
     */    
    private static void calcBalanceTransporte(Connection conn, String strLanguage, String strCountry,String strFechaHasta) throws Exception{    
        String strFechaDesde = "";
        String strMethodName = "";
        boolean booFechaDesde = false;
        
        Vector resultsFechaDesde = new Vector();
        Vector results = new Vector();
        Vector vFechaDesde = new Vector();
        
        //array de balances cliente
        Vector vBalancesClient = new Vector();
        //array de balances global
        Vector vBalancesGlobal = new Vector();
        
        Vector argumentsValues = new Vector();
        Vector argumentsIniciales = new Vector();                    
        Vector arguments = new Vector();
                  
        Vector argumentsIni= null;
         
        //Result set
        ResultSet resul = null;
        
        GcqsQuerySystem querySystem = null;
    	
        _logInstance.trace("INIT CalcBalanceTransporte");
           
        ResourceBundle errorBundle=null;        
        try {	        	          
        	Language language = new Language();
            language.setLanguageCode(strLanguage);

            Country country = new Country();
            country.setCountryCode(strCountry);

            Profile profile = new Profile();
            profile.setId(1L);
            
            errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));
            
            // Registro de balance a insertar
            CenshpGcBalanceCalculos     shpBalanceCalculos = null;
            
            // Construimos los argumentos necesario para obtener la fecha desde
            // FechaDesde obtenida de la tabla SHP_GC_BALANCE_CALCULOS
            // La fecha desde se calcula a partir de balances de tipo Cliente y Global.           
            argumentsIniciales = new Vector();
            argumentsIniciales.add(cteTipoBalanceTransClient);
            argumentsIniciales.add(cteTipoBalanceTransGlobal);
            
            //Obtenemos la Fecha_Desde de los balances Cliente y Global
            //El código de la query es CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD
            argumentsIni = new Vector();
            argumentsIni.add(argumentsIniciales);
            
            strMethodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
            
            querySystem = new GcqsQuerySystem(strMethodName, argumentsIni, 0L, null, 0L, strLanguage, strCountry);  
            
            querySystem.setConnection(conn);
            querySystem.execute();
            
            resultsFechaDesde = querySystem.getResults();
            Vector auxFecha = (Vector) resultsFechaDesde.get(0);
            
            resul = (ResultSet) auxFecha.elementAt(1);

            if(resul.next()){
            	
            	Vector vFechaDes = new Vector(1);
            	vFechaDesde = vFechaDes;
            	
            	//Fecha Desde de los balances calculados
            	strFechaDesde = resul.getString("FECHA_DESDE");
                
            	// A null FECHA_DESDE sets booFechaDesde, so both passes start on the constant
            	// start date itself instead of the day after.
            	if (resul.wasNull()) {
            		booFechaDesde = true;
            		
            		strFechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 2);
            		
            		_logInstance.trace("FECHA_DESDE NULA " + strFechaDesde);
                }
            	else {
                	vFechaDesde.add(strFechaDesde);
	                strFechaDesde = (String) vFechaDesde.elementAt(0); 
	                // Only the yyyy-MM-dd prefix is kept. With booFechaDesde false, both passes
	                // resume on the day after this date.
	                strFechaDesde = strFechaDesde.substring(0,10);
	                _logInstance.trace("FECHA_DESDE NO NULA APLICANDO FORMATO: " +strFechaDesde);
            	}
            }
            
            // An empty string here means the query returned no row. The constant start date from
            // slot 2 is then used and flagged, so, as in the null-column case above, the
            // calculation starts on it.
            if (strFechaDesde.equals("") || strFechaDesde.equals(null)) {
            	booFechaDesde = true;
            	strFechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 2);
            } 
            
            // Argumentos para obtener los balances de tipo cliente y global

            arguments = new Vector();
            // Tipo de balance cliente
            arguments.add(cteTipoBalanceTransClient);
            // The client type goes first and the global type second. results.get(0) and
            // results.get(1) below rely on this order.
            argumentsValues.add(arguments);
            
            arguments = new Vector();
            // Tipo de balance global
            arguments.add(cteTipoBalanceTransGlobal);
            argumentsValues.add(arguments);
            
            /* Obtenemos ID_GC_BALANCE_CONFIG, COD_FORMULA, DECIMALES
             * ID_GC_BALANCE_CONFIG es el id de SHP_GC_BALANCE_CONFIG.
             * COD_FORMULA es el id de la formula que permite el calculo del balance
             * Decimales es el número de decimales que debe tener el cálculo
             */
            strMethodName = "CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD";
            
            if (querySystem != null) querySystem.closeStatements();
            querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0L, null, 0L, strLanguage, strCountry);  
            
            querySystem.setConnection(conn);
            querySystem.execute();
            
            results = querySystem.getResults();
        
            Vector aux = (Vector) results.get(0);                       
            resul = (ResultSet) aux.elementAt(1);
        
            Vector vBClient = new Vector();
            
            // Se obtienen los balances de tipo Cliente
            while(resul.next()) { 
            	
            	vBalancesClient = new Vector(2);
            	//ID_GC_BALANCE_CONFIG
                vBalancesClient.add(resul.getString("ID_GC_BALANCE_CONFIG"));
            	//COD_FORMULA
                vBalancesClient.add(resul.getString("COD_FORMULA"));
                //DECIMALES
			    vBalancesClient.add(new Long(resul.getLong("DECIMALES")));
                vBClient.add(vBalancesClient);
            	            	
            }
            
            aux = (Vector) results.get(1);                       
            resul = (ResultSet) aux.elementAt(1);
        
            Vector vBGlobal = new Vector();
            
            // Se obtienen los balances Globales
            while(resul.next()) { 
            	
            	vBalancesGlobal = new Vector(2);
            	//ID_GC_BALANCE_CONFIG
                vBalancesGlobal.add(resul.getString("ID_GC_BALANCE_CONFIG"));
                //COD_FORMULA
                vBalancesGlobal.add(resul.getString("COD_FORMULA"));
            	//DECIMALES
			    vBalancesGlobal.add(new Long(resul.getLong("DECIMALES")));
                vBGlobal.add(vBGlobal.size(), vBalancesGlobal);
            	            	
            } 
                               
            // Cálculo de tipo de balance cliente
            calcBalanceTrasntClient(conn, strFechaHasta, strFechaDesde, vBClient, shpBalanceCalculos, booFechaDesde, errorBundle);            
            
            // Cálculo de tipo de balances globales
            calcBalanceTrasntGlobal(conn, strFechaHasta, strFechaDesde, vBGlobal, shpBalanceCalculos, booFechaDesde, errorBundle);
	        
        }catch(Exception e){
            _logInstance.error(e.getMessage());
            e.printStackTrace();

                throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceTransporteMethod"), CenShpShared.ERROR_CODE);
            }finally {
            if (resul != null) {
            	resul.close();
                resul = null;
            }
            
            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem = null;
            }           
        }
        _logInstance.trace("END CalcBalanceTransporte");
    }//End of CalcBalanceTransporte();
    
    /**
     * Calcula los balances de transporte de tipo cliente para cada día y cada cliente con contrato
     * @param conn Conexion para poder recalcular los datos
     * @param strFechaHasta fecha hasta del calculo
     * @param strFechaDesde fecha desde del calculo
     * @param vBClient vector con los balances recibidos (id_Balance,COD_fORMULA,DECIMALES)
     * @param shpBalanceCalculos variable que guarda los datos para inserción
     * @param boofechaDesde si es false el cálculo empieza el día siguiente a la fecha desde
     * @param errorBundle bundle de mensajes de error
     */
    private static void calcBalanceTrasntClient(Connection conn, String strFechaHasta, String strFechaDesde, Vector vBClient, CenshpGcBalanceCalculos shpBalanceCalculos, 
									boolean boofechaDesde, ResourceBundle errorBundle)
										throws Exception	{
		
		SimpleDateFormat 				dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String 							strTipoPeriodo = "";
		String 							strIdCliente = "";
		int 							nSizeBalanceClient = 0, j = 0	,i = 0; 
		String 							strCodFormula = "";
		//Variables para la clase de evaluación de formulas
		Hashtable 						hshArguments = new Hashtable();
		Vector 							vResult = new Vector();
		//Valor calculado
		double 							dvalor = 0d;	
		
		String							strIdGcConfig = "";
		long 							lCodFormula = 0l;
		long 							lIdGcConfig = 0l;
		long 							lDecimales = 0l;
		
		ResultSet 						resul = null;
		Vector 							results = new Vector();
		GcqsQuerySystem 				querySystem = null;
		
		String 							strKeySearch = "";
		
		java.sql.Date 					dFechaDesde = null;
		java.sql.Date 					dFechaHasta = null;
		
		Hashtable hshClientesConContrato;
		
		String 							strTipoContrato ="";
           
        String 							strMethodName = "";
        
        int 							nSizeClients = 0;
        
        CenShpFormulationEvaluation 	shpFormulationEval = null;
		
		try	{
			_logInstance.trace("BEGIN CalcBalanceTrasntClient");
			// OBTENEMOS LA LONGITUD DE LOS ARRAY	
			
	        nSizeBalanceClient = vBClient.size();
	        
	        shpFormulationEval = new CenShpFormulationEvaluation();
	        //Declaración de variable para evaluación de formulas
	        hshArguments = new Hashtable();
			
	        //Se obtiene la fecha desde
        	dFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
        	
        	//Se obtiene la fecha hasta
            dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			
            strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
        	//Se calcula el siguiente periodo para que el cálculo se realize desde la 
            //fecha mas uno a la fecha desde indicada
            if (!boofechaDesde)
            	dFechaDesde = calculaFecha(dFechaDesde, strTipoPeriodo, 1);        	
								
			//Se obtiene la información de los contratos de los clientes
	        Vector argumentos = new  Vector();
	        Vector arguments = new Vector();
	        strTipoContrato = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CONTRATO", errorBundle);
	        arguments.add(strTipoContrato);
        	// Argument order is contract type, end date, then start date.
        	arguments.add(dFechaHasta.toString());	    	
            arguments.add(dFechaDesde.toString());	           
            argumentos.add(arguments);	            
	                                        
	        Vector vTiposContClients = new Vector();
	        Vector vContClient = new Vector();
	        
	        strMethodName = "CENSHP_GET_CONTRATOS_CLIENT_METHOD";
	        
	        querySystem = new GcqsQuerySystem(strMethodName, argumentos, 0L, null, 0L, strLanguage, strCountry);  
	        querySystem.setConnection(conn);
	        querySystem.execute();
            results = querySystem.getResults();
	    	
            Vector auxContratos = (Vector) results.get(0);                       
            resul = (ResultSet) auxContratos.elementAt(1);
           
            // FECHA_INICIAL and FECHA_FINAL must begin with yyyy-MM-dd. SimpleDateFormat.parse
            // reads only that prefix and ignores any time part.
            while (resul.next()) {
                vContClient = new Vector();
                vContClient.add(resul.getString("CLIENTE"));
                vContClient.add(resul.getString("FECHA_INICIAL"));
	            vContClient.add(resul.getString("FECHA_FINAL"));
                vTiposContClients.add(vContClient);
            		
            }
			
            hshClientesConContrato = new Hashtable();
            
            // Keys are java.sql.Date.toString() values in yyyy-MM-dd form, the same form used for
            // the lookup by dFechaDesde.toString() in the day loop.
            hshClientesConContrato = getClientesConContrato(errorBundle, vTiposContClients, dFechaDesde, dFechaHasta);
        
			// Both bounds are inclusive. If the first day is after strFechaHasta, no row is
			// written. Example: with resume day D+1 and strFechaHasta D+2, rows are written for
			// D+1 and D+2; with strFechaHasta D, none are written.
			for (;dFechaDesde.compareTo(dFechaHasta) <= 0;dFechaDesde = calculaFecha(dFechaDesde, strTipoPeriodo, 1)) {			
				
				//Bucle for de balances tipo cliente
				for(i = 0; i < nSizeBalanceClient; i ++) {
					
					Vector vBalancesClient = new Vector();
					vBalancesClient = (Vector) vBClient.elementAt(i);
					
					//ID_GC_BALANCES_CONFIG
					strIdGcConfig = (String) vBalancesClient.get(0);
					//Código de formula
        	    	strCodFormula = (String) vBalancesClient.get(1);
        	    	//Numero de decimales
        	    	lDecimales = (Long) vBalancesClient.get(2);
        	    	
        	    	strKeySearch = dFechaDesde.toString();
        	    	Vector vTiposClients = new Vector();
        	    	// A day with no entry, or an empty vector, gives zero clients, so no client
        	    	// rows are written for it.
        	    	if (hshClientesConContrato.get(strKeySearch) == null )
        	    		nSizeClients = 0;
        	    	else {
        	    		vTiposClients = (Vector) hshClientesConContrato.get(strKeySearch);
        	    		nSizeClients = vTiposClients.size();
        	    	}
        	    	
        	    	for (j = 0; j < nSizeClients; j++) {
        	    		
        	    		strIdCliente = (String) vTiposClients.elementAt(j);
        	    		
                        //Se utiliza el método de CenShpFormulationEvaluation para evaluar la formula
                        lCodFormula = Double.valueOf(strCodFormula).longValue();
                        //Fecha para la cual se va a evaluar idFormula
                        hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, dFechaDesde.toString());       
                        //Se envia el id del cliente
                        hshArguments.put(CenShpShared.SHP_PARAM_CLIENTE, strIdCliente);                                
                        
                        //Llamada a la función que permite el al cálculo de Formulas
                        try {
                            // A BusinessRuleException from evalue stops the whole client pass.
                            // Rows already committed for earlier days and clients remain.
                            vResult = shpFormulationEval.evalue(lCodFormula, hshArguments, conn, errorBundle);
                        } catch (BusinessRuleException bEx) {              
                            _logInstance.trace("Error en CalcBalanceTrasntClient en la llamada función evalue");
                            bEx.printStackTrace();
                            vResult = new Vector();
                            vResult.addElement(null);
                            throw new BusinessRuleException(errorBundle.getString("ErrorCalcBTClientCallEvalueMethod"), CenShpShared.ERROR_CODE);
                        }//End of try evalue();
                        
                        shpBalanceCalculos = new CenshpGcBalanceCalculos();
                        shpBalanceCalculos.newId(conn);
                        //ID_GC_BALANCE_CONFIG
                        lIdGcConfig = Double.valueOf(strIdGcConfig).longValue();
                        shpBalanceCalculos.setIdGcBalanceConfig(lIdGcConfig);
                        //cod_Cliente
                        shpBalanceCalculos.setCodCliente(new Long(strIdCliente));
                        
                        //Valor
                        if (vResult.elementAt(0) == null) {
                            shpBalanceCalculos.setValor(0.0);
                        } else {
                            // The value is parsed from its toString(), so any result whose text is
                            // a number works. It is then rounded half-up to DECIMALES places.
                            dvalor = Double.valueOf(vResult.elementAt(0).toString()).doubleValue();
                            dvalor = roundDecimal(dvalor, lDecimales);
                            shpBalanceCalculos.setValor(dvalor);
                        }
                        
                        shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
                        shpBalanceCalculos.setCodUsuarioAct(strLoginName);
                        shpBalanceCalculos.setFecha(dFechaDesde);
                        shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new Date()).getTime()));
                        shpBalanceCalculos.setProgramaAct((new CenShpGcBalanceTransporteBatch()).getClass().getName());
                        
                        //Insert de datos                
                        try {
                            // Each row is committed on its own, so a failed insert does not undo
                            // earlier rows. An SQLException only sets booErrorClient and
                            // overwrites strMensajeClient, so the loop continues. The mail
                            // therefore names only the last failed day and client.
                            shpBalanceCalculos.insert(conn);
                            //SE INTRODUCE UN COMMIT PARA QUE ALMACENE CADA LECTURA
                            conn.commit();
                            _logInstance.trace("Commit Registro Insertado");
                        } catch (SQLException sqlEx) {
                            //Se registra el error para el envío de correo
                        	booErrorClient = true;
                        	strMensajeClient = "Error al insertar registro para fecha "+dFechaDesde+" cliente "+strIdCliente+" en proceso CenShpGcBalanceTransporteBatch.calcBalanceTrasntClient";
                        	_logInstance.trace("Error al insertar para fecha " + dFechaDesde+ " Cliente " + strIdCliente);
                        	_logInstance.trace("Error: " + sqlEx.getMessage());
                                                
                        }
        		        
        	    	 }	
				}//for tipo de balance cliente
			}//for de una fecha	
			
		}catch(Exception e){
			_logInstance.error(e.getMessage());
			e.printStackTrace();
	        throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceTransClientMethod"), CenShpShared.ERROR_CODE);
	        
		}finally {
			if (resul != null) {
				resul.close();
				resul = null;
	        }
	        
	        if (querySystem != null) {
	            querySystem.closeStatements();
	            querySystem = null;
	        }           
	    }	        
		_logInstance.trace("END CalcBalanceTrasntClient");
	}//End of CalcBalanceTrasntClient();
	
	
	/**
     * Redondeos de decimales
     * @param dValor el valor que se desea redondear
     * @param lPrecision número de decimales
     * @return el valor redondeado, 0 si el valor es infinito o NaN
     */	
	private static double roundDecimal(double dValor, long lPrecision){
				
		double dResultado = 0d;  
		Double doubleValor = new Double(dValor);
    
		int iPrecision = 0;
        // The precision is narrowed to int before use as a scale.
        iPrecision = new Long(lPrecision).intValue();  
    
		// Infinite and NaN values give 0.0 instead of letting BigDecimal throw.
		if (!(doubleValor.isInfinite() || doubleValor.isNaN())) { 
			// new BigDecimal(double) takes the exact binary value, so half-up can round down where
			// the decimal text suggests up. For example, 2.675 is held as 2.67499999..., so with 2
			// decimals it becomes 2.67. A negative precision rounds left of the point: 1234.5 with
			// -2 gives 1200.0.
			dResultado = new BigDecimal(dValor).setScale(iPrecision, BigDecimal.ROUND_HALF_UP).doubleValue();
		}//End of if
    
		return dResultado;
		
	}//End  of roundDecimal();
	
	
	/**
     * Calcula los balances de transporte de tipo global para cada día
     * @param conn Conexion para poder recalcular los datos
     * @param strFechaHasta fecha hasta del calculo
     * @param strFechaDesde fecha desde del calculo
     * @param vGlobal vector con los balances recibidos (id_Balance,COD_fORMULA,DECIMALES)
     * @param shpBalanceCalculos variable que guarda los datos para inserción
     * @param booFechaDesde si es false el cálculo empieza el día siguiente a la fecha desde
     * @param errorBundle bundle de mensajes de error
     */
	private static void calcBalanceTrasntGlobal(Connection conn, String strFechaHasta, String strFechaDesde, Vector vGlobal, 
			CenshpGcBalanceCalculos shpBalanceCalculos, boolean booFechaDesde, ResourceBundle errorBundle)
				throws Exception	{
		
		SimpleDateFormat 			dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String 						strTipoPeriodo = "";
		int 						nSizeBalanceGlobal = 0; 
		String						strIdGcConfig = "";
		String 						strCodFormula = "";
		long 						lCodFormula = 0l;
		//Variables para la clase de evaluación de formulas
		Hashtable 					hshArguments = new Hashtable();
		Vector 						vResult = new Vector();
		long 						lIdGcConfig = 0l;
		long 						lDecimales = 0l;
		//Valor calculado
		double 						dvalor = 0d;
		
		CenShpFormulationEvaluation 	shpFormulationEval = null;
		
		try	{
			_logInstance.trace("BEGIN CalcBalanceTrasntGlobal");
			shpFormulationEval = new CenShpFormulationEvaluation();
	        java.sql.Date dFechaDesde = null;
	        java.sql.Date dFechaHasta = null;
	        
	        //Se obtiene la fecha desde
        	dFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
        	
        	//Se obtiene la fecha hasta
            dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
            
            strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
        	//Se calcula el siguiente periodo para que el cálculo se realize desde la 
            //fecha mas uno a la fecha desde indicada
            if (!booFechaDesde)
            	dFechaDesde = calculaFecha(dFechaDesde, strTipoPeriodo, 1);
        	
	        
			// Same day range as the client pass: inclusive, starting the day after strFechaDesde
			// unless booFechaDesde is set. Only the date is passed to the formula.
			for (;dFechaDesde.compareTo(dFechaHasta) <= 0;dFechaDesde = calculaFecha(dFechaDesde, strTipoPeriodo, 1)) {
				
				// OBTENEMOS EL NUMERO DE BALANCES GLOBALES	
				nSizeBalanceGlobal = vGlobal.size();
			
				//Declaración de variable para evaluación de formulas
		        hshArguments = new Hashtable();
	
				//Bucle for de balances tipo global
				for(int i = 0; i < nSizeBalanceGlobal; i ++) {
					
					Vector vBalancesGlobal = new Vector();
					vBalancesGlobal = (Vector) vGlobal.elementAt(i);	
        	    	
					//ID_GC_BALANCES_CONFIG
        	    	strIdGcConfig = (String) vBalancesGlobal.get(0);
        	    	//Código de formula
        	    	strCodFormula = (String) vBalancesGlobal.get(1);
        	    	//Numero de decimales
        	    	lDecimales = (Long) vBalancesGlobal.get(2);
        	    	
        	    	//Se utiliza el método de CenShpFormulationEvaluation para evaluar la formula
                    lCodFormula = Double.valueOf(strCodFormula).longValue();
                    //Fecha para la cual se va a evaluar idFormula
                    hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, dFechaDesde.toString());             
                    
                    //Llamada a la función que permite el al cálculo de Formulas
                    try {
                        // A BusinessRuleException from evalue stops the global pass. Rows already
                        // committed for earlier days remain.
                        vResult = shpFormulationEval.evalue(lCodFormula, hshArguments, conn, errorBundle);
                    } catch (BusinessRuleException bEx) {              
                        _logInstance.trace("Error en CalcBalanceTrasntGlobal en la llamada función evalue");
                        bEx.printStackTrace();
                        vResult = new Vector();
                        vResult.addElement(null);
                        throw new BusinessRuleException(errorBundle.getString("ErrorCalcBTClientCallEvalueMethod"), CenShpShared.ERROR_CODE);
                    }//End of try evalue();
                    
                    shpBalanceCalculos = new CenshpGcBalanceCalculos();
                    shpBalanceCalculos.newId(conn);
                    //ID_GC_BALANCE_CONFIG
                    lIdGcConfig = Double.valueOf(strIdGcConfig).longValue();
                    // Global rows are stored with client code 0, set just below.
                    shpBalanceCalculos.setIdGcBalanceConfig(lIdGcConfig);
                    //cod_Cliente
                    shpBalanceCalculos.setCodCliente(0L);
                    
                    //Valor
                    if (vResult.elementAt(0) == null) {
                        shpBalanceCalculos.setValor(0.0);
                    } else {
                        dvalor = Double.valueOf(vResult.elementAt(0).toString()).doubleValue();
                        dvalor = roundDecimal(dvalor, lDecimales);
                        shpBalanceCalculos.setValor(dvalor);
                    }
                    
                    shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
                    shpBalanceCalculos.setCodUsuarioAct(strLoginName);
                    shpBalanceCalculos.setFecha(dFechaDesde);
                    shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new Date()).getTime()));
                    shpBalanceCalculos.setProgramaAct((new CenShpGcBalanceTransporteBatch()).getClass().getName());
                    
                    //Insert de datos                
                    try {
                        // Same per-row commit as the client pass. An insert failure only sets
                        // booErrorGlobal and replaces strMensajeGlobal, and the loop goes on.
                        shpBalanceCalculos.insert(conn);
                        //SE INTRODUCE UN COMMIT PARA QUE ALMACENE CADA LECTURA
                        conn.commit();
                        _logInstance.trace("Commit Registro Insertado");
                    } catch (SQLException sqlEx) {
                        //Se registra el error para el envío de correo
                        booErrorGlobal = true;
		               	strMensajeGlobal = "Error al insertar registro para fecha "+dFechaDesde+" cliente "+0+" en proceso CenShpGcBalanceTransporteBatch.calcBalanceTrasntGlobal";
		                _logInstance.trace("Error al insertar para fecha " + dFechaDesde+ " Cliente " + 0);
		                _logInstance.trace("Error: " + sqlEx.getMessage());
                        
                    }
        		    
				}
			
			}//End of for();			
			
		}catch(Exception e){
			_logInstance.error(e.getMessage());
			e.printStackTrace();
	        throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceTransGlobalMethod"), CenShpShared.ERROR_CODE);
	        
		} 
		
		_logInstance.trace("END CalcBalanceTrasntGlobal");
	}//End of CalcBalanceTrasntGlobal();
	
	/************Obtenemos los clientes y su intervalo de fechas***********/
    
	/**
     * Obtiene para cada día los clientes cuyo contrato está vigente ese día
     * @param errorBundle bundle de mensajes de error
     * @param vResult vector de contratos (cliente, fecha inicial, fecha final)
     * @param pdFechaDesde Fecha desde de la que cogemos la información
     * @param dFechaHasta Fecha hasta de la cual cogemos la información
     * @return tabla con la fecha (yyyy-MM-dd) como clave y el vector de clientes como valor
     */
    private static Hashtable getClientesConContrato(ResourceBundle errorBundle, Vector vResult, java.sql.Date pdFechaDesde, java.sql.Date dFechaHasta)
						throws Exception {
    
    	long lResult = 0l;
    	
    	boolean bExiste = false;
    	
    	//Para cada dia tendremos un vector con los clientes
        
    	java.sql.Date dFechaClave = null, 
    				  dFechaDesde = pdFechaDesde,
    				  dFechaFin = null, 
    				  dFechaIni = null;
    	
    	Vector vContratosDia = new Vector();
    		
		Hashtable hshClientesConContrato = new Hashtable();
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		
		CenShpUtilities	shpUtilities = null;
		
		    
    	try {
    		_logInstance.trace("<--------------BEGIN getClientesConContrato()-------------->");
    		// Obtenemos la longitud del vector
    		lResult = vResult.size();
    	    
    		shpUtilities = new CenShpUtilities();
    		
    		// Cogemos los clientes por dia
    		for(;dFechaDesde.compareTo(dFechaHasta) <= 0;dFechaDesde = CenShpUtilities.calculaFecha(dFechaDesde, CenShpShared.SHP_GC_PERIOD_DAILY, 1)){
    			// Clave
    			dFechaClave = dFechaDesde;
    			vContratosDia = new Vector();
    			
    			for(int i = 0; i < lResult; i++){
    				// Obtenemos un subvector
    				Vector vSubVector = (Vector) vResult.get(i);
    				
    				String sCliente = (String) vSubVector.get(0);
    				// Contract dates are reparsed for every day, so the work is days times
    				// contracts. A malformed date aborts with ErrorClientesContratoMethod.
    				dFechaIni = new java.sql.Date(dat.parse((String) vSubVector.get(1)).getTime());
    				dFechaFin = new java.sql.Date(dat.parse((String) vSubVector.get(2)).getTime());
    				
    				// Guardamos la info obtenida del cliente si la fecha clave esta dentro del periodo del contrato
    				if((dFechaIni.compareTo(dFechaDesde) <= 0 || dFechaIni.equals(dFechaDesde)) && (dFechaDesde.compareTo(dFechaFin) <= 0 || dFechaDesde.equals(dFechaFin))){
    					// A contract counts on both its first and last day. A client with several
    					// contracts covering the same day is listed once.
    					if(vContratosDia.isEmpty()){
    						vContratosDia.add(sCliente);
    					} else{
    						// Comprobamos si existe ya dicho cliente
    						for(int j = 0; j < vContratosDia.size() && !bExiste; j++){
    							String sClienteAux = (String) vContratosDia.get(j);
    							if(sClienteAux.equals(sCliente))
    								bExiste = true;
    						} 
    				
    						// No existe
    						if(!bExiste)
    							vContratosDia.add(sCliente);
    					
    						// bExiste is reset after each check, so the next contract starts from
    						// false.
    						bExiste = false;	
    					}
    				}
    			}
    		
    			// Every day in the range gets an entry, even an empty vector when no contract
    			// covers it.
    			hshClientesConContrato.put(dFechaClave.toString(), vContratosDia);
    		}
    	} catch (Exception e) {
    		_logInstance.error(e.toString());
    		e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorClientesContratoMethod"), CenShpShared.ERROR_CODE);
        }
        _logInstance.trace("<----------------END getClientesConContrato()---------------->");     
        return hshClientesConContrato;
    	
    }//End of getClientesConContrato();
    
    
    public static void main(String[] args) {
        //Variable para detectar formato fecha del paramentro entrada
        Timestamp timeAux = null;
        
        try{
             
            // Exactly one argument is expected, the inclusive end date.
            if(args.length != 1){
                _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] Error : Not enough inputs");
                _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] Usage : CenShpGcBalanceTransporteBatch <Date>");
                _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] \t\tDate: Date with \"yyyy-MM-dd\" format");
                _logInstance.dump();
                return;
            }
            
            // Formato de fecha
            timeAux = Timestamp.valueOf(args[0]+" 00:00:00.000000000");
            
            start(args[0]);
        } catch(IllegalArgumentException e){
            _logInstance.error("CenShpGcBalanceTransporteBatch: " + e.getMessage());
            _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] Error : Format date");
            _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] Usage : CenShpGcBalanceTransporteBatch <Date>");
            _logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "] \t\tDate: Date with \"yyyy-MM-dd\" format");
            _logInstance.dump();
            return;
        } catch(Exception e){
            // Other failures are only logged, and main returns normally.
            _logInstance.error("CenShpGcBalanceTransporteBatch: " + e.getMessage());
        }
    }//End of main();
    
    
    /**
     * Usuario que figura en la actualización de los registros
     */
    private static String strLoginName = "";

     /**
     * String con el código de Idioma
     */
    private static String strLanguage = "";
    /**
     * String con el código de país
     */
    private static String strCountry = "";
    
    /**
     * Vaariables con la información para el archivo de constantes
     */
    private static String cteIdentTipoCliente = "";
    /**
     * Set by loadCtes to the marker literal "YYYY-MM-DD", which stands for "no reset pending".
     */
    private static String cteFechaBorradoReset = "";
    private static String cteTipoBalanceTransClient = "";
    private static String cteTipoBalanceTransGlobal = "";
    private static String cteCodigoParamPcs = "";
    private static String cteCodigoParamPcsKg = "";
    private static String cteCodigoParamMermas = "";
    private static String cteCodParamGasNoDisp = "";
    private static String cteModMedidaRegasifEnergia = "";
    private static String cteModMedidaRegasifGas = "";
    private static String cteModMedidaRegasifVaporizador = "";
    private static String cteModMedidaRegasifTanque1 = "";
    private static String cteModMedidaRegasifTanque2 = "";
    private static String cteCodigoPcsTanque1 = "";
    private static String cteCodigoPcsTanque2 = "";
    private static String cteTipoContrato = "";
    private static String cteProgNominacion = "";
    private static String cteProgRenominacion = "";
    private static String cteProgAjuste = "";
    private static String cteProgSemanales = "";
    private static String cteTypeMeaGasControl = "";
    
    /**
     * Constantes argumentos leidos del Properties
     */
    private static final String CTE_LOGIN_NAME = "loginName";
    private static final String CTE_LANGUAGE_CODE ="languageCode";
    private static final String CTE_COUNTRY_CODE = "countryCode";
    
    /**
     * Path y nombre del archivo de constantes relativo al class Path.
     */
    private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
    
    /**
     * inicialización del objeto _logInstance
     */
    private static Log _logInstance= Log.getInstance();
    
    // Fecha de última actualización anterior al proceso, para restaurarla en caso de error
    private static String strFechaUltActIni = "";
    
    /**
     * Set by loadCtes. It is the key of the date-report rows used here: slot 1 is the reset date,
     * slot 2 the constant start date, slot 3 the last-update stamp.
     */
    private static String tipoBalance = "";
    
    //Errores en el calculos de balances
    private static boolean booErrorClient = false;
    /**
     * Reset by start() on every run and set by insert failures in the calculation passes.
     */
    private static boolean booErrorGlobal = false;
    
    //Mensajes de error 
    private static String strMensajeGlobal = "";
    /**
     * Holds only the latest insert failure message of each pass.
     */
    private static String strMensajeClient = "";
    
    //Asunto de los mensajes
    private static String strAsunto = "Error datos duplicados proceso batch BalanceTransporteBatch";
    
} // CenShpGcBalanceTransporteBatch
