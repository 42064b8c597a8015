/*
 * Maps one row of the CENOPE_RELA_EV_ACT_ADM table to a mutable object and provides the JDBC
 * operations for it: insert, full insert, update, delete, read by key, searches and aggregate
 * queries. Each column is held as a value plus a null flag and a modified flag. Setters raise the
 * modified flag, and insert and update build their SQL only from flagged columns. Every successful
 * write or load clears the flags again. OPTIMIST_LOCK is a version number that insert sets to 1
 * and update advances, and update and delete match it in their WHERE clauses, so a stale object
 * makes them fail instead of overwriting the row.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances start with every column null and unmodified, so a fresh object passed to insert()
 * writes only the columns given through setters plus OPTIMIST_LOCK.
 */
public class CenopeRelaEvActAdm
{
    /**
     * Column order here fixes the bind order in insertAll(), so both must change together; the
     * twelfth placeholder is always OPTIMIST_LOCK.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_RELA_EV_ACT_ADM(ID_RELA_EV_ACT_ADM,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_RELA_EV_ACT,ID_GRUPO,ID_CODIGO,COD_EFECTO,COD_PRIORIDAD,COD_INT_CENTRO_TRAB,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching both key and lock means a row whose lock has moved on since it was loaded is left
     * untouched, and delete() reports that as zero rows.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT_ADM=? AND OPTIMIST_LOCK=?";
    /**
     * Used only by read(); loadResultSet() pulls columns by name, so the order SELECT * returns
     * them in does not matter.
     */
    private static final String SQL_READ = 
        "SELECT * FROM CENOPE_RELA_EV_ACT_ADM WHERE ID_RELA_EV_ACT_ADM=?";
	

	

	

   /** Properties **/
	
	
	private long idRelaEvActAdm;
	
	/**
	 * Each column has a null flag, true until a value is set or loaded, because the long fields
	 * cannot hold SQL NULL themselves; insert and update bind NULL whenever it is true.
	 */
	private boolean idRelaEvActAdmNull = true;
	
	/**
	 * Each column has a modified flag that decides whether insert() and update() include that
	 * column; setters raise it, and resetModifiedFlags() clears it after a successful write or
	 * load.
	 */
	private boolean idRelaEvActAdmModified = false;
	
	
	
	private String updateProgram;
	
	private boolean updateProgramNull = true;
	
	private boolean updateProgramModified = false;
	
	
	
	private String updateUser;
	
	private boolean updateUserNull = true;
	
	private boolean updateUserModified = false;
	
	
	
	private Timestamp createDateTs;
	
	private boolean createDateTsNull = true;
	
	private boolean createDateTsModified = false;
	
	
	
	private Timestamp updateDateTs;
	
	private boolean updateDateTsNull = true;
	
	private boolean updateDateTsModified = false;
	
	
	
	private long optimistLock;
	
	private boolean optimistLockNull = true;
	
	private boolean optimistLockModified = false;
	
	
	
	private long idRelaEvAct;
	
	private boolean idRelaEvActNull = true;
	
	private boolean idRelaEvActModified = false;
	
	
	
	private String idGrupo;
	
	private boolean idGrupoNull = true;
	
	private boolean idGrupoModified = false;
	
	
	
	private String idCodigo;
	
	private boolean idCodigoNull = true;
	
	private boolean idCodigoModified = false;
	
	
	
	private String codEfecto;
	
	private boolean codEfectoNull = true;
	
	private boolean codEfectoModified = false;
	
	
	
	private String codPrioridad;
	
	private boolean codPrioridadNull = true;
	
	private boolean codPrioridadModified = false;
	
	
	
	private long codIntCentroTrab;
	
	private boolean codIntCentroTrabNull = true;
	
	private boolean codIntCentroTrabModified = false;
	
	
	
   /** Methods **/
	
	
		public long getIdRelaEvActAdm()
		{
			return idRelaEvActAdm;
		}
		
		public void setIdRelaEvActAdm(long _idRelaEvActAdm)
		{
			// Raising both flags means the next insert() or update() writes this value, even if it
			// equals the value already stored.
			idRelaEvActAdm = _idRelaEvActAdm;
			idRelaEvActAdmModified = true;
			idRelaEvActAdmNull = false;
		}
		
		public void setNullIdRelaEvActAdm()
		{
			// Zero is only a placeholder; the null flag is what makes insert and update bind SQL
			// NULL.
			idRelaEvActAdm = 0;
			idRelaEvActAdmModified = true;
			idRelaEvActAdmNull = true;
		}
		
