/*
 * Runs five read-only reports against the "dbcenshp" database in one call: discharge records with
 * their measurement times, planned client days, viable planned trades, balance entry values and
 * balance exit values, each over a date range given as 'YYYY-MM-DD' text. A caller stores a method
 * name and a Vector of five argument blocks through init or the execute overloads that take them,
 * then calls execute. Execute closes the previous statements, prepares all five statements on one
 * connection, and binds and runs them in a fixed order. The connection comes from the shared Pool
 * unless setConnection supplied one, in which case the class never borrows or frees a pooled one.
 * Results are kept as five [query name, ResultSet] pairs, read through getResults or by name
 * through getResultSet, and closeStatements releases everything and reports close failures as one
 * SQLException.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/******************************************************************/
/*** Module Queries: CENSHP_GC_XML_MEDICIONES ***/
/******************************************************************/
public class CENSHP_GC_XML_MEDICIONES_METHOD implements IExecutorMethod
{
    /******************************************************************/
    /*** Attributes.                                                ***/
    /******************************************************************/
    private String strError = null;
    /**
     * Method name last passed to init or to an execute overload that takes one; it is replaced on
     * each such call.
     */
    private String strMethodName = null;

    /**
     * Five argument blocks in query order (discharges, planned days, trades, entries, exits); each
     * block is a Vector of Strings whose size must be 2, 5, 8, 2 and 3 respectively, checked in
     * executeQuerys.
     */
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; then a Vector of five Vectors, each holding the
     * query name at index 0 and its ResultSet at index 1, in the same order as the argument
     * blocks.
     */
    private Vector vResultSet = null;
    /**
     * Set once setConnection receives a non-null connection; from then on openConnections and
     * closeConnections skip the pool, so the caller owns that connection's lifetime.
     */
    private boolean bSetConnection = false;

    /**
     * One prepared statement per query, recreated by every execute; closing a statement in
     * closeStatements also closes the ResultSet it produced under JDBC, so results must be read
     * before the next execute or close.
     */
    private PreparedStatement buquesStatement = null;
    private PreparedStatement cisternasStatement = null;
    private PreparedStatement compraventaStatement = null;
    private PreparedStatement entradaStatement = null;
    private PreparedStatement salidasStatement = null;
    
    /**
     * Shared pool singleton used to borrow and return the "dbcenshp" connection when no external
     * connection was set.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Connection all five statements are prepared on; either borrowed lazily in openConnections or
     * the one supplied by setConnection.
     */
    private Connection conndbcenshp = null;
    

    /******************************************************************/
    /*** Methods.                                                   ***/
    /******************************************************************/

    public void init(String strMethod, Vector vArgumentValues,
                     long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only the method name and arguments are kept; the user, profile and locale parameters are
        // ignored, and nothing runs until execute is called.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    /**Sets the connection to be used.
         @param conn - Connection to be used*/
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, leaving whatever connection handling was already in place.
        if (conn != null)
        {
            // Runs before the flag is set, so a pooled connection still held is returned to the
            // pool instead of being overwritten; if an external connection was already set,
            // closeConnections does nothing and the old one is simply replaced.
            closeConnections();
            conndbcenshp = conn;
            // Nothing in the shown code resets this flag to false, so the object stays in
            // external-connection mode from here on.
            bSetConnection = true;
        }
    }


