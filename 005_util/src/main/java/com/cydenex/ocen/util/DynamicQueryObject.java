package com.cydenex.ocen.util;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.InvalidResult;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**@fileoverview Clase. Clase DynamicQueryObject. Ejecuta queries din&aacute;micas.
 */
public class DynamicQueryObject {

    //Constantes para cargar el properties
    private static final String _szPropertiesString = "ocen.util.DynamicQueryObject.properties"; 
    private static final String _szDefaultTimeOut = "maxTimeOut";
    private static final String _szDefaultMaxRow = "maxRowNumber";
    private static final String CEN_WRN_NO_DATA_FOUND = "NoDataFound";

    //Atributos para manejar coger el properties
    private static boolean bInstanciated = false;
    private static long lMaxNumRows = 0;
    private static long lMaxTime = 0;
    private static final String _szTimestampFormat = "yyyy-MM-dd HH:mm:ss";
    private static final String MSG_TIMEOUT = "]: Tiempo límite superado :[";
    private static final String ORA_TIMEOUT = "ORA-01013";

    /**@fileoverview M&eacute;todo. inicializar valores por defecto. */
    private static void initializeDefaultInfo(){

        if (!bInstanciated){
            Properties ptyAcquisitionBatch = null;
            String szPropertiesData = null;

            ptyAcquisitionBatch =
                PropertiesLoader.getInstance().getProperties(_szPropertiesString);

            // Se recoge el número máximo de registros
            szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultMaxRow);

            if (szPropertiesData != null){
                lMaxNumRows = Long.parseLong(szPropertiesData);
            }

            // Se recoge el tiempo máximo de ejecución
            szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultTimeOut);

            if (szPropertiesData != null){
                lMaxTime = Long.parseLong(szPropertiesData);
            }

