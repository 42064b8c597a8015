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

/**
 * Runs the single query on the dbcenope connection and returns it through getResults and
 * getResultSet. The query finds the unit, plant, module and group chain that holds one element id.
 * Callers must supply exactly one argument block holding exactly one value.
 */
public class CENOPE_MET_PADI_ENEL_GET_GEO_NODE_STRUCT implements IExecutorMethod{

	// === Private variables declaration ===

	/**
     *  Variable for error processing
     */
    private String strError = null;

    /**
     *  Variable for method execution 
     */
    private String strMethodName = null;

    /**
     *  Variable for arguments storage
     */
    private Vector vArguments = null;

    /**
     *  Variable for results storage
     */
    private Vector vResultSet = null;
	/**
	 * When true, the caller owns the connection: it is never taken from or returned to the pool
	 * here, and nothing resets the flag.
	 */
	private boolean bSetConnection = false;

	// === Statements ===

    private PreparedStatement preparedStatement = null;

	// === Instances ===

    /**
     * Reference to the pool instance
     */
    private Pool refPool = Pool.getInstance();

	// === Connections ===

	/**
	 * Reference to the connection dbcenope
	 */
	private Connection conndbcenope = null;

	/**
	 * Default constructor
	 */
	public CENOPE_MET_PADI_ENEL_GET_GEO_NODE_STRUCT(){
		
		
	}

