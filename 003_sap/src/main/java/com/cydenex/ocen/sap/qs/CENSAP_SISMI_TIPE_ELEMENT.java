/*
 * Lists the element types linked to the CONTROLLO_SISMI characteristic and returns each code with
 * a description translated into the calling user's language. init records the upper-cased
 * language. prepare builds the SQL by substituting that language into a placeholder and prepares
 * it on a pooled or caller-supplied connection, and executeQuerys runs it with no bound
 * parameters. The open ResultSet is kept under the name CENSAP_SISMI_TIPE_ELEMENT until the next
 * execute or closeStatements closes its statement.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_SISMI_TIPE_ELEMENT implements IExecutorMethod{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	/**
	 * Language code set in init, for example "es" becomes "ES"; prepare reads it, and the execute
	 * overloads that take new arguments keep the language set in init.
	 */
	private String strLanguageUser=null;
	private PreparedStatement statement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcensap=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName=strMethod;
		//Escaped because it is placed inside a SQL string literal
		strLanguageUser=strLanguage.toUpperCase().replace("'","''");
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Returns any pooled connection before adopting the caller's, while bSetConnection is
			// still false so the release takes place.
			closeConnections();
			conndbcensap=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only the name CENSAP_SISMI_TIPE_ELEMENT is known; it maps to the ResultSet in slot 1 of
		// the single stored [name, ResultSet] entry.
		if(strQueryName.equals("CENSAP_SISMI_TIPE_ELEMENT")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// The earlier statement and its ResultSet are closed first, and a pooled connection is
			// returned before prepare takes one again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
		try
		{
			//Close all PreparedStatements
			if(statement!=null)statement.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		statement=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError, so the statement error captured above is prepended to
		// keep both messages.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if((!bError)&&(bConnOk)) return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required even though the query has no parameters;
		// otherwise code 6 is raised before a connection is opened.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);

		String sql="SELECT R.COD_TIPO_ELEMENTO AS CODIGO, "+
				"CENBDT_TRASLATE_TEXT ( E.NOM_TIPO_ELEMENTO, 'LAN_i18N') AS DESCRIPCION "+
				" FROM CENBDE_TIPO_ELEMENTO E, CENBDE_TIPO_RESTO R "+
				"WHERE E.COD_TIPO_ELEMENTO = R.COD_TIPO_ELEMENTO "+
				"    AND  R.NOM_CARACTERISTICA LIKE 'CONTROLLO_SISMI'";
		// Every occurrence of the placeholder is replaced, so with language ES the call becomes
		// CENBDT_TRASLATE_TEXT ( E.NOM_TIPO_ELEMENTO, 'ES').
		sql=replaceLanguage(sql,"LAN_i18N",strLanguageUser);

		statement=conndbcensap.prepareStatement(sql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		statement.setMaxRows(0);
	}

	/**
	 * Replaces each non-overlapping occurrence of aOldPattern from left to right; for input
	 * "a-X-X" with X replaced by YZ the result is "a-YZ-YZ".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx on every pass without advancing, so the input
		// is returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Resuming after the match stops the search from finding the same occurrence again or
			// matching inside the inserted text.
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends the text after the last match, or the whole input when nothing matched.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();

		//Open DataBase Connections
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap==null) conndbcensap=refPool.getConnection("dbcensap","CENSAP_SISMI_TIPE_ELEMENT");
			}
			catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();

		//Close DataBase Connections
		if(!bSetConnection)
		{
			try{if(conndbcensap!=null) refPool.freeConnection("dbcensap","CENSAP_SISMI_TIPE_ELEMENT", conndbcensap);}catch(Exception excp){strError+="Msg="+excp.getMessage()+"\r\n";bOk=false;}
			// Cleared even if the pool threw, so a failed release never leaves a stale reference
			// for the next openConnections.
			conndbcensap=null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			// Only an empty block is accepted because the SQL binds no parameters; the language
			// enters through text substitution instead.
			Vector vQueryArgument=(Vector)vArguments.get(0);

			//Check Arguments
			if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			//Execute Query
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSAP_SISMI_TIPE_ELEMENT");
			vResultSetQuery.add(1,statement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			//Copy ResultSet
			vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex){throw new GcqsQuerySystemException(-1,sqlex.toString());}
		catch(GcqsQuerySystemException ex){throw ex;}
		catch(Exception ex){throw new GcqsQuerySystemException(-2,ex.toString());}
	}

}