		/**
		 * Sums the column over the rows matching _where, a raw SQL condition; see sumByCriteria()
		 * for the no-row case.
		 */
		public static double sumIdRelaEvActAdm(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT_ADM");
		}

			
		public boolean isNullIdRelaEvActAdm()
		{
			return idRelaEvActAdmNull;
		}
	
	
		public String getUpdateProgram()
		{
			// A stored null and the literal text "null" both read back as "", so callers that need
			// to tell them apart must use isNullUpdateProgram().
			if(updateProgram == null)
			{
				return "";
			}
			if(updateProgram.equals("null"))
			{
				return "";
			}
			return updateProgram;
		}
		
		public void setUpdateProgram(String _updateProgram)
		{
			updateProgram = _updateProgram;
			updateProgramModified = true;
			// Unlike the long setters, passing null here marks the column null instead of storing
			// a value.
			updateProgramNull = (updateProgram == null);
		}
		
		public void setNullUpdateProgram()
		{
			updateProgram = null;
			updateProgramModified = true;
			updateProgramNull = true;
		}
		
			
		public boolean isNullUpdateProgram()
		{
			return updateProgramNull;
		}
	
	
		public String getUpdateUser()
		{
			if(updateUser == null)
			{
				return "";
			}
			if(updateUser.equals("null"))
			{
				return "";
			}
			return updateUser;
		}
		
		public void setUpdateUser(String _updateUser)
		{
			updateUser = _updateUser;
			updateUserModified = true;
			updateUserNull = (updateUser == null);
		}
		
		public void setNullUpdateUser()
		{
			updateUser = null;
			updateUserModified = true;
			updateUserNull = true;
		}
		
			
		public boolean isNullUpdateUser()
		{
			return updateUserNull;
		}
	
	
		public Timestamp getCreateDateTs()
		{
			return createDateTs;
		}
		
		public void setCreateDateTs(Timestamp _createDateTs)
		{
			createDateTs = _createDateTs;
			createDateTsModified = true;
			createDateTsNull = (createDateTs == null);
		}
		
		public void setNullCreateDateTs()
		{
			createDateTs = null;
			createDateTsModified = true;
			createDateTsNull = true;
		}
		
			
		public boolean isNullCreateDateTs()
		{
			return createDateTsNull;
		}
	
	
		public Timestamp getUpdateDateTs()
		{
			return updateDateTs;
		}
		
		public void setUpdateDateTs(Timestamp _updateDateTs)
		{
			updateDateTs = _updateDateTs;
			updateDateTsModified = true;
			updateDateTsNull = (updateDateTs == null);
		}
		
		public void setNullUpdateDateTs()
		{
			updateDateTs = null;
			updateDateTsModified = true;
			updateDateTsNull = true;
		}
		
			
		public boolean isNullUpdateDateTs()
		{
			return updateDateTsNull;
		}
	
	
		public long getOptimistLock()
		{
			return optimistLock;
		}
		
		public void setOptimistLock(long _optimistLock)
		{
			optimistLock = _optimistLock;
			optimistLockModified = true;
			// The lock is normally set by insert(), update() and loadResultSet(); setting it by
			// hand changes which row version update() and delete() will match.
			optimistLockNull = false;
		}
		
		public void setNullOptimistLock()
		{
			optimistLock = 0;
			optimistLockModified = true;
			optimistLockNull = true;
		}
		
		public static double sumOptimistLock(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
		}

			
		public boolean isNullOptimistLock()
		{
			return optimistLockNull;
		}
	
	
		public long getIdRelaEvAct()
		{
			return idRelaEvAct;
		}
		
		public void setIdRelaEvAct(long _idRelaEvAct)
		{
			idRelaEvAct = _idRelaEvAct;
			idRelaEvActModified = true;
			idRelaEvActNull = false;
		}
		
		public void setNullIdRelaEvAct()
		{
			idRelaEvAct = 0;
			idRelaEvActModified = true;
			idRelaEvActNull = true;
		}
		
		public static double sumIdRelaEvAct(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
		}

			
		public boolean isNullIdRelaEvAct()
		{
			return idRelaEvActNull;
		}
	
	
		public String getIdGrupo()
		{
			if(idGrupo == null)
			{
				return "";
			}
			if(idGrupo.equals("null"))
			{
				return "";
			}
			return idGrupo;
		}
		
