/*
 * Runs three fixed read-only queries over the same join of CENOPE_SECO_SECUENCIAS,
 * CENOPE_SECO_REL_PLAN_ACC, CENOPE_SECO_ACCIONES and CENOPE_COMUN_FORMULA, filtered on COD_ESTADO
 * 'EJ' and COD_TIPO_GENERACION 'AT'. The first returns formula rows linked through
 * ID_COMUN_FORMULA_I, the second the same columns through ID_COMUN_FORMULA_F, and the third the
 * distinct ID_PARAMETRO values from either link. Each execute closes the three statements and
 * frees a pooled connection, then prepare opens a connection and builds all three, and
 * executeQuerys runs them in order and keeps [name, ResultSet] pairs at positions 0, 1 and 2 of
 * vResultSet. getResultSet maps each query name to its position. A connection given to
 * setConnection stays the caller's and is never returned to the pool here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SECO_LIST_FORMULAS_PARAM implements IExecutorMethod {

    /**
     * Holds the error text of the last open or close step; openConnections and closeConnections
     * reset it, so callers copy it before calling them.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Exactly three blocks, one per query in the order I, F, parameters; each must be empty, since
     * none of the statements has parameters.
     */
    private Vector vArguments = null;
    /**
     * One inner Vector per query, with the name at 0 and the ResultSet at 1, in the same order as
     * the blocks.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the pool is skipped on open and close, and nothing here sets it back to false.
     */
    private boolean bSetConnection = false;

    /**
     * The three statements share conndbcenope and are closed together in closeStatements, which
     * also closes the ResultSets they returned last.
     */
    private PreparedStatement psFormulasI = null;
    private PreparedStatement psFormulasF = null;
    private PreparedStatement psParametros = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    /**
     * The language and user values are not stored, because none of the three queries filters by
     * them.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName=strMethod;
        this.vArguments=vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn!=null) {
            // Frees any pooled connection still held before switching, since after the flag is set
            // closeConnections leaves the connection alone.
            this.closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // One entry per query, in the same order as vArguments and vResultSet, each with the value
        // 0.
        Vector vMaxNumberOfRecords = new Vector(3);

        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_I")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        //Consulta 2
        if (strQueryName.equals("CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_F")) {
            // Position 1 is filled by the second query in executeQuerys; these positions must stay
            // in step with the order used there.
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        //Consulta 3
        if (strQueryName.equals("CENOPE_QRY_SECO_LIST_PARAMETROS")) {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        //No encontrada
        throw new NameNotFoundException(13, strQueryName);
    }

    //metodos para ejecutar metodos
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing first releases the previous statements, their ResultSets and any pooled
            // connection before new ones are made.
            closeStatements();
            //Preparar sentencias
            this.prepare(nBrowseMode);

            //Ejecutar sentencias
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Errors from closing, connecting or preparing are wrapped with code -1, while
            // argument errors keep their own codes.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            //Cerrar todos los objetos de la clase
            closeStatements();

            // Replaces the method name and argument blocks before prepare checks their count.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            //Preparar sentencias
            prepare(nBrowseMode);

            //Ejecutar sentencias
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        // Each close has its own try, so a failure on one statement still closes the others; every
        // message is appended with a line break, so two failures give two lines.
        try {
            if (psFormulasI !=null) {
                psFormulasI.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psFormulasI = null;
        try {
            if (psFormulasF !=null) {
                psFormulasF.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psFormulasF = null;
        try {
            if (psParametros !=null) {
                psParametros.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psParametros = null;
        // closeConnections resets strError, so the statement errors are saved and put in front of
        // any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        }
        else {
            // Thrown only after all three statements and the connection have been handled.
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        //2. Comprobar entrada de argumentos
        if (vArguments.size() != 3) {
            // Checked before a connection is taken, so a wrong block count never opens one.
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        //3. Abrir conexiones
        if (!openConnections()) {
            // strError carries the pool's message left by openConnections.
            throw new SQLException(strError);
        }

        //4. Preparar Sentencias

        // returns: CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_I
        psFormulasI = conndbcenope.prepareStatement("SELECT D.ID_COMUN_FORMULA AS ID_COMUN_FORMULA , D.ID_PARAMETRO AS ID_PARAMETRO ,   D.COD_OPERADOR AS COD_OPERADOR , D.DES_OPERANDO AS DES_OPERANDO , C.ID_SECO_ACCIONES AS ID_TABLA ,   A.ID_SECO_SEC_PLAN AS ID_AUXILIAR   FROM CENOPE_SECO_SECUENCIAS A , CENOPE_SECO_REL_PLAN_ACC B ,   CENOPE_SECO_ACCIONES C , CENOPE_COMUN_FORMULA D   WHERE A.COD_ESTADO = 'EJ' AND   B.ID_SECO_SEC_PLAN = A.ID_SECO_SEC_PLAN AND   C.ID_SECO_ACCIONES = B.ID_SECO_ACCIONES AND   C.COD_TIPO_GENERACION = 'AT' AND    D.ID_COMUN_FORMULA = C.ID_COMUN_FORMULA_I   ORDER BY 1 , 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psFormulasI.setMaxRows(0);

        // returns: CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_F
        psFormulasF = conndbcenope.prepareStatement("SELECT D.ID_COMUN_FORMULA AS ID_COMUN_FORMULA , D.ID_PARAMETRO AS ID_PARAMETRO ,   D.COD_OPERADOR AS COD_OPERADOR , D.DES_OPERANDO AS DES_OPERANDO , C.ID_SECO_ACCIONES AS ID_TABLA ,   A.ID_SECO_SEC_PLAN AS ID_AUXILIAR   FROM CENOPE_SECO_SECUENCIAS A , CENOPE_SECO_REL_PLAN_ACC B ,   CENOPE_SECO_ACCIONES C , CENOPE_COMUN_FORMULA D   WHERE A.COD_ESTADO = 'EJ' AND   B.ID_SECO_SEC_PLAN = A.ID_SECO_SEC_PLAN AND   C.ID_SECO_ACCIONES = B.ID_SECO_ACCIONES AND   C.COD_TIPO_GENERACION = 'AT' AND    D.ID_COMUN_FORMULA = C.ID_COMUN_FORMULA_F   ORDER BY 1 , 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psFormulasF.setMaxRows(0);

        // returns: CENOPE_QRY_SECO_LIST_PARAMETROS
        psParametros = conndbcenope.prepareStatement("SELECT DISTINCT ( D.ID_PARAMETRO ) AS ID_PARAMETRO   FROM CENOPE_SECO_SECUENCIAS A , CENOPE_SECO_REL_PLAN_ACC B ,   CENOPE_SECO_ACCIONES C , CENOPE_COMUN_FORMULA D   WHERE A.COD_ESTADO = 'EJ' AND   B.ID_SECO_SEC_PLAN = A.ID_SECO_SEC_PLAN AND   C.ID_SECO_ACCIONES = B.ID_SECO_ACCIONES AND   C.COD_TIPO_GENERACION = 'AT' AND    ( D.ID_COMUN_FORMULA = C.ID_COMUN_FORMULA_I OR    D.ID_COMUN_FORMULA = C.ID_COMUN_FORMULA_F )   ORDER BY 1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psParametros.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk=true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope==null) {
                    // Taken from the pool only when no connection is held.
                    conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SECO_LIST_FORMULAS_PARAM");
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk=true;
        strError = new String();
      if (!bSetConnection) { 
            try {
                if (conndbcenope!=null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_SECO_LIST_FORMULAS_PARAM",conndbcenope);
                }
            }
             catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing fails, so the next open asks the pool for a new
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(3);
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;

            //0. CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_I
            vQueryArgument = (Vector)vArguments.get(0);
            // Each block is checked just before its query runs, so a non-empty second block fails
            // after the first query has already run.
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_I");
            vResultSetQuery.add(1,psFormulasI.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            //1. CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_F
            vQueryArgument = (Vector)vArguments.get(1);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_FORMULAS_PARAM_F");
            vResultSetQuery.add(1,psFormulasF.executeQuery());
            vResultSetAux.add(1,vResultSetQuery);

            //2. CENOPE_QRY_SECO_LIST_PARAMETROS
            vQueryArgument = (Vector)vArguments.get(2);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_PARAMETROS");
            vResultSetQuery.add(1,psParametros.executeQuery());
            vResultSetAux.add(2,vResultSetQuery);


            // Stored only after all three queries have run, so any failure leaves vResultSet as it
            // was before this call.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as a block that is not a Vector, is wrapped with code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

}
