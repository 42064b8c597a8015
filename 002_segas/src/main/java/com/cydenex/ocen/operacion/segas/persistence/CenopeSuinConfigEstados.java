/*
 * Maps one row of table CENOPE_SUIN_CONFIG_ESTADOS to a bean and builds plain SQL text from it
 * over a caller-supplied JDBC connection. Each of the bean's seven columns carries a value, a null
 * flag and a modified flag. Rows reach a bean through read or search, which both fill it with
 * loadResultSet. Setters mark columns so that insert and update send only those columns, plus
 * OPTIMIST_LOCK. OPTIMIST_LOCK acts as a version number: insert writes 1, and update and delete
 * first count rows matching the in-memory id and lock, then run a statement filtered on the same
 * pair, throwing GcgcCorruptedRegisterException when either step finds no row. Static helpers
 * count, sum, and take MIN or MAX over the table with a WHERE fragment passed in as text.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CenopeSuinConfigEstados
{
	// ID_SUIN_CONFIG_ESTADOS
	private long  idSuinConfigEstados;
	/**
	 * Every column uses this trio: the value, a Null flag that starts true and a Modified flag
	 * that starts false; setters clear Null and set Modified, while the setNull methods set both.
	 * A fresh instance therefore reads as an all-null row, and calling insert on it sends only
	 * OPTIMIST_LOCK.
	 */
	private boolean idSuinConfigEstadosNull=true;
	private boolean idSuinConfigEstadosModified=false;
	/**
	 * Returns 0 both for a stored zero and for SQL NULL; isNullIdSuinConfigEstados tells the two
	 * apart.
	 */
	public long getIdSuinConfigEstados()
	{
		return this.idSuinConfigEstados;
	}
	public void setIdSuinConfigEstados(long _idSuinConfigEstados)
	{
		this.idSuinConfigEstados = _idSuinConfigEstados;
		this.idSuinConfigEstadosModified=true;
		this.idSuinConfigEstadosNull=false;
	}
	/**
	 * The field becomes 0, but the Null flag makes insert and update write the SQL literal null
	 * for this column.
	 */
	public void setNullIdSuinConfigEstados()
	{
		idSuinConfigEstados = 0;
		this.idSuinConfigEstadosModified=true;
		this.idSuinConfigEstadosNull=true;
	}

	/**
	 * Sums the whole column over the rows matching whereCondition, which is pasted into the SQL as
	 * text; sumByCriteria describes the empty and no-match cases.
	 */
	public static double sumIdSuinConfigEstados(java.sql.Connection connection, String whereCondition)
		throws SQLException
	{
		return sumByCriteria(connection, whereCondition, "ID_SUIN_CONFIG_ESTADOS");
	}

	public boolean isNullIdSuinConfigEstados()
	{
		return idSuinConfigEstadosNull;
	}

	// COD_USUARIO_ACT
	private String  codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	/**
	 * Hides both a Java null and the text "null" behind an empty string, so this getter cannot
	 * tell them apart; isNullCodUsuarioAct reflects only the flag.
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null)
			return "";
		else
			if(codUsuarioAct.compareTo("null")==0)
				return "";
			else
				return codUsuarioAct;
	}
	/**
	 * Passing null here still clears the Null flag; setNullCodUsuarioAct is the call that makes
	 * insert and update write SQL NULL.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=false;
	}
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	// FEC_HOR_ACT
	private java.sql.Date  fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	public java.sql.Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, while
	 * setFecHorActExtended stores the value unchanged; copy uses the latter so a copied value is
	 * not passed through the helper a second time.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=false;
	}

	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=false;
	}
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	// OPTIMIST_LOCK
	private long  optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	/**
	 * update and delete match the row against this value, so it must come from loadResultSet, or
	 * be set to the row's current version, for those calls to find the row.
	 */
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	/**
	 * insert and update overwrite this value themselves, so setting it by hand only affects the
	 * WHERE checks in update and delete.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}

	public static double sumOptimistLock(java.sql.Connection connection, String whereCondition)
		throws SQLException
	{
		return sumByCriteria(connection, whereCondition, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	// COD_NODO_ASOCIADO
	private String  codNodoAsociado;
	private boolean codNodoAsociadoNull=true;
	private boolean codNodoAsociadoModified=false;
	/**
	 * Same empty-string handling as getCodUsuarioAct for a Java null or the text "null".
	 */
	public String getCodNodoAsociado()
	{
		if(codNodoAsociado==null)
			return "";
		else
			if(codNodoAsociado.compareTo("null")==0)
				return "";
			else
				return codNodoAsociado;
	}
	public void setCodNodoAsociado(String _codNodoAsociado)
	{
		this.codNodoAsociado = _codNodoAsociado;
		this.codNodoAsociadoModified=true;
		this.codNodoAsociadoNull=false;
	}
	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
		this.codNodoAsociadoModified=true;
		this.codNodoAsociadoNull=true;
	}

	public boolean isNullCodNodoAsociado()
	{
		return codNodoAsociadoNull;
	}

	// ID_SUIN_ESTADO
	private long  idSuinEstado;
	private boolean idSuinEstadoNull=true;
	private boolean idSuinEstadoModified=false;
	public long getIdSuinEstado()
	{
		return this.idSuinEstado;
	}
	public void setIdSuinEstado(long _idSuinEstado)
	{
		this.idSuinEstado = _idSuinEstado;
		this.idSuinEstadoModified=true;
		this.idSuinEstadoNull=false;
	}
	public void setNullIdSuinEstado()
	{
		idSuinEstado = 0;
		this.idSuinEstadoModified=true;
		this.idSuinEstadoNull=true;
	}

	public static double sumIdSuinEstado(java.sql.Connection connection, String whereCondition)
		throws SQLException
	{
		return sumByCriteria(connection, whereCondition, "ID_SUIN_ESTADO");
	}

	public boolean isNullIdSuinEstado()
	{
		return idSuinEstadoNull;
	}

	// IND_RELATORIO
	private boolean indRelatorio;
	private boolean indRelatorioNull=true;
	private boolean indRelatorioModified=false;
	/**
	 * Returns false for SQL NULL as well as for a stored false; isNullIndRelatorio separates them.
	 */
	public boolean getIndRelatorio()
	{
		return this.indRelatorio;
	}
	public void setIndRelatorio(boolean _indRelatorio)
	{
		this.indRelatorio = _indRelatorio;
		this.indRelatorioModified=true;
		this.indRelatorioNull=false;
	}
	public void setNullIndRelatorio()
	{
		indRelatorio = false;
		this.indRelatorioModified=true;
		this.indRelatorioNull=true;
	}

	/**
	 * insert and update write this column as 1 or 0, so over rows written by this class the sum
	 * equals the number of rows with the flag set.
	 */
	public static double sumIndRelatorio(java.sql.Connection connection, String whereCondition)
		throws SQLException
	{
		return sumByCriteria(connection, whereCondition, "IND_RELATORIO");
	}

	public boolean isNullIndRelatorio()
	{
		return indRelatorioNull;
	}

	/**
	 * Builds a new bean through its setters, so every column in the copy is marked modified and
	 * inserting the copy sends all seven columns. String columns are read through their getters,
	 * so a value stored as the text "null", or a Java null whose Null flag is false, arrives in
	 * the copy as "" with the Null flag false.
	 */
	public CenopeSuinConfigEstados copy()
	{
		CenopeSuinConfigEstados tableBean = new CenopeSuinConfigEstados();
		if(idSuinConfigEstadosNull)
		{
			tableBean.setNullIdSuinConfigEstados();
		}
		else
		{
			tableBean.setIdSuinConfigEstados( getIdSuinConfigEstados() );
		}
		if(codUsuarioActNull)
		{
			tableBean.setNullCodUsuarioAct();
		}
		else
		{
			tableBean.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if(fecHorActNull)
		{
			tableBean.setNullFecHorAct();
		}
		else
		{
			tableBean.setFecHorActExtended( getFecHorAct() );
		}
		if(optimistLockNull)
		{
			tableBean.setNullOptimistLock();
		}
		else
		{
			tableBean.setOptimistLock( getOptimistLock() );
		}
		if(codNodoAsociadoNull)
		{
			tableBean.setNullCodNodoAsociado();
		}
		else
		{
			tableBean.setCodNodoAsociado( getCodNodoAsociado() );
		}
		if(idSuinEstadoNull)
		{
			tableBean.setNullIdSuinEstado();
		}
		else
		{
			tableBean.setIdSuinEstado( getIdSuinEstado() );
		}
		if(indRelatorioNull)
		{
			tableBean.setNullIndRelatorio();
		}
		else
		{
			tableBean.setIndRelatorio( getIndRelatorio() );
		}
		return tableBean;
	}

	/**
	 * Builds matching column and value lists in a fixed column order, adding each column only when
	 * its Modified flag is set, then runs one INSERT. For example, a new bean given
	 * setIdSuinConfigEstados(5) and setIndRelatorio(true) yields INSERT INTO
	 * CENOPE_SUIN_CONFIG_ESTADOS (ID_SUIN_CONFIG_ESTADOS,OPTIMIST_LOCK,IND_RELATORIO) VALUES
	 * (5,1,1).
	 */
	public boolean insert(java.sql.Connection connection)
		throws SQLException
	{
		String setValues = new String();
		String fieldsDef = new String();
		// first decides whether a comma goes before the next column and value; each block sets it
		// false once it has added its column.
		boolean first = true;
		//Modify the fields list
		//Add ID_SUIN_CONFIG_ESTADOS
		if(idSuinConfigEstadosModified)
		{
			// Reached only when the key was set, for example through setIdSuinConfigEstados or
			// newId; otherwise the INSERT leaves ID_SUIN_CONFIG_ESTADOS out.
			if(first)
			{
				fieldsDef=fieldsDef+"ID_SUIN_CONFIG_ESTADOS";
				if(idSuinConfigEstadosNull)
					setValues=setValues+"null";
				else
					setValues=setValues+idSuinConfigEstados;
			}
			else
			{
				fieldsDef=fieldsDef+","+"ID_SUIN_CONFIG_ESTADOS";
				if(idSuinConfigEstadosNull)
					setValues=setValues+",null";
				else
					setValues=setValues+","+idSuinConfigEstados;
			}
			first=false;
		}
		//Add COD_USUARIO_ACT
		if(codUsuarioActModified)
		{
			if(first)
			{
				fieldsDef=fieldsDef+"COD_USUARIO_ACT";
				// Text goes inside single quotes after passing through
				// SQLLanguageHelper.escapeQuote; a set Null flag writes the bare literal null
				// instead.
				if(codUsuarioActNull)
					setValues=setValues+"null";
				else
					setValues=setValues+"'"+ SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			else
			{
				fieldsDef=fieldsDef+","+"COD_USUARIO_ACT";
				if(codUsuarioActNull)
					setValues=setValues+",null";
				else
					setValues=setValues+",'"+ SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			first=false;
		}
		//Add FEC_HOR_ACT
		if(fecHorActModified)
		{
			if(first)
			{
				fieldsDef=fieldsDef+"FEC_HOR_ACT";
				// TO_DATE reads the text from simpleDateToFullString with the mask 'YYYY-MM-DD
				// HH24:MI:SS', so the two formats must agree for the column to get the intended
				// value.
				if(fecHorActNull)
					setValues=setValues+"null";
				else
					setValues=setValues+"TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				fieldsDef=fieldsDef+","+"FEC_HOR_ACT";
				if(fecHorActNull)
					setValues=setValues+",null";
				else
					setValues=setValues+",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			first=false;
		}
		//Add OPTIMIST_LOCK
		setOptimistLock(1 );
		if(first)
		{
			first=false;
			fieldsDef=fieldsDef+"OPTIMIST_LOCK";
			if(optimistLockNull)
				setValues=setValues+"null";
			else
				setValues=setValues+optimistLock;
		}
		else
		{
			fieldsDef=fieldsDef+","+"OPTIMIST_LOCK";
			if(optimistLockNull)
				setValues=setValues+",null";
			else
				setValues=setValues+","+optimistLock;
		}
		//Add COD_NODO_ASOCIADO
		if(codNodoAsociadoModified)
		{
			if(first)
			{
				fieldsDef=fieldsDef+"COD_NODO_ASOCIADO";
				if(codNodoAsociadoNull)
					setValues=setValues+"null";
				else
					setValues=setValues+"'"+ SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			else
			{
				fieldsDef=fieldsDef+","+"COD_NODO_ASOCIADO";
				if(codNodoAsociadoNull)
					setValues=setValues+",null";
				else
					setValues=setValues+",'"+ SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			first=false;
		}
		//Add ID_SUIN_ESTADO
		if(idSuinEstadoModified)
		{
			if(first)
			{
				fieldsDef=fieldsDef+"ID_SUIN_ESTADO";
				if(idSuinEstadoNull)
					setValues=setValues+"null";
				else
					setValues=setValues+idSuinEstado;
			}
			else
			{
				fieldsDef=fieldsDef+","+"ID_SUIN_ESTADO";
				if(idSuinEstadoNull)
					setValues=setValues+",null";
				else
					setValues=setValues+","+idSuinEstado;
			}
			first=false;
		}
		//Add IND_RELATORIO
		if(indRelatorioModified)
		{
			if(first)
			{
				fieldsDef=fieldsDef+"IND_RELATORIO";
				if(indRelatorioNull)
					setValues=setValues+"null";
				else
				{
					// Booleans are written as the numbers 1 and 0, which loadResultSet reads back
					// through getBoolean.
					if(indRelatorio)
						setValues=setValues+"1";
					else
						setValues=setValues+"0";
				}
			}
			else
			{
				fieldsDef=fieldsDef+","+"IND_RELATORIO";
				if(indRelatorioNull)
					setValues=setValues+",null";
				else
				{
					if(indRelatorio)
						setValues=setValues+",1";
					else
						setValues=setValues+",0";
				}
			}
			first=false;
		}
		if(first==true)
		{
			return false;
		}
		else
		{
			Statement sentence = null;
			try
			{
				sentence = connection.createStatement();
				sentence.executeUpdate("INSERT INTO CENOPE_SUIN_CONFIG_ESTADOS ("+fieldsDef+") VALUES ("+setValues+")");
				sentence.close();
			}
			catch (SQLException sqlexception)
			{
				// On failure the statement is closed before the SQLException is rethrown; on
				// success it was closed right after the insert ran.
				if (sentence != null)
					sentence.close();
				throw sqlexception;
			}
			return true;
		}
	}

	/**
	 * Works in two steps against the row named by the in-memory idSuinConfigEstados and
	 * optimistLock: a COUNT(*) check, then an UPDATE of the modified columns plus an advanced
	 * OPTIMIST_LOCK, filtered on the old lock value. Either step finding no row throws
	 * GcgcCorruptedRegisterException, whose message asks the caller to fetch the record again.
	 */
	public boolean update(java.sql.Connection connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		ResultSet result = null;
		String setFields = new String();
		String sentence1 = new String();
		long count = 0;
		boolean first = true;
		Statement statementCount = null;
		//comprobamos que no alguien ha cambiado los datos modificamos en el regsitro en la base de datos con el proposito de ser cambiado (bloqueo optimista)
		try
		{
			statementCount = connection.createStatement();
			StringBuffer sb = new StringBuffer();
			sb.append("ID_SUIN_CONFIG_ESTADOS = ").append(idSuinConfigEstados).append(" AND ");
			sb.append("OPTIMIST_LOCK = ").append(optimistLock);
			String countQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE "+sb.toString();
			result = statementCount.executeQuery(countQuery);
			result.next();
			count = result.getLong("RECORD_COUNT");
			result.close();
			statementCount.close();
		}
		catch (SQLException sqlexception)
		{
			// An SQLException from the count query is not rethrown here: the objects are closed,
			// count stays 0, and the method then throws GcgcCorruptedRegisterException instead.
			if (result != null)
				result.close();
			if (statementCount != null)
				statementCount.close();
		}
		// Zero means no row has this id with this lock value, so the row either holds a different
		// version or no longer exists.
		if(count==0)
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		//Actualizamos ID_SUIN_CONFIG_ESTADOS
		if(idSuinConfigEstadosModified)
		{
			if(first)
			{
				setFields=setFields+"ID_SUIN_CONFIG_ESTADOS";
				if(idSuinConfigEstadosNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"="+idSuinConfigEstados;
			}
			else
			{
				setFields=setFields+","+"ID_SUIN_CONFIG_ESTADOS";
				if(idSuinConfigEstadosNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"="+idSuinConfigEstados;
			}
			first = false;
		}
		//Actualizamos COD_USUARIO_ACT
		if(codUsuarioActModified)
		{
			if(first)
			{
				setFields=setFields+"COD_USUARIO_ACT";
				if(codUsuarioActNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"='"+ SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			else
			{
				setFields=setFields+","+"COD_USUARIO_ACT";
				if(codUsuarioActNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"='"+ SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
			}
			first = false;
		}
		//Actualizamos FEC_HOR_ACT
		if(fecHorActModified)
		{
			if(first)
			{
				setFields=setFields+"FEC_HOR_ACT";
				if(fecHorActNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			else
			{
				setFields=setFields+","+"FEC_HOR_ACT";
				if(fecHorActNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
			first = false;
		}
		// previousLock keeps the version the row must still hold for the WHERE clause, because the
		// blocks below advance optimistLock in memory before the statement runs.
		long previousLock = optimistLock;
		//Actualizamos el OPTIMIST_LOCK
		if(first)
		{
			first=false;
			setFields=setFields+"OPTIMIST_LOCK";
			// When the bean's lock is flagged null, the column is set to SQL NULL and the
			// in-memory value is not advanced.
			if(optimistLockNull)
				setFields=setFields+"=null";
			else
			{
				// Wraps at 99: 42 becomes 43 and 99 becomes 0. With id 5, lock 42 and only
				// setIdSuinEstado(7) called, the statement is UPDATE CENOPE_SUIN_CONFIG_ESTADOS
				// SET OPTIMIST_LOCK=43,ID_SUIN_ESTADO=7 WHERE ID_SUIN_CONFIG_ESTADOS=5 AND
				// OPTIMIST_LOCK=42.
				if(optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(optimistLock+1);
				setFields=setFields+"="+optimistLock;
			}
		}
		else
		{
			setFields=setFields+","+"OPTIMIST_LOCK";
			if(optimistLockNull)
				setFields=setFields+"=null";
			else
			{
				if(optimistLock==99)
					setOptimistLock(0);
				else
					setOptimistLock(optimistLock+1);
				setFields=setFields+"="+optimistLock;
			}
		}
		//Actualizamos COD_NODO_ASOCIADO
		if(codNodoAsociadoModified)
		{
			if(first)
			{
				setFields=setFields+"COD_NODO_ASOCIADO";
				if(codNodoAsociadoNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"='"+ SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			else
			{
				setFields=setFields+","+"COD_NODO_ASOCIADO";
				if(codNodoAsociadoNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"='"+ SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
			}
			first = false;
		}
		//Actualizamos ID_SUIN_ESTADO
		if(idSuinEstadoModified)
		{
			if(first)
			{
				setFields=setFields+"ID_SUIN_ESTADO";
				if(idSuinEstadoNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"="+idSuinEstado;
			}
			else
			{
				setFields=setFields+","+"ID_SUIN_ESTADO";
				if(idSuinEstadoNull)
					setFields=setFields+"=null";
				else
					setFields=setFields+"="+idSuinEstado;
			}
			first = false;
		}
		//Actualizamos IND_RELATORIO
		if(indRelatorioModified)
		{
			if(first)
			{
				setFields=setFields+"IND_RELATORIO";
				if(indRelatorioNull)
					setFields=setFields+"=null";
				else
				{
					if(indRelatorio)
						setFields=setFields+"=1";
					else
						setFields=setFields+"=0";
				}
			}
			else
			{
				setFields=setFields+","+"IND_RELATORIO";
				if(indRelatorioNull)
					setFields=setFields+"=null";
				else
				{
					if(indRelatorio)
						setFields=setFields+"=1";
					else
						setFields=setFields+"=0";
				}
			}
			first = false;
		}
		if(first==true)
		{
			return false;
		}
		first=true;
		//ID_SUIN_CONFIG_ESTADOS
		if(first)
		{
			sentence1=sentence1+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+"="+idSuinConfigEstados;
		}
		else
		{
			sentence1=sentence1+" AND "+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+"="+idSuinConfigEstados;
		}
		first = false;
		String sentence = new String("");
		Statement statement = null;
		try
		{
			statement = connection.createStatement();
			// The OPTIMIST_LOCK=previousLock filter repeats the count check inside the UPDATE
			// itself. A change made to the row between the two statements therefore still leaves
			// zero updated rows and raises the exception below.
			int updatedRows = statement.executeUpdate("UPDATE CENOPE_SUIN_CONFIG_ESTADOS SET "+setFields+" WHERE "+sentence1+" AND OPTIMIST_LOCK="+previousLock);
			statement.close();
			// The statement is already closed when this throws, and GcgcCorruptedRegisterException
			// is not an SQLException, so the catch below does not handle it.
			if(updatedRows==0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch (SQLException sqlexception)
		{
			if (statement != null)
				statement.close();
			throw sqlexception;
		}
		return true;
	}

	/**
	 * Removes the row with the bean's id only if its OPTIMIST_LOCK still equals optimistLock,
	 * using the same count-then-act steps as update; the bean's own fields are left as they were.
	 */
	public boolean delete(java.sql.Connection connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		ResultSet result = null;
		String sentence1 = new String();
		long count = 0;
		boolean first = true;
		Statement statementCount = null;
		//comprobamos que no alguien ha cambiado los datos modificamos en el regsitro en la base de datos con el proposito de ser cambiado (bloqueo optimista)
		try
		{
			statementCount = connection.createStatement();
			StringBuffer sb = new StringBuffer();
			sb.append("ID_SUIN_CONFIG_ESTADOS = ").append(idSuinConfigEstados).append(" AND ");
			sb.append("OPTIMIST_LOCK = ").append(optimistLock);
			String countQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE "+sb.toString();
			result = statementCount.executeQuery(countQuery);
			result.next();
			count = result.getLong("RECORD_COUNT");
			result.close();
			statementCount.close();
		}
		catch (SQLException sqlexception)
		{
			// As in update, a failed count query leaves count at 0 and ends in
			// GcgcCorruptedRegisterException rather than the SQLException.
			if (result != null)
				result.close();
			if (statementCount != null)
				statementCount.close();
		}
		if(count==0)
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		//ID_SUIN_CONFIG_ESTADOS
		if(first)
		{
			sentence1=sentence1+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+"="+idSuinConfigEstados;
		}
		else
		{
			sentence1=sentence1+" AND "+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+"="+idSuinConfigEstados;
		}
		first = false;
		String sentence = new String("");
		Statement statement = null;
		try
		{
			statement = connection.createStatement();
			// Unlike update, the filter uses the current optimistLock directly, since delete never
			// changes it.
			int rows = statement.executeUpdate("DELETE CENOPE_SUIN_CONFIG_ESTADOS WHERE "+sentence1 + " AND OPTIMIST_LOCK = " + optimistLock);
			statement.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch (SQLException sqlexception)
		{
			if (statement != null)
				statement.close();
			throw sqlexception;
		}
		return true;
	}

	/**
	 * Fetches the row with the given key and returns a loaded bean with every Modified flag false,
	 * or null when no row has that key; if several rows matched, only the first would be loaded.
	 */
	public static CenopeSuinConfigEstados read(java.sql.Connection connection, long _idSuinConfigEstados)
		throws SQLException
	{
		boolean first = true;
		String sentence1 = new String();
		CenopeSuinConfigEstados obj = new CenopeSuinConfigEstados();
		//ID_SUIN_CONFIG_ESTADOS
		if(first)
		{
			sentence1=sentence1+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+" = "+_idSuinConfigEstados;
		}
		else
		{
			sentence1=sentence1+" AND "+"ID_SUIN_CONFIG_ESTADOS";
			sentence1=sentence1+" = "+_idSuinConfigEstados;
		}
		first=false;
		String sentence = new String("SELECT * FROM CENOPE_SUIN_CONFIG_ESTADOS WHERE "+sentence1);
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sentence);
		if (resultSet.next())
			obj.loadResultSet(resultSet);
		else
			obj=null;
		resultSet.close();
		statement.close();
		return obj;
	}

	/**
	 * Reads the current row of a ResultSet the caller has already positioned. Each Null flag comes
	 * from wasNull called right after the matching getter, so every getter and its wasNull call
	 * must stay paired in this order. Modified flags are not touched, so a later update sends only
	 * the columns set after loading.
	 */
	public void loadResultSet(ResultSet resultSet)
		throws SQLException
	{
		idSuinConfigEstados=resultSet.getLong("ID_SUIN_CONFIG_ESTADOS");
		this.idSuinConfigEstadosNull=resultSet.wasNull();
		codUsuarioAct=resultSet.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull=resultSet.wasNull();
		// getDate is called twice, and wasNull on the next line reports on the second call; the
		// value is stored as a new java.sql.Date built from its millisecond time.
		fecHorAct=resultSet.getDate("FEC_HOR_ACT")==null?null:new java.sql.Date(((resultSet.getDate("FEC_HOR_ACT")).getTime()));
		this.fecHorActNull=resultSet.wasNull();
		optimistLock=resultSet.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=resultSet.wasNull();
		codNodoAsociado=resultSet.getString("COD_NODO_ASOCIADO");
		this.codNodoAsociadoNull=resultSet.wasNull();
		idSuinEstado=resultSet.getLong("ID_SUIN_ESTADO");
		this.idSuinEstadoNull=resultSet.wasNull();
		// getBoolean maps SQL NULL to false, so only indRelatorioNull tells NULL apart from a
		// stored 0.
		indRelatorio=resultSet.getBoolean("IND_RELATORIO");
		this.indRelatorioNull=resultSet.wasNull();
	}

	/**
	 * Returns a Vector of loaded beans, one per row, in the order given by orderBy. conditions and
	 * orderBy are inserted as SQL text, each only when it is non-null and not blank. With neither
	 * given, every row of the table is returned, and no match gives an empty Vector, not null.
	 */
	public static java.util.Vector search(java.sql.Connection connection, String conditions, String orderBy)
		throws SQLException
	{
		String sentence = "SELECT * FROM CENOPE_SUIN_CONFIG_ESTADOS ";
		//Construimos el where
		if((conditions!=null)&&(conditions.trim().compareTo("")!=0))
			sentence=sentence+"WHERE "+conditions+" ";
		//Construimos el orderBy
		if((orderBy!=null)&&(orderBy.trim().compareTo("")!=0))
			sentence=sentence+" ORDER BY "+orderBy+" ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sentence);
		java.util.Vector resultVector = new java.util.Vector();

		while (resultSet.next())
		{
			CenopeSuinConfigEstados obj = new CenopeSuinConfigEstados();
			obj.loadResultSet(resultSet);
			resultVector.addElement(obj);
		}
		resultSet.close();
		statement.close();
		return resultVector;
	}

	/**
	 * COUNT(*) always yields exactly one row, so a single next() before reading is enough; null or
	 * blank conditions count the whole table.
	 */
	public static long countByCriteria(java.sql.Connection connection, String conditions)
		throws SQLException
	{
		String sentence = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_ESTADOS ";
		//Construimos el where
		if((conditions!=null)&&(conditions.trim().compareTo("")!=0))
			sentence=sentence+"WHERE "+conditions+" ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sentence);
		resultSet.next();
		long result = resultSet.getLong("RECORD_COUNT");
		resultSet.close();
		statement.close();
		return result;
	}

	/**
	 * SUM over no rows, or over only NULL values, returns SQL NULL, which getDouble reports as
	 * 0.0, so an empty match looks the same as a real zero sum. sumarizedAttribute is pasted into
	 * the SQL as a column name.
	 */
	private static double sumByCriteria(java.sql.Connection connection, String conditions, String sumarizedAttribute)
		throws SQLException
	{
		String sentence = "SELECT SUM("+sumarizedAttribute+") AS SUMATORY FROM CENOPE_SUIN_CONFIG_ESTADOS ";
		//Construimos el where
		if((conditions!=null)&&(conditions.trim().compareTo("")!=0))
			sentence=sentence+"WHERE "+conditions+" ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sentence);
		resultSet.next();
		double result = resultSet.getDouble("SUMATORY");
		resultSet.close();
		statement.close();
		return result;
	}

	/**
	 * Applies an aggregate such as MAX or MIN to a column and normalises the result. A BigDecimal
	 * becomes a Double, so 12.5 comes back as Double 12.5, and a Timestamp becomes the imported
	 * java.sql.Date. Other types pass through unchanged, and a NULL result or no row gives null.
	 */
	private static Object functionByCriteria(java.sql.Connection connection, String conditions, String attribute, String function)
		throws SQLException
	{
		String sentence = "SELECT "+function+"("+attribute+") AS CALCULATION FROM CENOPE_SUIN_CONFIG_ESTADOS ";
		//Construimos el where
		if((conditions!=null)&&(conditions.trim().compareTo("")!=0))
			sentence=sentence+"WHERE "+conditions+" ";
		Statement statement = connection.createStatement();
		ResultSet resultSet = statement.executeQuery(sentence);
		Object result=null;
		if(resultSet.next()) {
			result = resultSet.getObject("CALCULATION");
			if(result instanceof java.math.BigDecimal) {
				result = new Double(((java.math.BigDecimal) result).doubleValue());
			} else if(result instanceof java.sql.Timestamp) {
				result = new Date(((java.sql.Timestamp)result).getTime());
			}
		}
		resultSet.close();
		statement.close();
		return result;
	}

	/**
	 * attribute is a column name placed unquoted in the SQL; the runtime type of the result
	 * depends on that column, as converted by functionByCriteria.
	 */
	public static Object maxByCriteria(java.sql.Connection connection, String conditions, String attribute) throws SQLException
	{
		return functionByCriteria(connection, conditions, attribute, "MAX");
	}
	
	public static Object minByCriteria(java.sql.Connection connection, String conditions, String attribute) throws SQLException
	{
		return functionByCriteria(connection,conditions, attribute, "MIN");
	}
 
	/**
	 * Takes the next value from the Pool sequence keyed by this class's fully qualified name and
	 * stores it as the key, marking it modified so the next insert sends it. It changes only the
	 * in-memory id, so it belongs before insert on a new bean.
	 */
	public void newId()
		throws SQLException
	{

			this.setIdSuinConfigEstados( (Pool.getInstance()).getSequence(getClass().getName()));
	}
}