            bInstanciated = true;
        }

        return;
    }

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @return ResultDBQueryDOMImpl. Resultado.
     * @exception SQLException. SQLException.
     * @exception InvalidResult. InvalidResult.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ResultDBQueryDOMImpl executeSentence(Connection connection, 
        String query) throws SQLException, InvalidResult,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        return executeSentence(connection, query, (ExecuteSentenceOptions)null);
    }    
    
    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @param bException boolean. Lanzar excepci&oacute;n si no hay datos. true==SI, false==NO.
     * @return ResultDBQueryDOMImpl. Resultado.
     * @exception SQLException. SQLException.
     * @exception InvalidResult. InvalidResult.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ResultDBQueryDOMImpl executeSentence(Connection connection, 
        String query, boolean bException) throws SQLException, InvalidResult,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        ExecuteSentenceOptions opt = new ExecuteSentenceOptions();
        opt.setException(bException);

        return executeSentence(connection, query, opt);
    }    

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param oConnection Connection. Conexi&oacute;n.
     * @param sQuery String. Sentencia SQL.
     * @param oUser User. Usuario.
     * @param booException boolean. Excepci&oacute;n.
     * @return ResultDBQueryDOMImpl. Resultado.
     * @exception SQLException. SQLException.
     * @exception InvalidResult. InvalidResult.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    
    public static ResultDBQueryDOMImpl executeSentence(Connection oConnection,
    	String sQuery, isf.servlets.User oUser, boolean booException) throws SQLException, 
    	InvalidResult, CenDynamicQueryTooManyRowsException, 
    	CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException{
    	
    	ExecuteSentenceOptions opt = new ExecuteSentenceOptions();
        opt.setUser(oUser);
        opt.setConvertirMtz(true);
        opt.setException(booException);

        return executeSentence(oConnection, sQuery, opt);
    }
    
    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @param options ExecuteSentenceOptions. Opciones de configuación.
     * @return ResultDBQueryDOMImpl. Resultado.
     * @exception SQLException. SQLException.
     * @exception InvalidResult. InvalidResult.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ResultDBQueryDOMImpl executeSentence(Connection connection, 
        String query, ExecuteSentenceOptions options) throws SQLException, InvalidResult,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        //Definición e inicialización de variables
        Statement myStatement = connection.createStatement();
        ResultSet lsRs = null;
        ResultSetMetaData mimetadata = null;
        int liContador = 0;
        int liNumColumn = 0;
        int tipo = 0;
        int liFilasActualizadas = 0;
        boolean lbSinFallo = false;
        boolean bNull = false;
        boolean lbResult = false;
        boolean bNoData = false;
        String dato = null;
        Log logInstance = Log.getInstance ();
        Date dFecTemp = new Date();

        ResultDBQueryDOMImpl lsDATAOUT = new ResultDBQueryDOMImpl();
        long lTimeInitial = 0;
        long lTimeActual = 0;
        SimpleDateFormat fmtTimestampFormat = null;
        double queryTime = 0d;
        double processTime = 0d;

        initializeDefaultInfo();

        boolean bException = true;
        long lTimeOut = lMaxTime;
        double[] statistics = null;

        //Opciones de ejecución
        if (options == null){
            options = new ExecuteSentenceOptions();
        }

        bException = options.getException();

        if (options.getTimeOut() != null){
            lTimeOut = options.getTimeOut().longValue();
        }

        statistics = options.getStatistics();

        if (options.getLanguage() != null){
            query = replaceLanguage(query, "LAN_i18N", options.getLanguage().toUpperCase());    
        }

        fmtTimestampFormat = new SimpleDateFormat(_szTimestampFormat);

        logInstance.trace("Query [" + query + "]");
        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + "]: Max Number of Rows: [" + 
                            lMaxNumRows + "] Max Time: [" + lTimeOut + "]");

        //Inicio del tiempo para ejecución del proceso
        lTimeInitial = System.currentTimeMillis();

        try{
            //Configuración del tiempo máximo para ejecución
            myStatement.setQueryTimeout((int)(lTimeOut/1000));

            lbResult = myStatement.execute (query);

            lTimeActual = System.currentTimeMillis();

            queryTime = ((lTimeActual - lTimeInitial)/1000d);

            if ((lTimeActual - lTimeInitial) > lTimeOut){
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                //Se han procesado demasiados registros en el tiempo
                throw new CenDynamicQueryTimeOutException();
            }

            if (lbResult){
                lsRs = myStatement.getResultSet ();

                lbSinFallo = lsRs.next();
            }
            else{
                lbSinFallo = false;

                liFilasActualizadas = myStatement.getUpdateCount();
            }

            if (lbSinFallo == true){
                mimetadata = lsRs.getMetaData();
                liNumColumn = mimetadata.getColumnCount();

                do{
                    liContador += 1;

                    if (liContador > lMaxNumRows){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + "]: Numero máximo de filas superado :[" +
                            liContador + "]");

                        //Demasiadas filas procesadas antes de obtener los datos
                        throw new CenDynamicQueryTooManyRowsException();
                    }

                    lTimeActual = System.currentTimeMillis();

                    if ((lTimeActual - lTimeInitial) > lTimeOut){

                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                        //Se han procesado demasiados registros en el tiempo
                        throw new CenDynamicQueryTimeOutException();
                    }

                    for (int col = 1; col <= liNumColumn; col++){
                        tipo = mimetadata.getColumnType(col);

                        switch (tipo){
                            case Types.CHAR:
                            case Types.LONGVARCHAR:
                            case Types.VARCHAR:
                            case Types.NUMERIC:
                            default:
                                dato = lsRs.getString(col);
                                bNull = lsRs.wasNull();

                                if (bNull){
                                    dato = "";
                                }

                                break;

                            case Types.NULL:
                                dato = "";
                                break;

                            //Para fechas
                            case Types.TIME:
                            case Types.TIMESTAMP:
                            case Types.DATE:
                                Timestamp dTtemp = null;

                                dTtemp = lsRs.getTimestamp(col);
                                bNull = lsRs.wasNull();

                                if (!bNull){
                                    if(options.getConvertirMtz()){
                                        dFecTemp.setTime(dTtemp.getTime());
                                        dTtemp.setTime(CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecTemp,options.getUser().getId()).getTime());
                                    }
                                    dato = fmtTimestampFormat.format(dTtemp);
                                }
                                else{
                                    dato = "";
                                }

                                break;
                        }

                        lsDATAOUT.setDBQueryField(mimetadata.getColumnName(col), dato, liContador);
                    }
                }while (lsRs.next());

                lsRs.close ();

                logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + "]: Fin de la extracción: [" + liContador + "] registros.");
            }
            else{
                if (lbResult){
                    logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                        toString() + "]: No Data Found");

                    lsRs.close ();

                    bNoData = true;
                }
                else{
                    lsDATAOUT.setDBQueryField("MODIFIED_ROWS",
                        String.valueOf(liFilasActualizadas), 1);

                    logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                        toString() + "]: Fin de la ejecución: [" +
                        liFilasActualizadas + "] filas actualizadas.");
                }
            }

            if (bNoData){
                throw new CenDynamicQueryNoDataFoundException(-100, CEN_WRN_NO_DATA_FOUND,
                    CEN_WRN_NO_DATA_FOUND);
            }
        }
        catch(CenDynamicQueryNoDataFoundException e){
            if (!bException){
                lsDATAOUT = new ResultDBQueryDOMImpl();
            }
            else{
                throw e;
            }
        }
        catch (SQLException e){
            //Tiempo límite de ejecución superado en la consula
            if (e.toString().indexOf(ORA_TIMEOUT) != -1){
                lTimeActual = System.currentTimeMillis();

                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                throw new CenDynamicQueryTimeOutException();

            }
            else{
                logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + "]: ERROR al ejecutar o procesar la query - " + e.toString());

                throw e;
            }
        }
        catch (CenDynamicQueryTooManyRowsException e){
            throw e;
        }
        catch (CenDynamicQueryTimeOutException e){
            throw e;
        }
        catch (Exception e){
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                toString() + "]: ERROR en la query - " + e.toString());

            throw new InvalidResult(e.getMessage());
        }
        finally{
            if (lsRs != null){
                lsRs.close ();
            }

            if (myStatement != null){
                myStatement.close ();
            }

            lTimeActual = System.currentTimeMillis();

            processTime = ((lTimeActual - lTimeInitial)/1000d);

            if (statistics != null){
                statistics[0] = liContador;
                statistics[1] = queryTime;
                statistics[2] = processTime;

                options.setStatistics(statistics);
            }
        }

        return(lsDATAOUT);
    }    

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @return ArrayList. Resultado.
     * @exception SQLException. SQLException.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ArrayList executeTempSentence(Connection connection, 
        String query) throws SQLException,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        return executeTempSentence(connection, query, (ExecuteSentenceOptions)null);
    }    

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @param bException boolean. Excepci&oacute;n.
     * @return ArrayList. Resultado.
     * @exception SQLException. SQLException.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ArrayList executeTempSentence(Connection connection, 
        String query, boolean bException) throws SQLException,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        ExecuteSentenceOptions opt = new ExecuteSentenceOptions();
        opt.setException(bException);

        return executeTempSentence(connection, query, opt);
    }    

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @param bException boolean. Excepci&oacute;n.
     * @param strLanguage String. Idioma.
     * @return ArrayList. Resultado.
     * @exception SQLException. SQLException.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ArrayList executeTempSentence(Connection connection, 
        String query, boolean bException, String strLanguage) throws SQLException,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        ExecuteSentenceOptions opt = new ExecuteSentenceOptions();
        opt.setException(bException);
        opt.setLanguage(strLanguage);

        return executeTempSentence(connection, query, opt);
    }    

    /**@fileoverview M&eacute;todo. Ejecuta una sentencia SQL.
     * @param connection Connection. Conexi&oacute;n.
     * @param query String. Sentencia SQL.
     * @param options ExecuteSentenceOptions. Opciones de ejecuci&oacute;n.
     * @return ArrayList. Resultado.
     * @exception SQLException. SQLException.
     * @exception CenDynamicQueryTooManyRowsException. CenDynamicQueryTooManyRowsException.
     * @exception CenDynamicQueryTimeOutException. CenDynamicQueryTimeOutException.
     * @exception CenDynamicQueryNoDataFoundException. CenDynamicQueryNoDataFoundException.
     */
    public static ArrayList executeTempSentence(Connection connection, String query,
        ExecuteSentenceOptions options) throws SQLException,
        CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
        CenDynamicQueryNoDataFoundException{

        //Definición e inicialización de variables
        Statement myStatement = connection.createStatement();
        ResultSet lsRs = null;
        ResultSetMetaData mimetadata = null;
        RegOutBD temp = null;
        int liContador = 0;
        int liNumColumn = 0;
        int tipo = 0;
        int liFilasActualizadas = 0;
        boolean lbSinFallo = false;
        boolean bNull = false;
        boolean lbResult = false;
        boolean bNoData = false;
        String dato = null;
        List<ColumnMetadata> columnsMetadata = new ArrayList<ColumnMetadata>();

        Log logInstance = Log.getInstance ();
        ArrayList lsDATAOUT = new ArrayList();
        long lTimeInitial = 0;
        long lTimeActual = 0;
        SimpleDateFormat fmtTimestampFormat = null;

        initializeDefaultInfo();

        boolean bException = true;
        boolean bTrace = true;
        long lTimeOut = lMaxTime;

        //Opciones de ejecución
        if (options != null){
            bException = options.getException();

            if (options.getTimeOut() != null){
                lTimeOut = options.getTimeOut().longValue();
            }
            
            if (options.getLanguage() != null){
                query = replaceLanguage(query, "LAN_i18N", options.getLanguage().toUpperCase());    
            }
            
            bTrace = options.getTrace();
        }

        fmtTimestampFormat = new SimpleDateFormat(_szTimestampFormat);

        if (bTrace){
            logInstance.trace("Query [" + query + "]");
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                toString() + "]: Max Number of Rows: [" + lMaxNumRows +
                "] Max Time: [" + lTimeOut + "]");
        }

        //Inicio del tiempo para ejecución del proceso
        lTimeInitial = System.currentTimeMillis();

        try{
            //Configuración del tiempo máximo para ejecución
            myStatement.setQueryTimeout((int)(lTimeOut/1000));

            lbResult = myStatement.execute (query);

            lTimeActual = System.currentTimeMillis();

            if ((lTimeActual - lTimeInitial) > lTimeOut){
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                //Se han procesado demasiados registros en el tiempo
                throw new CenDynamicQueryTimeOutException();
            }

            if (lbResult){
                lsRs = myStatement.getResultSet ();

                lbSinFallo = lsRs.next();
            }
            else{
                lbSinFallo = false;

                liFilasActualizadas = myStatement.getUpdateCount();
            }

            if (lbSinFallo){
                mimetadata = lsRs.getMetaData();
                liNumColumn = mimetadata.getColumnCount();

                do{
                    liContador += 1;

                    temp = new RegOutBD();

                    if (liContador > lMaxNumRows){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + "]: Numero máximo de filas superado :[" +
                            liContador + "]");

                        //Demasiadas filas procesadas antes de obtener los datos
                        throw new CenDynamicQueryTooManyRowsException();
                    }

                    lTimeActual = System.currentTimeMillis();

                    if ((lTimeActual - lTimeInitial) > lTimeOut){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                        //Se han procesado demasiados registros en el tiempo
                        throw new CenDynamicQueryTimeOutException();
                    }

                    for (int col = 1; col <= liNumColumn; col++){
                        tipo = mimetadata.getColumnType(col);
                        
                        if (options != null && liContador == 1){
                            columnsMetadata.add(new ColumnMetadata(mimetadata, col));
                        }
                        
                        switch (tipo){
                            case Types.CHAR:
                            case Types.LONGVARCHAR:
                            case Types.VARCHAR:
                            case Types.NUMERIC:
                            default:
                                dato = lsRs.getString(col);
                                bNull = lsRs.wasNull();
                                break;

                            case Types.NULL:
                                dato = null;
                                bNull = true;
                                break;

                            //Para fechas
                            case Types.TIME:
                            case Types.TIMESTAMP:
                            case Types.DATE:
                                Timestamp dTtemp = null;

                                dTtemp = lsRs.getTimestamp(col);
                                bNull = lsRs.wasNull();

                                if (!bNull){
                                    dato = fmtTimestampFormat.format(dTtemp);
                                }
                                else{
                                    dato = null;
                                }

                                break;
                        }

                        temp.addCampo(dato, bNull);
                    }

                    lsDATAOUT.add(temp);
                    
                    if (options != null){
                    	options.setColumnsMetadata(columnsMetadata);
                    }
                }while (lsRs.next());

                lsRs.close ();

                if (bTrace){
                    logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                        toString() + "]: Fin de la extracción: [" + liContador + "] registros.");
                }
            }
            else{
                temp = new RegOutBD();

                if (lbResult){
                    if (bTrace){
                        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + "]: No Data Found, Fin de la extracción");
                    }

                    lsRs.close ();

                    bNoData = true;
                }
                else{
                    temp.addCampo(String.valueOf(liFilasActualizadas), true);

                    if (bTrace){
                        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                            toString() + "]: Fin de la ejecución: [" + liFilasActualizadas +
                            "] filas actualizadas.");
                    }
                }

                lsDATAOUT.add(temp);
            }

            if (bNoData){
                throw new CenDynamicQueryNoDataFoundException(-100,
                    CEN_WRN_NO_DATA_FOUND, CEN_WRN_NO_DATA_FOUND);
            }
        }
        catch(CenDynamicQueryNoDataFoundException e){
            if (!bException){
                lsDATAOUT = new ArrayList();
            }
            else{
                throw e;
            }
        }
        catch (SQLException e){
            //Tiempo límite de ejecución superado en la consula
            if (e.toString().indexOf(ORA_TIMEOUT) != -1){
                lTimeActual = System.currentTimeMillis();

                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + MSG_TIMEOUT + (lTimeActual - lTimeInitial) + "]");

                throw new CenDynamicQueryTimeOutException();

            }
            else{
                logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).
                    toString() + "]: ERROR al ejecutar o procesar la query - " + e.toString());

                throw e;
            }
        }
        finally{
            if (lsRs != null){
                lsRs.close ();
            }

            if (myStatement != null){
                myStatement.close ();
            }
        }

        return(lsDATAOUT);
    }    

    /**@fileoverview M&eacute;todo. Llama a un procedimiento.
     * @param connection Connection. Conexi&oacute;n.
     * @param plsql String. Sentencia SQL.
     * @param bDeclared boolean. Construir la llamada a partir del nombre. true==SI, false==NO.
     * @exception SQLException. SQLException.
     */
    public static void callProcedure(Connection connection, String plsql,
        boolean bDeclared) throws SQLException{

        //Definición e inicialización de variables
        CallableStatement callableStatement = null;
        String call = null;

        try{
            call = (bDeclared)? buildPlSqlForDeclared(plsql, 0):plsql;

            callableStatement = connection.prepareCall(call);
            callableStatement.executeUpdate();
        }
        finally{
            if (callableStatement != null){
                callableStatement.close();
            }
        }
    }
    
    /**@fileoverview M&eacute;todo. Llama a una función.
     * @param connection Connection. Conexi&oacute;n.
     * @param plsql String. Sentencia SQL.
     * @param bDeclared boolean. Construir la llamada a partir del nombre. true==SI, false==NO.
     * @param returnType int. Tipo de retorno.
     * @exception SQLException. SQLException.
     * @return Object. Resultado.
     */
    public static Object callFunction(Connection connection, String plsql,
        boolean bDeclared, int returnType) throws SQLException{

        //Definición e inicialización de variables
        CallableStatement callableStatement = null;
        String call = null;
        Object oResult = null;

        try{
            call = (bDeclared)? buildPlSqlForDeclared(plsql, 1):plsql;

            callableStatement = connection.prepareCall(call);
            callableStatement.registerOutParameter(1, returnType);
            callableStatement.execute();
			
            oResult = callableStatement.getObject(1);
        }
        finally{
            if (callableStatement != null){
                callableStatement.close();
            }
        }

        return(oResult);
    }

    /**@fileoverview M&eacute;todo. Construye una cadena de comando PL/SQL.
     * @param call String. Función.
     * @param type int. Tipo.
     * @return String. Cadena de comando PL/SQL.
     */
    public static String buildPlSqlForDeclared(String call, int type){
        StringBuffer sbCall = new StringBuffer();

        //Procedure
        if (type == 0){
            sbCall.append("{ call ");
            sbCall.append(call);
            sbCall.append(" }");
        }
        //Function
        else{
            sbCall.append("{ ? = call ");
            sbCall.append(call);
            sbCall.append(" }");
        }

        return(sbCall.toString());
    }

    /**@fileoverview M&eacute;todo. Recoge el tipo SQL.
     * @param sTipoReturn String. Tipo de retorno.
     * @return int. Tipo SQL.
     */
    public static int getSQLType(String sTipoReturn){
        int iType = Types.VARCHAR;

        try{
            if (sTipoReturn != null){
                Class classSqlTypes = Class.forName("java.sql.Types");
                Field type = classSqlTypes.getField(sTipoReturn);

                iType = type.getInt(null);
            }
        }
        catch (Exception e){
            Log.getInstance ().error(Exception_helper.getStackTrace (e));
        }

        return(iType);
    }

    /**@fileoverview M&eacute;todo. Serializa una lista de resultados de una
     * consulta de BD en una tabla.
     * @param lstQueryResult List. Lista de resultados.
     * @param tablePrefix String. Prefijo de la tabla.
     * @param tableSuffix String. Sufijo de la tabla.
     * @param rowPrefix String. Prefijo de las filas.
     * @param rowSuffix String. Sufijo de las filas.
     * @return String. Lista de resultados.
     */
    public static String getTabularData(List lstQueryResult, String tablePrefix,
        String tableSuffix, String rowPrefix, String rowSuffix){

        StringBuffer tabData = new StringBuffer();
        String field = null;

        if (tablePrefix != null){
            tabData.append(tablePrefix);
            tabData.append('\n');
        }

        for (int i = 0; i < lstQueryResult.size(); i++){
            RegOutBD reg = (RegOutBD)lstQueryResult.get(i);

            if (rowPrefix != null){
                tabData.append(rowPrefix);
                tabData.append('\t');
            }

            for (int j = 0; j < reg.get_numero(); j++){
                field = reg.getString();

                tabData.append(formatTabularField(field));
                tabData.append('\t');
            }

            if (rowSuffix != null){
                tabData.append(rowSuffix);
            }

            tabData.append('\n');
        }

        if (tableSuffix != null){
            tabData.append(tableSuffix);
            tabData.append('\n');
        }

        return(tabData.toString());
    }

    /**@fileoverview M&eacute;todo. Serializa una lista de resultados de una
     * consulta de BD en listas.
     * @param lstQueryResult List. Lista de resultados.
     * @return List<List<String>>. Lista de resultados.
     */
    public static List<List<String>> getTabularData(List lstQueryResult){
        List<List<String>> table = null;
        List<String> row = null;
        String field = null;

        table = new ArrayList();       

        for (int i = 0; i < lstQueryResult.size(); i++){
            row = new ArrayList();

            RegOutBD reg = (RegOutBD)lstQueryResult.get(i);

            for (int j = 0; j < reg.get_numero(); j++){
                field = reg.getString();

                row.add((field == null)? "":field);
            }

            table.add(row);
        }        

        return(table);
    }
    
    /**@fileoverview M&eacute;todo. Serializa una lista de resultados de una
     * consulta de BD en listas.
     * @param lstQueryResult List. Lista de resultados.
     * @return List<String>. Lista de resultados.
     */
    public static List<String> getListData(List lstQueryResult){
        List<String> list = null;
        String field = null;

        list = new ArrayList();

        for (int i = 0; i < lstQueryResult.size(); i++){
            RegOutBD reg = (RegOutBD)lstQueryResult.get(i);

            for (int j = 0; j < reg.get_numero(); j++){
                field = reg.getString();

                list.add((field == null)? "":field);
            }
        }        

        return(list);
    }

    /**@fileoverview M&eacute;todo. Formatea el campo.
     * @param field String. Cadena.
     * @return String. Cadena.
     */
    private static String formatTabularField(String field){
        String result = null;

        if (field == null){
            result = "";
        }
        else{
            result = field.replaceAll("\n", "~n").replaceAll("\t", "~t");
        }

        return(result);
    }

    /**@fileoverview M&eacute;todo. Modifica el nivel de compatibilidad de la
     * versi&oacute;n de BBDD con Oracle.
     * @param conn Connection. Conexi&oacute;n.
     * @param activateParam boolean. Nivel compatibilidad.
     */
    public static void setParamActiveOldConnect(Connection conn, boolean activateParam){
        boolean lbExecute = false;
        Statement myStatement = null;

        try{
            myStatement = conn.createStatement();
            String lsSentence = "alter session set \"_old_connect_by_enabled\" = " + activateParam;

            lbExecute = myStatement.execute(lsSentence);            

        }
        catch (SQLException e){
            Log.getInstance().trace("Error changing database session:" +
                "_old_connect_by_enabled " + activateParam + "-" +
                lbExecute);
            Log.getInstance ().trace (Exception_helper.getStackTrace (e));
        }
        finally{
            if (myStatement != null){
                try{
                    myStatement.close();
                }
                catch (SQLException e){
                    Log.getInstance ().trace (Exception_helper.getStackTrace (e));
                }
            }
        }
    }
    
	/**@fileoverview M&eacute;todo. Remplaza los literales por el lenguaje
     * requerido.
     * @param aInput String. Cadena de entrada.
     * @param aOldPattern String. Patr&oacute;n antiguo.
     * @param aNewPattern String. Patr&oacute;n nuevo.
     * @return String. Cadena con el valor reemplazado.
     */         
     private static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
     	   
         if (aOldPattern.equals("")){
         	return(aInput);
         }         
     	   
         StringBuffer result = new StringBuffer();
         int startIdx = 0;
         int idxOld = 0;
         
         while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
             result.append(aInput.substring(startIdx, idxOld));
             result.append(aNewPattern);
             startIdx = idxOld + aOldPattern.length();
         }
         
         result.append(aInput.substring(startIdx));
         
         return result.toString();
     }    

    /**@fileoverview Clase. Opciones de ejecuci&oacute;n.
     */
    public static class ExecuteSentenceOptions{
        //Atributos
        private Long lTimeOut = null;
        private boolean bException = true;
        private boolean bTrace = true;
        private double[] statistics = null;
        private String strLanguage = null;
        private isf.servlets.User objUser = null;
        private boolean booConvertir = false;
        private List<ColumnMetadata> columnsMetadata = null;

        public ExecuteSentenceOptions(){
            super();
        }

        public boolean getException(){
            return bException;
        }

        public void setException(boolean exception){
            this.bException = exception;
        }

        public boolean getTrace(){
            return bTrace;
        }

        public void setTrace(boolean bTrace){
            this.bTrace = bTrace;
        }

        public Long getTimeOut(){
            return lTimeOut;
        }

        public void setTimeOut(Long timeOut){
            this.lTimeOut = timeOut;
        }

        public double[] getStatistics() {
            return statistics;
        }

        public void setStatistics(double[] statistics) {
            this.statistics = statistics;
        }

        public String getLanguage() {
            return strLanguage;
        }

        public void setLanguage(String strLanguage) {
            this.strLanguage = strLanguage;
        }
        
        public isf.servlets.User getUser(){
            return objUser;
        }

        public void setUser(isf.servlets.User user){
            this.objUser = user;
        }

        public boolean getConvertirMtz(){
            return booConvertir;
        }

        public void setConvertirMtz(boolean convert){
            this.booConvertir = convert;
        }

		public List<ColumnMetadata> getColumnsMetadata() {
			return columnsMetadata;
		}

		public void setColumnsMetadata(List<ColumnMetadata> columnsMetadata) {
			this.columnsMetadata = columnsMetadata;
		}
    }
    
    /**@fileoverview Clase. <code>ColumnMetadata</code> es un datatype que contiene los 
     * metadatos de una columna.
     */
    public static class ColumnMetadata {
    
    	/**<code>columnType</code> contiene el tipo de columna.
    	 */
    	private int columnType = Types.NULL;
    
    	/**<code>columnName</code> contiene el nombre de columna.
    	 */
    	private String columnName = null;
    	
    	/**Constructor por defecto.
    	 */
    	public ColumnMetadata() {
    		
    	}
    	
    	/**Constructor de inicializacion.
    	 */
    	public ColumnMetadata(ResultSetMetaData resultSetMetadata, int column) 
    		throws SQLException {
    		
    		this.columnType = resultSetMetadata.getColumnType(column);
    		this.columnName = resultSetMetadata.getColumnName(column);
    	}
    	
    	/**Retorna el tipo de columna.
    	 * @return int el tipo de columna.
    	 */
    	public int getColumnType() {
    		return columnType;
    	}
    	
    	/**Retorna el nombre de columna.
    	 * @return String el nombre de columna.
    	 */
    	public String getColumnName() {
    		return columnName;
    	}
    	
    	/**@see java.lang.Object#toString()
    	 */
    	@Override
    	public String toString() {
    		return "[columnName=" + columnName + ", columnType=" + columnType + "]"; 
    	}
    }
}
