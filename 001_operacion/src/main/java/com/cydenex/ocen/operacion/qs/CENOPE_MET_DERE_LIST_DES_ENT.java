/*
 * Runs one fixed SQL query on the pooled "dbcenope" database and returns the open ResultSet under
 * the name CENOPE_QRY_DERE_LIST_DES_ENT. The query lists CENOPE_DERE_DESCARGOS rows whose central
 * node is a station element found by walking the CENBDE_ELEMENTOS hierarchy. Each row carries a
 * 1/0 flag for attached documents, the state text translated to the user's language, and the
 * voltage joined to its unit symbol. Callers use init (or execute with arguments) and then
 * execute, which closes the last statement and pooled connection. prepare then binds four
 * arguments into nine placeholders and executeQuerys runs the statement. A connection passed to
 * setConnection replaces the pool and is never released here.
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

public  class CENOPE_MET_DERE_LIST_DES_ENT implements  IExecutorMethod{

	private  String strError = null ;
	private  String strMethodName = null ;
	private  Vector vArguments = null ;
	private  Vector vResultSet = null ;
	/**
	 * Once true, the pool is skipped both when opening and when closing, and the supplied
	 * connection belongs to the caller.
	 */
	private  boolean bSetConnection = false ;
	
	private  String strLanguageUser = null ;
	// Statements
	private  PreparedStatement psQuery = null ;
	// Connections
	private  Pool refPool = Pool.getInstance() ;
	private  Connection conndbcenope = null ;

	public void init(String strMethod , Vector vArgumentValues , long lUserId , String strUserName , long lProfileId ,String strLanguage,String strCountry ) {
		strMethodName = strMethod ;
		// A null language makes toUpperCase throw here; the result fills LAN_i18N in prepare.
		strLanguageUser = strLanguage.toUpperCase() ;
		vArguments = vArgumentValues ;
	}

	public void setConnection(Connection conn) {
		if ( conn != null ){
                  // Hands back any pool connection still held from an earlier run before swapping;
                  // a null argument changes nothing.
                  closeConnections() ;
                  conndbcenope = conn ;
 		  bSetConnection = true ;
                }
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1) ;
		// 0 agrees with setMaxRows(0) in prepare, which JDBC takes as unlimited.
		vMaxNumberOfRecords.add(0,  new  Integer(0) ) ;

		return vMaxNumberOfRecords ;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_DERE_LIST_DES_ENT") ) {
			// Needs a prior successful execute, because vResultSet is null until executeQuerys
			// fills it with the pair [query name, ResultSet].
			return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1) ;
		} else {
			throw new NameNotFoundException(13,strQueryName) ;
                }
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY) ;
        }

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// The previous ResultSet is closed along with its statement, and the pooled connection
			// goes back before prepare asks for one again.
			closeStatements() ;
			prepare(nBrowseMode) ;
			return executeQuerys() ;
		} catch (GcqsQuerySystemException ex) {
			throw ex ;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString()) ;
		}
	}

	public boolean execute(String strMethod , Vector vArgumentsParam ) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY) ;
        }

	public boolean execute(String strMethod , Vector vArgumentsParam , int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements() ;
			// Stored only after closeStatements succeeds, so a close failure keeps the old values.
			strMethodName = strMethod ;
			vArguments = vArgumentsParam ;
			prepare(nBrowseMode) ;
			return executeQuerys() ;
		} catch (GcqsQuerySystemException ex) {
			throw ex ;
		} catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString()) ;
		}
	}

	public Vector getResults() {
		 return vResultSet ;
	}

	public void closeStatements() throws SQLException {
		this.strError = new String() ;
		boolean bError = false ;

		try {
			if (psQuery != null) psQuery.close() ;
		} catch (SQLException sqlex) {
		  this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n" ;
		  bError = true ;
		}
		psQuery = null ;

		// Kept aside because closeConnections resets strError; both messages end up in one
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || ! bConnOk )
			throw new SQLException(this.strError) ;
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Only one argument block is allowed, as there is one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match") ;
		// Connections
		if (! openConnections() )
			throw new SQLException(strError) ;
		// The element subquery builds its start set from three parts. It adds every 'ARE' element
		// when the first argument equals 1, and the element with that id only when the id differs
		// from 1. It always adds that element's chain of 'CEN' ancestors, excluding the element
		// itself. It then walks down while NUM_NIVEL is below the level argument and keeps only
		// the type named by OPE_station_net. Rows must also have a central node listed in
		// CENOPE_BDI_REL_MOD_INST for module OPE_mod_inst_net.
		String sQuery = "SELECT   \tCENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO ,   \tCENOPE_DERE_DESCARGOS.OPTIMIST_LOCK ,   \tCENOPE_DERE_DESCARGOS.ID_DERE_ESTADO AS COD_ESTADO ,   \t CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU AS CODIGO ,   \t(SELECT DESCRIPCION FROM CENBDT_V_OPE_ORIGEN_DERE WHERE CODIGO = CENOPE_DERE_DESCARGOS.ORIGEN) AS PETICIONARIO,   \tCASE WHEN EXISTS(SELECT 1 FROM cenbdt_doc_entidades_docum   \tWHERE id_entidad = CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO   \tAND id_tipo_entidad =    \t(SELECT id_tipo_entidad    \tFROM cenbdt_doc_tipo_entidad    \tWHERE cod_tipo_entidad =    \t(SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_entity_DERE'    \t)    \t)) THEN 1    \tELSE 0    \tEND AS ADJUNTOS,   ( SELECT CENBDT_TRASLATE_TEXT(DES_ESTADO , 'LAN_i18N') DES_ESTADO FROM CENOPE_DERE_ESTADOS_GEN WHERE CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = CENOPE_DERE_ESTADOS_GEN.ID_DERE_ESTADO ) AS ESTADO ,   \t CENOPE_DERE_DESCARGOS.FEC_HOR_INI ,   \t CENOPE_DERE_DESCARGOS.FEC_HOR_FIN ,   \t ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS   \t WHERE ID_SECUENCIAL_ELEMENTOS = COD_NODO_CENTRAL ) AS CENTRAL , \t \t   \t (CENOPE_DERE_DESCARGOS.TENSION || ' ' ||    (SELECT ARV_UNIDAD   \t FROM CENBDT_V_UNIDADES_MAGN   \t WHERE CODIGO = CENOPE_DERE_DESCARGOS.COD_UNIDAD) ) AS TENSION,    ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS ID_CENTRAL   FROM   \t CENOPE_DERE_DESCARGOS ,   \t ( SELECT   ELEMENTOS.ID_SECUENCIAL_ELEMENTOS ,   ELEMENTOS.NOM_FUNCIONAL   FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_TIPO_ELEMENTO    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t \t \t\t\t\t\t\t \t UNION    \t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1   \t\t\t\t\t\t\t\t\t\t\t UNION ( /*GROUPS OR ELEMETS DOWN*/   \t\t\t\t\t\t\t\t\t\t\t\t SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t\t\t MINUS   \t\t\t\t\t\t\t\t\t\t\t\t SELECT ID_SECUENCIAL_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = ? ) )    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < ? ) ELEMENTOS   \t WHERE ELEMENTOS.COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net' ) ) ELEMENTOS ,   \t ( SELECT ID_BDI_INST   \t FROM CENOPE_BDI_REL_MOD_INST   \t WHERE ID_COMUN_MODULOS = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_mod_inst_net' ) ) INSTALACIONES   WHERE   \t ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL AND   \t CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO IN ( ? ) AND   \t INSTALACIONES.ID_BDI_INST = CENOPE_DERE_DESCARGOS.COD_NODO_CENTRAL   AND ((? = 0    AND (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO <> (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    OR (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    AND CENOPE_DERE_DESCARGOS.ORIGEN = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ORIGEN_PLANTA'))))    OR ((? = 1    AND (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO <> (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    OR (CENOPE_DERE_DESCARGOS.ID_DERE_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_state_LockOut_prepared')    AND CENOPE_DERE_DESCARGOS.ORIGEN <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DERE_ORIGEN_PLANTA'))))))" ;
		sQuery = replaceLanguage (sQuery,"LAN_i18N",replaceLanguage (strLanguageUser,"'","''")) ;
		Vector vQueryArgument = (Vector) vArguments.get(0) ;
		// Four values fill nine placeholders. Value 0 (a String) fills placeholders 0 to 4, value
		// 1 the NUM_NIVEL bound, value 2 a non-empty String array for the ID_DERE_ESTADO IN list,
		// and value 3 both the "? = 0" and "? = 1" switches.
		if (vQueryArgument.size() != 4)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments") ;
		boolean bArrayExpected = false ;
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery) ;
			// false here means that passing a String[] where a String is expected reports code 12.
			bArrayExpected = false ;
			ptSQL.setArgument (0, (String) vQueryArgument.get(0), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (1, (String) vQueryArgument.get(0), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (2, (String) vQueryArgument.get(0), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (3, (String) vQueryArgument.get(0), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (4, (String) vQueryArgument.get(0), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (5, (String) vQueryArgument.get(1), 1) ;
			bArrayExpected = true ;
			// An empty state list is rejected with code 19.
			if ( ( (String[]) vQueryArgument.get(2) ).length == 0 )
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed") ;
			ptSQL.setArgumentArray (6, (String[]) vQueryArgument.get(2), 1) ;
			// Value 3 decides how rows in the OPE_state_LockOut_prepared state are treated. With 0
			// they are kept only when ORIGEN equals OPE_DERE_ORIGEN_PLANTA, and with 1 only when
			// it differs. Other states pass either way, and any other value makes both branches
			// false, so no row is returned.
			bArrayExpected = false ;
			ptSQL.setArgument (7, (String) vQueryArgument.get(3), 1) ;
			bArrayExpected = false ;
			ptSQL.setArgument (8, (String) vQueryArgument.get(3), 1) ;
			try {
                          // NotEnoughArgumentsException is turned into SQLException, so execute
                          // reports it with code -1.
                          psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY) ;
                          psQuery.setMaxRows(0) ;
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString()) ;
			}
                } catch (java.lang.ClassCastException ex) {
			// Code 11 marks a failed cast where an array was expected, and 12 one where a single
			// String was expected.
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected") ;
		}
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would otherwise match at the same index forever.
		if ( aOldPattern.equals("") ) { return aInput; }

		StringBuffer result = new StringBuffer();
		int startIdx   = 0;
		int idxOld  = 0;
		// For example, ("a'b","'","''") gives "a''b", the escaping prepare applies to the
		// language.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true ;

		this.strError = new String() ;
		if (! this.bSetConnection ) {
			try {
				// The pool is asked only when this object owns the connection and holds none.
				// Errors go to strError, and the method returns false.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DERE_LIST_DES_ENT") ;
			}catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n" ;
				bOk = false ;
			}
		}
		return bOk ;
	}

	private boolean closeConnections() {
		boolean bOk = true ;

		this.strError = new String() ;
		if (! this.bSetConnection ) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_DERE_LIST_DES_ENT", conndbcenope) ;
			}catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n" ;
				bOk = false ;
			}
			// Cleared even if freeConnection failed, so the next openConnections asks the pool
			// again.
			conndbcenope = null ;
		}

		return bOk ;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1) ;
			Vector vResultSetQuery = new Vector(2) ;
			vResultSetQuery.add(0,"CENOPE_QRY_DERE_LIST_DES_ENT") ;
			vResultSetQuery.add(1,psQuery.executeQuery()) ;
			vResultSetAux.add(0,vResultSetQuery) ;
			// Assigned only after executeQuery succeeds. A failed run leaves the old vector, whose
			// ResultSet is already closed.
			vResultSet = vResultSetAux ;
			return true ;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString()) ;
		} catch (Exception ex) {
			// Runtime and other non-SQL exceptions become code -2.
			throw new GcqsQuerySystemException(-2,ex.toString()) ;
		}
	}

}
