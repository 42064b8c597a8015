/*
 * Runs one fixed SQL count query on a database connection and returns its single-row ResultSet
 * through the IExecutorMethod contract. A caller passes one argument block holding a node-code
 * array and two 'YYYY-MM-DD' date strings, either through init followed by execute() or directly
 * through execute(String, Vector). prepare checks the block, opens or reuses a connection, places
 * the same three values into each of 27 scalar subqueries and prepares the statement.
 * executeQuerys then stores the ResultSet in vResultSet under its query name, where getResults and
 * getResultSet read it. The connection and statement are object state: each execute first calls
 * closeStatements, and a borrowed pool connection is only returned when closeStatements or
 * closeConnections runs again.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
  CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT - Devuelve una tupla con el número de eventos de operación facturables y no
  facturables que se han producido en cada tipo de ODC, en un rango de fechas y para unos nodos asociados.

 * @param  NODOS_ASOCIADOS Nodos asociados. Required: true Parameter Classification: INPUT Type: ARRAY OF STRING.
 * @param  FEC_INICIO Fecha inicio. Required: true Parameter Classification: INPUT Type: STRING Data Base Link: DATE 'YYYY-MM-DD'.
 * @param  FEC_FIN Fecha de fin. Required: true Parameter Classification: INPUT Type: STRING Data Base Link: DATE 'YYYY-MM-DD'.
 */
