/*
 * Maps one row of table CENOPE_SUIN_REL_EST_INC to an object with nine columns, each held as a
 * value plus a null flag and a modified flag. Setters mark a column as modified, and insert and
 * update build their SQL text only from modified columns, apart from OPTIMIST_LOCK, which both
 * always write. loadResultSet fills the values and null flags from a row but leaves the modified
 * flags alone; read and search use it to build objects. update and delete first count rows with
 * the same id and OPTIMIST_LOCK, then run their statement with the lock in the WHERE clause, and
 * throw GcgcCorruptedRegisterException when nothing matches. Static helpers count, sum and take
 * MIN or MAX over rows picked by caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Every column follows one pattern: a value field, a Null flag that starts true so an untouched
 * column reads as SQL NULL, and a Modified flag that starts false so insert and update leave the
 * column out of their SQL.
 */
public class CenopeSuinRelEstInc
{
	// Atributos
	private long idSuinRelEstInc;
	/**
	 * The primary key. update and delete use it in their WHERE clauses. read looks rows up by it,
	 * and newId fills it.
	 */
	private boolean idSuinRelEstIncNull=true,idSuinRelEstIncModified=false;
	
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true,codUsuarioActModified=false;
	
	/**
	 * Held as java.sql.Date. setFecHorAct passes its argument through
	 * SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended and loadResultSet store
	 * the value without that helper.
	 */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull=true,fecHorActModified=false;
	
	/**
	 * Version counter used for optimistic locking. insert always writes 1, and update compares the
	 * old value in its WHERE clause, then writes the next value in the cycle 1..99, 0, 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull=true,optimistLockModified=false;
	
	private long idSuinIncidencias;
	private boolean idSuinIncidenciasNull=true,idSuinIncidenciasModified=false;
	
	private long idSuinEstado;
	private boolean idSuinEstadoNull=true,idSuinEstadoModified=false;
	
	private long idSuinComentarios;
	private boolean idSuinComentariosNull=true,idSuinComentariosModified=false;
	
	/**
	 * Written through TO_DATE with the same format as FEC_HOR_ACT, and read back with getTimestamp
	 * in loadResultSet.
	 */
	private java.sql.Timestamp fecHorEstadoTs;
	private boolean fecHorEstadoTsNull=true,fecHorEstadoTsModified=false;
	
	private String codUsuario;
	private boolean codUsuarioNull=true,codUsuarioModified=false;

	// Constructor
	public CenopeSuinRelEstInc(){}

	// Accesadores y Modificadores
	public long getIdSuinRelEstInc()
	{
		return idSuinRelEstInc;
	}

	/**
	 * Setting any value, including 0, clears the null flag. Only setNullIdSuinRelEstInc makes
	 * insert or update write SQL NULL for this column.
	 */
	public void setIdSuinRelEstInc(long idSuinRelEstInc)
	{
		this.idSuinRelEstInc = idSuinRelEstInc;
		this.idSuinRelEstIncModified = true;
		this.idSuinRelEstIncNull = false;
	}

	public void setNullIdSuinRelEstInc()
	{
		// 0 is only a placeholder while the null flag is true; insert and update look at the flag
		// and write the text null, not 0.
		this.idSuinRelEstInc = 0;
		this.idSuinRelEstIncModified = true;
		this.idSuinRelEstIncNull = true;
	}

	/**
	 * Adds up the column over the rows that match criteria, which is raw SQL placed after WHERE. A
	 * null or blank criteria sums the whole table. When no rows match, SUM yields SQL NULL and
	 * getDouble turns it into 0.0.
	 */
	public static double sumIdSuinRelEstInc(java.sql.Connection con, String criteria) throws java.sql.SQLException
	{
		return sumByCriteria(con, criteria, "ID_SUIN_REL_EST_INC");
	}

	public boolean isNullIdSuinRelEstInc()
	{
		return idSuinRelEstIncNull;
	}

	/**
	 * Esta propiedad representa el Identificador del usuario que realizó la última actualización del
	 * registro.
	 */
	public String getCodUsuarioAct()
	{
		// A Java null and the literal text "null" both come back as an empty string, so this
		// getter cannot tell them apart from "". Use isNullCodUsuarioAct to learn whether the
		// column is NULL.
		if(this.codUsuarioAct == null)
		{
			return "";
		}
		if(this.codUsuarioAct.compareTo("null")==0)
		{
			return "";
		}
		return codUsuarioAct;
	}

	/**
	 * Esta propiedad representa el Identificador del usuario que realizó la última actualización del
	 * registro.
	 */
	public void setCodUsuarioAct(String codUsuarioAct)
	{
		// The null flag is cleared whatever the argument is. setNullCodUsuarioAct is the path that
		// makes insert or update write SQL NULL.
		this.codUsuarioAct = codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}

