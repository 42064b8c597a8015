/*
 * Runs one read-only query that returns each VERTI.ID_VERTIDO linked through
 * CENOPE_GEST_REL_IND_INST_VERTI to the installation whose ELEM_IND equals the first argument,
 * leaving out rows whose COD_ESTADO equals the second. A call to execute first releases the
 * previous statement and pooled connection through closeStatements. Then prepare checks the
 * argument blocks, gets a connection and builds the statement, and executeQuerys binds the values
 * and keeps the open ResultSet in vResultSet. Callers read it with getResultSet or getResults, and
 * must call closeStatements to give the connection back unless they supplied it through
 * setConnection.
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

public class CENOPE_MET_GET_SFIORI_INIM implements IExecutorMethod{
	/**
	 * Shared scratch text: openConnections, closeConnections and closeStatements each reset it on
	 * entry before adding messages.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds one block per query; element 0 is itself a Vector of String values for the two
	 * placeholders.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful run; then a one-entry Vector whose entry is [query name,
	 * open ResultSet].
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller, and openConnections and closeConnections
	 * leave the pool alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool;

	/* declaracion de Connections */
	private Connection conndbcenope;	

	public CENOPE_MET_GET_SFIORI_INIM () {
	  refPool = Pool.getInstance();  
	  conndbcenope = null;

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A non-null connection first releases any pooled one still held, because bSetConnection is
	 * still false at that point, and then takes its place. Errors from that release are ignored. A
	 * null argument changes nothing.
	 */
	public void setConnection(Connection conn){
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a single limit of 0 for the one query, the same value prepare passes to setMaxRows,
	 * which JDBC reads as no limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add( 0, new Integer(0));
		return vMaxNumberOfRecords;
	}    

	/**
	 * Only this exact query name is accepted, and any other name gets code 13. A successful
	 * execute must come first, because vResultSet is null before it.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if( strQueryName.equals("CENOPE_QRY_GET_SFIORI_INIM") ) {
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	} 

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the arguments from init. Closing first also closes the previous run's ResultSet,
	 * since closing a JDBC Statement closes its current ResultSet.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {      
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}    
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}    

	/**
	 * Unlike execute(int), this replaces the method name and arguments, and only after the old
	 * statement has been closed.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			//Se deben liberar en este caso los recursos asociados al anterior llamada
			closeStatements(); 
			strMethodName = strMethod;
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode);  
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) ps.close();
		} catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
			+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;          
		}
		ps = null;
		String strStmtError = strError;
		// closeConnections resets strError, so the statement's message is saved on the line above
		// and put back in front.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !bError ) {
			// The pooled connection has been released even if the statement failed to close; the
			// statement's message is kept ahead of closeConnections' own.
			bError = !bConnOk;
		}
		if(bError) {
			throw new SQLException(strError);
		}  
	}

/*---------------------- Metodos Privados ---------------------*/

/*-----Preparar las querys-----*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		//Comprobar el numero de bloques de argumentos y de querys indicadas
		if( vArguments.size() != 1 ) {
			// Exactly one block is required because this class holds one query; the error code is
			// 6.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		//Obtener las conexiones
		if( !openConnections() ) { 
			throw new SQLException(strError);	 
		}
      
		StringBuffer trace = new StringBuffer();
		
		/*----- CENOPE_QRY_GET_SFIORI_INIM ----*/ 
		trace.append("SELECT VERTI.ID_VERTIDO,    INST.ELEM_IND   ");
		trace.append("FROM CENOPE_GEST_IND_INST INST,    CENOPE_VERTI_VERTIDOS VERTI,   ");
		trace.append("\t CENOPE_GEST_REL_IND_INST_VERTI INST_VERTI   ");
		trace.append("WHERE INST.ELEM_IND = ?   ");
		trace.append("\t AND INST.ID_IND_INST = INST_VERTI.ID_IND_INST   ");
		trace.append("\t AND INST_VERTI.ID_VERTIDO = VERTI.ID_VERTIDO   ");
		trace.append("\t AND VERTI.COD_ESTADO <> ?");
		// nBrowseMode becomes the JDBC result set type (TYPE_FORWARD_ONLY from the shorter
		// overloads), always with read-only concurrency.
		ps = conndbcenope.prepareStatement(trace.toString(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);  
	}


/*----- Obtencion de connections -----*/
	private boolean openConnections() {

		// Gets a pooled connection only when none is held and none was supplied. A failure is
		// written to strError and returns false instead of throwing.
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
		/* dbcenope */
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_SFIORI_INIM");
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}  
		return bOk;
	}
  
	private boolean closeConnections() {  
		boolean bOk = true;
		strError = new String();
	
		if(!bSetConnection) {  
			/* dbcenope */
			try {
				if (conndbcenope != null) { 
								refPool.freeConnection("dbcenope", "CENOPE_MET_GET_SFIORI_INIM", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection throws, so a failed release is not tried again.
			conndbcenope = null;
		}
		return bOk;
	}


/*-----Ejecutar las querys-----*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1),
					 vQueryArgument; 
					 
			Vector vResultSetQuery;
			
			/*----- CENOPE_QRY_GET_SFIORI_INIM ----*/ 
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly two values, ELEM_IND and then COD_ESTADO; otherwise the
			// error code is 1.
			if( vQueryArgument.size() != 2 ) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			} 
			// The value is parsed as a double and truncated, so "42" and "42.9" both bind 42. A
			// non-numeric string is reported with code -2 below.
			ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			ps.setString(2,(String)vQueryArgument.get(1));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENOPE_QRY_GET_SFIORI_INIM");
			// The ResultSet stays open after return and must be read before the next execute or
			// closeStatements.
			vResultSetQuery.add( 1, ps.executeQuery());
			vResultSetAux.add( 0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		} 
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}  

}