		public void setIdGrupo(String _idGrupo)
		{
			idGrupo = _idGrupo;
			idGrupoModified = true;
			idGrupoNull = (idGrupo == null);
		}
		
		public void setNullIdGrupo()
		{
			idGrupo = null;
			idGrupoModified = true;
			idGrupoNull = true;
		}
		
			
		public boolean isNullIdGrupo()
		{
			return idGrupoNull;
		}
	
	
		public String getIdCodigo()
		{
			if(idCodigo == null)
			{
				return "";
			}
			if(idCodigo.equals("null"))
			{
				return "";
			}
			return idCodigo;
		}
		
		public void setIdCodigo(String _idCodigo)
		{
			idCodigo = _idCodigo;
			idCodigoModified = true;
			idCodigoNull = (idCodigo == null);
		}
		
		public void setNullIdCodigo()
		{
			idCodigo = null;
			idCodigoModified = true;
			idCodigoNull = true;
		}
		
			
		public boolean isNullIdCodigo()
		{
			return idCodigoNull;
		}
	
	
		public String getCodEfecto()
		{
			if(codEfecto == null)
			{
				return "";
			}
			if(codEfecto.equals("null"))
			{
				return "";
			}
			return codEfecto;
		}
		
		public void setCodEfecto(String _codEfecto)
		{
			codEfecto = _codEfecto;
			codEfectoModified = true;
			codEfectoNull = (codEfecto == null);
		}
		
		public void setNullCodEfecto()
		{
			codEfecto = null;
			codEfectoModified = true;
			codEfectoNull = true;
		}
		
			
		public boolean isNullCodEfecto()
		{
			return codEfectoNull;
		}
	
	
		public String getCodPrioridad()
		{
			if(codPrioridad == null)
			{
				return "";
			}
			if(codPrioridad.equals("null"))
			{
				return "";
			}
			return codPrioridad;
		}
		
		public void setCodPrioridad(String _codPrioridad)
		{
			codPrioridad = _codPrioridad;
			codPrioridadModified = true;
			codPrioridadNull = (codPrioridad == null);
		}
		
		public void setNullCodPrioridad()
		{
			codPrioridad = null;
			codPrioridadModified = true;
			codPrioridadNull = true;
		}
		
			
		public boolean isNullCodPrioridad()
		{
			return codPrioridadNull;
		}
	
	
		public long getCodIntCentroTrab()
		{
			return codIntCentroTrab;
		}
		
		public void setCodIntCentroTrab(long _codIntCentroTrab)
		{
			codIntCentroTrab = _codIntCentroTrab;
			codIntCentroTrabModified = true;
			codIntCentroTrabNull = false;
		}
		
		public void setNullCodIntCentroTrab()
		{
			codIntCentroTrab = 0;
			codIntCentroTrabModified = true;
			codIntCentroTrabNull = true;
		}
		
		public static double sumCodIntCentroTrab(Connection _connection, String _where)
			throws SQLException
		{
			return sumByCriteria(_connection, _where, "COD_INT_CENTRO_TRAB");
		}

			
		public boolean isNullCodIntCentroTrab()
		{
			return codIntCentroTrabNull;
		}
	
	
	public CenopeRelaEvActAdm copy()
	{
		// Values go through the getters and setters, so every column of the copy is marked
		// modified and an insert() of it writes all columns. String columns holding the text
		// "null" arrive as "" because the getters map that text to "".
		CenopeRelaEvActAdm newObj = new CenopeRelaEvActAdm();
		
		
			if(idRelaEvActAdmNull)
			{
				newObj.setNullIdRelaEvActAdm();
			}
			else
			{
				newObj.setIdRelaEvActAdm(getIdRelaEvActAdm());
			}
		
		
			if(updateProgramNull)
			{
				newObj.setNullUpdateProgram();
			}
			else
			{
				newObj.setUpdateProgram(getUpdateProgram());
			}
		
		
			if(updateUserNull)
			{
				newObj.setNullUpdateUser();
			}
			else
			{
				newObj.setUpdateUser(getUpdateUser());
			}
		
		
			if(createDateTsNull)
			{
				newObj.setNullCreateDateTs();
			}
			else
			{
				newObj.setCreateDateTs(getCreateDateTs());
			}
		
		
			if(updateDateTsNull)
			{
				newObj.setNullUpdateDateTs();
			}
			else
			{
				newObj.setUpdateDateTs(getUpdateDateTs());
			}
		
		
			if(optimistLockNull)
			{
				newObj.setNullOptimistLock();
			}
			else
			{
				newObj.setOptimistLock(getOptimistLock());
			}
		
		
			if(idRelaEvActNull)
			{
				newObj.setNullIdRelaEvAct();
			}
			else
			{
				newObj.setIdRelaEvAct(getIdRelaEvAct());
			}
		
		
			if(idGrupoNull)
			{
				newObj.setNullIdGrupo();
			}
			else
			{
				newObj.setIdGrupo(getIdGrupo());
			}
		
		
			if(idCodigoNull)
			{
				newObj.setNullIdCodigo();
			}
			else
			{
				newObj.setIdCodigo(getIdCodigo());
			}
		
		
			if(codEfectoNull)
			{
				newObj.setNullCodEfecto();
			}
			else
			{
				newObj.setCodEfecto(getCodEfecto());
			}
		
		
			if(codPrioridadNull)
			{
				newObj.setNullCodPrioridad();
			}
			else
			{
				newObj.setCodPrioridad(getCodPrioridad());
			}
		
		
			if(codIntCentroTrabNull)
			{
				newObj.setNullCodIntCentroTrab();
			}
			else
			{
				newObj.setCodIntCentroTrab(getCodIntCentroTrab());
			}
		
		
		
		return newObj;
	}
	
