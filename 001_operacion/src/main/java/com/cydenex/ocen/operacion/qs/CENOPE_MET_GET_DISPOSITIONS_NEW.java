/*
 * Runs one fixed read-only query that lists the elements of a given type (called groups in the
 * SQL) with ten looked-up values each, keeps them either by their place in the element hierarchy
 * or by one characteristic value, and sorts them by group name, then ordering value. A caller
 * supplies one block of 20 string arguments through init or execute. Each execute closes the
 * previous statement, gets a connection, prepares the query, binds 25 placeholders and stores the
 * ResultSet under CENOPE_QRY_GET_DISPOSITIONS_NEW for getResultSet and getResults. Connections
 * come from the shared Pool as dbcenope unless setConnection supplied one.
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

public class CENOPE_MET_GET_DISPOSITIONS_NEW implements IExecutorMethod{

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * setConnection sets this to true and nothing here sets it back to false. While it is true,
     * openConnections and closeConnections leave conndbcenope alone, so the caller keeps ownership
     * of that connection.
     */
    private boolean bSetConnection = false;
    /**
     * This is the statement from the last prepare, and the ResultSet handed out belongs to it.
     * Closing it in the next execute or in closeStatements therefore also closes that ResultSet
     * under JDBC rules.
     */
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
	/**
	 * Only the method name and the argument Vector are kept; the user, profile and locale values
	 * are ignored. The arguments are checked only when execute runs.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
	}

    /**
     * A null connection is ignored. Otherwise closeConnections runs while bSetConnection is still
     * false, so any pooled connection still held goes back to the pool before the supplied one
     * takes its place.
     */
    public void setConnection(Connection conn) {
        if (conn!=null){
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
	}
    
	/**
	 * This always returns a one-element Vector holding Integer 0, whatever the arguments or
	 * executed query.
	 */
	public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
	}
    
	/**
	 * This needs a prior successful execute, because vResultSet is null before one. The ResultSet
	 * sits at vResultSet[0][1]. Any other name, compared case-sensitively, raises
	 * NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        if (strQueryName.equals("CENOPE_QRY_GET_DISPOSITIONS_NEW"))
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
	}

        public boolean execute() throws GcqsQuerySystemException {        
	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
        /**
         * nBrowseMode becomes the ResultSet type given to prepareStatement, e.g.
         * TYPE_SCROLL_INSENSITIVE for a scrollable cursor. The earlier statement and connection
         * are released before ps is replaced. SQL errors become code -1, and a
         * GcqsQuerySystemException passes through unchanged.
         */
        public boolean execute(int nBrowseMode)throws GcqsQuerySystemException {
            try {
                this.closeStatements();
                this.prepare(nBrowseMode);
                return this.executeQuerys();
            }
            catch (GcqsQuerySystemException ex) {
                throw ex;
            }
            catch (SQLException ex) {
                throw new GcqsQuerySystemException(-1, ex.toString());
            }
        }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs before the new name and arguments are stored, so if closing fails the
     * old ones stay in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

	public Vector getResults()
	{
        return this.vResultSet;
	}

	/**
	 * Both the statement close and the connection release run even if the first fails, and their
	 * messages end up in one SQLException. Calling this closes the ResultSet from the last
	 * execute.
	 */
	public void closeStatements() throws SQLException{
        this.strError = new String();
        boolean bError = false;
        
        try {
            if (ps != null)
                ps.close();
        }
        catch (SQLException sqlex) {
                this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        this.ps = null;
        
        // closeConnections resets strError, so the statement error is set aside here and put in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
                throw new SQLException(this.strError);
	}

    /**
     * Exactly one argument block is required, else code 6. The query takes CENBDE_V_ELEMENTOS rows
     * of a bound type code as groups. For each it returns ten scalar subqueries that read
     * VALOR_CARACTERISTICA for a given ID_TIPO_RESTO on the group's inventory row; UP instead
     * returns the matching DES_CORT_UOFERTA. The WHERE clause has two branches chosen by one flag.
     * A flag of 0 selects the hierarchy filters, and a flag of 1 keeps groups whose given
     * characteristic equals a given string.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        if (this.vArguments.size() != 1){
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }    
        // A supplied connection always passes this check. Otherwise a pool failure becomes an
        // SQLException carrying the pool's message, which execute turns into code -1.
        if (!this.openConnections()){
            throw new SQLException(this.strError);
        }
        // Creates the PreparedStatement
        ps = conndbcenope.prepareStatement("SELECT    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") VALOR_TIPO_GRUPO ," +
                "    ( SELECT CENBDT_V_UNIDADES_DE_OFERTA.DES_CORT_UOFERTA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO , CENBDT_V_UNIDADES_DE_OFERTA    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND VALOR_CARACTERISTICA = CENBDT_V_UNIDADES_DE_OFERTA.COD_UOFERTA    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") UP ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") POT_MAX ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") POT_MIN ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") SEMIBANDA ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") TIEMPO_ARRANQUE ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") TIEMPO_PARADA ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") GRADIENTE_UP ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") GRADIENTE_DOWN ," +
                "    ( SELECT VALOR_CARACTERISTICA    " +
                "FROM CENBDE_VALOR_CARAC_TIPO    " +
                "WHERE ID_TIPO_RESTO = ?    " +
                "AND ID_SECUENCIAL_INVENTARIO = " +
                "( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                ") " +
                ") ORDENAMIENTO , " +
                "\t\t\t \t\t\t \t\t\t \t\t\t " +
                "\t\t\t \t\t\t \t\t\t \t\t\t" +
                "   TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS ID_SECUENCIAL_GRUPO ," +
                "   TABLA_GRUPOS.NOM_FUNCIONAL GRUPO " +
                "  FROM " +
                "   ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL " +
                "   FROM CENBDE_V_ELEMENTOS " +
                "   WHERE COD_TIPO_ELEMENTO = ? " +
                ") TABLA_GRUPOS " +
                "  WHERE ( ( 0 = ? AND ( " +
                "( SELECT ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t FROM CENBDE_V_ELEMENTOS " +
                "  \t\t WHERE COD_TIPO_ELEMENTO = ? " +
                "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                "  \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) = ? ) " +
                "   AND ( 0 = ? OR ( " +
                "( SELECT ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t FROM CENBDE_V_ELEMENTOS " +
                "  \t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t\t\t AND COD_TIPO_ELEMENTO = ? ) = ? OR ( SELECT ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS " +
                "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = ? " +
                "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) = ? ) ) " +
                "   AND ( 0 = ? OR ( SELECT ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t FROM CENBDE_V_ELEMENTOS " +
                "  \t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t\t\t AND COD_TIPO_ELEMENTO = ? ) = ? ) ) " +
                "   OR ( 1 = ? AND ( \t ( SELECT TIPO.VALOR_CARACTERISTICA " +
                "  \t\t\t\t\t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO , " +
                "  \t\t\t\t\t\t\t\t \t\tCENBDE_V_ELEMENTOS ELEM " +
                "  \t\t\t\t\t\t\t\t WHERE TIPO.ID_TIPO_RESTO = ? " +
                "  \t\t\t\t\t\t\t\t AND ELEM.ID_SECUENCIAL_ELEMENTOS = TABLA_GRUPOS.ID_SECUENCIAL_ELEMENTOS " +
                "  \t\t\t\t\t\t\t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO ) = ? ) ) ) " +
                "  ORDER BY GRUPO , ORDENAMIENTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0); //No limit on the number of rows
    } 

    //--------------------------------------------------------------------------

    private boolean openConnections()
    {
        // This returns false only when the pool throws. A connection is fetched only when
        // conndbcenope is null, and closeStatements nulls it first, so each execute takes a fresh
        // pooled connection.
        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection)
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DISPOSITIONS_NEW");
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        return bOk;
	}

    //--------------------------------------------------------------------------

    private boolean closeConnections()
    {
        // A pooled connection goes back under the same names used to fetch it. The reference is
        // dropped even if freeing fails, so this class never frees it twice, and a supplied
        // connection is left open.
        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DISPOSITIONS_NEW",this.conndbcenope);
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    //--------------------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) this.vArguments.get(0);
            // The single block must hold exactly 20 entries, otherwise code 1. Every entry is cast
            // to String. A numeric entry is parsed as a double and truncated toward zero, e.g.
            // "12.9" binds 12 and "-3.5" binds -3. A non-String entry, or a null or non-numeric
            // one where a number is read, reaches the Exception catch as code -2.
            if (vQueryArgument.size() != 20)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");

 //Setting the argument values            
            ps.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            // Placeholders 1 to 10 are the ID_TIPO_RESTO ids of the ten selected columns in order:
            // entry 0 for VALOR_TIPO_GRUPO, entry 18 for UP, then entries 1 to 8 for POT_MAX
            // through ORDENAMIENTO. Entry 18 is also the characteristic id at placeholder 24.
            ps.setLong(2, (new Double((String) vQueryArgument.get(18))).longValue());
            ps.setLong(3, (new Double((String) vQueryArgument.get(1))).longValue());
            ps.setLong(4, (new Double((String) vQueryArgument.get(2))).longValue());
            ps.setLong(5, (new Double((String) vQueryArgument.get(3))).longValue());
            ps.setLong(6, (new Double((String) vQueryArgument.get(4))).longValue());
            ps.setLong(7, (new Double((String) vQueryArgument.get(5))).longValue());
            ps.setLong(8, (new Double((String) vQueryArgument.get(6))).longValue());
            ps.setLong(9, (new Double((String) vQueryArgument.get(7))).longValue());
            ps.setLong(10, (new Double((String) vQueryArgument.get(8))).longValue());
            // Entry 15 is the group type code; it both picks the groups and types the last
            // optional filter of the flag-0 branch.
            ps.setString(11, ((String) vQueryArgument.get(15)));
            // Entry 17 is the branch flag and is bound to both "0 = ?" here and "1 = ?" at
            // placeholder 23. A value of 0 runs the hierarchy branch, 1 runs the characteristic
            // branch, and any other value returns no rows.
            ps.setLong(12, (new Double((String) vQueryArgument.get(17))).longValue());
            // Entries 9 and 10 are the required flag-0 filter. Walking up from the group through
            // COD_FUNCIONAL_PADRE, with the group itself included, the element typed entry 9 must
            // have id entry 10.
            ps.setString(13, ((String) vQueryArgument.get(9)));
            ps.setLong(14, (new Double((String) vQueryArgument.get(10))).longValue());
            // An entry 11 of 0 disables the next filter. Otherwise the group itself typed entry
            // 12, or the element typed entry 12 found walking up from it, must have id entry 13,
            // which is why entries 12 and 13 are bound twice.
            ps.setLong(15, (new Double((String) vQueryArgument.get(11))).longValue());
            ps.setString(16, ((String) vQueryArgument.get(12)));
            ps.setLong(17, (new Double((String) vQueryArgument.get(13))).longValue());
            ps.setString(18, ((String) vQueryArgument.get(12)));
            ps.setLong(19, (new Double((String) vQueryArgument.get(13))).longValue());
            // An entry 14 of 0 disables the last flag-0 filter. Otherwise the group must have type
            // entry 15 and id entry 16.
            ps.setLong(20, (new Double((String) vQueryArgument.get(14))).longValue());
            ps.setString(21, ((String) vQueryArgument.get(15)));
            ps.setLong(22, (new Double((String) vQueryArgument.get(16))).longValue());
            ps.setLong(23, (new Double((String) vQueryArgument.get(17))).longValue());
            ps.setLong(24, (new Double((String) vQueryArgument.get(18))).longValue());
            // In the flag-1 branch, entry 19 is compared as a string with the group's
            // characteristic from entry 18.
            ps.setString(25, ((String) vQueryArgument.get(19)));
            
            // The result is a [name, ResultSet] pair inside a one-element outer Vector, the shape
            // getResultSet reads through indexes 0 then 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_DISPOSITIONS_NEW");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            this.vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            // Any other failure becomes code -2, e.g. a NumberFormatException from an entry such
            // as "abc".
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
