package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenopePameTermoBatch;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * Rebuilds the CENOPE_PAME_TERMO_BATCH rows of a date range one month at a time. For each month it
 * removes the rows of the selected groups, inserts fresh rows from a query with their PCI, and
 * then stores each row's share of its group's calories.
 */
public class CenOpeRameTermoCaloriasHelper {
    static final String _STR_METHOD_REPORT_TERMO_COMB = "CENOPE_MET_RAME_TERMO_DATA_FOR_CALORIAS";
    static final String _STR_QRY_REPORT_TERMO_COMB    = "CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS";
    static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeRameTermoCaloriasHelper";
    
    static final int _ZERO = 0;
    private final static int _ERROR_BUSSINES_CODE = -100;
    private final static String _INVALID_XML_FORMTAT = "InvalidXMLFormat";
    private final static String _ERROR_BBDD          = "ErrorWhileOperatingDataBase";
    private final static String _ERROR_CORRUPTED_REGISTER = "CorruptedRegister";
    static final String _STR_METHOD_LIST_TERMO_BATCH = "CENOPE_MET_LIST_PAME_TERMO_BATCH";
    /**
     * Spelled BATH, not BATCH. The same literal is also written out in
     * obtainTotalCalorieForTermoBatch.
     */
    static final String _STR_QRY_LIST_TERMO_BATCH    = "CENOPE_QRY_LIST_PAME_TERMO_BATH";
    