	/**
	 * Called after insert, insertAll, update and loadResultSet so that the next write sends only
	 * columns changed after that point.
	 */
	protected void resetModifiedFlags()
	{
		
		
		
			idRelaEvActAdmModified = false;
		
		
			updateProgramModified = false;
		
		
			updateUserModified = false;
		
		
			createDateTsModified = false;
		
		
			updateDateTsModified = false;
		
		
			optimistLockModified = false;
		
		
			idRelaEvActModified = false;
		
		
			idGrupoModified = false;
		
		
			idCodigoModified = false;
		
		
			codEfectoModified = false;
		
		
			codPrioridadModified = false;
		
		
			codIntCentroTrabModified = false;
		
		
	}
	
	/**
	 * Called after delete() so that inserting the same object again writes every column rather
	 * than only those changed since the last load.
	 */
	protected void setModifiedFlags()
	{
		
		
		
			idRelaEvActAdmModified = true;
		
		
			updateProgramModified = true;
		
		
			updateUserModified = true;
		
		
			createDateTsModified = true;
		
		
			updateDateTsModified = true;
		
		
			optimistLockModified = true;
		
		
			idRelaEvActModified = true;
		
		
			idGrupoModified = true;
		
		
			idCodigoModified = true;
		
		
			codEfectoModified = true;
		
		
			codPrioridadModified = true;
		
		
			codIntCentroTrabModified = true;
		
		
	}
	
