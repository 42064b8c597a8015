/*
 * Runs two monthly energy-balance SQL queries against a pooled or caller-supplied JDBC connection
 * and hands their result sets back by query name. A caller supplies a vector of two argument
 * blocks, through init or an argument-taking execute overload, and each block holds a unit code, a
 * start date and an end date as strings. Each execute first closes any earlier statements, then
 * prepares both SQL texts and binds one block's three values across the 80 placeholders of its
 * query. It runs both queries and stores the two result sets together as a pair. getResultSet and
 * getResults read that stored pair, which stays readable until the next execute or closeStatements
 * closes the statements and, in pooled mode, gives back the connection. The two queries differ
 * only in the measurement table their sums read.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Implements the IExecutorMethod contract with fixed result positions. The query name
 * CENOPE_QRY_RAME_BALANCE_MENSUAL_POR_CENTRALES is slot 0 and the same name with the suffix _C is
 * slot 1. Arguments, statements, connection and error text are all held in plain fields with no
 * synchronisation, so calls on one instance must not overlap.
 */
public class CENOPE_MET_RAME_BALANCE_MENSUAL_POR_CENTRALES implements IExecutorMethod {

    /**
     * Error text that the helpers build as CRLF-ended lines beginning with Msg=. openConnections,
     * closeConnections and closeStatements each reset it to empty before appending, so it holds
     * only the latest helper's failures unless a caller copies it aside first, as closeStatements
     * does.
     */
    private String strError = null;		
    /**
     * Query-method name, recorded by init and by execute(String, Vector[, int]).
     */
    private String strMethodName = null;
    /**
     * Argument blocks. Element 0 feeds the first query and element 1 the second. Each element is
     * itself a Vector of three Strings: a numeric unit code, a start date and an end date. prepare
     * rejects any other outer size and executeQuerys rejects any other inner size.
     */
    private java.util.Vector vArguments = null;
    /**
     * Published results: a two-element Vector whose entries are [name, ResultSet] pairs in query
     * order. It is replaced only after both queries have run, so it is null until the first
     * successful execute and keeps the previous pair if a later run fails part way.
     */
    private java.util.Vector vResultSet = null;
    /**
     * Becomes true once setConnection receives a non-null connection, and nothing in this class
     * sets it back. While it is true, the open and close helpers neither take a connection from
     * the pool nor return one, so the connection's lifetime belongs to whoever supplied it.
     */
    private boolean bSetConnection = false;
	/**
	 * Upper-cased language code from init. replaceLanguage substitutes it for each LAN_i18N token
	 * in both SQL texts before they are prepared.
	 */
	private String strLanguageUser = null;

    // Balance (String Query)
    private java.sql.PreparedStatement psBalance = null;	

    // Balance C (String Query)
    private java.sql.PreparedStatement psBalanceC = null;	

    
    /* ********* Implementation of abstract methods from api ********* */
    
    private Pool refPool = Pool.getInstance();
    /**
     * Connection on which both statements are prepared. In pooled mode openConnections fills it
     * lazily and closeConnections sets it back to null, so each execute works on a freshly
     * requested connection. A supplied connection stays here across calls.
     */
    private java.sql.Connection conndbcenope = null;
    