    /**
     * La finalidad de este método es calcular los datos para el intervalo
     * que se ha introducido en el formulario
     * 
     * @param header
     * @param datFecIni
     * @param datFecFin
     * @param idSecEle
     * @param vNodos
     * @throws isf.servlets.BusinessRuleException
     * @throws java.sql.SQLException
     */
    public static void buildCaloriesSectionData(CenRqHeaderData header, Date datFecIni,Date datFecFin, long idSecEle, Vector vNodos) 
    		throws BusinessRuleException, SQLException  {

        Calendar calIni = Calendar.getInstance();
        Calendar calFin = Calendar.getInstance();
        
        calIni.setTime(datFecIni);
        calFin.setTime(datFecFin);

        try {

            // Both ends are inclusive, and each pass keeps the start day while moving one month
            // on. So the last month is handled only if that day is not after the end date. A start
            // on day 20 and an end on day 10 two months later covers the first two months only. An
            // end before the start handles nothing.
            while (!calIni.after(calFin)) {

                Calendar calIniAux = Calendar.getInstance();
                Calendar calFinAux = Calendar.getInstance();

                Date fecha = new Date(calIni.getTime().getTime());                
                //La finalidad de este paso es obtener la fecha de inicio y fin del mes
                calculateDates(fecha, fecha,calIniAux,calFinAux);
                
                // Both bounds come from the same date, so they are the first and last day of the
                // month being handled, not of the whole range.
                Date fecIniMes = new Date(calIniAux.getTime().getTime());
                Date fecFinMes = new Date(calFinAux.getTime().getTime());
                 
                header.getLog().trace("Se van a generar los datos para el intervalo " +fecIniMes.toString() +" - "+ fecFinMes.toString() );
        
                //Antes de insertar los nuevos datos se eliminan los 
                //registros del mes correspondiente (intervalo)
                deleteMonthyData(header,fecIniMes,fecFinMes, vNodos);
                
                fillTermoBatchTable(header, fecIniMes,fecFinMes,idSecEle);
                
                //Una vez insertados los datos hay que calcular el porcentaje de caloria
                //para el tipo de combustible de cada grupo
                calculatePercentageCalorieFuel(header,fecIniMes,fecFinMes,idSecEle);

                // Adding a month to day 31 lands on the last day of the next month, for example
                // day 28 in a 28-day month. That lower day is then carried into later months, and
                // each pass still falls in the next month.
                calIni.add(Calendar.MONTH, 1);				
            }     
            
        } catch (SQLException e) {
            // Database and query failures become a business exception with code -100 and the
            // message from the error bundle. Only the SQL case prints the stack trace.
            e.printStackTrace();        
            String KEY     = _ERROR_BBDD;
            String MESSAGE = header.getErrBundle().getString(_ERROR_BBDD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }catch(GcqsQuerySystemException e){
            String KEY     = _ERROR_BBDD;
            String MESSAGE = header.getErrBundle().getString(_ERROR_BBDD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }catch(InvalidResult e){
            String KEY     = _INVALID_XML_FORMTAT;
            String MESSAGE = header.getErrBundle().getString(_INVALID_XML_FORMTAT);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
    }

    /**
     * Este método obtiene la información necesaria mediante la consulta
     * CENOPE_QRY_RAME_TERMO_DATA_FOR_CALORIAS
     * y la inserta en la tabla CENOPE_PAME_TERMO_BATCH.
     * @param header
     * @param datFecIni
     * @param datFecFin
     * @param idSecEle
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     * @throws isf.util.GcqsQuerySystemException
     * @throws java.sql.SQLException
     * @throws isf.servlets.InvalidResult
     */
    private static void fillTermoBatchTable(CenRqHeaderData header, 
                                            Date datFecIni,
                                            Date datFecFin,
                                            long idSecEle)
																	throws CenBusinessRuleException,
																				GcqsQuerySystemException,
																				SQLException,
																				InvalidResult {
        
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        Vector aux = new Vector();
        long lRegisterInsert = 0;

        try{

            // The values go in as strings in the order id, start date, end date. The dates use
            // Date.toString, yyyy-mm-dd.
            aux.addElement(new Long(idSecEle).toString());
            aux.addElement(datFecIni.toString());
            aux.addElement(datFecFin.toString());

            Vector vec_ArgumentsValues = new Vector();
            vec_ArgumentsValues.addElement(aux);       

            querySystem = new GcqsQuerySystem(_STR_METHOD_REPORT_TERMO_COMB,
                                                                                vec_ArgumentsValues,
                                                                                _ZERO,
                                                                                "",
                                                                                _ZERO,
                                                                                header.getLanguage().getLanguageCode(),
                                                                                header.getCountry().getCountryCode());

            querySystem.setConnection(header.getConn());

            querySystem.execute();
            rs = querySystem.getResultSet(_STR_QRY_REPORT_TERMO_COMB);            

            //Fecha actual para los campos de creación y actualización
            Date datActual = new Date(new java.util.Date().getTime());
            
            // All rows of one call share the single timestamp taken above as their creation and
            // update time.
            while(rs.next()){

                //Con cada iteración se debe instanciar un nuevo objeto
                CenopePameTermoBatch pCenopePameTermoBatch =
                        new CenopePameTermoBatch();
                // Each row gets its own key from the connection before its fields are set.
                pCenopePameTermoBatch.newId(header.getConn());


                pCenopePameTermoBatch.setNTipoCombustible(rs.getLong("N_TIPO_COMBUSTIBLE"));
                pCenopePameTermoBatch.setNSubtipoCombustible(rs.getLong("N_SUBTIPO_COMBUSTIBLE"));
                pCenopePameTermoBatch.setNCombustible(rs.getLong("N_COMBUSTIBLE"));
                pCenopePameTermoBatch.setIdSecuencialElementos(rs.getLong("ID_SECUENCIAL_ELEMENTOS"));

                // NULL calories, consumption, sulphur and regularisation are stored as 0, so the
                // later totals and percentages count them as zero.
                if(rs.getObject("CALORIAS")!=null){
                    pCenopePameTermoBatch.setCalorias(rs.getDouble("CALORIAS"));
                }else{
                    pCenopePameTermoBatch.setCalorias(0);
                }

                if(rs.getObject("CONSUMO")!=null){
                    pCenopePameTermoBatch.setConsumo(rs.getDouble("CONSUMO"));
                }else{
                    pCenopePameTermoBatch.setConsumo(0);
                }

                // When COD_UNIDAD_PCI is NULL the field is left unset, not given 0.
                if (rs.getObject("COD_UNIDAD_PCI") != null) {
                    pCenopePameTermoBatch.setCodUnidadPci(rs.getLong("COD_UNIDAD_PCI"));
                }

                // PCI is calories per unit of consumption: 5000 calories over 250 of consumption
                // gives 20. It is 0 when either value is NULL or consumption is 0, so no division
                // by zero happens.
                if(rs.getObject("CALORIAS")!=null && rs.getObject("CONSUMO")!=null){

                    //SE COMPRUEBA EL DIVISOR. ESTE NUNCA DEBE SER CERO
                    if( rs.getDouble("CONSUMO")!=0){
                        pCenopePameTermoBatch.setPci(rs.getDouble("CALORIAS")/rs.getDouble("CONSUMO"));
                    }else{
                        pCenopePameTermoBatch.setPci(0);
                    }

                }else{
                    pCenopePameTermoBatch.setPci(0);
                }
                
                if(rs.getObject("PORC_AZUFRE")!=null){
                    pCenopePameTermoBatch.setAzufreConsumo(rs.getDouble("PORC_AZUFRE"));
                }else{
                    pCenopePameTermoBatch.setAzufreConsumo(0);
                }                

                if(rs.getObject("REGULARIZACION")!=null){
                    pCenopePameTermoBatch.setRegularizacion(rs.getDouble("REGULARIZACION"));
                }else{
                    pCenopePameTermoBatch.setRegularizacion(0);
                }

                // Every row is dated to the first day of its month. That day lies inside the
                // filter of deleteMonthyData, so a later run for the same month finds and removes
                // the row.
                pCenopePameTermoBatch.setFecha(datFecIni);
                pCenopePameTermoBatch.setCreateDateExtended(datActual);                       
                pCenopePameTermoBatch.setUpdateDateExtended(datActual);
                // The user id is stored as a string.
                pCenopePameTermoBatch.setUpdateUser(""+header.getUser().getId());
                pCenopePameTermoBatch.setUpdateProgram(_CLASS_NAME);

                pCenopePameTermoBatch.insert(header.getConn());
                // Each insert is committed on its own. If a later row fails, the rows already
                // inserted stay, and the error also stops the percentage step and the remaining
                // months.
                header.getConn().commit();

                lRegisterInsert++;
            }

            header.getLog().trace("Registros insertados en la tabla CENOPE_PAME_TERMO_BATCH = "+lRegisterInsert);            

        }finally{
            if(querySystem!=null){
                querySystem.closeStatements();
            }
            if (rs!=null) rs.close();
        }

    }    

    /** Este método asigna a las fechas recibidas como parámetros, por referencia,
     * las fechas de inicio y fin del mes
     * @param dateIni fecha inicial que proporciona el usuario
     * @param dateFin fecha final que proporciona el usuario
     * @param calIni fecha inicio del mes
     * @param calFin fecha final del mes
     */
    public static void calculateDates(Date dateIni, Date dateFin, Calendar calIni, Calendar calFin){

        // Only the year and month of the two dates are used; the day is dropped. calIni becomes
        // day 1 at 00:00:00 and calFin the last day at 23:59:59, for example day 30 in a 30-day
        // month. In a leap-year February the last day is 29. set does not reset MILLISECOND, so it
        // keeps the value getInstance gave.
        Calendar calFecIni = Calendar.getInstance();
        Calendar calFecFin = Calendar.getInstance();
        calFecIni.setTime(dateIni);
        calFecFin.setTime(dateFin);

        //Se obtiene el último día del mes
        int diaFinalMes = calFecFin.getActualMaximum(Calendar.DATE);       

        //Esta es la fecha de inicio del intervalo
        //YEAR MONTH DAY  hora inicio
        calIni.set(calFecIni.get(Calendar.YEAR),
                   calFecIni.get(Calendar.MONTH),
                   1,
                   0,
                   0,0);

        //Esta es la fecha de fin del intervalo
        //YEAR MONTH DAY  hora fin
        calFin.set(calFecFin.get(Calendar.YEAR),
                   calFecFin.get(Calendar.MONTH),
                   diaFinalMes,
                   23,
                   59,59);

    }    
    
    /** Este método borra los registros del intervalo proporcionado cuyos grupos estén en vNodos
     * @param header informacion del usuario y parámetros de configuración
     * @param datFecIni fecha inicio del mes
     * @param datFecFin fecha fin del mes
     * @param vNodos identificadores de los grupos del vector seleccionados por el usuario
     * @throws java.sql.SQLException excepcion asociada a un problema con base de datos
     * @throws com.cydenex.ocen.util.CenBusinessRuleException excepcion para la información de los errores
     */     
    private static void deleteMonthyData(CenRqHeaderData header, 
                                        Date datFecIni,
                                        Date datFecFin,
                                        Vector vNodos)
    								throws SQLException, CenBusinessRuleException {
        
        long lRegistersDeleted = 0;
        String KEY = null;
        String MESSAGE = null;

        //Primero se eliminan los datos del intervalo para 
        //asi tener el historico de datos actualizado
        String strWhere = "FECHA >= TO_DATE('"+datFecIni.toString()+"','YYYY-MM-DD') AND FECHA <= TO_DATE('"+datFecFin.toString()+"','YYYY-MM-DD')";        

        try {
            header.getLog().trace("Se van a eliminar registros de la tabla CENOPE_PAME_TERMO_BATCH");
            
            Vector vDatos = CenopePameTermoBatch.search(header.getConn(), strWhere, "");
            
            for(int iDatos=0;iDatos<vDatos.size(); iDatos++){
                CenopePameTermoBatch pCenopePameTermoBatch = (CenopePameTermoBatch)vDatos.get(iDatos);
                
                // A row is deleted only if its group id is found in vNodos. The match uses Long
                // equality, so vNodos must hold Long values; Integer or String ids never match and
                // the month's rows stay in place.
                if(vNodos.contains(new Long(pCenopePameTermoBatch.getIdSecuencialElementos()))){
                    // Each delete is committed at once. The rollback in the handlers below only
                    // undoes the row in progress; rows already deleted stay deleted.
                    pCenopePameTermoBatch.delete(header.getConn());
                    header.getConn().commit();
                    lRegistersDeleted++;
                }
            }

            header.getLog().trace("Numero de registros eliminados en CENOPE_PAME_TERMO_BATCH = "+lRegistersDeleted++ );            
            
            
        } catch (SQLException e) {
            
            e.printStackTrace();
            header.getLog().trace(e.getMessage());
            header.getConn().rollback();
            KEY     = _ERROR_BBDD;
            MESSAGE = header.getErrBundle().getString(_ERROR_BBDD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
            
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            header.getLog().trace(e.getMessage());
            header.getConn().rollback();
            KEY = _ERROR_CORRUPTED_REGISTER;
            MESSAGE = header.getErrBundle().getString(_ERROR_CORRUPTED_REGISTER);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);        
        }
    }    

    /** Calcula en función de los registros de las diferentes fechas de inicio de mes 
     * y de los NSubGrupoLC seleccionados por el usuario cuánto es el 100% de las calorias
     * de cada uno de los combustible para este tipo de subgrupo.
     * @param header informacion del usuario y parámetros de configuración
     * @param datFecIni fecha inicio del mes
     * @param datFecFin fecha fin del mes
     * @param idSecEle identificador del NSubrupoLC del rame      
     * @throws isf.servlets.BusinessRuleException excepcion para la información de los errores
     */    
    private static void calculatePercentageCalorieFuel(CenRqHeaderData header, 
                                                       Date datFecIni,
                                                       Date datFecFin, 
                                                       long idSecEle)
                                            throws BusinessRuleException {

        ArrayList arrayParmeTermo = new ArrayList();
        HashMap hashGroupParme = new HashMap();
        
        try {
            
            header.getLog().trace("Se procede a calcular el porcentaje de calorias de los registros insertados");
            //Se obtienen los datos necesarios para calcular el % de calorias de todo el grupo
            obtainTotalCalorieForTermoBatch(header, datFecIni, datFecFin,idSecEle,arrayParmeTermo,hashGroupParme);

            //Se actualizan los datos de porcentaje de calorias de cada tipo de combustible de cada grupo
            updatePercentageCalorie(header, arrayParmeTermo, hashGroupParme);            
            
        } catch (BusinessRuleException ex){
            
            // A BusinessRuleException from the steps above is passed on unchanged, ahead of the
            // handlers that convert the other failures.
            throw ex;
            
        } catch (GcgcCorruptedRegisterException e) {
            
            String KEY     = _ERROR_CORRUPTED_REGISTER;
            String MESSAGE = header.getErrBundle().getString(_ERROR_CORRUPTED_REGISTER);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);        
            
        } catch(GcqsQuerySystemException e){
            String KEY     = _ERROR_BBDD;
            String MESSAGE = header.getErrBundle().getString(_ERROR_BBDD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
            
        }catch(InvalidResult e){
            String KEY     = _INVALID_XML_FORMTAT;
            String MESSAGE = header.getErrBundle().getString(_INVALID_XML_FORMTAT);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);           
        } catch (SQLException e) {
            
            String KEY     = _ERROR_BBDD;
            String MESSAGE = header.getErrBundle().getString(_ERROR_BBDD);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        
    }
    
    /** Recorre el vector de registros de CenopePameTermoBatch y para cada uno de los registros 
     * actualiza el campo eregistro.porcentajeCalorias. La fórmula que calcula el % de calorias
     * es la siguiente: (eregistro.calorias/ calorias totales NSubGrupoLC)*100.
     * @param arrayParmeTermo vector con los registros de las diferentes fechas
     * @param hashGroupParme tabla Hash que almacena el total de calorias de todos los tipos de combustible para cada grupo
     */      
    private static void updatePercentageCalorie(CenRqHeaderData header, ArrayList arrayParmeTermo, HashMap hashGroupParme) 
    										throws SQLException, GcgcCorruptedRegisterException {
        
        double dCaloriesGroup = 0;
        
        for(int i=0;i<arrayParmeTermo.size();i++){
            
            double porcentajeColorie = 0;
            
            CenopePameTermoBatch pameTermo      = (CenopePameTermoBatch)arrayParmeTermo.get(i);
            
            // The total is set again for every row, so a row whose group is missing never takes
            // the previous row's total.
            if(hashGroupParme.containsKey(new Long(pameTermo.getIdSecuencialElementos()))){
                dCaloriesGroup = ((Double)hashGroupParme.get(new Long(pameTermo.getIdSecuencialElementos()))).doubleValue();
            }else{
                dCaloriesGroup = 0;
            }
            
            if (dCaloriesGroup != 0) {
                // This is the row's share of its group's total calories: 300 out of a total of
                // 1200 gives 25. The shares of one group add up to about 100. A group with no
                // total or a zero total gives 0, which avoids a division by zero.
                porcentajeColorie = (pameTermo.getCalorias()/dCaloriesGroup)*100;
            }
                        
            pameTermo.setPorcentajeCalorias(porcentajeColorie);
            
            //Se realiza el cambio en la base de datos
            pameTermo.update(header.getConn());
            // Each update is committed on its own, so a failure partway leaves earlier rows with
            // their new percentage.
            header.getConn().commit();
            
        }
    }
    
    /** Método que obtiene un vector con todos los registros solicitados para el NSubGrupoLC y el intervalo 
     * seleccionado por el usuario
     * @param header informacion del usuario y parámetros de configuración
     * @param datFecIni fecha inicio de las fechas de los registros
     * @param datFecFin fecha final de las fechas de los registros
     * @param idSecEle identificador del NSUBGRUPOLC seleccionado
     * @param arrayParmeTermo array donde se guardan los registros leídos
     * @param hashCaloriesGroup tabla HashCode donde se almacenarán las calorias totales para cada grupo
     * @throws com.cydenex.ocen.util.CenBusinessRuleException excepcion para la información de los errores
     */
    
    private static void obtainTotalCalorieForTermoBatch(CenRqHeaderData header, Date datFecIni,
    					Date datFecFin, long idSecEle, ArrayList arrayParmeTermo, HashMap hashCaloriesGroup) 
    					throws CenBusinessRuleException, GcqsQuerySystemException, 
							            SQLException, InvalidResult {
    
    	        ResultSet rs = null;
    	        GcqsQuerySystem querySystem = null;
    	        long lIdGroup = 0;
    	        double dCaloriesGroup = 0;
    
    	        try {
    	            Vector aux = new Vector(3);
    	            aux.add(new Long(idSecEle).toString());
    	            aux.add(SQLLanguageHelper.simpleDateWithoutTime(datFecIni).toString());
    	            aux.add(SQLLanguageHelper.simpleDateWithoutTime(datFecFin).toString());
    
    	            Vector vec_ArgumentsValues = new Vector();
    	            vec_ArgumentsValues.addElement(aux);
    
    	            // These literals equal _STR_METHOD_LIST_TERMO_BATCH and
    	            // _STR_QRY_LIST_TERMO_BATCH, including the BATH spelling of the result name. A
    	            // change to one must be made in both places.
    	            querySystem = new GcqsQuerySystem("CENOPE_MET_LIST_PAME_TERMO_BATCH",
    	                                                                                vec_ArgumentsValues,
    	                                                                                header.getUser().getId(),
    	                                                                                header.getUser().getName(),
    	                                                                                header.getProfile().getId(),
    	                                                                                header.getLanguage().getLanguageCode(),
    	                                                                                header.getCountry().getCountryCode()
    	                                                                                );
    
    	            querySystem.setConnection(header.getConn());
    
    	            querySystem.execute();
    	            rs = querySystem.getResultSet("CENOPE_QRY_LIST_PAME_TERMO_BATH");
    
    	            while (rs.next()) {
    	                
    	                long lIdPameTermoBatch = rs.getLong("id_pame_termo_batch");
    	                // Each listed id is read again as a full record, one extra read per row.
    	                // The collected objects are the ones updated and saved later.
    	                CenopePameTermoBatch parmeTermo = CenopePameTermoBatch.read(header.getConn(), lIdPameTermoBatch);
                            
    			    lIdGroup = parmeTermo.getIdSecuencialElementos();
    			    dCaloriesGroup = parmeTermo.getCalorias();
    
    			    // Totals are summed per IdSecuencialElementos and keyed by Long.
    			    // updatePercentageCalorie looks them up with the same key type.
    			    if(hashCaloriesGroup.containsKey(new Long(lIdGroup))){
    				dCaloriesGroup = dCaloriesGroup+((Double)hashCaloriesGroup.get(new Long(lIdGroup))).doubleValue();
    			    }
    

                            hashCaloriesGroup.put(new Long(lIdGroup), new Double(dCaloriesGroup));
                            arrayParmeTermo.add(parmeTermo);
    	            }
                }finally{
    
                    if (rs!=null) rs.close();
                    if (querySystem!=null)querySystem.closeStatements();
                }
}
}
