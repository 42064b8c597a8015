/*
 * Runs one fixed Oracle query that lists plans for a tree of elements on the three days after a
 * given date, and hands the open ResultSet back through the IExecutorMethod interface. Callers
 * supply one block of six argument strings, either through init followed by execute() or directly
 * through execute(String, Vector). Each execute first closes the previous statement and any pooled
 * connection. Then prepare opens a connection and compiles the SQL, and executeQuerys binds the 23
 * parameters and runs it. The result is kept in vResultSet as one [query name, ResultSet] pair,
 * and the statement and any pooled connection stay open until closeStatements or the next execute
 * releases them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Each instance holds a single statement and connection in fields, so a second execute on the same
 * instance closes the ResultSet of the first one.
 */
public class CENOPE_MET_PROCA_GET_PLANS implements IExecutorMethod {

	/* Atributos privados */

	private String 
		strError							= null,
		strMethodName					= null;

	/**
	 * Outer vector of argument blocks; prepare requires exactly one block, and executeQuerys reads
	 * that block as six strings in fixed positions.
	 */
	private Vector vArguments		= null;
	/**
	 * Null until the first successful executeQuerys; after that, a one-element vector whose entry
	 * is a two-element vector holding the query name and the open ResultSet.
	 */
	private Vector vResultSet		= null;

	/**
	 * Set once a non-null external connection is given, and never reset by this class. While it is
	 * true, openConnections and closeConnections leave conndbcenope alone, so the caller owns that
	 * connection and must close it.
	 */
	private boolean bSetConnection	= false;

	/* Sentencias de conexión BD */
	private PreparedStatement	ps		= null;
	
	/* Base de datos dbcenope */
	private Pool refPool				= Pool.getInstance();
	/**
	 * Holds either a pooled connection under the name dbcenope, kept from prepare until
	 * closeConnections, or the external connection from setConnection.
	 */
	private Connection conndbcenope	= null;
	
	/* Métodos de IExecutorMethod */

	///////////////////////////////////////////////////////////////////////////////////
	//init																									//
	//Inicialización Método																					//
	///////////////////////////////////////////////////////////////////////////////////

	public void init(String strMethod,
							Vector vArgumentValues,
							long			 lUserId,
							String		 strUserName,
							long			 lProfileId,
							String		 strLanguage,
							String		 strCountry) {

		// Only stores the values; nothing is checked or opened until execute runs.
		strMethodName	= strMethod;
		vArguments		= vArgumentValues;

	} //init

	///////////////////////////////////////////////////////////////////////////////////
	//setConnection																							//
	//Asigna una conexión externa																			//
	///////////////////////////////////////////////////////////////////////////////////

	public void setConnection(Connection conn) {

		// A null argument is ignored, and the instance keeps using the pool.
		if (conn != null) {
			// Returns any pooled connection still held from an earlier execute before the field is
			// overwritten. This must run while bSetConnection is still false, because
			// closeConnections skips all its work once the flag is true.
			closeConnections();
			conndbcenope	= conn;
			bSetConnection	= true;
		}
	} // setConnection
	