    /**
     * Initializes global variables for method execution
     * @param strMethod Method name
     * @param vArgumentValues Method argument values
     * @param lUserId Authenticated user identifier
     * @param strUserName Authenticated user name
     * @param lProfileId Current profile identifier
     * @param strLanguage Current language identifier
     * @param strCountry Current country identifier
     */
    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry
    )
    {
        // The user, profile and locale arguments are not stored.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

	/**
	 * Sets a valid connection to access database
	 * @param conn Connection to be assigned
	 */
	public void setConnection(Connection conn) {

		// Null is ignored. A connection held from the pool is freed before the caller's connection
		// replaces it.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

    /**
     * Retrieves max number of records to be selected for each query
     * @return vector with the max number of records per query
     */
    public Vector getMaxNumberOfRecords(){
    	
        // One zero per query, which agrees with setMaxRows(0).
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

	/**
	 * Retrieves the ResultSet object given the name of the corresponding query specification
	 * @param strQueryName Query specification name
	 * @throws NameNotFoundException if there is no query specification with such name
	 * @return result set
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// The name must match exactly. vResultSet stays null until the first successful execute,
		// so an earlier call throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_GET_GEO_NODE_STRUCT")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

    /**
     * Executes query operations
     * @throws GcqsQuerySystemException if there is a logic or database error
     * @return true if it was successfully executed
     */
    public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes query operations
     * @param nBrowseMode statement type
     * @throws GcqsQuerySystemException if there is a logic or database error
     * @return true if it was successfully executed
     */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		boolean bExecuteOk = false;

		try {
			closeStatements();
			prepare(nBrowseMode);
			bExecuteOk = executeQuerys();
			return bExecuteOk;

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

    /**
     * Executes query operations
     * @param strMethod method name
     * @param vArgumentsParam method arguments
     * @throws GcqsQuerySystemException if there is a logic or database error
     * @return true if it was successfully executed
     */
    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Executes query operations
     * @param strMethod method name
     * @param vArgumentsParam method arguments
     * @param nBrowseMode statement type
     * @throws GcqsQuerySystemException if there is a logic or database error
     * @return true if it was successfully executed
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

		boolean bExecuteOk = false;

		try {
			// Closes the prior statement and its ResultSet, so earlier results become unreadable.
			// A pooled connection is freed and reacquired in prepare.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bExecuteOk = executeQuerys();
			return bExecuteOk;

		} catch (GcqsQuerySystemException ex) {
			throw ex;

		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
    }

    /**
     * @return vector with the result set
     */
    public Vector getResults(){
    	
        return vResultSet;
    }

    /**
     * Closes all the active statements
     * @throws SQLException if there is a database error
     */
    public void closeStatements() throws SQLException{
    	
        strError = new String();
        boolean bError = false;

		try {
			if (preparedStatement != null)
				preparedStatement.close();

        } catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage()
				+ ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

		// Always cleared, so prepare builds a fresh statement.
		preparedStatement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
    }

	//== Private code ==

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {

		// === Default code ===

		if (vArguments.size() != 1) {
			// Exactly one argument block is required, matching the one query.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// === Statements creation ===
		
		preparedStatement = conndbcenope.prepareStatement(
			"select d.id_unidad, "
			+ "   d.cod_unidad, "
			+ "   d.des_unidad, "
			+ "   c.id_impianto, "
			+ "   c.cod_impianto, "
			+ "   c.des_impianto, "
			+ "   b.id_modulo, "
			+ "   b.cod_modulo, "
			+ "   b.des_modulo, "
			+ "   a.id_grupo, "
			+ "   a.cod_grupo, "
			+ "   a.des_grupo, "
			+ "   d.id_empresa "
			+ "   from (select id_secuencial_elementos as id_grupo, "
			+ "   cod_funcional as cod_grupo, "
			+ "   nom_funcional as des_grupo, "
			+ "   id_secuencial_empresa as id_empresa, "
			+ "   cod_tipo_elemento, "
			+ "   cod_funcional_padre as cod_modulo, "
			+ "   num_nivel "
			+ "   from cenbde_elementos , "
			+ "   cenbdt_ref_cod_param "
			+ "   where cod_tipo_elemento = codigo "
			+ "    and cod_clave = 3212 "
			+ "   ) a, "
			+ "   (select id_secuencial_elementos as id_modulo, "
			+ "   cod_funcional as cod_modulo, "
			+ "   nom_funcional as des_modulo, "
			+ "   id_secuencial_empresa as id_empresa, "
			+ "   cod_tipo_elemento, "
			+ "   cod_funcional_padre as cod_impianto, "
			+ "   num_nivel "
			+ "   from cenbde_elementos , "
			+ "   cenbdt_ref_cod_param "
			+ "   where cod_tipo_elemento = codigo "
			+ "    and cod_clave = 3211 "
			+ "   ) b, "
			+ "   (select id_secuencial_elementos as id_impianto, "
			+ "   cod_funcional as cod_impianto, "
			+ "   nom_funcional as des_impianto, "
			+ "   id_secuencial_empresa as id_empresa, "
			+ "   cod_tipo_elemento, "
			+ "   cod_funcional_padre as cod_unidad, "
			+ "   num_nivel "
			+ "   from cenbde_elementos, "
			+ "   cenbdt_ref_cod_param "
			+ "   where cod_tipo_elemento = codigo "
			+ "    and cod_clave = 3210 "
			+ "   ) c, "
			+ "   (select id_secuencial_elementos as id_unidad, "
			+ "   cod_funcional as cod_unidad, "
			+ "   nom_funcional as des_unidad, "
			+ "   id_secuencial_empresa as id_empresa, "
			+ "   cod_tipo_elemento, "
			+ "   num_nivel "
			+ "   from cenbde_elementos, "
			+ "   cenbdt_ref_cod_param "
			+ "   where cod_tipo_elemento = codigo "
			+ "    and cod_clave = 3209 "
			+ "   ) d, "
			+ "   (select id_secuencial_elementos, "
			+ "   cod_tipo_elemento, "
			+ "   id_secuencial_empresa as id_empresa "
			+ "   from cenbde_elementos "
			+ "   where id_secuencial_elementos = ? "
			+ "   )e "
			+ "   where a.cod_modulo = b.cod_modulo "
			+ "   and a.id_empresa = b.id_empresa "
			+ "   and  b.cod_impianto = c.cod_impianto "
			+ "   and b.id_empresa = c.id_empresa "
			+ "   and c.cod_unidad = d.cod_unidad "
			+ "   and c.id_empresa = d.id_empresa "
			+ "   and e.id_secuencial_elementos = decode(e.cod_tipo_elemento, "
			+ "    d.cod_tipo_elemento, d.id_unidad,  "
			+ " \t\t\t\t\t\t\t\t\t\t c.cod_tipo_elemento, c.id_impianto,  "
			+ " \t\t\t\t\t\t\t\t\t\t b.cod_tipo_elemento, b.id_modulo,  "
			+ " \t\t\t\t\t\t\t\t\t\t a.cod_tipo_elemento, a.id_grupo) "
			+ "   order by 2,5,8,11",
			 nBrowseMode,
			 ResultSet.CONCUR_READ_ONLY);

		// The query above chains four levels of cenbde_elementos, each limited to the types listed
		// under its own cod_clave. Parent and child codes must match within one id_empresa. The
		// decode picks the level matching the bound element's own type, so the id is compared with
		// that level's id. Ordered by unit, plant, module and group codes (columns 2, 5, 8, 11). A
		// max rows value of 0 means unlimited.
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Reuses a pooled connection already held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection(
						"dbcenope", "CENOPE_MET_PADI_ENEL_GET_GEO_NODE_STRUCT");
		
		} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection(
						"dbcenope", "CENOPE_MET_PADI_ENEL_GET_GEO_NODE_STRUCT", conndbcenope);

            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
			// Nulled even if freeing fails, so the next open asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		boolean bExecuteOk = false;

		try{

			// === Variable declaration ===

    		Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			// === CENOPE_QRY_PADI_ENEL_GET_GEO_NODE_STRUCT ===

			vQueryArgument = (Vector) vArguments.get(0);

			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(
					1L, "Invalid number of arguments");
			}

			// The only value is bound as a String to the single placeholder. Other types fail with
			// ClassCastException, reported as code -2.
			preparedStatement.setString(1,
				(String) vQueryArgument.get(0));

			// Each entry is the pair [query name, ResultSet]. getResultSet reads entry 0, index 1.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_ENEL_GET_GEO_NODE_STRUCT");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Set only on success, so a failed run keeps previous results.
			vResultSet = vResultSetAux;
			bExecuteOk = true;

		} catch (SQLException sqlex) {

			throw new GcqsQuerySystemException(
				-1L, sqlex.toString());

		} catch (GcqsQuerySystemException ex) {
			throw ex;

        } catch (Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return bExecuteOk;
	}
}
