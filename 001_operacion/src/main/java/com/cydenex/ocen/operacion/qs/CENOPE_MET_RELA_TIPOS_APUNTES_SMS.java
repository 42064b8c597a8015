/*
 * Finds the ids of SMS settings that apply to an event or action relation and a note type in the
 * dbcenope database. The query unions two sets. The first holds settings with no note type, for
 * elements linked to the given relation whose SMS/mail flag is 1. The second holds settings of the
 * given note type, for the given element and every element below it in the element hierarchy. Each
 * execute closes the earlier statement and any pooled connection; prepare then opens a connection
 * and compiles the fixed SQL, and executeQuerys binds three arguments and stores the result set
 * under the name getResultSet accepts.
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

public class CENOPE_MET_RELA_TIPOS_APUNTES_SMS implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
    /**
     * True once setConnection has installed a caller-supplied connection; open and close then
     * leave the pool alone.
     */
    private boolean bSetConnection = false;
//-- Statement reference
	private PreparedStatement 		ps=null;
//	Pool de conexiones
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
        if (conn!=null) {
            // A connection taken from the pool is returned before the supplied one takes its
            // place; a null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
		// Valid only after a successful execute; element 1 of the single [name, ResultSet] entry
		// is returned.
		if (strQueryName.equals("CENOPE_QRY_RELA_TIPOS_APUNTES_SMS") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute()  throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
		try {
			// Closing first releases the earlier statement and pooled connection, and result sets
			// from that statement close with it.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)  throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close statement
		try {
			if (ps!=null) ps.close();
		} catch (SQLException sqlex ) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		ps=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError||(!bConnOk)) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQuery;
		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// UNION ALL keeps duplicates, so an id that matches both branches appears twice. START
		// WITH ... CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE starts at the given element
		// and walks down through its children. Each IN ( ? ) holds one bound value, so it acts as
		// an equality test.
		sQuery =
		"SELECT ID_RELA_TIPOS_APU_SMS FROM " +
		"  CENOPE_RELA_TIPOS_APU_SMS " +
		"  WHERE CENOPE_RELA_TIPOS_APU_SMS.ID_SECUENCIAL_ELEMENTOS IN( " +
		"  SELECT " +
		"  COD_NODO_ASOCIADO " +
		"  FROM CENOPE_RELA_EV_ACT A " +
		"  WHERE A.ID_RELA_EV_ACT in( ? ) " +
		"  AND FLAG_ACTIVA_SMS_CORREO = 1) " +
		"  AND COD_TIPO_APUNTE IS NULL " +
		"  UNION ALL " +
		"  SELECT ID_RELA_TIPOS_APU_SMS FROM " +
		"  CENOPE_RELA_TIPOS_APU_SMS, " +
		"  (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
		"   START WITH CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
		"   CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS " +
		"  WHERE " +
		"  CENOPE_RELA_TIPOS_APU_SMS.COD_TIPO_APUNTE IN (? ) " +
		"  AND CENOPE_RELA_TIPOS_APU_SMS.ID_SECUENCIAL_ELEMENTOS IN (ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)";

		ps = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Under JDBC a limit of 0 means no cap on the number of rows.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// A pool connection is taken only when no caller connection is set and none is already
		// held; failures are returned as false with the message in strError.
		if (!bSetConnection) {
	    	try {
                if (conndbcenope==null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TIPOS_APUNTES_SMS");
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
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
    		    if (conndbcenope!=null) {
    	            refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TIPOS_APUNTES_SMS",conndbcenope);
    	        }
            } catch (Exception excp) {
            	strError += "Msg="+excp.getMessage()+"\r\n";
    			bOk = false;
            }
    		// The reference is cleared even when freeing fails, so the next open fetches a fresh
    		// connection.
    		conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Three arguments are required, in the order element id, relation id, note type.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// Argument order differs from placeholder order. With ["120","7","T1"], placeholder 1
			// (relation) gets 7, placeholder 2 (start element) gets 120 and placeholder 3 gets
			// "T1". Numeric texts are parsed as a Double and truncated, so "7.8" binds 7.
			ps.setLong(1,(new Double((String) vQueryArgument.get(1))).longValue());
			ps.setLong(2,(new Double((String) vQueryArgument.get(0))).longValue());
			ps.setString(3,(String)vQueryArgument.get(2));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_TIPOS_APUNTES_SMS");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Parse failures and wrong argument types end up here and are reported as code -2.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		return true;
	}


}