	///////////////////////////////////////////////////////////////////////////////////
	//getMaxNumberOfRecords															    //
	//Devuelve el número máximo de registros (0 = sin límite)		 					//
	///////////////////////////////////////////////////////////////////////////////////

	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords	= new Vector(1);
		// The single entry of 0 matches the setMaxRows(0) in prepare and means no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	} //getMaxNumberOfRecords

	
	///////////////////////////////////////////////////////////////////////////////////
	//getResultSet																		 	//
	//Método que retorna el resultset de una query concreta 				 				//
	///////////////////////////////////////////////////////////////////////////////////

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		if (strQueryName.equals("CENOPE_QRY_PROCA_GET_PLANS")) {
			// This is only valid after a successful execute, since vResultSet is null before that.
			// Closing the statement (closeStatements, or any later execute) also closes this
			// ResultSet, so read it before then.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13,strQueryName);
		}
	} //getResultSet

	///////////////////////////////////////////////////////////////////////////////////
	//execute																	 				//
	//Ejecuta el método sobre los datos ya seteados 										//
	///////////////////////////////////////////////////////////////////////////////////

	public boolean execute() throws GcqsQuerySystemException {
		// The parameterless overloads use a forward-only cursor; the int overloads pass their
		// value straight to prepareStatement as the ResultSet type.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} //execute

	///////////////////////////////////////////////////////////////////////////////////
	//execute																	 				//
	//Ejecuta el método sobre los datos ya seteados 										//
	///////////////////////////////////////////////////////////////////////////////////

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing first releases the previous statement, its ResultSet and any pooled
			// connection. If that close fails, the SQLException becomes code -1 and no new query
			// runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			// Codes raised inside prepare and executeQuerys (6, 1, -1, -2) reach the caller
			// unchanged; only raw SQLExceptions from closeStatements or prepare are wrapped with
			// code -1.
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} //execute

	///////////////////////////////////////////////////////////////////////////////////
	//execute																	 				//
	//Ejecuta el método sobre los datos pasados por argumento 							//
	///////////////////////////////////////////////////////////////////////////////////

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	} //execute

	///////////////////////////////////////////////////////////////////////////////////
	//execute															 	 					//
	//Ejecuta el método sobre los datos pasados por argumento 							//
	///////////////////////////////////////////////////////////////////////////////////

	public boolean execute(	String strMethod,
									Vector vArgumentsParam,
									int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// The old statement is closed before the fields are replaced, so a failed close leaves
			// the previous method name and arguments in place.
			closeStatements();
			strMethodName	= strMethod;
			vArguments		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} //execute

	///////////////////////////////////////////////////////////////////////////////////
	//getResults														 	 					//
	//Devuelve el resultado de las ejecución del método 			 		 			//
	///////////////////////////////////////////////////////////////////////////////////

	public Vector getResults() {
		// Returns the field itself, not a copy, so it is null until the first successful execute.
		return vResultSet;
	} //getResults

	///////////////////////////////////////////////////////////////////////////////////
	//closeStatements																 	//
	//Cierra las sentencias preparadas 																//
	///////////////////////////////////////////////////////////////////////////////////

	public void closeStatements() throws SQLException {

		// strError is shared with openConnections and closeConnections, and each of them resets
		// it, so it holds only the messages from the latest call.
		strError					= new String();
		boolean bError				= false;

		//Cerrar sentencia preparada
		try {
			if (ps !=null) ps.close();
		}
		catch (SQLException sqlex) {
			strError	+= "Msg="		+ sqlex.getMessage()		+ ", Error code="
						+ sqlex.getErrorCode()	+ ", State="		+ sqlex.getSQLState() + "\r\n";
			bError	= true;
		}
		// Cleared even when close threw, so a later call never tries to close the same statement
		// again.
		ps=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement message is saved in
		// strStmtError first and then put back in front of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Falls through to the throw when either the statement or the connection failed to close;
		// the message joins both, with the statement first.
		if (!bError &&  bConnOk ) {
		}
		else {
			throw new SQLException(strError);
		}
	} //closeStatements

	///////////////////////////////////////////////////////////////////////////////////
	//prepare																	 			//
	//Prepara las sentencias SQL 																	//
	///////////////////////////////////////////////////////////////////////////////////

	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException {

		// Exactly one argument block is accepted, matching the single query. For example, a Vector
		// of two blocks fails with code 6 before any connection is opened.
		if (vArguments.size()!=1) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		// Abrir conexiones
		if (!openConnections()) {
			// strError here holds the pool message left by openConnections; execute wraps this
			// SQLException as code -1.
			throw new SQLException(strError);
		}

/*************************************************************************************************/
ps =
conndbcenope.prepareStatement("SELECT PLANES.ID_PLAN,"
							+ "   ELEM.ID_SECUENCIAL_ELEMENTOS,"
							+ " 	 ELEM.NOM_FUNCIONAL,"
							+ " 	 NVL(PLANES.FEC_PLAN,TO_DATE(? ) + 1) FEC_PLAN,"
							
							+ " 	 PLANES.FEC_CONVALIDA,"
							+ " 	 PLANES.COD_USUARIO_CONV,"
							+ " 	 (SELECT NAME FROM GCSS_USER WHERE USER_ID = PLANES.COD_USUARIO_CONV) USER_NAME,"
																										
							+ " 	 PLANES.COD_ESTADO,"
							+ " 	 PLANES.IPP_STATE,"
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.ipp_state) as des_ipp_state,"
							+ " 	 PLANES.RUP_STATE,"
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.rup_state) as des_rup_state"

							+ " 	  FROM (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_TIPO_ELEMENTO"
							+ " 	 						FROM CENBDE_V_ELEMENTOS"
							+ "			WHERE COD_TIPO_ELEMENTO = ?"
							+ "			START WITH ID_SECUENCIAL_ELEMENTOS = ?"
							+ "			CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,"
							+ " 	 (SELECT ID_PLAN, FEC_PLAN, FEC_CONVALIDA, COD_USUARIO_CONV, COD_ESTADO, ID_SECUENCIAL_ELEMENTOS, IPP_STATE, RUP_STATE"
							+ " 	 FROM CENOPE_PROCA_PLANES PLANES"
							+ " 	  WHERE TO_DATE(PLANES.FEC_PLAN) = TO_DATE(? ) + 1) PLANES,"
							+ " 	 CENOPE_BDI_REL_MOD_INST MOD_INST "
							+ "  WHERE PLANES.ID_SECUENCIAL_ELEMENTOS (+)= ELEM.ID_SECUENCIAL_ELEMENTOS "
							+ "   and elem.ID_SECUENCIAL_ELEMENTOS = mod_inst.ID_BDI_INST "
							+ "   and mod_inst.ID_COMUN_MODULOS = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_PROCA') "															
																				
							+ "   AND ((? = ? AND (COD_ESTADO = ? OR COD_ESTADO IS NULL)) OR "
							+ "   (0 = ? OR PLANES.COD_ESTADO = ? ))"
							
							+ "  UNION ALL"

							+ "  SELECT PLANES.ID_PLAN,"
							+ "  ELEM.ID_SECUENCIAL_ELEMENTOS,"
							+ " 	  ELEM.NOM_FUNCIONAL,"
							+ " 	 NVL(PLANES.FEC_PLAN,TO_DATE(? ) + 2) FEC_PLAN,"
							
							+ " 	 PLANES.FEC_CONVALIDA,"
							+ " 	 PLANES.COD_USUARIO_CONV,"
							+ " 	 (SELECT NAME FROM GCSS_USER WHERE USER_ID = PLANES.COD_USUARIO_CONV) USER_NAME,"
																													
							+ " 	 PLANES.COD_ESTADO,"
							+ " 	 PLANES.IPP_STATE,"
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.ipp_state) as des_ipp_state,"
							+ " 	 PLANES.RUP_STATE,"
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.rup_state) as des_rup_state"

							+ " 	  FROM (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_TIPO_ELEMENTO"
							+ " 	 						FROM CENBDE_V_ELEMENTOS"
							+ " 	 	 WHERE COD_TIPO_ELEMENTO = ?"
							+ "			START WITH ID_SECUENCIAL_ELEMENTOS = ?"
							+ "			CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,"
							+ " 	 (SELECT ID_PLAN, FEC_PLAN, FEC_CONVALIDA, COD_USUARIO_CONV, COD_ESTADO, ID_SECUENCIAL_ELEMENTOS, IPP_STATE, RUP_STATE"
							+ " 	 FROM CENOPE_PROCA_PLANES PLANES "
							+ "  WHERE TO_DATE(PLANES.FEC_PLAN) = TO_DATE(? ) + 2) PLANES, "
							
							+ " 	 CENOPE_BDI_REL_MOD_INST MOD_INST "
							+ "  WHERE PLANES.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS "
							+ "   and elem.ID_SECUENCIAL_ELEMENTOS = mod_inst.ID_BDI_INST "
							+ "   and mod_inst.ID_COMUN_MODULOS = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_PROCA') "
							
							+ " AND PLANES.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS "
							+ " 							FROM CENOPE_PROCA_PLANES PLANES "
							+ " 						WHERE TO_DATE(PLANES.FEC_PLAN) = TO_DATE(? ) + 2 "
							+ " 						AND (0 = ? OR PLANES.COD_ESTADO = ? ))"
							
							+ " UNION ALL"
							
							+ " SELECT PLANES.ID_PLAN,"
							+ "   ELEM.ID_SECUENCIAL_ELEMENTOS,"
							+ " 	 ELEM.NOM_FUNCIONAL,"
							+ " 	 NVL(PLANES.FEC_PLAN,TO_DATE(? ) + 3) FEC_PLAN,"
							
							+ " 	 PLANES.FEC_CONVALIDA,"
							+ " 	 PLANES.COD_USUARIO_CONV,"
							+ " 	 (SELECT NAME FROM GCSS_USER WHERE USER_ID = PLANES.COD_USUARIO_CONV) USER_NAME,"
																													
							+ " 	 PLANES.COD_ESTADO," 
							+ " 	 PLANES.IPP_STATE,"                                                						
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.ipp_state) as des_ipp_state,"
							+ " 	 PLANES.RUP_STATE,"
							+ " 	 (select descripcion from cenbdt_v_ope_proca_envio_est where codigo = planes.rup_state) as des_rup_state"

							+ " 	  FROM (SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_TIPO_ELEMENTO"
							+ " 	 						FROM CENBDE_V_ELEMENTOS"
							+ " 	 	 WHERE COD_TIPO_ELEMENTO = ?"
							+ "			START WITH ID_SECUENCIAL_ELEMENTOS = ?"
							+ "			CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,"
							+ " 	 (SELECT ID_PLAN, FEC_PLAN, FEC_CONVALIDA, COD_USUARIO_CONV, COD_ESTADO, ID_SECUENCIAL_ELEMENTOS, IPP_STATE, RUP_STATE"
							+ " 	 FROM CENOPE_PROCA_PLANES PLANES "
							+ "  WHERE TO_DATE(PLANES.FEC_PLAN) = TO_DATE(? ) + 3) PLANES,"
							
							+ " 	 CENOPE_BDI_REL_MOD_INST MOD_INST "
							+ "  WHERE PLANES.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS "
							+ "   and elem.ID_SECUENCIAL_ELEMENTOS = mod_inst.ID_BDI_INST "
							+ "   and mod_inst.ID_COMUN_MODULOS = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_PROCA') "
							
							+ " AND PLANES.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS "
							+ " 							    FROM CENOPE_PROCA_PLANES PLANES "
							+ " 						    WHERE TO_DATE(PLANES.FEC_PLAN) = TO_DATE(? ) + 3 "
							+ " 						    AND (0 = ? OR PLANES.COD_ESTADO = ? ))"
							+ " ORDER BY 2,4"
