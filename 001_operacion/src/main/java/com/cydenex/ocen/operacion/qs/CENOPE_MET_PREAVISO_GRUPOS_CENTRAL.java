/*
 * Runs one fixed query that returns CENOPE_PREAVISO_GRUPOS rows for installations under a given
 * element, or for all of them when a flag is set, sorted by installation description and group.
 * The call order, connection ownership and result layout match the power node executor: execute
 * releases the previous statement, prepare fills the template, and executeQuerys stores the
 * ResultSet under its query name.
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

public class CENOPE_MET_PREAVISO_GRUPOS_CENTRAL implements IExecutorMethod
{
	private String strError = null;
	
	private String strMethodName = null;
	
	private Vector vArguments = null;
	
	private Vector vResultSet = null;
	
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();

	private Connection conndbcenope = null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId,
	String strUserName, long lProfileId, String strLanguage,
	String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}


	/**
	 * Returns any pool connection first, since after the flag is set closeConnections would no
	 * longer free it. A null argument is ignored.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		if(conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}



	/**
	 * Reads the ResultSet stored by executeQuerys, so it needs a prior successful execute. Other
	 * names raise code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_PREAVISO_GRUPOS_CENTRAL"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Closing the old statement first also closes any ResultSet returned by an earlier execute.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}


	public boolean execute(String strMethod, Vector vArgumentsParam)
	throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam,
		ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public Vector getResults()
	{
		return vResultSet;
	}



	/**
	 * The statement error text is saved because closeConnections resets strError. Both texts end
	 * up in the thrown SQLException.
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;

		strError = new String();
		try
		{
			try
			{
				if(ps != null)
				{
					ps.close();
				}
			}
			catch(SQLException sqlex)
			{
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps = null;
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if(bError || !bConnOk)
			{
				throw new SQLException(strError);
			}
		}
		catch(SQLException ex)
		{
			throw ex;
		}

	}


	/**
	 * Expects one block of two strings: the root element id at 0 and a flag at 1.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		Vector vQueryArgument;
		boolean bArrayExpected = false;

		if(vArguments.size() != 1)
				throw new GcqsQuerySystemException(6, "Arguments blocks and" +
														" number queries do not match");

		if(!openConnections())
		{
			throw new SQLException(strError);
		}
		vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size() != 2)
		{
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}

		try
		{
				// START WITH picks the root element, and CONNECT BY PRIOR walks down to children
				// whose COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL. Only elements whose
				// type matches the global constant are kept. With arguments "57" and "1", the OR
				// makes every row match. With "57" and "0", only that subtree is returned.
				PatternTemplateSQL ptSQL = new PatternTemplateSQL("select " +
					"  ID_PREAVISO_GRUPOS AS ID_PREAVISO, " +
					"  FEC_MODIF AS FECHA_MODIF, " +
					"  OPTIMIST_LOCK, " +
					"  ID_ELEMENTO AS ID_INSTALACION, " +
					"  (select nom_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO) AS DES_INSTALACION, " +
					"  GRUPO, " +
					"  PREAVISO, " +
					"  MOTIVO " +
					"  from " +
					"  CENOPE_PREAVISO_GRUPOS CP " +
					"  where " +
					"  CP.ID_ELEMENTO IN (SELECT id_secuencial_elementos FROM CENBDE_ELEMENTOS WHERE cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte like 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) OR ? = 1 " +
					"  order by des_instalacion, grupo");

				// Both values are written into the SQL text with no quoting, and a non-string
				// raises code 12.
				bArrayExpected = false;
				ptSQL.setArgument(0, (String)
								 vQueryArgument.get(0),1);

				bArrayExpected = false;
				ptSQL.setArgument(1, (String)
								 vQueryArgument.get(1),1);

				try
				{
					// No parameters are bound later. NotEnoughArgumentsException becomes an
					// SQLException, which execute reports as -1.
					ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					ps.setMaxRows(0);

				}
				catch(NotEnoughArgumentsException neaex)
				{
					throw new SQLException(neaex.toString());
				}
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,
											   (bArrayExpected ? "An array value".toString() :
											   "A primitive value") + " was expected");
		}
	}


	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{

			try
			{
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PREAVISO_GRUPOS_CENTRAL");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	 * Frees only a pool connection and leaves a supplied one open. Failure is reported through
	 * false and strError.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PREAVISO_GRUPOS_CENTRAL", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * Stores [query name, ResultSet] as the single block, replacing vResultSet only on success.
	 * SQL errors become -1 and others -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		boolean bRetorno = true;
		Vector	vResultSetAux,
				vResultSetQuery;

		try
		{
			vResultSetAux = new Vector(1);
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PREAVISO_GRUPOS_CENTRAL");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);


			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return bRetorno;
	}

}