    /**
     * Only stores the method name, language and argument blocks; it opens no connection and
     * prepares nothing, so no query runs until execute. User id, user name, profile and country
     * are accepted but not kept.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
		// The upper-casing happens before the arguments are stored, so a null language throws
		// NullPointerException and leaves vArguments unset. The uppercase form is what replaces
		// LAN_i18N in the queries.
		strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    
    /**
     * Switches this instance to a connection owned by the caller. A null argument is ignored, and
     * the current mode and connection stay as they were.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn!=null) {
            // This must run while bSetConnection is still false. In that state closeConnections
            // gives any pooled connection back to the pool and clears the field. If the flag were
            // set first, that call would do nothing and the pooled connection would stay held. Any
            // failure it reports is discarded here.
            this.closeConnections();
            conndbcenope = conn;
            // From now on openConnections and closeConnections skip the pool entirely, so the
            // supplied connection is never freed by this class.
            bSetConnection = true;
        }
    }
    
    /**
     * Reports a row limit for each query, in the same order as the result slots. A 0 entry matches
     * the setMaxRows(0) calls in prepare, which under JDBC means no limit.
     */
    public java.util.Vector getMaxNumberOfRecords() 
    {
        // Capacity 2, one entry per query; index 0 is the first query and index 1 is the _C query.
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
            
		// Set Max Num Records BALANCE to 0 (all records)
        vMaxNumberOfRecords.add(0, new Integer(0));
			
 		// Set Max Num Records BALANCEC to 0 (all records)
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Finds the pair by exact, case-sensitive comparison of the name and returns element 1;
     * element 0 holds the name itself. It reads vResultSet as the last successful execute left it.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException 
    {
        // First query: pair 0, built in executeQuerys from psBalance.
        if (strQueryName.equals("CENOPE_QRY_RAME_BALANCE_MENSUAL_POR_CENTRALES")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        } else
        {
            // Second query: pair 1, built from psBalanceC, whose sums read CENBDM_MEDICION_C.
            if (strQueryName.equals("CENOPE_QRY_RAME_BALANCE_MENSUAL_POR_CENTRALES_C")) {
                return (ResultSet)((Vector)vResultSet.get(1)).get(1);
            } else
            {
                // Any other name ends here with framework code 13, including a name that differs
                // from a known one only in letter case.
                throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
            }
        }
    }
    
    /**
     * Prepares both statements as forward-only, so each result set can be read only once, from
     * first row to last.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        //  by default ResultSet.TYPE_FORWARD_ONLY
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    
    /**
     * Shared path for the argument-less forms; it reuses the blocks stored by init or by an
     * earlier call. The order matters: closeStatements releases the old statements and any pooled
     * connection, prepare opens a connection and builds both statements, then executeQuerys binds
     * and runs them. nBrowseMode is passed straight to prepareStatement as the result-set type.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            boolean bResult = false;
            // Under JDBC, closing a statement also closes its current result set, so anything
            // fetched from getResultSet before this call can no longer be read. A failure to close
            // arrives as SQLException and becomes code -1 below, before anything new is prepared.
            this.closeStatements();
            this.prepare(nBrowseMode);
            // Only true can come back; every failure leaves by exception.
            bResult = executeQuerys();
            return bResult;
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // JDBC failures from closing, opening a pooled connection or preparing are wrapped
            // with code -1 and the driver's text.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Same as the three-argument form, with forward-only browsing.
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Replaces the stored method name and argument blocks, then runs the same close, prepare and
     * execute sequence as execute(int).
     */
    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            boolean bResult = false;
            // The close comes before the new values are stored, so if it throws, the old method
            // name and argument blocks stay in place.
            this.closeStatements();		
            this.strMethodName = strMethod;
            // Only the reference to the caller's Vector is stored. Its contents are read later,
            // during prepare and executeQuerys, so changes the caller makes in between are seen.
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            bResult = this.executeQuerys();
            return bResult;
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }
    
    /**
     * Returns the vResultSet field itself: null before the first successful run, otherwise the two
     * [name, ResultSet] pairs. The caller and this object share the same Vector.
     */
    public Vector getResults() {
        return vResultSet;
    }
 
    /**
     * Public release step. It closes both prepared statements and then the connection, and gathers
     * every failure into one message, so every release is attempted even when an earlier one
     * fails. A second call finds both statement fields null and no pooled connection held, so it
     * finishes without error.
     */
    public void closeStatements() throws SQLException {
        // Starts from an empty message so that failures from an earlier call are not carried into
        // this one.
        this.strError = new String();
        boolean bError = false;
            
        // Balance (String Query)
        try {
            // Each statement has its own try block, so a failure closing the first still lets the
            // second be closed.
            if (psBalance!=null) psBalance.close();
        }
        catch (SQLException ex) {
            // Records the driver message, the vendor error code and the SQLState as one CRLF-ended
            // line, then carries on.
            this.strError = this.strError + "Msg=" + ex.getMessage() + ", Error code=" + ex.getErrorCode() + ", State=" + ex.getSQLState() + "\r\n";
            bError = true;
        }			
        // Cleared even when close failed, so the next prepare builds a new statement instead of
        // retrying this one.
        psBalance = null;
	
        // Balance C (String Query)
        try {
            // Same handling for the _C statement, independent of whether psBalance closed cleanly.
            if (psBalanceC!=null) psBalanceC.close();
        }
        catch (SQLException ex) {
            this.strError = this.strError + "Msg=" + ex.getMessage() + ", Error code=" + ex.getErrorCode() + ", State=" + ex.getSQLState() + "\r\n";
            bError = true;
        }			
        // Cleared unconditionally, as for psBalance.
        psBalanceC = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, which is why the statement errors were copied into
        // strStmtError just before this call.
        boolean bConnOk = this.closeConnections();
        // Joins the two parts, statement errors first. For example, one statement failing to close
        // and the pool release failing gives two lines: a Msg=...State=... line, then a Msg= line.
        strError = strStmtError + strError;
        // Thrown only after both statements and the connection have been dealt with. It carries
        // the combined text, or an empty message if neither step added any.
        if (bError || !bConnOk) throw new SQLException(this.strError);
    }