    public java.util.Vector getMaxNumberOfRecords()
    {
        // One entry per query, in the same order as vResultSet, all zero; this agrees with the
        // setMaxRows(0) calls in prepare, which JDBC reads as no row limit.
        Vector vMaxNumberOfRecords = new Vector(5);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        vMaxNumberOfRecords.add(4, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * *** Queries results.                                         ***/
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Each query name maps to a fixed slot of vResultSet, so this needs a prior successful
        // execute, since vResultSet is null before it.
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY"))
        {
            return(ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_CISTERNAS_QUERY"))
        {
            return(ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_QUERY"))
        {
            return(ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY"))
        {
            return(ResultSet)((Vector)vResultSet.get(3)).get(1);
        }
        if (strQueryName.equals("CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY"))
        {
            return(ResultSet)((Vector)vResultSet.get(4)).get(1);
        }
        // Any other name, including a query name that belongs to another method, ends here with
        // error code 13.
        throw(new NameNotFoundException(13, strQueryName));
    }

    /**
     * *** It executes the queries with the current arguments.      ***/
    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only cursor; use the int overload to ask for a scrollable result
        // set type instead.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * *** It executes the queries with the current arguments.      ***/
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the old statements and, for a pooled connection, returns it,
            // so prepare borrows a connection again; a failure while closing aborts the run as an
            // SQLException mapped to code -1 below.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            // Argument and count errors from prepare and executeQuerys pass through unchanged with
            // their own codes (6, 1 or -2).
            throw(ex);
        }
        catch(SQLException ex)
        {
            // Driver errors, including the combined close messages from closeStatements, are
            // wrapped with code -1 and the exception text.
            throw(new GcqsQuerySystemException(-1, ex.toString()));
        }
    }
    
    /**
     * *** It executes the query.                                   ***/
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * *** It executes the query.                                   ***/
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Same sequence as execute(int), except the method name and arguments are replaced
            // after the old statements are closed and before the new ones are prepared and bound.
            closeStatements();
            strMethodName = strMethod;
            // Stored in the field, so a later execute() without arguments reruns the queries with
            // these same blocks.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw(ex);
        }
        catch(SQLException ex)
        {
            throw(new GcqsQuerySystemException(-1, ex.toString()));
        }
    }

    /**
     * *** It gets the queries results.                             ***/
    public Vector getResults()
    {
        // Returns the stored vector itself, null before the first successful run; its ResultSets
        // stay usable only until the next execute or closeStatements.
        return vResultSet;
    }

    /**
     * *** It closes all the opened contents.                       ***/
    public void closeStatements() throws SQLException
    {
        // Starts a fresh message buffer; every close failure below appends one line with the
        // message, vendor error code and SQL state.
        strError = new String();
        boolean bError = false;
        try
        {
           // Each close sits in its own try, so one failing statement does not keep the others
           // open, and each field is nulled whatever the outcome so a later call never closes it
           // twice.
           if (buquesStatement != null) buquesStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError +="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        buquesStatement = null;
        try
        {
           if (cisternasStatement != null) cisternasStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError +="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        cisternasStatement = null;
        try
        {
           if (compraventaStatement != null) compraventaStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError +="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        compraventaStatement = null;
        try
        {
           if (entradaStatement != null) entradaStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError +="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        entradaStatement = null;
        try
        {
           if (salidasStatement != null) salidasStatement.close();
        }
        catch(SQLException sqlex)
        {
            strError +="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        salidasStatement = null;
        // closeConnections resets strError to a new empty string, so the statement messages are
        // saved here and placed in front of any connection message afterwards.
        String strStmtError = strError;
        // With an external connection this returns true and leaves the connection open; otherwise
        // it returns the pooled connection to the pool.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // All five closes and the connection release have already run before the single exception
        // is thrown, so cleanup is complete even when a failure is reported.
        if (bError || !bConnOk)
        {
            throw(new SQLException(strError));
        }
    }


    /**Prepare the Statements for all the queries.
         Used method: prepareStatement(String strQuery, int nResultSetType, int nResultSetConcurrency)
         @param nBrowseMode - Result set type used for the statements*/
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Checked before any connection is taken, so a wrong block count fails with code 6 without
        // touching the pool.
        if (vArguments.size() != 5)
        {
            throw(new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"));
        } 
        
        // openConnections fills strError on failure, and that text becomes the SQLException
        // message, later wrapped with code -1.
        if (!openConnections()) throw(new SQLException(strError));
        // Discharge query: selects discharges flagged 'D' having a process row whose measurement
        // day lies between bind 1 and bind 2, one row per owner client; start and end times come
        // from the process rows marked 'A' and 'D'. SECUENCIA falls back to 0 when no sequence row
        // exists. HORAS_TOTALES is the date difference in days times 24, so an end 1.5 days after
        // the start gives 36; HORAS_DESC_DIAS works on whole days, giving 24 when both times fall
        // on one day and 0 when the end is on the next day.
        buquesStatement =conndbcenshp.prepareStatement("SELECT DISTINCT "
                                                            + "   TABLA_AUX.ID_CLIENTE, "
                                                            + "   TABLA_AUX.ID_DESCARGA, "
                                                            + "   TABLA_AUX.VIAJE, "
                                                            + "   TABLA_AUX.ESTADO, "
                                                            + "   (NVL(( "
                                                            + "   SELECT N_SEC.NUM_SECUENCIA "
                                                            + "   FROM CENSHP_GC_NUM_SECUENCIA N_SEC "
                                                            + "   WHERE N_SEC.COD_DESCARGA = TABLA_AUX.ID_DESCARGA "
                                                            + "   ),0)) AS SECUENCIA, "
                                                            + "   TABLA_AUX.ENERGIA, "
                                                            + "   TABLA_AUX.VOLUMEN, "
                                                            + "   TABLA_AUX.PORCENTAJE, "
                                                            + "   TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_INICIAL, "
                                                            + "   TO_CHAR(TABLA_AUX.FECHA_FINAL, 'YYYY-MM-DD HH24_MI_SS') AS FECHA_FINAL, "
                                                            + "   ((TABLA_AUX.FECHA_FINAL - TABLA_AUX.FECHA_INICIAL)*24) AS HORAS_TOTALES, "
                                                            + "   ((TO_DATE(TO_CHAR(TABLA_AUX.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') - (TO_DATE(TO_CHAR(TABLA_AUX.FECHA_FINAL,'YYYY-MM-DD'),'YYYY-MM-DD')-1))*24) AS HORAS_DESC_DIAS"
                                                            + "   FROM"
                                                            + "   (SELECT DISTINCT "
                                                            + "   PROPIE.ID_CLIENTE, "
                                                            + "   DESCAR.ID_DESCARGA, "
                                                            + "   DESCAR.CARGO AS VIAJE, "
                                                            + "   DESCAR.ESTADO AS ESTADO, "
                                                            + "   DESCAR.ENERGIA_FINAL AS ENERGIA, "
                                                            + "   DESCAR.VOLUMEN, "
                                                            + "   PROPIE.PORCENTAJE, "
                                                            + "   (SELECT P_DES.FECHA_MEDICIONES "
                                                            + "   FROM CENSHP_PROCESO_DESCARGA P_DES "
                                                            + "   WHERE P_DES.ID_DESCARGA = DESCAR.ID_DESCARGA "
                                                            + "    AND P_DES.F_AD = 'A' "
                                                            + "   ) AS FECHA_INICIAL, "
                                                            + "   (SELECT P_DES.FECHA_MEDICIONES "
                                                            + "   FROM CENSHP_PROCESO_DESCARGA P_DES "
                                                            + "   WHERE P_DES.ID_DESCARGA = DESCAR.ID_DESCARGA "
                                                            + "    AND P_DES.F_AD = 'D' "
                                                            + "   ) AS FECHA_FINAL"
                                                            + "   FROM"
                                                            + "   CENSHP_PROPIETARIO_DESCARGA PROPIE,"
                                                            + "   CENSHP_PROCESO_DESCARGA PROCES,"
                                                            + "   CENSHP_DESCARGA DESCAR"
                                                            + "   WHERE TO_DATE(TO_CHAR(PROCES.FECHA_MEDICIONES, 'YYYY-MM-DD'), 'YYYY-MM-DD') "
                                                            + "   BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD') "
                                                            + "   AND PROCES.ID_DESCARGA = DESCAR.ID_DESCARGA "
                                                            + "   AND DESCAR.ID_DESCARGA = PROPIE.ID_DESCARGA "
                                                            + "   AND DESCAR.FLG_CARGA_DESCARGA = 'D'"
                                                            + "   ) TABLA_AUX"
                                                            + "   ORDER BY TABLA_AUX.ID_CLIENTE, "
                                                            + "   TABLA_AUX.ID_DESCARGA",
                                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);                                         
        // A max-rows value of 0 means no driver row cap under JDBC, so every matching row is
        // returned; the same call follows each statement below.
        buquesStatement.setMaxRows(0);
        // Planned-days query: distinct (gas day, client) pairs whose plan has programming type
        // equal to bind 1 or bind 2 and plan detail bind 3, with the gas day between binds 4 and
        // 5; ordered by day, then client.
        cisternasStatement = conndbcenshp.prepareStatement("SELECT DISTINCT"
                                                            + "   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DAYGAS,"
                                                            + "   \t PLANIF.ID_CLIENTE AS CLIENT"
                                                            + "   FROM"
                                                            + "   \t CENSHP_GC_PLANIF PLANIF, "
                                                            + "   \t CENSHP_GC_PLANIF_DET PLANIF_DET"
                                                            + "   WHERE (PLANIF.TIPO_PROG = ? OR PLANIF.TIPO_PROG = ? )"
                                                            + "   \t AND PLANIF.DETALLE = ?"
                                                            + "   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF"
                                                            + "   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')"
                                                            + "   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')"
                                                            + "   ORDER BY DAYGAS,"
                                                            + "   \t \t CLIENT",
                                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);    
        cisternasStatement.setMaxRows(0);
        // The three UNION ALL blocks share the same shape; the outer WHERE filters the rows by programming type
        compraventaStatement = conndbcenshp.prepareStatement("SELECT DISTINCT "
                                                            + "   TABLA_RESULTADOS.DIADEGAS,"
                                                            + "   \t TABLA_RESULTADOS.PROCEDENCIA,"
                                                            + "   \t TABLA_RESULTADOS.CODIGOCASACION,"
                                                            + "   \t TABLA_RESULTADOS.FECHACASACION,"
                                                            + "   \t TABLA_RESULTADOS.HORACASACION,"
                                                            + "   \t TABLA_RESULTADOS.INDICADOR,"
                                                            + "   \t TABLA_RESULTADOS.SUJETO,"
                                                            + "   \t TABLA_RESULTADOS.CONTRAPARTE,"
                                                            + "   \t TABLA_RESULTADOS.INFRAESTRUCTURA,"
                                                            + "   \t TABLA_RESULTADOS.CANTIDAD,"
                                                            + "   \t TABLA_RESULTADOS.VIABILIDAD,"
                                                            + "   \t TABLA_RESULTADOS.MOTIVO,"
                                                            + "   \t TABLA_RESULTADOS.TIPO,"
                                                            + "   \t TABLA_RESULTADOS.CONTRATO"
                                                            + "   FROM("
                                                            + "SELECT DISTINCT"
                                                            + "   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIADEGAS,"
                                                            + "   \t PLANIF_DET.PROCEDENCIA AS PROCEDENCIA,"
                                                            + "   \t NVL(PLANIF_DET.CODCASACION, -1) AS CODIGOCASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'YYYY-MM-DD')) AS FECHACASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'HH24_MI_SS')) AS HORACASACION,"
                                                            + "   \t PLANIF_DET.INDICADOR AS INDICADOR,"
                                                            + "   \t NVL(PLANIF.ID_CLIENTE, -1) AS SUJETO,"
                                                            + "   \t PLANIF_DET.CONTRAPARTE AS CONTRAPARTE,"
                                                            + "   \t PLANIF_DET.INFRAESTRUCT AS INFRAESTRUCTURA,"
                                                            + "   \t NVL(PLANIF_DET.ENERGIA, -1) AS CANTIDAD,"
                                                            + "   \t PLANIF_DET.VIABILIDAD AS VIABILIDAD,"
                                                            + "   \t PLANIF_DET.MOTIVO AS MOTIVO,"
                                                            + "   \t PLANIF.TIPO_PROG AS TIPO,"
                                                            + "   \t PLANIF_DET.CONTRATO AS CONTRATO"
                                                            + "   FROM"
                                                            + "   \t CENSHP_GC_PLANIF PLANIF, "
                                                            + "   \t CENSHP_GC_PLANIF_DET PLANIF_DET"
                                                            + "   WHERE PLANIF.TIPO_PROG = ?"
                                                            + "   \t AND PLANIF.DETALLE = ?"
                                                            + "   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF"
                                                            + "   \t AND PLANIF_DET.VIABILIDAD = 'S' "
                                                            + "   \t AND PLANIF_DET.DETALLE_LISTA = ?"
                                                            + "   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')"
                                                            + "   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')"
                                                            + "   UNION ALL"
                                                            + "   SELECT DISTINCT"
                                                            + "   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIADEGAS,"
                                                            + "   \t PLANIF_DET.PROCEDENCIA AS PROCEDENCIA,"
                                                            + "   \t NVL(PLANIF_DET.CODCASACION, -1) AS CODIGOCASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'YYYY-MM-DD')) AS FECHACASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'HH24_MI_SS')) AS HORACASACION,"
                                                            + "   \t PLANIF_DET.INDICADOR AS INDICADOR,"
                                                            + "   \t NVL(PLANIF.ID_CLIENTE, -1) AS SUJETO,"
                                                            + "   \t PLANIF_DET.CONTRAPARTE AS CONTRAPARTE,"
                                                            + "   \t PLANIF_DET.INFRAESTRUCT AS INFRAESTRUCTURA,"
                                                            + "   \t NVL(PLANIF_DET.ENERGIA, -1) AS CANTIDAD,"
                                                            + "   \t PLANIF_DET.VIABILIDAD AS VIABILIDAD,"
                                                            + "   \t PLANIF_DET.MOTIVO AS MOTIVO,"
                                                            + "   \t PLANIF.TIPO_PROG AS TIPO,"
                                                            + "   \t PLANIF_DET.CONTRATO AS CONTRATO"
                                                            + "   FROM"
                                                            + "   \t CENSHP_GC_PLANIF PLANIF, "
                                                            + "   \t CENSHP_GC_PLANIF_DET PLANIF_DET"
                                                            + "   WHERE PLANIF.TIPO_PROG = ?"
                                                            + "   \t AND PLANIF.DETALLE = ?"
                                                            + "   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF"
                                                            + "   \t AND PLANIF_DET.VIABILIDAD = 'S' "
                                                            + "   \t AND PLANIF_DET.DETALLE_LISTA = ?"
                                                            + "   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')"
                                                            + "   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')"
                                                            + "   UNION ALL\t"
                                                            + "   SELECT DISTINCT"
                                                            + "   \t TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD') AS DIADEGAS,"
                                                            + "   \t PLANIF_DET.PROCEDENCIA AS PROCEDENCIA,"
                                                            + "   \t NVL(PLANIF_DET.CODCASACION, -1) AS CODIGOCASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'YYYY-MM-DD')) AS FECHACASACION,"
                                                            + "   \t DECODE(PLANIF_DET.FECHAHORACASACION, NULL, '',"
                                                            + "   \t \t TO_CHAR(PLANIF_DET.FECHAHORACASACION, 'HH24_MI_SS')) AS HORACASACION,"
                                                            + "   \t PLANIF_DET.INDICADOR AS INDICADOR,"
                                                            + "   \t NVL(PLANIF.ID_CLIENTE, -1) AS SUJETO,"
                                                            + "   \t PLANIF_DET.CONTRAPARTE AS CONTRAPARTE,"
                                                            + "   \t PLANIF_DET.INFRAESTRUCT AS INFRAESTRUCTURA,"
                                                            + "   \t NVL(PLANIF_DET.ENERGIA, -1) AS CANTIDAD,"
                                                            + "   \t PLANIF_DET.VIABILIDAD AS VIABILIDAD,"
                                                            + "   \t PLANIF_DET.MOTIVO AS MOTIVO,"
                                                            + "   \t PLANIF.TIPO_PROG AS TIPO,"
                                                            + "   \t PLANIF_DET.CONTRATO AS CONTRATO"
                                                            + "   FROM"
                                                            + "   \t CENSHP_GC_PLANIF PLANIF, "
                                                            + "   \t CENSHP_GC_PLANIF_DET PLANIF_DET"
                                                            + "   WHERE PLANIF.TIPO_PROG = ?"
                                                            + "   \t AND PLANIF.DETALLE = ?"
                                                            + "   \t AND PLANIF.ID_GC_PLANIF = PLANIF_DET.ID_GC_PLANIF"
                                                            + "   \t AND PLANIF_DET.VIABILIDAD = 'S' "
                                                            + "   \t AND PLANIF_DET.DETALLE_LISTA = ?"
                                                            + "   \t AND TO_DATE(TO_CHAR(PLANIF_DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD')"
                                                            + "   \t BETWEEN TO_DATE(? , 'YYYY-MM-DD') and TO_DATE(? , 'YYYY-MM-DD')"
                                                            + "   )TABLA_RESULTADOS"
                                                            + "   WHERE "
                                                            + "   (TABLA_RESULTADOS.TIPO = ? AND "
                                                            + "   TABLA_RESULTADOS.SUJETO NOT IN (SELECT "
                                                            + "   PL.ID_CLIENTE "
                                                            + "   FROM"
                                                            + "   \t CENSHP_GC_PLANIF PL, "
                                                            + "   \t CENSHP_GC_PLANIF_DET DET "
                                                            + "   WHERE"
                                                            + "   \t PL.DETALLE = ? AND"
                                                            + "   \t PL.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"
                                                            + "   \t (PL.TIPO_PROG = ? OR"
                                                            + "   \t PL.TIPO_PROG = ? )AND"
                                                            + "   \t DET.VIABILIDAD = 'S' AND "
                                                            + "   \t DET.DETALLE_LISTA = ? AND"
                                                            + "   \t TABLA_RESULTADOS.SUJETO = PL.ID_CLIENTE AND"
                                                            + "   \t TABLA_RESULTADOS.CONTRATO = DET.CONTRATO AND"
                                                            + "   \t TO_DATE(TABLA_RESULTADOS.DIADEGAS, 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') \t\t\t\t\t\t\t\t"
                                                            + "   \t )"
                                                            + "   OR"
                                                            + "   (TABLA_RESULTADOS.TIPO = ? ) AND"
                                                            + "   TABLA_RESULTADOS.SUJETO NOT IN (SELECT "
                                                            + "    PL.ID_CLIENTE "
                                                            + "    FROM"
                                                            + "   \t  CENSHP_GC_PLANIF PL, "
                                                            + "   \t  CENSHP_GC_PLANIF_DET DET "
                                                            + "    WHERE"
                                                            + "   \t\t\t\t\t\t\t\t PL.DETALLE = ? AND"
                                                            + "   \t\t\t\t\t\t\t\t PL.ID_GC_PLANIF = DET.ID_GC_PLANIF AND"
                                                            + "   \t\t\t\t\t\t\t\t PL.TIPO_PROG = ? AND"
                                                            + "   \t\t\t\t\t\t\t\t DET.VIABILIDAD = 'S' AND"
                                                            + "   \t\t\t\t\t\t\t \t DET.DETALLE_LISTA = ? AND"
                                                            + "   \t\t\t\t\t\t\t\t TABLA_RESULTADOS.SUJETO = PL.ID_CLIENTE AND"
                                                            + "   \t\t\t\t\t\t\t\t TO_DATE(TABLA_RESULTADOS.DIADEGAS, 'YYYY-MM-DD') = TO_DATE(TO_CHAR(DET.DIA_GAS, 'YYYY-MM-DD'), 'YYYY-MM-DD') \t\t\t\t\t\t\t\t"
                                                            + "   \t\t\t\t\t\t\t\t )   "
                                                            + "   OR"
                                                            + "   (TABLA_RESULTADOS.TIPO =? ))"
                                                            + "   ORDER BY"
                                                            + "   TABLA_RESULTADOS.SUJETO,"
                                                            + "   TABLA_RESULTADOS.DIADEGAS,"
                                                            + "   TABLA_RESULTADOS.CONTRATO",
                                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);         
        
        // The trade statement has 25 placeholders: five in each union block, five in the first
        // exclusion subquery, and five more for the second type, its subquery and the last type.
        // Since AND binds tighter than OR, the outer filter reads as (type A and not excluded) or
        // (type B and not excluded) or type C. A missing match code, client or energy comes out as
        // -1, and a missing match timestamp gives empty date and time text.
        compraventaStatement.setMaxRows(0);                                                               
        // Entry query: balance values whose configuration id appears as a DESCRIPCION in the view
        // rows whose CODIGO starts with E in any case, dated between binds 1 and 2; ordered by
        // date, client and contract.
        entradaStatement = conndbcenshp.prepareStatement("SELECT"
                                                        + "   BC.FECHA AS DIADEGAS,"
                                                        + "   BC.COD_CLIENTE AS SUJETO,"
                                                        + "   BC.CONTRATO,"
                                                        + "   BC.VALOR AS ENERGIA"
                                                        + "   FROM"
                                                        + "   CENSHP_GC_BALANCE_CALCULOS BC"
                                                        + "   WHERE"
                                                        + "   BC.ID_GC_BALANCE_CONFIG IN (SELECT "
                                                        + "   DESCRIPCION "
                                                        + "   FROM"
                                                        + "   \t\t\t\t\t\t CENBDT_V_SHP_CAMPOS_FICH_ATR"
                                                        + "   \t\t\t\t\t\t WHERE"
                                                        + "   \t\t\t\t\t\t upper(CODIGO) LIKE ('E%')) AND\t\t\t\t\t\t"
                                                        + "   TO_DATE(TO_CHAR(BC.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"
                                                        + "   TO_DATE(? , 'YYYY-MM-DD')"
                                                        + "   ORDER BY FECHA, COD_CLIENTE, CONTRATO",
                                                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        entradaStatement.setMaxRows(0);
        // Exit query: the same selection for CODIGO starting with S, joined to the configuration
        // to fetch POSICION, the master-data code of type bind 1 for the configuration's
        // connection point, null when none matches; dates are binds 2 and 3 and rows are ordered
        // by date only.
        salidasStatement = conndbcenshp.prepareStatement("SELECT"
                                                        + "   BCA.FECHA AS DIADEGAS,"
                                                        + "   BCA.VALOR AS ENERGIA,"
                                                        + "   (SELECT MA.CODIGO FROM CENSHP_GC_DATOS_MAESTROS MA WHERE "
                                                        + "   MA.TIPO = ? AND MA.ID_GC_DATOS_MAESTROS = BCO.PUNTO_CONEX) AS POSICION"
                                                        + "   FROM"
                                                        + "   CENSHP_GC_BALANCE_CALCULOS BCA,"
                                                        + "   CENSHP_GC_BALANCE_CONFIG BCO"
                                                        + "   WHERE"
                                                        + "   BCO.ID_GC_BALANCE_CONFIG IN (SELECT "
                                                        + "   DESCRIPCION "
                                                        + "   FROM"
                                                        + "   \t\t\t\t\t\t CENBDT_V_SHP_CAMPOS_FICH_ATR"
                                                        + "   \t\t\t\t\t\t WHERE"
                                                        + "   \t\t\t\t\t\t upper(CODIGO) LIKE ('S%')) AND\t"
                                                        + "   BCA.ID_GC_BALANCE_CONFIG=BCO.ID_GC_BALANCE_CONFIG AND\t\t\t\t\t"
                                                        + "   TO_DATE(TO_CHAR(BCA.FECHA, 'YYYY-MM-DD'),'YYYY-MM-DD') BETWEEN TO_DATE(? , 'YYYY-MM-DD') AND"
                                                        + "   TO_DATE(? , 'YYYY-MM-DD')"
                                                        + "   ORDER BY FECHA",
                                                        nBrowseMode, ResultSet.CONCUR_READ_ONLY);                                                
        salidasStatement.setMaxRows(0);
    }

    /**Open the matched database connections.
         @return false : an exception has occurred*/
    private boolean openConnections()
    {
        // Each call starts with an empty error buffer, so strError afterwards describes only this
        // attempt.
        boolean bOk = true;
        strError = new String();
        // An externally supplied connection is used as is; it is neither checked nor replaced
        // here.
        if (!bSetConnection)
        {
           try
           {
               // The pooled connection is borrowed lazily: after a close it is null and a new one
               // is requested under pool name "dbcenshp", with this class's name as requester.
               if (conndbcenshp == null)
               {
                   conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_METHOD");
               }
           }
           catch(Exception excp)
           {
               // Any exception from the pool, not only SQLException, becomes a false return with
               // its message kept for prepare to report.
               strError +="Msg="+excp.getMessage()+"\r\n";
               bOk = false;
           }
        }
        return bOk;
    }


    /**It closes the matched database connections.
         @return false : an exception has occurred*/
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // Connections supplied through setConnection are left open for the caller that owns them.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenshp != null)
                {
                    refPool.freeConnection("dbcenshp", "CENSHP_GC_XML_MEDICIONES_METHOD", conndbcenshp);
                }
            }
            catch(Exception excp)
            {
                strError +="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Nulled even when freeing failed, so the next openConnections always asks the pool
            // for a new connection.
            conndbcenshp = null;
        }
        return bOk;
    }


    /**Binds the arguments and runs all the queries.
         @return true : OK*/
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Results are collected in a local vector and stored in vResultSet only after all five
            // queries have run, so a failure part way leaves the previous vector in place.
            Vector vResultSetAux = new Vector(5);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // Each block's size is checked just before its statement is bound, so a bad block
            // stops the run at that query with code 1 after the earlier queries have already
            // executed.
            if (vQueryArgument.size() != 2)
            {
                throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
            }
            // Binds 1 and 2 are the start and end day as 'YYYY-MM-DD' text; TO_DATE in the SQL
            // parses them, so a badly formatted string fails there as an SQLException.
            buquesStatement.setString(1, (String)vQueryArgument.get(0));
            buquesStatement.setString(2, (String)vQueryArgument.get(1));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSHP_GC_XML_MEDICIONES_BUQUES_QUERY");
            vResultSetQuery.add(1, buquesStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 5)
            {
                throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
            }
            // Bound in order: two programming types, the plan detail, then the start and end day.
            cisternasStatement.setString(1, (String)vQueryArgument1.get(0));
            cisternasStatement.setString(2, (String)vQueryArgument1.get(1));
            cisternasStatement.setString(3, (String)vQueryArgument1.get(2));
            cisternasStatement.setString(4, (String)vQueryArgument1.get(3));
            cisternasStatement.setString(5, (String)vQueryArgument1.get(4));
            Vector vResultSetQuery1 = new Vector(2);
            vResultSetQuery1.add(0, "CENSHP_GC_XML_MEDICIONES_CISTERNAS_QUERY");
            vResultSetQuery1.add(1, cisternasStatement.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            Vector vQueryArgument2 = (Vector)vArguments.get(2);
            if (vQueryArgument2.size() != 8)
            {
                throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
            }
            // Binds 1 to 5 fill the first union block: programming type from argument 7, plan
            // detail and list detail both from argument 6, and the date range from arguments 0 and
            // 1.
            compraventaStatement.setString(1, (String)vQueryArgument2.get(7));
            compraventaStatement.setString(2, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(3, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(4, (String)vQueryArgument2.get(0));
            compraventaStatement.setString(5, (String)vQueryArgument2.get(1));
            // Binds 6 to 10 fill the second block, with programming type from argument 5 and the
            // date range from arguments 2 and 3.
            compraventaStatement.setString(6, (String)vQueryArgument2.get(5));
            compraventaStatement.setString(7, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(8, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(9, (String)vQueryArgument2.get(2));
            compraventaStatement.setString(10, (String)vQueryArgument2.get(3));
            // Binds 11 to 15 fill the third block, with programming type from argument 4 and the
            // same dates 2 and 3; argument 6 is reused for every detail filter in the statement.
            compraventaStatement.setString(11, (String)vQueryArgument2.get(4));
            compraventaStatement.setString(12, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(13, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(14, (String)vQueryArgument2.get(2));
            compraventaStatement.setString(15, (String)vQueryArgument2.get(3));
            // Binds 16 to 20: rows of the type in argument 4 are dropped when the same client has
            // a viable row of the type in argument 5 or 7, with the same detail, contract and gas
            // day.
            compraventaStatement.setString(16, (String)vQueryArgument2.get(4));
            compraventaStatement.setString(17, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(18, (String)vQueryArgument2.get(5));
            compraventaStatement.setString(19, (String)vQueryArgument2.get(7));
            compraventaStatement.setString(20, (String)vQueryArgument2.get(6));
            // Binds 21 to 25: rows of the type in argument 5 are dropped when the client has a
            // viable row of the type in argument 7 on the same gas day, with no contract check,
            // and rows of the type in argument 7 are always kept. For example, if one client has
            // rows of the argument-4 and argument-7 types on one day under one contract, only the
            // argument-7 row remains.
            compraventaStatement.setString(21, (String)vQueryArgument2.get(5));
            compraventaStatement.setString(22, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(23, (String)vQueryArgument2.get(7));
            compraventaStatement.setString(24, (String)vQueryArgument2.get(6));
            compraventaStatement.setString(25, (String)vQueryArgument2.get(7));            
            Vector vResultSetQuery2 = new Vector(2);
            vResultSetQuery2.add(0, "CENSHP_GC_XML_MEDICIONES_COMPRAVENTA_QUERY");
            vResultSetQuery2.add(1, compraventaStatement.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            Vector vQueryArgument3 = (Vector)vArguments.get(3);
            if (vQueryArgument3.size() != 2)
            {
                throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
            }
            // Start and end day for the entry query, in placeholder order.
            entradaStatement.setString(1, (String)vQueryArgument3.get(0));
            entradaStatement.setString(2, (String)vQueryArgument3.get(1));
            Vector vResultSetQuery3 = new Vector(2);
            vResultSetQuery3.add(0, "CENSHP_GC_XML_MEDICIONES_ENTRADA_QUERY");
            vResultSetQuery3.add(1, entradaStatement.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            Vector vQueryArgument4 = (Vector)vArguments.get(4);
            if (vQueryArgument4.size() != 3)
            {
                throw(new GcqsQuerySystemException(1, "Invalid number of arguments"));
            }
            // Master-data type first, then the start and end day, matching the placeholder order
            // in the exit query.
            salidasStatement.setString(1, (String)vQueryArgument4.get(0));
            salidasStatement.setString(2, (String)vQueryArgument4.get(1));
            salidasStatement.setString(3, (String)vQueryArgument4.get(2));
            Vector vResultSetQuery4 = new Vector(2);
            vResultSetQuery4.add(0, "CENSHP_GC_XML_MEDICIONES_SALIDAS_QUERY");
            vResultSetQuery4.add(1, salidasStatement.executeQuery());
            vResultSetAux.add(4, vResultSetQuery4);
            vResultSet = vResultSetAux;
            // Failures leave only through exceptions, so a normal return is always true.
            return true;
        }
        catch(SQLException sqlex)
        {
            // Driver errors map to code -1, argument-count errors keep code 1, and anything else,
            // such as an argument that is not a String, maps to code -2.
            throw(new GcqsQuerySystemException(-1, sqlex.toString()));
        }
        catch(GcqsQuerySystemException ex)
        {
            throw(ex);
        }
        catch(Exception ex)
        {
            throw(new GcqsQuerySystemException(-2, ex.toString()));
        }
    }

}
