/*
 * Maps one row of table CENOPE_PROD_VALIDACION to an object and writes it back with SQL text built
 * from string concatenation. Each column is held as a value plus a null flag and a modified flag;
 * setters raise both flags, and insert and update write only the columns whose modified flag is
 * set, plus OPTIMIST_LOCK, which is always written. read, search and loadResultSet fill objects
 * from query rows, and the static helpers count, sum, min or max over a WHERE body that the caller
 * passes as raw SQL. update and delete first count rows that match both the id and the lock value
 * held in memory, then repeat that lock condition in the statement itself, and throw
 * GcgcCorruptedRegisterException when no row matches. The usual order is newId and setters then
 * insert, or read, setters, then update or delete.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeProdValidacion
{
	/**
	 * Each column uses three fields: the value, a Null flag that starts true, and a Modified flag
	 * that starts false. Primitive values read 0 or false while null, so callers must ask isNull
	 * to tell a stored zero from a missing one.
	 */
	private long idProdValidacion;
	private boolean idProdValidacionNull = true;
	private boolean idProdValidacionModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private Timestamp fecHorValTs;
	private boolean fecHorValTsNull = true;
	private boolean fecHorValTsModified = false;
	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;
	private boolean indValidado;
	private boolean indValidadoNull = true;
	private boolean indValidadoModified = false;
	private String desComentario;
	private boolean desComentarioNull = true;
	private boolean desComentarioModified = false;

	/**
	 * Returns 0 both for a stored zero and for a null id; isNullIdProdValidacion tells them apart.
	 */
	public long getIdProdValidacion()
	{
		return (idProdValidacion);
	}

	public void setIdProdValidacion(long arg)
	{
		idProdValidacion = arg;
		idProdValidacionModified = true;
		idProdValidacionNull = false;
	}

	public void setNullIdProdValidacion()
	{
		idProdValidacion = 0;
		idProdValidacionModified = true;
		idProdValidacionNull = true;
	}

	/**
	 * The exp argument is the body of a WHERE clause without the keyword, passed unchanged to
	 * sumByCriteria.
	 */
	public static double sumIdProdValidacion(Connection conn, String exp) throws SQLException
	{
		return (sumByCriteria(conn, exp, "ID_PROD_VALIDACION"));
	}

	public boolean isNullIdProdValidacion()
	{
		return (idProdValidacionNull);
	}

	/**
	 * A null value and the literal text "null" both come back as "", so isNullCodUsuarioAct is the
	 * only way to learn whether the column is really null. For example, a stored "null" string
	 * reads as "" with the null flag false.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null) {
			return (""); 
		} 
		else if (codUsuarioAct.compareTo("null") == 0) {
			return (""); 
		} 
		else {
			return (codUsuarioAct); }	
	}

	public void setCodUsuarioAct(String arg)
	{
		codUsuarioAct = arg;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return (codUsuarioActNull);
	}

	public Date getFecHorAct()
	{
		return (fecHorAct);
	}

	/**
	 * Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime, whereas
	 * setFecHorActExtended stores the argument unchanged; choose by whether the time part should
	 * survive.
	 */
	public void setFecHorAct(Date arg)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(arg);
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setFecHorActExtended(Date arg)
	{
		fecHorAct = arg;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return (fecHorActNull);
	}

	/**
	 * Holds the lock value read from the row; insert forces it to 1 and update advances it, so
	 * setting it by hand changes which row version update and delete will accept.
	 */
	public long getOptimistLock()
	{
		return (optimistLock);
	}

	public void setOptimistLock(long arg)
	{
		optimistLock = arg;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection conn, String exp) throws SQLException
	{
		return (sumByCriteria(conn, exp, "OPTIMIST_LOCK"));
	}

	public boolean isNullOptimistLock()
	{
		return (optimistLockNull);
	}

	public Timestamp getFecHorValTs()
	{
		return (fecHorValTs);
	}

	public void setFecHorValTs(Timestamp arg)
	{
		fecHorValTs = arg;
		fecHorValTsModified = true;
		fecHorValTsNull = false;
	}

	public void setNullFecHorValTs()
	{
		fecHorValTs = null;
		fecHorValTsModified = true;
		fecHorValTsNull = true;
	}

	public boolean isNullFecHorValTs()
	{
		return (fecHorValTsNull);
	}

	public String getCodNodoAsociado()
	{
		if (codNodoAsociado == null) {
			return (""); 
		}
		else if (codNodoAsociado.compareTo("null") == 0) {
			return (""); 
		} 
		else {
			return (codNodoAsociado); }	
	}

	public void setCodNodoAsociado(String arg)
	{
		codNodoAsociado = arg;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = false;
	}

	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
	}

	public boolean isNullCodNodoAsociado()
	{
		return (codNodoAsociadoNull);
	}

	/**
	 * Returns false for a null column as well as for a stored 0.
	 */
	public boolean getIndValidado()
	{
		return (indValidado);
	}

	public void setIndValidado(boolean arg)
	{
		indValidado = arg;
		indValidadoModified = true;
		indValidadoNull = false;
	}

	public void setNullIndValidado()
	{
		indValidado = false;
		indValidadoModified = true;
		indValidadoNull = true;
	}

	/**
	 * IND_VALIDADO is written as 1 or 0, so the sum counts matching rows marked true; rows holding
	 * 1, 0 and 1 give 2.0.
	 */
	public static double sumIndValidado(Connection conn, String exp) throws SQLException
	{
		return (sumByCriteria(conn, exp, "IND_VALIDADO"));
	}

	public boolean isNullIndValidado()
	{
		return (indValidadoNull);
	}

	public String getDesComentario()
	{
		if (desComentario == null) {
			return ("");
		}
		else if (desComentario.compareTo("null") == 0) {
			return (""); 
		} 
		else {
			return (desComentario); }
	}

	public void setDesComentario(String arg)
	{
		desComentario = arg;
		desComentarioModified = true;
		desComentarioNull = false;
	}

	public void setNullDesComentario()
	{
		desComentario = null;
		desComentarioModified = true;
		desComentarioNull = true;
	}

	public boolean isNullDesComentario()
	{
		return (desComentarioNull);
	}

	/**
	 * Every field is passed through a set or setNull call, so the copy has all Modified flags
	 * raised and an insert of it names every column, nulls included. String fields go through the
	 * getters, so a stored "null" text becomes "" in the copy; the date uses setFecHorActExtended
	 * so its time part is kept.
	 */
	public CenopeProdValidacion copy()
	{
		CenopeProdValidacion cenopeProdValidacion = new CenopeProdValidacion();
		if (idProdValidacionNull) cenopeProdValidacion.setNullIdProdValidacion(); else cenopeProdValidacion.setIdProdValidacion(getIdProdValidacion());
		if (codUsuarioActNull) cenopeProdValidacion.setNullCodUsuarioAct(); else cenopeProdValidacion.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull) cenopeProdValidacion.setNullFecHorAct(); else cenopeProdValidacion.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull) cenopeProdValidacion.setNullOptimistLock(); else cenopeProdValidacion.setOptimistLock(getOptimistLock());
		if (fecHorValTsNull) cenopeProdValidacion.setNullFecHorValTs(); else cenopeProdValidacion.setFecHorValTs(getFecHorValTs());
		if (codNodoAsociadoNull) cenopeProdValidacion.setNullCodNodoAsociado(); else cenopeProdValidacion.setCodNodoAsociado(getCodNodoAsociado());
		if (indValidadoNull) cenopeProdValidacion.setNullIndValidado(); else cenopeProdValidacion.setIndValidado(getIndValidado());
		if (desComentarioNull) cenopeProdValidacion.setNullDesComentario(); else cenopeProdValidacion.setDesComentario(getDesComentario());
		return (cenopeProdValidacion);
	}

	/**
	 * Builds the column list and the value list in step, with isFirst deciding whether a comma
	 * comes before the next entry, then runs a single INSERT.
	 */
	public boolean insert(Connection conn) throws SQLException
	{
		String columns = new String();
		String values = new String();
		boolean isFirst = true;

		// The id is not generated here; call newId or setIdProdValidacion first, or the column is
		// left out of the statement.
		if (idProdValidacionModified) {
			if (isFirst) {
				columns += "ID_PROD_VALIDACION";
				if (idProdValidacionNull) {
					values += "null";
				} else {
					values += idProdValidacion;
				}
			} else {
				columns += ",ID_PROD_VALIDACION";
				if (idProdValidacionNull) {
					values += ",null";
				} else {
					values += ("," + idProdValidacion);
				}
			}
			isFirst = false;
		}
		if (codUsuarioActModified) {
			if (isFirst) {
				columns += "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					values += "null";
				} else {
					// String values are wrapped in single quotes after
					// SQLLanguageHelper.escapeQuote; null is written as the bare keyword.
					values += ("'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'");
				}
			} else {
				columns += ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					values += ",null";
				} else {
					values += (",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'");
				}
			}
			isFirst = false;
		}
		if (fecHorActModified) {
			if (isFirst) {
				columns += "FEC_HOR_ACT";
				if (fecHorActNull) {
					values += "null";
				} else {
					// Dates are sent as a TO_DATE literal in the format 'YYYY-MM-DD HH24:MI:SS',
					// so the value reaches the database at whole-second precision.
					values += ("TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			} else {
				columns += ",FEC_HOR_ACT";
				if (fecHorActNull) {
					values += ",null";
				} else {
					values += (",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			}
			isFirst = false;
		}
		// A new record always starts with lock value 1
		setOptimistLock(1);
		// The lock column is appended whatever its Modified flag says, and it sits between
		// FEC_HOR_ACT and FEC_HOR_VAL_TS, which is why the comma logic still applies after it.
		if (isFirst) {
			isFirst = false;
			columns += "OPTIMIST_LOCK";
			if (optimistLockNull) {
				values += "null";
			} else {
				values += (optimistLock);
			}
		} else {
			columns += ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				values += ",null";
			} else {
				values += ("," + optimistLock);
			}
		}
		if (fecHorValTsModified) {
			if (isFirst) {
				columns += "FEC_HOR_VAL_TS";
				if (fecHorValTsNull) {
					values += "null";
				} else {
					// The Timestamp goes through the same TO_DATE literal as FEC_HOR_ACT, so
					// anything below one second is not part of the text sent.
					values += ("TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorValTs) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			} else {
				columns += ",FEC_HOR_VAL_TS";
				if (fecHorValTsNull) {
					values += ",null";
				} else {
					values += (",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorValTs) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			}
			isFirst = false;
		}
		if (codNodoAsociadoModified) {
			if (isFirst) {
				columns += "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					values += "null";
				} else {
					values += ("'" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'");
				}
			} else {
				columns += ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					values += ",null";
				} else {
					values += (",'" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'");
				}
			}
			isFirst = false;
		}
		if (indValidadoModified) {
			if (isFirst) {
				columns += "IND_VALIDADO";
				if (indValidadoNull) {
					values += "null";
				} else {
					// Booleans are stored as the numbers 1 and 0, matching what sumIndValidado
					// adds up.
					if (indValidado) {
						values += "1";
					} else {
						values += "0";
					}
				}
			} else {
				columns += ",IND_VALIDADO";
				if (indValidadoNull) {
					values += ",null";
				} else {
					if (indValidado) {
						values += ",1";
					} else {
						values += ",0";
					}
				}
			}
			isFirst = false;
		}
		if (desComentarioModified) {
			if (isFirst) {
				columns += "DES_COMENTARIO";
				if (desComentarioNull) {
					values += "null";
				} else {
					values += ("'" + SQLLanguageHelper.escapeQuote(desComentario) + "'");
				}
			} else {
				columns += ",DES_COMENTARIO";
				if (desComentarioNull) {
					values += ",null";
				} else {
					values += (",'" + SQLLanguageHelper.escapeQuote(desComentario) + "'");
				}
			}
			isFirst = false;
		}
		if (isFirst) {
			return (false);
		}

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			// Modified flags are not cleared after a successful insert, so a later update on this
			// object sends the same columns again.
			stmt.executeUpdate("INSERT INTO CENOPE_PROD_VALIDACION (" + columns + ") VALUES (" + values + ")");
			stmt.close();
		} catch (SQLException e) {
			if (stmt != null) {
				stmt.close();
			}
			throw (e);
		}

		return (true);
	}

	/**
	 * Checks the lock, builds a SET list from modified columns plus a new lock value, and runs an
	 * UPDATE guarded by the old lock value.
	 */
	public boolean update(Connection conn) throws SQLException, GcgcCorruptedRegisterException
	{
		// Kept before the lock is advanced below, because the final WHERE must match the value the
		// row held when it was read.
		long oldOptimistLock = optimistLock;
		String values = new String();
		String exp = new String();
		boolean isFirst = true;

		// Optimistic locking: the row must still carry the lock value that was read
		ResultSet rs = null;
		Statement st = null;
		long count = 0;
		try {
			st = conn.createStatement();
			// Matches on id and the in-memory lock value; a row changed by someone else since it
			// was read has a different lock and gives a count of 0.
			exp = "ID_PROD_VALIDACION = " + idProdValidacion + " AND " + "OPTIMIST_LOCK = " + optimistLock;
			rs = st.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_VALIDACION WHERE " + exp);
			rs.next();
			count = rs.getLong("RECORD_COUNT");
			rs.close();
			st.close();
		} catch (SQLException e) {
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
		}
		exp = "";
		// A zero count stops the method before any SET text is built, so nothing is written.
		if (count == 0) {
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."); 
		} 

		if (idProdValidacionModified) {
			if (isFirst) {
				values += "ID_PROD_VALIDACION";
				if (idProdValidacionNull) {
					values += "=null";
				} else {
					values += ("=" + idProdValidacion);
				}
			} else {
				values += ",ID_PROD_VALIDACION";
				if (idProdValidacionNull) {
					values += "=null";
				} else {
					values += ("=" + idProdValidacion);
				}
			}
			isFirst = false;
		}
		if (codUsuarioActModified) {
			if (isFirst) {
				values += "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'");
				}
			} else {
				values += ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'");
				}
			}
			isFirst = false;
		}
		if (fecHorActModified) {
			if (isFirst) {
				values += "FEC_HOR_ACT";
				if (fecHorActNull) {
					values += "=null";
				} else {
					values += ("=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			} else {
				values += ",FEC_HOR_ACT";
				if (fecHorActNull) {
					values += "=null";
				} else {
					values += ("=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			}
			isFirst = false;
		}
		// The lock value cycles from 99 back to 0
		if (isFirst) {
			isFirst = false;
			values += "OPTIMIST_LOCK";
			// When the lock is null the column is set to null and not advanced.
			if (optimistLockNull) {
				values += "=null";
			} else {
				// Worked case: a row read with lock 5 is written with 6, one read with 99 is
				// written with 0. The object keeps the new value, so a second update on the same
				// object is checked against 6 or 0.
				if (optimistLock == 99) {
					setOptimistLock(0);
				} else {
					setOptimistLock(optimistLock + 1);
				}
				values += ("=" + optimistLock);
			}
		} else {
			values += ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				values += "=null";
			} else {
				if (optimistLock == 99) {
					setOptimistLock(0);
				} else {
					setOptimistLock(optimistLock + 1);
				}
				values += ("=" + optimistLock);
			}
		}
		if (fecHorValTsModified) {
			if (isFirst) {
				values += "FEC_HOR_VAL_TS";
				if (fecHorValTsNull) {
					values += "=null";
				} else {
					values += ("=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorValTs) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			} else {
				values += ",FEC_HOR_VAL_TS";
				if (fecHorValTsNull) {
					values += "=null";
				} else {
					values += ("=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorValTs) + "' ,'YYYY-MM-DD HH24:MI:SS')");
				}
			}
			isFirst = false;
		}
		if (codNodoAsociadoModified) {
			if (isFirst) {
				values += "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'");
				}
			} else {
				values += ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(codNodoAsociado) + "'");
				}
			}
			isFirst = false;
		}
		if (indValidadoModified) {
			if (isFirst) {
				values += "IND_VALIDADO";
				if (indValidadoNull) {
					values += "=null";
				} else {
					if (indValidado) {
						values += "=1";
					} else {
						values += "=0";
					}
				}
			} else {
				values += ",IND_VALIDADO";
				if (indValidadoNull) {
					values += "=null";
				} else {
					if (indValidado) {
						values += "=1";
					} else {
						values += "=0";
					}
				}
			}
			isFirst = false;
		}
		if (desComentarioModified) {
			if (isFirst) {
				values += "DES_COMENTARIO";
				if (desComentarioNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(desComentario) + "'");
				}
			} else {
				values += ",DES_COMENTARIO";
				if (desComentarioNull) {
					values += "=null";
				} else {
					values += ("='" + SQLLanguageHelper.escapeQuote(desComentario) + "'");
				}
			}
			isFirst = false;
		}
		if (isFirst) {
			return (false);
		}

		isFirst = true;
		if (isFirst) {
			exp += "ID_PROD_VALIDACION";
			exp += "=" + idProdValidacion;
		} else {
			exp += " AND ID_PROD_VALIDACION";
			exp += "=" + idProdValidacion;
		}
		isFirst = false;

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			// The WHERE uses oldOptimistLock while SET carries the advanced value; if no row
			// matches, GcgcCorruptedRegisterException is thrown even though the object already
			// holds the advanced lock.
			int rows = stmt.executeUpdate("UPDATE CENOPE_PROD_VALIDACION SET " + values + " WHERE " + exp + " AND OPTIMIST_LOCK = " + oldOptimistLock);
			stmt.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		} catch (SQLException e) {
			if (stmt != null) {
				stmt.close();
			}
			throw (e);
		}

		return (true);
	}

	/**
	 * Removes the row only if it still carries the lock value held in memory; the lock is not
	 * changed.
	 */
	public boolean delete(Connection conn) throws SQLException, GcgcCorruptedRegisterException
	{
		String exp = new String();
		boolean isFirst = true;

		// Optimistic locking: the row must still carry the lock value that was read
		ResultSet rs = null;
		Statement st = null;
		long count = 0;
		try {
			st = conn.createStatement();
			exp = "ID_PROD_VALIDACION = " + idProdValidacion + " AND " + "OPTIMIST_LOCK = " + optimistLock;
			rs = st.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_VALIDACION WHERE " + exp);
			rs.next();
			count = rs.getLong("RECORD_COUNT");
			rs.close();
			st.close();
		} catch (SQLException e) {
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
		}
		exp = "";
		if (count == 0) {
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo."); 
		} 

		isFirst = true;
		if (isFirst) {
			exp += "ID_PROD_VALIDACION";
			exp += "=" + idProdValidacion;
		} else {
			exp += " AND ID_PROD_VALIDACION";
			exp += "=" + idProdValidacion;
		}
		isFirst = false;

		Statement stmt = null;
		try {
			stmt = conn.createStatement();
			// The lock condition is repeated in the DELETE itself, so a change made between the
			// count and this statement still yields 0 rows and the exception.
			int rows = stmt.executeUpdate("DELETE CENOPE_PROD_VALIDACION WHERE " + exp + " AND OPTIMIST_LOCK = " + optimistLock);
			stmt.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		} catch (SQLException e) {
			if (stmt != null) {
				stmt.close();
			}
			throw (e);
		}

		return (true);
	}

	/**
	 * Returns null when no row has the given id; otherwise loads the first row returned.
	 */
	public static CenopeProdValidacion read(Connection conn, long arg) throws SQLException
	{
		String exp = new String();
		exp = "ID_PROD_VALIDACION = " + arg;
		CenopeProdValidacion cenopeProdValidacion = new CenopeProdValidacion();
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery("SELECT * FROM CENOPE_PROD_VALIDACION WHERE " + exp);
		if (rs.next()) {
			cenopeProdValidacion.loadResultSet(rs);
		} else {
			cenopeProdValidacion = null; 
		}
		rs.close();
		stmt.close();
		return (cenopeProdValidacion);
	}

	/**
	 * Each wasNull call comes right after the get for its own column, which is the order JDBC
	 * needs for the flag to refer to that column. Modified flags are left alone, so on a freshly
	 * read object a later update writes only fields set afterwards plus the lock.
	 */
	public void loadResultSet(ResultSet rs) throws SQLException
	{
		idProdValidacion = rs.getLong("ID_PROD_VALIDACION");
		idProdValidacionNull = rs.wasNull();
		codUsuarioAct = rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = rs.wasNull();
		// getDate is called twice; the second result is copied into a new Date, and wasNull below
		// still refers to this column because it was the last one read.
		if (rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = rs.wasNull();
		optimistLock = rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = rs.wasNull();
		if (rs.getTimestamp("FEC_HOR_VAL_TS") != null) {
			fecHorValTs = rs.getTimestamp("FEC_HOR_VAL_TS");
		} else {
			fecHorValTs = null;
		}
		fecHorValTsNull = rs.wasNull();
		codNodoAsociado = rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = rs.wasNull();
		indValidado = rs.getBoolean("IND_VALIDADO");
		indValidadoNull = rs.wasNull();
		desComentario = rs.getString("DES_COMENTARIO");
		desComentarioNull = rs.wasNull();
	}

	/**
	 * exp and oby are placed into the SQL text as they are; null or blank values drop the WHERE or
	 * ORDER BY part. For example, exp "IND_VALIDADO = 1" and oby "FEC_HOR_VAL_TS DESC" give every
	 * validated row, newest first, as a Vector of CenopeProdValidacion.
	 */
	public static Vector search(Connection conn, String exp, String oby) throws SQLException
	{
		String sql = "SELECT * FROM CENOPE_PROD_VALIDACION ";
		if ((exp != null) && (exp.trim().compareTo("") != 0)) {
			sql += "WHERE " + exp + " ";
		}
		if ((oby != null) && (oby.trim().compareTo("") != 0)) {
			sql += " ORDER BY " + oby + " ";
		}
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		Vector v = new Vector();
		while (rs.next()) {
			CenopeProdValidacion cenopeProdValidacion = new CenopeProdValidacion();
			cenopeProdValidacion.loadResultSet(rs);
			v.addElement(cenopeProdValidacion);
		}
		rs.close();
		stmt.close();
		return (v);
	}

	/**
	 * Runs COUNT(*) with the optional WHERE body; a blank exp counts the whole table.
	 */
	public static long countByCriteria(Connection conn, String exp) throws SQLException
	{
		String sql = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_VALIDACION ";
		if ((exp != null) && (exp.trim().compareTo("") != 0)) {
			sql += "WHERE " + exp + " ";
		}
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		rs.next();
		long count = rs.getLong("RECORD_COUNT");
		rs.close();
		stmt.close();
		return (count);
	}

	/**
	 * SUM over no matching rows, or over only nulls, yields SQL NULL, and getDouble turns that
	 * into 0.0, so an empty match and a true zero look the same.
	 */
	private static double sumByCriteria(Connection conn, String exp, String data) throws SQLException
	{
		String sql = "SELECT SUM(" + data + ") AS SUMATORY FROM CENOPE_PROD_VALIDACION ";
		if ((exp != null) && (exp.trim().compareTo("") != 0)) {
			sql += "WHERE " + exp + " ";
		}
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		rs.next();
		double sumatory = rs.getDouble("SUMATORY");
		rs.close();
		stmt.close();
		return (sumatory);
	}

	/**
	 * Runs an arbitrary aggregate named by function over the data expression. BigDecimal results
	 * become Double and Timestamp results become java.sql.Date with the same milliseconds; other
	 * types pass through. The result is null when the aggregate is NULL, such as MAX over no rows.
	 */
	private static Object functionByCriteria(Connection conn, String exp, String data, String function) throws SQLException
	{
		String sql = "SELECT " + function + "(" + data + ") AS CALCULATION FROM CENOPE_PROD_VALIDACION ";

		if ((exp != null) && (exp.trim().compareTo("") != 0)) {
			sql += "WHERE " + exp + " ";
		}
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(sql);
		Object object = null;
		if (rs.next()) {
			object = rs.getObject("CALCULATION");
			if (object instanceof BigDecimal) {
				object = new Double(((BigDecimal)object).doubleValue());
			} else if (object instanceof Timestamp) {
				object = new Date(((Timestamp)object).getTime());
			}
		}
		rs.close();
		stmt.close();
		return (object);
	}

	/**
	 * data is a column name or SQL expression placed inside MAX( ); the result type follows
	 * functionByCriteria's conversions.
	 */
	public static Object maxByCriteria(Connection conn, String exp, String data) throws SQLException
	{
		return (functionByCriteria(conn, exp, data, "MAX"));
	}

	public static Object minByCriteria(Connection conn, String exp, String data) throws SQLException
	{
		return (functionByCriteria (conn, exp, data, "MIN"));
	}

	/**
	 * Sets the id to the value Pool.getInstance().getSequence returns for this class's fully
	 * qualified name; call it before insert for a new row.
	 */
	public void newId() throws SQLException
	{
		setIdProdValidacion(
				Pool.getInstance().getSequence(getClass().getName()));
	}
}