public class CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT implements IExecutorMethod
{
   /**
    * Holds error text for closeStatements, openConnections and closeConnections. Each of them
    * resets it at the start, so it only holds messages from the latest call; closeStatements saves
    * its own part before closeConnections wipes it.
    */
   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks. prepare requires exactly one block, itself a Vector of three values in this
    * order: node String[] array, start date string, end date string.
    */
   private Vector vArguments = null;
   /**
    * Outer Vector with one element, an inner Vector of [query name, ResultSet]. It is replaced
    * only after executeQuery succeeds, so a failed run leaves the previous structure, whose
    * statement closeStatements has already closed.
    */
   private Vector vResultSet = null;
   /**
    * Becomes true once setConnection gets a non-null connection, and nothing here sets it back to
    * false. From then on openConnections and closeConnections leave conndbcenope alone, so the
    * pool is neither used nor released.
    */
   private boolean bSetConnection = false;
   /**
     * Prepared statement.
     * @element-type PreparedStatement
     */
    private  PreparedStatement preparedStatement = null;
    /**
     * Pool singleton taken when the object is built. It is used only while no external connection
     * has been supplied.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Either borrowed from refPool under the "dbcenope" name or supplied by setConnection. It
     * stays open across the steps of one execute and is dropped by closeConnections only in pool
     * mode.
     */
    private Connection conndbcenope = null;
    /**
     * No connection or statement is created here; the first prepare call borrows the connection.
     */
    public CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT()
    {
   }
   /**
     * @param strMethod IN parameter element type String.
     * @param vArgumentValues IN parameter element type Vector.
     * @param lUserId IN parameter type long.
     * @param strUserName IN parameter element type String.
     * @param lProfileId IN parameter type long.
     * @param strLanguage IN parameter element type String.
     * @param strCountry IN parameter element type String.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // init keeps only the method name and argument blocks. The user id, user name, profile and
        // locale are accepted for the interface but not stored.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    /**
     * @param conn Connection.
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, so the current pool or external mode is left unchanged.
        if (conn != null)
        {
            // Runs while bSetConnection may still be false, so a connection earlier borrowed from
            // the pool is returned before it is replaced. The boolean result and any error text
            // are ignored.
            closeConnections();
            conndbcenope = conn;
            // From here closeConnections will neither free nor null this connection, so whoever
            // supplied it keeps ownership and must close it.
            bSetConnection = true;
        }
    }
    /**
     * @return result vector.
     */
    public Vector getMaxNumberOfRecords()
	{
        // One-element vector holding Integer 0. The statement is separately prepared with
        // setMaxRows(0), which in JDBC means no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
    }
     /**
     * @param strQueryName IN parameter element type String.
     * @return result ResultSet.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this one query name is known. The ResultSet is the second item of the first inner
        // vector built by executeQuerys, so a successful execute must come first.
        if (strQueryName.equals("CENOPE_QRY_PADICC_GET_EVENTOS_ODC_FACT"))
            return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
        // Any other name raises NameNotFoundException with code 13.
        throw new NameNotFoundException(13L, strQueryName);
    }
    /**
     * @return result boolean.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        // Defaults to a forward-only result set. The value is passed to prepareStatement as the
        // result set type.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * @param nBrowseMode IN parameter type int.
     * @return result boolean.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement, and under JDBC the ResultSet it
            // produced; in pool mode it also returns the connection. prepare then borrows a fresh
            // one. If either close fails, the run aborts as an SQLException before any new work.
            closeStatements();
            // Builds the SQL and the PreparedStatement from vArguments as init stored them.
            prepare(nBrowseMode);
            // Only reached once prepare succeeded, so preparedStatement is set.
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Library errors such as the argument codes 1, 6, 11, 12 and 19 from prepare pass
            // through unchanged.
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            // Driver errors become code -1 with the exception text. These include a failed
            // statement close, a pool borrow failure reported as SQLException, and an unfilled
            // template slot.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    /**
     * @param strMethod IN parameter element type String.
     * @param vArgumentsParam IN parameter element type Vector.
     * @return result boolean.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        // Same forward-only default as execute().
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * @param strMethod IN parameter element type String.
     * @param vArgumentsParam IN parameter element type Vector.
     * @param nBrowseMode IN parameter type int.
     * @return result boolean.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closed before the new arguments are stored, so the release uses the current
            // connection state whatever the new call carries.
            closeStatements();
            strMethodName = strMethod;
            // Replaces what init stored, and stays for any later no-argument execute().
            vArguments = vArgumentsParam;
            // Same preparation path as execute(int), now with the arguments just stored.
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            // Same -1 wrapping of driver errors as in execute(int).
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    /**
     * @return result Vector.
     */
    public Vector getResults()
    {
        // Returns the structure described at vResultSet, or null before the first successful
        // execute.
        return vResultSet;
    }
    /**
     * Closes the statement and, in pool mode, frees the connection. It throws one SQLException
     * joining both error texts if either step failed. Both steps run even when the first fails, so
     * a statement close failure still gives the connection back.
     */
    public void closeStatements() throws java.sql.SQLException
    {
        // Fresh error buffer for this close cycle.
        strError = new String();
        boolean bError = false;
        try
        {
            // The statement is null before the first prepare and after each close, so repeated
            // calls are harmless.
            if (preparedStatement != null)
                preparedStatement.close();
        }
        catch (java.sql.SQLException sqlex)
        {
            // Records message, vendor error code and SQLState, ending with CRLF so a later
            // connection message can be appended on its own line.
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Nulled even if close threw, so a later call does not try to close the same statement
        // again.
        preparedStatement = null;
        // closeConnections resets strError to an empty string. The statement message is kept here
        // and put back in front of the connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Example: the statement closes but freeing the connection throws. bError is false and
        // bConnOk is false, so the SQLException carries only the "Msg=..." line from
        // closeConnections.
        if (bError || !bConnOk)
            throw new java.sql.SQLException(strError);
    }
    /**
     * @param nBrowseMode IN parameter type int.
     */
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
    {
        // This method runs a single query, so it needs exactly one block. Two blocks, or none,
        // fail with code 6 before any connection is opened.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // In pool mode a borrow failure is reported here with the pool message in strError. In
        // external mode this check always passes.
        if (!openConnections())
            throw new java.sql.SQLException(strError);
        // This cast sits outside the ClassCastException handler below. A block that is not a
        // Vector therefore leaves execute as a plain ClassCastException rather than code 11 or 12.
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // The block must hold exactly three values; more or fewer give code 1. The connection is
        // already held at this point and stays held until the next closeStatements.
        if (vQueryArgument.size() != (3))
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        // Records which kind of value the next cast expects, so the ClassCastException handler can
        // report code 11 (array expected) or 12 (plain value expected).
        boolean bArrayExpected = false;
        try
        {
            // Single-row query over DUAL with 27 scalar subqueries. Each counts
            // CENOPE_RELA_APUNTES rows joined to their CENOPE_RELA_EV_ACT row, filtered by node
            // code IN the array, by a COD_TIPO_ODC value or pair, and by FEC_HOR_INI in the
            // half-open range [start, end). The first 14 columns (names ending _ODC) count entries
            // whose latest billing row, the one with the highest ID_RELA_REL_FACTURACION, has
            // FACTURABLE 0, or that have no billing row at all. The last 13 (ending _FACT) count
            // entries whose latest row has FACTURABLE 1. An entry whose latest flag is neither 0
            // nor 1 is counted in neither group.
            PatternTemplateSQL patternSQL = new PatternTemplateSQL("SELECT    "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC IN (15,16) AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS A_GN_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 2 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS A_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC IN (17,18) AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS A_FALL_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 4 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS A_EXI_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 5 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS D_A_CARGA_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 6 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS D_A_CARGA_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 7 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS D_B_CARGA_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 8 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS D_B_CARGA_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 9 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS PLS_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 10 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS PLS_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 11 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS ESO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 12 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS ESO_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 13 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS R_CARGA_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 14 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND ((SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=0 "
                +"OR (SELECT COUNT(FAC.FACTURABLE) FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_APUNTES = APU.ID_RELA_APUNTES) = 0)) AS R_CARGA_GO_ODC, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC IN (15, 16) AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS A_GN_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 2 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS A_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 5 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS D_A_CARGA_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 6 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS D_A_CARGA_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 7 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS D_B_CARGA_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 8 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS D_B_CARGA_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 9 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS PLS_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 10 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS PLS_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 11 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS ESO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 12 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS ESO_GO_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 13 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS R_CARGA_FACT, "
                +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC = 14 AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS R_CARGA_GO_FACT, "
               +"(SELECT COUNT(APU.ID_RELA_APUNTES) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_APUNTES APU "
                +"WHERE EV.COD_NODO_ASOCIADO IN (? ) AND EV.COD_TIPO_ODC IN (17,18) AND EV.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT "
                +"AND APU.FEC_HOR_INI >= ? AND APU.FEC_HOR_INI < ? "
                +"AND (SELECT FAC.FACTURABLE FROM CENOPE_RELA_REL_FACTURACION FAC WHERE FAC.ID_RELA_REL_FACTURACION = "
                +"(SELECT MAX(ID_RELA_REL_FACTURACION) FROM CENOPE_RELA_REL_FACTURACION FACTU WHERE FACTU.ID_RELA_APUNTES = APU.ID_RELA_APUNTES))=1) AS A_FALL_FACT "
                +"FROM DUAL");
            // Placeholders are numbered 0 to 80 in text order. Each subquery takes three: array at
            // 3k, start at 3k+1, end at 3k+2. So subquery k=26, A_FALL_FACT, uses 78, 79 and 80.
            bArrayExpected = true;
            // An empty node array is rejected with code 19 before binding. The same element 0 is
            // checked before every array binding, so this first check decides the outcome.
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // A node value that is not a String[] fails on this cast with the flag set, which
            // gives code 11.
            patternSQL.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
            // Cleared before each date cast, so a date that is not a String is reported as code
            // 12.
            bArrayExpected = false;
            // The date is written as text inside TO_DATE(..., 'YYYY-MM-DD'), so it becomes part of
            // the SQL string rather than a JDBC parameter. escapeLiteral doubles any single quote
            // so the value stays inside the quoted literal. A date in another layout is caught
            // only when the database evaluates TO_DATE.
            patternSQL.setArgument(1, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            // The end bound is exclusive (FEC_HOR_INI < end). To include a whole last day the end
            // argument must be the following day, and a start equal to the end counts nothing.
            patternSQL.setArgument(2, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 3 to 5 feed the second subquery, A_GO_ODC, with the same node array and
            // dates.
            patternSQL.setArgumentArray(3, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(4, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(5, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(6, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(7, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(8, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 9 to 11 feed A_EXI_ODC. It is the only column among the 27 with COD_TIPO_ODC
            // = 4.
            patternSQL.setArgumentArray(9, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(10, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(11, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(12, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(13, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(14, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 15 to 17 feed D_A_CARGA_GO_ODC.
            patternSQL.setArgumentArray(15, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(16, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(17, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(18, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(19, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(20, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(21, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(22, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(23, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(24, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(25, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(26, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(27, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(28, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(29, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(30, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(31, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(32, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(33, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(34, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(35, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 36 to 38 feed R_CARGA_ODC.
            patternSQL.setArgumentArray(36, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(37, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(38, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 39 to 41 feed R_CARGA_GO_ODC, the last of the 14 non-billable columns.
            patternSQL.setArgumentArray(39, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(40, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(41, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Index 42 starts the 13 billable subqueries, beginning with A_GN_GO_FACT. These test
            // only for a latest FACTURABLE of 1 and have no branch for entries without billing
            // rows.
            patternSQL.setArgumentArray(42, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(43, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(44, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(45, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(46, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(47, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(48, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(49, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(50, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(51, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(52, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(53, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(54, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(55, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(56, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(57, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(58, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(59, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Indexes 60 to 62 feed PLS_FACT.
            patternSQL.setArgumentArray(60, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(61, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(62, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(63, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(64, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(65, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(66, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(67, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(68, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(69, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(70, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(71, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(72, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(73, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(74, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            patternSQL.setArgumentArray(75, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(76, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(77, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = true;
            if (((String[]) vQueryArgument.get(0)).length == 0)
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            // Last triple, indexes 78 to 80, for A_FALL_FACT. Adding or removing a subquery shifts
            // every later index and needs a matching change in this list.
            patternSQL.setArgumentArray(78, (String[]) vQueryArgument.get(0), 1);
            bArrayExpected = false;
            patternSQL.setArgument(79, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
            bArrayExpected = false;
            patternSQL.setArgument(80, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD')", 1);
            try
            {
                // getCompleteForm returns the SQL text with all 81 values written in. No parameter
                // setters follow, and executeQuery later runs the statement as it is. It uses the
                // caller's result set type and read-only concurrency.
                preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // Zero means no row limit in JDBC; the query over DUAL yields one row.
                preparedStatement.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex)
            {
                // A template slot left unfilled surfaces as an SQLException, which execute turns
                // into code -1.
                throw new java.sql.SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            // Example: a single String in place of String[] as the node value fails at the first
            // array cast with the flag true, giving code 11, "An array value was expected". A
            // java.util.Date as the start date fails with the flag false, giving code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }
    /**
     * Doubles single quotes so the value can be placed inside an SQL string literal.
     * @param value IN parameter element type String.
     * @return result String.
     */
    private static String escapeLiteral(String value)
    {
        // Example: O'X becomes O''X. A null stays null, and the concatenation in prepare then puts
        // the text null inside TO_DATE.
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * @return result boolean.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        // Reset so a failure message from this call is not mixed with earlier ones.
        strError = new String();
        // Setting database connection:
        if (!bSetConnection)
        {
            try
            {
                // Borrows only when no connection is held. A connection still open from a previous
                // prepare is therefore reused instead of a second one being taken.
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT");
            }
            catch (Exception excp)
            {
                // Failures are recorded and returned as false rather than thrown; prepare turns
                // them into an SQLException.
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    /**
     * @return result boolean.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        // Freeing connection:
        if (!bSetConnection)
        {
            // In external mode nothing is freed or cleared, so the supplied connection stays
            // referenced and open.
            try
            {
                // Returned under the same pool name and owner string used when it was borrowed in
                // openConnections.
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_GET_EVENTOS_ODC_FACT", conndbcenope);
            }
            catch (Exception excp)
            {
                strError +=  "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing threw, so the next openConnections borrows a new connection
            // rather than reusing this one.
            conndbcenope = null;
        }
        return bOk;
    }
    /**
     * @return result boolean.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            // Outer list of per-query results. It has a single entry because this executor runs
            // one query.
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            // Result for CENOPE_QRY_PADICC_GET_EVENTOS_ODC_FACT:
            vResultSetQuery.add(0, "CENOPE_QRY_PADICC_GET_EVENTOS_ODC_FACT");
            // One round trip computes all 27 counts. The ResultSet stays tied to preparedStatement
            // and is closed by the next closeStatements, so callers must read it before executing
            // again.
            vResultSetQuery.add(1, preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned last, so vResultSet changes only after executeQuery succeeded.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (java.sql.SQLException sqlex)
        {
            // Driver errors become code -1, matching the codes used in execute.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex)
        {
            // Any other exception becomes code -2 with its text.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