	/**
	 * Esta propiedad representa el Identificador del usuario que realizó la última actualización del
	 * registro.
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Esta propiedad representa el Identificador del usuario que realizó la última actualización del
	 * registro.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Esta propiedad representa la fecha y hora en la cual se actualizo el registro.
	 */
	public java.sql.Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Esta propiedad representa la fecha y hora en la cual se actualizo el registro.
	 */
	public void setFecHorAct(java.sql.Date fecHorAct)
	{
		// The stored value is the helper's result, not the argument itself. copy uses
		// setFecHorActExtended so that the copied value is not passed through the helper again.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	 * Esta propiedad representa la fecha y hora en la cual se actualizo el registro.
	 */
	public void setFecHorActExtended(java.sql.Date fecHorAct)
	{
		// Stores the argument as given, so whatever time part it carries reaches the TO_DATE text
		// that insert and update build.
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	 * Esta propiedad representa la fecha y hora en la cual se actualizo el registro.
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Esta propiedad representa la fecha y hora en la cual se actualizo el registro.
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long optimistLock)
	{
		// Also called from insert (to set 1) and from update (to advance the counter), so both
		// leave the object holding the value they wrote to the row.
		this.optimistLock = optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(java.sql.Connection con, String criteria) throws java.sql.SQLException
	{
		// Sums the lock counters of the matching rows, in the same way as sumIdSuinRelEstInc, with
		// 0.0 when no rows match.
		return sumByCriteria(con, criteria, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public long getIdSuinIncidencias()
	{
		return idSuinIncidencias;
	}

	public void setIdSuinIncidencias(long idSuinIncidencias)
	{
		this.idSuinIncidencias = idSuinIncidencias;
		this.idSuinIncidenciasModified = true;
		this.idSuinIncidenciasNull = false;
	}

	public void setNullIdSuinIncidencias()
	{
		this.idSuinIncidencias = 0;
		this.idSuinIncidenciasModified = true;
		this.idSuinIncidenciasNull = true;
	}

	public static double sumIdSuinIncidencias(java.sql.Connection con, String criteria) throws java.sql.SQLException
	{
		// Same summing rule: raw criteria text, the whole table when criteria is blank, and 0.0
		// when no rows match.
		return sumByCriteria(con, criteria, "ID_SUIN_INCIDENCIAS");
	}

	public boolean isNullIdSuinIncidencias()
	{
		return idSuinIncidenciasNull;
	}

	public long getIdSuinEstado()
	{
		return idSuinEstado;
	}

	public void setIdSuinEstado(long idSuinEstado)
	{
		this.idSuinEstado = idSuinEstado;
		this.idSuinEstadoModified = true;
		this.idSuinEstadoNull = false;
	}

	public void setNullIdSuinEstado()
	{
		this.idSuinEstado = 0;
		this.idSuinEstadoModified = true;
		this.idSuinEstadoNull = true;
	}

	public static double sumIdSuinEstado(java.sql.Connection con, String criteria) throws java.sql.SQLException
	{
		// Same summing rule as the other sum helpers, applied to ID_SUIN_ESTADO.
		return sumByCriteria(con, criteria, "ID_SUIN_ESTADO");
	}

	public boolean isNullIdSuinEstado()
	{
		return idSuinEstadoNull;
	}

	public long getIdSuinComentarios()
	{
		return idSuinComentarios;
	}

	public void setIdSuinComentarios(long idSuinComentarios)
	{
		this.idSuinComentarios = idSuinComentarios;
		this.idSuinComentariosModified = true;
		this.idSuinComentariosNull = false;
	}

	public void setNullIdSuinComentarios()
	{
		this.idSuinComentarios = 0;
		this.idSuinComentariosModified = true;
		this.idSuinComentariosNull = true;
	}

	public static double sumIdSuinComentarios(java.sql.Connection con, String criteria) throws java.sql.SQLException
	{
		// Same summing rule as the other sum helpers, applied to ID_SUIN_COMENTARIOS.
		return sumByCriteria(con, criteria, "ID_SUIN_COMENTARIOS");
	}

	public boolean isNullIdSuinComentarios()
	{
		return idSuinComentariosNull;
	}

	public java.sql.Timestamp getFecHorEstadoTs()
	{
		return fecHorEstadoTs;
	}

	public void setFecHorEstadoTs(java.sql.Timestamp fecHorEstadoTs)
	{
		// Stores the given Timestamp object itself, so later changes made to that object by the
		// caller show up in this field.
		this.fecHorEstadoTs = fecHorEstadoTs;
		this.fecHorEstadoTsModified = true;
		this.fecHorEstadoTsNull = false;
	}

	public void setNullFecHorEstadoTs()
	{
		this.fecHorEstadoTs = null;
		this.fecHorEstadoTsModified = true;
		this.fecHorEstadoTsNull = true;
	}

	public boolean isNullFecHorEstadoTs()
	{
		return fecHorEstadoTsNull;
	}

	/**
	 * Identificador del usuario que modificó el estado de la incidencia.
	 */
	public String getCodUsuario()
	{
		// Like getCodUsuarioAct, this returns "" for both a Java null and the text "null";
		// isNullCodUsuario is the way to tell a NULL column.
		if(this.codUsuario == null)
		{
			return "";
		}
		if(this.codUsuario.compareTo("null")==0)
		{
			return "";
		}
		return codUsuario;
	}

	/**
	 * Identificador del usuario que modificó el estado de la incidencia.
	 */
	public void setCodUsuario(String codUsuario)
	{
		this.codUsuario = codUsuario;
		this.codUsuarioModified = true;
		this.codUsuarioNull = false;
	}

	/**
	 * Identificador del usuario que modificó el estado de la incidencia.
	 */
	public void setNullCodUsuario()
	{
		this.codUsuario = null;
		this.codUsuarioModified = true;
		this.codUsuarioNull = true;
	}

	/**
	 * Identificador del usuario que modificó el estado de la incidencia.
	 */
	public boolean isNullCodUsuario()
	{
		return codUsuarioNull;
	}

	// Metodos de instancia

	public CenopeSuinRelEstInc copy()
	{
		// Each branch below calls either a setter or a setNull method, and both kinds set the
		// Modified flag. So on the returned copy all nine columns count as modified, and an insert
		// of the copy writes every column, nulls included.
		CenopeSuinRelEstInc o=new CenopeSuinRelEstInc();
		if(this.idSuinRelEstIncNull)
		{
			o.setNullIdSuinRelEstInc();
		}
		else
		{
			o.setIdSuinRelEstInc(this.getIdSuinRelEstInc());
		}
		
		if(this.codUsuarioActNull)
		{
			o.setNullCodUsuarioAct();
		}
		else
		{
			// The value goes through the getter, so a stored text "null" reaches the copy as an
			// empty string.
			o.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		
		if(this.fecHorActNull)
		{
			o.setNullFecHorAct();
		}
		else
		{
			// The Extended setter keeps the value unchanged instead of passing it through
			// simpleDateWithoutTime a second time.
			o.setFecHorActExtended(this.getFecHorAct());
		}
		
		if(this.optimistLockNull)
		{
			o.setNullOptimistLock();
		}
		else
		{
			o.setOptimistLock(this.getOptimistLock());
		}
		
		if(this.idSuinIncidenciasNull)
		{
			o.setNullIdSuinIncidencias();
		}
		else
		{
			o.setIdSuinIncidencias(this.getIdSuinIncidencias());
		}
		
		if(this.idSuinEstadoNull)
		{
			o.setNullIdSuinEstado();
		}
		else
		{
			o.setIdSuinEstado(this.getIdSuinEstado());
		}
		
		if(this.idSuinComentariosNull)
		{
			o.setNullIdSuinComentarios();
		}
		else
		{
			o.setIdSuinComentarios(this.getIdSuinComentarios());
		}
		
		if(this.fecHorEstadoTsNull)
		{
			o.setNullFecHorEstadoTs();
		}
		else
		{
			// The copy holds the same Timestamp object as the source, because the setter stores
			// the reference it receives.
			o.setFecHorEstadoTs(this.getFecHorEstadoTs());
		}
		
		if(this.codUsuarioNull)
		{
			o.setNullCodUsuario();
		}
		else
		{
			o.setCodUsuario(this.getCodUsuario());
		}
		
		return o;
	}

	/**
	 * Builds the column list and the value list side by side, one block per column in a fixed
	 * order; first decides whether a comma goes before the next entry. Example: after only
	 * setIdSuinRelEstInc(5) and setCodUsuario("ab"), the statement is INSERT INTO
	 * CENOPE_SUIN_REL_EST_INC (ID_SUIN_REL_EST_INC,OPTIMIST_LOCK,COD_USUARIO) VALUES (5,1,'ab').
	 * The primary key is written only if it was set, for example by newId.
	 */
	public boolean insert(java.sql.Connection con) throws java.sql.SQLException
	{
		Statement smt = null;

		String columns=new String();
		String values=new String();
		boolean first=true;
		
		// Only columns whose Modified flag is set take part; an unmodified column is left to the
		// database's own default.
		if(this.idSuinRelEstIncModified)
		{
			if(first)
			{
				columns = columns + "ID_SUIN_REL_EST_INC";
				if(this.idSuinRelEstIncNull)
				{
					values = values + "null";
				}
				else
				{
					values = values + this.idSuinRelEstInc;
				}
				first = false;
			}
			else
			{
				columns = columns + ",ID_SUIN_REL_EST_INC";
				if(this.idSuinRelEstIncNull)
					values = values + ",null";
				else
					values = values + "," + this.idSuinRelEstInc;
			}
		}
		
		if(this.codUsuarioActModified)
		{
			if(first)
			{
				columns = columns + "COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					values = values + "null";
				}
				else
				{
					// Text values are wrapped in single quotes after passing through
					// SQLLanguageHelper.escapeQuote.
					values = values + "'"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";
				}
				first = false;
			}
			else
			{
				columns = columns + ",COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
					values = values + ",null";
				else
					values = values + ",'"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";
			}
		}
		
		if(this.fecHorActModified)
		{
			if(first)
			{
				columns = columns + "FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					values = values + "null";
				}
				else
				{
					// simpleDateToFullString must produce text that matches the TO_DATE pattern
					// 'YYYY-MM-DD HH24:MI:SS', or the database rejects the statement. The pattern
					// has no fractional-second field.
					values = values + "TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			}
			else
			{
				columns = columns + ",FEC_HOR_ACT";
				if(this.fecHorActNull)
					values = values + ",null";
				else
					values = values + ",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
		}
		
		// Recordar que el optimistLock se inicializa en 1
		this.setOptimistLock(1);
		// The lock column is added whatever its Modified flag says. Since setOptimistLock(1) ran
		// just above, it is written as 1, and the object now holds 1, which is what a later update
		// or delete expects to find in the row.
		if(first)
		{
			first = false;
			columns = columns + "OPTIMIST_LOCK";
			if(this.optimistLockNull)
			{
				values = values + "null";
			}
			else
			{
				values = values + this.optimistLock;
			}
		}
		else
		{
			columns = columns + ",OPTIMIST_LOCK";
			if(this.optimistLockNull)
				values = values + ",null";
			else
				values = values + "," + this.optimistLock;
		}
		// From here on, the remaining columns follow the same rule as the first three: they are
		// added only when modified, with a leading comma, because the lock column always comes
		// before them.
		if(this.idSuinIncidenciasModified)
		{
			if(first)
			{
				columns = columns + "ID_SUIN_INCIDENCIAS";
				if(this.idSuinIncidenciasNull)
				{
					values = values + "null";
				}
				else
				{
					values = values + this.idSuinIncidencias;
				}
				first = false;
			}
			else
			{
				columns = columns + ",ID_SUIN_INCIDENCIAS";
				if(this.idSuinIncidenciasNull)
					values = values + ",null";
				else
					values = values + "," + this.idSuinIncidencias;
			}
		}
		
		if(this.idSuinEstadoModified)
		{
			if(first)
			{
				columns = columns + "ID_SUIN_ESTADO";
				if(this.idSuinEstadoNull)
				{
					values = values + "null";
				}
				else
				{
					values = values + this.idSuinEstado;
				}
				first = false;
			}
			else
			{
				columns = columns + ",ID_SUIN_ESTADO";
				if(this.idSuinEstadoNull)
					values = values + ",null";
				else
					values = values + "," + this.idSuinEstado;
			}
		}
		
		if(this.idSuinComentariosModified)
		{
			if(first)
			{
				columns = columns + "ID_SUIN_COMENTARIOS";
				if(this.idSuinComentariosNull)
				{
					values = values + "null";
				}
				else
				{
					values = values + this.idSuinComentarios;
				}
				first = false;
			}
			else
			{
				columns = columns + ",ID_SUIN_COMENTARIOS";
				if(this.idSuinComentariosNull)
					values = values + ",null";
				else
					values = values + "," + this.idSuinComentarios;
			}
		}
		
		if(this.fecHorEstadoTsModified)
		{
			if(first)
			{
				columns = columns + "FEC_HOR_ESTADO_TS";
				if(this.fecHorEstadoTsNull)
				{
					values = values + "null";
				}
				else
				{
					// The Timestamp is formatted through the same helper and TO_DATE pattern as
					// FEC_HOR_ACT.
					values = values + "TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorEstadoTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			}
			else
			{
				columns = columns + ",FEC_HOR_ESTADO_TS";
				if(this.fecHorEstadoTsNull)
					values = values + ",null";
				else
					values = values + ",TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorEstadoTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
		}
		
		if(this.codUsuarioModified)
		{
			if(first)
			{
				columns = columns + "COD_USUARIO";
				if(this.codUsuarioNull)
				{
					values = values + "null";
				}
				else
				{
					values = values + "'"+SQLLanguageHelper.escapeQuote(this.codUsuario)+"'";
				}
				first = false;
			}
			else
			{
				columns = columns + ",COD_USUARIO";
				if(this.codUsuarioNull)
					values = values + ",null";
				else
					values = values + ",'"+SQLLanguageHelper.escapeQuote(this.codUsuario)+"'";
			}
		}
		
		// Valida si no vienen valores en null todos y no hay nada que actualizar
		if(first)
		{
			// No hay por donde pegarse!
			return false;
		}
		
		try
		{
			// A new Statement is created for each call and closed whether the insert succeeds or
			// fails; on failure the SQLException is thrown again to the caller.
			smt=con.createStatement();
			smt.executeUpdate("INSERT INTO CENOPE_SUIN_REL_EST_INC (" + columns +") VALUES (" + values +")");
			smt.close();
		}
		catch(java.sql.SQLException sqlException)
		{
			if(smt != null) smt.close();
			throw sqlException;
		}
		
		return true;
	}

	/**
	 * Runs in two steps. First it counts the rows with this id and the current lock, throwing
	 * GcgcCorruptedRegisterException when there are none. Then it builds a SET list from the
	 * modified columns plus the advanced lock value and runs an UPDATE guarded by the old lock.
	 * The object should come from read or search, so that its lock matches the row.
	 */
	public boolean update(java.sql.Connection con) throws java.sql.SQLException,GcgcCorruptedRegisterException
	{
		// The field is advanced further down, before the UPDATE runs, so the value the WHERE
		// clause needs is saved here.
		long oldOptimistLock = this.optimistLock;
		Statement smt = null;

		String updateValues=new String();
		String criteria = new String();
		boolean first=true;		
		ResultSet rs = null;
		long cont = 0;
		
		try
		{
			smt = con.createStatement();
			// The check matches on both the id and the lock, so a row that another writer has
			// already updated, and whose lock has therefore moved on, gives a count of 0.
			criteria = criteria + "ID_SUIN_REL_EST_INC = " + this.idSuinRelEstInc + " AND ";
			criteria = criteria + "OPTIMIST_LOCK = " + this.optimistLock;
			rs = smt.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_REL_EST_INC WHERE " + criteria);
			rs.next();
			cont = rs.getLong("RECORD_COUNT");
			rs.close();
			smt.close();	        	
		}
		catch(java.sql.SQLException sqlException)
		{
			if(rs != null) rs.close();
			if(smt != null) smt.close();
		}
		
		if(cont==0)
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}

		// The id column enters the SET list only if it was modified. When it is, the row's key
		// changes, while the WHERE clause built later uses the new value held in the field.
		if(this.idSuinRelEstIncModified)
		{
			if(first)
			{
				updateValues = updateValues + "ID_SUIN_REL_EST_INC";
				if(this.idSuinRelEstIncNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "="+this.idSuinRelEstInc+"";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",ID_SUIN_REL_EST_INC";
				if(this.idSuinRelEstIncNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "="+this.idSuinRelEstInc+"";
			}
		}
		
		if(this.codUsuarioActModified)
		{
			if(first)
			{
				updateValues = updateValues + "COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "='"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "='"+SQLLanguageHelper.escapeQuote(this.codUsuarioAct)+"'";
			}
		}
		
		if(this.fecHorActModified)
		{
			if(first)
			{
				updateValues = updateValues + "FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",FEC_HOR_ACT";
				if(this.fecHorActNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
		}
		
		// The lock is always part of the SET list, with a comma only if an earlier column was
		// written. The next value wraps after 99: a lock of 7 becomes 8, and a lock of 99 becomes
		// 0.
		if(first)
		{
			first = false;
			updateValues = updateValues + "OPTIMIST_LOCK";
			if(this.optimistLockNull)
			{	updateValues = updateValues + "=null";
			}
			else
			{	// Validación entre los valores posibles del optimistLock
				// The field itself is advanced through the setter, so after a successful update
				// the object already holds the value now stored in the row and can be updated
				// again without a reload.
				if(this.optimistLock == 99)
				{	this.setOptimistLock(0);
				}
				else
				{	
					this.setOptimistLock(this.optimistLock +1);
				}
				updateValues = updateValues + "=" + this.optimistLock;
			}
		}
		else
		{	
			updateValues = updateValues + ",OPTIMIST_LOCK";
			if(this.optimistLockNull)
			{
				updateValues = updateValues + "=null";
			}
			else
			{	// Validación entre los valores posibles del optimistLock
				// Same wrap rule as in the branch above, used when one of the first three columns
				// has already been written to the SET list.
				if(this.optimistLock == 99)
				{	this.setOptimistLock(0);
				}
				else
				{	
					this.setOptimistLock(this.optimistLock +1);
				}
				updateValues = updateValues + "=" + this.optimistLock;
			}
		}
		// The remaining columns follow the pattern of the first three, each added only when its
		// Modified flag is set.
		if(this.idSuinIncidenciasModified)
		{
			if(first)
			{
				updateValues = updateValues + "ID_SUIN_INCIDENCIAS";
				if(this.idSuinIncidenciasNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "="+this.idSuinIncidencias+"";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",ID_SUIN_INCIDENCIAS";
				if(this.idSuinIncidenciasNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "="+this.idSuinIncidencias+"";
			}
		}
		
		if(this.idSuinEstadoModified)
		{
			if(first)
			{
				updateValues = updateValues + "ID_SUIN_ESTADO";
				if(this.idSuinEstadoNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "="+this.idSuinEstado+"";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",ID_SUIN_ESTADO";
				if(this.idSuinEstadoNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "="+this.idSuinEstado+"";
			}
		}
		
		if(this.idSuinComentariosModified)
		{
			if(first)
			{
				updateValues = updateValues + "ID_SUIN_COMENTARIOS";
				if(this.idSuinComentariosNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "="+this.idSuinComentarios+"";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",ID_SUIN_COMENTARIOS";
				if(this.idSuinComentariosNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "="+this.idSuinComentarios+"";
			}
		}
		
		if(this.fecHorEstadoTsModified)
		{
			if(first)
			{
				updateValues = updateValues + "FEC_HOR_ESTADO_TS";
				if(this.fecHorEstadoTsNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorEstadoTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",FEC_HOR_ESTADO_TS";
				if(this.fecHorEstadoTsNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "=TO_DATE('"+SQLLanguageHelper.simpleDateToFullString(this.fecHorEstadoTs)+"' ,'YYYY-MM-DD HH24:MI:SS')";
			}
		}
		
		if(this.codUsuarioModified)
		{
			if(first)
			{
				updateValues = updateValues + "COD_USUARIO";
				if(this.codUsuarioNull)
				{
					updateValues = updateValues + "=null";
				}
				else
				{
					updateValues = updateValues + "='"+SQLLanguageHelper.escapeQuote(this.codUsuario)+"'";
				}
				first = false;
			}
			else
			{
				updateValues = updateValues + ",COD_USUARIO";
				if(this.codUsuarioNull)
					updateValues = updateValues + "=null";
				else
					updateValues = updateValues + "='"+SQLLanguageHelper.escapeQuote(this.codUsuario)+"'";
			}
		}
		
		// Valida si no vienen valores en null todos y no hay nada que actualizar
		if(first)
		{
			// No hay por donde pegarse!
			return false;
		}
		
		// criteria is rebuilt to hold only the id condition; the lock condition is appended
		// directly in the UPDATE text with oldOptimistLock.
		criteria = "";
		first = true;
		if(first)
		{
			criteria = criteria + "ID_SUIN_REL_EST_INC" + "=" + this.idSuinRelEstInc;
			first = false;
		}
		else
		{
			criteria = criteria + " AND ID_SUIN_REL_EST_INC" + "=" + this.idSuinRelEstInc;
		}
		
		try
		{
			smt=con.createStatement();
			// Example: after read of row 5 with lock 7 and setCodUsuario("ab"), this runs UPDATE
			// CENOPE_SUIN_REL_EST_INC SET OPTIMIST_LOCK=8,COD_USUARIO='ab' WHERE
			// ID_SUIN_REL_EST_INC=5 AND OPTIMIST_LOCK = 7.
			int rows = smt.executeUpdate("UPDATE CENOPE_SUIN_REL_EST_INC SET " + updateValues + " WHERE " + criteria + " AND OPTIMIST_LOCK = " + oldOptimistLock);
			smt.close();
			// Zero rows means the row's lock changed after the count query above, so the update is
			// refused in the same way as a failed count.
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch(java.sql.SQLException sqlException)
		{
			if(smt != null) smt.close();
			throw sqlException;
		}
		
		return true;
	}

	/**
	 * Uses the same count check as update, but does not change the lock; the object must still
	 * hold the lock value that is stored in the row.
	 */
	public boolean delete(java.sql.Connection con) throws java.sql.SQLException,GcgcCorruptedRegisterException
	{
		Statement smt = null;
		
		String criteria = new String();
		boolean first = true;
		ResultSet rs = null;
		long cont = 0;
		
		try
		{
			smt = con.createStatement();
			criteria = criteria + "ID_SUIN_REL_EST_INC = " + this.idSuinRelEstInc + " AND ";
			criteria = criteria + "OPTIMIST_LOCK = " + this.optimistLock;
			rs = smt.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_REL_EST_INC WHERE " + criteria);
			rs.next();
			cont = rs.getLong("RECORD_COUNT");
			rs.close();
			smt.close();
	        	
		}
		catch(java.sql.SQLException sqlException)
		{
			// As in update, a failing count query leaves cont at 0, and this turns into
			// GcgcCorruptedRegisterException below.
			if(rs != null) rs.close();
			if(smt != null) smt.close();
		}
		
		if(cont==0)
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		
		criteria="";
		if(first)
		{
			criteria = criteria + "ID_SUIN_REL_EST_INC" + "=" + this.idSuinRelEstInc;
			first = false;
		}
		else
		{
			criteria = criteria + " AND ID_SUIN_REL_EST_INC" + "=" + this.idSuinRelEstInc;
		}
		
		try
		{
			smt=con.createStatement();
			// Example: for row 5 with lock 8, the WHERE clause is ID_SUIN_REL_EST_INC=5 AND
			// OPTIMIST_LOCK = 8. Zero deleted rows raises the same exception as the count check.
			int rows = smt.executeUpdate("DELETE CENOPE_SUIN_REL_EST_INC WHERE " + criteria + " AND OPTIMIST_LOCK = " + this.optimistLock);
			smt.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		catch(java.sql.SQLException sqlException)
		{
			if(smt != null) smt.close();
			throw sqlException;
		}
		
		return true;
	}
	
	/**
	 * loadResultSet
	 */
	public void loadResultSet(java.sql.ResultSet rs) throws java.sql.SQLException
	{
		// Each wasNull call refers to the getter right before it, so the order of each getter and
		// its wasNull must be kept. The Modified flags are not touched, so a following update
		// writes only the columns set after loading, plus the lock.
		this.idSuinRelEstInc=rs.getLong("ID_SUIN_REL_EST_INC");
		this.idSuinRelEstIncNull=rs.wasNull();
		
		this.codUsuarioAct=rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull=rs.wasNull();
		
		// The column is read twice when it holds a value. wasNull below then refers to the second
		// read, and when the column is NULL it refers to the first read, which reads the same
		// column.
		if(rs.getDate("FEC_HOR_ACT") != null)
		{
			// Builds a new java.sql.Date from the millisecond value instead of keeping the object
			// the driver returned.
			this.fecHorAct=new Date(rs.getDate("FEC_HOR_ACT").getTime()); 
		}
		else
		{
			this.fecHorAct=null;
		}
		this.fecHorActNull=rs.wasNull();
		
		this.optimistLock=rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull=rs.wasNull();
		
		this.idSuinIncidencias=rs.getLong("ID_SUIN_INCIDENCIAS");
		this.idSuinIncidenciasNull=rs.wasNull();
		
		this.idSuinEstado=rs.getLong("ID_SUIN_ESTADO");
		this.idSuinEstadoNull=rs.wasNull();
		
		this.idSuinComentarios=rs.getLong("ID_SUIN_COMENTARIOS");
		this.idSuinComentariosNull=rs.wasNull();
		
		// Same double-read pattern as FEC_HOR_ACT, but the driver's Timestamp object is kept as
		// returned.
		if(rs.getTimestamp("FEC_HOR_ESTADO_TS") != null)
		{
			this.fecHorEstadoTs=rs.getTimestamp("FEC_HOR_ESTADO_TS");
		}
		else
		{
			this.fecHorEstadoTs=null;
		}
		this.fecHorEstadoTsNull=rs.wasNull();
		
		this.codUsuario=rs.getString("COD_USUARIO");
		this.codUsuarioNull=rs.wasNull();
		
	}
	
	/**
	 * read
	 */
	public static CenopeSuinRelEstInc read(java.sql.Connection con, long idSuinRelEstInc) throws java.sql.SQLException{
		Statement smt;
		
		String criteria = new String();
		CenopeSuinRelEstInc o=new CenopeSuinRelEstInc();
	
		// The id is placed in the SQL text as a number. Only the first matching row is loaded, and
		// null is returned when no row matches.
		criteria = "ID_SUIN_REL_EST_INC" + " = " + idSuinRelEstInc;
		smt = con.createStatement();
		java.sql.ResultSet rs = smt.executeQuery("SELECT * FROM CENOPE_SUIN_REL_EST_INC WHERE " + criteria);
	   	if(rs.next())
		{
			o.loadResultSet(rs);
		}
		else
		{
			o=null;
		}
		rs.close();
		smt.close();
		
	   	return o;
	}
	
	/**
	 * search
	 */
	public static java.util.Vector search(java.sql.Connection con, String criteria, String orderBy) throws java.sql.SQLException{
		Statement smt;
		
		String criteriaConcatenado=new String();
		CenopeSuinRelEstInc o;
		java.util.Vector searchList = null;

		// criteria and orderBy are raw SQL fragments; null or blank ones are left out. Example:
		// criteria "ID_SUIN_ESTADO = 3" and orderBy "FEC_HOR_ESTADO_TS" give SELECT * FROM
		// CENOPE_SUIN_REL_EST_INC WHERE ID_SUIN_ESTADO = 3  ORDER BY FEC_HOR_ESTADO_TS.
		criteriaConcatenado="SELECT * FROM CENOPE_SUIN_REL_EST_INC ";
		if(criteria != null)
			if(criteria.trim().compareTo("")!=0)
				criteriaConcatenado=criteriaConcatenado + "WHERE " + criteria + " ";
		
		if(orderBy != null)
			if(orderBy.trim().compareTo("")!=0)
				criteriaConcatenado=criteriaConcatenado + " ORDER BY " + orderBy + " ";
		
		smt = con.createStatement();

		java.sql.ResultSet rs = smt.executeQuery(criteriaConcatenado);
		// The Vector is created before the loop, so a query with no matching rows returns an empty
		// Vector, not null. Each element is a fresh object loaded through loadResultSet, with
		// every Modified flag false.
		searchList = new java.util.Vector();
		
		while(rs.next())
		{
			o = new CenopeSuinRelEstInc();
			o.loadResultSet(rs);
			searchList.addElement(o);			
		}
		
		rs.close();
		smt.close();
		return searchList;
	}

	/**
	 * countByCriteria
	 */
	public static long countByCriteria(java.sql.Connection con, String criteria) throws java.sql.SQLException{
		Statement smt;
		
		String criteriaConcatenado=new String();
		long valor = 0;

		// COUNT(*) always yields exactly one row, so the single rs.next() before reading
		// RECORD_COUNT always lands on a value; it is 0 when nothing matches.
		criteriaConcatenado="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_REL_EST_INC ";
		if(criteria != null)
			if(criteria.trim().compareTo("")!=0)
				criteriaConcatenado=criteriaConcatenado + "WHERE " + criteria + " ";
				
		smt = con.createStatement();
		java.sql.ResultSet rs = smt.executeQuery(criteriaConcatenado);
		rs.next();
		valor = rs.getLong("RECORD_COUNT");
		rs.close();
		smt.close();
		
		return valor;
	}
	
	/**
	 * sumByCriteria
	 */
	private static double sumByCriteria(java.sql.Connection con, String criteria, String column) throws java.sql.SQLException{
		Statement smt;
		
		String criteriaConcatenado=new String();
		double valor = 0;

		// The column name is placed in the SQL text as given; the public sum methods pass fixed
		// column names.
		criteriaConcatenado = "SELECT SUM(" + column +") AS SUMATORY FROM CENOPE_SUIN_REL_EST_INC ";
		if(criteria != null)
			if(criteria.trim().compareTo("")!=0)
				criteriaConcatenado=criteriaConcatenado + "WHERE " + criteria + " ";
				
		smt = con.createStatement();
		java.sql.ResultSet rs = smt.executeQuery(criteriaConcatenado);
		rs.next();
		valor = rs.getDouble("SUMATORY");
		rs.close();
		smt.close();
		
		return valor;
	}
	
	/**
	 * Applies an SQL aggregate function to a column; decimals come back as Double and timestamps as Date.
	 */
	private static Object functionByCriteria(Connection con, String criteria, String column, String function) throws java.sql.SQLException
	{
		Statement smt;
		
		String criteriaConcatenado = new String();
		Object valor = null;

		// function and column are placed in the SQL text as given. maxByCriteria and minByCriteria
		// pass MAX and MIN, and the caller chooses the column.
		criteriaConcatenado = "SELECT " + function + "(" + column + ") AS CALCULATION FROM CENOPE_SUIN_REL_EST_INC ";
		if(criteria != null)
			if(criteria.trim().compareTo("")!=0)
				criteriaConcatenado=criteriaConcatenado + "WHERE " + criteria + " ";
				
		smt = con.createStatement();
		java.sql.ResultSet rs = smt.executeQuery(criteriaConcatenado);
		// When no row comes back, valor stays null. An aggregate over zero matching rows gives SQL
		// NULL, which getObject also returns as null.
		if(rs.next())
		{
			valor = rs.getObject("CALCULATION");
			
			if( valor instanceof BigDecimal )
			{
				valor = new Double( ((BigDecimal)valor).doubleValue() );
			}
			else if( valor instanceof java.sql.Timestamp )
			{
				// Only BigDecimal and Timestamp results are converted; any other type, such as a
				// String for a text column, is returned as the driver gave it.
				valor = new java.sql.Date(((java.sql.Timestamp)valor).getTime());
			}
		}
		rs.close();
		smt.close();
		
		return valor;
	}
	
	/**
	 * Returns the largest value of the given column among matching rows, typed as
	 * functionByCriteria converts it, or null when nothing matches.
	 */
	public static Object maxByCriteria(Connection con, String criteria, String column) throws java.sql.SQLException
	{
		return functionByCriteria(con, criteria, column, "MAX");
	}

	/**
	 * Returns the smallest value of the given column among matching rows, with the same
	 * conversions and the same null result as maxByCriteria.
	 */
	public static Object minByCriteria(Connection con, String criteria, String column) throws java.sql.SQLException
	{
		return functionByCriteria(con, criteria, column, "MIN");
	}

    public void newId() throws java.sql.SQLException
    {
		// The fully qualified class name is passed to Pool's getSequence, and the result is stored
		// through the setter, which marks the id as modified so that insert includes it.
		this.setIdSuinRelEstInc(Pool.getInstance().getSequence(this.getClass().getName()));
    }
}