	/**
	 * Inserts only the flagged columns and lets the database supply defaults for the rest.
	 * OPTIMIST_LOCK is always written as 1. The bind loop below must test the flags in the same
	 * order the column list was built, or values land in the wrong placeholders.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(16 + 7 + 170);
		StringBuffer strValues = new StringBuffer(7 + 24 + 5);
		
		// Holds the separator for the next column: a space before the first one and a comma after
		// it, so the list never starts with a comma.
		char cFirstTime = ' ';
		
		
		
			// Example: with only idGrupo and codEfecto set, the columns become
			// "ID_GRUPO","COD_EFECTO","OPTIMIST_LOCK" and the values ?,?,?.
			if(idRelaEvActAdmModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_RELA_EV_ACT_ADM");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(updateProgramModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_PROGRAM");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(updateUserModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_USER");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(createDateTsModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("CREATE_DATE_TS");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(updateDateTsModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("UPDATE_DATE_TS");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(idRelaEvActModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_RELA_EV_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(idGrupoModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_GRUPO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(idCodigoModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_CODIGO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(codEfectoModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_EFECTO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(codPrioridadModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_PRIORIDAD");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
			if(codIntCentroTrabModified)
			{
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_INT_CENTRO_TRAB");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
		
		// OPTIMIST_LOCK is appended unconditionally, so even an object with no flagged column
		// produces a valid one-column insert.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		// Column names are wrapped in double quotes, which makes them quoted identifiers that the
		// database matches exactly as written.
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_EV_ACT_ADM(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			
			ps = _connection.prepareStatement(strSentence.toString());
			

			
				// iIndex advances only for flagged columns, which keeps each value on the
				// placeholder created for it above.
				if(idRelaEvActAdmModified)
				{
					if(idRelaEvActAdmNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, idRelaEvActAdm);
					}
					iIndex++;
				}
			
			
				if(updateProgramModified)
				{
					if(updateProgramNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
			
			
				if(updateUserModified)
				{
					if(updateUserNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, updateUser);
					}
					iIndex++;
				}
			
			
				if(createDateTsModified)
				{
					if(createDateTsNull)
					{
						ps.setNull(iIndex, Types.TIMESTAMP);
					}
					else
					{
						ps.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
			
			
				if(updateDateTsModified)
				{
					if(updateDateTsNull)
					{
						ps.setNull(iIndex, Types.TIMESTAMP);
					}
					else
					{
						ps.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
			
			
				if(idRelaEvActModified)
				{
					if(idRelaEvActNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, idRelaEvAct);
					}
					iIndex++;
				}
			
			
				if(idGrupoModified)
				{
					if(idGrupoNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, idGrupo);
					}
					iIndex++;
				}
			
			
				if(idCodigoModified)
				{
					if(idCodigoNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, idCodigo);
					}
					iIndex++;
				}
			
			
				if(codEfectoModified)
				{
					if(codEfectoNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, codEfecto);
					}
					iIndex++;
				}
			
			
				if(codPrioridadModified)
				{
					if(codPrioridadNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, codPrioridad);
					}
					iIndex++;
				}
			
			
				if(codIntCentroTrabModified)
				{
					if(codIntCentroTrabNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, codIntCentroTrab);
					}
					iIndex++;
				}
			
			
			// The in-memory lock is set to 1 before executeUpdate runs, so it is already 1 if the
			// insert then throws.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		
		// Reached only when executeUpdate did not throw; on failure the flags stay set and a retry
		// sends the same columns.
		resetModifiedFlags();
		
		return true;
	}
	
	/**
	 * Writes all twelve columns regardless of modified flags, binding NULL for every column whose
	 * null flag is set. A never-set column is therefore stored as NULL instead of its database
	 * default.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			
			if(idRelaEvActAdmNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idRelaEvActAdm);
			}
			iIndex++;
		
		
			if(updateProgramNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
		
		
			if(updateUserNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
		
		
			if(createDateTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
			}
			else
			{
				// The Timestamp is rebuilt from getTime(), which carries whole milliseconds, so
				// any sub-millisecond nanoseconds in the field are not sent.
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
		
		
			if(updateDateTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
		
		
			if(idRelaEvActNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idRelaEvAct);
			}
			iIndex++;
		
		
			if(idGrupoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idGrupo);
			}
			iIndex++;
		
		
			if(idCodigoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, idCodigo);
			}
			iIndex++;
		
		
			if(codEfectoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codEfecto);
			}
			iIndex++;
		
		
			if(codPrioridadNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codPrioridad);
			}
			iIndex++;
		
		
			if(codIntCentroTrabNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, codIntCentroTrab);
			}
			iIndex++;
		
		
			// As in insert(), a new row always starts at lock version 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			iIndex++;
			
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		
		resetModifiedFlags();
		
		return true;
	}
	
	/**
	 * Builds an UPDATE of the flagged columns that also advances OPTIMIST_LOCK, matching the row
	 * by key and by the lock value held in memory. When nothing is flagged it runs no SQL and
	 * still returns true. A zero-row result raises GcgcCorruptedRegisterException and leaves the
	 * object's lock and flags unchanged.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(16 + 8 + 193);
		
		char cFirstTime = ' ';
		// Starts at 1 but is recomputed from the current lock before it is bound.
		long lNextOptimistLock = 1;
		
		// Tracks only real data columns; OPTIMIST_LOCK alone, which is always appended, does not
		// count as something to update.
		boolean hasColumnToUpdate = false;
		
		
		
		
		
			if(idRelaEvActAdmModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_RELA_EV_ACT_ADM");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(updateProgramModified)
			{
				strSet.append(cFirstTime);
				strSet.append("UPDATE_PROGRAM");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(updateUserModified)
			{
				strSet.append(cFirstTime);
				strSet.append("UPDATE_USER");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(createDateTsModified)
			{
				strSet.append(cFirstTime);
				strSet.append("CREATE_DATE_TS");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(updateDateTsModified)
			{
				strSet.append(cFirstTime);
				strSet.append("UPDATE_DATE_TS");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(idRelaEvActModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_RELA_EV_ACT");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(idGrupoModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_GRUPO");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(idCodigoModified)
			{
				strSet.append(cFirstTime);
				strSet.append("ID_CODIGO");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(codEfectoModified)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_EFECTO");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(codPrioridadModified)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_PRIORIDAD");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
			if(codIntCentroTrabModified)
			{
				strSet.append(cFirstTime);
				strSet.append("COD_INT_CENTRO_TRAB");
				strSet.append("=");
				strSet.append("?");
				cFirstTime = ',';
				hasColumnToUpdate = true;
			}
		
		
		// Each update writes the next lock value alongside the changed columns, so a second object
		// still holding the old lock will match no row.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=");
		strSet.append("?");
		cFirstTime = ',';
		
		// Skipping the statement here means an unchanged object does not advance the lock.
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(50 + strSet.length() + 31);
			strSentence.append("UPDATE CENOPE_RELA_EV_ACT_ADM SET ");
			strSentence.append(strSet);
			// The WHERE placeholders come after all SET placeholders, so they are bound last: key
			// first, then the old lock.
			strSentence.append(" WHERE ID_RELA_EV_ACT_ADM=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			
			try
			{
				
				psUpdate = _connection.prepareStatement(strSentence.toString());
				

				
					if(idRelaEvActAdmModified)
					{
						if(idRelaEvActAdmNull)
						{
							psUpdate.setNull(iIndex, Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, idRelaEvActAdm);
						}
						iIndex++;
					}
				
				
					if(updateProgramModified)
					{
						if(updateProgramNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, updateProgram);
						}
						iIndex++;
					}
				
				
					if(updateUserModified)
					{
						if(updateUserNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, updateUser);
						}
						iIndex++;
					}
				
				
					if(createDateTsModified)
					{
						if(createDateTsNull)
						{
							psUpdate.setNull(iIndex, Types.TIMESTAMP);
						}
						else
						{
							psUpdate.setTimestamp(iIndex, createDateTs);
						}
						iIndex++;
					}
				
				
					if(updateDateTsModified)
					{
						if(updateDateTsNull)
						{
							psUpdate.setNull(iIndex, Types.TIMESTAMP);
						}
						else
						{
							psUpdate.setTimestamp(iIndex, updateDateTs);
						}
						iIndex++;
					}
				
				
					if(idRelaEvActModified)
					{
						if(idRelaEvActNull)
						{
							psUpdate.setNull(iIndex, Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, idRelaEvAct);
						}
						iIndex++;
					}
				
				
					if(idGrupoModified)
					{
						if(idGrupoNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, idGrupo);
						}
						iIndex++;
					}
				
				
					if(idCodigoModified)
					{
						if(idCodigoNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, idCodigo);
						}
						iIndex++;
					}
				
				
					if(codEfectoModified)
					{
						if(codEfectoNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, codEfecto);
						}
						iIndex++;
					}
				
				
					if(codPrioridadModified)
					{
						if(codPrioridadNull)
						{
							psUpdate.setNull(iIndex, Types.VARCHAR);
						}
						else
						{
							psUpdate.setString(iIndex, codPrioridad);
						}
						iIndex++;
					}
				
				
					if(codIntCentroTrabModified)
					{
						if(codIntCentroTrabNull)
						{
							psUpdate.setNull(iIndex, Types.NUMERIC);
						}
						else
						{
							psUpdate.setLong(iIndex, codIntCentroTrab);
						}
						iIndex++;
					}
				
				
				// The optimistic lock cycles from 1 to 99
				if(optimistLock < 99)
				{
					lNextOptimistLock = optimistLock+1; 
				}
				else
				{
					// Example: a lock of 5 becomes 6, while 99 wraps to 1; a null lock, held as 0,
					// becomes 1.
					lNextOptimistLock = 1; 
				}
				
				// Binds the SET placeholder for OPTIMIST_LOCK, which was appended after every
				// flagged column.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// The key comes from the in-memory field, so if ID_RELA_EV_ACT_ADM was also
				// flagged the WHERE matches the newly set value.
				psUpdate.setLong(iIndex, idRelaEvActAdm);
				iIndex++;
				
				psUpdate.setLong(iIndex, optimistLock);
				
		
				// Zero rows means no row has this key with the lock value held in memory, either
				// because it was deleted or because its lock has moved on.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_ADM");
				}
			}
			finally
			{
				if(psUpdate != null)
				{
					psUpdate.close();
				}
			}
			
			// The object now carries the lock that was written, so a following update or delete
			// matches the row.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		
		return true;
	}
	
	/**
	 * Deletes by key and current lock. Zero rows raises GcgcCorruptedRegisterException, as in
	 * update(), so a stale object cannot remove a row another write has changed.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			
			ps.setLong(iIndex, idRelaEvActAdm);
			iIndex++;
		
			// The lock is bound as stored even when its null flag is set, in which case the 0
			// placeholder is compared.
			ps.setLong(iIndex, optimistLock);
			
			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_EV_ACT_ADM");
			}

		}
		finally
		{
			if(ps != null)
			{
				ps.close();
			}
		}
		
		// The values stay in memory with every column flagged, so a later insert() recreates the
		// full row.
		setModifiedFlags();
	
		return true;
	}
	
	
	/**
	 * Returns a loaded object with no modified flags set, or null when no row has the given key.
	 */
	public static CenopeRelaEvActAdm read(Connection _connection, 
	long _idRelaEvActAdm)
	throws SQLException
	{
		CenopeRelaEvActAdm refCenopeRelaEvActAdm = new CenopeRelaEvActAdm();
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		
			ps = _connection.prepareStatement(SQL_READ);
			
			ps.setLong(iIndex, _idRelaEvActAdm);
			iIndex++;
		
			rs = ps.executeQuery();
			// The key is the table's lookup column, so at most the first row is read.
			if(rs.next())
			{
				refCenopeRelaEvActAdm.loadResultSet(rs);
			}
			else
			{
				// A missing row is reported as null, not as an exception, so callers must check
				// the result.
				refCenopeRelaEvActAdm = null;
			}
			
			// Closing the statement also closes its result set under JDBC.
			ps.close();

		return refCenopeRelaEvActAdm;
	}
	