/*************************************************************************************************/
								,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// The statement just built unions three branches, for the base date plus 1, 2 and 3 days.
		// Each branch takes elements of the bound type from the tree under the start element,
		// walked from COD_FUNCIONAL to COD_FUNCIONAL_PADRE, and keeps only those linked to the
		// module id read from cenbdt_global_cte. Only the first branch outer-joins the plans, so
		// elements with no plan on date+1 still appear, with a null plan id and FEC_PLAN filled in
		// by NVL. ORDER BY 2,4 sorts by element id, then by plan date.
		ps.setMaxRows(0);//ilimitado

	} //prepare


	///////////////////////////////////////////////////////////////////////////////////
	//openConnections															 	  		//
	//Abrir conexiones a BD 																			//
	///////////////////////////////////////////////////////////////////////////////////

	private boolean openConnections() {

		boolean bOk		= true;
		strError		= new String();

		// With an external connection, nothing is opened and true is returned. Otherwise a pooled
		// connection is taken only when none is held, so repeated calls reuse it.
		if (!bSetConnection) {
			 try {
				// Abrir conexión con la BD
				//-------------------------
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PROCA_GET_PLANS");
				}
			 } //try
			 catch (Exception excp) {
				// A pool failure is not thrown here. It is reported through strError and a false
				// result, and prepare then raises it as an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk			= false;
			} //catch
		} //if
		return bOk;
	} //openConnections

	///////////////////////////////////////////////////////////////////////////////////
	//closeConnections														     	  		//
	//Cierra conexiones a BD 																			//
	///////////////////////////////////////////////////////////////////////////////////

	private boolean closeConnections() {

		boolean bOk		= true;
		strError		= new String();

		// An external connection is neither freed nor cleared here; the caller closes it.
		if (!bSetConnection) {

			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_GET_PLANS",conndbcenope);
			} //try
			 catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} //catch

			// Cleared even when freeConnection threw, so the next openConnections asks the pool
			// for a new connection.
			conndbcenope = null;
		} //if
		return bOk;
	} //closeConnections

	///////////////////////////////////////////////////////////////////////////////////
	//executeQuerys															 	 				//
	//Ejecuta las query 																				//
	///////////////////////////////////////////////////////////////////////////////////

	private boolean executeQuerys() throws GcqsQuerySystemException {

		Vector vResultSetQuery;

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument;
			vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly six strings. Index 0 and index 5 are compared with
			// COD_ESTADO, 1 is the element type code, 2 is the start element id, 3 is the base
			// date string, and 4 is a number that turns the COD_ESTADO filter off when it is 0.
			if (vQueryArgument.size()!=6) {
					throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

/*************************************************************************************************/
// Primera subconsulta con la fecha indicada + 1
/*************************************************************************************************/
			ps.setDate(1,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// Parameters bind by position in SQL order. The first branch has nine markers: the
			// base date for NVL, the element type, the start element, the base date for the plan
			// subquery, and then five for the COD_ESTADO filter.
			ps.setString(2,(String)vQueryArgument.get(1));
			// Numeric strings go through Double and are truncated to long, so "12" and "12.9" both
			// bind 12. A non-numeric or null string fails with code -2 from the generic catch.
			ps.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());

			ps.setDate(4,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// Markers 5 to 9 form (arg0 = arg5 AND (COD_ESTADO = arg0 OR COD_ESTADO IS NULL)) OR
			// (0 = arg4 OR COD_ESTADO = arg5). With arg4 "0", every row passes. With arg4 "1" and
			// arg0 = arg5 = "A", rows in state A and elements with no plan pass. With arg0 "B" and
			// arg5 "A", only rows in state A pass, so elements without a plan drop out.
			ps.setString(5,(String)vQueryArgument.get(0));
			
			ps.setString(6,(String)vQueryArgument.get(5));
			ps.setString(7,(String)vQueryArgument.get(0));
			ps.setLong(8,(new Double((String)vQueryArgument.get(4))).longValue());
			ps.setString(9,(String)vQueryArgument.get(5));

/*************************************************************************************************/
// Segunda subconsulta con la fecha indicada + 2
/*************************************************************************************************/
			ps.setDate(10,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// The second branch has seven markers: the base date for NVL, the element type, the
			// start element, the plan date twice (once for the join subquery and once for the IN
			// list), and then the filter pair.
			ps.setString(11,(String)vQueryArgument.get(1));
			ps.setLong(12,(new Double((String)vQueryArgument.get(2))).longValue());
			
			ps.setDate(13,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps.setDate(14,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// Here the filter applies only to the IN list of element ids. Every date+2 plan of an
			// element is therefore returned once at least one of that element's date+2 plans
			// passes; for example, with arg4 nonzero and arg5 "A", plans in states A and B both
			// appear.
			ps.setLong(15,(new Double((String)vQueryArgument.get(4))).longValue());
			ps.setString(16,(String)vQueryArgument.get(5));

/*************************************************************************************************/
// Tercera subconsulta con la fecha indicada + 3
/*************************************************************************************************/
			ps.setDate(17,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// The third branch repeats the second branch's seven markers against date+3 and ends
			// at marker 23, the last marker in the SQL.
			ps.setString(18,(String)vQueryArgument.get(1));
			ps.setLong(19,(new Double((String)vQueryArgument.get(2))).longValue());
			ps.setDate(20,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			
			ps.setDate(21,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps.setLong(22,(new Double((String)vQueryArgument.get(4))).longValue());
			ps.setString(23,(String)vQueryArgument.get(5));

/*************************************************************************************************/
			vResultSetQuery = new Vector(2);
			// getResultSet compares the requested name against this stored name.
			vResultSetQuery.add(0,"CENOPE_QRY_PROCA_GET_PLANS");
			/* Ejecutar query */
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			// Assigned only after executeQuery returns, so a failure anywhere above leaves the
			// previous result vector in place, and that vector's ResultSet has already been closed
			// by closeStatements.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex) {
			// SQL errors during binding or execution become code -1, and any other failure becomes
			// code -2. The statement and connection stay open until closeStatements runs.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} //executeQuerys

} //CENOPE_MET_PROCA_GET_PLANS
