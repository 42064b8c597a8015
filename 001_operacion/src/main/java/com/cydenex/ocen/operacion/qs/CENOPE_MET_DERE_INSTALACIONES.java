/*
 * Runs one hierarchical SQL query over CENBDE_ELEMENTOS, joined to CENOPE_BDI_REL_MOD_INST, for a
 * single numeric id, and hands back the open ResultSet through IExecutorMethod. init or the
 * three-argument execute stores a one-block argument Vector. execute releases the previous
 * statement and pooled connection, prepares the query, binds the same id to all five placeholders
 * and runs it. The ResultSet is kept as a name/ResultSet pair in vResultSet and is read back by
 * getResultSet or getResults until the next execute or closeStatements. Connections come from the
 * shared Pool unless setConnection supplies one, and a supplied connection is never freed here.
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

public class CENOPE_MET_DERE_INSTALACIONES implements IExecutorMethod {
private String strError=null;
private String strMethodName=null;
/**
 * Must be a Vector holding one inner Vector with one numeric String, for example [["57"]].
 */
private Vector vArguments=null;
private Vector vResultSet=null;
private boolean bSetConnection=false;
private PreparedStatement statement=null;
private Pool refPool=Pool.getInstance();
private Connection conndbcenope=null;
public CENOPE_MET_DERE_INSTALACIONES(){
	super();
}
public void init(String strMethod,Vector vArgumentValues,long lUserId,
	   String strUserName,long lProfileId,String strLanguage,
	   String strCountry){
	strMethodName=strMethod;
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn){
	if (conn!=null){
	   // Called before the flag is set so that a pooled connection already held is returned to the
	   // pool, not leaked; afterwards the caller owns the connection.
	   closeConnections();
		conndbcenope=conn;
		bSetConnection=true;
	}
}
public Vector getMaxNumberOfRecords(){
	Vector vMaxNumberOfRecords=new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
	// Valid only after a successful execute; before that vResultSet is null.
	if (strQueryName.equals("CENOPE_QRY_DERE_INSTALACIONES"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	throw new NameNotFoundException(13,strQueryName);
}
public boolean execute() throws GcqsQuerySystemException{
 return execute(ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
	try{
		// Releases the previous statement, its ResultSet and any pooled connection before
		// preparing again.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
			throw ex;
	}catch(SQLException ex){
		throw new GcqsQuerySystemException(-1,ex.toString());
	}
}
public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}
public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
throws GcqsQuerySystemException{
	try{
		closeStatements();
		strMethodName=strMethod;
		vArguments=vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	}catch(GcqsQuerySystemException ex){
		throw ex;
	}catch(SQLException ex){
		throw new GcqsQuerySystemException(-1,ex.toString());
	}
}
public Vector getResults(){
	return vResultSet;
}

public void closeStatements() throws SQLException{
	strError=new String();
	boolean bError=false;
	try{
		if (statement!=null)
		statement.close();
	}catch(SQLException sqlex){
		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		bError=true;
	}
	statement=null;
	// closeConnections clears strError, so the statement message is kept aside and joined in front
	// of the connection message.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);
}
private void prepare(int nBrowseMode)
 throws SQLException,GcqsQuerySystemException{
	// Exactly one argument block, matching the single query run by this class.
	if (vArguments.size()!=1)
		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
	if (!openConnections())	
		throw new SQLException(strError);
		
		// The start set depends on the bound id. When it is 1, the "? = 1" branch takes every row
		// of type 'ARE' and the "? <> 1" branch yields nothing. For any other id, for example 57,
		// the start set is 57 plus the rows reached by walking upward through COD_FUNCIONAL_PADRE
		// to rows of type 'CEN'. MINUS only removes 57 from the upward walk, and the UNION keeps
		// 57. The outer CONNECT BY then walks downward while NUM_NIVEL < 5, keeps type 'CEN', and
		// joins to CENOPE_BDI_REL_MOD_INST rows for the module stored in CENBDT_GLOBAL_CTE.
		statement=conndbcenope.prepareStatement(
				"SELECT ELEMENTS.* "+
						"FROM   CENOPE_BDI_REL_MOD_INST RMI "+
						"INNER JOIN   "+
						"(SELECT   "+
						"ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,   "+
						"ELEMENTOS.NOM_FUNCIONAL   "+
						"FROM    "+
						"(SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_TIPO_ELEMENTO    "+
						"FROM CENBDE_ELEMENTOS    "+
						"START WITH ID_SECUENCIAL_ELEMENTOS in ( "+
						"SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
						"\t \t \t\t\t\t\t\t \t UNION    "+
						"\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1   "+
						"\t\t\t\t\t\t\t\t\t\t\t UNION ( /*GROUPS OR ELEMETS DOWN*/   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t SELECT ID_SECUENCIAL_ELEMENTOS   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_ELEMENTOS   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL AND COD_TIPO_ELEMENTO = 'CEN'   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t MINUS   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t SELECT ID_SECUENCIAL_ELEMENTOS   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_ELEMENTOS   "+
						"\t\t\t\t\t\t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = ? ))    "+
						"CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < 5) ELEMENTOS   "+
						"WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN') ELEMENTS ON RMI.ID_BDI_INST = ELEMENTS.ID_SECUENCIAL_ELEMENTOS   "+
						"AND RMI.ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_mod_inst_net')",
						nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC, which agrees with the 0 returned by
		// getMaxNumberOfRecords.
		statement.setMaxRows(0);	
	
 }
	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection){
			try{
				// A pooled connection that is still held is reused instead of borrowing another.
				if (conndbcenope==null)
					conndbcenope=
						refPool.getConnection("dbcenope","CENOPE_MET_DERE_INSTALACIONES");
			}catch(Exception excp){        
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}
	private boolean closeConnections(){
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection){
			try{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_INSTALACIONES", conndbcenope);
			}catch(Exception excp){
				this.strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope=null;
		}
		return bOk;
	}
	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
		Vector vResultSetAux=new Vector(1);
		Vector vQueryArgument=(Vector)vArguments.get(0);
		// The inner block must carry exactly one value, even though the SQL has five placeholders.
		if (vQueryArgument.size()!=1)
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		// All five placeholders get the same id, parsed as a double and truncated, so "57.0" binds
		// 57 everywhere; a non-numeric string ends as error code -2.
		statement.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
		statement.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue());
		statement.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue());
		statement.setLong(4,(new Double((String)vQueryArgument.get(0))).longValue());
		statement.setLong(5,(new Double((String)vQueryArgument.get(0))).longValue());
		// Stored as a name/ResultSet pair so that getResultSet can find it by index 1.
		Vector vResultSetQuery=new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_DERE_INSTALACIONES");
		vResultSetQuery.add(1,statement.executeQuery());
		vResultSetAux.add(0,vResultSetQuery);
		vResultSet=vResultSetAux;
		return true;
		}catch (SQLException sqlex){
			// -1 wraps SQL errors and -2 wraps any other failure, while framework exceptions keep
			// their own code.
			throw new GcqsQuerySystemException(-1,sqlex.toString());	
		}catch (GcqsQuerySystemException ex){
			throw ex;		
		}catch (Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