	/**
	 * Copies every column of the cursor's current row without moving the cursor, which lets
	 * search() and SQLIterator advance it themselves.
	 */
	public void loadResultSet(ResultSet _rs)
	throws SQLException
	{
		idRelaEvActAdm = _rs.getLong("ID_RELA_EV_ACT_ADM");
		// getLong returns 0 for SQL NULL, so wasNull() right after the read is the only way to set
		// the null flag correctly; the pairing must not be split.
		idRelaEvActAdmNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		
		// The second getTimestamp call is the last read of this column in either branch, so the
		// following wasNull() still refers to it.
		if(_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		
		createDateTsNull = _rs.wasNull();
		
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null)
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		else
			updateDateTs = null;
		
		updateDateTsNull = _rs.wasNull();
		
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		idRelaEvActNull = _rs.wasNull();
		idGrupo = _rs.getString("ID_GRUPO");
		idGrupoNull = _rs.wasNull();
		idCodigo = _rs.getString("ID_CODIGO");
		idCodigoNull = _rs.wasNull();
		codEfecto = _rs.getString("COD_EFECTO");
		codEfectoNull = _rs.wasNull();
		codPrioridad = _rs.getString("COD_PRIORIDAD");
		codPrioridadNull = _rs.wasNull();
		codIntCentroTrab = _rs.getLong("COD_INT_CENTRO_TRAB");
		codIntCentroTrabNull = _rs.wasNull();
		
		// Clearing the flags makes the loaded object count as unchanged, so update() writes only
		// setter changes made afterwards.
		resetModifiedFlags();
	}
	
	
	/**
	 * Runs SELECT * with the optional WHERE condition and ORDER BY list inserted verbatim as SQL
	 * text, then loads every row into a new object in a Vector. All rows are held in memory, and
	 * an empty result gives an empty Vector.
	 */
	public static Vector search(Connection _connection, 
										String _where, 
										String _sort)
	throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_EV_ACT_ADM ";
		// Null, empty and whitespace-only conditions all mean no WHERE clause, so every row is
		// returned.
		if ( _where != null && _where.trim().length()>0 )
			query = query + "WHERE " + _where + " ";
		// The sort text is used as written, for example "COD_PRIORIDAD DESC, ID_GRUPO".
		if ( _sort != null && _sort.trim().length()>0 )
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
	