    /* ********* Local Support ********* */
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Builds both statements for the stored argument blocks. Exactly two blocks are required,
        // one per query, and anything else fails with code 6 before a connection is taken. For
        // example, a Vector holding one block or three blocks stops here.
        if (this.vArguments.size()!=2) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Takes a pooled connection if none is held. On failure the pool's error text becomes the
        // SQLException message, which execute wraps as code -1.
        if (!this.openConnections()) throw new SQLException(strError);
	    
        // Balance (String Query)
        String sQueryBalance = "SELECT " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
        "   AND ID_SECUENCIAL_INVENTARIO = " +
        "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "	) " +
        "   ) " +
        "   ) " +
        "   ) AS PROVINCIA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
        "	( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "	( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "	( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "	WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "		) " +
        "	) " +
        "	) " +
        "	) " +
        "   ) AS REGION , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA " +
        "   FROM " +
        "   ( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO " +
        "	FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
        "	 							  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
        "		 							 AND (SELECT VAL.VALOR_CARACTERISTICA " +
        "	  									FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
        "										WHERE TIPO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
        "		      							AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
        "										AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
        "										AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
        "										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_GEO')) " +
        "	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
        "   ) TABLA_ELEMENTOS , " +
        "   CENOPE_PAME_MED " +
        "   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "  UNION ALL " +
        "   SELECT " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
        "   AND ID_SECUENCIAL_INVENTARIO = " +
        "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "	) " +
        "   ) " +
        "   ) " +
        "   ) AS PROVINCIA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
        "	( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "	( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "	( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "	WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "		) " +
        "	) " +
        "	) " +
        "	) " +
        "   ) AS REGION , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
				"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA " +
        "   FROM " +
        "   ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " +
        "	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
        "										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
        "										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
        "									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
        "												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
        "      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
        "												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
        "												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
        "												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_EOLICA')) " +
        "	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
        "   ) TABLA_ELEMENTOS, " +
        "   CENOPE_PAME_MED " +
        "   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "  UNION ALL " +
        "  SELECT " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
        "   AND ID_SECUENCIAL_INVENTARIO = " +
        "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
				"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " +
        "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
				"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
        "	) ) ) ) AS PROVINCIA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
        "    ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "    ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "    ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
    	"	 WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
    	"	 AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
    	"	 ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
    	"	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
    	"	 START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
    	"	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
    	"	 ) " +
    	"	 ) " +
    	"	 ) " +
        "   ) ) AS REGION , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
		"	CENBDM_V_MEDIDAS MEDIDAS , " +
		"	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
       	"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
       	"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
       	" ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " + 
		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
        " ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
        " ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " + 
 		"	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
 		"										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
 		"										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
 		"									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
 		"												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
 		"      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
 		"												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
 		"												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
 		"												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_FOTO')) " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 		"   ) TABLA_ELEMENTOS, " +
 		"   CENOPE_PAME_MED " +
 		"   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
		"  UNION ALL " +
 		"  SELECT " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
 		"   AND ID_SECUENCIAL_INVENTARIO = ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
 		"   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 		"   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " +  
 		"	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 				"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 				"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 				"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
 				"	) " +
 				"	) " +
 				"	) " +
 				"	) AS PROVINCIA , " +
 				"	( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
 				"	 ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 				"	 ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 				"	 ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 				"	 WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
 		"		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
 		"		) " +
 		"	) " +
 		"	) " +
 		"	) ) AS REGION , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +        
 		"	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " + 
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " + 
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_S MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " + 
 		"	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
 		"										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
 		"										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
 		"									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
 		"												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
 		"      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
 		"												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
 		"												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " + 
 		"												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_BIOMASSE')) " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 		"   ) TABLA_ELEMENTOS, " +
		"   CENOPE_PAME_MED " +
		"   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS";
	    // The text above is one query made of four UNION ALL branches. They differ only in the
	    // area value they start from: OPE_CARACT_FILIERA_GEO, _EOLICA, _FOTO or _BIOMASSE, each
	    // read from CENBDT_GLOBAL_CTE by that key. Each branch's TABLA_ELEMENTOS walks CONNECT BY
	    // downward, where a child's COD_FUNCIONAL_PADRE equals the prior row's COD_FUNCIONAL. It
	    // starts from elements of type OPE_COD_TIPO_ELEMENTO_AREA whose FILIERA characteristic
	    // matches that value. It keeps OPE_group_net elements, plus OPE_station_net elements in
	    // the last three branches, and joins them to CENOPE_PAME_MED for their measure codes.
	    sQueryBalance = replaceLanguage(sQueryBalance, "LAN_i18N", strLanguageUser);	
        // Each row gets AREA, PROVINCIA and REGION by walking upward from its element to the
        // OPE_station_net ancestor and reading that ancestor's characteristics through the
        // comunidad, provincia and region views. It also gets four sums: ENE_BRUTA, ENE_SERV_AUX,
        // ENE_PERD and ENE_NETA. Each sum has five placeholders: target unit, lower and upper
        // month key, then lower and upper FECHA. Four sums in each of four branches give 80
        // placeholders, which executeQuerys binds in text order. The statement is read-only and
        // uses the caller's result-set type.
        psBalance = conndbcenope.prepareStatement(sQueryBalance, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero removes any row cap, matching the 0 entries returned by getMaxNumberOfRecords.
        psBalance.setMaxRows(0);

	    // Balance C (String Query)
        String sQueryBalanceC = "SELECT " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
        "   AND ID_SECUENCIAL_INVENTARIO = " +
        "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "	) " +
        "   ) " +
        "   ) " +
        "   ) AS PROVINCIA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
        "	( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "	( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "	( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "	WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
        "		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
        "		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
        "		) " +
        "	) " +
        "	) " +
        "	) " +
        "   ) AS REGION , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL " +
        "	FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , " +
        "	CENBDT_UNIDAD CENBDT_UNIDAD_B , " +
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES " +
        "   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA " +
        "   FROM " +
        "   ( SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO " +
        "	FROM CENBDE_ELEMENTOS " +
        "	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ) " +
        "	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
        "	 							  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
        "		 							 AND (SELECT VAL.VALOR_CARACTERISTICA " +
        "	  									FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
        "										WHERE TIPO.COD_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
        "		      							AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
        "										AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
        "										AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
        "										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_GEO')) " +
        "	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
        "   ) TABLA_ELEMENTOS , " +
        "   CENOPE_PAME_MED " +
        "   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "  UNION ALL " +
        "   SELECT " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
        "   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
        "   AND ID_SECUENCIAL_INVENTARIO = " +
        "   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
			"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " +
        "   AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
        "   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
			"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
        "	) ) ) ) AS PROVINCIA , " +
        "   ( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
        "    ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
        "    ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
        "    ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
    	"	 WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
    	"	 AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
    	"	 ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
    	"	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
    	"	 START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
    	"	 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
    	"	 ) " +
    	"	 ) " +
    	"	 ) " +
        "   ) ) AS REGION , " +
        "   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
		"	CENBDM_V_MEDIDAS MEDIDAS , " +
		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
       	"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
       	"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
       	" ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " + 
		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
        " ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
        " ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
        "	CENBDM_V_MEDIDAS MEDIDAS , " +
        "	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
        "	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
        "	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
        "	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
        "	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
        "	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
        "	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " + 
 		"	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
 		"										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
 		"										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
 		"									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
 		"												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
 		"      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
 		"												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
 		"												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
 		"												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_EOLICA')) " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 		"   ) TABLA_ELEMENTOS, " +
 		"   CENOPE_PAME_MED " +
 		"   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"  UNION ALL " +
 		"  SELECT " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
 		"   AND ID_SECUENCIAL_INVENTARIO = " +
 		"   ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
 		"   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 		"   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " +  
 		"	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
 		"	) " +
 		"	) " +
 		"	) " +
 		"	) AS PROVINCIA , " +
 		"	( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
 		"	 ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 		"	 ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 		"	 ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"	 WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
 		"		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
 		"		) " +
 		"	) " +
 		"	) " +
 		"	) ) AS REGION , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +        
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " + 
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " + 
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " + 
 		"	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
 		"										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
 		"										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
 		"									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
 		"												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
 		"      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
 		"												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
 		"												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " + 
 		"												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_FOTO')) " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 		"   ) TABLA_ELEMENTOS, " +
		"   CENOPE_PAME_MED " +
		"   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
        "  UNION ALL " +
 		"  SELECT " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_TIPO_CEN' ) " +
 		"   AND ID_SECUENCIAL_INVENTARIO = ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"   WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"   START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ) AS AREA , " +
 		"   ( SELECT DESCRIPCION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 		"   ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 		"   ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 		"   WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " +  
 		"	AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"	( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 				"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 				"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 				"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
 				"	) " +
 				"	) " +
 				"	) " +
				"	) AS PROVINCIA , " +
 				"	( SELECT DESCRIPCION FROM CENBDT_V_IT_REGION WHERE CENBDT_V_IT_REGION.CODIGO = " +
 				"	 ( SELECT COD_REGION FROM CENBDT_V_IT_PROVINCIA WHERE CENBDT_V_IT_PROVINCIA.CODIGO = " +
 				"	 ( SELECT COD_PROVINCIA FROM CENBDT_V_IT_COMUNIDAD WHERE CODIGO = " +
 				"	 ( SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO " +
 				"	 WHERE CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_COMUNIDAD_CEN' ) " + 
 		"		AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = " +
 		"		( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS " +
 		"	WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " + 
 		"		) " +
 		"	) " +
 		"	) " +
 		"	) ) AS REGION , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +        
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_BRUTA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_BRUTA , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " + 
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_SERV_AUX " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " + 
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_SERV_AUX , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_PERD " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_PERD , " +
 		"   ( SELECT SUM ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / CENBDT_UNIDAD_A.CTE_VALOR_MULT ) * CENBDT_UNIDAD_B.CTE_VALOR_MULT + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , CENBDT_UNIDAD CENBDT_UNIDAD_B , " + 
 		"	CENBDM_V_MEDIDAS MEDIDAS , " +
 		"	CENBDM_MEDICION_C MEDICIONES WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD " +
 		"	AND CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD " +
 		"	AND CENBDT_UNIDAD_B.COD_UNIDAD = ? " +
 		"	AND MEDIDAS.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_MEDIDA = CENOPE_PAME_MED.COD_MED_ENE_NETA " +
 		"	AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) " +
 		"	AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) " +
 		"	AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) AS ENE_NETA FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO IN (( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net' ), " + 
 		"	 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' )) " +
 		"	START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT EL.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS EL " +
 		"										  WHERE EL.COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
 		"										 AND (SELECT VAL.VALOR_CARACTERISTICA " +
 		"									  			FROM CENBDE_VALOR_CARAC_TIPO VAL, CENBDE_TIPO_RESTO TIPO " +
 		"												WHERE TIPO.COD_CARACTERISTICA = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_cod_caracteristica_FILIERA') " +
 		"      			      							 AND TIPO.COD_TIPO_ELEMENTO = EL.COD_TIPO_ELEMENTO " +
 		"												 AND TIPO.ID_TIPO_RESTO = VAL.ID_TIPO_RESTO " +
 		"												 AND VAL.ID_SECUENCIAL_INVENTARIO = EL.ID_SECUENCIAL_INVENTARIO) = " +
 		"												 ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CARACT_FILIERA_BIOMASSE')) " +
 		"	CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
 		"   ) TABLA_ELEMENTOS, " +
		"   CENOPE_PAME_MED " +
		"   WHERE CENOPE_PAME_MED.ID_SECUENCIAL_ELEMENTOS = TABLA_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS";
	    // This second text repeats the first clause for clause, except that every sum reads
	    // CENBDM_MEDICION_C instead of CENBDM_MEDICION_S. So it has the same 80 placeholders in
	    // the same order, and executeQuerys binds it the same way from the second argument block.
	    sQueryBalanceC = replaceLanguage(sQueryBalanceC, "LAN_i18N", strLanguageUser);	
        // Every sum converts each reading from its measure's unit A to the requested unit B of the
        // same magnitude: ((VALOR - A.CTE_VALOR_SUM) / A.CTE_VALOR_MULT) * B.CTE_VALOR_MULT +
        // B.CTE_VALOR_SUM. For example, VALOR 1500 with A offset 0 and factor 1000, and B offset 0
        // and factor 1, gives 1.5. If the requested unit has another COD_MAGNITUD, or no readings
        // fall in range, SUM sees no rows and the column is NULL.
        psBalanceC = conndbcenope.prepareStatement(sQueryBalanceC, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // UNION ALL keeps duplicates, so an element reached from two starting areas yields one row
        // per path. The AREA, PROVINCIA and REGION lookups are single-row subqueries. An element
        // with no OPE_station_net ancestor gives NULL there, while more than one matching row
        // raises a database error when the query runs.
        psBalanceC.setMaxRows(0);
    }
 
	
    /**
     *  Replaces a new pattern string for old passed.
     *
     * @param aInput 	strings before
     * @param aOldPattern   old parameter value
     * @param aNewPattern   new parameter value
     * @return		substituted string
     */ 
     
	public static String replaceLanguage(
        String aInput,
        String aOldPattern,
        String aNewPattern)
	
	{
	// Replaces every non-overlapping occurrence of aOldPattern, scanning left to right from the
	// end of the last match. The empty-pattern guard is required because indexOf("", i) returns i,
	// so the loop would never advance; such input is returned unchanged. A null aOldPattern throws
	// NullPointerException, and so does a null aInput once the pattern is non-empty.
	if ( aOldPattern.equals("")) {return aInput;}
	
	// The output is assembled piece by piece: the text before each match, then the replacement.
	StringBuffer result       = new StringBuffer();
	int startIdx     = 0;
	int idxOld       = 0;
	
	// Worked example: aInput "X_LAN_i18N_Y", old "LAN_i18N", new "ES". The first search finds
	// index 2, appends "X_" and "ES", and moves startIdx to 10. The next search fails, and
	// appending the tail "_Y" gives "X_ES_Y".
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
	{
	result.append(aInput.substring(startIdx, idxOld));
	result.append(aNewPattern);
	// Jumping past the whole match keeps matches from overlapping. In "aaa" with the pattern "aa",
	// only the first two characters are replaced, giving the replacement followed by "a".
	startIdx = idxOld + aOldPattern.length();
	}
	
	// Appends whatever follows the last match; with no match at all this is the whole input.
	result.append(aInput.substring(startIdx));
	return result.toString();
	}

	//close replaceLanguage 
	
	
	
	/*-------------------------------------------------------
    SUPPORT METHODS FOR THE LOCAL CONEXION
  -------------------------------------------------------*/	

	private boolean openConnections() {
        // Makes sure conndbcenope is ready for prepare. Returns true with empty error text on
        // success, or false with one Msg= line when the pool throws. A supplied connection is used
        // as it is, and a pooled connection that is already held is reused rather than requested
        // again.
        boolean bOk = true;
        // Reset so that prepare's SQLException carries only this attempt's failure.
        this.strError = new String();
        // In caller-supplied mode this succeeds without examining the connection.
        if (!bSetConnection) {
            try {
                // Requests a connection from the pool named dbcenope, passing this class's name as
                // the second argument. Any Exception from the pool is caught below and turned into
                // a false return.
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_POR_CENTRALES");
            } catch (Exception excp){
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
	}
        // false makes prepare throw SQLException with strError as its message.
        return bOk;
    }

    /**
     * Counterpart of openConnections. In pooled mode it gives the held connection back to the
     * dbcenope pool under the same name and clears the field. In supplied mode it does nothing and
     * reports success. It returns false only when freeConnection throws.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        // Reset, which wipes any message closeStatements built; that is why closeStatements saves
        // its own text before calling here.
        this.strError = new String();
        if (!bSetConnection) {
            try {
                // Skipped when nothing is held, so a repeated call finds nothing to free and
                // succeeds.
                if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_BALANCE_MENSUAL_POR_CENTRALES", conndbcenope);
            } catch (Exception excp){
                this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
    	    // Cleared even when the release failed, so the next openConnections requests a new
    	    // connection instead of reusing this one.
    	    conndbcenope = null;
	}
        return bOk;
    }
 

    /* ********* Execution for each kind of query ********* */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        // Binds and runs both statements built by prepare, in order, and publishes their result
        // sets only when both have run. Each block's three Strings are reread and reparsed for
        // every slot they fill: index 0 fills every unit slot, index 1 every lower date bound and
        // index 2 every upper date bound.
        try {
            // Built locally and assigned to vResultSet only at the end, so readers never see a
            // half-filled pair.
            Vector vResultSetAux = new Vector(2);
            Vector vBalanceResult = null;
            Vector vBalanceArgument = null;
            Vector vBalanceCResult = null;
            Vector vBalanceCArgument = null;
			
            
			/*-----------------------------------------------------------------------------
			    Balance (String Query ) 
			-----------------------------------------------------------------------------*/
            vBalanceArgument = (java.util.Vector)vArguments.get(0);
            // Checked before any binding. A block of two values, or of four, fails here with code
            // 1 and leaves the statement unbound.
            if (vBalanceArgument.size()!=3) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");	
            // Slots 1-5 hold ENE_BRUTA of the GEO branch. The unit-code String goes through Double
            // and is truncated toward zero, so "12", "12.0" and "12.9" all bind 12. Non-numeric
            // text or a null throws and becomes code -2 below. The sequence long, start, end,
            // start, end repeats for every sum, so sum n (counting from 0) starts at slot 5n+1.
            psBalance.setLong(1, (new Double((String)vBalanceArgument.get(0))).longValue());	
            // Slots 2 and 3 are the month-key bounds. The SQL formats the date as YYYYMM and
            // appends 00 or 99, so a start in month mm of year yyyy gives yyyymm00 and an end
            // gives yyyymm99. That window covers the COD_PART_MES_AGR values of the start month
            // through the end month.
            psBalance.setDate(2, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(3, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            // Slots 4 and 5 repeat start and end as the FECHA bounds, both inclusive. They narrow
            // the month-key window to the exact dates given.
            psBalance.setDate(4, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(5, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));	
            
            // Slots 6-10: ENE_SERV_AUX of the GEO branch, bound from the same three values as
            // slots 1-5.
            psBalance.setLong(6, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(7, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(8, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(9, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(10, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));	
            
            // Slots 11-15: ENE_PERD of the GEO branch.
            psBalance.setLong(11, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(12, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(13, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(14, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(15, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 16-20: ENE_NETA, the last sum of the GEO branch.
            psBalance.setLong(16, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(17, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(18, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(19, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(20, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 21-25 begin the second branch, OPE_CARACT_FILIERA_EOLICA, with its ENE_BRUTA
            // sum; as sum 4 it starts at 5·4+1 = 21.
            psBalance.setLong(21, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(22, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(23, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(24, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(25, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 26-30: ENE_SERV_AUX of the EOLICA branch.
            psBalance.setLong(26, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(27, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(28, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));      
            psBalance.setDate(29, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(30, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 31-35: ENE_PERD of the EOLICA branch.
            psBalance.setLong(31, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(32, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(33, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(34, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(35, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 36-40: ENE_NETA of the EOLICA branch.
            psBalance.setLong(36, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(37, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(38, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));      
            psBalance.setDate(39, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));    
            psBalance.setDate(40, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime())); 
            
            // Slots 41-45 begin the third branch, OPE_CARACT_FILIERA_FOTO, with its ENE_BRUTA sum.
            psBalance.setLong(41, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(42, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(43, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(44, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(45, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 46-50: ENE_SERV_AUX of the FOTO branch.
            psBalance.setLong(46, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(47, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(48, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(49, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(50, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 51-55: ENE_PERD of the FOTO branch.
            psBalance.setLong(51, (new Double((String)vBalanceArgument.get(0))).longValue());
            psBalance.setDate(52, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(53, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));      
            psBalance.setDate(54, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(55, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            
            // Slots 56-60: ENE_NETA of the FOTO branch.
            psBalance.setLong(56, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(57, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(58, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(59, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(60, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime())); 
            
            // Slots 61-65 begin the last branch, OPE_CARACT_FILIERA_BIOMASSE, with its ENE_BRUTA
            // sum.
            psBalance.setLong(61, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(62, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(63, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(64, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(65, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime())); 
            
            // Slots 66-70: ENE_SERV_AUX of the BIOMASSE branch.
            psBalance.setLong(66, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(67, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(68, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(69, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(70, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime())); 
            
            // Slots 71-75: ENE_PERD of the BIOMASSE branch.
            psBalance.setLong(71, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(72, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(73, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(74, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(75, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime())); 
            
            // Slots 76-80: ENE_NETA of the BIOMASSE branch; slot 80 is the last '?' in the text.
            // Any change to the placeholders in the SQL must be mirrored here in the same order
            // and count.
            psBalance.setLong(76, (new Double((String)vBalanceArgument.get(0))).longValue());                	
            psBalance.setDate(77, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(78, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));
            psBalance.setDate(79, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(1))).getTime()));
            psBalance.setDate(80, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceArgument.get(2))).getTime()));  
			
            // Pairs the result with the exact name that getResultSet matches for slot 0.
            vBalanceResult = new java.util.Vector(2);
            vBalanceResult.add(0, "CENOPE_QRY_RAME_BALANCE_MENSUAL_POR_CENTRALES");
            // Runs only after all 80 slots are set. The ResultSet is kept open on psBalance until
            // that statement is closed.
            vBalanceResult.add(1, psBalance.executeQuery());
            // Slot 0 of the pending pair, in the order that getResultSet and getMaxNumberOfRecords
            // expect.
            vResultSetAux.add(0, vBalanceResult);
	
			
            /*-----------------------------------------------------------------------------
			    Balance C (String Query ) 
			-----------------------------------------------------------------------------*/
            vBalanceCArgument = (java.util.Vector)vArguments.get(1);
            // Same size rule for the second block. If it fails, the first query has already run:
            // its result set stays reachable only through psBalance until the next
            // closeStatements, and vResultSet keeps the previous pair.
            if (vBalanceCArgument.size()!=3) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");	
            // Slots 1-5 of the _C statement: ENE_BRUTA of its GEO branch, filled from the second
            // block in the same way the first block filled psBalance.
            psBalanceC.setLong(1, (new Double((String)vBalanceCArgument.get(0))).longValue());	
            // Month-key bounds from the second block's start and end dates; the yyyymm00 to
            // yyyymm99 window works as in the first query.
            psBalanceC.setDate(2, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(3, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            // FECHA bounds from the same two dates, narrowing the window to the exact dates given.
            psBalanceC.setDate(4, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(5, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));	
            
            // Slots 6-10: ENE_SERV_AUX of the GEO branch, summed over CENBDM_MEDICION_C.
            psBalanceC.setLong(6, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(7, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(8, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(9, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(10, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));	
            
            // Slots 11-15: ENE_PERD of the GEO branch.
            psBalanceC.setLong(11, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(12, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(13, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(14, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(15, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 16-20: ENE_NETA of the GEO branch.
            psBalanceC.setLong(16, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(17, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(18, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(19, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(20, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 21-25: ENE_BRUTA of the EOLICA branch.
            psBalanceC.setLong(21, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(22, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(23, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(24, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(25, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 26-30: ENE_SERV_AUX of the EOLICA branch.
            psBalanceC.setLong(26, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(27, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(28, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));      
            psBalanceC.setDate(29, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(30, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 31-35: ENE_PERD of the EOLICA branch.
            psBalanceC.setLong(31, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(32, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(33, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(34, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(35, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 36-40: ENE_NETA of the EOLICA branch.
            psBalanceC.setLong(36, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(37, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(38, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));      
            psBalanceC.setDate(39, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));    
            psBalanceC.setDate(40, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime())); 
            
            // Slots 41-45: ENE_BRUTA of the FOTO branch.
            psBalanceC.setLong(41, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(42, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(43, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(44, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(45, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 46-50: ENE_SERV_AUX of the FOTO branch.
            psBalanceC.setLong(46, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(47, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(48, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(49, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(50, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 51-55: ENE_PERD of the FOTO branch.
            psBalanceC.setLong(51, (new Double((String)vBalanceCArgument.get(0))).longValue());
            psBalanceC.setDate(52, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(53, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));      
            psBalanceC.setDate(54, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(55, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            
            // Slots 56-60: ENE_NETA of the FOTO branch.
            psBalanceC.setLong(56, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(57, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(58, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(59, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(60, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime())); 
            
            // Slots 61-65: ENE_BRUTA of the BIOMASSE branch.
            psBalanceC.setLong(61, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(62, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(63, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(64, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(65, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime())); 
            
            // Slots 66-70: ENE_SERV_AUX of the BIOMASSE branch.
            psBalanceC.setLong(66, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(67, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(68, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(69, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(70, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime())); 
            
            // Slots 71-75: ENE_PERD of the BIOMASSE branch.
            psBalanceC.setLong(71, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(72, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(73, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(74, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(75, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime())); 
            
            // Slots 76-80: ENE_NETA of the BIOMASSE branch. They close the binding for the second
            // query, which has the same 80 placeholders as the first.
            psBalanceC.setLong(76, (new Double((String)vBalanceCArgument.get(0))).longValue());                	
            psBalanceC.setDate(77, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(78, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));
            psBalanceC.setDate(79, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(1))).getTime()));
            psBalanceC.setDate(80, new java.sql.Date((isf.util.DateConverse.stringToDate((String)vBalanceCArgument.get(2))).getTime()));  
			
            vBalanceCResult = new java.util.Vector(2);
            // Must match the _C name tested in getResultSet exactly, or that lookup fails with
            // code 13.
            vBalanceCResult.add(0, "CENOPE_QRY_RAME_BALANCE_MENSUAL_POR_CENTRALES_C");
            // The second query runs only after the first has run successfully; both result sets
            // are then open at the same time on one connection.
            vBalanceCResult.add(1, psBalanceC.executeQuery());
            // Slot 1 of the pending pair.
            vResultSetAux.add(1, vBalanceCResult);
            
            // Publishes both pairs in one assignment; this is the only place in the class that
            // sets vResultSet.
            vResultSet = vResultSetAux;
            return true;
            
            
        } catch (java.sql.SQLException sqlex) {
            // Driver errors from binding or running either query become code -1 carrying the
            // SQLException text.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());	    	    
        } catch (GcqsQuerySystemException ex) {
            // The code 1 raised by the block-size checks passes through unchanged.
            throw ex;
        } catch (Exception ex) {
            // Anything else becomes code -2: a unit code that does not parse, a null or non-String
            // element, a cast failure on the outer Vector, or an exception from the date
            // conversion.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        } 
    }
}