		Vector myCenopeRelaEvActAdmes = new Vector();

		while (ls_rs.next()) 
		{
			CenopeRelaEvActAdm myCenopeRelaEvActAdm = new CenopeRelaEvActAdm();
			myCenopeRelaEvActAdm.loadResultSet(ls_rs);
			myCenopeRelaEvActAdmes.addElement(myCenopeRelaEvActAdm);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeRelaEvActAdmes;
	}
	
	/**
	 * Builds the same query as search() but returns rows lazily through SQLIterator. The statement
	 * stays open until the caller closes the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_RELA_EV_ACT_ADM ";
		if ( _where != null && _where.trim().length()>0 )
			query = query + "WHERE " + _where + " ";
		if ( _sort != null && _sort.trim().length()>0 )
			query = query + " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator owns the result set and its statement from here on; its close() releases
		// both.
		ISQLIterator itCenopeRelaEvActAdmes = new com.cydenex.ocen.operacion.persistence.CenopeRelaEvActAdm.SQLIterator(ls_rs);

		return itCenopeRelaEvActAdmes;
	}
	
	/**
	 * Counts rows matching the optional raw WHERE text; with no condition it counts the whole
	 * table.
	 */
	public static long countByCriteria(Connection _connection,
										String _where)
	throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_EV_ACT_ADM ";
		if ( _where != null && _where.trim().length()>0 )
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		long ll_recordCount = 0L;
		// COUNT(*) always yields exactly one row, so the cursor is advanced without checking the
		// result.
		ls_rs.next();
		
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	
	/**
	 * Private helper behind the four public sum methods; it sums a numeric column over the rows
	 * matching _where.
	 */
	private static double sumByCriteria(Connection _connection,
										String _where, 
										String _columnName)
	throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_EV_ACT_ADM ";
		if ( _where != null && _where.trim().length()>0 )
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		double ld_sumatory = 0.00D;
		ls_rs.next();
		
		// SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty
		// match and a true total of zero look the same.
		ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	
	/**
	 * Applies an SQL aggregate such as MAX or MIN to a column and normalizes the result type. The
	 * function and column names are inserted into the SQL text, so they must be valid identifiers
	 * for this table.
	 */
	private static Object functionByCriteria(Connection _connection,
						  					  String _where,
						  					  String _columnName,
						  					  String _function)
	throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_EV_ACT_ADM ";
		if ( _where != null && _where.trim().length()>0 )
			query = query + "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result = null;
		
		// The aggregate returns one row even when no rows match, with a NULL value that leaves the
		// result as null.
		if ( ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
		
			// Numeric results often come back as BigDecimal and are converted to Double; any other
			// type passes through unchanged.
			if(obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp)
			{
				// A timestamp result is returned as java.sql.Date built from the same millisecond
				// value.
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Returns the column's largest value among rows matching _where, or null if none match; see
	 * functionByCriteria() for the result type.
	 */
	public static Object maxByCriteria(Connection _connection,
						  				String _where,
						  				String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection,
						  				String _where,
						  				String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value from the CENOPE_SEQ_RELA_EV_ACT_ADM sequence on the caller's connection
	 * and sets it as the key, which marks the key modified for the next insert().
	 */
	public void newId(Connection _connection)
	throws SQLException
	{
		// The class name is passed to the generator alongside the sequence name.
		setIdRelaEvActAdm(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_EV_ACT_ADM", getClass().getName(), _connection));
	}
	
	/**
	 * Same as newId(Connection) but borrows a connection from the shared pool for the duration of
	 * the call.
	 */
	public void newId()
	throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			
			newId(conn);
		}
		finally
		{
			if(conn != null)
			{
				// Done in finally so the connection returns to the pool even when the sequence
				// call throws.
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Iterator over SQL resultset to manage queries 
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * Owns the cursor; close() closes it together with the statement that created it.
		 */
		ResultSet rs;
		/**
		 * True while the cursor sits on a row not yet handed out by next().
		 */
		boolean ne;  
	
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advancing once here lets hasNext() answer without touching the cursor; an empty
			// result makes it false from the start.
			ne = rs.next();
		}
		
		public boolean hasNext() throws SQLException 
		{
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor so the flag reflects whether another row
		 * exists.
		 */
		public Object next() throws SQLException 
		{
			if (hasNext()) 
			{
				CenopeRelaEvActAdm myCenopeRelaEvActAdm = new CenopeRelaEvActAdm();
				myCenopeRelaEvActAdm.loadResultSet(rs);
				ne = rs.next(); 
				return myCenopeRelaEvActAdm;
			}	
			// Called past the last row, next() throws rather than returning null.
			throw new NoSuchElementException();
		}
		
		/**
		 * The statement is fetched before the result set is closed, because it cannot be fetched
		 * from a closed result set.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}	
	}
}
